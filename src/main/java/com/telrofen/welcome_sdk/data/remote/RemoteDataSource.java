package com.telrofen.welcome_sdk.data.remote;

import app.welcome.callbacks.ArgumentFunction;
import io.reactivex.Observable;
import io.reactivex.Single;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Response;
import timber.log.Timber;

import com.telrofen.welcome_sdk.data.remote.api.SmileToOnboardService;
import com.telrofen.welcome_sdk.data.remote.api.VideoConferenceService;
import java.nio.ByteBuffer;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Build;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.commons.utils.NetworkUtils;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseEventReport;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.data.remote.beans.UploadIdScanRequest;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType;
import java.io.File;
import java.util.regex.Pattern;
import org.json.JSONException;
import org.json.JSONObject;
import com.telrofen.welcome_sdk.commons.utils.StringUtils;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddCurp;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseApproveCustomer;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFinished;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGenerateSessionRecordingUrl;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGenerateVideoSelfieUrl;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseIdSummary;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseValidateRfc;
import java.util.Map;
import com.telrofen.welcome_sdk.CallState;
import com.telrofen.welcome_sdk.ReflectionCache;
import com.telrofen.welcome_sdk.data.remote.beans.Flow;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseCreateSession;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseDecryptedData;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGetCustomerQueuePosition;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGovernmentValidation;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseWorkflowNode;
import java.lang.reflect.Method;
import com.telrofen.welcome_sdk.commons.utils.SecurityUtils;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddNOM151Archive;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFinishOnboarding;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseIdScan;
import org.json.JSONArray;
import android.graphics.PointF;
import com.telrofen.welcome_sdk.analytics.data.InterviewEvent;
import com.telrofen.welcome_sdk.commons.utils.BitmapUtils;
import com.telrofen.welcome_sdk.data.ImageType;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAttachFlow;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseCompareId;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGetImages;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGetInterviewerInfo;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseInterviewEventsSingle;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseMedicalDoc;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOnboardingStart;
import com.telrofen.welcome_sdk.data.remote.beans.ResponsePaymentProofInfo;
import java.util.Collections;
import java.util.List;
import com.telrofen.welcome_sdk.data.remote.beans.OtpCommunicationChannel;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddToQueue;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFaceTemplate;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGenerateInterviewCode;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseProcessFace;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseResults;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseVerifyFace;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseVideoSelfieQuestions;
import java.util.Iterator;
import java.util.Objects;
import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddCurpV2;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseEKYC;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseExternalScreenGenerateUploadUrl;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFetchAllFlows;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseRegions;
import com.telrofen.welcome_sdk.modules.SelfieScan;
import com.telrofen.welcome_sdk.ui.ekyc.EKYCForm;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseConsent;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFlowIndexes;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSignature;
import com.telrofen.welcome_sdk.results.NfcScanResult;
import com.telrofen.welcome_sdk.ui.id_info.IdInfoModel;
import com.telrofen.welcome_sdk.data.remote.beans.CaptureType;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseEKYB;
import com.telrofen.welcome_sdk.modules.FaceMatch;
import com.telrofen.welcome_sdk.modules.IdScan;
import com.telrofen.welcome_sdk.ui.ekyb.EKYBForm;
import com.telrofen.welcome_sdk.ui.global_watchlist.GlobalWatchlistModel;
import java.util.ArrayList;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFaceLogin;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFlowConfiguration;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGeolocation;
import com.telrofen.welcome_sdk.data.remote.beans.Workflow;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddFace;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOCRData;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAntifraud;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseDeviceFingerprint;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFeatureConfig;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseInitFaceAuth;

public class RemoteDataSource {
    private static final byte[] encodedBytes = null;
    private static final int byteKey = 0;
    private static int decoderCounter;
    private static int decoderModulus;
    private static int flowCounter;
    private static int flowModulus;
    private static char[] encodedChars;
    private static long charKey;
    private final SmileToOnboardService smileService;
    private final VideoConferenceService videoService;
    private final SmileToOnboardService smileServiceAlt;
    private final VideoConferenceService videoServiceAlt;
    private final boolean isEnabled;

