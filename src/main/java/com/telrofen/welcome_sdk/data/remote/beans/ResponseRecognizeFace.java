/*
 * Holds a label, three double values and a boolean, and renders them as text in toString. For each
 * field, toString computes a length and a byte shift from platform calls, asks decodeString for a
 * caption, then appends the field value. decodeString reaches helper methods by reflection through
 * RuntimeClasses and caches each Method in the shared methodCache under a fixed integer key.
 * decodeMethodName builds those method names from methodNameBytes. The static initializer must run
 * first, so that the byte array, table, key and counters are set before any decode.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import numeric.IntMath;

import com.telrofen.welcome_sdk.DecodeState;
import com.telrofen.welcome_sdk.RuntimeClasses;

import java.lang.reflect.Method;
import java.util.Map;

/**
 * The instance fields are only read in the shown code, and only by toString.
 */
public class ResponseRecognizeFace {
    private String label;
    private double alpha;
    private double gamma;
    private double beta;
    private boolean flag;

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        float minVolume = AudioTrack.getMinVolume();
        // The ternary is a signum of the minimum volume: a positive value gives 37, zero gives 38
        // and a negative value gives 39.
        int length = 38 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
        // getSize(0) masks the mode bits off 0 and yields 0, so the shift is 2.
        byte shift = (byte) (View.MeasureSpec.getSize(0) + 2);
        Object[] part = new Object[1];
        // The caption comes back through the one-element out array rather than a return value, so
        // part[0] holds the decoded String afterwards.
        decodeString(length, shift, "", part);
        // intern returns the pooled copy, so repeated toString calls share one caption instance.
        StringBuilder withAlpha = builder.append(((String) part[0]).intern()).append(alpha);
        // Shifting right by 16 keeps only bits above 65535, so any fling velocity below that
        // leaves the length at 13.
        int gammaLength = 13 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        // The shift is 40 minus the group id returned for an empty name. The cast to byte wraps
        // the result into -128..127.
        byte gammaShift = (byte) (40 - android.os.Process.getGidForName(""));
        Object[] gammaPart = new Object[1];
        decodeString(gammaLength, gammaShift, "", gammaPart);
        StringBuilder withGamma = withAlpha.append(((String) gammaPart[0]).intern()).append(gamma);
        // Color.blue(0) takes the low byte of 0, which is 0, so the length is 20.
        int flagLength = Color.blue(0) + 20;
        // The shift is 124 minus the caps-mode flags reported for the empty string, truncated to a
        // byte.
        byte flagShift = (byte) (124 - TextUtils.getCapsMode("", 0, 0));
        Object[] flagPart = new Object[1];
        decodeString(flagLength, flagShift, "", flagPart);
        StringBuilder withFlag = withGamma.append(((String) flagPart[0]).intern()).append(flag);
        // combineMeasuredStates ORs its two states, so 0 | 0 leaves the length at 22.
        int labelLength = 22 - View.combineMeasuredStates(0, 0);
        // The right shift by 8 drops the low 8 bits, so any touch slop under 256 leaves the shift
        // at 84.
        byte labelShift = (byte) (84 - (ViewConfiguration.getTouchSlop() >> 8));
        Object[] labelPart = new Object[1];
        decodeString(labelLength, labelShift, "", labelPart);
        // Only the label gets a trailing quote. The doubles and the boolean use the default
        // StringBuilder formatting.
        StringBuilder withLabel = withFlag.append(((String) labelPart[0]).intern()).append(label).append('\'');
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        // This is a signum of the elapsed CPU time: a positive time gives 12, zero gives 13 and a
        // negative time gives 14.
        int betaLength = 13 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
        byte betaShift = (byte) ((ViewConfiguration.getTapTimeout() >> 16) + 107);
        Object[] betaPart = new Object[1];
        decodeString(betaLength, betaShift, "", betaPart);
        // Beta is appended last, after the label, and the closing brace ends the text.
        String text = withLabel.append(((String) betaPart[0]).intern()).append(beta).append('}').toString();
        toStringCounter = (toStringShadowCounter + 81) % 128;
        return text;
    }

    /**
     * These are byte deltas summed by decodeMethodName. initMethodNameBytes assigns them.
     */
    private static byte[] methodNameBytes;
    private static int nameSeed;
    /**
     * decodeString rewrites these two counters with values mod 128. The final XOR pass chooses its
     * mask from the parity of cipherCounter.
     */
    private static int cipherCounter;
    private static int cipherShadowCounter;
    private static int toStringCounter;
    private static int toStringShadowCounter;
    /**
     * This is the source alphabet. Each char is mapped through a reflective call before use, and
     * the mapped copy is indexed as row * keyValue + column.
     */
    private static char[] cipherTable;
    /**
     * The raw key. It is mapped through the same reflective call to give keyValue, which serves as
     * the row width of the table.
     */
    private static char cipherKey;

    static {
        // This runs before anything else in the initializer because decodeMethodName reads
        // methodNameBytes during every reflective lookup.
        initMethodNameBytes();
        cipherCounter = 0;
        cipherShadowCounter = 1;
        toStringCounter = 0;
        toStringShadowCounter = 1;
        cipherTable = new char[]{};
        cipherKey = '\uec61';
    }

    /**
     * The method is public, so calling it again resets methodNameBytes and nameSeed to these same
     * values.
     */
    public static void initMethodNameBytes() {
        methodNameBytes = new byte[]{};
        nameSeed = 242;
    }

    // Decodes an encoded string pair by pair with the cipher table and stores it in out[0].
    private static void decodeString(int length, byte shift, String encoded, Object[] out) {
        try {
            // A null encoded string gives a null input array. The first read of input then throws
            // NullPointerException, which leaves through rethrow.
            char[] input = encoded != null ? encoded.toCharArray() : null;
            // The same state object is passed to the reflective helpers. The pair loop reads
            // firstRow, secondRow, firstColumn and secondColumn back from it after the call.
            DecodeState state = new DecodeState();
            char[] table = ResponseRecognizeFace.cipherTable;
            Throwable failure;
            // The labeled block lets any reflective failure jump past the normal return with
            // failure set, so one handler after the block deals with every failure.
            decode: {
                if (table != null) {
                    int tableLength = table.length;
                    // The mapping fills a new array, so the static cipherTable itself is never
                    // changed.
                    char[] decodedTable = new char[tableLength];
                    for (int index = 0; index < tableLength; index++) {
                        cipherShadowCounter = (cipherCounter + 29) % 128;
                        char tableChar = table[index];
                        char decodedChar;
                        try {
                            Object[] args = {(int) tableChar};
                            Map cache = RuntimeClasses.methodCache;
                            // The cache is checked on each iteration. The class load and the name
                            // build happen only on a miss.
                            Object method = cache.get(1371610146);
                            if (method == null) {
                                long uptimeMillis = SystemClock.uptimeMillis();
                                // The first argument subtracts the signum of the uptime, so it is
                                // 31181 for any positive uptime.
                                Class loaded = (Class) RuntimeClasses.loadClass((char) (31182
                                        - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)),
                                        TextUtils.indexOf("", '0', 0) + 45, 2118 - (KeyEvent.getMaxKeyCode() >> 16));
                                byte zero = (byte) 0;
                                byte nameLength = (byte) methodNameBytes.length;
                                Object[] name = new Object[1];
                                // A halfLength of 0 makes decodeMethodName produce a one-byte name
                                // whose value is the seed plus 117, truncated to a byte.
                                decodeMethodName(zero, (byte) zero, nameLength, name);
                                // getMethod finds only public methods. Storing the result in the
                                // cache lets later calls skip this lookup.
                                method = loaded.getMethod((String) name[0], int.class);
                                cache.put(1371610146, method);
                            }
                            // The method is invoked statically with a null receiver, and its boxed
                            // result is unboxed as a Character.
                            decodedChar = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            // The exception is saved and the block is exited, so the unwrap logic
                            // after the block handles it.
                            failure = thrown;
                            break decode;
                        }
                        decodedTable[index] = decodedChar;
                    }
                    // From here on, table refers to the mapped copy.
                    table = decodedTable;
                }
                char key = ResponseRecognizeFace.cipherKey;
                char keyValue;
                try {
                    Object[] args = {(int) key};
                    Map cache = RuntimeClasses.methodCache;
                    // This uses the same cache key as the table loop, so after any table entry has
                    // been mapped the method is already cached and this branch is skipped.
                    Object method = cache.get(1371610146);
                    if (method == null) {
                        Class loaded = (Class) RuntimeClasses.loadClass((char) (Color.blue(0)
                                + 31181), (ViewConfiguration.getEdgeSlop() >> 16) + 44,
                                (ViewConfiguration.getWindowTouchSlop() >> 8) + 2118);
                        byte zero = (byte) 0;
                        byte nameLength = (byte) methodNameBytes.length;
                        Object[] name = new Object[1];
                        decodeMethodName(zero, (byte) zero, nameLength, name);
                        method = loaded.getMethod((String) name[0], int.class);
                        cache.put(1371610146, method);
                    }
                    keyValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break decode;
                }
                // The output length comes from the length parameter, not from the length of the
                // input.
                char[] result = new char[length];
                int pairedLength;
                // An odd length leaves one trailing char with no partner, and that char is only
                // shifted. For example, length 13 decodes index 12 alone and pairs indices 0..11.
                if (length % 2 != 0) {
                    cipherCounter = (cipherShadowCounter + 103) % 128;
                    pairedLength = length - 1;
                    result[pairedLength] = (char) (input[pairedLength] - shift);
                } else {
                    pairedLength = length;
                }
                // The loop is skipped when no full pair exists, as for length 0 or 1.
                if (pairedLength > 1) {
                    state.position = 0;
                    while (true) {
                        int position = state.position;
                        if (position >= pairedLength) {
                            break;
                        }
                        char first = input[position];
                        state.firstChar = first;
                        char second = input[position + 1];
                        state.secondChar = second;
                        // A pair of identical chars gets no table lookup. Both chars are only
                        // shifted back, like the odd tail.
                        if (first == second) {
                            result[position] = (char) (first - shift);
                            // Only the local write index moves here. The loop itself advances
                            // through state.position.
                            position++;
                            result[position] = (char) (second - shift);
                        } else {
                            Map cache;
                            int firstColumn;
                            try {
                                // The argument order must match the 13 parameter types built
                                // below: two Object slots followed by an int slot, repeated, then
                                // a final Object.
                                Object[] args = new Object[13];
                                args[12] = state;
                                args[11] = (int) keyValue;
                                args[10] = state;
                                args[9] = state;
                                args[8] = (int) keyValue;
                                args[7] = state;
                                args[6] = state;
                                args[5] = (int) keyValue;
                                args[4] = state;
                                args[3] = state;
                                args[2] = (int) keyValue;
                                args[1] = state;
                                args[0] = state;
                                cache = RuntimeClasses.methodCache;
                                Object method = cache.get(473933083);
                                if (method == null) {
                                    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    Class loaded = (Class) RuntimeClasses.loadClass((char) ((degrees
                                            > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 42136),
                                            32 - android.os.Process.getGidForName(""),
                                            1954 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                                    byte zero = (byte) 0;
                                    byte count = (byte) zero;
                                    Object[] name = new Object[1];
                                    // Here halfLength is 0 and the seed is 3, so the name is a
                                    // single byte.
                                    decodeMethodName(zero, count, (byte) (count + 3), name);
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
                                    method = loaded.getMethod(methodName, parameterTypes);
                                    cache.put(473933083, method);
                                }
                                // The Integer result is compared with state.secondColumn to choose
                                // among the three cases below.
                                firstColumn = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            int secondColumn = state.secondColumn;
                            // When the columns are equal, both outputs are taken by flat index row
                            // * keyValue + column. For example, with keyValue 5, secondRow 2 and
                            // secondColumn 3, the second index is 13.
                            if (firstColumn == secondColumn) {
                                cipherCounter = (cipherShadowCounter + 73) % 128;
                                int firstIndex;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = state;
                                    args[9] = (int) keyValue;
                                    args[8] = state;
                                    args[7] = (int) keyValue;
                                    args[6] = (int) keyValue;
                                    args[5] = state;
                                    args[4] = state;
                                    args[3] = (int) keyValue;
                                    args[2] = (int) keyValue;
                                    args[1] = state;
                                    args[0] = state;
                                    // This reuses the cache map fetched above, under its own key.
                                    Object method = cache.get(1379583643);
                                    if (method == null) {
                                        Class loaded = (Class) RuntimeClasses.loadClass((char) (-1
                                                - (byte) KeyEvent.getModifierMetaStateMask()),
                                                37 - ExpandableListView.getPackedPositionGroup(0L),
                                                3422 - (android.os.Process.myPid() >> 22));
                                        byte zero = (byte) 0;
                                        byte count = (byte) zero;
                                        Object[] name = new Object[1];
                                        decodeMethodName(zero, count, (byte) count, name);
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
                                        method = loaded.getMethod(methodName, parameterTypes);
                                        cache.put(1379583643, method);
                                    }
                                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break decode;
                                }
                                int secondIndex = state.secondRow * keyValue + state.secondColumn;
                                int current = state.position;
                                result[current] = table[firstIndex];
                                result[current + 1] = table[secondIndex];
                            } else {
                                int firstRow = state.firstRow;
                                int secondRow = state.secondRow;
                                // When the rows match, each column is moved by IntMath.wrapIndex
                                // with keyValue and 1, and both chars are read from their own rows
                                // at the new columns.
                                if (firstRow == secondRow) {
                                    // The assignment also writes the moved column back into state.
                                    int shiftedFirst = state.firstColumn = IntMath.wrapIndex(state.firstColumn, keyValue,
                                            1, keyValue);
                                    int shiftedSecond = state.secondColumn = IntMath.wrapIndex(secondColumn, keyValue, 1, keyValue);
                                    int current = state.position;
                                    result[current] = table[firstRow * keyValue + shiftedFirst];
                                    result[current + 1] = table[secondRow * keyValue + shiftedSecond];
                                } else {
                                    int secondIndex = secondRow * keyValue + state.firstColumn;
                                    int current = state.position;
                                    result[current] = table[firstRow * keyValue + secondColumn];
                                    result[current + 1] = table[secondIndex];
                                }
                            }
                        }
                        // The position advances through state, so the helpers see the new pair
                        // position on the next call.
                        state.position += 2;
                    }
                }
                // cipherCounter does not change inside this loop, so its parity fixes one mask for
                // the whole call. If cipherCounter is 0, then 101 is odd and every char gets
                // 0x359a. If cipherCounter is odd, only indices 0, 58, 116 and so on get 0xba7.
                int index = 0;
                while (index < length) {
                    int counter = cipherCounter + 101;
                    cipherShadowCounter = counter % 128;
                    if (counter % 2 == 0) {
                        result[index] ^= 0xba7;
                        index += 58;
                        continue;
                    }
                    result[index] ^= 0x359a;
                    index++;
                }
                // Callers read the result from out[0] and cast it to String.
                out[0] = new String(result);
                return;
            }
            // Reflective calls wrap failures, so the cause is thrown when present. Otherwise the
            // saved Throwable itself is thrown.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable error) {
            // rethrow lets any Throwable, checked or not, leave this method without a throws
            // clause.
            throw rethrow(error);
        }
    }

    // Builds a reflective method name from the running sum of methodNameBytes.
    private static void decodeMethodName(byte start, byte halfLength, short seed, Object[] out) {
        // offset is incremented before each read, so the first delta comes from source[4 - 4 *
        // start], which is index 4 when start is 0.
        int offset = 3 - start * 4;
        // The length is always odd: a halfLength of 0 gives 1 byte, and 2 gives 5 bytes.
        int nameLength = halfLength * 2 + 1;
        byte[] source = methodNameBytes;
        // The first byte is seed + 117. Each later byte adds the next delta to the running value
        // and is truncated to a byte when stored.
        int value = seed + 117;
        byte[] name = new byte[nameLength];
        int written;
        // With a null source, the offset is folded into the start value. Only a one-byte name can
        // then be built, since any further byte reads source.
        if (source == null) {
            written = 0;
            value = offset + value;
        } else {
            written = 0;
        }
        while (true) {
            offset++;
            int next = written + 1;
            name[written] = (byte) value;
            // The check comes after the write, so exactly nameLength bytes are stored before the
            // method returns.
            if (next == nameLength) {
                // The String(byte[], int hibyte) constructor sets each char to (hibyte << 8) |
                // (byte & 0xff). With hibyte 0, bytes map straight to chars 0..255.
                out[0] = new String(name, 0);
                return;
            }
            byte delta = source[offset];
            written = next;
            value = delta + value;
        }
    }

    /**
     * The generic cast is unchecked and erased, so the original Throwable passes through
     * unchanged. The RuntimeException return type lets callers write throw rethrow(e).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
