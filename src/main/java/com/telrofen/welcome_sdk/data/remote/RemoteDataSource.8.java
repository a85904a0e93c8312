package com.telrofen.welcome_sdk.data.remote;

import F.n_2;

import Ob.m;
import Ob.x_2;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import app.util.x0_2;
import com.telrofen.welcome_sdk.analytics.data.InterviewEvent;
import com.telrofen.welcome_sdk.commons.utils.BitmapUtils;
import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils;
import com.telrofen.welcome_sdk.data.remote.api.SmileToOnboardService;
import com.telrofen.welcome_sdk.data.remote.api.VideoConferenceService;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddCurpV2;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseEKYC;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseEventReport;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseExternalScreenGenerateUploadUrl;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFetchAllFlows;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseRegions;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.modules.SelfieScan;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType;
import com.telrofen.welcome_sdk.ui.ekyc.EKYCForm;

import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

import jf.e_2;

import ne.C_2;
import ne.I_2;
import ne.u_2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the JSON bodies for the remote calls and maps the raw responses to beans. Every method
 * also advances the two static counters, which are shared by all instances and updated without
 * synchronization.
 */
public class RemoteDataSource {

    /**
     * Each update takes the other counter plus a constant, modulo 128, so the value always lies in
     * 0..127.
     */
    private static int recognitionThreshold;
    private static int maskThreshold;
    /**
     * Endpoints are reached through smileApi(), not through this field directly.
     */
    private final SmileToOnboardService smileToOnboardService;
    private final VideoConferenceService videoConferenceService;
    private final SmileToOnboardService secondarySmileToOnboardService;
    private final VideoConferenceService secondaryVideoConferenceService;
    /**
     * Fixed at construction because the field is final.
     */
    private final boolean secondaryServicesEnabled;

    // Sends the liveness data of a detected face; the face score and the face image are added when isLiveness is set.
    public final x_2<ResponseSuccess> updateLiveness(
            String token,
            String interviewId,
            float cwidth,
            float cheight,
            float swidth,
            float sheight,
            FaceProcessingUtils.DetectionData detectionData,
            String nonce,
            boolean isLiveness,
            float FaceScore,
            SelfieScan.FaceAuthMode faceAuthMode
    ) {
        // Passes -1.0F where a score could go; the caller's FaceScore is added separately below,
        // and only when isLiveness is set.
        JSONObject jsonObject = buildLivenessJson(swidth,sheight,detectionData,nonce,-1.0F,cwidth,cheight,faceAuthMode);
        // Without a liveness body nothing is sent, and callers get null instead of an observable,
        // so they must check for it.
        if (jsonObject == null) {
            return null;
        }

        // When isLiveness is false, the request carries only the detection data, with no score and
        // no image.
        if (isLiveness) {
            // For example, with recognitionThreshold at 100, this gives (100 + 89) % 128 = 61.
            maskThreshold = (recognitionThreshold + 89) % 128;
            try {
                Object[] key1 = new Object[1];
                decryptString((char) (29499 - Gravity.getAbsoluteGravity(0, 0)), TextUtils.lastIndexOf("", '0', 0, 0) + 19, View.combineMeasuredStates(0, 0) + 2594, key1);
                jsonObject.put(((String) key1[0]).intern(), FaceScore);
                Object[] key2 = new Object[1];
                decryptString((char) (android.os.Process.getThreadPriority(0) + 20 >> 6), ExpandableListView.getPackedPositionType(0L) + 11, Color.argb(0, 0, 0, 0) + 2612, key2);
                // Encodes the whole detected face bitmap as Base64, so the body grows with the
                // image size.
                jsonObject.put(((String) key2[0]).intern(), BitmapUtils.getBase64FromBitmap(detectionData.bitmap));
                maskThreshold = (recognitionThreshold + 55) % 128;
            } catch (JSONException e) {
                Object[] message = new Object[1];
                decryptString((char) (63958 - KeyEvent.normalizeMetaState(0)), 59 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), 2623 - Color.blue(0), message);
                e_2.a.e(e, ((String) message[0]).intern(), new Object[]{});
            }
        }

