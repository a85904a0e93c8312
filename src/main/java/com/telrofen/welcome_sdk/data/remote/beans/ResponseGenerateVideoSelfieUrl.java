/*
 * Turns an HTTP response body into a holder for one string field of a JSON object. The field is
 * read with optString, so a missing key gives an empty string rather than an error. The JSON key
 * and the toString prefix come from decode, which runs 16 cipher rounds on each char pair. Each
 * round method is looked up through ReflectionHelper.methodCache under a name that
 * decodeMethodName builds from the nameBytes table, which the static initializer fills. decode and
 * fromResponse rethrow failures unchecked through sneakyThrow.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import okhttp3.ResponseBody;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import com.telrofen.welcome_sdk.DecodeState;
import com.telrofen.welcome_sdk.ReflectionHelper;

import java.lang.reflect.Method;
import java.util.Map;


import org.json.JSONObject;

public class ResponseGenerateVideoSelfieUrl {
    /**
     * decodeMethodName reads this table. initNameTable sets it during class loading, so it is
     * non-null before any static method runs.
     */
    private static byte[] nameBytes = null;
    private static int nameSeed = 0;
    /**
     * Each update adds a constant to the paired counter and takes the result modulo 128, keeping
     * the values in 0..127.
     */
    private static int decodeCounter;
    private static int decodeCounterNext;
    private static int flowCounter;
    private static int flowCounterNext;
    /**
     * Round keys for decode, with different values from ResponseGenerateInterviewCode's. The masks
     * are XORed with a long constant and cut to char, and the keys are passed as the fourth round
     * argument.
     */
    private static char rightKeyMask;
    private static char rightKey;
    private static char leftKeyMask;
    private static char leftKey;
    /**
     * Set only through the private constructor, from the value that fromResponse reads.
     */
    private String url;

    static {
        // Fills nameBytes and nameSeed before any static method can reach decodeMethodName.
        initNameTable();
        decodeCounter = 0;
        decodeCounterNext = 1;
        flowCounter = 0;
        flowCounterNext = 1;
        rightKeyMask = '\u86c8';
        rightKey = '\ude5a';
        leftKeyMask = '\u8474';
        leftKey = '\u64af';
    }

    /**
     * Updates flowCounter from flowCounterNext plus 9, modulo 128, and returns url.
     */
    public final String getUrl() {
        int next = flowCounterNext + 9;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return url;
    }

    public static ResponseGenerateVideoSelfieUrl fromResponse(ResponseBody response) {
        try {
            // ResponseBody.string() reads and closes the body, so the response is spent after this
            // call.
            String body = response.string();
            JSONObject object = new JSONObject(body);
            // getThreadPriority returns a value from -20 to 19. Adding 20 gives 0..39, shifting
            // right by 6 gives 0, and so the key is 3 decoded chars.
            int length = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 3;
            Object[] keyHolder = new Object[1];
            decode("", length, keyHolder);
            // optString returns an empty string for a missing key, so url is not null when it
            // comes from this path.
            String value = object.optString(((String) keyHolder[0]).intern());
            ResponseGenerateVideoSelfieUrl result = new ResponseGenerateVideoSelfieUrl(value);
            flowCounter = (flowCounterNext + 17) % 128;
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Private, so fromResponse is the only way to create an instance.
     */
    private ResponseGenerateVideoSelfieUrl(String url) {
        this.url = url;
    }

    // Decodes an obfuscated string constant; each cipher round is resolved through a reflectively looked-up method.
    private static void decode(String encoded, int count, Object[] result) {
        // The rounds match ResponseGenerateInterviewCode.decode: 16 per pair, with sum starting at
        // 58224 and dropping by 40503 each round. This version uses this class's four key chars.
        try {
            char[] input = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
            DecodeState state = new DecodeState();
            char[] output = new char[input.length];
            state.index = 0;
            char[] pair = new char[2];
            decodeCounter = (decodeCounterNext + 59) % 128;
            outer: while (true) {
                int position = state.index;
                if (position >= input.length) {
                    break;
                }
                pair[0] = input[position];
                position++;
                pair[1] = input[position];
                int sum = 58224;
                int round = 0;
                Throwable failure;
                while (true) {
                    if (round < 16) {
                        decodeCounter = (decodeCounterNext + 79) % 128;
                        char right = pair[1];
                        char left = pair[0];
                        // Addition binds tighter than XOR, so this is (left + sum) ^ ((left << 4)
                        // + maskTerm). maskTerm is the low 16 bits of leftKeyMask XOR the
                        // constant.
                        int mixed = left + sum ^ (left << 4) + (char) (int) (leftKeyMask ^ 0x2c3d7ae1ad7749dL);
                        int shifted = left >>> 5;
                        char key = leftKey;
                        Map methodCache;
                        char charValue;
                        try {
                            Object[] args = new Object[4];
                            args[3] = (int) key;
                            args[2] = shifted;
                            args[1] = mixed;
                            args[0] = (int) right;
                            methodCache = ReflectionHelper.methodCache;
                            // This key is shared with ResponseGenerateInterviewCode, so a method
                            // stored by either class is reused by both.
                            Object method = methodCache.get(1571858007);
                            if (method == null) {
                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                // AndroidCharacter.getMirror('0') returns '0' (48), so the third
                                // argument is 48 + 3374 = 3422, the same as at the other lookup.
                                Class helperClass = (Class) ReflectionHelper.findClass((char) ((currentThreadTimeMillis
                                        < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) - 1),
                                        37 - TextUtils.indexOf("", "", 0, 0), AndroidCharacter.getMirror('0') + 3374);
                                byte seed = (byte) 1;
                                byte nextSeed = (byte) (seed - 1);
                                Object[] nameHolder = new Object[1];
                                // Seeds 1, 0 and -1 give decodeMethodName a length of 1, so the
                                // name is one byte and the table is not read.
                                decodeMethodName(seed, nextSeed, (byte) (nextSeed - 1), nameHolder);
                                String methodName = (String) nameHolder[0];
                                Class[] parameterTypes = new Class[4];
                                Class<Integer> intType = int.class;
                                parameterTypes[0] = intType;
                                parameterTypes[1] = intType;
                                parameterTypes[2] = intType;
                                parameterTypes[3] = intType;
                                method = helperClass.getMethod(methodName, parameterTypes);
                                methodCache.put(1571858007, method);
                            }
                            // The right half is replaced by the char returned for the right half,
                            // mixed term, shifted term and key.
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable error) {
                            failure = error;
                            break;
                        }
                        // The new right half feeds the left half's update below, so the two calls
                        // must run in this order.
                        pair[1] = charValue;
                        char nextLeft = pair[0];
                        int nextMixed = charValue + sum ^ (charValue << 4) + (char) (int) (rightKeyMask ^ 0x2c3d7ae1ad7749dL);
                        int nextShifted = charValue >>> 5;
                        char nextKey = rightKey;
                        char nextCharValue;
                        try {
                            Object[] args = new Object[4];
                            args[3] = (int) nextKey;
                            args[2] = nextShifted;
                            args[1] = nextMixed;
                            args[0] = (int) nextLeft;
                            // This normally finds the method stored during the first half of this
                            // round.
                            Object method = methodCache.get(1571858007);
                            if (method == null) {
                                float minVolume = AudioTrack.getMinVolume();
                                Class helperClass = (Class) ReflectionHelper.findClass((char) (minVolume
                                        > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), Drawable.resolveOpacity(0, 0) + 37,
                                        3422 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
                                byte seed = (byte) 1;
                                byte nextSeed = (byte) (seed - 1);
                                Object[] nameHolder = new Object[1];
                                decodeMethodName(seed, nextSeed, (byte) (nextSeed - 1), nameHolder);
                                String methodName = (String) nameHolder[0];
                                Class[] parameterTypes = new Class[4];
                                Class<Integer> intType = int.class;
                                parameterTypes[0] = intType;
                                parameterTypes[1] = intType;
                                parameterTypes[2] = intType;
                                parameterTypes[3] = intType;
                                method = helperClass.getMethod(methodName, parameterTypes);
                                methodCache.put(1571858007, method);
                            }
                            nextCharValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable error) {
                            failure = error;
                            break;
                        }
                        pair[0] = nextCharValue;
                        sum -= 40503;
                        round++;
                        decodeCounterNext = (decodeCounter + 87) % 128;
                        continue;
                    }
                    // The decoded pair goes back at the same position it was read from.
                    int writeIndex = state.index;
                    output[writeIndex] = pair[0];
                    output[writeIndex + 1] = pair[1];
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Map methodCache = ReflectionHelper.methodCache;
                        // A separate cache entry holds the two-argument method that receives state
                        // twice.
                        Object method = methodCache.get(-1973798904);
                        if (method == null) {
                            Class helperClass = (Class) ReflectionHelper.findClass((char) (ViewConfiguration.getDoubleTapTimeout()
                                    >> 16), (android.os.Process.myTid() >> 22) + 46,
                                    2072 - View.combineMeasuredStates(0, 0));
                            byte seed = (byte) 0;
                            byte nextSeed = (byte) seed;
                            Object[] nameHolder = new Object[1];
                            // Seeds 0, 0 and -1 also give a length of 1.
                            decodeMethodName(seed, nextSeed, (byte) (nextSeed - 1), nameHolder);
                            method = helperClass.getMethod((String) nameHolder[0], Object.class, Object.class);
                            methodCache.put(-1973798904, method);
                        }
                        // Advances the read position of the shared decode state.
                        ((Method) method).invoke(null, args);
                        // The loop exits only once state.index reaches input.length, and only the
                        // invoked method changes state.index.
                        continue outer;
                    } catch (Throwable error) {
                        failure = error;
                    }
                    break;
                }
                // Exceptions thrown by the reflected method arrive wrapped in
                // InvocationTargetException, so the cause is thrown when one exists.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // The first count decoded chars become the result.
            result[0] = new String(output, 0, count);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The length is 1 - 2*lengthSeed, and every call here passes 0, so the loop returns after
     * writing the starting value. Unlike the other class's version, later bytes subtract table
     * entries, and the index is advanced before the length check.
     */
    private static void decodeMethodName(int valueSeed, byte lengthSeed, byte indexSeed, Object[] result) {
        int index = indexSeed + 4;
        int length = 1 - lengthSeed * 2;
        int value = 70 - valueSeed * 4;
        byte[] table = nameBytes;
        byte[] bytes = new byte[length];
        int written;
        // This runs only if nameBytes is null. The static initializer prevents that case.
        if (table == null) {
            value += -index;
            written = 0;
        } else {
            written = 0;
        }
        while (true) {
            int next = written + 1;
            bytes[written] = (byte) value;
            index++;
            if (next == length) {
                // With hibyte 0, each byte maps to one char in 0..255.
                result[0] = new String(bytes, 0);
                return;
            }
            value += -table[index];
            written = next;
        }
    }

    /**
     * Runs from the static initializer, and it is public, so other callers can reset these fields
     * to the same values.
     */
    public static void initNameTable() {
        nameBytes = new byte[]{};
        nameSeed = 238;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Color.rgb(0, 0, 0) is opaque black, 0xFF000000, which is -16777216 as an int, so 35
        // decoded chars form the prefix.
        int length = Color.rgb(0, 0, 0) + 16777251;
        Object[] prefixHolder = new Object[1];
        decode("",
                length, prefixHolder);
        String s = builder.append(((String) prefixHolder[0]).intern()).append(url).append('}').toString();
        int next = flowCounter + 93;
        flowCounterNext = next % 128;
        if (next % 2 == 0) {
            int unused = 36 / 0;
        }
        return s;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased and unchecked, so it never throws ClassCastException and the
        // original throwable leaves unchanged.
        throw (T) thrown;
    }
}
