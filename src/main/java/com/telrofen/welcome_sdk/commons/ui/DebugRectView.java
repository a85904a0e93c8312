/*
 * Custom View that draws two half-transparent outlined boxes, one red and one green, each with a
 * label at two corners, using paints set up by every constructor. setSize runs once: it logs the
 * given size with a message produced by decodeString, then stores scale factors of the laid-out
 * size over the given size. decodeString builds each character through methods it looks up by
 * reflection and caches in a shared map, and decodeName supplies their method names. Static
 * counters shared by all instances pick branches by parity, and several branches end by throwing.
 */
package com.telrofen.welcome_sdk.commons.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.DecodeState;
import com.telrofen.welcome_sdk.DynamicResolver;

import java.lang.reflect.Method;
import java.util.Map;

import timber.log.Timber;

public class DebugRectView extends View {
    /**
     * Delta table that decodeName reads. It is assigned by initEncodedData from the static block
     * before any decode runs.
     */
    private static byte[] nameTable = null;
    private static int nameSeed = 0;
    // Branch counters; their parity picks a path, and some paths fail on purpose.
    private static int decodeCounter;
    private static int decodeToggle;
    private static int stateCounter;
    private static int stateToggle;
    /**
     * Source characters for decodeString, indexed from its offset argument.
     */
    private static char[] encodedChars;
    /**
     * Passed unchanged as the third argument of the per-character mixing call in decodeString.
     */
    private static long decodeKey;
    private Paint redPaint;
    private Paint greenPaint;
    private String redStartText;
    private String redEndText;
    private String greenStartText;
    private String greenEndText;
    private float redLeft;
    private float redTop;
    private float redRight;
    private float redBottom;
    private float greenLeft;
    private float greenTop;
    private float greenRight;
    private float greenBottom;
    /**
     * Ratio of the laid-out width to the width given to setSize, fixed at the first call.
     */
    private float widthScale;
    private float heightScale;
    /**
     * Set after the first setSize so that the log and the scale factors happen only once.
     */
    private boolean sizeSet;

    static {
        // Must come after the nameTable and nameSeed field initialisers. Static initialisation
        // runs in textual order, so those initialisers would otherwise overwrite these values.
        initEncodedData();
        decodeCounter = 0;
        decodeToggle = 1;
        stateCounter = 0;
        stateToggle = 1;
        encodedChars = new char[]{};
        decodeKey = 1517398323380099812L;
    }

    public DebugRectView(Context context) {
        super(context);
        // Every constructor ends here, so the paints and the empty labels exist before the first
        // onDraw.
        initPaints();
    }

