/*
 * Chooses a matching preview size and picture size for a camera opened through the
 * android.hardware.Camera API, checks auto-focus support, and reports a frame size once a view has
 * been laid out. chooseBestSize reads the camera orientation through dispatch, swaps the target
 * dimensions when that orientation is sideways, has collectSizePairs pair preview sizes with
 * picture sizes of the same aspect ratio, and then lets selectSizePair pick one pair. Every log
 * message is built at run time by decodeString from the encoded char table, using helper methods
 * it looks up by reflection and keeps in ReflectionCache. Most methods read and update the static
 * counters stateA to stateD, so all callers share that state. The static initializer must finish
 * before decodeString or decodeBytes can run.
 */
package com.telrofen.welcome_sdk.commons.utils;

import comparators.SizeComparator;

import android.content.res.Resources;
import android.graphics.Color;
import android.hardware.Camera;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.DecodeCounter;
import com.telrofen.welcome_sdk.ReflectionCache;
import com.telrofen.welcome_sdk.ui.camera.CameraPreview;

import callbacks.FloatCallback;

import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

/**
 * Holds only static members. Every method reads or writes the shared static counters and the
 * decoding table, so calls from several threads touch the same fields.
 */
public class CameraPreviewUtils {

    static {
        // Runs once when the class loads. It calls init first so that decodeKey is set, then seeds
        // the counters, fills the 1038-char table and sets the seed. Any Throwable is passed on
        // unchecked through rethrow, so a failure here stops the class from loading.
        try {
            init();
            stateA = 0;
            stateB = 1;
            stateC = 0;
            stateD = 1;
            char[] charArray = new char[1038];
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(charArray, 0, 1038);
            encoded = charArray;
            // Passed unchanged to the reflected transform for every decoded char.
            seed = 7960560547352316976L;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }
    /**
     * Byte key that decodeBytes adds to its running value. It is set by init.
     */
    private static byte[] decodeKey;
    /**
     * Source table that decodeString reads. A call reads the chars from offset to offset + length
     * - 1.
     */
    private static char[] encoded;
    private static int decodeOffset;
    /**
     * The four counters are updated as (other + constant) % 128, so each stays in the range 0 to
     * 127. Several methods take a branch based on whether a counter value is odd or even.
     */
    private static int stateA;
    private static int stateB;
    private static int stateC;
    private static int stateD;
    /**
     * Fixed value that decodeString passes to the transform together with each char's position and
     * the caller's key.
     */
    private static long seed;

    // Picks the size pair whose preview size best matches the requested dimensions.
    private static SizePair selectSizePair(List<SizePair> list, int width, int height, float tolerance,
            boolean exactSize) {
        // The three values passed to decodeString come from platform calls. The decoded text is
        // then used as a Timber format with the requested width and height as its arguments.
        char key = (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 7600);
        int length = 31 - ExpandableListView.getPackedPositionChild(0L);
        int offset = 683 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        Object[] out = new Object[1];
        decodeString(key, length, offset, out);
        String message = ((String) out[0]).intern();
        Object[] args = {width, height};
        Timber.Forest.d(message, args);
        // With exactSize, two filtered copies of the list are tried before any scoring. The
        // caller's list itself is never changed.
        if (exactSize) {
            ArrayList exactMatches = new ArrayList<>(list);
            // Each removal is followed by index-- so that the element moved into the freed slot is
            // still checked.
            for (int index = 0; index < exactMatches.size(); index++) {
                SizePair candidate = (SizePair) exactMatches.get(index);
                if (candidate.getFirstSize().width != width || candidate.getFirstSize().height != height) {
                    exactMatches.remove(index);
                    index--;
                }
            }
            // Keeps only pairs whose preview size equals the target exactly, and returns the first
            // of them in list order.
            if (!exactMatches.isEmpty()) {
                stateC = (stateD + 33) % 128;
                char entryKey = (char) (View.resolveSizeAndState(0, 0, 0) + 55406);
                int entryLength = 35 - (ViewConfiguration.getEdgeSlop() >> 16);
                float scrollFriction = ViewConfiguration.getScrollFriction();
                int entryOffset = 716 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                Object[] entryOut = new Object[1];
                decodeString(entryKey, entryLength, entryOffset, entryOut);
                String entryMessage = ((String) entryOut[0]).intern();
                Object[] entryArgs = {((SizePair) exactMatches.get(0)).firstSize.width,
                        ((SizePair) exactMatches.get(0)).firstSize.height};
                Timber.Forest.d(entryMessage, entryArgs);
                SizePair first = (SizePair) exactMatches.get(0);
                stateC = (stateD + 3) % 128;
                return first;
            }
            // Second filter: keeps preview sizes that fit inside the target in both dimensions,
            // and returns the first of them in list order. For a 1280×720 target it keeps 960×540
            // and drops 1280×960.
            ArrayList smallerMatches = new ArrayList<>(list);
            for (int index = 0; index < smallerMatches.size(); index++) {
                SizePair candidate = (SizePair) smallerMatches.get(index);
                if (candidate.getFirstSize().width > width || candidate.getFirstSize().height > height) {
                    smallerMatches.remove(index);
                    index--;
                }
            }
            if (!smallerMatches.isEmpty()) {
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                char entryKey = (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1);
                int entryLength = 34 - MotionEvent.axisFromString("");
                int entryOffset = 750 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                Object[] entryOut = new Object[1];
                decodeString(entryKey, entryLength, entryOffset, entryOut);
                String entryMessage = ((String) entryOut[0]).intern();
                Object[] entryArgs = {((SizePair) smallerMatches.get(0)).firstSize.width,
                        ((SizePair) smallerMatches.get(0)).firstSize.height};
                Timber.Forest.d(entryMessage, entryArgs);
                return (SizePair) smallerMatches.get(0);
            }
        }
        // Scoring pass over the full list. Each candidate is judged by its preview size only.
        float targetRatio = (float) width / height;
        SizePair best = null;
        float bestScore = 0.0F;
        for (SizePair candidate : list) {
            Camera.Size size = candidate.getFirstSize();
            int candidateWidth = size.width;
            // A candidate is skipped only when it is larger in both dimensions. For a 1280×720
            // target, 1920×1080 is skipped, but 1280×960 stays because its width is not greater.
            if (candidateWidth > width && size.height > height) {
                continue;
            }
            // This is reached with exactSize only after both filters came up empty. In that case
            // every pair is larger in at least one dimension, and the first one that is larger in
            // only one dimension is returned at once.
            if (exactSize) {
                char entryKey = (char) (MotionEvent.axisFromString("") + 57855);
                int entryLength = TextUtils.indexOf("", '0', 0) + 39;
                int entryOffset = 784 - TextUtils.lastIndexOf("", '0', 0, 0);
                Object[] entryOut = new Object[1];
                decodeString(entryKey, entryLength, entryOffset, entryOut);
                String entryMessage = ((String) entryOut[0]).intern();
                Object[] entryArgs = {candidate.firstSize.width, candidate.firstSize.height};
                Timber.Forest.d(entryMessage, entryArgs);
                return candidate;
            }
            double ratio = (double) candidateWidth / size.height;
            char entryKey = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1);
            int entryLength = 35 - (ViewConfiguration.getTouchSlop() >> 8);
            int entryOffset = Color.alpha(0) + 823;
            Object[] entryOut = new Object[1];
            decodeString(entryKey, entryLength, entryOffset, entryOut);
            String entryMessage = ((String) entryOut[0]).intern();
            Object[] entryArgs = {size.width, size.height};
            Timber.Tree logger = Timber.Forest;
            logger.d(entryMessage, entryArgs);
            // Only candidates whose aspect ratio is within about 0.12 of the target are scored.
            // For a 1280×720 target (1.778), 1280×960 (1.333) is left out and 960×540 (1.778) is
            // scored.
            if (!(Math.abs(ratio - targetRatio) > 0.11999999731779099)) {
                stateC = (stateD + 89) % 128;
                Object[] scoreArgs = new Object[1];
                // Area and aspect ratio get equal weight here. For 960×540 against 1280×720, the
                // area term is 0.5 / 1.778 = 0.281 and the ratio term is 0.5, so the score is
                // 0.781.
                float score = computeScore(size.width, size.height, width, height, 0.5F, 0.5F);
                char scoreKey = (char) (android.os.Process.myTid() >> 22);
                int scoreLength = TextUtils.indexOf("", "", 0) + 49;
                int scoreOffset = 857 - TextUtils.lastIndexOf("", '0');
                Object[] scoreOut = new Object[1];
                decodeString(scoreKey, scoreLength, scoreOffset, scoreOut);
                String scoreMessage = ((String) scoreOut[0]).intern();
                scoreArgs[0] = score;
                logger.d(scoreMessage, scoreArgs);
                // Because the comparison is strict, the earlier candidate stays when two scores
                // tie. Scores of positive sizes are always above zero, so the first scored
                // candidate always replaces null.
                if (score > bestScore) {
                    bestScore = score;
                    best = candidate;
                }
            }
        }
        // Fallback used when no candidate passed the ratio check. It logs a warning and then
        // scores every pair, with no size or ratio filter.
        if (best == null) {
            stateD = (stateC + 109) % 128;
            char fallbackKey = (char) ExpandableListView.getPackedPositionType(0L);
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            int fallbackLength = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 53;
            int fallbackOffset = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 907;
            Object[] fallbackOut = new Object[1];
            decodeString(fallbackKey, fallbackLength, fallbackOffset, fallbackOut);
            String fallbackMessage = ((String) fallbackOut[0]).intern();
            Object[] fallbackArgs = new Object[0];
            Timber.Forest.w(fallbackMessage, fallbackArgs);
            Iterator<SizePair> iterator = list.iterator();
            float fallbackBestScore = 0.0F;
            while (iterator.hasNext()) {
                Object[] scoreArgs = new Object[3];
                SizePair candidate = iterator.next();
                Camera.Size size = candidate.getFirstSize();
                // These weights favour aspect ratio over area: 0.7 for the ratio term and 0.3 for
                // the area term.
                float score = computeScore(size.width, size.height, width, height, 0.3F, 0.7F);
                char scoreKey = (char) Color.blue(0);
                int scoreLength = TextUtils.indexOf("", '0', 0) + 45;
                int scoreOffset = View.combineMeasuredStates(0, 0) + 990;
                Object[] scoreOut = new Object[1];
                decodeString(scoreKey, scoreLength, scoreOffset, scoreOut);
                String scoreMessage = ((String) scoreOut[0]).intern();
                scoreArgs[0] = size.width;
                scoreArgs[1] = size.height;
                scoreArgs[2] = score;
                Timber.Forest.d(scoreMessage, scoreArgs);
                if (score > fallbackBestScore) {
                    fallbackBestScore = score;
                    best = candidate;
                }
            }
            // This is null only when the list is empty. chooseBestSize then logs an error.
            return best;
        }
        return best;
    }

