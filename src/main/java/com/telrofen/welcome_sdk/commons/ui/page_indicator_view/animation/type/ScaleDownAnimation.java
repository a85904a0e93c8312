/*
 * Builds the integer animation holder that shrinks an indicator radius to radius times scale, or
 * grows it back when reversed, under a property name produced at runtime by decodeString.
 * decodeString turns each input char into a long by calling helper methods that are found by
 * reflection and then cached in the shared ReflectionAccess.methodCache. decodeName supplies the
 * names of those helper methods. The static fields are set once during class initialization and
 * are read and rewritten on each call.
 */
package com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.type;

import android.animation.IntEvaluator;
import android.animation.PropertyValuesHolder;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.ReflectionAccess;
import com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.controller.ValueController;
import com.telrofen.welcome_sdk.DecryptState;

import java.lang.reflect.Method;
import java.util.Map;

/**
 * Inherits radius and scale from ScaleAnimation, and reads both each time a holder is built.
 */
public class ScaleDownAnimation extends ScaleAnimation {
    /**
     * Read by decodeName; after class initialization it holds the array assigned in initStatics,
     * so it is non-null.
     */
    private static byte[] byteTable = null;
    /**
     * Its low bit selects the bytes passed to decodeName; after initialization it is 111, which is
     * odd, so the low bit is 1.
     */
    private static int tableSeed;
    private static int loopCounter;
    private static int loopCounterNext;
    private static int callCounter;
    private static int callCounterNext;
    private static long decodeKey;

    static {
        tableSeed = 0;
        // This runs after tableSeed is set to 0, so the value assigned inside initStatics (111) is
        // the one that stays.
        initStatics();
        loopCounter = 0;
        loopCounterNext = 1;
        callCounter = 0;
        callCounterNext = 1;
        decodeKey = 3825742273196359256L;
    }

    public ScaleDownAnimation(ValueController.UpdateListener listener) {
        super(listener);
    }

