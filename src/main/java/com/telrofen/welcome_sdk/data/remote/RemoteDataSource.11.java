package com.telrofen.welcome_sdk.data.remote;

import Ob.m;
import Ob.x_2;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import app.util.x0_2;
import com.telrofen.welcome_sdk.data.remote.api.SmileToOnboardService;
import com.telrofen.welcome_sdk.data.remote.api.VideoConferenceService;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFaceLogin;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFlowConfiguration;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGeolocation;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.data.remote.beans.Workflow;

import java.io.File;
import java.util.List;
import java.util.Map;

import jf.e_2;
import mapping.ResponseMapper;
import ne.I_2;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the remote services and runs each request through smileService(), with keys for the JSON
 * request bodies produced by decryptString.
 */
public class RemoteDataSource {

    // Counters advanced along the execution paths of this class.
    private static int recognitionThreshold;
    /**
     * Kept in the range 0..127 by the modulo-128 updates in each method.
     */
    private static int maskThreshold;
    private final SmileToOnboardService smileToOnboardService;
    private final VideoConferenceService videoConferenceService;
    private final SmileToOnboardService alternateSmileToOnboardService;
    private final VideoConferenceService alternateVideoConferenceService;
    private final boolean useAlternateServices;

    /**
     * Builds the one-to-one face login request. If serialization fails it logs and returns null
     * instead of an observable, so callers must handle a null return.
     */
    public final x_2<ResponseFaceLogin> loginFace(String token, String faceImage, Map<String, Float> embeddings,
            String deviceInfo, boolean sendProbabilities, String clientTransactionId, long timeout) {
        JSONObject jsonRequest = new JSONObject();

        try {
            // Request keys are decoded at runtime.
            Object[] key = new Object[1];
            decryptString((char) (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                    15 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                    (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 200, key);
            // putOpt leaves the key out when clientTransactionId is null, so the field is optional
            // in the request.
            jsonRequest.putOpt(((String) key[0]).intern(), clientTransactionId);

            float maxVolume = AudioTrack.getMaxVolume();
            key = new Object[1];
            decryptString((char) (3950 - ExpandableListView.getPackedPositionGroup(0L)),
                    (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 3,
                    View.resolveSizeAndState(0, 0, 0) + 2453, key);
            jsonRequest.put(((String) key[0]).intern(), token);

            JSONObject nestedJson = new JSONObject();

            // faceImage takes precedence. deviceInfo is sent only when there is no face image, so
            // the nested object never carries both.
            if (faceImage != null) {
                int counter = recognitionThreshold + 65;
                maskThreshold = counter % 128;
                // Both branches write faceImage into the nested object. Only the derivation of the
                // key argument differs.
                if (counter % 2 == 0) {
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(1);
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    key = new Object[1];
                    decryptString(
                            (char) (2309 / (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)),
                            (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 37,
                            30925 % (ViewConfiguration.getKeyRepeatTimeout() >> 92), key);
                    nestedJson.put(((String) key[0]).intern(), faceImage);
                } else {
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    key = new Object[1];
                    decryptString(
                            (char) (32237 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)),
                            (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 10,
                            (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 1050, key);
                    nestedJson.put(((String) key[0]).intern(), faceImage);
                }
                // Embeddings travel only together with a face image. A null map adds nothing, and
                // an empty map becomes an empty JSON object.
                if (embeddings != null) {
                    JSONObject embeddingsJson = new JSONObject(embeddings);
                    key = new Object[1];
                    decryptString((char) TextUtils.indexOf("", "", 0),
                            15 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                            ExpandableListView.getPackedPositionChild(0L) + 2267, key);
                    nestedJson.putOpt(((String) key[0]).intern(), embeddingsJson);
                }
            } else if (deviceInfo != null) {
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                key = new Object[1];
                decryptString((char) (58233 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)),
                        Color.green(0) + 8,
                        2457 - (ViewConfiguration.getEdgeSlop() >> 16), key);
                nestedJson.put(((String) key[0]).intern(), deviceInfo);
                maskThreshold = (recognitionThreshold + 65) % 128;
            }

            // The nested object is always attached, even when faceImage and deviceInfo are both
            // null and it is empty.
            key = new Object[1];
            decryptString((char) (42503 - (ViewConfiguration.getLongPressTimeout() >> 16)),
                    android.os.Process.getGidForName("") + 7,
                    (android.os.Process.myTid() >> 22) + 1072, key);
            jsonRequest.put(((String) key[0]).intern(), nestedJson);

            // The flag is sent only when it is true. When it is false the key is left out rather
            // than sent as false.
            if (sendProbabilities) {
                maskThreshold = (recognitionThreshold + 59) % 128;
                float currentMaxVolume = AudioTrack.getMaxVolume();
                key = new Object[1];
                decryptString((char) (Drawable.resolveOpacity(0, 0) + 40216),
                        (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 14,
                        (currentMaxVolume > 0.0F ? 1 : currentMaxVolume == 0.0F ? 0 : -1) + 2464, key);
                jsonRequest.put(((String) key[0]).intern(), true);
            }

            // The timeout is passed through unchanged to the service call. Mapper 15 turns the raw
            // response into ResponseFaceLogin.
            x_2<I_2> response = smileService().loginFaceOneToOne(timeout, toRequestBody(jsonRequest));
            x0_2 result = new x0_2(2, response, new ResponseMapper(15));
            maskThreshold = (recognitionThreshold + 59) % 128;
            return result;
        } catch (JSONException e) {
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            Object[] message = new Object[1];
            decryptString((char) View.combineMeasuredStates(0, 0),
                    TextUtils.indexOf("", '0', 0, 0) + 40,
                    (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 1078, message);
            e_2.a.e(e, ((String) message[0]).intern(), new Object[0]);
            return null;
        }
    }

    /**
     * Sends one dynamic form field. fieldId goes in its own nested object, while identity and
     * accessToken sit at the top level.
     */
    public final x_2<ResponseSuccess> submitForm(String verificationId, String accessToken, String fieldId,
            String identity) {
        JSONObject requestJson = new JSONObject();
        JSONObject fieldJson = new JSONObject();
        x0_2 result;

        try {
            Object[] key = new Object[1];
            decryptString((char) Color.blue(0),
                    (android.os.Process.myTid() >> 22) + 11,
                    189 - (ViewConfiguration.getScrollBarFadeDuration() >> 16), key);
            requestJson.put(((String) key[0]).intern(), identity);

            key = new Object[1];
            decryptString((char) TextUtils.getTrimmedLength(""),
                    10 - TextUtils.indexOf("", "", 0),
                    View.resolveSize(0, 0) + 2845, key);
            requestJson.put(((String) key[0]).intern(), accessToken);

            key = new Object[1];
            decryptString((char) (Gravity.getAbsoluteGravity(0, 0) + 41495),
                    12 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                    2855 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), key);
            // fieldId is written to fieldJson, not to requestJson. fieldJson is attached to the
            // request afterwards.
            fieldJson.put(((String) key[0]).intern(), fieldId);

            key = new Object[1];
            decryptString((char) (TextUtils.indexOf("", "", 0) + 40239),
                    13 - (KeyEvent.getMaxKeyCode() >> 16),
                    Gravity.getAbsoluteGravity(0, 0) + 2867, key);
            requestJson.put(((String) key[0]).intern(), fieldJson);

            // verificationId is passed to the service separately and is not part of the JSON body.
            // Mapper 22 produces ResponseSuccess.
            x_2<I_2> response = smileService().submitDynamicForm(verificationId, toRequestBody(requestJson));
            result = new x0_2(2, response, new ResponseMapper(22));
        } catch (JSONException e) {
            Object[] message = new Object[1];
            decryptString((char) KeyEvent.normalizeMetaState(0),
                    45 - TextUtils.indexOf("", "", 0),
                    2880 - (ViewConfiguration.getTapTimeout() >> 16), message);
            e_2.a.e(e, ((String) message[0]).intern(), new Object[0]);
            return null;
        }

        maskThreshold = (recognitionThreshold + 43) % 128;
        return result;
    }

    /**
     * Delegates to dispatch with the receiver and arguments packed in order. The result is cast to
     * m, so dispatch must return an m for this selector.
     */
    public final m<ResponseSuccess> uploadFile(String url, File file,
            UploadProgressRequestBody.UploadProgressListener uploadProgressListener) {
        return (m) dispatch(new Object[]{this, url, file, uploadProgressListener}, 1471239614, -1471239606,
                System.identityHashCode(this));
    }

    /**
     * start and length are boxed into the argument array. start is also passed as the last
     * dispatch argument.
     */
    public final m<List<Workflow>> getWorkflows(String token, int start, int length, String name) {
        return (m) dispatch(new Object[]{this, token, Integer.valueOf(start), Integer.valueOf(length), name},
                -549787330, 549787341, start);
    }

    /**
     * Delegates to dispatch with only the receiver and the token.
     */
    public final m<ResponseFlowConfiguration> getFlowConfiguration(String token) {
        return (m) dispatch(new Object[]{this, token}, -967564087, 967564087, System.identityHashCode(this));
    }

    /**
     * Builds a flat JSON body holding coordinates, network data and device/build data, then posts
     * it with the token passed separately. Returns null if the body cannot be built.
     */
    public final m<ResponseGeolocation> sendGeolocation(String token, double userLatitude, double userLongitude,
            String ipAddress, String captureId, String deviceId, String platformName, String deviceModel,
            String deviceVersion, String appVersion, String buildName, String buildNumber) {
        JSONObject jsonRequest = new JSONObject();
        m result;

        try {
            Object[] key = new Object[1];
            decryptString((char) (KeyEvent.keyCodeFromString("") + 44399),
                    7 - TextUtils.lastIndexOf("", '0', 0, 0),
                    2037 - View.MeasureSpec.getSize(0), key);
            // JSONObject.put with a double throws JSONException for NaN or infinite values. A
            // non-finite latitude therefore ends in the catch block and a null return.
            jsonRequest.put(((String) key[0]).intern(), userLatitude);

            key = new Object[1];
            decryptString((char) (Gravity.getAbsoluteGravity(0, 0) + 54184),
                    AndroidCharacter.getMirror('0') - 39,
                    TextUtils.lastIndexOf("", '0') + 2046, key);
            // The same rule applies to longitude: a non-finite value aborts the whole request.
            jsonRequest.put(((String) key[0]).intern(), userLongitude);

            key = new Object[1];
            decryptString((char) (KeyEvent.getDeadChar(0, 0) + 26068),
                    TextUtils.getTrimmedLength("") + 13,
                    Color.green(0) + 2054, key);
            // This and the later String fields use put, not putOpt. A null value here leaves the
            // key out of the body instead of failing.
            jsonRequest.put(((String) key[0]).intern(), ipAddress);

            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            key = new Object[1];
            decryptString((char) (10151 - (ViewConfiguration.getEdgeSlop() >> 16)),
                    (ViewConfiguration.getScrollBarSize() >> 8) + 16,
                    2068 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1), key);
            jsonRequest.put(((String) key[0]).intern(), captureId);

            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            key = new Object[1];
            decryptString((char) (1 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)),
                    9 - Color.green(0),
                    (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 2082, key);
            jsonRequest.put(((String) key[0]).intern(), deviceId);

            long globalActionKeyTimeout1 = ViewConfiguration.getGlobalActionKeyTimeout();
            key = new Object[1];
            decryptString((char) Color.argb(0, 0, 0, 0),
                    (globalActionKeyTimeout1 < 0L ? -1 : globalActionKeyTimeout1 == 0L ? 0 : 1) + 11,
                    Color.blue(0) + 2092, key);
            jsonRequest.put(((String) key[0]).intern(), platformName);

            long elapsedRealtimeNanos1 = SystemClock.elapsedRealtimeNanos();
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            key = new Object[1];
            decryptString(
                    (char) ((elapsedRealtimeNanos1 < 0L ? -1 : elapsedRealtimeNanos1 == 0L ? 0 : 1) + 57334),
                    (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 10,
                    (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 2104, key);
            jsonRequest.put(((String) key[0]).intern(), deviceModel);

            key = new Object[1];
            decryptString((char) (AndroidCharacter.getMirror('0') + 51764),
                    TextUtils.indexOf("", "", 0) + 13,
                    View.MeasureSpec.getMode(0) + 2114, key);
            jsonRequest.put(((String) key[0]).intern(), deviceVersion);

            key = new Object[1];
            decryptString((char) (55197 - ExpandableListView.getPackedPositionGroup(0L)),
                    11 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                    (ViewConfiguration.getTouchSlop() >> 8) + 2127, key);
            jsonRequest.put(((String) key[0]).intern(), appVersion);

            long uptimeMillis = SystemClock.uptimeMillis();
            key = new Object[1];
            decryptString((char) TextUtils.getOffsetAfter("", 0),
                    12 - Gravity.getAbsoluteGravity(0, 0),
                    (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 2137, key);
            jsonRequest.put(((String) key[0]).intern(), buildName);

            key = new Object[1];
            decryptString((char) (-1 - (byte) KeyEvent.getModifierMetaStateMask()),
                    12 - View.getDefaultSize(0, 0),
                    2150 - (ViewConfiguration.getDoubleTapTimeout() >> 16), key);
            jsonRequest.put(((String) key[0]).intern(), buildNumber);

            // ResponseParserFunction(8) parses the raw body into ResponseGeolocation inside the
            // stream, so parse errors surface through the observable, not as exceptions here.
            result = smileService()
                    .sendGeolocation(token, toRequestBody(jsonRequest))
                    .map(new ResponseParserFunction(8));
        } catch (JSONException e) {
            Object[] message = new Object[1];
            decryptString((char) (ViewConfiguration.getJumpTapTimeout() >> 16),
                    (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 37,
                    (ViewConfiguration.getDoubleTapTimeout() >> 16) + 2162, message);
            e_2.a.e(e, ((String) message[0]).intern(), new Object[0]);
            return null;
        }

        int counter = maskThreshold + 13;
        recognitionThreshold = counter % 128;
        if (counter % 2 != 0) {
            int unused = 45 / 0;
        }
        return result;
    }
}
