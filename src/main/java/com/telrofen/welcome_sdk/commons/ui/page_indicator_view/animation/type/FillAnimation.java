/*
 * Animates page indicator dots with six integer properties on one ValueAnimator: a color pair, a
 * radius pair and a stroke pair, each with a forward and a reverse run. update stores the four
 * values it gets, and if the animator exists and a value changed, it builds six
 * PropertyValuesHolders and installs them with setValues. On each frame, applyAnimatedValues,
 * reached through the static onAnimationUpdate, reads the six values back by name into one shared
 * FillAnimationValue and passes it to the listener. Property names are built at run time by
 * decodeString, from static tables and from methods found by reflection through
 * ReflectionRegistry.
 */
package com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.type;

import listeners.AnimationUpdateListener;

import android.animation.Animator;
import android.animation.IntEvaluator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.DecodeCursor;
import com.telrofen.welcome_sdk.ReflectionRegistry;
import com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.controller.ValueController;
import com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.data.type.FillAnimationValue;

import java.lang.reflect.Method;
import java.util.Map;

/**
 * FillAnimation is one of the PageIndicatorView animations.
 * It animates the color, radius and stroke of the indicator dots.
 */
public class FillAnimation extends ColorAnimation {
    /**
     * Byte table read by decodeMethodName when it builds a reflected method name; set by
     * initEncodedBytes.
     */
    private static byte[] encodedBytes = null;
    private static int decodeSeed = 0;
    /**
     * Character table indexed by decodeString; each entry it reads becomes one character of a
     * decoded property name.
     */
    private static char[] encodedChars;
    /**
     * Passed as the third argument to the reflected per-character decode call in decodeString; set
     * together with encodedChars by initEncodedChars.
     */
    private static long decodeKey;
    /**
     * scratchA and scratchB are used only by decodeString; scratchB is assigned only here in the
     * static block, so its value stays 1.
     */
    private static int scratchA;
    private static int scratchB;
    // Control-flow counters updated alongside the regular logic
    private static int flowIndex;
    private static int flowSeed;
    /**
     * Last stroke value stored by update; hasChanged compares it with the fourth argument.
     */
    private int stroke;
    /**
     * Last radius value stored by update; values and createStrokeHolder build their holder ranges
     * from it.
     */
    private int radius;
    /**
     * Single instance, filled again and passed to the listener on every frame instead of a new
     * object each time.
     */
    private FillAnimationValue animationValue = new FillAnimationValue();

    static {
        // Both tables and decodeKey are set here, before any instance exists, so they are ready
        // for every later decodeString and decodeMethodName call.
        initEncodedBytes();
        scratchA = 0;
        scratchB = 1;
        flowIndex = 0;
        flowSeed = 1;
        initEncodedChars();
        ExpandableListView.getPackedPositionForChild(0, 0);
        ViewConfiguration.getScrollFriction();
        android.os.Process.getThreadPriority(0);
        TextUtils.getTrimmedLength("");
        Color.alpha(0);
        ViewConfiguration.getDoubleTapTimeout();
        TextUtils.getTrimmedLength("");
        View.getDefaultSize(0, 0);
        Color.blue(0);
        ViewConfiguration.getScrollFriction();
        View.resolveSize(0, 0);
        ViewConfiguration.getMinimumFlingVelocity();
        // flowSeed was just set to 1, so this gives flowIndex (1 + 3) % 128 = 4.
        flowIndex = (flowSeed + 3) % 128;
    }

    /**
     * Static entry point that forwards to the private applyAnimatedValues, so code outside the
     * class can push a frame's values into this animation.
     */
    public static void onAnimationUpdate(FillAnimation animation, ValueAnimator animator) {
        animation.applyAnimatedValues(animator);
    }

