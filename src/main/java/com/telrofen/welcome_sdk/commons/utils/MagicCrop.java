/*
 * Builds a square crop region around a face from its two eye landmarks, optionally cuts that
 * region out of a bitmap, and judges whether the face lies inside the frame and is large enough.
 * The constructor does all the geometry once and stores it in instance fields; getCropRect,
 * getCroppedBitmap and getFaceProcessingState then read those fields. Log messages come from
 * decodeString, which turns a slice of the static encodedChars table into a String through methods
 * looked up by reflection and cached in ReflectionRegistry.methodCache. The static counters are
 * shared by every instance and are reduced modulo 128 whenever they are written.
 */
package com.telrofen.welcome_sdk.commons.utils;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.DecodeCursor;
import com.telrofen.welcome_sdk.ReflectionRegistry;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Map;

import timber.log.Timber;

public class MagicCrop {
    /**
     * Set to an empty array by initKeys during static initialization and read by decodeMethodName.
     */
    private static byte[] keyBytes = null;
    private static int keySeed = 0;
    /**
     * decodeCounter and decodeState are written only by decodeString, and always with a % 128
     * result, so they stay in 0..127.
     */
    private static int decodeCounter;
    private static int decodeState;
    /**
     * cropCounter and cropState are shared by all instances and updated from each other by the
     * crop and state methods, always reduced % 128.
     */
    private static int cropCounter;
    private static int cropState;
    /**
     * Source table for decodeString, which reads encodedChars[offset + position] for each position
     * below the requested length.
     */
    private static char[] encodedChars;
    /**
     * Passed as the long argument to the second reflective call made for every character in
     * decodeString.
     */
    private static long decodeKey;

    /**
     * Copied from the landmarks in the constructor; eyeDistanceX is right minus left.
     */
    private float rightEyeX, rightEyeY, leftEyeX, leftEyeY;

    private float eyeDistanceX, eyeDistanceY, eyeDistance;

    /**
     * Eye distance divided by 0.3849, so the eye spacing is 38.49% of this length; eyes 100 px
     * apart give about 259.8.
     */
    private float unitSize;

    private float scale;

    /**
     * cropLeft and cropTop place a unitSize square relative to the right eye; cropX and cropY move
     * that corner outward so the 1.2x square shares the same centre.
     */
    private float cropLeft, cropTop, cropWidth, cropHeight, cropX, cropY;

    private Rect cropRect;

    /**
     * When false the constructor creates no cropped bitmap and dispatch logs a warning.
     */
    private boolean enabled;

    /**
     * True only when the constructor got a non-null bitmap; bitmapWidth and bitmapHeight stay 0
     * otherwise.
     */
    private boolean bitmapPresent;

    private int bitmapWidth;
    private int bitmapHeight;
    private Bitmap croppedBitmap;

    /**
     * Lower bound on cropWidth for getFaceProcessingState to report a detected face.
     */
    private float minSize;

    static {
        initKeys();
        decodeCounter = 0;
        decodeState = 1;
        cropCounter = 0;
        cropState = 1;
        encodedChars = new char[]{};
        decodeKey = -3047665098650454584L;
    }

