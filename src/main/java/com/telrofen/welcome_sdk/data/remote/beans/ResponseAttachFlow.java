/*
 * Turns an HTTP response body into an object that holds one flow identifier, read from a JSON
 * object under a key that is built at run time. decode builds that key and the toString prefix by
 * running pairs of chars through 16 mixing rounds. Each round calls a static method that is found
 * by reflection and cached in the shared ReflectionHelper.methodCache. decodeName builds the names
 * of those methods from nameKey and nameSeed, which initKeys sets in the static initializer before
 * any decode call can run. The static counters stateA, stateB, decodeStateA and decodeStateB
 * change as a side effect of most calls.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import okhttp3.ResponseBody;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.Keep;

import com.telrofen.welcome_sdk.DecodeCursor;
import com.telrofen.welcome_sdk.ReflectionHelper;

import java.lang.reflect.Method;
import java.util.Map;


import org.json.JSONObject;

@Keep
public class ResponseAttachFlow {
    /**
     * Byte table that decodeName reads; initKeys sets it.
     */
    private static byte[] nameKey = null;
    /**
     * decode masks its low two bits (& 3) to get the seed for the cursor-advance method name.
     */
    private static int nameSeed;
    /**
     * Each update sets one counter to (other + constant) % 128, so both stay within 0..127.
     */
    private static int decodeStateA;
    private static int decodeStateB;
    /**
     * Counters updated by parse, getFlowId and toString in the same (other + constant) % 128 way.
     */
    private static int stateA;
    private static int stateB;
    /**
     * Each mask is XORed with a long constant and cut to char before it is added in a mixing step;
     * each key is passed as the fourth argument of the reflective mixing call.
     */
    private static char secondRoundMask;
    private static char secondRoundKey;
    private static char firstRoundMask;
    private static char firstRoundKey;

    /**
     * The only instance data: set by the constructor, returned by getFlowId and appended by
     * toString.
     */
    private String flowId;

    static {
        nameSeed = 0;
        // initKeys overwrites nameSeed, so the zero assignment above does not last; the keys must
        // be set here because decodeName reads them on the first decode.
        initKeys();
        decodeStateA = 0;
        decodeStateB = 1;
        stateA = 0;
        stateB = 1;
        secondRoundMask = '\u11a9';
        secondRoundKey = '\u495d';
        firstRoundMask = '\u668e';
        firstRoundKey = '\u0da7';
    }

    /**
     * The value is stored as given, with no check, so null is kept.
     */
    public ResponseAttachFlow(String flowId) {
        this.flowId = flowId;
    }

    public static ResponseAttachFlow parse(ResponseBody responseBody) {
        try {
            // ResponseBody.string() reads the whole body and can be consumed only once;
            // IOException and JSONException are rethrown unchecked below.
            JSONObject data = new JSONObject(responseBody.string());

            Object[] text1 = new Object[1];
            // The second argument is the length of the decoded text: any scroll bar size below 256
            // shifts to 0, which gives 6.
            decode("", 6 + (ViewConfiguration.getScrollBarSize() >> 8), text1);

            // getString throws when the key is missing, so a body without it fails instead of
            // yielding a null id.
            ResponseAttachFlow flow = new ResponseAttachFlow(data.getString(((String) text1[0]).intern()));
            int next = stateB + 107;
            stateA = next % 128;
            if (next % 2 != 0) {
                throw null;
            }
            return flow;
        } catch (Throwable thrown) {
            // The throw keyword is only there to satisfy the compiler: sneakyThrow never returns
            // and rethrows the original exception unchanged.
            throw sneakyThrow(thrown);
        }
    }

    public String getFlowId() {
        // Updates stateA, and stateB below, before the stored id is returned.
        int next = stateA = (stateB + 103) % 128;
        String flowId = this.flowId;
        int check = next + 3;
        stateB = check % 128;
        if (check % 2 == 0) {
            int trap = 99 / 0;
        }
        return flowId;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        Object[] text4 = new Object[1];
        decode("", 27 + TextUtils.getTrimmedLength(""), text4);
        // StringBuilder appends a null flowId as the text "null".
        String result = builder.append(((String) text4[0]).intern()).append(flowId).append("").toString();
        stateB = (stateA + 93) % 128;
        return result;
    }

    // Decodes char pairs with 16 rounds of a reflectively loaded mixing function
    private static void decode(String encoded, int length, Object[] result) {
        try {
            decodeStateA = (decodeStateB + 23) % 128;
            // A null argument leaves input null, so input.length throws NullPointerException,
            // which is then rethrown.
            char[] input = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
            // The cursor carries the read position; the reflective advance method gets it, and the
            // loop reads the position back from it every time.
            DecodeCursor cursor = new DecodeCursor();
            char[] output = new char[input.length];
            cursor.index = 0;
            // Input is read two chars at a time, so an odd final char makes the second read go
            // past the end, and that exception is rethrown.
            char[] pair = new char[2];
            pairs: while (true) {
                int position = cursor.index;
                if (position >= input.length) {
                    break;
                }
                pair[0] = input[position];
                position++;
                pair[1] = input[position];
                decodeStateB = (decodeStateA + 117) % 128;
                // sum drops by 40503 in each of the 16 rounds in int arithmetic: 58224, 17721,
                // -22782, and so on.
                int sum = 58224;
                int round = 0;
                Throwable error;
                while (true) {
                    if (round < 16) {
                        decodeStateA = (decodeStateB + 61) % 128;
                        char right = pair[1];
                        char left = pair[0];
                        // + binds tighter than ^, so this is (left + sum) ^ ((left << 4) + mask);
                        // the char cast keeps only the low 16 bits of the XORed mask.
                        int mixed = left + sum ^ (left << 4) + (char) (int) (firstRoundMask ^ 0x2c3d7ae1ad7749dL);
                        int shifted = left >>> 5;
                        char key = firstRoundKey;
                        Map methodCache;
                        char mixedRight;
                        try {
                            Object[] args = new Object[4];
                            args[3] = (int) key;
                            args[2] = shifted;
                            args[1] = mixed;
                            // The argument order is the half being replaced, then the two mixed
                            // terms, then the round key.
                            args[0] = (int) right;
                            methodCache = ReflectionHelper.methodCache;
                            // On a cache miss, the class is resolved and the name decoded once;
                            // later rounds and calls reuse the cached Method.
                            Object method = methodCache.get(1571858007);
                            if (method == null) {
                                Class helperClass = (Class) ReflectionHelper.resolveClass((char) TextUtils.getCapsMode("",
                                        0, 0), 37 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                                        3422 - KeyEvent.normalizeMetaState(0));
                                byte seed = (byte) 0;
                                byte offset = (byte) seed;
                                Object[] name = new Object[1];
                                // Zero seeds passed here make decodeName build a one-byte name.
                                decodeName(seed, offset, (byte) offset, name);
                                String methodName = (String) name[0];
                                Class[] parameterTypes = new Class[4];
                                Class<Integer> intType = int.class;
                                parameterTypes[0] = intType;
                                parameterTypes[1] = intType;
                                parameterTypes[2] = intType;
                                parameterTypes[3] = intType;
                                method = helperClass.getMethod(methodName, parameterTypes);
                                methodCache.put(1571858007, method);
                            }
                            // A null receiver works because the method is static; the returned
                            // Character is unboxed.
                            mixedRight = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable caught) {
                            error = caught;
                            // Leaves the round loop with error set, so control reaches the
                            // unwrap-and-rethrow code below.
                            break;
                        }
                        // The right half is stored before the second mix, because the second half
                        // is mixed with the new right value.
                        pair[1] = mixedRight;
                        char currentLeft = pair[0];
                        int mixedSecond = mixedRight + sum ^ (mixedRight << 4) + (char) (int) (secondRoundMask ^ 0x2c3d7ae1ad7749dL);
                        int shiftedSecond = mixedRight >>> 5;
                        char keySecond = secondRoundKey;
                        char mixedLeft;
                        try {
                            Object[] args = new Object[4];
                            args[3] = (int) keySecond;
                            args[2] = shiftedSecond;
                            args[1] = mixedSecond;
                            args[0] = (int) currentLeft;
                            // Uses the same cache key as the first lookup, so both halves call the
                            // same method.
                            Object method = methodCache.get(1571858007);
                            if (method == null) {
                                Class helperClass = (Class) ReflectionHelper.resolveClass((char) View.MeasureSpec.makeMeasureSpec(0,
                                        0), (ViewConfiguration.getEdgeSlop() >> 16) + 37,
                                        3422 - (ViewConfiguration.getScrollBarSize() >> 8));
                                byte seed = (byte) 0;
                                byte offset = (byte) seed;
                                Object[] name = new Object[1];
                                decodeName(seed, offset, (byte) offset, name);
                                String methodName = (String) name[0];
                                Class[] parameterTypes = new Class[4];
                                Class<Integer> intType = int.class;
                                parameterTypes[0] = intType;
                                parameterTypes[1] = intType;
                                parameterTypes[2] = intType;
                                parameterTypes[3] = intType;
                                method = helperClass.getMethod(methodName, parameterTypes);
                                methodCache.put(1571858007, method);
                            }
                            mixedLeft = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable caught) {
                            error = caught;
                            break;
                        }
                        pair[0] = mixedLeft;
                        sum -= 40503;
                        round++;
                        continue;
                    }
                    // After 16 rounds, the finished pair goes back into the slots it was read
                    // from.
                    int index = cursor.index;
                    output[index] = pair[0];
                    output[index + 1] = pair[1];
                    try {
                        Object[] args = new Object[2];
                        args[1] = cursor;
                        args[0] = cursor;
                        Map methodCache = ReflectionHelper.methodCache;
                        Object method = methodCache.get(-1973798904);
                        if (method == null) {
                            Class helperClass = (Class) ReflectionHelper.resolveClass((char) View.combineMeasuredStates(0,
                                    0), 45 - TextUtils.lastIndexOf("", '0', 0, 0), TextUtils.indexOf("", "") + 2072);
                            // With nameSeed 253, 253 & 3 is 1, so the seed is 1 and the offset 0.
                            byte seed = (byte) (nameSeed & 3);
                            byte offset = (byte) (seed - 1);
                            Object[] name = new Object[1];
                            decodeName(seed, offset, (byte) offset, name);
                            method = helperClass.getMethod((String) name[0], Object.class, Object.class);
                            methodCache.put(-1973798904, method);
                        }
                        // Advances the cursor to the next pair
                        ((Method) method).invoke(null, args);
                        // The outer loop rereads cursor.index and ends only when it reaches
                        // input.length, so it depends on this call moving the index forward.
                        continue pairs;
                    } catch (Throwable caught) {
                        error = caught;
                    }
                    break;
                }
                // Method.invoke wraps exceptions thrown by the target in
                // InvocationTargetException, so the real cause is rethrown when there is one.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            // Keeps the first length chars, which drops trailing padding; a length larger than the
            // input throws IndexOutOfBoundsException.
            String decoded = new String(output, 0, length);
            decodeStateB = (decodeStateA + 87) % 128;
            result[0] = decoded;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Builds a reflective method name from the key bytes
    private static void decodeName(int seed, int offset, byte lengthSeed, Object[] result) {
        byte[] key = nameKey;
        // The name length is 1 - 2 * lengthSeed, so a seed of 0 gives one byte and each step below
        // zero adds two.
        int length = 1 - lengthSeed * 2;
        int value = seed * 4 + 66;
        int keyIndex = 4 - offset * 4;
        byte[] bytes = new byte[length];
        int index;
        // With no key table, the first value and the start index are adjusted here instead.
        if (key == null) {
            value = -value + keyIndex;
            keyIndex++;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            int next = index + 1;
            // Each byte is written before the length check, so the result has at least one byte;
            // each later byte is the running value minus the next key byte, cut to a byte.
            bytes[index] = (byte) value;
            if (next == length) {
                // This String constructor makes each char from the high byte 0 and the byte's
                // unsigned value.
                result[0] = new String(bytes, 0);
                return;
            }
            value = -key[keyIndex] + value;
            keyIndex++;
            index = next;
        }
    }

    /**
     * Public and called from the static initializer; calling it again resets both fields to the
     * same values.
     */
    public static void initKeys() {
        nameKey = new byte[]{};
        nameSeed = 253;
    }

    /**
     * The unchecked cast to T is erased, so the original exception is thrown unchanged even when
     * it is checked; the RuntimeException return type lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
