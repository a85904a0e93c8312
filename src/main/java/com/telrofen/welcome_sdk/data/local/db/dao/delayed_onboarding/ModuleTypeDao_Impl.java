/*
 * Implements Room data access for ModuleTypeEntity rows. It inserts a batch of entities inside one
 * transaction through an EntityInsertionAdapter, and it looks up one module type name as an RxJava
 * Maybe that runs its query on subscription. The SQL text for the insert statement and for the
 * lookup is built at runtime by string helpers, which reach their per-character steps through
 * methods looked up by reflection and cached in RuntimeClassProvider.methodCache under integer
 * keys. The outer class and each anonymous class keep their own static counters, which many
 * methods update modulo 128. The Callable returned by the lookup uses the constructor's database
 * handle.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import io.reactivex.Maybe;
import androidx.room.util.DBUtil;
import io.reactivex.internal.operators.maybe.MaybeFromCallable;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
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
import androidx.room.RoomSQLiteQuery;

import com.telrofen.welcome_sdk.CharCipherState;
import com.telrofen.welcome_sdk.RuntimeClassProvider;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.ModuleTypeEntity;
import com.telrofen.welcome_sdk.CharShiftState;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;
/**
 * Apart from the static counters, an instance holds only the final database and insertion adapter,
 * both set once in the constructor.
 */
public final class ModuleTypeDao_Impl implements ModuleTypeDao {
    /**
     * assembleName reads its byte deltas from this array; initStatics sets it to an empty array.
     */
    private static byte[] encodedBytes = null;
    private static int seed;
    private static int opIndex;
    private static int nextOpIndex;
    private static int flowCounter;
    private static int flowState;
    /**
     * decryptString XORs this key with a constant to seed CharCipherState.transform. It also
     * passes the key as the third long argument to each per-character reflective call.
     */
    private static long cipherKey;
    /**
     * Left package-visible so that the Callable built in getModuleTypeName can run its query
     * through this handle.
     */
    final RoomDatabase database;
    private final EntityInsertionAdapter insertionAdapter;

    static {
        // initStatics runs before the counter assignments below, so encodedBytes and seed are set
        // before any helper can read them.
        initStatics();
        opIndex = 0;
        nextOpIndex = 1;
        flowCounter = 0;
        flowState = 1;
        cipherKey = 5865536675534663874L;
    }