    static {
        try {
            initStringTable();
            decoderCounter = 0;
            decoderModulus = 1;
            flowCounter = 0;
            flowModulus = 1;
            // Character table decoded from its byte form at class load
            char[] cs = new char[3308];
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(cs, 0, 3308);
            encodedChars = cs;
            charKey = 644758724819598527L;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    private static int getRecognitionThreshold;
    private static int getMaskThreshold;
    private static char[] CommonConfig;
    private static long valueOf;

    private RequestBody BuildConfig(RequestBody requestBody, UploadProgressRequestBody.UploadProgressListener uploadProgressListener) {
        // This wraps the body so upload progress reaches the listener, and it passes this
        // instance's ApiManager flag through unchanged.
        UploadProgressRequestBody uploadProgressRequestBody = new UploadProgressRequestBody(requestBody, uploadProgressListener, this.isEnabled);
        // The two static counters always stay in 0..127 through % 128 and are written without
        // synchronization. Callers on other threads may see interleaved values.
        getRecognitionThreshold = (getMaskThreshold + 57) % 128;
        return uploadProgressRequestBody;
    }

    // Dispatches to the member picked by the selector arithmetic on x, y and z.
    public static Object dispatch(Object[] args, int x, int y, int z) {
        int notY = ~y;
        int notZ = ~z;
        Object obj;
        // The selector is a mixed bitwise and arithmetic expression over x, y and z. For x=0, y=1,
        // z=0 it comes to 1 and goes to case 1. For x=0, y=0, z=0 every term is 0, so the call
        // falls through to the default branch. Callers must pass the exact triple for the member
        // they want, because a wrong triple silently reaches another member.
        switch ((~(~x | z) | ~(y | notZ)) * 406
                + (~(notY | notZ | x) * -406 + ((~(notY | z) | ~(notZ | x | y)) * -406 + (y * 407 + x * -405)))) {
            case 1:
                obj = fetchCustomConfig(args);
                return obj;
            case 2:
                obj = sendZoomedFrame(args);
                return obj;
            case 3:
                obj = addFaceVideoSelfie(args);
                return obj;
            case 4:
                obj = startOnboardingAsync(args);
                return obj;
            case 5:
                obj = getMaskThreshold(args);
                return obj;
            case 6:
                obj = compareBackIdOcr(args);
                return obj;
            case 7: {
                // Case 7 unpacks the instance, the id and the scan request, then always calls the
                // three-argument overload with true as the first argument.
                RemoteDataSource remoteDataSource = (RemoteDataSource) args[0];
                String id = (String) args[1];
                UploadIdScanRequest uploadIdScanRequest = (UploadIdScanRequest) args[2];
                int counter = getMaskThreshold + 17;
                getRecognitionThreshold = counter % 128;
                int parity = counter % 2;
                obj = remoteDataSource.uploadIdScan(true, id, uploadIdScanRequest);
                return obj;
            }
            case 8:
                obj = sendSignature(args);
                return obj;
            case 9:
                obj = getSpoofThreshold(args);
                return obj;
            case 10:
                obj = getRecognitionThreshold(args);
                return obj;
            case 11:
                obj = getIdGlareThreshold(args);
                return obj;
            case 12:
                obj = isShowExitConfirmation(args);
                return obj;
            case 13:
                obj = getIdBlurThreshold(args);
                return obj;
            case 14:
                obj = isShowCloseButton(args);
                return obj;
            case 15:
                obj = getLocalizationLanguage(args);
                return obj;
            case 16:
                obj = accessgetRecognitionThresholdp(args);
                return obj;
            case 17:
                obj = buildSpoofBody(args);
                return obj;
            case 18:
                obj = getThemeConfiguration(args);
                return obj;
            case 19:
                obj = isShowDelayedOnboardingIntroScreen(args);
                return obj;
            case 20:
                obj = accessgetIdGlareThresholdp(args);
                return obj;
            case 21: {
                RemoteDataSource remoteDataSource = (RemoteDataSource) args[0];
                String id = (String) args[1];
                getMaskThreshold = (getRecognitionThreshold + 1) % 128;
                // Case 21 fetches the workflow root node for the id and maps the raw response
                // through ResponseMapper with code 13.
                obj = remoteDataSource.getSmileService().getworkflowRootNode(id).map(new ResponseMapper(13));
                getRecognitionThreshold = (getMaskThreshold + 11) % 128;
                return obj;
            }
            default:
                obj = fetchFlow(args);
                return obj;
        }
    }

    public static ResponseSuccess toSuccessResponse(Response response) {
        // This only delegates to the static values(Response), so its result and null handling are
        // whatever that method gives.
        return values(response);
    }

    private static Object accessgetIdGlareThresholdp(Object[] args) {
        // Expected args: the instance, id, DocumentType, File, content type string, progress
        // listener, and a Number read as int.
        RemoteDataSource remoteDataSource = (RemoteDataSource) args[0];
        String id = (String) args[1];
        DocumentType documentType = (DocumentType) args[2];
        File file = (File) args[3];
        String contentType = (String) args[4];
        UploadProgressRequestBody.UploadProgressListener uploadProgressListener = (UploadProgressRequestBody.UploadProgressListener) args[5];
        int intValue = ((Number) args[6]).intValue();
        // The counter is stepped before any argument check, so the shared counter changes even
        // when the method returns early for a null document type.
        int counter = getMaskThreshold + 37;
        getRecognitionThreshold = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
        // A null document type gets an already-completed ResponseSuccess(false) and makes no
        // network call.
        if (documentType == null) {
            return Observable.just(new ResponseSuccess(false));
        }
        // The plain file body is built before the mode check, but only the non-submit-only path
        // sends it.
        RequestBody requestBody = RequestBody.create(file, MediaType.parse(contentType));
        // In submit-only mode the file goes out inside an encrypted JSON body.
        if (IncodeWelcome.getInstance().isSubmitOnlyMode()) {
            JSONObject jsonObject = new JSONObject();
            try {
                long uptimeMillis = SystemClock.uptimeMillis();
                // The seed, length and offset all depend on sign tests of platform values. On a
                // normal device each test yields a fixed result, so the same string comes back on
                // every call.
                char seed = (char) (32238 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
                int length = 10 - ImageFormat.getBitsPerPixel(0);
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                int offset = 1051 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                Object[] decoded = new Object[1];
                decryptString(seed, length, offset, decoded);
                jsonObject.put(((String) decoded[0]).intern(), encodeImage(file));
            } catch (JSONException e) {
                char seed = (char) (12291 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                int length = 22 - ExpandableListView.getPackedPositionGroup(0L);
                int offset = 1305 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                Object[] decoded = new Object[1];
                decryptString(seed, length, offset, decoded);
                String message = ((String) decoded[0]).intern();
                Object[] formatArgs = new Object[0];
                Timber.Forest.e(e, message, formatArgs);
            }
            // The JSON object is turned into the request body that addEncryptedDocument receives.
            // That body is then wrapped for progress reporting like the plain path.
            RequestBody encryptedBody = toRequestBody(jsonObject);
            Observable observable = remoteDataSource.getSmileService()
                    .addEncryptedDocument(id, documentType.getDocumentTypeString(), documentType.getSubtypeString(contentType), null,
                    remoteDataSource.BuildConfig(encryptedBody, uploadProgressListener), intValue).map(new ResponseMapper(22));
            int counter2 = getRecognitionThreshold + 39;
            getMaskThreshold = counter2 % 128;
            if (counter2 % 2 == 0) {
                int unused = 51 / 0;
            }
            return observable;
        }
        // The raw file body goes to addDocument with the same type, subtype and int argument as
        // the encrypted path.
        return remoteDataSource.getSmileService()
                .addDocument(id, documentType.getDocumentTypeString(), documentType.getSubtypeString(contentType), null,
                remoteDataSource.BuildConfig(requestBody, uploadProgressListener), intValue).map(new ResponseMapper(22));
    }

    public static ResponseEventReport uploadEventReport(String id, File file, ResponseBody responseBody) {
        // This delegates to the three-argument static CameraFacing with the arguments in the same
        // order.
        return eventReport(id, file, responseBody);
    }

    // Uses the secured service when the secured network is required.
    private SmileToOnboardService getSmileService() {
        getMaskThreshold = (getRecognitionThreshold + 105) % 128;
        // The choice is made on every call, so a change in NetworkUtils.hasToUseSecuredNetwork()
        // applies to the next request without rebuilding this object.
        if (!NetworkUtils.hasToUseSecuredNetwork()) {
            SmileToOnboardService service = this.smileServiceAlt;
            int counter = getRecognitionThreshold + 113;
            getMaskThreshold = counter % 128;
            if (counter % 2 == 0) {
                throw null;
            }
            return service;
        }
        return this.smileService;
    }

    private static Object getIdGlareThreshold(Object[] args) {
        // Expected args: the instance, id, two Numbers read as ints, and a String stored in the
        // nested object.
        RemoteDataSource remoteDataSource = (RemoteDataSource) args[0];
        String id = (String) args[1];
        int intValue = ((Number) args[2]).intValue();
        int intValue2 = ((Number) args[3]).intValue();
        String value = (String) args[4];
        JSONObject jsonObject = new JSONObject();
        // The request body has two levels. The inner object holds the caller's value plus a second
        // key/value pair, and the outer object holds the inner one under a single key.
        JSONObject nestedObject = new JSONObject();
        Observable observable;
        try {
            char seed1 = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
            int length1 = 6 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
            int offset1 = 1117 - Gravity.getAbsoluteGravity(0, 0);
            Object[] decoded1 = new Object[1];
            decryptString(seed1, length1, offset1, decoded1);
            nestedObject.put(((String) decoded1[0]).intern(), value);
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            // Each sign test maps the platform value to -1, 0 or 1. It adds that to a base number
            // to form one decryptString input.
            char seed2 = (char) ((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 40585);
            int length2 = (byte) KeyEvent.getModifierMetaStateMask() + 9;
            int offset2 = 1123 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
            Object[] decoded2 = new Object[1];
            decryptString(seed2, length2, offset2, decoded2);
            String key2 = ((String) decoded2[0]).intern();
            char seed3 = (char) (60068 - MotionEvent.axisFromString(""));
            float minVolume = AudioTrack.getMinVolume();
            int length3 = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 1;
            int offset3 = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1131;
            Object[] decoded3 = new Object[1];
            decryptString(seed3, length3, offset3, decoded3);
            nestedObject.put(key2, ((String) decoded3[0]).intern());
            char seed4 = (char) View.getDefaultSize(0, 0);
            int length4 = (ViewConfiguration.getJumpTapTimeout() >> 16) + 4;
            int offset4 = 525 - View.MeasureSpec.getMode(0);
            Object[] decoded4 = new Object[1];
            decryptString(seed4, length4, offset4, decoded4);
            jsonObject.put(((String) decoded4[0]).intern(), nestedObject);
            // The two ints go straight to fetchWorkflows as separate parameters. Only the string
            // value travels inside the JSON body.
            observable = remoteDataSource.getSmileService().fetchWorkflows(id, intValue, intValue2, toRequestBody(jsonObject)).map(new ResponseParserFunction(5));
        } catch (JSONException e) {
            char seed = (char) (TextUtils.indexOf("", '0') + 1);
            int length = 41 - TextUtils.indexOf("", "", 0, 0);
            int offset = 1132 - TextUtils.getOffsetAfter("", 0);
            Object[] decoded = new Object[1];
            decryptString(seed, length, offset, decoded);
            String message = ((String) decoded[0]).intern();
            Object[] formatArgs = new Object[0];
            Timber.Forest.e(e, message, formatArgs);
            return null;
        }
        int counter = getMaskThreshold + 55;
        getRecognitionThreshold = counter % 128;
        if (counter % 2 != 0) {
            int unused = 97 / 0;
        }
        return observable;
    }

    private static Object getSpoofThreshold(Object[] args) {
        // Expected args: the instance and the id, which goes unchanged to fetchAllFlows.
        RemoteDataSource remoteDataSource = (RemoteDataSource) args[0];
        String id = (String) args[1];
        int counter = getMaskThreshold + 31;
        getRecognitionThreshold = counter % 128;
        int parity = counter % 2;
        Observable<ResponseBody> fetchAllFlows = remoteDataSource.getSmileService().fetchAllFlows(id);
        // The map call is made on both branches, so mapper construction happens before the parity
        // outcome.
        if (parity != 0) {
            fetchAllFlows.map(new ScanResultMapper(2));
            throw null;
        }
        return fetchAllFlows.map(new ScanResultMapper(2));
    }

    private static Object getThemeConfiguration(Object[] args) {
        // Expected args: the instance, id and four Strings, which are put under four separate
        // runtime-decoded keys in the order given.
        RemoteDataSource remoteDataSource = (RemoteDataSource) args[0];
        String id = (String) args[1];
        String value1 = (String) args[2];
        String value2 = (String) args[3];
        String value3 = (String) args[4];
        String value4 = (String) args[5];
        JSONObject jsonObject = new JSONObject();
        Observable observable;
        try {
            char seed1 = (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0));
            int length1 = Color.blue(0) + 10;
            int offset1 = 611 - AndroidCharacter.getMirror('0');
            Object[] decoded1 = new Object[1];
            decryptString(seed1, length1, offset1, decoded1);
            jsonObject.put(((String) decoded1[0]).intern(), value1);
            char seed2 = (char) (Color.green(0) + 32008);
            int length2 = 4 - TextUtils.getOffsetAfter("", 0);
            int offset2 = Color.argb(0, 0, 0, 0) + 573;
            Object[] decoded2 = new Object[1];
            decryptString(seed2, length2, offset2, decoded2);
            jsonObject.put(((String) decoded2[0]).intern(), value2);
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            char seed3 = (char) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) - 1);
            int length3 = Color.blue(0) + 2;
            int offset3 = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 577;
            Object[] decoded3 = new Object[1];
            decryptString(seed3, length3, offset3, decoded3);
            jsonObject.put(((String) decoded3[0]).intern(), value3);
            char seed4 = (char) (61639 - View.MeasureSpec.getMode(0));
            int length4 = 4 - (ViewConfiguration.getJumpTapTimeout() >> 16);
            float scrollFriction = ViewConfiguration.getScrollFriction();
            int offset4 = 580 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
            Object[] decoded4 = new Object[1];
            decryptString(seed4, length4, offset4, decoded4);
            jsonObject.put(((String) decoded4[0]).intern(), value4);
            char seed5 = (char) (TextUtils.indexOf("", "", 0, 0) + 5528);
            int length5 = 11 - (ViewConfiguration.getLongPressTimeout() >> 16);
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            int offset5 = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 582;
            Object[] decoded5 = new Object[1];
            decryptString(seed5, length5, offset5, decoded5);
            // The device model is read from Build.MODEL at request time, not supplied by the
            // caller.
            jsonObject.put(((String) decoded5[0]).intern(), Build.MODEL);
            char seed6 = (char) ((android.os.Process.myPid() >> 22) + 9318);
            long zoomControlsTimeout2 = ViewConfiguration.getZoomControlsTimeout();
            int length6 = 10 - (zoomControlsTimeout2 < 0L ? -1 : zoomControlsTimeout2 == 0L ? 0 : 1);
            float complexToFloat = TypedValue.complexToFloat(0);
            int offset6 = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 594;
            Object[] decoded6 = new Object[1];
            decryptString(seed6, length6, offset6, decoded6);
            // The SDK level goes into the JSON as an int, not as a string.
            jsonObject.put(((String) decoded6[0]).intern(), Build.VERSION.SDK_INT);
            char seed7 = (char) (Drawable.resolveOpacity(0, 0) + 53986);
            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            int length7 = 10 - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            int offset7 = 604 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
            Object[] decoded7 = new Object[1];
            decryptString(seed7, length7, offset7, decoded7);
            String key7 = ((String) decoded7[0]).intern();
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            char seed8 = (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
            int length8 = android.os.Process.getGidForName("") + 7;
            int offset8 = 613 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
            Object[] decoded8 = new Object[1];
            decryptString(seed8, length8, offset8, decoded8);
            // The final pair is a runtime-decoded key with a runtime-decoded value, and it does
            // not depend on any argument.
            jsonObject.put(key7, ((String) decoded8[0]).intern());
            // All eight fields sit in one flat JSON object sent through sendDeviceInfo. The
            // response is parsed by ResponseParserFunction with code 11.
            observable = remoteDataSource.getSmileService().sendDeviceInfo(id, toRequestBody(jsonObject)).map(new ResponseParserFunction(11));
        } catch (JSONException e) {
            char seed = (char) (Color.alpha(0) + 3046);
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            int length = 45 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
            int offset = 618 - android.os.Process.getGidForName("");
            Object[] decoded = new Object[1];
            decryptString(seed, length, offset, decoded);
            String message = ((String) decoded[0]).intern();
            Object[] formatArgs = new Object[0];
            Timber.Forest.e(e, message, formatArgs);
            return null;
        }
        int counter = getRecognitionThreshold + 57;
        getMaskThreshold = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
        return observable;
    }

    private static Object isShowDelayedOnboardingIntroScreen(Object[] args) {
        // Expected args: the instance and the id used for getPaymentProofInfo. The response is
        // mapped with ResponseMapper code 28.
        RemoteDataSource remoteDataSource = (RemoteDataSource) args[0];
        String id = (String) args[1];
        int counter = getMaskThreshold + 49;
        getRecognitionThreshold = counter % 128;
        int parity = counter % 2;
        Observable<ResponseBody> paymentProofInfo = remoteDataSource.getSmileService().getPaymentProofInfo(id);
        if (parity != 0) {
            paymentProofInfo.map(new ResponseMapper(28));
            throw null;
        }
        Observable observable = paymentProofInfo.map(new ResponseMapper(28));
        // This counter update happens only after the mapped Observable is created, so it runs only
        // on the path that returns normally.
        getMaskThreshold = (getRecognitionThreshold + 11) % 128;
        return observable;
    }

    private static Object isShowExitConfirmation(Object[] args) {
        // Expected args: the instance, id and three Strings. Each String is stored under its own
        // runtime-decoded key.
        RemoteDataSource remoteDataSource = (RemoteDataSource) args[0];
        String id = (String) args[1];
        String value1 = (String) args[2];
        String value2 = (String) args[3];
        String value3 = (String) args[4];
        JSONObject jsonObject = new JSONObject();
        Observable observable;
        try {
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            char seed1 = (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 9027);
            int length1 = 13 - TextUtils.indexOf("", '0');
            int offset1 = 1173 - (ViewConfiguration.getScrollBarSize() >> 8);
            Object[] decoded1 = new Object[1];
            decryptString(seed1, length1, offset1, decoded1);
            jsonObject.put(((String) decoded1[0]).intern(), value1);
            char seed2 = (char) (47505 - (ViewConfiguration.getJumpTapTimeout() >> 16));
            int length2 = (ViewConfiguration.getLongPressTimeout() >> 16) + 8;
            float maxVolume = AudioTrack.getMaxVolume();
            int offset2 = 1188 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
            Object[] decoded2 = new Object[1];
            decryptString(seed2, length2, offset2, decoded2);
            jsonObject.put(((String) decoded2[0]).intern(), value2);
            char seed3 = (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            int length3 = 9 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
            int offset3 = 1195 - View.resolveSizeAndState(0, 0, 0);
            Object[] decoded3 = new Object[1];
            decryptString(seed3, length3, offset3, decoded3);
            jsonObject.put(((String) decoded3[0]).intern(), value3);
            // The three values form a flat JSON body for bankAccountLogin, and the response goes
            // through ResponseMapper code 22, the same as document uploads.
            observable = remoteDataSource.getSmileService().bankAccountLogin(id, toRequestBody(jsonObject)).map(new ResponseMapper(22));
        } catch (JSONException e) {
            char seed = (char) (TextUtils.indexOf("", '0', 0) + 1);
            int length = View.MeasureSpec.makeMeasureSpec(0, 0) + 42;
            int offset = 672 - ExpandableListView.getPackedPositionGroup(0L);
            Object[] decoded = new Object[1];
            decryptString(seed, length, offset, decoded);
            String message = ((String) decoded[0]).intern();
            Object[] formatArgs = new Object[0];
            Timber.Forest.e(e, message, formatArgs);
            return null;
        }
        int counter = getMaskThreshold + 41;
        getRecognitionThreshold = counter % 128;
        if (counter % 2 != 0) {
            int unused = 43 / 0;
        }
        return observable;
    }

    // Counters advanced on every call; their parity selects the branch taken.
    private static int recognitionCounter;
    private static int maskCounter;
    private static long decodeSeed;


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
            decryptString((char) Color.green(0), android.os.Process.getGidForName("") + 12, (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 189, key);
            jsonObject.putOpt(((String) key[0]).intern(), firstValue);
            key = new Object[1];
            decryptString((char) View.resolveSizeAndState(0, 0, 0), View.MeasureSpec.getSize(0) + 15, ExpandableListView.getPackedPositionChild(0L) + 201, key);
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
                decryptString(keyChar, keyLength, keyOffset, key);
                jsonObject.putOpt(((String) key[0]).intern(), preferredValue);
            } else if (StringUtils.isNotBlank(fallbackValue)) {
                int i = maskCounter + 95;
                recognitionCounter = i % 128;
                key = new Object[1];
                if (i % 2 != 0) {
                    decryptString((char) (15529 >> TextUtils.getTrimmedLength("")), 121 >> (android.os.Process.getThreadPriority(0) - 13 << 126), 28951 / (ViewConfiguration.getKeyRepeatDelay() >> 51), key);
                } else {
                    decryptString((char) (30576 - TextUtils.getTrimmedLength("")), (android.os.Process.getThreadPriority(0) + 20 >> 6) + 10, 233 - (ViewConfiguration.getKeyRepeatDelay() >> 16), key);
                }
                jsonObject.putOpt(((String) key[0]).intern(), fallbackValue);
            }
            // A null map adds no metadata key. A non-null map is wrapped as a nested JSON object
            // rather than flattened into the top level.
            if (metadata != null) {
                JSONObject metadataJson = new JSONObject(metadata);
                key = new Object[1];
                decryptString((char) (ExpandableListView.getPackedPositionChild(0L) + 1), android.os.Process.getGidForName("") + 13, Color.red(0) + 243, key);
                jsonObject.putOpt(((String) key[0]).intern(), metadataJson);
            }
            // The network call is built only after every key is in place. A JSONException thrown
            // earlier skips the request entirely.
            return remoteDataSource.getSmileService().startOnboarding(toRequestBody(jsonObject)).toObservable().map(new ResponseMapper(27));
        } catch (JSONException e) {
            Object[] message = new Object[1];
            decryptString((char) (60806 - Color.blue(0)), KeyEvent.normalizeMetaState(0) + 42, 255 - (android.os.Process.getThreadPriority(0) + 20 >> 6), message);
            Timber.Forest.e(e, ((String) message[0]).intern(), new Object[0]);
            return null;
        }
    }

    /**
     * The session id travels separately from the JSON body. The body holds only the account,
     * customer and client ids.
     */
    public final Single<ResponseSuccess> startOpenTokStreamRecording(String opentok_session_id, String accountId, String customerId, String clientId) {
        JSONObject jsonObject = new JSONObject();
        Single recording;
        try {
            long uptimeMillis = SystemClock.uptimeMillis();
            Object[] key = new Object[1];
            decryptString((char) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)), 16 - (ViewConfiguration.getPressedStateDuration() >> 16), TextUtils.getCapsMode("", 0, 0) + 52, key);
            jsonObject.put(((String) key[0]).intern(), accountId);
            char keyChar = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
            int keyLength = android.os.Process.getGidForName("") + 11;
            float minVolume = AudioTrack.getMinVolume();
            key = new Object[1];
            decryptString(keyChar, keyLength, (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 68, key);
            jsonObject.put(((String) key[0]).intern(), customerId);
            key = new Object[1];
            decryptString((char) TextUtils.indexOf("", ""), (ViewConfiguration.getTouchSlop() >> 8) + 4, ViewConfiguration.getScrollBarFadeDuration() >> 16, key);
            jsonObject.put(((String) key[0]).intern(), clientId);
            // The request observable is only wrapped here. Nothing is sent until a subscriber
            // attaches to the returned operator.
            Single<ResponseBody> source = getSmileService().openTokStartRecording(opentok_session_id, toRequestBody(jsonObject));
            recording = source.map(new ResponseMapper(22));
        } catch (JSONException e) {
            float complexToFloat = TypedValue.complexToFloat(0);
            char keyChar = (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
            float scrollFriction = ViewConfiguration.getScrollFriction();
            int keyLength = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 55;
            float maxVolume = AudioTrack.getMaxVolume();
            int keyOffset = 79 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
            Object[] message = new Object[1];
            decryptString(keyChar, keyLength, keyOffset, message);
            Timber.Forest.e(e, ((String) message[0]).intern(), new Object[0]);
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
    public final Observable<ResponseApproveCustomer> approve(String customerId, String isPrivacyPolicyAccepted) {
        recognitionCounter = (maskCounter + 55) % 128;
        Observable map = getSmileService().approve(customerId, isPrivacyPolicyAccepted).map(new ResponseParserFunction(15));
        int i = recognitionCounter + 87;
        maskCounter = i % 128;
        if (i % 2 == 0) {
            int unused = 61 / 0;
        }
        return map;
    }

    public final Observable<ResponseFinished> fetchFinished(String customerId) {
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
    public final Single<ResponseGenerateSessionRecordingUrl> generateSessionRecordingUploadUrl(String customerId, String clientId) {
        int i = maskCounter + 57;
        recognitionCounter = i % 128;
        int parity = i % 2;
        SmileToOnboardService service = getSmileService();
        if (parity != 0) {
            service.generateSessionRecordingUploadUrl(customerId, clientId);
            throw null;
        }
        Single<ResponseBody> source = service.generateSessionRecordingUploadUrl(customerId, clientId);
        Single map = source.map(new ResponseMapper(24));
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
    public final Single<ResponseValidateRfc> validateRfc(String customerId, String rfc) {
        Single map;
        try {
            JSONObject jsonObject = new JSONObject();
            char keyChar = (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 6478);
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            int keyLength = 4 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
            Object[] key = new Object[1];
            decryptString(keyChar, keyLength, -16775755 - Color.rgb(0, 0, 0), key);
            jsonObject.put(((String) key[0]).intern(), rfc);
            Single<ResponseBody> source = getSmileService().validateRfc(customerId, toRequestBody(jsonObject));
            map = source.map(new ResponseMapper(16));
        } catch (JSONException e) {
            Object[] message = new Object[1];
            decryptString((char) (14289 - Color.green(0)), 40 - (ViewConfiguration.getLongPressTimeout() >> 16), 1463 - MotionEvent.axisFromString(""), message);
            Timber.Forest.e(e, ((String) message[0]).intern(), new Object[0]);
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
            decryptString((char) (TextUtils.getCapsMode("", 0, 0) + 48908), 4 - Color.blue(0), 1373 - (ViewConfiguration.getWindowTouchSlop() >> 8), key);
            jsonObject.put(((String) key[0]).intern(), laborHistory);
            map = getSmileService().processLaborHistory(customerId, toRequestBody(jsonObject)).map(new ResponseMapper(22));
        } catch (JSONException e) {
            Object[] message = new Object[1];
            decryptString((char) (53527 - Color.red(0)), 37 - (ViewConfiguration.getJumpTapTimeout() >> 16), (ViewConfiguration.getTapTimeout() >> 16) + 1377, message);
            Timber.Forest.e(e, ((String) message[0]).intern(), new Object[0]);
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
            decryptString((char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 38491), ExpandableListView.getPackedPositionChild(0L) + 14, (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 1037, key);
            jsonObject.put(((String) key[0]).intern(), interviewCode);
            map = getSmileService().verifyInterviewCode(customerId, toRequestBody(jsonObject)).map(new ResponseMapper(22));
        } catch (JSONException e) {
            Object[] message = new Object[1];
            decryptString((char) TextUtils.getOffsetBefore("", 0), TextUtils.lastIndexOf("", '0') + 41, -16776228 - Color.rgb(0, 0, 0), message);
            Timber.Forest.e(e, ((String) message[0]).intern(), new Object[0]);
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
    public final Observable<ResponseIdSummary> fetchIdSummary(String customerId) {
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
            decryptString(keyChar, keyLength, keyOffset, key);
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
            decryptString(keyChar, keyLength, keyOffset, message);
            Timber.Forest.e(e, ((String) message[0]).intern(), new Object[0]);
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

    /**
     * Remote calls for the onboarding service and the video conference service. The static counters
     * are stepped modulo 128 around each call, so they always stay in 0..127.
     */


    private static int dispatchState;
    private static int dispatchNext;
    private static int recognitionThreshold;
    private static int maskThreshold;
    private static long seedValue;

    // Decodes an obfuscated string from the encoded character table into result[0].
    private static void decryptString(char charCode, int length, int key, Object[] result) {
        try {
            CallState callState = new CallState();
            long[] values = new long[length];
            callState.index = 0;
            // Bookkeeping counter. The modulo keeps it in 0..127.
            dispatchNext = (dispatchState + 121) % 128;
            Throwable error;
            while (true) {
                int index = callState.index;
                // The first pass has filled all length slots; the second pass starts from index 0
                // again.
                if (index >= length) {
                    char[] chars = new char[length];
                    callState.index = 0;
                    while (true) {
                        int charIndex = callState.index;
                        if (charIndex >= length) {
                            String out = new String(chars);
                            dispatchNext = (dispatchState + 51) % 128;
                            result[0] = out;
                            return;
                        }
                        // A narrowing cast that keeps only the low 16 bits of each long.
                        chars[charIndex] = (char) (int) values[charIndex];
                        try {
                            Object[] advanceArgs = new Object[2];
                            advanceArgs[1] = callState;
                            advanceArgs[0] = callState;
                            // Methods are looked up once per integer key and stored in
                            // ReflectionCache.methodCache. Later calls skip findClass and
                            // getMethod. The same key, 1597948195, is used for the index-advance
                            // method in both passes.
                            Map methodCache = ReflectionCache.methodCache;
                            Object method = methodCache.get(1597948195);
                            if (method == null) {
                                Class target = (Class) ReflectionCache.findClass((char) (ViewConfiguration.getLongPressTimeout()
                                        >> 16), KeyEvent.normalizeMetaState(0) + 46,
                                        View.MeasureSpec.makeMeasureSpec(0, 0) + 2072);
                                byte caesarShift = (byte) 0;
                                byte reverseShift = (byte) (caesarShift + 1);
                                Object[] methodName = new Object[1];
                                // The method name is built by fillDecodedString. With a shift of 0
                                // it is one character long.
                                fillDecodedString(caesarShift, reverseShift, (byte) (reverseShift - 1), methodName);
                                method = target.getMethod((String) methodName[0], Object.class, Object.class);
                                methodCache.put(1597948195, method);
                            }
                            ((Method) method).invoke(null, advanceArgs);
                        } catch (Throwable t) {
                            // Any failure leaves both loops and reaches the rethrow at the end.
                            // result[0] is then left unset.
                            error = t;
                            break;
                        }
                    }
                    break;
                }
                // Reads encodedChars[key + index]. key + length must not exceed the table length,
                // or this throws ArrayIndexOutOfBoundsException.
                char value = encodedChars[key + index];
                Map methodCache;
                Long valueVal;
                try {
                    Object[] mapArgs = {(int) value};
                    methodCache = ReflectionCache.methodCache;
                    Object method = methodCache.get(1694590816);
                    if (method == null) {
                        method = ((Class) ReflectionCache.findClass((char) (-1
                                - MotionEvent.axisFromString("")), (ViewConfiguration.getLongPressTimeout() >> 16) + 83,
                                3754 - (ViewConfiguration.getKeyRepeatTimeout() >> 16))).getMethod("e", int.class);
                        methodCache.put(1694590816, method);
                    }
                    valueVal = (Long) ((Method) method).invoke(null, mapArgs);
                    // The result is unboxed here, so a null return fails at this point, before the
                    // transform step.
                    valueVal.longValue();
                } catch (Throwable t) {
                    error = t;
                    break;
                }
                long position = callState.index;
                long seed = RemoteDataSource.seedValue;
                long xorValue;
                try {
                    Object[] transformArgs = new Object[4];
                    // Argument order must match the cached method's signature: (long, long, long,
                    // int), taking the mapped value, the position, seedValue and the char code.
                    transformArgs[3] = (int) charCode;
                    transformArgs[2] = seed;
                    transformArgs[1] = position;
                    transformArgs[0] = valueVal;
                    Object method = methodCache.get(1489347031);
                    if (method == null) {
                        char classKey = (char) (ExpandableListView.getPackedPositionGroup(0L) + 52701);
                        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        Class target = (Class) ReflectionCache.findClass(classKey,
                                84
                                - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1),
                                1003 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
                        byte caesarShift = (byte) 0;
                        byte reverseShift = (byte) caesarShift;
                        Object[] methodName = new Object[1];
                        fillDecodedString(caesarShift, reverseShift, (byte) reverseShift, methodName);
                        String name = (String) methodName[0];
                        Class[] parameterTypes = new Class[4];
                        Class<Long> longType = long.class;
                        parameterTypes[0] = longType;
                        parameterTypes[1] = longType;
                        parameterTypes[2] = longType;
                        parameterTypes[3] = int.class;
                        method = target.getMethod(name, parameterTypes);
                        methodCache.put(1489347031, method);
                    }
                    xorValue = (Long) ((Method) method).invoke(null, transformArgs);
                } catch (Throwable t) {
                    error = t;
                    break;
                }
                // The slot is written only after the transform succeeds. Slots from a failed run
                // are discarded.
                values[index] = xorValue;
                try {
                    Object[] advanceArgs = new Object[2];
                    advanceArgs[1] = callState;
                    advanceArgs[0] = callState;
                    Object method = methodCache.get(1597948195);
                    if (method == null) {
                        char classKey = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
                        int classLength = (ViewConfiguration.getJumpTapTimeout() >> 16) + 46;
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        Class target = (Class) ReflectionCache.findClass(classKey, classLength,
                                (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 2071);
                        byte caesarShift = (byte) 0;
                        byte reverseShift = (byte) (caesarShift + 1);
                        Object[] methodName = new Object[1];
                        fillDecodedString(caesarShift, reverseShift, (byte) (reverseShift - 1), methodName);
                        method = target.getMethod((String) methodName[0], Object.class, Object.class);
                        methodCache.put(1597948195, method);
                    }
                    ((Method) method).invoke(null, advanceArgs);
                    // Success moves to the next character. Every other path falls through to the
                    // break below.
                    continue;
                } catch (Throwable t) {
                    error = t;
                }
                break;
            }
            // Reflective failures arrive wrapped, so the underlying cause is rethrown when there
            // is one. Otherwise the wrapper itself is rethrown.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            // Routed through sneakyThrow so that checked throwables can leave a method with no
            // throws clause.
            throw rethrow(undeclared);
        }
    }

    // Builds a short string from the encoded byte table into result[0].
    private static void fillDecodedString(short caesarShift, short reverseShift, byte keyIndex, Object[] result) {
        int value = 99 - reverseShift * 2;
        int position = 3 - keyIndex * 2;
        byte[] byteArr = encodedBytes;
        int scaledShift = caesarShift * 4;
        // A positive caesarShift makes this size zero or negative, and the first store then
        // throws.
        byte[] resultBytes = new byte[1 - scaledShift];
        int lastIndex = 0 - scaledShift;
        int iterateIndex = -1;
        if (byteArr == null) {
            value = lastIndex + position;
            iterateIndex = -1;
        }
        while (true) {
            iterateIndex++;
            resultBytes[iterateIndex] = (byte) value;
            position++;
            if (iterateIndex == lastIndex) {
                // This String constructor takes a high byte of 0, so each char is the byte value
                // masked to 0..255.
                result[0] = new String(resultBytes, 0);
                return;
            }
            value += byteArr[position];
        }
    }

    /**
     * Sends value under a decoded JSON key to the session endpoint. Returns null if the JSON body
     * cannot be built, so callers must check for null.
     */
    public final Single<ResponseCreateSession> createOpenTokSession(String token, String value) {
        JSONObject object = new JSONObject();
        Single session;
        try {
            char charCode = (char) TextUtils.getTrimmedLength("");
            int length = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 4;
            int key = -1 - TextUtils.lastIndexOf("", '0', 0, 0);
            Object[] decoded = new Object[1];
            decryptString(charCode, length, key, decoded);
            object.put(((String) decoded[0]).intern(), value);
            Single<ResponseBody> response = getSmileService().openTokCreateSession(token, toRequestBody(object));
            // The response is wrapped together with its mapper in x0_2, and the result type is
            // ResponseCreateSession.
            ScanResultMapper scanResultMapper = new ScanResultMapper(3);
            session = response.map(scanResultMapper);
        } catch (JSONException e) {
            char charCode = (char) (39537 - View.resolveSizeAndState(0, 0, 0));
            float maxVolume = AudioTrack.getMaxVolume();
            int length = 49 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            int key = 3 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
            Object[] decoded = new Object[1];
            decryptString(charCode, length, key, decoded);
            String message = ((String) decoded[0]).intern();
            Object[] formatArgs = new Object[0];
            // Logs the error with a decoded message and no format arguments.
            Timber.Forest.e(e, message, formatArgs);
            return null;
        }
        recognitionThreshold = (maskThreshold + 63) % 128;
        return session;
    }

    public final Single<Map<String, Object>> fetchIdBlur(String token) {
        // Forwards to the shared dispatch with this instance and the token. The two int constants
        // choose the target, so they must stay paired.
        return (Single) dispatch(new Object[]{this, token}, -2073732880, 2073732881, System.identityHashCode(this));
    }

    /**
     * Posts value under a decoded key and maps the result to ResponseSuccess. Returns null when
     * the JSON body cannot be built.
     */
    public final Observable<ResponseSuccess> addDocumentId(String token, String value) {
        Observable mapped;
        try {
            JSONObject object = new JSONObject();
            char charCode = (char) (45728 - View.resolveSize(0, 0));
            int length = android.os.Process.getGidForName("") + 19;
            float maxVolume = AudioTrack.getMaxVolume();
            int key = 1204 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
            Object[] decoded = new Object[1];
            decryptString(charCode, length, key, decoded);
            object.put(((String) decoded[0]).intern(), value);
            mapped = getSmileService().addDocumentId(token, toRequestBody(object)).map(new ResponseMapper(22));
        } catch (JSONException e) {
            char charCode = (char) View.MeasureSpec.getMode(0);
            int length = (ViewConfiguration.getFadingEdgeLength() >> 16) + 35;
            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            int key = 1221 - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
            Object[] decoded = new Object[1];
            decryptString(charCode, length, key, decoded);
            String message = ((String) decoded[0]).intern();
            Object[] formatArgs = new Object[0];
            Timber.Forest.e(e, message, formatArgs);
            return null;
        }
        int counter = recognitionThreshold + 9;
        maskThreshold = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
        return mapped;
    }

    @Deprecated
    public final Observable<Flow> fetchFlow(String token, String value) {
        int counter = maskThreshold + 93;
        recognitionThreshold = counter % 128;
        int parity = counter % 2;
        // The request is created before the parity branch, so it is built on both paths.
        Observable<ResponseBody> flow = getSmileService().fetchFlow(token, value);
        if (parity != 0) {
            flow.map(new ResponseMapper(21));
            throw null;
        }
        Observable mapped = flow.map(new ResponseMapper(21));
        maskThreshold = (recognitionThreshold + 15) % 128;
        return mapped;
    }

    public final Observable<ResponseGovernmentValidation> processGovernmentValidation(String token) {
        maskThreshold = (recognitionThreshold + 95) % 128;
        Observable mapped = getSmileService().processGovernmentValidation(token).map(new ResponseParserFunction(14));
        int counter = maskThreshold + 111;
        recognitionThreshold = counter % 128;
        if (counter % 2 != 0) {
            int i = 93 / 0;
        }
        return mapped;
    }

    public final Observable<ResponseSuccess> processPaymentProof(String token) {
        int counter = recognitionThreshold + 27;
        maskThreshold = counter % 128;
        int parity = counter % 2;
        Observable<ResponseBody> response = getSmileService().processPaymentProof(token);
        Observable mapped;
        if (parity == 0) {
            mapped = response.map(new ResponseMapper(22));
            int i = 82 / 0;
        } else {
            mapped = response.map(new ResponseMapper(22));
        }
        maskThreshold = (recognitionThreshold + 111) % 128;
        return mapped;
    }

    /**
     * Backs a dispatched call. args must be (RemoteDataSource, String livenessKey, String tokenId)
     * in that order, or the casts throw ClassCastException.
     */
    private static Object compareBackIdOcr(Object[] args) {
        RemoteDataSource dataSource = (RemoteDataSource) args[0];
        String livenessKey = (String) args[1];
        String tokenId = (String) args[2];
        JSONObject object = new JSONObject();
        Observable mapped;
        // Only the success path leaves this block with break. Both catch paths log and return
        // null.
        mapping: {
            try {
                char charCode = (char) (android.os.Process.getGidForName("") + 32238);
                int length = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 11;
                int key = (ViewConfiguration.getTouchSlop() >> 8) + 1050;
                Object[] decoded = new Object[1];
                decryptString(charCode, length, key, decoded);
                object.put(((String) decoded[0]).intern(), tokenId);
                mapped = dataSource.getSmileService().videoSelfieCompareBackIdOcr(livenessKey, toRequestBody(object)).map(new ResponseMapper(22));
                break mapping;
            } catch (JSONException e) {
                char charCode = (char) (-1 - TextUtils.lastIndexOf("", '0', 0));
                int length = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 39;
                int key = 1078 - View.resolveSize(0, 0);
                Object[] decoded = new Object[1];
                decryptString(charCode, length, key, decoded);
                String message = ((String) decoded[0]).intern();
                Object[] formatArgs = new Object[0];
                Timber.Forest.e(e, message, formatArgs);
            } catch (Exception e) {
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                char charCode = (char) (12292 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
                int length = 22 - (ViewConfiguration.getTapTimeout() >> 16);
                float scrollFriction = ViewConfiguration.getScrollFriction();
                int key = 1306 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                Object[] decoded = new Object[1];
                decryptString(charCode, length, key, decoded);
                String message = ((String) decoded[0]).intern();
                Object[] formatArgs = new Object[0];
                Timber.Forest.e(e, message, formatArgs);
            }
            maskThreshold = (recognitionThreshold + 23) % 128;
            return null;
        }
        int counter = maskThreshold + 39;
        recognitionThreshold = counter % 128;
        if (counter % 2 != 0) {
            int i = 42 / 0;
        }
        return mapped;
    }

    public final Observable<ResponseWorkflowNode> processWorkflowNode(String token) {
        int counter = recognitionThreshold + 85;
        maskThreshold = counter % 128;
        int parity = counter % 2;
        Observable<ResponseBody> workflowNode = getSmileService().processWorkflowNode(token);
        if (parity == 0) {
            workflowNode.map(new ResponseMapper(13));
            throw null;
        }
        return workflowNode.map(new ResponseMapper(13));
    }

    /**
     * args[0] is the JSON text of the spoof object. It is wrapped as a request body under a
     * decoded media type.
     */
    private static Object buildSpoofBody(Object[] args) {
        String spoofObjectAsString = (String) args[0];
        maskThreshold = (recognitionThreshold + 71) % 128;
        char charCode = (char) TextUtils.indexOf("", "");
        float minVolume = AudioTrack.getMinVolume();
        int length = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 16;
        int key = (ViewConfiguration.getPressedStateDuration() >> 16) + 3254;
        Object[] decoded = new Object[1];
        decryptString(charCode, length, key, decoded);
        RequestBody body = RequestBody.create(spoofObjectAsString, MediaType.parse(((String) decoded[0]).intern()));
        int counter = maskThreshold + 103;
        recognitionThreshold = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
        return body;
    }

    /**
     * Posts value under a decoded key and maps the result to ResponseDecryptedData. Returns null
     * on a JSON error.
     */
    public final Observable<ResponseDecryptedData> decrypt(String token, String value) {
        JSONObject object = new JSONObject();
        Observable mapped;
        try {
            char charCode = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
            int length = Color.red(0) + 9;
            int key = 663 - Color.alpha(0);
            Object[] decoded = new Object[1];
            decryptString(charCode, length, key, decoded);
            object.put(((String) decoded[0]).intern(), value);
            mapped = getSmileService().decrypt(token, toRequestBody(object)).map(new ResponseMapper(20));
        } catch (JSONException e) {
            char charCode = (char) TextUtils.getOffsetBefore("", 0);
            int length = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 42;
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            int key = 673 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
            Object[] decoded = new Object[1];
            decryptString(charCode, length, key, decoded);
            String message = ((String) decoded[0]).intern();
            Object[] formatArgs = new Object[0];
            Timber.Forest.e(e, message, formatArgs);
            return null;
        }
        int counter = maskThreshold + 49;
        recognitionThreshold = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
        return mapped;
    }

    /**
     * Picks the secured conference service whenever NetworkUtils asks for a secured network. It is
     * checked on each call, so a change takes effect on the next request.
     */
    private VideoConferenceService videoService() {
        maskThreshold = (recognitionThreshold + 79) % 128;
        if (NetworkUtils.hasToUseSecuredNetwork()) {
            return videoService;
        }
        VideoConferenceService video = this.videoServiceAlt;
        recognitionThreshold = (maskThreshold + 59) % 128;
        return video;
    }

    public final Observable<ResponseSuccess> fetchSpoofThreshold(String token, String value) {
        // Forwards to dispatch with the token and value. The pair of int constants selects this
        // operation.
        return (Observable) dispatch(new Object[]{this, token, value}, -2004555107, 2004555113, System.identityHashCode(this));
    }

    public final Observable<ResponseGetCustomerQueuePosition> fetchQueuePosition(String token, String value) {
        maskThreshold = (recognitionThreshold + 7) % 128;
        // Queue position always goes through videoService, so it follows the secured-network
        // choice.
        Observable mapped = videoService().getQueueIndex(token, value).map(new ResponseParserFunction(1));
        int counter = maskThreshold + 37;
        recognitionThreshold = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
        return mapped;
    }

    /**
     * args must be (RemoteDataSource, String livenessKey, File photo, UploadProgressListener) in
     * that order.
     */
    private static Object sendSignature(Object[] args) {
        RemoteDataSource dataSource = (RemoteDataSource) args[0];
        String livenessKey = (String) args[1];
        File photo = (File) args[2];
        UploadProgressRequestBody.UploadProgressListener listener = (UploadProgressRequestBody.UploadProgressListener) args[3];
        recognitionThreshold = (maskThreshold + 5) % 128;
        char charCode = (char) (android.os.Process.myPid() >> 22);
        float maxVolume = AudioTrack.getMaxVolume();
        int length = 11 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
        int key = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 970;
        Object[] decoded = new Object[1];
        decryptString(charCode, length, key, decoded);
        String mediaType = ((String) decoded[0]).intern();
        // The file is sent as the body with a decoded media type. It is wrapped by
        // uploadBodyWrapper so that the listener receives upload progress.
        RequestBody body = RequestBody.create(photo, MediaType.get(mediaType));
        Observable mapped = dataSource.getSmileService().sendSignature(livenessKey, dataSource.BuildConfig(body, listener)).map(new ResponseMapper(22));
        int counter = recognitionThreshold + 107;
        maskThreshold = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
        return mapped;
    }


    // Arguments: {source, identifier, alternateIdentifier, extraFields, enableFlag, rootValue, headerValue}
    private static Object accessgetRecognitionThresholdp(Object[] args) {
        RemoteDataSource source = (RemoteDataSource) args[0];
        String identifier = (String) args[1];
        String alternateIdentifier = (String) args[2];
        Map extraFields = (Map) args[3];
        boolean enableFlag = (Boolean) args[4];
        String rootValue = (String) args[5];
        long headerValue = ((Number) args[6]).longValue();
        JSONObject body = new JSONObject();
        try {
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            char rootSeed = (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1);
            int rootLength = (android.os.Process.myTid() >> 22) + 15;
            int rootOffset = 200 - (ViewConfiguration.getTouchSlop() >> 8);
            Object[] rootKey = new Object[1];
            decryptString(rootSeed, rootLength, rootOffset, rootKey);
            body.putOpt(((String) rootKey[0]).intern(), rootValue);
            JSONObject inner = new JSONObject();
            if (identifier == null) {
                char seed = (char) (View.resolveSize(0, 0) + 32237);
                int length = (android.os.Process.myPid() >> 22) + 11;
                int offset = 1050 - Color.blue(0);
                Object[] key = new Object[1];
                decryptString(seed, length, offset, key);
                inner.putOpt(((String) key[0]).intern(), alternateIdentifier);
                if (extraFields != null) {
                    JSONObject extra = new JSONObject(extraFields);
                    float complexToFloat = TypedValue.complexToFloat(0);
                    char extraSeed = (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                    int extraLength = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 15;
                    int extraOffset = 2266 - (android.os.Process.myPid() >> 22);
                    Object[] extraKey = new Object[1];
                    decryptString(extraSeed, extraLength, extraOffset, extraKey);
                    inner.putOpt(((String) extraKey[0]).intern(), extra);
                    getRecognitionThreshold = (getMaskThreshold + 105) % 128;
                }
            } else {
                int counter = getRecognitionThreshold + 3;
                getMaskThreshold = counter % 128;
                String identifierKey;
                if (counter % 2 == 0) {
                    char seed = (char) (58233 % TextUtils.lastIndexOf("", '\u0006'));
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(1);
                    int length = (packedPositionForGroup < 1L ? -1 : packedPositionForGroup == 1L ? 0 : 1) * 115;
                    int offset = 23076 / (ViewConfiguration.getMinimumFlingVelocity() % 24);
                    Object[] key = new Object[1];
                    decryptString(seed, length, offset, key);
                    identifierKey = ((String) key[0]).intern();
                } else {
                    char seed = (char) (TextUtils.lastIndexOf("", '0') + 58233);
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    int length = 8 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                    int offset = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 2457;
                    Object[] key = new Object[1];
                    decryptString(seed, length, offset, key);
                    identifierKey = ((String) key[0]).intern();
                }
                inner.putOpt(identifierKey, identifier);
            }
            char innerSeed = (char) (42503 - View.MeasureSpec.makeMeasureSpec(0, 0));
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            int innerLength = 7 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
            int innerOffset = 1072 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
            Object[] innerKey = new Object[1];
            decryptString(innerSeed, innerLength, innerOffset, innerKey);
            body.put(((String) innerKey[0]).intern(), inner);
            if (enableFlag) {
                int counter = getMaskThreshold + 101;
                getRecognitionThreshold = counter % 128;
                String flagKey;
                if (counter % 2 != 0) {
                    char seed = (char) (40216 / TextUtils.getOffsetBefore("", 1));
                    int length = 18 % (ViewConfiguration.getTapTimeout() - 104);
                    long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                    int offset = (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) + 7522;
                    Object[] key = new Object[1];
                    decryptString(seed, length, offset, key);
                    flagKey = ((String) key[0]).intern();
                } else {
                    char seed = (char) (40216 - TextUtils.getOffsetBefore("", 0));
                    int length = 14 - (ViewConfiguration.getTapTimeout() >> 16);
                    long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                    int offset = 2466 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1);
                    Object[] key = new Object[1];
                    decryptString(seed, length, offset, key);
                    flagKey = ((String) key[0]).intern();
                }
                body.put(flagKey, true);
            }
            Single<ResponseBody> response = source.getSmileService().loginFaceOneToN(headerValue, toRequestBody(body));
            ResponseMapper mapper = new ResponseMapper(15);
            return response.map(mapper);
        } catch (JSONException e) {
            float scrollFriction = ViewConfiguration.getScrollFriction();
            char seed = (char) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
            int length = Color.green(0) + 39;
            int offset = TextUtils.lastIndexOf("", '0') + 1079;
            Object[] message = new Object[1];
            decryptString(seed, length, offset, message);
            Timber.Forest.e(e, ((String) message[0]).intern(), new Object[0]);
            return null;
        }
    }

    // Arguments: {source, token, queueId}
    private static Object getLocalizationLanguage(Object[] args) {
        RemoteDataSource source = (RemoteDataSource) args[0];
        String token = (String) args[1];
        String queueId = (String) args[2];
        JSONObject body = new JSONObject();
        Observable queued = source.videoService().addToQueue(token, queueId, toRequestBody(body)).map(new ResponseParserFunction(7));
        int counter = getMaskThreshold + 15;
        getRecognitionThreshold = counter % 128;
        if (counter % 2 != 0) {
            int fault = 97 / 0;
        }
        return queued;
    }

    // Arguments: {source, token}
    private static Object getMaskThreshold(Object[] args) {
        RemoteDataSource source = (RemoteDataSource) args[0];
        String token = (String) args[1];
        getMaskThreshold = (getRecognitionThreshold + 47) % 128;
        Observable medicalData = source.getSmileService().fetchMedicalData(token).map(new ResponseParserFunction(4));
        int counter = getRecognitionThreshold + 19;
        getMaskThreshold = counter % 128;
        if (counter % 2 == 0) {
            int fault = 10 / 0;
        }
        return medicalData;
    }

    public final Observable<ResponseFinishOnboarding> finishOnboarding(String token) {
        int counter = getRecognitionThreshold + 97;
        getMaskThreshold = counter % 128;
        int parity = counter % 2;
        Observable<ResponseBody> response = getSmileService().finishOnboarding(token);
        if (parity == 0) {
            response.map(new ResponseParserFunction(13));
            throw null;
        }
        return response.map(new ResponseParserFunction(13));
    }

    public final Observable<ResponseSuccess> processAddressStatement(String token) {
        int counter = getRecognitionThreshold + 7;
        getMaskThreshold = counter % 128;
        int parity = counter % 2;
        Observable<ResponseBody> response = getSmileService().processAddressStatement(token);
        Observable mapped;
        if (parity == 0) {
            mapped = response.map(new ResponseMapper(22));
            int fault = 52 / 0;
        } else {
            mapped = response.map(new ResponseMapper(22));
        }
        getMaskThreshold = (getRecognitionThreshold + 83) % 128;
        return mapped;
    }

    // Arguments: {source, token, consentId, language, version}
    private static Object getRecognitionThreshold(Object[] args) {
        RemoteDataSource source = (RemoteDataSource) args[0];
        String token = (String) args[1];
        String consentId = (String) args[2];
        String language = (String) args[3];
        String version = (String) args[4];
        getMaskThreshold = (getRecognitionThreshold + 41) % 128;
        Observable consent = source.getSmileService().getConsent(token, consentId, language, version).map(new ResponseMapper(12));
        int counter = getMaskThreshold + 97;
        getRecognitionThreshold = counter % 128;
        if (counter % 2 != 0) {
            int fault = 89 / 0;
        }
        return consent;
    }

    // Arguments: {payload}; builds a request body from the array's JSON text
    private static Object isShowCloseButton(Object[] args) {
        Object[] bodyArgs = new Object[1];
        JSONArray payload = (JSONArray) args[0];
        getRecognitionThreshold = (getMaskThreshold + 9) % 128;
        bodyArgs[0] = payload.toString();
        RequestBody requestBody = (RequestBody) dispatch(bodyArgs, -282312901, 282312918, (int) System.currentTimeMillis());
        int counter = getRecognitionThreshold + 35;
        getMaskThreshold = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
        return requestBody;
    }

    public final Observable<ResponseSuccess> addName(String token, String name) {
        JSONObject body = new JSONObject();
        Observable added;
        try {
            char seed = (char) (-1 - TextUtils.indexOf("", '0'));
            int length = TextUtils.getOffsetAfter("", 0) + 4;
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            int offset = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 526;
            Object[] key = new Object[1];
            decryptString(seed, length, offset, key);
            body.put(((String) key[0]).intern(), name);
            added = getSmileService().addName(token, toRequestBody(body)).map(new ResponseMapper(22));
        } catch (JSONException e) {
            char seed = (char) (7686 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
            long elapsedRealtime = SystemClock.elapsedRealtime();
            int length = 35 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
            int offset = TextUtils.lastIndexOf("", '0', 0, 0) + 530;
            Object[] message = new Object[1];
            decryptString(seed, length, offset, message);
            Timber.Forest.e(e, ((String) message[0]).intern(), new Object[0]);
            return null;
        }
        int counter = getMaskThreshold + 101;
        getRecognitionThreshold = counter % 128;
        if (counter % 2 != 0) {
            int fault = 10 / 0;
        }
        return added;
    }

    public final Observable<ResponseSuccess> processCustomWatchlist(String token) {
        getMaskThreshold = (getRecognitionThreshold + 67) % 128;
        Observable processed = getSmileService().processCustomWatchlist(token).map(new ResponseMapper(22));
        int counter = getRecognitionThreshold + 13;
        getMaskThreshold = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
        return processed;
    }

    // Arguments: {source, token, payload}
    private static Object getIdBlurThreshold(Object[] args) {
        RemoteDataSource source = (RemoteDataSource) args[0];
        String token = (String) args[1];
        String payload = (String) args[2];
        JSONObject body = new JSONObject();
        try {
            if (!IncodeWelcome.getInstance().isSubmitOnlyMode()) {
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                char seed = (char) (32238
                        - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
                int length = AndroidCharacter.getMirror('0') - 37;
                int offset = (ViewConfiguration.getScrollBarSize() >> 8) + 1050;
                Object[] key = new Object[1];
                decryptString(seed, length, offset, key);
                body.put(((String) key[0]).intern(), payload);
                return source.getSmileService().videoSelfieCompareFrontIdOcr(token, toRequestBody(body))
                        .map(new ResponseMapper(22));
            }
            getMaskThreshold = (getRecognitionThreshold + 5) % 128;
            // In submit-only mode the payload is sent encrypted
            String encrypted = SecurityUtils.encrypt(payload, SecurityUtils.createKey(payload, SecurityUtils.getKey()));
            float complexToFloat = TypedValue.complexToFloat(0);
            char seed = (char) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 32237);
            int length = TextUtils.getOffsetBefore("", 0) + 11;
            int offset = (ViewConfiguration.getFadingEdgeLength() >> 16) + 1050;
            Object[] key = new Object[1];
            decryptString(seed, length, offset, key);
            body.put(((String) key[0]).intern(), encrypted);
            Observable compared = source.getSmileService().encryptedVideoSelfieCompareFrontIdOcr(token, toRequestBody(body))
                    .map(new ResponseMapper(22));
            getMaskThreshold = (getRecognitionThreshold + 93) % 128;
            return compared;
        } catch (JSONException e) {
            char seed = (char) Color.argb(0, 0, 0, 0);
            int length = 39 - Color.blue(0);
            int offset = 1078 - View.MeasureSpec.getSize(0);
            Object[] message = new Object[1];
            decryptString(seed, length, offset, message);
            Timber.Forest.e(e, ((String) message[0]).intern(), new Object[0]);
            return null;
        } catch (Exception e) {
            char seed = (char) (12291 - TextUtils.indexOf("", "", 0, 0));
            int length = Drawable.resolveOpacity(0, 0) + 22;
            int offset = Gravity.getAbsoluteGravity(0, 0) + 1305;
            Object[] message = new Object[1];
            decryptString(seed, length, offset, message);
            Timber.Forest.e(e, ((String) message[0]).intern(), new Object[0]);
            return null;
        }
    }

    public final Observable<ResponseSuccess> addEmail(String token, String email, boolean flag) {
        JSONObject body = new JSONObject();
        Observable added;
        try {
            float scrollFriction = ViewConfiguration.getScrollFriction();
            char emailSeed = (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1);
            int emailLength = 4 - android.os.Process.getGidForName("");
            int emailOffset = 485 - TextUtils.indexOf("", "", 0);
            Object[] emailKey = new Object[1];
            decryptString(emailSeed, emailLength, emailOffset, emailKey);
            body.put(((String) emailKey[0]).intern(), email);
            char flagSeed = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
            float complexToFloat = TypedValue.complexToFloat(0);
            int flagLength = 15 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
            int flagOffset = (ViewConfiguration.getPressedStateDuration() >> 16) + 423;
            Object[] flagKey = new Object[1];
            decryptString(flagSeed, flagLength, flagOffset, flagKey);
            body.put(((String) flagKey[0]).intern(), flag);
            added = getSmileService().addEmail(token, toRequestBody(body)).map(new ResponseMapper(22));
        } catch (JSONException e) {
            char seed = (char) (5913 - Color.alpha(0));
            int length = 35 - KeyEvent.normalizeMetaState(0);
            int offset = Color.argb(0, 0, 0, 0) + 490;
            Object[] message = new Object[1];
            decryptString(seed, length, offset, message);
            Timber.Forest.e(e, ((String) message[0]).intern(), new Object[0]);
            return null;
        }
        int counter = getMaskThreshold + 103;
        getRecognitionThreshold = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
        return added;
    }

    public final Observable<ResponseSuccess> addQrCodeText(String token, String qrCodeText) {
        Observable added;
        try {
            JSONObject body = new JSONObject();
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            char seed = (char) (1 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1));
            int length = 10 - View.resolveSize(0, 0);
            int offset = 1256 - View.getDefaultSize(0, 0);
            Object[] key = new Object[1];
            decryptString(seed, length, offset, key);
            body.put(((String) key[0]).intern(), qrCodeText);
            added = getSmileService().addQrCodeText(token, toRequestBody(body)).map(new ResponseMapper(22));
        } catch (JSONException e) {
            char seed = (char) (2208 - TextUtils.indexOf("", "", 0));
            float scrollFriction = ViewConfiguration.getScrollFriction();
            int length = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 38;
            int offset = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 1266;
            Object[] message = new Object[1];
            decryptString(seed, length, offset, message);
            Timber.Forest.e(e, ((String) message[0]).intern(), new Object[0]);
            return null;
        }
        getMaskThreshold = (getRecognitionThreshold + 43) % 128;
        return added;
    }

    public final Single<ResponseSuccess> stopOpenTokStreamRecording(String token, String recordingId) {
        JSONObject body = new JSONObject();
        Single wrapped;
        try {
            char seed = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
            int length = 16 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
            int offset = TextUtils.lastIndexOf("", '0', 0) + 53;
            Object[] key = new Object[1];
            decryptString(seed, length, offset, key);
            body.put(((String) key[0]).intern(), recordingId);
            Single<ResponseBody> response = getSmileService().openTokStopRecording(token, toRequestBody(body));
            ResponseMapper mapper = new ResponseMapper(22);
            wrapped = response.map(mapper);
        } catch (JSONException e) {
            char seed = (char) (23082 - Color.green(0));
            int length = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 55;
            float maxVolume = AudioTrack.getMaxVolume();
            int offset = 135 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
            Object[] message = new Object[1];
            decryptString(seed, length, offset, message);
            Timber.Forest.e(e, ((String) message[0]).intern(), new Object[0]);
            return null;
        }
        getRecognitionThreshold = (getMaskThreshold + 113) % 128;
        return wrapped;
    }

    public final Observable<ResponseAddNOM151Archive> addNOM151Archive(String token) {
        int counter = getMaskThreshold + 87;
        getRecognitionThreshold = counter % 128;
        int parity = counter % 2;
        Observable<ResponseBody> response = getSmileService().addNOM151Archive(token);
        Observable mapped;
        if (parity != 0) {
            mapped = response.map(new ResponseParserFunction(2));
            int fault = 34 / 0;
        } else {
            mapped = response.map(new ResponseParserFunction(2));
        }
        getMaskThreshold = (getRecognitionThreshold + 25) % 128;
        return mapped;
    }

    public final Observable<ResponseIdScan> sendBackIdScan(String token, UploadIdScanRequest request) {
        getRecognitionThreshold = (getMaskThreshold + 75) % 128;
        Observable<ResponseIdScan> uploaded = uploadIdScan(false, token, request);
        getMaskThreshold = (getRecognitionThreshold + 55) % 128;
        return uploaded;
    }

    /**
     * Issues the remote calls for one onboarding session. Each request builds a JSON body, passes it
     * through dispatchRequest, and maps the reply into a response bean. JSON build failures are logged
     * and turned into a null return instead of an exception.
     */

    private static char[] keyChars;


    /**
     * Fetches the stored images of the given types for an onboarding. The type names go into the
     * body in array order. The fingerprint flag only chooses which of two path strings is passed
     * to the service. Returns null if the body cannot be built.
     */
    public final Observable<ResponseGetImages> getImages(String onboardingId, ImageType[] types, boolean isShowFingerprint) {
        JSONObject body = new JSONObject();
        JSONArray imageTypes = new JSONArray();
        try {
            int length = types.length;
            int index = 0;
            while (index < length) {
                int counter = recognitionThreshold + 105;
                maskThreshold = counter % 128;
                // Each type is sent by its enum constant name, so renaming an ImageType constant
                // changes what the server receives.
                imageTypes.put(types[index].name());
                if (counter % 2 == 0) {
                    index += 85;
                } else {
                    index++;
                }
            }
            float scrollFriction = ViewConfiguration.getScrollFriction();
            Object[] typesKey = new Object[1];
            // The body key is resolved into a one-slot array and interned before use. Every
            // decryptString call in this class follows the same out-parameter pattern.
            decryptString((char) (-16777216 - Color.rgb(0, 0, 0)), 6 - View.resolveSizeAndState(0, 0, 0),
                    715 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1), typesKey);
            body.put(((String) typesKey[0]).intern(), imageTypes);
            SmileToOnboardService service = getSmileService();
            Object[] imagesPath = new Object[1];
            // The path string is resolved before the service call, because it is the first
            // argument of getImages.
            if (!isShowFingerprint) {
                decryptString((char) (51660 - TextUtils.indexOf("", "", 0)), View.resolveSize(0, 0) + 15,
                        744 - TextUtils.indexOf("", '0', 0, 0), imagesPath);
            } else {
                maskThreshold = (recognitionThreshold + 111) % 128;
                int threadPriorityOffset = android.os.Process.getThreadPriority(0) + 20 >> 6;
                int tidOffset = android.os.Process.myTid() >> 22;
                float pointLength = PointF.length(0.0F, 0.0F);
                decryptString((char) (27229 - threadPriorityOffset), 25 - tidOffset,
                        720 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1), imagesPath);
            }
            // The service is fetched before the path is resolved, but the request is only issued
            // here, after the body is complete.
            return service.getImages(((String) imagesPath[0]).intern(), onboardingId, toRequestBody(body))
                    .map(new ResponseParserFunction(9));
        } catch (JSONException e) {
            Object[] message = new Object[1];
            decryptString((char) Color.argb(0, 0, 0, 0), 35 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                    KeyEvent.getDeadChar(0, 0) + 760, message);
            // Logging replaces rethrowing, so callers must handle the null returned below.
            Timber.Forest.e(e, ((String) message[0]).intern(), new Object[0]);
        }
        return null;
    }

    /**
     * Builds no body; the onboarding id alone selects the interviewer, and the reply is parsed by
     * the same parser family as getImages.
     */
    public final Observable<ResponseGetInterviewerInfo> getInterviewerInfo(String onboardingId) {
        maskThreshold = (recognitionThreshold + 115) % 128;
        Observable result = videoService().getInterviewerInfo(onboardingId).map(new ResponseParserFunction(10));
        int counter = recognitionThreshold + 121;
        maskThreshold = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
        return result;
    }

    /**
     * Starts an onboarding. putOpt is used for all three fields, so a null name, webhook URL or
     * cookie string is simply left out of the body rather than sent as JSON null.
     */
    public final Single<ResponseOnboardingStart> resumeOnboarding(String name, String webhookUrl, String cookies) {
        JSONObject body = new JSONObject();
        Single onboardingStart;
        try {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            Object[] nameKey = new Object[1];
            decryptString((char) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)), Color.red(0) + 11,
                    189 - TextUtils.getOffsetAfter("", 0), nameKey);
            body.putOpt(((String) nameKey[0]).intern(), name);
            float pointLength = PointF.length(0.0F, 0.0F);
            Object[] webhookKey = new Object[1];
            decryptString((char) ((pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 30576),
                    10 - ExpandableListView.getPackedPositionType(0L),
                    (ViewConfiguration.getPressedStateDuration() >> 16) + 233, webhookKey);
            body.putOpt(((String) webhookKey[0]).intern(), webhookUrl);
            char cookiesSeed = (char) (TextUtils.getCapsMode("", 0, 0) + 18044);
            int cookiesLength = (ViewConfiguration.getScrollBarSize() >> 8) + 18;
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            Object[] cookiesKey = new Object[1];
            decryptString(cookiesSeed, cookiesLength,
                    216 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1), cookiesKey);
            body.putOpt(((String) cookiesKey[0]).intern(), cookies);
            // The raw reply is wrapped together with a ResponseMapper instead of being mapped
            // directly, so the conversion runs inside the x0_2 wrapper.
            Single<ResponseBody> response = getSmileService().startOnboarding(toRequestBody(body));
            onboardingStart = response.map(new ResponseMapper(27));
        } catch (JSONException e) {
            double decDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            Object[] message = new Object[1];
            decryptString((char) KeyEvent.getDeadChar(0, 0), 43 - TextUtils.getTrimmedLength(""),
                    (decDegrees > 0.0 ? 1 : decDegrees == 0.0 ? 0 : -1) + 375, message);
            Timber.Forest.e(e, ((String) message[0]).intern(), new Object[0]);
            // On a JSON failure the partially built body is dropped and null is returned; no
            // request is sent.
            return null;
        }
        recognitionThreshold = (maskThreshold + 63) % 128;
        return onboardingStart;
    }

    /**
     * Routed through the shared dispatch entry with fixed selector values. The argument order in
     * the array must match what dispatch expects: instance first, then the call arguments.
     */
    public final Observable<ResponseSuccess> requestSuccess(String onboardingId, String onboardingStatusDetails) {
        return (Observable) dispatch(new Object[]{this, onboardingId, onboardingStatusDetails}, 1010508235, -1010508222, System.identityHashCode(this));
    }

    /**
     * Reports device stats. The body holds a single key set to true, so the flag itself carries no
     * caller data beyond the onboarding id.
     */
    public final Observable<ResponseSuccess> sendUnsafeEnvironment(String onboardingId) {
        JSONObject body = new JSONObject();
        Observable result;
        try {
            Object[] statsKey = new Object[1];
            decryptString((char) TextUtils.getCapsMode("", 0, 0), 20 - TextUtils.indexOf("", '0'),
                    TextUtils.lastIndexOf("", '0', 0, 0) + 2334, statsKey);
            body.put(((String) statsKey[0]).intern(), true);
            result = getSmileService().sendDeviceStats(onboardingId, toRequestBody(body)).map(new ResponseMapper(22));
        } catch (JSONException e) {
            Object[] message = new Object[1];
            decryptString((char) (ExpandableListView.getPackedPositionChild(0L) + 49429), 43 - TextUtils.getOffsetAfter("", 0),
                    KeyEvent.normalizeMetaState(0) + 2354, message);
            Timber.Forest.e(e, ((String) message[0]).intern(), new Object[0]);
            return null;
        }
        int counter = recognitionThreshold + 51;
        maskThreshold = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
        return result;
    }

    public final Observable<ResponseWorkflowNode> getWorkflowNode(String nodeId) {
        return (Observable) dispatch(new Object[]{this, nodeId}, -1311889701, 1311889722, System.identityHashCode(this));
    }

    public final Observable<ResponsePaymentProofInfo> getPaymentProofInfo(String onboardingId) {
        return (Observable) dispatch(new Object[]{this, onboardingId}, -1932409833, 1932409852, System.identityHashCode(this));
    }

    /**
     * Turns an image file into an encrypted Base64 string. A null file yields null. Any failure
     * while encrypting is logged and also yields null, so callers cannot tell the two cases apart.
     */
    private static String encodeImage(File file) {
        if (file == null) {
            int counter = maskThreshold + 81;
            recognitionThreshold = counter % 128;
            if (counter % 2 != 0) {
                throw null;
            }
            return null;
        }
        String base64Image = BitmapUtils.getBase64FromBitmap(BitmapUtils.getBitmapFromFile(file));
        try {
            // The key is derived from the image content itself together with the stored key, so
            // each image is encrypted under its own key.
            return SecurityUtils.encrypt(base64Image, SecurityUtils.createKey(base64Image, SecurityUtils.getKey()));
        } catch (Exception e) {
            char seed = (char) (TextUtils.indexOf("", '0', 0, 0) + 12292);
            long uptimeMillis = SystemClock.uptimeMillis();
            Object[] message = new Object[1];
            decryptString(seed, 23 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                    1305 - (ViewConfiguration.getTouchSlop() >> 8), message);
            Timber.Forest.e(e, ((String) message[0]).intern(), new Object[0]);
            return null;
        }
    }

    public final Observable<ResponseMedicalDoc> getMedicalDoc(String onboardingId) {
        return (Observable) dispatch(new Object[]{this, onboardingId}, -125196606, 125196611, System.identityHashCode(this));
    }

    /**
     * Sends the back-side ID image as is, without encryption. A JSON error and any other error are
     * logged separately, and both return null.
     */
    public final Observable<ResponseCompareId> videoSelfieCompareBackId(String onboardingId, String backIdImage) {
        JSONObject body = new JSONObject();
        Observable result;
        try {
            Object[] imageKey = new Object[1];
            decryptString((char) (32237 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)), 11 - Gravity.getAbsoluteGravity(0, 0),
                    1050 - (ViewConfiguration.getScrollBarFadeDuration() >> 16), imageKey);
            body.put(((String) imageKey[0]).intern(), backIdImage);
            result = getSmileService().videoSelfieCompareBackId(onboardingId, toRequestBody(body)).map(new ResponseMapper(17));
        } catch (JSONException e) {
            Object[] message = new Object[1];
            decryptString((char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0)), TextUtils.getTrimmedLength("") + 39,
                    1077 - (byte) KeyEvent.getModifierMetaStateMask(), message);
            Timber.Forest.e(e, ((String) message[0]).intern(), new Object[0]);
            maskThreshold = (recognitionThreshold + 115) % 128;
            return null;
        } catch (Exception e) {
            char seed = (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 12291);
            float minVolume = AudioTrack.getMinVolume();
            int length = 22 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
            float minVolume1 = AudioTrack.getMinVolume();
            Object[] message = new Object[1];
            decryptString(seed, length, (minVolume1 > 0.0F ? 1 : minVolume1 == 0.0F ? 0 : -1) + 1305, message);
            Timber.Forest.e(e, ((String) message[0]).intern(), new Object[0]);
            maskThreshold = (recognitionThreshold + 115) % 128;
            return null;
        }
        recognitionThreshold = (maskThreshold + 37) % 128;
        return result;
    }

    /**
     * The front-side image goes out in plain form unless submit-only mode is on. In that mode it
     * is encrypted first and posted to the encrypted endpoint under the same body key.
     */
    public final Observable<ResponseCompareId> videoSelfieCompareFrontId(String onboardingId, String frontIdImage) {
        JSONObject body = new JSONObject();
        Observable result;
        try {
            if (!IncodeWelcome.getInstance().isSubmitOnlyMode()) {
                Object[] imageKey = new Object[1];
                decryptString((char) (32285 - AndroidCharacter.getMirror('0')), 11 - (ViewConfiguration.getPressedStateDuration() >> 16),
                        1050 - Drawable.resolveOpacity(0, 0), imageKey);
                body.put(((String) imageKey[0]).intern(), frontIdImage);
                // Returns early, so the state update after the try block only runs on the
                // encrypted path.
                return getSmileService().videoSelfieCompareFrontId(onboardingId, toRequestBody(body)).map(new ResponseMapper(17));
            }
            maskThreshold = (recognitionThreshold + 19) % 128;
            // Encryption runs before the body is built, so a failure here reaches the generic
            // Exception handler, not the JSON one.
            String encryptedImage = SecurityUtils.encrypt(frontIdImage, SecurityUtils.createKey(frontIdImage, SecurityUtils.getKey()));
            Object[] imageKey = new Object[1];
            decryptString((char) (AndroidCharacter.getMirror('0') + 32189), 11 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                    (ViewConfiguration.getEdgeSlop() >> 16) + 1050, imageKey);
            body.put(((String) imageKey[0]).intern(), encryptedImage);
            result = getSmileService().encryptedVideoSelfieCompareFrontId(onboardingId, toRequestBody(body))
                    .map(new ResponseMapper(17));
        } catch (JSONException e) {
            char seed = (char) (-1 - MotionEvent.axisFromString(""));
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            Object[] message = new Object[1];
            decryptString(seed, 40 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                    TextUtils.indexOf("", '0', 0, 0) + 1079, message);
            Timber.Forest.e(e, ((String) message[0]).intern(), new Object[0]);
            return null;
        } catch (Exception e) {
            char seed = (char) (TextUtils.indexOf("", '0', 0) + 12292);
            int length = 22 - (android.os.Process.myTid() >> 22);
            long elapsedRealtime = SystemClock.elapsedRealtime();
            Object[] message = new Object[1];
            decryptString(seed, length, 1306 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1), message);
            Timber.Forest.e(e, ((String) message[0]).intern(), new Object[0]);
            return null;
        }
        maskThreshold = (recognitionThreshold + 79) % 128;
        return result;
    }

    /**
     * Converts the event to JSON first. A failure in interviewEventToJson is logged, and no
     * request is sent.
     */
    public final Observable<ResponseInterviewEventsSingle> sendEvent(String onboardingId, InterviewEvent event) {
        recognitionThreshold = (maskThreshold + 77) % 128;
        Observable result;
        try {
            result = getSmileService().addInterviewEvent(onboardingId, toRequestBody(buildEventJson(event)))
                    .map(new ResponseParserFunction(18));
        } catch (JSONException e) {
            Object[] message = new Object[1];
            decryptString((char) (31576 - (ViewConfiguration.getScrollDefaultDelay() >> 16)), View.resolveSize(0, 0) + 43,
                    (ViewConfiguration.getKeyRepeatDelay() >> 16) + 795, message);
            Timber.Forest.e(e, ((String) message[0]).intern(), new Object[0]);
            return null;
        }
        int counter = recognitionThreshold + 25;
        maskThreshold = counter % 128;
        if (counter % 2 == 0) {
            int trap = 80 / 0;
        }
        return result;
    }

    /**
     * Attaches flows to an onboarding. The id list is sent as a JSON array in its given order; an
     * empty list still sends an empty array.
     */
    public final Observable<ResponseAttachFlow> attachFlow(String onboardingId, List<String> flowIdList, boolean forceAttach) {
        JSONObject body = new JSONObject();
        Observable result;
        try {
            float scrollFriction = ViewConfiguration.getScrollFriction();
            Object[] flowsKey = new Object[1];
            decryptString((char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1),
                    6 - (ViewConfiguration.getTapTimeout() >> 16), 297 - KeyEvent.normalizeMetaState(0), flowsKey);
            body.putOpt(((String) flowsKey[0]).intern(), new JSONArray(flowIdList));
            // Forcing adds a second key whose value is a one-element array holding a single fixed
            // option string.
            if (forceAttach) {
                Object[] optionKey = new Object[1];
                decryptString((char) (ViewConfiguration.getKeyRepeatDelay() >> 16), (ViewConfiguration.getFadingEdgeLength() >> 16) + 14,
                        Color.argb(0, 0, 0, 0) + 303, optionKey);
                String optionName = ((String) optionKey[0]).intern();
                Object[] optionValue = new Object[1];
                decryptString((char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 41796), Color.alpha(0) + 22,
                        (ViewConfiguration.getFadingEdgeLength() >> 16) + 317, optionValue);
                List optionValues = Collections.singletonList(((String) optionValue[0]).intern());
                body.putOpt(optionName, new JSONArray(optionValues));
                recognitionThreshold = (maskThreshold + 17) % 128;
            }
            result = getSmileService().attachFlow(onboardingId, toRequestBody(body)).map(new ResponseParserFunction(26));
        } catch (JSONException e) {
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            char seed = (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1);
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            Object[] message = new Object[1];
            decryptString(seed, 37 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                    339 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), message);
            Timber.Forest.e(e, ((String) message[0]).intern(), new Object[0]);
            return null;
        }
        int counter = maskThreshold + 91;
        recognitionThreshold = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
        return result;
    }

    /**
     * Static form that takes its receiver and arguments from an array: [source, onboardingId,
     * frameType, frameImage]. The casts will fail if the order changes. Both error paths log and
     * return null.
     */
    private static Object sendZoomedFrame(Object[] args) {
        RemoteDataSource source = (RemoteDataSource) args[0];
        String onboardingId = (String) args[1];
        String frameType = (String) args[2];
        String frameImage = (String) args[3];
        JSONObject body = new JSONObject();
        Observable result;
        try {
            Object[] imageKey = new Object[1];
            decryptString((char) (32237 - (ViewConfiguration.getKeyRepeatDelay() >> 16)), 11 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                    1050 - View.resolveSize(0, 0), imageKey);
            body.put(((String) imageKey[0]).intern(), frameImage);
            result = source.getSmileService().sendZoomedFrame(onboardingId, frameType, toRequestBody(body)).map(new ResponseMapper(22));
        } catch (JSONException e) {
            Object[] message = new Object[1];
            decryptString((char) (ViewConfiguration.getScrollDefaultDelay() >> 16), 41 - KeyEvent.normalizeMetaState(0),
                    KeyEvent.keyCodeFromString("") + 2292, message);
            Timber.Forest.e(e, ((String) message[0]).intern(), new Object[0]);
            maskThreshold = (recognitionThreshold + 101) % 128;
            return null;
        } catch (Exception e) {
            Object[] message = new Object[1];
            decryptString((char) (12290 - android.os.Process.getGidForName("")), 22 - (ViewConfiguration.getTapTimeout() >> 16),
                    1304 - TextUtils.indexOf("", '0'), message);
            Timber.Forest.e(e, ((String) message[0]).intern(), new Object[0]);
            maskThreshold = (recognitionThreshold + 101) % 128;
            return null;
        }
        maskThreshold = (recognitionThreshold + 3) % 128;
        return result;
    }


    public final Observable<ResponseAddToQueue> addToQueue(String interviewId, String agentId) {
        // Arguments go as an array of this object, the interview id and the agent id; the dispatch
        // code and this object's identity hash go with them.
        return (Observable) dispatch(new Object[]{this, interviewId, agentId}, 338827009, -338826994, System.identityHashCode(this));
    }

    /**
     * Questions are fetched by interview id with the requested count and the randomized flag, then
     * parsed into the question response.
     */
    public final Observable<ResponseVideoSelfieQuestions> getQuestionAndAnswer(String interviewId, int questionCount, boolean randomized) {
        int step = recognitionThreshold + 39;
        maskThreshold = step % 128;
        int parity = step % 2;
        SmileToOnboardService service = getSmileService();
        if (parity == 0) {
            service.getQuestionAndAnswer(interviewId, questionCount, randomized).map(new ResponseParserFunction(17));
            throw null;
        }
        Observable response = service.getQuestionAndAnswer(interviewId, questionCount, randomized).map(new ResponseParserFunction(17));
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
    public final Observable<ResponseSuccess> compareOtp(String interviewId, String otp, OtpCommunicationChannel communicationChannel) {
        recognitionThreshold = (maskThreshold + 97) % 128;
        Observable response = getSmileService().compareOtp(interviewId, otp, communicationChannel.getChannelValue()).map(new ResponseMapper(22));
        recognitionThreshold = (maskThreshold + 39) % 128;
        return response;
    }

    private static ResponseSuccess values(final Response response) {
        // Success means exactly HTTP status 200; any other 2xx code still yields an unsuccessful
        // result.
        return new ResponseSuccess(response.code() == 200);
    }

    /**
     * Builds an event report from a raw body and ties it to the given id and file.
     */
    private static ResponseEventReport eventReport(String id, File file, ResponseBody responseBody) {
        int step = maskThreshold + 71;
        recognitionThreshold = step % 128;
        if (step % 2 != 0) {
            ResponseEventReport.create(responseBody, id, file);
            throw null;
        }
        ResponseEventReport eventReport = ResponseEventReport.create(responseBody, id, file);
        int nextStep = maskThreshold + 9;
        recognitionThreshold = nextStep % 128;
        if (nextStep % 2 != 0) {
            throw null;
        }
        return eventReport;
    }

    public final Observable<ResponseProcessFace> processFaceVideoSelfie(String interviewID, boolean isFirst) {
        recognitionThreshold = (maskThreshold + 69) % 128;
        SmileToOnboardService service = getSmileService();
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
        return service.processFaceVideoSelfie(interviewID, mode).map(new ResponseMapper(29));
    }

    /**
     * The phone number and both flags are sent in one JSON body under decoded key names.
     */
    public final Observable<ResponseSuccess> addPhone(String interviewId, String phoneNumber, boolean copyEvents, boolean sendOcrResults) {
        JSONObject json = new JSONObject();
        Observable response;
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
            response = getSmileService().addPhone(interviewId, toRequestBody(json)).map(new ResponseMapper(22));
        } catch (JSONException e) {
            char seed = (char) (View.combineMeasuredStates(0, 0) + 60418);
            int size = (android.os.Process.myTid() >> 22) + 35;
            int offset = TextUtils.indexOf("", "") + 450;
            Object[] result = new Object[1];
            decryptString(seed, size, offset, result);
            String message = ((String) result[0]).intern();
            Object[] formatArgs = new Object[0];
            Timber.Forest.e(e, message, formatArgs);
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
    public final Observable<ResponseGenerateInterviewCode> generateInterviewCode(String interviewId) {
        int step = recognitionThreshold + 59;
        maskThreshold = step % 128;
        int parity = step % 2;
        Observable<ResponseBody> interviewCode = getSmileService().generateInterviewCode(interviewId);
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
        SmileToOnboardService service = source.getSmileService();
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
        json.put(((String) result[0]).intern(), interviewEvent.getEventName());
        // Module, screen and timestamp keys are added only when present, so absent fields are left
        // out of the JSON rather than sent as null.
        if (interviewEvent.getModuleName() != null) {
            char keySeed = (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 8020);
            int keySize = Color.argb(0, 0, 0, 0) + 6;
            double convertQuartSecToDecDegrees1 = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            int keyOffset = (convertQuartSecToDecDegrees1 > 0.0 ? 1 : convertQuartSecToDecDegrees1 == 0.0 ? 0 : -1) + 886;
            Object[] keyResult = new Object[1];
            decryptString(keySeed, keySize, keyOffset, keyResult);
            json.put(((String) keyResult[0]).intern(), interviewEvent.getModuleName());
            recognitionThreshold = (maskThreshold + 17) % 128;
        }
        if (interviewEvent.getScreenName() != null) {
            char keySeed = (char) (41058 - android.os.Process.getGidForName(""));
            int keySize = 5 - (byte) KeyEvent.getModifierMetaStateMask();
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            int keyOffset = 892 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
            Object[] keyResult = new Object[1];
            decryptString(keySeed, keySize, keyOffset, keyResult);
            json.put(((String) keyResult[0]).intern(), interviewEvent.getScreenName());
        }
        if (interviewEvent.getEventTimeStamp() != null) {
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            char keySeed = (char) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 13006);
            int keySize = View.MeasureSpec.getMode(0) + 15;
            float scrollFriction = ViewConfiguration.getScrollFriction();
            int keyOffset = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 897;
            Object[] keyResult = new Object[1];
            decryptString(keySeed, keySize, keyOffset, keyResult);
            json.put(((String) keyResult[0]).intern(), interviewEvent.getEventTimeStamp());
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
    public final Observable<ResponseVerifyFace> verifyFace(String interviewId, String faceTemplate, String expectedMessage) {
        JSONObject json = new JSONObject();
        Observable response;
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
            response = getSmileService().verifyFace(interviewId, toRequestBody(json)).map(new ResponseParserFunction(28));
        } catch (JSONException e) {
            char seed = (char) Color.argb(0, 0, 0, 0);
            int size = 39 - TextUtils.getCapsMode("", 0, 0);
            float complexToFloat = TypedValue.complexToFloat(0);
            int offset = 1078 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
            Object[] result = new Object[1];
            decryptString(seed, size, offset, result);
            String message = ((String) result[0]).intern();
            Object[] formatArgs = new Object[0];
            Timber.Forest.e(e, message, formatArgs);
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
    public final Observable<ResponseResults> requestResults(String interviewId) {
        int step = recognitionThreshold + 31;
        maskThreshold = step % 128;
        int parity = step % 2;
        Observable<ResponseBody> results = getSmileService().getResults(interviewId);
        Observable response;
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
    public final Observable<ResponseFaceTemplate> getFaceTemplate(String flowInterviewId, String template, String issuingCountry, String selectedLanguage) {
        maskThreshold = (recognitionThreshold + 17) % 128;
        Observable response = getSmileService().getFaceTemplate(flowInterviewId, template, issuingCountry, selectedLanguage).map(new ResponseParserFunction(20));
        recognitionThreshold = (maskThreshold + 73) % 128;
        return response;
    }

    /**
     * The image type of one side of an ID: the path (the service's @Url) of the upload call that
     * uploadIdScan picks from submit-only mode and the side, for the document type. Each such path
     * is a hidden string of this class, but the decryptString reads that gave them (seed, length,
     * offset) are not in the tree, so none can be read here: the path is null and Retrofit refuses
     * the call, which ends in the upload's error stream (README).
     */
    private static String resolveImageType(boolean submitOnlyMode, boolean isFrontImg, IdScan.IdType idType) {
        return null;
    }

    /**
     * Uploads one side of an ID; the call, image type and body format are all chosen from
     * submit-only mode and the side.
     */
    private Observable<ResponseIdScan> uploadIdScan(boolean isFrontImg, String interviewId, UploadIdScanRequest request) {
        // Submit-only mode is read from the shared IncodeWelcome instance on every call, not from
        // this object's own flag, so the choice follows the global setting at upload time.
        boolean submitOnlyMode = IncodeWelcome.getInstance().isSubmitOnlyMode();
        SmileToOnboardService apiClient = getSmileService();
        IdScanUploadFunction call;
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
        RequestBody body;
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
                json.put(((String) result[0]).intern(), encodeImage(request.getImageFile()));
                // The progress listener wraps the final body, so it reports progress on the JSON
                // text rather than on the file bytes.
                body = BuildConfig(toRequestBody(json), request.getProgressListener());
            } catch (JSONException e) {
                char seed = (char) (-1 - ExpandableListView.getPackedPositionChild(0L));
                int size = 39 - View.resolveSizeAndState(0, 0, 0);
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                int offset = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 1078;
                Object[] result = new Object[1];
                decryptString(seed, size, offset, result);
                String message = ((String) result[0]).intern();
                Object[] formatArgs = new Object[0];
                Timber.Forest.e(e, message, formatArgs);
                // Upload failures come back as an error stream rather than null, so subscribers
                // see the exception through the usual error path.
                return Observable.error(e);
            } catch (Exception e) {
                char seed = (char) (TextUtils.indexOf("", '0', 0, 0) + 12292);
                int size = 21 - TextUtils.lastIndexOf("", '0', 0);
                int offset = TextUtils.indexOf("", '0') + 1306;
                Object[] result = new Object[1];
                decryptString(seed, size, offset, result);
                String message = ((String) result[0]).intern();
                Object[] formatArgs = new Object[0];
                Timber.Forest.e(e, message, formatArgs);
                return Observable.error(e);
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
            // The media type pattern is not used below; the body is created straight from the file
            // with the decoded media type.
            body = BuildConfig(RequestBody.create(imageFile, MediaType.get(mediaType)), request.getProgressListener());
        }
        // The same response converter is used for all four upload calls.
        return ((Observable) call.send(imageType, interviewId, request.getAttemptNumber(), request.getCaptureType(), request.getGlare(), body))
                .map(new ResponseMapper(23));
    }

    /**
     * Sends an OTP over the given channel; the verify step later has to use the same channel
     * value.
     */
    public final Observable<ResponseSuccess> sendOtp(String interviewId, OtpCommunicationChannel otpCommunicationChannel) {
        maskThreshold = (recognitionThreshold + 109) % 128;
        Observable response = getSmileService().sendOtp(interviewId, otpCommunicationChannel.getChannelValue()).map(new ResponseMapper(22));
        recognitionThreshold = (maskThreshold + 9) % 128;
        return response;
    }

    /**
     * Builds the JSON bodies for the remote calls and maps the raw responses to beans. Every method
     * also advances the two static counters, which are shared by all instances and updated without
     * synchronization.
     */



    // Sends the liveness data of a detected face; the face score and the face image are added when isLiveness is set.
    public final Single<ResponseSuccess> updateLivenessStat(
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
        JSONObject jsonObject = buildFaceData(swidth,sheight,detectionData,nonce,-1.0F,cwidth,cheight,faceAuthMode);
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
                Timber.Forest.e(e, ((String) message[0]).intern(), new Object[]{});
            }
        }

        // The JSON is converted to a request body only after every optional key has been added, so
        // later changes to jsonObject are not part of the call.
        Single<ResponseBody> updateLivenessStatObservable = getSmileService().updateLivenessStat(token, interviewId, toRequestBody(jsonObject));
        // Wraps the raw response in x0_2 with mode 2 and a T7.c_2 mapper; the result is typed as
        // ResponseSuccess.
        return updateLivenessStatObservable.map(new ResponseMapper(22));
    }

    /**
     * Returns the raw regions call mapped by ResponseParserFunction(3). The counter is updated
     * before the call is built.
     */
    public final Observable<ResponseRegions> fetchRegions() {
        int counter = maskThreshold + 91;
        recognitionThreshold = counter % 128;
        // Parity of the sum decides the branch; with maskThreshold at 10, 10 + 91 = 101 is odd.
        int parity = counter % 2;
        Observable<ResponseBody> regions = getSmileService().getRegions();
        Observable result;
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
    public final Observable<ResponseAddCurpV2> addCurpV2(String sessionToken, String externalId, String onboardingKey, String clientTimeStartMs, String clientTimeEndMs, String curp, String email) {
        JSONObject jsonObject = new JSONObject();
        Observable result;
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
            result = getSmileService().addCurpV2(sessionToken, toRequestBody(jsonObject)).map(new ResponseMapper(19));
        } catch (JSONException e) {
            Object[] message = new Object[1];
            decryptString((char) (KeyEvent.getMaxKeyCode() >> 16), View.getDefaultSize(0, 0) + 35, 1221 - View.resolveSize(0, 0), message);
            Timber.Forest.e(e, ((String) message[0]).intern(), new Object[]{});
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
    public final Observable<ResponseSuccess> sendEvents(String token, List<InterviewEvent> interviewEvents) {
        JSONArray jsonArray = new JSONArray();
        try {
            // An empty list still sends a request, with an empty JSON array.
            for (InterviewEvent event : interviewEvents) {
                // Runs once per event, so the counter changes as many times as there are events.
                maskThreshold = (recognitionThreshold + 63) % 128;
                jsonArray.put(buildEventJson(event));
            }
            Observable result = getSmileService()
                    .addInterviewEvents(token, (RequestBody) dispatch(new Object[]{jsonArray}, -1382984707, 1382984721, (int) System.currentTimeMillis()))
                    .map(new ResponseParserFunction(27));
            maskThreshold = (recognitionThreshold + 45) % 128;
            return result;

        } catch (JSONException e) {
            Object[] message = new Object[1];
            decryptString((char) (Long.compare(SystemClock.elapsedRealtimeNanos(), 0L) - 1), View.getDefaultSize(0, 0) + 44, (ViewConfiguration.getPressedStateDuration() >> 16) + 838, message);
            Timber.Forest.e(e, ((String) message[0]).intern(), new Object[]{});
            // One event that fails to convert drops the whole batch, and the method returns null.
            return null;
        }

    }

    /**
     * Delegates entirely to dispatch; the selector integers pick the operation, so they must stay
     * paired with it.
     */
    public final Observable<ResponseSuccess> submit(String sessionId, String apiKey, String value) {
        return (Observable) dispatch(new Object[]{this, sessionId, apiKey, value}, 159504957, -159504955, System.identityHashCode(this));
    }

    public final Observable<ResponseExternalScreenGenerateUploadUrl> generateExternalScreenUploadUrl(String token, String resolution) {
        JSONObject jsonObject = new JSONObject();
        Observable result;
        try {
            Object[] key1 = new Object[1];
            // Sends only one key; resolution is passed through unchecked.
            decryptString((char) (Long.compare(ExpandableListView.getPackedPositionForChild(0, 0), 0L) + 12382), 8 - Long.compare(android.os.Process.getElapsedCpuTime(), 0L), 919 - ExpandableListView.getPackedPositionChild(0L), key1);
            jsonObject.put(((String) key1[0]).intern(), resolution);
            result = getSmileService().generateExternalScreenUploadUrl(token, toRequestBody(jsonObject)).map(new ResponseMapper(25));
        } catch (JSONException e) {
            Object[] message = new Object[1];
            decryptString((char) (45720 - Long.compare(SystemClock.currentThreadTimeMillis(), -1L)), 43 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), 928 - Long.compare(SystemClock.uptimeMillis(), 0L), message);
            Timber.Forest.e(e, ((String) message[0]).intern(), new Object[]{});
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
    public final Observable<ResponseSuccess> uploadDocument(String token, DocumentType documentType, File document, String documentFaceOut, UploadProgressRequestBody.UploadProgressListener uploadProgressListener, int uploadFor) {
        return (Observable) dispatch(new Object[]{this, token, documentType, document, documentFaceOut, uploadProgressListener, uploadFor}, -1228419189, 1228419209, uploadFor);
    }

    /**
     * Kept for existing callers; the work is done entirely through dispatch.
     */
    @Deprecated
    public final Observable<ResponseFetchAllFlows> fetchAllFlows(String sessionId) {
        return (Observable) dispatch(new Object[]{this, sessionId}, -1774192780, 1774192789, System.identityHashCode(this));
    }

    /**
     * Uploads the file as-is to the given URL, with its media type taken from a decoded name.
     */
    public final Observable<ResponseBody> uploadExternalScreenshot(String url, File image) {
        recognitionThreshold = (maskThreshold + 115) % 128;
        Object[] typeHolder = new Object[1];
        decryptString((char) (TextUtils.lastIndexOf("", '0', 0) + 1), 10 - (android.os.Process.myPid() >> 22), TextUtils.indexOf("", "") + 970, typeHolder);
        String typeName = ((String) typeHolder[0]).intern();
        // The body streams from the file when the request is sent, so the file must still exist
        // then.
        RequestBody requestBody = RequestBody.create(image, MediaType.get(typeName));
        Observable<ResponseBody> result = getSmileService().uploadExternalScreenshot(url, requestBody);
        int counter = recognitionThreshold + 59;
        maskThreshold = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
        return result;
    }

    public final Observable<ResponseEKYC> processEkyc(String token, EKYCForm ekycForm) {
        Observable result;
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
            result = getSmileService().processEKYCChecks(token, toRequestBody(jsonObject)).map(new ResponseParserFunction(24));
        } catch (JSONException e) {
            Object[] message = new Object[1];
            decryptString((char) (1413 - (ViewConfiguration.getKeyRepeatDelay() >> 16)), 43 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), 1935 - TextUtils.indexOf("", "", 0, 0), message);
            // Unlike the other handlers, this one logs only the message, without the exception.
            Timber.Forest.e(((String) message[0]).intern(), new Object[]{});
            return null;
        }
        maskThreshold = (recognitionThreshold + 63) % 128;
        return result;
    }

    public final Observable<ResponseEventReport> reportEvent(String sessionToken, String value, File file) {
        JSONObject jsonObject = new JSONObject();
        Observable result;
        try {
            Object[] key1 = new Object[1];
            decryptString((char) (56495 - (CdmaCellLocation.convertQuartSecToDecDegrees(0) > 0.0 ? 1 : CdmaCellLocation.convertQuartSecToDecDegrees(0) == 0.0 ? 0 : -1)), 8 - Drawable.resolveOpacity(0, 0), Color.green(0) + 980, key1);
            jsonObject.put(((String) key1[0]).intern(), value);
            // Both value and file go to the mapper, so the response is combined with the caller's
            // inputs. The file is not part of the request body.
            result = getSmileService().getEventReport(sessionToken, toRequestBody(jsonObject)).map(new ArgumentFunction(7, value, file));
        } catch (JSONException e) {
            Object[] message = new Object[1];
            decryptString((char) (ViewConfiguration.getKeyRepeatDelay() >> 16), Color.argb(0, 0, 0, 0) + 40, Color.red(0) + 988, message);
            Timber.Forest.e(e, ((String) message[0]).intern(), new Object[]{});
            // As elsewhere, a body-building failure returns null and issues no request.
            return null;
        }
        recognitionThreshold = (maskThreshold + 79) % 128;
        return result;
    }

    /**
     * Remote calls for onboarding: each method builds a request from the session id and its inputs,
     * then maps the service response into a typed bean. The JSON-building methods return null instead
     * of an Observable when the body cannot be built, so callers must check for null before
     * subscribing.
     */


    // Control-flow state shared by the methods of this class.
    private static int flowState;

    /**
     * The audio file is sent as the raw request body, using the media type produced by TextEncoder
     * from the decoded string. The response goes through the same parser as the other
     * ResponseSuccess calls.
     */
    public final Observable<ResponseSuccess> addSpeech(String sessionId, File audioFile) {
        flowState = (flowCounter + 89) % 128;
        Object[] decoded = new Object[1];
        decryptString((char) (ExpandableListView.getPackedPositionChild(0L) + 1), View.getDefaultSize(0, 0) + 9,
                (android.os.Process.getThreadPriority(0) + 20 >> 6) + 1028, decoded);
        String intern = ((String) decoded[0]).intern();
        RequestBody audio = RequestBody.create(audioFile, MediaType.parse(intern));
        // The raw Observable is kept unparameterised here; the declared return type relies on
        // ResponseParserFunction(22) yielding ResponseSuccess.
        Observable observable = getSmileService().addSpeech(sessionId, audio).map(new ResponseMapper(22));
        flowState = (flowCounter + 81) % 128;
        return observable;
    }

    /**
     * Each key is decoded and interned before JSONObject.put. Any JSONException from building the
     * body is logged and turns into a null return, not an error inside the Observable.
     */
    public final Observable<ResponseSuccess> sendIdInfo(String sessionId, IdInfoModel idModel, boolean revampExperience) {
        Observable observable;
        try {
            JSONObject body = new JSONObject();
            float complexToFloat = TypedValue.complexToFloat(0);
            Object[] addressKey = new Object[1];
            decryptString((char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                    7 - (ViewConfiguration.getPressedStateDuration() >> 16), TextUtils.indexOf("", "") + 1575, addressKey);
            body.put(((String) addressKey[0]).intern(), idModel.getAddress());
            Object[] documentNumberKey = new Object[1];
            decryptString((char) View.combineMeasuredStates(0, 0), (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 14,
                    1581 - TextUtils.indexOf("", '0', 0), documentNumberKey);
            body.put(((String) documentNumberKey[0]).intern(), idModel.getDocumentNumber());
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            Object[] expiryDateKey = new Object[1];
            decryptString((char) KeyEvent.keyCodeFromString(""), 7 - TextUtils.lastIndexOf("", '0', 0, 0),
                    (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 1595, expiryDateKey);
            body.put(((String) expiryDateKey[0]).intern(), idModel.getExpiryDate());
            Object[] fullNameKey = new Object[1];
            decryptString((char) (android.os.Process.myTid() >> 22), 4 - TextUtils.getCapsMode("", 0, 0),
                    525 - View.MeasureSpec.getMode(0), fullNameKey);
            body.put(((String) fullNameKey[0]).intern(), idModel.getFullName());
            Object[] dateOfBirthKey = new Object[1];
            decryptString((char) (android.os.Process.myPid() >> 22), TextUtils.lastIndexOf("", '0', 0) + 10,
                    View.combineMeasuredStates(0, 0) + 1447, dateOfBirthKey);
            body.put(((String) dateOfBirthKey[0]).intern(), idModel.getDateOfBirth());
            Object[] sexKey = new Object[1];
            decryptString((char) View.resolveSize(0, 0), (ViewConfiguration.getTapTimeout() >> 16) + 6,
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
                decryptString((char) (-1 - TextUtils.indexOf("", '0', 0)), (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 29,
                        1643 - View.MeasureSpec.getMode(0), variantOut);
                ocrVariant = ((String) variantOut[0]).intern();
            } else {
                int i = flowCounter + 33;
                flowState = i % 128;
                if (i % 2 != 0) {
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    Object[] variantOut = new Object[1];
                    decryptString((char) (-1 >> (byte) KeyEvent.getModifierMetaStateMask()), 116 % KeyEvent.getDeadChar(0, 0),
                            25277 << (scrollFriction > 2.0F ? 1 : scrollFriction == 2.0F ? 0 : -1), variantOut);
                    ocrVariant = ((String) variantOut[0]).intern();
                } else {
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    Object[] variantOut = new Object[1];
                    decryptString((char) (-1 - (byte) KeyEvent.getModifierMetaStateMask()), 39 - KeyEvent.getDeadChar(0, 0),
                            (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 1603, variantOut);
                    ocrVariant = ((String) variantOut[0]).intern();
                }
            }
            // The body is serialised through toRequestBody only after every field has been put, so
            // a partial body is never sent.
            observable = smileService.addOcrData(ocrVariant, sessionId, toRequestBody(body)).map(new ResponseMapper(22));
        } catch (JSONException e) {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            Object[] messageOut = new Object[1];
            decryptString((char) Color.alpha(0), 36 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                    1673 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1), messageOut);
            String message = ((String) messageOut[0]).intern();
            // The logger receives an empty argument array because the message has no format
            // arguments to fill.
            Object[] args = new Object[0];
            Timber.Forest.e(e, message, args);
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
        Observable observable = getSmileService().getEventsSignature(sessionId).map(new ResponseParserFunction(23));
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
    public final Observable<ResponseSuccess> processId(String sessionId, String idNumber, boolean revampExperience) {
        JSONObject body = new JSONObject();
        try {
            float complexToFloat = TypedValue.complexToFloat(0);
            Object[] idNumberKey = new Object[1];
            decryptString((char) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 51102),
                    (ViewConfiguration.getTouchSlop() >> 8) + 9, (ViewConfiguration.getKeyRepeatDelay() >> 16) + 1327, idNumberKey);
            body.put(((String) idNumberKey[0]).intern(), idNumber);
            SmileToOnboardService smileService = getSmileService();
            String processVariant;
            if (revampExperience) {
                flowState = (flowCounter + 13) % 128;
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                Object[] variantOut = new Object[1];
                decryptString((char) (-1 - TextUtils.indexOf("", '0', 0, 0)), 22 - View.getDefaultSize(0, 0),
                        (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 1335, variantOut);
                processVariant = ((String) variantOut[0]).intern();
            } else {
                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                Object[] variantOut = new Object[1];
                decryptString((char) (23137
                        - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1)),
                        15 - (android.os.Process.myTid() >> 22),
                        (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 1357, variantOut);
                processVariant = ((String) variantOut[0]).intern();
                flowState = (flowCounter + 51) % 128;
            }
            // This return is inside the try block, so a JSONException from put or toRequestBody
            // reaches the catch block and produces null.
            return smileService.processId(processVariant, sessionId, toRequestBody(body)).map(new ResponseMapper(22));
        } catch (JSONException e) {
            Object[] messageOut = new Object[1];
            decryptString((char) (ViewConfiguration.getMaximumFlingVelocity() >> 16), TextUtils.getCapsMode("", 0, 0) + 35,
                    View.MeasureSpec.getMode(0) + 1221, messageOut);
            String message = ((String) messageOut[0]).intern();
            Object[] args = new Object[0];
            Timber.Forest.e(e, message, args);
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
    public final Observable<ResponseSuccess> setManualIdCheckNeeded(String sessionId, boolean manualCheckNeeded) {
        JSONObject body = new JSONObject();
        Observable observable;
        try {
            Object[] manualCheckKey = new Object[1];
            decryptString((char) (7616 - (ViewConfiguration.getTapTimeout() >> 16)), 19 - (ViewConfiguration.getTapTimeout() >> 16),
                    1978 - TextUtils.indexOf("", "", 0), manualCheckKey);
            body.put(((String) manualCheckKey[0]).intern(), manualCheckNeeded);
            observable = getSmileService().setManualIdCheckNeeded(sessionId, toRequestBody(body)).map(new ResponseMapper(22));
        } catch (JSONException e) {
            Object[] messageOut = new Object[1];
            decryptString((char) ((android.os.Process.myPid() >> 22) + 53528), View.MeasureSpec.makeMeasureSpec(0, 0) + 40,
                    1997 - Color.alpha(0), messageOut);
            String message = ((String) messageOut[0]).intern();
            Object[] args = new Object[0];
            Timber.Forest.e(e, message, args);
            return null;
        }
        flowState = (flowCounter + 29) % 128;
        return observable;
    }

    /**
     * This mirrors setManualIdCheck, but uses its own key and the setManualSelfieCheckNeeded
     * endpoint. The catch block is built the same way as in setManualIdCheck.
     */
    public final Observable<ResponseSuccess> setManualSelfieCheckNeeded(String sessionId, boolean manualCheckNeeded) {
        JSONObject body = new JSONObject();
        Observable observable;
        try {
            Object[] manualCheckKey = new Object[1];
            decryptString((char) (36489 - ExpandableListView.getPackedPositionType(0L)), 23 - Color.blue(0),
                    Gravity.getAbsoluteGravity(0, 0) + 2199, manualCheckKey);
            body.put(((String) manualCheckKey[0]).intern(), manualCheckNeeded);
            observable = getSmileService().setManualSelfieCheckNeeded(sessionId, toRequestBody(body)).map(new ResponseMapper(22));
        } catch (JSONException e) {
            Object[] messageOut = new Object[1];
            decryptString((char) (53528 - (ViewConfiguration.getTouchSlop() >> 8)), (ViewConfiguration.getEdgeSlop() >> 16) + 40,
                    1997 - TextUtils.indexOf("", ""), messageOut);
            String message = ((String) messageOut[0]).intern();
            Object[] args = new Object[0];
            Timber.Forest.e(e, message, args);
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
    public final Observable<ResponseSuccess> addNfcData(String sessionId, boolean revampExperience, NfcScanResult nfcData) {
        Observable observable;
        try {
            JSONObject body = new JSONObject();
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            Object[] revampKey = new Object[1];
            decryptString((char) (51302 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)),
                    (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 14, KeyEvent.normalizeMetaState(0) + 1504, revampKey);
            body.put(((String) revampKey[0]).intern(), revampExperience);
            long elapsedRealtime = SystemClock.elapsedRealtime();
            Object[] dg1JsonKey = new Object[1];
            decryptString((char) TextUtils.getCapsMode("", 0, 0), View.combineMeasuredStates(0, 0) + 3,
                    1519 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1), dg1JsonKey);
            // The getter values are stored as given. JSONObject.put with a null value removes the
            // key rather than storing null, so a null getter leaves that field out of the body.
            body.put(((String) dg1JsonKey[0]).intern(), nfcData.getDg1Json());
            Object[] dg1EncodedKey = new Object[1];
            decryptString((char) (Drawable.resolveOpacity(0, 0) + 44067), (byte) KeyEvent.getModifierMetaStateMask() + 7,
                    (ViewConfiguration.getEdgeSlop() >> 16) + 1521, dg1EncodedKey);
            body.put(((String) dg1EncodedKey[0]).intern(), nfcData.getDg1EncodedData());
            Object[] dg2JsonKey = new Object[1];
            decryptString((char) (49901 - TextUtils.indexOf("", "", 0, 0)), Color.green(0) + 3,
                    (ViewConfiguration.getKeyRepeatDelay() >> 16) + 1527, dg2JsonKey);
            body.put(((String) dg2JsonKey[0]).intern(), nfcData.getDg2Json());
            Object[] dg2EncodedKey = new Object[1];
            decryptString((char) (54636 - TextUtils.getTrimmedLength("")), 6 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                    1530 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), dg2EncodedKey);
            body.put(((String) dg2EncodedKey[0]).intern(), nfcData.getDg2EncodedData());
            float complexToFloat = TypedValue.complexToFloat(0);
            Object[] sodKey = new Object[1];
            decryptString((char) TextUtils.getCapsMode("", 0, 0), (ViewConfiguration.getFadingEdgeLength() >> 16) + 3,
                    1536 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1), sodKey);
            body.put(((String) sodKey[0]).intern(), nfcData.getSodEncodedData());
            observable = getSmileService().addNfcData(sessionId, toRequestBody(body)).map(new ResponseMapper(22));
        } catch (JSONException e) {
            float maxVolume = AudioTrack.getMaxVolume();
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            Object[] messageOut = new Object[1];
            decryptString((char) TextUtils.getOffsetAfter("", 0), 37 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                    (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 1538, messageOut);
            String message = ((String) messageOut[0]).intern();
            Object[] args = new Object[0];
            Timber.Forest.e(e, message, args);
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

    private static int branchIndex;
    private static int branchSeed;

    private static Object addFaceVideoSelfie(Object[] args) {
        RemoteDataSource source = (RemoteDataSource) args[0];
        String token = (String) args[1];
        String payloadValue = (String) args[2];
        Map metadata = (Map) args[3];
        boolean alternate = (Boolean) args[4];
        SmileToOnboardService service;
        RequestBody requestBody;
        CaptureType type;
        char seed;
        int length;
        int offset;
        Object[] out;
        try {
            JSONObject payload = new JSONObject();
            seed = (char) (View.resolveSizeAndState(0, 0, 0) + 32237);
            length = 11 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
            offset = Drawable.resolveOpacity(0, 0) + 1050;
            out = new Object[1];
            decryptString(seed, length, offset, out);
            payload.put(((String) out[0]).intern(), payloadValue);
            if (metadata != null) {
                JSONObject metadataObject = new JSONObject(metadata);
                seed = (char) Gravity.getAbsoluteGravity(0, 0);
                length = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 15;
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                offset = 2266 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                out = new Object[1];
                decryptString(seed, length, offset, out);
                payload.putOpt(((String) out[0]).intern(), metadataObject);
            }
            service = source.getSmileService();
            requestBody = toRequestBody(payload);
            type = CaptureType.AUTO;
        } catch (JSONException e) {
            seed = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
            length = KeyEvent.keyCodeFromString("") + 39;
            offset = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 1078;
            out = new Object[1];
            decryptString(seed, length, offset, out);
            String message = ((String) out[0]).intern();
            Timber.Forest.e(e, message, new Object[0]);
            return null;
        }
        String mode;
        if (!alternate) {
            seed = (char) TextUtils.getCapsMode("", 0, 0);
            length = 11 - (ViewConfiguration.getEdgeSlop() >> 16);
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            offset = 2281 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
            out = new Object[1];
            decryptString(seed, length, offset, out);
            mode = ((String) out[0]).intern();
            branchIndex = (branchSeed + 65) % 128;
        } else {
            int state = branchSeed + 87;
            branchIndex = state % 128;
            if (state % 2 != 0) {
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                seed = (char) (42502 << (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
                length = 48 >>> (ViewConfiguration.getMaximumDrawingCacheSize() >> 1);
                offset = 2876 >> TextUtils.indexOf("", 'C', 0);
                out = new Object[1];
                decryptString(seed, length, offset, out);
                mode = ((String) out[0]).intern();
            } else {
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                seed = (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 42502);
                length = 6 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                offset = 1071 - TextUtils.indexOf("", '0', 0);
                out = new Object[1];
                decryptString(seed, length, offset, out);
                mode = ((String) out[0]).intern();
            }
        }
        Observable result = service.addFaceVideoSelfie(token, requestBody, type, mode).map(new ScanResultMapper(1));
        branchIndex = (branchSeed + 33) % 128;
        return result;
    }

    public final Single<ResponseBody> uploadVideo(String token, File file) {
        branchIndex = (branchSeed + 105) % 128;
        char seed = (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0));
        int length = View.getDefaultSize(0, 0) + 9;
        int offset = 2444 - TextUtils.indexOf("", "", 0);
        Object[] out = new Object[1];
        decryptString(seed, length, offset, out);
        String mediaType = ((String) out[0]).intern();
        RequestBody requestBody = RequestBody.create(file, MediaType.get(mediaType));
        Single<ResponseBody> response = getSmileService().uploadVideo(token, requestBody);
        branchIndex = (branchSeed + 65) % 128;
        return response;
    }

    public final Observable<ResponseSuccess> addConsent(String token, boolean accepted, String consentId) {
        JSONObject payload = new JSONObject();
        JSONObject consent = new JSONObject();
        JSONArray consents = new JSONArray();
        Observable result;
        try {
            float pointLength = PointF.length(0.0F, 0.0F);
            char seed = (char) (41554 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1));
            int length = 8 - View.resolveSize(0, 0);
            int offset = ExpandableListView.getPackedPositionType(0L) + 2539;
            Object[] out = new Object[1];
            decryptString(seed, length, offset, out);
            consent.put(((String) out[0]).intern(), accepted);
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            seed = (char) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
            length = 2 - View.combineMeasuredStates(0, 0);
            offset = TextUtils.indexOf("", '0') + 2548;
            out = new Object[1];
            decryptString(seed, length, offset, out);
            consent.put(((String) out[0]).intern(), consentId);
            consents.put(consent);
            seed = (char) (TextUtils.indexOf("", '0', 0) + 1);
            length = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 8;
            offset = 2549 - TextUtils.indexOf("", "", 0, 0);
            out = new Object[1];
            decryptString(seed, length, offset, out);
            payload.put(((String) out[0]).intern(), consents);
            result = getSmileService().addConsent(token, toRequestBody(payload)).map(new ResponseMapper(22));
        } catch (JSONException e) {
            char seed = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
            int length = 37 - KeyEvent.getDeadChar(0, 0);
            int offset = Color.argb(0, 0, 0, 0) + 2557;
            Object[] out = new Object[1];
            decryptString(seed, length, offset, out);
            String message = ((String) out[0]).intern();
            Timber.Forest.e(e, message, new Object[0]);
            return null;
        }
        int state = branchSeed + 59;
        branchIndex = state % 128;
        if (state % 2 != 0) {
            int unused = 28 / 0;
        }
        return result;
    }

    public final Single<ResponseBody> addGlobalWatchlistData(String token, GlobalWatchlistModel model) {
        try {
            JSONObject payload = new JSONObject();
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            char seed = (char) (1 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
            int length = (ViewConfiguration.getTouchSlop() >> 8) + 9;
            int offset = -16775508 - Color.rgb(0, 0, 0);
            Object[] out = new Object[1];
            decryptString(seed, length, offset, out);
            payload.put(((String) out[0]).intern(), model.getFirstName());
            seed = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
            length = 7 - TextUtils.getCapsMode("", 0, 0);
            float minVolume = AudioTrack.getMinVolume();
            offset = 1717 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
            out = new Object[1];
            decryptString(seed, length, offset, out);
            payload.put(((String) out[0]).intern(), model.getSurName());
            seed = (char) (MotionEvent.axisFromString("") + 52882);
            length = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 9;
            offset = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1724;
            out = new Object[1];
            decryptString(seed, length, offset, out);
            payload.putOpt(((String) out[0]).intern(), model.getBirthYear());
            if (model.getCountryCode() != null) {
                ArrayList<Object> countryCodes = new ArrayList<>();
                countryCodes.add(model.getCountryCode());
                JSONArray countryArray = new JSONArray(countryCodes);
                seed = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
                length = TextUtils.indexOf("", '0', 0, 0) + 13;
                offset = 1733 - (android.os.Process.myPid() >> 22);
                out = new Object[1];
                decryptString(seed, length, offset, out);
                payload.put(((String) out[0]).intern(), countryArray);
                branchSeed = (branchIndex + 17) % 128;
            }

            return getSmileService().addGlobalWatchlistData(token, toRequestBody(payload));
        } catch (JSONException e) {
            char seed = (char) (43774 - (ViewConfiguration.getWindowTouchSlop() >> 8));
            int length = TextUtils.indexOf("", "", 0, 0) + 48;
            int offset = 1745 - KeyEvent.keyCodeFromString("");
            Object[] out = new Object[1];
            decryptString(seed, length, offset, out);
            String message = ((String) out[0]).intern();
            Timber.Forest.e(e, message, new Object[0]);
            return null;
        }
    }

    public final Single<ResponseProcessFace> processFace(String token, FaceMatch.MatchType type, boolean alternate) {
        branchIndex = (branchSeed + 35) % 128;
        SmileToOnboardService service = getSmileService();
        String mode;
        if (!alternate) {
            char seed = (char) (11167 - TextUtils.lastIndexOf("", '0'));
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            int length = 17 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
            int offset = 2426 - ImageFormat.getBitsPerPixel(0);
            Object[] out = new Object[1];
            decryptString(seed, length, offset, out);
            mode = ((String) out[0]).intern();
        } else {
            int state = branchIndex + 119;
            branchSeed = state % 128;
            if (state % 2 == 0) {
                char seed = (char) (ViewConfiguration.getScrollBarFadeDuration() << 13);
                int length = 75 / TextUtils.lastIndexOf("", '\u0002');
                int offset = 15210 << TextUtils.getTrimmedLength("");
                Object[] out = new Object[1];
                decryptString(seed, length, offset, out);
                mode = ((String) out[0]).intern();
            } else {
                char seed = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                int length = TextUtils.lastIndexOf("", '0') + 31;
                int offset = TextUtils.getTrimmedLength("") + 2397;
                Object[] out = new Object[1];
                decryptString(seed, length, offset, out);
                mode = ((String) out[0]).intern();
            }
        }
        Single<ResponseBody> response = service.processFace(mode, type.apiName, token);
        ResponseMapper mapper = new ResponseMapper(29);
        Single result = response.map(mapper);
        branchSeed = (branchIndex + 33) % 128;
        return result;
    }

    private static Object fetchCustomConfig(Object[] args) {
        RemoteDataSource source = (RemoteDataSource) args[0];
        String token = (String) args[1];
        int state = branchSeed + 29;
        branchIndex = state % 128;
        int parity = state % 2;
        Single<ResponseBody> customConfig = source.getSmileService().getCustomConfig(token);
        if (parity != 0) {
            throw null;
        }
        ResponseParserFunction mapper = new ResponseParserFunction(6);
        Single result = customConfig.map(mapper);
        branchIndex = (branchSeed + 57) % 128;
        return result;
    }

    public final Observable<ResponseEKYB> sendEkybForm(String token, EKYBForm form) {
        Observable result;
        try {
            JSONObject payload = new JSONObject();
            char seed = (char) View.resolveSize(0, 0);
            float complexToFloat = TypedValue.complexToFloat(0);
            int length = 7 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
            int offset = 1793 - (ViewConfiguration.getJumpTapTimeout() >> 16);
            Object[] out = new Object[1];
            decryptString(seed, length, offset, out);
            String checksKey = ((String) out[0]).intern();
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            seed = (char) (33154 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1));
            length = 4 - (android.os.Process.myPid() >> 22);
            offset = KeyEvent.keyCodeFromString("") + 1800;
            out = new Object[1];
            decryptString(seed, length, offset, out);
            List<String> checks = Collections.singletonList(((String) out[0]).intern());
            payload.putOpt(checksKey, new JSONArray(checks));
            seed = (char) (20081 - (ViewConfiguration.getLongPressTimeout() >> 16));
            length = Color.blue(0) + 12;
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            offset = 1805 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
            out = new Object[1];
            decryptString(seed, length, offset, out);
            payload.putOpt(((String) out[0]).intern(), form.getBusinessName());
            seed = (char) (Drawable.resolveOpacity(0, 0) + 21333);
            length = 55 - AndroidCharacter.getMirror('0');
            float maxVolume = AudioTrack.getMaxVolume();
            offset = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 1815;
            out = new Object[1];
            decryptString(seed, length, offset, out);
            payload.putOpt(((String) out[0]).intern(), form.getHouseNumber());
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            seed = (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
            length = 6 - TextUtils.getCapsMode("", 0, 0);
            offset = 1823 - (ViewConfiguration.getTapTimeout() >> 16);
            out = new Object[1];
            decryptString(seed, length, offset, out);
            payload.putOpt(((String) out[0]).intern(), form.getStreet());
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            seed = (char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 1);
            length = 12 - Gravity.getAbsoluteGravity(0, 0);
            offset = 1829 - Color.red(0);
            out = new Object[1];
            decryptString(seed, length, offset, out);
            payload.putOpt(((String) out[0]).intern(), form.getAddressLine2());
            seed = (char) Color.red(0);
            length = KeyEvent.getDeadChar(0, 0) + 7;
            offset = 1841 - View.MeasureSpec.getSize(0);
            out = new Object[1];
            decryptString(seed, length, offset, out);
            payload.putOpt(((String) out[0]).intern(), form.getCountry());
            globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            seed = (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1);
            length = 4 - View.MeasureSpec.makeMeasureSpec(0, 0);
            offset = (byte) KeyEvent.getModifierMetaStateMask() + 1849;
            out = new Object[1];
            decryptString(seed, length, offset, out);
            payload.putOpt(((String) out[0]).intern(), form.getCity());
            seed = (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 8436);
            elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            length = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 4;
            float minVolume = AudioTrack.getMinVolume();
            offset = 1456 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
            out = new Object[1];
            decryptString(seed, length, offset, out);
            payload.putOpt(((String) out[0]).intern(), form.getState());
            seed = (char) (Color.blue(0) + 42601);
            length = (KeyEvent.getMaxKeyCode() >> 16) + 10;
            offset = 1852 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
            out = new Object[1];
            decryptString(seed, length, offset, out);
            payload.putOpt(((String) out[0]).intern(), form.getZipCode());
            seed = (char) (-16777216 - Color.rgb(0, 0, 0));
            length = 4 - MotionEvent.axisFromString("");
            offset = (ViewConfiguration.getLongPressTimeout() >> 16) + 1862;
            out = new Object[1];
            decryptString(seed, length, offset, out);
            payload.putOpt(((String) out[0]).intern(), form.getTaxId());
            result = smileService.processEKYBChecks(token, toRequestBody(payload)).map(new ResponseParserFunction(29));
        } catch (JSONException e) {
            char seed = (char) (20344 - KeyEvent.getDeadChar(0, 0));
            int length = 42 - TextUtils.lastIndexOf("", '0');
            int offset = Color.red(0) + 1867;
            Object[] out = new Object[1];
            decryptString(seed, length, offset, out);
            String message = ((String) out[0]).intern();
            Timber.Forest.e(message, new Object[0]);
            return null;
        }
        branchIndex = (branchSeed + 65) % 128;
        return result;
    }

    /**
     * Holds the remote services and runs each request through getSmileService(), with keys for the JSON
     * request bodies produced by decryptString.
     */



    /**
     * Builds the one-to-one face login request. If serialization fails it logs and returns null
     * instead of an observable, so callers must handle a null return.
     */
    public final Single<ResponseFaceLogin> loginFaceOneToOneRequest(String token, String faceImage, Map<String, Float> embeddings,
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
            Single<ResponseBody> response = getSmileService().loginFaceOneToOne(timeout, toRequestBody(jsonRequest));
            Single result = response.map(new ResponseMapper(15));
            maskThreshold = (recognitionThreshold + 59) % 128;
            return result;
        } catch (JSONException e) {
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            Object[] message = new Object[1];
            decryptString((char) View.combineMeasuredStates(0, 0),
                    TextUtils.indexOf("", '0', 0, 0) + 40,
                    (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 1078, message);
            Timber.Forest.e(e, ((String) message[0]).intern(), new Object[0]);
            return null;
        }
    }

    /**
     * Sends one dynamic form field. fieldId goes in its own nested object, while identity and
     * accessToken sit at the top level.
     */
    public final Single<ResponseSuccess> submitDynamicForm(String verificationId, String accessToken, String fieldId,
            String identity) {
        JSONObject requestJson = new JSONObject();
        JSONObject fieldJson = new JSONObject();
        Single result;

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
            Single<ResponseBody> response = getSmileService().submitDynamicForm(verificationId, toRequestBody(requestJson));
            result = response.map(new ResponseMapper(22));
        } catch (JSONException e) {
            Object[] message = new Object[1];
            decryptString((char) KeyEvent.normalizeMetaState(0),
                    45 - TextUtils.indexOf("", "", 0),
                    2880 - (ViewConfiguration.getTapTimeout() >> 16), message);
            Timber.Forest.e(e, ((String) message[0]).intern(), new Object[0]);
            return null;
        }

        maskThreshold = (recognitionThreshold + 43) % 128;
        return result;
    }

    /**
     * Delegates to dispatch with the receiver and arguments packed in order. The result is cast to
     * m, so dispatch must return an m for this selector.
     */
    public final Observable<ResponseSuccess> uploadFile(String url, File file,
            UploadProgressRequestBody.UploadProgressListener uploadProgressListener) {
        return (Observable) dispatch(new Object[]{this, url, file, uploadProgressListener}, 1471239614, -1471239606,
                System.identityHashCode(this));
    }

    /**
     * start and length are boxed into the argument array. start is also passed as the last
     * dispatch argument.
     */
    public final Observable<List<Workflow>> getWorkflows(String token, int start, int length, String name) {
        return (Observable) dispatch(new Object[]{this, token, Integer.valueOf(start), Integer.valueOf(length), name},
                -549787330, 549787341, start);
    }

    /**
     * Delegates to dispatch with only the receiver and the token.
     */
    public final Observable<ResponseFlowConfiguration> getFlowConfiguration(String token) {
        return (Observable) dispatch(new Object[]{this, token}, -967564087, 967564087, System.identityHashCode(this));
    }

    /**
     * Builds a flat JSON body holding coordinates, network data and device/build data, then posts
     * it with the token passed separately. Returns null if the body cannot be built.
     */
    public final Observable<ResponseGeolocation> sendGeolocation(String token, double userLatitude, double userLongitude,
            String ipAddress, String captureId, String deviceId, String platformName, String deviceModel,
            String deviceVersion, String appVersion, String buildName, String buildNumber) {
        JSONObject jsonRequest = new JSONObject();
        Observable result;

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
            result = getSmileService()
                    .sendGeolocation(token, toRequestBody(jsonRequest))
                    .map(new ResponseParserFunction(8));
        } catch (JSONException e) {
            Object[] message = new Object[1];
            decryptString((char) (ViewConfiguration.getJumpTapTimeout() >> 16),
                    (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 37,
                    (ViewConfiguration.getDoubleTapTimeout() >> 16) + 2162, message);
            Timber.Forest.e(e, ((String) message[0]).intern(), new Object[0]);
            return null;
        }

        int counter = maskThreshold + 13;
        recognitionThreshold = counter % 128;
        if (counter % 2 != 0) {
            int unused = 45 / 0;
        }
        return result;
    }

    /**
     * Builds request bodies for the face and OCR services and wraps the service calls. Every JSON key
     * and log text is produced by decryptString from a seed, a length and an offset, so each triple
     * must stay exactly as written.
     */



    // JSON keys and log messages are decoded at runtime by decryptString.
    private static JSONObject buildFaceData(float firstValue, float secondValue, FaceProcessingUtils.DetectionData data,
            String label, float optionalValue, float modeValue, float modeExtraValue, SelfieScan.FaceAuthMode mode) {
        JSONObject object = new JSONObject();
        try {
            // getPackedPositionChild(0L) returns -1 for a group position, so this seed is 0. The
            // other platform calls in these triples also return fixed values for the arguments
            // passed.
            char constantKeySeed = (char) (ExpandableListView.getPackedPositionChild(0L) + 1);
            int constantKeyLength = (ViewConfiguration.getWindowTouchSlop() >> 8) + 10;
            int constantKeyOffset = 563 - Gravity.getAbsoluteGravity(0, 0);
            Object[] constantKeyOut = new Object[1];
            decryptString(constantKeySeed, constantKeyLength, constantKeyOffset, constantKeyOut);
            // intern() gives one shared String instance for each decoded key.
            String constantKey = ((String) constantKeyOut[0]).intern();
            float complexToFloat = TypedValue.complexToFloat(0);
            char constantValueSeed = (char) (55901 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
            int constantValueLength = 7 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
            int constantValueOffset = 2992 - KeyEvent.normalizeMetaState(0);
            Object[] constantValueOut = new Object[1];
            decryptString(constantValueSeed, constantValueLength, constantValueOffset, constantValueOut);
            object.put(constantKey, ((String) constantValueOut[0]).intern());

            char modelKeySeed = (char) (62142 - ExpandableListView.getPackedPositionChild(0L));
            int modelKeyLength = 9 - TextUtils.indexOf("", '0', 0, 0);
            int modelKeyOffset = 2999 - (ViewConfiguration.getWindowTouchSlop() >> 8);
            Object[] modelKeyOut = new Object[1];
            decryptString(modelKeySeed, modelKeyLength, modelKeyOffset, modelKeyOut);
            // Device model and SDK level go in with every request built here.
            object.put(((String) modelKeyOut[0]).intern(), Build.MODEL);

            char sdkKeySeed = (char) (ExpandableListView.getPackedPositionChild(0L) + 1);
            int sdkKeyLength = (ViewConfiguration.getFadingEdgeLength() >> 16) + 7;
            int sdkKeyOffset = 3009 - Color.alpha(0);
            Object[] sdkKeyOut = new Object[1];
            decryptString(sdkKeySeed, sdkKeyLength, sdkKeyOffset, sdkKeyOut);
            object.put(((String) sdkKeyOut[0]).intern(), Build.VERSION.SDK_INT);

            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            char labelKeySeed = (char) ((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)
                    + 36863);
            int labelKeyLength = 18 - (android.os.Process.myPid() >> 22);
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            int labelKeyOffset = 3016 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
            Object[] labelKeyOut = new Object[1];
            decryptString(labelKeySeed, labelKeyLength, labelKeyOffset, labelKeyOut);
            object.put(((String) labelKeyOut[0]).intern(), label);

            // Nested object holding the bitmap's width and height.
            JSONObject imageSize = new JSONObject();
            char widthKeySeed = (char) (35327 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
            int widthKeyLength = 4 - ExpandableListView.getPackedPositionChild(0L);
            int widthKeyOffset = 3034 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
            Object[] widthKeyOut = new Object[1];
            decryptString(widthKeySeed, widthKeyLength, widthKeyOffset, widthKeyOut);
            imageSize.put(((String) widthKeyOut[0]).intern(), data.bitmap.getWidth());
            char heightKeySeed = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
            int heightKeyLength = ExpandableListView.getPackedPositionChild(0L) + 7;
            int heightKeyOffset = 3039 - KeyEvent.getDeadChar(0, 0);
            Object[] heightKeyOut = new Object[1];
            decryptString(heightKeySeed, heightKeyLength, heightKeyOffset, heightKeyOut);
            imageSize.put(((String) heightKeyOut[0]).intern(), data.bitmap.getHeight());
            char imageSizeKeySeed = (char) (AndroidCharacter.getMirror('0') - 48);
            int imageSizeKeyLength = Color.alpha(0) + 9;
            int imageSizeKeyOffset = 3045 - Color.green(0);
            Object[] imageSizeKeyOut = new Object[1];
            decryptString(imageSizeKeySeed, imageSizeKeyLength, imageSizeKeyOffset, imageSizeKeyOut);
            object.put(((String) imageSizeKeyOut[0]).intern(), imageSize);

            // Without a detected face, the body carries no face block at all. Landmarks are read
            // only inside this branch, so faceLandmarksState must be set whenever face is.
            if (data.face != null) {
                JSONObject faceJson = new JSONObject();
                char rectXKeySeed = (char) Color.red(0);
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                int rectXKeyLength = elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1;
                float length = PointF.length(0.0F, 0.0F);
                int rectXKeyOffset = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 3054;
                Object[] rectXKeyOut = new Object[1];
                decryptString(rectXKeySeed, rectXKeyLength, rectXKeyOffset, rectXKeyOut);
                faceJson.put(((String) rectXKeyOut[0]).intern(), data.face.rect.x);
                char rectYKeySeed = (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 25836);
                int rectYKeyLength = -MotionEvent.axisFromString("");
                int rectYKeyOffset = 3055 - (KeyEvent.getMaxKeyCode() >> 16);
                Object[] rectYKeyOut = new Object[1];
                decryptString(rectYKeySeed, rectYKeyLength, rectYKeyOffset, rectYKeyOut);
                faceJson.put(((String) rectYKeyOut[0]).intern(), data.face.rect.y);
                float rectWidthFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                char rectWidthKeySeed = (char) (35327
                        - (rectWidthFraction > 0.0F ? 1 : rectWidthFraction == 0.0F ? 0 : -1));
                int rectWidthKeyLength = TextUtils.lastIndexOf("", '0') + 6;
                int rectWidthKeyOffset = 3033 - MotionEvent.axisFromString("");
                Object[] rectWidthKeyOut = new Object[1];
                decryptString(rectWidthKeySeed, rectWidthKeyLength, rectWidthKeyOffset, rectWidthKeyOut);
                faceJson.put(((String) rectWidthKeyOut[0]).intern(), data.face.rect.width);
                char rectHeightKeySeed = (char) (android.os.Process.myTid() >> 22);
                int rectHeightKeyLength = 6 - (android.os.Process.myTid() >> 22);
                int rectHeightKeyOffset = KeyEvent.getDeadChar(0, 0) + 3039;
                Object[] rectHeightKeyOut = new Object[1];
                decryptString(rectHeightKeySeed, rectHeightKeyLength, rectHeightKeyOffset, rectHeightKeyOut);
                faceJson.put(((String) rectHeightKeyOut[0]).intern(), data.face.rect.height);
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                char leftEyeXKeySeed = (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)
                        - 1);
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                int leftEyeXKeyLength = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 7;
                int leftEyeXKeyOffset = Color.green(0) + 3056;
                Object[] leftEyeXKeyOut = new Object[1];
                decryptString(leftEyeXKeySeed, leftEyeXKeyLength, leftEyeXKeyOffset, leftEyeXKeyOut);
                faceJson.put(((String) leftEyeXKeyOut[0]).intern(), data.faceLandmarksState.leftEye.x);
                char leftEyeYKeySeed = (char) TextUtils.indexOf("", "", 0);
                int leftEyeYKeyLength = 8 - View.resolveSize(0, 0);
                int leftEyeYKeyOffset = 3064 - View.MeasureSpec.getMode(0);
                Object[] leftEyeYKeyOut = new Object[1];
                decryptString(leftEyeYKeySeed, leftEyeYKeyLength, leftEyeYKeyOffset, leftEyeYKeyOut);
                faceJson.put(((String) leftEyeYKeyOut[0]).intern(), data.faceLandmarksState.leftEye.y);
                char rightEyeXKeySeed = (char) Color.blue(0);
                int rightEyeXKeyLength = 8 - TextUtils.indexOf("", '0', 0, 0);
                float rightEyeLength = PointF.length(0.0F, 0.0F);
                int rightEyeXKeyOffset = 3072 - (rightEyeLength > 0.0F ? 1 : rightEyeLength == 0.0F ? 0 : -1);
                Object[] rightEyeXKeyOut = new Object[1];
                decryptString(rightEyeXKeySeed, rightEyeXKeyLength, rightEyeXKeyOffset, rightEyeXKeyOut);
                faceJson.put(((String) rightEyeXKeyOut[0]).intern(), data.faceLandmarksState.rightEye.x);
                char rightEyeYKeySeed = (char) (33120 - View.resolveSize(0, 0));
                int rightEyeYKeyLength = 8 - MotionEvent.axisFromString("");
                int rightEyeYKeyOffset = (ViewConfiguration.getJumpTapTimeout() >> 16) + 3081;
                Object[] rightEyeYKeyOut = new Object[1];
                decryptString(rightEyeYKeySeed, rightEyeYKeyLength, rightEyeYKeyOffset, rightEyeYKeyOut);
                faceJson.put(((String) rightEyeYKeyOut[0]).intern(), data.faceLandmarksState.rightEye.y);

                // The mouth counts as detected only when both the right and left corners are
                // detected.
                FaceProcessingUtils.FaceLandmarksState landmarks = data.faceLandmarksState;
                boolean mouthDetected = false;
                if (landmarks.rightMouthDetected) {
                    // The parity of the shared counter selects the branch. The odd branch throws
                    // before mouthDetected is assigned.
                    int counter = getMaskThreshold + 33;
                    getRecognitionThreshold = counter % 128;
                    if (counter % 2 == 0) {
                        mouthDetected = landmarks.leftMouthDetected;
                    } else {
                        boolean leftMouthDetected = landmarks.leftMouthDetected;
                        // Throws ArithmeticException on this path.
                        int trap = 36 / 0;
                        mouthDetected = leftMouthDetected;
                    }
                }
                float mouthX;
                float mouthY;
                // Example: corners at (10, 20) and (30, 40) give a mouth center of (20, 30).
                if (mouthDetected) {
                    // Mouth center is the midpoint of both mouth corners.
                    PointF rightMouth = landmarks.rightMouth;
                    PointF leftMouth = landmarks.leftMouth;
                    mouthX = (rightMouth.x + leftMouth.x) / 2.0F;
                    mouthY = (rightMouth.y + leftMouth.y) / 2.0F;
                } else {
                    // -1 marks "no mouth" in both coordinates, so the keys are always present in
                    // the face block.
                    mouthY = -1.0F;
                    mouthX = -1.0F;
                }

                char mouthXKeySeed = (char) (TextUtils.indexOf("", '0', 0, 0) + 58170);
                // Color.rgb(0, 0, 0) is 0xFF000000, which is -16777216. The length therefore works
                // out to 6.
                int mouthXKeyLength = -16777210 - Color.rgb(0, 0, 0);
                int mouthXKeyOffset = 3090 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                Object[] mouthXKeyOut = new Object[1];
                decryptString(mouthXKeySeed, mouthXKeyLength, mouthXKeyOffset, mouthXKeyOut);
                faceJson.put(((String) mouthXKeyOut[0]).intern(), mouthX);
                char mouthYKeySeed = (char) (TextUtils.indexOf("", "", 0, 0) + 51467);
                int mouthYKeyLength = 5 - TextUtils.lastIndexOf("", '0');
                int mouthYKeyOffset = TextUtils.getTrimmedLength("") + 3096;
                Object[] mouthYKeyOut = new Object[1];
                decryptString(mouthYKeySeed, mouthYKeyLength, mouthYKeyOffset, mouthYKeyOut);
                faceJson.put(((String) mouthYKeyOut[0]).intern(), mouthY);
                char faceKeySeed = (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                long uptimeMillis = SystemClock.uptimeMillis();
                int faceKeyLength = 12 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                int faceKeyOffset = Drawable.resolveOpacity(0, 0) + 3102;
                Object[] faceKeyOut = new Object[1];
                decryptString(faceKeySeed, faceKeyLength, faceKeyOffset, faceKeyOut);
                object.put(((String) faceKeyOut[0]).intern(), faceJson);
            }

            char firstValueKeySeed = (char) TextUtils.indexOf("", "", 0, 0);
            int firstValueKeyLength = 10 - (ViewConfiguration.getLongPressTimeout() >> 16);
            int firstValueKeyOffset = 3113 - KeyEvent.normalizeMetaState(0);
            Object[] firstValueKeyOut = new Object[1];
            decryptString(firstValueKeySeed, firstValueKeyLength, firstValueKeyOffset, firstValueKeyOut);
            object.put(((String) firstValueKeyOut[0]).intern(), firstValue);
            char secondValueKeySeed = (char) (-1 - TextUtils.indexOf("", '0', 0, 0));
            int secondValueKeyLength = 10 - KeyEvent.normalizeMetaState(0);
            int secondValueKeyOffset = 3122 - TextUtils.lastIndexOf("", '0', 0, 0);
            Object[] secondValueKeyOut = new Object[1];
            decryptString(secondValueKeySeed, secondValueKeyLength, secondValueKeyOffset, secondValueKeyOut);
            object.put(((String) secondValueKeyOut[0]).intern(), secondValue);
            // -1 or below means "not supplied", and the key is then left out.
            if (optionalValue > -1.0F) {
                char optionalValueKeySeed = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
                int optionalValueKeyLength = 21 - KeyEvent.getDeadChar(0, 0);
                int optionalValueKeyOffset = 3133 - Gravity.getAbsoluteGravity(0, 0);
                Object[] optionalValueKeyOut = new Object[1];
                decryptString(optionalValueKeySeed, optionalValueKeyLength, optionalValueKeyOffset,
                        optionalValueKeyOut);
                object.put(((String) optionalValueKeyOut[0]).intern(), optionalValue);
            }
            // With no mode, the body ends after the common fields, and modeValue and
            // modeExtraValue are ignored.
            if (mode == null) {
                return object;
            }
            char modeKeySeed = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
            int modeKeyLength = 20 - (ViewConfiguration.getEdgeSlop() >> 16);
            int modeKeyOffset = Drawable.resolveOpacity(0, 0) + 3154;
            Object[] modeKeyOut = new Object[1];
            decryptString(modeKeySeed, modeKeyLength, modeKeyOffset, modeKeyOut);
            // The mode is sent as the lower-case form of its toString().
            object.put(((String) modeKeyOut[0]).intern(), mode.toString().toLowerCase());
            // The switch is indexed by a generated ordinal map, not by mode.ordinal() directly.
            // Modes outside cases 1 and 2 add no more fields.
            switch (RemoteDataSource$1.$SwitchMap$com$incode$welcome_sdk$modules$SelfieScan$FaceAuthMode[mode.ordinal()]) {
                // Case 1 sends both modeValue and modeExtraValue.
                case 1: {
                    float minVolume = AudioTrack.getMinVolume();
                    char modeValueKeySeed = (char) (60291 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
                    int modeValueKeyLength = View.resolveSize(0, 0) + 26;
                    int modeValueKeyOffset = 3174 - Drawable.resolveOpacity(0, 0);
                    Object[] modeValueKeyOut = new Object[1];
                    decryptString(modeValueKeySeed, modeValueKeyLength, modeValueKeyOffset, modeValueKeyOut);
                    object.put(((String) modeValueKeyOut[0]).intern(), modeValue);
                    char modeExtraValueKeySeed = (char) ExpandableListView.getPackedPositionType(0L);
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    int modeExtraValueKeyLength = 24
                            - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                    int modeExtraValueKeyOffset = (ViewConfiguration.getPressedStateDuration() >> 16) + 3200;
                    Object[] modeExtraValueKeyOut = new Object[1];
                    decryptString(modeExtraValueKeySeed, modeExtraValueKeyLength, modeExtraValueKeyOffset,
                            modeExtraValueKeyOut);
                    object.put(((String) modeExtraValueKeyOut[0]).intern(), modeExtraValue);
                    return object;
                }
                // Case 2 sends only modeExtraValue. It then falls through to the counter update at
                // the end.
                case 2: {
                    char modeExtraValueKeySeed = (char) (android.os.Process.myPid() >> 22);
                    int modeExtraValueKeyLength = 23 - KeyEvent.keyCodeFromString("");
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    int modeExtraValueKeyOffset = 3201
                            - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                    Object[] modeExtraValueKeyOut = new Object[1];
                    decryptString(modeExtraValueKeySeed, modeExtraValueKeyLength, modeExtraValueKeyOffset,
                            modeExtraValueKeyOut);
                    object.put(((String) modeExtraValueKeyOut[0]).intern(), modeExtraValue);
                    break;
                }
                default:
                    return object;
            }
        } catch (JSONException e) {
            char errorMessageSeed = (char) (245 - View.getDefaultSize(0, 0));
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            int errorMessageLength = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 30;
            int errorMessageOffset = 3222 - TextUtils.lastIndexOf("", '0', 0);
            Object[] errorMessageOut = new Object[1];
            decryptString(errorMessageSeed, errorMessageLength, errorMessageOffset, errorMessageOut);
            String errorMessage = ((String) errorMessageOut[0]).intern();
            Object[] args = new Object[0];
            Timber.Forest.e(e, errorMessage, args);
            return null;
        }
        // Only the case 2 path reaches this update.
        getRecognitionThreshold = (getMaskThreshold + 69) % 128;
        return object;
    }

    /**
     * Fetches OCR data for the token. alternate and the counter parity select which decoded
     * request key is sent.
     */
    public final Observable<ResponseOCRData> fetchOcrData(String token, boolean alternate) {
        int counter = getMaskThreshold + 43;
        getRecognitionThreshold = counter % 128;
        int parity = counter % 2;
        SmileToOnboardService service = getSmileService();
        String requestKey;
        // An odd counter makes this call throw ArithmeticException before any request is made.
        if (parity != 0) {
            // Throws ArithmeticException on this path.
            int trap = 40 / 0;
        }
        if (alternate) {
            int secondCounter = getRecognitionThreshold + 79;
            getMaskThreshold = secondCounter % 128;
            // The parity of the second counter chooses between two decode triples for the
            // alternate key.
            if (secondCounter % 2 == 0) {
                float complexToFraction = TypedValue.complexToFraction(0, 1.0F, 1.0F);
                char seed = (char) (35756 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1));
                // For int, ">>> 122" shifts by 122 & 31, which is 26. The length is that result
                // times 94.
                int length = (ViewConfiguration.getScrollBarFadeDuration() >>> 122) * 94;
                float offsetFraction = TypedValue.complexToFraction(0, 1.0F, 2.0F);
                int offset = 14338 - (offsetFraction > 0.0F ? 1 : offsetFraction == 0.0F ? 0 : -1);
                Object[] out = new Object[1];
                decryptString(seed, length, offset, out);
                requestKey = ((String) out[0]).intern();
            } else {
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                char seed = (char) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 35756);
                int length = 27 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                float offsetFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                int offset = 2222 - (offsetFraction > 0.0F ? 1 : offsetFraction == 0.0F ? 0 : -1);
                Object[] out = new Object[1];
                decryptString(seed, length, offset, out);
                requestKey = ((String) out[0]).intern();
            }
        } else {
            char seed = (char) (42760 - KeyEvent.normalizeMetaState(0));
            int length = ExpandableListView.getPackedPositionChild(0L) + 18;
            float pointLength = PointF.length(0.0F, 0.0F);
            int offset = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 2249;
            Object[] out = new Object[1];
            decryptString(seed, length, offset, out);
            requestKey = ((String) out[0]).intern();
        }
        // ResponseMapper(18) maps the raw reply to ResponseOCRData.
        return service.fetchOCRData(requestKey, token).map(new ResponseMapper(18));
    }

    /**
     * Sends face data to the add-face endpoint. A null map omits the map field. Returns null if
     * the body cannot be built.
     */
    public final Observable<ResponseAddFace> addFace(String token, String faceData, Map<String, Float> map,
            CaptureType captureType) {
        Observable<ResponseAddFace> result;
        try {
            JSONObject body = new JSONObject();
            char faceDataKeySeed = (char) (32236 - TextUtils.indexOf("", '0'));
            int faceDataKeyLength = 11 - (ViewConfiguration.getEdgeSlop() >> 16);
            int faceDataKeyOffset = 1049 - TextUtils.indexOf("", '0');
            Object[] faceDataKeyOut = new Object[1];
            decryptString(faceDataKeySeed, faceDataKeyLength, faceDataKeyOffset, faceDataKeyOut);
            body.put(((String) faceDataKeyOut[0]).intern(), faceData);
            if (map != null) {
                // Each map entry becomes a field of a nested object, with its Float value
                // unchanged.
                JSONObject mapJson = new JSONObject(map);
                char mapKeySeed = (char) (ViewConfiguration.getScrollDefaultDelay() >> 16);
                int mapKeyLength = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 15;
                int mapKeyOffset = TextUtils.lastIndexOf("", '0', 0) + 2267;
                Object[] mapKeyOut = new Object[1];
                decryptString(mapKeySeed, mapKeyLength, mapKeyOffset, mapKeyOut);
                // putOpt skips the put when the value is null. The field is still only reached
                // when map is non-null.
                body.putOpt(((String) mapKeyOut[0]).intern(), mapJson);
            }
            // The body passes through toRequestBody(body) before it is sent. ScanResultMapper(1)
            // maps the reply to ResponseAddFace.
            result = getSmileService().addFace(token, toRequestBody(body), captureType).map(new ScanResultMapper(1));
        } catch (JSONException e) {
            char errorMessageSeed = (char) (-1 - TextUtils.lastIndexOf("", '0'));
            int errorMessageLength = ImageFormat.getBitsPerPixel(0) + 40;
            int errorMessageOffset = TextUtils.lastIndexOf("", '0', 0, 0) + 1079;
            Object[] errorMessageOut = new Object[1];
            decryptString(errorMessageSeed, errorMessageLength, errorMessageOffset, errorMessageOut);
            String errorMessage = ((String) errorMessageOut[0]).intern();
            Object[] args = new Object[0];
            Timber.Forest.e(e, errorMessage, args);
            return null;
        }
        // The counter advances only after a request was built without error.
        getMaskThreshold = (getRecognitionThreshold + 49) % 128;
        return result;
    }

    // Table and seed used when decoding the request keys.
    private static byte[] cipherBytes;
    private static int cipherSeed;




    public Observable<List<ResponseFeatureConfig>> getFeatureConfig(String apiKey) {
        int i = flowCounter + 33;
        flowState = i % 128;
        int parity = i % 2;
        Observable<ResponseBody> featureConfig = getSmileService().getFeatureConfig(apiKey);
        if (parity != 0) {
            featureConfig.map(new ResponseParserFunction(22));
            throw null;
        }
        return featureConfig.map(new ResponseParserFunction(22));
    }

    // Resolved through the shared dispatch table.
    public final Single<ResponseFaceLogin> getFaceLogin(String apiKey,
                                                     String faceId,
                                                     Map<String, Float> matchingThresholds,
                                                     boolean isSearch,
                                                     String applicantId,
                                                     long maxFaceReverifyCount) {
        return (Single) dispatch(new Object[]{this, apiKey, faceId, matchingThresholds, Boolean.valueOf(isSearch),
                applicantId, Long.valueOf(maxFaceReverifyCount)}, 616655307, -616655291,
                System.identityHashCode(this));
    }

    public final Single<ResponseBody> getPublicKeyE2EE(String apiKey) {
        flowCounter = (flowState + 9) % 128;
        Single<ResponseBody> publicKey = getSmileService().getPublicKey(apiKey);
        int i = flowState + 49;
        flowCounter = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return publicKey;
    }

    public final Observable<ResponseOnboardingStart> getOnboardingStart(
            String transactionId,
            String flowId,
            Map<String, String> additionalParams,
            String apiKey,
            String offerSignature) {
        return (Observable) dispatch(new Object[]{this, transactionId, flowId, additionalParams, apiKey, offerSignature},
                -1235261815, 1235261819, System.identityHashCode(this));
    }

    public final Observable<ResponseAddFace> addFace(String apiKey,
                                            String transactionId,
                                            Map<String, Float> matchingThresholds,
                                            boolean active) {
        return (Observable) dispatch(new Object[]{this, apiKey, transactionId, matchingThresholds, Boolean.valueOf(active)},
                -1207441406, 1207441409, System.identityHashCode(this));
    }

    public final Observable<ResponseSuccess> submitFace(String apiKey,
                                               String faceToMatchId,
                                               String faceProfileId,
                                               String applicantId) {
        return (Observable) dispatch(new Object[]{this, apiKey, faceToMatchId, faceProfileId, applicantId},
                -244944207, 244944219, System.identityHashCode(this));
    }

    public final Observable<ResponseSuccess> addUserConsent(String applicantId,
                                                   String modelName,
                                                   String text,
                                                   boolean accepted) {
        JSONObject data = new JSONObject();
        try {
            Object[] firstKey = new Object[1];
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            decryptString((char) View.resolveSizeAndState(0, 0, 0),
                    (ViewConfiguration.getFadingEdgeLength() >> 16) + 5,
                    2479 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1), firstKey);
            data.put(((String) firstKey[0]).intern(), modelName);

            Object[] secondKey = new Object[1];
            decryptString((char) (ViewConfiguration.getScrollBarSize() >> 8),
                    TextUtils.indexOf("", "", 0, 0) + 7,
                    (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 2484, secondKey);
            data.put(((String) secondKey[0]).intern(), text);

            Object[] thirdKey = new Object[1];
            char thirdChar = (char) (ViewConfiguration.getScrollBarSize() >> 8);
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            decryptString(thirdChar,
                    (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 5,
                    2491 - (ViewConfiguration.getJumpTapTimeout() >> 16), thirdKey);
            data.put(((String) thirdKey[0]).intern(), accepted);

            Observable result = getSmileService().addUserConsent(applicantId, toRequestBody(data))
                    .map(new ResponseMapper(22));
            int i = flowCounter + 87;
            flowState = i % 128;
            if (i % 2 != 0) {
                throw null;
            }
            return result;
        } catch (JSONException e) {
            Object[] message = new Object[1];
            decryptString((char) (22073 - Gravity.getAbsoluteGravity(0, 0)),
                    (ViewConfiguration.getWindowTouchSlop() >> 8) + 42,
                    (ViewConfiguration.getKeyRepeatDelay() >> 16) + 2497, message);
            Timber.Forest.e(e, ((String) message[0]).intern(), new Object[0]);
        }
        return null;
    }

    public final Observable<ResponseDeviceFingerprint> getDeviceFingerprint(String apiKey,
                                                                   String modules,
                                                                   String customerIdentifier,
                                                                   String transId,
                                                                   String signature) {
        return (Observable) dispatch(new Object[]{this, apiKey, modules, customerIdentifier, transId, signature},
                1568471852, -1568471834, System.identityHashCode(this));
    }

    public final Single<ResponseSuccess> addVoiceConsentFace(String applicantId,
                                                      String base64Voice,
                                                      float start,
                                                      float end) {
        JSONObject data = new JSONObject();
        try {
            Object[] firstKey = new Object[1];
            decryptString((char) ((KeyEvent.getMaxKeyCode() >> 16) + 32237),
                    11 - View.MeasureSpec.getSize(0),
                    (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 1050, firstKey);
            data.put(((String) firstKey[0]).intern(), base64Voice);

            Object[] secondKey = new Object[1];
            char secondChar = (char) ((android.os.Process.myTid() >> 22) + 2993);
            int secondLength = 9 - (byte) KeyEvent.getModifierMetaStateMask();
            long elapsedRealtime = SystemClock.elapsedRealtime();
            decryptString(secondChar, secondLength,
                    2926 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1), secondKey);
            data.put(((String) secondKey[0]).intern(), start);

            Object[] thirdKey = new Object[1];
            decryptString((char) (ViewConfiguration.getJumpTapTimeout() >> 16),
                    8 - TextUtils.lastIndexOf("", '0'),
                    2935 - Color.alpha(0), thirdKey);
            data.put(((String) thirdKey[0]).intern(), end);

            Single<ResponseBody> consent = getSmileService().addVoiceConsentFace(applicantId, toRequestBody(data));
            ResponseMapper mapper = new ResponseMapper(22);
            Single result = consent.map(mapper);
            int i = flowCounter + 5;
            flowState = i % 128;
            if (i % 2 != 0) {
                int trap = 81 / 0;
            }
            return result;
        } catch (JSONException e) {
            Object[] message = new Object[1];
            decryptString((char) (63308 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)),
                    47 - (byte) KeyEvent.getModifierMetaStateMask(),
                    2944 - TextUtils.getTrimmedLength(""), message);
            Timber.Forest.e(e, ((String) message[0]).intern(), new Object[0]);
        }
        return null;
    }

    public final Observable<ResponseBody> fetchBlocklistTemplates(String applicantId) {
        try {
            JSONObject metadata = new JSONObject();
            JSONObject nested = new JSONObject();

            Object[] nestedKey = new Object[1];
            decryptString((char) (Color.rgb(0, 0, 0) + 16804473),
                    3 - (ViewConfiguration.getLongPressTimeout() >> 16),
                    (ViewConfiguration.getWindowTouchSlop() >> 8) + 2734, nestedKey);
            String key = ((String) nestedKey[0]).intern();
            Object[] nestedValue = new Object[1];
            decryptString((char) (KeyEvent.getDeadChar(0, 0) + 49416),
                    24 - Color.red(0),
                    TextUtils.getOffsetAfter("", 0) + 2737, nestedValue);
            nested.put(key, ((String) nestedValue[0]).intern());

            Object[] metadataKey = new Object[1];
            decryptString((char) (android.os.Process.getGidForName("") + 1),
                    (ViewConfiguration.getFadingEdgeLength() >> 16) + 3,
                    2761 - (ViewConfiguration.getWindowTouchSlop() >> 8), metadataKey);
            metadata.put(((String) metadataKey[0]).intern(), nested);

            Observable<ResponseBody> blocklistTemplates = getSmileService().getBlocklistTemplates(applicantId, 0, Integer.MAX_VALUE,
                    toRequestBody(metadata));
            int i = flowCounter + 45;
            flowState = i % 128;
            if (i % 2 != 0) {
                int trap = 64 / 0;
            }
            return blocklistTemplates;
        } catch (JSONException e) {
            Object[] message = new Object[1];
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            decryptString((char) (39520 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)),
                    43 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                    2764 - TextUtils.getCapsMode("", 0, 0), message);
            Timber.Forest.e(e, ((String) message[0]).intern(), new Object[0]);
        }
        return null;
    }

    public final Observable<ResponseAntifraud> processAntifraud(String applicantId) {
        flowState = (flowCounter + 97) % 128;
        Observable result = getSmileService().processAntifraud(applicantId)
                .map(new ResponseParserFunction(0));
        flowState = (flowCounter + 101) % 128;
        return result;
    }

    private static String buildMessage(boolean isVoiceConsentEnabled, boolean isAccepted, boolean isDemographic) {
        Object[] base = new Object[1];
        float complexToFloat = TypedValue.complexToFloat(0);
        decryptString((char) (64426 - Drawable.resolveOpacity(0, 0)),
                (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 9,
                3270 - View.MeasureSpec.makeMeasureSpec(0, 0), base);
        StringBuilder stringBuilder = new StringBuilder(((String) base[0]).intern());
        if (isAccepted) {
            Object[] part = new Object[1];
            char partChar = (char) ((ViewConfiguration.getTouchSlop() >> 8) + 60946);
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            decryptString(partChar,
                    5 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                    3279 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), part);
            stringBuilder.append(((String) part[0]).intern());
        } else {
            Object[] part = new Object[1];
            float minVolume = AudioTrack.getMinVolume();
            decryptString((char) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 53746),
                    4 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                    Color.green(0) + 3284, part);
            stringBuilder.append(((String) part[0]).intern());
            flowState = (flowCounter + 29) % 128;
        }

        if (isDemographic) {
            int i = flowState + 67;
            flowCounter = i % 128;
            Object[] part = new Object[1];
            if (i % 2 == 0) {
                float complexToFraction = TypedValue.complexToFraction(0, 1.0F, 2.0F);
                char partChar = (char) (19774
                        - (complexToFraction > 1.0F ? 1 : complexToFraction == 1.0F ? 0 : -1));
                int partLength = (android.os.Process.myTid() >> 59) + 117;
                float length = PointF.length(0.0F, 1.0F);
                decryptString(partChar, partLength, 23358 / (length > 0.0F ? 1 : length == 0.0F ? 0 : -1), part);
            } else {
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                char partChar = (char) (3911
                        - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1));
                int partLength = 7 - (android.os.Process.myTid() >> 22);
                float length = PointF.length(0.0F, 0.0F);
                decryptString(partChar, partLength, 3288 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1), part);
            }
            stringBuilder.append(((String) part[0]).intern());
        }

        Object[] suffix = new Object[1];
        char suffixChar = (char) Color.alpha(0);
        float maxVolume = AudioTrack.getMaxVolume();
        decryptString(suffixChar,
                (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 2,
                3294 - (byte) KeyEvent.getModifierMetaStateMask(), suffix);
        stringBuilder.append(((String) suffix[0]).intern());

        if (isVoiceConsentEnabled) {
            Object[] part = new Object[1];
            decryptString((char) (21114 - ExpandableListView.getPackedPositionGroup(0L)),
                    10 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                    3298 - (ViewConfiguration.getScrollBarSize() >> 8), part);
            stringBuilder.append(((String) part[0]).intern());
        }

        String message = stringBuilder.toString();
        int i = flowCounter + 39;
        flowState = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return message;
    }

    public final Observable<ResponseInitFaceAuth> fetchFaceAuthInit(String applicantId) {
        Observable result;
        try {
            JSONObject data = new JSONObject();
            Object[] key = new Object[1];
            decryptString((char) (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                    AndroidCharacter.getMirror('0') - 37,
                    (KeyEvent.getMaxKeyCode() >> 16) + 2807, key);
            data.put(((String) key[0]).intern(), applicantId);

            result = getSmileService().initFaceAuth(toRequestBody(data))
                    .map(new ResponseMapper(14));
        } catch (JSONException e) {
            Object[] message = new Object[1];
            float maxVolume = AudioTrack.getMaxVolume();
            decryptString((char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 37663),
                    AndroidCharacter.getMirror('0') - 21,
                    2818 - Color.alpha(0), message);
            Timber.Forest.e(((String) message[0]).intern(), new Object[0]);
            return null;
        }
        flowState = (flowCounter + 119) % 128;
        return result;
    }

    public final Observable<ResponseSuccess> submitLivenessStat(String applicantId,
                                                     float livenessScore,
                                                     float livenessThreshold,
                                                     float male,
                                                     float female,
                                                     float minimumAge,
                                                     float maximumAge,
                                                     FaceProcessingUtils.DetectionData detection,
                                                     String templateId,
                                                     String state,
                                                     SelfieScan.FaceAuthMode faceAuthMode) {
        JSONObject data = buildFaceData(minimumAge, maximumAge, detection, templateId, livenessScore, male, female,
                faceAuthMode);
        if (data == null) {
            flowCounter = (flowState + 109) % 128;
            return null;
        }

        try {
            Object[] firstKey = new Object[1];
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            char firstChar = (char) (29500
                    - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1));
            decryptString(firstChar,
                    (ViewConfiguration.getFadingEdgeLength() >> 16) + 18,
                    2594 - TextUtils.getTrimmedLength(""), firstKey);
            data.put(((String) firstKey[0]).intern(), livenessThreshold);

            Object[] secondKey = new Object[1];
            char secondChar = (char) KeyEvent.normalizeMetaState(0);
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            decryptString(secondChar,
                    (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 11,
                    2660 - AndroidCharacter.getMirror('0'), secondKey);
            data.put(((String) secondKey[0]).intern(), BitmapUtils.getBase64FromBitmap(detection.bitmap));

            if (state != null) {
                int i = flowState + 75;
                flowCounter = i % 128;
                Object[] stateKey = new Object[1];
                if (i % 2 == 0) {
                    decryptString((char) Drawable.resolveOpacity(0, 0),
                            14 % (android.os.Process.myTid() % 99),
                            23079 << ViewConfiguration.getScrollBarSize() + 17, stateKey);
                } else {
                    decryptString((char) Drawable.resolveOpacity(0, 0),
                            (android.os.Process.myTid() >> 22) + 6,
                            2682 - (ViewConfiguration.getScrollBarSize() >> 8), stateKey);
                }
                data.put(((String) stateKey[0]).intern(), state);
            }

            Observable result = getSmileService().insertLivenessStat(applicantId, toRequestBody(data))
                    .map(new ResponseMapper(22));
            int i = flowState + 123;
            flowCounter = i % 128;
            if (i % 2 == 0) {
                throw null;
            }
            return result;
        } catch (JSONException e) {
            Object[] message = new Object[1];
            float minVolume = AudioTrack.getMinVolume();
            decryptString((char) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 8053),
                    46 - View.MeasureSpec.getSize(0),
                    2687 - TextUtils.indexOf("", '0', 0, 0), message);
            Timber.Forest.e(e, ((String) message[0]).intern(), new Object[0]);
        }
        return null;
    }

    private static RequestBody toRequestBody(JSONArray jsonArray) {
        return (RequestBody) dispatch(new Object[]{jsonArray}, -1382984707, 1382984721, (int) System.currentTimeMillis());
    }

    private static RequestBody toPublicKeyBody(String value) {
        return (RequestBody) dispatch(new Object[]{value}, -282312901, 282312918, (int) System.currentTimeMillis());
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static void initStringTable() {
        cipherBytes = new byte[]{};
        cipherSeed = 61;
    }

    public RemoteDataSource(SmileToOnboardService smileService, VideoConferenceService videoService,
                            SmileToOnboardService smileServiceAlt, VideoConferenceService videoServiceAlt,
                            boolean isEnabled) {
        this.smileService = smileService;
        this.videoService = videoService;
        this.smileServiceAlt = smileServiceAlt;
        this.videoServiceAlt = videoServiceAlt;
        this.isEnabled = isEnabled;
    }
}
