/*
 * Encrypts and decrypts strings with a javax.crypto Cipher whose transformation and key algorithm
 * names are not written as literals but rebuilt at run time by decodeString from static tables.
 * The static initializer fills those tables and derives ALGORITHM; the constructor then loads
 * SecretsHolder and calls init(), which creates the Cipher shared by every instance. encrypt takes
 * a named key from EncryptHelper and an IV from EncryptHelper.dispatch, then passes the
 * ciphertext, IV and key name to mixKey to build its output. decrypt reverses this by pulling key,
 * IV and ciphertext out of one input string with three EncryptHelper decoders. Several static int
 * counters are stepped modulo 128 as these calls run.
 */
package com.telrofen.welcome_sdk.data.secure;

import android.content.Context;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.annotation.Keep;

import com.telrofen.welcome_sdk.DecodeState;
import com.telrofen.welcome_sdk.ReflectionCache;

import java.io.IOException;
import java.lang.reflect.Method;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

@Keep
public class FieldEncryptor {
    /**
     * Byte table that decodeName walks; initNameTable sets it before any decoding runs.
     */
    private static byte[] nameBytes;
    private static int nameOffset;
    /**
     * When non-null, decodeString reads its lengths and characters from this table; otherwise it
     * reads them from dataShorts.
     */
    private static byte[] dataBytes;
    private static short[] dataShorts;
    private static int dataKey;
    private static int dataIndex;
    private static int dataOffset;
    /**
     * decodeCounter and decodeSeed are stepped modulo 128 inside decodeString, and several
     * branches there choose their path by the parity of these sums.
     */
    private static int decodeCounter;
    private static int decodeSeed;
    /**
     * Filled once in the static initializer from decodeString and interned.
     */
    private static final String ALGORITHM;
    /**
     * Shared by all instances and re-initialized by each encrypt or decrypt call before use.
     */
    private static Cipher cipher;
    /**
     * stateIndex and stateValue start at 0 and 1 and are stepped modulo 128 by init, encrypt,
     * decrypt and the static initializer.
     */
    private static int stateIndex;
    private static int stateValue;
    private EncryptHelper encryptHelper;

    /**
     * Secrets are loaded before the cipher is created, and any failure of either step is only
     * printed, so construction never fails on those exceptions.
     */
    public FieldEncryptor(Context context, EncryptHelper encryptHelper) {
        try {
            // the call may throw IOException without declaring it
            if (false) {
                throw (IOException) null;
            }
            SecretsHolder.INSTANCE.load(context, "");
        } catch (IOException e) {
            e.printStackTrace();
        }
        this.encryptHelper = encryptHelper;
        try {
            // init() may throw GeneralSecurityException without declaring it
            if (false) {
                throw (GeneralSecurityException) null;
            }
            // A GeneralSecurityException from init is printed and swallowed, and construction
            // still completes.
            init();
        } catch (GeneralSecurityException e2) {
            e2.printStackTrace();
        }
    }