    // Decodes an encoded string through reflectively resolved cipher helpers.
    private static void decodeString(String s, int key, Object[] os) {
        try {
            // A null input leaves cs null, so cs.length throws, and the outer catch rethrows that
            // exception.
            char[] cs = (char[]) (s != null ? s.toCharArray() : s);
            DecryptState state = new DecryptState();
            state.key = key;
            // There are two passes over the input. The first fills ls with masked longs and the
            // second narrows each long to a char.
            int length = cs.length;
            long[] ls = new long[length];
            state.index = 0;
            loopCounterNext = (loopCounter + 9) % 128;
            Throwable e;
            while (true) {
                int index = state.index;
                if (index >= cs.length) {
                    char[] cs1 = new char[length];
                    state.index = 0;
                    while (true) {
                        int outIndex = state.index;
                        if (outIndex >= cs.length) {
                            os[0] = new String(cs1);
                            return;
                        }
                        loopCounter = (loopCounterNext + 39) % 128;
                        cs1[outIndex] = (char) (int) ls[outIndex];
                        try {
                            Object[] os1 = new Object[2];
                            os1[1] = state;
                            os1[0] = state;
                            Map methodCache = ReflectionAccess.methodCache;
                            // Each helper is resolved only once, through loadClass, decodeName and
                            // getMethod. Later calls find it in the map under the same integer
                            // key.
                            Object o = methodCache.get(-1274062438);
                            if (o == null) {
                                Class clazz = (Class) ReflectionAccess.loadClass((char) (TextUtils.lastIndexOf("",
                                        '0') + 59078), View.resolveSizeAndState(0, 0, 0) + 79,
                                        1356 - (ViewConfiguration.getJumpTapTimeout() >> 16));
                                byte b = (byte) (tableSeed & 1);
                                byte b1 = (byte) (b - 1);
                                Object[] os2 = new Object[1];
                                decodeName(b, b1, (byte) b1, os2);
                                o = clazz.getMethod((String) os2[0], Object.class, Object.class);
                                methodCache.put(-1274062438, o);
                            }
                            ((Method) o).invoke(null, os1);
                        } catch (Throwable e1) {
                            e = e1;
                            break;
                        }
                    }
                    break;
                }
                char c = cs[index];
                Map methodCache;
                long longValue;
                try {
                    Object[] os1 = new Object[3];
                    os1[2] = state;
                    os1[1] = state;
                    os1[0] = (int) c;
                    methodCache = ReflectionAccess.methodCache;
                    Object o = methodCache.get(-1904888598);
                    if (o == null) {
                        Class clazz = (Class) ReflectionAccess.loadClass((char) (17617
                                - KeyEvent.keyCodeFromString("")), 33 - TextUtils.getOffsetBefore("", 0),
                                View.getDefaultSize(0, 0) + 3459);
                        byte b = (byte) 0;
                        byte b1 = (byte) b;
                        Object[] os2 = new Object[1];
                        decodeName(b, b1, (byte) b1, os2);
                        o = clazz.getMethod((String) os2[0], int.class, Object.class, Object.class);
                        methodCache.put(-1904888598, o);
                    }
                    // The helper receives the char as an int together with the shared state, and
                    // returns a boxed Long that is unboxed here.
                    longValue = (Long) ((Method) o).invoke(null, os1);
                } catch (Throwable e1) {
                    e = e1;
                    break;
                }
                // The same mask is applied to every position, so each output char depends only on
                // the helper's result for that position.
                ls[index] = longValue ^ (decodeKey ^ 0x6ba7f17f6f12e72aL);
                try {
                    Object[] os1 = new Object[2];
                    os1[1] = state;
                    os1[0] = state;
                    Object o = methodCache.get(-1274062438);
                    if (o == null) {
                        long uptimeMillis = SystemClock.uptimeMillis();
                        Class clazz = (Class) ReflectionAccess.loadClass((char) ((uptimeMillis
                                < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 59076),
                                79 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                                ExpandableListView.getPackedPositionType(0L) + 1356);
                        byte b = (byte) (tableSeed & 1);
                        byte b1 = (byte) (b - 1);
                        Object[] os2 = new Object[1];
                        decodeName(b, b1, (byte) b1, os2);
                        o = clazz.getMethod((String) os2[0], Object.class, Object.class);
                        methodCache.put(-1274062438, o);
                    }
                    ((Method) o).invoke(null, os1);
                    continue;
                } catch (Throwable e1) {
                    e = e1;
                }
                break;
            }
            // A reflective call wraps the helper's own exception, so its cause is thrown when
            // present. Otherwise the reflection error itself is thrown.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable undeclared) {
            // rethrow lets a checked Throwable leave this method even though none is declared.
            throw rethrow(undeclared);
        }
    }

    // Builds a method name from the byte table.
    private static void decodeName(byte b, int i, int i1, Object[] os) {
        byte[] bs = byteTable;
        int i2 = 3 - i * 4;
        int i3 = i1 * 2;
        int i4 = b + 118;
        // The result has i1*2+1 bytes. When i1 is 0, the loop stores only the starting byte and
        // returns a one-character name without reading bs.
        byte[] bs1 = new byte[i3 + 1];
        int i5;
        if (bs == null) {
            i5 = 0;
            // Only reached when the table is null. In that case the starting byte comes from the
            // offsets rather than from b.
            i4 = i2 + -i3;
        } else {
            i5 = 0;
        }
        while (true) {
            i2++;
            bs1[i5] = (byte) i4;
            int i6 = i5 + 1;
            if (i5 == i3) {
                // The high-byte String constructor with hibyte 0 turns each byte into a char in
                // the range 0 to 255.
                os[0] = new String(bs1, 0);
                return;
            }
            byte b1 = bs[i2];
            i5 = i6;
            // Each later byte is the previous byte minus the next table entry, read from index i2
            // onward.
            i4 += -b1;
        }
    }

    /**
     * Public and also called from the static block. Calling it again resets the table and
     * tableSeed.
     */
    public static void initStatics() {
        byteTable = new byte[]{};
        tableSeed = 111;
    }

    @Override
    public final PropertyValuesHolder createHolder2(boolean isReverse) {
        callCounter = (callCounterNext + 1) % 128;
        String propertyName;
        int endValue;
        int startValue;
        if (isReverse) {
            float length = PointF.length(0.0F, 0.0F);
            // PointF.length(0, 0) is 0, so the key passed is always 33863.
            int key = 33863 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
            Object[] os = new Object[1];
            decodeString("",
                    key, os);
            // Interning returns the canonical copy of the decoded name, so each call hands
            // PropertyValuesHolder the same String instance.
            propertyName = ((String) os[0]).intern();
            endValue = this.radius;
            // The reverse case runs from the scaled size back up to the full radius. For example,
            // radius 20 and scale 0.7 give 14 to 20, because the int cast truncates.
            startValue = (int) (endValue * scale);
        } else {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            // elapsedRealtime counts up from boot, so the key passed is normally 17093.
            int key = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 17092;
            Object[] os = new Object[1];
            decodeString("", key, os);
            propertyName = ((String) os[0]).intern();
            startValue = this.radius;
            // The forward case shrinks the radius, for example from 20 to 14 with scale 0.7.
            endValue = (int) (startValue * scale);
        }
        PropertyValuesHolder holder = PropertyValuesHolder.ofInt(propertyName, startValue, endValue);
        // Sets IntEvaluator explicitly, so the animated values are interpolated as whole ints
        // between startValue and endValue.
        holder.setEvaluator(new IntEvaluator());
        int counter = callCounter + 39;
        callCounterNext = counter % 128;
        if (counter % 2 == 0) {
            int trap = 97 / 0;
        }
        return holder;
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown unchanged. The
        // declared return type lets callers write throw rethrow(e).
        throw (T) thrown;
    }
}