    /**
     * All geometry is fixed here and nothing later changes it. Worked example: right eye
     * (300,200), left eye (200,200) gives distance 100, unitSize 259.81, cropLeft 220.11, cropTop
     * 96.86, cropWidth 311.77, cropX 194.13 and cropY 70.88.
     */
    public MagicCrop(FaceProcessingUtils.FaceLandmarksState faceLandmarksState, Bitmap bitmap, boolean enabled, float minSize) {
        this.rightEyeX = faceLandmarksState.rightEye.x;
        this.rightEyeY = faceLandmarksState.rightEye.y;
        this.leftEyeX = faceLandmarksState.leftEye.x;
        this.leftEyeY = faceLandmarksState.leftEye.y;
        this.eyeDistanceX = this.rightEyeX - this.leftEyeX;
        this.eyeDistanceY = this.rightEyeY - this.leftEyeY;
        this.eyeDistance = (float) Math.sqrt(this.eyeDistanceX * this.eyeDistanceX + this.eyeDistanceY * this.eyeDistanceY);
        this.unitSize = this.eyeDistance / 0.3849F;
        scale = this.unitSize;
        this.cropLeft = this.rightEyeX - scale * 0.3075F;
        this.cropTop = this.rightEyeY - scale * 0.397F;
        this.cropWidth = scale * 1.2F;
        this.cropHeight = scale * 1.2F;
        this.cropX = this.cropLeft - (this.cropWidth - scale) / 2.0F;
        this.cropY = this.cropTop - (this.cropHeight - scale) / 2.0F;
        // Each edge is truncated separately, so the example gives Rect(194, 70, 505, 382);
        // truncation moves negative coordinates toward zero.
        this.cropRect = new Rect((int)this.cropX, (int) this.cropY, (int)(this.cropX + this.cropWidth), (int)(this.cropY + this.cropHeight));
        this.enabled = enabled;
        if(bitmap != null) {
            this.bitmapPresent = true;
            this.bitmapWidth = bitmap.getWidth();
            this.bitmapHeight = bitmap.getHeight();
            if(enabled) {
                // Uses the truncated coordinates and sizes; croppedBitmap stays null when the
                // region does not fit the bitmap.
                this.croppedBitmap = createCroppedBitmap(bitmap, (int)this.cropX, (int)this.cropY, (int) this.cropWidth, (int)this.cropHeight);
            }
        }

        // The caller's minimum is raised to at least 270, so a request of 200 becomes 270.
        this.minSize = Math.max(minSize, 270.0F);
    }

