/*
 * Implements DocumentScanResultDao on Room. Inserting a DocumentScanResultEntity and running the
 * shared delete statement each happen inside a database transaction, wrapped in RxJava Single and
 * Completable sources, so the database work runs when a subscriber attaches rather than when the
 * method is called. The insertion adapter binds seven entity values by position, turning the
 * document type into text through documentTypeName and the two OCR maps into JSON through the
 * shared map converter. SQL texts and document type names are built at runtime by decode routines.
 * These look up helper methods by reflection and keep each resolved Method in
 * ReflectionCache.methods under an integer key, so later calls skip the lookup.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import io.reactivex.Completable;
import io.reactivex.Single;
import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import com.telrofen.welcome_sdk.CharDecodeState;
import com.telrofen.welcome_sdk.DecodeState;
import com.telrofen.welcome_sdk.MaskedDecodeState;
import com.telrofen.welcome_sdk.ReflectionCache;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.MapStringStringTypeConverter;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.document_scan.DocumentScanResultEntity;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;
/**
 * Raw Map, Class and Method types and the unchecked cast in rethrowUnchecked would otherwise
 * produce unchecked warnings throughout the class.
 */
@SuppressWarnings("unchecked")
public final class DocumentScanResultDao_Impl implements DocumentScanResultDao {
    /**
     * Step table that decodeBytes reads when it assembles reflective method names; initTables
     * assigns it during class initialisation, before any decode routine can run.
     */
    private static byte[] nameBytes;
    private static int nameSeed;
    /**
     * Fallback table for decodeMasked, indexed only when buffer_size is null.
     */
    private static short[] shortTable;
    /**
     * out_size and out_offset, and aux_size and aux_offset below, are rolling counters. Every
     * update reduces a sum modulo 128, and they start at 0 and 1, so they stay within 0 to 127.
     */
    private static int out_size;
    private static int out_offset;
    private static int aux_size;
    private static int aux_offset;
    /**
     * XORed with a fixed constant to form the mask that decodeString applies to every value
     * returned by its per-character helper.
     */
    private static long keyMask;
    /**
     * shift_size, shift_offset and result_size feed decodeMasked. The first two are passed to its
     * count helper and XORed with a fixed constant to shift table positions and counts;
     * result_size goes to the first-character helper.
     */
    private static int shift_size;
    private static int shift_offset;
    private static int result_size;
    /**
     * Byte table that decodeMasked reads characters from. Static initialisation gives it a
     * non-null array, so decodeMasked takes its byte-table branches rather than shortTable unless
     * this field is reassigned.
     */
    private static byte[] buffer_size;

    /**
     * Shared converter that turns the two OCR string maps into JSON text for columns 5 and 6; a
     * null result from it is stored as SQL NULL.
     */
    final MapStringStringTypeConverter mapConverter = MapStringStringTypeConverter.INSTANCE;

    /**
     * Database that owns the transactions opened by deleteAll and insertDocumentScanResult, and
     * that both statement helpers are created against.
     */
    final RoomDatabase __db;

    /**
     * Binds one entity per insert and supplies the insert SQL through createQuery;
     * insertDocumentScanResult uses it inside a transaction.
     */
    final EntityInsertionAdapter<DocumentScanResultEntity> __insertionAdapterOfDocumentScanResultEntity;

    /**
     * Shared delete statement. Callers must acquire it, run it and release it, so the compiled
     * statement can be handed out again.
     */
    final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    static {
        // Runs before the counters and keys below are set, so nameBytes is already assigned by the
        // time decodeBytes can be reached.
        initTables();
        out_size = 0;
        out_offset = 1;
        aux_size = 0;
        aux_offset = 1;
        keyMask = 7625894893492970127L;
        shift_size = -1894473858;
        shift_offset = 1945699392;
        result_size = 139315311;
        buffer_size = new byte[]{};
    }

