package com.telrofen.welcome_sdk.data.remote;

import F.n_2;

import Ob.m;
import Ob.x_2;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import app.util.x0_2;
import com.telrofen.welcome_sdk.CallState;
import com.telrofen.welcome_sdk.ReflectionCache;
import com.telrofen.welcome_sdk.commons.utils.NetworkUtils;
import com.telrofen.welcome_sdk.data.remote.api.SmileToOnboardService;
import com.telrofen.welcome_sdk.data.remote.api.VideoConferenceService;
import com.telrofen.welcome_sdk.data.remote.beans.Flow;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseCreateSession;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseDecryptedData;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGetCustomerQueuePosition;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGovernmentValidation;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseWorkflowNode;

import java.io.File;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.regex.Pattern;

import jf.e_2;

import mappers.ResultMapper;

import ne.C_2;
import ne.I_2;
import ne.u_2;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Remote calls for the onboarding service and the video conference service. The static counters
 * are stepped modulo 128 around each call, so they always stay in 0..127.
 */
public class RemoteDataSource {

    /**
     * Read by fillDecodedString. While it is null, that method never indexes into it.
     */
    private static final byte[] encodedBytes = null;
    private static int dispatchState;
    private static int dispatchNext;
    private static int recognitionThreshold;
    private static int maskThreshold;
    private static char[] encodedChars;
    private static long seedValue;
    private final SmileToOnboardService smileService;
    private final VideoConferenceService securedConferenceService;
    private final VideoConferenceService conferenceService;
    /**
     * Held with the two conference services. videoService chooses between those services by asking
     * NetworkUtils, not this field.
     */
    private final boolean useSecuredNetwork;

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
            throw sneakyThrow(undeclared);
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
    public final x_2<ResponseCreateSession> createSession(String token, String value) {
        JSONObject object = new JSONObject();
        x0_2 session;
        try {
            char charCode = (char) TextUtils.getTrimmedLength("");
            int length = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 4;
            int key = -1 - TextUtils.lastIndexOf("", '0', 0, 0);
            Object[] decoded = new Object[1];
            decryptString(charCode, length, key, decoded);
            object.put(((String) decoded[0]).intern(), value);
            x_2<I_2> response = smileService().openTokCreateSession(token, toRequestBody(object));
            // The response is wrapped together with its mapper in x0_2, and the result type is
            // ResponseCreateSession.
            ScanResultMapper scanResultMapper = new ScanResultMapper(3);
            session = new x0_2(2, response, scanResultMapper);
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
            e_2.a.e(e, message, formatArgs);
            return null;
        }
        recognitionThreshold = (maskThreshold + 63) % 128;
        return session;
    }

    public final x_2<Map<String, Object>> fetchIdBlur(String token) {
        // Forwards to the shared dispatch with this instance and the token. The two int constants
        // choose the target, so they must stay paired.
        return (x_2) dispatch(new Object[]{this, token}, -2073732880, 2073732881, System.identityHashCode(this));
    }

