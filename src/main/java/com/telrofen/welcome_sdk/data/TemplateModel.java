/*
 * Holds a template id and its template text, and builds toString from two pieces of fixed text
 * that are decoded at run time. The decoding is done by decrypt, a 16-round Feistel block decoder.
 * Its key table and helper methods are resolved by reflection and kept in a shared method cache,
 * and decodeMethodName builds the reflective method names from a byte table. The static tables
 * that decrypt reads are set in the static initializer. Static counters change on the accessor
 * calls, and their parity decides whether getTemplateId and setTemplateId return normally or throw
 * NullPointerException.
 */
package com.telrofen.welcome_sdk.data;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.Keep;

import com.telrofen.welcome_sdk.CipherState;
import com.telrofen.welcome_sdk.ReflectionCache;

import java.lang.reflect.Method;
import java.util.Map;

@Keep
public class TemplateModel {

    private static byte[] keyArray;
    private static int keyVersion;
    private static int decodeCounter;
    private static int decodeToggle;
    private static int accessCounter;
    private static int accessToggle;
    private static int[] decoder;
    String templateId;
    String template;

    /**
     * Both fields stay null, so toString then appends the text null for each of them.
     */
    public TemplateModel() {
    }

    public TemplateModel(String templateId, String template) {
        this.templateId = templateId;
        this.template = template;
    }

    public String getTemplateId() {
        // The id is returned only when accessToggle + 19 is even. For example, accessToggle 1
        // gives 20 and returns, while accessToggle 0 gives 19 and throws.
        int step = accessToggle + 19;
        accessCounter = step % 128;
        if (step % 2 == 0) {
            return this.templateId;
        }
        throw null;
    }

