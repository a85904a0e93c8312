/*
 * Turns an HTTP response body into a ResponseSignature: parse reads the body as JSON and keeps one
 * string field, whose name is produced at run time by decrypt rather than written as a literal.
 * decrypt rebuilds a string by mapping input codes through a character table and an offset,
 * fetching helper methods by reflection and caching them in ReflectionCache.methodCache under
 * fixed integer keys, while decodeInto builds the method names for those lookups from keyBytes.
 * Static counters are stepped modulo 128 in decrypt, parse and getSignature, and are shared by
 * every caller. Failures leave through rethrow with their original type.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import okhttp3.ResponseBody;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.Keep;

import com.telrofen.welcome_sdk.CharDecodeState;
import com.telrofen.welcome_sdk.ReflectionCache;

import java.lang.reflect.Method;
import java.util.Map;


import org.json.JSONObject;

@Keep
public class ResponseSignature {
    /**
     * Source bytes for decodeInto; its length also sets the name seed for the cursor-advancing
     * lookups.
     */
    private static byte[] keyBytes = null;
    private static int keySeed = 0;
    /**
     * decodeCounter and decodeState are updated in turn inside decrypt; taking the remainder
     * modulo 128 keeps each in 0..127.
     */
    private static int decodeCounter;
    private static int decodeState;
    /**
     * accessCounter and accessState play the same role for parse and getSignature.
     */
    private static int accessCounter;
    private static int accessState;
    /**
     * Substitution table indexed by an input code plus or minus offset; decrypt reads a mapped
     * copy, so this array itself is never rewritten.
     */
    private static char[] charTable;
    /**
     * Argument to the reflected helper whose int result is subtracted from every output character.
     */
    private static int charOffsetSeed;
    /**
     * useByteInput is checked before useCharInput in decrypt, and the first flag that is set
     * decides which input is read; intInput is read only when both are false.
     */
    private static boolean useCharInput;
    private static boolean useByteInput;
    /**
     * Field value extracted by parse, set once in the constructor.
     */
    private String mSignature;

    static {
        // Must run first, because decodeInto and the name-seed expressions read keyBytes and would
        // fail on a null array.
        initKeyBytes();
        decodeCounter = 0;
        decodeState = 1;
        accessCounter = 0;
        accessState = 1;
        charTable = new char[]{};
        charOffsetSeed = -1450187784;
        useCharInput = true;
        useByteInput = true;
    }

    /**
     * Private, so instances come only from parse.
     */
    private ResponseSignature(String signature) {
        this.mSignature = signature;
    }

    // Decodes an obfuscated string from one of the given inputs into out[0].
    private static void decrypt(String charInput, String byteInput, int[] intInput, int offset, Object[] out) {
        // Any failure, including exceptions raised inside reflected calls, reaches the outer catch
        // and leaves through rethrow.
        try {
            Object byteSource = byteInput;
            int counter = decodeCounter + 37;
            decodeState = counter % 128;
            if (counter % 2 == 0) {
                throw null;
            }
            // ISO-8859-1 maps each char of the string to exactly one byte of the same value,
            // keeping input codes aligned with table indices.
            if (byteInput != null) {
                byteSource = byteInput.getBytes("ISO-8859-1");
                decodeCounter = (decodeState + 121) % 128;
            }
            byte[] bytes = (byte[]) byteSource;
            // parse passes null here and relies on the byte path being enabled, since the char
            // path reads chars.length.
            char[] chars = charInput != null ? charInput.toCharArray() : null;
            // Shared cursor: index is the next output position and length the output size; the
            // reflected two-argument call receives it after each character.
            CharDecodeState state = new CharDecodeState();
            char[] table = ResponseSignature.charTable;
            Throwable error;
            // Labelled block: any failure below breaks out with error set, skipping the success
            // returns.
            decode: {
                if (table != null) {
                    int length = table.length;
                    char[] mapped = new char[length];
                    int index = 0;
                    // Each table entry is replaced by the Character returned from a static
                    // int-argument method found by reflection, giving the table actually used for
                    // lookups.
                    while (index < length) {
                        int branch = decodeCounter + 13;
                        decodeState = branch % 128;
                        if (branch % 2 == 0) {
                            char current = table[index];
                            char charValue;
                            try {
                                Object[] args = {(int) current};
                                // The Method is resolved once and then reused from methodCache
                                // under key -985690610, so the class and name are built only on a
                                // cache miss.
                                Map methodCache = ReflectionCache.methodCache;
                                Object method = methodCache.get(-985690610);
                                if (method == null) {
                                    char classSeed = (char) (ImageFormat.getBitsPerPixel(0) + 42106);
                                    int classLength = 52 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                                    float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    Class resolved = (Class) ReflectionCache.resolveClass(classSeed,
                                            classLength,
                                            2845 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1));
                                    byte nameSeed = (byte) 0;
                                    byte nameStart = (byte) (nameSeed - 1);
                                    Object[] name = new Object[1];
                                    // The method name comes from decodeInto; here nameStart + 1
                                    // equals nameSeed, so the name length depends only on
                                    // nameSeed.
                                    decodeInto(nameSeed, nameStart, (byte) (nameStart + 1), name);
                                    method = resolved.getMethod((String) name[0], int.class);
                                    methodCache.put(-985690610, method);
                                }
                                // Static call, so the receiver is null; the int code travels boxed
                                // in args.
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break decode;
                            }
                            mapped[index] = charValue;
                            continue;
                        }
                        char current = table[index];
                        char charValue;
                        try {
                            Object[] args = {(int) current};
                            Map methodCache = ReflectionCache.methodCache;
                            Object method = methodCache.get(-985690610);
                            if (method == null) {
                                char classSeed = (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 42105);
                                float complexValue = TypedValue.complexToFloat(0);
                                Class resolved = (Class) ReflectionCache.resolveClass(classSeed,
                                        (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1) + 52,
                                        2845 - KeyEvent.getDeadChar(0, 0));
                                byte nameSeed = (byte) 0;
                                byte nameStart = (byte) (nameSeed - 1);
                                Object[] name = new Object[1];
                                decodeInto(nameSeed, nameStart, (byte) (nameStart + 1), name);
                                method = resolved.getMethod((String) name[0], int.class);
                                methodCache.put(-985690610, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break decode;
                        }
                        mapped[index] = charValue;
                        index++;
                    }
                    // Later lookups index this mapped copy, not charTable.
                    table = mapped;
                }
                // charOffset is computed once per call from charOffsetSeed by a second cached
                // reflected method under key -353107609.
                int seed = charOffsetSeed;
                int charOffset;
                try {
                    Object[] args = {seed};
                    Map methodCache = ReflectionCache.methodCache;
                    Object method = methodCache.get(-353107609);
                    if (method == null) {
                        Class resolved = (Class) ReflectionCache.resolveClass((char) (ViewConfiguration.getScrollBarFadeDuration()
                                >> 16), Color.alpha(0) + 31, 2244 - View.MeasureSpec.getSize(0));
                        byte nameSeed = (byte) 1;
                        byte nameStart = (byte) -nameSeed;
                        Object[] name = new Object[1];
                        // Here nameStart is -1, so decodeInto gets count 0 and builds a one-byte
                        // name.
                        decodeInto(nameSeed, nameStart, (byte) (nameStart + 1), name);
                        method = resolved.getMethod((String) name[0], int.class);
                        methodCache.put(-353107609, method);
                    }
                    charOffset = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    error = thrown;
                    break decode;
                }
                // Byte path: the input is read from its last byte backwards.
                if (useByteInput) {
                    int branch = decodeState + 49;
                    decodeCounter = branch % 128;
                    char[] result;
                    if (branch % 2 != 0) {
                        result = new char[state.length = bytes.length];
                    } else {
                        result = new char[state.length = bytes.length];
                    }
                    state.index = 0;
                    while (true) {
                        int position = state.index;
                        int end = state.length;
                        if (position >= end) {
                            out[0] = new String(result);
                            return;
                        }
                        decodeCounter = (decodeState + 83) % 128;
                        end--;
                        // Output is reversed: with three bytes, position 0 reads bytes[2] and
                        // position 1 reads bytes[1]. Java bytes are signed, so codes 128..255 from
                        // ISO-8859-1 arrive negative before offset is added.
                        result[position] = (char) (table[bytes[end - position] + offset] - charOffset);
                        try {
                            // The loop never changes state.index itself; it relies on this
                            // reflected (Object, Object) call, given the same state twice, to
                            // advance the cursor, and returns only once index reaches length.
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Map methodCache = ReflectionCache.methodCache;
                            Object method = methodCache.get(1051675494);
                            if (method == null) {
                                char classSeed = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
                                int classLength = KeyEvent.normalizeMetaState(0) + 34;
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                Class resolved = (Class) ReflectionCache.resolveClass(classSeed,
                                        classLength,
                                        1837 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1));
                                // The name seed follows keyBytes.length; with nameStart five below
                                // it, decodeInto gets a count of keyBytes.length minus four.
                                byte nameSeed = (byte) keyBytes.length;
                                byte nameStart = (byte) (nameSeed - 5);
                                Object[] name = new Object[1];
                                decodeInto(nameSeed, nameStart, (byte) (nameStart + 1), name);
                                method = resolved.getMethod((String) name[0], Object.class, Object.class);
                                methodCache.put(1051675494, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break decode;
                        }
                    }
                }
                // Char path, reached only when useByteInput is false; it walks the input in the
                // same reversed order, but subtracts offset from each char code.
                if (useCharInput) {
                    char[] result = new char[state.length = chars.length];
                    state.index = 0;
                    while (true) {
                        int position = state.index;
                        int end = state.length;
                        if (position >= end) {
                            out[0] = new String(result);
                            return;
                        }
                        decodeState = (decodeCounter + 125) % 128;
                        end--;
                        result[position] = (char) (table[chars[end - position] - offset] - charOffset);
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Map methodCache = ReflectionCache.methodCache;
                            Object method = methodCache.get(1051675494);
                            if (method == null) {
                                Class resolved = (Class) ReflectionCache.resolveClass((char) Gravity.getAbsoluteGravity(0,
                                        0), View.MeasureSpec.makeMeasureSpec(0, 0) + 34,
                                        1884 - AndroidCharacter.getMirror('0'));
                                byte nameSeed = (byte) keyBytes.length;
                                byte nameStart = (byte) (nameSeed - 5);
                                Object[] name = new Object[1];
                                decodeInto(nameSeed, nameStart, (byte) (nameStart + 1), name);
                                method = resolved.getMethod((String) name[0], Object.class, Object.class);
                                methodCache.put(1051675494, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break decode;
                        }
                    }
                }
                // Int path, used when both flags are false; here the loop advances the position
                // itself and makes no reflected call.
                int position = 0;
                char[] result = new char[state.length = intInput.length];
                while (true) {
                    state.index = position;
                    position = state.index;
                    int end = state.length;
                    if (position >= end) {
                        break;
                    }
                    end--;
                    result[position] = (char) (table[intInput[end - position] - offset] - charOffset);
                    position++;
                }
                out[0] = new String(result);
                return;
            }
            // Reflection wraps an exception thrown by the invoked method in
            // InvocationTargetException, so the cause is thrown when present to surface the
            // original.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            // The unchecked rethrow keeps the original throwable while decrypt declares nothing.
            throw rethrow(undeclared);
        }
    }

    // Builds a string from the key bytes into out[0].
    private static void decodeInto(int seed, int start, short count, Object[] out) {
        // keyIndex starts four past start and is incremented before the first read, so key is read
        // from index start + 5 onward.
        int keyIndex = start + 4;
        byte[] key = keyBytes;
        // The output holds count * 3 + 1 bytes; count 2 gives six subtractions and seven bytes.
        int last = count * 3;
        // The first byte is seed * 2 + 107, truncated to a byte when stored.
        int value = seed * 2 + 107;
        byte[] result = new byte[last + 1];
        int position;
        // With a null key the starting value becomes keyIndex minus the computed value.
        if (key == null) {
            value = -value + keyIndex;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            keyIndex++;
            result[position] = (byte) value;
            int next = position + 1;
            if (position == last) {
                // new String(bytes, hibyte) with hibyte 0 turns each byte into one char in 0..255
                // without any charset.
                out[0] = new String(result, 0);
                return;
            }
            // Each following byte is the previous value minus the next key byte.
            value = -key[keyIndex] + value;
            position = next;
        }
    }

    public static void initKeyBytes() {
        // Replaces the key array and keySeed; the static initializer calls it, and because it is
        // public any later call changes every name decodeInto builds afterwards.
        keyBytes = new byte[]{};
        keySeed = 20;
    }

    /**
     * ResponseBody.string() reads the whole body and closes it, so the body cannot be read again
     * afterwards.
     */
    public static ResponseSignature parse(ResponseBody responseBody) {
        try {
            String body = responseBody.string();
            JSONObject object = new JSONObject(body);
            // decrypt receives null char and int inputs, so only the byte path can produce the
            // field name here.
            int offset = 127 - Drawable.resolveOpacity(0, 0);
            Object[] key = new Object[1];
            decrypt(null, "", null, offset, key);
            // optString returns an empty string instead of null when the field is absent, so a
            // missing field still yields an instance.
            String signature = object.optString(((String) key[0]).intern());
            ResponseSignature responseSignature = new ResponseSignature(signature);
            int counter = accessCounter + 115;
            accessState = counter % 128;
            if (counter % 2 == 0) {
                int crash = 35 / 0;
            }
            return responseSignature;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Returns the value stored by parse, stepping the shared access counters on the way.
     */
    public String getSignature() {
        int counter = accessState + 57;
        accessCounter = counter % 128;
        int parity = counter % 2;
        String signature = this.mSignature;
        if (parity != 0) {
            int crash = 64 / 0;
        }
        return signature;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