    public DebugRectView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initPaints();
    }

    public DebugRectView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        initPaints();
    }

    // Decodes an obfuscated string through reflectively resolved helper methods.
    private static void decodeString(char key, int length, int offset, Object[] result) {
        // Runs two passes. The first fills decoded[] with one mixed value per source character;
        // the second narrows each value to a char and builds the String. Neither loop increments
        // state.index itself, so only the reflectively invoked step call moves the position
        // forward.
        try {
            DecodeState state = new DecodeState();
            long[] decoded = new long[length];
            state.index = 0;
            Throwable error;
            while (true) {
                int position = state.index;
                // The first pass ends once the index reaches length. A length of 0 skips both
                // loops and yields an empty string.
                if (position >= length) {
                    char[] chars = new char[length];
                    // Reset so the second pass walks the same positions from 0.
                    state.index = 0;
                    while (true) {
                        int charPosition = state.index;
                        if (charPosition >= length) {
                            result[0] = new String(chars);
                            return;
                        }
                        // Counter parity chooses between two copies of the same step. On the odd
                        // copy, a division by zero follows the step.
                        int branch = decodeToggle + 95;
                        decodeCounter = branch % 128;
                        if (branch % 2 != 0) {
                            chars[charPosition] = (char) (int) decoded[charPosition];
                            try {
                                Object[] args = new Object[2];
                                args[1] = state;
                                args[0] = state;
                                // Resolved Methods are kept in a shared map under fixed integer
                                // keys, so later calls skip resolveClass and decodeName.
                                Map cache = DynamicResolver.methodCache;
                                Object method = cache.get(1597948195);
                                if (method == null) {
                                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                    char classKey = (char) (packedPositionForGroup < 0L ? -1
                                            : packedPositionForGroup == 0L ? 0 : 1);
                                    int classLength = (ViewConfiguration.getFadingEdgeLength() >> 16) + 46;
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    Class resolved = (Class) DynamicResolver.resolveClass(classKey,
                                            classLength, 2073 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
                                    byte seed = (byte) 1;
                                    byte count = (byte) (seed - 1);
                                    Object[] nameHolder = new Object[1];
                                    decodeName(seed, count, (byte) count, nameHolder);
                                    // The step method takes two Objects and is invoked statically
                                    // with the same state object in both slots.
                                    method = resolved.getMethod((String) nameHolder[0], Object.class, Object.class);
                                    cache.put(1597948195, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                // Any failure, including a reflection failure, leaves both loops;
                                // it is unwrapped and rethrown after the outer loop.
                                error = thrown;
                                break;
                            }
                            int trap = 39 / 0;
                            continue;
                        }
                        chars[charPosition] = (char) (int) decoded[charPosition];
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Map cache = DynamicResolver.methodCache;
                            Object method = cache.get(1597948195);
                            if (method == null) {
                                char classKey = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
                                int classLength = 45 - ExpandableListView.getPackedPositionChild(0L);
                                float length2 = PointF.length(0.0F, 0.0F);
                                Class resolved = (Class) DynamicResolver.resolveClass(classKey,
                                        classLength, 2072 - (length2 > 0.0F ? 1 : length2 == 0.0F ? 0 : -1));
                                byte seed = (byte) 1;
                                byte count = (byte) (seed - 1);
                                Object[] nameHolder = new Object[1];
                                decodeName(seed, count, (byte) count, nameHolder);
                                method = resolved.getMethod((String) nameHolder[0], Object.class, Object.class);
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
                // Per-character work: read a source char, turn it into a Long with one reflective
                // call, combine it with the index, decodeKey and key through a second call, store
                // the result, then step the index through a third call.
                int branch = decodeCounter + 87;
                decodeToggle = branch % 128;
                if (branch % 2 == 0) {
                    char encoded = encodedChars[offset / position];
                    Map cache;
                    Long charCode;
                    try {
                        Object[] args = {(int) encoded};
                        cache = DynamicResolver.methodCache;
                        Object method = cache.get(1694590816);
                        if (method == null) {
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            method = ((Class) DynamicResolver.resolveClass((char) (1
                                    - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)),
                                    TextUtils.getTrimmedLength("") + 83, Color.alpha(0) + 3754))
                                    .getMethod("", int.class);
                            cache.put(1694590816, method);
                        }
                        // The result is cast to Long, so a resolved method that returns anything
                        // else throws ClassCastException into the catch.
                        charCode = (Long) ((Method) method).invoke(null, args);
                        charCode.longValue();
                    } catch (Throwable thrown) {
                        error = thrown;
                        break;
                    }
                    long currentIndex = state.index;
                    long keyValue = decodeKey;
                    long mixed;
                    try {
                        // The arguments are ordered as char code, index, decodeKey and then the
                        // char key widened to int, matching the (long, long, long, int) signature
                        // looked up below.
                        Object[] args = new Object[4];
                        args[3] = (int) key;
                        args[2] = keyValue;
                        args[1] = currentIndex;
                        args[0] = charCode;
                        Object method = cache.get(1489347031);
                        if (method == null) {
                            char classKey = (char) (Color.alpha(0) + 52701);
                            float length2 = PointF.length(0.0F, 0.0F);
                            Class resolved = (Class) DynamicResolver.resolveClass(classKey,
                                    84 - (length2 > 0.0F ? 1 : length2 == 0.0F ? 0 : -1), Color.blue(0) + 1002);
                            byte seed = (byte) 0;
                            byte count = (byte) seed;
                            Object[] nameHolder = new Object[1];
                            decodeName(seed, count, (byte) count, nameHolder);
                            String methodName = (String) nameHolder[0];
                            Class[] parameterTypes = new Class[4];
                            Class<Long> longType = long.class;
                            parameterTypes[0] = longType;
                            parameterTypes[1] = longType;
                            parameterTypes[2] = longType;
                            parameterTypes[3] = int.class;
                            method = resolved.getMethod(methodName, parameterTypes);
                            cache.put(1489347031, method);
                        }
                        mixed = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break;
                    }
                    // Stored at the position read before the calls, so the step call has to come
                    // after this store.
                    decoded[position] = mixed;
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Object method = cache.get(1597948195);
                        if (method == null) {
                            float maxVolume = AudioTrack.getMaxVolume();
                            Class resolved = (Class) DynamicResolver.resolveClass((char) (1
                                    - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)), View.resolveSize(0, 0) + 46,
                                    (ViewConfiguration.getPressedStateDuration() >> 16) + 2072);
                            byte seed = (byte) 1;
                            byte count = (byte) (seed - 1);
                            Object[] nameHolder = new Object[1];
                            decodeName(seed, count, (byte) count, nameHolder);
                            method = resolved.getMethod((String) nameHolder[0], Object.class, Object.class);
                            cache.put(1597948195, method);
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable thrown) {
                        error = thrown;
                    }
                } else {
                    // The odd branch reads at offset plus position; apart from that read and the
                    // expressions passed to resolveClass, it repeats the even branch.
                    char encoded = encodedChars[offset + position];
                    Map cache;
                    Long charCode;
                    try {
                        Object[] args = {(int) encoded};
                        cache = DynamicResolver.methodCache;
                        Object method = cache.get(1694590816);
                        if (method == null) {
                            method = ((Class) DynamicResolver.resolveClass((char) (TextUtils.lastIndexOf("",
                                    '0', 0) + 1), android.os.Process.getGidForName("") + 84,
                                    View.MeasureSpec.getSize(0) + 3754)).getMethod("", int.class);
                            cache.put(1694590816, method);
                        }
                        charCode = (Long) ((Method) method).invoke(null, args);
                        charCode.longValue();
                    } catch (Throwable thrown) {
                        error = thrown;
                        break;
                    }
                    long currentIndex = state.index;
                    long keyValue = decodeKey;
                    long mixed;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) key;
                        args[2] = keyValue;
                        args[1] = currentIndex;
                        args[0] = charCode;
                        Object method = cache.get(1489347031);
                        if (method == null) {
                            char classKey = (char) (View.resolveSize(0, 0) + 52701);
                            float minVolume = AudioTrack.getMinVolume();
                            Class resolved = (Class) DynamicResolver.resolveClass(classKey,
                                    (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 84,
                                    1001 - android.os.Process.getGidForName(""));
                            byte seed = (byte) 0;
                            byte count = (byte) seed;
                            Object[] nameHolder = new Object[1];
                            decodeName(seed, count, (byte) count, nameHolder);
                            String methodName = (String) nameHolder[0];
                            Class[] parameterTypes = new Class[4];
                            Class<Long> longType = long.class;
                            parameterTypes[0] = longType;
                            parameterTypes[1] = longType;
                            parameterTypes[2] = longType;
                            parameterTypes[3] = int.class;
                            method = resolved.getMethod(methodName, parameterTypes);
                            cache.put(1489347031, method);
                        }
                        mixed = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break;
                    }
                    decoded[position] = mixed;
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Object method = cache.get(1597948195);
                        if (method == null) {
                            Class resolved = (Class) DynamicResolver.resolveClass((char) (android.os.Process.myTid()
                                    >> 22), 45 - android.os.Process.getGidForName(""),
                                    ExpandableListView.getPackedPositionType(0L) + 2072);
                            byte seed = (byte) 1;
                            byte count = (byte) (seed - 1);
                            Object[] nameHolder = new Object[1];
                            decodeName(seed, count, (byte) count, nameHolder);
                            method = resolved.getMethod((String) nameHolder[0], Object.class, Object.class);
                            cache.put(1597948195, method);
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable thrown) {
                        error = thrown;
                    }
                }
                // Reached only after a caught failure, because a normal finish returns from inside
                // the second pass.
                break;
            }
            // Method.invoke wraps the target's exception in InvocationTargetException, so the
            // cause is thrown when present to surface the underlying error.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable failure) {
            // Lets checked throwables escape without a throws clause; the returned value is never
            // used because sneakyThrow always throws.
            throw sneakyThrow(failure);
        }
    }

    // Builds a short name from the byte table.
    private static void decodeName(byte seed, int count, short start, Object[] result) {
        byte[] table = nameTable;
        // The output length is 1 - 4*count. Both call sites pass count 0, so the buffer holds one
        // byte and the loop returns on its first pass without reading the table.
        int value = 99 - seed * 2;
        int scaled = count * 4;
        int tableIndex = 4 - start * 4;
        byte[] out = new byte[1 - scaled];
        int last = 0 - scaled;
        int pos;
        // A null table negates the starting value and moves the read index by one.
        if (table == null) {
            tableIndex++;
            value = -value + last;
            pos = 0;
        } else {
            pos = 0;
        }
        while (true) {
            out[pos] = (byte) value;
            int next = pos + 1;
            if (pos == last) {
                // The String(byte[], hibyte) constructor makes each char from hibyte 0 and a byte,
                // so every char falls in 0..255.
                result[0] = new String(out, 0);
                return;
            }
            byte delta = table[tableIndex];
            tableIndex++;
            // Each further byte is the previous value minus the next table delta.
            value = -delta + value;
            pos = next;
        }
    }

    public static void initEncodedData() {
        nameTable = new byte[]{};
        nameSeed = 246;
    }

    /**
     * Labels start empty so that onDraw can draw text right away. The two paints share stroke
     * width and text size and differ only in colour.
     */
    private void initPaints() {
        this.redStartText = "";
        this.redEndText = "";
        this.greenStartText = "";
        this.greenEndText = "";
        Paint red = new Paint();
        this.redPaint = red;
        // -65536 is 0xFFFF0000, opaque red; setAlpha then lowers the opacity to 128 of 255.
        red.setColor(-65536);
        this.redPaint.setAlpha(128);
        this.redPaint.setStrokeWidth(8.0f);
        this.redPaint.setTextSize(48.0f);
        Paint green = new Paint();
        this.greenPaint = green;
        // -16711936 is 0xFF00FF00, opaque green, also lowered to alpha 128.
        green.setColor(-16711936);
        this.greenPaint.setAlpha(128);
        this.greenPaint.setStrokeWidth(8.0f);
        this.greenPaint.setTextSize(48.0f);
        // Starting from stateToggle 1, this sets stateCounter to (1+111)%128 = 112.
        stateCounter = (stateToggle + 111) % 128;
    }

    @Override
    public void onDraw(Canvas canvas) {
        stateToggle = (stateCounter + 11) % 128;
        // Each start label has its baseline at the box's left and top, and each end label has its
        // baseline at the right and bottom. Red is drawn before green, so green paints over any
        // overlap.
        canvas.drawText(this.redStartText, this.redLeft, this.redTop, this.redPaint);
        canvas.drawText(this.redEndText, this.redRight, this.redBottom, this.redPaint);
        // Each box is stroked as four separate lines: top, bottom, left, then right.
        canvas.drawLine(this.redLeft, this.redTop, this.redRight, this.redTop, this.redPaint);
        canvas.drawLine(this.redLeft, this.redBottom, this.redRight, this.redBottom, this.redPaint);
        canvas.drawLine(this.redLeft, this.redTop, this.redLeft, this.redBottom, this.redPaint);
        canvas.drawLine(this.redRight, this.redTop, this.redRight, this.redBottom, this.redPaint);
        canvas.drawText(this.greenStartText, this.greenLeft, this.greenTop, this.greenPaint);
        canvas.drawText(this.greenEndText, this.greenRight, this.greenBottom, this.greenPaint);
        canvas.drawLine(this.greenLeft, this.greenTop, this.greenRight, this.greenTop, this.greenPaint);
        canvas.drawLine(this.greenLeft, this.greenBottom, this.greenRight, this.greenBottom, this.greenPaint);
        canvas.drawLine(this.greenLeft, this.greenTop, this.greenLeft, this.greenBottom, this.greenPaint);
        canvas.drawLine(this.greenRight, this.greenTop, this.greenRight, this.greenBottom, this.greenPaint);
        // Worked case after one construction: stateCounter is 112, so stateToggle becomes 123;
        // 123+89 is 212, which is even, so the draw returns normally.
        int next = stateToggle + 89;
        stateCounter = next % 128;
        if (next % 2 != 0) {
            int trap = 78 / 0;
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Continuing the trace, 123+7 is 130, which is even, so this path is skipped and
        // stateCounter becomes 2. Then 2+123 is 125, which is odd, so the method returns normally.
        int branch = stateToggle + 7;
        stateCounter = branch % 128;
        if (branch % 2 != 0) {
            super.onSizeChanged(w, h, oldw, oldh);
            // throw null raises a NullPointerException after View has already recorded the new
            // size.
            throw null;
        }
        super.onSizeChanged(w, h, oldw, oldh);
        int next = stateCounter + 123;
        stateToggle = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    public void setSize(float width, float height) {
        int i = stateCounter + 29;
        stateToggle = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        // Only the first call that gets past the parity check does any work; later calls only
        // touch the counters.
        if (!this.sizeSet) {
            char key = (char) Color.blue(0);
            int length = 15 - TextUtils.lastIndexOf("", '0', 0, 0);
            int defaultSize = View.getDefaultSize(0, 0);
            Object[] objArr = new Object[1];
            decodeString(key, length, defaultSize, objArr);
            // The decoded message is interned so that repeated calls share one String instance.
            String message = ((String) objArr[0]).intern();
            Object[] args = {width, height};
            // Timber uses the message as a format string, with width and height as its arguments.
            Timber.Forest.d(message, args);
            this.sizeSet = true;
            // The division is in float, so a zero width or height gives Infinity or NaN rather
            // than an exception. Before layout, getWidth() returns 0, which fixes a scale of 0.
            this.widthScale = getWidth() / width;
            this.heightScale = getHeight() / height;
            stateToggle = (stateCounter + 25) % 128;
        }
    }

    /**
     * The cast to T is erased, so the throwable is rethrown unchanged without any
     * checked-exception declaration. The RuntimeException return type lets callers write throw
     * sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
