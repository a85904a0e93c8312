/*
 * Reads a DocumentType and a Uri from an Intent's extras, using extra keys that decode builds at
 * run time from int arrays. decode runs a 16-round block routine whose per-entry, per-round and
 * per-block steps are static methods looked up by reflection through RuntimeClasses and kept in
 * its shared methodCache. The method names for those lookups come from decodeMethodName, which
 * reads the nameBytes table, so the static block fills that table before any public method can
 * run. The public methods also update the static counters, and getUriExtra's decode length depends
 * on them.
 */
package com.telrofen.welcome_sdk.commons.utils;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.CipherBlock;
import com.telrofen.welcome_sdk.RuntimeClasses;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType;

import java.lang.reflect.Method;
import java.util.Map;

/**
 * Static helpers only; all state is held in static fields shared by every caller.
 */
public class IntentUtils {
    /**
     * Delta table read by decodeMethodName; assigned only in initNameBytes.
     */
    private static byte[] nameBytes = null;
    private static int nameSeed = 0;
    /**
     * Counters updated with modulo 128, so each stays in 0..127; each public method derives one
     * counter from the other.
     */
    private static int decodeStep;
    private static int decodeCounter;
    private static int lookupStep;
    private static int lookupCounter;
    /**
     * Raw key entries; decode maps each one through a reflected int-to-int method into subkeys,
     * and then reads subkeys[0] through subkeys[17].
     */
    private static int[] keySchedule;

    static {
        // Must come first so nameBytes is set before any decode call reaches decodeMethodName.
        initNameBytes();
        decodeStep = 0;
        decodeCounter = 1;
        lookupStep = 0;
        lookupCounter = 1;
        keySchedule = new int[]{};
    }

