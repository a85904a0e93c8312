package com.telrofen.welcome_sdk.commons.modules;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.Observable;

import dagger.Lazy;

import io.reactivex.android.schedulers.AndroidSchedulers;

import android.app.Application;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.model_id_face_detection.R;
import com.telrofen.recogkitandroid.FaceAttributesDetectorKitAndroid;
import com.telrofen.recogkitandroid.FacePadKitAndroid;
import com.telrofen.recogkitandroid.IdFaceDetectorKit;
import com.telrofen.recogkitandroid.RecogKitAndroid;
import com.telrofen.recogkitandroid.RecogKitInitException;
import com.telrofen.recogkitandroid.RecogKitInvalidInputException;
import com.telrofen.recogkitandroid.RecogKitProcessException;
import com.telrofen.recogkitandroid.SelfieFaceDetectorKit;
import com.telrofen.welcome_sdk.CharDecodeState;
import com.telrofen.welcome_sdk.HiddenClasses;
import com.telrofen.welcome_sdk.KeyDecodeState;
import com.telrofen.welcome_sdk.commons.RecogManager;
import com.telrofen.welcome_sdk.commons.utils.FileUtils;
import com.telrofen.welcome_sdk.commons.utils.RecogKitUtils;

import app.resources.MediaIds;

import java.io.File;
import java.lang.reflect.Method;
import java.util.Map;

import timber.log.Timber;

public class FaceRecogModule {
    /**
     * Byte table that decodeName sums over to build method names; initNameBytes assigns it, and a
     * null table changes decodeName's starting value.
     */
    private static byte[] nameBytes = null;
    /**
     * Masked with 0x1d, 6 or 0x1c to give decodeName its seed. With the value 171 that
     * initNameBytes sets, these masks give 9, 2 and 8 (171 is 10101011 in binary).
     */
    private static int nameSeed;
    /**
     * When true, decryptStringWithKeys takes its byte branch. This flag is tested before
     * decodeFromChars, so it wins when both are set.
     */
    private static boolean decodeFromBytes;
    /**
     * Passed as the second int argument to the per-character method that decryptString calls for
     * every character.
     */
    private static int charKey;
    /**
     * Lookup table for decryptStringWithKeys. Each call first maps every entry through a
     * reflective int-to-char method into a fresh array, so the mapping is redone on every call and
     * this array itself is never changed.
     */
    private static char[] alphabet;
    /**
     * Consulted only when decodeFromBytes is false. True selects the char branch and false selects
     * the int-array branch.
     */
    private static boolean decodeFromChars;
    /**
     * Turned into the per-call additive key by a reflective int-to-int method at the start of each
     * decryptStringWithKeys call.
     */
    private static int keySeed;
    /**
     * decodeTick and decodeTock are kept in 0..127 by taking each update modulo 128. Each update
     * reads the other counter, and the parity of some sums chooses between branches in the
     * decoders.
     */
    private static int decodeTick;
    private static int decodeTock;
    /**
     * flowTick and flowTock work the same way as the decode counters, but in the instance methods.
     * Several of those methods branch on their parity, so a call's outcome can depend on how many
     * earlier calls ran.
     */
    private static int flowTick;
    private static int flowTock;
    /**
     * Assigned once in the static initializer and interned, so equal strings share one instance.
     */
    private static final String SELFIE_FD_MODEL_FILENAME;

