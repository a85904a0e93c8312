/*
 * Animates a pair of ARGB colours, one running from start to end and a reverse one from end to
 * start, and reports both in one ColorAnimationValue to the update listener. setColorRange stores
 * the colours and installs one PropertyValuesHolder per direction from createHolder. Each animator
 * frame reaches updateColors through onAnimatorUpdate and dispatch, which reads both animated
 * values back by property name and notifies the listener. The property names are produced at
 * runtime by decode, which resolves helper methods by reflection and caches them in
 * ReflectionCache.methodCache. The static counters stateCounter and stateIndex are shared by every
 * instance and are updated by nearly every method.
 */
package com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.type;

import listeners.AnimationUpdateListener;

import android.animation.Animator;
import android.animation.ArgbEvaluator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.DecodeState;
import com.telrofen.welcome_sdk.ReflectionCache;
import com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.controller.ValueController;
import com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.data.type.ColorAnimationValue;

import java.lang.reflect.Method;
import java.util.Map;

public class ColorAnimation extends BaseAnimation {
    /**
     * Byte table read by decodeString; its length is also passed as the count when decode needs
     * the name of the two-int helper method.
     */
    private static byte[] seedBytes;
    private static int seedOffset;
    /**
     * Counter pair used only inside decode; like stateCounter and stateIndex, every assignment is
     * reduced modulo 128.
     */
    private static int stateFlagA;
    private static int stateFlagB;
    /**
     * Class-wide counters, not per instance, so calls on different ColorAnimation objects step the
     * same values.
     */
    private static int stateCounter;
    private static int stateIndex;
    /**
     * Colour range last applied by setColorRange; needsUpdate compares new arguments against these
     * two fields.
     */
    int startColor;
    int endColor;
    /**
     * Set by initConstants and used by decode only after an XOR with a long constant and
     * truncation to int.
     */
    private static int commonValue;
    private static int maskValue;
    private static int recognitionValue;
    private static byte[] encodedBytes;
    private static short[] localizedShorts;
    /**
     * One instance is reused for every frame, so the listener receives the same object each time
     * and its contents change after each callback.
     */
    private ColorAnimationValue colorValues = new ColorAnimationValue();

    /**
     * The listener is stored by the base class; updateColors reads it back as
     * colorAnimation.listener on each frame.
     */
    public ColorAnimation(ValueController.UpdateListener listener) {
        super(listener);
    }

    /**
     * Public static entry point that forwards an animator frame to the private onAnimatorUpdate.
     */
    public static void notifyUpdate(ColorAnimation animation, ValueAnimator animator) {
        animation.onAnimatorUpdate(animator);
    }

    /**
     * Only args is used; the three int arguments are ignored. args[0] must be a ColorAnimation and
     * args[1] a ValueAnimator, or the casts in updateColors throw ClassCastException.
     */
    public static Object dispatch(Object[] args, int code, int negatedCode, int identity) {
        return updateColors(args);
    }

    /**
     * Returns this for chaining. When the inherited animator is still null it returns at once
     * without recording the colours, so a range passed before an animator exists is not kept.
     */
    public final ColorAnimation setColorRange(int startColor, int endColor) {
        int step = stateCounter + 41;
        int next = step % 128;
        stateIndex = next;
        if (step % 2 == 0) {
            Animator animator = this.animator;
            int trap = 17 / 0;
            if (animator == null) {
                return this;
            }
        } else if (this.animator == null) {
            return this;
        }
        next += 79;
        stateCounter = next % 128;
        if (next % 2 != 0) {
            needsUpdate(startColor, endColor);
            throw null;
        }
        // Holders are rebuilt only when a colour changed. Calling with (red, blue) twice leaves
        // the second call's holders and fields untouched.
        if (needsUpdate(startColor, endColor)) {
            this.startColor = startColor;
            this.endColor = endColor;

            // Forward holder first, reverse second; setValues replaces whatever holders the
            // animator had before. The cast assumes the animator is a ValueAnimator such as the
            // one createAnimator builds.
            final PropertyValuesHolder[] valueHolders = {createHolder(false), createHolder(true)};
            ((ValueAnimator) animator).setValues(valueHolders);
            stateCounter = (stateIndex + 111) % 128;
        }

        return this;
    }