    /**
     * Takes the database the DAO works on and builds both statement helpers against it. Each
     * helper is an anonymous subclass with its own static tables and counters, initialised the
     * first time that subclass is loaded.
     */
    public DocumentScanResultDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfDocumentScanResultEntity = new EntityInsertionAdapter<DocumentScanResultEntity>(roomDatabase) {
            private static byte[] insertNameBytes;
            private static int insertNameSeed;
            private static int insertLoopCount;
            private static int insertLoopParity;
            private static int insertCallCount;
            private static int insertCallParity;
            // XORed with a fixed constant to give the divisor or XOR mask that decodeInsertQuery
            // applies to each helper value.
            private static long insertKey;

            static {
                // Assigns insertNameBytes before decodeInsertBytes can index it.
                initInsertTables();
                insertLoopCount = 0;
                insertLoopParity = 1;
                insertCallCount = 0;
                insertCallParity = 1;
                insertKey = -4816048539484298917L;
            }

            // Binds by position in a fixed order: 1 id, 2 documentScanId, 3 the flag as 1 or 0, 4
            // the document type text, 5 and 6 the two maps as JSON, 7 the error text. Nullable
            // values go through bindNull, so the column order never shifts. For example, an entity
            // with no document type and error text "timeout" binds NULL at 4 and "timeout" at 7.
            private void insertionAdapter(SupportSQLiteStatement statement, DocumentScanResultEntity entity) {
                insertCallCount = (insertCallParity + 15) % 128;
                statement.bindLong(1, entity.getId());
                statement.bindLong(2, entity.getDocumentScanId());
                // The entity's flag is read through its generated accessor dispatcher
                statement.bindLong(3, (long) (((Boolean) DocumentScanResultEntity.invokeAccessor(new Object[]{entity}, 1254269012,
                        -1254269012, System.identityHashCode(entity))).booleanValue() ? 1 : 0));
                // A null document type is stored as NULL here, so documentTypeName is only called
                // with a constant from this path and its null branch is not reached.
                if (entity.getDocumentType() == null) {
                    insertCallParity = (insertCallCount + 115) % 128;
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, DocumentScanResultDao_Impl.documentTypeName(entity.getDocumentType()));
                }
                // mapConverter.toJson may return null, and that is stored as SQL NULL rather than
                // as text.
                String metadata = mapConverter.toJson(entity.getDocumentScanOcrData());
                if (metadata == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, metadata);
                }
                // The second map is read through the same accessor dispatcher as the flag and
                // converted the same way as the map in column 5.
                String extraMetadata = mapConverter.toJson((Map) DocumentScanResultEntity.invokeAccessor(new Object[]{entity},
                        1700420707, -1700420706, System.identityHashCode(entity)));
                if (extraMetadata == null) {
                    insertCallCount = (insertCallParity + 43) % 128;
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, extraMetadata);
                }
                // Returning right after bindNull keeps bindString from running with a null error
                // text, which SQLite string binding rejects.
                if (entity.getError() == null) {
                    statement.bindNull(7);
                    return;
                }
                statement.bindString(7, entity.getError());
            }

            // Decodes encoded into out[0] in two passes over one DecodeState seeded with seed. The
            // first pass feeds each character to a reflective helper and stores the returned long,
            // combined with the insertKey mask, in values. The second pass narrows each stored
            // long to a char. Neither loop increments state.cursor itself: each ends only when the
            // helper called with the state moves the cursor past the last character. A null
            // encoded fails at chars.length and is rethrown unchecked.
            private static void decodeInsertQuery(String encoded, int seed, Object[] out) {
                try {
                    char[] chars = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
                    // The same state object is passed to both helpers, so whatever the
                    // per-character helper records is visible to the advancing helper and to the
                    // loop condition.
                    DecodeState state = new DecodeState();
                    state.seed = seed;
                    int length = chars.length;
                    long[] values = new long[length];
                    state.cursor = 0;
                    Throwable failure;
                    while (true) {
                        int index = state.cursor;
                        if (index >= chars.length) {
                            // The first pass is complete. The cursor is reset to 0 so that the
                            // advancing helper walks the output array from its start.
                            char[] result = new char[length];
                            state.cursor = 0;
                            insertLoopCount = (insertLoopParity + 109) % 128;
                            while (true) {
                                int outIndex = state.cursor;
                                if (outIndex >= chars.length) {
                                    out[0] = new String(result);
                                    return;
                                }
                                insertLoopParity = (insertLoopCount + 115) % 128;
                                // The cast to int and then to char keeps only the low 16 bits, so
                                // a stored value of 0x10041 becomes 0x0041.
                                result[outIndex] = (char) (int) values[outIndex];
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = state;
                                    args[0] = state;
                                    // Lookup-or-resolve: a cache hit reuses the stored Method. A
                                    // miss loads the class, decodes the method name, resolves a
                                    // static method taking two Objects and stores it under this
                                    // key. decodeString shares the key, so whichever call resolves
                                    // it first serves the rest.
                                    Map methodCache = ReflectionCache.methods;
                                    Object method = methodCache.get(-1274062438);
                                    if (method == null) {
                                        long threadTime = SystemClock.currentThreadTimeMillis();
                                        Class target = (Class) ReflectionCache.loadClass((char) ((threadTime
                                                < -1L ? -1 : threadTime == -1L ? 0 : 1) + 59076),
                                                79 - ExpandableListView.getPackedPositionGroup(0L),
                                                1356 - View.resolveSize(0, 0));
                                        byte first = (byte) 0;
                                        byte second = (byte) first;
                                        Object[] name = new Object[1];
                                        decodeInsertBytes(first, second, (byte) (second - 1), name);
                                        // The decoded name must match a public method taking two
                                        // Object parameters; otherwise getMethod throws
                                        // NoSuchMethodException, which the catch records as
                                        // failure.
                                        method = target.getMethod((String) name[0], Object.class, Object.class);
                                        methodCache.put(-1274062438, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    failure = e;
                                    // Breaking with failure set skips the return, so control
                                    // reaches the cause-unwrapping code after the outer loop.
                                    break;
                                }
                            }
                            // Reached only after a failure in the output pass, since a completed
                            // pass returns directly.
                            break;
                        }
                        // The parity of this sum decides how the helper value is combined with the
                        // key. An odd sum reduces it modulo the mask; an even sum XORs it. Both
                        // branches then advance the cursor the same way.
                        int parity = insertLoopParity + 35;
                        insertLoopCount = parity % 128;
                        if (parity % 2 != 0) {
                            char c = chars[index];
                            Map methodCache;
                            long encodedValue;
                            try {
                                Object[] args = new Object[3];
                                args[2] = state;
                                args[1] = state;
                                args[0] = (int) c;
                                methodCache = ReflectionCache.methods;
                                // Resolves the per-character helper, a static method taking an int
                                // and two Objects and returning a Long, under its own cache key.
                                Object method = methodCache.get(-1904888598);
                                if (method == null) {
                                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                    Class target = (Class) ReflectionCache.loadClass((char) (17618
                                            - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)),
                                            33 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                                            3459 - TextUtils.getTrimmedLength(""));
                                    byte first = (byte) 0;
                                    byte second = (byte) (first + 1);
                                    Object[] name = new Object[1];
                                    decodeInsertBytes(first, second, (byte) -second, name);
                                    method = target.getMethod((String) name[0], int.class, Object.class, Object.class);
                                    methodCache.put(-1904888598, method);
                                }
                                // Unboxing a null result would throw NullPointerException here,
                                // which the catch treats like any other helper failure.
                                encodedValue = (Long) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break;
                            }
                            // Java's % keeps the sign of the dividend, so a negative helper value
                            // stays negative after the reduction; the later char cast keeps only
                            // its low 16 bits.
                            values[index] = encodedValue % (insertKey ^ 0x6ba7f17f6f12e72aL);
                            try {
                                Object[] args = new Object[2];
                                args[1] = state;
                                args[0] = state;
                                Object method = methodCache.get(-1274062438);
                                if (method == null) {
                                    char classKey = (char) (59076 - TextUtils.lastIndexOf("", '0', 0, 0));
                                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                    Class target = (Class) ReflectionCache.loadClass(classKey,
                                            (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 78,
                                            TextUtils.indexOf("", '0', 0) + 1357);
                                    byte first = (byte) 0;
                                    byte second = (byte) first;
                                    Object[] name = new Object[1];
                                    decodeInsertBytes(first, second, (byte) (second - 1), name);
                                    method = target.getMethod((String) name[0], Object.class, Object.class);
                                    methodCache.put(-1274062438, method);
                                }
                                ((Method) method).invoke(null, args);
                                // continue re-enters the loop, which re-reads state.cursor; the
                                // advancing helper is the only thing that moves it.
                                continue;
                            } catch (Throwable e) {
                                failure = e;
                            }
                        } else {
                            // Same steps as the odd branch, except that the helper value is XORed
                            // with the mask instead of reduced modulo it.
                            char c = chars[index];
                            Map methodCache;
                            long encodedValue;
                            try {
                                Object[] args = new Object[3];
                                args[2] = state;
                                args[1] = state;
                                args[0] = (int) c;
                                methodCache = ReflectionCache.methods;
                                Object method = methodCache.get(-1904888598);
                                if (method == null) {
                                    Class target = (Class) ReflectionCache.loadClass((char) (17617
                                            - (android.os.Process.myPid() >> 22)), 33 - (android.os.Process.myTid() >> 22),
                                            (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 3459);
                                    byte first = (byte) 0;
                                    byte second = (byte) (first + 1);
                                    Object[] name = new Object[1];
                                    decodeInsertBytes(first, second, (byte) -second, name);
                                    method = target.getMethod((String) name[0], int.class, Object.class, Object.class);
                                    methodCache.put(-1904888598, method);
                                }
                                encodedValue = (Long) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break;
                            }
                            values[index] = encodedValue ^ (insertKey ^ 0x6ba7f17f6f12e72aL);
                            try {
                                Object[] args = new Object[2];
                                args[1] = state;
                                args[0] = state;
                                Object method = methodCache.get(-1274062438);
                                if (method == null) {
                                    Class target = (Class) ReflectionCache.loadClass((char) ((ViewConfiguration.getEdgeSlop()
                                            >> 16) + 59077), (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 79,
                                            (ViewConfiguration.getFadingEdgeLength() >> 16) + 1356);
                                    byte first = (byte) 0;
                                    byte second = (byte) first;
                                    Object[] name = new Object[1];
                                    decodeInsertBytes(first, second, (byte) (second - 1), name);
                                    method = target.getMethod((String) name[0], Object.class, Object.class);
                                    methodCache.put(-1274062438, method);
                                }
                                ((Method) method).invoke(null, args);
                                continue;
                            } catch (Throwable e) {
                                failure = e;
                            }
                        }
                        // Reached only when an advancing call failed, so failure is set on every
                        // path that gets here.
                        break;
                    }
                    // Method.invoke wraps an exception thrown by the helper in
                    // InvocationTargetException. Throwing getCause() passes the helper's own
                    // exception to the caller, while failures without a cause are thrown as they
                    // are.
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                } catch (Throwable undeclared) {
                    // Checked exceptions from reflection pass through rethrowUnchecked, so this
                    // method needs no throws clause.
                    throw rethrowUnchecked(undeclared);
                }
            }

            // Builds a string of length*2+1 characters. The first byte is 119 minus base, and each
            // following byte adds the next entry of insertNameBytes, reading positions offset+5
            // through offset+4+2*length. new String(bytes, 0) sets each char's high byte to 0, so
            // every byte maps to one char from 0 to 255.
            private static void decodeInsertBytes(int length, short base, int offset, Object[] out) {
                byte[] table = insertNameBytes;
                int value = 119 - base;
                int last = length * 2;
                int position = offset + 4;
                byte[] bytes = new byte[last + 1];
                int index;
                if (table == null) {
                    index = 0;
                    value = last + value;
                } else {
                    index = 0;
                }
                while (true) {
                    bytes[index] = (byte) value;
                    if (index == last) {
                        out[0] = new String(bytes, 0);
                        return;
                    }
                    position++;
                    byte step = table[position];
                    index++;
                    value += step;
                }
            }

            // Sets the table that decodeInsertBytes reads, together with a seed value; the static
            // block calls it first.
            public static void initInsertTables() {
                insertNameBytes = new byte[]{};
                insertNameSeed = 140;
            }

            @Override
            public void bind(SupportSQLiteStatement statement, DocumentScanResultEntity entity) {
                // Room calls bind for each entity it inserts; all the binding work happens in
                // insertionAdapter.
                insertCallCount = (insertCallParity + 121) % 128;
                insertionAdapter(statement, entity);
                insertCallParity = (insertCallCount + 125) % 128;
            }

            @Override
            public String createQuery() {
                int parity = insertCallParity + 119;
                insertCallCount = parity % 128;
                Object query;
                if (parity % 2 != 0) {
                    int seed = 41467 << (ViewConfiguration.getTapTimeout() << 19);
                    Object[] out = new Object[1];
                    decodeInsertQuery("",
                            seed, out);
                    query = out[0];
                } else {
                    int seed = (ViewConfiguration.getTapTimeout() >> 16) + 41467;
                    Object[] out = new Object[1];
                    decodeInsertQuery("",
                            seed, out);
                    query = out[0];
                }
                return ((String) query).intern();
            }
        };
        // Delete statement helper: SharedSQLiteStatement builds its SQL from createQuery and lets
        // callers share one compiled statement while it is not in use.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(roomDatabase) {
            private static byte[] deleteNameBytes;
            private static int deleteNameSeed;
            private static int deleteLoopCount;
            private static int deleteLoopParity;
            private static int deleteCallCount;
            private static int deleteCallParity;
            private static int deleteKey;

            static {
                initDeleteTables();
                deleteLoopCount = 0;
                deleteLoopParity = 1;
                deleteCallCount = 0;
                deleteCallParity = 1;
                // Passed as the second argument of the per-character helper in decodeDeleteQuery.
                deleteKey = -1981027834;
            }

            // Decodes the first length characters of encoded into out[0]. Each character is
            // shifted by offset and passed with deleteKey to a reflective helper, whose returned
            // char replaces it; the state is then advanced by a second helper. After the last
            // character, the result is rotated left when rotation is positive and reversed when
            // reverse is true. encoded must hold at least length characters, or chars[index]
            // throws and the exception is rethrown unchecked.
            private static void decodeDeleteQuery(int offset, String encoded, int length, boolean reverse, int rotation, Object[] out) {
                try {
                    Object source;
                    if (encoded != null) {
                        source = encoded.toCharArray();
                        deleteLoopCount = (deleteLoopParity + 53) % 128;
                    } else {
                        source = encoded;
                    }
                    char[] chars = (char[]) source;
                    // charIndex drives both the decode loop and the reversal loop and is moved
                    // only by the advancing helper; rotation and sourceChar are stored here as
                    // well.
                    CharDecodeState state = new CharDecodeState();
                    char[] result = new char[length];
                    state.charIndex = 0;
                    Throwable failure;
                    decode: while (true) {
                        int index = state.charIndex;
                        if (index >= length) {
                            // Left rotation: for "abcde" with rotation 2, copy[0..1] lands at
                            // result[3..4] and copy[2..4] at result[0..2], giving "cdeab".
                            // rotation must not exceed length, or length minus shift is negative
                            // and System.arraycopy throws; a rotation equal to length leaves the
                            // text unchanged.
                            if (rotation > 0) {
                                deleteLoopCount = (deleteLoopParity + 99) % 128;
                                state.rotation = rotation;
                                char[] copy = new char[length];
                                System.arraycopy(result, 0, copy, 0, length);
                                int shift = state.rotation;
                                System.arraycopy(copy, 0, result, length - shift, shift);
                                int rest = state.rotation;
                                System.arraycopy(copy, rest, result, 0, length - rest);
                            }
                            // Reversal writes reversed[i] from result[length-1-i], so "abc"
                            // becomes "cba". It runs after the rotation, and its loop again
                            // depends on the advancing helper to move charIndex.
                            if (reverse) {
                                char[] reversed = new char[length];
                                state.charIndex = 0;
                                while (true) {
                                    int position = state.charIndex;
                                    if (position >= length) {
                                        result = reversed;
                                        break;
                                    }
                                    reversed[position] = result[length - position - 1];
                                    try {
                                        Object[] args = new Object[2];
                                        args[1] = state;
                                        args[0] = state;
                                        Map methodCache = ReflectionCache.methods;
                                        Object method = methodCache.get(836327731);
                                        if (method == null) {
                                            Class target = (Class) ReflectionCache.loadClass((char) (ViewConfiguration.getMinimumFlingVelocity()
                                                    >> 16), TextUtils.lastIndexOf("", '0', 0) + 41,
                                                    View.combineMeasuredStates(0, 0) + 1987);
                                            byte first = (byte) -1;
                                            byte second = (byte) (first + 1);
                                            Object[] name = new Object[1];
                                            decodeDeleteBytes(first, second, (byte) second, name);
                                            method = target.getMethod((String) name[0], Object.class, Object.class);
                                            methodCache.put(836327731, method);
                                        }
                                        ((Method) method).invoke(null, args);
                                    } catch (Throwable e) {
                                        failure = e;
                                        break decode;
                                    }
                                }
                            }
                            out[0] = new String(result);
                            return;
                        }
                        deleteLoopParity = (deleteLoopCount + 65) % 128;
                        // result[index] first holds the source character plus offset, the value
                        // handed to the helper, and is overwritten below. The char cast wraps at
                        // 65536, so offset 216 added to 0xFFF0 gives 0x00C8. state.sourceChar
                        // keeps the unshifted character.
                        char c = result[index] = (char) (offset + (state.sourceChar = chars[index]));
                        int key = deleteKey;
                        Map methodCache;
                        char charValue;
                        try {
                            Object[] args = new Object[2];
                            args[1] = key;
                            args[0] = (int) c;
                            methodCache = ReflectionCache.methods;
                            // Per-character helper: a static method taking two ints and returning
                            // a Character that becomes the decoded character.
                            Object method = methodCache.get(680585460);
                            if (method == null) {
                                char classKey = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
                                int nameLength = 81 - View.combineMeasuredStates(0, 0);
                                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                Class target = (Class) ReflectionCache.loadClass(classKey,
                                        nameLength,
                                        2680 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1));
                                byte first = (byte) -1;
                                byte second = (byte) -first;
                                Object[] name = new Object[1];
                                decodeDeleteBytes(first, second, (byte) (second - 1), name);
                                String methodName = (String) name[0];
                                Class[] types = new Class[2];
                                types[1] = types[0] = int.class;
                                method = target.getMethod(methodName, types);
                                methodCache.put(680585460, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break;
                        }
                        result[index] = charValue;
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Object method = methodCache.get(836327731);
                            if (method == null) {
                                char classKey = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                                int nameLength = 40 - View.combineMeasuredStates(0, 0);
                                float minVolume = AudioTrack.getMinVolume();
                                Class target = (Class) ReflectionCache.loadClass(classKey,
                                        nameLength, 1987 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
                                byte first = (byte) -1;
                                byte second = (byte) (first + 1);
                                Object[] name = new Object[1];
                                decodeDeleteBytes(first, second, (byte) second, name);
                                method = target.getMethod((String) name[0], Object.class, Object.class);
                                methodCache.put(836327731, method);
                            }
                            ((Method) method).invoke(null, args);
                            // continue re-enters the loop, which re-reads state.charIndex; nothing
                            // else moves it.
                            continue;
                        } catch (Throwable e) {
                            failure = e;
                        }
                        break;
                    }
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                } catch (Throwable undeclared) {
                    throw rethrowUnchecked(undeclared);
                }
            }

            // Builds a string of count*3+1 characters. It starts from 116 minus three times base
            // and adds deleteNameBytes entries from position offset+5 onward. As in
            // decodeInsertBytes, each byte becomes one char from 0 to 255, and the table is
            // indexed only when count is positive.
            private static void decodeDeleteBytes(short offset, short base, byte count, Object[] out) {
                int value = 116 - base * 3;
                byte[] table = deleteNameBytes;
                int position = offset + 4;
                int length = count * 3 + 1;
                byte[] bytes = new byte[length];
                int index;
                if (table == null) {
                    index = 0;
                    value = position + value;
                } else {
                    index = 0;
                }
                while (true) {
                    position++;
                    int next = index + 1;
                    bytes[index] = (byte) value;
                    if (next == length) {
                        out[0] = new String(bytes, 0);
                        return;
                    }
                    byte step = table[position];
                    index = next;
                    value = step + value;
                }
            }

            // Sets the table that decodeDeleteBytes reads, together with a seed value; the static
            // block calls it before the counters and key are set.
            public static void initDeleteTables() {
                deleteNameBytes = new byte[]{};
                deleteNameSeed = 227;
            }

            @Override
            public String createQuery() {
                // Builds the delete SQL from an offset, a length and a rotation derived from
                // platform values. It decodes without reversal, so only the offset shift, the
                // helper and the rotation shape the text, which is interned before it is returned.
                deleteCallCount = (deleteCallParity + 85) % 128;
                SystemClock.elapsedRealtime();
                View.resolveSize(0, 0);
                ViewConfiguration.getDoubleTapTimeout();
                int offset = KeyEvent.normalizeMetaState(0) + 216;
                int length = (ViewConfiguration.getLongPressTimeout() >> 16) + 32;
                // getThreadPriority returns a value from -20 to 19, so priority plus 20 lies
                // between 0 and 39. Shifting right by 6 gives 0, which leaves rotation at 24 for
                // any valid priority.
                int rotation = 24 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                Object[] out = new Object[1];
                decodeDeleteQuery(offset, "",
                        length, false, rotation, out);
                String query = ((String) out[0]).intern();
                int parity = deleteCallCount + 47;
                deleteCallParity = parity % 128;
                if (parity % 2 == 0) {
                    int trap = 98 / 0;
                }
                return query;
            }
        };
    }

    /**
     * Maps a DocumentType constant to the text stored in column 4. Each listed constant has its
     * own decode call: decodeString with a seed, or decodeMasked with a start, masks and keys.
     * Results are interned, so equal names share one instance. An unlisted constant falls to
     * default and raises IllegalArgumentException. The null check must come first because
     * switching on a null enum reference throws NullPointerException.
     */
    public static String documentTypeName(DocumentType type) {
        if (type == null) {
            int parity = aux_size + 119;
            aux_offset = parity % 128;
            if (parity % 2 == 0) {
                throw null;
            }
            return null;
        }
        switch (type) {
            case NONE:
                {
                    // The seed is the base plus the sign of the scroll friction, which contributes
                    // -1, 0 or 1.
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    int seed = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 64848;
                    Object[] out = new Object[1];
                    decodeString("", seed, out);
                    return ((String) out[0]).intern();
                }
            case FRONT_ID:
                {
                    // decodeMasked takes a start index into its table, an XOR mask and an addend
                    // applied to each table value, a key for the length helper and a key for the
                    // first-character helper.
                    int start = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 51537149;
                    byte xorMask = (byte) Color.blue(0);
                    short addend = (short) (ViewConfiguration.getScrollDefaultDelay() >> 16);
                    int lengthKey = (android.os.Process.myTid() >> 22) - 53;
                    int charKey = -2075446221 - ExpandableListView.getPackedPositionChild(0L);
                    Object[] out = new Object[1];
                    decodeMasked(start, xorMask, addend, lengthKey, charKey, out);
                    return ((String) out[0]).intern();
                }
            case BACK_ID:
                {
                    // decodeString path: the seed alone drives its helpers, with no further
                    // parameters.
                    int seed = TextUtils.indexOf("", "") + 23981;
                    Object[] out = new Object[1];
                    decodeString("", seed, out);
                    return ((String) out[0]).intern();
                }
            case ADDRESS_STATEMENT:
                {
                    // Color.argb with four zero channels packs to 0, so the seed is the base value
                    // unchanged.
                    int seed = 1103 - Color.argb(0, 0, 0, 0);
                    Object[] out = new Object[1];
                    decodeString("",
                            seed, out);
                    String name = ((String) out[0]).intern();
                    int parity = aux_offset + 19;
                    aux_size = parity % 128;
                    if (parity % 2 != 0) {
                        int trap = 90 / 0;
                    }
                    return name;
                }
            case PAYMENT_PROOF:
                {
                    int seed = 44351 - Color.red(0);
                    Object[] out = new Object[1];
                    decodeString("", seed, out);
                    return ((String) out[0]).intern();
                }
            case MEDICAL_DOC:
                {
                    long uptimeMillis = SystemClock.uptimeMillis();
                    // start is the base plus the sign of the uptime, so a positive clock reading
                    // shifts it by one.
                    int start = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 51537155;
                    byte xorMask = (byte) (android.os.Process.myPid() >> 22);
                    short addend = (short) Color.red(0);
                    int lengthKey = -50 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                    // The meta state mask is cast to a byte, which keeps only its low eight bits,
                    // before the base is added.
                    int charKey = (byte) KeyEvent.getModifierMetaStateMask() - 2075446212;
                    Object[] out = new Object[1];
                    decodeMasked(start, xorMask, addend, lengthKey, charKey, out);
                    return ((String) out[0]).intern();
                }
            case OTHER_DOCUMENT_1:
                {
                    int seed = 51691 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                    Object[] out = new Object[1];
                    decodeString("",
                            seed, out);
                    return ((String) out[0]).intern();
                }
            case OTHER_DOCUMENT_2:
                {
                    int start = 51537166 - TextUtils.indexOf("", "", 0, 0);
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    byte xorMask = (byte) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) - 1);
                    short addend = (short) (ViewConfiguration.getKeyRepeatDelay() >> 16);
                    int lengthKey = -45 - TextUtils.indexOf("", "", 0, 0);
                    int charKey = -2075446211 - TextUtils.getOffsetAfter("", 0);
                    Object[] out = new Object[1];
                    decodeMasked(start, xorMask, addend, lengthKey, charKey, out);
                    return ((String) out[0]).intern();
                }
            case OTHER_DOCUMENT_3:
                {
                    int seed = 4288 - TextUtils.indexOf("", '0', 0, 0);
                    Object[] out = new Object[1];
                    decodeString("",
                            seed, out);
                    return ((String) out[0]).intern();
                }
            case PASSPORT:
                {
                    int seed = TextUtils.getOffsetAfter("", 0) + 3407;
                    Object[] out = new Object[1];
                    decodeString("", seed, out);
                    return ((String) out[0]).intern();
                }
            default:
                {
                    // The message is a decoded prefix followed by the constant's toString, so the
                    // exception names the constant that had no mapping.
                    StringBuilder builder = new StringBuilder();
                    int seed = 15013 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                    Object[] out = new Object[1];
                    decodeString("",
                            seed, out);
                    String message = builder.append(((String) out[0]).intern()).append(type).toString();
                    throw new IllegalArgumentException(message);
                }
        }
    }

    /**
     * Returns the converter classes this DAO needs from outside. The list is empty because map
     * conversion goes through the instance held in mapConverter.
     */
    public static List<Class<?>> getRequiredConverters() {
        int parity = aux_offset + 1;
        aux_size = parity % 128;
        if (parity % 2 != 0) {
            Collections.emptyList();
            throw null;
        }
        List<Class<?>> list = Collections.emptyList();
        int nextParity = aux_offset + 57;
        aux_size = nextParity % 128;
        if (nextParity % 2 != 0) {
            throw null;
        }
        return list;
    }

    // Decodes an encoded string character by character through reflectively resolved helpers
    private static void decodeString(String encoded, int seed, Object[] out) {
        try {
            int parity = out_size + 105;
            out_offset = parity % 128;
            if (parity % 2 == 0) {
                throw null;
            }
            // A null encoded reaches chars.length as null, and the NullPointerException is
            // rethrown unchecked by the outer catch.
            char[] chars = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
            DecodeState state = new DecodeState();
            state.seed = seed;
            int length = chars.length;
            long[] values = new long[length];
            state.cursor = 0;
            Throwable failure;
            while (true) {
                int index = state.cursor;
                if (index >= chars.length) {
                    // Every character has a helper value; a fresh pass from cursor 0 narrows each
                    // value to a char.
                    char[] result = new char[length];
                    state.cursor = 0;
                    while (true) {
                        int outIndex = state.cursor;
                        if (outIndex >= chars.length) {
                            out[0] = new String(result);
                            return;
                        }
                        result[outIndex] = (char) (int) values[outIndex];
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Map methodCache = ReflectionCache.methods;
                            Object method = methodCache.get(-1274062438);
                            if (method == null) {
                                float maxVolume = AudioTrack.getMaxVolume();
                                Class target = (Class) ReflectionCache.loadClass((char) ((maxVolume
                                        > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 59076),
                                        (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 79,
                                        1404 - AndroidCharacter.getMirror('0'));
                                byte zero = (byte) 0;
                                Object[] name = new Object[1];
                                decodeBytes(zero, (byte) (zero | 0x15), zero, name);
                                method = target.getMethod((String) name[0], Object.class, Object.class);
                                methodCache.put(-1274062438, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break;
                        }
                    }
                    break;
                }
                out_size = (out_offset + 23) % 128;
                char c = chars[index];
                Map methodCache;
                long encodedValue;
                try {
                    Object[] args = new Object[3];
                    args[2] = state;
                    args[1] = state;
                    args[0] = (int) c;
                    methodCache = ReflectionCache.methods;
                    Object method = methodCache.get(-1904888598);
                    if (method == null) {
                        Class target = (Class) ReflectionCache.loadClass((char) (17617
                                - (ViewConfiguration.getPressedStateDuration() >> 16)),
                                (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 33, Color.green(0) + 3459);
                        byte zero = (byte) 0;
                        Object[] name = new Object[1];
                        decodeBytes(zero, (byte) (zero | 0x14), zero, name);
                        method = target.getMethod((String) name[0], int.class, Object.class, Object.class);
                        methodCache.put(-1904888598, method);
                    }
                    encodedValue = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break;
                }
                // There is no modulo branch here: every character takes the XOR path.
                values[index] = encodedValue ^ (keyMask ^ 0x6ba7f17f6f12e72aL);
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object method = methodCache.get(-1274062438);
                    if (method == null) {
                        Class target = (Class) ReflectionCache.loadClass((char) (59077
                                - TextUtils.getTrimmedLength("")), 79 - View.MeasureSpec.getSize(0),
                                TextUtils.indexOf("", "", 0) + 1356);
                        byte zero = (byte) 0;
                        Object[] name = new Object[1];
                        decodeBytes(zero, (byte) (zero | 0x15), zero, name);
                        method = target.getMethod((String) name[0], Object.class, Object.class);
                        methodCache.put(-1274062438, method);
                    }
                    ((Method) method).invoke(null, args);
                    continue;
                } catch (Throwable e) {
                    failure = e;
                }
                break;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    // Decodes a string from the masked byte table or the short table, walking backwards from the start offset
    private static void decodeMasked(int start, byte xorMask, short addend, int lengthKey, int charKey, Object[] out) {
        try {
            // The state carries readPosition, currentChar, previousChar and step across the
            // character chain, and builder collects the output.
            MaskedDecodeState state = new MaskedDecodeState();
            StringBuilder builder = new StringBuilder();
            // The count helper is called with lengthKey and shift_offset and returns how many
            // characters to produce; -1 means the count must instead be read from a table.
            int lengthSeed = shift_offset;
            Throwable failure;
            decode: {
                int count;
                try {
                    Object[] args = new Object[2];
                    args[1] = lengthSeed;
                    args[0] = lengthKey;
                    Map methodCache = ReflectionCache.methods;
                    Object method = methodCache.get(518462785);
                    if (method == null) {
                        char classKey = (char) Gravity.getAbsoluteGravity(0, 0);
                        int nameLength = Color.red(0) + 45;
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        Class target = (Class) ReflectionCache.loadClass(classKey, nameLength,
                                1871 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
                        byte first = (byte) 0;
                        byte second = (byte) first;
                        Object[] name = new Object[1];
                        decodeBytes(first, second, (byte) second, name);
                        String methodName = (String) name[0];
                        Class[] types = new Class[2];
                        types[1] = types[0] = int.class;
                        method = target.getMethod(methodName, types);
                        methodCache.put(518462785, method);
                    }
                    count = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break decode;
                }
                int masked;
                if (count == -1) {
                    masked = 1;
                } else {
                    masked = 0;
                }
                // Table-count path: the count is read from buffer_size at an index returned by the
                // same helper called with start and shift_size, or from shortTable when there is
                // no byte table.
                if (masked != 0) {
                    int parity = out_size + 65;
                    out_offset = parity % 128;
                    if (parity % 2 == 0) {
                        throw null;
                    }
                    byte[] table = buffer_size;
                    if (table != null) {
                        int length = table.length;
                        byte[] decoded = new byte[length];
                        // Each byte of buffer_size passes through a reflective byte helper, and
                        // the results form a new array; buffer_size itself is left unchanged.
                        for (int position = 0; position < length; position++) {
                            out_offset = (out_size + 97) % 128;
                            byte raw = table[position];
                            byte byteValue;
                            try {
                                Object[] args = {(int) raw};
                                Map methodCache = ReflectionCache.methods;
                                Object method = methodCache.get(-532552691);
                                if (method == null) {
                                    Class target = (Class) ReflectionCache.loadClass((char) (6323
                                            - (ViewConfiguration.getFadingEdgeLength() >> 16)),
                                            TextUtils.getOffsetAfter("", 0) + 77,
                                            (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1531);
                                    byte first = (byte) 0;
                                    byte second = (byte) (first + 2);
                                    Object[] name = new Object[1];
                                    decodeBytes(first, second, (byte) (second - 2), name);
                                    method = target.getMethod((String) name[0], int.class);
                                    methodCache.put(-532552691, method);
                                }
                                byteValue = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            decoded[position] = byteValue;
                        }
                        table = decoded;
                    }
                    if (table != null) {
                        out_size = (out_offset + 61) % 128;
                        byte[] buffer = buffer_size;
                        int shift = shift_size;
                        int index;
                        try {
                            Object[] args = new Object[2];
                            args[1] = shift;
                            args[0] = start;
                            Map methodCache = ReflectionCache.methods;
                            Object method = methodCache.get(518462785);
                            if (method == null) {
                                float pointLength = PointF.length(0.0F, 0.0F);
                                char classKey = (char) (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
                                int nameLength = 45 - View.resolveSizeAndState(0, 0, 0);
                                float maxVolume = AudioTrack.getMaxVolume();
                                Class target = (Class) ReflectionCache.loadClass(classKey,
                                        nameLength, (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 1869);
                                byte first = (byte) 0;
                                byte second = (byte) first;
                                Object[] name = new Object[1];
                                decodeBytes(first, second, (byte) second, name);
                                String methodName = (String) name[0];
                                Class[] types = new Class[2];
                                types[1] = types[0] = int.class;
                                method = target.getMethod(methodName, types);
                                methodCache.put(518462785, method);
                            }
                            index = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        // count is narrowed to a byte, so it ranges from -128 to 127; a result
                        // with the high bit set gives a negative count, which produces no
                        // characters.
                        count = (byte) ((byte) (int) (buffer[index] ^ 0xce405ea273f9047dL)
                                + (int) (shift_offset ^ 0xce405ea273f9047dL));
                    } else {
                        // In the shortTable branch the count is narrowed to a short instead, so it
                        // can reach 32767.
                        count = (short) ((short) (int) (shortTable[start
                                + (int) (shift_size ^ 0xce405ea273f9047dL)]
                                ^ 0xce405ea273f9047dL)
                                + (int) (shift_offset ^ 0xce405ea273f9047dL));
                    }
                }
                // A count of zero or less skips the chain and writes the still-empty builder to
                // out[0].
                if (count > 0) {
                    int parity = out_offset;
                    out_size = (parity + 107) % 128;
                    // Characters are read backwards from the end of the span. The first read
                    // position is start plus count minus 2, shifted by the XOR-derived offset,
                    // plus adjust. For count 4 with a shift and adjust of 0, reading runs from
                    // start+2 down to start+0 for the three remaining characters.
                    int position = start + count - 2
                            + (int) (shift_size ^ 0xce405ea273f9047dL);
                    int adjust;
                    if (masked != 0) {
                        parity += 85;
                        out_size = parity % 128;
                        if (parity % 2 == 0) {
                            adjust = 1;
                        } else {
                            adjust = 0;
                        }
                    } else {
                        adjust = 0;
                    }
                    state.readPosition = position + adjust;
                    int resultKey = result_size;
                    Object appended;
                    try {
                        // First character: the helper receives the state, charKey, result_size and
                        // the builder and returns a StringBuilder, to which state.currentChar is
                        // appended.
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = resultKey;
                        args[1] = charKey;
                        args[0] = state;
                        Map methodCache = ReflectionCache.methods;
                        Object method = methodCache.get(-566690819);
                        if (method == null) {
                            Class target = (Class) ReflectionCache.loadClass((char) (44414
                                    - (ViewConfiguration.getWindowTouchSlop() >> 8)),
                                    47 - (ViewConfiguration.getScrollBarSize() >> 8),
                                    (ViewConfiguration.getScrollBarSize() >> 8) + 1789);
                            byte zero = (byte) 0;
                            Object[] name = new Object[1];
                            decodeBytes(zero, (byte) (zero | 8), zero, name);
                            String methodName = (String) name[0];
                            Class[] types = new Class[4];
                            types[0] = Object.class;
                            types[2] = types[1] = int.class;
                            types[3] = Object.class;
                            method = target.getMethod(methodName, types);
                            methodCache.put(-566690819, method);
                        }
                        appended = ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break decode;
                    }
                    ((StringBuilder) appended).append(state.currentChar);
                    // Every later character is an offset from the previous one, so previousChar
                    // must hold this first character before the loop starts.
                    state.previousChar = state.currentChar;
                    byte[] table = buffer_size;
                    if (table != null) {
                        int length = table.length;
                        byte[] decoded = new byte[length];
                        // Casting to a byte keeps only the low eight bits of the XOR. hasTable
                        // below depends only on whether a table exists, and the loop reads
                        // buffer_size directly, applying the same XOR to each byte it reads.
                        for (int i = 0; i < length; i++) {
                            decoded[i] = (byte) (int) (table[i] ^ 0xce405ea273f9047dL);
                        }
                        table = decoded;
                    }
                    int hasTable = table != null ? 1 : 0;
                    state.step = 1;
                    out_size = (out_offset + 43) % 128;
                    // Runs count minus 1 times, because step starts at 1 and the first character
                    // is already in the builder. Each new character is previousChar plus ((table
                    // value + addend) XOR xorMask), narrowed to char. For example, previousChar
                    // 'a' (97) with table value 1, addend 0 and mask 0 gives 98, which is 'b'.
                    while (state.step < count) {
                        out_size = (out_offset + 23) % 128;
                        if (hasTable != 0) {
                            // The post-decrement makes the next iteration read one position lower;
                            // a read position that drops below 0 throws
                            // ArrayIndexOutOfBoundsException and ends the decode with an
                            // exception.
                            byte value = (byte) (int) (buffer_size[state.readPosition--]
                                    ^ 0xce405ea273f9047dL);
                            state.currentChar = (char) (state.previousChar + ((byte) (value + addend) ^ xorMask));
                        } else {
                            // Same recurrence at 16-bit width, reading shortTable backwards.
                            short value = (short) (int) (shortTable[state.readPosition--] ^ 0xce405ea273f9047dL);
                            state.currentChar = (char) (state.previousChar + ((short) (value + addend) ^ xorMask));
                        }
                        builder.append(state.currentChar);
                        state.previousChar = state.currentChar;
                        state.step++;
                    }
                }
                // Reached on every path that does not fail, including a count of zero or less.
                out[0] = builder.toString();
                return;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    // Builds the reflective method names from the name byte table
    private static void decodeBytes(byte half, int base, short offset, Object[] out) {
        // Every call in this class passes 0 for half, so length is 1 and the single byte is base
        // plus 98; the loop stops before reading the table. A longer name would subtract each next
        // entry, starting at position offset*3+4.
        int length = 1 - half * 2;
        int value = base + 98;
        byte[] table = nameBytes;
        int position = offset * 3 + 4;
        byte[] bytes = new byte[length];
        int index;
        if (table == null) {
            position++;
            value = -value + length;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            bytes[index] = (byte) value;
            if (++index == length) {
                out[0] = new String(bytes, 0);
                return;
            }
            byte step = table[position];
            position++;
            value = -step + value;
        }
    }

    /**
     * Assigns nameBytes and nameSeed; the static block calls it before the counters and keys are
     * set.
     */
    public static void initTables() {
        nameBytes = new byte[]{};
        nameSeed = 253;
    }

    @Override
    public final Completable deleteAll() {
        Callable<Void> task = new Callable<Void>() {
            private static int deleteRunCount;
            private static int deleteRunParity = 1;

            private Void runDelete() {
                deleteRunParity = (deleteRunCount + 77) % 128;
                // The statement is acquired before the transaction opens. The finally block
                // releases it after endTransaction, so it is returned even when the update throws.
                SupportSQLiteStatement statement = DocumentScanResultDao_Impl.this.__preparedStmtOfDeleteAll.acquire();
                DocumentScanResultDao_Impl.this.__db.beginTransaction();
                try {
                    // setTransactionSuccessful runs only if executeUpdateDelete returns, so
                    // endTransaction commits on success and rolls back when the update throws.
                    statement.executeUpdateDelete();
                    DocumentScanResultDao_Impl.this.__db.setTransactionSuccessful();
                } finally {
                    DocumentScanResultDao_Impl.this.__db.endTransaction();
                    DocumentScanResultDao_Impl.this.__preparedStmtOfDeleteAll.release(statement);
                }
                deleteRunParity = (deleteRunCount + 107) % 128;
                return null;
            }

            @Override
            public Void call() {
                deleteRunParity = (deleteRunCount + 5) % 128;
                // runDelete always returns null, which is all a Callable<Void> can yield.
                Void result = runDelete();
                int parity = deleteRunParity + 33;
                deleteRunCount = parity % 128;
                if (parity % 2 != 0) {
                    throw null;
                }
                return result;
            }
        };
        // CompletableFromCallable invokes the callable once per subscriber, completing when it
        // returns and signalling onError when it throws.
        io.reactivex.internal.operators.completable.CompletableFromCallable completable = new io.reactivex.internal.operators.completable.CompletableFromCallable(task);
        int parity = aux_offset + 109;
        aux_size = parity % 128;
        if (parity % 2 != 0) {
            throw null;
        }
        return completable;
    }

    @Override
    public final Single<Long> insertDocumentScanResult(DocumentScanResultEntity entity) {
        Callable<Long> task = new Callable<Long>() {
            private static int insertRunCount;
            private static int insertRunParity = 1;

            private Long runInsert() {
                insertRunParity = (insertRunCount + 125) % 128;
                DocumentScanResultDao_Impl.this.__db.beginTransaction();
                Long id;
                try {
                    // insertAndReturnId binds the entity through bind, executes the insert and
                    // returns the row id, which is stored only after the transaction is marked
                    // successful.
                    long insertAndReturnId = DocumentScanResultDao_Impl.this.__insertionAdapterOfDocumentScanResultEntity.insertAndReturnId(entity);
                    DocumentScanResultDao_Impl.this.__db.setTransactionSuccessful();
                    id = insertAndReturnId;
                } finally {
                    // endTransaction runs in finally, so a failed bind or insert rolls back and
                    // its exception reaches the Single's subscriber as onError.
                    DocumentScanResultDao_Impl.this.__db.endTransaction();
                }
                insertRunCount = (insertRunParity + 57) % 128;
                return id;
            }

            @Override
            public Long call() {
                insertRunParity = (insertRunCount + 19) % 128;
                Long id = runInsert();
                int parity = insertRunCount + 49;
                insertRunParity = parity % 128;
                if (parity % 2 == 0) {
                    throw null;
                }
                return id;
            }
        };
        // SingleFromCallable emits the callable's value once per subscriber; runInsert returns an
        // id boxed from a long, so it is never null.
        io.reactivex.internal.operators.single.SingleFromCallable single = new io.reactivex.internal.operators.single.SingleFromCallable(task);
        int parity = aux_offset + 69;
        aux_size = parity % 128;
        if (parity % 2 != 0) {
            throw null;
        }
        return single;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site, so no checked exception has to be
        // declared. The erased cast does nothing at runtime, and the original throwable propagates
        // unchanged. The RuntimeException return type lets callers write throw
        // rethrowUnchecked(...), so each catch block ends in a throw.
        throw (T) thrown;
    }
}
