/*
 * Wraps one integer read from a JSON server response. fromResponse reads the body as text, parses
 * it, and reads an int under a key that decodeString produces. toString builds its prefix the same
 * way. decodeString turns a scrambled char array into text one char at a time through two static
 * methods found by reflection; their names come from decodeName, and they are looked up only when
 * absent from ReflectionHelper.cache. Every failure, checked or not, leaves through sneakyThrow
 * with its type unchanged.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import okhttp3.ResponseBody;

import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.telrofen.welcome_sdk.ReflectionHelper;
import com.telrofen.welcome_sdk.StringScrambler;

import java.lang.reflect.Method;
import java.util.Map;


import org.json.JSONObject;

public class ResponseGovernmentValidation {

    /**
     * Table that decodeName reads; decodeName reads entries only when the requested name is longer
     * than one byte.
     */
    private static byte[] nameBytes;
    private static int nameSeed;
    private static int decodeState;
    private static int decodeSeed;
    private static int flowState;
    private static int flowSeed;
    /**
     * Key that is XORed with a constant before scrambling and is also passed as the third long to
     * the per-char method.
     */
    private static long decodeKey;

    private int value;

    static {
        // initTables runs before the counters are set, so the table exists before any decode can
        // run.
        initTables();
        decodeState = 0;
        decodeSeed = 1;
        flowState = 0;
        flowSeed = 1;
        decodeKey = -6402228400220855310L;
    }

    private ResponseGovernmentValidation(int value) {
        this.value = value;
    }

    public static ResponseGovernmentValidation fromResponse(ResponseBody response) {
        try {
            // OkHttp's string() reads the whole body and closes it, so the caller must not have
            // consumed the body already.
            String body = response.string();
            JSONObject object = new JSONObject(body);
            int seed = ViewConfiguration.getScrollBarFadeDuration() >> 16;
            Object[] decoded = new Object[1];
            decodeString("", seed, decoded);
            // getInt throws JSONException if the key is missing or not numeric; the catch below
            // rethrows it unchanged.
            int responseValue = object.getInt(((String) decoded[0]).intern());
            ResponseGovernmentValidation validation = new ResponseGovernmentValidation(responseValue);
            // flowSeed is only assigned in the static block, so it stays 1, next is 114, and the
            // branch is skipped.
            int next = flowSeed + 113;
            flowState = next % 128;
            if (next % 2 != 0) {
                throw null;
            }
            return validation;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Decodes an obfuscated string; the per-character helpers are looked up reflectively and cached.
    private static void decodeString(String encoded, int seed, Object[] out) {
        try {
            // decodeSeed is only assigned in the static block and stays 1, so next is 14 and the
            // branch is skipped.
            int next = decodeSeed + 13;
            decodeState = next % 128;
            if (next % 2 != 0) {
                throw null;
            }
            char[] input = encoded != null ? encoded.toCharArray() : null;
            StringScrambler scrambler = new StringScrambler();
            // The first four chars of the scrambled array act as a key, and the readable text
            // starts at index 4.
            char[] chars = StringScrambler.scramble(decodeKey
                    ^ 0xdaaf585690f7c644L, input, seed);
            scrambler.index = 4;
            // Nothing in this method increments scrambler.index; the loop ends only when the value
            // read after the second reflective call reaches chars.length, or when a call fails.
            while (true) {
                int position = scrambler.index;
                if (position >= chars.length) {
                    break;
                }
                decodeState = (decodeSeed + 5) % 128;
                // The offset is the index within the output text; for example, position 6 gives 2.
                int relative = scrambler.offset = position - 4;
                // Each char is XORed with one of the four key chars; for example, position 9 uses
                // chars[1].
                long mixed = chars[position] ^ chars[position % 4];
                long relativeLong = relative;
                long key = decodeKey;
                Throwable error;
                failed: {
                    Map cache;
                    char decodedChar;
                    try {
                        Object[] args = new Object[3];
                        args[2] = key;
                        args[1] = relativeLong;
                        args[0] = mixed;
                        cache = ReflectionHelper.cache;
                        // On the first use the method is resolved and stored under this key, and
                        // later chars reuse it.
                        Object cached = cache.get(972293972);
                        if (cached == null) {
                            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            // The sign of the fraction adds -1, 0 or 1 to the constant passed to
                            // loadClass.
                            char keyChar = (char) ((fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 47054);
                            int keyLength = 78 - KeyEvent.getDeadChar(0, 0);
                            long uptime = SystemClock.uptimeMillis();
                            Class targetClass = (Class) ReflectionHelper.loadClass(keyChar,
                                    keyLength, (uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 722);
                            byte first = (byte) 0;
                            byte second = (byte) first;
                            Object[] name = new Object[1];
                            // All-zero seeds ask decodeName for a one-byte name, so the table is
                            // not read.
                            decodeName(first, second, (byte) second, name);
                            String methodName = (String) name[0];
                            Class[] parameterTypes = new Class[3];
                            Class<Long> longType = long.class;
                            parameterTypes[0] = longType;
                            parameterTypes[1] = longType;
                            parameterTypes[2] = longType;
                            // The looked-up method takes the three longs in the order mixed,
                            // relative, key, and returns a Character.
                            cached = targetClass.getMethod(methodName, parameterTypes);
                            cache.put(972293972, cached);
                        }
                        decodedChar = (Character) ((Method) cached).invoke(null, args);
                    } catch (Throwable caught) {
                        error = caught;
                        break failed;
                    }
                    // The char is overwritten in place; this is safe because position % 4 only
                    // ever reads indices 0 to 3, which the loop never writes since it starts at 4.
                    chars[position] = decodedChar;
                    try {
                        Object[] args = new Object[2];
                        args[1] = scrambler;
                        args[0] = scrambler;
                        Object cached = cache.get(-452156091);
                        if (cached == null) {
                            char keyChar = (char) View.combineMeasuredStates(0, 0);
                            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            Class targetClass = (Class) ReflectionHelper.loadClass(keyChar,
                                    (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1)
                                    + 35, 2275 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                            byte first = (byte) 0;
                            byte second = (byte) (first + 1);
                            Object[] name = new Object[1];
                            decodeName(first, second, (byte) (second - 1), name);
                            // The second method takes two Objects; both arguments are the same
                            // scrambler.
                            cached = targetClass.getMethod((String) name[0], Object.class, Object.class);
                            cache.put(-452156091, cached);
                        }
                        ((Method) cached).invoke(null, args);
                        continue;
                    } catch (Throwable caught) {
                        error = caught;
                    }
                }
                // Method.invoke wraps exceptions in InvocationTargetException, so the cause is
                // rethrown when present.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            // The four key chars are dropped. Exactly four chars gives an empty string, and fewer
            // gives a negative count, which makes String throw.
            out[0] = new String(chars, 4, chars.length - 4);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Builds a method name from the byte table.
    private static void decodeName(byte indexSeed, int valueSeed, int lengthSeed, Object[] out) {
        // The length of the name is 1 - 3 * lengthSeed. For lengthSeed 0 the loop returns after
        // the first byte, before any table entry is read.
        int index = 4 - indexSeed * 4;
        byte[] table = nameBytes;
        int current = valueSeed * 2 + 112;
        int scaled = lengthSeed * 3;
        byte[] bytes = new byte[1 - scaled];
        int last = 0 - scaled;
        int position;
        // With no table, the start value becomes last minus current and the read index skips one
        // entry.
        if (table == null) {
            current = -current + last;
            index++;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            bytes[position] = (byte) current;
            int nextPosition = position + 1;
            if (position == last) {
                // The hibyte constructor with 0 maps each byte b to the char b & 0xff.
                out[0] = new String(bytes, 0);
                return;
            }
            // Each later byte is the previous value minus the next table entry.
            current = -table[index] + current;
            index++;
            position = nextPosition;
        }
    }

    /**
     * Calling this again resets the table and seed to the same values.
     */
    public static void initTables() {
        nameBytes = new byte[]{};
        nameSeed = 88;
    }

    public final int getValue() {
        // flowSeed stays 1, so next is 126 and value is returned.
        int next = flowSeed + 125;
        flowState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return value;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // resolveOpacity returns its first argument when both are equal, so seed is 0.
        int seed = Drawable.resolveOpacity(0, 0);
        Object[] decoded = new Object[1];
        decodeString("",
                seed, decoded);
        // The result is the decoded prefix, then value, then a closing brace.
        String result = builder.append(((String) decoded[0]).intern()).append(value).append('}').toString();
        flowState = (flowSeed + 49) % 128;
        return result;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
