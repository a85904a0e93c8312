/*
 * Drives the scale effect of a page indicator on top of the parent color animation, using one 350
 * ms accelerate-decelerate ValueAnimator that carries four int properties. setColors needs an
 * animator to exist already; when any value changes, it installs two holders from the parent's
 * createHolder and two radius holders from createHolder2. On each frame the update listener goes
 * through onAnimatorUpdate, onAnimatorUpdate2 and dispatch to updateValues. updateValues rebuilds
 * the four property names with decodeString, reads the animated ints, stores them in one shared
 * ScaleAnimationValue and passes that object to the listener. The static counters are shared by
 * all instances and change on almost every call.
 */
package com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.type;

import android.animation.Animator;
import android.animation.IntEvaluator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.DecoderState;
import com.telrofen.welcome_sdk.ReflectionHelper;
import com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.controller.ValueController;
import com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.data.type.ScaleAnimationValue;

import java.lang.reflect.Method;
import java.util.Map;

/**
 * Extends ColorAnimation, whose startColor, endColor, animator and listener fields are read and
 * written here alongside the radius and scale kept by this class.
 */
public class ScaleAnimation extends ColorAnimation {

    // Tables and keys used to decode the property names and reflective method names.
    private static byte[] nameTable;
    /**
     * Set by initDecodeTable and then read by decodeString to build the start byte passed to
     * decodeName.
     */
    private static int size;
    private static int seedKey;
    private static int called;
    private static int indexKey;
    /**
     * Read by decodeString when byteData is null, giving per-character codes wider than a byte.
     */
    private static short[] shortData;
    private static byte[] byteData;

    // Counters driving the decoder's branch checks.
    private static int decodeSteps;
    private static int decodeBranch;
    private static int branchCounter;
    private static int branchState;

    /**
     * Factor applied to radius in createHolder2; it is stored only by setColors, and it is stored
     * before the holders are built.
     */
    float scale;
    /**
     * Full dot radius last passed to setColors; createHolder2 scales it with scale and casts the
     * result to int.
     */
    int radius;

    /**
     * One instance per animation, overwritten in place on every frame, so a listener that keeps a
     * reference sees later frames' values.
     */
    private ScaleAnimationValue animationValue = new ScaleAnimationValue();

    static {
        // initDecodeTable sets size to 241 straight after this zero, and initKeys must run before
        // any decodeString call because the decoder reads the keys and byteData.
        size = 0;
        initDecodeTable();
        decodeSteps = 0;
        decodeBranch = 1;
        branchCounter = 0;
        branchState = 1;
        initKeys();
        ViewConfiguration.getKeyRepeatDelay();
        ExpandableListView.getPackedPositionChild(0L);
        AudioTrack.getMaxVolume();
        ViewConfiguration.getJumpTapTimeout();
        Drawable.resolveOpacity(0, 0);
        AndroidCharacter.getMirror('0');
        TextUtils.indexOf("", "", 0);
        android.os.Process.getThreadPriority(0);
        ImageFormat.getBitsPerPixel(0);
        ViewConfiguration.getMaximumFlingVelocity();
        // Each counter update is taken modulo 128, which keeps the counters in 0..127 while their
        // sums stay non-negative.
        branchCounter = (branchState + 57) % 128;
    }

    /**
     * The listener handed to the parent is the one updateValues notifies; with null, frames are
     * still computed but not reported.
     */
    public ScaleAnimation(ValueController.UpdateListener updateListener) {
        super(updateListener);
    }

    /**
     * Forwards args to updateValues; args[0] must be a ScaleAnimation and args[1] a ValueAnimator,
     * or the casts there throw ClassCastException.
     */
    public static Object dispatch(Object[] args, int code, int check, int hash) {
        return updateValues(args);
    }

    /**
     * Static bridge called from the lambda that createAnimator registers, so each animator frame
     * reaches the instance method.
     */
    public static void onAnimatorUpdate(ScaleAnimation animation, ValueAnimator animator) {
        animation.onAnimatorUpdate2(animator);
    }

