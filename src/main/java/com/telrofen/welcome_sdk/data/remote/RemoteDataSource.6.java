package com.telrofen.welcome_sdk.data.remote;

import Ob.m;
import Ob.x_2;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import app.util.x0_2;

import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.analytics.data.InterviewEvent;
import com.telrofen.welcome_sdk.commons.utils.BitmapUtils;
import com.telrofen.welcome_sdk.commons.utils.SecurityUtils;
import com.telrofen.welcome_sdk.data.ImageType;
import com.telrofen.welcome_sdk.data.remote.api.SmileToOnboardService;
import com.telrofen.welcome_sdk.data.remote.api.VideoConferenceService;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAttachFlow;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseCompareId;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGetImages;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGetInterviewerInfo;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseInterviewEventsSingle;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseMedicalDoc;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOnboardingStart;
import com.telrofen.welcome_sdk.data.remote.beans.ResponsePaymentProofInfo;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseWorkflowNode;

import java.io.File;
import java.util.Collections;
import java.util.List;

import jf.e_2;
import mappers.ResponseMapper;
import ne.I_2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Issues the remote calls for one onboarding session. Each request builds a JSON body, passes it
 * through dispatchRequest, and maps the reply into a response bean. JSON build failures are logged
 * and turned into a null return instead of an exception.
 */
public class RemoteDataSource {
    // State counters that the call paths update and branch on.
    private static int recognitionThreshold;
    private static int maskThreshold;
    private static char[] keyChars;

    private final SmileToOnboardService smileService;
    private final VideoConferenceService videoService;
    private final SmileToOnboardService smileServiceFallback;
    private final VideoConferenceService videoServiceFallback;
    private final boolean enabled;

