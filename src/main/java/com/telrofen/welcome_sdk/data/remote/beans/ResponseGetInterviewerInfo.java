/*
 * Holds four strings taken from a JSON HTTP response and returns them through getters and
 * toString. fromResponse reads the body as text and parses it as JSON. For each field it calls
 * decodeString to build the JSON key at runtime, then looks that key up: the first key through
 * optString, the other three through getString. decodeString turns its input into characters using
 * a symbol table, a row width and pair helpers, all reached by reflection through ReflectionHelper
 * and cached in its methodCache; buildKey supplies the reflective method names from keyBytes. The
 * static counters are shared by every instance, are not synchronized, and are rewritten on most
 * reads. The static initializer must run initKeys before any decode reads keyBytes or keySeed.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import okhttp3.ResponseBody;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import numeric.IntMath;

import com.telrofen.welcome_sdk.ReflectionHelper;
import com.telrofen.welcome_sdk.DecodeState;

import java.lang.reflect.Method;
import java.util.Map;


import org.json.JSONObject;

public class ResponseGetInterviewerInfo {

    /**
     * Byte source that buildKey walks to produce reflective method names; its length also seeds
     * the name lookup in decodeString. initKeys replaces it.
     */
    private static byte[] keyBytes = null;
    /**
     * Starts at 0 in the static block, but initKeys then sets it to 111, so decodeString's 111 & 3
     * gives a name seed of 3.
     */
    private static int keySeed;
    private static int stateA;
    private static int stateB;
    /**
     * Each assignment to this counter and to spoofCounter has the form (non-negative value +
     * constant) % 128. Both start at 0 or 1, so they stay within 0..127.
     */
    private static int recognitionCounter;
    private static int spoofCounter;
    /**
     * Symbol table for decodeString. Each call maps a fresh copy of it through a reflective
     * int-to-char method, so this array is never changed.
     */
    private static char[] cipherChars;
    /**
     * decodeString maps this through the same reflective method to get the padding value, which it
     * uses as the row width when indexing the symbol table.
     */
    private static char maskChar;
    /**
     * All four value fields are assigned once, in the private constructor, and are never
     * reassigned.
     */
    private String firstValue;
    private String secondValue;
    private String thirdValue;
    private String fourthValue;

    static {
        keySeed = 0;
        initKeys();
        stateA = 0;
        stateB = 1;
        recognitionCounter = 0;
        spoofCounter = 1;
        cipherChars = new char[]{};
        maskChar = '\uec61';
    }

    /**
     * The three int arguments are not read; only args[0] is passed on, which getFirstValue sets to
     * the instance itself.
     */
    public static Object dispatch(Object[] args, int maskA, int maskB, int maskC) {
        return extractFirstValue(args);
    }

    /**
     * Any failure, such as a JSONException from a missing getString key or an IOException while
     * reading, leaves through rethrow as the original throwable, not wrapped. body.string()
     * consumes the OkHttp body, so the body cannot be read again afterwards.
     */
    public static ResponseGetInterviewerInfo fromResponse(ResponseBody body) {
        try {
            String raw = body.string();
            JSONObject json = new JSONObject(raw);
            long elapsedRealtime = SystemClock.elapsedRealtime();
            // elapsedRealtime counts time since boot, so in practice it is positive, the sign term
            // is 1 and the key length is 15.
            int firstLength = 16 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
            // MeasureSpec.getSize(0) is 0, so this key value is 50.
            byte firstKey = (byte) (View.MeasureSpec.getSize(0) + 50);
            Object[] firstOut = new Object[1];
            decodeString(firstLength, firstKey, "", firstOut);
            // Only this first field uses optString, so a missing key yields an empty string
            // instead of an exception.
            String first = json.optString(((String) firstOut[0]).intern());
            float maxVolume = AudioTrack.getMaxVolume();
            // The maximum volume is positive, so the sign term is 1 and the length is 14.
            int secondLength = 15 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
            byte secondKey = (byte) (TextUtils.indexOf("", "", 0, 0) + 52);
            Object[] secondOut = new Object[1];
            decodeString(secondLength, secondKey, "", secondOut);
            String second = json.getString(((String) secondOut[0]).intern());
            // Packed position 0 is a group position, so getPackedPositionChild returns -1 and the
            // length is 6.
            int thirdLength = ExpandableListView.getPackedPositionChild(0L) + 7;
            float pointLength = PointF.length(0.0F, 0.0F);
            // PointF.length(0, 0) is 0, so the sign term is 0 and the key value is 20.
            byte thirdKey = (byte) (20 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1));
            Object[] thirdOut = new Object[1];
            decodeString(thirdLength, thirdKey, "", thirdOut);
            String third = json.getString(((String) thirdOut[0]).intern());
            // The key repeat delay is far below 2^16, so the shift gives 0 and the length is 9.
            int fourthLength = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 9;
            byte fourthKey = (byte) (25 - TextUtils.lastIndexOf("", '0'));
            Object[] fourthOut = new Object[1];
            decodeString(fourthLength, fourthKey, "", fourthOut);
            String fourth = json.getString(((String) fourthOut[0]).intern());
            // The constructor takes (first, second, third, fourth), but this call passes fourth
            // before third. The value read with the fourth key is therefore stored in thirdValue,
            // and the value read with the third key is stored in fourthValue.
            ResponseGetInterviewerInfo result = new ResponseGetInterviewerInfo(first, second, fourth, third);
            spoofCounter = (recognitionCounter + 33) % 128;
            return result;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Reads the firstValue field and advances both counters. With spoofCounter at 1,
     * recognitionCounter becomes 2 and spoofCounter becomes (2 + 51) % 128 = 53.
     */
    private static Object extractFirstValue(Object[] args) {
        ResponseGetInterviewerInfo info = (ResponseGetInterviewerInfo) args[0];
        int counter = recognitionCounter = (spoofCounter + 1) % 128;
        String result = info.firstValue;
        int next = counter + 51;
        spoofCounter = next % 128;
        if (next % 2 == 0) {
            int trap = 70 / 0;
        }
        return result;
    }

    /**
     * Worked example: if spoofCounter is 1, recognitionCounter becomes 102 and spoofCounter
     * becomes (102 + 107) % 128 = 81.
     */
    public final String getSecondValue() {
        int counter = recognitionCounter = (spoofCounter + 101) % 128;
        String result = this.secondValue;
        spoofCounter = (counter + 107) % 128;
        return result;
    }

    /**
     * The identity hash is passed as the last mask, but dispatch ignores all three masks.
     */
    public final String getFirstValue() {
        return (String) dispatch(new Object[]{this}, -1863062758, 1863062758, System.identityHashCode(this));
    }

    /**
     * This constructor is private, so fromResponse is the only way to create an instance.
     */
    private ResponseGetInterviewerInfo(String firstValue, String secondValue, String thirdValue, String fourthValue) {
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.fourthValue = fourthValue;
    }

    // Decodes an obfuscated string of the given length into out[0].
    private static void decodeString(int length, byte key, String input, Object[] out) {
        try {
            Object source;
            if (input != null) {
                // Reads stateA and sets stateB. The parity of stateB later picks which XOR pass
                // runs at the end of this method.
                int next = stateA + 69;
                stateB = next % 128;
                if (next % 2 == 0) {
                    source = input.toCharArray();
                    int trap = 62 / 0;
                } else {
                    source = input.toCharArray();
                }
            } else {
                source = input;
            }
            char[] chars = (char[]) source;
            // A single DecodeState carries the current pair position and characters. The
            // reflective helpers receive this same object, and the code reads accA, accB, mod and
            // factor from it only after a helper call has run.
            DecodeState state = new DecodeState();
            char[] symbolTable = cipherChars;
            Throwable error;
            // Any reflective failure inside this block stores the throwable and breaks out. The
            // code after the block unwraps a nested cause, such as the target exception of
            // Method.invoke, before throwing.
            decode: {
                if (symbolTable != null) {
                    int tableLength = symbolTable.length;
                    char[] mapped = new char[tableLength];
                    // Each table character goes through a static int-to-char method found once by
                    // findClass and getMethod and cached under key 1371610146. Every later pass
                    // reuses the cached Method.
                    for (int i = 0; i < tableLength; i++) {
                        char src = symbolTable[i];
                        char mappedChar;
                        try {
                            Object[] callArgs = {(int) src};
                            Map cache = ReflectionHelper.methodCache;
                            Object cached = cache.get(1371610146);
                            if (cached == null) {
                                char classKey = (char) (31181 - KeyEvent.keyCodeFromString(""));
                                float complexToFloat = TypedValue.complexToFloat(0);
                                long threadTime = SystemClock.currentThreadTimeMillis();
                                Class clazz = (Class) ReflectionHelper.findClass(classKey,
                                        (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 44,
                                        (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)
                                        + 2117);
                                // The method name comes from buildKey, seeded by the keyBytes
                                // length, with length and offset both set to that length minus 4.
                                byte seed = (byte) keyBytes.length;
                                byte nameLength = (byte) (seed - 4);
                                Object[] nameOut = new Object[1];
                                buildKey(seed, nameLength, (byte) nameLength, nameOut);
                                cached = clazz.getMethod((String) nameOut[0], int.class);
                                cache.put(1371610146, cached);
                            }
                            mappedChar = (Character) ((Method) cached).invoke(null, callArgs);
                        } catch (Throwable e) {
                            error = e;
                            break decode;
                        }
                        mapped[i] = mappedChar;
                    }
                    symbolTable = mapped;
                }
                // The mask uses the same cache key as the table mapping, so whichever lookup runs
                // first fills the cache for the other.
                char mask = ResponseGetInterviewerInfo.maskChar;
                char padding;
                try {
                    Object[] callArgs = {(int) mask};
                    Map cache = ReflectionHelper.methodCache;
                    Object cached = cache.get(1371610146);
                    if (cached == null) {
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        char classKey = (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 31180);
                        int classLength = 44 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                        Class clazz = (Class) ReflectionHelper.findClass(classKey, classLength,
                                2117 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1));
                        byte seed = (byte) keyBytes.length;
                        byte nameLength = (byte) (seed - 4);
                        Object[] nameOut = new Object[1];
                        buildKey(seed, nameLength, (byte) nameLength, nameOut);
                        cached = clazz.getMethod((String) nameOut[0], int.class);
                        cache.put(1371610146, cached);
                    }
                    padding = (Character) ((Method) cached).invoke(null, callArgs);
                } catch (Throwable e) {
                    error = e;
                    break decode;
                }
                // For an odd length, the last character is decoded alone by subtracting the key.
                // For example, length 5 gives pairLimit 4, output[4] = chars[4] - key, and indices
                // 0..3 are decoded as two pairs.
                char[] output = new char[length];
                int pairLimit;
                if (length % 2 != 0) {
                    pairLimit = length - 1;
                    output[pairLimit] = (char) (chars[pairLimit] - key);
                } else {
                    pairLimit = length;
                }
                if (pairLimit > 1) {
                    state.pos = 0;
                    while (true) {
                        int pos = state.pos;
                        if (pos >= pairLimit) {
                            break;
                        }
                        char firstChar = chars[pos];
                        state.first = firstChar;
                        char secondChar = chars[pos + 1];
                        state.second = secondChar;
                        // A pair of equal characters skips the table: both are shifted by the key.
                        // The ++ here changes only the local pos, and state.pos still advances by
                        // 2 below.
                        if (firstChar == secondChar) {
                            output[pos] = (char) (firstChar - key);
                            pos++;
                            output[pos] = (char) (secondChar - key);
                        } else {
                            Map cache;
                            int lookup;
                            try {
                                // Argument slots alternate between the shared state object and the
                                // padding value, matching the parameter types built below. The
                                // result is compared with state.accB to choose a branch.
                                Object[] callArgs = new Object[13];
                                callArgs[12] = state;
                                callArgs[11] = (int) padding;
                                callArgs[10] = state;
                                callArgs[9] = state;
                                callArgs[8] = (int) padding;
                                callArgs[7] = state;
                                callArgs[6] = state;
                                callArgs[5] = (int) padding;
                                callArgs[4] = state;
                                callArgs[3] = state;
                                callArgs[2] = (int) padding;
                                callArgs[1] = state;
                                callArgs[0] = state;
                                cache = ReflectionHelper.methodCache;
                                Object cached = cache.get(473933083);
                                if (cached == null) {
                                    Class clazz = (Class) ReflectionHelper.findClass((char) (42136
                                            - ExpandableListView.getPackedPositionGroup(0L)),
                                            View.combineMeasuredStates(0, 0) + 33,
                                            1954 - TextUtils.indexOf("", "", 0, 0));
                                    // After initKeys, keySeed is 111, so this seed is 3 and the
                                    // name length is 0.
                                    byte seed = (byte) (keySeed & 3);
                                    byte nameLength = (byte) (seed - 3);
                                    Object[] nameOut = new Object[1];
                                    buildKey(seed, nameLength, (byte) nameLength, nameOut);
                                    String methodName = (String) nameOut[0];
                                    Class[] params = new Class[13];
                                    params[0] = Object.class;
                                    params[1] = Object.class;
                                    Class<Integer> intType = int.class;
                                    params[2] = intType;
                                    params[3] = Object.class;
                                    params[4] = Object.class;
                                    params[5] = intType;
                                    params[6] = Object.class;
                                    params[7] = Object.class;
                                    params[8] = intType;
                                    params[9] = Object.class;
                                    params[10] = Object.class;
                                    params[11] = intType;
                                    params[12] = Object.class;
                                    cached = clazz.getMethod(methodName, params);
                                    cache.put(473933083, cached);
                                }
                                lookup = (Integer) ((Method) cached).invoke(null, callArgs);
                            } catch (Throwable e) {
                                error = e;
                                break decode;
                            }
                            int accB = state.accB;
                            // When the lookup matches accB, a second 11-argument helper, cached
                            // under 1379583643, gives the first table index. The second index is
                            // row factor, column accB, in a table whose rows are padding wide.
                            if (lookup == accB) {
                                int firstIndex;
                                try {
                                    Object[] callArgs = new Object[11];
                                    callArgs[10] = state;
                                    callArgs[9] = (int) padding;
                                    callArgs[8] = state;
                                    callArgs[7] = (int) padding;
                                    callArgs[6] = (int) padding;
                                    callArgs[5] = state;
                                    callArgs[4] = state;
                                    callArgs[3] = (int) padding;
                                    callArgs[2] = (int) padding;
                                    callArgs[1] = state;
                                    callArgs[0] = state;
                                    Object cached = cache.get(1379583643);
                                    if (cached == null) {
                                        Class clazz = (Class) ReflectionHelper.findClass((char) (TextUtils.indexOf("",
                                                '0') + 1), TextUtils.indexOf("", '0', 0) + 38, Color.alpha(0) + 3422);
                                        // This helper name is built with seed, length and offset
                                        // all 0.
                                        byte seed = (byte) 0;
                                        byte nameLength = (byte) seed;
                                        Object[] nameOut = new Object[1];
                                        buildKey(seed, nameLength, (byte) nameLength, nameOut);
                                        String methodName = (String) nameOut[0];
                                        Class[] params = new Class[11];
                                        params[0] = Object.class;
                                        params[1] = Object.class;
                                        Class<Integer> intType = int.class;
                                        params[2] = intType;
                                        params[3] = intType;
                                        params[4] = Object.class;
                                        params[5] = Object.class;
                                        params[6] = intType;
                                        params[7] = intType;
                                        params[8] = Object.class;
                                        params[9] = intType;
                                        params[10] = Object.class;
                                        cached = clazz.getMethod(methodName, params);
                                        cache.put(1379583643, cached);
                                    }
                                    firstIndex = (Integer) ((Method) cached).invoke(null, callArgs);
                                } catch (Throwable e) {
                                    error = e;
                                    break decode;
                                }
                                int secondIndex = state.factor * padding + state.accB;
                                int outPos = state.pos;
                                output[outPos] = symbolTable[firstIndex];
                                output[outPos + 1] = symbolTable[secondIndex];
                            } else {
                                int mod = state.mod;
                                int factor = state.factor;
                                // When both characters fall in the same row, the row-A and row-B
                                // column accumulators are each wrapped by IntMath.wrapIndex,
                                // stored back into the state, and then used as columns.
                                if (mod == factor) {
                                    stateA = (stateB + 21) % 128;
                                    int newAccA = state.accA = IntMath.wrapIndex(state.accA, padding,
                                            1, padding);
                                    int newAccB = state.accB = IntMath.wrapIndex(accB, padding, 1, padding);
                                    int outPos = state.pos;
                                    output[outPos] = symbolTable[mod * padding + newAccA];
                                    output[outPos + 1] = symbolTable[factor * padding + newAccB];
                                } else {
                                    // When the rows differ, the columns are swapped. With padding
                                    // 8, mod 1, factor 2, accA 3 and accB 5, the output is
                                    // symbolTable[13] then symbolTable[19].
                                    int secondIndex = factor * padding + state.accA;
                                    int outPos = state.pos;
                                    output[outPos] = symbolTable[mod * padding + accB];
                                    output[outPos + 1] = symbolTable[secondIndex];
                                }
                            }
                        }
                        state.pos += 2;
                    }
                }
                // stateB does not change inside this loop, so every pass takes the same branch.
                // Either every character is XORed with 0x359a, or only indices 0, 73, 146 and so
                // on are XORed with 0xaaa.
                int j = 0;
                while (j < length) {
                    int v = stateB + 69;
                    stateA = v % 128;
                    if (v % 2 != 0) {
                        output[j] ^= 0xaaa;
                        j += 73;
                        continue;
                    }
                    output[j] ^= 0x359a;
                    j++;
                }
                out[0] = new String(output);
                return;
            }
            // Throws the cause when one exists, otherwise the caught throwable itself. rethrow
            // lets either pass out without a checked-exception declaration.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // Builds a reflective method name from keyBytes into out[0].
    private static void buildKey(int seed, int length, short offset, Object[] out) {
        // Reading starts at index 4 - 2 * offset. The first byte written is seed + 117, and each
        // later byte is the previous one plus the next keyBytes entry, wrapping as a byte.
        int idx = 4 - offset * 2;
        int acc = seed + 117;
        byte[] k = keyBytes;
        int last = length * 2;
        // The result always has length * 2 + 1 bytes. A length of 0 writes only the seed byte and
        // returns without reading keyBytes.
        byte[] buf = new byte[last + 1];
        int pos;
        if (k == null) {
            acc = idx + acc;
            idx++;
            pos = 0;
        } else {
            pos = 0;
        }
        while (true) {
            buf[pos] = (byte) acc;
            if (pos == last) {
                // This String constructor with a high byte of 0 turns each byte into the char with
                // the same unsigned value, 0..255.
                out[0] = new String(buf, 0);
                return;
            }
            pos++;
            acc += k[idx];
            idx++;
        }
    }

    /**
     * Being public, this can be called again at any time, which resets both keyBytes and keySeed
     * for all later decodes.
     */
    public static void initKeys() {
        keyBytes = new byte[]{};
        keySeed = 111;
    }

    /**
     * Unlike the other getters, this one reads recognitionCounter without changing it and updates
     * only spoofCounter.
     */
    public final String getThirdValue() {
        int counter = ResponseGetInterviewerInfo.recognitionCounter;
        String result = thirdValue;
        spoofCounter = (counter + 57) % 128;
        return result;
    }

    @Override
    public String toString() {
        // Builds the text as four runtime-decoded labels, each followed by its field. A closing
        // quote follows the first three fields, but not the fourth.
        StringBuilder builder = new StringBuilder();
        // The jump tap timeout is far below 2^16, so the length is 44. For any pid below 2^22 the
        // shift is 0, so the key is 102.
        int firstLength = (ViewConfiguration.getJumpTapTimeout() >> 16) + 44;
        byte firstKey = (byte) (102 - (android.os.Process.myPid() >> 22));
        Object[] firstOut = new Object[1];
        decodeString(firstLength, firstKey, "",
                firstOut);
        StringBuilder withFirst = builder.append(((String) firstOut[0]).intern()).append(firstValue).append('\'');
        // Both shifted values are 0 for ordinary small configuration values, giving length 18 and
        // key 31.
        int secondLength = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 18;
        byte secondKey = (byte) (31 - (ViewConfiguration.getFadingEdgeLength() >> 16));
        Object[] secondOut = new Object[1];
        decodeString(secondLength, secondKey, "", secondOut);
        StringBuilder withSecond = withFirst.append(((String) secondOut[0]).intern()).append(secondValue).append('\'');
        // getPackedPositionChild(0L) is -1, so this label length is 13.
        int thirdLength = ExpandableListView.getPackedPositionChild(0L) + 14;
        byte thirdKey = (byte) (62 - ImageFormat.getBitsPerPixel(0));
        Object[] thirdOut = new Object[1];
        decodeString(thirdLength, thirdKey, "", thirdOut);
        StringBuilder withThird = withSecond.append(((String) thirdOut[0]).intern()).append(thirdValue).append('\'');
        // Any touch slop below 256 shifts to 0, so the length is 17.
        int fourthLength = (ViewConfiguration.getTouchSlop() >> 8) + 17;
        byte fourthKey = (byte) (56 - android.os.Process.getGidForName(""));
        Object[] fourthOut = new Object[1];
        decodeString(fourthLength, fourthKey, "", fourthOut);
        String result = withThird.append(((String) fourthOut[0]).intern()).append(fourthValue).append("").toString();
        spoofCounter = (recognitionCounter + 35) % 128;
        return result;
    }

    /**
     * Worked example: if recognitionCounter is 0, spoofCounter becomes 107 and recognitionCounter
     * becomes (107 + 59) % 128 = 38.
     */
    public final String getFourthValue() {
        int counter = spoofCounter = (recognitionCounter + 107) % 128;
        String result = fourthValue;
        int next = counter + 59;
        recognitionCounter = next % 128;
        if (next % 2 != 0) {
            int trap = 65 / 0;
        }
        return result;
    }

    /**
     * The unchecked cast to the type parameter lets a checked throwable leave without a throws
     * clause. The declared return type lets callers write "throw rethrow(t)" so the compiler sees
     * the path end, but the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
