/*
 * Generates random bytes and two-digit random tokens, takes byte prefixes of entries held by
 * SecretsHolder, and packs or unpacks a key string built from two Base64 parts, a separator, a
 * salt and an offset. Constant strings such as algorithm names, charset names, pad text and the
 * separator are not written as literals: decodeString rebuilds each one from packed ints through a
 * 16-round block routine that uses CipherBlock and static methods found through ReflectionCache.
 * decodeName supplies the names of those reflected methods. Padding and random filling both go
 * through dispatch, whose key and code arguments pick the branch. Static counter pairs are updated
 * throughout, and checked exceptions leave unchanged through rethrow.
 */
package com.telrofen.welcome_sdk.data.secure;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.CipherBlock;
import com.telrofen.welcome_sdk.ReflectionCache;

import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.security.SecureRandom;
import java.util.Map;

public class EncryptHelper {

    /**
     * Byte table that decodeName walks as a chain of additive deltas; set in initTables.
     */
    private static byte[] tableBytes;
    private static int tableSeed;
    /**
     * Words that decodeString maps through a reflected int-to-int method before building its round
     * schedule; set in initKeyTable.
     */
    private static int[] keyTable;
    /**
     * Rolling values kept modulo 128 for the decode routine; the parity of the sums built from
     * them picks between branches, so a call's path can depend on earlier calls.
     */
    private static int decodeCounter;
    private static int decodeState;
    /**
     * Same kind of rolling pair, used outside decodeString; many methods both read and overwrite
     * it.
     */
    private static int flowCounter;
    private static int flowState;
    private final int bufferSize;
    private String seedText;
    private String suffix;

    static {
        // Both tables must be in place before any decodeString or decodeName call, and class
        // initialisation runs this block before the constructor or any static method.
        initTables();
        decodeCounter = 0;
        decodeState = 1;
        flowCounter = 0;
        flowState = 1;
        initKeyTable();
        SystemClock.elapsedRealtimeNanos();
        flowState = (flowCounter + 23) % 128;
    }

    public EncryptHelper() {
        bufferSize = 8192;
        int[] seedData = {-1896218749, 1312864040};
        // Process ids are below 2^22, so (pid >> 22) + 1 is 1, and only one character of the four
        // that two packed ints decode to is kept.
        int seedLength = (android.os.Process.myPid() >> 22) + 1;
        Object[] seed = new Object[1];
        decodeString(seedData, seedLength, seed);
        seedText = ((String) seed[0]).intern();
        suffix = "";
    }

    public static byte[] randomBytes() {
        // dispatch's test reduces to key + code, which is 0 here, so it takes the random-byte
        // branch and never reads the empty params array.
        return (byte[]) dispatch(new Object[0], -1170994659, 1170994659, (int) System.currentTimeMillis());
    }

    public final SecretKeyInfo generateKey() {
        // The token is a value from 0 to 98 in padded text; it is parsed back to an int to pick
        // the SecretsHolder entry whose leading characters become the key bytes.
        String value = randomToken(99);
        byte[] bytes = sliceSecret(Integer.valueOf(value).intValue());
        // The token text travels with the bytes, so the entry index stays known alongside the key
        // material.
        SecretKeyInfo info = new SecretKeyInfo(value, bytes);
        flowState = (flowCounter + 71) % 128;
        return info;
    }

    private String padWith(String str, int forceSize, String pad) {
        // key + code is 1 here, so dispatch hands this helper, the string, the target size and the
        // pad text to padValue in that order.
        return (String) dispatch(new Object[]{this, str, Integer.valueOf(forceSize), pad}, -1279996636, 1279996637, forceSize);
    }