    /**
     * Public entry that passes both sizes to compareByArea.
     */
    public static int compareSizesByArea(Camera.Size size, Camera.Size otherSize) {
        return compareByArea(size, otherSize);
    }

    /**
     * Public entry that passes both sizes to compareByAreaDelta.
     */
    public static int compareSizesByAreaDelta(Camera.Size size, Camera.Size otherSize) {
        return compareByAreaDelta(size, otherSize);
    }

    // Routes to the sideways check or to the camera orientation lookup, depending on the selector values.
    public static Object dispatch(Object[] args, int x, int y, int z) {
        // The three selector ints decide the branch. Callers cast the result to match: isSideways
        // expects the Boolean from checkSideways, while getOrientation and chooseBestSize expect
        // the Integer orientation.
        int notX = ~x;
        Object result;
        if ((~(x | ~y) | ~(y | notX | z)) * 235
                + ((~(notX | z) | y) * -470 + ((~(~z | notX) | y) * -235 + (y * 471 + x * 236))) != 1) {
            result = checkSideways(args);
        } else {
            // args[0] is the camera id passed to Camera.getCameraInfo. args[1] is unboxed, but its
            // value is not used.
            int cameraId = ((Number) args[0]).intValue();
            ((Number) args[1]).intValue();
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(cameraId, info);
            int orientation;
            // facing == 1 is Camera.CameraInfo.CAMERA_FACING_FRONT. Whichever branch runs also
            // updates a shared counter.
            if (info.facing == 1) {
                int counter = stateC + 121;
                stateD = counter % 128;
                orientation = counter % 2 == 0 ? info.orientation << 29133 : info.orientation % 360;
            } else {
                // Adding 360 before the modulo keeps the result between 0 and 359. A back camera
                // reporting 90 gives (90 + 360) % 360 = 90.
                orientation = (info.orientation + 360) % 360;
                stateC = (stateD + 123) % 128;
            }
            result = orientation;
        }
        return result;
    }

