/*
 * Runs a 350 ms integer animation that swaps two indicator coordinates: one property goes from
 * coordinate to coordinateReverse and a second goes the other way. createAnimation and
 * createAnimator both go through dispatchNewAnimator to newAnimator, which builds a bare
 * ValueAnimator. withCoordinates then installs the two value holders, but only when the pair has
 * changed. setProgress seeks that animator, and each frame's values reach the listener through
 * onAnimationUpdate and updateFromAnimator. The property names are produced at runtime by
 * decodeString, a pair-wise table cipher whose helper methods are found by reflection and cached
 * in ReflectionCache.methodCache; the static counters are shared by every instance.
 */
package com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.type;

import listeners.AnimationUpdateListener;

import android.animation.Animator;
import android.animation.IntEvaluator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ExpandableListView;

import util.IntMath;

import com.telrofen.welcome_sdk.CipherState;
import com.telrofen.welcome_sdk.ReflectionCache;
import com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.controller.ValueController;
import com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.data.type.SwapAnimationValue;

import java.lang.reflect.Method;
import java.util.Map;

public class SwapAnimation extends BaseAnimation {
    /**
     * Byte source that decodeName walks. initKeyBytes fills it from the static initializer, so it
     * is set before any decoding happens.
     */
    private static byte[] keyBytes = null;
    private static int keyBase = 0;
    /**
     * Character table that decodeString maps character pairs through. Before use, each entry is
     * converted by a reflectively found static int-to-char method.
     */
    private static char[] cipherTable;
    /**
     * Converted by the same reflected method into keyValue, which decodeString uses as the table's
     * row width: index = row * keyValue + column.
     */
    private static char cipherKey;
    // Counters driving the string decoder's control flow.
    private static int decodeCounter;
    private static int decodeState;
    // Counters driving this class's control flow.
    private static int flowCounter;
    private static int flowState;
    /**
     * Last pair applied by withCoordinates. Both start at -1, so a first call with any other value
     * counts as a change.
     */
    private int coordinate = -1;
    private int coordinateReverse = -1;
    /**
     * One value object reused for every frame. It is mutated and then passed to the listener, so a
     * listener that keeps the reference will see later frames' numbers.
     */
    private SwapAnimationValue animationValue = new SwapAnimationValue();

    /**
     * Hands the listener to BaseAnimation, which exposes it as the listener field that
     * updateFromAnimator reads.
     */
    public SwapAnimation(ValueController.UpdateListener listener) {
        super(listener);
    }

    @Override
    public final Animator createAnimation() {
        flowState = (flowCounter + 35) % 128;
        ValueAnimator valueAnimator = (ValueAnimator) dispatchNewAnimator(new Object[]{this}, -512493475, 512493475,
                System.identityHashCode(this));
        flowCounter = (flowState + 79) % 128;
        return valueAnimator;
    }

    @Override
    public final BaseAnimation setProgress(float progress) {
        flowCounter = (flowState + 81) % 128;
        SwapAnimation animation = applyProgress(progress);
        flowState = (flowCounter + 63) % 128;
        return animation;
    }

    /**
     * Only args is used. Its first element must be a SwapAnimation, or the cast in newAnimator
     * fails with ClassCastException.
     */
    public static Object dispatchNewAnimator(Object[] args, int selector, int inverseSelector, int identityHash) {
        return newAnimator(args);
    }

    /**
     * The animator is created with no property values. Until withCoordinates supplies holders,
     * applyProgress leaves it alone.
     */
    private static Object newAnimator(Object[] args) {
        SwapAnimation swapAnimation = (SwapAnimation) args[0];
        ValueAnimator valueAnimator = new ValueAnimator();
        // Fixed 350 ms duration with ease-in/ease-out timing. The update listener is given this
        // instance so frames can be routed back to it.
        valueAnimator.setDuration(350L);
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.addUpdateListener(new AnimationUpdateListener(8, swapAnimation));
        int counter = flowCounter + 33;
        flowState = counter % 128;
        if (counter % 2 == 0) {
            int trap = 89 / 0;
        }
        return valueAnimator;
    }

    /**
     * Static entry that forwards one frame to the instance. The animator is passed so the instance
     * can read that animator's current values.
     */
    public static void onAnimationUpdate(SwapAnimation swapAnimation, ValueAnimator valueAnimator) {
        swapAnimation.updateFromAnimator(valueAnimator);
    }

