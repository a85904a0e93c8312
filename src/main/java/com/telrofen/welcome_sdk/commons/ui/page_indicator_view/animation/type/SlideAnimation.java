/*
 * Animates a slide indicator by driving a ValueAnimator that interpolates one integer coordinate
 * from fromValue to toValue. createAnimator builds the animator, setCoordinates installs an int
 * PropertyValuesHolder on it, and setProgress seeks it to a fraction of animationDuration. Each
 * frame goes through updateFromAnimator, dispatchUpdate, dispatch and dispatchAnimatedValue, which
 * reads the animated int, stores it in the shared SlideAnimationValue and notifies the listener.
 * The holder's property name and the name read back are both built at run time by decodeString,
 * which calls helpers resolved by reflection. The static counters are shared by every instance and
 * are rewritten on most calls.
 */
package com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.type;

import listeners.AnimationUpdateListener;

import android.animation.Animator;
import android.animation.IntEvaluator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.telrofen.welcome_sdk.ClassResolver;
import com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.controller.ValueController;
import com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.data.type.SlideAnimationValue;
import com.telrofen.welcome_sdk.DecodeState;

import java.lang.reflect.Method;
import java.util.Map;

public class SlideAnimation extends BaseAnimation {
    /**
     * Table read by buildName and set by initLookupBytes; the static block fills it before any
     * instance code can run.
     */
    private static byte[] lookupBytes = null;
    private static int lookupSeed = 0;
    /**
     * Passed as the second int argument to the per-character helper in decodeString; set only by
     * initDecodeKey.
     */
    private static int decodeKey;
    /**
     * Static counters shared by every instance; each is assigned a nonnegative sum reduced modulo
     * 128, so each stays in 0..127.
     */
    private static int decodeCounter;
    private static int decodeOffset;
    private static int stateCounter;
    private static int stateOffset;
    /**
     * Both endpoints start at -1, so the first setCoordinates with any other pair counts as a
     * change, while setCoordinates(-1, -1) never installs a holder.
     */
    private int fromValue = -1;
    private int toValue = -1;
    /**
     * One value object is reused for every frame; listeners receive the same instance, which the
     * next frame overwrites.
     */
    private SlideAnimationValue value = new SlideAnimationValue();

    static {
        initLookupBytes();
        decodeCounter = 0;
        decodeOffset = 1;
        stateCounter = 0;
        stateOffset = 1;
        initDecodeKey();
        TextUtils.getOffsetAfter("", 0);
        PointF.length(0.0F, 0.0F);
        TextUtils.getOffsetAfter("", 0);
        stateCounter = (stateOffset + 99) % 128;
    }

    /**
     * Static entry point that takes the instance explicitly and forwards the frame to its
     * dispatchUpdate.
     */
    public static void updateFromAnimator(SlideAnimation animation, ValueAnimator animator) {
        animation.dispatchUpdate(animator);
    }

    /**
     * Only args is used; key, negatedKey and hash do not affect the result, and args must be
     * {SlideAnimation, ValueAnimator}.
     */
    public static Object dispatch(Object[] args, int key, int negatedKey, int hash) {
        return dispatchAnimatedValue(args);
    }

    /**
     * Acts only once createAnimator has supplied an animator and the pair differs from the stored
     * one. Otherwise it returns this without storing anything, so coordinates set too early are
     * lost. Example: with stored (-1, -1), setCoordinates(0, 40) stores 0 and 40 and installs an
     * int holder running from 0 to 40.
     */
    public final SlideAnimation setCoordinates(int fromValue, int toValue) {
        int step = stateOffset + 73;
        stateCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        // Short-circuit evaluation means isChanged, and the counter updates inside it, run only
        // when an animator exists.
        if (animator != null && isChanged(fromValue, toValue)) {
            stateCounter = (stateOffset + 43) % 128;
            this.fromValue = fromValue;
            this.toValue = toValue;
            // setValues replaces any holders already on the animator, so the animator always
            // carries exactly this one pair.
            PropertyValuesHolder[] holders = {createValuesHolder()};
            ((ValueAnimator) animator).setValues(holders);
        }
        return this;
    }

    @Override
    public final BaseAnimation setProgress(float progress) {
        stateOffset = (stateCounter + 85) % 128;
        SlideAnimation animation = seekTo(progress);
        stateOffset = (stateCounter + 103) % 128;
        return animation;
    }