    /**
     * Fetches the stored images of the given types for an onboarding. The type names go into the
     * body in array order. The fingerprint flag only chooses which of two path strings is passed
     * to the service. Returns null if the body cannot be built.
     */
    public final m<ResponseGetImages> getImages(String onboardingId, ImageType[] types, boolean isShowFingerprint) {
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
            return service.getImages(((String) imagesPath[0]).intern(), onboardingId, dispatchRequest(body))
                    .map(new ResponseParserFunction(9));
        } catch (JSONException e) {
            Object[] message = new Object[1];
            decryptString((char) Color.argb(0, 0, 0, 0), 35 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                    KeyEvent.getDeadChar(0, 0) + 760, message);
            // Logging replaces rethrowing, so callers must handle the null returned below.
            e_2.a.e(e, ((String) message[0]).intern(), new Object[0]);
        }
        return null;
    }

    /**
     * Builds no body; the onboarding id alone selects the interviewer, and the reply is parsed by
     * the same parser family as getImages.
     */
    public final m<ResponseGetInterviewerInfo> getInterviewerInfo(String onboardingId) {
        maskThreshold = (recognitionThreshold + 115) % 128;
        m result = getVideoService().getInterviewerInfo(onboardingId).map(new ResponseParserFunction(10));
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
    public final x_2<ResponseOnboardingStart> startOnboarding(String name, String webhookUrl, String cookies) {
        JSONObject body = new JSONObject();
        x0_2 onboardingStart;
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
            x_2<I_2> response = getSmileService().startOnboarding(dispatchRequest(body));
            onboardingStart = new x0_2(2, response, new ResponseMapper(27));
        } catch (JSONException e) {
            double decDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            Object[] message = new Object[1];
            decryptString((char) KeyEvent.getDeadChar(0, 0), 43 - TextUtils.getTrimmedLength(""),
                    (decDegrees > 0.0 ? 1 : decDegrees == 0.0 ? 0 : -1) + 375, message);
            e_2.a.e(e, ((String) message[0]).intern(), new Object[0]);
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
    public final m<ResponseSuccess> requestSuccess(String onboardingId, String onboardingStatusDetails) {
        return (m) dispatch(new Object[]{this, onboardingId, onboardingStatusDetails}, 1010508235, -1010508222, System.identityHashCode(this));
    }

    /**
     * Reports device stats. The body holds a single key set to true, so the flag itself carries no
     * caller data beyond the onboarding id.
     */
    public final m<ResponseSuccess> sendDeviceStats(String onboardingId) {
        JSONObject body = new JSONObject();
        m result;
        try {
            Object[] statsKey = new Object[1];
            decryptString((char) TextUtils.getCapsMode("", 0, 0), 20 - TextUtils.indexOf("", '0'),
                    TextUtils.lastIndexOf("", '0', 0, 0) + 2334, statsKey);
            body.put(((String) statsKey[0]).intern(), true);
            result = getSmileService().sendDeviceStats(onboardingId, dispatchRequest(body)).map(new ResponseMapper(22));
        } catch (JSONException e) {
            Object[] message = new Object[1];
            decryptString((char) (ExpandableListView.getPackedPositionChild(0L) + 49429), 43 - TextUtils.getOffsetAfter("", 0),
                    KeyEvent.normalizeMetaState(0) + 2354, message);
            e_2.a.e(e, ((String) message[0]).intern(), new Object[0]);
            return null;
        }
        int counter = recognitionThreshold + 51;
        maskThreshold = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
        return result;
    }

    public final m<ResponseWorkflowNode> getWorkflowNode(String nodeId) {
        return (m) dispatch(new Object[]{this, nodeId}, -1311889701, 1311889722, System.identityHashCode(this));
    }

    public final m<ResponsePaymentProofInfo> getPaymentProofInfo(String onboardingId) {
        return (m) dispatch(new Object[]{this, onboardingId}, -1932409833, 1932409852, System.identityHashCode(this));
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
            e_2.a.e(e, ((String) message[0]).intern(), new Object[0]);
            return null;
        }
    }

    public final m<ResponseMedicalDoc> getMedicalDoc(String onboardingId) {
        return (m) dispatch(new Object[]{this, onboardingId}, -125196606, 125196611, System.identityHashCode(this));
    }

    /**
     * Sends the back-side ID image as is, without encryption. A JSON error and any other error are
     * logged separately, and both return null.
     */
    public final m<ResponseCompareId> compareBackId(String onboardingId, String backIdImage) {
        JSONObject body = new JSONObject();
        m result;
        try {
            Object[] imageKey = new Object[1];
            decryptString((char) (32237 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)), 11 - Gravity.getAbsoluteGravity(0, 0),
                    1050 - (ViewConfiguration.getScrollBarFadeDuration() >> 16), imageKey);
            body.put(((String) imageKey[0]).intern(), backIdImage);
            result = getSmileService().videoSelfieCompareBackId(onboardingId, dispatchRequest(body)).map(new ResponseMapper(17));
        } catch (JSONException e) {
            Object[] message = new Object[1];
            decryptString((char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0)), TextUtils.getTrimmedLength("") + 39,
                    1077 - (byte) KeyEvent.getModifierMetaStateMask(), message);
            e_2.a.e(e, ((String) message[0]).intern(), new Object[0]);
            maskThreshold = (recognitionThreshold + 115) % 128;
            return null;
        } catch (Exception e) {
            char seed = (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 12291);
            float minVolume = AudioTrack.getMinVolume();
            int length = 22 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
            float minVolume1 = AudioTrack.getMinVolume();
            Object[] message = new Object[1];
            decryptString(seed, length, (minVolume1 > 0.0F ? 1 : minVolume1 == 0.0F ? 0 : -1) + 1305, message);
            e_2.a.e(e, ((String) message[0]).intern(), new Object[0]);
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
    public final m<ResponseCompareId> compareFrontId(String onboardingId, String frontIdImage) {
        JSONObject body = new JSONObject();
        m result;
        try {
            if (!IncodeWelcome.getInstance().isSubmitOnlyMode()) {
                Object[] imageKey = new Object[1];
                decryptString((char) (32285 - AndroidCharacter.getMirror('0')), 11 - (ViewConfiguration.getPressedStateDuration() >> 16),
                        1050 - Drawable.resolveOpacity(0, 0), imageKey);
                body.put(((String) imageKey[0]).intern(), frontIdImage);
                // Returns early, so the state update after the try block only runs on the
                // encrypted path.
                return getSmileService().videoSelfieCompareFrontId(onboardingId, dispatchRequest(body)).map(new ResponseMapper(17));
            }
            maskThreshold = (recognitionThreshold + 19) % 128;
            // Encryption runs before the body is built, so a failure here reaches the generic
            // Exception handler, not the JSON one.
            String encryptedImage = SecurityUtils.encrypt(frontIdImage, SecurityUtils.createKey(frontIdImage, SecurityUtils.getKey()));
            Object[] imageKey = new Object[1];
            decryptString((char) (AndroidCharacter.getMirror('0') + 32189), 11 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                    (ViewConfiguration.getEdgeSlop() >> 16) + 1050, imageKey);
            body.put(((String) imageKey[0]).intern(), encryptedImage);
            result = getSmileService().encryptedVideoSelfieCompareFrontId(onboardingId, dispatchRequest(body))
                    .map(new ResponseMapper(17));
        } catch (JSONException e) {
            char seed = (char) (-1 - MotionEvent.axisFromString(""));
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            Object[] message = new Object[1];
            decryptString(seed, 40 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                    TextUtils.indexOf("", '0', 0, 0) + 1079, message);
            e_2.a.e(e, ((String) message[0]).intern(), new Object[0]);
            return null;
        } catch (Exception e) {
            char seed = (char) (TextUtils.indexOf("", '0', 0) + 12292);
            int length = 22 - (android.os.Process.myTid() >> 22);
            long elapsedRealtime = SystemClock.elapsedRealtime();
            Object[] message = new Object[1];
            decryptString(seed, length, 1306 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1), message);
            e_2.a.e(e, ((String) message[0]).intern(), new Object[0]);
            return null;
        }
        maskThreshold = (recognitionThreshold + 79) % 128;
        return result;
    }

    /**
     * Converts the event to JSON first. A failure in interviewEventToJson is logged, and no
     * request is sent.
     */
    public final m<ResponseInterviewEventsSingle> addInterviewEvent(String onboardingId, InterviewEvent event) {
        recognitionThreshold = (maskThreshold + 77) % 128;
        m result;
        try {
            result = getSmileService().addInterviewEvent(onboardingId, dispatchRequest(interviewEventToJson(event)))
                    .map(new ResponseParserFunction(18));
        } catch (JSONException e) {
            Object[] message = new Object[1];
            decryptString((char) (31576 - (ViewConfiguration.getScrollDefaultDelay() >> 16)), View.resolveSize(0, 0) + 43,
                    (ViewConfiguration.getKeyRepeatDelay() >> 16) + 795, message);
            e_2.a.e(e, ((String) message[0]).intern(), new Object[0]);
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
    public final m<ResponseAttachFlow> attachFlow(String onboardingId, List<String> flowIdList, boolean forceAttach) {
        JSONObject body = new JSONObject();
        m result;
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
            result = getSmileService().attachFlow(onboardingId, dispatchRequest(body)).map(new ResponseParserFunction(26));
        } catch (JSONException e) {
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            char seed = (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1);
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            Object[] message = new Object[1];
            decryptString(seed, 37 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                    339 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), message);
            e_2.a.e(e, ((String) message[0]).intern(), new Object[0]);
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
        m result;
        try {
            Object[] imageKey = new Object[1];
            decryptString((char) (32237 - (ViewConfiguration.getKeyRepeatDelay() >> 16)), 11 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                    1050 - View.resolveSize(0, 0), imageKey);
            body.put(((String) imageKey[0]).intern(), frameImage);
            result = source.getSmileService().sendZoomedFrame(onboardingId, frameType, dispatchRequest(body)).map(new ResponseMapper(22));
        } catch (JSONException e) {
            Object[] message = new Object[1];
            decryptString((char) (ViewConfiguration.getScrollDefaultDelay() >> 16), 41 - KeyEvent.normalizeMetaState(0),
                    KeyEvent.keyCodeFromString("") + 2292, message);
            e_2.a.e(e, ((String) message[0]).intern(), new Object[0]);
            maskThreshold = (recognitionThreshold + 101) % 128;
            return null;
        } catch (Exception e) {
            Object[] message = new Object[1];
            decryptString((char) (12290 - android.os.Process.getGidForName("")), 22 - (ViewConfiguration.getTapTimeout() >> 16),
                    1304 - TextUtils.indexOf("", '0'), message);
            e_2.a.e(e, ((String) message[0]).intern(), new Object[0]);
            maskThreshold = (recognitionThreshold + 101) % 128;
            return null;
        }
        maskThreshold = (recognitionThreshold + 3) % 128;
        return result;
    }
}
