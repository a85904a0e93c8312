/*
 * Turns an HTTP response body into a list of video selfie question objects. parse reads the body
 * as a JSON object, gets the JSON key it needs from decodeString, and passes each element of the
 * matching array to ResponseVideoSelfieQuestion.fromJson. decodeString builds strings from the
 * static tables and seeds, using helper methods it finds by reflection through ReflectionHelper
 * and caches by integer key; decodeName supplies the helper method names from keyTable. All tables
 * and counters are static and shared, so the static initializer has to fill keyTable before any
 * decode runs. JSON errors are logged and keep the questions parsed so far, while reflection
 * failures are rethrown unchecked.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import okhttp3.ResponseBody;

import android.graphics.Color;
import android.graphics.PointF;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.DecodeState;
import com.telrofen.welcome_sdk.ReflectionHelper;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;



import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import logging.LoggerHolder;

public class ResponseVideoSelfieQuestions {
    /**
     * Step table for decodeName: each byte read from it is added to the running character value.
     * initKeyTable assigns it.
     */
    private static byte[] keyTable;
    private static int cipherSeed;
    /**
     * 16-bit source that decodeString reads instead of encodedBytes when the byte path is not
     * chosen.
     */
    private static short[] shortTable;
    /**
     * stateA, stateB, maskState and spoofState are counters kept modulo 128; some branches in this
     * class are chosen by the parity of a sum built from them.
     */
    private static int stateA;
    private static int stateB;
    private static int maskState;
    private static int spoofState;
    /**
     * keyValue, seedValue and seedOffset are passed to the reflective helpers or XORed with a
     * 64-bit constant before being used as offsets and counts.
     */
    private static int keyValue;
    private static int seedValue;
    private static int seedOffset;
    private static byte[] encodedBytes;
    private List<ResponseVideoSelfieQuestion> questions;

    static {
        // Runs first so that keyTable exists before parse or getQuestions can reach decodeName.
        initKeyTable();
        stateA = 0;
        stateB = 1;
        maskState = 0;
        spoofState = 1;
        keyValue = -1210045296;
        seedValue = 1945699379;
        seedOffset = -471509569;
        encodedBytes = new byte[]{};
    }

    /**
     * Private, so parse is the only way to build an instance; the list is stored as given.
     */
    private ResponseVideoSelfieQuestions(List<ResponseVideoSelfieQuestion> questions) {
        this.questions = questions;
    }

    /**
     * body.string() reads the whole body and closes it, so a body can be parsed only once. An
     * IOException from reading is passed on to the caller, not caught.
     */
    public static ResponseVideoSelfieQuestions parse(ResponseBody body) throws IOException {
        String answers = body.string();
        List<ResponseVideoSelfieQuestion> questions = new ArrayList<>();
        try {
            JSONObject object = new JSONObject(answers);
            // The results of these platform calls are folded into the decodeString arguments,
            // mostly through their sign as -1, 0 or 1. For example, PointF.length(0, 0) is 0, so
            // the second argument becomes 1004984083 - 0.
            float length = PointF.length(0.0F, 0.0F);
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            // A one-slot array that serves as decodeString's output parameter.
            Object[] key = new Object[1];
            decodeString(-79 - (ViewConfiguration.getEdgeSlop() >> 16),
                    1004984083 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                    (short) ((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 12),
                    (ViewConfiguration.getScrollBarSize() >> 8) + 1877192367,
                    (byte) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 80),
                    key);
            JSONArray questionsArray = object.getJSONArray(((String) key[0]).intern());
            // The loop has no update clause because the step size is chosen in its body.
            for (int i = 0; i < questionsArray.length(); ) {
                // maskState is only ever set to 0 in this class, so branch is 29. Because 29 % 2
                // is 1, the else branch runs and the index moves forward one element at a time.
                int branch = maskState + 29;
                spoofState = branch % 128;
                if (branch % 2 == 0) {
                    // The cast throws ClassCastException, not JSONException, when an element is
                    // not an object, and that exception is not caught here.
                    questions.add(ResponseVideoSelfieQuestion.fromJson((JSONObject) questionsArray.get(i)));
                    i += 41;
                } else {
                    questions.add(ResponseVideoSelfieQuestion.fromJson((JSONObject) questionsArray.get(i)));
                    i++;
                }
            }
        } catch (JSONException e) {
            // The error is only logged, so the result holds the questions added before the failing
            // element, or an empty list.
            LoggerHolder.logError(e);
        }
        ResponseVideoSelfieQuestions out = new ResponseVideoSelfieQuestions(questions);
        return out;
    }

    /**
     * Builds a string into result[0]. A reflective helper first gives a count, which can be
     * replaced by a value from the tables. It then gives the first character, and each later
     * character is the previous one plus a masked value from encodedBytes or shortTable, read
     * backwards.
     */
    private static void decodeString(int keyIndex1, int keyIndex2, short charOffset, int tableIndex, byte charMask, Object[] result) {
        try {
            DecodeState state = new DecodeState();
            StringBuilder builder = new StringBuilder();
            int seed = seedValue;
            Throwable error;
            decode: {
                int count;
                try {
                    Object[] args = new Object[2];
                    args[1] = seed;
                    args[0] = keyIndex1;
                    // Helper methods are resolved by reflection once and cached
                    Map methodCache = ReflectionHelper.methodCache;
                    // Looking in the cache first means the class load and name decoding happen
                    // once per key. The same key 518462785 is used again further down, so both
                    // call sites share one Method.
                    Object method = methodCache.get(518462785);
                    if (method == null) {
                        Class helperClass = (Class) ReflectionHelper.loadClass((char) (ViewConfiguration.getEdgeSlop()
                                >> 16), Gravity.getAbsoluteGravity(0, 0) + 45, -16775346 - Color.rgb(0, 0, 0));
                        byte tableLength = (byte) keyTable.length;
                        Object[] name = new Object[1];
                        // decodeName gives the helper's method name, which is then resolved with
                        // two int parameters.
                        decodeName((byte) 0, tableLength, (byte) (tableLength - 4), name);
                        String methodName = (String) name[0];
                        Class[] types = new Class[2];
                        types[1] = types[0] = int.class;
                        method = helperClass.getMethod(methodName, types);
                        methodCache.put(518462785, method);
                    }
                    // Invoked on a null receiver, so the helper must be a static method that
                    // returns an Integer.
                    count = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    error = e;
                    break decode;
                }
                int negative;
                // A count of -1 is a sentinel that switches to the table-driven count. The flag is
                // also added into the starting read index later on.
                if (count == -1) {
                    negative = 1;
                } else {
                    negative = 0;
                }
                if (negative != 0) {
                    // A local copy of encodedBytes is converted byte by byte through a second
                    // helper that takes an int and returns a Byte. An empty table gives an empty
                    // copy.
                    byte[] table = encodedBytes;
                    if (table != null) {
                        int length = table.length;
                        byte[] copy = new byte[length];
                        for (int j = 0; j < length; j++) {
                            byte value = table[j];
                            byte converted;
                            try {
                                Object[] args = {(int) value};
                                Map methodCache = ReflectionHelper.methodCache;
                                Object method = methodCache.get(-532552691);
                                if (method == null) {
                                    Class helperClass = (Class) ReflectionHelper.loadClass((char) ((ViewConfiguration.getScrollDefaultDelay()
                                            >> 16) + 6323), (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 77,
                                            -16775685 - Color.rgb(0, 0, 0));
                                    byte start = (byte) 0;
                                    byte end = (byte) (start + 3);
                                    Object[] name = new Object[1];
                                    decodeName(start, end, (byte) (end - 3), name);
                                    method = helperClass.getMethod((String) name[0], int.class);
                                    methodCache.put(-532552691, method);
                                }
                                converted = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break decode;
                            }
                            copy[j] = converted;
                        }
                        table = copy;
                    }
                    if (table != null) {
                        stateB = (stateA + 125) % 128;
                        byte[] bytes = encodedBytes;
                        int key = keyValue;
                        int index;
                        try {
                            Object[] args = new Object[2];
                            args[1] = key;
                            args[0] = keyIndex2;
                            Map methodCache = ReflectionHelper.methodCache;
                            Object method = methodCache.get(518462785);
                            if (method == null) {
                                Class helperClass = (Class) ReflectionHelper.loadClass((char) (-1
                                        - TextUtils.lastIndexOf("", '0')), 45 - TextUtils.indexOf("", ""),
                                        1869 - ExpandableListView.getPackedPositionChild(0L));
                                byte tableLength = (byte) keyTable.length;
                                Object[] name = new Object[1];
                                decodeName((byte) 0, tableLength, (byte) (tableLength - 4), name);
                                String methodName = (String) name[0];
                                Class[] types = new Class[2];
                                types[1] = types[0] = int.class;
                                method = helperClass.getMethod(methodName, types);
                                methodCache.put(518462785, method);
                            }
                            index = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break decode;
                        }
                        // The table byte, XORed with the constant, is added to the XORed seed and
                        // cut to a byte, so the count lies between -128 and 127.
                        count = (byte) ((byte) (int) (bytes[index] ^ 0xce405ea273f9047dL)
                                + (int) (seedValue ^ 0xce405ea273f9047dL));
                    } else {
                        count = (short) ((short) (int) (shortTable[keyIndex2
                                + (int) (keyValue ^ 0xce405ea273f9047dL)]
                                ^ 0xce405ea273f9047dL)
                                + (int) (seedValue ^ 0xce405ea273f9047dL));
                    }
                }
                // A count of zero or less skips all appending, and result[0] becomes an empty
                // string.
                if (count > 0) {
                    stateB = (stateA + 99) % 128;
                    // Index of the last table entry to read, since the loop below reads backwards
                    // with a post-decrement.
                    state.index = keyIndex2 + count - 2
                            + (int) (keyValue ^ 0xce405ea273f9047dL) + negative;
                    int offset = seedOffset;
                    Object appended;
                    try {
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = offset;
                        args[1] = tableIndex;
                        args[0] = state;
                        Map methodCache = ReflectionHelper.methodCache;
                        // The appending helper takes the state, tableIndex, seedOffset and the
                        // builder. It fills state.currentState, and its return value is cast back
                        // to the StringBuilder.
                        Object method = methodCache.get(-566690819);
                        if (method == null) {
                            Class helperClass = (Class) ReflectionHelper.loadClass((char) (44414
                                    - (ViewConfiguration.getJumpTapTimeout() >> 16)),
                                    (byte) KeyEvent.getModifierMetaStateMask() + 48,
                                    TextUtils.indexOf("", "", 0) + 1789);
                            byte start = (byte) 0;
                            byte end = (byte) start;
                            Object[] name = new Object[1];
                            decodeName(start, end, (byte) end, name);
                            String methodName = (String) name[0];
                            Class[] types = new Class[4];
                            types[0] = Object.class;
                            types[2] = types[1] = int.class;
                            types[3] = Object.class;
                            method = helperClass.getMethod(methodName, types);
                            methodCache.put(-566690819, method);
                        }
                        appended = ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break decode;
                    }
                    ((StringBuilder) appended).append(state.currentState);
                    state.previousState = state.currentState;
                    // This converted copy is only checked for null below; the loop reads
                    // characters from encodedBytes and shortTable directly.
                    byte[] table = encodedBytes;
                    if (table != null) {
                        stateA = (stateB + 51) % 128;
                        int length = table.length;
                        byte[] copy = new byte[length];
                        for (int j = 0; j < length; j++) {
                            stateB = (stateA + 37) % 128;
                            copy[j] = (byte) (int) (table[j] ^ 0xce405ea273f9047dL);
                        }
                        table = copy;
                    }
                    int useBytes;
                    if (table != null) {
                        // The parity of this sum decides whether characters come from encodedBytes
                        // (even) or shortTable (odd).
                        int branch = stateB + 19;
                        stateA = branch % 128;
                        if (branch % 2 == 0) {
                            useBytes = 1;
                        } else {
                            useBytes = 0;
                        }
                    } else {
                        useBytes = 0;
                    }
                    // position starts at 1 because the first character was already appended above,
                    // so count characters are produced in total.
                    state.position = 1;
                    while (state.position < count) {
                        if (useBytes != 0) {
                            stateA = (stateB + 123) % 128;
                            byte value = (byte) (int) (encodedBytes[state.index--] ^ 0xce405ea273f9047dL);
                            // Each character depends on the one before it, so the characters must
                            // be produced in order and from the same starting state.
                            state.currentState = (char) (state.previousState + ((byte) (value + charOffset) ^ charMask));
                        } else {
                            short value = (short) (int) (shortTable[state.index--] ^ 0xce405ea273f9047dL);
                            state.currentState = (char) (state.previousState + ((short) (value + charOffset) ^ charMask));
                        }
                        builder.append(state.currentState);
                        state.previousState = state.currentState;
                        state.position++;
                    }
                }
                result[0] = builder.toString();
                return;
            }
            // Reflective calls wrap exceptions thrown by a helper, so the cause, when there is
            // one, is thrown so the caller sees the helper's own exception.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // rethrow lets any Throwable leave this method without a throws clause.
            throw rethrow(thrown);
        }
    }

    /**
     * Builds a string of 1 - shift * 4 bytes. The first byte is 106 - length * 2, and each later
     * byte adds the next keyTable entry, starting at 4 - offset * 4. For example, decodeName(0, 0,
     * 0) makes a one-byte array and returns on the first pass without reading keyTable.
     */
    private static void decodeName(short offset, short length, short shift, Object[] result) {
        int value = 106 - length * 2;
        int index = 4 - offset * 4;
        byte[] table = keyTable;
        int limit = shift * 4;
        byte[] chars = new byte[1 - limit];
        int last = 0 - limit;
        int position;
        // With no table, the start index and first value are shifted by last instead.
        if (table == null) {
            position = 0;
            index++;
            value += last;
        } else {
            position = 0;
        }
        while (true) {
            chars[position] = (byte) value;
            if (position == last) {
                // This String constructor sets the high byte of every char to 0, so each char
                // equals its byte value masked to 0 to 255.
                result[0] = new String(chars, 0);
                return;
            }
            position++;
            byte step = table[index];
            index++;
            value += step;
        }
    }

    /**
     * Public, so calling it again resets keyTable and cipherSeed for every later decode.
     */
    public static void initKeyTable() {
        keyTable = new byte[]{};
        cipherSeed = 234;
    }

    /**
     * @return
     * The questions
     */
    public List<ResponseVideoSelfieQuestion> getQuestions() {
        // Returns the stored list itself rather than a copy, so changes a caller makes to it also
        // change this object. maskState is 0, so branch is 71, which is odd, and the even branch
        // is not taken.
        int state = maskState;
        List<ResponseVideoSelfieQuestion> list = questions;
        int branch = state + 71;
        spoofState = branch % 128;
        if (branch % 2 == 0) {
            int unused = 58 / 0;
        }
        return list;
    }

    /**
     * Because generics are erased, the cast to T is not checked, and a checked exception can leave
     * without being declared. The RuntimeException return type lets callers write throw rethrow(e)
     * so the compiler knows the method ends there.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