    /**
     * Left-pads with one repeated character; a string already at least forceSize long comes back
     * unchanged, and str "7" with forceSize 3 and pad 'x' gives "xx7".
     */
    private String padString(String str, int forceSize, char pad) {
        if (str == null) {
            int state = flowCounter + 15;
            flowState = state % 128;
            if (state % 2 == 0) {
                int unused = 23 / 0;
            }
            return null;
        }
        int i = forceSize - str.length();
        if (i <= 0) {
            return str;
        }
        // Gaps above 8192 go back through dispatch with the pad as a one-character string;
        // padValue then skips its padString shortcut, which needs a gap of at most 8192, and uses
        // its own fill loop, so the two methods do not call each other again.
        if (i > 8192) {
            flowState = (flowCounter + 77) % 128;
            Object[] params = new Object[4];
            params[0] = this;
            params[1] = str;
            String padText = String.valueOf(pad);
            params[2] = forceSize;
            params[3] = padText;
            return (String) dispatch(params, -1279996636, 1279996637, forceSize);
        }
        // The gap of pad characters is built first and str follows it.
        return repeatChar(pad, i).concat(str);
    }


    /**
     * Draws a SecureRandom int in [0, n) and pads its decimal text to two characters; n must be
     * positive or nextInt throws IllegalArgumentException, and every shown caller passes at most
     * 99.
     */
    private String randomToken(int n) {
        try {
            flowCounter = (flowState + 29) % 128;
            int[] algorithmData = {};
            // indexOf of an empty string in an empty string at position 0 returns 0, so the
            // algorithm name keeps 10 characters.
            int algorithmLength = 10 - TextUtils.indexOf("", "", 0, 0);
            Object[] params = new Object[4];
            params[0] = this;
            Object[] algorithm = new Object[1];
            decodeString(algorithmData, algorithmLength, algorithm);
            // getInstance throws NoSuchAlgorithmException for a name no provider offers; the catch
            // below passes it on unchecked.
            params[1] = String.valueOf(SecureRandom.getInstance(((String) algorithm[0]).intern()).nextInt(n));
            int[] padData = {-833058933, -1154814249};
            // '0' has no mirror, so getMirror returns it unchanged (48) and the pad text is one
            // character long, which sends padValue to its padString shortcut.
            int padLength = AndroidCharacter.getMirror('0') - 47;
            Object[] padding = new Object[1];
            decodeString(padData, padLength, padding);
            String pad = ((String) padding[0]).intern();
            params[2] = 2;
            params[3] = pad;
            // With forceSize 2, a single-digit value such as 7 gets one pad character in front,
            // and values from 10 to 98 come back unchanged.
            String token = (String) dispatch(params, -1279996636, 1279996637, 2);
            int state = flowCounter + 47;
            flowState = state % 128;
            if (state % 2 == 0) {
                throw null;
            }
            return token;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Looks up entry i in SecretsHolder and encodes a leading slice of it with a decoded charset
     * name; the slice is 3 or 16 characters long, depending on the parity of flowState + 7, and
     * substring throws if the entry is shorter.
     */
    private static byte[] sliceSecret(int i) {
        int state = flowState + 7;
        flowCounter = state % 128;
        int branch = state % 2;
        String value = SecretsHolder.INSTANCE.get(i);
        String prefix;
        Object charsetName;
        if (branch != 0) {
            prefix = value.substring(0, 3);
            int[] charsetData = {};
            int charsetLength = 5 / Drawable.resolveOpacity(0, 0);
            Object[] charset = new Object[1];
            decodeString(charsetData, charsetLength, charset);
            charsetName = charset[0];
        } else {
            prefix = value.substring(0, 16);
            int[] charsetData = {};
            // resolveOpacity returns its argument when both arguments are equal, so the charset
            // name keeps 5 characters.
            int charsetLength = 5 - Drawable.resolveOpacity(0, 0);
            Object[] charset = new Object[1];
            decodeString(charsetData, charsetLength, charset);
            charsetName = charset[0];
        }
        return prefix.getBytes(Charset.forName(((String) charsetName).intern()));
    }

    /**
     * Returns n copies of c, filling the array from the last index down; zero or negative n gives
     * an empty string.
     */
    private static String repeatChar(char c, int n) {
        int state = (flowState + 57) % 128;
        flowCounter = state;
        if (n <= 0) {
            state += 79;
            flowState = state % 128;
            if (state % 2 == 0) {
                throw null;
            }
            return "";
        }
        char[] chars = new char[n];
        int i = n - 1;
        while (i >= 0) {
            chars[i] = c;
            i--;
            flowState = (flowCounter + 39) % 128;
        }
        return new String(chars);
    }

    /**
     * Reads a start position from the tail of numberString, takes the text between start and end
     * as a SecretsHolder index, and returns that entry's prefix bytes through sliceSecret.
     */
    public static byte[] decodeSegment(String numberString) {
        int state = flowState + 43;
        flowCounter = state % 128;
        int start;
        int end;
        if (state % 2 != 0) {
            start = Integer.valueOf(numberString.substring(numberString.length() / 4)).intValue();
            end = start - 5;
        } else {
            // Example: "ab1234502" ends in "02", so start is 2 and end is 4, and the index text is
            // "12".
            start = Integer.valueOf(numberString.substring(numberString.length() - 2)).intValue();
            end = start + 2;
        }
        byte[] bytes = sliceSecret(Integer.valueOf(numberString.substring(start, end)).intValue());
        int next = flowState + 103;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            int unused = 52 / 0;
        }
        return bytes;
    }

    /**
     * Unpacks what mixKey builds. The last two characters give an offset, the two characters at
     * that offset and the trailing two are removed, and the rest is split on the decoded
     * separator. The first piece, the intcombined part, is Base64-decoded.
     */
    public static byte[] decodeSplit(String s) {
        int lengthscrewed = Integer.valueOf(s.substring(s.length() - 2));
        // Example: "abXYcdef02" has offset 2, so "XY" and the trailing "02" are dropped and data
        // is "abcdef".
        String data = s.substring(0, lengthscrewed) + s.substring(lengthscrewed + 2, s.length() - 2);
        int[] separatorData = {-395087655, 1219155780};
        // indexOf("", "") is 0, so the separator keeps one character.
        int separatorLength = TextUtils.indexOf("", "") + 1;
        Object[] separator = new Object[1];
        decodeString(separatorData, separatorLength, separator);
        // split treats the separator as a regular expression; flag 0 selects Base64.DEFAULT
        // decoding.
        byte[] bytes = Base64.decode(data.split(((String) separator[0]).intern())[0], 0);
        int state = flowState + 119;
        flowCounter = state % 128;
        if (state % 2 != 0) {
            int unused = 47 / 0;
        }
        return bytes;
    }

    /**
     * Same unpacking as decodeSplit, but it decodes the second piece, the secretBytesArray part of
     * mixKey; a string with no separator leaves only one piece and indexing [1] throws.
     */
    public static byte[] decodeAlt(String s) {
        int lengthscrewed = Integer.valueOf(s.substring(s.length() - 2));
        String data = s.substring(0, lengthscrewed) + s.substring(lengthscrewed + 2, s.length() - 2);
        int[] separatorData = {-395087655, 1219155780};
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        // For any thread-time reading of zero or more, this evaluates to 1, giving the same
        // one-character separator as decodeSplit.
        int separatorLength = currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1;
        Object[] separator = new Object[1];
        decodeString(separatorData, separatorLength, separator);
        byte[] bytes = Base64.decode(data.split(((String) separator[0]).intern())[1], 0);
        int state = flowCounter + 91;
        flowState = state % 128;
        if (state % 2 == 0) {
            throw null;
        }
        return bytes;
    }

    /**
     * Joins the Base64 text of intcombined and secretBytesArray with the separator, inserts salt
     * at a random offset r below min(99, data length), and appends r as two digits. Example: data
     * "abcdef", r "03" and salt "XY" give "abcXYdef03", which decodeSplit turns back into "abcdef"
     * because it removes exactly two characters at the offset.
     */
    public final String mixKey(byte[] secretBytesArray, byte[] intcombined, String salt) {
        String b64_2 = Base64.encodeToString(intcombined, 0);
        int[] separatorData = {-395087655, 1219155780};
        // normalizeMetaState(0) is 0, so the separator keeps one character, as in decodeSplit and
        // decodeAlt.
        int separatorLength = 1 - KeyEvent.normalizeMetaState(0);
        Object[] separator = new Object[1];
        decodeString(separatorData, separatorLength, separator);
        String data = b64_2 + ((String) separator[0]).intern() + Base64.encodeToString(secretBytesArray, 0);
        // r is strictly below data.length(), so both substring calls below get a valid split
        // point.
        String randomStr = randomToken(Math.min(99, data.length()));
        String beforeOffset = data.substring(0, Integer.valueOf(randomStr));
        String afterOffset = data.substring(Integer.valueOf(randomStr));
        String combined = beforeOffset + salt + afterOffset + randomStr;
        flowState = (flowCounter + 97) % 128;
        return combined;
    }

    // Left-pads the source string to the requested size with the given padding text.
    private static Object padValue(Object[] params) {
        // params come from dispatch in the order helper, source string, target size, pad text; i
        // is the fill position for the cyclic loop.
        int i = 0;
        EncryptHelper helper = (EncryptHelper) params[0];
        String sourceStr = (String) params[1];
        int forceSize = ((Number) params[2]).intValue();
        String salt = (String) params[3];

        // A null source string yields null and is not padded.
        if (sourceStr == null) {
            int state = flowState + 25;
            flowCounter = state % 128;
            if (state % 2 != 0) {
                throw null;
            }
            return null;
        }

        // An empty or null salt is replaced by a decoded default built from the same packed ints
        // as the constructor's seedText.
        if (TextUtils.isEmpty(salt)) {
            int[] padData = {-1896218749, 1312864040};
            int padLength = 1 - (ViewConfiguration.getFadingEdgeLength() >> 16);
            Object[] padding = new Object[1];
            decodeString(padData, padLength, padding);
            salt = ((String) padding[0]).intern();
        }
        int saltLength = salt.length();
        int length = forceSize - sourceStr.length();
        if (length <= 0) {
            return sourceStr;
        }
        // A one-character salt with a gap of up to 8192 takes the padString shortcut.
        if (saltLength == 1 && length <= 8192) {
            return helper.padString(sourceStr, forceSize, salt.charAt(0));
        }
        // When the gap equals the salt length, the whole salt is the prefix; a shorter gap uses
        // the salt's head, so salt "abc" with a gap of 2 prefixes "ab".
        if (length == saltLength) {
            return salt.concat(sourceStr);
        }
        if (length < saltLength) {
            return salt.substring(0, length).concat(sourceStr);
        }
        // Longer gaps repeat the salt cyclically: source "7", forceSize 6 and salt "ab" give a gap
        // of 5 and the result "ababa7".
        char[] result = new char[length];
        char[] saltChars = salt.toCharArray();
        while (i < length) {
            result[i] = saltChars[i % saltLength];
            i++;
            flowCounter = (flowState + 61) % 128;
        }
        String str = new String(result).concat(sourceStr);
        int state = flowCounter + 31;
        flowState = state % 128;
        if (state % 2 == 0) {
            throw null;
        }
        return str;
    }

    // Either pads a string or fills a random byte array, depending on the key values passed in.
    public static Object dispatch(Object[] params, int key, int code, int seed) {
        // The branch test simplifies to key + code for every seed, with overflow wrapping. The two
        // OR terms add up to 2(key^code) + (key&code), and the other terms cancel. Callers
        // therefore choose padding with a pair that sums to 1 and random bytes with any other
        // pair.
        try {
            int maskA = ~(~key | code);
            int notCode = ~code;
            int maskB = ~(key | notCode);
            Object result;
            if ((maskB | (~(notCode | ~seed) | maskA)) * 262 + (maskB * -786 + ((maskA | maskB | ~(notCode | seed)) * 262 + (code * 263 + key * -523)))
                    != 1) {
                int state = flowState + 85;
                flowCounter = state % 128;
                byte[] bytes;
                // The fill is 21 bytes when flowState + 85 is odd and 16 bytes when it is even, so
                // randomBytes has no fixed length.
                if (state % 2 != 0) {
                    bytes = new byte[21];
                    result = bytes;
                    int[] algorithmData = {};
                    int algorithmLength = Color.alpha(1);
                    Object[] algorithm = new Object[1];
                    decodeString(algorithmData, algorithmLength, algorithm);
                    SecureRandom.getInstance(((String) algorithm[0]).intern()).nextBytes(bytes);
                } else {
                    bytes = new byte[16];
                    result = bytes;
                    int[] algorithmData = {};
                    // Color.alpha(0) is 0, so the algorithm name keeps 10 characters, as in
                    // randomToken.
                    int algorithmLength = Color.alpha(0) + 10;
                    Object[] algorithm = new Object[1];
                    decodeString(algorithmData, algorithmLength, algorithm);
                    SecureRandom.getInstance(((String) algorithm[0]).intern()).nextBytes(bytes);
                }
            } else {
                result = padValue(params);
            }
            return result;
        } catch (Throwable thrown) {
            // Any failure, including checked SecureRandom exceptions, leaves as thrown, with no
            // wrapping.
            throw rethrow(thrown);
        }
    }

    /**
     * Installs the words that decodeString maps into its round schedule.
     */
    public static void initKeyTable() {
        keyTable = new int[]{};
    }

    /**
     * Installs the delta table that decodeName walks.
     */
    public static void initTables() {
        tableBytes = new byte[]{};
        tableSeed = 152;
    }

    // Decodes an obfuscated string from packed int data; the result is stored in out[0].
    private static void decodeString(int[] data, int length, Object[] out) {
        // Each pair of packed ints is one 64-bit block split into four 16-bit chars. The block
        // goes through 16 rounds keyed by a schedule derived from keyTable, and the four output
        // chars land in result. The first length chars become the string in out[0].
        try {
            CipherBlock block = new CipherBlock();
            char[] chars = new char[4];
            // Each input int yields two chars; length above data.length * 2 makes the String
            // constructor throw.
            char[] result = new char[data.length * 2];
            int[] keys = keyTable;
            Throwable error;
            decode: {
                // Each key word goes through a static int-to-int method found by reflection. The
                // Method is cached in ReflectionCache.methodCache under a fixed id, so class
                // loading and getMethod run only on the first lookup.
                if (keys != null) {
                    int state = decodeCounter + 23;
                    decodeState = state % 128;
                    int count;
                    int[] mapped;
                    int k;
                    if (state % 2 == 0) {
                        count = keys.length;
                        mapped = new int[count];
                        k = 1;
                    } else {
                        count = keys.length;
                        mapped = new int[count];
                        k = 0;
                    }
                    for (; k < count; k++) {
                        decodeCounter = (decodeState + 71) % 128;
                        int key = keys[k];
                        int value;
                        try {
                            Object[] args = {key};
                            Map cache = ReflectionCache.methodCache;
                            Object method = cache.get(-2048914987);
                            if (method == null) {
                                Class type = (Class) ReflectionCache.loadClass((char) (TextUtils.indexOf("",
                                        '0', 0) + 1), 46 - (android.os.Process.myTid() >> 22),
                                        KeyEvent.keyCodeFromString("") + 2072);
                                byte nameOffset = (byte) 0;
                                byte nameLength = (byte) nameOffset;
                                Object[] name = new Object[1];
                                decodeName(nameOffset, nameLength, (byte) (nameLength + 1), name);
                                method = type.getMethod((String) name[0], int.class);
                                cache.put(-2048914987, method);
                            }
                            // invoke is called with a null target because the reflected method is
                            // static.
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            // Leaving the labelled block skips decoding and reaches the code that
                            // throws the failure's cause.
                            break decode;
                        }
                        mapped[k] = value;
                    }
                    keys = mapped;
                }
                // The first mapping only sets the schedule's size; the values copied into it come
                // from the second mapping of keyTable below.
                int keyCount = keys.length;
                int[] schedule = new int[keyCount];
                int[] extra = keyTable;
                if (extra != null) {
                    int extraCount = extra.length;
                    int[] mappedExtra = new int[extraCount];
                    int k = 0;
                    while (k < extraCount) {
                        int state = decodeCounter + 39;
                        decodeState = state % 128;
                        if (state % 2 == 0) {
                            int key = extra[k];
                            int value;
                            try {
                                Object[] args = {key};
                                Map cache = ReflectionCache.methodCache;
                                Object method = cache.get(-2048914987);
                                if (method == null) {
                                    char classKey = (char) (ViewConfiguration.getScrollDefaultDelay() >> 16);
                                    float maxVolume = AudioTrack.getMaxVolume();
                                    Class type = (Class) ReflectionCache.loadClass(classKey,
                                            (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 45,
                                            2071 - TextUtils.indexOf("", '0', 0, 0));
                                    byte nameOffset = (byte) 0;
                                    byte nameLength = (byte) nameOffset;
                                    Object[] name = new Object[1];
                                    decodeName(nameOffset, nameLength, (byte) (nameLength + 1), name);
                                    method = type.getMethod((String) name[0], int.class);
                                    cache.put(-2048914987, method);
                                }
                                value = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break decode;
                            }
                            mappedExtra[k] = value;
                        } else {
                            int key = extra[k];
                            int value;
                            try {
                                Object[] args = {key};
                                Map cache = ReflectionCache.methodCache;
                                Object method = cache.get(-2048914987);
                                if (method == null) {
                                    char classKey = (char) (ViewConfiguration.getTapTimeout() >> 16);
                                    long uptimeMillis = SystemClock.uptimeMillis();
                                    Class type = (Class) ReflectionCache.loadClass(classKey,
                                            (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 45,
                                            TextUtils.indexOf("", "", 0) + 2072);
                                    byte nameOffset = (byte) 0;
                                    byte nameLength = (byte) nameOffset;
                                    Object[] name = new Object[1];
                                    decodeName(nameOffset, nameLength, (byte) (nameLength + 1), name);
                                    method = type.getMethod((String) name[0], int.class);
                                    cache.put(-2048914987, method);
                                }
                                value = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break decode;
                            }
                            mappedExtra[k] = value;
                            k++;
                        }
                    }
                    extra = mappedExtra;
                }
                // Only the first keyCount mapped words are copied into the schedule.
                System.arraycopy(extra, 0, schedule, 0, keyCount);
                block.index = 0;
                decodeState = (decodeCounter + 103) % 128;
                blocks: while (true) {
                    int index = block.index;
                    if (index < data.length) {
                        decodeState = (decodeCounter + 87) % 128;
                        int word = data[index];
                        // The high half of the first int goes to chars[0] and its low half to
                        // chars[1]; the char values are unsigned, so block.left and block.right
                        // rebuild the original 32-bit words.
                        char c = chars[0] = (char) (word >> 16);
                        char c1 = chars[1] = (char) word;
                        char c2 = chars[2] = (char) (data[index + 1] >> 16);
                        index++;
                        char c3 = chars[3] = (char) data[index];
                        block.left = (c << 16) + c1;
                        block.right = (c2 << 16) + c3;
                        // The schedule array is handed to permuteKeys before the rounds and again
                        // after the output, so the rounds use whatever that call leaves in it.
                        CipherBlock.permuteKeys(schedule);
                        for (int round = 0; round < 16; round++) {
                            // Each round XORs the left half with that round's schedule word and
                            // runs roundFunction on it, then passes the result and the block to a
                            // reflected four-argument method. The old right half moves left and
                            // the method's result becomes the new right half.
                            int mixed = CipherBlock.roundFunction(block.left ^= schedule[round]);
                            int value;
                            try {
                                Object[] args = new Object[4];
                                args[3] = block;
                                args[2] = block;
                                args[1] = mixed;
                                args[0] = block;
                                Map cache = ReflectionCache.methodCache;
                                Object method = cache.get(-488173847);
                                if (method == null) {
                                    char classKey = (char) (ExpandableListView.getPackedPositionType(0L) + 60168);
                                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                    Class type = (Class) ReflectionCache.loadClass(classKey,
                                            (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)
                                            + 50,
                                            (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)
                                            + 801);
                                    byte nameOffset = (byte) 0;
                                    byte nameLength = (byte) nameOffset;
                                    Object[] name = new Object[1];
                                    decodeName(nameOffset, nameLength, (byte) nameLength, name);
                                    method = type.getMethod((String) name[0], Object.class, int.class, Object.class,
                                            Object.class);
                                    cache.put(-488173847, method);
                                }
                                value = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break blocks;
                            }
                            block.left = block.right;
                            block.right = value;
                        }
                        // After 16 rounds the halves are swapped back and XORed with schedule[16]
                        // and schedule[17], so the schedule needs at least 18 words.
                        int left = block.left;
                        int right = block.left = block.right;
                        block.right = left;
                        int newRight = left ^ schedule[16];
                        block.right = newRight;
                        int newLeft = right ^ schedule[17];
                        block.left = newLeft;
                        // The unsigned shift and the char casts split each 32-bit half into two
                        // 16-bit chars.
                        chars[0] = (char) (newLeft >>> 16);
                        chars[1] = (char) newLeft;
                        chars[2] = (char) (newRight >>> 16);
                        chars[3] = (char) newRight;
                        CipherBlock.permuteKeys(schedule);
                        int position = block.index;
                        // Four chars are written starting at block.index * 2 in result.
                        result[position * 2] = chars[0];
                        result[position * 2 + 1] = chars[1];
                        result[position * 2 + 2] = chars[2];
                        result[position * 2 + 3] = chars[3];
                        try {
                            Object[] args = new Object[2];
                            args[1] = block;
                            args[0] = block;
                            Map cache = ReflectionCache.methodCache;
                            Object method = cache.get(819596022);
                            if (method == null) {
                                // The block goes twice into a reflected two-argument method.
                                // Nothing in this loop writes block.index after it is set to 0, so
                                // the loop's progress toward data.length rests on that call.
                                Class type = (Class) ReflectionCache.loadClass((char) (31181
                                        - (ViewConfiguration.getEdgeSlop() >> 16)), 43 - TextUtils.lastIndexOf("", '0'),
                                        (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 2118);
                                byte nameOffset = (byte) 0;
                                byte nameLength = (byte) nameOffset;
                                Object[] name = new Object[1];
                                decodeName(nameOffset, nameLength, (byte) (nameLength + 3), name);
                                method = type.getMethod((String) name[0], Object.class, Object.class);
                                cache.put(819596022, method);
                            }
                            ((Method) method).invoke(null, args);
                            // Returns to the block.index test for the next block.
                            continue;
                        } catch (Throwable thrown) {
                            error = thrown;
                            break;
                        }
                    }
                    // Only the first length chars are kept, which drops any unused chars of the
                    // last block.
                    out[0] = new String(result, 0, length);
                    return;
                }
            }
            // Reflection wraps errors thrown inside the called method in
            // InvocationTargetException, so the cause is thrown when there is one.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Builds a method name from the byte table; the result is stored in out[0].
    private static void decodeName(byte offset, byte length, byte seed, Object[] out) {
        // Builds length * 4 + 1 bytes. The first is 111 - seed, and each later byte adds the next
        // delta from tableBytes, starting at offset * 3 + 4. With length 0, as in every shown
        // call, one byte is stored and the method returns without reading the table.
        int last = length * 4;
        int value = 111 - seed;
        byte[] table = tableBytes;
        int position = offset * 3 + 4;
        byte[] bytes = new byte[last + 1];
        int index;
        // With no table, the starting value becomes position + last and position moves one step.
        if (table == null) {
            int current = position;
            position++;
            value = current + last;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            bytes[index] = (byte) value;
            int next = index + 1;
            if (index == last) {
                // The String(byte[], int) constructor with hibyte 0 maps each byte to the char
                // with the same low eight bits.
                out[0] = new String(bytes, 0);
                return;
            }
            byte delta = table[position];
            position++;
            value += delta;
            index = next;
        }
    }

    /**
     * The cast to T erases to Throwable, so checked exceptions pass out without a throws clause at
     * the call site. Callers write throw rethrow(e), which tells the compiler that control does
     * not continue past the call.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
