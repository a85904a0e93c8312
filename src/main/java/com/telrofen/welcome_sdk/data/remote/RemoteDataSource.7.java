package com.telrofen.welcome_sdk.data.remote;

import F.n_2;

import Ob.m;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.analytics.data.InterviewEvent;
import com.telrofen.welcome_sdk.data.remote.api.SmileToOnboardService;
import com.telrofen.welcome_sdk.data.remote.api.VideoConferenceService;
import com.telrofen.welcome_sdk.data.remote.beans.OtpCommunicationChannel;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddToQueue;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseEventReport;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFaceTemplate;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGenerateInterviewCode;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseIdScan;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseProcessFace;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseResults;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseVerifyFace;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseVideoSelfieQuestions;
import com.telrofen.welcome_sdk.data.remote.beans.UploadIdScanRequest;

import gf.L_2;

import java.io.File;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Pattern;

import jf.e_2;

import ne.C_2;
import ne.I_2;
import ne.u_2;
import org.json.JSONException;
import org.json.JSONObject;

import parsers.ResponseConverterFunction;

public class RemoteDataSource {
    // Counters stepped on every call; their parity selects the branch taken.
    private static int recognitionThreshold;
    private static int maskThreshold;
    /**
     * The alt services are kept alongside the main ones; every call shown here goes through the
     * smile service accessor.
     */
    private final SmileToOnboardService onboardService;
    private final VideoConferenceService conferenceService;
    private final SmileToOnboardService onboardServiceAlt;
    private final VideoConferenceService conferenceServiceAlt;
    private final boolean submitOnly;

    public final m<ResponseAddToQueue> addToQueue(String interviewId, String agentId) {
        // Arguments go as an array of this object, the interview id and the agent id; the dispatch
        // code and this object's identity hash go with them.
        return (m) dispatch(new Object[]{this, interviewId, agentId}, 338827009, -338826994, System.identityHashCode(this));
    }

    /**
     * Questions are fetched by interview id with the requested count and the randomized flag, then
     * parsed into the question response.
     */
    public final m<ResponseVideoSelfieQuestions> getVideoSelfieQuestions(String interviewId, int questionCount, boolean randomized) {
        int step = recognitionThreshold + 39;
        maskThreshold = step % 128;
        int parity = step % 2;
        SmileToOnboardService service = smileService();
        if (parity == 0) {
            service.getQuestionAndAnswer(interviewId, questionCount, randomized).map(new ResponseParserFunction(17));
            throw null;
        }
        m response = service.getQuestionAndAnswer(interviewId, questionCount, randomized).map(new ResponseParserFunction(17));
        int nextStep = maskThreshold + 111;
        recognitionThreshold = nextStep % 128;
        if (nextStep % 2 != 0) {
            throw null;
        }
        return response;
    }

    /**
     * The channel goes to the service as its channel value, not as the enum itself.
     */
    public final m<ResponseSuccess> verifyOtp(String interviewId, String otp, OtpCommunicationChannel communicationChannel) {
        recognitionThreshold = (maskThreshold + 97) % 128;
        m response = smileService().compareOtp(interviewId, otp, communicationChannel.getChannelValue()).map(new ResponseConverterFunction(22));
        recognitionThreshold = (maskThreshold + 39) % 128;
        return response;
    }

    private static ResponseSuccess toSuccessResponse(final L_2 response) {
        // Success means exactly HTTP status 200; any other 2xx code still yields an unsuccessful
        // result.
        return new ResponseSuccess(response.a.B == 200);
    }

    /**
     * Builds an event report from a raw body and ties it to the given id and file.
     */
    private static ResponseEventReport eventReport(String id, File file, I_2 responseBody) {
        int step = maskThreshold + 71;
        recognitionThreshold = step % 128;
        if (step % 2 != 0) {
            ResponseEventReport.fromResponse(responseBody, id, file);
            throw null;
        }
        ResponseEventReport eventReport = ResponseEventReport.fromResponse(responseBody, id, file);
        int nextStep = maskThreshold + 9;
        recognitionThreshold = nextStep % 128;
        if (nextStep % 2 != 0) {
            throw null;
        }
        return eventReport;
    }

