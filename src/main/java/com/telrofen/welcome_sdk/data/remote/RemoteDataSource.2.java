package com.telrofen.welcome_sdk.data.remote;

import media.MediaTypes;

import Ob.Observable;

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
import com.telrofen.welcome_sdk.data.remote.api.SmileToOnboardService;
import com.telrofen.welcome_sdk.data.remote.api.VideoConferenceService;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseEventReport;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.data.remote.beans.UploadIdScanRequest;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType;

import gf.L_2;

import java.io.File;
import java.util.regex.Pattern;

import jf.Timber;

import mapping.ResponseMapper;

import ne.RequestBody;
import ne.ResponseBody;
import ne.u_2;
import org.json.JSONException;
import org.json.JSONObject;

public class RemoteDataSource {

    private static int getRecognitionThreshold;
    private static int getMaskThreshold;
    private static char[] CommonConfig;
    private static long valueOf;
    private final SmileToOnboardService CameraFacing;
    private final VideoConferenceService BuildConfig;
    private final SmileToOnboardService values;
    private final VideoConferenceService getCameraFacing;
    private final boolean ApiManager;

    private RequestBody BuildConfig(RequestBody requestBody, UploadProgressRequestBody.UploadProgressListener uploadProgressListener) {
        // This wraps the body so upload progress reaches the listener, and it passes this
        // instance's ApiManager flag through unchanged.
        UploadProgressRequestBody uploadProgressRequestBody = new UploadProgressRequestBody(requestBody, uploadProgressListener, this.ApiManager);
        // The two static counters always stay in 0..127 through % 128 and are written without
        // synchronization. Callers on other threads may see interleaved values.
        getRecognitionThreshold = (getMaskThreshold + 57) % 128;
        return uploadProgressRequestBody;
    }

    // Dispatches to the member picked by the selector arithmetic on x, y and z.
    public static Object CameraFacing(Object[] args, int x, int y, int z) {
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
                obj = BuildConfig(args);
                return obj;
            case 2:
                obj = getCameraFacing(args);
                return obj;
            case 3:
                obj = ApiManager(args);
                return obj;
            case 4:
                obj = values(args);
                return obj;
            case 5:
                obj = getMaskThreshold(args);
                return obj;
            case 6:
                obj = valueOf(args);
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
                obj = remoteDataSource.CameraFacing(true, id, uploadIdScanRequest);
                return obj;
            }
            case 8:
                obj = CommonConfig(args);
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
                obj = accessgetSpoofThresholdp(args);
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
                obj = remoteDataSource.getCameraFacing().getworkflowRootNode(id).map(new ResponseMapper(13));
                getRecognitionThreshold = (getMaskThreshold + 11) % 128;
                return obj;
            }
            default:
                obj = CameraFacing(args);
                return obj;
        }
    }

    public static ResponseSuccess toSuccessResponse(L_2 response) {
        // This only delegates to the static values(L_2), so its result and null handling are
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
        Pattern pattern = u_2.e;
        // The plain file body is built before the mode check, but only the non-submit-only path
        // sends it.
        RequestBody requestBody = RequestBody.create(file, MediaTypes.mediaTypeOf(contentType));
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
                jsonObject.put(((String) decoded[0]).intern(), getCameraFacing(file));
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
            RequestBody encryptedBody = CameraFacing(jsonObject);
            Observable observable = remoteDataSource.getCameraFacing()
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
        return remoteDataSource.getCameraFacing()
                .addDocument(id, documentType.getDocumentTypeString(), documentType.getSubtypeString(contentType), null,
                remoteDataSource.BuildConfig(requestBody, uploadProgressListener), intValue).map(new ResponseMapper(22));
    }

    public static ResponseEventReport uploadEventReport(String id, File file, ResponseBody responseBody) {
        // This delegates to the three-argument static CameraFacing with the arguments in the same
        // order.
        return CameraFacing(id, file, responseBody);
    }

    // Uses the secured service when the secured network is required.
    private SmileToOnboardService getCameraFacing() {
        getMaskThreshold = (getRecognitionThreshold + 105) % 128;
        // The choice is made on every call, so a change in NetworkUtils.hasToUseSecuredNetwork()
        // applies to the next request without rebuilding this object.
        if (!NetworkUtils.hasToUseSecuredNetwork()) {
            SmileToOnboardService service = this.values;
            int counter = getRecognitionThreshold + 113;
            getMaskThreshold = counter % 128;
            if (counter % 2 == 0) {
                throw null;
            }
            return service;
        }
        return this.CameraFacing;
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
            observable = remoteDataSource.getCameraFacing().fetchWorkflows(id, intValue, intValue2, CameraFacing(jsonObject)).map(new ResponseParserFunction(5));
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
        Observable<ResponseBody> fetchAllFlows = remoteDataSource.getCameraFacing().fetchAllFlows(id);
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
            observable = remoteDataSource.getCameraFacing().sendDeviceInfo(id, CameraFacing(jsonObject)).map(new ResponseParserFunction(11));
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
        Observable<ResponseBody> paymentProofInfo = remoteDataSource.getCameraFacing().getPaymentProofInfo(id);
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
            observable = remoteDataSource.getCameraFacing().bankAccountLogin(id, CameraFacing(jsonObject)).map(new ResponseMapper(22));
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
}
