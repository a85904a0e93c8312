/*
 * Wraps an RxJava `ObservableSource<Boolean>` into a valve transformer. Upstream items pass while
 * the source's latest signal is true and are queued while it is false. Before building the valve,
 * `createValve` checks its arguments with RxJava's `ObjectHelper`, using messages produced by
 * `decodeString`. `decodeString` builds each character through reflectively resolved helper
 * methods and can then rotate and reverse the result. Static counters are shared by every call:
 * `wrap` and `createValve` step `callState` and `callToggle`, and `decodeString` steps
 * `decodeCounter` and `decodeToggle`, each new value taken modulo 128.
 */
package com.telrofen.welcome_sdk.commons.operators;

import io.reactivex.Flowable;
import io.reactivex.ObservableTransformer;

import io.reactivex.internal.functions.ObjectHelper;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.telrofen.welcome_sdk.DecryptState;
import com.telrofen.welcome_sdk.ReflectionCache;

import io.reactivex.ObservableSource;

import java.lang.reflect.Method;
import java.util.Map;

public class ObservableTransformers {
    /**
     * Byte table read by decodeMethodName; it is assigned in initNameTable, which the static
     * initializer calls before any other static code here runs.
     */
    private static byte[] nameTable = null;
    private static int nameSeed = 0;
    /**
     * Counter pair stepped only inside decodeString; each assignment stores a sum taken modulo
     * 128.
     */
    private static int decodeCounter;
    private static int decodeToggle;
    private static int callState;
    private static int callToggle;
    /**
     * Passed as the second int argument to the reflective character-mapping helper in decodeString
     * for every character.
     */
    private static int keyValue;

    static {
        initNameTable();
        decodeCounter = 0;
        decodeToggle = 1;
        callState = 0;
        callToggle = 1;
        keyValue = -1981027792;
    }

    public static <T> ObservableTransformer<T, T> wrap(ObservableSource<Boolean> source) {
        // With callState at its initial 0, step is 111, so callToggle becomes 111 and the odd step
        // leads to the return at the end.
        int step = callState + 111;
        callToggle = step % 128;
        if (step % 2 == 0) {
            createValve(source, Flowable.bufferSize());
            throw null;
        }
        // Flowable.bufferSize() is RxJava's default buffer size, which arrives in createValve as
        // wrapMode and is checked to be positive there.
        return createValve(source, Flowable.bufferSize());
    }

    private static <T> ObservableTransformer<T, T> createValve(ObservableSource<Boolean> source, int wrapMode) {
        float complexValue = TypedValue.complexToFloat(0);
        // The sign of TypedValue.complexToFloat(0) is 0, so sourceOffset is 171; sourceLength is
        // 13 whenever the scroll bar fade duration is below 65536.
        int sourceOffset = (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1) + 171;
        int sourceLength = 13 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
        int sourceShift = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 3;
        Object[] sourceMessage = new Object[1];
        decodeString(sourceOffset, "", sourceLength, true, sourceShift, sourceMessage);
        // decodeString writes its String into sourceMessage[0]; intern returns the pooled
        // instance, which becomes the exception message if source is null.
        ObjectHelper.requireNonNull(source, ((String) sourceMessage[0]).intern());
        // combineMeasuredStates(0, 0) is 0 and resolveOpacity(0, 0) returns its equal arguments,
        // 0, so modeOffset is 178 and modeShift is 9; this message is not reversed.
        int modeOffset = View.combineMeasuredStates(0, 0) + 178;
        int modeLength = (ViewConfiguration.getJumpTapTimeout() >> 16) + 10;
        int modeShift = 9 - Drawable.resolveOpacity(0, 0);
        Object[] modeMessage = new Object[1];
        decodeString(modeOffset, "", modeLength, false, modeShift, modeMessage);
        ObjectHelper.verifyPositive(wrapMode, ((String) modeMessage[0]).intern());
        // defaultOpen is true, so the valve starts open and lets items through until the source
        // emits false; wrapMode bounds the queue used while closed.
        ObservableTransformer<T, T> valve = hu.akarnokd.rxjava2.operators.ObservableTransformers.valve(source, true, wrapMode);
        // Continuing the trace from wrap, callToggle 111 gives step 202 and callState 74; the even
        // step skips the branch and returns the valve.
        int step = callToggle + 91;
        callState = step % 128;
        if (step % 2 != 0) {
            int trap = 40 / 0;
        }
        return valve;
    }