    public void setTemplateId(String templateId) {
        // accessCounter is assigned first, and its new value plus 35 decides by parity whether the
        // call throws, after the field is already set. For example, accessToggle 1 gives counter
        // 10 and step 45, which is odd, so the call returns.
        int counter = accessCounter = ((accessToggle + 9) % 128);
        this.templateId = templateId;
        int step = counter + 35;
        accessToggle = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    public String getTemplate() {
        int counter = accessCounter;
        String template = this.template;
        // Unlike the id accessors, the template getter and setter only advance a counter and never
        // throw.
        accessToggle = (counter + 75) % 128;
        return template;
    }

    public void setTemplate(String template) {
        int toggle = accessToggle;
        this.template = template;
        accessCounter = (toggle + 109) % 128;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Each piece of fixed text is decoded into a one-element out array. The length argument
        // sets how many decoded characters are kept, and intern makes repeated calls share one
        // String.
        int[] prefixData = {};
        int prefixLength = TextUtils.getCapsMode("", 0, 0) + 26;
        Object[] prefix = new Object[1];
        decrypt(prefixData, prefixLength, prefix);
        StringBuilder append = builder.append(((String) prefix[0]).intern()).append(this.templateId).append('\'');
        int[] separatorData = {};
        int separatorLength = 12 - TextUtils.getOffsetAfter("", 0);
        Object[] separator = new Object[1];
        decrypt(separatorData, separatorLength, separator);
        // The result is the decoded prefix, the id, a quote, the decoded separator, the template,
        // then a closing quote and brace.
        String sb = append.append(((String) separator[0]).intern()).append(this.template).append("'}").toString();
        accessToggle = ((accessCounter + 55) % 128);
        return sb;
    }

    /**
     * Decodes an encrypted string block by block and stores it in {@code out[0]}.
     */
    private static void decrypt(int[] data, int length, Object[] out) {
        // Every failure, including checked exceptions from reflection, ends in sneakyThrow, so
        // callers receive it without a throws clause.
        try {
            CipherState state = new CipherState();
            char[] block = new char[4];
            char[] chars = new char[data.length * 2];
            int[] keys = decoder;
            Throwable error;
            decode: {
                // Each table entry goes through a static int-to-int method found by reflection.
                // The Method is stored in ReflectionCache.methodCache under a fixed integer key,
                // so the class load and name lookup run only when the cache has no entry.
                if (keys != null) {
                    int step = decodeCounter + 85;
                    decodeToggle = step % 128;
                    int[] decodedKeys;
                    int index;
                    int keyCount;
                    // decodedKeys is sized like the table, and only its length is used further on,
                    // where it sizes roundKeys.
                    if (step % 2 == 0) {
                        keyCount = keys.length;
                        decodedKeys = new int[keyCount];
                        index = 1;
                    } else {
                        keyCount = keys.length;
                        decodedKeys = new int[keyCount];
                        index = 0;
                    }
                    while (index < keyCount) {
                        int loopStep = decodeCounter + 17;
                        decodeToggle = loopStep % 128;
                        if (loopStep % 2 == 0) {
                            int key = keys[index];
                            int decodedKey;
                            try {
                                Object[] args = {key};
                                Map methodCache = ReflectionCache.methodCache;
                                Object method = methodCache.get(-2048914987);
                                // On a cache miss, loadClass receives a char and two ints computed
                                // from platform calls, and decodeMethodName supplies the method
                                // name.
                                if (method == null) {
                                    Class loaded = (Class) ReflectionCache.loadClass((char) (TextUtils.lastIndexOf("",
                                            '0') + 1), 46 - View.resolveSize(0, 0),
                                            2120 - AndroidCharacter.getMirror('0'));
                                    byte zero = (byte) 0;
                                    byte two = (byte) (zero + 2);
                                    Object[] name = new Object[1];
                                    decodeMethodName(zero, two, (byte) (two - 2), name);
                                    method = loaded.getMethod((String) name[0], int.class);
                                    methodCache.put(-2048914987, method);
                                }
                                // The method is static, so invoke gets a null receiver. Any
                                // exception is stored in error and rethrown after the decode
                                // block.
                                decodedKey = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break decode;
                            }
                            decodedKeys[index] = decodedKey;
                            index >>= 1;
                        } else {
                            int key = keys[index];
                            int decodedKey;
                            try {
                                Object[] args = {key};
                                Map methodCache = ReflectionCache.methodCache;
                                Object method = methodCache.get(-2048914987);
                                if (method == null) {
                                    Class loaded = (Class) ReflectionCache.loadClass((char) TextUtils.getCapsMode("",
                                            0, 0), (ViewConfiguration.getWindowTouchSlop() >> 8) + 46,
                                            2072 - (ViewConfiguration.getLongPressTimeout() >> 16));
                                    byte zero = (byte) 0;
                                    byte two = (byte) (zero + 2);
                                    Object[] name = new Object[1];
                                    decodeMethodName(zero, two, (byte) (two - 2), name);
                                    method = loaded.getMethod((String) name[0], int.class);
                                    methodCache.put(-2048914987, method);
                                }
                                decodedKey = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break decode;
                            }
                            decodedKeys[index] = decodedKey;
                            index++;
                        }
                    }
                    keys = decodedKeys;
                }
                int keyLength = keys.length;
                int[] roundKeys = new int[keyLength];
                // The table is decoded a second time into source, and roundKeys copies its first
                // keyLength entries. The rounds read indexes 0 to 17, so the table needs at least
                // 18 entries.
                int[] source = decoder;
                if (source != null) {
                    int sourceLength = source.length;
                    int[] decodedSource = new int[sourceLength];
                    decodeCounter = (decodeToggle + 31) % 128;
                    for (int position = 0; position < sourceLength; position++) {
                        int key = source[position];
                        int decodedKey;
                        try {
                            Object[] args = {key};
                            Map methodCache = ReflectionCache.methodCache;
                            Object method = methodCache.get(-2048914987);
                            if (method == null) {
                                char seed = (char) Color.alpha(0);
                                int offset = (ViewConfiguration.getScrollBarSize() >> 8) + 46;
                                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                Class loaded = (Class) ReflectionCache.loadClass(seed,
                                        offset, 2072 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1));
                                byte zero = (byte) 0;
                                byte two = (byte) (zero + 2);
                                Object[] name = new Object[1];
                                decodeMethodName(zero, two, (byte) (two - 2), name);
                                method = loaded.getMethod((String) name[0], int.class);
                                methodCache.put(-2048914987, method);
                            }
                            decodedKey = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break decode;
                        }
                        decodedSource[position] = decodedKey;
                    }
                    source = decodedSource;
                }
                System.arraycopy(source, 0, roundKeys, 0, keyLength);
                state.index = 0;
                // Each pass decodes one 64-bit block. Two ints of data give four 16-bit chars,
                // which are packed into the 32-bit left and right halves, so data must have an
                // even length.
                blocks: while (true) {
                    int index = state.index;
                    if (index < data.length) {
                        int first = data[index];
                        char c0 = block[0] = (char) (first >> 16);
                        char c1 = block[1] = (char) first;
                        char c2 = block[2] = (char) (data[index + 1] >> 16);
                        index++;
                        char c3 = block[3] = (char) data[index];
                        state.left = (c0 << 16) + c1;
                        state.right = (c2 << 16) + c3;
                        // roundKeys goes to CipherState.permuteKeys here and again after the
                        // block. No copy is taken, so any reordering carries into later blocks.
                        CipherState.permuteKeys(roundKeys);
                        decodeCounter = (decodeToggle + 53) % 128;
                        // Sixteen Feistel rounds. In each one, left is XORed with the round key
                        // and mixed by CipherState.mix, then the reflective round method combines
                        // that value with the state to give the new right half, and the old right
                        // becomes the left.
                        for (int round = 0; round < 16; round++) {
                            decodeCounter = (decodeToggle + 87) % 128;
                            int mixed = CipherState.mix(state.left ^= roundKeys[round]);
                            int result;
                            try {
                                Object[] args = new Object[4];
                                args[3] = state;
                                args[2] = state;
                                args[1] = mixed;
                                args[0] = state;
                                Map methodCache = ReflectionCache.methodCache;
                                // This method is resolved the same way as the key method but
                                // cached under its own key. Its name length comes from keyArray's
                                // length, and it receives the state three times plus the mixed
                                // value.
                                Object method = methodCache.get(-488173847);
                                if (method == null) {
                                    Class loaded = (Class) ReflectionCache.loadClass((char) ((ViewConfiguration.getKeyRepeatDelay()
                                            >> 16) + 60168), View.MeasureSpec.makeMeasureSpec(0, 0) + 51,
                                            (ViewConfiguration.getTapTimeout() >> 16) + 801);
                                    byte nameLength = (byte) keyArray.length;
                                    Object[] name = new Object[1];
                                    decodeMethodName((byte) 0, nameLength, (byte) (nameLength - 3), name);
                                    method = loaded.getMethod((String) name[0], Object.class, int.class, Object.class,
                                            Object.class);
                                    methodCache.put(-488173847, method);
                                }
                                result = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break blocks;
                            }
                            state.left = state.right;
                            state.right = result;
                        }
                        // After the last round, the final swap is undone and the halves are XORed
                        // with roundKeys[16] and roundKeys[17], the usual Feistel output step.
                        int left = state.left;
                        int right = state.left = state.right;
                        state.right = left;
                        int finalRight = left ^ roundKeys[16];
                        state.right = finalRight;
                        int finalLeft = right ^ roundKeys[17];
                        state.left = finalLeft;
                        block[0] = (char) (finalLeft >>> 16);
                        block[1] = (char) finalLeft;
                        block[2] = (char) (finalRight >>> 16);
                        block[3] = (char) finalRight;
                        CipherState.permuteKeys(roundKeys);
                        // Output is written from twice state.index onward, so a block read from
                        // data[i] and data[i + 1] fills chars[2i] to chars[2i + 3]. chars was
                        // sized data.length * 2 to hold this.
                        int position = state.index;
                        chars[position * 2] = block[0];
                        chars[position * 2 + 1] = block[1];
                        chars[position * 2 + 2] = block[2];
                        chars[position * 2 + 3] = block[3];
                        // Nothing else in this loop writes state.index, so this reflective call,
                        // which receives the state twice, is the only way the loop moves to the
                        // next block and finally ends.
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Map methodCache = ReflectionCache.methodCache;
                            Object method = methodCache.get(819596022);
                            if (method == null) {
                                char seed = (char) (TextUtils.indexOf("", '0', 0, 0) + 31182);
                                long nanos = SystemClock.elapsedRealtimeNanos();
                                Class loaded = (Class) ReflectionCache.loadClass(seed,
                                        45 - (nanos < 0L ? -1 : nanos == 0L ? 0 : 1),
                                        View.MeasureSpec.makeMeasureSpec(0, 0) + 2118);
                                byte zero = (byte) 0;
                                byte same = (byte) zero;
                                Object[] name = new Object[1];
                                decodeMethodName(zero, same, (byte) same, name);
                                method = loaded.getMethod((String) name[0], Object.class, Object.class);
                                methodCache.put(819596022, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable thrown) {
                            error = thrown;
                            break;
                        }
                    }
                    // The decoded chars are cut to length, so length must not exceed data.length *
                    // 2.
                    out[0] = new String(chars, 0, length);
                    return;
                }
            }
            // Reflection wraps failures of the invoked method in InvocationTargetException, so the
            // cause is rethrown when there is one.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Builds a reflective method name from {@code keyArray} and stores it in {@code out[0]}.
     */
    private static void decodeMethodName(int offset, int base, int count, Object[] out) {
        // The first byte is base + 108. Each later byte is the previous value minus the next
        // keyArray byte, read from index 3 - offset * 4 onward.
        int value = base + 108;
        byte[] source = keyArray;
        int position = 2 - offset * 4;
        int scaled = count * 4;
        // The result holds 1 - count * 4 bytes, and the loop stops when cursor reaches -count * 4,
        // so count must be zero or negative. For example, count -1 gives five bytes, and count 0
        // gives one byte and reads no key byte.
        byte[] result = new byte[1 - scaled];
        int last = 0 - scaled;
        int cursor;
        if (source == null) {
            cursor = 0;
            value = -position + last;
        } else {
            cursor = 0;
        }
        while (true) {
            result[cursor] = (byte) value;
            position++;
            if (cursor == last) {
                // This String(byte[], int) constructor uses 0 as the high byte, so each char is
                // the unsigned value of its byte. For example, byte -56 becomes char 200.
                out[0] = new String(result, 0);
                return;
            }
            cursor++;
            value = -source[position] + value;
        }
    }

    /**
     * Replaces keyArray, the table that decodeMethodName reads, so calling this again later
     * changes every method name that has not yet been cached.
     */
    public static void initKeys() {
        keyArray = new byte[]{};
        keyVersion = 18;
    }

    /**
     * Erasure makes the cast to T a no-op, so a checked Throwable is thrown without being
     * declared. The RuntimeException return type lets callers write throw sneakyThrow(...), and
     * nothing is ever actually returned.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // Runs before any decrypt or decodeMethodName call, since both read keyArray. It also
        // seeds each counter pair with 0 and 1 and sets the decoder table.
        initKeys();
        decodeCounter = 0;
        decodeToggle = 1;
        accessCounter = 0;
        accessToggle = 1;
        decoder = new int[]{};
    }
}
