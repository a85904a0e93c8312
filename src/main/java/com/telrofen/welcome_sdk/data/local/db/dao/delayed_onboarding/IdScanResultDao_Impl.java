/*
 * Stores and clears ID-scan result rows in a Room database, exposing both operations as RxJava
 * types whose work runs only when subscribed. Inserts go through an EntityInsertionAdapter that
 * copies an entity's fields into numbered statement slots. Deletion reuses one shared prepared
 * statement. Each operation runs inside its own transaction. The SQL text for both statements is
 * not written inline: each createQuery rebuilds it at runtime through character transforms whose
 * helper methods are found by reflection and cached in ReflectionCache.methods. Static counters,
 * reduced modulo 128, are stepped on most calls, and the parity of their sums selects between
 * alternative code paths.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import io.reactivex.Completable;
import io.reactivex.Single;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import com.telrofen.welcome_sdk.IndexCounter;
import com.telrofen.welcome_sdk.IndexHolder;
import com.telrofen.welcome_sdk.ReflectionCache;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.id_scan.IdScanResultEntity;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;
public final class IdScanResultDao_Impl implements IdScanResultDao {
    /**
     * Counter pair shared by getRequiredConverters, deleteAll and insertIdScanResult. Each step
     * adds a constant to one field and stores the sum modulo 128 in the other, and the sum's
     * parity picks a branch.
     */
    private static int stateIndex = 1;
    private static int stateSeed;
    /**
     * Database that supplies transactions; both the insertion adapter and the shared delete
     * statement are created against it.
     */
    final RoomDatabase __db;
    /**
     * Adapter whose createQuery supplies the insert statement text and whose bind fills that
     * statement's placeholders for each entity before it executes.
     */
    final EntityInsertionAdapter __insertionAdapterOfIdScanResultEntity;
    /**
     * One compiled statement reused across deleteAll calls; every acquire must be matched by a
     * release so the next caller can reuse it.
     */
    final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public IdScanResultDao_Impl(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfIdScanResultEntity = new EntityInsertionAdapter(database) {
            // Byte table read by decodeMethodName; the static initializer assigns it through
            // initNameBytes before any decoding can run.
            private static byte[] nameBytes = null;
            private static int nameSeed;
            private static int decodeState;
            private static int decodeFlag;
            private static int stateIndex;
            private static int stateFlag;
            // Passed as the second argument of the per-character helper in decodeQuery; nothing in
            // this class reassigns it after the static initializer, so every character sees the
            // same value.
            private static int stateSeed;

            static {
                // Runs first so nameBytes is no longer null when decodeMethodName reads it.
                initNameBytes();
                decodeState = 0;
                decodeFlag = 1;
                stateIndex = 0;
                stateFlag = 1;
                stateSeed = -1981027821;
            }

            // Copies the entity into the insert statement in column order: id, idScanId, scanStep,
            // classified, readable, documentType, issuingCountry, issueYear, issueName, status,
            // errorType, failReason. Each nullable string is checked first and bound as SQL NULL
            // when absent. Primitive fields are bound directly as longs.
            private static void bind(SupportSQLiteStatement statementBinder, IdScanResultEntity entity) {
                long firstValue = entity.getId();
                // Starts at 1 and is set to 0 only when the entity is not readable, so slot 5
                // receives 1 for readable entities and 0 otherwise.
                int flag = 1;
                statementBinder.bindLong(1, firstValue);
                statementBinder.bindLong(2, entity.getIdScanId());
                if (entity.getScanStep() == null) {
                    // Counter step taken only on the null branch; it does not change what is
                    // bound.
                    int next = stateFlag + 111;
                    stateIndex = next % 128;
                    int parity = next % 2;
                    statementBinder.bindNull(3);
                } else {
                    statementBinder.bindString(3, entity.getScanStep());
                }
                // Booleans are stored as integers: true becomes 1 and false becomes 0.
                statementBinder.bindLong(4, entity.isClassified() ? 1 : 0);
                if (entity.isReadable()) {
                    stateIndex = (stateFlag + 67) % 128;
                } else {
                    flag = 0;
                }
                statementBinder.bindLong(5, flag);
                if (entity.getDocumentType() == null) {
                    statementBinder.bindNull(6);
                } else {
                    statementBinder.bindString(6, entity.getDocumentType());
                }
                if (entity.getIssuingCountry() == null) {
                    statementBinder.bindNull(7);
                } else {
                    statementBinder.bindString(7, entity.getIssuingCountry());
                }
                // issueYear is a primitive, so no null check is needed and it is bound as a long.
                statementBinder.bindLong(8, entity.getIssueYear());
                if (entity.getIssueName() == null) {
                    statementBinder.bindNull(9);
                } else {
                    statementBinder.bindString(9, entity.getIssueName());
                }
                if (entity.getStatus() == null) {
                    statementBinder.bindNull(10);
                } else {
                    statementBinder.bindString(10, entity.getStatus());
                }
                if (entity.getErrorType() == null) {
                    stateIndex = (stateFlag + 87) % 128;
                    statementBinder.bindNull(11);
                } else {
                    statementBinder.bindString(11, entity.getErrorType());
                }
                // When failReason is null, the method returns straight after binding NULL, so the
                // bindString at the end runs only for a non-null value.
                if (entity.getFailReason() == null) {
                    int next = stateIndex + 61;
                    stateFlag = next % 128;
                    if (next % 2 == 0) {
                        statementBinder.bindNull(110);
                        return;
                    }
                    statementBinder.bindNull(12);
                    return;
                }
                statementBinder.bindString(12, entity.getFailReason());
            }

            // Decodes the statement text; the helper methods it needs are resolved by reflection and cached.
            private static void decodeQuery(int offset, String encoded, int length, boolean reverse, int rotation, Object[] out) {
                // A null encoded string gives a null source array, so the first read of source in
                // the loop throws NullPointerException when length is above zero, outside the try
                // blocks.
                char[] source = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
                // The counter carries the loop position (index), the raw character just read
                // (value) and the rotation amount (shift). Only the reflectively invoked helper
                // advances index, and the loops end when index reaches length.
                IndexCounter counter = new IndexCounter();
                char[] result = new char[length];
                counter.index = 0;
                Throwable failure;
                decoding:
                while (true) {
                    int position = counter.index;
                    // Once every position is filled, post-processing runs in a fixed order:
                    // rotation, then optional reversal. The finished string is handed back through
                    // out[0].
                    if (position >= length) {
                        // Rotates left by rotation. Example: length 5, rotation 2, "abcde": the
                        // first two characters "ab" are copied to the end and the rest "cde" to
                        // the front, giving "cdeab". A rotation larger than length makes arraycopy
                        // throw IndexOutOfBoundsException.
                        if (rotation > 0) {
                            counter.shift = rotation;
                            char[] copy = new char[length];
                            System.arraycopy(result, 0, copy, 0, length);
                            int headShift = counter.shift;
                            System.arraycopy(copy, 0, result, length - headShift, headShift);
                            int tailShift = counter.shift;
                            System.arraycopy(copy, tailShift, result, 0, length - tailShift);
                        }
                        // Reversal writes result[length - 1 - i] into position i, so "cdeab"
                        // becomes "baedc". counter.index is reset to 0 and advanced by the same
                        // helper the main loop uses.
                        if (reverse) {
                            decodeFlag = (decodeState + 23) % 128;
                            char[] reversed = new char[length];
                            counter.index = 0;
                            while (true) {
                                int reversePosition = counter.index;
                                if (reversePosition >= length) {
                                    result = reversed;
                                    break;
                                }
                                reversed[reversePosition] = result[length - reversePosition - 1];
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = counter;
                                    args[0] = counter;
                                    // The helper is resolved once, stored under its key in the
                                    // shared cache and reused afterwards. The main loop below uses
                                    // the same key, so both passes share one Method object.
                                    Map methods = ReflectionCache.methods;
                                    Object method = methods.get(836327731);
                                    if (method == null) {
                                        char classKey = (char) (android.os.Process.getGidForName("") + 1);
                                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                        // The class and method name are resolved at runtime; a
                                        // failed lookup is caught by the handler below like any
                                        // failed invocation.
                                        Class targetClass = (Class) ReflectionCache.resolveClass(classKey,
                                                40 - (degrees > 0.0 ? 1
                                                : degrees == 0.0 ? 0 : -1),
                                                1987 - (ViewConfiguration.getEdgeSlop() >> 16));
                                        byte zero = (byte) 0;
                                        byte minusOne = (byte) (zero - 1);
                                        Object[] nameOut = new Object[1];
                                        decodeMethodName(zero, minusOne, (byte) -minusOne, nameOut);
                                        method = targetClass.getMethod((String) nameOut[0], Object.class, Object.class);
                                        methods.put(836327731, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    // Any failure, from a lookup or from the helper itself, leaves
                                    // the labelled outer loop with failure set and is rethrown
                                    // after it.
                                    failure = e;
                                    break decoding;
                                }
                            }
                        }
                        out[0] = new String(result);
                        return;
                    }
                    decodeFlag = (decodeState + 59) % 128;
                    // Each output character starts as the source character plus offset; for
                    // example, offset 3 and 'a' give 'd'. The char cast wraps the sum to 16 bits.
                    // The raw source character is recorded in counter.value before the addition.
                    char decoded = result[position] = (char) (offset + (counter.value = source[position]));
                    int seed = stateSeed;
                    Map methods;
                    char charValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = seed;
                        args[0] = (int) decoded;
                        methods = ReflectionCache.methods;
                        Object method = methods.get(680585460);
                        if (method == null) {
                            char classKey = (char) (-1 - MotionEvent.axisFromString(""));
                            int classOffset = 81 - View.resolveSizeAndState(0, 0, 0);
                            float complexValue = TypedValue.complexToFloat(0);
                            Class targetClass = (Class) ReflectionCache.resolveClass(classKey,
                                    classOffset, (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1) + 2681);
                            byte zero = (byte) 0;
                            byte minusOne = (byte) (zero - 1);
                            Object[] nameOut = new Object[1];
                            decodeMethodName(zero, minusOne, (byte) (minusOne + 1), nameOut);
                            String methodName = (String) nameOut[0];
                            Class[] parameterTypes = new Class[2];
                            parameterTypes[1] = parameterTypes[0] = int.class;
                            method = targetClass.getMethod(methodName, parameterTypes);
                            methods.put(680585460, method);
                        }
                        // The helper's Character result is unboxed and overwrites the provisional
                        // value written a few lines above.
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break;
                    }
                    result[position] = charValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = counter;
                        args[0] = counter;
                        // Reuses the map reference fetched in the previous try and the same cache
                        // key as the reversal pass.
                        Object method = methods.get(836327731);
                        if (method == null) {
                            Class targetClass = (Class) ReflectionCache.resolveClass((char) View.MeasureSpec.makeMeasureSpec(0,
                                    0), 40 - (android.os.Process.myPid() >> 22),
                                    (ViewConfiguration.getJumpTapTimeout() >> 16) + 1987);
                            byte zero = (byte) 0;
                            byte minusOne = (byte) (zero - 1);
                            Object[] nameOut = new Object[1];
                            decodeMethodName(zero, minusOne, (byte) -minusOne, nameOut);
                            method = targetClass.getMethod((String) nameOut[0], Object.class, Object.class);
                            methods.put(836327731, method);
                        }
                        ((Method) method).invoke(null, args);
                        // Moves to the next position only after the advance succeeded; reaching
                        // the break below means failure has been set.
                        continue;
                    } catch (Throwable e) {
                        failure = e;
                    }
                    break;
                }
                // Method.invoke wraps a helper's exception in InvocationTargetException. The cause
                // is therefore rethrown when present, so callers see the helper's own exception;
                // otherwise the failure itself is thrown.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw sneakyThrow(cause);
                }
                throw sneakyThrow(failure);
            }

            // Builds a method name from the byte table.
            private static void decodeMethodName(byte lengthKey, short startIndex, int valueKey, Object[] out) {
                // The output has lengthKey * 4 + 1 bytes; for example, lengthKey 1 gives five
                // bytes. With a table present, the first byte is valueKey * 3 + 113, and each
                // later byte subtracts the next table entry. Reads begin at startIndex + 5 because
                // position is incremented before each read.
                int current = valueKey * 3 + 113;
                int position = startIndex + 4;
                int lastIndex = lengthKey * 4;
                byte[] table = nameBytes;
                byte[] bytes = new byte[lastIndex + 1];
                int written;
                // Without a table, the first byte becomes lastIndex - position. With lengthKey 0
                // only that one byte is produced, and the method returns before the loop ever
                // reads the table.
                if (table == null) {
                    written = 0;
                    current = -position + lastIndex;
                } else {
                    written = 0;
                }
                while (true) {
                    bytes[written] = (byte) current;
                    if (written == lastIndex) {
                        // String(byte[], int hibyte) turns each byte into a char with that high
                        // byte (0 here) and the byte's unsigned value, without going through a
                        // charset.
                        out[0] = new String(bytes, 0);
                        return;
                    }
                    position++;
                    byte delta = table[position];
                    written++;
                    current = -delta + current;
                }
            }

            public static void initNameBytes() {
                nameBytes = new byte[]{};
                nameSeed = 88;
            }

            @Override
            public void bind(SupportSQLiteStatement statementBinder, Object obj) {
                stateFlag = (stateIndex + 123) % 128;
                bind(statementBinder, (IdScanResultEntity) obj);
                int next = stateFlag + 45;
                stateIndex = next % 128;
                if (next % 2 != 0) {
                    int trap = 3 / 0;
                }
            }

            @Override
            public String createQuery() {
                // The parity of this sum chooses one of two argument sets for decodeQuery: offset,
                // length, reverse flag and rotation. Either way, the resulting text is returned
                // from the same place below.
                int next = stateFlag + 117;
                stateIndex = next % 128;
                Object decoded;
                if (next % 2 != 0) {
                    int packedPositionChild = 17849 / ExpandableListView.getPackedPositionChild(0L);
                    int deadChar = KeyEvent.getDeadChar(1, 1) + 6514;
                    int trimmedLength = 3932 >> TextUtils.getTrimmedLength("");
                    Object[] objArr = new Object[1];
                    decodeQuery(packedPositionChild, "",
                            deadChar, false, trimmedLength, objArr);
                    decoded = objArr[0];
                } else {
                    int packedPositionChild = ExpandableListView.getPackedPositionChild(0L) + 195;
                    int deadChar = KeyEvent.getDeadChar(0, 0) + 237;
                    int trimmedLength = 158 - TextUtils.getTrimmedLength("");
                    Object[] objArr = new Object[1];
                    decodeQuery(packedPositionChild, "",
                            deadChar, true, trimmedLength, objArr);
                    decoded = objArr[0];
                }
                // Interning makes calls that produce equal text return the same String instance.
                String intern = ((String) decoded).intern();
                stateFlag = (stateIndex + 21) % 128;
                return intern;
            }
        };
        // Shared statement for deleteAll. Its text comes from decodeChars through createQuery, and
        // the compiled form is handed out by acquire.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(database) {
            private static byte[] nameBytes = null;
            private static int nameSeed;
            private static int decodeState;
            private static int decodeFlag;
            private static int stateSeed;
            private static int stateIndex;
            // Character table that decodeChars transforms entry by entry and then slices; the
            // static initializer sets it.
            private static char[] key;

            static {
                initNameBytes();
                decodeState = 0;
                decodeFlag = 1;
                stateSeed = 0;
                stateIndex = 1;
                key = new char[]{};
            }

            // Decodes the statement text from the key table; helper methods are resolved by reflection and cached.
            private static void decodeChars(String encoded, boolean reverse, int[] parameters, Object[] out) {
                // The encoded text is converted with getBytes using the named charset, and
                // UnsupportedEncodingException is rethrown unchecked. A null string leaves bytes
                // null, which skips the mixing stage below.
                byte[] bytes;
                try {
                    bytes = (byte[]) (encoded != null ? encoded.getBytes("") : encoded);
                } catch (UnsupportedEncodingException e) {
                    throw sneakyThrow(e);
                }
                IndexHolder holder = new IndexHolder();
                // Layout of parameters: [0] start offset into the table, [1] output length, [2]
                // amount subtracted from every character, [3] rotation. An array shorter than four
                // entries throws ArrayIndexOutOfBoundsException here.
                int start = parameters[0];
                int length = parameters[1];
                int shiftAmount = parameters[2];
                int rotation = parameters[3];
                char[] table = key;
                Throwable failure;
                decoding:
                {
                    // Each table entry first passes through a one-argument helper. The transformed
                    // copy replaces table only for this call; the static key array itself is left
                    // unchanged.
                    if (table != null) {
                        int tableLength = table.length;
                        char[] decodedTable = new char[tableLength];
                        decodeState = (decodeFlag + 79) % 128;
                        for (int index = 0; index < tableLength; index++) {
                            char entry = table[index];
                            char charValue;
                            try {
                                Object[] args = {(int) entry};
                                Map methods = ReflectionCache.methods;
                                Object method = methods.get(551259601);
                                if (method == null) {
                                    float pointLength = PointF.length(0.0F, 0.0F);
                                    method = ((Class) ReflectionCache.resolveClass((char) (pointLength
                                            > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1), TextUtils.getTrimmedLength("") + 72,
                                            TextUtils.getOffsetAfter("", 0) + 121)).getMethod("", int.class);
                                    methods.put(551259601, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decoding;
                            }
                            decodedTable[index] = charValue;
                        }
                        table = decodedTable;
                    }
                    char[] chars = new char[length];
                    // Takes the slice [start, start + length) of the transformed table; a slice
                    // past the table's end makes arraycopy throw.
                    System.arraycopy(table, start, chars, 0, length);
                    // Mixing stage. For each position, bytes selects one of two helpers that
                    // combine the current character with the previous output character. previous
                    // starts at '\0', so output i depends on output i - 1 and the positions must
                    // be processed in order.
                    if (bytes != null) {
                        char[] mixed = new char[length];
                        holder.index = 0;
                        char previous = '\0';
                        while (true) {
                            int position = holder.index;
                            if (position >= length) {
                                chars = mixed;
                                break;
                            }
                            decodeState = (decodeFlag + 69) % 128;
                            // A byte equal to 1 selects the first helper and any other value the
                            // second. A byte array shorter than length throws when read past its
                            // end.
                            if (bytes[position] == 1) {
                                char current = chars[position];
                                char charValue;
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = (int) previous;
                                    args[0] = (int) current;
                                    Map methods = ReflectionCache.methods;
                                    Object method = methods.get(-630908367);
                                    if (method == null) {
                                        Class targetClass = (Class) ReflectionCache.resolveClass((char) (ViewConfiguration.getScrollBarFadeDuration()
                                                >> 16), TextUtils.lastIndexOf("", '0', 0) + 76,
                                                267 - (ViewConfiguration.getFadingEdgeLength() >> 16));
                                        Class[] parameterTypes = new Class[2];
                                        parameterTypes[1] = parameterTypes[0] = int.class;
                                        method = targetClass.getMethod("", parameterTypes);
                                        methods.put(-630908367, method);
                                    }
                                    charValue = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    failure = e;
                                    break decoding;
                                }
                                mixed[position] = charValue;
                                decodeFlag = (decodeState + 117) % 128;
                            } else {
                                char current = chars[position];
                                char charValue;
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = (int) previous;
                                    args[0] = (int) current;
                                    Map methods = ReflectionCache.methods;
                                    Object method = methods.get(-1193249630);
                                    if (method == null) {
                                        char classKey = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1);
                                        float maxVolume = AudioTrack.getMaxVolume();
                                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                        Class targetClass = (Class) ReflectionCache.resolveClass(classKey,
                                                (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 89,
                                                (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)
                                                + 1607);
                                        byte zero = (byte) 0;
                                        byte same = (byte) zero;
                                        Object[] nameOut = new Object[1];
                                        decodeLookupName(zero, same, (byte) same, nameOut);
                                        String methodName = (String) nameOut[0];
                                        Class[] parameterTypes = new Class[2];
                                        parameterTypes[1] = parameterTypes[0] = int.class;
                                        method = targetClass.getMethod(methodName, parameterTypes);
                                        methods.put(-1193249630, method);
                                    }
                                    charValue = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    failure = e;
                                    break decoding;
                                }
                                mixed[position] = charValue;
                            }
                            // The character just written becomes previous for the next position,
                            // continuing the chain.
                            previous = mixed[holder.index];
                            // holder.index is advanced only by this reflective helper, and the
                            // mixing loop ends only when index reaches length.
                            try {
                                Object[] args = new Object[2];
                                args[1] = holder;
                                args[0] = holder;
                                Map methods = ReflectionCache.methods;
                                Object method = methods.get(61910177);
                                if (method == null) {
                                    Class targetClass = (Class) ReflectionCache.resolveClass((char) (7807
                                            - TextUtils.lastIndexOf("", '0', 0)), TextUtils.indexOf("", "") + 84,
                                            1086 - (ViewConfiguration.getScrollBarSize() >> 8));
                                    byte zero = (byte) 0;
                                    byte same = (byte) zero;
                                    Object[] nameOut = new Object[1];
                                    decodeLookupName(zero, same, (byte) (same + 1), nameOut);
                                    method = targetClass.getMethod((String) nameOut[0], Object.class, Object.class);
                                    methods.put(61910177, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decoding;
                            }
                        }
                    }
                    int index;
                    // Rotation applies only when the rotation parameter is positive, and the
                    // counter's parity picks which of the two copy sequences runs.
                    if (rotation > 0) {
                        int next = decodeState + 117;
                        decodeFlag = next % 128;
                        if (next % 2 == 0) {
                            char[] copy = new char[length];
                            index = 0;
                            System.arraycopy(chars, 0, copy, 1, length);
                            System.arraycopy(copy, 0, chars, length / rotation, rotation);
                            System.arraycopy(copy, rotation, chars, 1, length >>> rotation);
                        } else {
                            index = 0;
                            char[] copy = new char[length];
                            System.arraycopy(chars, 0, copy, 0, length);
                            // Rotates left: for example, length 6 and rotation 2 turn "abcdef"
                            // into "cdefab". rotation must not exceed length.
                            int split = length - rotation;
                            System.arraycopy(copy, 0, chars, split, rotation);
                            System.arraycopy(copy, rotation, chars, 0, split);
                        }
                    } else {
                        index = 0;
                    }
                    // Reversal maps position i to length - 1 - i, so "cdefab" becomes "bafedc".
                    // Its index starts at 0 whichever rotation branch ran.
                    if (reverse) {
                        decodeFlag = (decodeState + 43) % 128;
                        char[] reversed = new char[length];
                        while (true) {
                            holder.index = index;
                            index = holder.index;
                            if (index >= length) {
                                break;
                            }
                            reversed[index] = chars[length - index - 1];
                            index++;
                        }
                        chars = reversed;
                    }
                    // Each character is reduced by parameters[2]; for example, an amount of 3
                    // turns 'd' into 'a'. This runs last, after rotation and reversal.
                    if (shiftAmount > 0) {
                        int position = 0;
                        while (true) {
                            holder.index = position;
                            position = holder.index;
                            if (position >= length) {
                                break;
                            }
                            chars[position] -= parameters[2];
                            position++;
                        }
                    }
                    out[0] = new String(chars);
                    return;
                }
                // Same rethrow rule as decodeQuery: the wrapped cause when present, otherwise the
                // captured failure itself.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw sneakyThrow(cause);
                }
                throw sneakyThrow(failure);
            }

            // Builds a method name from the byte table.
            private static void decodeLookupName(short startKey, int lengthKey, int valueKey, Object[] out) {
                byte[] table = nameBytes;
                // count is 1 - lengthKey * 4, so lengthKey 0 yields one byte and negative keys
                // yield more. With a table present, the first byte is valueKey + 67, and each
                // later byte subtracts the table entry at the current position. That position
                // starts at 4 - startKey * 2 and advances by one per byte.
                int count = 1 - lengthKey * 4;
                int cursor = 4 - startKey * 2;
                int startValue = valueKey + 67;
                byte[] bytes = new byte[count];
                filling:
                {
                    int position;
                    int delta;
                    int written;
                    // Without a table, the first byte is the start position minus count. Producing
                    // a second byte would read the table, so only single-byte output completes on
                    // this branch.
                    if (table == null) {
                        position = cursor;
                        delta = count;
                        written = 0;
                    } else {
                        int slot = 0;
                        position = cursor;
                        cursor = startValue;
                        written = slot + 1;
                        bytes[slot] = (byte) cursor;
                        if (written == count) {
                            break filling;
                        }
                        delta = table[position];
                    }
                    while (true) {
                        cursor += -delta;
                        position++;
                        int slot = written;
                        written = slot + 1;
                        bytes[slot] = (byte) cursor;
                        if (written == count) {
                            break;
                        }
                        delta = table[position];
                    }
                }
                // Built with the hibyte String constructor, so each char carries the byte's
                // unsigned value and a zero high byte.
                out[0] = new String(bytes, 0);
            }

            public static void initNameBytes() {
                nameBytes = new byte[]{};
                nameSeed = 248;
            }

            @Override
            public String createQuery() {
                // Both parity branches call decodeChars with the same arguments, so the counter
                // changes only stateIndex, never the returned text, which is interned.
                int next = stateSeed + 109;
                stateIndex = next % 128;
                Object decoded;
                if (next % 2 == 0) {
                    int[] parameters = {};
                    Object[] objArr = new Object[1];
                    decodeChars("",
                            false, parameters, objArr);
                    decoded = objArr[0];
                } else {
                    int[] parameters = {};
                    Object[] objArr = new Object[1];
                    decodeChars("",
                            false, parameters, objArr);
                    decoded = objArr[0];
                }
                return ((String) decoded).intern();
            }
        };
    }

    // Rethrows the given throwable as is, without declaring checked exceptions.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The cast to T is erased, so nothing is checked at runtime and checked throwables pass
        // through unchanged. The RuntimeException return type lets callers write throw
        // sneakyThrow(...) so the compiler treats that path as ending.
        throw (T) throwable;
    }

    /**
     * Lists the type converter classes this DAO needs; the empty list means none.
     * Collections.emptyList returns an immutable list.
     */
    public static List<Class<?>> getRequiredConverters() {
        stateIndex = (stateSeed + 5) % 128;
        List emptyList = Collections.emptyList();
        int next = stateIndex + 105;
        stateSeed = next % 128;
        if (next % 2 != 0) {
            int trap = 90 / 0;
        }
        return emptyList;
    }

    @Override
    public final Completable deleteAll() {
        // Nothing touches the database when deleteAll is called; this Callable runs on each
        // subscription, so subscribing twice runs the delete twice.
        Callable callable = new Callable() {
            // Per-callable counters stepped around each call; they have no effect on what is
            // deleted.
            private static int stateIndex = 1;
            private static int stateFlag;

            private Void doDelete() {
                stateFlag = (stateIndex + 45) % 128;
                // The statement is acquired before the transaction begins. The finally block ends
                // the transaction and releases the statement whether or not the delete throws. If
                // setTransactionSuccessful was not reached, endTransaction rolls the work back.
                SupportSQLiteStatement acquire = IdScanResultDao_Impl.this.__preparedStmtOfDeleteAll.acquire();
                IdScanResultDao_Impl.this.__db.beginTransaction();
                try {
                    // The affected-row count that executeUpdateDelete returns is discarded;
                    // callers only learn whether the delete succeeded.
                    acquire.executeUpdateDelete();
                    IdScanResultDao_Impl.this.__db.setTransactionSuccessful();
                } finally {
                    IdScanResultDao_Impl.this.__db.endTransaction();
                    IdScanResultDao_Impl.this.__preparedStmtOfDeleteAll.release(acquire);
                }
                stateIndex = (stateFlag + 31) % 128;
                // The Void result is always null; CompletableFromCallable ignores the value and
                // signals completion.
                return null;
            }

            @Override
            public Object call() {
                stateFlag = (stateIndex + 69) % 128;
                Void call = doDelete();
                stateIndex = (stateFlag + 45) % 128;
                return call;
            }
        };
        // Completes after call returns, or delivers the thrown exception to the subscriber as an
        // error.
        io.reactivex.internal.operators.completable.CompletableFromCallable completable = new io.reactivex.internal.operators.completable.CompletableFromCallable(callable);
        int next = stateIndex + 29;
        stateSeed = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return completable;
    }

    @Override
    public final Single<Long> insertIdScanResult(IdScanResultEntity idScanResultEntity) {
        Callable callable = new Callable() {
            private static int stateIndex;
            private static int stateSeed = 1;

            private Long insertEntity() {
                stateSeed = (stateIndex + 29) % 128;
                IdScanResultDao_Impl.this.__db.beginTransaction();
                Long l;
                try {
                    // insertAndReturnId binds the entity through the adapter's bind, runs the
                    // insert statement and returns the new row's id as SQLite reports it.
                    long insertAndReturnId = IdScanResultDao_Impl.this.__insertionAdapterOfIdScanResultEntity.insertAndReturnId(idScanResultEntity);
                    IdScanResultDao_Impl.this.__db.setTransactionSuccessful();
                    // The id is boxed only after the transaction has been marked successful, so a
                    // failed insert never produces a value.
                    l = Long.valueOf(insertAndReturnId);
                } finally {
                    // If the insert throws, the transaction ends without being marked successful
                    // and is rolled back, and the exception reaches the Single's subscriber as an
                    // error.
                    IdScanResultDao_Impl.this.__db.endTransaction();
                }
                int next = stateIndex + 59;
                stateSeed = next % 128;
                if (next % 2 == 0) {
                    int trap = 35 / 0;
                }
                return l;
            }

            @Override
            public Object call() {
                int next = stateSeed + 125;
                stateIndex = next % 128;
                if (next % 2 != 0) {
                    insertEntity();
                    throw null;
                }
                Long insertEntity = insertEntity();
                stateIndex = (stateSeed + 63) % 128;
                return insertEntity;
            }
        };
        // SingleFromCallable runs the callable separately for each subscriber and emits the
        // returned Long as its single value.
        io.reactivex.internal.operators.single.SingleFromCallable single = new io.reactivex.internal.operators.single.SingleFromCallable(callable);
        int next = stateIndex + 111;
        stateSeed = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return single;
    }
}