    // Decodes a string from the encoded table through reflectively resolved helpers.
    private static void decodeString(char key, int length, int offset, Object[] out) {
        // The counter's index field is the loop position for both passes. It is reset to 0 before
        // each pass and is moved forward only by the reflected helper cached under 1597948195.
        try {
            DecodeCounter counter = new DecodeCounter();
            long[] decoded = new long[length];
            counter.index = 0;
            Throwable error;
            while (true) {
                // First pass: fills decoded[0..length-1] with one long per source char. The loop
                // exits into the second pass once index reaches length.
                int index = counter.index;
                if (index >= length) {
                    char[] chars = new char[length];
                    counter.index = 0;
                    stateB = (stateA + 11) % 128;
                    while (true) {
                        int charIndex = counter.index;
                        if (charIndex >= length) {
                            out[0] = new String(chars);
                            return;
                        }
                        // Second pass: narrows each long to a char, then advances the counter with
                        // the same reflected helper. When the index reaches length, out[0] gets
                        // the finished String.
                        chars[charIndex] = (char) (int) decoded[charIndex];
                        try {
                            Object[] invokeArgs = new Object[2];
                            invokeArgs[1] = counter;
                            invokeArgs[0] = counter;
                            Map cache = ReflectionCache.methodCache;
                            // Each helper Method is resolved at most once through
                            // ReflectionCache.resolveClass plus getMethod, and is then reused from
                            // methodCache under its integer key by every later call.
                            Object method = cache.get(1597948195);
                            if (method == null) {
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                Class targetClass = (Class) ReflectionCache.resolveClass((char) (1
                                        - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)),
                                        45 - TextUtils.lastIndexOf("", '0', 0, 0),
                                        2071 - android.os.Process.getGidForName(""));
                                byte zero = (byte) 0;
                                byte one = (byte) (zero + 1);
                                Object[] nameOut = new Object[1];
                                decodeBytes(zero, one, (byte) (one - 1), nameOut);
                                method = targetClass.getMethod((String) nameOut[0], Object.class, Object.class);
                                cache.put(1597948195, method);
                            }
                            ((Method) method).invoke(null, invokeArgs);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break;
                        }
                    }
                    break;
                }
                stateB = (stateA + 119) % 128;
                // Requires offset + length to be no more than 1038, the size of the table.
                // Otherwise this read throws ArrayIndexOutOfBoundsException.
                char encodedChar = encoded[offset + index];
                Map cache;
                Long mapped;
                try {
                    Object[] invokeArgs = {(int) encodedChar};
                    cache = ReflectionCache.methodCache;
                    Object method = cache.get(1694590816);
                    if (method == null) {
                        method = ((Class) ReflectionCache.resolveClass((char) (-1
                                - TextUtils.indexOf("", '0', 0, 0)), (byte) KeyEvent.getModifierMetaStateMask() + 84,
                                3754 - TextUtils.indexOf("", ""))).getMethod("", int.class);
                        cache.put(1694590816, method);
                    }
                    // The first reflected step turns the raw char, widened to int, into a Long.
                    mapped = (Long) ((Method) method).invoke(null, invokeArgs);
                    mapped.longValue();
                } catch (Throwable thrown) {
                    error = thrown;
                    break;
                }
                // The second step combines the mapped value with the char's position, the class
                // seed and the caller's key, and returns the long stored for that position.
                long position = counter.index;
                long seedValue = seed;
                long value;
                try {
                    Object[] invokeArgs = new Object[4];
                    invokeArgs[3] = (int) key;
                    invokeArgs[2] = seedValue;
                    invokeArgs[1] = position;
                    invokeArgs[0] = mapped;
                    Object method = cache.get(1489347031);
                    if (method == null) {
                        char classKey = (char) (52701 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
                        long uptimeMillis = SystemClock.uptimeMillis();
                        Class targetClass = (Class) ReflectionCache.resolveClass(classKey,
                                (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 83,
                                (ViewConfiguration.getPressedStateDuration() >> 16) + 1002);
                        byte zero = (byte) 0;
                        byte copy = (byte) zero;
                        Object[] nameOut = new Object[1];
                        decodeBytes(zero, copy, (byte) copy, nameOut);
                        String methodName = (String) nameOut[0];
                        Class[] paramTypes = new Class[4];
                        Class<Long> longType = long.class;
                        paramTypes[0] = longType;
                        paramTypes[1] = longType;
                        paramTypes[2] = longType;
                        paramTypes[3] = int.class;
                        method = targetClass.getMethod(methodName, paramTypes);
                        cache.put(1489347031, method);
                    }
                    value = (Long) ((Method) method).invoke(null, invokeArgs);
                } catch (Throwable thrown) {
                    error = thrown;
                    break;
                }
                // A result is stored only after both reflected steps succeed. Any failure leaves
                // the loop through break, with error set.
                decoded[index] = value;
                try {
                    Object[] invokeArgs = new Object[2];
                    invokeArgs[1] = counter;
                    invokeArgs[0] = counter;
                    // Without this advance the index would never grow and the first pass would not
                    // end. That is why a failure here also breaks out.
                    Object method = cache.get(1597948195);
                    if (method == null) {
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        Class targetClass = (Class) ReflectionCache.resolveClass((char) (1
                                - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)),
                                46 - View.resolveSizeAndState(0, 0, 0),
                                (ViewConfiguration.getWindowTouchSlop() >> 8) + 2072);
                        byte zero = (byte) 0;
                        byte one = (byte) (zero + 1);
                        Object[] nameOut = new Object[1];
                        decodeBytes(zero, one, (byte) (one - 1), nameOut);
                        method = targetClass.getMethod((String) nameOut[0], Object.class, Object.class);
                        cache.put(1597948195, method);
                    }
                    ((Method) method).invoke(null, invokeArgs);
                    continue;
                } catch (Throwable thrown) {
                    error = thrown;
                }
                break;
            }
            // Method.invoke wraps exceptions from the helper in InvocationTargetException. The
            // cause is thrown when there is one, so callers see the helper's own exception.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            // Every Throwable leaves as thrown, with no wrapping and no checked declaration
            // needed.
            throw rethrow(undeclared);
        }
    }

