package com.telrofen.welcome_sdk.data.remote;

import Ob.m;
import Ob.x_2;

import android.graphics.Color;
import android.graphics.PointF;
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
import com.telrofen.welcome_sdk.commons.utils.BitmapUtils;
import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils;
import com.telrofen.welcome_sdk.data.remote.api.SmileToOnboardService;
import com.telrofen.welcome_sdk.data.remote.api.VideoConferenceService;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddFace;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAntifraud;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseDeviceFingerprint;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFaceLogin;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFeatureConfig;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseInitFaceAuth;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOnboardingStart;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.modules.SelfieScan;
import java.util.List;
import java.util.Map;

import jf.e_2;

import mappers.BodyMapper;

import ne.C_2;
import ne.I_2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RemoteDataSource {
    // Table and seed used when decoding the request keys.
    private static byte[] cipherBytes;
    private static int cipherSeed;

    // Counters that drive the opaque branch checks.
    private static int flowState;
    private static int flowCounter;

    private final SmileToOnboardService smileService;
    private final VideoConferenceService videoService;

    private final SmileToOnboardService smileServiceAlt;
    private final VideoConferenceService videoServiceAlt;
    private final boolean isEnabled;

    public m<List<ResponseFeatureConfig>> getFeatureConfig(String apiKey) {
        int i = flowCounter + 33;
        flowState = i % 128;
        int parity = i % 2;
        m<I_2> featureConfig = getSmileService().getFeatureConfig(apiKey);
        if (parity != 0) {
            featureConfig.map(new ResponseMapper(22));
            throw null;
        }
        return featureConfig.map(new ResponseMapper(22));
    }

    // Resolved through the shared dispatch table.
    public final x_2<ResponseFaceLogin> getFaceLogin(String apiKey,
                                                     String faceId,
                                                     Map<String, Float> matchingThresholds,
                                                     boolean isSearch,
                                                     String applicantId,
                                                     long maxFaceReverifyCount) {
        return (x_2) dispatch(new Object[]{this, apiKey, faceId, matchingThresholds, Boolean.valueOf(isSearch),
                applicantId, Long.valueOf(maxFaceReverifyCount)}, 616655307, -616655291,
                System.identityHashCode(this));
    }

    public final x_2<I_2> getPublicKey(String apiKey) {
        flowCounter = (flowState + 9) % 128;
        x_2<I_2> publicKey = getSmileService().getPublicKey(apiKey);
        int i = flowState + 49;
        flowCounter = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return publicKey;
    }

    public final m<ResponseOnboardingStart> getOnboardingStart(
            String transactionId,
            String flowId,
            Map<String, String> additionalParams,
            String apiKey,
            String offerSignature) {
        return (m) dispatch(new Object[]{this, transactionId, flowId, additionalParams, apiKey, offerSignature},
                -1235261815, 1235261819, System.identityHashCode(this));
    }

    public final m<ResponseAddFace> addFace(String apiKey,
                                            String transactionId,
                                            Map<String, Float> matchingThresholds,
                                            boolean active) {
        return (m) dispatch(new Object[]{this, apiKey, transactionId, matchingThresholds, Boolean.valueOf(active)},
                -1207441406, 1207441409, System.identityHashCode(this));
    }

    public final m<ResponseSuccess> submitFace(String apiKey,
                                               String faceToMatchId,
                                               String faceProfileId,
                                               String applicantId) {
        return (m) dispatch(new Object[]{this, apiKey, faceToMatchId, faceProfileId, applicantId},
                -244944207, 244944219, System.identityHashCode(this));
    }

    public final m<ResponseSuccess> addUserConsent(String applicantId,
                                                   String modelName,
                                                   String text,
                                                   boolean accepted) {
        JSONObject data = new JSONObject();
        try {
            Object[] firstKey = new Object[1];
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            decodeString((char) View.resolveSizeAndState(0, 0, 0),
                    (ViewConfiguration.getFadingEdgeLength() >> 16) + 5,
                    2479 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1), firstKey);
            data.put(((String) firstKey[0]).intern(), modelName);

            Object[] secondKey = new Object[1];
            decodeString((char) (ViewConfiguration.getScrollBarSize() >> 8),
                    TextUtils.indexOf("", "", 0, 0) + 7,
                    (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 2484, secondKey);
            data.put(((String) secondKey[0]).intern(), text);

            Object[] thirdKey = new Object[1];
            char thirdChar = (char) (ViewConfiguration.getScrollBarSize() >> 8);
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            decodeString(thirdChar,
                    (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 5,
                    2491 - (ViewConfiguration.getJumpTapTimeout() >> 16), thirdKey);
            data.put(((String) thirdKey[0]).intern(), accepted);

            m result = getSmileService().addUserConsent(applicantId, toRequestBody(data))
                    .map(new BodyMapper(22));
            int i = flowCounter + 87;
            flowState = i % 128;
            if (i % 2 != 0) {
                throw null;
            }
            return result;
        } catch (JSONException e) {
            Object[] message = new Object[1];
            decodeString((char) (22073 - Gravity.getAbsoluteGravity(0, 0)),
                    (ViewConfiguration.getWindowTouchSlop() >> 8) + 42,
                    (ViewConfiguration.getKeyRepeatDelay() >> 16) + 2497, message);
            e_2.a.e(e, ((String) message[0]).intern(), new Object[0]);
        }
        return null;
    }

    public final m<ResponseDeviceFingerprint> getDeviceFingerprint(String apiKey,
                                                                   String modules,
                                                                   String customerIdentifier,
                                                                   String transId,
                                                                   String signature) {
        return (m) dispatch(new Object[]{this, apiKey, modules, customerIdentifier, transId, signature},
                1568471852, -1568471834, System.identityHashCode(this));
    }

    public final x_2<ResponseSuccess> addVoiceConsent(String applicantId,
                                                      String base64Voice,
                                                      float start,
                                                      float end) {
        JSONObject data = new JSONObject();
        try {
            Object[] firstKey = new Object[1];
            decodeString((char) ((KeyEvent.getMaxKeyCode() >> 16) + 32237),
                    11 - View.MeasureSpec.getSize(0),
                    (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 1050, firstKey);
            data.put(((String) firstKey[0]).intern(), base64Voice);

            Object[] secondKey = new Object[1];
            char secondChar = (char) ((android.os.Process.myTid() >> 22) + 2993);
            int secondLength = 9 - (byte) KeyEvent.getModifierMetaStateMask();
            long elapsedRealtime = SystemClock.elapsedRealtime();
            decodeString(secondChar, secondLength,
                    2926 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1), secondKey);
            data.put(((String) secondKey[0]).intern(), start);

            Object[] thirdKey = new Object[1];
            decodeString((char) (ViewConfiguration.getJumpTapTimeout() >> 16),
                    8 - TextUtils.lastIndexOf("", '0'),
                    2935 - Color.alpha(0), thirdKey);
            data.put(((String) thirdKey[0]).intern(), end);

            x_2<I_2> consent = getSmileService().addVoiceConsentFace(applicantId, toRequestBody(data));
            BodyMapper mapper = new BodyMapper(22);
            x0_2 result = new x0_2(2, consent, mapper);
            int i = flowCounter + 5;
            flowState = i % 128;
            if (i % 2 != 0) {
                int trap = 81 / 0;
            }
            return result;
        } catch (JSONException e) {
            Object[] message = new Object[1];
            decodeString((char) (63308 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)),
                    47 - (byte) KeyEvent.getModifierMetaStateMask(),
                    2944 - TextUtils.getTrimmedLength(""), message);
            e_2.a.e(e, ((String) message[0]).intern(), new Object[0]);
        }
        return null;
    }

    public final m<I_2> getBlocklistTemplates(String applicantId) {
        try {
            JSONObject metadata = new JSONObject();
            JSONObject nested = new JSONObject();

            Object[] nestedKey = new Object[1];
            decodeString((char) (Color.rgb(0, 0, 0) + 16804473),
                    3 - (ViewConfiguration.getLongPressTimeout() >> 16),
                    (ViewConfiguration.getWindowTouchSlop() >> 8) + 2734, nestedKey);
            String key = ((String) nestedKey[0]).intern();
            Object[] nestedValue = new Object[1];
            decodeString((char) (KeyEvent.getDeadChar(0, 0) + 49416),
                    24 - Color.red(0),
                    TextUtils.getOffsetAfter("", 0) + 2737, nestedValue);
            nested.put(key, ((String) nestedValue[0]).intern());

            Object[] metadataKey = new Object[1];
            decodeString((char) (android.os.Process.getGidForName("") + 1),
                    (ViewConfiguration.getFadingEdgeLength() >> 16) + 3,
                    2761 - (ViewConfiguration.getWindowTouchSlop() >> 8), metadataKey);
            metadata.put(((String) metadataKey[0]).intern(), nested);

            m<I_2> blocklistTemplates = getSmileService().getBlocklistTemplates(applicantId, 0, Integer.MAX_VALUE,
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
            decodeString((char) (39520 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)),
                    43 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                    2764 - TextUtils.getCapsMode("", 0, 0), message);
            e_2.a.e(e, ((String) message[0]).intern(), new Object[0]);
        }
        return null;
    }

    public final m<ResponseAntifraud> processAntifraud(String applicantId) {
        flowState = (flowCounter + 97) % 128;
        m result = getSmileService().processAntifraud(applicantId)
                .map(new ResponseMapper(0));
        flowState = (flowCounter + 101) % 128;
        return result;
    }

    private static String buildMessage(boolean isVoiceConsentEnabled, boolean isAccepted, boolean isDemographic) {
        Object[] base = new Object[1];
        float complexToFloat = TypedValue.complexToFloat(0);
        decodeString((char) (64426 - Drawable.resolveOpacity(0, 0)),
                (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 9,
                3270 - View.MeasureSpec.makeMeasureSpec(0, 0), base);
        StringBuilder stringBuilder = new StringBuilder(((String) base[0]).intern());
        if (isAccepted) {
            Object[] part = new Object[1];
            char partChar = (char) ((ViewConfiguration.getTouchSlop() >> 8) + 60946);
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            decodeString(partChar,
                    5 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                    3279 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), part);
            stringBuilder.append(((String) part[0]).intern());
        } else {
            Object[] part = new Object[1];
            float minVolume = AudioTrack.getMinVolume();
            decodeString((char) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 53746),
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
                decodeString(partChar, partLength, 23358 / (length > 0.0F ? 1 : length == 0.0F ? 0 : -1), part);
            } else {
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                char partChar = (char) (3911
                        - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1));
                int partLength = 7 - (android.os.Process.myTid() >> 22);
                float length = PointF.length(0.0F, 0.0F);
                decodeString(partChar, partLength, 3288 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1), part);
            }
            stringBuilder.append(((String) part[0]).intern());
        }

        Object[] suffix = new Object[1];
        char suffixChar = (char) Color.alpha(0);
        float maxVolume = AudioTrack.getMaxVolume();
        decodeString(suffixChar,
                (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 2,
                3294 - (byte) KeyEvent.getModifierMetaStateMask(), suffix);
        stringBuilder.append(((String) suffix[0]).intern());

        if (isVoiceConsentEnabled) {
            Object[] part = new Object[1];
            decodeString((char) (21114 - ExpandableListView.getPackedPositionGroup(0L)),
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

    public final m<ResponseInitFaceAuth> initFaceAuth(String applicantId) {
        m result;
        try {
            JSONObject data = new JSONObject();
            Object[] key = new Object[1];
            decodeString((char) (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                    AndroidCharacter.getMirror('0') - 37,
                    (KeyEvent.getMaxKeyCode() >> 16) + 2807, key);
            data.put(((String) key[0]).intern(), applicantId);

            result = getSmileService().initFaceAuth(toRequestBody(data))
                    .map(new BodyMapper(14));
        } catch (JSONException e) {
            Object[] message = new Object[1];
            float maxVolume = AudioTrack.getMaxVolume();
            decodeString((char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 37663),
                    AndroidCharacter.getMirror('0') - 21,
                    2818 - Color.alpha(0), message);
            e_2.a.e(((String) message[0]).intern(), new Object[0]);
            return null;
        }
        flowState = (flowCounter + 119) % 128;
        return result;
    }

    public final m<ResponseSuccess> sendLivenessData(String applicantId,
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
            decodeString(firstChar,
                    (ViewConfiguration.getFadingEdgeLength() >> 16) + 18,
                    2594 - TextUtils.getTrimmedLength(""), firstKey);
            data.put(((String) firstKey[0]).intern(), livenessThreshold);

            Object[] secondKey = new Object[1];
            char secondChar = (char) KeyEvent.normalizeMetaState(0);
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            decodeString(secondChar,
                    (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 11,
                    2660 - AndroidCharacter.getMirror('0'), secondKey);
            data.put(((String) secondKey[0]).intern(), BitmapUtils.getBase64FromBitmap(detection.bitmap));

            if (state != null) {
                int i = flowState + 75;
                flowCounter = i % 128;
                Object[] stateKey = new Object[1];
                if (i % 2 == 0) {
                    decodeString((char) Drawable.resolveOpacity(0, 0),
                            14 % (android.os.Process.myTid() % 99),
                            23079 << ViewConfiguration.getScrollBarSize() + 17, stateKey);
                } else {
                    decodeString((char) Drawable.resolveOpacity(0, 0),
                            (android.os.Process.myTid() >> 22) + 6,
                            2682 - (ViewConfiguration.getScrollBarSize() >> 8), stateKey);
                }
                data.put(((String) stateKey[0]).intern(), state);
            }

            m result = getSmileService().insertLivenessStat(applicantId, toRequestBody(data))
                    .map(new BodyMapper(22));
            int i = flowState + 123;
            flowCounter = i % 128;
            if (i % 2 == 0) {
                throw null;
            }
            return result;
        } catch (JSONException e) {
            Object[] message = new Object[1];
            float minVolume = AudioTrack.getMinVolume();
            decodeString((char) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 8053),
                    46 - View.MeasureSpec.getSize(0),
                    2687 - TextUtils.indexOf("", '0', 0, 0), message);
            e_2.a.e(e, ((String) message[0]).intern(), new Object[0]);
        }
        return null;
    }

    private static C_2 toRequestBody(JSONArray jsonArray) {
        return (C_2) dispatch(new Object[]{jsonArray}, -1382984707, 1382984721, (int) System.currentTimeMillis());
    }

    private static C_2 toPublicKeyBody(String value) {
        return (C_2) dispatch(new Object[]{value}, -282312901, 282312918, (int) System.currentTimeMillis());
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
