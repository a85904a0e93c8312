/*
 * Parses a JSON HTTP response into a single integer field, which getValue and toString expose. The
 * JSON key and the toString prefix are not stored as literals. decrypt rebuilds each one at
 * runtime with a 16-round Feistel-style block cipher over an int array. Its key mapping and round
 * steps are static methods found by reflection through ClassResolver and cached in
 * ClassResolver.methodCache, and decodeName builds their names from keyByte. The static
 * initializer must run before any decoding so that keyByte, cipherKey and the counters exist.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.BlockCipherState;
import com.telrofen.welcome_sdk.ClassResolver;

import java.lang.reflect.Method;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class ResponseAddToQueue {
    /**
     * Returns the parsed value and stores (valueCounter + 81) % 128 in stepCounter; the parity of
     * that sum decides whether the call returns or throws. With the initial valueCounter of 1 the
     * sum is 82, which is even, so the value is returned.
     */
    public final int getValue() {
        int counter = valueCounter;
        int result = this.value;
        int next = counter + 81;
        stepCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        int[] encodedPrefix = {};
        // MeasureSpec.getMode(0) is 0, so 42 characters of the decoded prefix are kept.
        int prefixLength = 42 - View.MeasureSpec.getMode(0);
        Object[] decoded = new Object[1];
        decrypt(encodedPrefix, prefixLength, decoded);
        String text = builder.append(((String) decoded[0]).intern()).append(value).append('}').toString();
        // Feeds stepCounter into valueCounter; for example a stepCounter of 82 gives (82 + 77) %
        // 128 = 31.
        valueCounter = (stepCounter + 77) % 128;
        return text;
    }

    /**
     * Set once by the constructor from the JSON field; there is no setter.
     */
    private int value;

    /**
     * Private, so instances come only from parse.
     */
    private ResponseAddToQueue(int value) {
        this.value = value;
    }

    /**
     * Reads the whole body, parses it as a JSON object and reads one int under a 20-character
     * decoded key. getPackedPositionGroup(0L) is 0, so the key length is 20. A missing or
     * non-integer field, a parse error or an IO error reaches the caller unchecked and unwrapped
     * through sneakyThrow.
     */
    public static ResponseAddToQueue parse(ResponseBody responseBody) {
        try {
            // OkHttp's string() consumes and closes the body, so the same ResponseBody cannot be
            // parsed twice.
            String body = responseBody.string();
            JSONObject json = new JSONObject(body);
            int[] encodedKey = {};
            int keyLength = 20 - ExpandableListView.getPackedPositionGroup(0L);
            Object[] decoded = new Object[1];
            decrypt(encodedKey, keyLength, decoded);
            int value = json.getInt(((String) decoded[0]).intern());
            ResponseAddToQueue response = new ResponseAddToQueue(value);
            // With the initial valueCounter of 1 this sets stepCounter to 36.
            stepCounter = (valueCounter + 35) % 128;
            return response;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Base for the cipherCounter updates made in decrypt.
     */
    private static int cipherCounterBase;

    private static int cipherCounter;

    /**
     * stepCounter and valueCounter feed each other modulo 128 across getValue, toString and parse.
     */
    private static int stepCounter;

    private static int valueCounter;

    /**
     * Raw key words; decrypt maps each one through a reflected int-to-int method before using it.
     */
    private static int[] cipherKey;

    /**
     * Byte table whose entries decodeName adds up to build method names.
     */
    private static byte[] keyByte;

    private static int intArr;

    static {
        // Runs first so the byte table exists before any class field initializer or decodeName
        // call needs it.
        keyByte();
        cipherCounterBase = 0;
        cipherCounter = 1;
        stepCounter = 0;
        valueCounter = 1;
        cipherKey = new int[]{};
    }

    /**
     * Decodes the given encoded words with a 16-round block cipher and stores the
     * first {@code resultLength} characters as a String in {@code out[0]}.
     */
    private static void decrypt(int[] encoded, int resultLength, Object[] out) {
        try {
            BlockCipherState state = new BlockCipherState();
            char[] block = new char[4];
            char[] chars = new char[encoded.length * 2];
            int[] key = ResponseAddToQueue.cipherKey;
            Throwable error;
            decode: {
                // Each key word is passed through a reflected static int method. The Method is
                // looked up once, then cached under a fixed int key in ClassResolver.methodCache,
                // so later calls skip resolve and getMethod.
                if (key != null) {
                    cipherCounter = (cipherCounterBase + 11) % 128;
                    int keyLength = key.length;
                    int[] mapped = new int[keyLength];
                    for (int k = 0; k < keyLength; k++) {
                        int entry = key[k];
                        int mappedValue;
                        try {
                            Object[] args = {entry};
                            Map cache = ClassResolver.methodCache;
                            Object method = cache.get(-2048914987);
                            if (method == null) {
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                // Each argument folds a system value to a constant. A positive
                                // elapsedRealtime gives a first argument of char 0,
                                // TextUtils.indexOf("", "") is 0 which gives 46, and any
                                // key-repeat delay below 65536 ms shifts to 0 which gives 2072.
                                Class resolved = (Class) ClassResolver.resolve((char) ((elapsedRealtime
                                        < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1), 46 - TextUtils.indexOf("", ""),
                                        2072 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
                                byte start = (byte) 0;
                                byte count = (byte) (start + 1);
                                Object[] name = new Object[1];
                                decodeName(start, count, (byte) (count - 1), name);
                                method = resolved.getMethod((String) name[0], int.class);
                                cache.put(-2048914987, method);
                            }
                            mappedValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            // Any failure leaves the labelled block with the error kept, so
                            // decoding stops and the error is rethrown after the block.
                            error = thrown;
                            break decode;
                        }
                        mapped[k] = mappedValue;
                    }
                    key = mapped;
                }
                int roundKeyLength = key.length;
                int[] roundKey = new int[roundKeyLength];
                // cipherKey is mapped a second time, and this copy is what fills roundKey. Both
                // copies have the same length, so arraycopy stays in bounds.
                int[] source = ResponseAddToQueue.cipherKey;
                if (source != null) {
                    int sourceLength = source.length;
                    int[] mapped = new int[sourceLength];
                    for (int k = 0; k < sourceLength; k++) {
                        int entry = source[k];
                        int mappedValue;
                        try {
                            Object[] args = {entry};
                            Map cache = ClassResolver.methodCache;
                            Object method = cache.get(-2048914987);
                            if (method == null) {
                                // An empty string contains no '0', so indexOf returns -1 and the
                                // first argument is char 0. A positive CPU time gives 46 and 2072,
                                // matching the first lookup and its cache key.
                                char first = (char) (-1 - TextUtils.indexOf("", '0', 0));
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                long elapsedCpuTime1 = android.os.Process.getElapsedCpuTime();
                                Class resolved = (Class) ClassResolver.resolve(first,
                                        (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 45,
                                        2073 - (elapsedCpuTime1 < 0L ? -1 : elapsedCpuTime1 == 0L ? 0 : 1));
                                byte start = (byte) 0;
                                byte count = (byte) (start + 1);
                                Object[] name = new Object[1];
                                decodeName(start, count, (byte) (count - 1), name);
                                method = resolved.getMethod((String) name[0], int.class);
                                cache.put(-2048914987, method);
                            }
                            mappedValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break decode;
                        }
                        mapped[k] = mappedValue;
                    }
                    source = mapped;
                }
                System.arraycopy(source, 0, roundKey, 0, roundKeyLength);
                state.index = 0;
                // The loop never advances state.index itself; it stops only once the reflected
                // call after each block has moved state.index to the end of encoded or beyond.
                blocks: while (true) {
                    int position = state.index;
                    if (position < encoded.length) {
                        int word = encoded[position];
                        // Two consecutive ints form one 64-bit block, split into four 16-bit chars
                        // and rejoined as left and right halves. The read of position + 1 requires
                        // an even number of words left.
                        char c0 = block[0] = (char) (word >> 16);
                        char c1 = block[1] = (char) word;
                        char c2 = block[2] = (char) (encoded[position + 1] >> 16);
                        position++;
                        char c3 = block[3] = (char) encoded[position];
                        state.left = (c0 << 16) + c1;
                        state.right = (c2 << 16) + c3;
                        BlockCipherState.mixKey(roundKey);
                        // Each round XORs left with roundKey[round] and runs roundFunction on it.
                        // A reflected call then combines the result with state to give the new
                        // right half, and the halves swap. roundKey must hold at least 18 words,
                        // because indices 16 and 17 are read after the rounds.
                        for (int round = 0; round < 16; round++) {
                            cipherCounter = (cipherCounterBase + 63) % 128;
                            int mixed = BlockCipherState.roundFunction(state.left ^= roundKey[round]);
                            int result;
                            try {
                                Object[] args = new Object[4];
                                args[3] = state;
                                args[2] = state;
                                args[1] = mixed;
                                args[0] = state;
                                Map cache = ClassResolver.methodCache;
                                Object method = cache.get(-488173847);
                                if (method == null) {
                                    Class resolved = (Class) ClassResolver.resolve((char) (60167
                                            - android.os.Process.getGidForName("")),
                                            ExpandableListView.getPackedPositionGroup(0L) + 51,
                                            (ViewConfiguration.getEdgeSlop() >> 16) + 801);
                                    byte start = (byte) 0;
                                    byte count = (byte) start;
                                    Object[] name = new Object[1];
                                    decodeName(start, count, (byte) count, name);
                                    // This method is cached under its own key, separate from the
                                    // key-mapping method, and takes the state, the mixed int and
                                    // the state twice more.
                                    method = resolved.getMethod((String) name[0], Object.class, int.class, Object.class,
                                            Object.class);
                                    cache.put(-488173847, method);
                                }
                                result = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break blocks;
                            }
                            state.left = state.right;
                            state.right = result;
                        }
                        // Undoes the last swap, whitens the halves with roundKey[16] and
                        // roundKey[17], and splits them back into four chars.
                        int left = state.left;
                        int right = state.left = state.right;
                        state.right = left;
                        int outRight = left ^ roundKey[16];
                        state.right = outRight;
                        int outLeft = right ^ roundKey[17];
                        state.left = outLeft;
                        block[0] = (char) (outLeft >>> 16);
                        block[1] = (char) outLeft;
                        block[2] = (char) (outRight >>> 16);
                        block[3] = (char) outRight;
                        BlockCipherState.mixKey(roundKey);
                        // The block read at word index i lands in chars[2i] through chars[2i+3],
                        // which is why chars is twice the length of encoded.
                        int index = state.index;
                        chars[index * 2] = block[0];
                        chars[index * 2 + 1] = block[1];
                        chars[index * 2 + 2] = block[2];
                        chars[index * 2 + 3] = block[3];
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Map cache = ClassResolver.methodCache;
                            Object method = cache.get(819596022);
                            if (method == null) {
                                char first = (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 31181);
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                Class resolved = (Class) ClassResolver.resolve(first,
                                        (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 43,
                                        TextUtils.indexOf("", "", 0, 0) + 2118);
                                byte start = (byte) 0;
                                byte count = (byte) (start + 3);
                                Object[] name = new Object[1];
                                decodeName(start, count, (byte) (count - 3), name);
                                method = resolved.getMethod((String) name[0], Object.class, Object.class);
                                cache.put(819596022, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable thrown) {
                            error = thrown;
                            break;
                        }
                    }
                    // Reached only after the loop ends normally. resultLength must not exceed
                    // chars.length, or the String constructor throws.
                    out[0] = new String(chars, 0, resultLength);
                    return;
                }
            }
            // Method.invoke wraps a thrown exception in InvocationTargetException, so the cause is
            // rethrown when present to surface the original.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /** Builds a reflected method name from the key bytes and stores it in {@code out[0]}. */
    private static void decodeName(byte start, int count, short offset, Object[] out) {
        // Produces start * 4 + 1 bytes. The first byte is 111 - count, and each later byte adds
        // the next keyByte entry, starting at index 4 - offset * 4. With start 0 only one byte is
        // made and the table is never read.
        int current = 111 - count;
        byte[] source = keyByte;
        int lastIndex = start * 4;
        int position = 3 - offset * 4;
        byte[] bytes = new byte[lastIndex + 1];
        int index = -1;
        // Without a table the first byte is shifted by lastIndex; with start 0 it is unchanged.
        if (source == null) {
            current = lastIndex + current;
        }
        while (true) {
            index++;
            bytes[index] = (byte) current;
            if (index == lastIndex) {
                // The deprecated hibyte constructor with 0 maps each byte b to the char b & 0xff.
                out[0] = new String(bytes, 0);
                return;
            }
            position++;
            current += source[position];
        }
    }

    /**
     * Replaces the byte table and sets intArr; the static initializer calls it before it sets the
     * counters.
     */
    public static void keyByte() {
        keyByte = new byte[]{};
        intArr = 217;
    }

    /**
     * The unchecked cast to T is erased, so any Throwable, checked or not, leaves without
     * wrapping. The RuntimeException return type only lets callers write throw sneakyThrow(e); the
     * method never returns.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