    private static void decodeBytes(short lengthSeed, short valueSeed, short indexSeed, Object[] out) {
        // The output has length + 1 bytes, so lengthSeed 2 gives 9 bytes. Each byte after the
        // first is the previous value plus the next decodeKey entry, starting from key index 4 -
        // indexSeed * 4.
        int length = lengthSeed * 4;
        int keyIndex = 3 - indexSeed * 4;
        int value = 99 - valueSeed * 2;
        byte[] key = decodeKey;
        byte[] bytes = new byte[length + 1];
        int position;
        // Only when no key is set is the starting value raised by length. Both branches start
        // writing at position 0.
        if (key == null) {
            value = length + value;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            // The byte is written before the end check, so the last position is filled too. With
            // length 0 the result is one byte and the key is never read.
            bytes[position] = (byte) value;
            keyIndex++;
            int next = position + 1;
            if (position == length) {
                // The deprecated String(byte[], int hibyte) constructor with hibyte 0 turns each
                // byte into a char whose upper 8 bits are zero.
                out[0] = new String(bytes, 0);
                return;
            }
            value += key[keyIndex];
            position = next;
        }
    }

    // Weighted score of how closely a size matches the target area and aspect ratio.
    private static float computeScore(int width, int height, int targetWidth, int targetHeight, float areaWeight,
            float ratioWeight) {
        // Each factor divides the larger value by the smaller, so every factor is at least 1 and
        // every term is at most its weight. A perfect match therefore scores areaWeight +
        // ratioWeight.
        int state = stateD;
        stateC = (state + 1) % 128;
        float targetRatio = (float) targetWidth / targetHeight;
        float area = width * height;
        float ratio = (float) width / height;
        float targetArea = targetWidth * targetHeight;
        float areaFactor;
        if (area > targetArea) {
            int counter = state + 55;
            stateC = counter % 128;
            areaFactor = counter % 2 != 0 ? area + targetArea : area / targetArea;
        } else {
            areaFactor = targetArea / area;
        }
        // The area term is weighted first. The ratio term is then added to it.
        float areaScore = 1.0F / areaFactor * areaWeight;
        float ratioFactor;
        if (ratio > targetRatio) {
            state += 37;
            stateC = state % 128;
            ratioFactor = ratio / targetRatio;
        } else {
            ratioFactor = targetRatio / ratio;
        }
        // Example: a 640×360 size against a 1280×720 target with weights 0.3 and 0.7 gives an area
        // factor of 4 and a ratio factor of 1. The score is 0.3 / 4 + 0.7 = 0.775.
        return 1.0F / ratioFactor * ratioWeight + areaScore;
    }

