/*
 * Implements the face-match DAO on Room and RxJava: each public operation wraps its database work
 * in a Callable and hands it to a Completable, Maybe or Single source, so nothing touches the
 * database until a subscriber arrives. Inserts and updates go through adapters whose bind methods
 * write id, stored match-type text, completed flag and synced flag. deleteAll runs a shared
 * statement, and getFaceMatchById reads one row back into a FaceMatchEntity. SQL text, column
 * names and match-type texts are built at run time by decoder routines that call helper methods
 * found by reflection and cached in ReflectionCache.methodCache under fixed int keys. The static
 * converters between MatchType and text serve both the write and the read path, so they must stay
 * inverses of each other.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;
import io.reactivex.internal.operators.single.SingleFromCallable;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.telrofen.welcome_sdk.CharCipherState;
import com.telrofen.welcome_sdk.IndexedKeyState;
import com.telrofen.welcome_sdk.LongCipherState;
import com.telrofen.welcome_sdk.PairCipherState;
import com.telrofen.welcome_sdk.ReflectionCache;
import com.telrofen.welcome_sdk.ShiftCipherState;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.face_match.FaceMatchEntity;
import com.telrofen.welcome_sdk.modules.FaceMatch;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;
/**
 * Holds one RoomDatabase and three statement helpers built once in the constructor; every public
 * DAO method returns an RxJava source that reuses these shared objects rather than creating its
 * own.
 */
public final class FaceMatchDao_Impl implements FaceMatchDao {
    /**
     * Byte table read by decodeName when building the member names passed to getMethod; it is
     * filled by initNameBytes from the static initializer, so it is set before any decode can run.
     */
    private static byte[] nameBytes = null;
    private static int nameSeed = 0;
    /**
     * The four counters are updated as (other counter + constant) % 128 on entry to and exit from
     * methods, so each stays in 0..127; no stored column value depends on them.
     */
    private static int cipherCounter;
    private static int cipherStep;
    private static int flowCounter;
    private static int flowStep;
    /**
     * Shared char table that decodeString slices with the offset and length from its params array;
     * before slicing, each char is passed through a one-int reflective helper.
     */
    private static char[] encodedChars;
    /**
     * The database the adapters and statements below are bound to; transactions in the Callables
     * are opened and closed on this same instance.
     */
    final RoomDatabase database;
    /**
     * Used only by insertFaceMatch; its bind writes four placeholders in a fixed order.
     */
    final EntityInsertionAdapter insertionAdapter;
    /**
     * Used only by updateFaceMatch; its bind writes five placeholders, with the id written a
     * second time last.
     */
    final EntityDeletionOrUpdateAdapter updateAdapter;
    /**
     * Reused statement for deleteAll; each run acquires it and must release it afterwards so the
     * next run can take it again.
     */
    final SharedSQLiteStatement deleteAllStatement;

    static {
        // Must run before the counters and table are used, because decodeName reads nameBytes
        // whenever a helper method is looked up for the first time.
        initNameBytes();
        cipherCounter = 0;
        cipherStep = 1;
        flowCounter = 0;
        flowStep = 1;
        encodedChars = new char[]{};
    }

    // Maps a match type to the text stored in the database.
    private static Object convertMatchTypeArgs(Object[] args) {
        FaceMatch.MatchType type = (FaceMatch.MatchType) args[0];
        flowCounter = (flowStep + 87) % 128;
        if (type == null) {
            return null;
        }
        // Switching on the table entry rather than on the ordinal itself keeps the case numbers
        // fixed even if the enum's constants are reordered; only the table has to match the enum.
        switch (FaceMatchDao_Impl$8.$SwitchMap$com$incode$welcome_sdk$modules$FaceMatch$MatchType[type.ordinal()]) {
            case 1:
                {
                    int[] params = {};
                    Object[] out = new Object[1];
                    decodeString(null, true, params, out);
                    // Interning makes repeated conversions return one shared String instance for
                    // each match type.
                    return ((String) out[0]).intern();
                }
            case 2:
                {
                    int[] params = {};
                    Object[] out = new Object[1];
                    decodeString("", true, params, out);
                    return ((String) out[0]).intern();
                }
            case 3:
                {
                    int[] params = {};
                    Object[] out = new Object[1];
                    decodeString("", true, params, out);
                    String value = ((String) out[0]).intern();
                    int next = flowStep + 39;
                    flowCounter = next % 128;
                    if (next % 2 != 0) {
                        int trap = 73 / 0;
                    }
                    return value;
                }
            default:
                {
                    StringBuilder builder = new StringBuilder();
                    int[] params = {};
                    Object[] out = new Object[1];
                    decodeString(null, true, params, out);
                    // The exception message is the decoded prefix followed by the enum's toString,
                    // so the unmapped constant is named in the error.
                    String message = builder.append(((String) out[0]).intern()).append(type).toString();
                    throw new IllegalArgumentException(message);
                }
        }
    }

    /**
     * The three int parameters are ignored and only args[0] decides the result, so callers passing
     * fixed tags and the current time get the same text whatever those values are.
     */
    public static Object convertMatchType(Object[] args, int tag, int mask, int stamp) {
        return convertMatchTypeArgs(args);
    }

    /**
     * Returns the shared immutable empty list, so callers must not try to add to it; match-type
     * conversion is done by the static methods in this class instead.
     */
    public static List<Class<?>> getRequiredConverters() {
        flowCounter = (flowStep + 81) % 128;
        List list = Collections.emptyList();
        flowCounter = (flowStep + 109) % 128;
        return list;
    }

    /**
     * Wraps the type in a one-element array for convertMatchType; a null type yields null and an
     * unmapped type throws IllegalArgumentException.
     */
    public static String matchTypeToString(FaceMatch.MatchType type) {
        return (String) convertMatchType(new Object[]{type}, -1909518982, 1909518982, (int) System.currentTimeMillis());
    }

