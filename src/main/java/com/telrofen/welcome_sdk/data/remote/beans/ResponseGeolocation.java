/*
 * Wraps a single string value read from a JSON HTTP response body. parse turns the body into a
 * JSONObject, gets the key name from decodeString and stores the string found under that key in a
 * new instance; toString puts another decoded string in front of the value and adds a closing
 * brace. decodeString maps each source element through keyChars after both the table and keySeed
 * are passed through static methods found by reflection and cached in ReflectionHelper.methodCache
 * under fixed integer keys. buildKey makes those method names from sourceBytes, which initStatics
 * sets from the static initializer. The static counters are shared mutable state that most methods
 * update.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import okhttp3.ResponseBody;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.DecodeState;
import com.telrofen.welcome_sdk.ReflectionHelper;

import java.lang.reflect.Method;
import java.util.Map;


import org.json.JSONObject;

public class ResponseGeolocation {
    /**
     * Byte table read by buildKey when it makes reflective method names; initStatics sets it, and
     * its length also picks the step-method name in decodeString.
     */
    private static byte[] sourceBytes = null;
    private static int seedValue = 0;
    private static int stateA = 0;
    private static int stateB = 1;
    private static int guardA = 0;
    private static int guardB = 1;
    /**
     * Lookup table for decodeString: each char is first passed through a reflective int-to-char
     * method, and the mapped table is then indexed by the source values offset by i.
     */
    private static char[] keyChars = new char[] {  };
    /**
     * Passed to a reflective int-to-int method; decodeString subtracts the result from every char
     * it looks up.
     */
    private static int keySeed = -1450187940;
    /**
     * Together with flagB, chooses the decodeString source: flagB uses the bytes of str2,
     * otherwise flagA uses the chars of str, otherwise iArr is used.
     */
    private static boolean flagA = true;
    private static boolean flagB = true;
    /**
     * The string read from the JSON body; toString puts it between the decoded prefix and '}'.
     */
    private String value;

    /**
     * Private, so instances come only from parse.
     */
    private ResponseGeolocation(String value) {
        this.value = value;
    }

    /**
     * Returns the stored value and updates the shared guardA counter from guardB modulo 128.
     */
    public final String getValue() {
        int j = guardB + 87;
        guardA = j % 128;
        if (j % 2 != 0) {
            throw null;
        }
        return value;
    }

    /**
     * Reads the whole body with ResponseBody.string(), which consumes it. Any failure, including
     * IOException or JSONException, is passed on unchecked through rethrow.
     */
    public static ResponseGeolocation parse(ResponseBody responseBody) {
        try {
            JSONObject jsonObject = new JSONObject(responseBody.string());

            // TextUtils.lastIndexOf on an empty string returns -1, so i is 127; decodeString adds
            // this offset to each source byte before it indexes the key table.
            int i = TextUtils.lastIndexOf("", '0') + 128;
            Object[] objects = new Object[] { null };
            // str and iArr are null, so this call only works on the branch that reads str2's
            // bytes, which is the one flagB selects.
            decodeString(null, "", null, i, objects);
            String value = (String) objects[0];

            // getString throws JSONException when the decoded key is missing, and rethrow passes
            // it on unchecked.
            String value1 = jsonObject.getString(value.intern());

            ResponseGeolocation responseGeolocation = new ResponseGeolocation(value1);
            int j = guardB + 91;
            guardA = j % 128;
            if (j % 2 != 0) {
                throw null;
            }
            return responseGeolocation;
        } catch (Throwable x) {
            throw rethrow(x);
        }
    }

    @Override
    public String toString() {
        // resolveOpacity returns its first argument when both are equal, so this is 127 - 0 = 127,
        // the same offset parse uses.
        int i = 127 - (Drawable.resolveOpacity(0, 0));
        Object[] objects = new Object[] { null };
        decodeString(null, "", null, i, objects);
        String str = (String) objects[0];

        // For a value of "X" the result is the decoded prefix followed by "X}".
        String str1 = str.intern() + value + '}';

        int j = guardA + 71;
        guardB = j % 128;
        if (j % 2 == 0) {
            j = 99 / 0;
        }
        return str1;
    }

    // Decodes an obfuscated string into objArr[0]; the source is str2's bytes, str's chars or iArr,
    // depending on the static flags.
    private static void decodeString(String str, String str2, int[] iArr, int i, Object[] objArr) {
        // Every Throwable, checked or not, goes to rethrow, so the method declares no checked
        // exceptions.
        try {
            byte[] bytes;
            if (str2 != null) {
                bytes = str2.getBytes("");
            } else {
                bytes = null;
            }
            char[] chars;
            if (str != null) {
                chars = str.toCharArray();
                stateA = (stateB + 33) % 128;
            } else {
                chars = null;
            }
            // Holds the length and cursor that the reflective step method receives, so the byte
            // and char loops move forward only through that call.
            DecodeState state = new DecodeState();
            char[] key = keyChars;
            // Each char of keyChars is replaced by the result of the cached int-to-char method;
            // keyChars itself is left as it is and only the local copy is used.
            if (key != null) {
                int length = key.length;
                char[] chars2 = new char[length];
                stateB = (stateA + 15) % 128;
                for (int n = 0; n < length; n++) {
                    stateB = (stateA + 1) % 128;
                    char result;
                    try {
                        Object[] objectX = new Object[] { (int) key[n] };
                        Map map = ReflectionHelper.methodCache;
                        // Looks up the cached Method first, so findClass and getMethod run only
                        // while no entry exists under this key.
                        Method method = (Method) map.get(-985690610);
                        if (method == null) {
                            Class found = (Class) ReflectionHelper.findClass(
                                    (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 42105),
                                    52 - (KeyEvent.getMaxKeyCode() >> 16),
                                    Color.rgb(0, 0, 0) + 16780061);
                            Object[] methodName = new Object[1];
                            // buildKey with b = 0 makes a one-character name from iter; see
                            // buildKey.
                            buildKey((byte) 0, (byte) 0, (byte) 0, methodName);
                            method = found.getMethod((String) methodName[0], int.class);
                            map.put(-985690610, method);
                        }
                        result = (Character) method.invoke(null, objectX);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    chars2[n] = result;
                }
                key = chars2;
            }

            int result2;
            try {
                Object[] objects = new Object[] { keySeed };
                Map map = ReflectionHelper.methodCache;
                Method method = (Method) map.get(-353107609);
                if (method == null) {
                    char a = (char) TextUtils.getCapsMode("", 0, 0);
                    long group = ExpandableListView.getPackedPositionForGroup(0);
                    Class found = (Class) ReflectionHelper.findClass(a,
                            31 - (group < 0L ? -1 : group == 0L ? 0 : 1),
                            2244 - View.MeasureSpec.getSize(0));
                    Object[] methodName = new Object[1];
                    buildKey((byte) 0, (byte) 1, (byte) 0, methodName);
                    method = found.getMethod((String) methodName[0], int.class);
                    map.put(-353107609, method);
                }
                // This int is subtracted from every looked-up char in all three branches.
                result2 = (Integer) method.invoke(null, objects);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }

            // Output is in reverse order: result4[k] = key[bytes[len-1-k] + i] - result2. With
            // bytes {3, 5} and i = 127, result4[0] = key[132] - result2 and result4[1] = key[130]
            // - result2.
            if (flagB) {
                stateA = (stateB + 117) % 128;
                char[] result4 = new char[state.length = bytes.length];
                state.index = 0;
                // The loop never increments state.index itself; it ends only because the invoked
                // step method moves the cursor forward.
                while (state.index < state.length) {
                    stateA = (stateB + 121) % 128;
                    result4[state.index] = (char) (key[bytes[state.length - 1 - state.index] + i] - result2);
                    try {
                        Object[] objectX1 = new Object[] { state, state };
                        Map map2 = ReflectionHelper.methodCache;
                        Method method2 = (Method) map2.get(1051675494);
                        if (method2 == null) {
                            char d = (char) (-1 - TextUtils.indexOf("", '0'));
                            int g = 34 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                            long group = ExpandableListView.getPackedPositionForGroup(0);
                            Class found = (Class) ReflectionHelper.findClass(d, g,
                                    (group < 0L ? -1 : group == 0L ? 0 : 1) + 1836);
                            // The length of sourceBytes, narrowed to a byte, becomes both
                            // buildKey's iter and, minus 4, its pos, so it decides the name of the
                            // step method.
                            byte b2 = (byte) sourceBytes.length;
                            Object[] methodName = new Object[1];
                            buildKey((byte) 0, b2, (byte) (b2 - 4), methodName);
                            method2 = found.getMethod((String) methodName[0], Object.class, Object.class);
                            map2.put(1051675494, method2);
                        }
                        method2.invoke(null, objectX1);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                objArr[0] = new String(result4);
                return;
            }

            // Same reverse walk as above, but i is subtracted from each char of str before
            // indexing the key table.
            if (flagA) {
                char[] result4 = new char[state.length = chars.length];
                state.index = 0;
                while (state.index < state.length) {
                    stateA = (stateB + 57) % 128;
                    result4[state.index] = (char) (key[chars[state.length - 1 - state.index] - i] - result2);
                    try {
                        Object[] objectX1 = new Object[] { state, state };
                        Map map2 = ReflectionHelper.methodCache;
                        Method method2 = (Method) map2.get(1051675494);
                        if (method2 == null) {
                            char d = (char) (android.os.Process.getGidForName("") + 1);
                            long e = SystemClock.uptimeMillis();
                            Class found = (Class) ReflectionHelper.findClass(d,
                                    35 - (e < 0L ? -1 : e == 0L ? 0 : 1),
                                    (android.os.Process.myTid() >> 22) + 1836);
                            byte b2 = (byte) sourceBytes.length;
                            Object[] methodName = new Object[1];
                            buildKey((byte) 0, b2, (byte) (b2 - 4), methodName);
                            method2 = found.getMethod((String) methodName[0], Object.class, Object.class);
                            map2.put(1051675494, method2);
                        }
                        method2.invoke(null, objectX1);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                objArr[0] = new String(result4);
                return;
            }

            // Fallback branch for iArr; unlike the other two it advances state.index locally, with
            // no reflective step.
            char[] result3 = new char[state.length = iArr.length];
            state.index = 0;
            stateB = (stateA + 105) % 128;
            while (state.index < state.length) {
                // With iArr {130, 131} and i = 127, result3[0] = key[4] - result2 and result3[1] =
                // key[3] - result2.
                result3[state.index] = (char) (key[iArr[state.length - 1 - state.index] - i] - result2);
                state.index++;
                stateA = (stateB + 79) % 128;
            }
            objArr[0] = new String(result3);
        } catch (Throwable x) {
            throw rethrow(x);
        }
    }

    // Builds a reflective method name from sourceBytes into out[0].
    private static void buildKey(byte b, int iter, int pos, Object[] out) {
        // The output has b*3 + 1 bytes, so b = 0 gives a one-byte name.
        int last = b * 3;
        byte[] xorkey = sourceBytes;
        // First byte value: iter 0 gives 107 and iter 1 gives 109.
        int j = iter * 2 + 107;
        int offset = 3 - pos * 4;
        byte[] key = new byte[last + 1];
        int i = 0;
        // Without a table, the start value becomes offset - j.
        if (xorkey == null) {
            j = -j + offset;
        }
        while (true) {
            key[i] = (byte) j;
            offset++;
            // With last = 0 the method returns after writing key[0], before sourceBytes is read.
            if (i == last) {
                // This String constructor widens each byte to a char with high byte 0.
                out[0] = new String(key, 0);
                return;
            }
            // Each later byte is the previous one minus the next sourceBytes entry, so the bytes
            // are running differences.
            j = -xorkey[offset] + j;
            i++;
        }
    }

    static {
        // Runs initStatics when the class loads, before parse or toString can call buildKey.
        initStatics();
    }

    /**
     * Public, so a second call resets sourceBytes and seedValue to these values.
     */
    public static void initStatics() {
        sourceBytes = new byte[] {  };
        seedValue = 81;
    }

    /**
     * The cast to T is unchecked and erased, so the original throwable is thrown without being
     * wrapped; the declared return type lets callers write throw rethrow(x).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