    /**
     * Posts value under a decoded key and maps the result to ResponseSuccess. Returns null when
     * the JSON body cannot be built.
     */
    public final m<ResponseSuccess> addDocument(String token, String value) {
        m mapped;
        try {
            JSONObject object = new JSONObject();
            char charCode = (char) (45728 - View.resolveSize(0, 0));
            int length = android.os.Process.getGidForName("") + 19;
            float maxVolume = AudioTrack.getMaxVolume();
            int key = 1204 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
            Object[] decoded = new Object[1];
            decryptString(charCode, length, key, decoded);
            object.put(((String) decoded[0]).intern(), value);
            mapped = smileService().addDocumentId(token, toRequestBody(object)).map(new ResultMapper(22));
        } catch (JSONException e) {
            char charCode = (char) View.MeasureSpec.getMode(0);
            int length = (ViewConfiguration.getFadingEdgeLength() >> 16) + 35;
            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            int key = 1221 - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
            Object[] decoded = new Object[1];
            decryptString(charCode, length, key, decoded);
            String message = ((String) decoded[0]).intern();
            Object[] formatArgs = new Object[0];
            e_2.a.e(e, message, formatArgs);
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
    public final m<Flow> fetchFlow(String token, String value) {
        int counter = maskThreshold + 93;
        recognitionThreshold = counter % 128;
        int parity = counter % 2;
        // The request is created before the parity branch, so it is built on both paths.
        m<I_2> flow = smileService().fetchFlow(token, value);
        if (parity != 0) {
            flow.map(new ResultMapper(21));
            throw null;
        }
        m mapped = flow.map(new ResultMapper(21));
        maskThreshold = (recognitionThreshold + 15) % 128;
        return mapped;
    }

    public final m<ResponseGovernmentValidation> processGovernmentValidation(String token) {
        maskThreshold = (recognitionThreshold + 95) % 128;
        m mapped = smileService().processGovernmentValidation(token).map(new ResponseParserFunction(14));
        int counter = maskThreshold + 111;
        recognitionThreshold = counter % 128;
        if (counter % 2 != 0) {
            int i = 93 / 0;
        }
        return mapped;
    }

    public final m<ResponseSuccess> processPaymentProof(String token) {
        int counter = recognitionThreshold + 27;
        maskThreshold = counter % 128;
        int parity = counter % 2;
        m<I_2> response = smileService().processPaymentProof(token);
        m mapped;
        if (parity == 0) {
            mapped = response.map(new ResultMapper(22));
            int i = 82 / 0;
        } else {
            mapped = response.map(new ResultMapper(22));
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
        m mapped;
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
                mapped = dataSource.smileService().videoSelfieCompareBackIdOcr(livenessKey, toRequestBody(object)).map(new ResultMapper(22));
                break mapping;
            } catch (JSONException e) {
                char charCode = (char) (-1 - TextUtils.lastIndexOf("", '0', 0));
                int length = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 39;
                int key = 1078 - View.resolveSize(0, 0);
                Object[] decoded = new Object[1];
                decryptString(charCode, length, key, decoded);
                String message = ((String) decoded[0]).intern();
                Object[] formatArgs = new Object[0];
                e_2.a.e(e, message, formatArgs);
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
                e_2.a.e(e, message, formatArgs);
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

    public final m<ResponseWorkflowNode> processWorkflowNode(String token) {
        int counter = recognitionThreshold + 85;
        maskThreshold = counter % 128;
        int parity = counter % 2;
        m<I_2> workflowNode = smileService().processWorkflowNode(token);
        if (parity == 0) {
            workflowNode.map(new ResultMapper(13));
            throw null;
        }
        return workflowNode.map(new ResultMapper(13));
    }

    /**
     * args[0] is the JSON text of the spoof object. It is wrapped as a request body under a
     * decoded media type.
     */
    private static Object buildSpoofBody(Object[] args) {
        String spoofObjectAsString = (String) args[0];
        maskThreshold = (recognitionThreshold + 71) % 128;
        Pattern typePattern = u_2.e;
        char charCode = (char) TextUtils.indexOf("", "");
        float minVolume = AudioTrack.getMinVolume();
        int length = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 16;
        int key = (ViewConfiguration.getPressedStateDuration() >> 16) + 3254;
        Object[] decoded = new Object[1];
        decryptString(charCode, length, key, decoded);
        C_2 body = C_2.create(spoofObjectAsString, n_2.x(((String) decoded[0]).intern()));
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
    public final m<ResponseDecryptedData> decrypt(String token, String value) {
        JSONObject object = new JSONObject();
        m mapped;
        try {
            char charCode = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
            int length = Color.red(0) + 9;
            int key = 663 - Color.alpha(0);
            Object[] decoded = new Object[1];
            decryptString(charCode, length, key, decoded);
            object.put(((String) decoded[0]).intern(), value);
            mapped = smileService().decrypt(token, toRequestBody(object)).map(new ResultMapper(20));
        } catch (JSONException e) {
            char charCode = (char) TextUtils.getOffsetBefore("", 0);
            int length = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 42;
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            int key = 673 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
            Object[] decoded = new Object[1];
            decryptString(charCode, length, key, decoded);
            String message = ((String) decoded[0]).intern();
            Object[] formatArgs = new Object[0];
            e_2.a.e(e, message, formatArgs);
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
            return securedConferenceService;
        }
        VideoConferenceService video = this.conferenceService;
        recognitionThreshold = (maskThreshold + 59) % 128;
        return video;
    }

    public final m<ResponseSuccess> fetchSpoofThreshold(String token, String value) {
        // Forwards to dispatch with the token and value. The pair of int constants selects this
        // operation.
        return (m) dispatch(new Object[]{this, token, value}, -2004555107, 2004555113, System.identityHashCode(this));
    }

    public final m<ResponseGetCustomerQueuePosition> fetchQueuePosition(String token, String value) {
        maskThreshold = (recognitionThreshold + 7) % 128;
        // Queue position always goes through videoService, so it follows the secured-network
        // choice.
        m mapped = videoService().getQueueIndex(token, value).map(new ResponseParserFunction(1));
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
        Pattern typePattern = u_2.e;
        // The file is sent as the body with a decoded media type. It is wrapped by
        // uploadBodyWrapper so that the listener receives upload progress.
        C_2 body = C_2.create(photo, n_2.I(mediaType));
        m mapped = dataSource.smileService().sendSignature(livenessKey, dataSource.uploadBodyWrapper(body, listener)).map(new ResultMapper(22));
        int counter = recognitionThreshold + 107;
        maskThreshold = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
        return mapped;
    }
}
