/*
 * Turns an HTTP response body into a bean with a name, an enabled flag, a count and a score, each
 * read from a JSON object under a key that is decoded at run time. decode first sends every char
 * through a reflectively found function that returns a long, XORs it with a derived key and
 * advances a shared DecodeLongCursor. A second pass then keeps the low 16 bits of each long as the
 * output char. The methods used are cached in ReflectionHelper.methodCache under fixed int keys,
 * and their names come from decodeName, which reads nameKey and nameSeed as set by initKeys during
 * static initialization. The static counters stateA, stateB, decodeStateA and decodeStateB change
 * as a side effect of most calls.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import okhttp3.ResponseBody;

import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.DecodeLongCursor;
import com.telrofen.welcome_sdk.ReflectionHelper;

import java.lang.reflect.Method;
import java.util.Map;


import org.json.JSONObject;

public class ResponseCompareId {
    /**
     * Byte table that decodeName reads; initKeys sets it.
     */
    private static byte[] nameKey = null;
    /**
     * decode masks its low three bits (& 7) to get the seed for the cursor-advance method name.
     */
    private static int nameSeed;
    private static int decodeStateA;
    private static int decodeStateB;
    private static int stateA;
    private static int stateB;
    /**
     * XORed with a second constant at its point of use; the result is XORed into each mixed value.
     */
    private static long xorKey;

    /**
     * These defaults apply only to the public constructor; parse always goes through the private
     * one.
     */
    private String name = null;
    private boolean enabled = false;
    private int count = 0;
    private double score = -1;

    static {
        nameSeed = 0;
        initKeys();
        decodeStateA = 0;
        decodeStateB = 1;
        stateA = 0;
        stateB = 1;
        xorKey = -5349028037185687120L;
    }

    /**
     * Leaves every field at its default, so score stays -1.
     */
    public ResponseCompareId() {
    }

    private ResponseCompareId(String name, boolean enabled, int count, double score) {
        this.name = name;
        this.enabled = enabled;
        this.count = count;
        this.score = score;
    }

    /**
     * Updates stateA from stateB before returning the flag.
     */
    public final boolean isEnabled() {
        int state = stateB;
        boolean enabled = this.enabled;
        stateA = (state + 19) % 128;
        return enabled;
    }

    /**
     * Updates stateB twice before returning the stored score.
     */
    public final double getScore() {
        int state = stateA;
        int next = state + 55;
        stateB = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        double score = this.score;
        state += 33;
        stateB = state % 128;
        return score;
    }

    public static ResponseCompareId parse(ResponseBody body) {
        try {
            // The whole body is read once; any IOException or JSONException is rethrown unchecked.
            JSONObject data = new JSONObject(body.string());

            Object[] text12 = new Object[1];
            // Here the second argument seeds the cursor key used to decode the keystream; the
            // decoded text has the same length as the input.
            decode("", 19661 + TextUtils.getOffsetAfter("", 0), text12);
            // optString gives an empty string when the key is missing.
            String name = data.optString(((String) text12[0]).intern());

            float scrollFriction = ViewConfiguration.getScrollFriction();
            Object[] text1 = new Object[1];
            // The sign of the scroll friction is added to the key, so a positive friction gives
            // 49697.
            decode("", 49696 + (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1), text1);
            // optBoolean gives false when the value is missing or can't be read as a boolean.
            boolean enabled = data.optBoolean(((String) text1[0]).intern());

            Object[] text3 = new Object[1];
            decode("", 62743 + (ViewConfiguration.getScrollBarSize() >> 8), text3);
            // optInt gives 0 when the value is missing or not a number.
            int count = data.optInt(((String) text3[0]).intern());

            Object[] text = new Object[1];
            // Any maximum fling velocity below 65536 shifts to 0 and leaves the key at 44657.
            decode("", 44657 + (ViewConfiguration.getMaximumFlingVelocity() >> 16), text);
            // optDouble gives NaN when the value is missing, so a parsed bean never keeps the -1
            // default.
            double score = data.optDouble(((String) text[0]).intern());

            ResponseCompareId response = new ResponseCompareId(name, enabled, count, score);
            int next = stateB + 47;
            stateA = next % 128;
            if (next % 2 != 0) {
                throw null;
            }
            return response;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public String toString() {
        // The sign of the process CPU time moves the first key by -1, 0 or 1.
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        Object[] text47 = new Object[1];
        decode("", 28348 + (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1), text47);

        Object[] text30 = new Object[1];
        decode("", 39791 + View.MeasureSpec.getMode(0), text30);

        Object[] text24 = new Object[1];
        decode("", 4931 + (ViewConfiguration.getTapTimeout() >> 16), text24);

        Object[] text10 = new Object[1];
        decode("", 36524 + TextUtils.indexOf("", '0'), text10);

        // Decoded label segments alternate with the field values, and the text ends with a quote
        // after the name and a closing brace.
        String result = new StringBuilder()
                .append(((String) text47[0]).intern())
                .append(name)
                .append('\'')
                .append(((String) text30[0]).intern())
                .append(enabled)
                .append(((String) text24[0]).intern())
                .append(count)
                .append(((String) text10[0]).intern())
                .append(score)
                .append('}')
                .toString();
        // Updates stateA from stateB after the text is built.
        int next = stateB + 71;
        stateA = next % 128;
        if (next % 2 != 0) {
            int trap = 94 / 0;
        }
        return result;
    }

    // Decodes each char through a reflectively loaded keystream function
    private static void decode(String encoded, int key, Object[] result) {
        try {
            Object chars;
            // A null argument leaves input null, so input.length throws NullPointerException,
            // which is then rethrown.
            if (encoded != null) {
                int next = decodeStateA + 13;
                decodeStateB = next % 128;
                if (next % 2 == 0) {
                    chars = encoded.toCharArray();
                    int trap = 30 / 0;
                } else {
                    chars = encoded.toCharArray();
                }
            } else {
                chars = encoded;
            }
            char[] input = (char[]) chars;
            // Both reflective calls get the cursor twice; it carries the key from the caller and
            // the current index.
            DecodeLongCursor cursor = new DecodeLongCursor();
            cursor.key = key;
            int length = input.length;
            // Holds the mixed value for each char from the first pass until the second pass
            // narrows it.
            long[] decoded = new long[length];
            cursor.index = 0;
            Throwable error;
            while (true) {
                int position = cursor.index;
                if (position >= input.length) {
                    // Second pass: the index is reset to 0 so the same advance method walks the
                    // array again.
                    char[] output = new char[length];
                    cursor.index = 0;
                    while (true) {
                        int outputPosition = cursor.index;
                        if (outputPosition >= input.length) {
                            result[0] = new String(output);
                            return;
                        }
                        decodeStateA = (decodeStateB + 125) % 128;
                        // Casting the long through int to char keeps only its low 16 bits.
                        output[outputPosition] = (char) (int) decoded[outputPosition];
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            Map methodCache = ReflectionHelper.methodCache;
                            Object method = methodCache.get(-1274062438);
                            if (method == null) {
                                Class helperClass = (Class) ReflectionHelper.resolveClass((char) (59077
                                        - (ViewConfiguration.getKeyRepeatDelay() >> 16)),
                                        (ViewConfiguration.getKeyRepeatDelay() >> 16) + 79,
                                        1356 - View.combineMeasuredStates(0, 0));
                                // With nameSeed 41, 41 & 7 is 1, so the seed is 1 and the offset
                                // 0.
                                byte seed = (byte) (nameSeed & 7);
                                byte offset = (byte) (seed - 1);
                                Object[] name = new Object[1];
                                decodeName(seed, offset, (byte) offset, name);
                                method = helperClass.getMethod((String) name[0], Object.class, Object.class);
                                methodCache.put(-1274062438, method);
                            }
                            // Advances the cursor to the next char
                            ((Method) method).invoke(null, args);
                        } catch (Throwable caught) {
                            error = caught;
                            break;
                        }
                    }
                    break;
                }
                char current = input[position];
                Map methodCache;
                long mixed;
                try {
                    Object[] args = new Object[3];
                    args[2] = cursor;
                    args[1] = cursor;
                    args[0] = (int) current;
                    methodCache = ReflectionHelper.methodCache;
                    Object method = methodCache.get(-1904888598);
                    if (method == null) {
                        char classKey = (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 17617);
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        Class helperClass = (Class) ReflectionHelper.resolveClass(classKey,
                                34 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                                android.os.Process.getGidForName("") + 3460);
                        byte seed = (byte) 0;
                        byte offset = (byte) seed;
                        Object[] name = new Object[1];
                        decodeName(seed, offset, (byte) offset, name);
                        // The mixing method takes the char as an int plus the cursor twice and
                        // returns a boxed Long.
                        method = helperClass.getMethod((String) name[0], int.class, Object.class, Object.class);
                        methodCache.put(-1904888598, method);
                    }
                    mixed = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable caught) {
                    error = caught;
                    break;
                }
                // XORing the two constants every time gives the same value as one combined
                // constant.
                decoded[position] = mixed ^ (xorKey ^ 0x6ba7f17f6f12e72aL);
                try {
                    Object[] args = new Object[2];
                    args[1] = cursor;
                    args[0] = cursor;
                    // methodCache was set in the try above; if that try had failed, the loop would
                    // already have exited.
                    Object method = methodCache.get(-1274062438);
                    if (method == null) {
                        // Uses the same cache key as the lookup in the second pass, so whichever
                        // runs first stores the Method for both.
                        char classKey = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 59078);
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        float maxVolume = AudioTrack.getMaxVolume();
                        Class helperClass = (Class) ReflectionHelper.resolveClass(classKey,
                                (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 79,
                                (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 1355);
                        byte seed = (byte) (nameSeed & 7);
                        byte offset = (byte) (seed - 1);
                        Object[] name = new Object[1];
                        decodeName(seed, offset, (byte) offset, name);
                        method = helperClass.getMethod((String) name[0], Object.class, Object.class);
                        methodCache.put(-1274062438, method);
                    }
                    ((Method) method).invoke(null, args);
                    // Goes back to reread cursor.index; the first pass ends only once the advance
                    // call has moved it to input.length.
                    continue;
                } catch (Throwable caught) {
                    error = caught;
                }
                break;
            }
            // Method.invoke wraps exceptions thrown by the target, so the real cause is rethrown
            // when there is one.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Builds a reflective method name from the key bytes
    private static void decodeName(short seed, byte offset, int lengthSeed, Object[] result) {
        byte[] key = nameKey;
        // The start value is seed + 118, and the key index starts at 4 - 2 * lengthSeed.
        int value = seed + 118;
        int keyIndex = 4 - lengthSeed * 2;
        int scaled = offset * 3;
        // The name length is 1 - 3 * offset, so the zero offset passed by callers gives one byte
        // and an offset of -1 gives four.
        byte[] bytes = new byte[1 - scaled];
        int lastIndex = 0 - scaled;
        int index = -1;
        // With no key table, the first value and the start index are adjusted here instead.
        if (key == null) {
            value = lastIndex + -keyIndex;
            keyIndex++;
            index = -1;
        }
        while (true) {
            index++;
            // The byte is written before the end check, so at least one byte is produced; later
            // bytes subtract the next key byte from the running value.
            bytes[index] = (byte) value;
            if (index == lastIndex) {
                // This String constructor makes each char from the high byte 0 and the byte's
                // unsigned value.
                result[0] = new String(bytes, 0);
                return;
            }
            value += -key[keyIndex];
            keyIndex++;
        }
    }

    /**
     * Public and called from the static initializer; calling it again resets both fields to the
     * same values.
     */
    public static void initKeys() {
        nameKey = new byte[]{};
        nameSeed = 41;
    }

    /**
     * The unchecked cast is erased, so the original exception, even a checked one, is thrown
     * unchanged; the return type lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
