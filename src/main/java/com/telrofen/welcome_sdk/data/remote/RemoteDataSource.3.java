package com.telrofen.welcome_sdk.data.remote;

import reactive.Observable;
import reactive.SessionObservable;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import operators.SessionObservableOperator;
import com.telrofen.welcome_sdk.commons.utils.StringUtils;
import com.telrofen.welcome_sdk.data.remote.api.SmileToOnboardService;
import com.telrofen.welcome_sdk.data.remote.api.VideoConferenceService;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddCurp;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseApproveCustomer;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFinished;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGenerateSessionRecordingUrl;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGenerateVideoSelfieUrl;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseIdSummary;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseValidateRfc;
import java.util.Map;

import logging.LoggerHolder;
import mappers.ResponseMapper;
import network.ResponseBody;
import org.json.JSONException;
import org.json.JSONObject;

public class RemoteDataSource {
    // Counters advanced on every call; their parity selects the branch taken.
    private static int recognitionCounter;
    private static int maskCounter;
    private static char[] encodedChars;
    private static long decodeSeed;

    private final SmileToOnboardService smileService;
    private final SmileToOnboardService secondarySmileService;
    private final VideoConferenceService videoConferenceService;
    private final boolean legacyMode;

    /**
     * Arguments arrive packed in one array in a fixed order: the data source, two required values,
     * an optional metadata map, then a fallback and a preferred value. A different order casts the
     * wrong object or throws ClassCastException.
     */
    private static Object startOnboardingAsync(Object[] args) {
        RemoteDataSource remoteDataSource = (RemoteDataSource) args[0];
        String firstValue = (String) args[1];
        String secondValue = (String) args[2];
        Map metadata = (Map) args[3];
        String fallbackValue = (String) args[4];
        String preferredValue = (String) args[5];
        // Keys are added only for values that apply, so the request body carries no keys for
        // absent optional fields.
        JSONObject jsonObject = new JSONObject();
        try {
            // JSON keys are decoded at runtime into a one-element out array.
            Object[] key = new Object[1];
            decodeString((char) Color.green(0), android.os.Process.getGidForName("") + 12, (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 189, key);
            jsonObject.putOpt(((String) key[0]).intern(), firstValue);
            key = new Object[1];
            decodeString((char) View.resolveSizeAndState(0, 0, 0), View.MeasureSpec.getSize(0) + 15, ExpandableListView.getPackedPositionChild(0L) + 201, key);
            jsonObject.putOpt(((String) key[0]).intern(), secondValue);
            // The preferred value wins. The fallback is sent only when the preferred value is
            // blank, so at most one of the two keys is ever present.
            if (StringUtils.isNotBlank(preferredValue)) {
                // Both counters stay in 0..127 because every update is taken modulo 128. For
                // example, 100 + 73 = 173 gives 45.
                maskCounter = (recognitionCounter + 73) % 128;
                char keyChar = (char) (18044 - TextUtils.getOffsetAfter("", 0));
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                int keyLength = 17 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                int keyOffset = 216 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                key = new Object[1];
                decodeString(keyChar, keyLength, keyOffset, key);
                jsonObject.putOpt(((String) key[0]).intern(), preferredValue);
            } else if (StringUtils.isNotBlank(fallbackValue)) {
                int i = maskCounter + 95;
                recognitionCounter = i % 128;
                key = new Object[1];
                if (i % 2 != 0) {
                    decodeString((char) (15529 >> TextUtils.getTrimmedLength("")), 121 >> (android.os.Process.getThreadPriority(0) - 13 << 126), 28951 / (ViewConfiguration.getKeyRepeatDelay() >> 51), key);
                } else {
                    decodeString((char) (30576 - TextUtils.getTrimmedLength("")), (android.os.Process.getThreadPriority(0) + 20 >> 6) + 10, 233 - (ViewConfiguration.getKeyRepeatDelay() >> 16), key);
                }
                jsonObject.putOpt(((String) key[0]).intern(), fallbackValue);
            }
            // A null map adds no metadata key. A non-null map is wrapped as a nested JSON object
            // rather than flattened into the top level.
            if (metadata != null) {
                JSONObject metadataJson = new JSONObject(metadata);
                key = new Object[1];
                decodeString((char) (ExpandableListView.getPackedPositionChild(0L) + 1), android.os.Process.getGidForName("") + 13, Color.red(0) + 243, key);
                jsonObject.putOpt(((String) key[0]).intern(), metadataJson);
            }
            // The network call is built only after every key is in place. A JSONException thrown
            // earlier skips the request entirely.
            return remoteDataSource.getSmileService().startOnboarding(toRequestBody(jsonObject)).toObservable().map(new ResponseMapper(27));
        } catch (JSONException e) {
            Object[] message = new Object[1];
            decodeString((char) (60806 - Color.blue(0)), KeyEvent.normalizeMetaState(0) + 42, 255 - (android.os.Process.getThreadPriority(0) + 20 >> 6), message);
            LoggerHolder.logger.e(e, ((String) message[0]).intern(), new Object[0]);
            return null;
        }
    }

    /**
     * The session id travels separately from the JSON body. The body holds only the account,
     * customer and client ids.
     */
    public final SessionObservable<ResponseSuccess> startOpenTokRecording(String opentok_session_id, String accountId, String customerId, String clientId) {
        JSONObject jsonObject = new JSONObject();
        SessionObservableOperator recording;
        try {
            long uptimeMillis = SystemClock.uptimeMillis();
            Object[] key = new Object[1];
            decodeString((char) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)), 16 - (ViewConfiguration.getPressedStateDuration() >> 16), TextUtils.getCapsMode("", 0, 0) + 52, key);
            jsonObject.put(((String) key[0]).intern(), accountId);
            char keyChar = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
            int keyLength = android.os.Process.getGidForName("") + 11;
            float minVolume = AudioTrack.getMinVolume();
            key = new Object[1];
            decodeString(keyChar, keyLength, (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 68, key);
            jsonObject.put(((String) key[0]).intern(), customerId);
            key = new Object[1];
            decodeString((char) TextUtils.indexOf("", ""), (ViewConfiguration.getTouchSlop() >> 8) + 4, ViewConfiguration.getScrollBarFadeDuration() >> 16, key);
            jsonObject.put(((String) key[0]).intern(), clientId);
            // The request observable is only wrapped here. Nothing is sent until a subscriber
            // attaches to the returned operator.
            SessionObservable<ResponseBody> source = getSmileService().openTokStartRecording(opentok_session_id, toRequestBody(jsonObject));
            recording = new SessionObservableOperator(2, source, new ResponseMapper(22));
        } catch (JSONException e) {
            float complexToFloat = TypedValue.complexToFloat(0);
            char keyChar = (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
            float scrollFriction = ViewConfiguration.getScrollFriction();
            int keyLength = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 55;
            float maxVolume = AudioTrack.getMaxVolume();
            int keyOffset = 79 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
            Object[] message = new Object[1];
            decodeString(keyChar, keyLength, keyOffset, message);
            LoggerHolder.logger.e(e, ((String) message[0]).intern(), new Object[0]);
            return null;
        }
        // The counter is advanced only after the request was built successfully. The failure path
        // returns before this point and leaves both counters untouched.
        int i = maskCounter + 97;
        recognitionCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return recording;
    }

    /**
     * There is no request body here. Both ids are passed straight to the service, and the raw
     * response is mapped into ResponseSuccess.
     */
    public final Observable<ResponseSuccess> deleteCustomer(String customerId, String clientId) {
        int i = maskCounter + 105;
        recognitionCounter = i % 128;
        int parity = i % 2;
        SmileToOnboardService service = getSmileService();
        if (parity != 0) {
            service.deleteCustomer(customerId, clientId).map(new ResponseMapper(22));
            throw null;
        }
        return service.deleteCustomer(customerId, clientId).map(new ResponseMapper(22));
    }

    /**
     * This mapper uses a ResponseParserFunction rather than a ResponseMapper, so its parsing
     * differs from the ResponseSuccess endpoints.
     */
    public final Observable<ResponseApproveCustomer> approveCustomer(String customerId, String isPrivacyPolicyAccepted) {
        recognitionCounter = (maskCounter + 55) % 128;
        Observable map = getSmileService().approve(customerId, isPrivacyPolicyAccepted).map(new ResponseParserFunction(15));
        int i = recognitionCounter + 87;
        maskCounter = i % 128;
        if (i % 2 == 0) {
            int unused = 61 / 0;
        }
        return map;
    }

    public final Observable<ResponseFinished> isManualCorrectionFinished(String customerId) {
        int i = maskCounter + 105;
        recognitionCounter = i % 128;
        int parity = i % 2;
        SmileToOnboardService service = getSmileService();
        if (parity != 0) {
            service.isManualCorrectionFinished(customerId).map(new ResponseMapper(11));
            throw null;
        }
        return service.isManualCorrectionFinished(customerId).map(new ResponseMapper(11));
    }

    /**
     * No request is sent until subscription. The operator only pairs the source with the mapper
     * that produces the upload URL response.
     */
    public final SessionObservable<ResponseGenerateSessionRecordingUrl> getSessionRecordingUploadUrl(String customerId, String clientId) {
        int i = maskCounter + 57;
        recognitionCounter = i % 128;
        int parity = i % 2;
        SmileToOnboardService service = getSmileService();
        if (parity != 0) {
            service.generateSessionRecordingUploadUrl(customerId, clientId);
            throw null;
        }
        SessionObservable<ResponseBody> source = service.generateSessionRecordingUploadUrl(customerId, clientId);
        SessionObservableOperator map = new SessionObservableOperator(2, source, new ResponseMapper(24));
        // The counter is updated only after the operator exists, so the value it sees depends on
        // the earlier update within this same call.
        recognitionCounter = (maskCounter + 77) % 128;
        return map;
    }

    public final Observable<ResponseGenerateVideoSelfieUrl> generateVideoSelfieUrl(String customerId) {
        maskCounter = (recognitionCounter + 71) % 128;
        Observable map = getSmileService().generateVideoSelfieUrl(customerId).map(new ResponseParserFunction(16));
        int i = maskCounter + 81;
        recognitionCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return map;
    }

    /**
     * The body carries the single rfc value. The customer id goes to the service as a separate
     * argument.
     */
    public final SessionObservable<ResponseValidateRfc> validateRfc(String customerId, String rfc) {
        SessionObservableOperator map;
        try {
            JSONObject jsonObject = new JSONObject();
            char keyChar = (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 6478);
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            int keyLength = 4 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
            Object[] key = new Object[1];
            decodeString(keyChar, keyLength, -16775755 - Color.rgb(0, 0, 0), key);
            jsonObject.put(((String) key[0]).intern(), rfc);
            SessionObservable<ResponseBody> source = getSmileService().validateRfc(customerId, toRequestBody(jsonObject));
            map = new SessionObservableOperator(2, source, new ResponseMapper(16));
        } catch (JSONException e) {
            Object[] message = new Object[1];
            decodeString((char) (14289 - Color.green(0)), 40 - (ViewConfiguration.getLongPressTimeout() >> 16), 1463 - MotionEvent.axisFromString(""), message);
            LoggerHolder.logger.e(e, ((String) message[0]).intern(), new Object[0]);
            return null;
        }
        // Reached only when the body was built. On a JSON failure, null is returned and the
        // counters keep their previous values.
        maskCounter = (recognitionCounter + 111) % 128;
        return map;
    }

    /**
     * The labor history string is stored as one JSON value, so any escaping is left to JSONObject.
     */
    public final Observable<ResponseSuccess> processLaborHistory(String customerId, String laborHistory) {
        JSONObject jsonObject = new JSONObject();
        Observable map;
        try {
            Object[] key = new Object[1];
            decodeString((char) (TextUtils.getCapsMode("", 0, 0) + 48908), 4 - Color.blue(0), 1373 - (ViewConfiguration.getWindowTouchSlop() >> 8), key);
            jsonObject.put(((String) key[0]).intern(), laborHistory);
            map = getSmileService().processLaborHistory(customerId, toRequestBody(jsonObject)).map(new ResponseMapper(22));
        } catch (JSONException e) {
            Object[] message = new Object[1];
            decodeString((char) (53527 - Color.red(0)), 37 - (ViewConfiguration.getJumpTapTimeout() >> 16), (ViewConfiguration.getTapTimeout() >> 16) + 1377, message);
            LoggerHolder.logger.e(e, ((String) message[0]).intern(), new Object[0]);
            return null;
        }
        int i = maskCounter + 109;
        recognitionCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return map;
    }

    /**
     * The interview code is sent as one JSON field under the customer's id. A JSON failure yields
     * null instead of an observable.
     */
    public final Observable<ResponseSuccess> verifyInterviewCode(String customerId, String interviewCode) {
        JSONObject jsonObject = new JSONObject();
        Observable map;
        try {
            Object[] key = new Object[1];
            decodeString((char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 38491), ExpandableListView.getPackedPositionChild(0L) + 14, (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 1037, key);
            jsonObject.put(((String) key[0]).intern(), interviewCode);
            map = getSmileService().verifyInterviewCode(customerId, toRequestBody(jsonObject)).map(new ResponseMapper(22));
        } catch (JSONException e) {
            Object[] message = new Object[1];
            decodeString((char) TextUtils.getOffsetBefore("", 0), TextUtils.lastIndexOf("", '0') + 41, -16776228 - Color.rgb(0, 0, 0), message);
            LoggerHolder.logger.e(e, ((String) message[0]).intern(), new Object[0]);
            return null;
        }
        int i = maskCounter + 53;
        recognitionCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return map;
    }

    /**
     * The service call runs before the branch, so both paths use the same source observable and
     * the same mapper.
     */
    public final Observable<ResponseIdSummary> getIdSummary(String customerId) {
        int i = maskCounter + 5;
        recognitionCounter = i % 128;
        int parity = i % 2;
        Observable<ResponseBody> idSummary = getSmileService().getIdSummary(customerId);
        if (parity != 0) {
            idSummary.map(new ResponseMapper(26));
            throw null;
        }
        return idSummary.map(new ResponseMapper(26));
    }

    /**
     * The customerId parameter goes into the JSON body, while notes is passed as the service's
     * first argument. The order must stay matched to the service signature.
     */
    public final Observable<ResponseAddCurp> addCurp(String notes, String customerId) {
        JSONObject jsonObject = new JSONObject();
        Observable map;
        try {
            char keyChar = (char) (48908 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            int keyLength = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 4;
            int keyOffset = 1373 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
            Object[] key = new Object[1];
            decodeString(keyChar, keyLength, keyOffset, key);
            jsonObject.put(((String) key[0]).intern(), customerId);
            // The response is parsed by ResponseParserFunction into ResponseAddCurp rather than
            // the shared success mapper.
            map = getSmileService().addCurp(notes, toRequestBody(jsonObject)).map(new ResponseParserFunction(19));
        } catch (JSONException e) {
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            char keyChar = (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1);
            int keyLength = (ViewConfiguration.getPressedStateDuration() >> 16) + 35;
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            int keyOffset = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1222;
            Object[] message = new Object[1];
            decodeString(keyChar, keyLength, keyOffset, message);
            LoggerHolder.logger.e(e, ((String) message[0]).intern(), new Object[0]);
            return null;
        }
        // The counter update happens after the observable is built, so a JSON failure returns
        // before it and leaves the counters unchanged.
        int i = recognitionCounter + 91;
        maskCounter = i % 128;
        if (i % 2 == 0) {
            int unused = 97 / 0;
        }
        return map;
    }

    /**
     * Both branches map the same source observable with the same mapper. Only the counter
     * bookkeeping around them differs.
     */
    public final Observable<ResponseSuccess> deleteUser(String customerId, String clientId) {
        int i = maskCounter + 13;
        recognitionCounter = i % 128;
        int parity = i % 2;
        Observable<ResponseBody> observableDeleteUser = getSmileService().deleteUser(customerId, clientId);
        Observable map;
        if (parity != 0) {
            map = observableDeleteUser.map(new ResponseMapper(22));
            int unused = 37 / 0;
        } else {
            map = observableDeleteUser.map(new ResponseMapper(22));
        }
        recognitionCounter = (maskCounter + 89) % 128;
        return map;
    }
}