    /**
     * Decodes a string of the given length from the encoded character table, starting at the given offset.
     */
    private static void decodeString(int length, int offset, char seed, Object[] result) {
        // The caller passes a one-element array and reads the decoded String from result[0]. Every
        // failure is collected in error, unwrapped once and rethrown unchecked.
        try {
            DecodeCursor cursor = new DecodeCursor();
            // Holds one decoded long per output character; the longs become chars only after every
            // position has been filled.
            long[] decoded = new long[length];
            cursor.index = 0;
            scratchA = (scratchB + 39) % 128;
            Throwable error;
            while (true) {
                // The position comes from cursor.index, not from a local counter, so the loop ends
                // only because the reflected advance call moves the cursor forward.
                int position = cursor.index;
                if (position >= length) {
                    char[] chars = new char[length];
                    cursor.index = 0;
                    while (true) {
                        int charIndex = cursor.index;
                        // All positions are decoded, so the cursor was reset at 91 and this second
                        // pass copies decoded into chars.
                        if (charIndex >= length) {
                            String text = new String(chars);
                            // scratchB is always 1, so step is 98, which is even, and the normal
                            // return below is the one taken.
                            int step = scratchB + 97;
                            scratchA = step % 128;
                            if (step % 2 != 0) {
                                int unused = 33 / 0;
                                result[0] = text;
                                return;
                            }
                            result[0] = text;
                            return;
                        }
                        // The cast keeps only the low 16 bits of each decoded long.
                        chars[charIndex] = (char) (int) decoded[charIndex];
                        try {
                            Object[] advanceArgs = new Object[2];
                            advanceArgs[1] = cursor;
                            advanceArgs[0] = cursor;
                            Map methodCache = ReflectionRegistry.methodCache;
                            // Reflected methods are cached in ReflectionRegistry.methodCache under
                            // fixed integer keys. The first use resolves the class, looks up the
                            // method and stores it, and every later call in any string reuses the
                            // cached Method.
                            Object method = methodCache.get(1597948195);
                            if (method == null) {
                                Class targetClass = (Class) ReflectionRegistry.resolveClass((char) View.combineMeasuredStates(0,
                                        0), 45 - MotionEvent.axisFromString(""), 2071 - ImageFormat.getBitsPerPixel(0));
                                byte first = (byte) -1;
                                byte second = (byte) (first + 1);
                                Object[] nameResult = new Object[1];
                                // decodeMethodName fills nameResult[0] with the method name that
                                // getMethod looks up.
                                decodeMethodName(first, second, (byte) second, nameResult);
                                method = targetClass.getMethod((String) nameResult[0], Object.class, Object.class);
                                methodCache.put(1597948195, method);
                            }
                            ((Method) method).invoke(null, advanceArgs);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break;
                        }
                    }
                    // The inner loop leaves without returning only after a failed advance call, so
                    // control goes to the error handling at 290.
                    break;
                }
                // With scratchB fixed at 1, step is 42, which is even, so the else branch, which
                // reads encodedChars[offset + position], is the one taken.
                int step = scratchB + 41;
                scratchA = step % 128;
                if (step % 2 != 0) {
                    char encoded = encodedChars[offset / position];
                    Map methodCache;
                    Long mixed;
                    try {
                        Object[] mixArgs = {(int) encoded};
                        methodCache = ReflectionRegistry.methodCache;
                        Object method = methodCache.get(1694590816);
                        if (method == null) {
                            char classSeed = (char) (ViewConfiguration.getScrollBarSize() >> 8);
                            int classOffset = 83 - KeyEvent.normalizeMetaState(0);
                            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                            method = ((Class) ReflectionRegistry.resolveClass(classSeed, classOffset,
                                    3753 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)))
                                    .getMethod("", int.class);
                            methodCache.put(1694590816, method);
                        }
                        mixed = (Long) ((Method) method).invoke(null, mixArgs);
                        mixed.longValue();
                    } catch (Throwable thrown) {
                        error = thrown;
                        break;
                    }
                    long index = cursor.index;
                    long key = FillAnimation.decodeKey;
                    long value;
                    try {
                        Object[] decodeArgs = new Object[4];
                        decodeArgs[3] = (int) seed;
                        decodeArgs[2] = key;
                        decodeArgs[1] = index;
                        decodeArgs[0] = mixed;
                        Object method = methodCache.get(1489347031);
                        if (method == null) {
                            Class targetClass = (Class) ReflectionRegistry.resolveClass((char) (52701
                                    - (KeyEvent.getMaxKeyCode() >> 16)), TextUtils.getCapsMode("", 0, 0) + 84,
                                    1002 - View.resolveSizeAndState(0, 0, 0));
                            byte first = (byte) -1;
                            byte second = (byte) (first + 1);
                            Object[] nameResult = new Object[1];
                            decodeMethodName(first, second, (byte) (second + 1), nameResult);
                            String methodName = (String) nameResult[0];
                            Class[] parameterTypes = new Class[4];
                            Class<Long> longType = long.class;
                            parameterTypes[0] = longType;
                            parameterTypes[1] = longType;
                            parameterTypes[2] = longType;
                            parameterTypes[3] = int.class;
                            method = targetClass.getMethod(methodName, parameterTypes);
                            methodCache.put(1489347031, method);
                        }
                        value = (Long) ((Method) method).invoke(null, decodeArgs);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break;
                    }
                    decoded[position] = value;
                    try {
                        Object[] advanceArgs = new Object[2];
                        advanceArgs[1] = cursor;
                        advanceArgs[0] = cursor;
                        Object method = methodCache.get(1597948195);
                        if (method == null) {
                            Class targetClass = (Class) ReflectionRegistry.resolveClass((char) View.combineMeasuredStates(0,
                                    0), (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 46,
                                    (ViewConfiguration.getKeyRepeatDelay() >> 16) + 2072);
                            byte first = (byte) -1;
                            byte second = (byte) (first + 1);
                            Object[] nameResult = new Object[1];
                            decodeMethodName(first, second, (byte) second, nameResult);
                            method = targetClass.getMethod((String) nameResult[0], Object.class, Object.class);
                            methodCache.put(1597948195, method);
                        }
                        ((Method) method).invoke(null, advanceArgs);
                        continue;
                    } catch (Throwable thrown) {
                        error = thrown;
                    }
                } else {
                    // Reads the table slice from offset to offset + length - 1; for example,
                    // offset 64 and length 16 read entries 64 through 79. An index past the
                    // table's end is not caught in this branch and reaches the outer catch.
                    char encoded = encodedChars[offset + position];
                    Map methodCache;
                    Long mixed;
                    try {
                        // The character is boxed as an int and passed to a reflected method that
                        // returns a Long; that Long is the first input of the decode call below.
                        Object[] mixArgs = {(int) encoded};
                        methodCache = ReflectionRegistry.methodCache;
                        Object method = methodCache.get(1694590816);
                        if (method == null) {
                            method = ((Class) ReflectionRegistry.resolveClass((char) (48
                                    - AndroidCharacter.getMirror('0')), 131 - AndroidCharacter.getMirror('0'),
                                    MotionEvent.axisFromString("") + 3755)).getMethod("", int.class);
                            methodCache.put(1694590816, method);
                        }
                        mixed = (Long) ((Method) method).invoke(null, mixArgs);
                        mixed.longValue();
                    } catch (Throwable thrown) {
                        error = thrown;
                        break;
                    }
                    long index = cursor.index;
                    long key = FillAnimation.decodeKey;
                    long value;
                    try {
                        // Arguments for the reflected decode call: the mixed value, the current
                        // cursor index, decodeKey and the seed char as an int. This matches the
                        // long, long, long, int signature found by getMethod.
                        Object[] decodeArgs = new Object[4];
                        decodeArgs[3] = (int) seed;
                        decodeArgs[2] = key;
                        decodeArgs[1] = index;
                        decodeArgs[0] = mixed;
                        Object method = methodCache.get(1489347031);
                        if (method == null) {
                            Class targetClass = (Class) ReflectionRegistry.resolveClass((char) (52749
                                    - AndroidCharacter.getMirror('0')),
                                    (android.os.Process.getThreadPriority(0) + 20 >> 6) + 84,
                                    View.MeasureSpec.makeMeasureSpec(0, 0) + 1002);
                            byte first = (byte) -1;
                            byte second = (byte) (first + 1);
                            Object[] nameResult = new Object[1];
                            // The third argument differs from the advance lookups, so
                            // decodeMethodName produces a different name for this method.
                            decodeMethodName(first, second, (byte) (second + 1), nameResult);
                            String methodName = (String) nameResult[0];
                            Class[] parameterTypes = new Class[4];
                            Class<Long> longType = long.class;
                            parameterTypes[0] = longType;
                            parameterTypes[1] = longType;
                            parameterTypes[2] = longType;
                            parameterTypes[3] = int.class;
                            method = targetClass.getMethod(methodName, parameterTypes);
                            methodCache.put(1489347031, method);
                        }
                        value = (Long) ((Method) method).invoke(null, decodeArgs);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break;
                    }
                    // Stored at the position read before the calls, which the advance call below
                    // then moves past.
                    decoded[position] = value;
                    try {
                        Object[] advanceArgs = new Object[2];
                        advanceArgs[1] = cursor;
                        advanceArgs[0] = cursor;
                        Object method = methodCache.get(1597948195);
                        if (method == null) {
                            Class targetClass = (Class) ReflectionRegistry.resolveClass((char) (ViewConfiguration.getKeyRepeatTimeout()
                                    >> 16), 45 - TextUtils.lastIndexOf("", '0', 0, 0),
                                    2072 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                            byte first = (byte) -1;
                            byte second = (byte) (first + 1);
                            Object[] nameResult = new Object[1];
                            decodeMethodName(first, second, (byte) second, nameResult);
                            method = targetClass.getMethod((String) nameResult[0], Object.class, Object.class);
                            methodCache.put(1597948195, method);
                        }
                        ((Method) method).invoke(null, advanceArgs);
                        // After a successful advance, the next character is decoded; any failure
                        // falls through to the break and the error handling.
                        continue;
                    } catch (Throwable thrown) {
                        error = thrown;
                    }
                }
                break;
            }
            // Method.invoke wraps exceptions thrown by the target in InvocationTargetException, so
            // the cause, if there is one, is thrown in place of the wrapper.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // rethrow lets any Throwable, checked ones included, leave this method without being
            // declared.
            throw rethrow(thrown);
        }
    }

    /**
     * The listener goes to the superclass; applyAnimatedValues delivers each frame's values to it
     * through the inherited listener field.
     */
    public FillAnimation(
            ValueController.UpdateListener listener
    ) { super(listener); }

    /**
     * Compares position with startColor, selectedPosition with endColor, selectingPosition with
     * radius and lastSelectedPosition with stroke, in that order, and returns at the first
     * mismatch. update stores the arguments into the same fields, so after stored values (c1, c2,
     * 12, 3), a call with (c1, c2, 14, 3) returns true at the radius check, and a repeat of (c1,
     * c2, 12, 3) returns false.
     */
    private boolean hasChanged(
            int position,
            int selectedPosition,
            int selectingPosition,
            int lastSelectedPosition
    ) {
        if (startColor != position) {
            int step = flowSeed + 31;
            flowIndex = step % 128;
            if (step % 2 != 0) {
                int unused = 19 / 0;
            }
            return true;
        }
        if (endColor != selectedPosition) {
            flowSeed = (flowIndex + 123) % 128;
            return true;
        }
        if (radius != selectingPosition) {
            flowSeed = (flowIndex + 23) % 128;
            return true;
        }
        return stroke != lastSelectedPosition;
    }

    /**
     * values reads only the args array, so the three trailing ints do not change which holder is
     * built.
     */
    private PropertyValuesHolder createRadiusHolder(boolean isReverse) {
        return (PropertyValuesHolder) values(new Object[]{this, Boolean.valueOf(isReverse)}, 155928579, -155928579,
                System.identityHashCode(this));
    }

    /**
     * Builds the stroke holder from the stored radius. Forward runs from 0 to radius and reverse
     * runs from radius to 0, so with radius 12 the forward holder goes 0 to 12 and the reverse one
     * 12 to 0.
     */
    private PropertyValuesHolder createStrokeHolder(boolean isReverse) {
        int step = (flowIndex + 17) % 128;
        flowSeed = step;
        int start;
        String propertyName;
        int end;
        if (isReverse) {
            step += 11;
            flowIndex = step % 128;
            int nameLength = 24 - KeyEvent.normalizeMetaState(0);
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            int nameOffset = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 39;
            char nameSeed = (char) (30739 - (ViewConfiguration.getWindowTouchSlop() >> 8));
            Object[] name = new Object[1];
            // The name goes to PropertyValuesHolder.ofInt below, and applyAnimatedValues later
            // reads the value back under that name.
            decodeString(nameLength, nameOffset, nameSeed, name);
            propertyName = ((String) name[0]).intern();
            start = this.radius;
            end = 0;
        } else {
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            int nameLength = 17 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            int nameOffset = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 64;
            char nameSeed = (char) (ViewConfiguration.getScrollDefaultDelay() >> 16);
            Object[] name = new Object[1];
            decodeString(nameLength, nameOffset, nameSeed, name);
            propertyName = ((String) name[0]).intern();
            end = this.radius;
            start = 0;
        }
        // IntEvaluator interpolates between start and end as whole numbers, which matches the
        // Integer casts in applyAnimatedValues.
        PropertyValuesHolder holder = PropertyValuesHolder.ofInt(propertyName, start, end);
        holder.setEvaluator(new IntEvaluator());
        int exitStep = flowSeed + 103;
        flowIndex = exitStep % 128;
        if (exitStep % 2 != 0) {
            int unused = 7 / 0;
        }
        return holder;
    }

    /**
     * Reads the six animated values in a fixed order (color, color reverse, radius, radius
     * reverse, stroke, stroke reverse). Each is looked up by a name that decodeString builds from
     * its own length, offset and seed. ValueAnimator.getAnimatedValue returns null for a name that
     * no holder uses, and the Integer unboxing would then throw, so each name here must be one
     * that update gave a holder.
     */
    private void applyAnimatedValues(ValueAnimator animation) {
        flowSeed = (flowIndex + 103) % 128;
        int colorLength = 14 - TextUtils.indexOf("", '0', 0);
        int colorOffset = KeyEvent.keyCodeFromString("") + 80;
        char colorSeed = (char) Color.argb(0, 0, 0, 0);
        Object[] colorName = new Object[1];
        decodeString(colorLength, colorOffset, colorSeed, colorName);
        // The decoded name is interned before the lookup, as it was when the holder was created.
        int color = ((Integer) animation.getAnimatedValue(((String) colorName[0]).intern())).intValue();
        double decDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        int colorReverseLength = (decDegrees > 0.0 ? 1 : decDegrees == 0.0 ? 0 : -1) + 23;
        long threadTime = SystemClock.currentThreadTimeMillis();
        int colorReverseOffset = (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 94;
        char colorReverseSeed = (char) (33285 - TextUtils.lastIndexOf("", '0'));
        Object[] colorReverseName = new Object[1];
        decodeString(colorReverseLength, colorReverseOffset, colorReverseSeed, colorReverseName);
        int colorReverse = ((Integer) animation.getAnimatedValue(((String) colorReverseName[0]).intern())).intValue();
        long radiusThreadTime = SystemClock.currentThreadTimeMillis();
        int radiusLength = 17 - (radiusThreadTime < -1L ? -1 : radiusThreadTime == -1L ? 0 : 1);
        int radiusOffset = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 24;
        char radiusSeed = (char) TextUtils.getOffsetBefore("", 0);
        Object[] radiusName = new Object[1];
        decodeString(radiusLength, radiusOffset, radiusSeed, radiusName);
        int radiusValue = ((Integer) animation.getAnimatedValue(((String) radiusName[0]).intern())).intValue();
        int radiusReverseLength = ImageFormat.getBitsPerPixel(0) + 25;
        int radiusReverseOffset = ViewConfiguration.getScrollDefaultDelay() >> 16;
        char radiusReverseSeed = (char) (2303 - TextUtils.indexOf("", '0', 0));
        Object[] radiusReverseName = new Object[1];
        decodeString(radiusReverseLength, radiusReverseOffset, radiusReverseSeed, radiusReverseName);
        int radiusReverse = ((Integer) animation.getAnimatedValue(((String) radiusReverseName[0]).intern())).intValue();
        float minVolume = AudioTrack.getMinVolume();
        int strokeLength = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 16;
        int strokeOffset = (KeyEvent.getMaxKeyCode() >> 16) + 64;
        char strokeSeed = (char) Color.blue(0);
        Object[] strokeName = new Object[1];
        decodeString(strokeLength, strokeOffset, strokeSeed, strokeName);
        int strokeValue = ((Integer) animation.getAnimatedValue(((String) strokeName[0]).intern())).intValue();
        int strokeReverseLength = MotionEvent.axisFromString("") + 25;
        int strokeReverseOffset = TextUtils.lastIndexOf("", '0', 0, 0) + 41;
        char strokeReverseSeed = (char) (Color.green(0) + 30739);
        Object[] strokeReverseName = new Object[1];
        decodeString(strokeReverseLength, strokeReverseOffset, strokeReverseSeed, strokeReverseName);
        int strokeReverse = ((Integer) animation.getAnimatedValue(((String) strokeReverseName[0]).intern())).intValue();

        // All six setters run before the listener is called, so the listener never sees a partly
        // updated value for this frame.
        animationValue.setColor(color);
        animationValue.setColorReverse(colorReverse);
        animationValue.setRadius(radiusValue);
        animationValue.setRadiusReverse(radiusReverse);
        animationValue.setStroke(strokeValue);
        animationValue.setStrokeReverse(strokeReverse);

        // With no listener, the values are still read and stored in animationValue but are not
        // delivered.
        if (listener != null) {
            listener.onValueUpdated(animationValue);
        }
        flowSeed = (flowIndex + 125) % 128;
    }

    /**
     * Decodes a reflected method name from the encoded byte table.
     */
    private static void decodeMethodName(byte first, byte second, int third, Object[] result) {
        // The name has length 1 - 2 * second. Each pass writes current, then subtracts the next
        // table byte from it. Every call here passes second as 0, so the array holds one byte and
        // the loop returns on its first pass without reading the table.
        byte[] table = encodedBytes;
        int tableIndex = first + 4;
        int doubledSecond = second * 2;
        int current = third * 2 + 97;
        byte[] bytes = new byte[1 - doubledSecond];
        int last = 0 - doubledSecond;
        int position;
        if (table == null) {
            position = 0;
            current = -tableIndex + current;
        } else {
            position = 0;
        }
        while (true) {
            bytes[position] = (byte) current;
            tableIndex++;
            if (position == last) {
                // This String constructor puts each byte in the low 8 bits of a char and the
                // high-byte argument, 0 here, in the upper 8.
                result[0] = new String(bytes, 0);
                return;
            }
            position++;
            current = -table[tableIndex] + current;
        }
    }

    /**
     * Public and unconditional, so another call replaces the table and key that later decodeString
     * calls use.
     */
    public static void initEncodedChars() {
        encodedChars = new char[]{};
        decodeKey = -3469982580283677502L;
    }

    /**
     * Like initEncodedChars, this also sets decodeSeed alongside the byte table.
     */
    public static void initEncodedBytes() {
        encodedBytes = new byte[]{};
        decodeSeed = 62;
    }

    /**
     * args[0] must be the FillAnimation and args[1] a non-null Boolean, or the cast or unboxing
     * throws. Reverse runs from radius / 2 up to radius and forward from radius down to radius /
     * 2; integer division rounds down, so radius 7 gives 3 to 7 and 7 to 3. The three int
     * parameters are not read.
     */
    public static Object values(Object[] args, int dispatchKey, int dispatchMask, int instanceHash) {
        FillAnimation animation = (FillAnimation) args[0];
        String propertyName;
        int end;
        int start;
        if ((Boolean) args[1]) {
            flowSeed = (flowIndex + 99) % 128;
            int nameLength = 24 - View.MeasureSpec.getSize(0);
            int nameOffset = ViewConfiguration.getScrollBarFadeDuration() >> 16;
            float maxVolume = AudioTrack.getMaxVolume();
            char nameSeed = (char) (2305 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
            Object[] name = new Object[1];
            decodeString(nameLength, nameOffset, nameSeed, name);
            propertyName = ((String) name[0]).intern();
            end = animation.radius;
            start = end / 2;
        } else {
            int nameLength = 16 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
            int nameOffset = 24 - View.MeasureSpec.getSize(0);
            char nameSeed = (char) Drawable.resolveOpacity(0, 0);
            Object[] name = new Object[1];
            decodeString(nameLength, nameOffset, nameSeed, name);
            propertyName = ((String) name[0]).intern();
            start = animation.radius;
            end = start / 2;
            flowIndex = (flowSeed + 115) % 128;
        }
        PropertyValuesHolder holder = PropertyValuesHolder.ofInt(propertyName, start, end);
        holder.setEvaluator(new IntEvaluator());
        return holder;
    }

    @Override
    public final ValueAnimator createAnimator() {
        // No holders are set here; update supplies them later through setValues on the stored
        // animator.
        ValueAnimator valueAnimator = new ValueAnimator();
        // Fixed 350 ms run with an accelerate-decelerate curve.
        valueAnimator.setDuration(350L);
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        // The listener object is built with this animation, tying each frame of this ValueAnimator
        // to this instance.
        valueAnimator.addUpdateListener(new AnimationUpdateListener(5, this));
        flowSeed = (flowIndex + 21) % 128;
        return valueAnimator;
    }

    @Override
    public final Animator createBaseAnimator() {
        int step = flowSeed + 73;
        flowIndex = step % 128;
        if (step % 2 != 0) {
            createAnimator();
            throw null;
        }
        return createAnimator();
    }

    /**
     * Returns this so calls can be chained. A call made while the inherited animator is still null
     * stores nothing, so a later call with the same arguments still counts as a change.
     */
    public final FillAnimation update(
            int position,
            int selectedPosition,
            int selectingPosition,
            int lastSelectedPosition
    ) {
        int step = flowSeed + 97;
        flowIndex = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        if (this.animator != null && hasChanged(
                position,
                selectedPosition,
                selectingPosition,
                lastSelectedPosition
        )
        ) {
            flowSeed = (flowIndex + 69) % 128;
            // The fields are written before any holder is built, because values and
            // createStrokeHolder read radius when they set their ranges.
            startColor = position;
            endColor = selectedPosition;
            radius = selectingPosition;
            stroke = lastSelectedPosition;

            // Example with selectingPosition 12: the radius holders run 12 to 6 and 6 to 12, and
            // the stroke holders 0 to 12 and 12 to 0.
            PropertyValuesHolder colorHolder = createHolder(false);
            PropertyValuesHolder colorReverseHolder = createHolder(true);
            PropertyValuesHolder radiusHolder = (PropertyValuesHolder) values(new Object[]{this, Boolean.FALSE}, 155928579,
                    -155928579, System.identityHashCode(this));
            PropertyValuesHolder radiusReverseHolder = (PropertyValuesHolder) values(new Object[]{this, Boolean.TRUE}, 155928579,
                    -155928579, System.identityHashCode(this));
            PropertyValuesHolder strokeHolder = createStrokeHolder(false);
            PropertyValuesHolder strokeReverseHolder = createStrokeHolder(true);

            // The cast requires the inherited animator field to hold a ValueAnimator, such as the
            // one createAnimator returns.
            ValueAnimator animator = (ValueAnimator) this.animator;
            // setValues replaces any holders installed by an earlier update, so the animator
            // always carries exactly these six.
            animator.setValues(
                    colorHolder,
                    colorReverseHolder,
                    radiusHolder,
                    radiusReverseHolder,
                    strokeHolder,
                    strokeReverseHolder
            );
        }
        flowIndex = (flowSeed + 41) % 128;
        return this;
    }

    /**
     * T is erased at run time, so the cast performs no check and the original Throwable, checked
     * or not, propagates unchanged. The RuntimeException return type exists only so callers can
     * write throw rethrow(...); the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
