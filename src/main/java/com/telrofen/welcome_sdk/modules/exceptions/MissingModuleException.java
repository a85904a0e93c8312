/*
 * Supplies the module exception used when a module is missing, whose no-argument form takes its
 * message from an encoded word array decrypted when the exception is built. decryptString reads
 * the static key arrays, turns each key word into a working value through a static method found by
 * reflection, and runs the encoded words through sixteen rounds per block, keeping the two halves
 * and the block position in a CipherState. Looked-up methods are cached in
 * ReflectionCache.methodCache under fixed integer keys, and their names come from decodeString
 * over the byte table and seed that initStatics fills. The static initializer sets that table, the
 * seed and cipherKey before either constructor can run.
 */
package com.telrofen.welcome_sdk.modules.exceptions;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.CipherState;
import com.telrofen.welcome_sdk.ReflectionCache;

import java.lang.reflect.Method;
import java.util.Map;

public class MissingModuleException extends ModuleConfigurationException {

    public MissingModuleException(String message) {
        super(message);
    }

    /**
     * defaultMessage is static, so it can be evaluated as the argument to super before the object
     * exists; class initialization has already filled the tables it reads.
     */
    public MissingModuleException() {
        super(defaultMessage());
    }

    // Decrypts the built-in message used by the no-argument constructor.
    private static String defaultMessage() {
        int[] encoded = {};
        int length = 57 - ImageFormat.getBitsPerPixel(0);
        // decryptString hands back its answer through result[0] rather than a return value, so a
        // one-slot array is passed in and read back.
        Object[] result = new Object[1];
        decryptString(encoded, length, result);
        // intern makes repeated constructions share one canonical String instance.
        return ((String) result[0]).intern();
    }

    /**
     * Byte table read by decodeString to build method names; assigned by initStatics.
     */
    private static byte[] encodedBytes = null;
    /**
     * Its low four bits give the base and offset for the name lookups in decryptString.
     */
    private static int seedValue = 0;
    /**
     * stateB is overwritten with (stateA + constant) % 128 at several steps of decryptString, so
     * it stays in the range 0 to 127.
     */
    private static int stateA = 0;
    private static int stateB = 1;
    /**
     * The same array serves decryptString as both the key and the round-key schedule.
     */
    private static int[] cipherKey;
    static {
        initStatics();
        cipherKey = new int[]{};
    }

    /**
     * The unchecked cast to T is erased, so the caught Throwable, checked or not, is thrown
     * unchanged from a method with no throws clause; callers write throw rethrow(x) so the
     * compiler sees the path end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Public, so a second call resets encodedBytes and seedValue to these values.
     */
    public static void initStatics() {
        encodedBytes = new byte[]{};
        seedValue = 194;
    }

    // Builds a string from the encoded byte table, starting at the given offset.
    private static void decodeString(int base, int offset, byte count, Object[] result) {
        int value = base + 108;
        int position = offset * 2 + 4;
        byte[] source = encodedBytes;
        int scaled = count * 4;
        byte[] output = new byte[1 - scaled];
        int last = 0 - scaled;
        int index;
        // With no table the first value is mirrored against the position and the position moves
        // on; either way index starts at zero.
        if (source == null) {
            value = -value + position;
            position++;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            // Each byte after the first is the previous value minus the next table entry, reading
            // one table entry per step from offset*2 + 4.
            output[index] = (byte) value;
            int next = index + 1;
            if (index == last) {
                // The hibyte constructor widens each byte to a char with a zero high byte, so
                // bytes map one to one onto chars.
                result[0] = new String(output, 0);
                return;
            }
            value = -source[position] + value;
            position++;
            index = next;
        }
    }

