/*
 * Implements the ProcessIdResultDao interface on top of a Room database. The constructor builds
 * two Room helpers from that database: an insertion adapter that binds ProcessIdResultEntity
 * fields to six statement columns, and a shared statement that backs deleteAll. Each public
 * operation wraps its work in a Callable handed to RxJava's CompletableFromCallable or
 * SingleFromCallable, so nothing touches the database until the result is subscribed. Both the
 * insert and the delete run inside a begin, mark-successful, end transaction on the shared
 * RoomDatabase. The SQL text for each helper is built at runtime in createQuery, from methods
 * found by reflection and cached in ReflectionHelper.methodCache under fixed integer keys.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import io.reactivex.Completable;
import io.reactivex.Single;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import com.telrofen.welcome_sdk.IndexHolder;
import com.telrofen.welcome_sdk.ReflectionHelper;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.MapStringStringTypeConverter;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.process_id.ProcessIdResultEntity;
import com.telrofen.welcome_sdk.DecodeState;

import io.reactivex.internal.operators.completable.CompletableFromCallable;
import io.reactivex.internal.operators.single.SingleFromCallable;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;
/**
 * Stores the database and the two statement helpers created from it; all database work happens
 * later inside the Callables built by deleteAll and insertProcessIdResult, never in the
 * constructor.
 */
public final class ProcessIdResultDao_Impl implements ProcessIdResultDao {
    /**
     * Static counter shared with slot across every instance; each assignment takes a value modulo
     * 128, so after any update it stays in 0 to 127. For example, getRequiredConverters with
     * sequence at 0 sets slot to (0 + 123) % 128 = 123, then sequence to (123 + 99) % 128 = 94.
     */
    private static int sequence;
    /**
     * Starts at 1 while sequence starts at 0; the two counters are only ever updated from each
     * other and never feed any value written to the database.
     */
    private static int slot = 1;
    /**
     * Passed to both helpers in the constructor and used directly by the insert and delete
     * Callables to open, mark and end transactions, so both operations go through the same
     * transaction calls.
     */
    final RoomDatabase __db;
    /**
     * Built once per DAO; insertProcessIdResult calls insertAndReturnId on it, which binds through
     * the adapter's bind method below.
     */
    final EntityInsertionAdapter __insertionAdapterOfProcessIdResultEntity;
    /**
     * Acquired and released on each deleteAll run; releasing it in the finally block lets Room
     * reuse the one compiled statement on the next run.
     */
    final SharedSQLiteStatement __preparedStmtOfDeleteAll;
    /**
     * Holds the converter singleton, but the bind code calls toJson statically on the class, so
     * the field is read without its instance being used.
     */
    final MapStringStringTypeConverter __mapStringStringTypeConverter = MapStringStringTypeConverter.INSTANCE;

