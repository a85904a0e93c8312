package com.telrofen.welcome_sdk.data.remote;

import encoding.TextEncoder;

import reactive.Observable;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import com.telrofen.welcome_sdk.data.remote.api.SmileToOnboardService;
import com.telrofen.welcome_sdk.data.remote.api.VideoConferenceService;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseConsent;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFlowIndexes;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseIdScan;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSignature;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.data.remote.beans.UploadIdScanRequest;
import com.telrofen.welcome_sdk.results.NfcScanResult;
import com.telrofen.welcome_sdk.ui.id_info.IdInfoModel;

import java.io.File;
import java.util.regex.Pattern;

import logging.LoggerHolder;

import com.telrofen.welcome_sdk.data.remote.ResponseParserFunction;
import network.MediaType2;
import network.RequestBody;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Remote calls for onboarding: each method builds a request from the session id and its inputs,
 * then maps the service response into a typed bean. The JSON-building methods return null instead
 * of an Observable when the body cannot be built, so callers must check for null before
 * subscribing.
 */
public class RemoteDataSource {

    // Control-flow state shared by the methods of this class.
    private static int flowState;
    private static int flowCounter;
    private final SmileToOnboardService smileService;
    private final VideoConferenceService videoService;
    private final SmileToOnboardService smileServiceAlt;
    private final VideoConferenceService videoServiceAlt;
    private final boolean enabled;

    /**
     * The audio file is sent as the raw request body, using the media type produced by TextEncoder
     * from the decoded string. The response goes through the same parser as the other
     * ResponseSuccess calls.
     */
    public final Observable<ResponseSuccess> uploadSpeech(String sessionId, File audioFile) {
        flowState = (flowCounter + 89) % 128;
        Object[] decoded = new Object[1];
        decodeString((char) (ExpandableListView.getPackedPositionChild(0L) + 1), View.getDefaultSize(0, 0) + 9,
                (android.os.Process.getThreadPriority(0) + 20 >> 6) + 1028, decoded);
        String intern = ((String) decoded[0]).intern();
        Pattern pattern = MediaType2.TYPE_PATTERN;
        RequestBody audio = RequestBody.create(audioFile, TextEncoder.encode(intern));
        // The raw Observable is kept unparameterised here; the declared return type relies on
        // ResponseParserFunction(22) yielding ResponseSuccess.
        Observable observable = getSmileService().addSpeech(sessionId, audio).map(new ResponseParserFunction(22));
        flowState = (flowCounter + 81) % 128;
        return observable;
    }

