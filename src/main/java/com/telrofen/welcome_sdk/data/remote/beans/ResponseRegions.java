/*
 * Parses a JSON response body into a list of Region objects and keeps that list for later reads.
 * The JSON key names and the toString header are not stored as literals. decodeString rebuilds
 * them at run time from the static tables and integer keys set in the static initializer, calling
 * helper methods that it finds by reflection and caches in ReflectionCache.methodCache under fixed
 * ids. decodeName produces those helper names from encodedData. The tick and step counters are
 * shared static state that parse, toString, getRegions and decodeString all update.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import okhttp3.ResponseBody;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.DecodeState;
import com.telrofen.welcome_sdk.ReflectionCache;
import com.telrofen.welcome_sdk.commons.extensions.JSONExtensionsKt;
import com.telrofen.welcome_sdk.data.local.Region;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;



import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import logging.LoggerHolder;

/**
 * Instances come only from parse, because the constructor is private.
 */
public class ResponseRegions {

    /**
     * Table of deltas that decodeName reads one byte at a time; its length also gives the seed and
     * length arguments passed to decodeName for helper id 518462785.
     */
    private static byte[] encodedData = null;
    private static int key1 = 0;
    private static short[] encodedShorts;
    /**
     * decodeTick and decodeStep are counters kept modulo 128; in decodeString, the parity of
     * decodeStep + 101 decides whether the byte copy loop starts at index 0 or 1.
     */
    private static int decodeTick;
    private static int decodeStep;
    private static int callTick;
    private static int callStep;
    /**
     * The three keys are XORed with the same long constant before use; casting that result to int
     * keeps only the low 32 bits, so only the constant's low half affects them.
     */
    private static int key4;
    private static int key3;
    private static int key2;
    /**
     * When non-null, this table is the source of decoded characters; when null, decodeString reads
     * encodedShorts instead.
     */
    private static byte[] array1;
    private List<Region> regions;

    static {
        // Static fields are assigned in textual order, so the tables exist before the counters and
        // keys below are set.
        initialize();
        decodeTick = 0;
        decodeStep = 1;
        callTick = 0;
        callStep = 1;
        key4 = -1803730894;
        key3 = 1945699423;
        key2 = 1337630035;
        array1 = new byte[]{};
    }

    private ResponseRegions(List<Region> regions) {
        this.regions = regions;
    }

