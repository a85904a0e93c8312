/*
 * Turns a JSON response body into an object holding two doubles, several boolean flags, a nullable
 * flag and an integer code, and can also be built from a Throwable to carry only an error code.
 * None of the JSON keys or toString labels appear as literals; each is produced just before use by
 * decodeRotated or decodeShifted. Those two methods call helper methods found by reflection and
 * cached in ReflectCache.methods, and decodeName builds the names of those helpers from nameBytes
 * and nameBase. The accessors and decoders share static counters that they step modulo 128. Every
 * checked exception from reading, parsing or reflection is rethrown unchanged through rethrow.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import okhttp3.ResponseBody;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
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
import com.telrofen.welcome_sdk.ReflectCache;
import com.telrofen.welcome_sdk.commons.utils.ErrorUtils;
import com.telrofen.welcome_sdk.CopyState;

import java.lang.reflect.Method;
import java.util.Map;


import org.json.JSONObject;

/**
 * Instances come from three constructors: the public no-argument one for defaults, the Throwable
 * one for failures, and the private one that fromResponse fills from JSON. setScale and setCode
 * are the only mutators.
 */
public class ResponseAddFace {
    /**
     * Read by decodeName, where each name byte after the first is the previous byte plus the next
     * table entry.
     */
    private static byte[] nameBytes = null;
    /**
     * Every decodeName call site subtracts 3 from this value to form the length key. Static init
     * leaves it at 3 through initNameTable.
     */
    private static int nameBase;
    /**
     * Sixteen-bit entries that decodeShifted reads only when byteTable is null. Each entry is
     * XORed with the same long constant used for byteTable entries.
     */
    private static short[] shortTable;
    /**
     * Stepped modulo 128 inside the three decoders. In decodeShifted, the parity of the stepped
     * value picks the first table position to map and whether the start index gets one extra, so
     * this pair can change decoded text.
     */
    private static int decodeCounterA;
    private static int decodeCounterB;
    /**
     * Stepped modulo 128 by the accessors, setters, fromResponse and toString. The values those
     * methods return are read from fields and don't come from this pair.
     */
    private static int counterA;
    private static int counterB;
    private static int indexSeed;
    /**
     * Seeds passed to the reflective helpers in decodeShifted: lengthSeed goes with the length key
     * and indexSeed with the index key. Both are also XORed with the long constant and added in
     * when lengths and start indices are derived from the tables.
     */
    private static int lengthSeed;
    private static int charSeed;
    /**
     * Byte table for decodeShifted. Being non-null selects the byte path over shortTable, and each
     * entry is XORed with the long constant before use.
     */
    private static byte[] byteTable;
    /**
     * Passed as the key to the per-character helper in decodeRotated. decodeShifted has a
     * parameter with the same name that hides this field, so its helper gets the argument instead.
     */
    private static int charKey;
    /**
     * Set only by setCode. It therefore tells whether code was assigned through that setter; the
     * Throwable constructor sets code but leaves this false.
     */
    private boolean valueSet;
    /**
     * True in both public constructors, and fromResponse reads it with a default of true, so a
     * missing key leaves it enabled.
     */
    private boolean enabled;
    /**
     * -1.0 is the value before parsing. fromResponse stores the result of optDouble, which is NaN
     * when the key is missing or not numeric.
     */
    private double scale;
    /**
     * Starts at 0.0 in the public constructors. After parsing, it can be NaN in the same way as
     * scale.
     */
    private double offset;
    /**
     * Returned through readField rather than read directly. A missing key in the response gives
     * false.
     */
    private boolean verified;
    /**
     * Three states: null when fromResponse finds the key absent, otherwise the parsed boolean.
     * getFlagged turns null into false, while getFlaggedValue keeps it.
     */
    private Boolean flagged;
    private boolean ready;
    /**
     * Zero unless setCode or the Throwable constructor assigns it; fromResponse never sets it.
     */
    private int code;

    static {
        // Must come before initNameTable, which overwrites it with 3. Swapping these two lines
        // would leave nameBase at 0 and change the length key of every decodeName call.
        nameBase = 0;
        initNameTable();
        decodeCounterA = 0;
        decodeCounterB = 1;
        counterA = 0;
        counterB = 1;
        indexSeed = 1370281480;
        lengthSeed = 1945699376;
        charSeed = -127565570;
        byteTable = new byte[]{};
        charKey = -1981027754;
    }

    /**
     * Gives the same scale, offset and enabled defaults as the Throwable constructor. verified,
     * ready and valueSet stay false, code stays 0 and flagged stays null.
     */
    public ResponseAddFace() {
        enabled = true;
        scale = -1.0;
        offset = 0.0;
    }