    private void init() {
        try {
            stateIndex = (stateValue + 99) % 128;
            // The platform calls only feed decodeString's arguments; for example, a pressed-state
            // duration below 65536 shifts to 0, giving lengthSeed -24, and a measure mode of 0
            // gives xorKey 14.
            int lengthSeed = -24 - (ViewConfiguration.getPressedStateDuration() >> 16);
            int offsetSeed = 2054138274 - ExpandableListView.getPackedPositionType(0L);
            float maxVolume = AudioTrack.getMaxVolume();
            short addend = (short) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1);
            long uptimeMillis = SystemClock.uptimeMillis();
            int indexSeed = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 2109190147;
            byte xorKey = (byte) (View.MeasureSpec.getMode(0) + 14);
            Object[] holder = new Object[1];
            decodeString(lengthSeed, offsetSeed, addend, indexSeed, xorKey, holder);
            // The decoded, interned string becomes the transformation name passed to
            // Cipher.getInstance.
            cipher = Cipher.getInstance(((String) holder[0]).intern());
            // On the first construction, stateValue is 99 after the static initializer, so
            // stateIndex becomes 70 and step becomes 147; 147 is odd, so the throw is not reached.
            int step = stateIndex + 77;
            stateValue = step % 128;
            if (step % 2 == 0) {
                throw null;
            }
        } catch (Throwable undeclared) {
            // rethrow lets any checked exception raised here escape even though init declares
            // none.
            throw rethrow(undeclared);
        }
    }

    /**
     * Returns null when a key, IV or padding exception occurs; other exceptions propagate.
     */
    public String encrypt(String input) {
        try {
            // the helper may throw NoSuchAlgorithmException without declaring it
            if (false) {
                throw (NoSuchAlgorithmException) null;
            }
            SecretKeyInfo secretKeyInfo = encryptHelper.generateKey();
            String name = secretKeyInfo.getName();
            byte[] keyBytes = secretKeyInfo.getKeyBytes();
            // The byte array returned here serves as the IV and is also handed to mixKey, so the
            // output carries the IV alongside the ciphertext.
            byte[] build = (byte[]) EncryptHelper.dispatch(new Object[0], -1170994659, 1170994659, (int) System.currentTimeMillis());
            float complexToFloat = TypedValue.complexToFloat(0);
            // These seeds come from constant-like platform calls; their signs are folded into
            // decodeString's arguments in the same way as in init and decrypt.
            int lengthSeed = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) - 41;
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            int offsetSeed = 2054138293 + (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
            short addend = (short) TextUtils.getOffsetAfter("", 0);
            long elapsedRealtime = SystemClock.elapsedRealtime();
            int indexSeed = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 2109190147;
            long elapsedRealtime1 = SystemClock.elapsedRealtime();
            byte xorKey = (byte) ((elapsedRealtime1 < 0L ? -1 : elapsedRealtime1 == 0L ? 0 : 1) - 21);
            Object[] holder = new Object[1];
            decodeString(lengthSeed, offsetSeed, addend, indexSeed, xorKey, holder);
            String algorithm = ((String) holder[0]).intern();
            SecretKeySpec secretKeySpec = new SecretKeySpec(keyBytes, algorithm);
            IvParameterSpec ivParameterSpec = new IvParameterSpec(build);
            // Mode 1 is Cipher.ENCRYPT_MODE; the key bytes come from generateKey, and the key
            // algorithm name comes from decodeString.
            cipher.init(1, secretKeySpec, ivParameterSpec);
            // getBytes and decrypt's new String both use the platform default charset, so a round
            // trip relies on that charset being the same on both sides.
            byte[] doFinal = cipher.doFinal(input.getBytes());
            // mixKey combines the ciphertext, IV and key name into the returned string.
            String encrypted = encryptHelper.mixKey(doFinal, build, name);
            stateValue = (stateIndex + 13) % 128;
            return encrypted;
        } catch (NoSuchAlgorithmException | InvalidKeyException | InvalidAlgorithmParameterException | IllegalBlockSizeException | BadPaddingException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The same input string is passed to three separate EncryptHelper decoders, which yield the
     * key, the IV and the ciphertext in turn.
     */
    public String decrypt(String input) {
        String str;
        try {
            byte[] decryptKey = EncryptHelper.decodeSegment(input);
            byte[] decryptIv = EncryptHelper.decodeSplit(input);
            byte[] cipherText = EncryptHelper.decodeAlt(input);
            int lengthSeed = View.resolveSizeAndState(0, 0, 0) - 41;
            int offsetSeed = 2054138293 + (ViewConfiguration.getLongPressTimeout() >> 16);
            long elapsedRealtime = SystemClock.elapsedRealtime();
            short addend = (short) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1);
            float maxVolume = AudioTrack.getMaxVolume();
            // With a positive maximum volume, indexSeed is 2109190148, the same value that encrypt
            // derives from a positive elapsedRealtime.
            int indexSeed = 2109190149 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
            byte xorKey = (byte) (-20 - (ViewConfiguration.getLongPressTimeout() >> 16));
            Object[] holder = new Object[1];
            decodeString(lengthSeed, offsetSeed, addend, indexSeed, xorKey, holder);
            String algorithm = ((String) holder[0]).intern();
            SecretKeySpec secretKeySpec = new SecretKeySpec(decryptKey, algorithm);
            IvParameterSpec ivParameterSpec = new IvParameterSpec(decryptIv);
            // Mode 2 is Cipher.DECRYPT_MODE.
            cipher.init(2, secretKeySpec, ivParameterSpec);
            str = new String(cipher.doFinal(cipherText));
        } catch (InvalidAlgorithmParameterException | InvalidKeyException | BadPaddingException | IllegalBlockSizeException e) {
            e.printStackTrace();
            // Returns null when decryption fails on key, IV or padding; NoSuchAlgorithmException
            // is not caught here.
            return null;
        }
        // The counter is stepped only after a successful decryption, because the catch returns
        // before reaching this line.
        stateIndex = (stateValue + 113) % 128;
        return str;
    }

    static {
        initNameTable();
        decodeCounter = 0;
        decodeSeed = 1;
        stateIndex = 0;
        stateValue = 1;
        initSeeds();
        int lengthSeed = -24 - Color.red(0);
        // getMirror returns '0' unchanged because a digit has no mirror, so offsetSeed is
        // 2054138274, the same value init computes.
        int offsetSeed = 2054138226 + AndroidCharacter.getMirror('0');
        short addend = (short) TextUtils.indexOf("", "", 0);
        int indexSeed = 2109190147 - android.os.Process.getGidForName("");
        byte xorKey = (byte) (13 - TextUtils.indexOf("", '0', 0));
        Object[] holder = new Object[1];
        decodeString(lengthSeed, offsetSeed, addend, indexSeed, xorKey, holder);
        ALGORITHM = ((String) holder[0]).intern();
        // With stateIndex just reset to 0, step is 99, which is odd, so the division by zero below
        // is skipped.
        int step = stateIndex + 99;
        stateValue = step % 128;
        if (step % 2 == 0) {
            int check = 74 / 0;
        }
    }

    /**
     * Builds a string from the name table.
     *
     * @param resultHolder the built string is returned here
     */
    private static void decodeName(short nameOffsetEnc, byte nameLengthEnc, byte nameIndexEnc, Object[] resultHolder) {
        // The result has 1 - 3 * nameIndexEnc bytes; the first byte is 106 - 2 * nameOffsetEnc,
        // and each later byte subtracts the next table entry, starting at table index
        // nameLengthEnc + 5.
        int index = nameLengthEnc + 4;
        byte[] nameTableValue = nameBytes;
        int count = nameIndexEnc * 3;
        int value = 106 - nameOffsetEnc * 2;
        // A nameIndexEnc of 0 gives a one-byte result, and the loop returns on its first pass
        // without reading the table.
        byte[] out = new byte[1 - count];
        int last = 0 - count;
        int position = -1;
        if (nameTableValue == null) {
            value = last + -index;
            position = -1;
        }
        while (true) {
            position++;
            index++;
            out[position] = (byte) value;
            if (position == last) {
                // The deprecated String(byte[], int) constructor with a high byte of 0 turns each
                // byte into a char in the range 0 to 255.
                resultHolder[0] = new String(out, 0);
                return;
            }
            value += -nameTableValue[index];
        }
    }

    /**
     * Decodes a string from the data table. The helper methods used for decoding
     * are looked up by reflection and cached.
     *
     * @param resultHolder Decoded String is returned here as String.
     */
    private static void decodeString(int lengthSeed, int offsetSeed, short addend, int indexSeed, byte xorKey, Object[] resultHolder) {
        // The decoded string gets its length from a reflected two-int method, or from the data
        // tables when that method returns -1. Its first character comes from a reflected
        // four-argument method, and each later character is the previous character plus a
        // transformed table entry. Reflected methods are cached in ReflectionCache.methodCache
        // under fixed int keys and looked up by name only on a cache miss.
        try {
            DecodeState treeState = new DecodeState();
            StringBuilder result = new StringBuilder();
            int key = dataKey;
            Throwable error;
            // Any failure inside this block is stored in error and leaves the block through break
            // decode, so all failures funnel into one rethrow path at the end.
            decode: {
                int length;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = lengthSeed;
                    Map methodCache = ReflectionCache.methodCache;
                    Object method = methodCache.get(518462785);
                    if (method == null) {
                        char classSeed = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                        float maxVolume = AudioTrack.getMaxVolume();
                        Class decoderClass = (Class) ReflectionCache.loadClass(classSeed,
                                (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 44,
                                View.MeasureSpec.getSize(0) + 1870);
                        byte nameSeed = (byte) nameBytes.length;
                        byte nameKey = (byte) (nameSeed - 5);
                        Object[] nameHolder = new Object[1];
                        decodeName(nameSeed, nameKey, (byte) (nameKey + 1), nameHolder);
                        String methodName = (String) nameHolder[0];
                        Class[] paramTypes = new Class[2];
                        paramTypes[1] = paramTypes[0] = int.class;
                        method = decoderClass.getMethod(methodName, paramTypes);
                        methodCache.put(518462785, method);
                    }
                    length = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    error = e;
                    break decode;
                }
                int useBytes;
                // A returned length of -1 means the length must be read from a table; any other
                // value is used as the length directly.
                if (length == -1) {
                    decodeCounter = (decodeSeed + 49) % 128;
                    useBytes = 1;
                } else {
                    useBytes = 0;
                }
                if (useBytes != 0) {
                    byte[] bytes = dataBytes;
                    if (bytes != null) {
                        decodeCounter = (decodeSeed + 101) % 128;
                        int count = bytes.length;
                        byte[] copy = new byte[count];
                        int i = 0;
                        // Each byte of dataBytes goes through the reflected one-int method cached
                        // under -532552691 into a new copy, leaving the table itself unchanged.
                        while (i < count) {
                            int step = decodeSeed + 41;
                            decodeCounter = step % 128;
                            if (step % 2 != 0) {
                                byte value = bytes[i];
                                byte decodedByte;
                                try {
                                    Object[] args = {(int) value};
                                    Map methodCache = ReflectionCache.methodCache;
                                    Object method = methodCache.get(-532552691);
                                    if (method == null) {
                                        char classSeed = (char) (TextUtils.indexOf("", "", 0) + 6323);
                                        int classLength = 77 - (ViewConfiguration.getScrollBarSize() >> 8);
                                        float maxVolume = AudioTrack.getMaxVolume();
                                        Class decoderClass = (Class) ReflectionCache.loadClass(classSeed,
                                                classLength, (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 1530);
                                        byte nameSeed = (byte) 3;
                                        byte nameKey = (byte) (nameSeed - 4);
                                        Object[] nameHolder = new Object[1];
                                        decodeName(nameSeed, nameKey, (byte) (nameKey + 1), nameHolder);
                                        method = decoderClass.getMethod((String) nameHolder[0], int.class);
                                        methodCache.put(-532552691, method);
                                    }
                                    decodedByte = (Byte) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    error = e;
                                    break decode;
                                }
                                copy[i] = decodedByte;
                                continue;
                            }
                            byte value = bytes[i];
                            byte decodedByte;
                            try {
                                Object[] args = {(int) value};
                                Map methodCache = ReflectionCache.methodCache;
                                Object method = methodCache.get(-532552691);
                                if (method == null) {
                                    Class decoderClass = (Class) ReflectionCache.loadClass((char) (TextUtils.indexOf("",
                                            "", 0) + 6323), (ViewConfiguration.getLongPressTimeout() >> 16) + 77,
                                            MotionEvent.axisFromString("") + 1532);
                                    byte nameSeed = (byte) 3;
                                    byte nameKey = (byte) (nameSeed - 4);
                                    Object[] nameHolder = new Object[1];
                                    decodeName(nameSeed, nameKey, (byte) (nameKey + 1), nameHolder);
                                    method = decoderClass.getMethod((String) nameHolder[0], int.class);
                                    methodCache.put(-532552691, method);
                                }
                                decodedByte = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break decode;
                            }
                            copy[i] = decodedByte;
                            i++;
                        }
                        bytes = copy;
                    }
                    // Which of the two position formulas below runs depends on the parity of
                    // decodeCounter + 19; both read the length byte at the position returned by
                    // the reflected method.
                    if (bytes != null) {
                        int step = decodeCounter + 19;
                        decodeSeed = step % 128;
                        int decoded;
                        if (step % 2 == 0) {
                            byte[] source = dataBytes;
                            int offset = dataOffset;
                            int position;
                            try {
                                Object[] args = new Object[2];
                                args[1] = offset;
                                args[0] = offsetSeed;
                                Map methodCache = ReflectionCache.methodCache;
                                Object method = methodCache.get(518462785);
                                if (method == null) {
                                    char classSeed = (char) Gravity.getAbsoluteGravity(0, 0);
                                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    Class decoderClass = (Class) ReflectionCache.loadClass(classSeed,
                                            46
                                            - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                                            1870 - Color.alpha(0));
                                    byte nameSeed = (byte) nameBytes.length;
                                    byte nameKey = (byte) (nameSeed - 5);
                                    Object[] nameHolder = new Object[1];
                                    decodeName(nameSeed, nameKey, (byte) (nameKey + 1), nameHolder);
                                    String methodName = (String) nameHolder[0];
                                    Class[] paramTypes = new Class[2];
                                    paramTypes[1] = paramTypes[0] = int.class;
                                    method = decoderClass.getMethod(methodName, paramTypes);
                                    methodCache.put(518462785, method);
                                }
                                position = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break decode;
                            }
                            decoded = (byte) (int) (source[position] + -3584761251563502467L)
                                    / (int) (dataKey * -3584761251563502467L);
                        } else {
                            byte[] source = dataBytes;
                            int offset = dataOffset;
                            int position;
                            try {
                                Object[] args = new Object[2];
                                args[1] = offset;
                                args[0] = offsetSeed;
                                Map methodCache = ReflectionCache.methodCache;
                                Object method = methodCache.get(518462785);
                                if (method == null) {
                                    Class decoderClass = (Class) ReflectionCache.loadClass((char) Gravity.getAbsoluteGravity(0,
                                            0), 45 - View.getDefaultSize(0, 0), 1870 - Gravity.getAbsoluteGravity(0, 0));
                                    byte nameSeed = (byte) nameBytes.length;
                                    byte nameKey = (byte) (nameSeed - 5);
                                    Object[] nameHolder = new Object[1];
                                    decodeName(nameSeed, nameKey, (byte) (nameKey + 1), nameHolder);
                                    String methodName = (String) nameHolder[0];
                                    Class[] paramTypes = new Class[2];
                                    paramTypes[1] = paramTypes[0] = int.class;
                                    method = decoderClass.getMethod(methodName, paramTypes);
                                    methodCache.put(518462785, method);
                                }
                                position = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break decode;
                            }
                            decoded = (byte) (int) (source[position] ^ 0xce405ea273f9047dL)
                                    + (int) (dataKey ^ 0xce405ea273f9047dL);
                        }
                        length = (byte) decoded;
                    } else {
                        // When dataBytes is null, the length is read from dataShorts instead.
                        length = (short) ((short) (int) (dataShorts[offsetSeed
                                + (int) (dataOffset ^ 0xce405ea273f9047dL)] ^ 0xce405ea273f9047dL)
                                + (int) (dataKey ^ 0xce405ea273f9047dL));
                    }
                }
                // A length of zero or less skips all character decoding, and an empty string is
                // returned.
                if (length > 0) {
                    // start marks where the backwards reads begin; the byte path starts one entry
                    // later than the short path.
                    int start = offsetSeed + length - 2 + (int) (dataOffset ^ 0xce405ea273f9047dL);
                    int extra;
                    if (useBytes != 0) {
                        decodeCounter = (decodeSeed + 29) % 128;
                        extra = 1;
                    } else {
                        extra = 0;
                    }
                    treeState.index = start + extra;
                    int index = dataIndex;
                    Object target;
                    try {
                        Object[] args = new Object[4];
                        args[3] = result;
                        args[2] = index;
                        args[1] = indexSeed;
                        args[0] = treeState;
                        Map methodCache = ReflectionCache.methodCache;
                        Object method = methodCache.get(-566690819);
                        if (method == null) {
                            char classSeed = (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 44414);
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            Class decoderClass = (Class) ReflectionCache.loadClass(classSeed,
                                    48 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                                    KeyEvent.getDeadChar(0, 0) + 1789);
                            byte nameSeed = (byte) 0;
                            byte nameKey = (byte) (nameSeed - 1);
                            Object[] nameHolder = new Object[1];
                            decodeName(nameSeed, nameKey, (byte) (nameKey + 1), nameHolder);
                            String methodName = (String) nameHolder[0];
                            Class[] paramTypes = new Class[4];
                            paramTypes[0] = Object.class;
                            paramTypes[2] = paramTypes[1] = int.class;
                            paramTypes[3] = Object.class;
                            method = decoderClass.getMethod(methodName, paramTypes);
                            methodCache.put(-566690819, method);
                        }
                        // The reflected call fills treeState.character with the first character
                        // and returns the builder it was given, which receives that character.
                        target = ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break decode;
                    }
                    ((StringBuilder) target).append(treeState.character);
                    treeState.previous = treeState.character;
                    byte[] bytes = dataBytes;
                    if (bytes != null) {
                        int count = bytes.length;
                        byte[] copy = new byte[count];
                        int i = 0;
                        while (i < count) {
                            int counter = decodeCounter;
                            decodeSeed = (counter + 91) % 128;
                            copy[i] = (byte) (int) (bytes[i] ^ 0xce405ea273f9047dL);
                            i++;
                            decodeSeed = (counter + 9) % 128;
                        }
                        bytes = copy;
                    }
                    int position;
                    int fromBytes;
                    // Whether dataBytes exists decides which table the remaining characters come
                    // from; both paths start counting at 1 because the first character is already
                    // appended.
                    if (bytes != null) {
                        position = 1;
                        fromBytes = 1;
                    } else {
                        position = 1;
                        fromBytes = 0;
                    }
                    // The loop adds length - 1 more characters, so the result has exactly length
                    // characters; for example, a length of 3 runs the body for counts 1 and 2.
                    while (true) {
                        treeState.count = position;
                        if (treeState.count >= length) {
                            break;
                        }
                        if (fromBytes != 0) {
                            decodeSeed = (decodeCounter + 31) % 128;
                            // Entries are read backwards through treeState.index, and each
                            // character is the previous one plus ((entry + addend) ^ xorKey); for
                            // example, a previous character of 100 with (entry + addend) equal to
                            // 5 and xorKey 0 gives 105.
                            byte value = (byte) (int) (dataBytes[treeState.index--] ^ 0xce405ea273f9047dL);
                            treeState.character = (char) (treeState.previous + ((byte) (value + addend) ^ xorKey));
                        } else {
                            short value = (short) (int) (dataShorts[treeState.index--] ^ 0xce405ea273f9047dL);
                            treeState.character = (char) (treeState.previous + ((short) (value + addend) ^ xorKey));
                        }
                        result.append(treeState.character);
                        treeState.previous = treeState.character;
                        position = treeState.count + 1;
                    }
                }
                resultHolder[0] = result.toString();
                return;
            }
            // Method.invoke wraps exceptions from the called method in InvocationTargetException,
            // so its cause is thrown when present, which surfaces the original failure.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Called first in the static initializer, so nameBytes is set before any reflected method name
     * is built.
     */
    public static void initNameTable() {
        nameBytes = new byte[]{};
        nameOffset = 32;
    }

    /**
     * Supplies the key, offset, index and byte table that every decodeString call reads.
     */
    public static void initSeeds() {
        dataOffset = -160869853;
        dataKey = 1945699409;
        dataIndex = -240036800;
        dataBytes = new byte[]{};
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