    static {
        // Must come before any decode, because every reflective lookup below builds its method
        // name from nameBytes and nameSeed.
        nameSeed = 0;
        initNameBytes();
        decodeTick = 0;
        decodeTock = 1;
        flowTick = 0;
        flowTock = 1;
        // decryptStringWithKeys on the next lines reads alphabet, keySeed and both branch flags,
        // so those must be set first.
        initDecoderKeys();
        long uptimeMillis = SystemClock.uptimeMillis();
        Object[] out = new Object[1];
        // The offset is 126 plus the sign of the uptime. A positive uptime gives 1, so the offset
        // is 127; only an uptime of zero would give 126.
        decryptStringWithKeys("", null, null, (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 126, out);
        SELFIE_FD_MODEL_FILENAME = ((String) out[0]).intern();
        // Both flow counters start at 0 and 1 above, so this leaves flowTock at 59 (0 + 59) before
        // any instance method runs.
        flowTock = (flowTick + 59) % 128;
    }

    // Decodes an obfuscated string into out[0], optionally rotated and reversed.
    private static void decryptString(int offset, String encoded, int length, boolean reverse, int rotation, Object[] out) {
        // The whole body sits in one try block, so any Throwable, including reflective wrappers,
        // leaves through sneakyThrow without being declared.
        try {
            char[] input;
            // A null encoded string is allowed only with a length of 0, which returns an empty
            // string. Any positive length reads input[index] and throws.
            if (encoded != null) {
                decodeTick = (decodeTock + 3) % 128;
                input = encoded.toCharArray();
            } else {
                input = null;
            }
            CharDecodeState state = new CharDecodeState();
            // The output size comes from length, not from encoded, so encoded must hold at least
            // length characters or indexing throws.
            char[] result = new char[length];
            // The cursor is advanced only by the cached method 836327731 that runs after each
            // character. The loop ends when that method has moved index up to length.
            state.index = 0;
            Throwable failure;
            // Every failure inside uses break decode, or a plain break from this loop, to reach
            // the unwrap-and-rethrow code after it.
            decode: while (true) {
                int index = state.index;
                if (index >= length) {
                    // This left-rotates the decoded text by rotation places. The first arraycopy
                    // moves the head to the end and the second moves the rest to the front. For
                    // example, "abcde" with rotation 2 becomes "cdeab". A rotation larger than
                    // length makes arraycopy throw. The copy is needed because the source and the
                    // destination would otherwise overlap.
                    if (rotation > 0) {
                        decodeTock = (decodeTick + 69) % 128;
                        state.shift = rotation;
                        char[] copy = new char[length];
                        System.arraycopy(result, 0, copy, 0, length);
                        int shift = state.shift;
                        System.arraycopy(copy, 0, result, length - shift, shift);
                        int shiftAgain = state.shift;
                        System.arraycopy(copy, shiftAgain, result, 0, length - shiftAgain);
                        decodeTick = (decodeTock + 91) % 128;
                    }
                    // Reversal runs after rotation, so with both applied "abcde" turns into
                    // "cdeab" and then into "baedc".
                    if (reverse) {
                        char[] reversed = new char[length];
                        state.index = 0;
                        while (true) {
                            int position = state.index;
                            if (position >= length) {
                                decodeTock = (decodeTick + 47) % 128;
                                result = reversed;
                                break;
                            }
                            int step = decodeTick + 5;
                            decodeTock = step % 128;
                            if (step % 2 == 0) {
                                reversed[position] = result[(length >> position) % 1];
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = state;
                                    args[0] = state;
                                    // The method is looked up once per cache key. Later calls skip
                                    // HiddenClasses.load and decodeName entirely.
                                    Map methodCache = HiddenClasses.methodCache;
                                    Object method = methodCache.get(836327731);
                                    if (method == null) {
                                        Class hiddenClass = (Class) HiddenClasses.load((char) View.resolveSize(0,
                                                0), KeyEvent.keyCodeFromString("") + 40,
                                                (ViewConfiguration.getEdgeSlop() >> 16) + 1987);
                                        byte seedPart = (byte) (nameSeed & 0x1d);
                                        byte zero = (byte) 0;
                                        Object[] nameOut = new Object[1];
                                        decodeName(seedPart, zero, (byte) zero, nameOut);
                                        method = hiddenClass.getMethod((String) nameOut[0], Object.class, Object.class);
                                        methodCache.put(836327731, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable t) {
                                    // The Throwable is kept and the labeled loop is left, so the
                                    // rethrow code below can unwrap it.
                                    failure = t;
                                    break decode;
                                }
                            } else {
                                // Fills the output from the tail, so position 0 receives the last
                                // character.
                                reversed[position] = result[length - position - 1];
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = state;
                                    args[0] = state;
                                    Map methodCache = HiddenClasses.methodCache;
                                    Object method = methodCache.get(836327731);
                                    if (method == null) {
                                        Class hiddenClass = (Class) HiddenClasses.load((char) (android.os.Process.myPid()
                                                >> 22), (ViewConfiguration.getKeyRepeatDelay() >> 16) + 40,
                                                1987 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                                        byte seedPart = (byte) (nameSeed & 0x1d);
                                        byte zero = (byte) 0;
                                        Object[] nameOut = new Object[1];
                                        decodeName(seedPart, zero, (byte) zero, nameOut);
                                        method = hiddenClass.getMethod((String) nameOut[0], Object.class, Object.class);
                                        methodCache.put(836327731, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable t) {
                                    failure = t;
                                    break decode;
                                }
                            }
                        }
                    }
                    out[0] = new String(result);
                    return;
                }
                decodeTock = (decodeTick + 81) % 128;
                // Each character is first set to offset plus the encoded char, wrapping modulo
                // 65536. For example, offset 131 and 'A' (65) give 196. The encoded char is also
                // stored in state.value, and the sum is then replaced by the reflective result at
                // the next step.
                char shifted = result[index] = (char) (offset + (state.value = input[index]));
                int key = charKey;
                Map methodCache;
                char decoded;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = (int) shifted;
                    methodCache = HiddenClasses.methodCache;
                    Object method = methodCache.get(680585460);
                    if (method == null) {
                        Class hiddenClass = (Class) HiddenClasses.load((char) KeyEvent.keyCodeFromString(""),
                                81 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                                2681 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                        byte zero = (byte) 0;
                        Object[] nameOut = new Object[1];
                        decodeName((byte) 6, zero, (byte) zero, nameOut);
                        String name = (String) nameOut[0];
                        Class[] parameterTypes = new Class[2];
                        // Both parameters are declared as primitive int, matching the shifted char
                        // and charKey that are boxed into args.
                        parameterTypes[1] = parameterTypes[0] = int.class;
                        method = hiddenClass.getMethod(name, parameterTypes);
                        methodCache.put(680585460, method);
                    }
                    // The resolved method returns a boxed Character, which is unboxed here. A null
                    // return would throw and be handled as a failure.
                    decoded = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    failure = t;
                    // An unlabeled break here leaves the outer decode loop, because this try block
                    // is not inside the inner reversal loop.
                    break;
                }
                result[index] = decoded;
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    // Reuses the cache map fetched for the character step. The advance method is
                    // keyed 836327731, the same key used during reversal.
                    Object method = methodCache.get(836327731);
                    if (method == null) {
                        char loadKey = (char) (KeyEvent.getMaxKeyCode() >> 16);
                        float complexToFloat = TypedValue.complexToFloat(0);
                        Class hiddenClass = (Class) HiddenClasses.load(loadKey,
                                (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 40,
                                android.os.Process.getGidForName("") + 1988);
                        byte seedPart = (byte) (nameSeed & 0x1d);
                        byte zero = (byte) 0;
                        Object[] nameOut = new Object[1];
                        decodeName(seedPart, zero, (byte) zero, nameOut);
                        method = hiddenClass.getMethod((String) nameOut[0], Object.class, Object.class);
                        methodCache.put(836327731, method);
                    }
                    ((Method) method).invoke(null, args);
                    // The loop continues only after the advance succeeded; otherwise control falls
                    // to the break below with failure set.
                    continue;
                } catch (Throwable t) {
                    failure = t;
                }
                break;
            }
            // An InvocationTargetException carries the target method's own exception as its cause.
            // Throwing the cause surfaces that exception instead of the reflective wrapper, and a
            // Throwable without a cause is thrown as it is.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // sneakyThrow never returns normally. Writing throw here only satisfies the compiler's
            // flow analysis.
            throw sneakyThrow(thrown);
        }
    }

    // Decodes an obfuscated string from bytes, ints or chars through the alphabet table into out[0].
    private static void decryptStringWithKeys(String encodedBytes, int[] encodedInts, String encodedChars, int offset, Object[] out) {
        try {
            char[] chars = encodedChars != null ? encodedChars.toCharArray() : null;
            byte[] bytes = encodedBytes != null ? encodedBytes.getBytes("") : null;
            // Holds index and length for the byte and char branches. The reflective advance method
            // mutates this state, while the int-array branch moves index itself.
            KeyDecodeState state = new KeyDecodeState();
            char[] table = alphabet;
            Throwable failure;
            decode: {
                // A null alphabet skips the mapping and indexes the raw table. An empty one yields
                // an empty mapped table, so any lookup into it throws.
                if (table != null) {
                    decodeTick = (decodeTock + 65) % 128;
                    int tableLength = table.length;
                    char[] mapped = new char[tableLength];
                    for (int i = 0; i < tableLength; i++) {
                        decodeTock = (decodeTick + 49) % 128;
                        char c = table[i];
                        char mappedChar;
                        try {
                            Object[] args = {(int) c};
                            Map methodCache = HiddenClasses.methodCache;
                            Object method = methodCache.get(-985690610);
                            if (method == null) {
                                Class hiddenClass = (Class) HiddenClasses.load((char) (42105
                                        - (ViewConfiguration.getScrollBarSize() >> 8)), 52 - View.getDefaultSize(0, 0),
                                        MotionEvent.axisFromString("") + 2846);
                                byte zero = (byte) 0;
                                byte zeroAgain = (byte) zero;
                                Object[] nameOut = new Object[1];
                                // A count of 0 gives decodeName an output length of 2 * 0 + 1, so
                                // this method name is a single character taken from the starting
                                // value alone.
                                decodeName(zero, zeroAgain, (byte) zeroAgain, nameOut);
                                method = hiddenClass.getMethod((String) nameOut[0], int.class);
                                methodCache.put(-985690610, method);
                            }
                            mappedChar = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break decode;
                        }
                        mapped[i] = mappedChar;
                    }
                    // The mapped copy replaces the local table only; the alphabet field keeps its
                    // original entries.
                    table = mapped;
                }
                // The key is derived once per call and then subtracted from (or added to) every
                // looked-up table entry.
                int seed = keySeed;
                int key;
                try {
                    Object[] args = {seed};
                    Map methodCache = HiddenClasses.methodCache;
                    Object method = methodCache.get(-353107609);
                    if (method == null) {
                        char loadKey = (char) (-1 - TextUtils.indexOf("", '0', 0));
                        double quartSec = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        Class hiddenClass = (Class) HiddenClasses.load(loadKey,
                                31
                                - (quartSec > 0.0 ? 1 : quartSec == 0.0 ? 0 : -1),
                                -16774972 - Color.rgb(0, 0, 0));
                        // With nameSeed 171, 171 & 6 is 2 and 2 - 2 is 0, so the name is built
                        // from seed 2 with start and count 0.
                        byte seedPart = (byte) (nameSeed & 6);
                        byte startPart = (byte) (seedPart - 2);
                        Object[] nameOut = new Object[1];
                        decodeName(seedPart, startPart, (byte) startPart, nameOut);
                        method = hiddenClass.getMethod((String) nameOut[0], int.class);
                        methodCache.put(-353107609, method);
                    }
                    key = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    failure = t;
                    break decode;
                }
                // This branch is taken whenever decodeFromBytes is true, and initDecoderKeys sets
                // it true, so the int and char branches run only if the flags are changed.
                if (decodeFromBytes) {
                    char[] decoded = new char[state.length = bytes.length];
                    state.index = 0;
                    while (true) {
                        int position = state.index;
                        int end = state.length;
                        if (position >= end) {
                            break;
                        }
                        decodeTick = (decodeTock + 85) % 128;
                        // Decrements the local end only, so the index becomes length - 1 -
                        // position and the bytes are read from the last one backwards. For
                        // example, with 3 bytes, position 0 reads bytes[2].
                        end--;
                        // A Java byte is signed, so bytes[...] + offset must land inside the
                        // mapped table or the lookup throws. The table entry minus the key, cast
                        // to char, is the output character.
                        decoded[position] = (char) (table[bytes[end - position] + offset] - key);
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Map methodCache = HiddenClasses.methodCache;
                            // The same advance method, keyed 1051675494, is used by the char
                            // branch. Its call is the only thing that moves state.index forward
                            // here.
                            Object method = methodCache.get(1051675494);
                            if (method == null) {
                                char loadKey = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
                                float maxVolume = AudioTrack.getMaxVolume();
                                Class hiddenClass = (Class) HiddenClasses.load(loadKey,
                                        35 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                                        (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1836);
                                byte seedPart = (byte) (nameSeed & 0x1c);
                                byte zero = (byte) 0;
                                Object[] nameOut = new Object[1];
                                decodeName(seedPart, zero, (byte) zero, nameOut);
                                method = hiddenClass.getMethod((String) nameOut[0], Object.class, Object.class);
                                methodCache.put(1051675494, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break decode;
                        }
                        decodeTock = (decodeTick + 117) % 128;
                    }
                    out[0] = new String(decoded);
                    return;
                }
                // The int-array branch moves position itself rather than calling the advance
                // method. It still keeps state.index in step before each bound check.
                if (!decodeFromChars) {
                    int position = 0;
                    char[] decoded = new char[state.length = encodedInts.length];
                    while (true) {
                        state.index = position;
                        position = state.index;
                        int end = state.length;
                        if (position >= end) {
                            break;
                        }
                        int step = decodeTock + 35;
                        decodeTick = step % 128;
                        if (step % 2 != 0) {
                            decoded[position] = (char) (table[encodedInts[end % 0 + position] / offset] + key);
                        } else {
                            // In this branch ints are read from the tail: the value at length - 1
                            // - position, minus offset, picks the table entry, and key is
                            // subtracted.
                            end--;
                            decoded[position] = (char) (table[encodedInts[end - position] - offset] - key);
                        }
                        position++;
                    }
                    out[0] = new String(decoded);
                    return;
                }
                // Char branch: reached only when decodeFromBytes is false and decodeFromChars is
                // true.
                char[] decoded = new char[state.length = chars.length];
                state.index = 0;
                while (true) {
                    int position = state.index;
                    int end = state.length;
                    if (position >= end) {
                        out[0] = new String(decoded);
                        return;
                    }
                    int step = decodeTock + 77;
                    decodeTick = step % 128;
                    if (step % 2 != 0) {
                        decoded[position] = (char) (table[chars[end >>> 1 >>> position] >>> offset] - key);
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Map methodCache = HiddenClasses.methodCache;
                            Object method = methodCache.get(1051675494);
                            if (method == null) {
                                char loadKey = (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                                int classIndex = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 34;
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                Class hiddenClass = (Class) HiddenClasses.load(loadKey,
                                        classIndex, (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 1835);
                                byte seedPart = (byte) (nameSeed & 0x1c);
                                byte zero = (byte) 0;
                                Object[] nameOut = new Object[1];
                                decodeName(seedPart, zero, (byte) zero, nameOut);
                                method = hiddenClass.getMethod((String) nameOut[0], Object.class, Object.class);
                                methodCache.put(1051675494, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            // Leaves the while loop. The end of the decode block follows, so
                            // control reaches the unwrap-and-rethrow code with failure set.
                            break;
                        }
                    } else {
                        // Same tail-first reading as the byte branch: the char at length - 1 -
                        // position, minus offset, indexes the table, and key is subtracted.
                        end--;
                        decoded[position] = (char) (table[chars[end - position] - offset] - key);
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Map methodCache = HiddenClasses.methodCache;
                            Object method = methodCache.get(1051675494);
                            if (method == null) {
                                char loadKey = (char) TextUtils.getOffsetAfter("", 0);
                                int classIndex = -16777182 - Color.rgb(0, 0, 0);
                                float complexToFloat = TypedValue.complexToFloat(0);
                                Class hiddenClass = (Class) HiddenClasses.load(loadKey,
                                        classIndex, (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 1836);
                                byte seedPart = (byte) (nameSeed & 0x1c);
                                byte zero = (byte) 0;
                                Object[] nameOut = new Object[1];
                                decodeName(seedPart, zero, (byte) zero, nameOut);
                                method = hiddenClass.getMethod((String) nameOut[0], Object.class, Object.class);
                                methodCache.put(1051675494, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break;
                        }
                    }
                }
            }
            // Unwraps one level of cause, as in decryptString, so the reflective target's own
            // exception is what callers see.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Builds a reflective method name from the name byte table into out[0].
    private static void decodeName(int seed, int start, int count, Object[] out) {
        // The name has 2 * count + 1 characters. The first is seed + 107, and each later one adds
        // the next table byte to a running sum that starts at index 4 - 2 * start. For example,
        // count 1 with start 0 gives three characters: v, v + t[4] and v + t[4] + t[5].
        int value = seed + 107;
        int position = 3 - start * 2;
        int length = count * 2 + 1;
        byte[] source = nameBytes;
        byte[] result = new byte[length];
        int index;
        // With a null table, the first character becomes position + length instead of seed + 107.
        if (source == null) {
            index = 0;
            value = position + length;
        } else {
            index = 0;
        }
        while (true) {
            // The cast keeps only the low 8 bits of the running sum, so the sum may exceed 255
            // without affecting the stored byte.
            result[index] = (byte) value;
            index++;
            position++;
            if (index == length) {
                // The hibyte constructor with 0 turns each byte into a char in 0..255, treating
                // the byte as unsigned, with no charset involved.
                out[0] = new String(result, 0);
                return;
            }
            value += source[position];
        }
    }

    /**
     * Public and static, so any caller can reset the name table and seed. The static initializer
     * calls it before the first decode.
     */
    public static void initNameBytes() {
        nameBytes = new byte[]{};
        nameSeed = 171;
    }

    /**
     * Returns true when the stored value differs, ignoring case, from the decoded model version. A
     * missing key falls back to the decoded default, so it counts as outdated unless that default
     * equals the version.
     */
    private boolean isFaceAttributesDetectionModelUpdateNeeded(SharedPreferences prefs) {
        // Counter bookkeeping only; it does not affect the returned value.
        flowTock = (flowTick + 11) % 128;
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        Object[] versionOut = new Object[1];
        decryptString((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 132, "",
                (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 5, true,
                (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 4, versionOut);
        String modelVersion = ((String) versionOut[0]).intern();
        double quartSec = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        Object[] keyOut = new Object[1];
        decryptString(186 - TextUtils.indexOf("", "", 0), "", 19 - (ViewConfiguration.getScrollBarFadeDuration() >> 16), true,
                6 - (quartSec > 0.0 ? 1 : quartSec == 0.0 ? 0 : -1), keyOut);
        String versionKey = ((String) keyOut[0]).intern();
        Object[] defaultOut = new Object[1];
        decryptString((ViewConfiguration.getPressedStateDuration() >> 16) + 131, "", View.MeasureSpec.getSize(0) + 5, true,
                3 - (android.os.Process.myPid() >> 22), defaultOut);
        // Case-insensitive, so a stored "V1" would match a decoded "v1" and report no update.
        if (!modelVersion.equalsIgnoreCase(prefs.getString(versionKey, ((String) defaultOut[0]).intern()))) {
            flowTick = (flowTock + 35) % 128;
            return true;
        }
        return false;
    }

    /**
     * Same comparison as the other checks, except the expected version comes from
     * decryptStringWithKeys while the key and the default come from decryptString.
     */
    private boolean isFaceRecognitionModelUpdateNeeded(SharedPreferences prefs) {
        flowTock = (flowTick + 3) % 128;
        Object[] versionOut = new Object[1];
        decryptStringWithKeys("", null, null, 126 - MotionEvent.axisFromString(""), versionOut);
        String modelVersion = ((String) versionOut[0]).intern();
        Object[] keyOut = new Object[1];
        decryptString(187 - Color.red(0), "", -16777197 - Color.rgb(0, 0, 0),
                false, 14 - ImageFormat.getBitsPerPixel(0), keyOut);
        String versionKey = ((String) keyOut[0]).intern();
        Object[] defaultOut = new Object[1];
        decryptString(131 - (ViewConfiguration.getPressedStateDuration() >> 16), "", 4 - android.os.Process.getGidForName(""), true,
                Color.rgb(0, 0, 0) + 16777219, defaultOut);
        // Only a mismatch touches flowTock a second time; a match returns false straight away.
        if (!modelVersion.equalsIgnoreCase(prefs.getString(versionKey, ((String) defaultOut[0]).intern()))) {
            flowTock = (flowTick + 109) % 128;
            return true;
        }
        return false;
    }

    /**
     * On a match this returns false. On a mismatch the result follows the parity of flowTick + 63:
     * an even sum sets the flag and then flips it back to false, and an odd sum flips false to
     * true. For example, flowTick 0 gives 63 and true, while flowTick 1 gives 64 and false.
     */
    private boolean isIdFaceDetectionModelUpdateNeeded(SharedPreferences prefs) {
        flowTock = (flowTick + 1) % 128;
        boolean updateNeeded = false;
        Object[] versionOut = new Object[1];
        decryptString(Gravity.getAbsoluteGravity(0, 0) + 131, "", 5 - (ViewConfiguration.getFadingEdgeLength() >> 16), false,
                View.MeasureSpec.makeMeasureSpec(0, 0) + 5, versionOut);
        String modelVersion = ((String) versionOut[0]).intern();
        Object[] keyOut = new Object[1];
        decryptString(TextUtils.indexOf("", '0', 0, 0) + 186, "", 21 - Color.red(0),
                false, (ViewConfiguration.getTapTimeout() >> 16) + 19, keyOut);
        String versionKey = ((String) keyOut[0]).intern();
        Object[] defaultOut = new Object[1];
        decryptString(131 - TextUtils.getOffsetAfter("", 0), "", AndroidCharacter.getMirror('0') - 43, true,
                TextUtils.getTrimmedLength("") + 3, defaultOut);
        if (!modelVersion.equalsIgnoreCase(prefs.getString(versionKey, ((String) defaultOut[0]).intern()))) {
            int step = flowTick + 63;
            flowTock = step % 128;
            if (step % 2 == 0) {
                updateNeeded = true;
            }
            updateNeeded ^= true;
        }
        return updateNeeded;
    }

    /**
     * The branches are inverted compared with the other checks: a match returns early, and only a
     * mismatch updates flowTock before returning true.
     */
    private boolean isSelfieFaceDetectionModelUpdateNeeded(SharedPreferences prefs) {
        flowTock = (flowTick + 47) % 128;
        float minVolume = AudioTrack.getMinVolume();
        Object[] versionOut = new Object[1];
        decryptString((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 168, "", (ViewConfiguration.getWindowTouchSlop() >> 8) + 2, true,
                -TextUtils.lastIndexOf("", '0', 0), versionOut);
        String modelVersion = ((String) versionOut[0]).intern();
        float scrollFriction = ViewConfiguration.getScrollFriction();
        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
        Object[] keyOut = new Object[1];
        decryptString(187 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1), "", TextUtils.indexOf("", "", 0, 0) + 19, false,
                (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 1, keyOut);
        String versionKey = ((String) keyOut[0]).intern();
        Object[] defaultOut = new Object[1];
        decryptString(ImageFormat.getBitsPerPixel(0) + 169, "", 2 - KeyEvent.normalizeMetaState(0), false,
                2 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), defaultOut);
        if (modelVersion.equalsIgnoreCase(prefs.getString(versionKey, ((String) defaultOut[0]).intern()))) {
            return false;
        }
        flowTock = (flowTick + 119) % 128;
        return true;
    }

    /**
     * Version and key both come from decryptStringWithKeys, and only the default comes from
     * decryptString. A case-insensitive match returns false.
     */
    private boolean isSpoofDetectionModelUpdateNeeded(SharedPreferences prefs) {
        flowTock = (flowTick + 77) % 128;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        Object[] versionOut = new Object[1];
        decryptStringWithKeys("", null, null, 128 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1), versionOut);
        String modelVersion = ((String) versionOut[0]).intern();
        Object[] keyOut = new Object[1];
        decryptStringWithKeys("",
                null, null, TextUtils.getTrimmedLength("") + 127, keyOut);
        String versionKey = ((String) keyOut[0]).intern();
        Object[] defaultOut = new Object[1];
        decryptString(131 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), "", (ViewConfiguration.getWindowTouchSlop() >> 8) + 5, true,
                TextUtils.getOffsetAfter("", 0) + 3, defaultOut);
        if (modelVersion.equalsIgnoreCase(prefs.getString(versionKey, ((String) defaultOut[0]).intern()))) {
            return false;
        }
        int step = flowTock + 49;
        flowTick = step % 128;
        if (step % 2 != 0) {
            int trap = 44 / 0;
        }
        return true;
    }

    /**
     * Reads the stored version and deletes a file in dataFolderPath only if the stored value
     * equals a decoded legacy value. In every case it then writes a decoded value under a
     * separately decoded key.
     */
    private void onFaceAttributesDetectionModelUpdated(SharedPreferences prefs, File dataFolderPath) {
        flowTock = (flowTick + 119) % 128;
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        float complexToFloat = TypedValue.complexToFloat(0);
        Object[] keyOut = new Object[1];
        decryptString((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 185, "", 19 - View.getDefaultSize(0, 0), true,
                6 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1), keyOut);
        String versionKey = ((String) keyOut[0]).intern();
        Object[] defaultOut = new Object[1];
        decryptString(View.resolveSizeAndState(0, 0, 0) + 131, "", View.resolveSizeAndState(0, 0, 0) + 5, true,
                3 - View.resolveSize(0, 0), defaultOut);
        String storedVersion = prefs.getString(versionKey, ((String) defaultOut[0]).intern());
        // The hash code is a cheap filter. equals on the decoded legacy string decides, since
        // different strings can share a hash code.
        if (storedVersion.hashCode() == 47594038) {
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            Object[] legacyOut = new Object[1];
            decryptString(132 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1), "",
                    5 - (ViewConfiguration.getPressedStateDuration() >> 16), true,
                    3 - (ViewConfiguration.getDoubleTapTimeout() >> 16), legacyOut);
            if (storedVersion.equals(((String) legacyOut[0]).intern())) {
                flowTick = (flowTock + 85) % 128;
                Object[] fileOut = new Object[1];
                decryptString(175 - (ViewConfiguration.getPressedStateDuration() >> 16), "",
                        TextUtils.getOffsetBefore("", 0) + 32, true, View.combineMeasuredStates(0, 0) + 9, fileOut);
                // The file is resolved by name inside the data folder passed in, which is the same
                // folder the models were prepared into.
                FileUtils.deleteFile(dataFolderPath, ((String) fileOut[0]).intern());
                flowTock = (flowTick + 105) % 128;
            }
        }
        SharedPreferences.Editor editor = prefs.edit();
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        Object[] updatedKeyOut = new Object[1];
        decryptString((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 185, "",
                19 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), true,
                (ViewConfiguration.getDoubleTapTimeout() >> 16) + 6, updatedKeyOut);
        String updatedKey = ((String) updatedKeyOut[0]).intern();
        Object[] valueOut = new Object[1];
        decryptString(TextUtils.lastIndexOf("", '0', 0, 0) + 133, "", TextUtils.indexOf("", "", 0) + 5, true,
                Color.rgb(0, 0, 0) + 16777220, valueOut);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // later reads in this process already see the new value.
        editor.putString(updatedKey, ((String) valueOut[0]).intern()).apply();
        flowTock = (flowTick + 101) % 128;
    }

    /**
     * Same read, conditional delete and write sequence as the attributes update, with the written
     * value coming from decryptStringWithKeys.
     */
    private void onFaceRecognitionModelUpdated(SharedPreferences prefs, File dataFolderPath) {
        flowTick = (flowTock + 25) % 128;
        float scrollFriction = ViewConfiguration.getScrollFriction();
        long uptimeMillis = SystemClock.uptimeMillis();
        Object[] keyOut = new Object[1];
        decryptString((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 186, "",
                20 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                false, 15 - (ViewConfiguration.getDoubleTapTimeout() >> 16), keyOut);
        String versionKey = ((String) keyOut[0]).intern();
        float maxVolume = AudioTrack.getMaxVolume();
        Object[] defaultOut = new Object[1];
        decryptString(131 - (ViewConfiguration.getScrollBarFadeDuration() >> 16), "", TextUtils.getOffsetBefore("", 0) + 5, true,
                (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 2, defaultOut);
        String storedVersion = prefs.getString(versionKey, ((String) defaultOut[0]).intern());
        // Hash filter followed by an exact equals on the decoded legacy value; only both passing
        // leads to the delete.
        if (storedVersion.hashCode() == 47594038) {
            float complexToFloat = TypedValue.complexToFloat(0);
            Object[] legacyOut = new Object[1];
            decryptString((ViewConfiguration.getTouchSlop() >> 8) + 131, "", (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 5, true,
                    (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 3, legacyOut);
            if (storedVersion.equals(((String) legacyOut[0]).intern())) {
                Object[] fileOut = new Object[1];
                decryptString(184 - TextUtils.getOffsetBefore("", 0), "",
                        29 - ImageFormat.getBitsPerPixel(0), true, 29 - TextUtils.lastIndexOf("", '0', 0, 0), fileOut);
                FileUtils.deleteFile(dataFolderPath, ((String) fileOut[0]).intern());
            }
        }
        SharedPreferences.Editor editor = prefs.edit();
        float maxVolumeAgain = AudioTrack.getMaxVolume();
        Object[] updatedKeyOut = new Object[1];
        decryptString(android.os.Process.getGidForName("") + 188, "", 18 - TextUtils.lastIndexOf("", '0'),
                false, 16 - (maxVolumeAgain > 0.0F ? 1 : maxVolumeAgain == 0.0F ? 0 : -1), updatedKeyOut);
        String updatedKey = ((String) updatedKeyOut[0]).intern();
        Object[] valueOut = new Object[1];
        // The stored version is decoded by the same routine that
        // isFaceRecognitionModelUpdateNeeded uses for its expected version.
        decryptStringWithKeys("", null, null, (android.os.Process.myTid() >> 22) + 127, valueOut);
        editor.putString(updatedKey, ((String) valueOut[0]).intern()).apply();
        flowTick = (flowTock + 41) % 128;
    }

    /**
     * Unlike the other update handlers, the deletion here also needs flowTock + 31 to be even, so
     * a matching legacy value does not always remove the file.
     */
    private void onIdFaceDetectionModelUpdated(SharedPreferences prefs, File dataFolderPath) {
        Object[] keyOut = new Object[1];
        decryptString(View.MeasureSpec.makeMeasureSpec(0, 0) + 185, "", 21 - (KeyEvent.getMaxKeyCode() >> 16),
                false, 19 - (ViewConfiguration.getJumpTapTimeout() >> 16), keyOut);
        String versionKey = ((String) keyOut[0]).intern();
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        Object[] defaultOut = new Object[1];
        decryptString((ViewConfiguration.getPressedStateDuration() >> 16) + 131, "",
                6 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1), true,
                (ViewConfiguration.getPressedStateDuration() >> 16) + 3, defaultOut);
        String storedVersion = prefs.getString(versionKey, ((String) defaultOut[0]).intern());
        if (storedVersion.hashCode() == 47594038) {
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            Object[] legacyOut = new Object[1];
            decryptString((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 131, "",
                    6 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1), true,
                    ExpandableListView.getPackedPositionChild(0L) + 4, legacyOut);
            if (storedVersion.equals(((String) legacyOut[0]).intern())) {
                int step = flowTock + 31;
                flowTick = step % 128;
                // For example, flowTock 1 gives 32, which is even, so the file is deleted;
                // flowTock 0 gives 31, which is odd, so it is kept. Either way flowTick is stored
                // as that sum modulo 128.
                if (step % 2 == 0) {
                    Object[] fileOut = new Object[1];
                    decryptString((ViewConfiguration.getEdgeSlop() >> 16) + 178, "",
                            (ViewConfiguration.getScrollDefaultDelay() >> 16) + 50, false,
                            (ViewConfiguration.getKeyRepeatDelay() >> 16) + 24, fileOut);
                    FileUtils.deleteFile(dataFolderPath, ((String) fileOut[0]).intern());
                    flowTock = (flowTick + 5) % 128;
                }
            }
        }
        SharedPreferences.Editor editor = prefs.edit();
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        Object[] updatedKeyOut = new Object[1];
        decryptString(185 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1), "",
                21 - (ViewConfiguration.getWindowTouchSlop() >> 8),
                false, 19 - (ViewConfiguration.getTapTimeout() >> 16), updatedKeyOut);
        String updatedKey = ((String) updatedKeyOut[0]).intern();
        float pointLength = PointF.length(0.0F, 0.0F);
        Object[] valueOut = new Object[1];
        decryptString(131 - TextUtils.indexOf("", "", 0, 0), "", (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 5, false,
                5 - TextUtils.getOffsetAfter("", 0), valueOut);
        // The new value is written whether or not a file was deleted above.
        editor.putString(updatedKey, ((String) valueOut[0]).intern()).apply();
    }

    /**
     * Same sequence, but the legacy filter uses a different hash constant from the other handlers.
     */
    private void onSelfieFaceDetectionModelUpdated(SharedPreferences prefs, File dataFolderPath) {
        flowTick = (flowTock + 51) % 128;
        long uptimeMillis = SystemClock.uptimeMillis();
        Object[] keyOut = new Object[1];
        decryptString(187 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1), "", TextUtils.lastIndexOf("", '0', 0) + 20, false,
                TextUtils.getTrimmedLength("") + 1, keyOut);
        String versionKey = ((String) keyOut[0]).intern();
        float complexToFloat = TypedValue.complexToFloat(0);
        Object[] defaultOut = new Object[1];
        decryptString((ViewConfiguration.getDoubleTapTimeout() >> 16) + 168, "", View.MeasureSpec.getMode(0) + 2, false,
                (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 2, defaultOut);
        String storedVersion = prefs.getString(versionKey, ((String) defaultOut[0]).intern());
        // Only a stored value whose hash and exact text both match leads to the delete. Any other
        // value goes straight to the write below.
        if (storedVersion.hashCode() == 3708) {
            Object[] legacyOut = new Object[1];
            decryptString((ViewConfiguration.getWindowTouchSlop() >> 8) + 168, "", 2 - (ViewConfiguration.getDoubleTapTimeout() >> 16), false,
                    (android.os.Process.myTid() >> 22) + 2, legacyOut);
            if (storedVersion.equals(((String) legacyOut[0]).intern())) {
                float scrollFriction = ViewConfiguration.getScrollFriction();
                Object[] fileOut = new Object[1];
                decryptString(184 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1), "",
                        39 - (ViewConfiguration.getScrollDefaultDelay() >> 16), false, TextUtils.getOffsetBefore("", 0) + 30, fileOut);
                FileUtils.deleteFile(dataFolderPath, ((String) fileOut[0]).intern());
            }
        }
        SharedPreferences.Editor editor = prefs.edit();
        Object[] updatedKeyOut = new Object[1];
        decryptString(185 - MotionEvent.axisFromString(""), "", TextUtils.lastIndexOf("", '0', 0, 0) + 20, false,
                -TextUtils.indexOf("", '0', 0, 0), updatedKeyOut);
        String updatedKey = ((String) updatedKeyOut[0]).intern();
        Object[] valueOut = new Object[1];
        decryptString(168 - Color.red(0), "", 1 - MotionEvent.axisFromString(""), true, 1 - View.getDefaultSize(0, 0), valueOut);
        // Asynchronous write, as in the other handlers, visible in memory at once.
        editor.putString(updatedKey, ((String) valueOut[0]).intern()).apply();
        int step = flowTock + 77;
        flowTick = step % 128;
        if (step % 2 != 0) {
            int trap = 28 / 0;
        }
    }

    /**
     * Key, file name, new key and new value all come from decryptStringWithKeys; only the default
     * and the legacy value come from decryptString.
     */
    private void onSpoofDetectionModelUpdated(SharedPreferences prefs, File dataFolderPath) {
        flowTock = (flowTick + 121) % 128;
        Object[] keyOut = new Object[1];
        decryptStringWithKeys("",
                null, null, Color.green(0) + 127, keyOut);
        String versionKey = ((String) keyOut[0]).intern();
        float complexToFloat = TypedValue.complexToFloat(0);
        Object[] defaultOut = new Object[1];
        decryptString(131 - TextUtils.indexOf("", "", 0), "", 4 - TextUtils.lastIndexOf("", '0', 0), true,
                (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 3, defaultOut);
        String storedVersion = prefs.getString(versionKey, ((String) defaultOut[0]).intern());
        if (storedVersion.hashCode() == 47594038) {
            Object[] legacyOut = new Object[1];
            decryptString((ViewConfiguration.getKeyRepeatDelay() >> 16) + 131, "", TextUtils.getOffsetAfter("", 0) + 5, true,
                    3 - (ViewConfiguration.getDoubleTapTimeout() >> 16), legacyOut);
            if (storedVersion.equals(((String) legacyOut[0]).intern())) {
                // Chains both counters. For example, with flowTick 0, flowTock becomes 9 and then
                // flowTick becomes 88.
                flowTick = ((flowTock = (flowTick + 9) % 128) + 79) % 128;
                Object[] fileOut = new Object[1];
                decryptStringWithKeys("",
                        null, null, 127 - Color.blue(0), fileOut);
                FileUtils.deleteFile(dataFolderPath, ((String) fileOut[0]).intern());
            }
        }
        SharedPreferences.Editor editor = prefs.edit();
        Object[] updatedKeyOut = new Object[1];
        decryptStringWithKeys("",
                null, null, (ViewConfiguration.getScrollBarSize() >> 8) + 127, updatedKeyOut);
        String updatedKey = ((String) updatedKeyOut[0]).intern();
        Object[] valueOut = new Object[1];
        decryptStringWithKeys("", null, null, 126 - android.os.Process.getGidForName(""), valueOut);
        // Written unconditionally, after any deletion above.
        editor.putString(updatedKey, ((String) valueOut[0]).intern()).apply();
    }

    /**
     * Sets both branch flags to true, so decryptStringWithKeys decodes through its byte branch,
     * with an empty alphabet and the keySeed given here.
     */
    public static void initDecoderKeys() {
        charKey = -1981027794;
        alphabet = new char[]{};
        keySeed = -1450187885;
        decodeFromChars = true;
        decodeFromBytes = true;
    }

    /**
     * Runs each model step in a fixed order: ID face detection, selfie detection, then, only with
     * the full kit, recognition, spoof detection and attributes. A NoClassDefFoundError while
     * preparing a model file is logged and that model is skipped. A RecogKitInitException from any
     * kit constructor is rethrown as a RuntimeException and ends the whole call.
     */
    public RecogManager providesRecogKitManager(Application application,
                                                SharedPreferences prefs) {
        flowTock = (flowTick + 33) % 128;
        Object[] objArr = new Object[1];
        // Leaves four cores free but never goes below 2 threads. For example, 8 cores give 4
        // threads and 4 or 6 cores give 2.
        int numThreads = Math.max(Runtime.getRuntime().availableProcessors() - 4, 2);
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        Object[] messageOut = new Object[1];
        decryptString(171 - Color.red(0), "",
                18 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1), false,
                (ViewConfiguration.getTapTimeout() >> 16) + 6, messageOut);
        String message = ((String) messageOut[0]).intern();
        objArr[0] = numThreads;
        // The decoded message is used as a format string with numThreads as its single argument.
        Timber.d(message, objArr);
        // External app storage is preferred when available, and the app's internal files directory
        // is used otherwise. The same folder is later passed to the update handlers.
        File dataDir = FileUtils.isExternalStorageAvailable() ? application.getExternalFilesDir(null) : application.getFilesDir();
        RecogManager manager = new RecogManager();

        // Stays null if preparation throws NoClassDefFoundError, which skips the ID detector
        // below.
        File idFaceDetection = null;
        try {
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            Object[] nameOut = new Object[1];
            decryptStringWithKeys("",
                    null, null, 128 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1), nameOut);
            // The update check runs before prepareCachedFile and its result is passed in. It is
            // evaluated again after the kit is built.
            idFaceDetection = FileUtils.prepareCachedFile(application, dataDir, ((String) nameOut[0]).intern(), R.raw.scrfd_face_det_id,
                    isIdFaceDetectionModelUpdateNeeded(prefs));
        } catch (NoClassDefFoundError ignored) {
            Object[] errorOut = new Object[1];
            decryptString(177 - TextUtils.indexOf("", "", 0), "",
                    KeyEvent.keyCodeFromString("") + 83, true, TextUtils.indexOf("", "", 0, 0) + 17, errorOut);
            Timber.d(((String) errorOut[0]).intern());
        }

        // The kit is built only from a file that exists; otherwise the manager gets no ID
        // detector.
        if (idFaceDetection != null && idFaceDetection.exists()) {

            IdFaceDetectorKit idFaceDetectorKit;
            try {
                idFaceDetectorKit = new IdFaceDetectorKit(idFaceDetection.getPath());
            } catch (RecogKitInitException e) {
                // Wrapping as unchecked ends the whole provider call, so none of the later models
                // are loaded.
                throw new RuntimeException(e);
            }
            idFaceDetectorKit.setNumThreads(numThreads, 0);
            manager.setIdFaceDetectorKit(idFaceDetectorKit);

            // Checked again only after the kit is registered, so the stored version changes only
            // once the model loaded. If preparation or construction fails, the old version stays
            // and the next run reports an update again.
            if (isIdFaceDetectionModelUpdateNeeded(prefs)) {
                flowTick = (flowTock + 79) % 128;
                onIdFaceDetectionModelUpdated(prefs, dataDir);
            }
        }


        try {
            // Unlike the ID detector, the flag is computed once and reused for both preparation
            // and the later update.
            boolean isSelfieFDUpdateNeeded = isSelfieFaceDetectionModelUpdateNeeded(prefs);
            float selfieComplexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            Object[] nameOut = new Object[1];
            decryptStringWithKeys("",
                    null, null, 127 - (selfieComplexToFraction > 0.0F ? 1 : selfieComplexToFraction == 0.0F ? 0 : -1), nameOut);
            File selfieFaceDetected = FileUtils.prepareCachedFile(application, dataDir, ((String) nameOut[0]).intern(),
                    MediaIds.selfie_facedetector_bf_3x3_angles, isSelfieFDUpdateNeeded);

            SelfieFaceDetectorKit kit;
            try {
                kit = new SelfieFaceDetectorKit(selfieFaceDetected.getPath());
            } catch (RecogKitInitException e) {
                throw new RuntimeException(e);
            }
            kit.setNumThreads(numThreads, 0);
            manager.setSelfieFaceDetectorKit(kit);

            // Runs only after the selfie kit is registered, so a failed load leaves the stored
            // version unchanged.
            if (isSelfieFDUpdateNeeded)
                onSelfieFaceDetectionModelUpdated(prefs, dataDir);
        } catch (NoClassDefFoundError e) {
            Object[] errorOut = new Object[1];
            decryptString(178 - TextUtils.indexOf("", '0', 0), "",
                    (ViewConfiguration.getTouchSlop() >> 8) + 79, false, 56 - View.resolveSize(0, 0), errorOut);
            Timber.d(((String) errorOut[0]).intern());
        }

        File faceRecognitionFile;
        // Face recognition, spoof detection and attributes are prepared only when the full kit is
        // available; otherwise the manager carries only the detectors.
        if (RecogKitUtils.isFullRecogKitAvailable()) {
            flowTock = (flowTick + 17) % 128;
            try {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                Object[] nameOut = new Object[1];
                decryptString(183 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1), "",
                        TextUtils.getOffsetAfter("", 0) + 35, false, 28 - KeyEvent.keyCodeFromString(""), nameOut);
                faceRecognitionFile = FileUtils.prepareCachedFile(application, dataDir, ((String) nameOut[0]).intern(),
                        com.telrofen.model_face_recognition.R.raw.incode_resnet15_elu_v2,
                        isFaceRecognitionModelUpdateNeeded(prefs));
            } catch (NoClassDefFoundError ignored) {
                Object[] errorOut = new Object[1];
                decryptStringWithKeys("",
                        null, null, TextUtils.indexOf("", '0') + 128, errorOut);
                Timber.d(((String) errorOut[0]).intern());
                // Null makes the existence check below skip the recognition kit.
                faceRecognitionFile = null;
            }

            if (faceRecognitionFile != null && faceRecognitionFile.exists()) {
                RecogKitAndroid recogKitAndroid;
                try {
                    recogKitAndroid = new RecogKitAndroid(faceRecognitionFile.getPath(), false);
                } catch (RecogKitInitException e) {
                    throw new RuntimeException(e);
                }

                // Creates a template set with capacity 50000. On invalid input or a processing
                // error, it instead clears a set whose name is decoded separately, and a failure
                // to clear becomes a RuntimeException.
                try {
                    Object[] setOut = new Object[1];
                    decryptStringWithKeys("", null, null, (ViewConfiguration.getTouchSlop() >> 8) + 127, setOut);
                    recogKitAndroid.createTemplateSet(((String) setOut[0]).intern(), 50000);
                } catch (RecogKitInvalidInputException | RecogKitProcessException e) {
                    try {
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        Object[] setOut = new Object[1];
                        decryptStringWithKeys("", null, null,
                                128 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1), setOut);
                        recogKitAndroid.clear(((String) setOut[0]).intern());
                    } catch (RecogKitProcessException pe) {
                        throw new RuntimeException(pe);
                    }
                }

                // Each template set has its own try block, so a failure here does not skip the
                // next set. This one and the next are created with capacity 5000.
                try {
                    Object[] setOut = new Object[1];
                    decryptString(TextUtils.indexOf("", '0') + 160, "", (ViewConfiguration.getPressedStateDuration() >> 16) + 11, true,
                            (android.os.Process.getThreadPriority(0) + 20 >> 6) + 5, setOut);
                    recogKitAndroid.createTemplateSet(((String) setOut[0]).intern(), 5000);
                } catch (RecogKitInvalidInputException | RecogKitProcessException e) {
                    try {
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        Object[] setOut = new Object[1];
                        decryptString(TextUtils.indexOf("", "", 0, 0) + 159, "",
                                (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 10, true,
                                TextUtils.indexOf("", '0') + 6, setOut);
                        recogKitAndroid.clear(((String) setOut[0]).intern());
                    } catch (RecogKitProcessException pe) {
                        throw new RuntimeException(pe);
                    }
                }

                try {
                    Object[] setOut = new Object[1];
                    decryptString(ExpandableListView.getPackedPositionChild(0L) + 160, "", (ViewConfiguration.getKeyRepeatDelay() >> 16) + 9, true,
                            (ViewConfiguration.getScrollDefaultDelay() >> 16) + 4, setOut);
                    recogKitAndroid.createTemplateSet(((String) setOut[0]).intern(), 5000);
                } catch (RecogKitInvalidInputException | RecogKitProcessException e) {
                    try {
                        Object[] setOut = new Object[1];
                        decryptString(159 - Color.argb(0, 0, 0, 0), "", (ViewConfiguration.getPressedStateDuration() >> 16) + 9, true,
                                KeyEvent.keyCodeFromString("") + 4, setOut);
                        recogKitAndroid.clear(((String) setOut[0]).intern());
                    } catch (RecogKitProcessException pe) {
                        throw new RuntimeException(pe);
                    }
                }

                // Thread count is set, and the kit registered, only after all three template sets
                // are handled.
                recogKitAndroid.setNumThreads(numThreads, 0);
                manager.setRecogKitAndroid(recogKitAndroid);

                // The version is stored only after the recognition kit is registered.
                if (isFaceRecognitionModelUpdateNeeded(prefs)) {
                    onFaceRecognitionModelUpdated(prefs, dataDir);
                }
            }


            File faceSpoofingPad;
            try {
                Object[] nameOut = new Object[1];
                decryptStringWithKeys("",
                        null, null, 127 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), nameOut);
                faceSpoofingPad = FileUtils.prepareCachedFile(application, dataDir, ((String) nameOut[0]).intern(),
                        com.telrofen.model_liveness_detection.R.raw.pad_model_fused_070521_optimized,
                        isSpoofDetectionModelUpdateNeeded(prefs));
            } catch (NoClassDefFoundError e) {
                Object[] errorOut = new Object[1];
                decryptString(179 - TextUtils.getOffsetBefore("", 0), "",
                        (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 74, true, 51 - Color.red(0), errorOut);
                Timber.d(((String) errorOut[0]).intern());
                // Null makes the existence check below skip the spoof kit.
                faceSpoofingPad = null;
            }

            if (faceSpoofingPad != null && faceSpoofingPad.exists()) {

                FacePadKitAndroid facePadKitAndroid;
                try {
                    facePadKitAndroid = new FacePadKitAndroid(faceSpoofingPad.getPath());
                } catch (RecogKitInitException e) {
                    throw new RuntimeException(e);
                }
                facePadKitAndroid.setNumThreads(numThreads, 0);
                manager.setFacePadKitAndroid(facePadKitAndroid);

                // The stored spoof version is updated only after the pad kit is registered.
                if (isSpoofDetectionModelUpdateNeeded(prefs)) {
                    int step = flowTick + 67;
                    flowTock = step % 128;
                    if (step % 2 == 0) {
                        onSpoofDetectionModelUpdated(prefs, dataDir);
                        throw null;
                    }
                    onSpoofDetectionModelUpdated(prefs, dataDir);
                }
            }

            // Initialized to null so that a NoClassDefFoundError during preparation leaves nothing
            // to load below.
            File faceAttributesDetection = null;
            try {
                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                Object[] nameOut = new Object[1];
                decryptStringWithKeys("",
                        null, null, (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 128, nameOut);
                faceAttributesDetection = FileUtils.prepareCachedFile(application, dataDir, ((String) nameOut[0]).intern(),
                        MediaIds.bf_attrib_31b8f9d92fb345c2b4bbdd222792562c_0,
                        isFaceAttributesDetectionModelUpdateNeeded(prefs));
                flowTock = (flowTick + 73) % 128;
            } catch (NoClassDefFoundError ignored) {
                Object[] errorOut = new Object[1];
                decryptStringWithKeys("",
                        null, null, (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 127, errorOut);
                Timber.d(((String) errorOut[0]).intern());
            }

            // Two separate checks: the file reference is non-null, and the file exists.
            if (faceAttributesDetection != null) {
                flowTock = (flowTick + 111) % 128;
                if (faceAttributesDetection.exists()) {
                    FaceAttributesDetectorKitAndroid detectorKitAndroid;
                    try {
                        detectorKitAndroid = new FaceAttributesDetectorKitAndroid(faceAttributesDetection.getPath());
                    } catch (RecogKitInitException e) {
                        throw new RuntimeException(e);
                    }
                    detectorKitAndroid.setNumThreads(numThreads, 0);
                    manager.setFaceAttributesDetectorKit(detectorKitAndroid);

                    // The stored attributes version is updated only after the attributes kit is
                    // registered.
                    if (isFaceAttributesDetectionModelUpdateNeeded(prefs)) {
                        int step = flowTick + 27;
                        flowTock = step % 128;
                        if (step % 2 == 0) {
                            onFaceAttributesDetectionModelUpdated(prefs, dataDir);
                            throw null;
                        }
                        onFaceAttributesDetectionModelUpdated(prefs, dataDir);
                    }
                }
            }
        }

        // Any model that was skipped is simply never set on the manager.
        return manager;
    }

    /**
     * Nothing runs until subscription. fromCallable then calls dependencyHolder.get() on the io
     * scheduler and delivers its result on the Android main thread.
     */
    public Observable<RecogManager> providesRecogKitManagerObservable(Lazy dependencyHolder) {
        int step = flowTock + 55;
        flowTick = step % 128;
        int parity = step % 2;
        Observable observable;
        if (parity != 0) {
            observable = Observable.fromCallable(dependencyHolder::get).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            int trap = 8 / 0;
        } else {
            observable = Observable.fromCallable(dependencyHolder::get).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        }
        flowTick = (flowTock + 35) % 128;
        return observable;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original Throwable is thrown unchanged
        // without a checked-exception declaration. The RuntimeException return type lets callers
        // write throw sneakyThrow(t) to end control flow.
        throw (T) thrown;
    }
}