    @Override
    public final BaseAnimation setProgress(float progress) {
        int step = stateIndex + 47;
        stateCounter = step % 128;
        int parity = step % 2;
        ColorAnimation animation = applyFraction(progress);
        if (parity != 0) {
            int trap = 97 / 0;
        }
        return animation;
    }

    /**
     * Per-frame handler: reads the forward and reverse animated colours from the animator, stores
     * both in colorValues and then notifies the listener.
     */
    private static Object updateColors(Object[] args) {
        ColorAnimation colorAnimation = (ColorAnimation) args[0];
        ValueAnimator valueAnimator = (ValueAnimator) args[1];
        stateCounter = (stateIndex + 121) % 128;
        // Arguments for decode; the value read here is the forward colour only if decode yields
        // the same name that createHolder(false) gave its holder.
        int first = -115 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        int index = -1586584355 + (ViewConfiguration.getTapTimeout() >> 16);
        short shift = (short) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        int extra = Color.rgb(0, 0, 0) + 1042054098;
        byte xorValue = (byte) TextUtils.getTrimmedLength("");
        Object[] colorName = new Object[1];
        decode(first, index, shift, extra, xorValue, colorName);
        // ValueAnimator.getAnimatedValue(String) returns null for an unknown property name, and
        // unboxing that null would throw NullPointerException, so the names here and in
        // createHolder must agree.
        int color = ((Integer) valueAnimator.getAnimatedValue(((String) colorName[0]).intern())).intValue();
        // Second set of decode arguments, for the name of the reverse holder built by
        // createHolder(true).
        int reverseFirst = KeyEvent.getDeadChar(0, 0) - 115;
        int reverseIndex = -1586584378 + (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        short reverseShift = (short) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1);
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        int reverseExtra = 1025276883 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
        byte reverseXorValue = (byte) Gravity.getAbsoluteGravity(0, 0);
        Object[] reverseName = new Object[1];
        decode(reverseFirst, reverseIndex, reverseShift, reverseExtra, reverseXorValue, reverseName);
        int reverseColor = ((Integer) valueAnimator.getAnimatedValue(((String) reverseName[0]).intern())).intValue();
        // Both colours are stored before the callback, so the listener always sees a forward and
        // reverse pair from the same frame.
        colorAnimation.colorValues.setColor(color);
        colorAnimation.colorValues.setColorReverse(reverseColor);
        ValueController.UpdateListener updateListener = colorAnimation.listener;
        // With no listener the values are still stored in colorValues, but no one is told.
        if (updateListener != null) {
            int step = stateCounter + 105;
            stateIndex = step % 128;
            if (step % 2 == 0) {
                updateListener.onValueUpdated(colorAnimation.colorValues);
                throw null;
            }
            updateListener.onValueUpdated(colorAnimation.colorValues);
        }
        return null;
    }