    /**
     * Reads the whole body as a string and parses it as a JSON object, then takes from it an array
     * whose key is decoded. Each array element supplies three strings, each read under its own
     * decoded key. An element that lacks a key, or whose Region constructor throws
     * IllegalArgumentException, is logged and skipped, so the other elements still produce
     * regions. An empty array gives an empty list. Any other failure, including an IOException
     * from string(), leaves unchecked through rethrow.
     */
    public static ResponseRegions parse(ResponseBody responseBody) {
        try {
            String responseBodyString = responseBody.string();

            JSONObject main = new JSONObject(responseBodyString);
            // The sign of this fraction, mapped to -1, 0 or 1, becomes the shift argument of the
            // decodeString call below.
            float fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
            // Each decodeString argument adds a constant to the result of a platform call, so the
            // decoded key depends on all five values.
            JSONArray locales = JSONExtensionsKt.getJsonArray(main, ((String) decodeString(-27 - (android.os.Process.myPid() >> 22), 410762184 + (ViewConfiguration.getTouchSlop() >> 8), (short) (fraction > 0.0f ? 1 : fraction == 0.0f ? 0 : -1), View.MeasureSpec.makeMeasureSpec(0, 0) - 1011062972, (byte) (68 - (ViewConfiguration.getScrollBarSize() >> 8)))).intern());
            List<Region> regions = new ArrayList<>();
            int i = 0;
            while (i < locales.length()) {
                try {
                    JSONObject object = locales.getJSONObject(i);

                    String key = ((String) decodeString((ViewConfiguration.getTouchSlop() >> 8) - 29, 410762190 + (ViewConfiguration.getTapTimeout() >> 16), (short) ExpandableListView.getPackedPositionType(0L), -1011062978 - View.resolveSizeAndState(0, 0, 0), (byte) (44 - ExpandableListView.getPackedPositionGroup(0L)))).intern();
                    String string = object.getString(key);

                    key = ((String) decodeString((ViewConfiguration.getFadingEdgeLength() >> 16) - 30, 410762194 - Gravity.getAbsoluteGravity(0, 0), (short) Gravity.getAbsoluteGravity(0, 0), -1011062987 + (ViewConfiguration.getScrollDefaultDelay() >> 16), (byte) (53 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)))).intern();
                    String region = object.getString(key);

                    long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
                    key = ((String) decodeString(-29 - (KeyEvent.getMaxKeyCode() >> 16), 410762197 + (groupPosition < 0L ? -1 : (groupPosition == 0L ? 0 : 1)), (short) ExpandableListView.getPackedPositionType(0L), -1011062985 - Gravity.getAbsoluteGravity(0, 0), (byte) (-94 - MotionEvent.axisFromString("")))).intern();
                    String locale = object.getString(key);

                    // Region receives the three fields in the order they were read.
                    regions.add(new Region(string, region, locale));
                } catch (IllegalArgumentException e) {
                    LoggerHolder.error(e);
                } catch (JSONException e) {
                    LoggerHolder.error(e);
                }

                i++;
            }
            ResponseRegions responseRegions = new ResponseRegions(regions);
            // This counter update does not change the returned object.
            callTick = (callStep + 81) % 128;
            return responseRegions;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Rebuilds one string. A reflective helper called with charKey and key3 returns the length. If
     * it returns -1, the length is instead read from array1 (when non-null) or from encodedShorts,
     * then offset by key3. When the length is positive, a second helper fills st and the builder
     * with the first character. Each following character is the previous one plus ((table value +
     * shift) XOR mask), read backwards from st.position. A length of zero or less gives an empty
     * string.
     */
    private static Object decodeString(int charKey, int offsetKey, short shift, int builderKey, byte mask) {
        try {
            DecodeState st = new DecodeState();
            StringBuilder sb = new StringBuilder();
            int lengthKey = ResponseRegions.key3;
            Throwable failure;
            // Every reflective failure breaks out of this block to the cause unwrapping below;
            // only the success path returns from inside it.
            decode: {
                int decoded;
                try {
                    Object[] args = new Object[2];
                    args[1] = lengthKey;
                    args[0] = charKey;
                    // Helper methods are resolved reflectively once and cached by id
                    Map methodCache = ReflectionCache.methodCache;
                    // getMethod runs only while the id has no cache entry; later calls reuse the
                    // stored Method.
                    Object method = methodCache.get(518462785);
                    if (method == null) {
                        Class target = (Class) ReflectionCache.resolveClass((char) (TextUtils.lastIndexOf("", '0', 0) + 1),
                                (android.os.Process.myPid() >> 22) + 45,
                                1870 - (ViewConfiguration.getTouchSlop() >> 8));
                        byte nameLength = (byte) encodedData.length;
                        Object[] name = new Object[1];
                        decodeName((byte) 0, nameLength, (byte) (nameLength - 4), name);
                        String methodName = (String) name[0];
                        Class[] types = new Class[2];
                        types[1] = types[0] = int.class;
                        method = target.getMethod(methodName, types);
                        methodCache.put(518462785, method);
                    }
                    decoded = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    failure = t;
                    break decode;
                }
                boolean isEncoded = false;
                // A helper result of -1 means the length must be read from the tables instead.
                if (decoded == -1) {
                    decodeTick = (decodeStep + 81) % 128;
                    isEncoded = true;
                }
                if (isEncoded) {
                    byte[] array = ResponseRegions.array1;
                    if (array != null) {
                        int i2 = decodeStep + 101;
                        decodeTick = i2 % 128;
                        int length;
                        byte[] tempBytes;
                        int i3;
                        // When decodeStep + 101 is odd, element 0 of tempBytes is never converted
                        // and stays zero.
                        if (i2 % 2 != 0) {
                            length = array.length;
                            tempBytes = new byte[length];
                            i3 = 1;
                        } else {
                            length = array.length;
                            tempBytes = new byte[length];
                            i3 = 0;
                        }
                        for (; i3 < length; i3++) {
                            byte value = array[i3];
                            byte converted;
                            try {
                                Object[] args = {(int) value};
                                Map methodCache = ReflectionCache.methodCache;
                                Object method = methodCache.get(-532552691);
                                if (method == null) {
                                    long threadTime = SystemClock.currentThreadTimeMillis();
                                    Class target = (Class) ReflectionCache.resolveClass((char) (6324
                                            - (threadTime < -1L ? -1
                                            : threadTime == -1L ? 0 : 1)),
                                            (ViewConfiguration.getTouchSlop() >> 8) + 77,
                                            1531 - (ViewConfiguration.getEdgeSlop() >> 16));
                                    byte nameOffset = (byte) 0;
                                    byte nameLength = (byte) (nameOffset + 3);
                                    Object[] name = new Object[1];
                                    decodeName(nameOffset, nameLength, (byte) (nameLength - 3), name);
                                    method = target.getMethod((String) name[0], int.class);
                                    methodCache.put(-532552691, method);
                                }
                                // Each byte is converted by the helper cached under id -532552691.
                                converted = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                failure = t;
                                break decode;
                            }
                            tempBytes[i3] = converted;
                        }
                        array = tempBytes;
                    }
                    if (array != null) {
                        byte[] source = ResponseRegions.array1;
                        int indexKey = ResponseRegions.key4;
                        int index;
                        try {
                            Object[] args = new Object[2];
                            args[1] = indexKey;
                            args[0] = offsetKey;
                            Map methodCache = ReflectionCache.methodCache;
                            Object method = methodCache.get(518462785);
                            if (method == null) {
                                Class target = (Class) ReflectionCache.resolveClass((char) View.resolveSize(0, 0),
                                        44 - (byte) KeyEvent.getModifierMetaStateMask(),
                                        1869 - ExpandableListView.getPackedPositionChild(0L));
                                byte nameLength = (byte) encodedData.length;
                                Object[] name = new Object[1];
                                decodeName((byte) 0, nameLength, (byte) (nameLength - 4), name);
                                String methodName = (String) name[0];
                                Class[] types = new Class[2];
                                types[1] = types[0] = int.class;
                                method = target.getMethod(methodName, types);
                                methodCache.put(518462785, method);
                            }
                            index = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break decode;
                        }
                        // The length is a table byte at a helper-computed index plus the
                        // transformed key3, truncated to a byte, so it lies between -128 and 127.
                        decoded = (byte) ((byte) (int) (source[index] ^ 0xce405ea273f9047dL)
                                + (int) (ResponseRegions.key3 ^ 0xce405ea273f9047dL));
                    } else {
                        // Without array1, the length comes from encodedShorts at offsetKey plus
                        // the transformed key4, truncated to a short.
                        decoded = (short) ((short) (int) (encodedShorts[offsetKey + (int) (ResponseRegions.key4 ^ 0xce405ea273f9047dL)]
                                ^ 0xce405ea273f9047dL) + (int) (ResponseRegions.key3 ^ 0xce405ea273f9047dL));
                    }
                }
                if (decoded > 0) {
                    // Starting index for the backward reads in the loop below; it is one higher
                    // when the length came from the tables.
                    st.position = offsetKey + decoded - 2 + (int) (ResponseRegions.key4 ^ 0xce405ea273f9047dL)
                            + (isEncoded ? 1 : 0);
                    int builderSeed = ResponseRegions.key2;
                    Object appended;
                    try {
                        Object[] args = new Object[4];
                        args[3] = sb;
                        args[2] = builderSeed;
                        args[1] = builderKey;
                        args[0] = st;
                        Map methodCache = ReflectionCache.methodCache;
                        Object method = methodCache.get(-566690819);
                        if (method == null) {
                            char classKey = (char) (44413 - TextUtils.lastIndexOf("", '0', 0));
                            long cpuTime = android.os.Process.getElapsedCpuTime();
                            Class target = (Class) ReflectionCache.resolveClass(classKey,
                                    48 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1),
                                    1789 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
                            byte nameOffset = (byte) 0;
                            byte nameLength = (byte) nameOffset;
                            Object[] name = new Object[1];
                            // With length 0, decodeName writes one byte without reading
                            // encodedData, so this helper name is a single character.
                            decodeName(nameOffset, nameLength, (byte) nameLength, name);
                            String methodName = (String) name[0];
                            Class[] types = new Class[4];
                            types[0] = Object.class;
                            types[2] = types[1] = int.class;
                            types[3] = Object.class;
                            method = target.getMethod(methodName, types);
                            methodCache.put(-566690819, method);
                        }
                        appended = ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        failure = t;
                        break decode;
                    }
                    ((StringBuilder) appended).append(st.current);
                    st.previous = st.current;
                    byte[] array2 = ResponseRegions.array1;
                    if (array2 != null) {
                        int length = array2.length;
                        byte[] tempBytes2 = new byte[length];
                        for (int i4 = 0; i4 < length; i4++) {
                            tempBytes2[i4] = (byte) (int) (array2[i4] ^ 0xce405ea273f9047dL);
                        }
                        array2 = tempBytes2;
                    }
                    // hasBytes is true exactly when array1 is non-null, which picks the table that
                    // the loop reads.
                    boolean hasBytes = array2 != null;
                    st.count = 1;
                    // Adds length - 1 more characters, so the result has exactly the decoded
                    // length. For example, with a length of 3 the helper supplies the first
                    // character, and the next two are read from st.position and st.position - 1.
                    while (st.count < decoded) {
                        if (!hasBytes) {
                            short value = (short) (int) (encodedShorts[st.position--] ^ 0xce405ea273f9047dL);
                            // Characters are stored as differences from the previous one; the
                            // short or byte cast wraps value + shift before the XOR with mask.
                            st.current = (char) (st.previous + ((short) (value + shift) ^ mask));
                        } else {
                            byte value = (byte) (int) (ResponseRegions.array1[st.position--] ^ 0xce405ea273f9047dL);
                            st.current = (char) (st.previous + ((byte) (value + shift) ^ mask));
                            decodeStep = (decodeTick + 7) % 128;
                        }
                        sb.append(st.current);
                        st.previous = st.current;
                        st.count++;
                    }
                }
                return sb.toString();
            }
            // Reflection failures are unwrapped to their original cause
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Produces a string of length * 2 + 1 characters. The first byte is 106 - 2 * seed, and each
     * later byte is the previous one minus the next encodedData entry, starting at index offset *
     * 4 + 4. With a null table, the start index moves up by one and the first value becomes last
     * minus that value.
     */
    private static void decodeName(int offset, byte seed, int length, Object[] objArr) {
        int current = 106 - seed * 2;
        byte[] key = encodedData;
        int last = length * 2;
        int index = offset * 4 + 4;
        byte[] chars = new byte[last + 1];
        int pos = -1;
        if (key == null) {
            index++;
            current = -current + last;
            pos = -1;
        }
        while (true) {
            pos++;
            chars[pos] = (byte) current;
            if (pos == last) {
                // With a high byte of 0, each byte b becomes the char (b & 0xff), so every
                // character falls between 0 and 255.
                objArr[0] = new String(chars, 0);
                return;
            }
            byte delta = key[index];
            index++;
            current = -delta + current;
        }
    }

    /**
     * Called from the static initializer before any decoding, so decodeName sees a non-null table.
     */
    public static void initialize() {
        encodedData = new byte[]{};
        key1 = 99;
    }

    @Override
    public String toString() {
        // Produces the decoded header, then the list's own toString, then a closing brace.
        StringBuilder sb = new StringBuilder();
        String header = ((String) decodeString(KeyEvent.normalizeMetaState(0) - 10, KeyEvent.getDeadChar(0, 0) + 410762161, (short) KeyEvent.normalizeMetaState(0), Color.argb(0, 0, 0, 0) - 1011063004, (byte) ((ViewConfiguration.getScrollBarSize() >> 8) + 121))).intern();
        sb.append(header);
        sb.append(this.regions);
        sb.append('}');
        String text = sb.toString();
        callTick = (callStep + 101) % 128;
        return text;
    }

    public final List<Region> getRegions() {
        // Returns the stored list itself, so callers that change it change this object's state.
        int i = callStep = (callTick + 49) % 128;
        List<Region> regions = this.regions;
        callTick = (i + 81) % 128;
        return regions;
    }

    // Lets checked exceptions pass through without being declared
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T erases to Throwable, so this cast never fails and the original exception leaves
        // unchanged; the declared return type lets callers write throw rethrow(e), but no value is
        // ever returned.
        throw (T) thrown;
    }
}
