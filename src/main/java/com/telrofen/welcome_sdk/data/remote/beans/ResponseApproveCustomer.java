/*
 * Parses an HTTP response body as JSON and wraps its approval flag and two optional strings in an
 * immutable value object whose getters and toString expose them. The JSON keys and the toString
 * labels are not literals; each is built at run time by decodeString, which maps a character table
 * and a key character through methods found by reflection, then turns pairs of source characters
 * into table entries by row and column arithmetic. Reflected Method objects are cached in
 * ClassResolver.methodCache under fixed integer keys, so each is looked up once. Several static
 * counters kept in the range 0 to 127 are shared and advanced by nearly every method.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import okhttp3.ResponseBody;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import numeric.IntMath;

import com.telrofen.welcome_sdk.ClassResolver;
import com.telrofen.welcome_sdk.DecoderState;

import java.lang.reflect.Method;
import java.util.Map;


import org.json.JSONObject;

public class ResponseApproveCustomer {

    /**
     * Byte sequence read by decodeMethodName and whose length seeds one method-name lookup; it is
     * assigned by initKeys from the static initializer, so it is set before any method of the
     * class runs.
     */
    private static byte[] keyBytes = null;

    /**
     * Shared counters advanced by decodeString, getters and toString; each update takes the result
     * modulo 128, so the stored values stay within 0 to 127.
     */
    private static int stepIndex = 0;
    private static int stepCounter = 1;
    private static int stateIndex = 0;
    private static int stateSeed = 1;
    /**
     * Character table that decodeString maps entry by entry into the grid its pair lookups index
     * as row * key + column.
     */
    private static char[] encodedChars = {};
    private static int keyOffset;
    /**
     * Source of the grid width: decodeString passes it through a reflected method and uses the
     * result as the row length.
     */
    private static char keyChar = '\uec62';

    static {
        initKeys();
    }

    /**
     * Set once in the constructor and never reassigned.
     */
    private boolean approved;

    private String text;

    private String extra;

    /**
     * Reads the whole body, parses it and reads three fields under decoded keys; the flag is
     * required, the two strings fall back to the empty string when absent. Any failure, including
     * the body read or a missing flag, leaves through rethrow unchanged and unchecked.
     */
    public static ResponseApproveCustomer fromResponse(ResponseBody body) {

        try {
            // ResponseBody.string reads the body fully, so it can be called only once per body.
            String stringJson = body.string();
            JSONObject json = new JSONObject(stringJson);
            Object[] approvedKey = new Object[1];
            // Length and shift are computed from platform calls; the decoded key lands in
            // approvedKey[0].
            decodeString(6 - ExpandableListView.getPackedPositionChild(0L),
                    (byte) (47 - android.os.Process.getGidForName("")), "", approvedKey);
            // JSONObject.getBoolean throws JSONException when the key is missing or its value is
            // not a boolean, unlike the optString calls below.
            boolean approved = json.getBoolean(((String) approvedKey[0]).intern());
            Object[] textKey = new Object[1];
            decodeString((ViewConfiguration.getDoubleTapTimeout() >> 16) + 4, (byte) (Color.red(0) + 9), "", textKey);
            String text = json.optString(((String) textKey[0]).intern());
            long elapsedRealtime = SystemClock.elapsedRealtime();
            Object[] extraKey = new Object[1];
            decodeString((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 4,
                    (byte) (123 - (ViewConfiguration.getWindowTouchSlop() >> 8)), "", extraKey);
            String extra = json.optString(((String) extraKey[0]).intern());
            ResponseApproveCustomer responseApproveCustomer = new ResponseApproveCustomer(approved, text, extra);
            // Advances the shared counter; for example stateIndex 60 gives (60 + 75) % 128 = 7.
            stateSeed = (stateIndex + 75) % 128;
            return responseApproveCustomer;
        } catch (Throwable th) {
            // rethrow never returns; its result type only lets this line be written as a throw
            // statement.
            throw rethrow(th);
        }
    }

    /**
     * Private, so instances come only from fromResponse.
     */
    private ResponseApproveCustomer(boolean approved, String text, String extra) {
        this.approved = approved;
        this.text = text;
        this.extra = extra;
    }

    // Decodes an obfuscated string and stores it in out[0].
    private static void decodeString(int length, byte shift, String input, Object[] out) {
        try {
            // A null input yields a null source array; it is read only while characters are copied
            // into output.
            char[] source = input != null ? input.toCharArray() : null;
            DecoderState state = new DecoderState();
            // The labeled block below ends either with a normal return after out[0] is set or by
            // breaking out with failure set to the first reflection error.
            char[] table = encodedChars;
            Throwable failure;
            decode: {
                if (table != null) {
                    stepIndex = (stepCounter + 83) % 128;
                    int tableLength = table.length;
                    char[] decodedTable = new char[tableLength];
                    // Each table entry is replaced by the Character the cached one-int method
                    // returns for it; the mapped copy replaces table only after every entry
                    // succeeds.
                    for (int index = 0; index < tableLength; index++) {
                        char entry = table[index];
                        char mapped;
                        try {
                            Object[] args = {(int) entry};
                            Map methodCache = ClassResolver.methodCache;
                            // The same cache key is used for the key-character mapping further
                            // down, so whichever path runs first resolves and stores the method
                            // for both.
                            Object method = methodCache.get(1371610146);
                            if (method == null) {
                                char classKey = (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 31181);
                                int classLength = 44 - View.MeasureSpec.makeMeasureSpec(0, 0);
                                long cpuTime = android.os.Process.getElapsedCpuTime();
                                Class resolved = (Class) ClassResolver.resolveClass(classKey,
                                        classLength, 2119 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1));
                                byte nameLength = (byte) 0;
                                byte nameSeed = (byte) nameLength;
                                Object[] name = new Object[1];
                                decodeMethodName(nameLength, nameSeed, (byte) nameSeed, name);
                                method = resolved.getMethod((String) name[0], int.class);
                                methodCache.put(1371610146, method);
                            }
                            // Method.invoke with a null receiver calls a static method; its errors
                            // arrive wrapped, which the unwrapping after the block undoes.
                            mapped = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        decodedTable[index] = mapped;
                    }
                    table = decodedTable;
                }
                // The mapped key is the row width of the grid: index = row * key + column.
                char keyValue = keyChar;
                char key;
                try {
                    Object[] args = {(int) keyValue};
                    Map methodCache = ClassResolver.methodCache;
                    Object method = methodCache.get(1371610146);
                    if (method == null) {
                        long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                        char classKey = (char) ((zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) + 31180);
                        int classLength = MotionEvent.axisFromString("") + 45;
                        float distance = PointF.length(0.0F, 0.0F);
                        Class resolved = (Class) ClassResolver.resolveClass(classKey, classLength,
                                (distance > 0.0F ? 1 : distance == 0.0F ? 0 : -1) + 2118);
                        byte nameLength = (byte) 0;
                        byte nameSeed = (byte) nameLength;
                        Object[] name = new Object[1];
                        decodeMethodName(nameLength, nameSeed, (byte) nameSeed, name);
                        method = resolved.getMethod((String) name[0], int.class);
                        methodCache.put(1371610146, method);
                    }
                    key = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break decode;
                }
                // Output has exactly the requested length; characters are filled two at a time,
                // with an odd length leaving one trailing position handled separately.
                char[] output = new char[length];
                int pairEnd;
                // With an odd length the last source character is shifted on its own and pairEnd
                // stops the pair loop before it; with length 5, pairEnd is 4, so pairs 0-1 and 2-3
                // are handled here and index 4 is set directly.
                if (length % 2 != 0) {
                    int counter = stepIndex + 63;
                    stepCounter = counter % 128;
                    if (counter % 2 == 0) {
                        pairEnd = length + 92;
                        output[pairEnd] = (char) (source[pairEnd] + shift);
                    } else {
                        // The unpaired last character is shifted down by shift.
                        pairEnd = length - 1;
                        output[pairEnd] = (char) (source[pairEnd] - shift);
                    }
                } else {
                    pairEnd = length;
                }
                // state.position walks the source two characters at a time; the reflected helpers
                // read the pair and the row and column fields of this same state object.
                if (pairEnd > 1) {
                    state.position = 0;
                    while (true) {
                        int position = state.position;
                        if (position >= pairEnd) {
                            break;
                        }
                        char first = source[position];
                        state.firstChar = first;
                        char second = source[position + 1];
                        state.secondChar = second;
                        // Two identical characters skip the table and are both shifted down by
                        // shift.
                        if (first == second) {
                            stepCounter = (stepIndex + 125) % 128;
                            output[position] = (char) (first - shift);
                            position++;
                            output[position] = (char) (second - shift);
                        } else {
                            Map methodCache;
                            int column;
                            try {
                                // The 13 arguments repeat the shared state and the key in a fixed
                                // order that must match the parameterTypes array used for the
                                // lookup.
                                Object[] args = new Object[13];
                                args[12] = state;
                                args[11] = (int) key;
                                args[10] = state;
                                args[9] = state;
                                args[8] = (int) key;
                                args[7] = state;
                                args[6] = state;
                                args[5] = (int) key;
                                args[4] = state;
                                args[3] = state;
                                args[2] = (int) key;
                                args[1] = state;
                                args[0] = state;
                                methodCache = ClassResolver.methodCache;
                                Object method = methodCache.get(473933083);
                                if (method == null) {
                                    Class resolved = (Class) ClassResolver.resolveClass((char) (42136
                                            - (ViewConfiguration.getScrollBarFadeDuration() >> 16)),
                                            32 - TextUtils.lastIndexOf("", '0'),
                                            1953 - TextUtils.lastIndexOf("", '0', 0, 0));
                                    byte nameLength = (byte) 0;
                                    byte nameSeed = (byte) (nameLength + 1);
                                    Object[] name = new Object[1];
                                    decodeMethodName(nameLength, nameSeed, (byte) (nameSeed - 1), name);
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
                                    method = resolved.getMethod(methodName, parameterTypes);
                                    methodCache.put(473933083, method);
                                }
                                // The returned value is compared with state.secondColumn, which
                                // this call can leave in state along with the row fields used
                                // below.
                                column = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            int secondColumn = state.secondColumn;
                            // Matching value: the first character comes from the index a second
                            // reflected method returns, the second from secondRow * key +
                            // secondColumn; with key 5, row 2 and column 3 that is table[13].
                            if (column == secondColumn) {
                                stepIndex = (stepCounter + 73) % 128;
                                int firstIndex;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = state;
                                    args[9] = (int) key;
                                    args[8] = state;
                                    args[7] = (int) key;
                                    args[6] = (int) key;
                                    args[5] = state;
                                    args[4] = state;
                                    args[3] = (int) key;
                                    args[2] = (int) key;
                                    args[1] = state;
                                    args[0] = state;
                                    Object method = methodCache.get(1379583643);
                                    if (method == null) {
                                        Class resolved = (Class) ClassResolver.resolveClass((char) (AndroidCharacter.getMirror('0')
                                                - 48), 37 - (KeyEvent.getMaxKeyCode() >> 16),
                                                3422 - View.getDefaultSize(0, 0));
                                        byte nameSeed = (byte) keyBytes.length;
                                        Object[] name = new Object[1];
                                        decodeMethodName((byte) 0, nameSeed, (byte) (nameSeed - 4), name);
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
                                        method = resolved.getMethod(methodName, parameterTypes);
                                        methodCache.put(1379583643, method);
                                    }
                                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    failure = e;
                                    break decode;
                                }
                                int secondIndex = state.secondRow * key + state.secondColumn;
                                int current = state.position;
                                output[current] = table[firstIndex];
                                output[current + 1] = table[secondIndex];
                            } else {
                                int firstRow = state.firstRow;
                                int secondRow = state.secondRow;
                                // Same row: both columns are advanced by IntMath.wrapIndex,
                                // written back into state and used on their own rows.
                                if (firstRow == secondRow) {
                                    stepIndex = (stepCounter + 17) % 128;
                                    int firstColumn = state.firstColumn = IntMath.wrapIndex(state.firstColumn, key,
                                            1, key);
                                    int nextSecondColumn = state.secondColumn = IntMath.wrapIndex(secondColumn, key, 1, key);
                                    int current = state.position;
                                    output[current] = table[firstRow * key + firstColumn];
                                    output[current + 1] = table[secondRow * key + nextSecondColumn];
                                } else {
                                    // Different rows: each character takes its own row and the
                                    // other character's column, so with key 5, rows 1 and 3 and
                                    // columns 0 and 4 give table[9] and table[15].
                                    int secondIndex = secondRow * key + state.firstColumn;
                                    int current = state.position;
                                    output[current] = table[firstRow * key + secondColumn];
                                    output[current + 1] = table[secondIndex];
                                }
                            }
                        }
                        // Advancing by two here keeps position on the first character of the next
                        // pair after every branch.
                        state.position += 2;
                    }
                }
                // Final pass XORs output characters with one of two constants chosen by the parity
                // of the shared counter; on the odd branch the index jumps by 44 instead of 1.
                int index = 0;
                while (index < length) {
                    int counter = stepCounter + 17;
                    stepIndex = counter % 128;
                    if (counter % 2 != 0) {
                        output[index] ^= 0x252b;
                        index += 44;
                        continue;
                    }
                    output[index] ^= 0x359a;
                    index++;
                }
                // Only this path sets out[0]; callers cast and intern it without a null check.
                out[0] = new String(output);
                return;
            }
            // Method.invoke wraps errors thrown by the invoked method in
            // InvocationTargetException, so the cause is rethrown when present to surface the
            // original error.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Decodes a reflective method name from keyBytes and stores it in out[0].
    private static void decodeMethodName(short length, int seed, int offset, Object[] out) {
        // The result holds length * 4 + 1 bytes; with length 0 the loop stores one byte and
        // returns before reading key, which is how every call with a zero length behaves.
        int lastIndex = length * 4;
        // Each later byte is the previous value minus the next key byte, starting at index 3 -
        // offset * 4 + 1 of keyBytes.
        int value = 121 - seed;
        byte[] key = keyBytes;
        int keyIndex = 3 - offset * 4;
        byte[] result = new byte[lastIndex + 1];
        int index;
        if (key == null) {
            value = -value + keyIndex;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            keyIndex++;
            result[index] = (byte) value;
            int next = index + 1;
            if (index == lastIndex) {
                // String(byte[], int) is the hibyte constructor: each char is the byte's low eight
                // bits with a zero high byte.
                out[0] = new String(result, 0);
                return;
            }
            value = -key[keyIndex] + value;
            index = next;
        }
    }

    /**
     * Runs from the static initializer before any decoding; keyOffset is assigned but not read in
     * these methods.
     */
    public static void initKeys() {
        byte[] bytes = new byte[]{};
        keyBytes = bytes;
        keyOffset = 16;
    }

    /**
     * Advances stateIndex from stateSeed before returning the stored value, so reads of these
     * getters change the shared counters.
     */
    public final String getExtra() {
        int counter = stateSeed + 85;
        stateIndex = counter % 128;
        int parity = counter % 2;
        String str = extra;
        if (parity != 0) {
            int trap = 57 / 0;
        }
        return str;
    }

    /**
     * Uses two steps from the same seed, adding 111 and then 89, and stores each result modulo 128
     * in stateIndex.
     */
    public final boolean isApproved() {
        int seed = stateSeed;
        int counter = seed + 111;
        stateIndex = counter % 128;
        int parity = counter % 2;
        boolean z = approved;
        if (parity != 0) {
            int trap = 10 / 0;
        }
        seed += 89;
        stateIndex = seed % 128;
        if (seed % 2 != 0) {
            throw null;
        }
        return z;
    }

    public final String getText() {
        int counter = stateSeed + 95;
        stateIndex = counter % 128;
        int parity = counter % 2;
        String str = text;
        if (parity != 0) {
            int trap = 63 / 0;
        }
        return str;
    }

    @Override
    public String toString() {
        // Builds three decoded labels, each followed by the matching field value, then a closing
        // brace; the labels come from decodeString with platform-derived lengths and shifts.
        StringBuilder sb = new StringBuilder();
        Object[] approvedLabel = new Object[1];
        decodeString(32 - Color.red(0), (byte) (91 - android.os.Process.getGidForName("")), "", approvedLabel);
        sb.append(((String) approvedLabel[0]).intern());
        sb.append(approved);
        Object[] textLabel = new Object[1];
        decodeString(View.getDefaultSize(0, 0) + 5, (byte) (AndroidCharacter.getMirror('0') + 69), "", textLabel);
        sb.append(((String) textLabel[0]).intern());
        sb.append(text);
        Object[] extraLabel = new Object[1];
        decodeString(6 - TextUtils.getOffsetAfter("", 0), (byte) (ExpandableListView.getPackedPositionChild(0L) + 76), "", extraLabel);
        sb.append(((String) extraLabel[0]).intern());
        sb.append(extra);
        sb.append('}');
        String sb2 = sb.toString();
        // Like fromResponse, toString advances stateSeed from stateIndex, here by 59 modulo 128.
        int i = stateIndex + 59;
        stateSeed = i % 128;
        if (i % 2 == 0) {
            int trap = 30 / 0;
        }
        return sb2;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to the type variable lets checked exceptions pass without a throws
        // clause; the cast is erased, so the original throwable is thrown as is.
        throw (T) thrown;
    }
}
