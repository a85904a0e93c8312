/*
 * Rotates each Glide-loaded bitmap by a fixed angle given at construction, and keys Glide's disk
 * cache on a text prefix plus that angle so results for different angles are stored apart. The
 * prefix is produced at run time by decryptString, which passes each input char through a helper
 * method found by reflection, then rotates and reverses the char array. Helper method names come
 * from buildKeyString over the static key bytes. Resolved Method objects are kept in
 * ReflectionCache.methodCache so each lookup runs once. initKeys must run before any name is
 * built, which the static initializer ensures.
 */
package com.telrofen.welcome_sdk.commons.ui;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.telrofen.welcome_sdk.CharDecodeState;
import com.telrofen.welcome_sdk.ReflectionCache;

import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.util.Map;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public class RotateTransformation extends BitmapTransformation
{
    /**
     * Angle in degrees handed to Matrix.postRotate; positive values turn clockwise on screen.
     */
    private float rotationDegrees;
    /**
     * Byte table read by buildKeyString; a null table makes buildKeyString derive its start value
     * differently, so initKeys sets it before first use.
     */
    private static byte[] keyBytes = null;
    private static int keyOffset = 0;
    private static int cursorState;
    private static int cursorNext;
    private static int bufferState;
    private static int bufferIndex;
    private static int seedValue;

    static {
        // Runs before the counters are set so keyBytes and keyOffset hold their values before any
        // decode or name build.
        initKeys();
        cursorState = 0;
        cursorNext = 1;
        bufferState = 0;
        bufferIndex = 1;
        seedValue = -1981027744;
    }

    public RotateTransformation(float rotationDegrees) {
        this.rotationDegrees = rotationDegrees;
    }

    // Decodes an obfuscated string into out[0]; methods resolved by reflection are cached by key.
    private static void decryptString(int offset, String plain, int iEnd, boolean reverse, int step, Object[] out) {
        try {
            int k = cursorNext + 55;
            cursorState = k % 128;
            if (k % 2 != 0) {
                throw null;
            }
            // The loop reads chars[i] for each i below iEnd, so chars must hold at least iEnd
            // entries.
            char[] chars = plain != null ? plain.toCharArray() : null;
            CharDecodeState holder = new CharDecodeState();
            // Working buffer of length iEnd; the result string is built from it, or from its
            // reversed copy, at the end.
            char[] t = new char[iEnd];
            holder.position = 0;
            Throwable failure;
            // Labelled so a failure inside the reverse pass can leave both loops at once and reach
            // the rethrow below.
            decode:
            while (true) {
                int i = holder.position;
                if (i < iEnd) {
                    cursorNext = (cursorState + 53) % 128;
                    // The int sum of offset and the input char is narrowed to char, so it wraps
                    // modulo 65536.
                    char c = t[i] = (char) (offset + (holder.current = chars[i]));
                    int seed = seedValue;
                    Map decryptMap;
                    char decoded;
                    try {
                        Object[] params = new Object[2];
                        params[1] = seed;
                        params[0] = (int) c;
                        decryptMap = ReflectionCache.methodCache;
                        // Resolved methods live in the shared cache under fixed integer keys, so
                        // getMethod runs only while a key is still absent.
                        Object cached = decryptMap.get(680585460);
                        if (cached == null) {
                            char classKey = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
                            long l = SystemClock.currentThreadTimeMillis();
                            Class<?> clazz = (Class<?>) ReflectionCache.resolveClass(classKey,
                                    82 - (l < -1L ? -1 : l == -1L ? 0 : 1),
                                    2681 - View.getDefaultSize(0, 0));
                            byte keyBase = (byte) 0;
                            byte keyLength = (byte) keyBase;
                            Object[] nameOut = new Object[1];
                            buildKeyString(keyBase, keyLength, (byte) keyLength, nameOut);
                            String mname = (String) nameOut[0];
                            Class<?>[] paramTypes = new Class<?>[2];
                            // Looked up as a static method taking two ints, matching params (char
                            // value, seed); it is invoked with a null receiver and its result is
                            // cast to Character.
                            paramTypes[1] = paramTypes[0] = int.class;
                            cached = clazz.getMethod(mname, paramTypes);
                            decryptMap.put(680585460, cached);
                        }
                        decoded = (Character) ((Method) cached).invoke(null, params);
                    } catch (Throwable e) {
                        failure = e;
                        break;
                    }
                    // The helper's result overwrites the offset char, so only the helper's output
                    // survives into t.
                    t[i] = decoded;
                    try {
                        Object[] params = new Object[2];
                        params[1] = holder;
                        // holder goes in as both arguments; each pass re-reads holder.position, so
                        // the loop advances only as that value changes.
                        params[0] = holder;
                        // The reverse pass below uses the same key, so whichever site resolves
                        // this method first fills the cache for the other.
                        Object cached = decryptMap.get(836327731);
                        if (cached == null) {
                            char classKey = (char) (TextUtils.indexOf("", '0', 0) + 1);
                            float maxVolume = AudioTrack.getMaxVolume();
                            Class<?> clazz = (Class<?>) ReflectionCache.resolveClass(classKey,
                                    (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 39,
                                    AndroidCharacter.getMirror('0') + 1939);
                            byte keyBase = (byte) (keyOffset & 5);
                            byte keyLength = (byte) (keyBase - 1);
                            Object[] nameOut = new Object[1];
                            buildKeyString(keyBase, keyLength, (byte) keyLength, nameOut);
                            cached = clazz.getMethod((String) nameOut[0], Object.class, Object.class);
                            decryptMap.put(836327731, cached);
                        }
                        ((Method) cached).invoke(null, params);
                    } catch (Throwable e) {
                        failure = e;
                        break;
                    }
                    cursorNext = (cursorState + 119) % 128;
                    continue;
                }
                // Rotates t left by step: for iEnd 6 and step 2, abcdef becomes cdefab, the first
                // copy moving the leading two chars to the end and the second moving the rest to
                // the front; step above iEnd makes arraycopy throw.
                if (step > 0) {
                    cursorNext = (cursorState + 15) % 128;
                    holder.shift = step;
                    char[] shifted = new char[iEnd];
                    System.arraycopy(t, 0, shifted, 0, iEnd);
                    System.arraycopy(shifted, 0, t, iEnd - holder.shift, holder.shift);
                    System.arraycopy(shifted, holder.shift, t, 0, iEnd - holder.shift);
                }
                // Reversal runs after the rotation, so with both applied the example above ends as
                // bafedc.
                if (reverse) {
                    char[] reversed = new char[iEnd];
                    holder.position = 0;
                    while (true) {
                        int j = holder.position;
                        if (j >= iEnd) {
                            t = reversed;
                            break;
                        }
                        // Mirrors the index: j 0 takes t[iEnd-1]; reversed replaces t only once j
                        // reaches iEnd.
                        reversed[j] = t[iEnd - j - 1];
                        try {
                            Object[] params = new Object[2];
                            params[1] = holder;
                            params[0] = holder;
                            Map decryptMap2 = ReflectionCache.methodCache;
                            Object cached2 = decryptMap2.get(836327731);
                            if (cached2 == null) {
                                char classKey = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
                                int classId = View.combineMeasuredStates(0, 0) + 40;
                                float minVolume = AudioTrack.getMinVolume();
                                Class<?> clazz = (Class<?>) ReflectionCache.resolveClass(classKey,
                                        classId, 1987 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
                                byte keyBase = (byte) (keyOffset & 5);
                                byte keyLength = (byte) (keyBase - 1);
                                Object[] nameOut = new Object[1];
                                buildKeyString(keyBase, keyLength, (byte) keyLength, nameOut);
                                cached2 = clazz.getMethod((String) nameOut[0], Object.class, Object.class);
                                decryptMap2.put(836327731, cached2);
                            }
                            ((Method) cached2).invoke(null, params);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                    }
                }
                out[0] = new String(t);
                return;
            }
            // Reflection wraps errors thrown by the invoked method in InvocationTargetException,
            // so its cause, when present, is rethrown in place of the wrapper.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Builds a method name from the key bytes into out[0].
    private static void buildKeyString(byte base, int length, byte start, Object[] out) {
        // Output is 2*length+1 bytes, so length 0 gives one byte and the loop below exits before
        // reading any key byte.
        int k = length * 2 + 1;
        byte[] buffer = new byte[k];
        // index is incremented before each key read, so key reads begin at 4 - 4*start.
        int index = 3 - start * 4;
        int offset = base * 3 + 113;
        byte[] key = keyBytes;
        int i = 0;
        if (key == null) {
            // Without a key table the start value comes from the output length and index instead
            // of base.
            offset = k + -index;
        }
        while (true) {
            index++;
            int next = i + 1;
            buffer[i] = (byte) offset;
            if (next == k) {
                break;
            }
            // Each following byte is the previous value minus the next key byte, keeping only the
            // low 8 bits when stored.
            offset += -key[index];
            i = next;
        }
        // This constructor takes each byte as the low half of a char with high byte 0, so byte
        // values 128 to 255 become chars U+0080 to U+00FF rather than being read as UTF-8.
        out[0] = new String(buffer, 0);
    }

    public static void initKeys() {
        // An empty table is not null, so buildKeyString uses the base-derived start; only builds
        // of length 0, which read no key byte, stay in range.
        keyBytes = new byte[]{};
        keyOffset = 27;
    }

    @Override
    public Bitmap transform(BitmapPool bitmapTarget, Bitmap bitmap, int outWidth, int outHeight) {
        Matrix matrix = new Matrix();
        matrix.postRotate(this.rotationDegrees);
        // Output size is the bounding box of the rotated source, not outWidth by outHeight: 90
        // degrees turns 100x50 into 50x100; filter true smooths pixels for angles off multiples of
        // 90.
        Bitmap result = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        bufferIndex = (bufferState + 93) % 128;
        return result;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        StringBuilder stringBuilder = new StringBuilder();
        int keyCode = KeyEvent.keyCodeFromString("");
        int decodeOffset = 135 - keyCode;
        // Color.alpha(0) and MeasureSpec.getSize(0) are both 0, so the decode length and shift are
        // both 6.
        int alpha = Color.alpha(0);
        int decodeLength = 6 + alpha;
        int size = View.MeasureSpec.getSize(0);
        int decodeShift = 6 + size;
        Object[] decoded = new Object[1];
        // With length 6 and shift 6 the left rotation is a full turn and leaves the order
        // unchanged; reversal still applies.
        decryptString(decodeOffset, "", decodeLength, true, decodeShift, decoded);
        // intern returns one canonical instance for equal strings, so repeated key builds share
        // one prefix object.
        String keyPrefix = ((String) decoded[0]).intern();
        stringBuilder.append(keyPrefix);
        // The float is appended via Float.toString, so 90f adds 90.0; two angles that print alike
        // share a cache entry.
        stringBuilder.append(this.rotationDegrees);
        String cacheKey = stringBuilder.toString();
        // getBytes uses the platform default charset, which is UTF-8 on Android.
        byte[] cacheKeyBytes = cacheKey.getBytes();
        messageDigest.update(cacheKeyBytes);
        bufferIndex = (bufferState + 9) % 128;
    }

    /**
     * The cast to T is erased at run time, so the throwable leaves as is without a checked
     * declaration; the RuntimeException return type lets callers write throw sneakyThrow(...) so
     * the path visibly ends.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
