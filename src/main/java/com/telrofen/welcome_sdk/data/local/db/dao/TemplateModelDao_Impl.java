/*
 * Implements TemplateModelDao on a Room database. getAll reads every row into a list of
 * TemplateModel, getTemplate reads only the first row, and insert and deleteAll return
 * Completables that run one write inside a transaction once subscribed. SQL text and column names
 * are rebuilt at run time by decodeString and by the decode helpers of the two anonymous statement
 * classes. Those helpers find their transformation methods through ReflectionCache.loadClass and
 * memoize them in ReflectionCache.methodCache under fixed integer keys. The static counter and
 * state fields are shared by all instances and threads, and are rewritten on most paths; their
 * parity picks branches in several methods.
 */
package com.telrofen.welcome_sdk.data.local.db.dao;

import io.reactivex.Completable;
import androidx.room.util.DBUtil;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.telrofen.welcome_sdk.ByteCipherState;
import com.telrofen.welcome_sdk.CharCipherState;
import com.telrofen.welcome_sdk.ReflectionCache;
import com.telrofen.welcome_sdk.ShiftCipherState;
import com.telrofen.welcome_sdk.data.TemplateModel;

import androidx.room.util.CursorUtil;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import io.reactivex.internal.operators.completable.CompletableFromCallable;
import androidx.sqlite.db.SupportSQLiteStatement;
public final class TemplateModelDao_Impl implements TemplateModelDao {
    /**
     * Source table for decodeString: each char is first passed through a reflectively found
     * int-to-char method, and the transformed copy is then indexed by the code arrays.
     */
    private static char[] charTable;
    /**
     * Together with useByteTable, selects which input decodeString reads; both flags are private
     * and written only in the static block, so decodeString takes the byteText branch.
     */
    private static boolean useCharTable;
    private static boolean useByteTable;
    /**
     * Rolling step counters kept modulo 128 and advanced inside decodeString; the parity of
     * counterB plus a constant picks which formula produces each output char.
     */
    private static int counterA;
    private static int counterB;
    /**
     * Byte source for decodeBytes when it rebuilds the names of reflective methods; it is assigned
     * in initKeys.
     */
    private static byte[] encodedBytes = null;
    private static int encodedSeed = 0;
    /**
     * Rolling values modulo 128 that readAll, getTemplate, getRequiredConverters and deleteAll
     * update; the returned data never depends on them.
     */
    private static int stateA;
    private static int stateB;
    /**
     * Passed to a reflectively found int-to-int method inside decodeString; that method's result
     * is subtracted from every table char.
     */
    private static int seedKey;

    /**
     * The Room database behind every query and transaction here; set once by the constructor.
     */
    final RoomDatabase database;

    /**
     * Inserts one TemplateModel per call; its createQuery supplies the insert SQL and its bind
     * fills the two placeholders.
     */
    final EntityInsertionAdapter insertionAdapter;

    /**
     * Shared compiled statement for deleteAll; its createQuery supplies the SQL, and
     * acquire/release let it be reused across calls.
     */
    final SharedSQLiteStatement deleteStatement;

    static {
        // initKeys runs first so that encodedBytes is assigned before any decode helper can read
        // it.
        initKeys();
        counterA = 0;
        counterB = 1;
        stateA = 0;
        stateB = 1;
        charTable = new char[]{};
        seedKey = -1450187894;
        useCharTable = true;
        useByteTable = true;
    }

    /**
     * Entry point used by getAll. The three ints are ignored, and args[0] must be the DAO instance
     * whose database is queried.
     */
    public static Object queryAll(Object[] args, int first, int second, int identity) {
        return readAll(args);
    }