    /**
     * Only creates the two Room helpers; neither builds its SQL here, since Room asks for
     * createQuery when a statement is first needed.
     */
    public ProcessIdResultDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        // Anonymous adapter that supplies both the insert SQL (createQuery) and the column binding
        // (bind); its static fields belong to this one anonymous class, so every DAO instance
        // shares them.
        this.__insertionAdapterOfProcessIdResultEntity = new EntityInsertionAdapter(roomDatabase) {
            private static byte[] adapterBytes = null;
            private static int adapterByteSeed = 0;
            private static int adapterDecodeSlot;
            private static int adapterDecodeSequence;
            private static int adapterSequence;
            private static int adapterSlot;
            private static char[] adapterChars;
            // Passed for every character to the four-argument helper in decodeAdapterQuery,
            // together with the current position and the caller's key.
            private static long adapterKey;

            static {
                // Runs first so that adapterBytes and adapterByteSeed are set before any other
                // static field is assigned.
                initAdapterTables();
                adapterDecodeSlot = 0;
                adapterDecodeSequence = 1;
                adapterSequence = 0;
                adapterSlot = 1;
                // Source table that decodeAdapterQuery reads at offset + index for each output
                // character.
                adapterChars = new char[]{};
                adapterKey = -8529185820931105776L;
            }

            // Decodes an obfuscated string into out[0].
            private static void decodeAdapterQuery(char key, int length, int offset, Object[] out) {
                // Works in two passes: the first fills one long per output character by feeding
                // each table character through two reflective helpers, and the second narrows
                // those longs to chars and builds the string. DecodeState.position is the cursor
                // for both passes and is advanced only by the reflective helper cached under
                // 1597948195, which receives the state object twice.
                DecodeState state = new DecodeState();
                // One slot per output character; a length of zero leaves both passes with nothing
                // to fill.
                long[] decoded = new long[length];
                state.position = 0;
                Throwable failure;
                // First pass; it ends either when position reaches length, which starts the second
                // pass, or when a reflective call fails, which breaks out to the rethrow at the
                // end.
                while (true) {
                    int index = state.position;
                    if (index >= length) {
                        char[] chars = new char[length];
                        // Resets the cursor so the second pass walks the same indices from 0.
                        state.position = 0;
                        while (true) {
                            int charIndex = state.position;
                            if (charIndex >= length) {
                                String text = new String(chars);
                                int counter = adapterDecodeSequence + 61;
                                adapterDecodeSlot = counter % 128;
                                if (counter % 2 != 0) {
                                    throw null;
                                }
                                out[0] = text;
                                return;
                            }
                            int counter = adapterDecodeSequence + 23;
                            adapterDecodeSlot = counter % 128;
                            if (counter % 2 != 0) {
                                chars[charIndex] = (char) (int) decoded[charIndex];
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = state;
                                    args[0] = state;
                                    // The Method is looked up once and kept in
                                    // ReflectionHelper.methodCache under this integer key; later
                                    // iterations and later calls reuse it, so the class resolution
                                    // and name building below run only on a cache miss.
                                    Map methodCache = ReflectionHelper.methodCache;
                                    Object method = methodCache.get(1597948195);
                                    if (method == null) {
                                        long elapsedRealtime = SystemClock.elapsedRealtime();
                                        // The three resolveClass arguments are built from platform
                                        // queries combined with fixed offsets; changing either
                                        // part changes which class is resolved.
                                        Class helperClass = (Class) ReflectionHelper.resolveClass((char) (1
                                                - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)),
                                                (ViewConfiguration.getTapTimeout() >> 16) + 46,
                                                (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 2072);
                                        byte lengthByte = (byte) 0;
                                        byte indexByte = (byte) lengthByte;
                                        Object[] name = new Object[1];
                                        // Builds the helper's method name with valueSeed one
                                        // higher than indexSeed; the lookup under 1489347031
                                        // passes equal seeds and so gets a different name.
                                        decodeAdapterName(lengthByte, indexByte, (byte) (indexByte + 1), name);
                                        method = helperClass.getMethod((String) name[0], Object.class, Object.class);
                                        methodCache.put(1597948195, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable caught) {
                                    failure = caught;
                                    break;
                                }
                                throw null;
                            }
                            // The narrowing cast keeps only the low 16 bits of each long from the
                            // first pass.
                            chars[charIndex] = (char) (int) decoded[charIndex];
                            try {
                                Object[] args = new Object[2];
                                args[1] = state;
                                args[0] = state;
                                Map methodCache = ReflectionHelper.methodCache;
                                Object method = methodCache.get(1597948195);
                                if (method == null) {
                                    Class helperClass = (Class) ReflectionHelper.resolveClass((char) Drawable.resolveOpacity(0,
                                            0), 46 - View.MeasureSpec.getSize(0),
                                            (ViewConfiguration.getScrollBarSize() >> 8) + 2072);
                                    byte lengthByte = (byte) 0;
                                    byte indexByte = (byte) lengthByte;
                                    Object[] name = new Object[1];
                                    decodeAdapterName(lengthByte, indexByte, (byte) (indexByte + 1), name);
                                    method = helperClass.getMethod((String) name[0], Object.class, Object.class);
                                    methodCache.put(1597948195, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable caught) {
                                failure = caught;
                                break;
                            }
                        }
                        break;
                    }
                    // Reads the source character; offset selects a region of the shared table, so
                    // offset + length must stay within adapterChars.
                    char tableChar = adapterChars[offset + index];
                    Map methodCache;
                    Long mixed;
                    try {
                        Object[] args = {(int) tableChar};
                        methodCache = ReflectionHelper.methodCache;
                        Object method = methodCache.get(1694590816);
                        if (method == null) {
                            float minVolume = AudioTrack.getMinVolume();
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            method = ((Class) ReflectionHelper.resolveClass((char) (minVolume
                                    > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                    (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 84,
                                    3754 - TextUtils.indexOf("", "", 0, 0))).getMethod("", int.class);
                            methodCache.put(1694590816, method);
                        }
                        // The single-argument helper turns the character code into a Long that the
                        // four-argument helper then mixes with position, adapterKey and key.
                        mixed = (Long) ((Method) method).invoke(null, args);
                        mixed.longValue();
                    } catch (Throwable caught) {
                        failure = caught;
                        break;
                    }
                    // Position is widened to long because the mixing helper is looked up with
                    // three long parameters followed by one int.
                    long position = state.position;
                    long charKey = adapterKey;
                    long longValue;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) key;
                        args[2] = charKey;
                        args[1] = position;
                        args[0] = mixed;
                        Object method = methodCache.get(1489347031);
                        if (method == null) {
                            Class helperClass = (Class) ReflectionHelper.resolveClass((char) ((ViewConfiguration.getMaximumDrawingCacheSize()
                                    >> 24) + 52701), (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 84,
                                    1002 - Gravity.getAbsoluteGravity(0, 0));
                            byte lengthByte = (byte) 0;
                            byte indexByte = (byte) lengthByte;
                            Object[] name = new Object[1];
                            // Passes indexByte unchanged as valueSeed, so this name differs from
                            // the one built for the position-advance helper.
                            decodeAdapterName(lengthByte, indexByte, (byte) indexByte, name);
                            String methodName = (String) name[0];
                            Class[] parameterTypes = new Class[4];
                            Class<Long> longType = long.class;
                            parameterTypes[0] = longType;
                            parameterTypes[1] = longType;
                            parameterTypes[2] = longType;
                            parameterTypes[3] = int.class;
                            // getMethod needs the exact primitive signature (long, long, long,
                            // int); Method.invoke unboxes the values in args to match it.
                            method = helperClass.getMethod(methodName, parameterTypes);
                            methodCache.put(1489347031, method);
                        }
                        longValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable caught) {
                        failure = caught;
                        break;
                    }
                    // Stores the mixed value at the current position before the cursor moves, so
                    // each output slot is written once.
                    decoded[index] = longValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Object method = methodCache.get(1597948195);
                        if (method == null) {
                            Class helperClass = (Class) ReflectionHelper.resolveClass((char) View.resolveSize(0,
                                    0), (ViewConfiguration.getScrollBarSize() >> 8) + 46,
                                    2072 - TextUtils.getOffsetBefore("", 0));
                            byte lengthByte = (byte) 0;
                            byte indexByte = (byte) lengthByte;
                            Object[] name = new Object[1];
                            decodeAdapterName(lengthByte, indexByte, (byte) (indexByte + 1), name);
                            method = helperClass.getMethod((String) name[0], Object.class, Object.class);
                            methodCache.put(1597948195, method);
                        }
                        ((Method) method).invoke(null, args);
                        // Only reached after a successful advance; any failure falls through to
                        // the shared rethrow below.
                        continue;
                    } catch (Throwable caught) {
                        failure = caught;
                    }
                    break;
                }
                // Reflective calls wrap exceptions thrown by the target in
                // InvocationTargetException, so the cause is rethrown when present, letting
                // callers see the helper's own exception rather than the wrapper.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw sneakyThrow(cause);
                }
                throw sneakyThrow(failure);
            }

            // Decodes an obfuscated method name into out[0].
            private static void decodeAdapterName(int lengthSeed, byte indexSeed, byte valueSeed, Object[] out) {
                // index, value and the result size all come from the seeds: index starts at
                // indexSeed * 2 + 4, value at 99 - valueSeed * 2, and result holds lengthSeed * 2
                // + 1 bytes. Each later byte is the previous value minus the table byte at the
                // next index.
                int index = indexSeed * 2 + 4;
                int value = 99 - valueSeed * 2;
                byte[] table = adapterBytes;
                // last is the final result index; a lengthSeed of 0 makes it 0, so with a non-null
                // table only one byte is written before the labelled break.
                int last = lengthSeed * 2;
                byte[] result = new byte[last + 1];
                fill: {
                    int step;
                    int position;
                    if (table == null) {
                        step = last;
                        position = 0;
                    } else {
                        int current = 0;
                        result[current] = (byte) value;
                        position = current + 1;
                        if (current == last) {
                            break fill;
                        }
                        step = table[index];
                    }
                    while (true) {
                        index++;
                        value += -step;
                        int current = position;
                        result[current] = (byte) value;
                        position = current + 1;
                        if (current == last) {
                            break;
                        }
                        step = table[index];
                    }
                }
                // The hibyte constructor makes each char from one byte with a zero high byte, so
                // each result byte maps to exactly one character.
                out[0] = new String(result, 0);
            }

            // Binds the six columns in 1-based order; the indexes must line up with the column
            // order in the SQL from createQuery, so adding or reordering entity columns means
            // changing both.
            private void bindEntity(SupportSQLiteStatement statement, ProcessIdResultEntity entity) {
                statement.bindLong(1, entity.getId());
                statement.bindLong(2, entity.getCreatedAt());
                MapStringStringTypeConverter converter = ProcessIdResultDao_Impl.this.__mapStringStringTypeConverter;
                // The metadata map is stored as JSON text; a null JSON result binds SQL NULL
                // instead of a string.
                String metadata = MapStringStringTypeConverter.toJson(entity.getMetadata());
                if (metadata == null) {
                    statement.bindNull(3);
                    adapterSlot = (adapterSequence + 111) % 128;
                } else {
                    statement.bindString(3, metadata);
                }
                MapStringStringTypeConverter secondConverter = ProcessIdResultDao_Impl.this.__mapStringStringTypeConverter;
                // Column 4 stores a second map obtained through ProcessIdResultEntity.dispatch,
                // which receives the entity, two fixed ints and the entity's identity hash; the
                // map is serialised with the same converter as column 3.
                String dispatched = MapStringStringTypeConverter.toJson((Map) ProcessIdResultEntity.dispatch(new Object[]{entity},
                        -2111416128, 2111416128, System.identityHashCode(entity)));
                if (dispatched == null) {
                    int counter = adapterSlot + 23;
                    adapterSequence = counter % 128;
                    int parity = counter % 2;
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, dispatched);
                    adapterSequence = (adapterSlot + 47) % 128;
                }
                // status and spoofThreshold are nullable strings, each bound as NULL when absent.
                if (entity.getStatus() == null) {
                    adapterSequence = (adapterSlot + 75) % 128;
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getStatus());
                }
                if (entity.getSpoofThreshold() == null) {
                    statement.bindNull(6);
                    // Column 6 is the last one, so returning early after binding NULL skips
                    // nothing.
                    return;
                }
                statement.bindString(6, entity.getSpoofThreshold());
            }

            // Sets the byte table and its seed; invoked from the static initialiser before the
            // other static fields.
            public static void initAdapterTables() {
                adapterBytes = new byte[]{};
                adapterByteSeed = 149;
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object entity) {
                adapterSlot = (adapterSequence + 55) % 128;
                bindEntity(statement, (ProcessIdResultEntity) entity);
                adapterSequence = (adapterSlot + 115) % 128;
            }

            @Override
            public String createQuery() {
                int counter = adapterSequence + 33;
                adapterSlot = counter % 128;
                int parity = counter % 2;
                long elapsedRealtime = SystemClock.elapsedRealtime();
                Object query;
                if (parity == 0) {
                    char key = (char) (3621 / (elapsedRealtime < 1L ? -1 : elapsedRealtime == 1L ? 0 : 1));
                    long uptimeMillis = SystemClock.uptimeMillis();
                    int length = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) * 21732;
                    int offset = -1 >>> TextUtils.lastIndexOf("", '(', 0, 1);
                    Object[] out = new Object[1];
                    decodeAdapterQuery(key, length, offset, out);
                    query = out[0];
                } else {
                    long uptimeMillis = SystemClock.uptimeMillis();
                    int length = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 147;
                    int offset = -1 - TextUtils.lastIndexOf("", '0', 0, 0);
                    Object[] out = new Object[1];
                    decodeAdapterQuery((char) (5652 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)), length, offset, out);
                    query = out[0];
                }
                // Interning returns the canonical instance of the query text, so repeated calls
                // hand Room the same string object.
                return ((String) query).intern();
            }
        };
        // Anonymous shared statement whose only job is supplying the SQL that deleteAll runs
        // through executeUpdateDelete.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(roomDatabase) {
            private static byte[] statementBytes = null;
            private static int statementByteSeed;
            private static int statementDecodeSlot;
            private static int statementDecodeSequence;
            private static int statementSequence;
            private static int statementSlot;
            // The two key and salt pairs feed the two half-steps of each round in
            // decodeStatementQuery: the firstRound pair updates the right character and the
            // secondRound pair the left.
            private static char secondRoundKey;
            private static char secondRoundSalt;
            private static char firstRoundKey;
            private static char firstRoundSalt;

            static {
                statementByteSeed = 0;
                // Runs after statementByteSeed is set to 0, so the value from initStatementTables
                // is the one that remains.
                initStatementTables();
                statementDecodeSlot = 0;
                statementDecodeSequence = 1;
                statementSequence = 0;
                statementSlot = 1;
                secondRoundKey = '\ubdaa';
                secondRoundSalt = '\u9eab';
                firstRoundKey = '\ufa94';
                firstRoundSalt = '\u4b11';
            }

            // Decodes an obfuscated string into out[0], two chars per block.
            private static void decodeStatementQuery(String encoded, int length, Object[] out) {
                Object source;
                if (encoded != null) {
                    int counter = statementDecodeSlot + 1;
                    statementDecodeSequence = counter % 128;
                    if (counter % 2 == 0) {
                        source = encoded.toCharArray();
                        int trap = 43 / 0;
                    } else {
                        source = encoded.toCharArray();
                    }
                } else {
                    source = encoded;
                }
                char[] chars = (char[]) source;
                // IndexHolder.index is the block cursor; it is advanced only by the reflective
                // helper cached under -1973798904, which receives the holder twice.
                IndexHolder holder = new IndexHolder();
                char[] decoded = new char[chars.length];
                holder.index = 0;
                char[] pair = new char[2];
                blocks: while (true) {
                    int index = holder.index;
                    if (index >= chars.length) {
                        break;
                    }
                    pair[0] = chars[index];
                    index++;
                    pair[1] = chars[index];
                    // sum starts at 58224 and drops by 40503 after every round, so it differs in
                    // each of the 16 rounds: after round one it is 17721, after round two -22782.
                    int sum = 58224;
                    int round = 0;
                    Throwable failure;
                    while (true) {
                        if (round < 16) {
                            statementDecodeSlot = (statementDecodeSequence + 41) % 128;
                            char right = pair[1];
                            char left = pair[0];
                            // Java precedence makes this (left + sum) XOR ((left << 4) + k), where
                            // k is the low 16 bits of firstRoundKey XOR the long constant, taken
                            // through the int and char casts.
                            int mixedKey = left + sum ^ (left << 4) + (char) (int) (firstRoundKey ^ 0x2c3d7ae1ad7749dL);
                            // The shift is unsigned, but left is a char and so never negative; the
                            // helper gets the shifted value and the salt as separate arguments.
                            int shifted = left >>> 5;
                            char salt = firstRoundSalt;
                            Map methodCache;
                            char charValue;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) salt;
                                args[2] = shifted;
                                args[1] = mixedKey;
                                args[0] = (int) right;
                                methodCache = ReflectionHelper.methodCache;
                                Object method = methodCache.get(1571858007);
                                if (method == null) {
                                    Class helperClass = (Class) ReflectionHelper.resolveClass((char) View.combineMeasuredStates(0,
                                            0), 37 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                                            3422 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
                                    // statementByteSeed is 115 after static initialisation, and
                                    // 115 & 5 is 1, so valueByte is 1 and lengthByte 0, giving a
                                    // one-byte name.
                                    byte valueByte = (byte) (statementByteSeed & 5);
                                    byte lengthByte = (byte) (valueByte - 1);
                                    Object[] name = new Object[1];
                                    decodeStatementName(valueByte, lengthByte, (byte) lengthByte, name);
                                    String methodName = (String) name[0];
                                    Class[] parameterTypes = new Class[4];
                                    Class<Integer> intType = int.class;
                                    parameterTypes[0] = intType;
                                    parameterTypes[1] = intType;
                                    parameterTypes[2] = intType;
                                    parameterTypes[3] = intType;
                                    method = helperClass.getMethod(methodName, parameterTypes);
                                    methodCache.put(1571858007, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable caught) {
                                failure = caught;
                                break;
                            }
                            // The right character is replaced before the left-half step reads it,
                            // so the second step within a round uses the new right value.
                            pair[1] = charValue;
                            char secondLeft = pair[0];
                            int secondMixedKey = charValue + sum ^ (charValue << 4) + (char) (int) (secondRoundKey ^ 0x2c3d7ae1ad7749dL);
                            int secondShifted = charValue >>> 5;
                            char secondSalt = secondRoundSalt;
                            char secondCharValue;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) secondSalt;
                                args[2] = secondShifted;
                                args[1] = secondMixedKey;
                                args[0] = (int) secondLeft;
                                Object method = methodCache.get(1571858007);
                                if (method == null) {
                                    Class helperClass = (Class) ReflectionHelper.resolveClass((char) View.MeasureSpec.getMode(0),
                                            TextUtils.indexOf("", '0', 0, 0) + 38,
                                            3421 - TextUtils.lastIndexOf("", '0', 0, 0));
                                    byte valueByte = (byte) (statementByteSeed & 5);
                                    byte lengthByte = (byte) (valueByte - 1);
                                    Object[] name = new Object[1];
                                    decodeStatementName(valueByte, lengthByte, (byte) lengthByte, name);
                                    String methodName = (String) name[0];
                                    Class[] parameterTypes = new Class[4];
                                    Class<Integer> intType = int.class;
                                    parameterTypes[0] = intType;
                                    parameterTypes[1] = intType;
                                    parameterTypes[2] = intType;
                                    parameterTypes[3] = intType;
                                    method = helperClass.getMethod(methodName, parameterTypes);
                                    methodCache.put(1571858007, method);
                                }
                                secondCharValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable caught) {
                                failure = caught;
                                break;
                            }
                            pair[0] = secondCharValue;
                            // Round bookkeeping happens only after both halves succeed; a
                            // reflective failure breaks out with failure set.
                            sum -= 40503;
                            round++;
                            continue;
                        }
                        int position = holder.index;
                        // Writes the pair back at the block's start index before the cursor moves,
                        // so decoded keeps the same layout as the input.
                        decoded[position] = pair[0];
                        decoded[position + 1] = pair[1];
                        try {
                            Object[] args = new Object[2];
                            args[1] = holder;
                            args[0] = holder;
                            Map methodCache = ReflectionHelper.methodCache;
                            Object method = methodCache.get(-1973798904);
                            if (method == null) {
                                Class helperClass = (Class) ReflectionHelper.resolveClass((char) View.MeasureSpec.makeMeasureSpec(0,
                                        0), 46 - (ViewConfiguration.getScrollBarSize() >> 8),
                                        2072 - (android.os.Process.myPid() >> 22));
                                byte valueByte = (byte) 0;
                                byte lengthByte = (byte) valueByte;
                                Object[] name = new Object[1];
                                decodeStatementName(valueByte, lengthByte, (byte) lengthByte, name);
                                method = helperClass.getMethod((String) name[0], Object.class, Object.class);
                                methodCache.put(-1973798904, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue blocks;
                        } catch (Throwable caught) {
                            failure = caught;
                        }
                        break;
                    }
                    // Same unwrapping as in decodeAdapterQuery: the helper's own exception is
                    // rethrown when the failure is an invocation wrapper.
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw sneakyThrow(cause);
                    }
                    throw sneakyThrow(failure);
                }
                // Truncates to the requested length; decoded characters past it are dropped.
                out[0] = new String(decoded, 0, length);
            }

            // Decodes an obfuscated method name into out[0].
            private static void decodeStatementName(int valueSeed, int lengthSeed, byte indexSeed, Object[] out) {
                byte[] table = statementBytes;
                int value = 70 - valueSeed * 4;
                int index = indexSeed * 2 + 4;
                int length = 1 - lengthSeed * 4;
                byte[] result = new byte[length];
                int position;
                if (table == null) {
                    // With no table, the start index is folded into the first value and then
                    // skipped.
                    value += index;
                    index++;
                    position = 0;
                } else {
                    position = 0;
                }
                while (true) {
                    int next = position + 1;
                    result[position] = (byte) value;
                    if (next == length) {
                        out[0] = new String(result, 0);
                        return;
                    }
                    value = table[index] + value;
                    index++;
                    position = next;
                }
            }

            // Replaces the null table with an empty one and sets the seed that
            // decodeStatementQuery masks with 5.
            public static void initStatementTables() {
                statementBytes = new byte[]{};
                statementByteSeed = 115;
            }

            @Override
            public String createQuery() {
                statementSlot = (statementSequence + 39) % 128;
                View.MeasureSpec.getMode(0);
                // Requested output length; the shift keeps only bits 16 and above of the
                // pressed-state duration, so durations below 65536 leave it at 29.
                int length = 29 - (ViewConfiguration.getPressedStateDuration() >> 16);
                Object[] out = new Object[1];
                decodeStatementQuery("",
                        length, out);
                String query = ((String) out[0]).intern();
                int counter = statementSequence + 55;
                statementSlot = counter % 128;
                if (counter % 2 == 0) {
                    int trap = 23 / 0;
                }
                return query;
            }
        };
    }

    // Rethrows a throwable without requiring a checked-exception declaration.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    /**
     * Room queries this to learn which converter classes must be supplied to the database builder;
     * this DAO reports none, returning the shared immutable empty list.
     */
    public static List<Class<?>> getRequiredConverters() {
        slot = (sequence + 123) % 128;
        List list = Collections.emptyList();
        int counter = slot + 99;
        sequence = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
        return list;
    }

    @Override
    public final Completable deleteAll() {
        Callable task = new Callable() {
            private static int deleteSequence = 1;
            private static int deleteSlot;

            private Void runDelete() {
                deleteSlot = (deleteSequence + 43) % 128;
                // Acquires the shared statement before the transaction opens and releases it in
                // the finally block after the transaction ends, so it is returned even when the
                // delete throws.
                SupportSQLiteStatement statement = ProcessIdResultDao_Impl.this.__preparedStmtOfDeleteAll.acquire();
                ProcessIdResultDao_Impl.this.__db.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    // Only reached if executeUpdateDelete returns normally; without this mark
                    // endTransaction rolls back, so a failed delete leaves the table unchanged.
                    ProcessIdResultDao_Impl.this.__db.setTransactionSuccessful();
                } finally {
                    ProcessIdResultDao_Impl.this.__db.endTransaction();
                    ProcessIdResultDao_Impl.this.__preparedStmtOfDeleteAll.release(statement);
                }
                int counter = deleteSlot + 39;
                deleteSequence = counter % 128;
                if (counter % 2 == 0) {
                    int trap = 6 / 0;
                }
                return null;
            }

            @Override
            public Object call() {
                // Delegates to runDelete and returns its null, which CompletableFromCallable
                // discards before signalling completion.
                deleteSlot = (deleteSequence + 9) % 128;
                Void result = runDelete();
                deleteSlot = (deleteSequence + 75) % 128;
                return result;
            }
        };
        CompletableFromCallable completable = new CompletableFromCallable(task);
        slot = (sequence + 73) % 128;
        return completable;
    }

    @Override
    public final Single<Long> insertProcessIdResult(ProcessIdResultEntity processIdResultEntity) {
        Callable task = new Callable() {
            private static int insertSequence = 1;
            private static int insertSlot;

            private Long runInsert() {
                insertSlot = (insertSequence + 73) % 128;
                ProcessIdResultDao_Impl.this.__db.beginTransaction();
                Long id;
                try {
                    // insertAndReturnId compiles the adapter's createQuery SQL if needed, calls
                    // bind with this entity and runs the insert.
                    long insertedId = ProcessIdResultDao_Impl.this.__insertionAdapterOfProcessIdResultEntity.insertAndReturnId(processIdResultEntity);
                    ProcessIdResultDao_Impl.this.__db.setTransactionSuccessful();
                    id = insertedId;
                } finally {
                    // Ending without setTransactionSuccessful rolls back, so if the insert throws,
                    // the exception reaches the Single's error path and no row is kept.
                    ProcessIdResultDao_Impl.this.__db.endTransaction();
                }
                int counter = insertSlot + 113;
                insertSequence = counter % 128;
                if (counter % 2 == 0) {
                    int trap = 31 / 0;
                }
                return id;
            }

            @Override
            public Object call() {
                // Counters are stepped around runInsert; only the returned id reaches the
                // subscriber.
                insertSequence = (insertSlot + 97) % 128;
                Long id = runInsert();
                int counter = insertSlot + 69;
                insertSequence = counter % 128;
                if (counter % 2 == 0) {
                    int trap = 60 / 0;
                }
                return id;
            }
        };
        SingleFromCallable observable = new SingleFromCallable(task);
        int counter = sequence + 11;
        slot = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
        return observable;
    }
}
