/*
 * Implements SelfieScanResultDao on a Room database, with every operation wrapped in an RxJava
 * type so that the database work runs only when a caller subscribes. insertSelfieScanResult builds
 * a Callable that opens a transaction and inserts through the insertion adapter, whose bind method
 * copies five entity values into the statement. deleteAll builds a Callable that acquires the
 * shared delete statement, runs it inside a transaction and then releases it. The SQL text of both
 * statements is built at runtime by each helper's own decode routine, which produces characters
 * through methods found by reflection and cached in ReflectionRegistry.methodCache. Static
 * counters in each class are advanced with small additions taken modulo 128 as the methods run.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.internal.operators.completable.CompletableFromCallable;
import io.reactivex.internal.operators.single.SingleFromCallable;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import com.telrofen.welcome_sdk.CharCursor;
import com.telrofen.welcome_sdk.DecoderState;
import com.telrofen.welcome_sdk.ReflectionRegistry;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.selfie_scan.SelfieScanResultEntity;

import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;
/**
 * Both statement helpers are created once in the constructor and kept in final fields, so every
 * call to deleteAll or insertSelfieScanResult reuses them.
 */
public final class SelfieScanResultDao_Impl implements SelfieScanResultDao {
    // Control-flow counters.
    private static int branchCounter;
    /**
     * branchSeed and branchCounter are updated by getRequiredConverters, deleteAll and
     * insertSelfieScanResult. Each update takes the other counter plus a constant, modulo 128, so
     * both stay within 0..127. For example, branchCounter 0 in deleteAll gives branchSeed (0 +
     * 113) % 128 = 113.
     */
    private static int branchSeed = 1;

