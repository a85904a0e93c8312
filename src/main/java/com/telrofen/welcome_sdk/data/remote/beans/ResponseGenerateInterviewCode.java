/*
 * Turns an HTTP response body into a holder for one string read from a JSON object, and formats
 * that string in toString. The JSON key and the toString prefix are not plain literals:
 * fromResponse and toString each pass encoded text through decode, which runs 16 cipher rounds on
 * each char pair. Each half-round is done by a method that is found once through ReflectionHelper
 * and then kept in its shared methodCache. decodeMethodName builds the names of those methods from
 * seeds and the nameBytes table, which the static initializer fills through initNameTable. decode
 * and fromResponse rethrow any failure unchecked through sneakyThrow.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import okhttp3.ResponseBody;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.DecodeState;
import com.telrofen.welcome_sdk.ReflectionHelper;

import java.lang.reflect.Method;
import java.util.Map;


import org.json.JSONObject;

public class ResponseGenerateInterviewCode {
    /**
     * Read by decodeMethodName to build each byte after the first. initNameTable sets it in the
     * static initializer, so it is not null once the class has loaded.
     */
    private static byte[] nameBytes = null;
    private static int nameSeed = 0;
    /**
     * Each update takes the paired counter plus a constant, modulo 128, so every counter stays in
     * 0..127.
     */
    private static int decodeCounter;
    private static int decodeCounterNext;
    private static int flowCounter;
    private static int flowCounterNext;
    /**
     * Round keys for decode. Each mask is XORed with a long constant and cut to char to form an
     * additive term. leftKey and rightKey are passed unchanged as the fourth argument of the round
     * method.
     */
    private static char rightKeyMask;
    private static char rightKey;
    private static char leftKeyMask;
    private static char leftKey;
    /**
     * Set only by the private constructor, from the JSON field that fromResponse reads.
     */
    private String interviewCode;

    static {
        // Runs before any static method can call decodeMethodName, so nameBytes and nameSeed are
        // already set.
        initNameTable();
        decodeCounter = 0;
        decodeCounterNext = 1;
        flowCounter = 0;
        flowCounterNext = 1;
        rightKeyMask = '\ue612';
        rightKey = '\uc2d9';
        leftKeyMask = '\ub236';
        leftKey = '\u7ee1';
    }

    /**
     * Private, so instances come only from fromResponse.
     */
    private ResponseGenerateInterviewCode(String interviewCode) {
        this.interviewCode = interviewCode;
    }

    // Decodes an obfuscated string constant; each cipher round is resolved through a reflectively looked-up method.
    private static void decode(String encoded, int count, Object[] result) {
        // The input is read two chars at a time from state.index, so an even-length input is
        // expected. Only the first count decoded chars end up in result[0].
        try {
            decodeCounter = (decodeCounterNext + 5) % 128;
            char[] input = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
            DecodeState state = new DecodeState();
            char[] output = new char[input.length];
            // The read position lives in state rather than in a local, because the reflective
            // advance method below is what moves it.
            state.index = 0;
            char[] pair = new char[2];
            outer: while (true) {
                int position = state.index;
                if (position >= input.length) {
                    break;
                }
                decodeCounterNext = (decodeCounter + 91) % 128;
                pair[0] = input[position];
                position++;
                pair[1] = input[position];
                // sum restarts at 58224 for each pair and drops by 40503 after every round. Round
                // 0 uses 58224, round 1 uses 17721 and round 2 uses -22782.
                int sum = 58224;
                int round = 0;
                Throwable failure;
                while (true) {
                    if (round < 16) {
                        char right = pair[1];
                        char left = pair[0];
                        // Addition binds tighter than XOR, so this is (left + sum) ^ ((left << 4)
                        // + maskTerm). maskTerm is the low 16 bits of leftKeyMask XOR the long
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
                            // The argument order is right half, mixed term, shifted term, key. The
                            // char that comes back replaces the right half.
                            args[0] = (int) right;
                            methodCache = ReflectionHelper.methodCache;
                            // Both half-rounds use cache key 1571858007, and
                            // ResponseGenerateVideoSelfieUrl reads and fills the same key.
                            // Whichever call runs first stores the method, and later calls reuse
                            // it.
                            Object method = methodCache.get(1571858007);
                            if (method == null) {
                                // The lookup arguments come from platform calls with zero inputs.
                                // For example, complexToFraction(0, 0, 0) is 0.0, so the sign term
                                // is 0 and the third argument is 3422.
                                char classKey = (char) View.combineMeasuredStates(0, 0);
                                int classIndex = TextUtils.getOffsetAfter("", 0) + 37;
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                Class helperClass = (Class) ReflectionHelper.findClass(classKey,
                                        classIndex, (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 3422);
                                byte seed = (byte) 0;
                                byte nextSeed = (byte) seed;
                                Object[] nameHolder = new Object[1];
                                // Every seed here is 0, so decodeMethodName computes a length of 1
                                // and the name is built from its starting value alone.
                                decodeMethodName(seed, nextSeed, (byte) nextSeed, nameHolder);
                                String methodName = (String) nameHolder[0];
                                Class[] parameterTypes = new Class[4];
                                Class<Integer> intType = int.class;
                                parameterTypes[0] = intType;
                                parameterTypes[1] = intType;
                                parameterTypes[2] = intType;
                                parameterTypes[3] = intType;
                                // The method is invoked with a null receiver, so it must be a
                                // public static method taking four ints.
                                method = helperClass.getMethod(methodName, parameterTypes);
                                methodCache.put(1571858007, method);
                            }
                            // The Character cast unboxes the returned value. It throws
                            // ClassCastException if the method returns any other type.
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable error) {
                            // A failure in either half-round leaves the round loop with failure
                            // set and skips the write-back.
                            failure = error;
                            break;
                        }
                        // The new right half feeds the left half's update in the same round, so
                        // these two calls cannot swap order.
                        pair[1] = charValue;
                        char nextLeft = pair[0];
                        // This has the same shape as the first half, but it uses the new right
                        // half and rightKeyMask, and its result replaces the left half.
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
                            // methodCache is the map read in the first half of this round, so this
                            // lookup normally finds the method already stored.
                            Object method = methodCache.get(1571858007);
                            if (method == null) {
                                char classKey = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                Class helperClass = (Class) ReflectionHelper.findClass(classKey,
                                        37 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                                        Drawable.resolveOpacity(0, 0) + 3422);
                                byte seed = (byte) 0;
                                byte nextSeed = (byte) seed;
                                Object[] nameHolder = new Object[1];
                                decodeMethodName(seed, nextSeed, (byte) nextSeed, nameHolder);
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
                        continue;
                    }
                    // After the 16 rounds, the pair is written back at the position it was read
                    // from, so the output matches the input slot for slot.
                    int writeIndex = state.index;
                    output[writeIndex] = pair[0];
                    output[writeIndex + 1] = pair[1];
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Map methodCache = ReflectionHelper.methodCache;
                        // A separate cache key holds the two-argument method that takes the state
                        // object twice.
                        Object method = methodCache.get(-1973798904);
                        if (method == null) {
                            float length = PointF.length(0.0F, 0.0F);
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            Class helperClass = (Class) ReflectionHelper.findClass((char) (length
                                    > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                                    (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 45,
                                    2072 - (KeyEvent.getMaxKeyCode() >> 16));
                            byte seed = (byte) 0;
                            byte nextSeed = (byte) (seed + 1);
                            Object[] nameHolder = new Object[1];
                            // Seeds 0, 1 and 0 give decodeMethodName a length of 1 again, so
                            // nameBytes is not read.
                            decodeMethodName(seed, nextSeed, (byte) (nextSeed - 1), nameHolder);
                            method = helperClass.getMethod((String) nameHolder[0], Object.class, Object.class);
                            methodCache.put(-1973798904, method);
                        }
                        // Advances the read position of the shared decode state.
                        ((Method) method).invoke(null, args);
                        // The outer loop ends only when state.index reaches input.length, and only
                        // the method invoked above can change state.index.
                        continue outer;
                    } catch (Throwable error) {
                        failure = error;
                    }
                    break;
                }
                // Method.invoke wraps the target's exceptions in InvocationTargetException, so the
                // cause is thrown in place of the wrapper when there is one.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            String decoded = new String(output, 0, count);
            decodeCounterNext = (decodeCounter + 115) % 128;
            // The string is handed back through the one-element result array, not as a return
            // value.
            result[0] = decoded;
        } catch (Throwable thrown) {
            // Checked exceptions, such as reflective lookup failures, leave decode without being
            // declared.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The first byte is the starting value, and each later byte adds the next nameBytes entry to
     * the previous byte, so the table stores differences. The index is 4 + 4*indexSeed, the value
     * 66 + 4*valueSeed and the length 1 + 4*lengthSeed. Every call in this class passes lengthSeed
     * 0, so the loop returns after one byte.
     */
    private static void decodeMethodName(short indexSeed, byte valueSeed, byte lengthSeed, Object[] result) {
        int index = indexSeed * 4 + 4;
        byte[] table = nameBytes;
        int value = valueSeed * 4 + 66;
        int length = lengthSeed * 4 + 1;
        byte[] bytes = new byte[length];
        int written;
        // This branch runs only if nameBytes is null. The static initializer's call to
        // initNameTable makes it non-null.
        if (table == null) {
            value = index + length;
            index++;
            written = 0;
        } else {
            written = 0;
        }
        while (true) {
            int next = written + 1;
            bytes[written] = (byte) value;
            if (next == length) {
                // String(byte[], int hibyte) uses hibyte 0 as each char's high byte, so each byte
                // becomes one char in 0..255.
                result[0] = new String(bytes, 0);
                return;
            }
            value += table[index];
            index++;
            written = next;
        }
    }

    /**
     * Reads the whole body, parses it as a JSON object and wraps the string field whose key comes
     * from decode.
     */
    public static ResponseGenerateInterviewCode fromResponse(ResponseBody response) {
        try {
            // ResponseBody.string() reads the body to its end and closes it, so the response
            // cannot be read again afterwards.
            String body = response.string();
            JSONObject object = new JSONObject(body);
            // Color.green(0) is 0, so 13 decoded chars form the key.
            int length = 13 - Color.green(0);
            Object[] keyHolder = new Object[1];
            decode("", length, keyHolder);
            // getString throws JSONException when the key is absent. That exception leaves
            // unchecked through sneakyThrow.
            String string = object.getString(((String) keyHolder[0]).intern());
            ResponseGenerateInterviewCode code = new ResponseGenerateInterviewCode(string);
            flowCounterNext = (flowCounter + 71) % 128;
            return code;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Public, and run from the static initializer. Calling it again resets nameBytes and nameSeed
     * to these same values.
     */
    public static void initNameTable() {
        nameBytes = new byte[]{};
        nameSeed = 254;
    }

    /**
     * Updates flowCounterNext from flowCounter plus 113, modulo 128, and returns the stored code.
     */
    public final String getInterviewCode() {
        int counter = flowCounter;
        int next = counter + 113;
        flowCounterNext = next % 128;
        int parity = next % 2;
        String interviewCode = this.interviewCode;
        if (parity == 0) {
            int unused = 90 / 0;
        }
        counter += 113;
        flowCounterNext = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
        return interviewCode;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // View.resolveSizeAndState(0, 0, 0) returns 0 in unspecified mode with no child state, so
        // 44 decoded chars form the prefix.
        int length = 44 - View.resolveSizeAndState(0, 0, 0);
        Object[] prefixHolder = new Object[1];
        decode("",
                length, prefixHolder);
        String s = builder.append(((String) prefixHolder[0]).intern()).append(interviewCode).append('}').toString();
        flowCounter = (flowCounterNext + 81) % 128;
        return s;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site, and the erased cast never fails, so
        // checked throwables escape undeclared. The RuntimeException return type lets callers
        // write throw sneakyThrow(...), so the compiler sees the path end even though the method
        // never returns.
        throw (T) thrown;
    }
}