    // Block-decrypts the encoded words with the cipher key; the round steps are resolved by reflection.
    private static void decryptString(int[] encoded, int length, Object[] result) {
        // Any failure, including the rethrown cause of a reflective call, leaves through rethrow
        // without being wrapped.
        try {
            CipherState state = new CipherState();
            char[] block = new char[4];
            // Each encoded int yields two 16-bit chars, so the output has twice as many chars as
            // there are encoded words.
            char[] decoded = new char[encoded.length * 2];
            int[] key = cipherKey;
            Throwable failure;
            // A failed reflective lookup or call stores its Throwable in failure and jumps past
            // this block to the unwrapping at the end.
            decrypt: {
                if (key != null) {
                    stateB = (stateA + 3) % 128;
                    int keyLength = key.length;
                    int[] resolvedKey = new int[keyLength];
                    int index = 0;
                    // Each key word is passed to a static int-to-Integer method found by
                    // reflection, and its result replaces that word in resolvedKey.
                    while (index < keyLength) {
                        int step = stateA + 79;
                        stateB = step % 128;
                        if (step % 2 == 0) {
                            int word = key[index];
                            int resolved;
                            try {
                                Object[] args = {word};
                                Map methodCache = ReflectionCache.methodCache;
                                // The Method is looked up once and cached; every later lookup
                                // under this key, from any of the three loops, reuses it.
                                Object method = methodCache.get(-2048914987);
                                if (method == null) {
                                    Class owner = (Class) ReflectionCache.loadClass((char) TextUtils.indexOf("",
                                            "", 0, 0), TextUtils.lastIndexOf("", '0') + 47,
                                            2072 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                                    // The method name is built from the low nibble of seedValue,
                                    // and that value minus two serves as both offset and count for
                                    // decodeString.
                                    byte nameBase = (byte) (seedValue & 0xf);
                                    byte nameOffset = (byte) (nameBase - 2);
                                    Object[] name = new Object[1];
                                    decodeString(nameBase, nameOffset, (byte) nameOffset, name);
                                    method = owner.getMethod((String) name[0], int.class);
                                    methodCache.put(-2048914987, method);
                                }
                                resolved = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable caught) {
                                failure = caught;
                                break decrypt;
                            }
                            resolvedKey[index] = resolved;
                        } else {
                            int word = key[index];
                            int resolved;
                            try {
                                Object[] args = {word};
                                Map methodCache = ReflectionCache.methodCache;
                                Object method = methodCache.get(-2048914987);
                                if (method == null) {
                                    Class owner = (Class) ReflectionCache.loadClass((char) Drawable.resolveOpacity(0,
                                            0), (android.os.Process.myTid() >> 22) + 46,
                                            (ViewConfiguration.getScrollBarSize() >> 8) + 2072);
                                    byte nameBase = (byte) (seedValue & 0xf);
                                    byte nameOffset = (byte) (nameBase - 2);
                                    Object[] name = new Object[1];
                                    decodeString(nameBase, nameOffset, (byte) nameOffset, name);
                                    method = owner.getMethod((String) name[0], int.class);
                                    methodCache.put(-2048914987, method);
                                }
                                resolved = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable caught) {
                                failure = caught;
                                break decrypt;
                            }
                            resolvedKey[index] = resolved;
                            index++;
                        }
                    }
                    key = resolvedKey;
                }
                // workingKey is sized by the key, then filled from the separately resolved
                // schedule, which also comes from cipherKey and so has the same length.
                int keyLength = key.length;
                int[] workingKey = new int[keyLength];
                int[] schedule = cipherKey;
                if (schedule != null) {
                    int scheduleLength = schedule.length;
                    int[] resolvedSchedule = new int[scheduleLength];
                    for (int index = 0; index < scheduleLength; index++) {
                        stateB = (stateA + 111) % 128;
                        int word = schedule[index];
                        int resolved;
                        try {
                            Object[] args = {word};
                            Map methodCache = ReflectionCache.methodCache;
                            Object method = methodCache.get(-2048914987);
                            if (method == null) {
                                Class owner = (Class) ReflectionCache.loadClass((char) (ViewConfiguration.getKeyRepeatTimeout()
                                        >> 16), android.os.Process.getGidForName("") + 47,
                                        (KeyEvent.getMaxKeyCode() >> 16) + 2072);
                                byte nameBase = (byte) (seedValue & 0xf);
                                byte nameOffset = (byte) (nameBase - 2);
                                Object[] name = new Object[1];
                                decodeString(nameBase, nameOffset, (byte) nameOffset, name);
                                method = owner.getMethod((String) name[0], int.class);
                                methodCache.put(-2048914987, method);
                            }
                            resolved = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable caught) {
                            failure = caught;
                            break decrypt;
                        }
                        resolvedSchedule[index] = resolved;
                    }
                    stateB = (stateA + 7) % 128;
                    schedule = resolvedSchedule;
                }
                // The copy keeps resolvedSchedule intact, because mixKey modifies workingKey in
                // place before and after every block.
                System.arraycopy(schedule, 0, workingKey, 0, keyLength);
                state.index = 0;
                blocks: while (true) {
                    int position = state.index;
                    // Each block consumes encoded[position] and encoded[position + 1], so the
                    // encoded array needs an even length.
                    if (position < encoded.length) {
                        int first = encoded[position];
                        char high1 = block[0] = (char) (first >> 16);
                        char low1 = block[1] = (char) first;
                        char high2 = block[2] = (char) (encoded[position + 1] >> 16);
                        position++;
                        char low2 = block[3] = (char) encoded[position];
                        // The two halves are rebuilt from their 16-bit high and low chars into
                        // full ints.
                        state.left = (high1 << 16) + low1;
                        state.right = (high2 << 16) + low2;
                        CipherState.mixKey(workingKey);
                        int round = 0;
                        // Each round XORs the left half with the round key, passes the round value
                        // and state to a reflected four-argument method, and makes that result the
                        // new right half while the old right becomes the left.
                        while (round < 16) {
                            int roundValue = CipherState.roundFunction(state.left ^= workingKey[round]);
                            int resolved;
                            try {
                                Object[] args = new Object[4];
                                args[3] = state;
                                args[2] = state;
                                args[1] = roundValue;
                                args[0] = state;
                                Map methodCache = ReflectionCache.methodCache;
                                Object method = methodCache.get(-488173847);
                                if (method == null) {
                                    Class owner = (Class) ReflectionCache.loadClass((char) (60167
                                            - ExpandableListView.getPackedPositionChild(0L)),
                                            MotionEvent.axisFromString("") + 52, 801 - Color.red(0));
                                    byte nameBase = (byte) 3;
                                    byte nameOffset = (byte) (nameBase - 3);
                                    Object[] name = new Object[1];
                                    decodeString(nameBase, nameOffset, (byte) nameOffset, name);
                                    method = owner.getMethod((String) name[0], Object.class, int.class, Object.class,
                                            Object.class);
                                    methodCache.put(-488173847, method);
                                }
                                resolved = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable caught) {
                                failure = caught;
                                break blocks;
                            }
                            state.left = state.right;
                            state.right = resolved;
                            round++;
                            stateB = (stateA + 29) % 128;
                        }
                        // After round sixteen the last swap is undone and the halves are XORed
                        // with workingKey[16] and workingKey[17], so the key must hold at least
                        // eighteen words.
                        int previousLeft = state.left;
                        int previousRight = state.left = state.right;
                        state.right = previousLeft;
                        int newRight = previousLeft ^ workingKey[16];
                        state.right = newRight;
                        int newLeft = previousRight ^ workingKey[17];
                        state.left = newLeft;
                        block[0] = (char) (newLeft >>> 16);
                        block[1] = (char) newLeft;
                        block[2] = (char) (newRight >>> 16);
                        block[3] = (char) newRight;
                        CipherState.mixKey(workingKey);
                        // The four chars go to decoded starting at state.index * 2, the slot
                        // matching the block's first encoded word.
                        int outputIndex = state.index;
                        decoded[outputIndex * 2] = block[0];
                        decoded[outputIndex * 2 + 1] = block[1];
                        decoded[outputIndex * 2 + 2] = block[2];
                        decoded[outputIndex * 2 + 3] = block[3];
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Map methodCache = ReflectionCache.methodCache;
                            // The reflected two-argument call receives the state after each block;
                            // the loop depends on it to move state.index forward, since nothing
                            // else here does.
                            Object method = methodCache.get(819596022);
                            if (method == null) {
                                Class owner = (Class) ReflectionCache.loadClass((char) (31181
                                        - View.getDefaultSize(0, 0)), TextUtils.indexOf("", '0', 0) + 45,
                                        (byte) KeyEvent.getModifierMetaStateMask() + 2119);
                                byte nameBase = (byte) 0;
                                byte nameOffset = (byte) nameBase;
                                Object[] name = new Object[1];
                                decodeString(nameBase, nameOffset, (byte) nameOffset, name);
                                method = owner.getMethod((String) name[0], Object.class, Object.class);
                                methodCache.put(819596022, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable caught) {
                            failure = caught;
                            // This break leaves the block loop, not just the try, so control skips
                            // the result and reaches the failure handling.
                            break;
                        }
                    }
                    // Only the first length chars of decoded are kept, so length cannot exceed
                    // twice the number of encoded words.
                    result[0] = new String(decoded, 0, length);
                    return;
                }
            }
            // A failed Method.invoke reports through a wrapper whose cause is the real exception,
            // so the cause is thrown when present and the wrapper otherwise.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
}