    // Decodes a string from the encoded table with reflectively loaded helpers.
    private static void decodeString(char key, int length, int offset, Object[] result) {
        // The first loop makes three reflective calls per position. The first turns the encoded
        // char into a Long, the second combines it with the position, decodeKey and key into the
        // decoded value, and the third receives the cursor. The loop takes its next position only
        // from cursor.index.
        try {
            DecodeCursor cursor = new DecodeCursor();
            long[] decoded = new long[length];
            cursor.index = 0;
            int counter = decodeCounter + 11;
            Throwable error;
            while (true) {
                decodeState = counter % 128;
                int position = cursor.index;
                if (position < length) {
                    char encoded = encodedChars[offset + position];
                    Map cache;
                    Long mixed;
                    try {
                        Object[] args = {(int) encoded};
                        cache = ReflectionRegistry.methodCache;
                        // Each Method is looked up once, stored under its integer key in the
                        // shared cache and reused by later calls.
                        Object method = cache.get(1694590816);
                        if (method == null) {
                            // The loadClass arguments are built from platform calls and then
                            // passed unchanged.
                            char classKey = (char) (ViewConfiguration.getScrollDefaultDelay() >> 16);
                            float minVolume = AudioTrack.getMinVolume();
                            method = ((Class) ReflectionRegistry.loadClass(classKey,
                                    (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 83,
                                    3754 - View.MeasureSpec.getSize(0))).getMethod("", int.class);
                            cache.put(1694590816, method);
                        }
                        mixed = (Long) ((Method) method).invoke(null, args);
                        mixed.longValue();
                    } catch (Throwable thrown) {
                        error = thrown;
                        break;
                    }
                    long index = cursor.index;
                    long currentKey = MagicCrop.decodeKey;
                    long value;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) key;
                        args[2] = currentKey;
                        args[1] = index;
                        args[0] = mixed;
                        Object method = cache.get(1489347031);
                        if (method == null) {
                            Class targetClass = (Class) ReflectionRegistry.loadClass((char) (TextUtils.indexOf("",
                                    '0', 0) + 52702), ExpandableListView.getPackedPositionType(0L) + 84,
                                    (ViewConfiguration.getFadingEdgeLength() >> 16) + 1002);
                            byte nameSeed = (byte) 1;
                            byte nameIndex = (byte) (nameSeed - 1);
                            Object[] nameResult = new Object[1];
                            decodeMethodName(nameSeed, nameIndex, (byte) nameIndex, nameResult);
                            String name = (String) nameResult[0];
                            Class[] parameterTypes = new Class[4];
                            Class<Long> longType = long.class;
                            parameterTypes[0] = longType;
                            parameterTypes[1] = longType;
                            parameterTypes[2] = longType;
                            parameterTypes[3] = int.class;
                            // The method name comes from decodeMethodName and the parameter types
                            // must match exactly, or getMethod throws; that throwable leaves the
                            // loop through the catch below.
                            method = targetClass.getMethod(name, parameterTypes);
                            cache.put(1489347031, method);
                        }
                        value = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break;
                    }
                    decoded[position] = value;
                    try {
                        Object[] args = new Object[2];
                        args[1] = cursor;
                        args[0] = cursor;
                        Object method = cache.get(1597948195);
                        if (method == null) {
                            long threadTime = SystemClock.currentThreadTimeMillis();
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            Class targetClass = (Class) ReflectionRegistry.loadClass((char) (1
                                    - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)),
                                    (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 45,
                                    (android.os.Process.getThreadPriority(0) + 20 >> 6) + 2072);
                            byte nameSeed = (byte) 0;
                            byte nameIndex = (byte) nameSeed;
                            Object[] nameResult = new Object[1];
                            decodeMethodName(nameSeed, nameIndex, (byte) nameIndex, nameResult);
                            method = targetClass.getMethod((String) nameResult[0], Object.class, Object.class);
                            cache.put(1597948195, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break;
                    }
                    counter = decodeCounter + 91;
                    continue;
                }
                // Second phase: once every position is decoded, each long is narrowed to a char,
                // and the String is produced when cursor.index reaches length.
                char[] chars = new char[length];
                cursor.index = 0;
                while (true) {
                    int charIndex = cursor.index;
                    if (charIndex >= length) {
                        result[0] = new String(chars);
                        return;
                    }
                    int step = decodeState + 11;
                    decodeCounter = step % 128;
                    if (step % 2 != 0) {
                        chars[charIndex] = (char) (int) decoded[charIndex];
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            Map cache = ReflectionRegistry.methodCache;
                            Object method = cache.get(1597948195);
                            if (method == null) {
                                char classKey = (char) View.getDefaultSize(0, 0);
                                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                Class targetClass = (Class) ReflectionRegistry.loadClass(classKey,
                                        46 - (degrees > 0.0 ? 1
                                        : degrees == 0.0 ? 0 : -1),
                                        2071 - TextUtils.indexOf("", '0'));
                                byte nameSeed = (byte) 0;
                                byte nameIndex = (byte) nameSeed;
                                Object[] nameResult = new Object[1];
                                decodeMethodName(nameSeed, nameIndex, (byte) nameIndex, nameResult);
                                method = targetClass.getMethod((String) nameResult[0], Object.class, Object.class);
                                cache.put(1597948195, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break;
                        }
                        throw null;
                    }
                    chars[charIndex] = (char) (int) decoded[charIndex];
                    try {
                        Object[] args = new Object[2];
                        args[1] = cursor;
                        args[0] = cursor;
                        Map cache = ReflectionRegistry.methodCache;
                        Object method = cache.get(1597948195);
                        if (method == null) {
                            Class targetClass = (Class) ReflectionRegistry.loadClass((char) (ViewConfiguration.getTouchSlop()
                                    >> 8), Drawable.resolveOpacity(0, 0) + 46, TextUtils.indexOf("", '0') + 2073);
                            byte nameSeed = (byte) 0;
                            byte nameIndex = (byte) nameSeed;
                            Object[] nameResult = new Object[1];
                            decodeMethodName(nameSeed, nameIndex, (byte) nameIndex, nameResult);
                            method = targetClass.getMethod((String) nameResult[0], Object.class, Object.class);
                            cache.put(1597948195, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break;
                    }
                }
                break;
            }
            // Any failed reflective call breaks out of the loops. If the failure has a cause, such
            // as the exception wrapped by Method.invoke, that cause is rethrown in its place.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // rethrow lets checked throwables leave this method without declaring them.
            throw rethrow(thrown);
        }
    }

    /**
     * Writes index * 4 + 1 bytes. The first byte is seed * 2 + 97, and each later byte subtracts
     * the next keyBytes entry, starting at index 4 - offset * 4. All callers pass index 0, so the
     * length is 1 and the loop returns after the first byte without reading keyBytes.
     */
    private static void decodeMethodName(byte seed, short index, int offset, Object[] result) {
        int length = index * 4 + 1;
        int position = 3 - offset * 4;
        byte[] key = keyBytes;
        int current = seed * 2 + 97;
        byte[] bytes = new byte[length];
        int count;
        if (key == null) {
            count = 0;
            current += -length;
        } else {
            count = 0;
        }
        while (true) {
            bytes[count] = (byte) current;
            if (++count == length) {
                // This String constructor uses each byte as the low 8 bits of a char whose high
                // byte is 0.
                result[0] = new String(bytes, 0);
                return;
            }
            position++;
            current += -key[position];
        }
    }

    /**
     * Returns a new width x height bitmap only when the whole region lies inside the source.
     * Otherwise it logs a debug message and returns null.
     */
    private static Bitmap createCroppedBitmap(Bitmap bitmap, int x, int y, int width, int height) {
        if (x >= 0 && y >= 0) {
            int right = x + width;
            if (right <= bitmap.getWidth()) {
                int bottom = y + height;
                if (bottom <= bitmap.getHeight()) {
                    Bitmap cropped = Bitmap.createBitmap(width, height, bitmap.getConfig());
                    // Inside these bounds checks, x is non-negative and right and bottom do not
                    // pass the source edges, so offset is 0 and copyWidth and copyHeight equal
                    // width and height.
                    int offset = Math.abs(Math.min(0, x));
                    int copyWidth = width - Math.abs(Math.min(0, bitmap.getWidth() - right));
                    int copyHeight = height - Math.abs(Math.min(0, bitmap.getHeight() - bottom));
                    if (copyWidth > 0 && copyHeight > 0) {
                        int croppedWidth = cropped.getWidth();
                        int[] pixels = new int[cropped.getHeight() * croppedWidth];
                        // Any pixel that getPixels does not overwrite keeps this fill value when
                        // it is copied into the result.
                        Arrays.fill(pixels, -2147483647);
                        // The stride is the cropped width, so source rows land contiguously in
                        // pixels starting at offset.
                        bitmap.getPixels(pixels, offset, cropped.getWidth(), x, y, copyWidth, copyHeight);
                        cropped.setPixels(pixels, 0, cropped.getWidth(), 0, 0, cropped.getWidth(), cropped.getHeight());
                        cropCounter = (cropState + 29) % 128;
                    }
                    return cropped;
                }
            }
        }
        // The crop area lies outside the source bitmap.
        long threadTime = SystemClock.currentThreadTimeMillis();
        char key = (char) ((threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) - 1);
        long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
        int messageLength = 15 - (groupPosition < 0L ? -1 : groupPosition == 0L ? 0 : 1);
        long otherGroupPosition = ExpandableListView.getPackedPositionForGroup(0);
        int messageOffset = (otherGroupPosition < 0L ? -1 : otherGroupPosition == 0L ? 0 : 1) + 214;
        Object[] message = new Object[1];
        decodeString(key, messageLength, messageOffset, message);
        String text = ((String) message[0]).intern();
        Object[] logArgs = new Object[0];
        Timber.Forest.d(text, logArgs);
        cropState = (cropCounter + 7) % 128;
        return null;
    }

    /**
     * Run from the static initializer before the counters and table are set; it fills keyBytes
     * with an empty array.
     */
    public static void initKeys() {
        keyBytes = new byte[]{};
        keySeed = 54;
    }

    /**
     * args[0] must be a MagicCrop, or the cast throws ClassCastException. Every path returns that
     * object's croppedBitmap; the checks only choose which warning to log, testing disabled
     * cropping before a missing source bitmap. The result is null when cropping is disabled, when
     * there was no bitmap, or when the region fell outside the bitmap.
     */
    public static Object dispatch(Object[] args, int first, int second, int identityHash) {
        MagicCrop crop = (MagicCrop) args[0];
        cropCounter = (cropState + 61) % 128;
        if (!crop.enabled) {
            long uptime = SystemClock.uptimeMillis();
            char key = (char) ((uptime < 0L ? -1 : uptime == 0L ? 0 : 1) - 1);
            int length = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 70;
            int offset = 55 - (KeyEvent.getMaxKeyCode() >> 16);
            Object[] message = new Object[1];
            decodeString(key, length, offset, message);
            String text = ((String) message[0]).intern();
            Object[] logArgs = new Object[0];
            Timber.Forest.w(text, logArgs);
            cropCounter = (cropState + 119) % 128;
        } else if (!crop.bitmapPresent) {
            char key = (char) View.MeasureSpec.getMode(0);
            long threadTime = SystemClock.currentThreadTimeMillis();
            int length = 56 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
            int offset = ViewConfiguration.getScrollBarFadeDuration() >> 16;
            Object[] message = new Object[1];
            decodeString(key, length, offset, message);
            String text = ((String) message[0]).intern();
            Object[] logArgs = new Object[0];
            Timber.Forest.w(text, logArgs);
        }
        return crop.croppedBitmap;
    }

    /**
     * Recycles the cropped bitmap if it exists and is not already recycled. The field keeps its
     * reference, so a later getCroppedBitmap returns the recycled object, which must not be drawn.
     */
    public final void recycleCroppedBitmap() {
        Bitmap bitmap = this.croppedBitmap;

        if(bitmap != null) {
            cropCounter = (cropState + 27) % 128;
            if (!bitmap.isRecycled()) {
                this.croppedBitmap.recycle();
            }
        }

        cropState = (cropCounter + 119) % 128;
    }

    public final Bitmap getCroppedBitmap() {
        // Passes this instance to dispatch as args[0]; the result is the bitmap built in the
        // constructor, not a fresh crop.
        return (Bitmap) dispatch(new Object[]{this}, 656682974, -656682974, System.identityHashCode(this));
    }

    public final Rect getCropRect() {
        int state = cropState;
        // Returns the Rect built in the constructor itself, so a caller that changes it changes
        // this object's crop rectangle.
        Rect result = this.cropRect;
        cropCounter = (state + 51) % 128;
        return result;
    }

    public final FaceProcessingUtils.FaceProcessingState getFaceProcessingState() {
        int state = cropState + 13;
        cropCounter = state % 128;
        if (state % 2 != 0) {
            throw null;
        }

        // A missing bitmap only logs a warning. bitmapWidth and bitmapHeight are then 0, so any
        // crop of positive width fails the bounds test and FACE_TOO_CLOSE is returned.
        if(!this.bitmapPresent) {
            char key = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
            int length = TextUtils.lastIndexOf("", '0', 0) + 64;
            int offset = 125 - (ViewConfiguration.getWindowTouchSlop() >> 8);
            Object[] message = new Object[1];
            decodeString(key, length, offset, message);
            String text = ((String) message[0]).intern();
            Object[] logArgs = new Object[0];
            Timber.Forest.w(text, logArgs);
        }

        // This bounds test uses the unrounded floats, whereas createCroppedBitmap tests truncated
        // ints. In the constructor example on a 640x480 bitmap, right 505.9 and bottom 382.6 fit,
        // and width 311.8 reaches 270, so FACE_DETECTED is returned.
        if(!(this.cropX < 0.0F || this.cropY < 0.0F)) {
            if (!(this.cropX + this.cropWidth > (float) this.bitmapWidth || this.cropY + this.cropHeight > (float)this.bitmapHeight)) {
                // Eyes 80 px apart give cropWidth 249.4, which is below the floor of 270, so the
                // result is INSUFFICIENT_FACE_SIZE.
                if(this.cropWidth < this.minSize) {
                    char key = (char) (36635 - (ViewConfiguration.getJumpTapTimeout() >> 16));
                    int length = 12 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                    int offset = 202 - Color.blue(0);
                    Object[] message = new Object[1];
                    decodeString(key, length, offset, message);
                    String text = ((String) message[0]).intern();
                    Object[] logArgs = new Object[0];
                    Timber.Forest.d(text, logArgs);
                    FaceProcessingUtils.FaceProcessingState result = FaceProcessingUtils.FaceProcessingState.INSUFFICIENT_FACE_SIZE;
                    cropCounter = (cropState + 5) % 128;
                    return result;
                } else {
                    return FaceProcessingUtils.FaceProcessingState.FACE_DETECTED;
                }
            }
        }

        // Reached whenever any crop edge crosses a bitmap edge, including a face that is merely
        // off-centre, and always yields FACE_TOO_CLOSE after a debug log.
        float minVolume = AudioTrack.getMinVolume();
        char key = (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
        long threadTime = SystemClock.currentThreadTimeMillis();
        int length = (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 13;
        int offset = 188 - TextUtils.getTrimmedLength("");
        Object[] message = new Object[1];
        decodeString(key, length, offset, message);
        String text = ((String) message[0]).intern();
        Object[] logArgs = new Object[0];
        Timber.Forest.d(text, logArgs);
        return FaceProcessingUtils.FaceProcessingState.FACE_TOO_CLOSE;
    }

    /**
     * The cast to T is erased, so the original throwable is thrown as is. The RuntimeException
     * return type lets callers write throw rethrow(x) so the compiler sees the path ends.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
