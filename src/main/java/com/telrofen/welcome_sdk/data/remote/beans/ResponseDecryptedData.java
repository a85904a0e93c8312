/*
 * Wraps one string value taken from a JSON HTTP response body. parse reads the whole body as text,
 * builds a JSONObject, gets the field name from decodeChars and keeps that field's string;
 * toString puts another decoded label in front of the value. decodeChars walks its input one
 * character at a time and passes a shared DecodeState to two static methods that are looked up by
 * reflection and cached in ReflectionCache.methods; decodeLiteral builds those methods' names from
 * keyBytes. Static initializers set keyBytes, mask and the counters when the class loads, and
 * failures are rethrown unchecked through sneakyThrow.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import okhttp3.ResponseBody;

import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.DecodeState;
import com.telrofen.welcome_sdk.ReflectionCache;

import java.lang.reflect.Method;


import org.json.JSONObject;

public class ResponseDecryptedData {

	/**
	 * Set once by the constructor and read only by toString.
	 */
	private String value;
	/**
	 * Private, so instances come only from parse.
	 */
	private ResponseDecryptedData(final String inValue) {
		super();
		this.value = inValue;
	}

    /**
     * The body is read to the end by string(), so it cannot be read again afterwards. If the text
     * is not a JSON object or the decoded key is absent, the JSONException is rethrown unchecked
     * rather than returning null.
     */
    public static ResponseDecryptedData parse(final ResponseBody responseBody) {
        try {
            final String responseString;
            final JSONObject jsonData;
            final String parsedValue;
            responseString = responseBody.string();
            jsonData = new JSONObject(responseString);
            // Single-slot array used as an out-parameter, because decodeChars returns void and
            // writes its result into slot 0.
            final Object[] key = new Object[1];
            decodeChars("", 47111 - (ViewConfiguration.getFadingEdgeLength() >> 16), key);
            parsedValue = jsonData.getString(((String) key[0]).intern());
            final ResponseDecryptedData data = new ResponseDecryptedData(parsedValue);
            // Advances the shared static counter pair; the modulo keeps stateCount in 0..127.
            final int next = stateValue + 117;
            stateCount = next % 128;
            if (next % 2 == 0) {
                throw null;
            }
            return data;
        } catch (final Throwable t) {
            // Rethrows the original exception unchanged, so checked exceptions such as IOException
            // leave this method even though it declares none.
            throw sneakyThrow(t);
        }
	}

    @Override// java.lang.Object
	public String toString() {
        final Object[] label = new Object[1];
        decodeChars("", 59441 + View.resolveSize(0, 0), label);
        // Produces the decoded label immediately followed by the stored value.
        final String text = new StringBuilder().append(((String) label[0]).intern()).append(this.value).append("").toString();
        final int next = stateValue + 63;
        stateCount = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return text;
	}

    private static int keyOffset;
    private static byte[] keyBytes;

    private static int index;
    private static int nextIndex;

    /**
     * Public and also run from the static block, so calling it again later resets keyOffset and
     * keyBytes to these values.
     */
    public static void initKeys() {
        keyOffset = 220;
        keyBytes = new byte[] {};
    }

    // Decodes an obfuscated string constant through reflectively resolved helpers; the result goes to output[0].
    private static void decodeChars(final String string, final int offset, final Object[] output) {
        try {
            nextIndex = (index + 67) % 128;
            if ((nextIndex % 2) == 0) {
                throw null;
            }

            char[] data;
            // A null input leaves data null, so data.length below throws NullPointerException,
            // which the outer catch passes to sneakyThrow.
            if (string != null) {
                data = string.toCharArray();
            } else {
                data = (char[]) (Object) string;
            }

            // The reflected helpers receive this object and read or update its key and index, so
            // it carries state from one character to the next.
            final DecodeState state = new DecodeState();
            state.key = offset;
            final char[] chars = new char[data.length];
            state.index = 0;

            // The loop never increments state.index itself; the second helper call must advance
            // it, otherwise the loop would never end.
            while (state.index < data.length) {
                final int position = state.index;
                final long decrypted;
                try {
                    // The helper is resolved only when the cache has no entry for this id:
                    // findClass locates the owner class, decodeLiteral supplies the method name,
                    // and the Method is stored for later calls.
                    Object method = ReflectionCache.methods.get(-1904888598);
                    if (method == null) {
                        final Class owner = (Class) ReflectionCache.findClass(
                                (char) (17617 + ExpandableListView.getPackedPositionType(0L)),
                                34 + ImageFormat.getBitsPerPixel(0),
                                3459 - TextUtils.getOffsetBefore("", 0));
                        final Object[] name = new Object[1];
                        decodeLiteral((byte) 0, (byte) 0, (byte) 0, name);
                        method = owner.getMethod(
                                (String) name[0],
                                Integer.TYPE,
                                Object.class,
                                Object.class
                        );
                        ReflectionCache.methods.put(-1904888598, method);
                    }
                    // Passes the character code and the state object twice; the helper's result is
                    // unboxed as a Long.
                    decrypted = (Long) ((Method) method).invoke(null, (int) data[position], state, state);
                } catch (Throwable t) {
                    // Method.invoke wraps the helper's own exception in InvocationTargetException;
                    // unwrapping its cause lets the real exception propagate.
                    throw t.getCause() != null ? t.getCause() : t;
                }
                // The helper's result is XORed with a fixed constant and then with mask, and the
                // low 16 bits become the output character.
                chars[position] = (char) ((decrypted ^ 0x6ba7f17f6f12e72aL) ^ mask);

                try {
                    Object method = ReflectionCache.methods.get(-1274062438);
                    if (method == null) {
                        final Class owner = (Class) ReflectionCache.findClass(
                                (char) (TextUtils.indexOf("", "", 0) + 59077),
                                79 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                                (TextUtils.indexOf("", '0') + 1357));
                        final Object[] name = new Object[1];
                        decodeLiteral((byte) 1, (byte) 0, (byte) 0, name);
                        method = owner.getMethod(
                                (String) name[0],
                                Object.class,
                                Object.class);
                        ReflectionCache.methods.put(-1274062438, method);
                    }
                    ((Method) method).invoke(null, state, state);
                } catch (Throwable t) {
                    throw t.getCause() != null ? t.getCause() : t;
                }
                nextIndex = (index + 19) % 128;
            }
            // The second pass copies chars into result and again relies on the same cached helper
            // to move state.index forward.
            final char[] result = new char[chars.length];
            state.index = 0;
                while (state.index < chars.length) {
                    result[state.index] = (char) chars[state.index];
                    try {
                        // This cache entry is normally already filled by the first loop, so the
                        // lookup branch runs only if that loop did not fill it.
                        Object dispatchMethod = ReflectionCache.methods.get(-1274062438);
                        if (dispatchMethod == null) {
                            final char classKey = (char) ((ViewConfiguration.getTouchSlop() >> 8) + 59077);
                            final long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            final long elapsedRealtime = SystemClock.elapsedRealtime();
                            final Class owner = (Class) ReflectionCache.findClass(
                                    classKey,
                                    78 + (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                                    1355 + (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
                            final Object[] name = new Object[1];
                            decodeLiteral((byte) 1, (byte) 0, (byte) 0, name);
                            dispatchMethod = owner.getMethod(
                                    (String) name[0],
                                    Object.class,
                                    Object.class);
                            ReflectionCache.methods.put(-1274062438, dispatchMethod);
                        }
                        ((Method) dispatchMethod).invoke(null, state, state);
                    } catch (final Throwable err1) {
                        throw err1.getCause() != null ? err1.getCause() : err1;
                    }
                }
                // Hands the decoded text back through slot 0 of the caller's array.
                output[0] = new String(result);
        }
        catch (final Throwable err2) {
            throw sneakyThrow(err2);
        }
    }

    // Builds a short literal from the key bytes; the result goes to result[0].
    private static void decodeLiteral(final int key, final byte skip, final byte pad, final Object[] result) {
        // With pad 0 the key reads start at index 4, and charCode begins at key plus 118.
        int baseIndex = 4 - pad * 4;
        int charCode = key + 118;
        final int length = 2 * skip;
        final byte[] encoded = keyBytes;
        // The output always holds one more byte than length, so with skip 0 it holds exactly one
        // byte.
        final byte[] decoded = new byte[length + 1];
        int i = -1;

        // When keyBytes is null, charCode is shifted by length and reading starts one position
        // later.
        if (encoded == null) {
            charCode = charCode + length;
            baseIndex++;
        }

        while (true) {
            i++;
            decoded[i] = (byte) charCode;
            // Exits after writing the last byte, before reading keyBytes again; with skip 0 the
            // loop writes the starting charCode once and exits without reading keyBytes at all.
            if (i == length) {
                break;
            }
            // Each later byte is a running sum: the previous value plus the next key byte.
            charCode = charCode + encoded[baseIndex];
            baseIndex++;
        }
        // The hibyte constructor makes each char (0 << 8) | (b & 0xff), so every byte maps to one
        // char in 0..255.
        result[0] = new String(decoded, 0);
    }

    static {
        initKeys();
        index = 0;
        nextIndex = 1;
    }

    /**
     * XORed into every character that decodeChars produces.
     */
    private static long mask;
    static {
        mask = -671072785916068408L;
    }

    /**
     * Updated only by parse and toString and read nowhere else in this class.
     */
    private static int stateValue;
    private static int stateCount;
    static {
        stateValue = 0;
        stateCount = 1;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