    /**
     * Replaces the holders only when an animator exists and hasChanges reports a difference. For
     * example, after withCoordinates(0, 40), the same call again keeps the holders, while
     * withCoordinates(40, 0) installs 40→0 and 0→40.
     */
    public final SwapAnimation withCoordinates(int coordinate, int coordinateReverse) {
        flowState = (flowCounter + 125) % 128;
        if (animator != null && hasChanges(coordinate, coordinateReverse)) {
            this.coordinate = coordinate;
            this.coordinateReverse = coordinateReverse;
            // The length and key offset given to decodeString are computed from platform calls
            // combined with constants. They must match the ones used in updateFromAnimator so both
            // sides decode the same property name.
            int nameLength = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 20;
            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            byte nameOffset = (byte) ((degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 124);
            PropertyValuesHolder[] holders = new PropertyValuesHolder[2];
            Object[] name = new Object[1];
            decodeString(nameLength, nameOffset, "", name);
            // The first holder animates the decoded property from coordinate to coordinateReverse.
            // updateFromAnimator reads it back under the same name.
            holders[0] = createHolder(((String) name[0]).intern(), coordinate, coordinateReverse);
            int reverseNameLength = (ViewConfiguration.getJumpTapTimeout() >> 16) + 28;
            byte reverseNameOffset = (byte) (Gravity.getAbsoluteGravity(0, 0) + 44);
            Object[] reverseName = new Object[1];
            decodeString(reverseNameLength, reverseNameOffset,
                    "",
                    reverseName);
            // The second holder runs in the opposite direction, so the two values cross over
            // during the swap.
            holders[1] = createHolder(((String) reverseName[0]).intern(), coordinateReverse, coordinate);
            ((ValueAnimator) animator).setValues(holders);
        }
        int counter = flowState + 33;
        flowCounter = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
        return this;
    }

    /**
     * Converts progress to a play time and seeks the animator there. It returns early while the
     * animator has no values, that is, before withCoordinates has installed holders.
     */
    private SwapAnimation applyProgress(float progress) {
        Animator animator = this.animator;
        if (animator != null) {
            int counter = flowCounter + 97;
            flowState = counter % 128;
            long playTime;
            if (counter % 2 == 0) {
                playTime = (long) (progress - animationDuration);
                if (((ValueAnimator) animator).getValues() == null) {
                    return this;
                }
            } else {
                // With progress 0.5 and animationDuration 350, playTime is (long) 175.0 = 175 ms.
                playTime = (long) (progress * animationDuration);
                if (((ValueAnimator) animator).getValues() == null) {
                    return this;
                }
            }
            // Seeks only when at least one holder is present. An empty values array leaves the
            // animator untouched.
            if (((ValueAnimator) this.animator).getValues().length > 0) {
                int nextCounter = flowState + 5;
                flowCounter = nextCounter % 128;
                if (nextCounter % 2 != 0) {
                    ((ValueAnimator) this.animator).setCurrentPlayTime(playTime);
                    throw null;
                }
                ((ValueAnimator) this.animator).setCurrentPlayTime(playTime);
            }
        }
        return this;
    }

    /**
     * Returns true when either stored coordinate differs from the argument. For example, stored
     * (-1, -1) with input (0, -1) returns true at the first check, and (-1, -1) with input (-1,
     * -1) returns false.
     */
    private boolean hasChanges(int coordinate, int coordinateReverse) {
        int counter = flowCounter;
        int state = (counter + 97) % 128;
        flowState = state;
        if (this.coordinate != coordinate) {
            counter += 13;
            flowState = counter % 128;
            if (counter % 2 == 0) {
                int trap = 83 / 0;
            }
            return true;
        }
        if (this.coordinateReverse != coordinateReverse) {
            state += 13;
            flowCounter = state % 128;
            return true;
        }
        return false;
    }

    /**
     * Same path as createAnimation but typed as ValueAnimator. Each call makes a new animator
     * instead of reusing the animator field.
     */
    public ValueAnimator createAnimator() {
        return (ValueAnimator) dispatchNewAnimator(new Object[]{this}, -512493475, 512493475, System.identityHashCode(this));
    }

    /**
     * Sets the cipher table and key that decodeString reads. It is run from the static initializer
     * before any instance can decode names.
     */
    public static void initCipherTable() {
        cipherTable = new char[]{};
        cipherKey = '\uec63';
    }

    static {
        // The key bytes and cipher table must exist before decodeString or decodeName runs, so
        // they are initialized first.
        initKeyBytes();
        decodeCounter = 0;
        decodeState = 1;
        flowCounter = 0;
        flowState = 1;
        initCipherTable();
        TextUtils.indexOf("", "", 0);
        Color.argb(0, 0, 0, 0);
        AudioTrack.getMaxVolume();
        ExpandableListView.getPackedPositionChild(0L);
        flowState = (flowCounter + 29) % 128;
    }

    /**
     * IntEvaluator makes the interpolated values Integers, which is what updateFromAnimator's
     * Integer casts rely on.
     */
    private static PropertyValuesHolder createHolder(String propertyName, int from, int to) {
        PropertyValuesHolder holder = PropertyValuesHolder.ofInt(propertyName, from, to);
        holder.setEvaluator(new IntEvaluator());
        flowCounter = (flowState + 45) % 128;
        return holder;
    }

    /**
     * Runs on every frame. It decodes both property names again, reads their current animated
     * values into animationValue, then notifies the listener if there is one.
     */
    private void updateFromAnimator(ValueAnimator valueAnimator) {
        flowState = (flowCounter + 97) % 128;
        int nameLength = Color.argb(0, 0, 0, 0) + 20;
        byte nameOffset = (byte) (124 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
        Object[] name = new Object[1];
        decodeString(nameLength, nameOffset, "", name);
        // getAnimatedValue returns null for a name that matches no holder, and unboxing would then
        // throw NullPointerException. This is why the decoded name must equal the one passed to
        // createHolder.
        int coordinateValue = ((Integer) valueAnimator.getAnimatedValue(((String) name[0]).intern())).intValue();
        float complexToFloat = TypedValue.complexToFloat(0);
        int reverseNameLength = 28 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        byte reverseNameOffset = (byte) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 43);
        Object[] reverseName = new Object[1];
        decodeString(reverseNameLength, reverseNameOffset,
                "",
                reverseName);
        int reverseValue = ((Integer) valueAnimator.getAnimatedValue(((String) reverseName[0]).intern())).intValue();
        // Both fields are written before the listener is called, so the listener always sees a
        // consistent pair from the same frame.
        animationValue.setCoordinate(coordinateValue);
        animationValue.setCoordinateReverse(reverseValue);
        ValueController.UpdateListener updateListener = listener;
        // With no listener, the values are still stored in animationValue but no one is told.
        if (updateListener != null) {
            int counter = flowState + 21;
            flowCounter = counter % 128;
            if (counter % 2 != 0) {
                updateListener.onValueUpdated(animationValue);
                throw null;
            }
            updateListener.onValueUpdated(animationValue);
        }
    }

    /**
     * Fills keyBytes for decodeName. It must run before any name decoding.
     */
    public static void initKeyBytes() {
        keyBytes = new byte[]{};
        keyBase = 192;
    }

    // Builds a reflective member name from keyBytes into result[0].
    private static void decodeName(byte offset, short base, byte halfLength, Object[] result) {
        // The output has halfLength * 2 + 1 bytes. The first byte is 121 - base, with index added
        // when keyBytes is null. Each later byte adds keyBytes[index] after index moves up from 3
        // - offset * 2. For example, halfLength 0 and base 0 give the single byte 121.
        int index = 3 - offset * 2;
        int value = 121 - base;
        int length = halfLength * 2 + 1;
        byte[] source = keyBytes;
        byte[] decoded = new byte[length];
        int position;
        if (source == null) {
            value = index + value;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            int next = position + 1;
            decoded[position] = (byte) value;
            index++;
            if (next == length) {
                // This String constructor takes a high byte of 0, so each char is the byte's low 8
                // bits; a negative byte becomes a char in 128..255.
                result[0] = new String(decoded, 0);
                return;
            }
            value += source[index];
            position = next;
        }
    }

    // Decodes an obfuscated string of the given length into result[0].
    private static void decodeString(int length, byte offset, String encoded, Object[] result) {
        // Any throwable raised while decoding is rethrown without a checked-exception declaration
        // via rethrowUnchecked. Reflection wrappers are unwrapped to their cause first.
        try {
            char[] input = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
            CipherState state = new CipherState();
            char[] table = SwapAnimation.cipherTable;
            Throwable error;
            decode: {
                // Each table entry is converted by a static int-to-char method. The class is
                // loaded through ReflectionCache.loadClass with computed arguments, and the method
                // is cached under key 1371610146 so the lookup happens once.
                if (table != null) {
                    decodeState = (decodeCounter + 13) % 128;
                    int tableLength = table.length;
                    char[] decodedTable = new char[tableLength];
                    for (int i = 0; i < tableLength; i++) {
                        char entry = table[i];
                        char charValue;
                        try {
                            Object[] args = {(int) entry};
                            Map methodCache = ReflectionCache.methodCache;
                            Object method = methodCache.get(1371610146);
                            if (method == null) {
                                char classKey = (char) (31181 - (ViewConfiguration.getPressedStateDuration() >> 16));
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                float pointLength = PointF.length(0.0F, 0.0F);
                                Class loadedClass = (Class) ReflectionCache.loadClass(classKey,
                                        (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 44,
                                        2118 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1));
                                byte nameOffset = (byte) 0;
                                byte nameBase = (byte) nameOffset;
                                Object[] name = new Object[1];
                                decodeName(nameOffset, nameBase, (byte) nameBase, name);
                                method = loadedClass.getMethod((String) name[0], int.class);
                                methodCache.put(1371610146, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break decode;
                        }
                        decodedTable[i] = charValue;
                    }
                    table = decodedTable;
                }
                // The key goes through the same cached method. The resulting keyValue serves as
                // the row width for every index computed below.
                char key = SwapAnimation.cipherKey;
                char keyValue;
                try {
                    Object[] args = {(int) key};
                    Map methodCache = ReflectionCache.methodCache;
                    Object method = methodCache.get(1371610146);
                    if (method == null) {
                        char classKey = (char) (31181 - (ViewConfiguration.getTouchSlop() >> 8));
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        float minVolume = AudioTrack.getMinVolume();
                        Class loadedClass = (Class) ReflectionCache.loadClass(classKey,
                                (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 43,
                                (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 2118);
                        byte nameOffset = (byte) 0;
                        byte nameBase = (byte) nameOffset;
                        Object[] name = new Object[1];
                        decodeName(nameOffset, nameBase, (byte) nameBase, name);
                        method = loadedClass.getMethod((String) name[0], int.class);
                        methodCache.put(1371610146, method);
                    }
                    keyValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    error = e;
                    break decode;
                }
                // For an odd length, the last char is decoded alone by subtracting offset, and the
                // even prefix is decoded in pairs. For example, length 5 gives pairLength 4:
                // output[4] = input[4] - offset, and pairs are decoded at positions 0–1 and 2–3.
                char[] output = new char[length];
                int pairLength;
                if (length % 2 != 0) {
                    decodeState = (decodeCounter + 99) % 128;
                    pairLength = length - 1;
                    output[pairLength] = (char) (input[pairLength] - offset);
                } else {
                    pairLength = length;
                }
                if (pairLength > 1) {
                    state.position = 0;
                    decodeState = (decodeCounter + 99) % 128;
                    while (true) {
                        int position = state.position;
                        if (position >= pairLength) {
                            break;
                        }
                        char first = input[position];
                        state.firstChar = first;
                        char second = input[position + 1];
                        state.secondChar = second;
                        // Two equal characters bypass the table; each is just shifted down by
                        // offset.
                        if (first == second) {
                            output[position] = (char) (first - offset);
                            position++;
                            output[position] = (char) (second - offset);
                        } else {
                            Map methodCache;
                            int firstColumn;
                            try {
                                // For unequal characters, a reflected 13-argument static method,
                                // cached under 473933083, receives state and keyValue. Its int
                                // result is compared with state.secondColumn to choose one of
                                // three mappings.
                                Object[] args = new Object[13];
                                args[12] = state;
                                args[11] = (int) keyValue;
                                args[10] = state;
                                args[9] = state;
                                args[8] = (int) keyValue;
                                args[7] = state;
                                args[6] = state;
                                args[5] = (int) keyValue;
                                args[4] = state;
                                args[3] = state;
                                args[2] = (int) keyValue;
                                args[1] = state;
                                args[0] = state;
                                methodCache = ReflectionCache.methodCache;
                                Object method = methodCache.get(473933083);
                                if (method == null) {
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    char classKey = (char) (42137
                                            - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
                                    int classNameLength = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 33;
                                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    Class loadedClass = (Class) ReflectionCache.loadClass(classKey,
                                            classNameLength,
                                            (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 1953);
                                    byte nameOffset = (byte) 0;
                                    byte nameBase = (byte) (nameOffset + 1);
                                    Object[] name = new Object[1];
                                    decodeName(nameOffset, nameBase, (byte) (nameBase - 1), name);
                                    String methodName = (String) name[0];
                                    Class[] parameterTypes = new Class[13];
                                    parameterTypes[0] = Object.class;
                                    parameterTypes[1] = Object.class;
                                    Class<Integer> intType = int.class;
                                    parameterTypes[2] = intType;
                                    parameterTypes[3] = Object.class;
                                    parameterTypes[4] = Object.class;
                                    parameterTypes[5] = intType;
                                    parameterTypes[6] = Object.class;
                                    parameterTypes[7] = Object.class;
                                    parameterTypes[8] = intType;
                                    parameterTypes[9] = Object.class;
                                    parameterTypes[10] = Object.class;
                                    parameterTypes[11] = intType;
                                    parameterTypes[12] = Object.class;
                                    method = loadedClass.getMethod(methodName, parameterTypes);
                                    methodCache.put(473933083, method);
                                }
                                firstColumn = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break decode;
                            }
                            int secondColumn = state.secondColumn;
                            // When the result matches secondColumn, another reflected method,
                            // cached under 1379583643, gives the first index and the second index
                            // is row * keyValue + column. For example, keyValue 5, secondRow 2 and
                            // secondColumn 3 give index 13.
                            if (firstColumn == secondColumn) {
                                int firstIndex;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = state;
                                    args[9] = (int) keyValue;
                                    args[8] = state;
                                    args[7] = (int) keyValue;
                                    args[6] = (int) keyValue;
                                    args[5] = state;
                                    args[4] = state;
                                    args[3] = (int) keyValue;
                                    args[2] = (int) keyValue;
                                    args[1] = state;
                                    args[0] = state;
                                    Object method = methodCache.get(1379583643);
                                    if (method == null) {
                                        Class loadedClass = (Class) ReflectionCache.loadClass((char) (TextUtils.lastIndexOf("",
                                                '0') + 1), Color.red(0) + 37,
                                                3422 - (ViewConfiguration.getLongPressTimeout() >> 16));
                                        byte nameBase = (byte) keyBytes.length;
                                        Object[] name = new Object[1];
                                        decodeName((byte) 0, nameBase, (byte) (nameBase - 4), name);
                                        String methodName = (String) name[0];
                                        Class[] parameterTypes = new Class[11];
                                        parameterTypes[0] = Object.class;
                                        parameterTypes[1] = Object.class;
                                        Class<Integer> intType = int.class;
                                        parameterTypes[2] = intType;
                                        parameterTypes[3] = intType;
                                        parameterTypes[4] = Object.class;
                                        parameterTypes[5] = Object.class;
                                        parameterTypes[6] = intType;
                                        parameterTypes[7] = intType;
                                        parameterTypes[8] = Object.class;
                                        parameterTypes[9] = intType;
                                        parameterTypes[10] = Object.class;
                                        method = loadedClass.getMethod(methodName, parameterTypes);
                                        methodCache.put(1379583643, method);
                                    }
                                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    error = e;
                                    break decode;
                                }
                                int secondIndex = state.secondRow * keyValue + state.secondColumn;
                                int outputPosition = state.position;
                                output[outputPosition] = table[firstIndex];
                                output[outputPosition + 1] = table[secondIndex];
                            } else {
                                int firstRow = state.firstRow;
                                int secondRow = state.secondRow;
                                // Same row: both columns are passed through IntMath.shiftMod,
                                // stored back into state, and then combined with their rows into
                                // table indexes.
                                if (firstRow == secondRow) {
                                    int shiftedFirstColumn = state.firstColumn = IntMath.shiftMod(state.firstColumn, keyValue,
                                            1, keyValue);
                                    int shiftedSecondColumn = state.secondColumn = IntMath.shiftMod(secondColumn, keyValue, 1, keyValue);
                                    int outputPosition = state.position;
                                    output[outputPosition] = table[firstRow * keyValue + shiftedFirstColumn];
                                    output[outputPosition + 1] = table[secondRow * keyValue + shiftedSecondColumn];
                                } else {
                                    // Different rows: each character keeps its own row but takes
                                    // the other's column. For example, with keyValue 5, first (1,
                                    // 0) and second (3, 4) map to table[9] and table[15].
                                    int secondIndex = secondRow * keyValue + state.firstColumn;
                                    int outputPosition = state.position;
                                    output[outputPosition] = table[firstRow * keyValue + secondColumn];
                                    output[outputPosition + 1] = table[secondIndex];
                                }
                            }
                        }
                        // Always advances by one pair. In the equal-characters branch only the
                        // local position was incremented, so state.position still moves by exactly
                        // 2.
                        state.position += 2;
                    }
                }
                for (int i = 0; i < length; i++) {
                    // The last step XORs every output char with 0x359a, including the odd trailing
                    // char handled earlier.
                    output[i] ^= 0x359a;
                }
                result[0] = new String(output);
                return;
            }
            // Reflective invocation wraps the real exception, so its cause is rethrown when
            // present; otherwise the throwable itself is rethrown.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * T is inferred as RuntimeException at the call site, so checked throwables escape without a
     * throws clause. The method never returns normally; the return type only lets callers write
     * throw.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
