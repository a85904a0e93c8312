/*
 * Holds a double amount and a String label, which the constructor leaves null, and renders both
 * through toString. toString builds its two text fragments with decodeString. decodeString shifts
 * each input char by a base and maps it through a reflectively found method, then optionally
 * rotates the result left and reverses it. The reflective methods are resolved from names built by
 * decodeName and stored in ReflectionHelper.cache under fixed integer keys, so later calls reuse
 * them. Failures inside the reflective calls are unwrapped to their cause and rethrown through
 * sneakyThrow.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.ReflectionHelper;
import com.telrofen.welcome_sdk.StringState;

import java.lang.reflect.Method;
import java.util.Map;

public class ResponseLiveness {

    /**
     * Table that decodeName reads; it is read only for names longer than one byte.
     */
    private static byte[] nameBytes;
    private static int nameSeed;
    private static int decodeState;
    private static int decodeSeed;
    private static int flowSeed;
    private static int flowState;
    /**
     * Passed as the second int to the per-char mapping method, alongside each shifted char.
     */
    private static int charKey;

    private double amount;

    private String label;

    static {
        // initTables runs first so the name table exists before any decode.
        initTables();
        decodeState = 0;
        decodeSeed = 1;
        flowSeed = 0;
        flowState = 1;
        charKey = -1981027779;
    }

    /**
     * label starts as null, and nothing else in this class assigns it.
     */
    public ResponseLiveness(double amount) {
        this.amount = amount;
        this.label = null;
    }

    // Decodes an obfuscated string: shifts each char, optionally rotates and reverses the result.
    private static void decodeString(int base, String encoded, int length, boolean reverse, int rotation, Object[] out) {
        try {
            // On the first call decodeState is 0, so next is 67. Later calls start from whatever
            // value the decode loops left in decodeState.
            int next = decodeState + 67;
            decodeSeed = next % 128;
            Object source;
            if (next % 2 == 0) {
                int trap = 5 / 0;
                if (encoded == null) {
                    source = encoded;
                } else {
                    source = encoded.toCharArray();
                }
            } else if (encoded == null) {
                source = encoded;
            } else {
                source = encoded.toCharArray();
            }
            // encoded must be non-null and hold at least length chars, or input[position] throws,
            // and the catch rethrows that error.
            char[] input = (char[]) source;
            StringState state = new StringState();
            // The output is sized by length, not by the input, so extra input chars are ignored.
            char[] chars = new char[length];
            state.index = 0;
            Throwable error;
            outer: while (true) {
                int position = state.index;
                if (position >= length) {
                    // Rotation moves the first rotation chars to the end; for example, length 5
                    // and rotation 2 turn abcde into cdeab. A rotation larger than length makes
                    // arraycopy throw.
                    if (rotation > 0) {
                        state.rotation = rotation;
                        char[] copy = new char[length];
                        System.arraycopy(chars, 0, copy, 0, length);
                        int tail = state.rotation;
                        System.arraycopy(copy, 0, chars, length - tail, tail);
                        int head = state.rotation;
                        System.arraycopy(copy, head, chars, 0, length - head);
                    }
                    // Reversal runs after rotation, so cdeab becomes baedc.
                    if (reverse) {
                        char[] reversed = new char[length];
                        state.index = 0;
                        while (true) {
                            // As in the main loop, state.index is advanced only through the
                            // reflective call below, which receives the state.
                            int reverseIndex = state.index;
                            if (reverseIndex >= length) {
                                decodeState = (decodeSeed + 107) % 128;
                                chars = reversed;
                                break;
                            }
                            decodeState = (decodeSeed + 29) % 128;
                            // Index i takes the char at length - i - 1; for example, with length
                            // 5, index 0 reads index 4.
                            reversed[reverseIndex] = chars[length - reverseIndex - 1];
                            try {
                                Object[] args = new Object[2];
                                args[1] = state;
                                args[0] = state;
                                Map cache = ReflectionHelper.cache;
                                // This key is shared with the main loop, so whichever loop runs
                                // first resolves and stores the method.
                                Object cached = cache.get(836327731);
                                if (cached == null) {
                                    Class targetClass = (Class) ReflectionHelper.loadClass((char) View.MeasureSpec.makeMeasureSpec(0,
                                            0), TextUtils.lastIndexOf("", '0') + 41,
                                            TextUtils.indexOf("", "", 0, 0) + 1987);
                                    byte first = (byte) 0;
                                    byte second = (byte) first;
                                    Object[] name = new Object[1];
                                    decodeName(first, second, (byte) second, name);
                                    cached = targetClass.getMethod((String) name[0], Object.class, Object.class);
                                    cache.put(836327731, cached);
                                }
                                ((Method) cached).invoke(null, args);
                            } catch (Throwable caught) {
                                error = caught;
                                break outer;
                            }
                        }
                    }
                    // The reversed copy replaces chars before it is returned, so out receives the
                    // rotated-then-reversed text.
                    out[0] = new String(chars);
                    return;
                }
                // The base is added to the raw input char, and the raw char is kept in
                // state.current; for example, base 10 and input 65 give 75.
                char shifted = chars[position] = (char) (base + (state.current = input[position]));
                int key = charKey;
                Map cache;
                char decodedChar;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = (int) shifted;
                    cache = ReflectionHelper.cache;
                    Object cached = cache.get(680585460);
                    if (cached == null) {
                        Class targetClass = (Class) ReflectionHelper.loadClass((char) ExpandableListView.getPackedPositionGroup(0L),
                                81 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                                2681 - View.combineMeasuredStates(0, 0));
                        byte first = (byte) 0;
                        byte second = (byte) (first + 1);
                        Object[] name = new Object[1];
                        decodeName(first, second, (byte) (second - 1), name);
                        String methodName = (String) name[0];
                        Class[] parameterTypes = new Class[2];
                        // The mapping method takes two ints: the shifted char and charKey.
                        parameterTypes[1] = parameterTypes[0] = int.class;
                        cached = targetClass.getMethod(methodName, parameterTypes);
                        cache.put(680585460, cached);
                    }
                    decodedChar = (Character) ((Method) cached).invoke(null, args);
                } catch (Throwable caught) {
                    error = caught;
                    break;
                }
                // The mapped char replaces the shifted one at the same position.
                chars[position] = decodedChar;
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object cached = cache.get(836327731);
                    if (cached == null) {
                        Class targetClass = (Class) ReflectionHelper.loadClass((char) (ViewConfiguration.getScrollBarFadeDuration()
                                >> 16), (ViewConfiguration.getKeyRepeatDelay() >> 16) + 40,
                                TextUtils.getTrimmedLength("") + 1987);
                        byte first = (byte) 0;
                        byte second = (byte) first;
                        Object[] name = new Object[1];
                        decodeName(first, second, (byte) second, name);
                        cached = targetClass.getMethod((String) name[0], Object.class, Object.class);
                        cache.put(836327731, cached);
                    }
                    ((Method) cached).invoke(null, args);
                    continue;
                } catch (Throwable caught) {
                    error = caught;
                }
                // This is reached only after a failure, and it leaves the loop with error set.
                break;
            }
            // invoke wraps errors in InvocationTargetException, so the underlying cause is
            // rethrown when present.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Builds a method name from the byte table.
    private static void decodeName(short lengthSeed, int valueSeed, int indexSeed, Object[] out) {
        byte[] table = nameBytes;
        // Length is 4 * lengthSeed + 1, so every call here with a zero lengthSeed yields a
        // one-byte name and never reads the table.
        int length = lengthSeed * 4 + 1;
        int index = indexSeed * 4 + 4;
        int current = 116 - valueSeed * 3;
        byte[] bytes = new byte[length];
        int position;
        // With no table, current is raised by the start index, and the read index skips one entry.
        if (table == null) {
            int previous = index;
            index++;
            current += previous;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            int nextPosition = position + 1;
            bytes[position] = (byte) current;
            if (nextPosition == length) {
                // The hibyte constructor with 0 maps each byte b to the char b & 0xff.
                out[0] = new String(bytes, 0);
                return;
            }
            byte delta = table[index];
            index++;
            // Each later byte is the previous value plus the next table entry.
            current += delta;
            position = nextPosition;
        }
    }

    /**
     * Calling this again resets the table and seed to the same values.
     */
    public static void initTables() {
        nameBytes = new byte[]{};
        nameSeed = 97;
    }

    public final double getAmount() {
        // flowSeed is only assigned in the static block and stays 0, so next is 53 and amount is
        // returned.
        int next = flowSeed + 53;
        flowState = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return amount;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        int base = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 174;
        // Color.red(0) is 0, so the prefix decode asks for 28 chars.
        int length = 28 - Color.red(0);
        int rotation = 19 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        Object[] prefix = new Object[1];
        decodeString(base, "",
                length, true, rotation, prefix);
        StringBuilder withAmount = builder.append(((String) prefix[0]).intern()).append(amount);
        int labelBase = TextUtils.lastIndexOf("", '0', 0, 0) + 168;
        int labelLength = 7 - Color.blue(0);
        // MeasureSpec.getMode(0) is 0, so the separator is rotated by 4.
        int labelRotation = View.MeasureSpec.getMode(0) + 4;
        Object[] separator = new Object[1];
        decodeString(labelBase, "", labelLength, true, labelRotation, separator);
        // The result is the prefix, the amount, the separator, the label and a closing brace;
        // StringBuilder appends a null label as the text null.
        String result = withAmount.append(((String) separator[0]).intern()).append(label).append('}').toString();
        // flowSeed stays 0, so next is 35 and the result is returned.
        int next = flowSeed + 35;
        flowState = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return result;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