    // Returns either the verified flag or the code, depending on the key arguments.
    public static Object readField(Object[] args, int keyA, int keyB, int keyC) {
        // The inverses and the three keys feed a mixed bitwise and arithmetic expression that is
        // compared with 1. Any result other than 1 reads verified, and exactly 1 reads code.
        // isVerified casts the result to Boolean and getCode casts it to Integer, so the key
        // triple each one passes, which includes the object's identity hash, must steer to the
        // matching branch, or the cast throws ClassCastException.
        int notC = ~keyC;
        int notB = ~keyB;
        Object result;
        if ((~(keyA | keyB | keyC) | (~(notC | notB) | ~(~keyA | notB))) * 757
                + (~(notB | keyA | keyC) * 1514 + ((keyA | notC) * -757 + (keyB * -756 + keyA * 758))) != 1) {
            ResponseAddFace face = (ResponseAddFace) args[0];
            // Both branches step the shared counters, each by its own amounts. The result comes
            // only from the field read on the instance in args[0].
            int next = counterA = (counterB + 61) % 128;
            boolean verified = face.verified;
            counterB = (next + 65) % 128;
            result = verified;
        } else {
            ResponseAddFace face = (ResponseAddFace) args[0];
            int next = counterB = (counterA + 45) % 128;
            int code = face.code;
            counterA = (next + 51) % 128;
            result = code;
        }
        return result;
    }

