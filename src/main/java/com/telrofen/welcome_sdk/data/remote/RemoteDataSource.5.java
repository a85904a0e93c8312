package com.telrofen.welcome_sdk.data.remote;

import reactive.Observable;
import reactive.SessionObservable;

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

import util.ObservableWrapper;

import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.commons.utils.SecurityUtils;
import com.telrofen.welcome_sdk.data.remote.api.SmileToOnboardService;
import com.telrofen.welcome_sdk.data.remote.api.VideoConferenceService;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddNOM151Archive;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFinishOnboarding;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseIdScan;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.data.remote.beans.UploadIdScanRequest;
import java.util.Map;

import functional.Mapper;

import logging.LoggerHolder;

import http.RequestBody;
import http.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RemoteDataSource {
    // Running counters mixed into the parity checks of the methods below
    private static int getRecognitionThreshold;
    private static int getMaskThreshold;
    private final SmileToOnboardService CameraFacing;
    private final VideoConferenceService BuildConfig;
    private final SmileToOnboardService values;
    private final VideoConferenceService getCameraFacing;
    private final boolean ApiManager;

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
            decodeString(rootSeed, rootLength, rootOffset, rootKey);
            body.putOpt(((String) rootKey[0]).intern(), rootValue);
            JSONObject inner = new JSONObject();
            if (identifier == null) {
                char seed = (char) (View.resolveSize(0, 0) + 32237);
                int length = (android.os.Process.myPid() >> 22) + 11;
                int offset = 1050 - Color.blue(0);
                Object[] key = new Object[1];
                decodeString(seed, length, offset, key);
                inner.putOpt(((String) key[0]).intern(), alternateIdentifier);
                if (extraFields != null) {
                    JSONObject extra = new JSONObject(extraFields);
                    float complexToFloat = TypedValue.complexToFloat(0);
                    char extraSeed = (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                    int extraLength = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 15;
                    int extraOffset = 2266 - (android.os.Process.myPid() >> 22);
                    Object[] extraKey = new Object[1];
                    decodeString(extraSeed, extraLength, extraOffset, extraKey);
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
                    decodeString(seed, length, offset, key);
                    identifierKey = ((String) key[0]).intern();
                } else {
                    char seed = (char) (TextUtils.lastIndexOf("", '0') + 58233);
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    int length = 8 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                    int offset = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 2457;
                    Object[] key = new Object[1];
                    decodeString(seed, length, offset, key);
                    identifierKey = ((String) key[0]).intern();
                }
                inner.putOpt(identifierKey, identifier);
            }
            char innerSeed = (char) (42503 - View.MeasureSpec.makeMeasureSpec(0, 0));
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            int innerLength = 7 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
            int innerOffset = 1072 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
            Object[] innerKey = new Object[1];
            decodeString(innerSeed, innerLength, innerOffset, innerKey);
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
                    decodeString(seed, length, offset, key);
                    flagKey = ((String) key[0]).intern();
                } else {
                    char seed = (char) (40216 - TextUtils.getOffsetBefore("", 0));
                    int length = 14 - (ViewConfiguration.getTapTimeout() >> 16);
                    long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                    int offset = 2466 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1);
                    Object[] key = new Object[1];
                    decodeString(seed, length, offset, key);
                    flagKey = ((String) key[0]).intern();
                }
                body.put(flagKey, true);
            }
            SessionObservable<ResponseBody> response = source.getCameraFacing().loginFaceOneToN(headerValue, CameraFacing(body));
            Mapper mapper = new Mapper(15);
            return new ObservableWrapper(2, response, mapper);
        } catch (JSONException e) {
            float scrollFriction = ViewConfiguration.getScrollFriction();
            char seed = (char) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
            int length = Color.green(0) + 39;
            int offset = TextUtils.lastIndexOf("", '0') + 1079;
            Object[] message = new Object[1];
            decodeString(seed, length, offset, message);
            LoggerHolder.logger.e(e, ((String) message[0]).intern(), new Object[0]);
            return null;
        }
    }

    // Arguments: {source, token, queueId}
    private static Object getLocalizationLanguage(Object[] args) {
        RemoteDataSource source = (RemoteDataSource) args[0];
        String token = (String) args[1];
        String queueId = (String) args[2];
        JSONObject body = new JSONObject();
        Observable queued = source.CameraFacing().addToQueue(token, queueId, CameraFacing(body)).map(new ResponseParserFunction(7));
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
        Observable medicalData = source.getCameraFacing().fetchMedicalData(token).map(new ResponseParserFunction(4));
        int counter = getRecognitionThreshold + 19;
        getMaskThreshold = counter % 128;
        if (counter % 2 == 0) {
            int fault = 10 / 0;
        }
        return medicalData;
    }

    public final Observable<ResponseFinishOnboarding> accessgetShowExitConfirmationp(String token) {
        int counter = getRecognitionThreshold + 97;
        getMaskThreshold = counter % 128;
        int parity = counter % 2;
        Observable<ResponseBody> response = getCameraFacing().finishOnboarding(token);
        if (parity == 0) {
            response.map(new ResponseParserFunction(13));
            throw null;
        }
        return response.map(new ResponseParserFunction(13));
    }

    public final Observable<ResponseSuccess> isShowCloseButton(String token) {
        int counter = getRecognitionThreshold + 7;
        getMaskThreshold = counter % 128;
        int parity = counter % 2;
        Observable<ResponseBody> response = getCameraFacing().processAddressStatement(token);
        Observable mapped;
        if (parity == 0) {
            mapped = response.map(new Mapper(22));
            int fault = 52 / 0;
        } else {
            mapped = response.map(new Mapper(22));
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
        Observable consent = source.getCameraFacing().getConsent(token, consentId, language, version).map(new Mapper(12));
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
        RequestBody requestBody = (RequestBody) CameraFacing(bodyArgs, -282312901, 282312918, (int) System.currentTimeMillis());
        int counter = getRecognitionThreshold + 35;
        getMaskThreshold = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
        return requestBody;
    }

    public final Observable<ResponseSuccess> CameraFacing(String token, String name) {
        JSONObject body = new JSONObject();
        Observable added;
        try {
            char seed = (char) (-1 - TextUtils.indexOf("", '0'));
            int length = TextUtils.getOffsetAfter("", 0) + 4;
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            int offset = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 526;
            Object[] key = new Object[1];
            decodeString(seed, length, offset, key);
            body.put(((String) key[0]).intern(), name);
            added = getCameraFacing().addName(token, CameraFacing(body)).map(new Mapper(22));
        } catch (JSONException e) {
            char seed = (char) (7686 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
            long elapsedRealtime = SystemClock.elapsedRealtime();
            int length = 35 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
            int offset = TextUtils.lastIndexOf("", '0', 0, 0) + 530;
            Object[] message = new Object[1];
            decodeString(seed, length, offset, message);
            LoggerHolder.logger.e(e, ((String) message[0]).intern(), new Object[0]);
            return null;
        }
        int counter = getMaskThreshold + 101;
        getRecognitionThreshold = counter % 128;
        if (counter % 2 != 0) {
            int fault = 10 / 0;
        }
        return added;
    }

    public final Observable<ResponseSuccess> getIdBlurThreshold(String token) {
        getMaskThreshold = (getRecognitionThreshold + 67) % 128;
        Observable processed = getCameraFacing().processCustomWatchlist(token).map(new Mapper(22));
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
                decodeString(seed, length, offset, key);
                body.put(((String) key[0]).intern(), payload);
                return source.getCameraFacing().videoSelfieCompareFrontIdOcr(token, CameraFacing(body))
                        .map(new Mapper(22));
            }
            getMaskThreshold = (getRecognitionThreshold + 5) % 128;
            // In submit-only mode the payload is sent encrypted
            String encrypted = SecurityUtils.ApiManager(payload, SecurityUtils.values(payload, SecurityUtils.values()));
            float complexToFloat = TypedValue.complexToFloat(0);
            char seed = (char) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 32237);
            int length = TextUtils.getOffsetBefore("", 0) + 11;
            int offset = (ViewConfiguration.getFadingEdgeLength() >> 16) + 1050;
            Object[] key = new Object[1];
            decodeString(seed, length, offset, key);
            body.put(((String) key[0]).intern(), encrypted);
            Observable compared = source.getCameraFacing().encryptedVideoSelfieCompareFrontIdOcr(token, CameraFacing(body))
                    .map(new Mapper(22));
            getMaskThreshold = (getRecognitionThreshold + 93) % 128;
            return compared;
        } catch (JSONException e) {
            char seed = (char) Color.argb(0, 0, 0, 0);
            int length = 39 - Color.blue(0);
            int offset = 1078 - View.MeasureSpec.getSize(0);
            Object[] message = new Object[1];
            decodeString(seed, length, offset, message);
            LoggerHolder.logger.e(e, ((String) message[0]).intern(), new Object[0]);
            return null;
        } catch (Exception e) {
            char seed = (char) (12291 - TextUtils.indexOf("", "", 0, 0));
            int length = Drawable.resolveOpacity(0, 0) + 22;
            int offset = Gravity.getAbsoluteGravity(0, 0) + 1305;
            Object[] message = new Object[1];
            decodeString(seed, length, offset, message);
            LoggerHolder.logger.e(e, ((String) message[0]).intern(), new Object[0]);
            return null;
        }
    }

    public final Observable<ResponseSuccess> BuildConfig(String token, String email, boolean flag) {
        JSONObject body = new JSONObject();
        Observable added;
        try {
            float scrollFriction = ViewConfiguration.getScrollFriction();
            char emailSeed = (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1);
            int emailLength = 4 - android.os.Process.getGidForName("");
            int emailOffset = 485 - TextUtils.indexOf("", "", 0);
            Object[] emailKey = new Object[1];
            decodeString(emailSeed, emailLength, emailOffset, emailKey);
            body.put(((String) emailKey[0]).intern(), email);
            char flagSeed = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
            float complexToFloat = TypedValue.complexToFloat(0);
            int flagLength = 15 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
            int flagOffset = (ViewConfiguration.getPressedStateDuration() >> 16) + 423;
            Object[] flagKey = new Object[1];
            decodeString(flagSeed, flagLength, flagOffset, flagKey);
            body.put(((String) flagKey[0]).intern(), flag);
            added = getCameraFacing().addEmail(token, CameraFacing(body)).map(new Mapper(22));
        } catch (JSONException e) {
            char seed = (char) (5913 - Color.alpha(0));
            int length = 35 - KeyEvent.normalizeMetaState(0);
            int offset = Color.argb(0, 0, 0, 0) + 490;
            Object[] message = new Object[1];
            decodeString(seed, length, offset, message);
            LoggerHolder.logger.e(e, ((String) message[0]).intern(), new Object[0]);
            return null;
        }
        int counter = getMaskThreshold + 103;
        getRecognitionThreshold = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
        return added;
    }

    public final Observable<ResponseSuccess> isShowExitConfirmation(String token, String qrCodeText) {
        Observable added;
        try {
            JSONObject body = new JSONObject();
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            char seed = (char) (1 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1));
            int length = 10 - View.resolveSize(0, 0);
            int offset = 1256 - View.getDefaultSize(0, 0);
            Object[] key = new Object[1];
            decodeString(seed, length, offset, key);
            body.put(((String) key[0]).intern(), qrCodeText);
            added = getCameraFacing().addQrCodeText(token, CameraFacing(body)).map(new Mapper(22));
        } catch (JSONException e) {
            char seed = (char) (2208 - TextUtils.indexOf("", "", 0));
            float scrollFriction = ViewConfiguration.getScrollFriction();
            int length = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 38;
            int offset = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 1266;
            Object[] message = new Object[1];
            decodeString(seed, length, offset, message);
            LoggerHolder.logger.e(e, ((String) message[0]).intern(), new Object[0]);
            return null;
        }
        getMaskThreshold = (getRecognitionThreshold + 43) % 128;
        return added;
    }

    public final SessionObservable<ResponseSuccess> ApiManager(String token, String recordingId) {
        JSONObject body = new JSONObject();
        ObservableWrapper wrapped;
        try {
            char seed = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
            int length = 16 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
            int offset = TextUtils.lastIndexOf("", '0', 0) + 53;
            Object[] key = new Object[1];
            decodeString(seed, length, offset, key);
            body.put(((String) key[0]).intern(), recordingId);
            SessionObservable<ResponseBody> response = getCameraFacing().openTokStopRecording(token, CameraFacing(body));
            Mapper mapper = new Mapper(22);
            wrapped = new ObservableWrapper(2, response, mapper);
        } catch (JSONException e) {
            char seed = (char) (23082 - Color.green(0));
            int length = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 55;
            float maxVolume = AudioTrack.getMaxVolume();
            int offset = 135 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
            Object[] message = new Object[1];
            decodeString(seed, length, offset, message);
            LoggerHolder.logger.e(e, ((String) message[0]).intern(), new Object[0]);
            return null;
        }
        getRecognitionThreshold = (getMaskThreshold + 113) % 128;
        return wrapped;
    }

    public final Observable<ResponseAddNOM151Archive> getIdGlareThreshold(String token) {
        int counter = getMaskThreshold + 87;
        getRecognitionThreshold = counter % 128;
        int parity = counter % 2;
        Observable<ResponseBody> response = getCameraFacing().addNOM151Archive(token);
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

    public final Observable<ResponseIdScan> getCameraFacing(String token, UploadIdScanRequest request) {
        getRecognitionThreshold = (getMaskThreshold + 75) % 128;
        Observable<ResponseIdScan> uploaded = CameraFacing(false, token, request);
        getMaskThreshold = (getRecognitionThreshold + 55) % 128;
        return uploaded;
    }
}