        // The JSON is converted to a request body only after every optional key has been added, so
        // later changes to jsonObject are not part of the call.
        x_2<I_2> updateLivenessStatObservable = smileApi().updateLivenessStat(token, interviewId, toRequestBody(jsonObject));
        // Wraps the raw response in x0_2 with mode 2 and a T7.c_2 mapper; the result is typed as
        // ResponseSuccess.
        return new x0_2(2, updateLivenessStatObservable, new T7.c_2(22));
    }

    /**
     * Returns the raw regions call mapped by ResponseParserFunction(3). The counter is updated
     * before the call is built.
     */
    public final m<ResponseRegions> getRegions() {
        int counter = maskThreshold + 91;
        recognitionThreshold = counter % 128;
        // Parity of the sum decides the branch; with maskThreshold at 10, 10 + 91 = 101 is odd.
        int parity = counter % 2;
        m<I_2> regions = smileApi().getRegions();
        m result;
        if (parity != 0) {
            result = regions.map(new ResponseParserFunction(3));
            // Throws an ArithmeticException when the counter is odd.
            int trap = 58 / 0;
        } else {
            result = regions.map(new ResponseParserFunction(3));
        }
        return result;
    }

    /**
     * Puts six fields into one JSON body in a fixed order. Any JSONException drops the whole
     * request and returns null.
     */
    public final m<ResponseAddCurpV2> addCurpV2(String sessionToken, String externalId, String onboardingKey, String clientTimeStartMs, String clientTimeEndMs, String curp, String email) {
        JSONObject jsonObject = new JSONObject();
        m result;
        try {
            Object[] key1 = new Object[1];
            decryptString((char) (-1 - TextUtils.lastIndexOf("", '0')), (KeyEvent.getMaxKeyCode() >> 16) + 4, (TypedValue.complexToFloat(0) > 0.0F ? 1 : TypedValue.complexToFloat(0) == 0.0F ? 0 : -1) + 525, key1);
            jsonObject.put(((String) key1[0]).intern(), externalId);
            Object[] key2 = new Object[1];
            decryptString((char) (View.resolveSizeAndState(0, 0, 0) + 21601), 13 - (ViewConfiguration.getPressedStateDuration() >> 16), 1414 - Color.green(0), key2);
            jsonObject.put(((String) key2[0]).intern(), onboardingKey);
            Object[] key3 = new Object[1];
            decryptString((char) (60794 - (ViewConfiguration.getTapTimeout() >> 16)), Drawable.resolveOpacity(0, 0) + 14, Long.compare(SystemClock.currentThreadTimeMillis(), -1L) + 1426, key3);
            jsonObject.put(((String) key3[0]).intern(), clientTimeStartMs);
            Object[] key4 = new Object[1];
            decryptString((char) (ViewConfiguration.getJumpTapTimeout() >> 16), 6 - (ViewConfiguration.getEdgeSlop() >> 16), (TypedValue.complexToFraction(0, 0.0F, 0.0F) > 0.0F ? 1 : TypedValue.complexToFraction(0, 0.0F, 0.0F) == 0.0F ? 0 : -1) + 1441, key4);
            jsonObject.put(((String) key4[0]).intern(), clientTimeEndMs);
            Object[] key5 = new Object[1];
            decryptString((char) TextUtils.indexOf("", "", 0, 0), (android.os.Process.myPid() >> 22) + 9, 1447 - (TypedValue.complexToFraction(0, 0.0F, 0.0F) > 0.0F ? 1 : TypedValue.complexToFraction(0, 0.0F, 0.0F) == 0.0F ? 0 : -1), key5);
            jsonObject.put(((String) key5[0]).intern(), curp);
            Object[] key6 = new Object[1];
            decryptString((char) (8437 - Long.compare(SystemClock.currentThreadTimeMillis(), -1L)), TextUtils.lastIndexOf("", '0') + 6, (TypedValue.complexToFloat(0) > 0.0F ? 1 : TypedValue.complexToFloat(0) == 0.0F ? 0 : -1) + 1456, key6);
            jsonObject.put(((String) key6[0]).intern(), email);
            // The call is built only after all six puts succeed, so a partial body is never sent.
            result = smileApi().addCurpV2(sessionToken, toRequestBody(jsonObject)).map(new T7.c_2(19));
        } catch (JSONException e) {
            Object[] message = new Object[1];
            decryptString((char) (KeyEvent.getMaxKeyCode() >> 16), View.getDefaultSize(0, 0) + 35, 1221 - View.resolveSize(0, 0), message);
            e_2.a.e(e, ((String) message[0]).intern(), new Object[]{});
            // Returning null means the counter update below is skipped on failure.
            return null;
        }
        maskThreshold = (recognitionThreshold + 55) % 128;
        return result;
    }

    /**
     * Uploads interview events to back-end
     *
     * @param token           session token
     * @param interviewEvents List of InterviewEvent
     * @return upload confirmation
     */
    public final m<ResponseSuccess> addInterviewEvents(String token, List<InterviewEvent> interviewEvents) {
        JSONArray jsonArray = new JSONArray();
        try {
            // An empty list still sends a request, with an empty JSON array.
            for (InterviewEvent event : interviewEvents) {
                // Runs once per event, so the counter changes as many times as there are events.
                maskThreshold = (recognitionThreshold + 63) % 128;
                jsonArray.put(interviewEventToJson(event));
            }
            m result = smileApi()
                    .addInterviewEvents(token, (C_2) dispatch(new Object[]{jsonArray}, -1382984707, 1382984721, (int) System.currentTimeMillis()))
                    .map(new ResponseParserFunction(27));
            maskThreshold = (recognitionThreshold + 45) % 128;
            return result;

        } catch (JSONException e) {
            Object[] message = new Object[1];
            decryptString((char) (Long.compare(SystemClock.elapsedRealtimeNanos(), 0L) - 1), View.getDefaultSize(0, 0) + 44, (ViewConfiguration.getPressedStateDuration() >> 16) + 838, message);
            e_2.a.e(e, ((String) message[0]).intern(), new Object[]{});
            // One event that fails to convert drops the whole batch, and the method returns null.
            return null;
        }

    }

    /**
     * Delegates entirely to dispatch; the selector integers pick the operation, so they must stay
     * paired with it.
     */
    public final m<ResponseSuccess> submit(String sessionId, String apiKey, String value) {
        return (m) dispatch(new Object[]{this, sessionId, apiKey, value}, 159504957, -159504955, System.identityHashCode(this));
    }

    public final m<ResponseExternalScreenGenerateUploadUrl> generateExternalScreenUploadUrl(String token, String resolution) {
        JSONObject jsonObject = new JSONObject();
        m result;
        try {
            Object[] key1 = new Object[1];
            // Sends only one key; resolution is passed through unchecked.
            decryptString((char) (Long.compare(ExpandableListView.getPackedPositionForChild(0, 0), 0L) + 12382), 8 - Long.compare(android.os.Process.getElapsedCpuTime(), 0L), 919 - ExpandableListView.getPackedPositionChild(0L), key1);
            jsonObject.put(((String) key1[0]).intern(), resolution);
            result = smileApi().generateExternalScreenUploadUrl(token, toRequestBody(jsonObject)).map(new T7.c_2(25));
        } catch (JSONException e) {
            Object[] message = new Object[1];
            decryptString((char) (45720 - Long.compare(SystemClock.currentThreadTimeMillis(), -1L)), 43 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), 928 - Long.compare(SystemClock.uptimeMillis(), 0L), message);
            e_2.a.e(e, ((String) message[0]).intern(), new Object[]{});
            // Null here tells the caller that the body could not be built; no request is issued.
            return null;
        }
        int counter = maskThreshold + 61;
        recognitionThreshold = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
        return result;
    }

    /**
     * uploadFor is passed both as an argument and as the last dispatch value.
     */
    public final m<ResponseSuccess> uploadDocument(String token, DocumentType documentType, File document, String documentFaceOut, UploadProgressRequestBody.UploadProgressListener uploadProgressListener, int uploadFor) {
        return (m) dispatch(new Object[]{this, token, documentType, document, documentFaceOut, uploadProgressListener, uploadFor}, -1228419189, 1228419209, uploadFor);
    }

    /**
     * Kept for existing callers; the work is done entirely through dispatch.
     */
    @Deprecated
    public final m<ResponseFetchAllFlows> fetchAllFlows(String sessionId) {
        return (m) dispatch(new Object[]{this, sessionId}, -1774192780, 1774192789, System.identityHashCode(this));
    }

    /**
     * Uploads the file as-is to the given URL, with its media type taken from a decoded name.
     */
    public final m<I_2> uploadExternalScreenshot(String url, File image) {
        recognitionThreshold = (maskThreshold + 115) % 128;
        Object[] typeHolder = new Object[1];
        decryptString((char) (TextUtils.lastIndexOf("", '0', 0) + 1), 10 - (android.os.Process.myPid() >> 22), TextUtils.indexOf("", "") + 970, typeHolder);
        String typeName = ((String) typeHolder[0]).intern();
        Pattern pattern = u_2.e;
        // The body streams from the file when the request is sent, so the file must still exist
        // then.
        C_2 requestBody = C_2.create(image, n_2.I(typeName));
        m<I_2> result = smileApi().uploadExternalScreenshot(url, requestBody);
        int counter = recognitionThreshold + 59;
        maskThreshold = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
        return result;
    }

    public final m<ResponseEKYC> processEKYCChecks(String token, EKYCForm ekycForm) {
        m result;
        try {
            // putOpt is used throughout, so null form fields are left out of the body instead of
            // failing.
            JSONObject jsonObject = new JSONObject();
            Object[] key1 = new Object[1];
            decryptString((char) (android.os.Process.myTid() >> 22), 7 - ExpandableListView.getPackedPositionGroup(0L), 1794 - Long.compare(SystemClock.currentThreadTimeMillis(), -1L), key1);
            String listKey = ((String) key1[0]).intern();
            Object[] key2 = new Object[1];
            decryptString((char) (android.os.Process.myPid() >> 22), 3 - TextUtils.getOffsetBefore("", 0), 1910 - Color.green(0), key2);
            // The first key holds a one-element array, and singletonList keeps that list fixed at
            // one entry.
            List list = Collections.singletonList(((String) key2[0]).intern());
            jsonObject.putOpt(listKey, new JSONArray(list));
            Object[] key3 = new Object[1];
            decryptString((char) TextUtils.getOffsetAfter("", 0), 9 - TextUtils.indexOf("", "", 0), TextUtils.indexOf("", '0') + 1709, key3);
            jsonObject.putOpt(((String) key3[0]).intern(), ekycForm.getFirstName());
            Object[] key4 = new Object[1];
            decryptString((char) (ViewConfiguration.getMinimumFlingVelocity() >> 16), (ViewConfiguration.getPressedStateDuration() >> 16) + 7, (TypedValue.complexToFraction(0, 0.0F, 0.0F) > 0.0F ? 1 : TypedValue.complexToFraction(0, 0.0F, 0.0F) == 0.0F ? 0 : -1) + 1717, key4);
            jsonObject.putOpt(((String) key4[0]).intern(), ekycForm.getSurName());
            Object[] key5 = new Object[1];
            decryptString((char) (1 - Long.compare(SystemClock.elapsedRealtimeNanos(), 0L)), 7 - Long.compare(SystemClock.uptimeMillis(), 0L), 1823 - TextUtils.indexOf("", "", 0, 0), key5);
            jsonObject.putOpt(((String) key5[0]).intern(), ekycForm.getStreet());
            Object[] key6 = new Object[1];
            decryptString((char) (21333 - TextUtils.indexOf("", "")), TextUtils.getCapsMode("", 0, 0) + 7, Long.compare(ExpandableListView.getPackedPositionForChild(0, 0), 0L) + 1817, key6);
            jsonObject.putOpt(((String) key6[0]).intern(), ekycForm.getHouseNumber());
            Object[] key7 = new Object[1];
            decryptString((char) TextUtils.getTrimmedLength(""), TextUtils.indexOf("", '0', 0, 0) + 5, 1848 - (ViewConfiguration.getJumpTapTimeout() >> 16), key7);
            jsonObject.putOpt(((String) key7[0]).intern(), ekycForm.getCity());
            Object[] key8 = new Object[1];
            decryptString((char) (KeyEvent.normalizeMetaState(0) + 8436), 5 - Color.blue(0), 1455 - TextUtils.lastIndexOf("", '0'), key8);
            jsonObject.putOpt(((String) key8[0]).intern(), ekycForm.getState());
            Object[] key9 = new Object[1];
            decryptString((char) (View.getDefaultSize(0, 0) + 42601), 11 - (AudioTrack.getMaxVolume() > 0.0F ? 1 : AudioTrack.getMaxVolume() == 0.0F ? 0 : -1), (android.os.Process.getThreadPriority(0) + 20 >> 6) + 1852, key9);
            jsonObject.putOpt(((String) key9[0]).intern(), ekycForm.getPostalCode());
            Object[] key10 = new Object[1];
            decryptString((char) TextUtils.indexOf("", "", 0, 0), (TypedValue.complexToFloat(0) > 0.0F ? 1 : TypedValue.complexToFloat(0) == 0.0F ? 0 : -1) + 5, View.resolveSize(0, 0) + 1862, key10);
            jsonObject.putOpt(((String) key10[0]).intern(), ekycForm.getTaxId());
            Object[] key11 = new Object[1];
            decryptString((char) TextUtils.getOffsetBefore("", 0), View.MeasureSpec.getMode(0) + 7, 1841 - (android.os.Process.myPid() >> 22), key11);
            jsonObject.putOpt(((String) key11[0]).intern(), ekycForm.getCountry());
            Object[] key12 = new Object[1];
            decryptString((char) (1 - Long.compare(ViewConfiguration.getZoomControlsTimeout(), 0L)), (ViewConfiguration.getFadingEdgeLength() >> 16) + 5, TextUtils.getTrimmedLength("") + 485, key12);
            jsonObject.putOpt(((String) key12[0]).intern(), ekycForm.getEmail());
            Object[] key13 = new Object[1];
            decryptString((char) (-1 - (byte) KeyEvent.getModifierMetaStateMask()), 11 - View.resolveSize(0, 0), (KeyEvent.getMaxKeyCode() >> 16) + 1913, key13);
            jsonObject.putOpt(((String) key13[0]).intern(), ekycForm.getDateOfBirth());
            Object[] key14 = new Object[1];
            decryptString((char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 4726), 11 - Gravity.getAbsoluteGravity(0, 0), KeyEvent.normalizeMetaState(0) + 1924, key14);
            jsonObject.putOpt(((String) key14[0]).intern(), ekycForm.getNationality());
            // Parsed with ResponseParserFunction(24), which decides how the response becomes a
            // ResponseEKYC.
            result = smileApi().processEKYCChecks(token, toRequestBody(jsonObject)).map(new ResponseParserFunction(24));
        } catch (JSONException e) {
            Object[] message = new Object[1];
            decryptString((char) (1413 - (ViewConfiguration.getKeyRepeatDelay() >> 16)), 43 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), 1935 - TextUtils.indexOf("", "", 0, 0), message);
            // Unlike the other handlers, this one logs only the message, without the exception.
            e_2.a.e(((String) message[0]).intern(), new Object[]{});
            return null;
        }
        maskThreshold = (recognitionThreshold + 63) % 128;
        return result;
    }

    public final m<ResponseEventReport> reportEvent(String sessionToken, String value, File file) {
        JSONObject jsonObject = new JSONObject();
        m result;
        try {
            Object[] key1 = new Object[1];
            decryptString((char) (56495 - (CdmaCellLocation.convertQuartSecToDecDegrees(0) > 0.0 ? 1 : CdmaCellLocation.convertQuartSecToDecDegrees(0) == 0.0 ? 0 : -1)), 8 - Drawable.resolveOpacity(0, 0), Color.green(0) + 980, key1);
            jsonObject.put(((String) key1[0]).intern(), value);
            // Both value and file go to the mapper, so the response is combined with the caller's
            // inputs. The file is not part of the request body.
            result = smileApi().getEventReport(sessionToken, toRequestBody(jsonObject)).map(new a8.e_2(7, value, file));
        } catch (JSONException e) {
            Object[] message = new Object[1];
            decryptString((char) (ViewConfiguration.getKeyRepeatDelay() >> 16), Color.argb(0, 0, 0, 0) + 40, Color.red(0) + 988, message);
            e_2.a.e(e, ((String) message[0]).intern(), new Object[]{});
            // As elsewhere, a body-building failure returns null and issues no request.
            return null;
        }
        recognitionThreshold = (maskThreshold + 79) % 128;
        return result;
    }

}