    // Decrypts an encoded string block by block; the round and step functions are resolved by reflection.
    private static void decode(int[] data, int count, Object[] out) {
        try {
            CipherBlock result = new CipherBlock();
            char[] key = new char[4];
            char[] dataOut = new char[data.length * 2];
            int[] schedule = keySchedule;
            Throwable error;
            // Any failure inside this block stores the throwable in error and breaks out to the
            // rethrow code after the block.
            failed: {
                // The first pass maps every schedule entry through the reflected method cached
                // under this key; a failure on any entry abandons the whole decode.
                if (schedule != null) {
                    int length = schedule.length;
                    int[] resolved = new int[length];
                    for (int index = 0; index < length; index++) {
                        int entry = schedule[index];
                        int value;
                        try {
                            Object[] args = {entry};
                            Map methodCache = RuntimeClasses.methodCache;
                            Object method = methodCache.get(-2048914987);
                            // On the first cache miss, the class is loaded and its method name is
                            // decoded, then the Method is cached, so later entries and calls skip
                            // reflection.
                            if (method == null) {
                                char classKey = (char) (ViewConfiguration.getTapTimeout() >> 16);
                                int classOffset = (ViewConfiguration.getTouchSlop() >> 8) + 46;
                                float minVolume = AudioTrack.getMinVolume();
                                Class cipherClass = (Class) RuntimeClasses.loadClass(classKey,
                                        classOffset, (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 2072);
                                byte nameStart = (byte) 2;
                                byte nameIndex = (byte) (nameStart - 2);
                                Object[] name = new Object[1];
                                decodeMethodName(nameStart, nameIndex, (byte) nameIndex, name);
                                method = cipherClass.getMethod((String) name[0], int.class);
                                methodCache.put(-2048914987, method);
                            }
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable caught) {
                            error = caught;
                            break failed;
                        }
                        resolved[index] = value;
                    }
                    schedule = resolved;
                }
                int length = schedule.length;
                int[] subkeys = new int[length];
                // The second pass resolves keySchedule again under the same cache key, so the
                // first pass has already cached the Method. Both arrays come from keySchedule, so
                // the copy below fits exactly.
                int[] copySource = keySchedule;
                if (copySource != null) {
                    int copyLength = copySource.length;
                    int[] resolvedCopy = new int[copyLength];
                    for (int index = 0; index < copyLength; index++) {
                        int entry = copySource[index];
                        int value;
                        try {
                            Object[] args = {entry};
                            Map methodCache = RuntimeClasses.methodCache;
                            Object method = methodCache.get(-2048914987);
                            if (method == null) {
                                Class cipherClass = (Class) RuntimeClasses.loadClass((char) Color.alpha(0),
                                        (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 46,
                                        Color.alpha(0) + 2072);
                                byte nameStart = (byte) 2;
                                byte nameIndex = (byte) (nameStart - 2);
                                Object[] name = new Object[1];
                                decodeMethodName(nameStart, nameIndex, (byte) nameIndex, name);
                                method = cipherClass.getMethod((String) name[0], int.class);
                                methodCache.put(-2048914987, method);
                            }
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable caught) {
                            error = caught;
                            break failed;
                        }
                        resolvedCopy[index] = value;
                    }
                    copySource = resolvedCopy;
                }
                System.arraycopy(copySource, 0, subkeys, 0, length);
                // Nothing else in decode writes result.position after this. The local position++
                // below changes only the local copy, so the reflected call at the end of each
                // block must advance result.position or the loop never ends.
                result.position = 0;
                blocks: while (true) {
                    int position = result.position;
                    if (position < data.length) {
                        decodeCounter = (decodeStep + 1) % 128;
                        int first = data[position];
                        // Each int is split into two 16-bit chars and put back together. Because
                        // char is unsigned, (high << 16) + low gives back the original int; for
                        // example, 0x00010002 gives high 1, low 2, and left 0x00010002.
                        char high1 = key[0] = (char) (first >> 16);
                        char low1 = key[1] = (char) first;
                        char high2 = key[2] = (char) (data[position + 1] >> 16);
                        position++;
                        char low2 = key[3] = (char) data[position];
                        result.left = (high1 << 16) + low1;
                        result.right = (high2 << 16) + low2;
                        // Called once before and once after the rounds of every block, with the
                        // same array.
                        CipherBlock.reverseKeys(subkeys);
                        decodeCounter = (decodeStep + 49) % 128;
                        // Each round XORs left with that round's subkey, substitutes it, and
                        // combines the result with the block state through the reflected method.
                        // The halves then swap, with left taking the old right and right taking
                        // the new value.
                        for (int round = 0; round < 16; round++) {
                            int mixed = CipherBlock.substitute(result.left ^= subkeys[round]);
                            int value;
                            try {
                                Object[] args = new Object[4];
                                args[3] = result;
                                args[2] = result;
                                args[1] = mixed;
                                args[0] = result;
                                Map methodCache = RuntimeClasses.methodCache;
                                Object method = methodCache.get(-488173847);
                                if (method == null) {
                                    float zeroLength = PointF.length(0.0F, 0.0F);
                                    Class cipherClass = (Class) RuntimeClasses.loadClass((char) (60168
                                            - (zeroLength > 0.0F ? 1 : zeroLength == 0.0F ? 0 : -1)),
                                            51 - ExpandableListView.getPackedPositionGroup(0L),
                                            TextUtils.indexOf("", '0', 0) + 802);
                                    byte nameStart = (byte) 3;
                                    byte nameIndex = (byte) (nameStart - 3);
                                    Object[] name = new Object[1];
                                    decodeMethodName(nameStart, nameIndex, (byte) nameIndex, name);
                                    method = cipherClass.getMethod((String) name[0], Object.class, int.class, Object.class,
                                            Object.class);
                                    methodCache.put(-488173847, method);
                                }
                                value = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable caught) {
                                error = caught;
                                break blocks;
                            }
                            result.left = result.right;
                            result.right = value;
                        }
                        // Undoes the swap from the last round, then XORs the halves with
                        // subkeys[16] and subkeys[17].
                        int left = result.left;
                        int right = result.left = result.right;
                        result.right = left;
                        int newRight = left ^ subkeys[16];
                        result.right = newRight;
                        int newLeft = right ^ subkeys[17];
                        result.left = newLeft;
                        // Splits the output halves back into four chars. Block n writes
                        // dataOut[2n] through dataOut[2n+3], so blocks two ints apart do not
                        // overlap.
                        key[0] = (char) (newLeft >>> 16);
                        key[1] = (char) newLeft;
                        key[2] = (char) (newRight >>> 16);
                        key[3] = (char) newRight;
                        CipherBlock.reverseKeys(subkeys);
                        int offset = result.position;
                        dataOut[offset * 2] = key[0];
                        dataOut[offset * 2 + 1] = key[1];
                        dataOut[offset * 2 + 2] = key[2];
                        dataOut[offset * 2 + 3] = key[3];
                        // Called after every block with the block state; the loop continues only
                        // if this call succeeds.
                        try {
                            Object[] args = new Object[2];
                            args[1] = result;
                            args[0] = result;
                            Map methodCache = RuntimeClasses.methodCache;
                            Object method = methodCache.get(819596022);
                            if (method == null) {
                                Class cipherClass = (Class) RuntimeClasses.loadClass((char) (Color.rgb(0,
                                        0, 0) + 16808397), 44 - TextUtils.indexOf("", "", 0, 0),
                                        View.getDefaultSize(0, 0) + 2118);
                                byte nameStart = (byte) 0;
                                byte nameIndex = (byte) nameStart;
                                Object[] name = new Object[1];
                                decodeMethodName(nameStart, nameIndex, (byte) nameIndex, name);
                                method = cipherClass.getMethod((String) name[0], Object.class, Object.class);
                                methodCache.put(819596022, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable caught) {
                            error = caught;
                            break;
                        }
                    }
                    // count may be at most dataOut.length, which is twice data.length, or the
                    // String constructor throws.
                    out[0] = new String(dataOut, 0, count);
                    return;
                }
            }
            // Method.invoke wraps a method's own exception in an InvocationTargetException.
            // Throwing the cause when one exists lets callers see the original error.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // Passes the throwable on unchanged, whether it is checked or unchecked.
            throw rethrow(thrown);
        }
    }

    /**
     * Builds a byte string of length*3+1 bytes. The first byte is start+108, and each later byte
     * adds the next nameBytes entry, starting at index*4+4. At every call site here, index and
     * length are 0, so last is 0: the loop stores just the first byte and returns without reading
     * nameBytes.
     */
    private static void decodeMethodName(int start, short index, byte length, Object[] out) {
        int value = start + 108;
        int position = index * 4 + 4;
        byte[] source = nameBytes;
        int last = length * 3;
        byte[] bytes = new byte[last + 1];
        int count = -1;
        // With no table, the first byte comes from last plus the start position instead of start.
        if (source == null) {
            value = last + position;
            position++;
            count = -1;
        }
        while (true) {
            count++;
            bytes[count] = (byte) value;
            if (count == last) {
                // The hibyte constructor with 0 turns each byte into the char (b & 0xff).
                out[0] = new String(bytes, 0);
                return;
            }
            // A running sum: each table entry is the difference from the previous byte.
            value += source[position];
            position++;
        }
    }

    /**
     * Decodes an extra key of the computed length, interns it, and reads that serializable extra.
     * When the extra is absent, it returns DocumentType.NONE, so that path never returns null.
     */
    public static DocumentType getDocumentType(Intent intent) {
        lookupCounter = (lookupStep + 77) % 128;
        int[] encoded = {};
        int length = 17 - TextUtils.getOffsetBefore("", 0);
        Object[] decoded = new Object[1];
        decode(encoded, length, decoded);
        DocumentType documentType = (DocumentType) intent.getSerializableExtra(((String) decoded[0]).intern());
        if (documentType != null) {
            int next = lookupStep + 47;
            lookupCounter = next % 128;
            if (next % 2 == 0) {
                throw null;
            }
            return documentType;
        }
        DocumentType documentType2 = DocumentType.NONE;
        lookupCounter = (lookupStep + 49) % 128;
        return documentType2;
    }

    /**
     * The parity of lookupCounter+87 selects one of two decode lengths for the same encoded array,
     * so the key used depends on call history. Intent.getParcelableExtra returns null when the
     * extra is absent, and that null is returned as is.
     */
    public static Uri getUriExtra(Intent intent) {
        int next = lookupCounter + 87;
        lookupStep = next % 128;
        int parity = next % 2;
        int[] encoded = {};
        Object key;
        if (parity != 0) {
            int length = 4 >>> TextUtils.getTrimmedLength("");
            Object[] decoded = new Object[1];
            decode(encoded, length, decoded);
            key = decoded[0];
        } else {
            int length = TextUtils.getTrimmedLength("") + 16;
            Object[] decoded = new Object[1];
            decode(encoded, length, decoded);
            key = decoded[0];
        }
        return (Uri) intent.getParcelableExtra(((String) key).intern());
    }

    /**
     * Public, so a call resets the delta table that every later method-name decode depends on.
     */
    public static void initNameBytes() {
        nameBytes = new byte[]{};
        nameSeed = 168;
    }

    // Throws any Throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so any throwable escapes without a throws clause.
        // The RuntimeException return type lets callers write throw rethrow(x) and still satisfy
        // definite-return checks.
        throw (T) thrown;
    }
}