    /**
     * Checks color, reverse color, radius and scale in that order and returns true at the first
     * one that differs from the stored value. With radius 10 unchanged and scale 0.8 against a
     * stored 0.7, it reaches the last test and returns true. Because the float test uses !=, a NaN
     * scale always counts as changed.
     */
    private boolean valuesChanged(int color, int colorReverse, int radius, float scale) {
        if (this.startColor != color) {
            branchState = (branchCounter + 9) % 128;
            return true;
        }

        if (this.endColor != colorReverse) {
            branchState = (branchCounter + 21) % 128;
            return true;
        }

        if (this.radius != radius) {
            int state = branchState;
            branchCounter = (state + 115) % 128;
            int next = state + 87;
            branchCounter = next % 128;
            if (next % 2 != 0) {
                throw null;
            }
            return true;
        }

        if (this.scale != scale) {
            branchCounter = (branchState + 53) % 128;
            return true;
        }
        branchState = (branchCounter + 31) % 128;
        return false;
    }

    // Decodes an obfuscated string into out[0].
    private static void decodeString(int index, byte xor, short add, int encodedLength, int seed, Object[] out) {
        // Each helper method is looked up by reflection once and kept in
        // ReflectionHelper.methodCache under an int key. Any failure in those calls jumps out of
        // the decode block so that its cause can be rethrown.
        try {
            DecoderState state = new DecoderState();
            StringBuilder builder = new StringBuilder();
            int lengthKey = ScaleAnimation.called;
            Throwable error;
            decode: {
                int length;
                try {
                    Object[] lengthArgs = new Object[2];
                    lengthArgs[1] = lengthKey;
                    lengthArgs[0] = encodedLength;
                    Map methodCache = ReflectionHelper.methodCache;
                    // The same cache key is used again further down for the table index, so
                    // whichever lookup runs first fills the entry for both.
                    Object method = methodCache.get(518462785);
                    if (method == null) {
                        Class helperClass = (Class) ReflectionHelper.loadClass((char) (android.os.Process.myPid()
                                >> 22), 45 - Gravity.getAbsoluteGravity(0, 0),
                                (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 1870);
                        byte nameStart = (byte) 0;
                        byte nameEnd = (byte) nameStart;
                        Object[] nameOut = new Object[1];
                        decodeName(nameStart, nameEnd, (byte) nameEnd, nameOut);
                        String methodName = (String) nameOut[0];
                        Class[] parameterTypes = new Class[2];
                        parameterTypes[1] = parameterTypes[0] = int.class;
                        method = helperClass.getMethod(methodName, parameterTypes);
                        methodCache.put(518462785, method);
                    }
                    // The helper turns encodedLength and the called key into the character count.
                    // The value -1 sends the code to the table path below.
                    length = (Integer) ((Method) method).invoke(null, lengthArgs);
                } catch (Throwable thrown) {
                    error = thrown;
                    break decode;
                }
                int useBytes;
                if (length == -1) {
                    useBytes = 1;
                } else {
                    useBytes = 0;
                }
                if (useBytes != 0) {
                    int step = decodeSteps + 91;
                    decodeBranch = step % 128;
                    byte[] data;
                    load: {
                        if (step % 2 == 0) {
                            data = ScaleAnimation.byteData;
                            int trap = 39 / 0;
                            if (data == null) {
                                break load;
                            }
                        } else {
                            data = ScaleAnimation.byteData;
                            if (data == null) {
                                break load;
                            }
                        }
                        int dataLength = data.length;
                        byte[] decoded = new byte[dataLength];
                        // Each byte of a local copy of byteData is run through a second cached
                        // helper. The static array itself is never replaced here.
                        for (int position = 0; position < dataLength; position++) {
                            decodeSteps = (decodeBranch + 93) % 128;
                            byte raw = data[position];
                            byte value;
                            try {
                                Object[] byteArgs = {(int) raw};
                                Map methodCache = ReflectionHelper.methodCache;
                                Object method = methodCache.get(-532552691);
                                if (method == null) {
                                    char keyChar = (char) (KeyEvent.getDeadChar(0, 0) + 6323);
                                    float complexToFloat = TypedValue.complexToFloat(0);
                                    float minVolume = AudioTrack.getMinVolume();
                                    Class helperClass = (Class) ReflectionHelper.loadClass(keyChar,
                                            (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 77,
                                            (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 1531);
                                    byte nameStart = (byte) (size & 7);
                                    byte nameEnd = (byte) (nameStart - 1);
                                    Object[] nameOut = new Object[1];
                                    decodeName(nameStart, nameEnd, (byte) nameEnd, nameOut);
                                    method = helperClass.getMethod((String) nameOut[0], int.class);
                                    methodCache.put(-532552691, method);
                                }
                                value = (Byte) ((Method) method).invoke(null, byteArgs);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break decode;
                            }
                            decoded[position] = value;
                        }
                        data = decoded;
                    }
                    // When byteData is null, the length is taken from shortData at index plus the
                    // decoded index key instead.
                    if (data != null) {
                        byte[] table = ScaleAnimation.byteData;
                        int currentIndexKey = ScaleAnimation.indexKey;
                        int tableIndex;
                        try {
                            Object[] indexArgs = new Object[2];
                            indexArgs[1] = currentIndexKey;
                            indexArgs[0] = index;
                            Map methodCache = ReflectionHelper.methodCache;
                            Object method = methodCache.get(518462785);
                            if (method == null) {
                                Class helperClass = (Class) ReflectionHelper.loadClass((char) View.resolveSize(0,
                                        0), 45 - TextUtils.indexOf("", ""),
                                        1869 - (byte) KeyEvent.getModifierMetaStateMask());
                                byte nameStart = (byte) 0;
                                byte nameEnd = (byte) nameStart;
                                Object[] nameOut = new Object[1];
                                decodeName(nameStart, nameEnd, (byte) nameEnd, nameOut);
                                String methodName = (String) nameOut[0];
                                Class[] parameterTypes = new Class[2];
                                parameterTypes[1] = parameterTypes[0] = int.class;
                                method = helperClass.getMethod(methodName, parameterTypes);
                                methodCache.put(518462785, method);
                            }
                            tableIndex = (Integer) ((Method) method).invoke(null, indexArgs);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break decode;
                        }
                        // The entry is XOR-ed with the same 64-bit constant used throughout,
                        // truncated to a byte, and then offset by the decoded called key.
                        length = (byte) ((byte) (int) (table[tableIndex] ^ 0xce405ea273f9047dL)
                                + (int) (ScaleAnimation.called ^ 0xce405ea273f9047dL));
                    } else {
                        length = (short) ((short) (int) (shortData[index
                                + (int) (ScaleAnimation.indexKey ^ 0xce405ea273f9047dL)]
                                ^ 0xce405ea273f9047dL) + (int) (ScaleAnimation.called ^ 0xce405ea273f9047dL));
                    }
                }
                // A length of zero or less skips decoding entirely, so out[0] receives an empty
                // string.
                if (length > 0) {
                    int start = index + length - 2 + (int) (ScaleAnimation.indexKey ^ 0xce405ea273f9047dL);
                    int extra;
                    if (useBytes != 0) {
                        extra = 1;
                    } else {
                        decodeBranch = (decodeSteps + 119) % 128;
                        extra = 0;
                    }
                    // The byte path starts one slot further on than the short path, because extra
                    // is 1 there and 0 otherwise.
                    state.index = start + extra;
                    int currentSeedKey = ScaleAnimation.seedKey;
                    Object result;
                    try {
                        Object[] appendArgs = new Object[4];
                        appendArgs[3] = builder;
                        appendArgs[2] = currentSeedKey;
                        appendArgs[1] = seed;
                        appendArgs[0] = state;
                        Map methodCache = ReflectionHelper.methodCache;
                        Object method = methodCache.get(-566690819);
                        if (method == null) {
                            Class helperClass = (Class) ReflectionHelper.loadClass((char) (44414
                                    - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)),
                                    47 - TextUtils.indexOf("", "", 0),
                                    (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 1789);
                            byte nameStart = (byte) nameTable.length;
                            byte nameEnd = (byte) (nameStart - 4);
                            Object[] nameOut = new Object[1];
                            decodeName(nameStart, nameEnd, (byte) nameEnd, nameOut);
                            String methodName = (String) nameOut[0];
                            Class[] parameterTypes = new Class[4];
                            parameterTypes[0] = Object.class;
                            parameterTypes[2] = parameterTypes[1] = int.class;
                            parameterTypes[3] = Object.class;
                            method = helperClass.getMethod(methodName, parameterTypes);
                            methodCache.put(-566690819, method);
                        }
                        // The cached helper receives the state, the seed, the seed key and the
                        // builder, and returns the builder; state.current is then appended to it
                        // as the first character.
                        result = ((Method) method).invoke(null, appendArgs);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break decode;
                    }
                    ((StringBuilder) result).append(state.current);
                    state.previous = state.current;
                    byte[] data = ScaleAnimation.byteData;
                    if (data != null) {
                        int dataLength = data.length;
                        byte[] decoded = new byte[dataLength];
                        for (int position = 0; position < dataLength; position++) {
                            decoded[position] = (byte) (int) (data[position] ^ 0xce405ea273f9047dL);
                        }
                        data = decoded;
                    }
                    // Only the nullness of byteData decides between the byte and short paths; the
                    // loop reads the static arrays directly.
                    int useData = data != null ? 1 : 0;
                    state.count = 1;
                    // Each character is the previous one plus ((code + add) ^ xor), read with a
                    // falling index, so the output is a running sum. With length 3, the helper
                    // gives the first character and two loop passes take count from 1 to 3.
                    while (state.count < length) {
                        if (useData != 0) {
                            byte encoded = (byte) (int) (ScaleAnimation.byteData[state.index--]
                                    ^ 0xce405ea273f9047dL);
                            state.current = (char) (state.previous + ((byte) (encoded + add) ^ xor));
                        } else {
                            short encoded = (short) (int) (shortData[state.index--] ^ 0xce405ea273f9047dL);
                            state.current = (char) (state.previous + ((short) (encoded + add) ^ xor));
                        }
                        builder.append(state.current);
                        state.previous = state.current;
                        state.count++;
                    }
                }
                out[0] = builder.toString();
                return;
            }
            // Reflection wraps a helper's exception in InvocationTargetException, so the wrapped
            // cause is thrown when there is one, and the error itself otherwise.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // Through rethrow, a checked throwable escapes this method, which declares none,
            // without being wrapped.
            throw rethrow(thrown);
        }
    }

    /**
     * Four property names are rebuilt in the same order the holders were installed: color, reverse
     * color, radius, reverse radius. getAnimatedValue returns null for a name the animator does
     * not carry, so unboxing then throws NullPointerException, as it does before setColors has
     * installed any values.
     */
    private static Object updateValues(Object[] args) {
        ScaleAnimation animation = (ScaleAnimation) args[0];
        ValueAnimator animator = (ValueAnimator) args[1];
        branchCounter = (branchState + 123) % 128;
        int colorIndex = 1539562046 - View.resolveSize(0, 0);
        byte colorXor = (byte) ((KeyEvent.getMaxKeyCode() >> 16) + 4);
        short colorAdd = (short) ((ViewConfiguration.getJumpTapTimeout() >> 16) - 39);
        int colorLength = (ViewConfiguration.getDoubleTapTimeout() >> 16) - 4;
        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        int colorSeed = 1071345824 - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
        Object[] colorName = new Object[1];
        decodeString(colorIndex, colorXor, colorAdd, colorLength, colorSeed, colorName);
        int color = ((Integer) animator.getAnimatedValue(((String) colorName[0]).intern())).intValue();
        int colorReverseIndex = 1539562060 - (ViewConfiguration.getFadingEdgeLength() >> 16);
        byte colorReverseXor = (byte) (32 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
        short colorReverseAdd = (short) (ExpandableListView.getPackedPositionGroup(0L) + 19);
        int colorReverseLength = 4 - View.getDefaultSize(0, 0);
        int colorReverseSeed = 1071345824 - View.resolveSize(0, 0);
        Object[] colorReverseName = new Object[1];
        decodeString(colorReverseIndex, colorReverseXor, colorReverseAdd, colorReverseLength, colorReverseSeed, colorReverseName);
        int colorReverse = ((Integer) animator.getAnimatedValue(((String) colorReverseName[0]).intern())).intValue();
        int radiusIndex = TextUtils.lastIndexOf("", '0', 0) + 1539562083;
        byte radiusXor = (byte) (-85 - KeyEvent.getDeadChar(0, 0));
        short radiusAdd = (short) (TextUtils.indexOf("", "", 0, 0) + 76);
        int radiusLength = -4 - KeyEvent.getDeadChar(0, 0);
        int radiusSeed = 1071345824 - TextUtils.getOffsetBefore("", 0);
        Object[] radiusName = new Object[1];
        decodeString(radiusIndex, radiusXor, radiusAdd, radiusLength, radiusSeed, radiusName);
        int radius = ((Integer) animator.getAnimatedValue(((String) radiusName[0]).intern())).intValue();
        int radiusReverseIndex = 1539562096 - (ViewConfiguration.getFadingEdgeLength() >> 16);
        byte radiusReverseXor = (byte) (Color.red(0) + 38);
        short radiusReverseAdd = (short) (Color.rgb(0, 0, 0) + 16777184);
        int radiusReverseLength = 3 - TextUtils.indexOf("", '0', 0, 0);
        int radiusReverseSeed = 1071345824 - View.MeasureSpec.makeMeasureSpec(0, 0);
        Object[] radiusReverseName = new Object[1];
        decodeString(radiusReverseIndex, radiusReverseXor, radiusReverseAdd, radiusReverseLength, radiusReverseSeed, radiusReverseName);
        int radiusReverse = ((Integer) animator.getAnimatedValue(((String) radiusReverseName[0]).intern())).intValue();
        // All four values are stored before the listener runs, so it never sees a partly updated
        // frame.
        animation.animationValue.setColor(color);
        animation.animationValue.setColorReverse(colorReverse);
        animation.animationValue.setRadius(radius);
        animation.animationValue.setRadiusReverse(radiusReverse);
        ValueController.UpdateListener updateListener = animation.listener;
        // With no listener, the values are still stored but nobody is notified.
        if (updateListener != null) {
            int next = branchState + 23;
            branchCounter = next % 128;
            if (next % 2 != 0) {
                updateListener.onValueUpdated(animation.animationValue);
                int trap = 63 / 0;
            } else {
                updateListener.onValueUpdated(animation.animationValue);
            }
        }
        branchCounter = (branchState + 47) % 128;
        return null;
    }

    private void onAnimatorUpdate2(ValueAnimator valueAnimator) {
        // The instance and the animator travel as an Object array through dispatch, which routes
        // them on to updateValues.
        dispatch(new Object[]{this, valueAnimator}, 2051694208, -2051694208, System.identityHashCode(this));
    }

    // Decodes a reflective method name into out[0].
    private static void decodeName(short first, short second, byte shift, Object[] out) {
        // The output holds second * 2 + 1 bytes; for example, second = 3 gives 7 bytes.
        int last = second * 2;
        byte[] table = nameTable;
        // The first byte comes from first, and each later byte is the previous one minus the next
        // nameTable entry, starting at position 4 - shift * 2.
        int value = first * 2 + 98;
        int position = 4 - shift * 2;
        byte[] bytes = new byte[last + 1];
        int count;
        if (table == null) {
            value = last + -position;
            position++;
            count = 0;
        } else {
            count = 0;
        }
        while (true) {
            bytes[count] = (byte) value;
            if (count == last) {
                // The String(byte[], int) constructor with a high byte of 0 maps each byte to the
                // char (b & 0xff).
                out[0] = new String(bytes, 0);
                return;
            }
            count++;
            value += -table[position];
            position++;
        }
    }

    /**
     * Called once from the static initializer, after initDecodeTable; these keys are XOR-ed with
     * the same 64-bit constant wherever decodeString reads them.
     */
    public static void initKeys() {
        indexKey = -674946625;
        called = 1945699438;
        seedKey = -1277326372;
        byteData = new byte[]{};
    }

    /**
     * Runs first in the static initializer and sets the table that decodeName reads and the size
     * that decodeString masks with 7.
     */
    public static void initDecodeTable() {
        nameTable = new byte[]{};
        size = 241;
    }

    /**
     * Does nothing until the parent has created its animator, and skips setValues when nothing
     * changed, which avoids replacing the values of a running animation. The fields are assigned
     * before the holders are built, because createHolder2 reads radius and scale. Returns this so
     * calls can be chained.
     */
    public final ScaleAnimation setColors(int color, int colorReverse, int radius, float scale) {
        int state = branchState;
        branchCounter = (state + 9) % 128;
        if (animator != null) {
            state += 71;
            branchCounter = state % 128;
            if (valuesChanged(color, colorReverse, radius, scale)) {
                branchCounter = (branchState + 29) % 128;
                this.startColor = color;
                this.endColor = colorReverse;
                this.radius = radius;
                this.scale = scale;
                // The order of the holders matches the order in which updateValues reads the four
                // properties back.
                PropertyValuesHolder[] propertyValuesHolderArr = {createHolder(false), createHolder(true), createHolder2(false), createHolder2(true)};
                ((ValueAnimator) animator).setValues(propertyValuesHolderArr);
            }
        }
        return this;
    }

    @Override
    public final ValueAnimator createAnimator() {
        // No values are set here; setColors supplies the holders later, and frames are delivered
        // through onAnimatorUpdate.
        ValueAnimator valueAnimator = new ValueAnimator();
        valueAnimator.setDuration(350L);
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.addUpdateListener(updated -> onAnimatorUpdate(this, updated));
        int next = branchCounter + 125;
        branchState = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return valueAnimator;
    }

    /**
     * With reverse false the radius grows from radius * scale to radius; with true it shrinks from
     * radius down. For radius 10 and scale 0.7 that gives 7 to 10 or 10 to 7. The int cast
     * truncates, so radius 5 with scale 0.7 starts at 3, not 3.5.
     */
    public PropertyValuesHolder createHolder2(boolean reverse) {
        branchCounter = (branchState + 21) % 128;
        String str;
        int start;
        int end;
        if (reverse) {
            int nameIndex = TextUtils.lastIndexOf("", '0', 0, 0) + 1539562097;
            byte nameXor = (byte) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 38);
            float pointLength = PointF.length(0.0F, 0.0F);
            short nameAdd = (short) ((pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) - 32);
            int nameLength = TextUtils.indexOf("", '0') + 5;
            int nameSeed = 1071345824 - View.resolveSize(0, 0);
            Object[] name = new Object[1];
            decodeString(nameIndex, nameXor, nameAdd, nameLength, nameSeed, name);
            str = ((String) name[0]).intern();
            start = this.radius;
            end = (int) (start * this.scale);
        } else {
            int nameIndex = 1539562082 - TextUtils.getTrimmedLength("");
            byte nameXor = (byte) (TextUtils.lastIndexOf("", '0', 0, 0) - 84);
            short nameAdd = (short) (View.MeasureSpec.makeMeasureSpec(0, 0) + 76);
            int nameLength = -4 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
            int nameSeed = TextUtils.indexOf("", "", 0) + 1071345824;
            Object[] name = new Object[1];
            decodeString(nameIndex, nameXor, nameAdd, nameLength, nameSeed, name);
            str = ((String) name[0]).intern();
            end = this.radius;
            start = (int) (end * this.scale);
        }
        PropertyValuesHolder ofInt = PropertyValuesHolder.ofInt(str, start, end);
        // IntEvaluator interpolates linearly between the two ints, and the animator's
        // accelerate-decelerate interpolator shapes the timing.
        ofInt.setEvaluator(new IntEvaluator());
        int next = branchCounter + 45;
        branchState = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return ofInt;
    }

    @Override
    public final Animator getAnimator() {
        branchCounter = (branchState + 15) % 128;
        ValueAnimator valueAnimator = createAnimator();
        branchState = (branchCounter + 37) % 128;
        return valueAnimator;
    }

    /**
     * The cast to T is erased at runtime, so any throwable, checked or not, is thrown unchanged;
     * the RuntimeException return type only lets callers write throw rethrow(x).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