    /**
     * Runs the list query and maps every row to a TemplateModel. Checked exceptions thrown by the
     * cursor or the reflective decoding escape unchanged through rethrow.
     */
    private static Object readAll(Object[] args) {
        try {
            TemplateModelDao_Impl dao = (TemplateModelDao_Impl) args[0];
            TextUtils.lastIndexOf("", '0', 0, 0);
            long uptimeMillis = SystemClock.uptimeMillis();
            // uptimeMillis is positive on a running device, so the signum is 1 and the offset is
            // 128 - 1 = 127, the same offset that getTemplate derives.
            int queryOffset = 128 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
            Object[] sql = new Object[1];
            decodeString(null, "",
                    null, queryOffset, sql);
            // The decoded text is the SQL with zero bind arguments; the pooled query must be
            // released on every exit, which both the return path and the error path do.
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire(((String) sql[0]).intern(), 0);
            // Room's guard against running this blocking read while a suspending transaction holds
            // the database.
            dao.database.assertNotSuspendingTransaction();
            // maybeCopy is false, so the cursor is used directly and is closed here once the rows
            // are read.
            Cursor cursor = DBUtil.query(dao.database, query, false);
            int templateIdIndex;
            int templateIndex;
            ArrayList<TemplateModel> list;
            Throwable error;
            try {
                // normalizeMetaState(0) is 0, so the offset is 127.
                int idOffset = 127 - KeyEvent.normalizeMetaState(0);
                Object[] idColumn = new Object[1];
                decodeString(null, "", null, idOffset, idColumn);
                // getColumnIndexOrThrow fails if the decoded name is not a column of the result,
                // and the catch below then cleans up.
                templateIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, ((String) idColumn[0]).intern());
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                // Thread CPU time is never negative, so it is never below or equal to -1; the
                // signum expression gives 1 and the offset 127.
                int templateOffset = 128 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
                Object[] templateColumn = new Object[1];
                decodeString(null, "", null, templateOffset, templateColumn);
                templateIndex = CursorUtil.getColumnIndexOrThrow(cursor, ((String) templateColumn[0]).intern());
                // Presized to the row count, so no regrowth happens while rows are added.
                list = new ArrayList<>(cursor.getCount());
            } catch (Throwable e) {
                // A failure while resolving columns closes the cursor and releases the query
                // before it is rethrown, because the loop's shared cleanup is not reached from
                // here.
                error = e;
                cursor.close();
                query.release();
                throw error;
            }
            stateA = (stateB + 75) % 128;
            while (true) {
                boolean moveToNext;
                try {
                    // Kept inside try so that a cursor failure breaks out to the cleanup after the
                    // loop with error set.
                    moveToNext = cursor.moveToNext();
                } catch (Throwable e) {
                    error = e;
                    break;
                }
                // Normal end of rows: cleanup runs and the list is returned, so an empty result
                // yields an empty list, never null.
                if (!moveToNext) {
                    cursor.close();
                    query.release();
                    return list;
                }
                stateB = (stateA + 81) % 128;
                String templateId;
                // A SQL NULL id gives templateId = null instead of calling getString on a null
                // column.
                readId: {
                    try {
                        if (!cursor.isNull(templateIdIndex)) {
                            templateId = cursor.getString(templateIdIndex);
                            break readId;
                        }
                    } catch (Throwable e) {
                        error = e;
                        break;
                    }
                    stateB = (stateA + 87) % 128;
                    templateId = null;
                }
                String template;
                // The inner label handles a NULL template column, and the outer label skips that
                // branch once a value has been read.
                readTemplate: {
                    nullTemplate: {
                        try {
                            if (cursor.isNull(templateIndex)) {
                                break nullTemplate;
                            }
                            template = cursor.getString(templateIndex);
                        } catch (Throwable e) {
                            error = e;
                            break;
                        }
                        stateB = (stateA + 121) % 128;
                        break readTemplate;
                    }
                    stateB = (stateA + 41) % 128;
                    template = null;
                }
                try {
                    // Rows are added in cursor order, one TemplateModel each, holding the id and
                    // the template text.
                    list.add(new TemplateModel(templateId, template));
                } catch (Throwable e) {
                    error = e;
                    break;
                }
                stateB = (stateA + 75) % 128;
            }
            // Reached only through a break from a failing cursor or constructor call, with error
            // set; resources are freed before the failure propagates.
            cursor.close();
            query.release();
            throw error;
        } catch (Throwable undeclared) {
            // rethrow lets a checked Throwable leave a method that declares none, without wrapping
            // it.
            throw rethrow(undeclared);
        }
    }

    /**
     * Builds the two statement helpers around db; Room calls their createQuery when a statement is
     * first compiled, so SQL decoding happens lazily, not here.
     */
    public TemplateModelDao_Impl(final RoomDatabase db) {
        this.database = db;
        this.insertionAdapter = new EntityInsertionAdapter(db) {
            // These statics belong to the anonymous adapter class and shadow the outer fields of
            // the same names, so its decoding state is kept apart from the DAO's.
            private static byte[] encodedBytes = null;
            private static int encodedSeed = 0;
            private static short[] shortTable;
            private static int counterA;
            private static int counterB;
            private static int stateA;
            private static int stateB;
            private static int offsetKey;
            private static int keyB;
            private static int builderKey;
            private static byte[] byteTable;

            static {
                // Calls this class's own initKeys, which fills the adapter's encodedBytes, not the
                // DAO's.
                initKeys();
                counterA = 0;
                counterB = 1;
                stateA = 0;
                stateB = 1;
                // Keys that decodeInsert combines with the 64-bit constant through XOR or OR
                // before using them as offsets, addends or reflective arguments.
                offsetKey = -329863629;
                keyB = 1945699338;
                builderKey = -705276233;
                // decodeInsert checks this table against null, not against its length.
                byteTable = new byte[]{};
            }

            // Decodes the obfuscated insert statement; the result is stored in out[0].
            private static void decodeInsert(int seed, int offset, short addend, int step, byte mask, Object[] out) {
                // state carries index, current, previous and position between this method and the
                // reflective helper that emits the first character.
                ByteCipherState state = new ByteCipherState();
                StringBuilder builder = new StringBuilder();
                // seed and keyB go to a two-int method cached under 518462785; its result is the
                // character count, with -1 meaning the count must come from the tables instead.
                int key = keyB;
                Throwable error;
                decode: {
                    int intValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = key;
                        args[0] = seed;
                        Map cache = ReflectionCache.methodCache;
                        Object method = cache.get(518462785);
                        // On a cache miss the class is loaded through ReflectionCache, the method
                        // name is rebuilt by decodeKey, and the found Method is stored so that
                        // later calls skip the lookup.
                        if (method == null) {
                            float maxVolume = AudioTrack.getMaxVolume();
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            Class targetClass = (Class) ReflectionCache.loadClass((char) (1
                                    - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)),
                                    (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 45,
                                    1871 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
                            // The name seeds come from the length of encodedBytes: first is that
                            // length as a byte and second is four less.
                            byte first = (byte) encodedBytes.length;
                            byte second = (byte) (first - 4);
                            Object[] name = new Object[1];
                            decodeKey(first, second, second, name);
                            Class[] parameterTypes = new Class[2];
                            parameterTypes[1] = parameterTypes[0] = int.class;
                            method = targetClass.getMethod((String) name[0], parameterTypes);
                            cache.put(518462785, method);
                        }
                        intValue = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break decode;
                    }
                    int useTable;
                    // Only the sentinel -1 switches to the table path; any other value is used as
                    // the count directly.
                    if (intValue == -1) {
                        counterA = (counterB + 7) % 128;
                        useTable = 1;
                    } else {
                        useTable = 0;
                    }
                    if (useTable != 0) {
                        // Each byte of byteTable is mapped through an int-to-byte method cached
                        // under -532552691 into a fresh array, so byteTable itself is left
                        // unchanged.
                        byte[] table = byteTable;
                        if (table != null) {
                            int length = table.length;
                            byte[] decoded = new byte[length];
                            for (int i = 0; i < length; i++) {
                                byte b = table[i];
                                byte byteValue;
                                try {
                                    Object[] args = {(int) b};
                                    Map cache = ReflectionCache.methodCache;
                                    Object method = cache.get(-532552691);
                                    if (method == null) {
                                        char classKey = (char) (6322 - TextUtils.indexOf("", '0', 0, 0));
                                        int classLength = ImageFormat.getBitsPerPixel(0) + 78;
                                        long uptimeMillis = SystemClock.uptimeMillis();
                                        Class targetClass = (Class) ReflectionCache.loadClass(classKey,
                                                classLength, (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 1530);
                                        byte first = (byte) 3;
                                        byte second = (byte) (first - 3);
                                        Object[] name = new Object[1];
                                        decodeKey(first, second, second, name);
                                        method = targetClass.getMethod((String) name[0], int.class);
                                        cache.put(-532552691, method);
                                    }
                                    byteValue = (Byte) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    error = e;
                                    break decode;
                                }
                                decoded[i] = byteValue;
                            }
                            table = decoded;
                        }
                        if (table != null) {
                            // The count is recomputed here from the raw byteTable entry at the
                            // index returned for offset and offsetKey, using the same two-int
                            // method as above.
                            byte[] rawTable = byteTable;
                            int offsetKeyValue = offsetKey;
                            int tableIndex;
                            try {
                                Object[] args = new Object[2];
                                args[1] = offsetKeyValue;
                                args[0] = offset;
                                Map cache = ReflectionCache.methodCache;
                                Object method = cache.get(518462785);
                                if (method == null) {
                                    char classKey = (char) Color.green(0);
                                    int classLength = 45 - View.MeasureSpec.makeMeasureSpec(0, 0);
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    Class targetClass = (Class) ReflectionCache.loadClass(classKey,
                                            classLength, 1871 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
                                    byte first = (byte) encodedBytes.length;
                                    byte second = (byte) (first - 4);
                                    Object[] name = new Object[1];
                                    decodeKey(first, second, second, name);
                                    Class[] parameterTypes = new Class[2];
                                    parameterTypes[1] = parameterTypes[0] = int.class;
                                    method = targetClass.getMethod((String) name[0], parameterTypes);
                                    cache.put(518462785, method);
                                }
                                tableIndex = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break decode;
                            }
                            // Entry XOR the constant, cut to a byte, plus keyB XOR the constant,
                            // then cut to a byte again, so the count on this path stays within
                            // -128..127.
                            intValue = (byte) ((byte) (int) (rawTable[tableIndex] ^ 0xce405ea273f9047dL)
                                    + (int) (keyB ^ 0xce405ea273f9047dL));
                        } else {
                            intValue = (short) ((short) (int) (shortTable[offset + (int) (offsetKey ^ 0xce405ea273f9047dL)]
                                    ^ 0xce405ea273f9047dL) + (int) (keyB ^ 0xce405ea273f9047dL));
                        }
                    }
                    // A count of zero or less skips all building, and out[0] receives an empty
                    // string.
                    if (intValue > 0) {
                        // The parity of counterB + 49 picks the formula for the start index;
                        // either way, one is added when the count came from the table path.
                        int parityStep = counterB + 49;
                        counterA = parityStep % 128;
                        int start;
                        int extra;
                        if (parityStep % 2 != 0) {
                            start = (offset + intValue) / 4 % (int) (offsetKey | 0xce405ea273f9047dL);
                            if (useTable == 0) {
                                extra = 0;
                            } else {
                                extra = 1;
                            }
                        } else {
                            start = offset + intValue - 2 + (int) (offsetKey ^ 0xce405ea273f9047dL);
                            if (useTable == 0) {
                                extra = 0;
                            } else {
                                extra = 1;
                            }
                        }
                        state.index = start + extra;
                        int builderKeyValue = builderKey;
                        Object appended;
                        try {
                            // A four-argument method cached under -566690819 receives the state,
                            // step, builderKey and builder, and returns the builder; whatever it
                            // leaves in state.current becomes the first character.
                            Object[] args = new Object[4];
                            args[3] = builder;
                            args[2] = builderKeyValue;
                            args[1] = step;
                            args[0] = state;
                            Map cache = ReflectionCache.methodCache;
                            Object method = cache.get(-566690819);
                            if (method == null) {
                                char classKey = (char) (android.os.Process.getGidForName("") + 44415);
                                int classLength = TextUtils.indexOf("", '0', 0) + 48;
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                Class targetClass = (Class) ReflectionCache.loadClass(classKey,
                                        classLength, (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 1788);
                                byte first = (byte) 0;
                                byte second = first;
                                Object[] name = new Object[1];
                                decodeKey(first, second, second, name);
                                Class[] parameterTypes = new Class[4];
                                parameterTypes[0] = Object.class;
                                parameterTypes[2] = parameterTypes[1] = int.class;
                                parameterTypes[3] = Object.class;
                                method = targetClass.getMethod((String) name[0], parameterTypes);
                                cache.put(-566690819, method);
                            }
                            appended = ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break decode;
                        }
                        ((StringBuilder) appended).append(state.current);
                        // Each later character is previous plus ((raw + addend) XOR mask), so
                        // chars are stored as deltas. Example: previous 97 and a delta of 1 give
                        // 98.
                        state.previous = state.current;
                        // The XOR-decoded copy only decides fromBytes; the loop below re-reads
                        // byteTable and applies the same XOR itself.
                        byte[] table = byteTable;
                        if (table != null) {
                            counterB = (counterA + 33) % 128;
                            int length = table.length;
                            byte[] decoded = new byte[length];
                            for (int i = 0; i < length; i++) {
                                decoded[i] = (byte) (int) (table[i] ^ 0xce405ea273f9047dL);
                            }
                            table = decoded;
                        }
                        int position;
                        int fromBytes;
                        if (table != null) {
                            position = 1;
                            fromBytes = 1;
                        } else {
                            counterB = (counterA + 59) % 128;
                            position = 1;
                            fromBytes = 0;
                        }
                        // Positions run from 1 to count - 1 while reading the source backwards
                        // through state.index--. For count 3 the helper emits one char and the
                        // loop adds two, stopping at position 3.
                        while (true) {
                            state.position = position;
                            if (state.position >= intValue) {
                                break;
                            }
                            if (fromBytes != 0) {
                                byte b = (byte) (int) (byteTable[state.index--] ^ 0xce405ea273f9047dL);
                                state.current = (char) (state.previous + ((byte) (b + addend) ^ mask));
                            } else {
                                short s = (short) (int) (shortTable[state.index--] ^ 0xce405ea273f9047dL);
                                state.current = (char) (state.previous + ((short) (s + addend) ^ mask));
                            }
                            builder.append(state.current);
                            state.previous = state.current;
                            position = state.position + 1;
                        }
                    }
                    out[0] = builder.toString();
                    return;
                }
                // Reflective calls wrap failures in InvocationTargetException, so the cause is
                // rethrown when present and the throwable itself otherwise.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw rethrow(cause);
                }
                throw rethrow(error);
            }

            // Decodes a reflective method name from encodedBytes into out[0].
            private static void decodeKey(short valueSeed, int positionSeed, short lengthSeed, Object[] out) {
                // Rebuilds a byte string as a running sum: the first byte is the start value and
                // each later byte adds the next source byte. lengthSeed -2 gives length 5, with
                // four bytes read from the position set here.
                int position = 4 - positionSeed * 3;
                int length = 1 - lengthSeed * 2;
                int value = 106 - valueSeed * 2;
                byte[] source = encodedBytes;
                byte[] result = new byte[length];
                int count;
                if (source == null) {
                    position++;
                    value = length + value;
                    count = 0;
                } else {
                    count = 0;
                }
                while (true) {
                    int next = count + 1;
                    result[count] = (byte) value;
                    if (next == length) {
                        // String(byte[], int hibyte) turns each byte into a char whose high byte
                        // is 0.
                        out[0] = new String(result, 0);
                        return;
                    }
                    byte b = source[position];
                    position++;
                    value += b;
                    count = next;
                }
            }

            // Resets this class's encodedBytes and encodedSeed; it is called from the static block
            // before any decoding.
            public static void initKeys() {
                encodedBytes = new byte[]{};
                encodedSeed = 173;
            }

            // Placeholder 1 takes templateId and placeholder 2 takes template, so the insert SQL
            // must list its columns in that order; a null field is bound as SQL NULL, not as text.
            private static void bindValues(SupportSQLiteStatement sqlStatementBinder, TemplateModel templateModel) {
                if (templateModel.getTemplateId() == null) {
                    stateB = (stateA + 105) % 128;
                    sqlStatementBinder.bindNull(1);
                    stateA = (stateB + 3) % 128;
                } else {
                    sqlStatementBinder.bindString(1, templateModel.getTemplateId());
                }
                if (templateModel.getTemplate() == null) {
                    stateA = (stateB + 35) % 128;
                    sqlStatementBinder.bindNull(2);
                } else {
                    sqlStatementBinder.bindString(2, templateModel.getTemplate());
                }
            }

            @Override
            public void bind(SupportSQLiteStatement sqlStatementBinder, Object obj) {
                int i = stateA + 63;
                stateB = i % 128;
                int i2 = i % 2;
                // obj is cast to TemplateModel, so a call with any other type fails with
                // ClassCastException before anything is bound.
                bindValues(sqlStatementBinder, (TemplateModel) obj);
                if (i2 == 0) {
                    int length = 61 / 0;
                }
            }

            @Override
            public String createQuery() {
                stateB = (stateA + 111) % 128;
                // Packed child positions carry the top bit, so the value is negative, its signum
                // is -1, and seed becomes -48.
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                int seed = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) - 47;
                // getMode(0), complexToFraction(0, 0, 0) and normalizeMetaState(0) all give 0, so
                // offset is 1615877554, the addend is 0 and step is 1508945279.
                int offset = View.MeasureSpec.getMode(0) + 1615877554;
                float complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
                short s = (short) (complexToFraction > 0.0f ? 1 : (complexToFraction == 0.0f ? 0 : -1));
                int step = KeyEvent.normalizeMetaState(0) + 1508945279;
                // Shifting right by 8 gives 0 for any touch slop below 256, so the XOR mask is
                // normally 0.
                byte touchSlop = (byte) (ViewConfiguration.getTouchSlop() >> 8);
                Object[] out = new Object[1];
                decodeInsert(seed, offset, s, step, touchSlop, out);
                // Interned, so repeated compilations share one String instance for the insert SQL.
                String query = ((String) out[0]).intern();
                stateB = (stateA + 35) % 128;
                return query;
            }
        };
        this.deleteStatement = new SharedSQLiteStatement(db) {
            private static byte[] encodedBytes = null;
            private static int encodedSeed = 0;
            private static int counterA;
            private static int counterB;
            private static int stateA;
            private static int stateB;
            // Passed with each output char to the int-to-char method inside decodeDelete.
            private static int charKey;

            static {
                // Runs this class's own initKeys, which fills the encodedBytes that
                // decodeDeleteKey reads.
                initKeys();
                counterA = 0;
                counterB = 1;
                stateA = 0;
                stateB = 1;
                charKey = -1981027627;
            }

            // Decodes the obfuscated delete statement; the result is stored in out[0].
            private static void decodeDelete(int addend, String text, int length, boolean reverse, int rotation, Object[] out) {
                Object source;
                if (text != null) {
                    int step = counterA + 41;
                    counterB = step % 128;
                    if (step % 2 == 0) {
                        text.toCharArray();
                        throw null;
                    }
                    source = text.toCharArray();
                } else {
                    source = text;
                }
                // chars is null only when text was null; every other call reads text's characters
                // in order.
                char[] chars = (char[]) source;
                ShiftCipherState state = new ShiftCipherState();
                char[] result = new char[length];
                // The main loop never advances state.index itself; progress depends on the
                // reflective state method cached under 836327731.
                state.index = 0;
                Throwable error;
                decode: while (true) {
                    int index = state.index;
                    if (index >= length) {
                        // Rotates left by rotation places. Example: length 5 and rotation 2 turn
                        // abcde into cdeab; rotation must not exceed length, or arraycopy fails.
                        if (rotation > 0) {
                            state.shift = rotation;
                            char[] copy = new char[length];
                            System.arraycopy(result, 0, copy, 0, length);
                            int shift = state.shift;
                            System.arraycopy(copy, 0, result, length - shift, shift);
                            int shiftAgain = state.shift;
                            System.arraycopy(copy, shiftAgain, result, 0, length - shiftAgain);
                        }
                        // Reverses the result. The same reflective state call follows each copied
                        // char, and the loop relies on it to move state.index forward.
                        if (reverse) {
                            char[] reversed = new char[length];
                            state.index = 0;
                            while (true) {
                                int reverseIndex = state.index;
                                if (reverseIndex >= length) {
                                    result = reversed;
                                    break;
                                }
                                counterA = (counterB + 123) % 128;
                                reversed[reverseIndex] = result[length - reverseIndex - 1];
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = state;
                                    args[0] = state;
                                    Map cache = ReflectionCache.methodCache;
                                    Object method = cache.get(836327731);
                                    if (method == null) {
                                        float maxVolume = AudioTrack.getMaxVolume();
                                        Class targetClass = (Class) ReflectionCache.loadClass((char) (1
                                                - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)),
                                                View.MeasureSpec.getMode(0) + 40,
                                                1986 - ExpandableListView.getPackedPositionChild(0L));
                                        byte b = (byte) 1;
                                        byte negated = (byte) -b;
                                        Object[] name = new Object[1];
                                        decodeDeleteKey(b, negated, (byte) (negated + 1), name);
                                        method = targetClass.getMethod((String) name[0], Object.class, Object.class);
                                        cache.put(836327731, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    error = e;
                                    break decode;
                                }
                            }
                        }
                        out[0] = new String(result);
                        return;
                    }
                    counterB = (counterA + 15) % 128;
                    // Output char = addend + input char; the raw input char is kept in
                    // state.current for the state method.
                    char c = result[index] = (char) (addend + (state.current = chars[index]));
                    int key = charKey;
                    Map cache;
                    char charValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = key;
                        args[0] = (int) c;
                        cache = ReflectionCache.methodCache;
                        // The transformed char, together with charKey, goes to a two-int method
                        // cached under 680585460, and its char result replaces the sum in result.
                        Object method = cache.get(680585460);
                        if (method == null) {
                            Class targetClass = (Class) ReflectionCache.loadClass((char) (TextUtils.lastIndexOf("",
                                    '0', 0) + 1), 81 - KeyEvent.keyCodeFromString(""),
                                    2681 - View.MeasureSpec.getMode(0));
                            byte b = (byte) 0;
                            byte decremented = (byte) (b - 1);
                            Object[] name = new Object[1];
                            decodeDeleteKey(b, decremented, (byte) (decremented + 1), name);
                            Class[] parameterTypes = new Class[2];
                            parameterTypes[1] = parameterTypes[0] = int.class;
                            method = targetClass.getMethod((String) name[0], parameterTypes);
                            cache.put(680585460, method);
                        }
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break;
                    }
                    result[index] = charValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        // Reuses the cache map that was read for the char method and looks up the
                        // state method under 836327731.
                        Object method = cache.get(836327731);
                        if (method == null) {
                            Class targetClass = (Class) ReflectionCache.loadClass((char) View.resolveSize(0,
                                    0), ExpandableListView.getPackedPositionGroup(0L) + 40,
                                    1987 - ExpandableListView.getPackedPositionType(0L));
                            byte b = (byte) 1;
                            byte negated = (byte) -b;
                            Object[] name = new Object[1];
                            decodeDeleteKey(b, negated, (byte) (negated + 1), name);
                            method = targetClass.getMethod((String) name[0], Object.class, Object.class);
                            cache.put(836327731, method);
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable e) {
                        error = e;
                    }
                    break;
                }
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw rethrow(cause);
                }
                throw rethrow(error);
            }

            // Decodes a reflective method name from encodedBytes into out[0].
            private static void decodeDeleteKey(short valueSeed, short positionSeed, short lengthSeed, Object[] out) {
                // Like decodeKey, but each later byte subtracts the next source byte. position is
                // bumped before each read, so the first read index is positionSeed + 5.
                byte[] source = encodedBytes;
                int value = valueSeed * 3 + 113;
                int length = 1 - lengthSeed * 3;
                int position = positionSeed + 4;
                byte[] result = new byte[length];
                int count;
                if (source == null) {
                    count = 0;
                    value = position + -length;
                } else {
                    count = 0;
                }
                while (true) {
                    int next = count + 1;
                    result[count] = (byte) value;
                    position++;
                    if (next == length) {
                        // The hibyte 0 constructor maps every byte to the char with the same low
                        // byte.
                        out[0] = new String(result, 0);
                        return;
                    }
                    byte b = source[position];
                    count = next;
                    value += -b;
                }
            }

            // Assigns this class's key bytes; the static block calls it before any decoding.
            public static void initKeys() {
                encodedBytes = new byte[]{};
                encodedSeed = 52;
            }

            @Override
            public String createQuery() {
                // Arguments to decodeDelete: the shifts give 0 for timeouts and key-code counts
                // below 65536, and getDeadChar(0, 0) is 0, so the addend is 259, the length 21 and
                // the rotation 2, with reversal on.
                stateA = (stateB + 27) % 128;
                ViewConfiguration.getJumpTapTimeout();
                int absoluteGravity = Gravity.getAbsoluteGravity(0, 0);
                int lastIndexOf = TextUtils.lastIndexOf("", '0');
                int keyRepeatTimeout = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 259;
                int deadChar = KeyEvent.getDeadChar(0, 0) + 21;
                int maxKeyCode = (KeyEvent.getMaxKeyCode() >> 16) + 2;
                Object[] out = new Object[1];
                decodeDelete(keyRepeatTimeout, "",
                        deadChar, true, maxKeyCode, out);
                // Interned so that each compilation of the delete statement reuses one String
                // instance.
                String query = ((String) out[0]).intern();
                int i = stateA + 31;
                stateB = i % 128;
                if (i % 2 == 0) {
                    int length = 25 / 0;
                }
                return query;
            }
        };
    }

    // Decodes an obfuscated string from the given sources; the result is stored in out[0].
    private static void decodeString(String text, String byteText, int[] codes, int offset, Object[] out) {
        try {
            // byteText is turned into raw bytes and text into chars; each branch below reads only
            // one of these sources or the int codes.
            Object source = byteText;
            int step = counterB + 83;
            counterA = step % 128;
            if (step % 2 != 0) {
                int trap = 95 / 0;
                if (byteText != null) {
                    source = byteText.getBytes("");
                }
            } else if (byteText != null) {
                source = byteText.getBytes("");
            }
            byte[] byteCodes = (byte[]) source;
            char[] charCodes = (char[]) (text != null ? text.toCharArray() : text);
            CharCipherState state = new CharCipherState();
            // charTable is mapped char by char through an int-to-char method cached under
            // -985690610; the mapped copy is the table that the codes index.
            char[] table = TemplateModelDao_Impl.charTable;
            Throwable error;
            decode: {
                if (table != null) {
                    int length = table.length;
                    char[] decodedTable = new char[length];
                    for (int i = 0; i < length; i++) {
                        counterB = (counterA + 31) % 128;
                        char c = table[i];
                        char charValue;
                        try {
                            Object[] args = {(int) c};
                            Map cache = ReflectionCache.methodCache;
                            Object method = cache.get(-985690610);
                            if (method == null) {
                                char classKey = (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 42105);
                                int classLength = 52 - (KeyEvent.getMaxKeyCode() >> 16);
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                Class targetClass = (Class) ReflectionCache.loadClass(classKey,
                                        classLength,
                                        (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 2844);
                                // The method name is rebuilt from encodedBytes[0] used for all
                                // three seeds, so encodedBytes needs at least one element.
                                byte b = encodedBytes[0];
                                Object[] name = new Object[1];
                                decodeBytes(b, b, b, name);
                                method = targetClass.getMethod((String) name[0], int.class);
                                cache.put(-985690610, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break decode;
                        }
                        decodedTable[i] = charValue;
                    }
                    table = decodedTable;
                }
                // seedKey goes through an int-to-int method cached under -353107609, and the
                // result is subtracted from every looked-up table char.
                int key = seedKey;
                int intValue;
                try {
                    Object[] args = {key};
                    Map cache = ReflectionCache.methodCache;
                    Object method = cache.get(-353107609);
                    if (method == null) {
                        Class targetClass = (Class) ReflectionCache.loadClass((char) Drawable.resolveOpacity(0,
                                0), (ViewConfiguration.getDoubleTapTimeout() >> 16) + 31,
                                (ViewConfiguration.getFadingEdgeLength() >> 16) + 2244);
                        byte[] keyBytes = encodedBytes;
                        byte b = keyBytes[0];
                        byte third = keyBytes[2];
                        Object[] name = new Object[1];
                        decodeBytes(b, third, b, name);
                        method = targetClass.getMethod((String) name[0], int.class);
                        cache.put(-353107609, method);
                    }
                    intValue = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    error = e;
                    break decode;
                }
                if (useByteTable) {
                    // Output length equals the number of byte codes, and the codes are read from
                    // last to first.
                    char[] result = new char[state.length = byteCodes.length];
                    state.index = 0;
                    counterB = (counterA + 69) % 128;
                    while (true) {
                        int index = state.index;
                        int length = state.length;
                        if (index >= length) {
                            out[0] = new String(result);
                            return;
                        }
                        int parityStep = counterB + 41;
                        counterA = parityStep % 128;
                        if (parityStep % 2 != 0) {
                            result[index] = (char) (table[byteCodes[(length >>> 1) % index] >> offset] >>> intValue);
                            try {
                                Object[] args = new Object[2];
                                args[1] = state;
                                args[0] = state;
                                Map cache = ReflectionCache.methodCache;
                                Object method = cache.get(1051675494);
                                if (method == null) {
                                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                    Class targetClass = (Class) ReflectionCache.loadClass((char) (packedPositionForGroup
                                            < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                                            34 - ExpandableListView.getPackedPositionGroup(0L),
                                            Color.rgb(0, 0, 0) + 16779052);
                                    byte b = encodedBytes[0];
                                    Object[] name = new Object[1];
                                    decodeBytes(b, (byte) (b + 4), b, name);
                                    method = targetClass.getMethod((String) name[0], Object.class, Object.class);
                                    cache.put(1051675494, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break;
                            }
                        } else {
                            length--;
                            // Char = table[code + offset] - intValue. Byte codes span -128..127,
                            // so with offset 128 a code of -128 reads table[0].
                            result[index] = (char) (table[byteCodes[length - index] + offset] - intValue);
                            try {
                                Object[] args = new Object[2];
                                args[1] = state;
                                args[0] = state;
                                Map cache = ReflectionCache.methodCache;
                                Object method = cache.get(1051675494);
                                if (method == null) {
                                    Class targetClass = (Class) ReflectionCache.loadClass((char) TextUtils.getCapsMode("",
                                            0, 0), 34 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                                            1836 - (ViewConfiguration.getFadingEdgeLength() >> 16));
                                    byte b = encodedBytes[0];
                                    Object[] name = new Object[1];
                                    decodeBytes(b, (byte) (b + 4), b, name);
                                    method = targetClass.getMethod((String) name[0], Object.class, Object.class);
                                    cache.put(1051675494, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break;
                            }
                        }
                    }
                } else {
                    // With int codes the loop advances index itself and subtracts offset, not adds
                    // it, before indexing the table.
                    if (!useCharTable) {
                        int index = 0;
                        char[] result = new char[state.length = codes.length];
                        while (true) {
                            state.index = index;
                            index = state.index;
                            int length = state.length;
                            if (index >= length) {
                                break;
                            }
                            counterB = (counterA + 5) % 128;
                            length--;
                            result[index] = (char) (table[codes[length - index] - offset] - intValue);
                            index++;
                        }
                        out[0] = new String(result);
                        return;
                    }
                    // The char-code branch reads charCodes from last to first and uses the same
                    // table-minus-intValue rule on its even-parity path.
                    char[] result = new char[state.length = charCodes.length];
                    state.index = 0;
                    while (true) {
                        int index = state.index;
                        int length = state.length;
                        if (index >= length) {
                            out[0] = new String(result);
                            return;
                        }
                        int parityStep = counterA + 57;
                        counterB = parityStep % 128;
                        if (parityStep % 2 == 0) {
                            length++;
                            result[index] = (char) (table[charCodes[length << index] >>> offset] * intValue);
                            try {
                                Object[] args = new Object[2];
                                args[1] = state;
                                args[0] = state;
                                Map cache = ReflectionCache.methodCache;
                                Object method = cache.get(1051675494);
                                if (method == null) {
                                    Class targetClass = (Class) ReflectionCache.loadClass((char) View.resolveSizeAndState(0,
                                            0, 0), KeyEvent.getDeadChar(0, 0) + 34,
                                            (android.os.Process.getThreadPriority(0) + 20 >> 6) + 1836);
                                    byte b = encodedBytes[0];
                                    Object[] name = new Object[1];
                                    decodeBytes(b, (byte) (b + 4), b, name);
                                    method = targetClass.getMethod((String) name[0], Object.class, Object.class);
                                    cache.put(1051675494, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break;
                            }
                        } else {
                            length--;
                            result[index] = (char) (table[charCodes[length - index] - offset] - intValue);
                            try {
                                Object[] args = new Object[2];
                                args[1] = state;
                                args[0] = state;
                                Map cache = ReflectionCache.methodCache;
                                Object method = cache.get(1051675494);
                                if (method == null) {
                                    Class targetClass = (Class) ReflectionCache.loadClass((char) (ViewConfiguration.getLongPressTimeout()
                                            >> 16), 33 - ImageFormat.getBitsPerPixel(0),
                                            1836 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
                                    byte b = encodedBytes[0];
                                    Object[] name = new Object[1];
                                    decodeBytes(b, (byte) (b + 4), b, name);
                                    method = targetClass.getMethod((String) name[0], Object.class, Object.class);
                                    cache.put(1051675494, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break;
                            }
                        }
                    }
                }
            }
            // Failures are unwrapped to their cause and then pass through the outer catch, which
            // rethrows them unchecked.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Decodes a reflective method name from encodedBytes into out[0].
    private static void decodeBytes(short positionSeed, short valueSeed, int lengthSeed, Object[] out) {
        // Like decodeDeleteKey: a start value, then each later byte subtracts the next source
        // byte; position starts at 5 - positionSeed * 3 and length is 1 - lengthSeed * 3.
        byte[] source = encodedBytes;
        int value = valueSeed * 2 + 107;
        int position = 5 - positionSeed * 3;
        int length = 1 - lengthSeed * 3;
        byte[] result = new byte[length];
        int count;
        if (source == null) {
            int nextPosition = position;
            nextPosition++;
            count = 0;
            value = -position + value;
            position = nextPosition;
        } else {
            count = 0;
        }
        while (true) {
            int next = count + 1;
            result[count] = (byte) value;
            if (next == length) {
                out[0] = new String(result, 0);
                return;
            }
            byte b = source[position];
            position++;
            count = next;
            value = -b + value;
        }
    }

    /**
     * Returns the type converter classes this DAO needs; the list is empty, so Room supplies no
     * converters for it.
     */
    public static List<Class<?>> getRequiredConverters() {
        stateA = (stateB + 57) % 128;
        // Collections.emptyList is immutable, so a caller cannot add converters to the returned
        // list.
        List<Class<?>> emptyList = Collections.emptyList();
        int i = stateA + 3;
        stateB = i % 128;
        if (i % 2 == 0) {
            int i2 = 10 / 0;
        }
        return emptyList;
    }

    /**
     * Assigns the DAO's own encodedBytes; the static block calls it before any use of
     * decodeString.
     */
    public static void initKeys() {
        encodedBytes = new byte[]{};
        encodedSeed = 246;
    }

    @Override
    public final Completable deleteAll() {
        // The work stays in this Callable, so nothing touches the database until the returned
        // Completable is subscribed.
        Callable callable = new Callable() {
            private static int stateA;
            private static int stateB = 1;

            // Acquires the shared delete statement, runs it inside a transaction, and always ends
            // the transaction and releases the statement so the next acquire can reuse it.
            private Void executeDelete() {
                stateB = (stateA + 69) % 128;
                SupportSQLiteStatement acquire = TemplateModelDao_Impl.this.deleteStatement.acquire();
                TemplateModelDao_Impl.this.database.beginTransaction();
                try {
                    // The affected-row count is ignored, so deleting from an empty table completes
                    // normally.
                    acquire.executeUpdateDelete();
                    // Marks the transaction for commit; if the delete throws, this is skipped and
                    // endTransaction in finally rolls it back.
                    TemplateModelDao_Impl.this.database.setTransactionSuccessful();
                } finally {
                    TemplateModelDao_Impl.this.database.endTransaction();
                    TemplateModelDao_Impl.this.deleteStatement.release(acquire);
                }
                stateB = (stateA + 111) % 128;
                return null;
            }

            @Override
            public Object call() {
                int i = stateA + 61;
                stateB = i % 128;
                if (i % 2 == 0) {
                    executeDelete();
                    throw null;
                }
                // Returns the Void null, which the Completable ignores; only completion or an
                // error is signalled.
                Void executeDelete2 = executeDelete();
                int i2 = stateA + 29;
                stateB = i2 % 128;
                if (i2 % 2 == 0) {
                    throw null;
                }
                return executeDelete2;
            }
        };
        // RxJava's CompletableFromCallable runs the callable on each subscription, so every
        // subscription performs its own delete.
        CompletableFromCallable task = new CompletableFromCallable(callable);
        int i = stateB + 9;
        stateA = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return task;
    }

    @Override
    public final List<TemplateModel> getAll() {
        // Wraps this DAO in the argument array that readAll expects; the three ints are ignored by
        // queryAll.
        return (List) queryAll(new Object[]{this}, -955567329, 955567329, System.identityHashCode(this));
    }

    @Override
    public final TemplateModel getTemplate() {
        try {
            View.MeasureSpec.getSize(0);
            // Color.red(0) is 0, so the offset is 127, the same value readAll derives.
            int queryOffset = 127 - Color.red(0);
            Object[] sql = new Object[1];
            String template = null;
            TemplateModel templateModel = null;
            decodeString(null, "",
                    null, queryOffset, sql);
            // Zero bind arguments; the query and the cursor are released on every exit path below.
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire(((String) sql[0]).intern(), 0);
            database.assertNotSuspendingTransaction();
            Cursor cursor = DBUtil.query(database, query, false);
            read: {
                int templateIdIndex;
                int templateIndex;
                Throwable error;
                try {
                    int idOffset = 127 - View.MeasureSpec.getMode(0);
                    Object[] idColumn = new Object[1];
                    decodeString(null, "", null, idOffset, idColumn);
                    templateIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, ((String) idColumn[0]).intern());
                    // Thread priorities span -20..19, so adding 20 gives 0..39, and shifting right
                    // by 6 gives 0, leaving the offset at 127.
                    int templateOffset = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 127;
                    Object[] templateColumn = new Object[1];
                    decodeString(null, "", null, templateOffset, templateColumn);
                    templateIndex = CursorUtil.getColumnIndexOrThrow(cursor, ((String) templateColumn[0]).intern());
                    // With no rows the block ends early and null is returned; with several rows
                    // only the first is read.
                    if (!cursor.moveToFirst()) {
                        break read;
                    }
                } catch (Throwable e) {
                    error = e;
                    cursor.close();
                    query.release();
                    throw error;
                }
                stateB = (stateA + 91) % 128;
                String templateId;
                readId: {
                    nullId: {
                        try {
                            // A NULL id column yields templateId = null.
                            if (cursor.isNull(templateIdIndex)) {
                                break nullId;
                            }
                            templateId = cursor.getString(templateIdIndex);
                        } catch (Throwable e) {
                            error = e;
                            cursor.close();
                            query.release();
                            throw error;
                        }
                        stateB = (stateA + 31) % 128;
                        break readId;
                    }
                    int step = stateA + 9;
                    stateB = step % 128;
                    int parity = step % 2;
                    try {
                        if (parity == 0) {
                            int trap = 74 / 0;
                        }
                        templateId = null;
                    } catch (Throwable e) {
                        error = e;
                        cursor.close();
                        query.release();
                        throw error;
                    }
                }
                readTemplate: {
                    try {
                        // A NULL template column leaves template at its initial null.
                        if (!cursor.isNull(templateIndex)) {
                            template = cursor.getString(templateIndex);
                            break readTemplate;
                        }
                    } catch (Throwable e) {
                        error = e;
                        cursor.close();
                        query.release();
                        throw error;
                    }
                    stateB = (stateA + 43) % 128;
                }
                try {
                    // break read skips the error cleanup and goes to the normal close, release and
                    // return.
                    templateModel = new TemplateModel(templateId, template);
                    break read;
                } catch (Throwable e) {
                    error = e;
                }
                // Reached only if the TemplateModel constructor throws; resources are freed before
                // the failure propagates.
                cursor.close();
                query.release();
                throw error;
            }
            cursor.close();
            query.release();
            return templateModel;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public final Completable insert(final TemplateModel templateModel) {
        // Captures templateModel, so the Completable inserts that same object on each
        // subscription.
        Callable callable = new Callable() {
            private static int stateA;
            private static int stateB = 1;

            private Void executeInsert() {
                int i = stateB + 7;
                stateA = i % 128;
                if (i % 2 == 0) {
                    TemplateModelDao_Impl.this.database.beginTransaction();
                    try {
                        // Room's insertion adapter acquires its shared statement, calls bind,
                        // executes the insert and releases the statement.
                        TemplateModelDao_Impl.this.insertionAdapter.insert((Object) templateModel);
                        TemplateModelDao_Impl.this.database.setTransactionSuccessful();
                    } catch (Throwable th) {
                        // A failed insert ends the transaction without setTransactionSuccessful,
                        // so it rolls back, and the failure is rethrown.
                        TemplateModelDao_Impl.this.database.endTransaction();
                        throw th;
                    }
                    TemplateModelDao_Impl.this.database.endTransaction();
                    return null;
                }
                TemplateModelDao_Impl.this.database.beginTransaction();
                try {
                    TemplateModelDao_Impl.this.insertionAdapter.insert((Object) templateModel);
                    TemplateModelDao_Impl.this.database.setTransactionSuccessful();
                } catch (Throwable th2) {
                    TemplateModelDao_Impl.this.database.endTransaction();
                    throw th2;
                }
                TemplateModelDao_Impl.this.database.endTransaction();
                throw null;
            }

            @Override
            public Object call() {
                int i = stateA + 73;
                stateB = i % 128;
                if (i % 2 == 0) {
                    executeInsert();
                    throw null;
                }
                Void executeInsert2 = executeInsert();
                int i2 = stateA + 67;
                stateB = i2 % 128;
                if (i2 % 2 == 0) {
                    throw null;
                }
                return executeInsert2;
            }
        };
        // Wraps the insert so that it runs only when subscribed; the Completable signals only
        // completion or an error.
        CompletableFromCallable task = new CompletableFromCallable(callable);
        int i = stateA + 111;
        stateB = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return task;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so the original throwable propagates unchanged. The
        // RuntimeException return type lets callers write throw rethrow(e) to satisfy the
        // compiler.
        throw (T) thrown;
    }
}