    /**
     * Only creates the three statement helpers, all bound to the given database; no SQL runs here,
     * because each helper's createQuery is called by Room when that statement is first needed.
     */
    public FaceMatchDao_Impl(RoomDatabase database) {
        this.database = database;
        insertionAdapter = new EntityInsertionAdapter(database) {
            private static byte[] insertNameBytes = null;
            private static int insertNameSeed = 0;
            private static int insertCipherCounter;
            private static int insertCipherStep;
            private static int insertFlowCounter;
            private static int insertFlowStep;
            // Key used when each decoded value is reduced in decodeInsertQuery: either taken
            // modulo (key | constant) or XORed with (key ^ constant), depending on counter parity.
            private static long insertQueryKey;

            static {
                // Fills the name table before any helper lookup in decodeInsertQuery can call
                // decodeInsertName.
                initInsertNameBytes();
                insertCipherCounter = 0;
                insertCipherStep = 1;
                insertFlowCounter = 0;
                insertFlowStep = 1;
                insertQueryKey = 7144750443373360743L;
            }

            // Writes placeholders 1 to 4 in the order id, match-type text, completed, synced, so
            // the insert text from createQuery must list its columns in exactly that order.
            // Booleans are written as 1 or 0; for example id 7, NFC_SELFIE, completed true, synced
            // false binds 7, that type's text, 1 and 0.
            private void bindEntity(SupportSQLiteStatement statement, FaceMatchEntity entity) {
                long id = entity.getId();
                // Starts at 1 and is cleared only when the entity is not synced, so the flag
                // written to position 4 always matches isSynced.
                int synced = 1;
                statement.bindLong(1, id);
                // A null match type is written as SQL NULL without calling the converter, whose
                // null branch is therefore never reached from here.
                if (entity.getMatchType() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, (String) FaceMatchDao_Impl.convertMatchType(new Object[]{entity.getMatchType()}, -1909518982,
                            1909518982, (int) System.currentTimeMillis()));
                }
                int completed;
                if (entity.isCompleted()) {
                    insertFlowStep = (insertFlowCounter + 115) % 128;
                    completed = 1;
                } else {
                    completed = 0;
                }
                statement.bindLong(3, completed);
                if (entity.isSynced()) {
                    insertFlowStep = (insertFlowCounter + 21) % 128;
                } else {
                    synced = 0;
                }
                statement.bindLong(4, synced);
            }

            // Decodes the insert statement text through reflectively resolved helpers.
            private static void decodeInsertQuery(String encoded, int key, Object[] out) {
                Object source;
                if (encoded != null) {
                    int next = insertCipherCounter + 77;
                    insertCipherStep = next % 128;
                    if (next % 2 == 0) {
                        encoded.toCharArray();
                        throw null;
                    }
                    source = encoded.toCharArray();
                } else {
                    source = encoded;
                }
                char[] chars = (char[]) source;
                // The key reaches the helpers only as a field of the state object, which is passed
                // to them as a parameter.
                IndexedKeyState state = new IndexedKeyState();
                state.key = key;
                int length = chars.length;
                long[] decoded = new long[length];
                state.index = 0;
                Throwable failure;
                while (true) {
                    // The index is read back from state on every turn because the helper, not this
                    // loop, changes it.
                    int index = state.index;
                    if (index >= chars.length) {
                        char[] result = new char[length];
                        state.index = 0;
                        while (true) {
                            int position = state.index;
                            if (position >= chars.length) {
                                out[0] = new String(result);
                                return;
                            }
                            // Narrowing from long to char keeps only the low 16 bits; for example
                            // a stored value of 0x10041 becomes char 0x0041.
                            result[position] = (char) (int) decoded[position];
                            try {
                                Object[] invokeArgs = new Object[2];
                                invokeArgs[1] = state;
                                invokeArgs[0] = state;
                                Map methodCache = ReflectionCache.methodCache;
                                // The first lookup resolves the helper class through
                                // ReflectionCache.loadClass and the method name through
                                // decodeInsertName, then stores the Method under this fixed key.
                                // Later calls, from either pass and either branch, reuse the
                                // cached Method without resolving it again.
                                Object method = methodCache.get(-1274062438);
                                if (method == null) {
                                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    Class holder = (Class) ReflectionCache.loadClass((char) ((zoomControlsTimeout
                                            < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 59076),
                                            -16777137 - Color.rgb(0, 0, 0),
                                            (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1356);
                                    byte low = (byte) 0;
                                    byte high = (byte) low;
                                    Object[] nameOut = new Object[1];
                                    decodeInsertName(low, high, (byte) high, nameOut);
                                    method = holder.getMethod((String) nameOut[0], Object.class, Object.class);
                                    methodCache.put(-1274062438, method);
                                }
                                ((Method) method).invoke(null, invokeArgs);
                            } catch (Throwable e) {
                                failure = e;
                                break;
                            }
                        }
                        break;
                    }
                    int next = insertCipherCounter + 55;
                    insertCipherStep = next % 128;
                    if (next % 2 == 0) {
                        char encodedChar = chars[index];
                        Map methodCache;
                        long longValue;
                        try {
                            Object[] invokeArgs = new Object[3];
                            invokeArgs[2] = state;
                            invokeArgs[1] = state;
                            invokeArgs[0] = (int) encodedChar;
                            methodCache = ReflectionCache.methodCache;
                            Object method = methodCache.get(-1904888598);
                            if (method == null) {
                                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                Class holder = (Class) ReflectionCache.loadClass((char) (17616
                                        - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)),
                                        (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 33,
                                        ExpandableListView.getPackedPositionGroup(0L) + 3459);
                                byte low = (byte) 0;
                                byte high = (byte) low;
                                Object[] nameOut = new Object[1];
                                decodeInsertName(low, high, (byte) (high + 1), nameOut);
                                method = holder.getMethod((String) nameOut[0], int.class, Object.class, Object.class);
                                methodCache.put(-1904888598, method);
                            }
                            longValue = (Long) ((Method) method).invoke(null, invokeArgs);
                        } catch (Throwable e) {
                            failure = e;
                            break;
                        }
                        // Java's % keeps the sign of the dividend, so a negative helper result
                        // gives a negative remainder; only its low 16 bits survive the char cast
                        // in the second pass.
                        decoded[index] = longValue % (insertQueryKey | 0x6ba7f17f6f12e72aL);
                        try {
                            Object[] invokeArgs = new Object[2];
                            invokeArgs[1] = state;
                            invokeArgs[0] = state;
                            Object method = methodCache.get(-1274062438);
                            if (method == null) {
                                Class holder = (Class) ReflectionCache.loadClass((char) (59077
                                        - TextUtils.getOffsetAfter("", 0)),
                                        (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 79,
                                        View.resolveSize(0, 0) + 1356);
                                byte low = (byte) 0;
                                byte high = (byte) low;
                                Object[] nameOut = new Object[1];
                                decodeInsertName(low, high, (byte) high, nameOut);
                                method = holder.getMethod((String) nameOut[0], Object.class, Object.class);
                                methodCache.put(-1274062438, method);
                            }
                            ((Method) method).invoke(null, invokeArgs);
                            continue;
                        } catch (Throwable e) {
                            failure = e;
                        }
                    } else {
                        // This branch differs from the other only in how the helper result is
                        // reduced: XOR with (insertQueryKey ^ constant) instead of modulo
                        // (insertQueryKey | constant). Counter parity selects the branch for each
                        // char.
                        char encodedChar = chars[index];
                        Map methodCache;
                        long longValue;
                        try {
                            Object[] invokeArgs = new Object[3];
                            invokeArgs[2] = state;
                            invokeArgs[1] = state;
                            invokeArgs[0] = (int) encodedChar;
                            methodCache = ReflectionCache.methodCache;
                            Object method = methodCache.get(-1904888598);
                            if (method == null) {
                                Class holder = (Class) ReflectionCache.loadClass((char) (17617
                                        - TextUtils.getTrimmedLength("")),
                                        (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 33,
                                        3459 - TextUtils.getOffsetAfter("", 0));
                                byte low = (byte) 0;
                                byte high = (byte) low;
                                Object[] nameOut = new Object[1];
                                decodeInsertName(low, high, (byte) (high + 1), nameOut);
                                method = holder.getMethod((String) nameOut[0], int.class, Object.class, Object.class);
                                methodCache.put(-1904888598, method);
                            }
                            longValue = (Long) ((Method) method).invoke(null, invokeArgs);
                        } catch (Throwable e) {
                            failure = e;
                            break;
                        }
                        decoded[index] = longValue ^ (insertQueryKey ^ 0x6ba7f17f6f12e72aL);
                        try {
                            Object[] invokeArgs = new Object[2];
                            invokeArgs[1] = state;
                            invokeArgs[0] = state;
                            Object method = methodCache.get(-1274062438);
                            if (method == null) {
                                Class holder = (Class) ReflectionCache.loadClass((char) (android.os.Process.getGidForName("")
                                        + 59078), 79 - (ViewConfiguration.getPressedStateDuration() >> 16),
                                        1356 - Color.red(0));
                                byte low = (byte) 0;
                                byte high = (byte) low;
                                Object[] nameOut = new Object[1];
                                decodeInsertName(low, high, (byte) high, nameOut);
                                method = holder.getMethod((String) nameOut[0], Object.class, Object.class);
                                methodCache.put(-1274062438, method);
                            }
                            ((Method) method).invoke(null, invokeArgs);
                            continue;
                        } catch (Throwable e) {
                            failure = e;
                        }
                    }
                    break;
                }
                // Method.invoke wraps an exception thrown by the helper in
                // InvocationTargetException, so the cause is rethrown when present and callers see
                // the helper's own exception. Failures such as NoSuchMethodException have no cause
                // and are rethrown as they are.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw FaceMatchDao_Impl.sneakyThrow(cause);
                }
                throw FaceMatchDao_Impl.sneakyThrow(failure);
            }

            // Builds a reflective member name from the byte table.
            private static void decodeInsertName(byte lengthSeed, short start, byte base, Object[] out) {
                byte[] table = insertNameBytes;
                int position = start * 2 + 4;
                int value = 119 - base;
                int doubled = lengthSeed * 2;
                byte[] result = new byte[1 - doubled];
                int last = 0 - doubled;
                int count;
                if (table == null) {
                    int nextPosition = position;
                    nextPosition++;
                    count = 0;
                    value = -position + last;
                    position = nextPosition;
                } else {
                    count = 0;
                }
                while (true) {
                    result[count] = (byte) value;
                    if (count == last) {
                        // The String(byte[], int) constructor builds each char as hibyte << 8 |
                        // (byte & 0xff), so passing 0 turns every byte into a char in 0..255.
                        out[0] = new String(result, 0);
                        return;
                    }
                    count++;
                    byte delta = table[position];
                    position++;
                    value = -delta + value;
                }
            }

            // Called from the static initializer so that insertNameBytes is filled before any name
            // is built.
            public static void initInsertNameBytes() {
                insertNameBytes = new byte[]{};
                insertNameSeed = 225;
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object item) {
                int next = insertFlowStep + 125;
                insertFlowCounter = next % 128;
                int parity = next % 2;
                bindEntity(statement, (FaceMatchEntity) item);
                if (parity != 0) {
                    throw null;
                }
                int after = insertFlowStep + 9;
                insertFlowCounter = after % 128;
                if (after % 2 != 0) {
                    throw null;
                }
            }

            @Override
            public String createQuery() {
                int next = insertFlowStep + 57;
                insertFlowCounter = next % 128;
                Object query;
                if (next % 2 != 0) {
                    int key = 41189 << AndroidCharacter.getMirror('J');
                    Object[] out = new Object[1];
                    decodeInsertQuery("",
                            key, out);
                    query = out[0];
                } else {
                    int key = 41189 - AndroidCharacter.getMirror('0');
                    Object[] out = new Object[1];
                    decodeInsertQuery("",
                            key, out);
                    query = out[0];
                }
                return ((String) query).intern();
            }
        };
        // Mirrors the insert adapter, but its statement carries a fifth placeholder for the id,
        // and its text is decoded by a block routine rather than a per-char one.
        updateAdapter = new EntityDeletionOrUpdateAdapter(database) {
            private static byte[] updateNameBytes = null;
            private static int updateNameSeed;
            private static int updateCipherCounter;
            private static int updateCipherStep;
            private static int updateFlowCounter;
            private static int updateFlowStep;
            // The four char keys feed decodeUpdateQuery's rounds: key0 and key2 are XORed with a
            // long constant, cut to char and added into the mix, while key1 and key3 are passed
            // straight to the reflective round helper.
            private static char updateKey2;
            private static char updateKey3;
            private static char updateKey0;
            private static char updateKey1;

            static {
                // The seed is first set to 0 and then overwritten with 139 by initUpdateNameBytes
                // on the next line; with the order swapped it would stay 0, and the name lookups
                // that mask it with 5 would get a different low byte.
                updateNameSeed = 0;
                initUpdateNameBytes();
                updateCipherCounter = 0;
                updateCipherStep = 1;
                updateFlowCounter = 0;
                updateFlowStep = 1;
                updateKey2 = '\ub9ab';
                updateKey3 = '\u12b9';
                updateKey0 = '\u4af3';
                updateKey1 = '\ub3be';
            }

            // Binds the same four values, in the same order, as the insert adapter and then writes
            // the id again at position 5, so the update text must have exactly five placeholders
            // with the id last.
            private void bindUpdateEntity(SupportSQLiteStatement statement, FaceMatchEntity entity) {
                long id = entity.getId();
                int synced = 1;
                statement.bindLong(1, id);
                if (entity.getMatchType() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, (String) FaceMatchDao_Impl.convertMatchType(new Object[]{entity.getMatchType()}, -1909518982,
                            1909518982, (int) System.currentTimeMillis()));
                }
                int completed;
                if (entity.isCompleted()) {
                    updateFlowStep = (updateFlowCounter + 75) % 128;
                    completed = 1;
                } else {
                    completed = 0;
                }
                statement.bindLong(3, completed);
                if (entity.isSynced()) {
                    updateFlowStep = (updateFlowCounter + 41) % 128;
                } else {
                    synced = 0;
                }
                statement.bindLong(4, synced);
                statement.bindLong(5, entity.getId());
            }

            // Decodes the update statement text in 16-round pair blocks.
            private static void decodeUpdateQuery(String encoded, int length, Object[] out) {
                char[] chars = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
                PairCipherState state = new PairCipherState();
                char[] result = new char[chars.length];
                state.index = 0;
                char[] pair = new char[2];
                int next = updateCipherStep + 99;
                blocks: while (true) {
                    // The counter is stored again at the top of every block, using the value of
                    // next set by the previous block.
                    updateCipherCounter = next % 128;
                    int index = state.index;
                    if (index >= chars.length) {
                        break;
                    }
                    pair[0] = chars[index];
                    index++;
                    pair[1] = chars[index];
                    int sum = 58224;
                    int round = 0;
                    Throwable failure;
                    while (true) {
                        if (round < 16) {
                            char right = pair[1];
                            char left = pair[0];
                            // Addition binds tighter than XOR, so this computes (left + sum) ^
                            // ((left << 4) + low 16 bits of (updateKey0 ^ constant)).
                            int mixed = left + sum ^ (left << 4) + (char) (int) (updateKey0 ^ 0x2c3d7ae1ad7749dL);
                            int shifted = left >>> 5;
                            char key1 = updateKey1;
                            Map methodCache;
                            char charValue;
                            try {
                                Object[] invokeArgs = new Object[4];
                                invokeArgs[3] = (int) key1;
                                invokeArgs[2] = shifted;
                                invokeArgs[1] = mixed;
                                invokeArgs[0] = (int) right;
                                methodCache = ReflectionCache.methodCache;
                                Object method = methodCache.get(1571858007);
                                if (method == null) {
                                    Class holder = (Class) ReflectionCache.loadClass((char) (android.os.Process.myPid()
                                            >> 22), (android.os.Process.getThreadPriority(0) + 20 >> 6) + 37,
                                            3422 - (ViewConfiguration.getPressedStateDuration() >> 16));
                                    // With updateNameSeed set to 139 by the static initializer,
                                    // 139 & 5 = 1, so low is 1 and high is 0.
                                    byte low = (byte) (updateNameSeed & 5);
                                    byte high = (byte) (low - 1);
                                    Object[] nameOut = new Object[1];
                                    decodeUpdateName(low, high, (byte) high, nameOut);
                                    String name = (String) nameOut[0];
                                    Class[] parameterTypes = new Class[4];
                                    Class<Integer> intType = int.class;
                                    parameterTypes[0] = intType;
                                    parameterTypes[1] = intType;
                                    parameterTypes[2] = intType;
                                    parameterTypes[3] = intType;
                                    method = holder.getMethod(name, parameterTypes);
                                    methodCache.put(1571858007, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, invokeArgs);
                            } catch (Throwable e) {
                                failure = e;
                                break;
                            }
                            // The new right half is written back before the second half-round,
                            // which reads it as charValue, so the two halves of each round depend
                            // on each other in this order.
                            pair[1] = charValue;
                            char secondLeft = pair[0];
                            int secondMixed = charValue + sum ^ (charValue << 4)
                                    + (char) (int) (updateKey2 ^ 0x2c3d7ae1ad7749dL);
                            int secondShifted = charValue >>> 5;
                            char key3 = updateKey3;
                            char secondValue;
                            try {
                                Object[] invokeArgs = new Object[4];
                                invokeArgs[3] = (int) key3;
                                invokeArgs[2] = secondShifted;
                                invokeArgs[1] = secondMixed;
                                invokeArgs[0] = (int) secondLeft;
                                Object method = methodCache.get(1571858007);
                                if (method == null) {
                                    char classTag = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
                                    int classGroup = 37 - View.getDefaultSize(0, 0);
                                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                    Class holder = (Class) ReflectionCache.loadClass(classTag,
                                            classGroup,
                                            3422
                                            - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1));
                                    byte low = (byte) (updateNameSeed & 5);
                                    byte high = (byte) (low - 1);
                                    Object[] nameOut = new Object[1];
                                    decodeUpdateName(low, high, (byte) high, nameOut);
                                    String name = (String) nameOut[0];
                                    Class[] parameterTypes = new Class[4];
                                    Class<Integer> intType = int.class;
                                    parameterTypes[0] = intType;
                                    parameterTypes[1] = intType;
                                    parameterTypes[2] = intType;
                                    parameterTypes[3] = intType;
                                    method = holder.getMethod(name, parameterTypes);
                                    methodCache.put(1571858007, method);
                                }
                                secondValue = (Character) ((Method) method).invoke(null, invokeArgs);
                            } catch (Throwable e) {
                                failure = e;
                                break;
                            }
                            pair[0] = secondValue;
                            // The round constant changes every round, so a round's output depends
                            // on its position; running the rounds in any other order gives
                            // different chars.
                            sum -= 40503;
                            round++;
                            continue;
                        }
                        // The finished pair is written at the block's start index before the
                        // helper advances state.index past it.
                        int position = state.index;
                        result[position] = pair[0];
                        result[position + 1] = pair[1];
                        try {
                            Object[] invokeArgs = new Object[2];
                            invokeArgs[1] = state;
                            invokeArgs[0] = state;
                            Map methodCache = ReflectionCache.methodCache;
                            Object method = methodCache.get(-1973798904);
                            if (method == null) {
                                float minVolume = AudioTrack.getMinVolume();
                                char classTag = (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                                int classGroup = View.combineMeasuredStates(0, 0) + 46;
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                Class holder = (Class) ReflectionCache.loadClass(classTag,
                                        classGroup, 2073 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
                                byte low = (byte) 0;
                                byte high = (byte) low;
                                Object[] nameOut = new Object[1];
                                decodeUpdateName(low, high, (byte) high, nameOut);
                                method = holder.getMethod((String) nameOut[0], Object.class, Object.class);
                                methodCache.put(-1973798904, method);
                            }
                            ((Method) method).invoke(null, invokeArgs);
                        } catch (Throwable e) {
                            failure = e;
                            break;
                        }
                        next = updateCipherStep + 25;
                        continue blocks;
                    }
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw FaceMatchDao_Impl.sneakyThrow(cause);
                    }
                    throw FaceMatchDao_Impl.sneakyThrow(failure);
                }
                // Keeps only the first length chars, which drops any trailing padding from the
                // last pair; a length larger than the decoded array throws
                // StringIndexOutOfBoundsException.
                out[0] = new String(result, 0, length);
            }

            // Builds a reflective member name from the byte table.
            private static void decodeUpdateName(int base, byte start, short lengthSeed, Object[] out) {
                int position = start * 4 + 4;
                int last = lengthSeed * 4;
                byte[] table = updateNameBytes;
                int value = 70 - base * 4;
                byte[] result = new byte[last + 1];
                int count;
                if (table == null) {
                    value = last + -position;
                    position++;
                    count = 0;
                } else {
                    count = 0;
                }
                while (true) {
                    result[count] = (byte) value;
                    if (count == last) {
                        out[0] = new String(result, 0);
                        return;
                    }
                    byte delta = table[position];
                    count++;
                    value += -delta;
                    position++;
                }
            }

            // Sets both the name table and the seed, and must run before any name lookup in
            // decodeUpdateQuery.
            public static void initUpdateNameBytes() {
                updateNameBytes = new byte[]{};
                updateNameSeed = 139;
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object item) {
                updateFlowStep = (updateFlowCounter + 49) % 128;
                bindUpdateEntity(statement, (FaceMatchEntity) item);
                updateFlowStep = (updateFlowCounter + 73) % 128;
            }

            @Override
            public String createQuery() {
                updateFlowCounter = (updateFlowStep + 3) % 128;
                int length = 108 - Color.green(0);
                Object[] out = new Object[1];
                decodeUpdateQuery("",
                        length, out);
                String query = ((String) out[0]).intern();
                int next = updateFlowStep + 123;
                updateFlowCounter = next % 128;
                if (next % 2 != 0) {
                    throw null;
                }
                return query;
            }
        };
        // Statement used by deleteAll; its text is produced once by createQuery and reused each
        // time the statement is acquired.
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            private static byte[] deleteNameBytes = null;
            private static int deleteNameSeed = 0;
            private static int deleteCipherCounter;
            private static int deleteCipherStep;
            private static int deleteFlowCounter;
            private static int deleteFlowStep;
            private static char[] deleteEncodedChars;
            // Passed as one of the four arguments of the helper that computes each decoded value
            // in decodeDeleteQuery.
            private static long deleteQueryKey;

            static {
                initDeleteNameBytes();
                deleteCipherCounter = 0;
                deleteCipherStep = 1;
                deleteFlowCounter = 0;
                deleteFlowStep = 1;
                deleteEncodedChars = new char[]{};
                deleteQueryKey = 1869980067247920101L;
            }

            // Decodes the delete statement text through reflectively resolved helpers.
            private static void decodeDeleteQuery(char key, int length, int offset, Object[] out) {
                LongCipherState state = new LongCipherState();
                long[] decoded = new long[length];
                state.index = 0;
                Throwable failure;
                while (true) {
                    int index = state.index;
                    if (index < length) {
                        deleteCipherCounter = (deleteCipherStep + 113) % 128;
                        char encodedChar = deleteEncodedChars[offset + index];
                        Map methodCache;
                        Long mixed;
                        try {
                            Object[] invokeArgs = {(int) encodedChar};
                            methodCache = ReflectionCache.methodCache;
                            Object method = methodCache.get(1694590816);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass((char) (-1
                                        - MotionEvent.axisFromString("")),
                                        83 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                                        3754 - (ViewConfiguration.getFadingEdgeLength() >> 16)))
                                        .getMethod("", int.class);
                                methodCache.put(1694590816, method);
                            }
                            mixed = (Long) ((Method) method).invoke(null, invokeArgs);
                            // Unboxing inside the try makes a null helper result fail here, so it
                            // leaves through the same rethrow path as any other helper failure.
                            mixed.longValue();
                        } catch (Throwable e) {
                            failure = e;
                            break;
                        }
                        long step = state.index;
                        long queryKey = deleteQueryKey;
                        long longValue;
                        try {
                            Object[] invokeArgs = new Object[4];
                            invokeArgs[3] = (int) key;
                            invokeArgs[2] = queryKey;
                            invokeArgs[1] = step;
                            invokeArgs[0] = mixed;
                            Object method = methodCache.get(1489347031);
                            if (method == null) {
                                Class holder = (Class) ReflectionCache.loadClass((char) (View.MeasureSpec.getMode(0)
                                        + 52701), 84 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                                        1002 - (ViewConfiguration.getScrollBarSize() >> 8));
                                byte low = (byte) 0;
                                byte high = (byte) low;
                                Object[] nameOut = new Object[1];
                                decodeDeleteName(low, high, (byte) high, nameOut);
                                String name = (String) nameOut[0];
                                Class[] parameterTypes = new Class[4];
                                Class<Long> longType = long.class;
                                parameterTypes[0] = longType;
                                parameterTypes[1] = longType;
                                parameterTypes[2] = longType;
                                parameterTypes[3] = int.class;
                                method = holder.getMethod(name, parameterTypes);
                                methodCache.put(1489347031, method);
                            }
                            longValue = (Long) ((Method) method).invoke(null, invokeArgs);
                        } catch (Throwable e) {
                            failure = e;
                            break;
                        }
                        // Stored as a full long; the narrowing to char happens only in the second
                        // pass.
                        decoded[index] = longValue;
                        try {
                            Object[] invokeArgs = new Object[2];
                            invokeArgs[1] = state;
                            invokeArgs[0] = state;
                            Object method = methodCache.get(1597948195);
                            if (method == null) {
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                char classTag = (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                                int classGroup = 46 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                Class holder = (Class) ReflectionCache.loadClass(classTag,
                                        classGroup, (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 2071);
                                byte low = (byte) 0;
                                byte high = (byte) low;
                                Object[] nameOut = new Object[1];
                                decodeDeleteName(low, high, (byte) (high + 1), nameOut);
                                method = holder.getMethod((String) nameOut[0], Object.class, Object.class);
                                methodCache.put(1597948195, method);
                            }
                            ((Method) method).invoke(null, invokeArgs);
                        } catch (Throwable e) {
                            failure = e;
                            break;
                        }
                        deleteCipherCounter = (deleteCipherStep + 13) % 128;
                        continue;
                    }
                    char[] result = new char[length];
                    state.index = 0;
                    while (true) {
                        int position = state.index;
                        if (position >= length) {
                            out[0] = new String(result);
                            return;
                        }
                        result[position] = (char) (int) decoded[position];
                        try {
                            Object[] invokeArgs = new Object[2];
                            invokeArgs[1] = state;
                            invokeArgs[0] = state;
                            Map methodCache = ReflectionCache.methodCache;
                            Object method = methodCache.get(1597948195);
                            if (method == null) {
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                Class holder = (Class) ReflectionCache.loadClass((char) (1
                                        - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)),
                                        ExpandableListView.getPackedPositionType(0L) + 46,
                                        (ViewConfiguration.getJumpTapTimeout() >> 16) + 2072);
                                byte low = (byte) 0;
                                byte high = (byte) low;
                                Object[] nameOut = new Object[1];
                                decodeDeleteName(low, high, (byte) (high + 1), nameOut);
                                method = holder.getMethod((String) nameOut[0], Object.class, Object.class);
                                methodCache.put(1597948195, method);
                            }
                            ((Method) method).invoke(null, invokeArgs);
                        } catch (Throwable e) {
                            failure = e;
                            break;
                        }
                    }
                    break;
                }
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw FaceMatchDao_Impl.sneakyThrow(cause);
                }
                throw FaceMatchDao_Impl.sneakyThrow(failure);
            }

            // Builds a reflective member name from the byte table.
            private static void decodeDeleteName(short lengthSeed, short start, int base, Object[] out) {
                int position = 3 - start * 4;
                int last = lengthSeed * 4;
                byte[] table = deleteNameBytes;
                int value = 99 - base * 2;
                byte[] result = new byte[last + 1];
                int count;
                if (table == null) {
                    value = last + value;
                    count = 0;
                } else {
                    count = 0;
                }
                while (true) {
                    result[count] = (byte) value;
                    position++;
                    int nextCount = count + 1;
                    if (count == last) {
                        out[0] = new String(result, 0);
                        return;
                    }
                    value += table[position];
                    count = nextCount;
                }
            }

            public static void initDeleteNameBytes() {
                deleteNameBytes = new byte[]{};
                deleteNameSeed = 192;
            }

            @Override
            public String createQuery() {
                int next = deleteFlowCounter + 65;
                deleteFlowStep = next % 128;
                Object query;
                if (next % 2 == 0) {
                    TypedValue.complexToFraction(0, 2.0F, 2.0F);
                    View.resolveSizeAndState(0, 0, 1);
                    ViewConfiguration.getJumpTapTimeout();
                    char key = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 116);
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(1, 1);
                    int length = 65 - (packedPositionForChild < 1L ? -1 : packedPositionForChild == 1L ? 0 : 1);
                    int offset = Color.green(1);
                    Object[] out = new Object[1];
                    decodeDeleteQuery(key, length, offset, out);
                    query = out[0];
                } else {
                    TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    View.resolveSizeAndState(0, 0, 0);
                    ViewConfiguration.getJumpTapTimeout();
                    char key = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    int length = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 23;
                    int offset = Color.green(0);
                    Object[] out = new Object[1];
                    decodeDeleteQuery(key, length, offset, out);
                    query = out[0];
                }
                return ((String) query).intern();
            }
        };
    }

    /**
     * Reverses convertMatchTypeArgs for text read from the database: null gives null, and any text
     * it does not recognise throws IllegalArgumentException. It first compares the hash code, then
     * checks equals against the decoded text, so a string that only shares a hash is still
     * rejected. Hash 307608844 leads to ID_SELFIE, 1544010396 to NFC_SELFIE and 298133775 to
     * NFC_3_WAY, in each case only when equals also succeeds.
     */
    public static FaceMatch.MatchType stringToMatchType(String value) {
        int next = flowCounter + 35;
        flowStep = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        if (value == null) {
            return null;
        }
        // Comparing hashes first means a string matching none of the three hashes is rejected
        // without decoding anything.
        int hashCode = value.hashCode();
        int match;
        if (hashCode != 298133775) {
            if (hashCode != 307608844) {
                if (hashCode == 1544010396) {
                    int[] params = {};
                    Object[] out = new Object[1];
                    decodeString("", true, params, out);
                    if (value.equals(((String) out[0]).intern())) {
                        flowStep = (flowCounter + 119) % 128;
                        match = 1;
                    } else {
                        match = -1;
                    }
                } else {
                    match = -1;
                }
            } else {
                int[] params = {};
                Object[] out = new Object[1];
                decodeString(null, true, params, out);
                if (value.equals(((String) out[0]).intern())) {
                    match = 0;
                } else {
                    match = -1;
                }
            }
        } else {
            int[] params = {};
            Object[] out = new Object[1];
            decodeString("", true, params, out);
            if (value.equals(((String) out[0]).intern())) {
                match = 2;
            } else {
                match = -1;
            }
        }
        // match 0 is ID_SELFIE, 1 is NFC_SELFIE and 2 is NFC_3_WAY; -1, from an unknown hash or a
        // failed equals, reaches the exception.
        if (match != 0) {
            if (match != 1) {
                if (match == 2) {
                    return FaceMatch.MatchType.NFC_3_WAY;
                }
                StringBuilder builder = new StringBuilder();
                int[] params = {};
                Object[] out = new Object[1];
                decodeString("",
                        false, params, out);
                String message = strings.TextConcat.concat((String) out[0], value, builder);
                throw new IllegalArgumentException(message);
            }
            return FaceMatch.MatchType.NFC_SELFIE;
        }
        FaceMatch.MatchType type = FaceMatch.MatchType.ID_SELFIE;
        flowStep = (flowCounter + 71) % 128;
        return type;
    }

    // Decodes a slice of the shared char table, optionally masked, rotated, reversed and shifted.
    private static void decodeString(String maskText, boolean reverse, int[] params, Object[] out) {
        try {
            // getBytes with a charset name can throw a checked exception; the outer catch passes
            // it on unchecked.
            byte[] mask = (byte[]) (maskText != null ? maskText.getBytes("") : maskText);
            CharCipherState state = new CharCipherState();
            int offset = params[0];
            int length = params[1];
            int subtrahend = params[2];
            int rotation = params[3];
            char[] source = encodedChars;
            Throwable failure;
            decode: {
                if (source != null) {
                    int sourceLength = source.length;
                    char[] unmasked = new char[sourceLength];
                    for (int index = 0; index < sourceLength; index++) {
                        char encodedChar = source[index];
                        char charValue;
                        try {
                            Object[] invokeArgs = {(int) encodedChar};
                            Map methodCache = ReflectionCache.methodCache;
                            Object method = methodCache.get(551259601);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass((char) (ViewConfiguration.getScrollBarSize()
                                        >> 8), (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 72,
                                        120 - TextUtils.lastIndexOf("", '0'))).getMethod("", int.class);
                                methodCache.put(551259601, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, invokeArgs);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        unmasked[index] = charValue;
                    }
                    source = unmasked;
                }
                char[] chars = new char[length];
                // System.arraycopy throws IndexOutOfBoundsException if offset + length runs past
                // the unmasked table.
                System.arraycopy(source, offset, chars, 0, length);
                if (mask != null) {
                    char[] mixed = new char[length];
                    state.index = 0;
                    // Each output char is computed from the previous output char, starting from
                    // '\0', so the chars must be decoded strictly in order and a change to any one
                    // alters every char after it.
                    char previous = '\0';
                    while (true) {
                        int index = state.index;
                        if (index >= length) {
                            chars = mixed;
                            break;
                        }
                        // mask needs an entry for every index below length, otherwise this throws
                        // ArrayIndexOutOfBoundsException. A byte equal to 1 selects one two-int
                        // helper, and any other value selects the second helper.
                        if (mask[index] == 1) {
                            char current = chars[index];
                            char charValue;
                            try {
                                Object[] invokeArgs = new Object[2];
                                invokeArgs[1] = (int) previous;
                                invokeArgs[0] = (int) current;
                                Map methodCache = ReflectionCache.methodCache;
                                Object method = methodCache.get(-630908367);
                                if (method == null) {
                                    Class holder = (Class) ReflectionCache.loadClass((char) TextUtils.getCapsMode("",
                                            0, 0), View.resolveSize(0, 0) + 75, TextUtils.indexOf("", '0', 0) + 268);
                                    Class[] parameterTypes = new Class[2];
                                    parameterTypes[1] = parameterTypes[0] = int.class;
                                    method = holder.getMethod("", parameterTypes);
                                    methodCache.put(-630908367, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, invokeArgs);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            mixed[index] = charValue;
                            cipherStep = (cipherCounter + 103) % 128;
                        } else {
                            char current = chars[index];
                            char charValue;
                            try {
                                Object[] invokeArgs = new Object[2];
                                invokeArgs[1] = (int) previous;
                                invokeArgs[0] = (int) current;
                                Map methodCache = ReflectionCache.methodCache;
                                Object method = methodCache.get(-1193249630);
                                if (method == null) {
                                    char classTag = (char) (48 - AndroidCharacter.getMirror('0'));
                                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                    Class holder = (Class) ReflectionCache.loadClass(classTag,
                                            90
                                            - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                                            (ViewConfiguration.getScrollBarSize() >> 8) + 1608);
                                    byte low = (byte) 0;
                                    byte high = (byte) low;
                                    Object[] nameOut = new Object[1];
                                    decodeName(low, high, (byte) high, nameOut);
                                    String name = (String) nameOut[0];
                                    Class[] parameterTypes = new Class[2];
                                    parameterTypes[1] = parameterTypes[0] = int.class;
                                    method = holder.getMethod(name, parameterTypes);
                                    methodCache.put(-1193249630, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, invokeArgs);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            mixed[index] = charValue;
                        }
                        // Read before the helper advances state.index, so previous holds the char
                        // just written.
                        previous = mixed[state.index];
                        try {
                            Object[] invokeArgs = new Object[2];
                            invokeArgs[1] = state;
                            invokeArgs[0] = state;
                            Map methodCache = ReflectionCache.methodCache;
                            Object method = methodCache.get(61910177);
                            if (method == null) {
                                Class holder = (Class) ReflectionCache.loadClass((char) (TextUtils.getTrimmedLength("")
                                        + 7808), 84 - View.resolveSize(0, 0),
                                        1086 - View.MeasureSpec.makeMeasureSpec(0, 0));
                                byte low = (byte) 1;
                                byte high = (byte) (low - 1);
                                Object[] nameOut = new Object[1];
                                decodeName(low, high, (byte) high, nameOut);
                                method = holder.getMethod((String) nameOut[0], Object.class, Object.class);
                                methodCache.put(61910177, method);
                            }
                            ((Method) method).invoke(null, invokeArgs);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                    }
                }
                int index;
                // Left rotation by the given count; for example, length 5 and rotation 2 turn
                // "abcde" into "cdeab". The rotation must not exceed length, or the copy sizes go
                // negative and arraycopy throws.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    index = 0;
                    System.arraycopy(chars, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                } else {
                    index = 0;
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    while (true) {
                        state.index = index;
                        index = state.index;
                        if (index >= length) {
                            break;
                        }
                        int next = cipherCounter + 5;
                        cipherStep = next % 128;
                        if (next % 2 == 0) {
                            reversed[index] = chars[length * index << 1];
                            index %= 0;
                            continue;
                        }
                        // Mirrors the array, so with the earlier example "cdeab" becomes "baedc".
                        reversed[index] = chars[length - index - 1];
                        index++;
                    }
                    chars = reversed;
                }
                // Subtracts params[2] from every char after rotation and reversal; for example,
                // with params[2] = 3 a char of code 100 becomes 97.
                if (subtrahend > 0) {
                    cipherStep = (cipherCounter + 103) % 128;
                    int position = 0;
                    while (true) {
                        state.index = position;
                        position = state.index;
                        if (position >= length) {
                            break;
                        }
                        cipherStep = (cipherCounter + 113) % 128;
                        chars[position] -= params[2];
                        position++;
                    }
                }
                out[0] = new String(chars);
                return;
            }
            // Unwraps InvocationTargetException so that the helper's own exception propagates.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Builds a reflective member name from the byte table.
    private static void decodeName(int base, byte start, int lengthSeed, Object[] out) {
        int position = 3 - start * 4;
        int value = base + 67;
        byte[] table = nameBytes;
        int length = 1 - lengthSeed * 3;
        byte[] result = new byte[length];
        int count;
        if (table == null) {
            value += -position;
            count = 0;
        } else {
            count = 0;
        }
        while (true) {
            position++;
            int nextCount = count + 1;
            result[count] = (byte) value;
            // Stops when the next count reaches the length, rather than comparing the current
            // count to a last index as the inner-class builders do; both forms write the same
            // number of bytes.
            if (nextCount == length) {
                out[0] = new String(result, 0);
                return;
            }
            value += -table[position];
            count = nextCount;
        }
    }

    public static void initNameBytes() {
        nameBytes = new byte[]{};
        nameSeed = 64;
    }

    @Override
    public final Completable deleteAll() {
        FaceMatchDao_Impl dao = this;
        Callable task = new Callable() {
            private static int deleteAllFlowStep = 1;
            private static int deleteAllFlowCounter;

            private Void runDeleteAll() {
                deleteAllFlowStep = (deleteAllFlowCounter + 23) % 128;
                SupportSQLiteStatement statement = dao.deleteAllStatement.acquire();
                dao.database.beginTransaction();
                try {
                    // The number of deleted rows is returned but not used; the Completable only
                    // signals completion or error.
                    statement.executeUpdateDelete();
                    dao.database.setTransactionSuccessful();
                } finally {
                    dao.database.endTransaction();
                    dao.deleteAllStatement.release(statement);
                }
                deleteAllFlowStep = (deleteAllFlowCounter + 51) % 128;
                return null;
            }

            @Override
            public Object call() {
                deleteAllFlowStep = (deleteAllFlowCounter + 115) % 128;
                Void result = runDeleteAll();
                deleteAllFlowStep = (deleteAllFlowCounter + 99) % 128;
                return result;
            }
        };
        io.reactivex.internal.operators.completable.CompletableFromCallable completion = new io.reactivex.internal.operators.completable.CompletableFromCallable(task);
        flowStep = (flowCounter + 97) % 128;
        return completion;
    }

    @Override
    public final Maybe getFaceMatchById(long id) {
        int[] params = {};
        Object[] out = new Object[1];
        decodeString("",
                false, params, out);
        // The argument count of 1 must equal the number of placeholders in the decoded text,
        // because only index 1 is bound.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(((String) out[0]).intern(), 1);
        query.bindLong(1, id);
        FaceMatchDao_Impl dao = this;
        Callable task = new Callable() {
            private static byte[] queryNameBytes = null;
            private static int queryNameSeed = 0;
            private static int queryCipherCounter;
            private static int queryCipherStep;
            private static int queryFlowCounter;
            private static int queryFlowStep;
            private static int queryKey;

            static {
                initQueryNameBytes();
                queryCipherCounter = 0;
                queryCipherStep = 1;
                queryFlowCounter = 0;
                queryFlowStep = 1;
                queryKey = -1981027777;
            }

            // Decodes the four column names, resolves each with getColumnIndexOrThrow, which
            // throws when a name is missing, and reads only the first row. The labelled blocks
            // route each case: noRow yields null, and completedFlag and syncedFlag set each flag.
            // The cursor is closed on the normal path and in every catch before rethrowing.
            private FaceMatchEntity readEntity() {
                try {
                    Cursor cursor = DBUtil.query(dao.database, query, false);
                    FaceMatchEntity entity;
                    read: {
                        noRow: {
                            int syncedIndex;
                            long entityId;
                            FaceMatch.MatchType type;
                            boolean completed;
                            Throwable failure;
                            completedFlag: {
                                try {
                                    // These three values set the shift, output length and rotation
                                    // that decodeColumnName uses for the id column; each of the
                                    // other three columns gets its own triple below.
                                    int idShift = 171 - Color.alpha(0);
                                    int idLength = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 2;
                                    int idRotation = 2 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                                    Object[] idOut = new Object[1];
                                    decodeColumnName(idShift, "", idLength, true, idRotation, idOut);
                                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, ((String) idOut[0]).intern());
                                    int typeShift = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 176;
                                    int typeLength = 10 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                                    int typeRotation = 4 - TextUtils.indexOf("", '0', 0, 0);
                                    Object[] typeOut = new Object[1];
                                    decodeColumnName(typeShift, "", typeLength, true, typeRotation, typeOut);
                                    int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, ((String) typeOut[0]).intern());
                                    int completedShift = (android.os.Process.myPid() >> 22) + 175;
                                    int completedLength = 12 - Color.green(0);
                                    int completedRotation = Drawable.resolveOpacity(0, 0) + 6;
                                    Object[] completedOut = new Object[1];
                                    decodeColumnName(completedShift, "", completedLength, true,
                                            completedRotation, completedOut);
                                    int completedIndex = CursorUtil.getColumnIndexOrThrow(cursor, ((String) completedOut[0]).intern());
                                    int syncedShift = TextUtils.indexOf("", "", 0) + 175;
                                    int syncedLength = View.resolveSize(0, 0) + 9;
                                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    int syncedRotation = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 6;
                                    Object[] syncedOut = new Object[1];
                                    decodeColumnName(syncedShift, "", syncedLength, false, syncedRotation, syncedOut);
                                    syncedIndex = CursorUtil.getColumnIndexOrThrow(cursor, ((String) syncedOut[0]).intern());
                                    // An empty result skips the reads and returns null, which the
                                    // Maybe turns into an empty completion.
                                    if (!cursor.moveToFirst()) {
                                        break noRow;
                                    }
                                    entityId = cursor.getLong(idIndex);
                                    // A NULL column gives a null type, while unknown text makes
                                    // stringToMatchType throw; the catch then closes the cursor
                                    // and rethrows.
                                    type = FaceMatchDao_Impl.stringToMatchType(cursor.getString(typeIndex));
                                    // Only 0 is read as false, so any non-zero value, for example
                                    // 2, yields true; the bind methods write only 0 or 1.
                                    if (cursor.getInt(completedIndex) == 0) {
                                        completed = false;
                                        break completedFlag;
                                    }
                                } catch (Throwable e) {
                                    failure = e;
                                    cursor.close();
                                    throw failure;
                                }
                                queryFlowCounter = (queryFlowStep + 61) % 128;
                                completed = true;
                            }
                            boolean synced;
                            syncedFlag: {
                                try {
                                    if (cursor.getInt(syncedIndex) == 0) {
                                        synced = false;
                                        break syncedFlag;
                                    }
                                } catch (Throwable e) {
                                    failure = e;
                                    cursor.close();
                                    throw failure;
                                }
                                queryFlowStep = (queryFlowCounter + 63) % 128;
                                synced = true;
                            }
                            try {
                                entity = new FaceMatchEntity(entityId, type, completed, synced);
                                break read;
                            } catch (Throwable e) {
                                failure = e;
                            }
                            cursor.close();
                            throw failure;
                        }
                        queryFlowCounter = (queryFlowStep + 57) % 128;
                        entity = null;
                    }
                    cursor.close();
                    return entity;
                } catch (Throwable undeclared) {
                    // Lets a checked exception from the catch blocks leave call without being
                    // declared.
                    throw rethrowUnchecked(undeclared);
                }
            }

            // Decodes a column name by shifting, rotating and optionally reversing its chars.
            private static void decodeColumnName(int shiftBase, String encoded, int length, boolean reverse, int rotation, Object[] out) {
                int next = queryCipherStep + 77;
                queryCipherCounter = next % 128;
                Object source;
                if (next % 2 != 0) {
                    int trap = 31 / 0;
                    if (encoded == null) {
                        source = encoded;
                    } else {
                        source = encoded.toCharArray();
                    }
                } else if (encoded == null) {
                    source = encoded;
                } else {
                    source = encoded.toCharArray();
                }
                char[] chars = (char[]) source;
                ShiftCipherState state = new ShiftCipherState();
                char[] result = new char[length];
                state.index = 0;
                Throwable failure;
                decode: while (true) {
                    int index = state.index;
                    if (index >= length) {
                        // Left rotation using the same copy pattern as decodeString: with length 4
                        // and rotation 1, "abcd" becomes "bcda".
                        if (rotation > 0) {
                            state.rotation = rotation;
                            char[] copy = new char[length];
                            System.arraycopy(result, 0, copy, 0, length);
                            int tailLength = state.rotation;
                            System.arraycopy(copy, 0, result, length - tailLength, tailLength);
                            int headStart = state.rotation;
                            System.arraycopy(copy, headStart, result, 0, length - headStart);
                        }
                        if (reverse) {
                            char[] reversed = new char[length];
                            state.index = 0;
                            queryCipherCounter = (queryCipherStep + 91) % 128;
                            while (true) {
                                int position = state.index;
                                if (position >= length) {
                                    result = reversed;
                                    break;
                                }
                                reversed[position] = result[length - position - 1];
                                try {
                                    Object[] invokeArgs = new Object[2];
                                    invokeArgs[1] = state;
                                    invokeArgs[0] = state;
                                    Map methodCache = ReflectionCache.methodCache;
                                    Object method = methodCache.get(836327731);
                                    if (method == null) {
                                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                        Class holder = (Class) ReflectionCache.loadClass((char) (1
                                                - (globalActionKeyTimeout < 0L ? -1
                                                : globalActionKeyTimeout == 0L ? 0 : 1)),
                                                39 - TextUtils.lastIndexOf("", '0', 0, 0),
                                                TextUtils.getOffsetAfter("", 0) + 1987);
                                        byte low = (byte) -1;
                                        byte high = (byte) (low + 1);
                                        Object[] nameOut = new Object[1];
                                        decodeQueryName(low, high, (byte) (high + 1), nameOut);
                                        method = holder.getMethod((String) nameOut[0], Object.class, Object.class);
                                        methodCache.put(836327731, method);
                                    }
                                    ((Method) method).invoke(null, invokeArgs);
                                } catch (Throwable e) {
                                    failure = e;
                                    break decode;
                                }
                            }
                        }
                        out[0] = new String(result);
                        return;
                    }
                    // state.current keeps the raw input char, which the helpers can read from the
                    // state object.
                    char shifted = result[index] = (char) (shiftBase + (state.current = chars[index]));
                    int key = queryKey;
                    Map methodCache;
                    char charValue;
                    try {
                        Object[] invokeArgs = new Object[2];
                        invokeArgs[1] = key;
                        invokeArgs[0] = (int) shifted;
                        methodCache = ReflectionCache.methodCache;
                        Object method = methodCache.get(680585460);
                        if (method == null) {
                            char classTag = (char) (-1 - ExpandableListView.getPackedPositionChild(0L));
                            float maxVolume = AudioTrack.getMaxVolume();
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            Class holder = (Class) ReflectionCache.loadClass(classTag,
                                    82 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                                    (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 2680);
                            byte low = (byte) -1;
                            byte high = (byte) (low + 1);
                            Object[] nameOut = new Object[1];
                            decodeQueryName(low, high, (byte) high, nameOut);
                            String name = (String) nameOut[0];
                            Class[] parameterTypes = new Class[2];
                            parameterTypes[1] = parameterTypes[0] = int.class;
                            method = holder.getMethod(name, parameterTypes);
                            methodCache.put(680585460, method);
                        }
                        charValue = (Character) ((Method) method).invoke(null, invokeArgs);
                    } catch (Throwable e) {
                        failure = e;
                        break;
                    }
                    result[index] = charValue;
                    try {
                        Object[] invokeArgs = new Object[2];
                        invokeArgs[1] = state;
                        invokeArgs[0] = state;
                        Object method = methodCache.get(836327731);
                        if (method == null) {
                            Class holder = (Class) ReflectionCache.loadClass((char) (ViewConfiguration.getKeyRepeatTimeout()
                                    >> 16), 39 - TextUtils.indexOf("", '0', 0, 0),
                                    KeyEvent.keyCodeFromString("") + 1987);
                            byte low = (byte) -1;
                            byte high = (byte) (low + 1);
                            Object[] nameOut = new Object[1];
                            decodeQueryName(low, high, (byte) (high + 1), nameOut);
                            method = holder.getMethod((String) nameOut[0], Object.class, Object.class);
                            methodCache.put(836327731, method);
                        }
                        ((Method) method).invoke(null, invokeArgs);
                        continue;
                    } catch (Throwable e) {
                        failure = e;
                    }
                    break;
                }
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw FaceMatchDao_Impl.sneakyThrow(cause);
                }
                throw FaceMatchDao_Impl.sneakyThrow(failure);
            }

            // Builds a reflective member name from the byte table.
            private static void decodeQueryName(short start, short lengthSeed, byte base, Object[] out) {
                int position = start + 4;
                int last = lengthSeed * 3;
                int value = base * 3 + 113;
                byte[] table = queryNameBytes;
                byte[] result = new byte[last + 1];
                int count;
                if (table == null) {
                    count = 0;
                    value = -position + value;
                } else {
                    count = 0;
                }
                while (true) {
                    result[count] = (byte) value;
                    position++;
                    if (count == last) {
                        out[0] = new String(result, 0);
                        return;
                    }
                    count++;
                    value = -table[position] + value;
                }
            }

            public static void initQueryNameBytes() {
                queryNameBytes = new byte[]{};
                queryNameSeed = 121;
            }

            @Override
            public Object call() {
                int next = queryFlowCounter + 33;
                queryFlowStep = next % 128;
                if (next % 2 == 0) {
                    readEntity();
                    throw null;
                }
                FaceMatchEntity entity = readEntity();
                int after = queryFlowStep + 11;
                queryFlowCounter = after % 128;
                if (after % 2 != 0) {
                    throw null;
                }
                return entity;
            }

            @Override
            public void finalize() {
                queryFlowCounter = (queryFlowStep + 91) % 128;
                query.release();
                int next = queryFlowCounter + 37;
                queryFlowStep = next % 128;
                if (next % 2 == 0) {
                    throw null;
                }
            }

            // T is inferred as an unchecked type at the call site, so any throwable passes through
            // without a throws clause; the return type lets callers write throw to end the path.
            private <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
                throw (T) thrown;
            }
        };
        io.reactivex.internal.operators.maybe.MaybeFromCallable result = new io.reactivex.internal.operators.maybe.MaybeFromCallable(task);
        int next = flowCounter + 89;
        flowStep = next % 128;
        if (next % 2 == 0) {
            int trap = 87 / 0;
        }
        return result;
    }

    @Override
    public final Single<Long> insertFaceMatch(FaceMatchEntity entity) {
        FaceMatchDao_Impl dao = this;
        Callable task = new Callable() {
            private static int insertCallFlowCounter;
            private static int insertCallFlowStep = 1;

            private Long runInsert() {
                insertCallFlowStep = (insertCallFlowCounter + 117) % 128;
                dao.database.beginTransaction();
                Long rowId;
                try {
                    // Binds the entity through the insertion adapter's bind, executes the insert
                    // and returns the SQLite rowid of the new row.
                    long insertAndReturnId = dao.insertionAdapter.insertAndReturnId(entity);
                    dao.database.setTransactionSuccessful();
                    rowId = insertAndReturnId;
                } finally {
                    dao.database.endTransaction();
                }
                int next = insertCallFlowCounter + 69;
                insertCallFlowStep = next % 128;
                if (next % 2 == 0) {
                    int trap = 88 / 0;
                }
                return rowId;
            }

            @Override
            public Object call() {
                int next = insertCallFlowStep + 75;
                insertCallFlowCounter = next % 128;
                if (next % 2 != 0) {
                    runInsert();
                    throw null;
                }
                Long rowId = runInsert();
                insertCallFlowCounter = (insertCallFlowStep + 49) % 128;
                return rowId;
            }
        };
        SingleFromCallable value = new SingleFromCallable(task);
        flowStep = (flowCounter + 29) % 128;
        return value;
    }

    @Override
    public final Completable updateFaceMatch(FaceMatchEntity entity) {
        FaceMatchDao_Impl dao = this;
        Callable task = new Callable() {
            private static int updateCallFlowStep = 1;
            private static int updateCallFlowCounter;

            private Void runUpdate() {
                updateCallFlowStep = (updateCallFlowCounter + 59) % 128;
                dao.database.beginTransaction();
                try {
                    // The count of updated rows is returned but not used; an id that matches no
                    // row still completes normally.
                    dao.updateAdapter.handle(entity);
                    dao.database.setTransactionSuccessful();
                } finally {
                    dao.database.endTransaction();
                }
                updateCallFlowStep = (updateCallFlowCounter + 3) % 128;
                return null;
            }

            @Override
            public Object call() {
                updateCallFlowCounter = (updateCallFlowStep + 13) % 128;
                Void result = runUpdate();
                int next = updateCallFlowCounter + 101;
                updateCallFlowStep = next % 128;
                if (next % 2 == 0) {
                    throw null;
                }
                return result;
            }
        };
        io.reactivex.internal.operators.completable.CompletableFromCallable completion = new io.reactivex.internal.operators.completable.CompletableFromCallable(task);
        int next = flowStep + 79;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return completion;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