    // Decodes an obfuscated string into result[0].
    private static void decode(int first, int index, short shift, int extra, byte xorValue, Object[] result) {
        try {
            DecodeState state = new DecodeState();
            StringBuilder sb = new StringBuilder();
            int mask = maskValue;
            Throwable failure;
            decoding: {
                int length;
                try {
                    Object[] arguments = new Object[2];
                    arguments[1] = mask;
                    arguments[0] = first;
                    // Shared cache keyed by int: on first use the Method is found through
                    // loadClass and getMethod, then stored, so later calls skip the lookup.
                    Map cache = ReflectionCache.methodCache;
                    Object method = cache.get(518462785);
                    if (method == null) {
                        Class loaded = (Class) ReflectionCache.loadClass((char) (TextUtils.lastIndexOf("",
                                '0', 0) + 1), (ViewConfiguration.getEdgeSlop() >> 16) + 45,
                                TextUtils.getTrimmedLength("") + 1870);
                        byte zero = (byte) 0;
                        byte nameLength = (byte) seedBytes.length;
                        Object[] name = new Object[1];
                        decodeString(zero, (byte) zero, nameLength, name);
                        String methodName = (String) name[0];
                        Class[] types = new Class[2];
                        types[1] = types[0] = int.class;
                        method = loaded.getMethod(methodName, types);
                        cache.put(518462785, method);
                    }
                    // invoke with a null receiver requires a static method; the boxed Integer
                    // result is unboxed into length.
                    length = (Integer) ((Method) method).invoke(null, arguments);
                } catch (Throwable e) {
                    failure = e;
                    break decoding;
                }
                int adjust;
                // The -1 result picks the adjusted path and sets adjust to 1, which is later added
                // to the starting index.
                if (length == -1) {
                    stateFlagA = (stateFlagB + 45) % 128;
                    adjust = 1;
                } else {
                    adjust = 0;
                }
                if (adjust != 0) {
                    byte[] bytes = encodedBytes;
                    if (bytes != null) {
                        int count = bytes.length;
                        byte[] converted = new byte[count];
                        int position = 0;
                        while (position < count) {
                            // Each pass steps stateFlagA and stateFlagB, and the parity of the
                            // step selects one of two branches that convert bytes[position]
                            // through the same cached method key.
                            int step = stateFlagA + 17;
                            stateFlagB = step % 128;
                            if (step % 2 == 0) {
                                byte value = bytes[position];
                                byte convertedValue;
                                try {
                                    Object[] arguments = {(int) value};
                                    Map cache = ReflectionCache.methodCache;
                                    Object method = cache.get(-532552691);
                                    if (method == null) {
                                        float scrollFriction = ViewConfiguration.getScrollFriction();
                                        Class loaded = (Class) ReflectionCache.loadClass((char) (6324
                                                - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
                                                77 - (android.os.Process.myPid() >> 22),
                                                TextUtils.getOffsetBefore("", 0) + 1531);
                                        byte zero = (byte) 0;
                                        byte zeroByte = (byte) zero;
                                        Object[] name = new Object[1];
                                        decodeString(zero, zeroByte, (byte) (zeroByte + 3), name);
                                        method = loaded.getMethod((String) name[0], int.class);
                                        cache.put(-532552691, method);
                                    }
                                    convertedValue = (Byte) ((Method) method).invoke(null, arguments);
                                } catch (Throwable e) {
                                    failure = e;
                                    break decoding;
                                }
                                converted[position] = convertedValue;
                                position <<= 1;
                            } else {
                                byte value = bytes[position];
                                byte convertedValue;
                                try {
                                    Object[] arguments = {(int) value};
                                    Map cache = ReflectionCache.methodCache;
                                    Object method = cache.get(-532552691);
                                    if (method == null) {
                                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                        Class loaded = (Class) ReflectionCache.loadClass((char) ((packedPositionForGroup
                                                < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 6323),
                                                76 - MotionEvent.axisFromString(""),
                                                1531 - TextUtils.indexOf("", "", 0, 0));
                                        byte zero = (byte) 0;
                                        byte zeroByte = (byte) zero;
                                        Object[] name = new Object[1];
                                        decodeString(zero, zeroByte, (byte) (zeroByte + 3), name);
                                        method = loaded.getMethod((String) name[0], int.class);
                                        cache.put(-532552691, method);
                                    }
                                    convertedValue = (Byte) ((Method) method).invoke(null, arguments);
                                } catch (Throwable e) {
                                    failure = e;
                                    break decoding;
                                }
                                converted[position] = convertedValue;
                                position++;
                            }
                        }
                        bytes = converted;
                    }
                    // A non-null table means the position comes from another call to the two-int
                    // helper and the length from a single byte; otherwise the length is taken from
                    // localizedShorts.
                    if (bytes != null) {
                        stateFlagB = (stateFlagA + 67) % 128;
                        byte[] source = encodedBytes;
                        int common = commonValue;
                        int position;
                        try {
                            Object[] arguments = new Object[2];
                            arguments[1] = common;
                            arguments[0] = index;
                            Map cache = ReflectionCache.methodCache;
                            Object method = cache.get(518462785);
                            if (method == null) {
                                char keyChar = (char) (TextUtils.indexOf("", '0') + 1);
                                float complexToFloat = TypedValue.complexToFloat(0);
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                Class loaded = (Class) ReflectionCache.loadClass(keyChar,
                                        (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 45,
                                        (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 1870);
                                byte zero = (byte) 0;
                                byte nameLength = (byte) seedBytes.length;
                                Object[] name = new Object[1];
                                decodeString(zero, (byte) zero, nameLength, name);
                                String methodName = (String) name[0];
                                Class[] types = new Class[2];
                                types[1] = types[0] = int.class;
                                method = loaded.getMethod(methodName, types);
                                cache.put(518462785, method);
                            }
                            position = (Integer) ((Method) method).invoke(null, arguments);
                        } catch (Throwable e) {
                            failure = e;
                            break decoding;
                        }
                        // Casting the XOR result to int and then byte keeps only the low eight
                        // bits, so only the low byte of the long constant affects the value.
                        length = (byte) ((byte) (int) (source[position] ^ 0xce405ea273f9047dL)
                                + (int) (maskValue ^ 0xce405ea273f9047dL));
                    } else {
                        length = (short) ((short) (int) (localizedShorts[index
                                + (int) (commonValue ^ 0xce405ea273f9047dL)] ^ 0xce405ea273f9047dL)
                                + (int) (maskValue ^ 0xce405ea273f9047dL));
                    }
                }
                // A zero or negative length skips building entirely, and the result is the
                // builder's empty contents.
                if (length > 0) {
                    // Starting position for the character reads; it is then decreased once per
                    // character, so the table is consumed from this index downward.
                    state.index = index + length - 2 + (int) (commonValue ^ 0xce405ea273f9047dL) + adjust;
                    int recognition = recognitionValue;
                    Object appended;
                    try {
                        Object[] arguments = new Object[4];
                        arguments[3] = sb;
                        arguments[2] = recognition;
                        arguments[1] = extra;
                        arguments[0] = state;
                        Map cache = ReflectionCache.methodCache;
                        Object method = cache.get(-566690819);
                        if (method == null) {
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            Class loaded = (Class) ReflectionCache.loadClass((char) ((elapsedRealtime
                                    < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 44413),
                                    46 - ExpandableListView.getPackedPositionChild(0L),
                                    1789 - (ViewConfiguration.getTapTimeout() >> 16));
                            byte zero = (byte) 0;
                            byte zeroByte = (byte) zero;
                            Object[] name = new Object[1];
                            decodeString(zero, zeroByte, (byte) zeroByte, name);
                            String methodName = (String) name[0];
                            Class[] types = new Class[4];
                            types[0] = Object.class;
                            types[2] = types[1] = int.class;
                            types[3] = Object.class;
                            method = loaded.getMethod(methodName, types);
                            cache.put(-566690819, method);
                        }
                        appended = ((Method) method).invoke(null, arguments);
                    } catch (Throwable e) {
                        failure = e;
                        break decoding;
                    }
                    ((StringBuilder) appended).append(state.current);
                    state.previous = state.current;
                    byte[] bytes = encodedBytes;
                    if (bytes != null) {
                        int count = bytes.length;
                        byte[] converted = new byte[count];
                        for (int position = 0; position < count; position++) {
                            converted[position] = (byte) (int) (bytes[position] ^ 0xce405ea273f9047dL);
                        }
                        bytes = converted;
                    }
                    // Chosen once, so every later character comes from the same table: bytes when
                    // encodedBytes exists, shorts otherwise.
                    int hasBytes = bytes != null ? 1 : 0;
                    state.count = 1;
                    // count starts at 1 because the first character is already appended, so the
                    // loop adds length - 1 more. For length 3 it runs twice.
                    while (state.count < length) {
                        if (hasBytes != 0) {
                            byte value = (byte) (int) (encodedBytes[state.index--]
                                    ^ 0xce405ea273f9047dL);
                            // Each character equals the previous one plus ((value + shift) XOR
                            // xorValue). For example, previous 'a' (97) with value 3, shift 1 and
                            // xorValue 6 gives (4 ^ 6) = 2, so the next character is 99, 'c'.
                            state.current = (char) (state.previous + ((byte) (value + shift) ^ xorValue));
                        } else {
                            short value = (short) (int) (localizedShorts[state.index--]
                                    ^ 0xce405ea273f9047dL);
                            state.current = (char) (state.previous + ((short) (value + shift) ^ xorValue));
                        }
                        sb.append(state.current);
                        state.previous = state.current;
                        state.count++;
                    }
                }
                result[0] = sb.toString();
                return;
            }
            // Method.invoke wraps exceptions from the target in InvocationTargetException, so the
            // cause is rethrown when present, giving callers the original exception.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable th) {
            // Passes checked throwables through without declaring them.
            throw sneakyThrow(th);
        }
    }

    /**
     * True when either colour differs. With startColor matching and endColor differing, the first
     * test fails and the final comparison returns true.
     */
    private boolean needsUpdate(int newStartColor, int newEndColor) {
        int step = stateCounter + 95;
        int next = step % 128;
        stateIndex = next;
        if (step % 2 == 0) {
            int current = startColor;
            int trap = 35 / 0;
            if (current != newStartColor) {
                next += 41;
                stateCounter = next % 128;
                return true;
            }
        } else if (startColor != newStartColor) {
            next += 41;
            stateCounter = next % 128;
            return true;
        }
        return endColor != newEndColor;
    }

    /**
     * A fresh animator of 350 ms with accelerate-decelerate easing, whose update listener is built
     * with code 4 and this instance. No property values are set here; setColorRange adds them
     * later.
     */
    public ValueAnimator createAnimator() {
        ValueAnimator colorAnimator = new ValueAnimator();
        colorAnimator.setDuration(350);
        colorAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        colorAnimator.addUpdateListener(new AnimationUpdateListener(4, this));
        int step = stateCounter + 17;
        stateIndex = step % 128;
        if (step % 2 == 0) {
            throw null;
        }

        return colorAnimator;
    }

    @Override
    public Animator getAnimator() {
        int i = stateIndex + 39;
        stateCounter = i % 128;
        int i2 = i % 2;
        ValueAnimator createAnimator = createAnimator();
        if (i2 != 0) {
            int length = 72 / 0;
        }
        stateCounter = (stateIndex + 123) % 128;
        return createAnimator;
    }

    /**
     * Converts the fraction into a play time. With animationDuration 350, a fraction of 0.5 gives
     * 175 ms, and 0.999 gives 349 because the cast truncates.
     */
    private ColorAnimation applyFraction(float fraction) {
        Animator animator = this.animator;
        if (animator != null) {
            stateCounter = (stateIndex + 5) % 128;
            long duration = (long) (fraction * animationDuration);
            // getValues is null or empty until setColorRange has installed holders, and seeking is
            // skipped in that case.
            if (((ValueAnimator) animator).getValues() != null) {
                stateIndex = (stateCounter + 105) % 128;
                if (((ValueAnimator) this.animator).getValues().length > 0) {
                    stateIndex = (stateCounter + 111) % 128;
                    ((ValueAnimator) this.animator).setCurrentPlayTime(duration);
                }
            }
        }
        int i = stateCounter + 29;
        stateIndex = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return this;
    }

    /**
     * Routes the frame through dispatch; the two codes and the identity hash are not read by it.
     */
    private void onAnimatorUpdate(ValueAnimator valueAnimator) {
        dispatch(new Object[]{this, valueAnimator}, -966329751, 966329751, System.identityHashCode(this));
    }

    /**
     * Builds the holder for one direction; the reverse holder swaps the colours so it runs from
     * endColor to startColor.
     */
    public final PropertyValuesHolder createHolder(boolean isReverse) {
        String propertyName;
        int startColor, endColor;
        if (isReverse) {
            stateIndex = (stateCounter + 53) % 128;
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            int first = -116 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
            int index = TextUtils.indexOf("", "") - 1586584378;
            float pointLength = PointF.length(0.0F, 0.0F);
            short shift = (short) (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
            int extra = 1025276882 - KeyEvent.getDeadChar(0, 0);
            byte xorValue = (byte) (ViewConfiguration.getScrollBarSize() >> 8);
            Object[] name = new Object[1];
            decode(first, index, shift, extra, xorValue, name);
            propertyName = ((String) name[0]).intern();
            // These locals shadow the fields, so the fields themselves are never swapped.
            startColor = this.endColor;
            endColor = this.startColor;
            stateIndex = (stateCounter + 117) % 128;
        } else {
            int first = TextUtils.getTrimmedLength("") - 115;
            int index = -1586584355 + (ViewConfiguration.getScrollBarSize() >> 8);
            short shift = (short) TextUtils.getCapsMode("", 0, 0);
            int extra = 1025276882 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
            byte xorValue = (byte) View.combineMeasuredStates(0, 0);
            Object[] name = new Object[1];
            decode(first, index, shift, extra, xorValue, name);
            propertyName = ((String) name[0]).intern();
            startColor = this.startColor;
            endColor = this.endColor;
        }
        // The property name must match the one updateColors uses with getAnimatedValue.
        // ArgbEvaluator interpolates each channel separately instead of treating the colour as one
        // integer.
        PropertyValuesHolder propertyValuesHolder = PropertyValuesHolder.ofInt(propertyName, startColor, endColor);
        propertyValuesHolder.setEvaluator(new ArgbEvaluator());

        return propertyValuesHolder;
    }

    /**
     * Sets the byte table that decodeString reads and the seedOffset value.
     */
    public static void initSeedBytes() {
        seedBytes = new byte[]{};
        seedOffset = 123;
    }

    static {
        // The static initialiser fills the tables and constants before any instance method can
        // call decode. The platform calls that follow discard their results.
        initSeedBytes();
        stateFlagA = 0;
        stateFlagB = 1;
        stateCounter = 0;
        stateIndex = 1;
        initConstants();
        Color.green(0);
        ViewConfiguration.getKeyRepeatDelay();
        ViewConfiguration.getMinimumFlingVelocity();
        Color.alpha(0);
        Color.green(0);
        ViewConfiguration.getScrollDefaultDelay();
        ExpandableListView.getPackedPositionForGroup(0);
        TextUtils.lastIndexOf((CharSequence) "", '0', 0, 0);
        ExpandableListView.getPackedPositionChild(0L);
        ViewConfiguration.getGlobalActionKeyTimeout();
        TypedValue.complexToFraction(0, 0.0f, 0.0f);
        android.os.Process.myPid();
        ExpandableListView.getPackedPositionChild(0L);
        ViewConfiguration.getKeyRepeatTimeout();
        AndroidCharacter.getMirror('0');
        KeyEvent.getDeadChar(0, 0);
        ViewConfiguration.getMaximumDrawingCacheSize();
        View.MeasureSpec.getSize(0);
        View.MeasureSpec.makeMeasureSpec(0, 0);
        ExpandableListView.getPackedPositionType(0L);
        stateCounter = (stateIndex + 31) % 128;
    }

    /**
     * Constants read by decode: commonValue and maskValue in the length and index arithmetic,
     * recognitionValue as an argument to the character-supplying call.
     */
    public static void initConstants() {
        commonValue = 761814855;
        maskValue = 1945699343;
        recognitionValue = -1323663342;
        encodedBytes = new byte[]{};
    }

    // Builds a string from the seed bytes and stores it in result[0].
    private static void decodeString(int count, byte offset, short base, Object[] result) {
        // Reads start at source[offset * 4 + 4] and last = count * 4, so count * 4 + 1 bytes are
        // written. The first byte is 106 - base * 2, and each following byte is the previous one
        // minus the next source byte. For count 1, offset 0, base 0 and source[4..7] = 1, 2, 3, 4,
        // the bytes are 106, 105, 103, 100, 96.
        int position = offset * 4 + 4;
        int last = count * 4;
        int value = 106 - base * 2;
        byte[] source = seedBytes;
        byte[] chars = new byte[last + 1];
        building: {
            int delta;
            int next;
            // With no table, every step subtracts last instead of a table byte.
            if (source == null) {
                delta = last;
                next = 0;
            } else {
                int current = 0;
                chars[current] = (byte) value;
                next = current + 1;
                if (current == last) {
                    break building;
                }
                delta = source[position];
            }
            while (true) {
                position++;
                value += -delta;
                int current = next;
                chars[current] = (byte) value;
                next = current + 1;
                if (current == last) {
                    break;
                }
                delta = source[position];
            }
        }
        // String(byte[], int hibyte) makes each char ((hibyte << 8) | (b & 0xff)), so with hibyte
        // 0 every byte maps to a char in the range 0 to 255.
        result[0] = new String(chars, 0);
    }

    /**
     * T is inferred as an unchecked type at the call site, so a checked Throwable passes through
     * undeclared; the return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
