package com.telrofen.welcome_sdk.data.remote;

import Ob.m;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Build;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils;
import com.telrofen.welcome_sdk.data.remote.api.SmileToOnboardService;
import com.telrofen.welcome_sdk.data.remote.api.VideoConferenceService;
import com.telrofen.welcome_sdk.data.remote.beans.CaptureType;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddFace;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOCRData;
import com.telrofen.welcome_sdk.modules.SelfieScan;
import java.util.Map;

import jf.e_2;
import mappers.ResponseMapper;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds request bodies for the face and OCR services and wraps the service calls. Every JSON key
 * and log text is produced by decryptString from a seed, a length and an offset, so each triple
 * must stay exactly as written.
 */
public class RemoteDataSource {

    /**
     * Rolling counters, each kept in the range 0 to 127 by "% 128". Their parity chooses branches
     * in the methods below.
     */
    private static int getRecognitionThreshold;
    private static int getMaskThreshold;
    private final SmileToOnboardService CameraFacing;
    private final SmileToOnboardService values;
    private final VideoConferenceService getCameraFacing;
    private final boolean ApiManager;

    // JSON keys and log messages are decoded at runtime by decryptString.
    private static JSONObject ApiManager(float firstValue, float secondValue, FaceProcessingUtils.DetectionData data,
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
            e_2.a.e(e, errorMessage, args);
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
    public final m<ResponseOCRData> values(String token, boolean alternate) {
        int counter = getMaskThreshold + 43;
        getRecognitionThreshold = counter % 128;
        int parity = counter % 2;
        SmileToOnboardService service = getCameraFacing();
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
    public final m<ResponseAddFace> values(String token, String faceData, Map<String, Float> map,
            CaptureType captureType) {
        m<ResponseAddFace> result;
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
            // The body passes through CameraFacing(body) before it is sent. ScanResultMapper(1)
            // maps the reply to ResponseAddFace.
            result = getCameraFacing().addFace(token, CameraFacing(body), captureType).map(new ScanResultMapper(1));
        } catch (JSONException e) {
            char errorMessageSeed = (char) (-1 - TextUtils.lastIndexOf("", '0'));
            int errorMessageLength = ImageFormat.getBitsPerPixel(0) + 40;
            int errorMessageOffset = TextUtils.lastIndexOf("", '0', 0, 0) + 1079;
            Object[] errorMessageOut = new Object[1];
            decryptString(errorMessageSeed, errorMessageLength, errorMessageOffset, errorMessageOut);
            String errorMessage = ((String) errorMessageOut[0]).intern();
            Object[] args = new Object[0];
            e_2.a.e(e, errorMessage, args);
            return null;
        }
        // The counter advances only after a request was built without error.
        getMaskThreshold = (getRecognitionThreshold + 49) % 128;
        return result;
    }
}