    /**
     * Both the adapter and insertAll use the same RoomDatabase, so the adapter's inserts run
     * inside insertAll's transaction.
     */
    public ModuleTypeDao_Impl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new EntityInsertionAdapter(roomDatabase) {
            private static byte[] encodedBytes = null;
            private static int seed;
            private static int opIndex;
            private static int nextOpIndex;
            // This int shadows the outer field of the same name, so inside the anonymous adapter
            // `database` means this counter, not the RoomDatabase.
            private static int database;
            private static int flowState;
            private static int shiftKey;

            static {
                initStatics();
                opIndex = 0;
                nextOpIndex = 1;
                database = 0;
                flowState = 1;
                shiftKey = -1981027646;
            }

            // When getModuleType is non-null, its value is bound to parameter 1 of the compiled
            // insert statement; SQLite parameters are 1-based. When it is null, the parameter is
            // bound as SQL NULL instead.
            private static void bindEntity(SupportSQLiteStatement statement, ModuleTypeEntity moduleTypeEntity) {
                database = (flowState + 81) % 128;
                if (moduleTypeEntity.getModuleType() == null) {
                    int i = database + 109;
                    flowState = i % 128;
                    if (i % 2 == 0) {
                        statement.bindNull(0);
                    } else {
                        statement.bindNull(1);
                    }
                    int i2 = database + 35;
                    flowState = i2 % 128;
                    if (i2 % 2 == 0) {
                        throw null;
                    }
                    return;
                }
                statement.bindString(1, moduleTypeEntity.getModuleType());
            }

            // Shifts each character, then rotates and optionally reverses the result.
            private static void decodeString(int offset, String encoded, int length, boolean reverse, int rotation, Object[] result) {
                // A null encoded string is carried through as a null char array. Every character
                // step then reads from chars, so the caller must pass a string at least length
                // characters long.
                Object source;
                if (encoded != null) {
                    int i5 = nextOpIndex + 49;
                    opIndex = i5 % 128;
                    if (i5 % 2 != 0) {
                        encoded.toCharArray();
                        throw null;
                    }
                    source = encoded.toCharArray();
                } else {
                    source = encoded;
                }
                char[] chars = (char[]) source;
                // The loop never increments state.index itself. It depends on the reflective
                // method that is invoked with state as both arguments to move the index forward
                // after each character.
                CharShiftState state = new CharShiftState();
                char[] decoded = new char[length];
                state.index = 0;
                Throwable failure;
                decodeLoop: while (true) {
                    int index = state.index;
                    if (index >= length) {
                        // Rotates the decoded chars left by rotation places. For example, with
                        // length 5 and rotation 2, "abcde" becomes "cdeab": copy[0..1] moves to
                        // decoded[3..4] and copy[2..4] moves to decoded[0..2]. A rotation larger
                        // than length makes arraycopy throw.
                        if (rotation > 0) {
                            nextOpIndex = (opIndex + 33) % 128;
                            state.rotation = rotation;
                            char[] copy = new char[length];
                            System.arraycopy(decoded, 0, copy, 0, length);
                            int tailLength = state.rotation;
                            System.arraycopy(copy, 0, decoded, length - tailLength, tailLength);
                            int headStart = state.rotation;
                            System.arraycopy(copy, headStart, decoded, 0, length - headStart);
                        }
                        if (reverse) {
                            char[] reversed = new char[length];
                            state.index = 0;
                            while (true) {
                                int position = state.index;
                                if (position >= length) {
                                    decoded = reversed;
                                    break;
                                }
                                // Fills reversed from the far end. For example, with length 3,
                                // position 0 takes decoded[2] and position 2 takes decoded[0].
                                reversed[position] = decoded[length - position - 1];
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = state;
                                    args[0] = state;
                                    Map methodCache = RuntimeClassProvider.methodCache;
                                    // The method is resolved once by loadClass and getMethod, then
                                    // stored under this key. Because the map is shared through
                                    // RuntimeClassProvider, later calls from any class reuse the
                                    // stored method without another lookup.
                                    Object method = methodCache.get(836327731);
                                    if (method == null) {
                                        Class cls = (Class) RuntimeClassProvider.loadClass((char) (TextUtils.indexOf("",
                                                '0') + 1), Color.red(0) + 40, KeyEvent.normalizeMetaState(0) + 1987);
                                        byte b = (byte) 0;
                                        byte b2 = (byte) b;
                                        Object[] name = new Object[1];
                                        buildDecodedString(b, b2, (byte) b2, name);
                                        method = cls.getMethod((String) name[0], Object.class, Object.class);
                                        methodCache.put(836327731, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable th) {
                                    failure = th;
                                    break decodeLoop;
                                }
                            }
                        }
                        // The caller gets the text through result[0], not through a return value.
                        result[0] = new String(decoded);
                        return;
                    }
                    nextOpIndex = (opIndex + 101) % 128;
                    // Adds offset to each source char and records the source char in
                    // state.current. The sum is truncated to char, so it wraps modulo 65536.
                    char shifted = decoded[index] = (char) (offset + (state.current = chars[index]));
                    int key = shiftKey;
                    Map methodCache;
                    char charValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = key;
                        args[0] = (int) shifted;
                        methodCache = RuntimeClassProvider.methodCache;
                        Object method = methodCache.get(680585460);
                        if (method == null) {
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            char classSeed = (char) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
                            int classLength = 80 - android.os.Process.getGidForName("");
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            Class cls = (Class) RuntimeClassProvider.loadClass(classSeed,
                                    classLength, 2682 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
                            byte b = (byte) 0;
                            byte b2 = (byte) (b + 1);
                            Object[] name = new Object[1];
                            buildDecodedString(b, b2, (byte) (b2 - 1), name);
                            String methodName = (String) name[0];
                            Class[] parameterTypes = new Class[2];
                            parameterTypes[1] = parameterTypes[0] = int.class;
                            method = cls.getMethod(methodName, parameterTypes);
                            methodCache.put(680585460, method);
                        }
                        // The reflective call returns a boxed Character, which replaces the
                        // shifted char at the same index.
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        failure = th;
                        break;
                    }
                    decoded[index] = charValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Object method = methodCache.get(836327731);
                        if (method == null) {
                            Class cls = (Class) RuntimeClassProvider.loadClass((char) (48
                                    - AndroidCharacter.getMirror('0')),
                                    40 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                                    1987 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
                            byte b = (byte) 0;
                            byte b2 = (byte) b;
                            Object[] name = new Object[1];
                            buildDecodedString(b, b2, (byte) b2, name);
                            method = cls.getMethod((String) name[0], Object.class, Object.class);
                            methodCache.put(836327731, method);
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable th) {
                        failure = th;
                    }
                    break;
                }
                // Method.invoke wraps an exception thrown by the target in
                // InvocationTargetException. The cause is therefore rethrown in preference to the
                // wrapper, and either one leaves through rethrowUnchecked without a throws clause.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw rethrowUnchecked(cause);
                }
                throw rethrowUnchecked(failure);
            }

            // Builds lengthSeed*3+1 bytes. The first byte is value, and each later byte is the
            // previous one plus encodedBytes[index], with index starting at indexSeed*3+4. The
            // String(byte[], int) constructor turns each byte into a char whose high byte is zero.
            private static void buildDecodedString(short lengthSeed, short valueSeed, byte indexSeed, Object[] result) {
                int index = indexSeed * 3 + 4;
                int lastIndex = lengthSeed * 3;
                int value = 116 - valueSeed * 3;
                byte[] source = encodedBytes;
                byte[] bytes = new byte[lastIndex + 1];
                int position = -1;
                if (source == null) {
                    value = index++ + lastIndex;
                }
                while (true) {
                    position++;
                    bytes[position] = (byte) value;
                    if (position == lastIndex) {
                        result[0] = new String(bytes, 0);
                        return;
                    }
                    byte step = source[index];
                    index++;
                    value += step;
                }
            }

            // The static initializer calls this method, which sets encodedBytes and seed before
            // any decoding runs.
            public static void initStatics() {
                encodedBytes = new byte[]{};
                seed = 243;
            }

            // Room calls bind once per entity while inserting. The Object argument is cast to
            // ModuleTypeEntity, so an element of any other type fails with ClassCastException.
            @Override
            public void bind(SupportSQLiteStatement statement, Object moduleTypeEntity) {
                database = (flowState + 73) % 128;
                bindEntity(statement, (ModuleTypeEntity) moduleTypeEntity);
                int i = flowState + 69;
                database = i % 128;
                if (i % 2 != 0) {
                    int i2 = 46 / 0;
                }
            }

            // Room calls this to get the statement text that it compiles for inserts. The decoded
            // text is interned before it is returned.
            @Override
            public String createQuery() {
                flowState = (database + 113) % 128;
                // offset, length and rotation are computed from platform calls on fixed inputs,
                // then passed to decodeString.
                int offset = 264 - View.resolveSizeAndState(0, 0, 0);
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                int length = 64 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                int rotation = TextUtils.lastIndexOf("", '0') + 4;
                Object[] objArr2 = new Object[1];
                decodeString(offset, "", length, false, rotation, objArr2);
                String str = ((String) objArr2[0]).intern();
                int i4 = flowState + 117;
                database = i4 % 128;
                if (i4 % 2 != 0) {
                    int i = 48 / 0;
                }
                return str;
            }
        };
    }