    /**
     * Each key is decoded and interned before JSONObject.put. Any JSONException from building the
     * body is logged and turns into a null return, not an error inside the Observable.
     */
    public final Observable<ResponseSuccess> submitOcrData(String sessionId, IdInfoModel idModel, boolean revampExperience) {
        Observable observable;
        try {
            JSONObject body = new JSONObject();
            float complexToFloat = TypedValue.complexToFloat(0);
            Object[] addressKey = new Object[1];
            decodeString((char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                    7 - (ViewConfiguration.getPressedStateDuration() >> 16), TextUtils.indexOf("", "") + 1575, addressKey);
            body.put(((String) addressKey[0]).intern(), idModel.getAddress());
            Object[] documentNumberKey = new Object[1];
            decodeString((char) View.combineMeasuredStates(0, 0), (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 14,
                    1581 - TextUtils.indexOf("", '0', 0), documentNumberKey);
            body.put(((String) documentNumberKey[0]).intern(), idModel.getDocumentNumber());
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            Object[] expiryDateKey = new Object[1];
            decodeString((char) KeyEvent.keyCodeFromString(""), 7 - TextUtils.lastIndexOf("", '0', 0, 0),
                    (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 1595, expiryDateKey);
            body.put(((String) expiryDateKey[0]).intern(), idModel.getExpiryDate());
            Object[] fullNameKey = new Object[1];
            decodeString((char) (android.os.Process.myTid() >> 22), 4 - TextUtils.getCapsMode("", 0, 0),
                    525 - View.MeasureSpec.getMode(0), fullNameKey);
            body.put(((String) fullNameKey[0]).intern(), idModel.getFullName());
            Object[] dateOfBirthKey = new Object[1];
            decodeString((char) (android.os.Process.myPid() >> 22), TextUtils.lastIndexOf("", '0', 0) + 10,
                    View.combineMeasuredStates(0, 0) + 1447, dateOfBirthKey);
            body.put(((String) dateOfBirthKey[0]).intern(), idModel.getDateOfBirth());
            Object[] sexKey = new Object[1];
            decodeString((char) View.resolveSize(0, 0), (ViewConfiguration.getTapTimeout() >> 16) + 6,
                    MotionEvent.axisFromString("") + 1442, sexKey);
            body.put(((String) sexKey[0]).intern(), idModel.getSex());
            // The service is fetched once, after the body is complete, so no request is started if
            // a put fails.
            SmileToOnboardService smileService = getSmileService();
            String ocrVariant;
            // revampExperience only decides which variant string goes first to addOcrData. It is
            // not written into the body, unlike in submitNfcData.
            if (!revampExperience) {
                Object[] variantOut = new Object[1];
                decodeString((char) (-1 - TextUtils.indexOf("", '0', 0)), (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 29,
                        1643 - View.MeasureSpec.getMode(0), variantOut);
                ocrVariant = ((String) variantOut[0]).intern();
            } else {
                int i = flowCounter + 33;
                flowState = i % 128;
                if (i % 2 != 0) {
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    Object[] variantOut = new Object[1];
                    decodeString((char) (-1 >> (byte) KeyEvent.getModifierMetaStateMask()), 116 % KeyEvent.getDeadChar(0, 0),
                            25277 << (scrollFriction > 2.0F ? 1 : scrollFriction == 2.0F ? 0 : -1), variantOut);
                    ocrVariant = ((String) variantOut[0]).intern();
                } else {
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    Object[] variantOut = new Object[1];
                    decodeString((char) (-1 - (byte) KeyEvent.getModifierMetaStateMask()), 39 - KeyEvent.getDeadChar(0, 0),
                            (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 1603, variantOut);
                    ocrVariant = ((String) variantOut[0]).intern();
                }
            }
            // The body is serialised through toRequestBody only after every field has been put, so
            // a partial body is never sent.
            observable = smileService.addOcrData(ocrVariant, sessionId, toRequestBody(body)).map(new ResponseParserFunction(22));
        } catch (JSONException e) {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            Object[] messageOut = new Object[1];
            decodeString((char) Color.alpha(0), 36 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                    1673 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1), messageOut);
            String message = ((String) messageOut[0]).intern();
            // The logger receives an empty argument array because the message has no format
            // arguments to fill.
            Object[] args = new Object[0];
            LoggerHolder.logger.e(e, message, args);
            return null;
        }
        flowState = (flowCounter + 15) % 128;
        return observable;
    }

    /**
     * This call uses ResponseMapper(23) rather than the ResponseParserFunction(22) used by the
     * ResponseSuccess calls, because its result type is ResponseSignature.
     */
    public final Observable<ResponseSignature> fetchEventsSignature(String sessionId) {
        flowState = (flowCounter + 17) % 128;
        Observable observable = getSmileService().getEventsSignature(sessionId).map(new ResponseMapper(23));
        int i = flowState + 23;
        flowCounter = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return observable;
    }

    /**
     * Only idNumber goes into the body. revampExperience picks the variant string passed as the
     * first argument to processId.
     */
    public final Observable<ResponseSuccess> submitProcessId(String sessionId, String idNumber, boolean revampExperience) {
        JSONObject body = new JSONObject();
        try {
            float complexToFloat = TypedValue.complexToFloat(0);
            Object[] idNumberKey = new Object[1];
            decodeString((char) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 51102),
                    (ViewConfiguration.getTouchSlop() >> 8) + 9, (ViewConfiguration.getKeyRepeatDelay() >> 16) + 1327, idNumberKey);
            body.put(((String) idNumberKey[0]).intern(), idNumber);
            SmileToOnboardService smileService = getSmileService();
            String processVariant;
            if (revampExperience) {
                flowState = (flowCounter + 13) % 128;
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                Object[] variantOut = new Object[1];
                decodeString((char) (-1 - TextUtils.indexOf("", '0', 0, 0)), 22 - View.getDefaultSize(0, 0),
                        (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 1335, variantOut);
                processVariant = ((String) variantOut[0]).intern();
            } else {
                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                Object[] variantOut = new Object[1];
                decodeString((char) (23137
                        - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1)),
                        15 - (android.os.Process.myTid() >> 22),
                        (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 1357, variantOut);
                processVariant = ((String) variantOut[0]).intern();
                flowState = (flowCounter + 51) % 128;
            }
            // This return is inside the try block, so a JSONException from put or toRequestBody
            // reaches the catch block and produces null.
            return smileService.processId(processVariant, sessionId, toRequestBody(body)).map(new ResponseParserFunction(22));
        } catch (JSONException e) {
            Object[] messageOut = new Object[1];
            decodeString((char) (ViewConfiguration.getMaximumFlingVelocity() >> 16), TextUtils.getCapsMode("", 0, 0) + 35,
                    View.MeasureSpec.getMode(0) + 1221, messageOut);
            String message = ((String) messageOut[0]).intern();
            Object[] args = new Object[0];
            LoggerHolder.logger.e(e, message, args);
            return null;
        }
    }

    /**
     * Flow indexes come back through ScanResultMapper(0), giving ResponseFlowIndexes.
     */
    public final Observable<ResponseFlowIndexes> fetchFlowIndexes(String sessionId) {
        int i = flowState + 89;
        flowCounter = i % 128;
        int parity = i % 2;
        SmileToOnboardService smileService = getSmileService();
        if (parity == 0) {
            smileService.fetchFlowIndexes(sessionId).map(new ScanResultMapper(0));
            throw null;
        }
        Observable observable = smileService.fetchFlowIndexes(sessionId).map(new ScanResultMapper(0));
        flowState = (flowCounter + 71) % 128;
        return observable;
    }

    /**
     * The body holds a single boolean under the decoded key. A JSONException is logged and yields
     * null.
     */
    public final Observable<ResponseSuccess> setManualIdCheck(String sessionId, boolean manualCheckNeeded) {
        JSONObject body = new JSONObject();
        Observable observable;
        try {
            Object[] manualCheckKey = new Object[1];
            decodeString((char) (7616 - (ViewConfiguration.getTapTimeout() >> 16)), 19 - (ViewConfiguration.getTapTimeout() >> 16),
                    1978 - TextUtils.indexOf("", "", 0), manualCheckKey);
            body.put(((String) manualCheckKey[0]).intern(), manualCheckNeeded);
            observable = getSmileService().setManualIdCheckNeeded(sessionId, toRequestBody(body)).map(new ResponseParserFunction(22));
        } catch (JSONException e) {
            Object[] messageOut = new Object[1];
            decodeString((char) ((android.os.Process.myPid() >> 22) + 53528), View.MeasureSpec.makeMeasureSpec(0, 0) + 40,
                    1997 - Color.alpha(0), messageOut);
            String message = ((String) messageOut[0]).intern();
            Object[] args = new Object[0];
            LoggerHolder.logger.e(e, message, args);
            return null;
        }
        flowState = (flowCounter + 29) % 128;
        return observable;
    }

    /**
     * This mirrors setManualIdCheck, but uses its own key and the setManualSelfieCheckNeeded
     * endpoint. The catch block is built the same way as in setManualIdCheck.
     */
    public final Observable<ResponseSuccess> setManualSelfieCheck(String sessionId, boolean manualCheckNeeded) {
        JSONObject body = new JSONObject();
        Observable observable;
        try {
            Object[] manualCheckKey = new Object[1];
            decodeString((char) (36489 - ExpandableListView.getPackedPositionType(0L)), 23 - Color.blue(0),
                    Gravity.getAbsoluteGravity(0, 0) + 2199, manualCheckKey);
            body.put(((String) manualCheckKey[0]).intern(), manualCheckNeeded);
            observable = getSmileService().setManualSelfieCheckNeeded(sessionId, toRequestBody(body)).map(new ResponseParserFunction(22));
        } catch (JSONException e) {
            Object[] messageOut = new Object[1];
            decodeString((char) (53528 - (ViewConfiguration.getTouchSlop() >> 8)), (ViewConfiguration.getEdgeSlop() >> 16) + 40,
                    1997 - TextUtils.indexOf("", ""), messageOut);
            String message = ((String) messageOut[0]).intern();
            Object[] args = new Object[0];
            LoggerHolder.logger.e(e, message, args);
            return null;
        }
        int i = flowCounter + 1;
        flowState = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return observable;
    }

    /**
     * The body starts with the revamp flag, followed by DG1 and DG2 (each as JSON and as encoded
     * data) and the SOD encoded data. nfcData must be non-null, because its getters are called
     * inside the try block, and a NullPointerException is not caught there.
     */
    public final Observable<ResponseSuccess> submitNfcData(String sessionId, boolean revampExperience, NfcScanResult nfcData) {
        Observable observable;
        try {
            JSONObject body = new JSONObject();
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            Object[] revampKey = new Object[1];
            decodeString((char) (51302 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)),
                    (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 14, KeyEvent.normalizeMetaState(0) + 1504, revampKey);
            body.put(((String) revampKey[0]).intern(), revampExperience);
            long elapsedRealtime = SystemClock.elapsedRealtime();
            Object[] dg1JsonKey = new Object[1];
            decodeString((char) TextUtils.getCapsMode("", 0, 0), View.combineMeasuredStates(0, 0) + 3,
                    1519 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1), dg1JsonKey);
            // The getter values are stored as given. JSONObject.put with a null value removes the
            // key rather than storing null, so a null getter leaves that field out of the body.
            body.put(((String) dg1JsonKey[0]).intern(), nfcData.getDg1Json());
            Object[] dg1EncodedKey = new Object[1];
            decodeString((char) (Drawable.resolveOpacity(0, 0) + 44067), (byte) KeyEvent.getModifierMetaStateMask() + 7,
                    (ViewConfiguration.getEdgeSlop() >> 16) + 1521, dg1EncodedKey);
            body.put(((String) dg1EncodedKey[0]).intern(), nfcData.getDg1EncodedData());
            Object[] dg2JsonKey = new Object[1];
            decodeString((char) (49901 - TextUtils.indexOf("", "", 0, 0)), Color.green(0) + 3,
                    (ViewConfiguration.getKeyRepeatDelay() >> 16) + 1527, dg2JsonKey);
            body.put(((String) dg2JsonKey[0]).intern(), nfcData.getDg2Json());
            Object[] dg2EncodedKey = new Object[1];
            decodeString((char) (54636 - TextUtils.getTrimmedLength("")), 6 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                    1530 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), dg2EncodedKey);
            body.put(((String) dg2EncodedKey[0]).intern(), nfcData.getDg2EncodedData());
            float complexToFloat = TypedValue.complexToFloat(0);
            Object[] sodKey = new Object[1];
            decodeString((char) TextUtils.getCapsMode("", 0, 0), (ViewConfiguration.getFadingEdgeLength() >> 16) + 3,
                    1536 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1), sodKey);
            body.put(((String) sodKey[0]).intern(), nfcData.getSodEncodedData());
            observable = getSmileService().addNfcData(sessionId, toRequestBody(body)).map(new ResponseParserFunction(22));
        } catch (JSONException e) {
            float maxVolume = AudioTrack.getMaxVolume();
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            Object[] messageOut = new Object[1];
            decodeString((char) TextUtils.getOffsetAfter("", 0), 37 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                    (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 1538, messageOut);
            String message = ((String) messageOut[0]).intern();
            Object[] args = new Object[0];
            LoggerHolder.logger.e(e, message, args);
            return null;
        }
        flowState = (flowCounter + 117) % 128;
        return observable;
    }

    /**
     * Converts the JSON text into a RequestBody through dispatch. The only argument is
     * json.toString(), and the result is cast, so dispatch must return a RequestBody for this
     * selector pair.
     */
    private static RequestBody toRequestBody(JSONObject json) {
        int i = flowState + 5;
        flowCounter = i % 128;
        int parity = i % 2;
        Object[] args = {json.toString()};
        // The millisecond clock is narrowed with an int cast, so only its low 32 bits reach
        // dispatch.
        long currentTimeMillis = System.currentTimeMillis();
        if (parity == 0) {
            RequestBody requestBody = (RequestBody) dispatch(args, -282312901, 282312918, (int) currentTimeMillis);
            throw null;
        }
        RequestBody requestBody = (RequestBody) dispatch(args, -282312901, 282312918, (int) currentTimeMillis);
        int next = flowCounter + 13;
        flowState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return requestBody;
    }

    /**
     * The receiver goes first in the argument array, followed by the four strings in declaration
     * order. The dispatch target depends on that order.
     */
    public final Observable<ResponseConsent> submitConsent(String sessionId, String consentId, String title, String content) {
        // identityHashCode ties the last dispatch argument to this instance.
        return (Observable) dispatch(new Object[]{this, sessionId, consentId, title, content}, -2124504116, 2124504126,
                System.identityHashCode(this));
    }

    /**
     * As in submitConsent, the receiver goes first, then the session id and the request, in this
     * order. The cast assumes dispatch returns an Observable.
     */
    public final Observable<ResponseIdScan> uploadIdScan(String sessionId, UploadIdScanRequest request) {
        return (Observable) dispatch(new Object[]{this, sessionId, request}, 1514278142, -1514278135, System.identityHashCode(this));
    }
}