    public final m<ResponseProcessFace> processFace(String interviewID, boolean isFirst) {
        recognitionThreshold = (maskThreshold + 69) % 128;
        SmileToOnboardService service = smileService();
        String mode;
        // The mode string sent with the face video depends on whether this is the first pass; the
        // first pass picks one of two lookups by counter parity.
        if (!isFirst) {
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            // The seed, size and offset below come from platform calls on fixed arguments, so each
            // key is looked up at a fixed place whatever the device state; changing any term moves
            // the lookup.
            char seed = (char) (1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
            int size = 10 - ExpandableListView.getPackedPositionChild(0L);
            int offset = 2281 - Color.green(0);
            Object[] result = new Object[1];
            // The decoded text is returned through the one-element array and then interned.
            decryptString(seed, size, offset, result);
            mode = ((String) result[0]).intern();
        } else {
            int step = maskThreshold + 27;
            recognitionThreshold = step % 128;
            if (step % 2 != 0) {
                char seed = (char) (42503 >> Color.alpha(0));
                int size = 84 / (ViewConfiguration.getFadingEdgeLength() - 37);
                int offset = 18066 >>> KeyEvent.normalizeMetaState(0);
                Object[] result = new Object[1];
                decryptString(seed, size, offset, result);
                mode = ((String) result[0]).intern();
            } else {
                char seed = (char) (Color.alpha(0) + 42503);
                int size = (ViewConfiguration.getFadingEdgeLength() >> 16) + 6;
                int offset = 1072 - KeyEvent.normalizeMetaState(0);
                Object[] result = new Object[1];
                decryptString(seed, size, offset, result);
                mode = ((String) result[0]).intern();
            }
            recognitionThreshold = (maskThreshold + 15) % 128;
        }
        return service.processFaceVideoSelfie(interviewID, mode).map(new ResponseConverterFunction(29));
    }

    /**
     * The phone number and both flags are sent in one JSON body under decoded key names.
     */
    public final m<ResponseSuccess> addPhone(String interviewId, String phoneNumber, boolean copyEvents, boolean sendOcrResults) {
        JSONObject json = new JSONObject();
        m response;
        try {
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            char seed = (char) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
            float complexToFloat = TypedValue.complexToFloat(0);
            int size = 5 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
            int offset = 418 - Drawable.resolveOpacity(0, 0);
            Object[] result = new Object[1];
            decryptString(seed, size, offset, result);
            json.put(((String) result[0]).intern(), phoneNumber);
            char seed2 = (char) TextUtils.getCapsMode("", 0, 0);
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            int size2 = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 14;
            int offset2 = (ViewConfiguration.getJumpTapTimeout() >> 16) + 423;
            Object[] result2 = new Object[1];
            decryptString(seed2, size2, offset2, result2);
            json.put(((String) result2[0]).intern(), sendOcrResults);
            char seed3 = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
            int size3 = 12 - TextUtils.indexOf("", "", 0, 0);
            long uptimeMillis = SystemClock.uptimeMillis();
            int offset3 = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 437;
            Object[] result3 = new Object[1];
            decryptString(seed3, size3, offset3, result3);
            json.put(((String) result3[0]).intern(), copyEvents);
            // The body is built only after all three fields are in place, so a failed put sends
            // nothing.
            response = smileService().addPhone(interviewId, toRequestBody(json)).map(new ResponseConverterFunction(22));
        } catch (JSONException e) {
            char seed = (char) (View.combineMeasuredStates(0, 0) + 60418);
            int size = (android.os.Process.myTid() >> 22) + 35;
            int offset = TextUtils.indexOf("", "") + 450;
            Object[] result = new Object[1];
            decryptString(seed, size, offset, result);
            String message = ((String) result[0]).intern();
            Object[] formatArgs = new Object[0];
            e_2.a.e(e, message, formatArgs);
            // On a JSON error this returns null rather than an error stream, so callers must check
            // for null before subscribing.
            return null;
        }
        int step = recognitionThreshold + 37;
        maskThreshold = step % 128;
        if (step % 2 == 0) {
            int crash = 74 / 0;
        }
        return response;
    }

    /**
     * Returns the parsed interview code stream for the given interview.
     */
    public final m<ResponseGenerateInterviewCode> generateInterviewCode(String interviewId) {
        int step = recognitionThreshold + 59;
        maskThreshold = step % 128;
        int parity = step % 2;
        m<I_2> interviewCode = smileService().generateInterviewCode(interviewId);
        if (parity == 0) {
            interviewCode.map(new ResponseParserFunction(25));
            throw null;
        }
        return interviewCode.map(new ResponseParserFunction(25));
    }

    /**
     * Takes its inputs as an array of the source, then the flow interview id, so it can be reached
     * through the shared dispatch entry.
     */
    private static Object fetchFlow(Object[] args) {
        RemoteDataSource source = (RemoteDataSource) args[0];
        String flowInterview = (String) args[1];
        int step = maskThreshold + 75;
        recognitionThreshold = step % 128;
        int parity = step % 2;
        SmileToOnboardService service = source.smileService();
        if (parity != 0) {
            service.fetchFlowConfiguration(flowInterview).map(new ResponseParserFunction(12));
            throw null;
        }
        return service.fetchFlowConfiguration(flowInterview).map(new ResponseParserFunction(12));
    }

    /**
     * Builds the JSON for one interview event; the event type is always written first and is
     * required.
     */
    private static JSONObject buildEventJson(InterviewEvent interviewEvent) throws JSONException {
        JSONObject json = new JSONObject();
        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        char seed = (char) (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
        int size = TextUtils.getCapsMode("", 0, 0) + 4;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int offset = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 881;
        Object[] result = new Object[1];
        decryptString(seed, size, offset, result);
        json.put(((String) result[0]).intern(), interviewEvent.getEventType());
        // Module, screen and timestamp keys are added only when present, so absent fields are left
        // out of the JSON rather than sent as null.
        if (interviewEvent.getModule() != null) {
            char keySeed = (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 8020);
            int keySize = Color.argb(0, 0, 0, 0) + 6;
            double convertQuartSecToDecDegrees1 = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            int keyOffset = (convertQuartSecToDecDegrees1 > 0.0 ? 1 : convertQuartSecToDecDegrees1 == 0.0 ? 0 : -1) + 886;
            Object[] keyResult = new Object[1];
            decryptString(keySeed, keySize, keyOffset, keyResult);
            json.put(((String) keyResult[0]).intern(), interviewEvent.getModule());
            recognitionThreshold = (maskThreshold + 17) % 128;
        }
        if (interviewEvent.getScreen() != null) {
            char keySeed = (char) (41058 - android.os.Process.getGidForName(""));
            int keySize = 5 - (byte) KeyEvent.getModifierMetaStateMask();
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            int keyOffset = 892 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
            Object[] keyResult = new Object[1];
            decryptString(keySeed, keySize, keyOffset, keyResult);
            json.put(((String) keyResult[0]).intern(), interviewEvent.getScreen());
        }
        if (interviewEvent.getTimestamp() != null) {
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            char keySeed = (char) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 13006);
            int keySize = View.MeasureSpec.getMode(0) + 15;
            float scrollFriction = ViewConfiguration.getScrollFriction();
            int keyOffset = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 897;
            Object[] keyResult = new Object[1];
            decryptString(keySeed, keySize, keyOffset, keyResult);
            json.put(((String) keyResult[0]).intern(), interviewEvent.getTimestamp());
            maskThreshold = (recognitionThreshold + 105) % 128;
        }
        // The payload object is always written, even when the event has no payload, so the server
        // always receives an object there, possibly empty.
        JSONObject payloadJson = new JSONObject();
        if (interviewEvent.getPayload() != null) {
            int step = maskThreshold + 25;
            recognitionThreshold = step % 128;
            Iterator<Map.Entry<String, Object>> iterator;
            if (step % 2 != 0) {
                iterator = interviewEvent.getPayload().entrySet().iterator();
                int crash = 6 / 0;
            } else {
                iterator = interviewEvent.getPayload().entrySet().iterator();
            }
            recognitionThreshold = (maskThreshold + 117) % 128;
            // Payload entries are copied one level deep; nested values are put into the JSON as
            // they are, and a repeated key keeps the last value.
            while (iterator.hasNext()) {
                recognitionThreshold = (maskThreshold + 39) % 128;
                Map.Entry<String, Object> entry = iterator.next();
                payloadJson.put(entry.getKey(), entry.getValue());
            }
        }
        float complexToFloat = TypedValue.complexToFloat(0);
        char keySeed = (char) (33118 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
        int keySize = 7 - (ViewConfiguration.getWindowTouchSlop() >> 8);
        int keyOffset = MotionEvent.axisFromString("") + 914;
        Object[] keyResult = new Object[1];
        decryptString(keySeed, keySize, keyOffset, keyResult);
        json.put(((String) keyResult[0]).intern(), payloadJson);
        return json;
    }

    /**
     * The face template and expected message are sent in one JSON body for the interview.
     */
    public final m<ResponseVerifyFace> verifyFace(String interviewId, String faceTemplate, String expectedMessage) {
        JSONObject json = new JSONObject();
        m response;
        try {
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            char seed = (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 32236);
            int size = KeyEvent.keyCodeFromString("") + 11;
            float scrollFriction = ViewConfiguration.getScrollFriction();
            int offset = 1051 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
            Object[] result = new Object[1];
            decryptString(seed, size, offset, result);
            // The request carries the face template, the expected message and a third fixed key
            // and value, all under decoded key names.
            json.put(((String) result[0]).intern(), faceTemplate);
            char seed2 = (char) TextUtils.getCapsMode("", 0, 0);
            int size2 = View.combineMeasuredStates(0, 0) + 11;
            int offset2 = 189 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
            Object[] result2 = new Object[1];
            decryptString(seed2, size2, offset2, result2);
            json.put(((String) result2[0]).intern(), expectedMessage);
            char seed3 = (char) (View.getDefaultSize(0, 0) + 21434);
            int size3 = 11 - TextUtils.getOffsetBefore("", 0);
            int offset3 = TextUtils.indexOf("", '0') + 1062;
            Object[] result3 = new Object[1];
            decryptString(seed3, size3, offset3, result3);
            String key = ((String) result3[0]).intern();
            float scrollFriction1 = ViewConfiguration.getScrollFriction();
            char seed4 = (char) ((scrollFriction1 > 0.0F ? 1 : scrollFriction1 == 0.0F ? 0 : -1) + 42502);
            int size4 = -16777210 - Color.rgb(0, 0, 0);
            float complexToFloat = TypedValue.complexToFloat(0);
            int offset4 = 1072 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
            Object[] result4 = new Object[1];
            decryptString(seed4, size4, offset4, result4);
            // Both key and value here are decoded strings, so this field is constant across calls.
            json.put(key, ((String) result4[0]).intern());
            response = smileService().verifyFace(interviewId, toRequestBody(json)).map(new ResponseParserFunction(28));
        } catch (JSONException e) {
            char seed = (char) Color.argb(0, 0, 0, 0);
            int size = 39 - TextUtils.getCapsMode("", 0, 0);
            float complexToFloat = TypedValue.complexToFloat(0);
            int offset = 1078 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
            Object[] result = new Object[1];
            decryptString(seed, size, offset, result);
            String message = ((String) result[0]).intern();
            Object[] formatArgs = new Object[0];
            e_2.a.e(e, message, formatArgs);
            // As in addPhone, a JSON error yields null instead of a stream, and the failure is
            // only logged.
            return null;
        }
        recognitionThreshold = (maskThreshold + 7) % 128;
        return response;
    }

    /**
     * Results are parsed from the raw body into the results response.
     */
    public final m<ResponseResults> getResults(String interviewId) {
        int step = recognitionThreshold + 31;
        maskThreshold = step % 128;
        int parity = step % 2;
        m<I_2> results = smileService().getResults(interviewId);
        m response;
        if (parity == 0) {
            response = results.map(new ResponseParserFunction(21));
            int crash = 37 / 0;
        } else {
            response = results.map(new ResponseParserFunction(21));
        }
        recognitionThreshold = (maskThreshold + 107) % 128;
        return response;
    }

    /**
     * All four arguments go to the service as they are; the language and issuing country are not
     * checked here.
     */
    public final m<ResponseFaceTemplate> getFaceTemplate(String flowInterviewId, String template, String issuingCountry, String selectedLanguage) {
        maskThreshold = (recognitionThreshold + 17) % 128;
        m response = smileService().getFaceTemplate(flowInterviewId, template, issuingCountry, selectedLanguage).map(new ResponseParserFunction(20));
        recognitionThreshold = (maskThreshold + 73) % 128;
        return response;
    }

    /**
     * Uploads one side of an ID; the call, image type and body format are all chosen from
     * submit-only mode and the side.
     */
    private m<ResponseIdScan> uploadIdScan(boolean isFrontImg, String interviewId, UploadIdScanRequest request) {
        // Submit-only mode is read from the shared IncodeWelcome instance on every call, not from
        // this object's own flag, so the choice follows the global setting at upload time.
        boolean submitOnlyMode = IncodeWelcome.getInstance().isSubmitOnlyMode();
        SmileToOnboardService apiClient = smileService();
        Ac.n_2 call;
        // Four upload calls exist, one for each pair of submit-only mode and front/back side;
        // indices 0 to 3 pick them in that order.
        if (submitOnlyMode) {
            if (isFrontImg) {
                maskThreshold = (recognitionThreshold + 117) % 128;
                Objects.requireNonNull(apiClient);
                call = new IdScanUploadFunction(apiClient, 0);
            } else {
                Objects.requireNonNull(apiClient);
                call = new IdScanUploadFunction(apiClient, 1);
            }
        } else if (isFrontImg) {
            recognitionThreshold = (maskThreshold + 31) % 128;
            Objects.requireNonNull(apiClient);
            call = new IdScanUploadFunction(apiClient, 2);
        } else {
            Objects.requireNonNull(apiClient);
            call = new IdScanUploadFunction(apiClient, 3);
            recognitionThreshold = (maskThreshold + 43) % 128;
        }
        // The image type depends on both the submit-only flag and the front/back side, so it must
        // agree with the upload call chosen above.
        String imageType = resolveImageType(submitOnlyMode, isFrontImg, request.idType);
        C_2 body;
        // In submit-only mode the image file goes as a string field inside a JSON body; otherwise
        // the raw file is sent with a media type resolved below.
        if (submitOnlyMode) {
            try {
                JSONObject json = new JSONObject();
                char seed = (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 32237);
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                int size = 11 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                int offset = 1050 - Color.blue(0);
                Object[] result = new Object[1];
                decryptString(seed, size, offset, result);
                json.put(((String) result[0]).intern(), fileToString(request.getImageFile()));
                // The progress listener wraps the final body, so it reports progress on the JSON
                // text rather than on the file bytes.
                body = wrapWithProgress(toRequestBody(json), request.getProgressListener());
            } catch (JSONException e) {
                char seed = (char) (-1 - ExpandableListView.getPackedPositionChild(0L));
                int size = 39 - View.resolveSizeAndState(0, 0, 0);
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                int offset = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 1078;
                Object[] result = new Object[1];
                decryptString(seed, size, offset, result);
                String message = ((String) result[0]).intern();
                Object[] formatArgs = new Object[0];
                e_2.a.e(e, message, formatArgs);
                // Upload failures come back as an error stream rather than null, so subscribers
                // see the exception through the usual error path.
                return m.error(e);
            } catch (Exception e) {
                char seed = (char) (TextUtils.indexOf("", '0', 0, 0) + 12292);
                int size = 21 - TextUtils.lastIndexOf("", '0', 0);
                int offset = TextUtils.indexOf("", '0') + 1306;
                Object[] result = new Object[1];
                decryptString(seed, size, offset, result);
                String message = ((String) result[0]).intern();
                Object[] formatArgs = new Object[0];
                e_2.a.e(e, message, formatArgs);
                return m.error(e);
            }
        } else {
            // Outside submit-only mode the file is streamed as is rather than read into memory as
            // a string.
            File imageFile = request.getImageFile();
            char seed = (char) View.resolveSize(0, 0);
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            int size = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 10;
            long packedPositionForGroup1 = ExpandableListView.getPackedPositionForGroup(0);
            int offset = (packedPositionForGroup1 < 0L ? -1 : packedPositionForGroup1 == 0L ? 0 : 1) + 970;
            Object[] result = new Object[1];
            decryptString(seed, size, offset, result);
            String mediaType = ((String) result[0]).intern();
            Pattern mediaTypePattern = u_2.e;
            // The media type pattern is not used below; the body is created straight from the file
            // with the decoded media type.
            body = wrapWithProgress(C_2.create(imageFile, n_2.I(mediaType)), request.getProgressListener());
        }
        // The same response converter is used for all four upload calls.
        return ((m) call.h0(imageType, interviewId, request.getScanMode(), request.getCountryCode(), request.getExtraOptions(), body))
                .map(new ResponseConverterFunction(23));
    }

    /**
     * Sends an OTP over the given channel; the verify step later has to use the same channel
     * value.
     */
    public final m<ResponseSuccess> sendOtp(String interviewId, OtpCommunicationChannel otpCommunicationChannel) {
        maskThreshold = (recognitionThreshold + 109) % 128;
        m response = smileService().sendOtp(interviewId, otpCommunicationChannel.getChannelValue()).map(new ResponseConverterFunction(22));
        recognitionThreshold = (maskThreshold + 9) % 128;
        return response;
    }
}