    /**
     * The database owns the transactions opened by both operations and is also handed to both
     * statement helpers when they are built.
     */
    final RoomDatabase __db;
    /**
     * Adapter used only by insertSelfieScanResult; its bind method decides which entity value goes
     * into which statement parameter.
     */
    final EntityInsertionAdapter<SelfieScanResultEntity> __insertionAdapterOfSelfieScanResultEntity;
    /**
     * Statement shared across deleteAll calls; each use must pair acquire with release so that the
     * compiled statement can be handed out again.
     */
    final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    /**
     * No SQL is produced here: Room calls createQuery on each helper when it first compiles that
     * helper's statement, so the decode work happens on first use rather than at construction.
     */
    public SelfieScanResultDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfSelfieScanResultEntity = new EntityInsertionAdapter<SelfieScanResultEntity>(roomDatabase) {
            // nameBytes is the key that decodeName reads from; initStatics replaces the initial
            // null with an empty array before the class is used.
            private static byte[] nameBytes = null;
            private static int nameSeed = 0;
            private static int decodeCounter;
            private static int decodeSeed;
            private static int bindCounter;
            private static int bindSeed;
            // encodedChars is the character source for decode; decode maps it and then copies a
            // slice of it starting at params[0].
            private static char[] encodedChars;

            static {
                // initStatics runs first in the static block, so nameBytes is set before any
                // counter is reset or any method can run.
                initStatics();
                decodeCounter = 0;
                decodeSeed = 1;
                bindCounter = 0;
                bindSeed = 1;
                encodedChars = new char[]{};
            }

            // Binds the 1-based parameters in a fixed order: id, timestamp, synced flag, the value
            // returned by SelfieScanResultEntity.dispatch, and data. This order must match the
            // column order of the SQL text returned by createQuery.
            private static void bindEntity(SupportSQLiteStatement supportSQLiteStatement, SelfieScanResultEntity selfieScanResultEntity) {
                supportSQLiteStatement.bindLong(1, selfieScanResultEntity.getId());
                supportSQLiteStatement.bindLong(2, selfieScanResultEntity.getTimestamp());
                // SQLite has no boolean type, so the flag is stored as a long: true binds 1 and
                // false binds 0.
                supportSQLiteStatement.bindLong(3, (long) (selfieScanResultEntity.isSynced() ? 1 : 0));
                // dispatch is called twice on the same entity, first to test for null and then to
                // get the value to bind. A null result binds SQL NULL to parameter 4 instead of a
                // string.
                if ((String) SelfieScanResultEntity.dispatch(new Object[]{selfieScanResultEntity}, -346795309, 346795309,
                        System.identityHashCode(selfieScanResultEntity)) == null) {
                    supportSQLiteStatement.bindNull(4);
                    bindSeed = (bindCounter + 101) % 128;
                } else {
                    supportSQLiteStatement.bindString(4, (String) SelfieScanResultEntity.dispatch(new Object[]{selfieScanResultEntity},
                            -346795309, 346795309, System.identityHashCode(selfieScanResultEntity)));
                }
                // A null data value binds NULL to parameter 5 and returns early, so the
                // bindCounter update at the end runs only when data is present.
                if (selfieScanResultEntity.getData() == null) {
                    supportSQLiteStatement.bindNull(5);
                    return;
                }
                supportSQLiteStatement.bindString(5, selfieScanResultEntity.getData());
                bindCounter = (bindSeed + 11) % 128;
            }

            // Decodes the obfuscated query text into result[0].
            private static void decode(String source, boolean reverse, int[] params, Object[] result) {
                // When source is null, fallback is also null, so the cast on the flags line yields
                // null flags and the whole per-character transform block is skipped.
                Object fallback = source;
                // Moves decodeSeed forward from decodeCounter plus 81, modulo 128, before any
                // decoding begins.
                int i = decodeCounter + 81;
                decodeSeed = i % 128;
                if (i % 2 == 0) {
                    throw null;
                }
                // ISO-8859-1 encodes each character as exactly one byte, so flags[i] lines up with
                // character i of source.
                byte[] flags = (byte[]) (source != null ? source.getBytes(StandardCharsets.ISO_8859_1) : fallback);
                CharCursor cursor = new CharCursor();
                int offset = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                // The work starts from the static table, which is replaced below by its mapped
                // copy; the static field itself is never modified.
                char[] chars = encodedChars;
                Throwable failure;
                decoding: {
                    if (chars != null) {
                        int count = chars.length;
                        char[] mapped = new char[count];
                        // Each source character goes through a one-argument reflected method; the
                        // Method object is looked up once per key and then served from methodCache
                        // on later iterations and later calls.
                        for (int j = 0; j < count; j++) {
                            char value = chars[j];
                            char charValue;
                            try {
                                Object[] args = {(int) value};
                                Map methodCache = ReflectionRegistry.methodCache;
                                Object method = methodCache.get(551259601);
                                if (method == null) {
                                    // The three resolveClass arguments are computed from platform
                                    // calls, and this lookup runs only on a cache miss.
                                    char key = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
                                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    method = ((Class) ReflectionRegistry.resolveClass(key,
                                            (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 72,
                                            View.getDefaultSize(0, 0) + 121)).getMethod("", int.class);
                                    methodCache.put(551259601, method);
                                }
                                // Method.invoke boxes the int argument and returns a boxed
                                // Character, which is unboxed into the mapped array.
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                // The first failure leaves the labeled block, so no partial result
                                // is written; the handler after the block rethrows it.
                                failure = e;
                                break decoding;
                            }
                            mapped[j] = charValue;
                        }
                        chars = mapped;
                    }
                    char[] decoded = new char[length];
                    // Takes length characters starting at offset from the mapped table; arraycopy
                    // throws if offset + length runs past the end of the table.
                    System.arraycopy(chars, offset, decoded, 0, length);
                    if (flags != null) {
                        // Output goes into a separate array so that decoded keeps the untouched
                        // input characters while the loop reads them.
                        char[] transformed = new char[length];
                        cursor.position = 0;
                        decodeSeed = (decodeCounter + 17) % 128;
                        // The transform of each character receives the previous output character,
                        // and the first character receives 0.
                        char previous = '\0';
                        while (true) {
                            int position = cursor.position;
                            // The loop ends when cursor.position reaches length; the position is
                            // moved only by the reflected call at the end of each iteration, not
                            // by this loop.
                            if (position >= length) {
                                decoded = transformed;
                                break;
                            }
                            int seed = decodeSeed;
                            int next = seed + 25;
                            decodeCounter = next % 128;
                            // Both arms of the parity test check the same thing, flags[position]
                            // == 1, so the flag alone decides which two-argument method transforms
                            // this character.
                            if (next % 2 != 0 ? flags[position] == 1 : flags[position] == 1) {
                                seed += 113;
                                decodeCounter = seed % 128;
                                char current = decoded[position];
                                char charValue;
                                try {
                                    Object[] args = new Object[2];
                                    // The argument order is the current input character first and
                                    // the previous output character second.
                                    args[1] = (int) previous;
                                    args[0] = (int) current;
                                    Map methodCache = ReflectionRegistry.methodCache;
                                    Object method = methodCache.get(-630908367);
                                    if (method == null) {
                                        char key = (char) TextUtils.getOffsetBefore("", 0);
                                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                        Class targetClass = (Class) ReflectionRegistry.resolveClass(key,
                                                (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)
                                                + 74, KeyEvent.normalizeMetaState(0) + 267);
                                        Class[] parameterTypes = new Class[2];
                                        parameterTypes[1] = parameterTypes[0] = int.class;
                                        method = targetClass.getMethod("", parameterTypes);
                                        methodCache.put(-630908367, method);
                                    }
                                    charValue = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    failure = e;
                                    break decoding;
                                }
                                transformed[position] = charValue;
                            } else {
                                char current = decoded[position];
                                char charValue;
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = (int) previous;
                                    args[0] = (int) current;
                                    Map methodCache = ReflectionRegistry.methodCache;
                                    Object method = methodCache.get(-1193249630);
                                    if (method == null) {
                                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                        Class targetClass = (Class) ReflectionRegistry.resolveClass((char) (1
                                                - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)),
                                                90 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                                                Color.alpha(0) + 1608);
                                        // The method name is built from nameBytes by decodeName,
                                        // seeded from nameBytes[3].
                                        byte base = nameBytes[3];
                                        byte first = (byte) (base + 1);
                                        Object[] names = new Object[1];
                                        decodeName(first, (byte) first, (byte) -base, names);
                                        String name = (String) names[0];
                                        Class[] parameterTypes = new Class[2];
                                        parameterTypes[1] = parameterTypes[0] = int.class;
                                        method = targetClass.getMethod(name, parameterTypes);
                                        methodCache.put(-1193249630, method);
                                    }
                                    charValue = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    failure = e;
                                    break decoding;
                                }
                                transformed[position] = charValue;
                            }
                            // Chains the output: the character just written becomes the second
                            // argument for the next position.
                            previous = transformed[cursor.position];
                            try {
                                Object[] args = new Object[2];
                                // The cursor is passed as both arguments, and the loop depends on
                                // this call to move cursor.position forward; otherwise the same
                                // position would be processed again.
                                args[1] = cursor;
                                args[0] = cursor;
                                Map methodCache = ReflectionRegistry.methodCache;
                                Object method = methodCache.get(61910177);
                                if (method == null) {
                                    Class targetClass = (Class) ReflectionRegistry.resolveClass((char) ((ViewConfiguration.getMaximumFlingVelocity()
                                            >> 16) + 7808), ExpandableListView.getPackedPositionChild(0L) + 85,
                                            1086 - TextUtils.getTrimmedLength(""));
                                    byte first = (byte) (nameBytes[3] + 1);
                                    byte second = (byte) first;
                                    Object[] names = new Object[1];
                                    decodeName(first, second, (byte) second, names);
                                    method = targetClass.getMethod((String) names[0], Object.class, Object.class);
                                    methodCache.put(61910177, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decoding;
                            }
                        }
                    }
                    int index;
                    // Rotates left by rotation characters. For example, "abcde" with rotation 2
                    // gives split = 3; copy[0..2) "ab" lands at decoded[3..5) and copy[2..5) "cde"
                    // at decoded[0..3), giving "cdeab".
                    if (rotation > 0) {
                        char[] copy = new char[length];
                        index = 0;
                        System.arraycopy(decoded, 0, copy, 0, length);
                        int split = length - rotation;
                        System.arraycopy(copy, 0, decoded, split, rotation);
                        System.arraycopy(copy, rotation, decoded, 0, split);
                    } else {
                        index = 0;
                    }
                    // Reverses into a new array using cursor.position as the index; "cdeab" would
                    // become "baedc".
                    if (reverse) {
                        char[] reversed = new char[length];
                        while (true) {
                            cursor.position = index;
                            index = cursor.position;
                            if (index >= length) {
                                break;
                            }
                            reversed[index] = decoded[length - index - 1];
                            index++;
                        }
                        decoded = reversed;
                    }
                    // Subtracts params[2] from every character with char arithmetic; a shift of 3
                    // turns 'd' into 'a'. A shift of zero or less skips this step.
                    if (shift > 0) {
                        int k = 0;
                        while (true) {
                            cursor.position = k;
                            k = cursor.position;
                            if (k >= length) {
                                break;
                            }
                            decoded[k] -= params[2];
                            k++;
                        }
                    }
                    result[0] = new String(decoded);
                    return;
                }
                // Method.invoke wraps an exception thrown by the target in
                // InvocationTargetException, so the cause, when present, is the exception actually
                // raised and is rethrown in place of the wrapper.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw rethrow(cause);
                }
                throw rethrow(failure);
            }

            // Builds a string of start * 2 + 1 bytes. It begins with value 68 - span and reads key
            // from index seed * 3 + 4, and after writing each byte it subtracts the next key byte
            // from the running value. For example, start 2 gives 5 bytes and reads 4 key bytes.
            // The byte arguments passed by callers are widened with their sign.
            private static void decodeName(int start, short seed, short span, Object[] result) {
                int length = start * 2 + 1;
                int position = seed * 3 + 4;
                int value = 68 - span;
                byte[] key = nameBytes;
                byte[] out = new byte[length];
                int count;
                // When there is no key table, the starting value is lowered by the output length
                // and the read position moves one step further.
                if (key == null) {
                    count = 0;
                    value += -length;
                    position++;
                } else {
                    count = 0;
                }
                while (true) {
                    out[count] = (byte) value;
                    if (++count == length) {
                        // The String(byte[], int) constructor uses 0 as the high byte, so each
                        // output character is its byte taken as an unsigned value in 0..255.
                        result[0] = new String(out, 0);
                        return;
                    }
                    value += -key[position];
                    position++;
                }
            }

            // Called only from the static initializer: it gives decodeName an empty key table and
            // sets nameSeed.
            public static void initStatics() {
                nameBytes = new byte[]{};
                nameSeed = 102;
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, SelfieScanResultEntity selfieScanResultEntity) {
                bindCounter = (bindSeed + 27) % 128;
                bindEntity(supportSQLiteStatement, selfieScanResultEntity);
                int i = bindSeed + 85;
                bindCounter = i % 128;
                if (i % 2 != 0) {
                    throw null;
                }
            }

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                bindSeed = (bindCounter + 23) % 128;
                int[] params = {};
                Object[] objArr = new Object[1];
                decode("", false, params, objArr);
                String intern = ((String) objArr[0]).intern();
                bindCounter = (bindSeed + 51) % 128;
                return intern;
            }
        };
        // Statement helper for deleteAll; it has only its SQL text, supplied by createQuery, and
        // no parameters to bind.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(roomDatabase) {
            private static byte[] nameBytes = null;
            private static int nameSeed = 0;
            // encodedShorts and encodedBytes are the two character sources for decode; which one
            // is used depends on the value the first reflected call returns.
            private static short[] encodedShorts;
            private static int decodeCounter;
            private static int decodeSeed;
            private static int queryCounter;
            private static int querySeed;
            // keyOffset, keyBase and keyShift are fixed inputs to decode. keyOffset and keyBase
            // are XORed with a long constant before being used as an index offset and a count
            // offset, and keyShift is passed to the four-argument reflected call.
            private static int keyOffset;
            private static int keyBase;
            private static int keyShift;
            private static byte[] encodedBytes;

            static {
                initStatics();
                decodeCounter = 0;
                decodeSeed = 1;
                queryCounter = 0;
                querySeed = 1;
                keyOffset = -1635748860;
                keyBase = 1945699416;
                keyShift = 1710451792;
                encodedBytes = new byte[]{};
            }

            // Decodes the obfuscated query text into result[0].
            private static void decode(int lengthKey, int offset, short adjust, int step, byte mask, Object[] result) {
                DecoderState state = new DecoderState();
                StringBuilder builder = new StringBuilder();
                int base = keyBase;
                Throwable failure;
                decoding: {
                    int count;
                    try {
                        Object[] args = new Object[2];
                        args[1] = base;
                        args[0] = lengthKey;
                        Map methodCache = ReflectionRegistry.methodCache;
                        Object method = methodCache.get(518462785);
                        if (method == null) {
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            Class targetClass = (Class) ReflectionRegistry.resolveClass((char) ((globalActionKeyTimeout
                                    < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1),
                                    (android.os.Process.myTid() >> 22) + 45, Gravity.getAbsoluteGravity(0, 0) + 1870);
                            byte first = (byte) -1;
                            byte second = (byte) (first + 1);
                            Object[] names = new Object[1];
                            decodeName(first, second, (byte) second, names);
                            String name = (String) names[0];
                            Class[] parameterTypes = new Class[2];
                            parameterTypes[1] = parameterTypes[0] = int.class;
                            method = targetClass.getMethod(name, parameterTypes);
                            methodCache.put(518462785, method);
                        }
                        count = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break decoding;
                    }
                    int useTable;
                    // Only -1 selects the table path; any other value is kept unchanged as the
                    // character count.
                    if (count == -1) {
                        useTable = 1;
                    } else {
                        useTable = 0;
                    }
                    if (useTable != 0) {
                        // Advances decodeCounter from decodeSeed plus 65, modulo 128, on entry to
                        // the table path.
                        decodeCounter = (decodeSeed + 65) % 128;
                        byte[] table = encodedBytes;
                        if (table != null) {
                            int tableLength = table.length;
                            byte[] mapped = new byte[tableLength];
                            // Each byte of encodedBytes goes through a reflected one-int method.
                            // The resulting copy is used only to choose the branch below, since
                            // the reads afterwards go back to encodedBytes.
                            for (int j = 0; j < tableLength; j++) {
                                decodeSeed = (decodeCounter + 103) % 128;
                                byte value = table[j];
                                byte byteValue;
                                try {
                                    Object[] args = {(int) value};
                                    Map methodCache = ReflectionRegistry.methodCache;
                                    Object method = methodCache.get(-532552691);
                                    if (method == null) {
                                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                        Class targetClass = (Class) ReflectionRegistry.resolveClass((char) (6323
                                                - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)),
                                                Color.blue(0) + 77, TextUtils.indexOf("", '0') + 1532);
                                        byte first = (byte) -1;
                                        byte second = (byte) -first;
                                        Object[] names = new Object[1];
                                        decodeName(first, second, (byte) (second - 1), names);
                                        method = targetClass.getMethod((String) names[0], int.class);
                                        methodCache.put(-532552691, method);
                                    }
                                    byteValue = (Byte) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    failure = e;
                                    break decoding;
                                }
                                mapped[j] = byteValue;
                            }
                            table = mapped;
                        }
                        if (table != null) {
                            // The parity of decodeSeed + 29 chooses between reducing the source
                            // byte with % and combining it with ^, and both branches take the
                            // index from the same reflected call with offset and keyOffset.
                            int next = decodeSeed + 29;
                            decodeCounter = next % 128;
                            long mixed;
                            if (next % 2 != 0) {
                                byte[] source = encodedBytes;
                                int keyIndex = keyOffset;
                                int index;
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = keyIndex;
                                    args[0] = offset;
                                    Map methodCache = ReflectionRegistry.methodCache;
                                    Object method = methodCache.get(518462785);
                                    if (method == null) {
                                        char key = (char) Color.green(0);
                                        int classKey = KeyEvent.keyCodeFromString("") + 45;
                                        long elapsedRealtime = SystemClock.elapsedRealtime();
                                        Class targetClass = (Class) ReflectionRegistry.resolveClass(key,
                                                classKey, 1871 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
                                        byte first = (byte) -1;
                                        byte second = (byte) (first + 1);
                                        Object[] names = new Object[1];
                                        decodeName(first, second, (byte) second, names);
                                        String name = (String) names[0];
                                        Class[] parameterTypes = new Class[2];
                                        parameterTypes[1] = parameterTypes[0] = int.class;
                                        method = targetClass.getMethod(name, parameterTypes);
                                        methodCache.put(518462785, method);
                                    }
                                    index = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    failure = e;
                                    break decoding;
                                }
                                mixed = source[index] % -3584761251563502467L;
                            } else {
                                byte[] source = encodedBytes;
                                int keyIndex = keyOffset;
                                int index;
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = keyIndex;
                                    args[0] = offset;
                                    Map methodCache = ReflectionRegistry.methodCache;
                                    Object method = methodCache.get(518462785);
                                    if (method == null) {
                                        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                        Class targetClass = (Class) ReflectionRegistry.resolveClass((char) (convertQuartSecToDecDegrees
                                                > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1),
                                                Color.green(0) + 45, 1870 - Color.blue(0));
                                        byte first = (byte) -1;
                                        byte second = (byte) (first + 1);
                                        Object[] names = new Object[1];
                                        decodeName(first, second, (byte) second, names);
                                        String name = (String) names[0];
                                        Class[] parameterTypes = new Class[2];
                                        parameterTypes[1] = parameterTypes[0] = int.class;
                                        method = targetClass.getMethod(name, parameterTypes);
                                        methodCache.put(518462785, method);
                                    }
                                    index = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    failure = e;
                                    break decoding;
                                }
                                mixed = source[index] ^ 0xce405ea273f9047dL;
                            }
                            // The sum is cast to byte, so on this path the count is limited to
                            // -128..127; a negative count produces an empty string.
                            count = (byte) ((byte) (int) mixed + (int) (keyBase ^ 0xce405ea273f9047dL));
                        } else {
                            // Without a mapped table the count comes from encodedShorts instead,
                            // cast to short, so it is limited to -32768..32767.
                            count = (short) ((short) (int) (encodedShorts[offset
                                    + (int) (keyOffset ^ 0xce405ea273f9047dL)]
                                    ^ 0xce405ea273f9047dL) + (int) (keyBase ^ 0xce405ea273f9047dL));
                        }
                    }
                    if (count > 0) {
                        // The read start is placed count - 2 entries past the adjusted offset,
                        // plus one more on the table path, because the characters after the first
                        // are read from there backwards.
                        int start = offset + count - 2
                                + (int) (keyOffset ^ 0xce405ea273f9047dL);
                        int extra;
                        if (useTable != 0) {
                            decodeSeed = (decodeCounter + 123) % 128;
                            extra = 1;
                        } else {
                            extra = 0;
                        }
                        state.index = start + extra;
                        int shift = keyShift;
                        Object appended;
                        try {
                            // The four-argument reflected call receives state, step, keyShift and
                            // the builder. The code uses its return value as the StringBuilder and
                            // takes the first character from state.current.
                            Object[] args = new Object[4];
                            args[3] = builder;
                            args[2] = shift;
                            args[1] = step;
                            args[0] = state;
                            Map methodCache = ReflectionRegistry.methodCache;
                            Object method = methodCache.get(-566690819);
                            if (method == null) {
                                char key = (char) (44414 - View.combineMeasuredStates(0, 0));
                                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                Class targetClass = (Class) ReflectionRegistry.resolveClass(key,
                                        46 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                                        (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 1789);
                                byte nameLength = (byte) nameBytes.length;
                                Object[] names = new Object[1];
                                decodeName((byte) -1, nameLength, (byte) (nameLength - 4), names);
                                String name = (String) names[0];
                                Class[] parameterTypes = new Class[4];
                                parameterTypes[0] = Object.class;
                                parameterTypes[2] = parameterTypes[1] = int.class;
                                parameterTypes[3] = Object.class;
                                method = targetClass.getMethod(name, parameterTypes);
                                methodCache.put(-566690819, method);
                            }
                            appended = ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decoding;
                        }
                        ((StringBuilder) appended).append(state.current);
                        // Records the first character as previous, since each later character is
                        // built as an offset from the one before it.
                        state.previous = state.current;
                        byte[] table = encodedBytes;
                        if (table != null) {
                            int next = decodeSeed + 33;
                            decodeCounter = next % 128;
                            int tableLength;
                            byte[] mapped;
                            if (next % 2 != 0) {
                                tableLength = table.length;
                                mapped = new byte[tableLength];
                            } else {
                                tableLength = table.length;
                                mapped = new byte[tableLength];
                            }
                            // The XOR copy is checked only for null; the loop below reads
                            // encodedBytes again and applies the same XOR to each entry.
                            for (int j = 0; j < tableLength; j++) {
                                decodeSeed = (decodeCounter + 15) % 128;
                                mapped[j] = (byte) (int) (table[j] ^ 0xce405ea273f9047dL);
                            }
                            table = mapped;
                        }
                        int hasTable;
                        if (table != null) {
                            decodeCounter = (decodeSeed + 81) % 128;
                            hasTable = 1;
                        } else {
                            hasTable = 0;
                        }
                        // Starts at 1 because the first character has already been appended, so
                        // the loop adds count - 1 more characters.
                        state.position = 1;
                        while (state.position < count) {
                            if (hasTable != 0) {
                                // Each character equals previous plus ((entry + adjust) ^ mask),
                                // truncated to char. For example, previous 97, entry 5, adjust 0
                                // and mask 3 give 97 + 6 = 103. state.index moves one entry lower
                                // each time.
                                byte value = (byte) (int) (encodedBytes[state.index--] ^ 0xce405ea273f9047dL);
                                state.current = (char) (state.previous + ((byte) (value + adjust) ^ mask));
                            } else {
                                short value = (short) (int) (encodedShorts[state.index--] ^ 0xce405ea273f9047dL);
                                state.current = (char) (state.previous + ((short) (value + adjust) ^ mask));
                            }
                            builder.append(state.current);
                            state.previous = state.current;
                            state.position++;
                        }
                    }
                    // With a count of zero or less the builder is still empty, so the result is
                    // "".
                    result[0] = builder.toString();
                    return;
                }
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw rethrow(cause);
                }
                throw rethrow(failure);
            }

            // Writes span * 2 + 1 bytes. It starts from seed * 2 + 98 and increments the read
            // position before each step, so the first key byte subtracted is key[start + 5]. For
            // example, span 1 gives 3 bytes and reads 2 key bytes.
            private static void decodeName(int start, short seed, int span, Object[] result) {
                byte[] key = nameBytes;
                int value = seed * 2 + 98;
                int position = start + 4;
                int last = span * 2;
                byte[] out = new byte[last + 1];
                int count = -1;
                // When the key table is null, the starting value is replaced by the adjusted
                // position minus the last index.
                if (key == null) {
                    value = position + -last;
                }
                while (true) {
                    position++;
                    count++;
                    out[count] = (byte) value;
                    if (count == last) {
                        result[0] = new String(out, 0);
                        return;
                    }
                    value += -key[position];
                }
            }

            // Called only from the static initializer; it gives decodeName an empty key table and
            // sets nameSeed.
            public static void initStatics() {
                nameBytes = new byte[]{};
                nameSeed = 216;
            }

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                queryCounter = (querySeed + 119) % 128;
                ViewConfiguration.getPressedStateDuration();
                ViewConfiguration.getScrollBarSize();
                TextUtils.indexOf("", '0', 0, 0);
                Color.argb(0, 0, 0, 0);
                CdmaCellLocation.convertQuartSecToDecDegrees(0);
                int lengthKey = Gravity.getAbsoluteGravity(0, 0) - 38;
                int offset = (ViewConfiguration.getEdgeSlop() >> 16) + 310808455;
                float minVolume = AudioTrack.getMinVolume();
                // adjust is the sign (1, 0 or -1) of the minimum track volume, and mask is the
                // sign of the maximum volume minus 125, cast to byte.
                short adjust = (short) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                int step = -369780713 + (android.os.Process.myPid() >> 22);
                float maxVolume = AudioTrack.getMaxVolume();
                byte mask = (byte) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 125);
                Object[] objArr = new Object[1];
                decode(lengthKey, offset, adjust, step, mask, objArr);
                String intern = ((String) objArr[0]).intern();
                queryCounter = (querySeed + 67) % 128;
                return intern;
            }
        };
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    /**
     * Room uses this list for the type converters the DAO needs, and this DAO names none. The
     * branch depends on the parity of branchSeed + 81: the initial branchSeed of 1 gives 82, which
     * is even, so the empty list is returned.
     */
    public static List<Class<?>> getRequiredConverters() {
        int i = branchSeed + 81;
        branchCounter = i % 128;
        if (i % 2 != 0) {
            Collections.emptyList();
            throw null;
        }
        return Collections.emptyList();
    }

    @Override // com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.SelfieScanResultDao
    public final Completable deleteAll() {
        SelfieScanResultDao_Impl dao = this;
        Callable<Void> callable = new Callable<Void>() {
            private static int callSeed = 1;
            private static int callCounter;

            // Acquires the shared statement before opening the transaction. The finally block ends
            // the transaction and then releases the statement, so the statement goes back to the
            // pool even when the delete throws.
            private Void clearTable() {
                callSeed = (callCounter + 97) % 128;
                SupportSQLiteStatement statement = dao.__preparedStmtOfDeleteAll.acquire();
                dao.__db.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    // Without this call, endTransaction rolls the delete back instead of
                    // committing it.
                    dao.__db.setTransactionSuccessful();
                } finally {
                    dao.__db.endTransaction();
                    dao.__preparedStmtOfDeleteAll.release(statement);
                }
                int i = callSeed + 15;
                callCounter = i % 128;
                if (i % 2 != 0) {
                    int unused = 59 / 0;
                }
                return null;
            }

            @Override // java.util.concurrent.Callable
            public Void call() {
                int i = callCounter + 13;
                callSeed = i % 128;
                if (i % 2 == 0) {
                    clearTable();
                    throw null;
                }
                return clearTable();
            }
        };
        // CompletableFromCallable calls the callable on subscription, completes when it returns,
        // and signals onError if it throws.
        CompletableFromCallable completable = new CompletableFromCallable(callable);
        branchSeed = (branchCounter + 113) % 128;
        return completable;
    }

    @Override // com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.SelfieScanResultDao
    public final Single<Long> insertSelfieScanResult(SelfieScanResultEntity selfieScanResultEntity) {
        SelfieScanResultDao_Impl dao = this;
        Callable<Long> callable = new Callable<Long>() {
            private static int callCounter;
            private static int callSeed = 1;

            private Long insertEntity() {
                callCounter = (callSeed + 97) % 128;
                dao.__db.beginTransaction();
                Long id;
                try {
                    // Room's insertAndReturnId acquires the adapter's statement, calls bind with
                    // this entity, runs the insert and returns the row id of the new row.
                    long insertAndReturnId = dao.__insertionAdapterOfSelfieScanResultEntity.insertAndReturnId(selfieScanResultEntity);
                    dao.__db.setTransactionSuccessful();
                    id = insertAndReturnId;
                } finally {
                    // Ending the transaction in finally commits only when setTransactionSuccessful
                    // was reached; if the insert throws, the work is rolled back and the exception
                    // propagates to the Single.
                    dao.__db.endTransaction();
                }
                int i = callSeed + 79;
                callCounter = i % 128;
                if (i % 2 != 0) {
                    int unused = 63 / 0;
                }
                return id;
            }

            @Override // java.util.concurrent.Callable
            public Long call() {
                int i = callCounter + 23;
                callSeed = i % 128;
                if (i % 2 == 0) {
                    insertEntity();
                    throw null;
                }
                return insertEntity();
            }
        };
        // SingleFromCallable runs the callable on subscription and emits its returned Long as the
        // single success value.
        SingleFromCallable single = new SingleFromCallable(callable);
        int i = branchCounter + 109;
        branchSeed = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return single;
    }
}
