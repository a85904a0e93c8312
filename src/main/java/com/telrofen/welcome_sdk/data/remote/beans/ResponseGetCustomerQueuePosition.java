/*
 * Wraps one integer read from a JSON HTTP response body. parse reads the body as a JSONObject,
 * gets the key name from decodeString and stores the int found under that key; toString joins a
 * decoded prefix, the position and '}'. decodeString works in two passes over a shared IndexState.
 * The first pass turns l consecutive keyChars entries into longs through two reflective static
 * methods, then moves the cursor through a third. The second pass narrows each long to a char. The
 * methods are cached in ReflectionHelper.methodCache, and buildKey makes their names from
 * sourceBytes, which initStatics sets when the class loads.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import okhttp3.ResponseBody;

import android.graphics.PointF;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.ReflectionHelper;
import com.telrofen.welcome_sdk.IndexState;

import java.lang.reflect.Method;
import java.util.Map;


import org.json.JSONObject;

public class ResponseGetCustomerQueuePosition {

    /**
     * Byte table that buildKey sums into method names; set by initStatics.
     */
    private static byte[] sourceBytes = null;
    /**
     * Set to 195 by initStatics; its low bits pick the name of the cursor-step method.
     */
    private static int seedValue = 0;
    private static int stateA = 0;
    private static int stateB = 1;
    private static int guard = 0;
    private static int phase = 1;
    /**
     * Source table; decodeString reads a window of l chars starting at the given index.
     */
    private static char[] keyChars = new char[] {  };
    /**
     * Passed to the combining method for every element together with the element position and var.
     */
    private static long keyLong = 2041586371376397234L;
    /**
     * The integer read from the JSON body.
     */
    private int position;

    /**
     * Returns the stored position; the only other work it does is updating the shared guard
     * counter from phase.
     */
    public final int getPosition() {
        guard = (phase + 27) % 128;
        if ((phase + 27) % 2 != 0) {
            int k = 36 / 0;
        }
        guard = (phase + 95) % 128;
        return position;
    }

    /**
     * Consumes the body with ResponseBody.string(); IOException and JSONException are passed on
     * unchecked through rethrow.
     */
    public static ResponseGetCustomerQueuePosition parse(ResponseBody responseBody) {
        try {
            JSONObject jsonObject = new JSONObject(responseBody.string());

            char var = (char) (20786 + android.os.Process.getGidForName(""));
            int int0 = 5 - (ViewConfiguration.getScrollBarSize() >> 8);
            int int1 = 39 - (ViewConfiguration.getDoubleTapTimeout() >> 16);

            Object[] objects = new Object[] { null };
            decodeString(var, int0, int1, objects);
            String value = (String) objects[0];

            // getInt throws JSONException when the key is missing or its value can't be read as an
            // int.
            int i = jsonObject.getInt(value.intern());

            ResponseGetCustomerQueuePosition responseGetCustomerQueuePosition = new ResponseGetCustomerQueuePosition(i);
            phase = (guard + 117) % 128;
            return responseGetCustomerQueuePosition;
        } catch (Throwable x) {
            throw rethrow(x);
        }
    }

    @Override
    public String toString() {
        char var = (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 57276);
        long child = ExpandableListView.getPackedPositionForChild(0, 0);
        // A packed child position has its top bit set, so it is negative, its sign is -1 and int0
        // is 39.
        int int0 = 40 + (child < 0L ? -1 : child == 0L ? 0 : 1);
        // indexOf on an empty string returns -1, so int1 is 0 and the prefix is read from the
        // start of keyChars.
        int int1 = -1 - TextUtils.indexOf("", '0');

        Object[] objects = new Object[] { null };
        decodeString(var, int0, int1, objects);
        String value = (String) objects[0];

        // For position 7 the result is the decoded prefix followed by "7}".
        String result = value.intern() + this.position + '}';
        int j = phase + 107;
        guard = j % 128;
        if (j % 2 != 0) {
            throw null;
        }
        return result;
    }

    /**
     * Private, so instances come only from parse.
     */
    private ResponseGetCustomerQueuePosition(int pos) {
        this.position = pos;
    }

    // Decodes l characters of keyChars starting at index into out[0] using reflectively resolved helpers.
    private static void decodeString(char var, int l, int index, Object[] out) {
        try {
            // The shared cursor; the reflective step method called with it is what moves it
            // forward.
            IndexState state = new IndexState();
            // Holds the intermediate long for each of the l output characters between the two
            // passes.
            long[] arr = new long[l];
            state.index = 0;
            // The loop body never increments state.index, so it ends only through the step call
            // below.
            while (state.index < l) {
                stateA = (stateB + 91) % 128;
                // Throws ArrayIndexOutOfBoundsException when index + l runs past keyChars, and
                // rethrow passes it on.
                char keyChar = keyChars[index + state.index];
                Map methodCache = ReflectionHelper.methodCache;
                Long stage1;
                try {
                    Object[] objectX = new Object[] { (int) keyChar };
                    Method meth = (Method) methodCache.get(1694590816);
                    if (meth == null) {
                        meth = ((Class) ReflectionHelper.findClass((char) (ViewConfiguration.getDoubleTapTimeout() >> 16),
                                android.os.Process.getGidForName("") + 84,
                                (ViewConfiguration.getEdgeSlop() >> 16) + 3754)).getMethod("", int.class);
                        methodCache.put(1694590816, meth);
                    }
                    stage1 = (Long) meth.invoke(null, objectX);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }

                long value;
                try {
                    // Each element's result depends on its position as well as the char, so the
                    // same char can give different output at different positions.
                    Object[] objectY = new Object[] { stage1, (long) state.index, keyLong, (int) var };
                    Method meth = (Method) methodCache.get(1489347031);
                    if (meth == null) {
                        long cpuTime = android.os.Process.getElapsedCpuTime();
                        Class found = (Class) ReflectionHelper.findClass(
                                (char) ((cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 52700),
                                84 - (ViewConfiguration.getWindowTouchSlop() >> 8),
                                View.MeasureSpec.getSize(0) + 1002);
                        Object[] methodName = new Object[1];
                        // buildKey(0, 0, 0) gives a one-byte name with value 99; see buildKey.
                        buildKey((byte) 0, (byte) 0, (byte) 0, methodName);
                        meth = found.getMethod((String) methodName[0], long.class, long.class, long.class, int.class);
                        methodCache.put(1489347031, meth);
                    }
                    value = (Long) meth.invoke(null, objectY);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                arr[state.index] = value;

                try {
                    Object[] objectO = new Object[] { state, state };
                    Method method5 = (Method) methodCache.get(1597948195);
                    if (method5 == null) {
                        Class found = (Class) ReflectionHelper.findClass((char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1),
                                45 - TextUtils.indexOf("", '0'),
                                (KeyEvent.getMaxKeyCode() >> 16) + 2072);
                        // With seedValue 195, 195 & 5 = 1, so b = 1 and b1 = 0, and buildKey makes
                        // a one-byte name with value 97.
                        byte b = (byte) (seedValue & 5);
                        byte b1 = (byte) (b - 1);
                        Object[] methodName = new Object[1];
                        buildKey(b, b1, b1, methodName);
                        method5 = found.getMethod((String) methodName[0], Object.class, Object.class);
                        methodCache.put(1597948195, method5);
                    }
                    method5.invoke(null, objectO);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                stateB = (stateA + 81) % 128;
            }

            // Second pass: each long is narrowed to a char, which keeps only its low 16 bits.
            char[] chars = new char[l];
            state.index = 0;
            while (state.index < l) {
                int step = stateB + 101;
                stateA = step % 128;
                if (step % 2 != 0) {
                    chars[state.index] = (char) arr[state.index];
                    try {
                        Object[] objectT = new Object[] { state, state };
                        Map map4 = ReflectionHelper.methodCache;
                        Method method4 = (Method) map4.get(1597948195);
                        if (method4 == null) {
                            Class found = (Class) ReflectionHelper.findClass((char) View.combineMeasuredStates(0, 0),
                                    46 - TextUtils.indexOf("", "", 0, 0),
                                    (ViewConfiguration.getKeyRepeatDelay() >> 16) + 2072);
                            byte b = (byte) (seedValue & 5);
                            byte b1 = (byte) (b - 1);
                            Object[] methodName = new Object[1];
                            buildKey(b, b1, b1, methodName);
                            method4 = found.getMethod((String) methodName[0], Object.class, Object.class);
                            map4.put(1597948195, method4);
                        }
                        method4.invoke(null, objectT);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    throw null;
                }
                // As in the first pass, the cursor advances only through the step method invoked
                // next.
                chars[state.index] = (char) arr[state.index];
                try {
                    Object[] objectT = new Object[] { state, state };
                    Map map4 = ReflectionHelper.methodCache;
                    Method method4 = (Method) map4.get(1597948195);
                    if (method4 == null) {
                        float length = PointF.length(0.0f, 0.0f);
                        char c1 = (char) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
                        int i5 = 46 - (android.os.Process.myTid() >> 22);
                        long child = ExpandableListView.getPackedPositionForChild(0, 0);
                        Class found = (Class) ReflectionHelper.findClass(c1, i5,
                                2071 - (child < 0L ? -1 : child == 0L ? 0 : 1));
                        byte b = (byte) (seedValue & 5);
                        byte b1 = (byte) (b - 1);
                        Object[] methodName = new Object[1];
                        buildKey(b, b1, b1, methodName);
                        method4 = found.getMethod((String) methodName[0], Object.class, Object.class);
                        map4.put(1597948195, method4);
                    }
                    method4.invoke(null, objectT);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // The narrowed chars are in keyChars order, not reversed.
            out[0] = new String(chars);
        } catch (Throwable x) {
            throw rethrow(x);
        }
    }

    // Builds a reflective method name from sourceBytes into objArr[0].
    private static void buildKey(byte b, byte b2, int i, Object[] objArr) {
        // i2 is the read position in sourceBytes, i3 the running byte value and i4 the output
        // length, 1 - 2*b2. For example b2 = 0 gives 1 byte and b2 = -1 gives 3.
        int i2 = 4 - (i * 2);
        int i3 = 99 - (b * 2);
        int i4 = 1 - (b2 * 2);
        byte[] bArr = sourceBytes;
        byte[] bArr2 = new byte[i4];
        int i5 = 0;
        // Without a table, the start value is increased by i2 and the read position moves one step
        // on.
        if (bArr == null) {
            i3 = i2 + i3;
            i2++;
        }
        while (true) {
            int i7 = i5 + 1;
            bArr2[i5] = (byte) i3;
            // With i4 = 1 the method returns after the first byte, so sourceBytes is never read;
            // each additional byte needs another table entry.
            if (i7 == i4) {
                // This String constructor widens each byte to a char with high byte 0.
                objArr[0] = new String(bArr2, 0);
                return;
            }
            // Each later byte is a running sum of sourceBytes entries added to the previous value,
            // narrowed to a byte.
            i3 += bArr[i2];
            i2++;
            i5 = i7;
        }
    }

    static {
        // Runs initStatics when the class loads, so sourceBytes and seedValue are set before any
        // decoding.
        initStatics();
    }

    /**
     * Public, so a second call resets both fields to these values.
     */
    public static void initStatics() {
        sourceBytes = new byte[] {  };
        seedValue = 195;
    }

    /**
     * The cast to T is unchecked and erased, so the caught throwable is thrown as it is, without
     * wrapping.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