    /**
     * True if either endpoint differs, with from tested first. Example: stored (0, 40) and a call
     * with (0, 60) finds from equal, then returns 60 != 40, which is true.
     */
    private boolean isChanged(int from, int to) {
        if (fromValue != from) {
            int step = (stateOffset = (stateCounter + 113) % 128) + 113;
            stateCounter = step % 128;
            if (step % 2 != 0) {
                int trap = 39 / 0;
            }
            return true;
        }
        return toValue != to;
    }

    // Decodes an obfuscated string into out[0], resolving the per-character helpers through reflection.
    private static void decodeString(int offset, String encoded, int length, boolean reverse, int rotation, Object[] out) {
        // Fills result one character at a time. Each source character plus offset is passed,
        // together with decodeKey, to a reflective (int, int) helper whose Character result
        // replaces it, and then a reflective (Object, Object) helper is called with the state. In
        // the shown code state.index is only ever set to 0, so the loop ends when that helper
        // moves it to length or when a call throws.
        try {
            Object chars;
            if (encoded != null) {
                int step = decodeCounter + 87;
                decodeOffset = step % 128;
                if (step % 2 == 0) {
                    chars = encoded.toCharArray();
                    int trap = 66 / 0;
                } else {
                    chars = encoded.toCharArray();
                }
            } else {
                chars = encoded;
            }
            char[] source = (char[]) chars;
            DecodeState state = new DecodeState();
            char[] result = new char[length];
            state.index = 0;
            Throwable error;
            outer: while (true) {
                int index = state.index;
                if (index >= length) {
                    // Rotates left by rotation. Example with length 5, rotation 2 and "abcde":
                    // copy[0..2) "ab" goes to positions 3..4 and copy[2..5) "cde" goes to 0..2,
                    // giving "cdeab".
                    if (rotation > 0) {
                        decodeCounter = (decodeOffset + 29) % 128;
                        state.rotation = rotation;
                        char[] copy = new char[length];
                        System.arraycopy(result, 0, copy, 0, length);
                        int shift = state.rotation;
                        System.arraycopy(copy, 0, result, length - shift, shift);
                        int remaining = state.rotation;
                        System.arraycopy(copy, remaining, result, 0, length - remaining);
                        decodeOffset = (decodeCounter + 75) % 128;
                    }
                    if (reverse) {
                        char[] reversed = new char[length];
                        state.index = 0;
                        while (true) {
                            int position = state.index;
                            if (position >= length) {
                                result = reversed;
                                break;
                            }
                            int step = decodeCounter + 55;
                            decodeOffset = step % 128;
                            if (step % 2 == 0) {
                                reversed[position] = result[length * position];
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = state;
                                    args[0] = state;
                                    // The resolved Method is kept in the shared
                                    // ClassResolver.methodCache under a fixed int key, so
                                    // loadClass and getMethod run only on the first lookup for
                                    // that key.
                                    Map cache = ClassResolver.methodCache;
                                    Object method = cache.get(836327731);
                                    if (method == null) {
                                        char loaderChar = (char) (ViewConfiguration.getScrollBarSize() >> 8);
                                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                        Class targetClass = (Class) ClassResolver.loadClass(loaderChar,
                                                41 - (currentThreadTimeMillis < -1L ? -1
                                                : currentThreadTimeMillis == -1L ? 0 : 1),
                                                (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 1987);
                                        byte zero = (byte) 0;
                                        byte zeroCopy = (byte) zero;
                                        Object[] name = new Object[1];
                                        buildName(zero, zeroCopy, (byte) zeroCopy, name);
                                        method = targetClass.getMethod((String) name[0], Object.class, Object.class);
                                        cache.put(836327731, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break outer;
                                }
                            } else {
                                // Writes characters back to front, so position 0 receives the last
                                // character of result.
                                reversed[position] = result[length - position - 1];
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = state;
                                    args[0] = state;
                                    Map cache = ClassResolver.methodCache;
                                    Object method = cache.get(836327731);
                                    if (method == null) {
                                        long uptimeMillis = SystemClock.uptimeMillis();
                                        Class targetClass = (Class) ClassResolver.loadClass((char) (1
                                                - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)),
                                                40 - View.resolveSize(0, 0), 1987 - TextUtils.indexOf("", "", 0));
                                        byte zero = (byte) 0;
                                        byte zeroCopy = (byte) zero;
                                        Object[] name = new Object[1];
                                        buildName(zero, zeroCopy, (byte) zeroCopy, name);
                                        method = targetClass.getMethod((String) name[0], Object.class, Object.class);
                                        cache.put(836327731, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break outer;
                                }
                            }
                        }
                    }
                    // The out array is the return channel; callers read out[0] as a String.
                    out[0] = new String(result);
                    return;
                }
                // Stores the offset sum and records the raw source character in state.current
                // before the helper replaces result[index].
                char decoded = result[index] = (char) (offset + (state.current = source[index]));
                int key = SlideAnimation.decodeKey;
                Map cache;
                char charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = (int) decoded;
                    cache = ClassResolver.methodCache;
                    Object method = cache.get(680585460);
                    if (method == null) {
                        char loaderChar = (char) TextUtils.getOffsetBefore("", 0);
                        int loaderLength = TextUtils.lastIndexOf("", '0', 0) + 82;
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        Class targetClass = (Class) ClassResolver.loadClass(loaderChar, loaderLength,
                                (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 2680);
                        byte zero = (byte) 0;
                        byte zeroCopy = (byte) zero;
                        Object[] name = new Object[1];
                        buildName(zero, zeroCopy, (byte) (zeroCopy + 1), name);
                        String methodName = (String) name[0];
                        Class[] parameterTypes = new Class[2];
                        parameterTypes[1] = parameterTypes[0] = int.class;
                        method = targetClass.getMethod(methodName, parameterTypes);
                        cache.put(680585460, method);
                    }
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    error = thrown;
                    break;
                }
                result[index] = charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object method = cache.get(836327731);
                    if (method == null) {
                        Class targetClass = (Class) ClassResolver.loadClass((char) TextUtils.getOffsetAfter("",
                                0), 40 - Color.blue(0), 1986 - TextUtils.indexOf("", '0', 0));
                        byte zero = (byte) 0;
                        byte zeroCopy = (byte) zero;
                        Object[] name = new Object[1];
                        buildName(zero, zeroCopy, (byte) zeroCopy, name);
                        method = targetClass.getMethod((String) name[0], Object.class, Object.class);
                        cache.put(836327731, method);
                    }
                    ((Method) method).invoke(null, args);
                    continue;
                } catch (Throwable thrown) {
                    error = thrown;
                }
                break;
            }
            // Method.invoke wraps exceptions thrown by the called method, so the cause is
            // unwrapped first and the invoke error itself is rethrown only when there is none.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            // rethrow lets any Throwable, checked or not, leave this method without a throws
            // clause.
            throw rethrow(undeclared);
        }
    }

    /**
     * Converts the fraction to a play time. Example: progress 0.5 with animationDuration 350 gives
     * 175 ms. It returns unchanged when no animator exists or when no holder has been installed
     * yet, because before setCoordinates getValues() is null.
     */
    private SlideAnimation seekTo(float progress) {
        Animator values = this.animator;
        if (values != null) {
            int step = stateOffset + 29;
            stateCounter = step % 128;
            long playTime;
            if (step % 2 != 0) {
                playTime = (long) (progress * animationDuration);
                if (((ValueAnimator) values).getValues() == null) {
                    return this;
                }
            } else {
                playTime = (long) (progress * animationDuration);
                if (((ValueAnimator) values).getValues() == null) {
                    return this;
                }
            }
            // Seeking happens only when at least one holder exists.
            if (((ValueAnimator) this.animator).getValues().length > 0) {
                stateOffset = (stateCounter + 51) % 128;
                ((ValueAnimator) this.animator).setCurrentPlayTime(playTime);
            }
        }
        return this;
    }

    public static void initDecodeKey() {
        decodeKey = -1981027840;
    }

    /**
     * args[0] is the animation and args[1] is its animator. The int is read under the run-time
     * name from decodeString, so the lookup succeeds only when that name matches the property name
     * given to the holder in createValuesHolder. The cast to Integer holds because the holder is
     * built with ofInt.
     */
    private static Object dispatchAnimatedValue(Object[] args) {
        SlideAnimation animation = (SlideAnimation) args[0];
        ValueAnimator animator = (ValueAnimator) args[1];
        stateCounter = (stateOffset + 63) % 128;
        int offset = ImageFormat.getBitsPerPixel(0) + 198;
        int length = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 20;
        int rotation = 19 - Gravity.getAbsoluteGravity(0, 0);
        Object[] out;
        Object[] result = out = new Object[1];
        decodeString(offset, "",
                length, false, rotation, out);
        int coordinate = ((Integer) animator.getAnimatedValue(((String) result[0]).intern())).intValue();
        animation.value.setCoordinate(coordinate);
        // With no listener set, the coordinate is still stored in value, but nobody is notified.
        ValueController.UpdateListener listener = animation.listener;
        if (listener != null) {
            int step = stateCounter + 31;
            stateOffset = step % 128;
            if (step % 2 == 0) {
                listener.onValueUpdated(animation.value);
                int trap = 95 / 0;
            } else {
                listener.onValueUpdated(animation.value);
            }
        }
        return null;
    }

    public SlideAnimation(ValueController.UpdateListener updateListener) {
        super(updateListener);
    }

    /**
     * Sets a fixed duration of 350 ms, an accelerate-decelerate curve and the update listener, but
     * no values; setCoordinates supplies the holder later.
     */
    private ValueAnimator buildValueAnimator() {
        ValueAnimator valueAnimator = new ValueAnimator();
        valueAnimator.setDuration(350L);
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.addUpdateListener(new AnimationUpdateListener(7, this));
        stateOffset = (stateCounter + 105) % 128;
        return valueAnimator;
    }

    /**
     * IntEvaluator interpolates linearly on the eased fraction. Example: from 0 to 40 at half the
     * duration, AccelerateDecelerateInterpolator yields 0.5, so the frame value is 0 + 0.5 × 40 =
     * 20.
     */
    private PropertyValuesHolder createValuesHolder() {
        int offset = TextUtils.getOffsetBefore("", 0) + 197;
        int length = 20 - (ViewConfiguration.getPressedStateDuration() >> 16);
        int rotation = TextUtils.lastIndexOf("", '0') + 20;
        Object[] out;
        Object[] result = out = new Object[1];
        decodeString(offset, "",
                length, false, rotation, out);
        PropertyValuesHolder holder = PropertyValuesHolder.ofInt(((String) result[0]).intern(), fromValue,
                toValue);
        holder.setEvaluator(new IntEvaluator());
        int step = stateCounter + 91;
        stateOffset = step % 128;
        if (step % 2 == 0) {
            int trap = 7 / 0;
        }
        return holder;
    }

    private void dispatchUpdate(ValueAnimator valueAnimator) {
        // Only the args array reaches dispatchAnimatedValue; the two int keys and the identity
        // hash are ignored by dispatch.
        dispatch(new Object[]{this, valueAnimator}, 2069357075, -2069357075, System.identityHashCode(this));
    }

    // Builds a reflective method name from the lookup table into out[0].
    private static void buildName(short start, int lengthFactor, byte base, Object[] out) {
        // Writes 1 - 4 * lengthFactor bytes, stopping once index equals last. The first byte comes
        // from base, or from position + last when the table is null, and each later byte adds the
        // next table entry to the running value. Every caller here passes lengthFactor 0, so a
        // single byte is written and the table is never read.
        int scaled = lengthFactor * 4;
        byte[] table = lookupBytes;
        int current = 116 - base * 3;
        int position = 4 - start * 2;
        byte[] bytes = new byte[1 - scaled];
        int last = 0 - scaled;
        int index;
        if (table == null) {
            int previous = position;
            index = 0;
            position++;
            current = previous + last;
        } else {
            index = 0;
        }
        while (true) {
            bytes[index] = (byte) current;
            if (index == last) {
                // The String(byte[], int) constructor turns each byte into a char whose high byte
                // is the given value, here 0.
                out[0] = new String(bytes, 0);
                return;
            }
            index++;
            byte delta = table[position];
            position++;
            current += delta;
        }
    }

    public static void initLookupBytes() {
        lookupBytes = new byte[]{};
        lookupSeed = 59;
    }

    @Override
    public final Animator createAnimator() {
        int step = stateCounter + 99;
        stateOffset = step % 128;
        int parity = step % 2;
        ValueAnimator valueAnimator = buildValueAnimator();
        if (parity == 0) {
            int trap = 21 / 0;
        }
        // Updates the shared counter after the animator is built; the returned animator is not
        // affected by it.
        stateCounter = (stateOffset + 89) % 128;
        return valueAnimator;
    }

    /**
     * The unchecked cast to the erased type T does nothing at run time, so the original Throwable
     * is thrown unchanged, while the RuntimeException return type lets callers write throw
     * rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
