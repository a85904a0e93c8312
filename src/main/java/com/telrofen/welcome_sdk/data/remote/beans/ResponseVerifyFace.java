/*
 * Holds a face-verification confidence value read from the JSON body of an HTTP response. parse
 * reads the body, rebuilds the JSON key names at runtime through decode, and stores the number it
 * finds, or -1.0 when the key is absent. decode turns its input into a string through a character
 * table, using helper methods that are looked up by reflection on first use and cached in
 * ClassLookup.methodCache. decodeName rebuilds the names of those helper methods. Every method
 * shares the static counter and parity fields, which choose between paired branches. Checked
 * throwables from any of this leave as unchecked throws through rethrow.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import okhttp3.ResponseBody;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.Keep;

import com.telrofen.welcome_sdk.ClassLookup;
import com.telrofen.welcome_sdk.DecodeState;

import java.lang.reflect.Method;
import java.util.Map;


import org.json.JSONObject;

@Keep
public class ResponseVerifyFace {
    /**
     * Source bytes for decodeName; it is set by initKeys from the static initializer, so it is
     * non-null before decode first needs a method name.
     */
    private static byte[] nameBytes = null;
    private static int nameSeed = 0;
    /**
     * The decode pair and the call pair are updated as (other + constant) % 128, so they stay in
     * 0..127; their even or odd value picks a branch on the next call. They are static and shared
     * by every instance and thread.
     */
    private static int decodeCounter;
    private static int decodeParity;
    private static int callCounter;
    private static int callParity;
    /**
     * Translation table that decode indexes with each shifted input value; charKey is passed
     * through a reflective helper to give the amount subtracted from each looked-up character.
     */
    private static char[] charTable;
    private static int charKey;
    /**
     * Select decode's input mode: byte input wins whenever useByteInput is true, then char input,
     * and only when both are false are the int codes read.
     */
    private static boolean useCharInput;
    private static boolean useByteInput;
    /**
     * The number parse read from the response, or -1.0 when the response lacked the key.
     */
    private double confidence;

    static {
        // Must run first so that nameBytes exists before any decodeName call reads it.
        initKeys();
        decodeCounter = 0;
        decodeParity = 1;
        callCounter = 0;
        callParity = 1;
        charTable = new char[]{};
        charKey = -1450187889;
        // Both flags start true, so decode as initialised always takes the byte-input path and
        // ignores its chars and codes arguments.
        useCharInput = true;
        useByteInput = true;
    }

    /**
     * Plain holder constructor; parse is the route that fills it from a response body.
     */
    public ResponseVerifyFace(double confidence) {
        this.confidence = confidence;
    }

    // Rebuilds a string from the char, byte or int input through the character table;
    // the helpers it needs are looked up by reflection and cached in ClassLookup.
    private static void decode(String chars, String bytes, int[] codes, int offset, Object[] out) {
        try {
            // A null argument stays null, so only the array for the selected input mode needs to
            // be non-null.
            byte[] byteInput = (byte[]) (bytes != null ? bytes.getBytes("") : bytes);
            char[] charInput = (char[]) (chars != null ? chars.toCharArray() : chars);
            // The state object carries the output length and the current position (subtitleTrack)
            // between the loop and the reflective step helper that the loop calls.
            DecodeState state = new DecodeState();
            char[] table = ResponseVerifyFace.charTable;
            Throwable error;
            // Any failure inside this labelled block breaks out with its throwable in error, and
            // the code after the block rethrows it.
            decoding: {
                // Each table character is first mapped through a reflective int-to-char helper,
                // and the mapped copy replaces the table for the rest of this call only; the
                // static table is left unchanged.
                if (table != null) {
                    int length = table.length;
                    char[] mapped = new char[length];
                    int index = 0;
                    while (index < length) {
                        int step = decodeCounter + 77;
                        decodeParity = step % 128;
                        // Both parity branches fetch the same helper from the cache key
                        // -985690610, so the branch affects how the index moves, not which helper
                        // runs.
                        if (step % 2 == 0) {
                            char c = table[index];
                            char mappedChar;
                            try {
                                Object[] args = {(int) c};
                                Map cache = ClassLookup.methodCache;
                                Object method = cache.get(-985690610);
                                // The first lookup resolves the class through
                                // ClassLookup.findClass and the method name through decodeName,
                                // then caches the Method so later calls skip the reflection
                                // lookup.
                                if (method == null) {
                                    Class lookupClass = (Class) ClassLookup.findClass((char) ((ViewConfiguration.getMinimumFlingVelocity()
                                            >> 16) + 42105), TextUtils.getCapsMode("", 0, 0) + 52,
                                            (ViewConfiguration.getWindowTouchSlop() >> 8) + 2845);
                                    byte zero = (byte) 0;
                                    byte size = (byte) nameBytes.length;
                                    Object[] nameOut = new Object[1];
                                    decodeName(zero, (byte) (zero - 1), size, nameOut);
                                    // The helper is looked up as a public method taking one int
                                    // and is invoked statically with a null receiver.
                                    method = lookupClass.getMethod((String) nameOut[0], int.class);
                                    cache.put(-985690610, method);
                                }
                                mappedChar = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break decoding;
                            }
                            mapped[index] = mappedChar;
                            index--;
                        } else {
                            char c = table[index];
                            char mappedChar;
                            try {
                                Object[] args = {(int) c};
                                Map cache = ClassLookup.methodCache;
                                Object method = cache.get(-985690610);
                                if (method == null) {
                                    char seed = (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 42105);
                                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                    Class lookupClass = (Class) ClassLookup.findClass(seed,
                                            (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 51,
                                            (ViewConfiguration.getEdgeSlop() >> 16) + 2845);
                                    byte zero = (byte) 0;
                                    byte size = (byte) nameBytes.length;
                                    Object[] nameOut = new Object[1];
                                    decodeName(zero, (byte) (zero - 1), size, nameOut);
                                    method = lookupClass.getMethod((String) nameOut[0], int.class);
                                    cache.put(-985690610, method);
                                }
                                mappedChar = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break decoding;
                            }
                            mapped[index] = mappedChar;
                            index++;
                        }
                    }
                    table = mapped;
                }
                // The key is mapped once per call through a second cached helper (cache key
                // -353107609); its int result is subtracted from every output character.
                int key = charKey;
                int keyValue;
                try {
                    Object[] args = {key};
                    Map cache = ClassLookup.methodCache;
                    Object method = cache.get(-353107609);
                    if (method == null) {
                        char seed = (char) Color.alpha(0);
                        int size = View.MeasureSpec.getSize(0) + 31;
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        Class lookupClass = (Class) ClassLookup.findClass(seed, size,
                                (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 2243);
                        byte zero = (byte) 0;
                        byte minusOne = (byte) (zero - 1);
                        Object[] nameOut = new Object[1];
                        // The third argument here differs from the one used for the table helper,
                        // so decodeName returns a different method name.
                        decodeName(zero, minusOne, (byte) (minusOne + 4), nameOut);
                        method = lookupClass.getMethod((String) nameOut[0], int.class);
                        cache.put(-353107609, method);
                    }
                    keyValue = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    error = e;
                    break decoding;
                }
                // The order of these checks decides the input source when more than one is
                // supplied.
                if (!useByteInput) {
                    if (useCharInput) {
                        int step = decodeParity + 105;
                        decodeCounter = step % 128;
                        char[] result;
                        if (step % 2 != 0) {
                            // state.length fixes both the output size and the loop bound; both
                            // parity branches allocate the same array.
                            result = new char[state.length = charInput.length];
                        } else {
                            result = new char[state.length = charInput.length];
                        }
                        state.subtitleTrack = 0;
                        // Nothing in this loop changes state.subtitleTrack directly, so the loop
                        // relies on the reflective step helper to advance the position between
                        // reads.
                        while (true) {
                            int position = state.subtitleTrack;
                            int last = state.length;
                            if (position >= last) {
                                break;
                            }
                            last--;
                            // The input is read back to front: with length 4, position 0 reads
                            // charInput[3] and position 3 reads charInput[0]; offset is taken off
                            // the input code to index the table, and keyValue is taken off the
                            // table character.
                            result[position] = (char) (table[charInput[last - position] - offset] - keyValue);
                            try {
                                Object[] args = new Object[2];
                                args[1] = state;
                                args[0] = state;
                                Map cache = ClassLookup.methodCache;
                                // The step helper receives the same DecodeState as both arguments
                                // and is cached under 1051675494, which the byte path reuses.
                                Object method = cache.get(1051675494);
                                if (method == null) {
                                    Class lookupClass = (Class) ClassLookup.findClass((char) (ViewConfiguration.getJumpTapTimeout()
                                            >> 16), TextUtils.lastIndexOf("", '0') + 35,
                                            1836 - (ViewConfiguration.getEdgeSlop() >> 16));
                                    byte zero = (byte) 0;
                                    byte minusOne = (byte) (zero - 1);
                                    Object[] nameOut = new Object[1];
                                    decodeName(zero, minusOne, (byte) (minusOne + 1), nameOut);
                                    method = lookupClass.getMethod((String) nameOut[0], Object.class, Object.class);
                                    cache.put(1051675494, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break decoding;
                            }
                            decodeCounter = (decodeParity + 87) % 128;
                        }
                        out[0] = new String(result);
                        return;
                    }
                    // The int-code path uses no step helper; it moves the position itself and
                    // copies it into state on each pass.
                    int position = 0;
                    char[] result = new char[state.length = codes.length];
                    while (true) {
                        state.subtitleTrack = position;
                        position = state.subtitleTrack;
                        int last = state.length;
                        if (position >= last) {
                            break;
                        }
                        decodeCounter = (decodeParity + 33) % 128;
                        last--;
                        // Same reverse-order formula as the char path, reading codes instead.
                        result[position] = (char) (table[codes[last - position] - offset] - keyValue);
                        position++;
                    }
                    out[0] = new String(result);
                    return;
                }
                // The byte path runs by default; its result is written to out[0] only when the
                // position reaches state.length.
                int step = decodeCounter + 7;
                decodeParity = step % 128;
                char[] result;
                if (step % 2 == 0) {
                    result = new char[state.length = byteInput.length];
                } else {
                    result = new char[state.length = byteInput.length];
                }
                state.subtitleTrack = 0;
                while (true) {
                    int position = state.subtitleTrack;
                    int last = state.length;
                    if (position >= last) {
                        out[0] = new String(result);
                        return;
                    }
                    // Each character picks between two formulas by the parity of the updated
                    // counter.
                    int branch = decodeParity + 7;
                    decodeCounter = branch % 128;
                    if (branch % 2 != 0) {
                        last--;
                        result[position] = (char) (table[byteInput[last << position] * offset] / keyValue);
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Map cache = ClassLookup.methodCache;
                            Object method = cache.get(1051675494);
                            if (method == null) {
                                char seed = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
                                int size = 34 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                                float minVolume = AudioTrack.getMinVolume();
                                Class lookupClass = (Class) ClassLookup.findClass(seed,
                                        size, (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 1836);
                                byte zero = (byte) 0;
                                byte minusOne = (byte) (zero - 1);
                                Object[] nameOut = new Object[1];
                                decodeName(zero, minusOne, (byte) (minusOne + 1), nameOut);
                                method = lookupClass.getMethod((String) nameOut[0], Object.class, Object.class);
                                cache.put(1051675494, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break;
                        }
                    } else {
                        last--;
                        // Mirrors the char-path formula, except that offset is added to the input
                        // byte instead of subtracted; a negative byte combined with a small offset
                        // gives a negative table index and throws.
                        result[position] = (char) (table[byteInput[last - position] + offset] - keyValue);
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Map cache = ClassLookup.methodCache;
                            Object method = cache.get(1051675494);
                            if (method == null) {
                                Class lookupClass = (Class) ClassLookup.findClass((char) (TextUtils.indexOf("",
                                        '0') + 1), 34 - View.MeasureSpec.getMode(0),
                                        1836 - View.resolveSizeAndState(0, 0, 0));
                                byte zero = (byte) 0;
                                byte minusOne = (byte) (zero - 1);
                                Object[] nameOut = new Object[1];
                                decodeName(zero, minusOne, (byte) (minusOne + 1), nameOut);
                                method = lookupClass.getMethod((String) nameOut[0], Object.class, Object.class);
                                cache.put(1051675494, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break;
                        }
                    }
                }
            }
            // Reflective calls wrap a helper's exception in InvocationTargetException, so the
            // cause is thrown when there is one, and otherwise the throwable itself.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            // Lets checked exceptions, including the rethrown cause, leave decode without a throws
            // clause.
            throw rethrow(undeclared);
        }
    }

    // Builds a reflective method name from the name bytes.
    private static void decodeName(byte count, int start, short base, Object[] out) {
        // The output is count * 2 + 1 bytes long; the first byte is 115 - base * 2, and each later
        // byte subtracts the next source byte from the running value.
        int last = count * 2;
        int value = 115 - base * 2;
        int position = start + 4;
        byte[] source = nameBytes;
        byte[] result = new byte[last + 1];
        int index;
        // With no source array the first value is taken from the position instead.
        if (source == null) {
            index = 0;
            value = position + -last;
        } else {
            index = 0;
        }
        while (true) {
            position++;
            result[index] = (byte) value;
            int next = index + 1;
            // With count 0, last is 0, so the loop writes one byte and returns before it reads
            // source; a short nameBytes is then never indexed.
            if (index == last) {
                // This String constructor takes a high byte of 0, so each char is its byte masked
                // to 0..255.
                out[0] = new String(result, 0);
                return;
            }
            byte delta = source[position];
            index = next;
            value += -delta;
        }
    }

    /**
     * Public, and it also runs from the static initializer; calling it again resets nameBytes and
     * nameSeed to the same values.
     */
    public static void initKeys() {
        nameBytes = new byte[]{};
        nameSeed = 134;
    }

    public static ResponseVerifyFace parse(ResponseBody body) {
        try {
            // ResponseBody.string() reads the whole body and closes it, so a body given to parse
            // cannot be read again by the caller.
            String json = body.string();
            JSONObject object = new JSONObject(json);
            int offset = ImageFormat.getBitsPerPixel(0) + 128;
            Object[] out = new Object[1];
            // Rebuilds the key name that is tested for presence; decode passes output back through
            // the one-element array.
            decode(null, "", null, offset, out);
            double value;
            // When the key is absent, no number is read and the -1.0 sentinel is stored instead.
            if (object.has(((String) out[0]).intern())) {
                int step = callParity + 93;
                callCounter = step % 128;
                Object key;
                // The two branches rebuild the key for getDouble with different offsets chosen by
                // the call parity; this key comes from a separate decode call from the one tested
                // by has().
                if (step % 2 != 0) {
                    int keyOffset = 110 - (android.os.Process.myPid() << 38);
                    Object[] keyOut = new Object[1];
                    decode(null, "", null, keyOffset, keyOut);
                    key = keyOut[0];
                } else {
                    int keyOffset = 127 - (android.os.Process.myPid() >> 22);
                    Object[] keyOut = new Object[1];
                    decode(null, "", null, keyOffset, keyOut);
                    key = keyOut[0];
                }
                // getDouble throws JSONException when the value is not numeric; rethrow passes
                // that exception to the caller unchecked.
                value = object.getDouble(((String) key).intern());
            } else {
                // -1.0 tells a caller that the confidence key was missing, as opposed to a parsed
                // value.
                value = -1.0;
            }
            ResponseVerifyFace face = new ResponseVerifyFace(value);
            // Advances the shared call counters once for each parse.
            int step = callCounter + 95;
            callParity = step % 128;
            if (step % 2 == 0) {
                int unused = 34 / 0;
            }
            return face;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Returns the stored value without rereading the response; a result of -1.0 means parse found
     * no key.
     */
    public double getConfidence() {
        int counter = callCounter;
        int step = counter + 45;
        callParity = step % 128;
        double confidence;
        if (step % 2 == 0) {
            confidence = this.confidence;
            int unused = 55 / 0;
        } else {
            confidence = this.confidence;
        }
        // The counter update here uses the local copy read at entry, so a concurrent change to
        // callCounter is not seen.
        counter += 25;
        callParity = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
        return confidence;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // The decoded label goes before the number, and the closing brace is appended after it.
        int offset = 126 - TextUtils.indexOf("", '0');
        Object[] out = new Object[1];
        decode(null, "",
                null, offset, out);
        String text = builder.append(((String) out[0]).intern()).append(confidence).append('}').toString();
        // Each toString call advances the shared call counters.
        int step = callParity + 81;
        callCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return text;
    }

    // Throws a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates unchanged;
        // the RuntimeException return type lets callers write throw rethrow(e) so the compiler
        // treats that path as ending.
        throw (T) thrown;
    }
}
