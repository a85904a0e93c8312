/*
 * Lays out the camera preview so the surface spans the full view width and is centred vertically,
 * its height scaled by the camera's aspect ratio after an orientation check that can swap the
 * camera's width and height. layoutCameraPreview logs each step through Timber with messages built
 * by decodeString, notifies registered layout listeners and the presenter, then derives crop
 * offsets and scale from CropUtils. decodeString and decodeName share static tables set up in the
 * static initializer, and decodeString resolves its helper methods reflectively, caching each in
 * ReflectionRegistry.methodCache so each lookup happens once per key.
 */
package com.telrofen.welcome_sdk.ui.camera;

import camera.CameraInfoResult;

import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PointF;
import android.hardware.Camera;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.IndexHolder;
import com.telrofen.welcome_sdk.ReflectionRegistry;
import com.telrofen.welcome_sdk.commons.utils.CameraPreviewUtils;
import com.telrofen.welcome_sdk.commons.utils.CropUtils;

import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class FixedWidthCameraPreview extends CameraPreview {

    /**
     * Byte table that decodeName subtracts from its running value; initData sets it from the
     * static initializer before any decoding can run.
     */
    private static byte[] nameBytes = null;
    private static int nameSeed;
    /**
     * Branch counters shared by all instances; each update keeps them in 0 to 127 through the
     * remainder modulo 128.
     */
    private static int decodeSeed;
    private static int decodeBranch;
    private static int layoutBranch;
    private static int layoutSeed;
    /**
     * Character table decodeString reads from, starting at the offset its caller passes.
     */
    private static char[] encodedChars;
    /**
     * Passed unchanged to the per-character conversion in decodeString for every character.
     */
    private static long decodeKey;

    static {
        // Runs first so nameBytes is set before the remaining static fields are assigned.
        initData();
        decodeSeed = 0;
        decodeBranch = 1;
        layoutBranch = 0;
        layoutSeed = 1;
        encodedChars = new char[]{};
        decodeKey = -8041257264235286634L;
    }

    /**
     * Passes every argument to CameraPreview unchanged; this subclass only replaces the layout
     * step.
     */
    public FixedWidthCameraPreview(CameraContract.View view, CameraContract.Presenter presenter, Camera camera, CameraInfoResult cameraInfoResult, int i, int i2, int i3, int i4, int i5, boolean z, int i6, int i7, boolean z2) {
        super(view, presenter, camera, cameraInfoResult, i, i2, i3, i4, i5, z, i6, i7, z2);
    }

    // Decodes a string of length i from the encoded character table, starting at offset i2.
    private static void decodeString(int i, int i2, char c, Object[] objArr) {
        // Works in two passes over an IndexHolder: the first turns each table character into a
        // long, the second narrows each long to a char and builds the String into objArr[0]; any
        // failure in a reflective call leaves the loops with th set.
        try {
            IndexHolder indexHolder = new IndexHolder();
            long[] jArr = new long[i];
            indexHolder.index = 0;
            Throwable th;
            // First pass: runs until indexHolder.index reaches i, so it depends on the reflective
            // advance call at the end of each round to move the index.
            while (true) {
                int i3 = indexHolder.index;
                if (i3 >= i) {
                    char[] cArr = new char[i];
                    indexHolder.index = 0;
                    // Second pass, started only after all i longs exist; it also advances the
                    // index reflectively after storing each char.
                    while (true) {
                        int i4 = indexHolder.index;
                        if (i4 >= i) {
                            objArr[0] = new String(cArr);
                            return;
                        }
                        int i5 = decodeSeed + 115;
                        decodeBranch = i5 % 128;
                        if (i5 % 2 == 0) {
                            cArr[i4] = (char) ((int) jArr[i4]);
                            try {
                                Object[] objArr2 = new Object[2];
                                objArr2[1] = indexHolder;
                                // The same IndexHolder fills both arguments, and the cached method
                                // is invoked with a null receiver, so it must be static.
                                objArr2[0] = indexHolder;
                                Map map = ReflectionRegistry.methodCache;
                                Object obj = map.get(1597948195);
                                // The advance method is looked up once, by a name from decodeName
                                // on a class from ReflectionRegistry.loadClass, and cached so
                                // later characters skip the lookup.
                                if (obj == null) {
                                    Class cls = (Class) ReflectionRegistry.loadClass((char) ExpandableListView.getPackedPositionGroup(0L), KeyEvent.getDeadChar(0, 0) + 46, ExpandableListView.getPackedPositionType(0L) + 2072);
                                    byte b = (byte) 0;
                                    byte b2 = (byte) b;
                                    Object[] objArr3 = new Object[1];
                                    decodeName(b, b2, (byte) b2, objArr3);
                                    obj = cls.getMethod((String) objArr3[0], Object.class, Object.class);
                                    map.put(1597948195, obj);
                                }
                                ((Method) obj).invoke(null, objArr2);
                            } catch (Throwable th2) {
                                th = th2;
                                break;
                            }
                            throw null;
                        }
                        cArr[i4] = (char) ((int) jArr[i4]);
                        try {
                            Object[] objArr2 = new Object[2];
                            objArr2[1] = indexHolder;
                            objArr2[0] = indexHolder;
                            Map map = ReflectionRegistry.methodCache;
                            Object obj = map.get(1597948195);
                            if (obj == null) {
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
                                Class cls = (Class) ReflectionRegistry.loadClass((char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1), 46 - (complexToFraction > 0.0f ? 1 : complexToFraction == 0.0f ? 0 : -1), View.MeasureSpec.getSize(0) + 2072);
                                byte b = (byte) 0;
                                byte b2 = (byte) b;
                                Object[] objArr3 = new Object[1];
                                decodeName(b, b2, (byte) b2, objArr3);
                                obj = cls.getMethod((String) objArr3[0], Object.class, Object.class);
                                map.put(1597948195, obj);
                            }
                            ((Method) obj).invoke(null, objArr2);
                        } catch (Throwable th2) {
                            th = th2;
                            break;
                        }
                        decodeBranch = (decodeSeed + 95) % 128;
                    }
                    break;
                }
                // Characters are read at i2 plus the current index, so the table must hold at
                // least i2 + i characters.
                char c2 = encodedChars[i2 + i3];
                Map map;
                Long l;
                try {
                    Object[] objArr2 = {Integer.valueOf((int) c2)};
                    map = ReflectionRegistry.methodCache;
                    Object obj = map.get(1694590816);
                    if (obj == null) {
                        obj = ((Class) ReflectionRegistry.loadClass((char) (ViewConfiguration.getScrollDefaultDelay() >> 16), TextUtils.indexOf("", "", 0) + 83, 3754 - Color.red(0))).getMethod("", Integer.TYPE);
                        map.put(1694590816, obj);
                    }
                    // Converts the character to a Long through a cached reflective method; the
                    // value is combined in the next step.
                    l = (Long) ((Method) obj).invoke(null, objArr2);
                    l.longValue();
                } catch (Throwable th2) {
                    th = th2;
                    break;
                }
                long j = indexHolder.index;
                long j2 = decodeKey;
                long longValue;
                try {
                    Object[] objArr3 = new Object[4];
                    // The combining method receives the converted value, the current index,
                    // decodeKey and c, in that order, matching the three long parameters and one
                    // int it is looked up with.
                    objArr3[3] = Integer.valueOf(c);
                    objArr3[2] = Long.valueOf(j2);
                    objArr3[1] = Long.valueOf(j);
                    objArr3[0] = l;
                    Object obj2 = map.get(1489347031);
                    if (obj2 == null) {
                        float length = PointF.length(0.0f, 0.0f);
                        char c3 = (char) (52701 - (length > 0.0f ? 1 : length == 0.0f ? 0 : -1));
                        int i4 = TextUtils.lastIndexOf("", '0', 0, 0) + 85;
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        Class cls2 = (Class) ReflectionRegistry.loadClass(c3, i4, 1003 - (scrollFriction > 0.0f ? 1 : scrollFriction == 0.0f ? 0 : -1));
                        byte b2 = (byte) 0;
                        byte b3 = (byte) (b2 + 1);
                        Object[] objArr4 = new Object[1];
                        decodeName(b2, b3, (byte) (b3 - 1), objArr4);
                        String str = (String) objArr4[0];
                        Class[] clsArr = new Class[4];
                        Class<Long> cls3 = Long.TYPE;
                        clsArr[0] = cls3;
                        clsArr[1] = cls3;
                        clsArr[2] = cls3;
                        clsArr[3] = Integer.TYPE;
                        obj2 = cls2.getMethod(str, clsArr);
                        map.put(1489347031, obj2);
                    }
                    longValue = ((Long) ((Method) obj2).invoke(null, objArr3)).longValue();
                } catch (Throwable th2) {
                    th = th2;
                    break;
                }
                jArr[i3] = longValue;
                try {
                    Object[] objArr5 = new Object[2];
                    objArr5[1] = indexHolder;
                    objArr5[0] = indexHolder;
                    Object obj3 = map.get(1597948195);
                    if (obj3 == null) {
                        Class cls4 = (Class) ReflectionRegistry.loadClass((char) View.combineMeasuredStates(0, 0), 46 - View.MeasureSpec.getMode(0), 2072 - KeyEvent.normalizeMetaState(0));
                        byte b4 = (byte) 0;
                        byte b5 = (byte) b4;
                        Object[] objArr6 = new Object[1];
                        decodeName(b4, b5, (byte) b5, objArr6);
                        obj3 = cls4.getMethod((String) objArr6[0], Object.class, Object.class);
                        map.put(1597948195, obj3);
                    }
                    ((Method) obj3).invoke(null, objArr5);
                    // continue starts the next character only when the advance succeeded; a throw
                    // falls through to the break with th set.
                    continue;
                } catch (Throwable th2) {
                    th = th2;
                }
                break;
            }
            // Reached only through a break, so th is always set; Method.invoke wraps exceptions in
            // InvocationTargetException, so the cause is thrown instead when present.
            Throwable cause = th.getCause();
            if (cause != null) {
                throw cause;
            }
            throw th;
        } catch (Throwable th3) {
            // rethrow lets any Throwable, checked or not, leave this method without a throws
            // clause.
            throw rethrow(th3);
        }
    }

    // Builds a reflective method name from the name byte table.
    private static void decodeName(int i, short s, short s2, Object[] objArr) {
        // i and s set the starting offset and first byte value; the output holds s2 * 4 + 1 bytes.
        int i2 = 3 - (i * 3);
        int i3 = (s * 2) + 97;
        int i4 = s2 * 4;
        byte[] bArr = nameBytes;
        byte[] bArr2 = new byte[i4 + 1];
        int i5;
        if (bArr == null) {
            i5 = 0;
            i3 = -i2 + i3;
        } else {
            i5 = 0;
        }
        while (true) {
            i2++;
            bArr2[i5] = (byte) i3;
            int i6 = i5 + 1;
            // With s2 = 0 the loop stores one byte, (s * 2) + 97 when nameBytes is set, and
            // returns before reading the table.
            if (i5 == i4) {
                // This String constructor puts each byte in a char's low eight bits with a zero
                // high byte.
                objArr[0] = new String(bArr2, 0);
                return;
            }
            byte b = bArr[i2];
            i5 = i6;
            // Each later byte is the previous value minus the next table entry, reading nameBytes
            // from one past the starting offset onward.
            i3 = -b + i3;
        }
    }

    public static void initData() {
        nameBytes = new byte[]{};
        nameSeed = 149;
    }

    @Override
    public void layoutCameraPreview(int i, int i2) {
        int i3 = layoutSeed + 109;
        layoutBranch = i3 % 128;
        if (i3 % 2 != 0) {
            // With no child views there is nothing to lay out, so the method returns before
            // logging or touching the surface.
            int childCount = getChildCount();
            int i4 = 61 / 0;
            if (childCount <= 0) {
                return;
            }
        } else if (getChildCount() <= 0) {
            return;
        }
        int i4 = 38 - View.resolveSizeAndState(0, 0, 0);
        long uptimeMillis = SystemClock.uptimeMillis();
        int i5 = 1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
        char c = (char) Color.green(0);
        Object[] objArr = new Object[1];
        // Each log message is produced by decodeString and interned; Timber fills it with the
        // values that follow.
        decodeString(i4, i5, c, objArr);
        String str = ((String) objArr[0]).intern();
        Object[] objArr2 = {Integer.valueOf(i), Integer.valueOf(i2)};
        Timber.Forest forest = Timber.Forest;
        forest.d(str, objArr2);
        int width = this.previewSize.width;
        int height = this.previewSize.height;
        Object[] objArr3 = new Object[1];
        int orientation = this.displayOrientation;
        objArr3[0] = Integer.valueOf(orientation);
        // Swap the camera dimensions when the orientation check passes.
        if (((Boolean) CameraPreviewUtils.dispatch(objArr3, 353402820, -353402820, orientation)).booleanValue()) {
            width = this.previewSize.height;
            height = this.previewSize.width;
        }
        // The oriented sizes, swapped or not, are stored here and passed to listeners, presenter
        // and CropUtils below.
        this.previewWidth = width;
        this.previewHeight = height;
        Object[] objArr4 = new Object[4];
        Object[] objArr5 = new Object[3];
        // Height the surface needs to fill width i at the camera's aspect ratio; e.g. a 640x480
        // preview swapped to 480x640 in a 1080-wide view gives 640 * 1080 / 480 = 1440. width must
        // be nonzero or the integer division throws ArithmeticException.
        int i6 = (height * i) / width;
        int i7 = 64 - Color.alpha(0);
        int i8 = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 38;
        char c2 = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        Object[] objArr6 = new Object[1];
        decodeString(i7, i8, c2, objArr6);
        String str2 = ((String) objArr6[0]).intern();
        objArr5[0] = Integer.valueOf(i);
        objArr5[1] = Integer.valueOf(i6);
        objArr5[2] = Float.valueOf(((float) i) / i6);
        forest.d(str2, objArr5);
        // Top and bottom that centre the surface: with i2 = 1920 and i6 = 1440, top is 240 and
        // bottom 1680; when i6 exceeds i2 the top goes negative and the surface overhangs both
        // edges equally.
        int i9 = (i2 - i6) / 2;
        int i10 = (i6 + i2) / 2;
        int i11 = MotionEvent.axisFromString("") + 63;
        int i12 = (android.os.Process.myTid() >> 22) + 102;
        char c3 = (char) TextUtils.indexOf("", "", 0);
        Object[] objArr7 = new Object[1];
        decodeString(i11, i12, c3, objArr7);
        String str3 = ((String) objArr7[0]).intern();
        objArr4[0] = Integer.valueOf(0);
        objArr4[1] = Integer.valueOf(i9);
        objArr4[2] = Integer.valueOf(i);
        objArr4[3] = Integer.valueOf(i10);
        forest.d(str3, objArr4);
        // The surface always starts at x = 0 and spans the full width i.
        this.previewSurface.layout(0, i9, i, i10);
        List<CameraPreview.OnLayoutCameraPreviewListener> list = this.layoutListeners;
        // A null listener list is skipped; each listener gets the view size and the oriented
        // camera size.
        if (list != null) {
            Iterator<CameraPreview.OnLayoutCameraPreviewListener> it = list.iterator();
            while (it.hasNext()) {
                int i13 = layoutBranch + 23;
                layoutSeed = i13 % 128;
                if (i13 % 2 == 0) {
                    it.next().layoutCameraPreview(i, i2, width, height);
                    throw null;
                }
                it.next().layoutCameraPreview(i, i2, width, height);
                layoutSeed = (layoutBranch + 59) % 128;
            }
        }
        // The presenter gets both the raw preview size and the oriented one, with width as the
        // crop dimension.
        this.presenter.onCameraSizeParamsChanged(this.previewSize.width, this.previewSize.height, width, height, CropUtils.CropDimension.WIDTH, this.sizeParamsFlag);
        // If CropUtils returns 1080x1440 for a 1080x1920 view, offsetX is 0.0, offsetY is -240.0
        // and, with a 640-high camera size, scale is 1440 / 640 = 2.25.
        Point ninja = CropUtils.getScaledSize(width, height, i, i2, CropUtils.CropDimension.WIDTH);
        // Offsets are half the difference between scaled and view size on each axis, in float so
        // an odd difference keeps its half pixel.
        this.offsetX = (ninja.x - i) / 2.0f;
        this.offsetY = (ninja.y - i2) / 2.0f;
        this.scale = ((float) ninja.y) / height;
        // The preview layout listener is told the scaled size and the oriented camera size on
        // every layout that has children.
        this.previewLayoutListener.onPreviewLayoutChanged(ninja.x, ninja.y, width, height);
    }

    /**
     * The cast to T is erased at run time, so any Throwable is thrown as is; the RuntimeException
     * return type lets callers write throw rethrow(...) so the compiler sees the path end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