    public static boolean isSideways(int rotation) {
        // The rotation is both the only element of args and the third selector value passed to
        // dispatch.
        return (Boolean) dispatch(new Object[]{Integer.valueOf(rotation)}, 353402820, -353402820, rotation);
    }

    private static int getOrientation(int cameraId, int extra) {
        // The camera id is also the third selector value. The second value goes in as args[1].
        return ((Integer) dispatch(new Object[]{Integer.valueOf(cameraId), Integer.valueOf(extra)}, 507203543,
                -507203542, cameraId)).intValue();
    }

    // Reports the usable frame size once the view has been laid out.
    public static void listenForLayout(View view, CameraPreview preview, FloatCallback callback) {
        // Runs once after the next layout pass. The callback receives the computed length as a
        // float.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private static int layoutStateA = 1;
            private static int layoutStateB;

            @Override
            public void onGlobalLayout() {
                int counter = layoutStateA + 37;
                layoutStateB = counter % 128;
                float availableWidth;
                float previewSide;
                if (counter % 2 != 0) {
                    // Removing the listener first keeps later layout passes from firing the
                    // callback again.
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    availableWidth = (view.getMeasuredWidth() << view.getPaddingLeft() << view.getPaddingRight())
                            * 0.55F;
                    Object[] args = new Object[1];
                    int cameraRotation = preview.getCameraRotation();
                    args[0] = cameraRotation;
                    if (!(Boolean) CameraPreviewUtils.dispatch(args, 353402820, -353402820, cameraRotation)) {
                        previewSide = preview.getPreviewSize().width;
                    } else {
                        previewSide = preview.getPreviewSize().height;
                        layoutStateB = (layoutStateA + 57) % 128;
                    }
                } else {
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    // Uses 55% of the content width inside the padding. For a measured width of
                    // 1000 with 50 px padding on each side, that is 900 × 0.55 = 495.
                    availableWidth = (view.getMeasuredWidth() - view.getPaddingLeft() - view.getPaddingRight())
                            * 0.55F;
                    Object[] args = new Object[1];
                    int cameraRotation = preview.getCameraRotation();
                    args[0] = cameraRotation;
                    // When the camera rotation is sideways, the preview height lines up with the
                    // view's width, so that side is used instead of the width.
                    if (!(Boolean) CameraPreviewUtils.dispatch(args, 353402820, -353402820, cameraRotation)) {
                        previewSide = preview.getPreviewSize().width;
                    } else {
                        previewSide = preview.getPreviewSize().height;
                        layoutStateB = (layoutStateA + 57) % 128;
                    }
                }
                float scaledSide = preview.getCameraPreviewScale() * previewSide;
                // previewSide appears in both the top and the bottom of the first term, so for a
                // nonzero side that term equals availableWidth / (cameraScale × previewScale).
                // With both scales at 1, a 720 side and 495 available, the result is min(495, 648)
                // = 495.
                float min = Math.min(availableWidth * previewSide / (preview.getCameraScale() * scaledSide),
                        previewSide * 0.9F);
                callback.accept(min);
            }
        });
        // This counter update runs when the listener is registered, not when it fires.
        stateD = (CameraPreviewUtils.stateC + 83) % 128;
    }

    private static Object checkSideways(Object[] args) {
        // Yields TRUE for rotation 270 and, when stateD + 3 is even, also for 90. The result comes
        // back through dispatch as an Object.
        int rotation = ((Number) args[0]).intValue();
        int state = stateD;
        int counter = state + 3;
        stateC = counter % 128;
        if ((counter % 2 != 0 ? rotation != 6 : rotation != 90) && rotation != 270) {
            state += 103;
            stateC = state % 128;
            if (state % 2 != 0) {
                int trap = 66 / 0;
                return Boolean.FALSE;
            }
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    private static List<SizePair> collectSizePairs(Camera camera, Resources resources, boolean sideways,
            boolean fitScreen, int upperLimit, int lowerLimit, boolean exactSize) {
        // Returns pairs in the sorted order of preview sizes. At least one pair is always
        // returned, because the fallback pair is added when no other pair qualifies.
        stateC = (stateD + 111) % 128;
        float screenFactor;
        // Scales both picture bounds by the screen shape. For a 1080×2340 screen the divisor is
        // 1080 × 0.86 / 0.6279 ≈ 1479.2, so the factor is about 1.582. Without fitScreen the
        // factor is 1.
        if (fitScreen) {
            DisplayMetrics displayMetrics = resources.getDisplayMetrics();
            int widthPixels = displayMetrics.widthPixels;
            screenFactor = displayMetrics.heightPixels / (widthPixels * 0.86F / 0.6279F);
        } else {
            screenFactor = 1.0F;
        }
        Camera.Parameters parameters = camera.getParameters();
        List<Camera.Size> supportedPreviewSizes = parameters.getSupportedPreviewSizes();
        List<Camera.Size> supportedPictureSizes = parameters.getSupportedPictureSizes();
        int pictureCount = supportedPictureSizes.size();
        Camera.Size[] pictureSizes = new Camera.Size[pictureCount];
        supportedPictureSizes.toArray(pictureSizes);
        // Both arrays are sorted with SizeComparator before any matching. That sorted order
        // decides which sizes are tried first and which come first in the result.
        Arrays.sort(pictureSizes, new SizeComparator(4));
        int previewCount = supportedPreviewSizes.size();
        Camera.Size[] previewSizes = new Camera.Size[previewCount];
        supportedPreviewSizes.toArray(previewSizes);
        Arrays.sort(previewSizes, new SizeComparator(5));
        ArrayList<SizePair> pairs = new ArrayList<>();
        // The fallback starts as the first sorted preview and picture size. An empty list of
        // supported sizes makes this index-0 access throw.
        Camera.Size fallbackPreview = previewSizes[0];
        Camera.Size fallbackPicture = pictureSizes[0];
        float smallestSide = Float.MAX_VALUE;
        for (int i = 0; i < previewCount; i++) {
            Object[] args = new Object[2];
            Camera.Size previewSize = previewSizes[i];
            char key = (char) View.MeasureSpec.getSize(0);
            float complexToFloat = TypedValue.complexToFloat(0);
            int length = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 52;
            int offset = -1 - TextUtils.lastIndexOf("", '0', 0, 0);
            Object[] out = new Object[1];
            decodeString(key, length, offset, out);
            String message = ((String) out[0]).intern();
            args[0] = previewSize.width;
            args[1] = previewSize.height;
            Timber.Forest.d(message, args);
            // Preview sizes whose shorter side is under 400 px are skipped and never paired.
            if (Math.min(previewSize.width, previewSize.height) >= 400) {
                float previewRatio = (float) previewSize.width / previewSize.height;
                int pictureIndex = 0;
                Camera.Size pictureSize;
                while (true) {
                    if (pictureIndex < pictureCount) {
                        pictureSize = pictureSizes[pictureIndex];
                        // Without exactSize, picture sizes are scanned in sorted order until one
                        // is accepted, or until one falls below the lower bound.
                        if (!exactSize) {
                            char pictureKey = (char) TextUtils.getOffsetAfter("", 0);
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            int timeoutSign = globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1;
                            int pictureOffset = 140 - Color.blue(0);
                            Object[] pictureOut = new Object[1];
                            decodeString(pictureKey, timeoutSign + 55, pictureOffset, pictureOut);
                            String pictureMessage = ((String) pictureOut[0]).intern();
                            Object[] pictureArgs = {pictureSize.width, pictureSize.height};
                            Timber.Tree logger = Timber.Forest;
                            logger.d(pictureMessage, pictureArgs);
                            // A picture size counts only if its aspect ratio is within 0.01 of the
                            // preview's. 1920×1080 fits a 1280×720 preview, while 1600×1200 does
                            // not.
                            if (!(Math.abs(previewRatio - (float) pictureSize.width / pictureSize.height) < 0.01F)) {
                                pictureIndex++;
                                continue;
                            }
                            long uptimeMillis = SystemClock.uptimeMillis();
                            char matchKey = (char) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
                            float complexToFloat1 = TypedValue.complexToFloat(0);
                            int matchLength = 52 - (complexToFloat1 > 0.0F ? 1 : complexToFloat1 == 0.0F ? 0 : -1);
                            int matchOffset = (ViewConfiguration.getTouchSlop() >> 8) + 196;
                            Object[] matchOut = new Object[1];
                            decodeString(matchKey, matchLength, matchOffset, matchOut);
                            logger.d(((String) matchOut[0]).intern());
                            // Which side is compared depends on orientation: the width when
                            // sideways, otherwise the height.
                            float side = sideways ? pictureSize.width : pictureSize.height;
                            float lowerBound = lowerLimit * screenFactor;
                            // Example with limits 720 and 1200 and a factor of 1: a side of 1080
                            // is accepted, a side of 1440 is only recorded as a fallback, and a
                            // side of 600 ends the scan for this preview.
                            if (!(side < lowerBound)) {
                                float upperBound = upperLimit * screenFactor;
                                // Accepting a picture size breaks out with pictureSize still set,
                                // and the pair is added after the loop.
                                if (side < upperBound) {
                                    stateD = (stateC + 55) % 128;
                                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                    char boundKey = (char) (6485
                                            - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1));
                                    int boundLength = 35 - TextUtils.lastIndexOf("", '0');
                                    int boundOffset = ExpandableListView.getPackedPositionChild(0L) + 249;
                                    Object[] boundOut = new Object[1];
                                    decodeString(boundKey, boundLength, boundOffset, boundOut);
                                    logger.d(((String) boundOut[0]).intern(), Float.valueOf(upperBound));
                                    break;
                                }
                                // Among sides at or above the upper bound, only the smallest one
                                // seen so far replaces the fallback pair, and the scan goes on.
                                if (side < smallestSide) {
                                    char boundKey = (char) ((ViewConfiguration.getTouchSlop() >> 8) + 11701);
                                    int boundLength = ExpandableListView.getPackedPositionType(0L) + 56;
                                    int boundOffset = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 284;
                                    Object[] boundOut = new Object[1];
                                    decodeString(boundKey, boundLength, boundOffset, boundOut);
                                    logger.d(((String) boundOut[0]).intern(), Float.valueOf(upperBound));
                                    stateD = (stateC + 79) % 128;
                                    smallestSide = side;
                                    fallbackPicture = pictureSize;
                                    fallbackPreview = previewSize;
                                }
                                pictureIndex++;
                                continue;
                            }
                            // A side below the lower bound is logged, then control falls through
                            // to the null-and-break below. That ends the scan for this preview
                            // without adding a pair.
                            char boundKey = (char) (TextUtils.getCapsMode("", 0, 0) + 6485);
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            int boundLength = 35 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
                            int boundOffset = (android.os.Process.myTid() >> 22) + 248;
                            Object[] boundOut = new Object[1];
                            decodeString(boundKey, boundLength, boundOffset, boundOut);
                            logger.d(((String) boundOut[0]).intern(), Float.valueOf(lowerBound));
                        } else {
                            // With exactSize, neither ratio nor bounds are checked. Each preview
                            // size is paired once, with the first sorted picture size, before the
                            // scan ends.
                            char pictureKey = (char) ((ViewConfiguration.getTouchSlop() >> 8) + 3084);
                            int pictureLength = TextUtils.lastIndexOf("", '0', 0) + 89;
                            int pictureOffset = 52 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                            Object[] pictureOut = new Object[1];
                            decodeString(pictureKey, pictureLength, pictureOffset, pictureOut);
                            String pictureMessage = ((String) pictureOut[0]).intern();
                            Object[] pictureArgs = {pictureSize.width, pictureSize.height};
                            Timber.Forest.d(pictureMessage, pictureArgs);
                            pairs.add(new SizePair(previewSize, pictureSize));
                        }
                    }
                    // Reached when the scan runs out of picture sizes or is cut short. The null
                    // keeps the check below from adding a second pair.
                    pictureSize = null;
                    break;
                }
                // Only the accept path reaches this point with a non-null picture size.
                if (pictureSize != null) {
                    pairs.add(new SizePair(previewSize, pictureSize));
                }
            }
        }
        // If no preview qualified, the single fallback pair is returned. It is either the first
        // sorted sizes or the smallest over-limit match.
        if (pairs.isEmpty()) {
            char key = (char) (Color.green(0) + 24813);
            int length = 100 - TextUtils.lastIndexOf("", '0', 0);
            int offset = ExpandableListView.getPackedPositionChild(0L) + 341;
            Object[] out = new Object[1];
            decodeString(key, length, offset, out);
            String message = ((String) out[0]).intern();
            Object[] args = new Object[0];
            Timber.Forest.w(message, args);
            pairs.add(new SizePair(fallbackPreview, fallbackPicture));
        }
        // Logs the fallback preview size and then the fallback picture size, even when other pairs
        // were found.
        char key = (char) (64867 - Gravity.getAbsoluteGravity(0, 0));
        int length = 38 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
        int offset = View.resolveSize(0, 0) + 441;
        Object[] out = new Object[1];
        decodeString(key, length, offset, out);
        String message = ((String) out[0]).intern();
        Object[] args = {fallbackPreview.width, fallbackPreview.height};
        Timber.Tree logger = Timber.Forest;
        logger.d(message, args);
        char pictureKey = (char) View.resolveSize(0, 0);
        int pictureLength = 38 - KeyEvent.normalizeMetaState(0);
        int pictureOffset = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 479;
        Object[] pictureOut = new Object[1];
        decodeString(pictureKey, pictureLength, pictureOffset, pictureOut);
        logger.d(((String) pictureOut[0]).intern(), Integer.valueOf(fallbackPicture.width),
                Integer.valueOf(fallbackPicture.height));
        stateD = (stateC + 21) % 128;
        return pairs;
    }

    /**
     * Returns the chosen pair with the preview size first and the picture size second. It returns
     * null only when selectSizePair finds no pair, and in that case it logs an error.
     */
    public static SizePair chooseBestSize(Camera camera, Resources resources, int cameraId, int width, int height,
            boolean fitScreen, int upperLimit, int lowerLimit, boolean exactSize) {
        Object[] logArgs = new Object[1];
        Object[] sidewaysArgs = new Object[1];
        // getOrientation is called through dispatch with 0 as its second argument.
        int rotation = ((Integer) dispatch(new Object[]{Integer.valueOf(cameraId), Integer.valueOf(0)}, 507203543,
                -507203542, cameraId)).intValue();
        sidewaysArgs[0] = rotation;
        // The rotation from that call decides whether the target dimensions are swapped.
        Boolean sideways = (Boolean) dispatch(sidewaysArgs, 353402820, -353402820, rotation);
        logArgs[0] = sideways;
        boolean rotated = sideways;
        float minVolume = AudioTrack.getMinVolume();
        char key = (char) (30282 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int length = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 32;
        int offset = 517 - Color.blue(0);
        Object[] out = new Object[1];
        decodeString(key, length, offset, out);
        String message = ((String) out[0]).intern();
        Timber.Tree logger = Timber.Forest;
        logger.d(message, logArgs);
        int targetWidth;
        // When sideways, the target is swapped: a 1280×720 request is matched as 720×1280, since
        // the selectSizePair call receives height and then width.
        if (rotated) {
            int counter = stateD + 3;
            stateC = counter % 128;
            if (counter % 2 != 0) {
                int trap = 8 / 0;
            }
            targetWidth = height;
        } else {
            targetWidth = width;
            // width now carries the target height
            width = height;
        }
        // The pairs and the chosen pair both follow the same sideways decision, so the bounds and
        // the target use the same axes.
        SizePair pair = selectSizePair(collectSizePairs(camera, resources, rotated, fitScreen, upperLimit, lowerLimit,
                exactSize), targetWidth, width, 0.12F, exactSize);
        // A null pair can only come from an empty list, since selectSizePair always picks
        // something when the list has items.
        if (pair == null) {
            int counter = stateC + 51;
            stateD = counter % 128;
            if (counter % 2 == 0) {
                char errorKey = (char) (ViewConfiguration.getDoubleTapTimeout() / 70);
                int errorLength = (ViewConfiguration.getPressedStateDuration() >> 73) + 82;
                int errorOffset = 7642 / (byte) KeyEvent.getModifierMetaStateMask();
                Object[] errorOut = new Object[1];
                decodeString(errorKey, errorLength, errorOffset, errorOut);
                logger.e(((String) errorOut[0]).intern());
            } else {
                char errorKey = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
                int errorLength = 61 - (ViewConfiguration.getPressedStateDuration() >> 16);
                int errorOffset = 549 - (byte) KeyEvent.getModifierMetaStateMask();
                Object[] errorOut = new Object[1];
                decodeString(errorKey, errorLength, errorOffset, errorOut);
                logger.e(((String) errorOut[0]).intern());
            }
        } else {
            // Logs the chosen preview size and picture size before returning them.
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            char previewKey = (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1);
            int previewLength = TextUtils.lastIndexOf("", '0', 0, 0) + 37;
            int previewOffset = 611 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
            Object[] previewOut = new Object[1];
            decodeString(previewKey, previewLength, previewOffset, previewOut);
            logger.d(((String) previewOut[0]).intern(), Integer.valueOf(pair.getFirstSize().width),
                    Integer.valueOf(pair.getFirstSize().height));
            char pictureKey = (char) (7908 - (ViewConfiguration.getEdgeSlop() >> 16));
            int pictureLength = 35 - TextUtils.indexOf("", '0', 0);
            int pictureOffset = 646 - TextUtils.lastIndexOf("", '0', 0);
            Object[] pictureOut = new Object[1];
            decodeString(pictureKey, pictureLength, pictureOffset, pictureOut);
            logger.d(((String) pictureOut[0]).intern(), Integer.valueOf(pair.getSecondSize().width),
                    Integer.valueOf(pair.getSecondSize().height));
        }
        return pair;
    }

    /**
     * Returns false both when the camera reports no focus modes (a null list) and when the decoded
     * mode name is not in the list.
     */
    public static boolean hasAutoFocusSupport(Camera camera) {
        List<String> supportedFocusModes = camera.getParameters().getSupportedFocusModes();
        if (supportedFocusModes != null) {
            stateD = (stateC + 81) % 128;
            float scrollFriction = ViewConfiguration.getScrollFriction();
            char key = (char) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
            int length = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 4;
            int offset = View.MeasureSpec.makeMeasureSpec(0, 0) + 1034;
            Object[] out = new Object[1];
            decodeString(key, length, offset, out);
            // The mode name is decoded again on every call and compared with contains, so case and
            // exact spelling matter.
            if (supportedFocusModes.contains(((String) out[0]).intern())) {
                stateC = ((stateD = (stateC + 117) % 128) + 9) % 128;
                return true;
            }
        }
        return false;
    }

    /**
     * On the path that returns, the result is the second size's area minus the first's. A
     * comparator built on it therefore sorts larger areas first.
     */
    private static int compareByAreaDelta(Camera.Size size, Camera.Size otherSize) {
        int state = stateC = (stateD + 65) % 128;
        // Example: 640×480 against 1280×720 gives 921600 - 307200 = 614400, a positive value, so
        // 1280×720 is treated as ahead.
        int delta = otherSize.width * otherSize.height - size.width * size.height;
        int counter = state + 83;
        stateD = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
        return delta;
    }

    /**
     * On the subtraction branch the sign means the same as in compareByAreaDelta. Camera sizes
     * keep these products well within the int range.
     */
    private static int compareByArea(Camera.Size size, Camera.Size otherSize) {
        int counter = stateC + 75;
        stateD = counter % 128;
        return counter % 2 == 0 ? otherSize.width * otherSize.height << size.width + size.height
                : otherSize.width * otherSize.height - size.width * size.height;
    }

    /**
     * Sets the byte key that decodeBytes reads. The static initializer calls it before any
     * decoding can happen.
     */
    public static void init() {
        decodeKey = new byte[]{};
        decodeOffset = 66;
    }

    /**
     * Java erases the generic cast, so any Throwable, checked ones included, propagates without
     * being declared. The RuntimeException return type lets callers write throw rethrow(x) so the
     * compiler treats that line as a throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Pairs a preview size (first) with a picture size (second), as built by collectSizePairs. The
     * pair's own counters are separate from the outer class's.
     */
    public static class SizePair {
        private static int stateE = 1;
        private static int stateF;
        /**
         * Package-private, so selectSizePair reads it directly as well as through getFirstSize. It
         * holds the preview size that selection and scoring are based on.
         */
        Camera.Size firstSize;
        /**
         * Picture size chosen to match the preview's aspect ratio, or the fallback picture size.
         */
        private Camera.Size secondSize;

        public SizePair(Camera.Size firstSize, Camera.Size secondSize) {
            this.firstSize = firstSize;
            this.secondSize = secondSize;
        }

        /**
         * Returns the preview size stored by the constructor and updates the pair's shared
         * counter.
         */
        public final Camera.Size getFirstSize() {
            int state = stateE;
            Camera.Size size = firstSize;
            int counter = state + 53;
            stateF = counter % 128;
            if (counter % 2 != 0) {
                int trap = 40 / 0;
            }
            return size;
        }

        /**
         * Returns the picture size stored by the constructor. It reads one of the pair's shared
         * counters and updates the other.
         */
        public final Camera.Size getSecondSize() {
            int counter = stateF + 9;
            stateE = counter % 128;
            if (counter % 2 == 0) {
                throw null;
            }
            return secondSize;
        }
    }
}