    /**
     * Also raises valueSet, so isValueSet can tell a code assigned here, even zero, from the
     * default zero.
     */
    public final void setCode(int code) {
        int counter = ResponseAddFace.counterA;
        this.code = code;
        valueSet = true;
        int next = counter + 109;
        counterB = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    /**
     * Returns the stored scale as is. The counter steps around the read don't change the value
     * returned.
     */
    public final double getScale() {
        int next = counterB + 15;
        int mod = next % 128;
        counterA = mod;
        int parity = next % 2;
        double value = scale;
        if (parity != 0) {
            int trap = 20 / 0;
        }
        mod += 57;
        counterB = mod % 128;
        return value;
    }

    /**
     * Reads the whole body as a string, parses it as a JSON object, then reads each field under a
     * key decoded just before the lookup. Any failure, including IOException from reading and
     * JSONException from parsing, leaves through rethrow as the same exception object, not
     * wrapped.
     */
    public static ResponseAddFace fromResponse(ResponseBody body) {
        try {
            // string() buffers the whole body in memory and consumes it, so the body can't be read
            // again afterwards.
            String json = body.string();
            JSONObject object = new JSONObject(json);
            // The three decodeRotated arguments are computed from platform calls plus constants.
            // The decoded key comes back in keyOut[0], and scaleKey refers to that same array.
            int scaleRotation = 9 - View.resolveSize(0, 0);
            int scaleLength = android.os.Process.getGidForName("") + 11;
            float maxVolume = AudioTrack.getMaxVolume();
            int scaleOffset = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 146;
            Object[] keyOut;
            Object[] scaleKey = keyOut = new Object[1];
            decodeRotated("", scaleRotation, scaleLength, scaleOffset, false, keyOut);
            // optDouble returns NaN for a missing or non-numeric key instead of throwing, so a
            // parsed scale can be NaN rather than -1.0.
            double scale = object.optDouble(((String) scaleKey[0]).intern());
            // The offset key comes from the other decoder, decodeShifted, which takes a length
            // key, index key, shift, character key and mask.
            int offsetLengthKey = TextUtils.lastIndexOf("", '0', 0) - 66;
            int offsetIndexKey = ExpandableListView.getPackedPositionType(0L) - 576049718;
            short offsetShift = (short) (ViewConfiguration.getPressedStateDuration() >> 16);
            int offsetCharKey = TextUtils.getCapsMode("", 0, 0) + 1952676831;
            float minVolume = AudioTrack.getMinVolume();
            byte offsetMask = (byte) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 1);
            Object[] offsetKey = new Object[1];
            decodeShifted(offsetLengthKey, offsetIndexKey, offsetShift, offsetCharKey, offsetMask, offsetKey);
            // The same NaN rule as scale applies here; a missing offset does not fall back to 0.0.
            double offset = object.optDouble(((String) offsetKey[0]).intern());
            int verifiedRotation = 9 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
            int verifiedLength = 9 - TextUtils.getOffsetBefore("", 0);
            int verifiedOffset = 147 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
            Object[] verifiedKey = new Object[1];
            decodeRotated("", verifiedRotation, verifiedLength, verifiedOffset, true, verifiedKey);
            // optBoolean with no default returns false when the key is missing or its value can't
            // be read as a boolean.
            boolean verified = object.optBoolean(((String) verifiedKey[0]).intern());
            int enabledRotation = 8 - Color.alpha(0);
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            int enabledLength = 8 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
            int enabledOffset = ExpandableListView.getPackedPositionChild(0L) + 148;
            Object[] enabledKey = new Object[1];
            decodeRotated("", enabledRotation, enabledLength, enabledOffset, true, enabledKey);
            // The explicit default of true keeps a response without this key in line with the
            // constructors' default.
            boolean enabled = object.optBoolean(((String) enabledKey[0]).intern(), true);
            int flaggedRotation = 9 - (ViewConfiguration.getFadingEdgeLength() >> 16);
            int flaggedLength = TextUtils.indexOf("", "") + 11;
            int flaggedOffset = 141 - TextUtils.indexOf("", '0', 0, 0);
            Object[] flaggedKey = new Object[1];
            decodeRotated("", flaggedRotation, flaggedLength, flaggedOffset, false, flaggedKey);
            Boolean flagged;
            // Presence is tested with one decoded key, but the value is read with a key decoded
            // from separate arguments. Unlike the opt calls, getBoolean throws JSONException if
            // that key is missing or not a boolean, and the exception propagates through rethrow.
            if (object.has(((String) flaggedKey[0]).intern())) {
                counterA = (counterB + 67) % 128;
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                int valueRotation = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 8;
                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                int valueLength = 11 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
                int valueOffset = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 142;
                Object[] valueKey = new Object[1];
                decodeRotated("", valueRotation, valueLength, valueOffset, false, valueKey);
                flagged = object.getBoolean(((String) valueKey[0]).intern());
            } else {
                // Absence stays null rather than false, so readers can tell a value that was never
                // sent from an explicit false.
                flagged = null;
            }
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            // The ready key uses decodeShifted again, with its own length key, index key, shift,
            // character key and mask.
            int readyLengthKey = -64 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
            int readyIndexKey = -576049709 - TextUtils.getOffsetAfter("", 0);
            long elapsedRealtime = SystemClock.elapsedRealtime();
            short readyShift = (short) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1);
            float readyFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            int readyCharKey = 1952676837 - (readyFraction > 0.0F ? 1 : readyFraction == 0.0F ? 0 : -1);
            byte readyMask = (byte) (Color.red(0) + 63);
            Object[] readyKey = new Object[1];
            decodeShifted(readyLengthKey, readyIndexKey, readyShift, readyCharKey, readyMask, readyKey);
            // A missing ready key yields false.
            boolean ready = object.optBoolean(((String) readyKey[0]).intern());
            // The private constructor leaves code at 0 and valueSet false, so a parsed response
            // never carries a code.
            ResponseAddFace face = new ResponseAddFace(scale, offset, verified, enabled, flagged, ready);
            counterB = (counterA + 43) % 128;
            return face;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Failure form. It stores the code that ErrorUtils derives from e, together with the same
     * scale, offset and enabled defaults as the no-argument constructor. valueSet stays false even
     * though code is set.
     */
    public ResponseAddFace(Throwable e) {
        scale = -1.0;
        offset = 0.0;
        enabled = true;
        code = ErrorUtils.getErrorCode(e);
    }

    /**
     * Returns enabled as stored. The counter arithmetic around the read doesn't change the result.
     */
    public final boolean isEnabled() {
        int counter = ResponseAddFace.counterA;
        int next = counter + 43;
        counterB = next % 128;
        int parity = next % 2;
        boolean enabled = this.enabled;
        if (parity == 0) {
            int trap = 66 / 0;
        }
        counter += 7;
        counterB = counter % 128;
        return enabled;
    }

    /**
     * Wraps this in a one-element array, which is how readField receives the instance. The key
     * triple must lead readField to the verified branch.
     */
    public final boolean isVerified() {
        return (Boolean) readField(new Object[]{this}, -1255762574, 1255762574, System.identityHashCode(this));
    }

    /**
     * Both paths write the same field, and the counter steps never modify the stored value.
     */
    public final void setScale(double scale) {
        int next = counterA + 13;
        int mod = next % 128;
        counterB = mod;
        if (next % 2 == 0) {
            this.scale = scale;
            throw null;
        }
        this.scale = scale;
        mod += 15;
        counterA = mod % 128;
        if (mod % 2 != 0) {
            int trap = 36 / 0;
        }
    }

    /**
     * Called only from fromResponse; code and valueSet keep their defaults.
     */
    private ResponseAddFace(double scale, double offset, boolean verified, boolean enabled, Boolean flagged,
            boolean ready) {
        this.scale = scale;
        this.offset = offset;
        this.verified = verified;
        this.enabled = enabled;
        this.flagged = flagged;
        this.ready = ready;
    }

    // Builds a string from the encoded tables, using reflective helpers for each step.
    private static void decodeShifted(int lengthKey, int indexKey, short shift, int charKey, byte mask, Object[] out) {
        try {
            // state carries index, current, previous and counter between this method and the
            // reflective character helper. builder collects the output and is also handed to that
            // helper.
            DecodeState state = new DecodeState();
            StringBuilder builder = new StringBuilder();
            int seed = lengthSeed;
            Throwable error;
            decode: {
                int length;
                try {
                    // The length helper takes (lengthKey, lengthSeed) as two ints. It returns the
                    // character count directly, or -1 to ask for the count to be derived from the
                    // tables.
                    Object[] args = new Object[2];
                    args[1] = seed;
                    args[0] = lengthKey;
                    // Methods are cached in ReflectCache.methods under integer ids, so the class
                    // load and name decoding below run only on the first miss. Id 518462785 is
                    // shared with the index lookup further down, so both sites must resolve to the
                    // same (int, int) method, and whichever runs first fills the cache for the
                    // other.
                    Map methods = ReflectCache.methods;
                    Object method = methods.get(518462785);
                    if (method == null) {
                        Class helper = (Class) ReflectCache.loadClass((char) (android.os.Process.myTid()
                                >> 22), 44 - android.os.Process.getGidForName(""), View.resolveSize(0, 0) + 1870);
                        // Both values equal nameBase - 3, which becomes decodeName's length key.
                        // The helper name therefore has (nameBase - 3) * 4 + 1 bytes.
                        byte first = (byte) (nameBase - 3);
                        byte second = (byte) first;
                        Object[] nameOut = new Object[1];
                        decodeName(first, second, (byte) second, nameOut);
                        String name = (String) nameOut[0];
                        Class[] types = new Class[2];
                        types[1] = types[0] = int.class;
                        method = helper.getMethod(name, types);
                        methods.put(518462785, method);
                    }
                    // invoke wraps any exception thrown by the helper in
                    // InvocationTargetException. The catch stores it, and the code after the
                    // labeled block unwraps it.
                    length = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e1) {
                    error = e1;
                    break decode;
                }
                int useTable;
                // Only -1 selects the table path; any other value is used directly as the count. A
                // count of zero or less produces an empty string.
                if (length == -1) {
                    useTable = 1;
                } else {
                    useTable = 0;
                }
                if (useTable != 0) {
                    byte[] table = ResponseAddFace.byteTable;
                    if (table != null) {
                        // Each table byte is passed through a single-int helper that returns a
                        // Byte, and the results go into a fresh array of the same length.
                        int next = decodeCounterB + 55;
                        decodeCounterA = next % 128;
                        int tableLength;
                        byte[] decoded;
                        int position;
                        if (next % 2 != 0) {
                            tableLength = table.length;
                            decoded = new byte[tableLength];
                            position = 1;
                        } else {
                            tableLength = table.length;
                            decoded = new byte[tableLength];
                            position = 0;
                        }
                        for (; position < tableLength; position++) {
                            byte raw = table[position];
                            byte value;
                            try {
                                Object[] args = {(int) raw};
                                Map methods = ReflectCache.methods;
                                // Cached under id -532552691. Its name comes from decodeName with
                                // a start key two above the length key.
                                Object method = methods.get(-532552691);
                                if (method == null) {
                                    char tag = (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 6323);
                                    float minVolume = AudioTrack.getMinVolume();
                                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    Class helper = (Class) ReflectCache.loadClass(tag,
                                            (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 77,
                                            (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)
                                            + 1530);
                                    byte first = (byte) (nameBase - 3);
                                    byte second = (byte) (first + 2);
                                    Object[] nameOut = new Object[1];
                                    decodeName(first, second, (byte) (second - 2), nameOut);
                                    method = helper.getMethod((String) nameOut[0], int.class);
                                    methods.put(-532552691, method);
                                }
                                value = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                error = e1;
                                break decode;
                            }
                            decoded[position] = value;
                        }
                        table = decoded;
                    }
                    if (table != null) {
                        // The start index comes from the shared (int, int) helper applied to
                        // indexKey and indexSeed.
                        decodeCounterA = (decodeCounterB + 51) % 128;
                        byte[] source = ResponseAddFace.byteTable;
                        int indexSeed = ResponseAddFace.indexSeed;
                        int index;
                        try {
                            Object[] args = new Object[2];
                            args[1] = indexSeed;
                            args[0] = indexKey;
                            Map methods = ReflectCache.methods;
                            Object method = methods.get(518462785);
                            if (method == null) {
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                Class helper = (Class) ReflectCache.loadClass((char) ((elapsedRealtimeNanos
                                        < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 1),
                                        45 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                                        View.MeasureSpec.getSize(0) + 1870);
                                byte first = (byte) (nameBase - 3);
                                byte second = (byte) first;
                                Object[] nameOut = new Object[1];
                                decodeName(first, second, (byte) second, nameOut);
                                String name = (String) nameOut[0];
                                Class[] types = new Class[2];
                                types[1] = types[0] = int.class;
                                method = helper.getMethod(name, types);
                                methods.put(518462785, method);
                            }
                            index = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            error = e1;
                            break decode;
                        }
                        // XOR with the long constant promotes to long; the int cast keeps the low
                        // 32 bits and the byte cast keeps the low 8. The sum is truncated to a
                        // byte again, so this path gives at most 127 characters. For example, a
                        // table term of 5 and a seed term of 2 give a length of 7.
                        length = (byte) ((byte) (int) (source[index] ^ 0xce405ea273f9047dL)
                                + (int) (lengthSeed ^ 0xce405ea273f9047dL));
                    } else {
                        // Without a byte table, the same sum is formed from shortTable, indexed by
                        // indexKey plus the XORed indexSeed, and truncated to a short instead of a
                        // byte.
                        length = (short) ((short) (int) (shortTable[indexKey
                                + (int) (ResponseAddFace.indexSeed ^ 0xce405ea273f9047dL)] ^ 0xce405ea273f9047dL)
                                + (int) (lengthSeed ^ 0xce405ea273f9047dL));
                    }
                }
                // The start is indexKey + length - 2 plus the XORed indexSeed. Characters after
                // the first are read backward from there, with state.index decremented once per
                // character.
                if (length > 0) {
                    int start = indexKey + length - 2 + (int) (ResponseAddFace.indexSeed ^ 0xce405ea273f9047dL);
                    int extra;
                    // Only the byte-table path can add one to the start, and then only when the
                    // stepped counter is even.
                    if (useTable != 0) {
                        int next = decodeCounterB + 83;
                        decodeCounterA = next % 128;
                        if (next % 2 == 0) {
                            extra = 1;
                        } else {
                            extra = 0;
                        }
                    } else {
                        extra = 0;
                    }
                    state.index = start + extra;
                    int charSeed = ResponseAddFace.charSeed;
                    Object appended;
                    try {
                        // The character helper gets (state, charKey, charSeed, builder), where
                        // charKey is this method's parameter and not the static field. The helper
                        // returns the builder, onto which state.current is appended as the first
                        // character.
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = charSeed;
                        args[1] = charKey;
                        args[0] = state;
                        Map methods = ReflectCache.methods;
                        Object method = methods.get(-566690819);
                        if (method == null) {
                            char tag = (char) (44414 - KeyEvent.normalizeMetaState(0));
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            Class helper = (Class) ReflectCache.loadClass(tag,
                                    46 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                                    1788 - (byte) KeyEvent.getModifierMetaStateMask());
                            int base = nameBase;
                            byte first = (byte) (base - 3);
                            Object[] nameOut = new Object[1];
                            decodeName(first, (byte) (first | 8), (byte) (base - 3), nameOut);
                            String name = (String) nameOut[0];
                            Class[] types = new Class[4];
                            types[0] = Object.class;
                            types[2] = types[1] = int.class;
                            types[3] = Object.class;
                            method = helper.getMethod(name, types);
                            methods.put(-566690819, method);
                        }
                        appended = ((Method) method).invoke(null, args);
                    } catch (Throwable e1) {
                        error = e1;
                        break decode;
                    }
                    ((StringBuilder) appended).append(state.current);
                    // previous must be set before the loop, because every later character is a
                    // delta from it.
                    state.previous = state.current;
                    byte[] table = ResponseAddFace.byteTable;
                    if (table != null) {
                        int next = decodeCounterB + 73;
                        decodeCounterA = next % 128;
                        int tableLength;
                        byte[] decoded;
                        if (next % 2 != 0) {
                            tableLength = table.length;
                            decoded = new byte[tableLength];
                        } else {
                            tableLength = table.length;
                            decoded = new byte[tableLength];
                        }
                        for (int position = 0; position < tableLength; position++) {
                            decoded[position] = (byte) (int) (table[position] ^ 0xce405ea273f9047dL);
                        }
                        table = decoded;
                    }
                    // Both branches start at 1 because the first character was already produced
                    // above. fromShorts selects the 16-bit table only when byteTable is null.
                    int position;
                    int fromShorts;
                    if (table != null) {
                        position = 1;
                        fromShorts = 0;
                    } else {
                        position = 1;
                        fromShorts = 1;
                    }
                    // Runs while state.counter is below length, adding length - 1 characters after
                    // the first.
                    while (true) {
                        state.counter = position;
                        if (state.counter >= length) {
                            break;
                        }
                        int next = decodeCounterA + 71;
                        int mod = next % 128;
                        decodeCounterB = mod;
                        if (next % 2 == 0) {
                            throw null;
                        }
                        if (fromShorts == 0) {
                            // Each character is the previous one plus ((entry + shift) ^ mask),
                            // with entries read backward. For example, previous 'a' (97), entry 3,
                            // shift 2 and mask 1 give 97 + (5 ^ 1) = 101, which is 'e'.
                            byte raw = (byte) (int) (ResponseAddFace.byteTable[state.index--]
                                    ^ 0xce405ea273f9047dL);
                            state.current = (char) (state.previous + ((byte) (raw + shift) ^ mask));
                        } else {
                            // Uses the same rule with short arithmetic, so a step can exceed a
                            // byte's range. The char cast wraps results modulo 65536.
                            short raw = (short) (int) (shortTable[state.index--] ^ 0xce405ea273f9047dL);
                            state.current = (char) (state.previous + ((short) (raw + shift) ^ mask));
                            mod += 93;
                            decodeCounterA = mod % 128;
                        }
                        builder.append(state.current);
                        state.previous = state.current;
                        position = state.counter + 1;
                    }
                }
                // Reached only on a normal exit; an error breaks out of the labeled block to the
                // unwrapping code below.
                out[0] = builder.toString();
                return;
            }
            // Reflective failures arrive as InvocationTargetException, so the helper's own
            // exception is rethrown when there is one; otherwise the caught Throwable itself is
            // rethrown.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            // Every Throwable, checked or not, goes through rethrow, so the method needs no throws
            // clause.
            throw rethrow(undeclared);
        }
    }

    // Shifts, rotates and optionally reverses the characters of the input.
    private static void decodeRotated(String input, int rotation, int length, int offset, boolean reverse, Object[] out) {
        try {
            Object chars;
            // A null input is carried through as null; a non-null one is copied into a fresh char
            // array by toCharArray.
            if (input != null) {
                decodeCounterA = (decodeCounterB + 7) % 128;
                chars = input.toCharArray();
            } else {
                chars = input;
            }
            char[] source = (char[]) chars;
            CopyState state = new CopyState();
            // The output always has length characters, whatever the length of the input.
            char[] result = new char[length];
            state.index = 0;
            decodeCounterA = (decodeCounterB + 97) % 128;
            Throwable error;
            // Each pass builds one character. This method never advances state.index itself; it
            // changes only through the (state, state) helper cached under id 836327731.
            decode: while (true) {
                int index = state.index;
                if (index >= length) {
                    // Rotates left by rotation, moving the first rotation characters to the end.
                    // For example, length 5, rotation 2 turns "abcde" into "cdeab". A rotation of
                    // zero or less skips this step, and a rotation above length makes arraycopy
                    // throw IndexOutOfBoundsException.
                    if (rotation > 0) {
                        state.rotation = rotation;
                        // The copy is needed because the source and target ranges overlap when
                        // rotating within result.
                        char[] copy = new char[length];
                        System.arraycopy(result, 0, copy, 0, length);
                        int tailLength = state.rotation;
                        System.arraycopy(copy, 0, result, length - tailLength, tailLength);
                        int headStart = state.rotation;
                        System.arraycopy(copy, headStart, result, 0, length - headStart);
                    }
                    // Reversal runs after rotation, so "cdeab" from the rotation example becomes
                    // "baedc".
                    if (reverse) {
                        char[] reversed = new char[length];
                        state.index = 0;
                        while (true) {
                            int position = state.index;
                            if (position >= length) {
                                result = reversed;
                                break;
                            }
                            int next = decodeCounterA + 121;
                            decodeCounterB = next % 128;
                            if (next % 2 == 0) {
                                reversed[position] = result[length / position];
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = state;
                                    args[0] = state;
                                    Map methods = ReflectCache.methods;
                                    Object method = methods.get(836327731);
                                    if (method == null) {
                                        Class helper = (Class) ReflectCache.loadClass((char) (ViewConfiguration.getMinimumFlingVelocity()
                                                >> 16), (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 40,
                                                android.os.Process.getGidForName("") + 1988);
                                        int base = nameBase;
                                        byte first = (byte) (base - 3);
                                        Object[] nameOut = new Object[1];
                                        decodeName(first, (byte) (first | 0x12), (byte) (base - 3), nameOut);
                                        method = helper.getMethod((String) nameOut[0], Object.class, Object.class);
                                        methods.put(836327731, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable e1) {
                                    error = e1;
                                    break decode;
                                }
                            } else {
                                // Position i takes result[length - i - 1]; the helper call after
                                // it then steps state.
                                reversed[position] = result[length - position - 1];
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = state;
                                    args[0] = state;
                                    Map methods = ReflectCache.methods;
                                    Object method = methods.get(836327731);
                                    if (method == null) {
                                        char tag = (char) (-1 - MotionEvent.axisFromString(""));
                                        int nameLength = (ViewConfiguration.getScrollBarSize() >> 8) + 40;
                                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                        Class helper = (Class) ReflectCache.loadClass(tag,
                                                nameLength,
                                                1986 - (packedPositionForChild < 0L ? -1
                                                : packedPositionForChild == 0L ? 0 : 1));
                                        int base = nameBase;
                                        byte first = (byte) (base - 3);
                                        Object[] nameOut = new Object[1];
                                        decodeName(first, (byte) (first | 0x12), (byte) (base - 3), nameOut);
                                        method = helper.getMethod((String) nameOut[0], Object.class, Object.class);
                                        methods.put(836327731, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable e1) {
                                    error = e1;
                                    break decode;
                                }
                            }
                        }
                    }
                    out[0] = new String(result);
                    return;
                }
                decodeCounterB = (decodeCounterA + 47) % 128;
                // The character is first stored as the source character plus offset, then replaced
                // by what the (int, int) helper returns for that code and the static charKey. For
                // example, source 'a' (97) with offset 3 is passed to the helper as 100.
                char shifted = result[index] = (char) (offset + (state.current = source[index]));
                int key = charKey;
                Map methods;
                char decodedChar;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = (int) shifted;
                    methods = ReflectCache.methods;
                    // Cached under id 680585460 after the first load. Its name comes from
                    // decodeName with a start key of (nameBase - 3) | 0xf.
                    Object method = methods.get(680585460);
                    if (method == null) {
                        Class helper = (Class) ReflectCache.loadClass((char) Gravity.getAbsoluteGravity(0,
                                0), KeyEvent.getDeadChar(0, 0) + 81, android.os.Process.getGidForName("") + 2682);
                        int base = nameBase;
                        byte first = (byte) (base - 3);
                        Object[] nameOut = new Object[1];
                        decodeName(first, (byte) (first | 0xf), (byte) (base - 3), nameOut);
                        String name = (String) nameOut[0];
                        Class[] types = new Class[2];
                        types[1] = types[0] = int.class;
                        method = helper.getMethod(name, types);
                        methods.put(680585460, method);
                    }
                    decodedChar = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e1) {
                    error = e1;
                    // A helper failure ends the loop with error set; the failure is unwrapped
                    // after the loop.
                    break;
                }
                result[index] = decodedChar;
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    // Reuses the methods map fetched above. This call is the step that moves state
                    // on between characters.
                    Object method = methods.get(836327731);
                    if (method == null) {
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        Class helper = (Class) ReflectCache.loadClass((char) ((zoomControlsTimeout
                                < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1), Color.blue(0) + 40,
                                1987 - Color.green(0));
                        int base = nameBase;
                        byte first = (byte) (base - 3);
                        Object[] nameOut = new Object[1];
                        decodeName(first, (byte) (first | 0x12), (byte) (base - 3), nameOut);
                        method = helper.getMethod((String) nameOut[0], Object.class, Object.class);
                        methods.put(836327731, method);
                    }
                    ((Method) method).invoke(null, args);
                    // Success goes straight to the next character, so the break below is reached
                    // only when the step helper has failed.
                    continue;
                } catch (Throwable e1) {
                    error = e1;
                }
                break;
            }
            // Same unwrapping as in decodeShifted: the helper's own exception is rethrown when
            // invoke wrapped it.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Builds a reflective method name from the name table.
    private static void decodeName(int lengthKey, short startKey, byte indexKey, Object[] out) {
        // The name has lengthKey * 4 + 1 bytes. For example, a lengthKey of 1 gives 5 bytes:
        // startKey + 98 first, then four running deltas read from position 4 - indexKey * 3
        // onward.
        int length = lengthKey * 4 + 1;
        int index = 4 - indexKey * 3;
        int value = startKey + 98;
        byte[] table = nameBytes;
        byte[] result = new byte[length];
        int position;
        if (table == null) {
            value = length + value;
            index++;
            position = 0;
        } else {
            position = 0;
        }
        // The first byte is written before any table read, so a one-byte name never touches the
        // table.
        while (true) {
            int next = position + 1;
            result[position] = (byte) value;
            if (next == length) {
                // String(byte[], int) puts each byte in a char's low 8 bits with a zero high byte,
                // so no charset decoding applies.
                out[0] = new String(result, 0);
                return;
            }
            // value grows as an int running sum, but each stored byte keeps only its low 8 bits.
            value += table[index];
            index++;
            position = next;
        }
    }

    /**
     * Resets the table and base. Static init calls it after setting nameBase to 0, and calling it
     * again restores the same table and base.
     */
    public static void initNameTable() {
        nameBytes = new byte[]{};
        nameBase = 3;
    }

    /**
     * The key triple must lead readField to the code branch; the unboxing follows the Integer
     * cast.
     */
    public final int getCode() {
        return ((Integer) readField(new Object[]{this}, -1508877740, 1508877741, System.identityHashCode(this)))
                .intValue();
    }

    /**
     * Returns ready as parsed, which is false when the key was missing from the response.
     */
    public final boolean isReady() {
        int next = counterB + 99;
        counterA = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return ready;
    }

    /**
     * Returns true only for a non-null TRUE. Both null and false give false, which is autoboxed,
     * so this getter never returns null.
     */
    public final Boolean getFlagged() {
        Boolean value = flagged;
        boolean isFlagged;
        if (value != null && value) {
            counterB = ((counterA = (counterB + 9)
                    % 128) + 109) % 128;
            isFlagged = true;
        } else {
            isFlagged = false;
        }
        return isFlagged;
    }

    /**
     * Returns the raw value, which is null when fromResponse found the key absent.
     */
    public final Boolean getFlaggedValue() {
        int counter = ResponseAddFace.counterA;
        Boolean value = flagged;
        counterB = (counter + 85) % 128;
        return value;
    }

    /**
     * Appends a decoded label before each field, in the order scale, offset, verified, enabled,
     * valueSet, code, flagged, ready, and ends with a closing brace. A null flagged prints as
     * "null". The labels use the same two decoders as fromResponse with their own arguments, so a
     * decoder failure propagates out of toString.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        int scaleLengthKey = -50 - ExpandableListView.getPackedPositionGroup(0L);
        int scaleIndexKey = -576049781 - TextUtils.indexOf("", "", 0);
        short scaleShift = (short) (-1 - TextUtils.indexOf("", '0', 0));
        int scaleCharKey = 1952676815 - (ViewConfiguration.getTouchSlop() >> 8);
        byte scaleMask = (byte) (View.combineMeasuredStates(0, 0) - 29);
        Object[] labelOut;
        Object[] scaleLabel = labelOut = new Object[1];
        // labelOut and scaleLabel are the same array; decodeShifted writes the label to index 0.
        decodeShifted(scaleLengthKey, scaleIndexKey, scaleShift, scaleCharKey, scaleMask, labelOut);
        // intern returns the canonical instance of the decoded label. The double follows in
        // StringBuilder's default format, for example -1.0 for a scale that was never set.
        StringBuilder withScale = builder.append(((String) scaleLabel[0]).intern()).append(scale);
        int offsetLengthKey = -64 - View.MeasureSpec.makeMeasureSpec(0, 0);
        int offsetIndexKey = -576049755 - Gravity.getAbsoluteGravity(0, 0);
        short offsetShift = (short) (KeyEvent.getMaxKeyCode() >> 16);
        int offsetCharKey = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 1952676777;
        byte offsetMask = (byte) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 35);
        Object[] offsetLabel = new Object[1];
        decodeShifted(offsetLengthKey, offsetIndexKey, offsetShift, offsetCharKey, offsetMask, offsetLabel);
        StringBuilder withOffset = withScale.append(((String) offsetLabel[0]).intern()).append(offset);
        float complexToFloat = TypedValue.complexToFloat(0);
        int verifiedRotation = 3 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
        int verifiedLength = (ViewConfiguration.getTouchSlop() >> 8) + 12;
        int verifiedOffset = 132 - MotionEvent.axisFromString("");
        Object[] verifiedLabel = new Object[1];
        decodeRotated("", verifiedRotation, verifiedLength, verifiedOffset, true, verifiedLabel);
        StringBuilder withVerified = withOffset.append(((String) verifiedLabel[0]).intern()).append(verified);
        int enabledLengthKey = -66 - Drawable.resolveOpacity(0, 0);
        int enabledIndexKey = -576049743 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
        short enabledShift = (short) TextUtils.getTrimmedLength("");
        int enabledCharKey = TextUtils.indexOf("", '0', 0, 0) + 1952676778;
        byte enabledMask = (byte) (103 - (ViewConfiguration.getTouchSlop() >> 8));
        Object[] enabledLabel = new Object[1];
        decodeShifted(enabledLengthKey, enabledIndexKey, enabledShift, enabledCharKey, enabledMask, enabledLabel);
        StringBuilder withEnabled = withVerified.append(((String) enabledLabel[0]).intern()).append(enabled);
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        int valueSetRotation = 8 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
        int valueSetLength = 10 - TextUtils.indexOf("", "", 0, 0);
        int valueSetOffset = TextUtils.indexOf("", '0', 0, 0) + 132;
        Object[] valueSetLabel = new Object[1];
        decodeRotated("", valueSetRotation, valueSetLength, valueSetOffset, true, valueSetLabel);
        StringBuilder withValueSet = withEnabled.append(((String) valueSetLabel[0]).intern()).append(valueSet);
        int codeRotation = (ViewConfiguration.getPressedStateDuration() >> 16) + 1;
        int codeLength = (byte) KeyEvent.getModifierMetaStateMask() + 13;
        int codeOffset = 133 - (ViewConfiguration.getJumpTapTimeout() >> 16);
        Object[] codeLabel = new Object[1];
        decodeRotated("", codeRotation, codeLength, codeOffset, false, codeLabel);
        // code is printed even when valueSet is false. The valueSet printed just before it tells
        // whether that code came from setCode.
        StringBuilder withCode = withValueSet.append(((String) codeLabel[0]).intern()).append(code);
        int flaggedRotation = 6 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        int flaggedLength = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 14;
        float scrollFriction = ViewConfiguration.getScrollFriction();
        int flaggedOffset = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 129;
        Object[] flaggedLabel = new Object[1];
        decodeRotated("", flaggedRotation, flaggedLength, flaggedOffset, true, flaggedLabel);
        StringBuilder withFlagged = withCode.append(((String) flaggedLabel[0]).intern()).append(flagged);
        int readyLengthKey = -61 - TextUtils.getOffsetAfter("", 0);
        int readyIndexKey = -576049733 - Color.blue(0);
        short readyShift = (short) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
        int readyCharKey = 1935899561 - Color.rgb(0, 0, 0);
        byte readyMask = (byte) (10 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
        Object[] readyOut;
        Object[] readyLabel = readyOut = new Object[1];
        decodeShifted(readyLengthKey, readyIndexKey, readyShift, readyCharKey, readyMask, readyOut);
        // Every append returns the same builder, so withScale through withFlagged all refer to one
        // object.
        String text = withFlagged.append(((String) readyLabel[0]).intern()).append(ready).append('}').toString();
        counterA = (counterB + 41) % 128;
        return text;
    }

    /**
     * Returns true only once setCode has run on this instance.
     */
    public final boolean isValueSet() {
        int next = counterB = (counterA + 69) % 128;
        boolean valueSet = this.valueSet;
        int following = next + 1;
        counterA = following % 128;
        if (following % 2 != 0) {
            int trap = 7 / 0;
        }
        return valueSet;
    }

    /**
     * T is erased, so the unchecked cast lets a checked Throwable escape with no throws clause.
     * The RuntimeException return type lets callers write throw rethrow(e), which satisfies the
     * compiler's flow analysis even though the method never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