    /**
     * Room asks for this list; an empty list means the DAO needs no type converters.
     */
    public static List<Class<?>> getRequiredConverters() {
        int i = flowCounter + 81;
        flowState = i % 128;
        if (i % 2 == 0) {
            Collections.emptyList();
            throw null;
        }
        List<Class<?>> list = Collections.emptyList();
        int i2 = flowState + 21;
        flowCounter = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 64 / 0;
        }
        return list;
    }

    // Decrypts the characters after a four-character header, one at a time.
    private static void decryptString(String encoded, int length, Object[] result) {
        // The whole body sits in one try, so any Throwable, checked ones included, leaves through
        // rethrowUnchecked.
        try {
            Object source;
            if (encoded != null) {
                int i = nextOpIndex + 93;
                opIndex = i % 128;
                if (i % 2 != 0) {
                    encoded.toCharArray();
                    throw null;
                }
                source = encoded.toCharArray();
            } else {
                source = encoded;
            }
            char[] chars = (char[]) source;
            CharCipherState state = new CharCipherState();
            // transform produces the working char array from the input chars and the requested
            // length. Its first four chars form a header that the loop below reads but never
            // overwrites.
            char[] decrypted = CharCipherState.transform(cipherKey ^ 0xdaaf585690f7c644L, chars,
                    length);
            // Starts at 4 so the header is kept as a repeating key. Each later char is XORed with
            // header[index % 4]. For example, index 6 has position 2 and is mixed with
            // decrypted[2].
            state.index = 4;
            while (true) {
                int index = state.index;
                if (index >= decrypted.length) {
                    break;
                }
                opIndex = (nextOpIndex + 77) % 128;
                int position = state.position = index - 4;
                // The int XOR result is widened to long to match the long parameters of the cached
                // method.
                long mixed = decrypted[index] ^ decrypted[index % 4];
                long positionValue = position;
                long key = cipherKey;
                Throwable failure;
                step: {
                    Map methodCache;
                    char charValue;
                    try {
                        Object[] args = new Object[3];
                        // The argument order is mixed char, position past the header, then
                        // cipherKey, which matches the three long parameter types used in
                        // getMethod below.
                        args[2] = key;
                        args[1] = positionValue;
                        args[0] = mixed;
                        methodCache = RuntimeClassProvider.methodCache;
                        Object method = methodCache.get(972293972);
                        if (method == null) {
                            Class cls = (Class) RuntimeClassProvider.loadClass((char) (TextUtils.lastIndexOf("",
                                    '0') + 47055), 78 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                                    Drawable.resolveOpacity(0, 0) + 723);
                            byte b = (byte) 1;
                            byte b2 = (byte) (b - 1);
                            Object[] name = new Object[1];
                            assembleName(b, b2, (byte) b2, name);
                            String methodName = (String) name[0];
                            Class[] parameterTypes = new Class[3];
                            Class<Long> longType = long.class;
                            parameterTypes[0] = longType;
                            parameterTypes[1] = longType;
                            parameterTypes[2] = longType;
                            method = cls.getMethod(methodName, parameterTypes);
                            methodCache.put(972293972, method);
                        }
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        failure = th;
                        break step;
                    }
                    // Overwrites the char in place. Later indexes only read the header, so this
                    // write does not affect them.
                    decrypted[index] = charValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        // A second cached method, under a different key, receives state twice. The
                        // loop depends on this call to advance state.index, as decodeString's loop
                        // does.
                        Object method = methodCache.get(-452156091);
                        if (method == null) {
                            Class cls = (Class) RuntimeClassProvider.loadClass((char) Gravity.getAbsoluteGravity(0,
                                    0), 35 - ExpandableListView.getPackedPositionType(0L),
                                    2275 - View.MeasureSpec.getSize(0));
                            byte b = (byte) 0;
                            byte b2 = (byte) b;
                            Object[] name = new Object[1];
                            assembleName(b, b2, (byte) b2, name);
                            method = cls.getMethod((String) name[0], Object.class, Object.class);
                            methodCache.put(-452156091, method);
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable th) {
                        failure = th;
                    }
                }
                // Prefers the wrapped cause from Method.invoke, as decodeString does. The outer
                // catch then rethrows it unchecked.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // The header is dropped, so the result has decrypted.length - 4 chars. An array
            // shorter than four chars would make this constructor throw.
            String text = new String(decrypted, 4, decrypted.length - 4);
            int i = opIndex + 67;
            nextOpIndex = i % 128;
            if (i % 2 == 0) {
                throw null;
            }
            result[0] = text;
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    /**
     * The first byte is 114 - valueSeed*2, and each later byte subtracts encodedBytes at an index
     * that is incremented before it is read. The first read is therefore at 4 - indexSeed*3. The
     * output has lengthSeed*2+1 bytes.
     */
    private static void assembleName(int valueSeed, short indexSeed, short lengthSeed, Object[] result) {
        int value = 114 - valueSeed * 2;
        byte[] source = encodedBytes;
        int index = 3 - indexSeed * 3;
        int lastIndex = lengthSeed * 2;
        byte[] bytes = new byte[lastIndex + 1];
        int position;
        if (source == null) {
            value += -lastIndex;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            bytes[position] = (byte) value;
            int next = position + 1;
            if (position == lastIndex) {
                result[0] = new String(bytes, 0);
                return;
            }
            index++;
            value += -source[index];
            position = next;
        }
    }

    /**
     * The static initializer calls this method to set encodedBytes and seed before the counters
     * are assigned.
     */
    public static void initStatics() {
        encodedBytes = new byte[]{};
        seed = 92;
    }

    /**
     * assertNotSuspendingTransaction runs first and fails when called from inside a suspending
     * transaction. The entities are then inserted in array order inside one transaction.
     * endTransaction sits in finally, so if any insert throws, setTransactionSuccessful is skipped
     * and Room rolls back the whole batch.
     */
    @Override
    public final void insertAll(ModuleTypeEntity... moduleTypeEntityArr) {
        flowCounter = (flowState + 61) % 128;
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(moduleTypeEntityArr);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
        int i = flowCounter + 117;
        flowState = i % 128;
        if (i % 2 == 0) {
            int i2 = 40 / 0;
        }
    }

    /**
     * Builds a one-argument query and returns a Maybe. The Maybe emits the first column of the
     * first row. RxJava's MaybeFromCallable completes without a value when the callable returns
     * null, so it also completes empty when there is no row or the column is NULL.
     */
    @Override
    public final Maybe getModuleTypeName(String str) {
        flowCounter = (flowState + 27) % 128;
        SystemClock.elapsedRealtime();
        float minVolume = AudioTrack.getMinVolume();
        int length = minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1;
        Object[] objArr = new Object[1];
        // The lookup SQL is decoded here. Its length argument comes from the sign of
        // AudioTrack.getMinVolume.
        decryptString("", length, objArr);
        // acquire takes a pooled RoomSQLiteQuery sized for one bind argument. This query is
        // released only in the Callable's finalize, not after each read.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(((String) objArr[0]).intern(), 1);
        if (str == null) {
            int i = flowState + 123;
            flowCounter = i % 128;
            if (i % 2 != 0) {
                query.bindNull(0);
            } else {
                query.bindNull(1);
            }
        } else {
            // A non-null name is bound to parameter 1, the query's single SQLite placeholder.
            query.bindString(1, str);
        }
        // Captured so that the anonymous Callable can reach the outer database field.
        final ModuleTypeDao_Impl moduleTypeDao_Impl = this;
        return new MaybeFromCallable(new Callable<String>() {
            // These counters shadow the outer flowState and flowCounter and belong only to this
            // Callable class.
            private static int flowState = 1;
            private static int flowCounter;

            // Runs the query without copying the cursor (maybeCopy false). Every path closes the
            // cursor before returning or rethrowing: the no-row case, the NULL-column case, the
            // value case and both failure catches.
            private String readModuleTypeName() {
                try {
                    Cursor cursor = DBUtil.query(moduleTypeDao_Impl.database, query, false);
                    String string;
                    read: {
                        Throwable failure;
                        try {
                            if (!cursor.moveToFirst()) {
                                break read;
                            }
                        } catch (Throwable th) {
                            failure = th;
                            cursor.close();
                            throw failure;
                        }
                        int i2 = flowState + 111;
                        flowCounter = i2 % 128;
                        int i3 = i2 % 2;
                        try {
                            // Both branches of this conditional call isNull(0), so the parity of
                            // i3 does not change the outcome.
                            if (i3 != 0 ? cursor.isNull(0) : cursor.isNull(0)) {
                                break read;
                            }
                            string = cursor.getString(0);
                        } catch (Throwable th) {
                            failure = th;
                            cursor.close();
                            throw failure;
                        }
                        flowCounter = (flowState + 25) % 128;
                        cursor.close();
                        return string;
                    }
                    flowCounter = (flowState + 7) % 128;
                    string = null;
                    cursor.close();
                    return string;
                } catch (Throwable th) {
                    // Any failure from the query or cursor is rethrown unchecked, so call needs no
                    // throws clause. Subscribers receive it as onError.
                    throw rethrowUnchecked(th);
                }
            }

            // Runs on each subscription, so every subscriber to the Maybe reruns the same bound
            // query against the current table contents.
            @Override
            public String call() {
                flowState = (flowCounter + 41) % 128;
                String moduleTypeName = readModuleTypeName();
                int i = flowCounter + 17;
                flowState = i % 128;
                if (i % 2 == 0) {
                    int i2 = 80 / 0;
                }
                return moduleTypeName;
            }

            // Returns the shared query to Room's pool only when the Callable is garbage-collected.
            // Until then, every subscription reuses the same bound query.
            @Override
            public void finalize() {
                int i = flowCounter + 27;
                flowState = i % 128;
                if (i % 2 == 0) {
                    query.release();
                    int i2 = 1 / 0;
                } else {
                    query.release();
                }
                flowState = (flowCounter + 19) % 128;
            }

            // The cast to T is erased at runtime, so the original throwable is thrown as is. The
            // RuntimeException return type lets callers write throw in front of the call.
            private <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
                throw (T) thrown;
            }
        });
    }

    // Throws a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The method never returns normally; its return type exists only so callers can write
        // `throw rethrowUnchecked(x)` and end the statement.
        throw (T) thrown;
    }
}