    /**
     * Decodes an obfuscated string into out[0]. Characters are mapped and the
     * state index is advanced through reflectively resolved helper methods.
     */
    private static void decodeString(int offset, String input, int length, boolean reverse, int shift, Object[] out) {
        // Any Throwable raised inside, including reflection failures, reaches the outer catch and
        // is rethrown unchecked through rethrow.
        try {
            char[] source = input != null ? input.toCharArray() : null;
            // DecryptState carries index, current and shift between this method and the reflective
            // helpers, which receive the same state object as both arguments.
            DecryptState state = new DecryptState();
            char[] result = new char[length];
            // This method never increments state.index itself, so the loop moves forward only
            // through the index helper invoked after each character.
            state.index = 0;
            Throwable failure;
            decode:
            while (true) {
                int index = state.index;
                if (index >= length) {
                    if (shift > 0) {
                        // rotate the decoded characters by the shift amount
                        state.shift = shift;
                        // The copy is needed because result is overwritten in place; shift must
                        // not exceed length or arraycopy throws. For length 10 and shift 9,
                        // copy[0..8] lands in result[1..9] and copy[9] lands in result[0], a left
                        // rotation.
                        char[] copy = new char[length];
                        System.arraycopy(result, 0, copy, 0, length);
                        int firstShift = state.shift;
                        System.arraycopy(copy, 0, result, length - firstShift, firstShift);
                        int secondShift = state.shift;
                        System.arraycopy(copy, secondShift, result, 0, length - secondShift);
                        decodeToggle = (decodeCounter + 99) % 128;
                    }
                    if (reverse) {
                        int step = decodeCounter + 39;
                        decodeToggle = step % 128;
                        char[] reversed;
                        if (step % 2 == 0) {
                            reversed = new char[length];
                        } else {
                            reversed = new char[length];
                        }
                        // The character pass left state.index at length, so it is reset before the
                        // reversal pass walks the positions again.
                        state.index = 0;
                        while (true) {
                            int position = state.index;
                            if (position >= length) {
                                decodeToggle = (decodeCounter + 53) % 128;
                                result = reversed;
                                break;
                            }
                            int branch = decodeToggle + 31;
                            decodeCounter = branch % 128;
                            if (branch % 2 != 0) {
                                reversed[position] = result[length + position >> 1];
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = state;
                                    args[0] = state;
                                    Map cache = ReflectionCache.methodCache;
                                    // The helper Method is cached under an integer key in the
                                    // shared ReflectionCache map, so lookup happens only on the
                                    // first miss.
                                    Object method = cache.get(836327731);
                                    if (method == null) {
                                        // On a miss, the owning class comes from
                                        // ReflectionCache.resolveClass with three ints derived
                                        // from platform calls, and the name comes from
                                        // decodeMethodName. getMethod needs a public two-Object
                                        // method, and invoking it with a null receiver needs it to
                                        // be static.
                                        char seedChar = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
                                        int size = 40 - View.MeasureSpec.getSize(0);
                                        float distance = PointF.length(0.0F, 0.0F);
                                        Class owner = (Class) ReflectionCache.resolveClass(seedChar,
                                                size, 1987 - (distance > 0.0F ? 1 : distance == 0.0F ? 0 : -1));
                                        byte zero = (byte) 0;
                                        byte zeroCopy = (byte) zero;
                                        Object[] name = new Object[1];
                                        decodeMethodName(zero, zeroCopy, (byte) (zeroCopy + 1), name);
                                        method = owner.getMethod((String) name[0], Object.class, Object.class);
                                        cache.put(836327731, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    // Saving the failure and breaking out of the labelled loop
                                    // sends control to the cause-unwrapping code after both loops.
                                    failure = e;
                                    break decode;
                                }
                            } else {
                                // Mirrors the result: for length 13, position 0 takes result[12]
                                // and position 12 takes result[0].
                                reversed[position] = result[length - position - 1];
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = state;
                                    args[0] = state;
                                    Map cache = ReflectionCache.methodCache;
                                    Object method = cache.get(836327731);
                                    if (method == null) {
                                        char seedChar = (char) (android.os.Process.myPid() >> 22);
                                        int size = 40 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                                        long timeout = ViewConfiguration.getZoomControlsTimeout();
                                        Class owner = (Class) ReflectionCache.resolveClass(seedChar,
                                                size,
                                                (timeout < 0L ? -1 : timeout == 0L ? 0 : 1)
                                                + 1986);
                                        byte zero = (byte) 0;
                                        byte zeroCopy = (byte) zero;
                                        Object[] name = new Object[1];
                                        decodeMethodName(zero, zeroCopy, (byte) (zeroCopy + 1), name);
                                        method = owner.getMethod((String) name[0], Object.class, Object.class);
                                        cache.put(836327731, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    failure = e;
                                    break decode;
                                }
                            }
                        }
                    }
                    // result now holds the mapped characters, rotated and then reversed if those
                    // steps were requested.
                    out[0] = new String(result);
                    return;
                }
                // The raw input char is stored in state.current, then offset is added and the sum
                // narrowed to char; for example 'A' (65) with offset 171 gives 236.
                char mapped = result[index] = (char) (offset + (state.current = source[index]));
                int mask = ObservableTransformers.keyValue;
                Map cache;
                char charValue;
                try {
                    Object[] args = new Object[2];
                    // invoke unboxes both Integer arguments to match the two int parameters
                    // declared below.
                    args[1] = mask;
                    args[0] = (int) mapped;
                    cache = ReflectionCache.methodCache;
                    Object method = cache.get(680585460);
                    if (method == null) {
                        char seedChar = (char) KeyEvent.normalizeMetaState(0);
                        int size = TextUtils.indexOf("", "", 0, 0) + 81;
                        float maxVolume = AudioTrack.getMaxVolume();
                        Class owner = (Class) ReflectionCache.resolveClass(seedChar, size,
                                (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 2680);
                        byte zero = (byte) 0;
                        byte zeroCopy = (byte) zero;
                        Object[] name = new Object[1];
                        // The seed here is 0, against 1 for the index helper, so decodeMethodName
                        // yields a different name for this character-mapping method.
                        decodeMethodName(zero, zeroCopy, (byte) zeroCopy, name);
                        String methodName = (String) name[0];
                        Class[] parameterTypes = new Class[2];
                        parameterTypes[1] = parameterTypes[0] = int.class;
                        method = owner.getMethod(methodName, parameterTypes);
                        cache.put(680585460, method);
                    }
                    // The helper returns a boxed Character, which replaces the offset-shifted
                    // value stored in result[index] just above.
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break;
                }
                result[index] = charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    // Reuses the map read above; the same key and Method serve the index helper in
                    // both the character and reversal passes.
                    Object method = cache.get(836327731);
                    if (method == null) {
                        char seedChar = (char) Color.argb(0, 0, 0, 0);
                        int size = 39 - TextUtils.indexOf("", '0', 0);
                        long now = SystemClock.elapsedRealtimeNanos();
                        Class owner = (Class) ReflectionCache.resolveClass(seedChar, size,
                                (now < 0L ? -1 : now == 0L ? 0 : 1) + 1986);
                        byte zero = (byte) 0;
                        byte zeroCopy = (byte) zero;
                        Object[] name = new Object[1];
                        decodeMethodName(zero, zeroCopy, (byte) (zeroCopy + 1), name);
                        method = owner.getMethod((String) name[0], Object.class, Object.class);
                        cache.put(836327731, method);
                    }
                    ((Method) method).invoke(null, args);
                    // Only a successful index advance continues the loop; a failure falls through
                    // to the break and the unwrapping below.
                    continue;
                } catch (Throwable e) {
                    failure = e;
                }
                break;
            }
            // Reflective calls wrap a helper's exception in InvocationTargetException, so its
            // cause is thrown when present; a lookup failure without a cause is thrown as it is.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /** Builds a method name from the name table into out[0]. */
    private static void decodeMethodName(byte offset, int length, byte seed, Object[] out) {
        // With offset 0, as in every call shown, tableIndex starts at 3; the value starts at seed
        // * 3 + 113.
        int tableIndex = 3 - offset * 3;
        byte[] table = nameTable;
        int value = seed * 3 + 113;
        // Every call shown passes length 0, so last is 0 and the loop stores the starting value
        // and returns a one-character name without reading the table.
        int last = length * 3;
        byte[] bytes = new byte[last + 1];
        int position;
        // Only when no table is present is tableIndex subtracted from the starting value.
        if (table == null) {
            position = 0;
            value = -tableIndex + value;
        } else {
            position = 0;
        }
        while (true) {
            bytes[position] = (byte) value;
            if (position == last) {
                // The String(bytes, hibyte) constructor with hibyte 0 turns each byte into a char
                // in the range 0 to 255.
                out[0] = new String(bytes, 0);
                return;
            }
            tableIndex++;
            position++;
            // Each further byte is the running value minus the next table entry, and the result is
            // narrowed to a byte on store.
            value = -table[tableIndex] + value;
        }
    }

    /**
     * Public and repeatable; calling it again replaces the table that decodeMethodName reads.
     */
    public static void initNameTable() {
        nameTable = new byte[]{};
        nameSeed = 57;
    }

    /**
     * The cast to T is erased, so any Throwable, checked or not, leaves without a throws clause;
     * the RuntimeException return type lets callers write throw rethrow(e) so the compiler sees
     * the path end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
