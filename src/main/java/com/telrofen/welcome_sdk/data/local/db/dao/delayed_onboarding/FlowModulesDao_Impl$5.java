/*
 * Runs one bound Room query inside a database transaction and turns each result row into a
 * FlowModulesEntity, returning the whole list from call(). loadEntities needs five cursor column
 * indexes, and gets each column name from decodeString. decodeString drives a StreamCipherState
 * through helper Methods that MethodRegistry loads and caches; decodeName builds those helper
 * names from decodeTable. The enclosing DAO creates one instance per query and wraps it in a
 * MaybeFromCallable. The callable owns the RoomSQLiteQuery and only returns it to Room in
 * finalize, so it can run the same query on every invocation.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;

import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.room.RoomSQLiteQuery;

import com.telrofen.welcome_sdk.MethodRegistry;
import com.telrofen.welcome_sdk.StreamCipherState;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowModulesEntity;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

class FlowModulesDao_Impl$5 implements Callable {
    /**
     * Byte table that decodeName walks to build helper method names. initDecodeTable assigns it
     * during class initialisation, so it is set before decodeString first runs.
     */
    private static byte[] decodeTable = null;
    private static int decodeSeed = 0;
    /**
     * These four counters are rewritten with "% 128" on most calls, which keeps each of them in
     * 0..127. None of them is used to build column names or row values.
     */
    private static int cipherCounter;
    private static int cipherParity;
    private static int callCounter;
    private static int callParity;
    /**
     * Each of the three masks is XORed with the same 64-bit constant at the end of every
     * decodeString step, and the results are folded into the output char. Changing any one of them
     * changes every character produced.
     */
    private static long maskLong;
    private static int maskInt;
    private static char maskChar;
    /**
     * DAO whose RoomDatabase provides both the transaction and the cursor.
     */
    private FlowModulesDao_Impl daoImpl;
    /**
     * Bound query owned by this callable. Each call() reads it, and it is released only in
     * finalize, so the callable can be invoked again while it is reachable.
     */
    private RoomSQLiteQuery statement;

    static {
        // initDecodeTable runs first, so decodeTable exists before any other static field is set
        // and before decodeName can be reached.
        initDecodeTable();
        cipherCounter = 0;
        cipherParity = 1;
        callCounter = 0;
        callParity = 1;
        maskLong = 4676060209648423530L;
        maskInt = -1887771695;
        maskChar = '\ud26a';
    }

    public FlowModulesDao_Impl$5(FlowModulesDao_Impl impl, RoomSQLiteQuery query) {
        daoImpl = impl;
        statement = query;
    }

    /**
     * Reads every row into a fresh list inside one transaction. On success the order is: mark the
     * transaction successful, close the cursor, then end the transaction, which commits. If
     * anything fails after the cursor opens, the cursor is closed and the transaction ends without
     * the success mark, so Room rolls it back before the exception propagates.
     */
    private List<FlowModulesEntity> loadEntities() {
        try {
            daoImpl.database.beginTransaction();
            Cursor cursor;
            Throwable e;
            Throwable e1;
            l1: {
                int idIndex;
                int configIdIndex;
                int moduleTypeIndex;
                int moduleIdIndex;
                int positionIndex;
                ArrayList<FlowModulesEntity> list;
                try {
                    // If the query itself throws, there is no cursor to close, so the outer
                    // handler just ends the transaction and rethrows.
                    cursor = DBUtil.query(daoImpl.database, statement, false);
                    try {
                        char c = (char) (14328 - KeyEvent.keyCodeFromString(""));
                        int resolveSizeAndState = View.resolveSizeAndState(0, 0, 0);
                        Object[] os;
                        Object[] os1 = os = new Object[1];
                        // decodeString writes the column name into the array's only slot; os1 and
                        // os refer to the same array. getColumnIndexOrThrow throws if the cursor
                        // lacks that column, and that sends control down the failure path.
                        decodeString("", "", c, "\0\0\0\0", resolveSizeAndState, os);
                        idIndex = CursorUtil.getColumnIndexOrThrow(cursor, ((String) os1[0]).intern());
                        char c1 = (char) (65464 - (ViewConfiguration.getTapTimeout() >> 16));
                        int i = ViewConfiguration.getKeyRepeatDelay() >> 16;
                        Object[] os2;
                        Object[] os3 = os2 = new Object[1];
                        decodeString("",
                                "",
                                c1, "\0\0\0\0", i, os2);
                        // The five lookups follow one pattern, each with its own char key and
                        // offset computed from framework calls. The indexes stay valid for the
                        // whole cursor, so they are resolved once, before the row loop.
                        configIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, ((String) os3[0]).intern());
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        char c2 = (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 27184);
                        float scrollFriction1 = ViewConfiguration.getScrollFriction();
                        int i1 = (scrollFriction1 > 0.0F ? 1 : scrollFriction1 == 0.0F ? 0 : -1) - 1;
                        Object[] os4 = new Object[1];
                        decodeString("",
                                "",
                                c2, "\0\0\0\0", i1, os4);
                        moduleTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, ((String) os4[0]).intern());
                        char c3 = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                        int i2 = Drawable.resolveOpacity(0, 0) - 2076514613;
                        Object[] os5;
                        Object[] os6 = os5 = new Object[1];
                        decodeString("", "", c3,
                                "\0\0\0\0", i2, os5);
                        moduleIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, ((String) os6[0]).intern());
                        char c4 = (char) Drawable.resolveOpacity(0, 0);
                        int mode = View.MeasureSpec.getMode(0);
                        Object[] os7;
                        Object[] os8 = os7 = new Object[1];
                        decodeString("",
                                "", c4,
                                "\0\0\0\0", mode, os7);
                        positionIndex = CursorUtil.getColumnIndexOrThrow(cursor, ((String) os8[0]).intern());
                        // The list is pre-sized to the row count: 5 rows give capacity 5, and an
                        // empty result gives capacity 0, so an empty list is returned.
                        list = new ArrayList<>(cursor.getCount());
                    } catch (Throwable e2) {
                        e = e2;
                        break l1;
                    }
                } catch (Throwable e2) {
                    e1 = e2;
                    daoImpl.database.endTransaction();
                    throw e1;
                }
                callCounter = (callParity + 65) % 128;
                while (true) {
                    long id;
                    long configId;
                    String moduleType;
                    l3: {
                        l4: {
                            try {
                                // moveToNext returns false once every row has been read, and only
                                // then is the transaction marked successful.
                                if (cursor.moveToNext()) {
                                    id = cursor.getLong(idIndex);
                                    configId = cursor.getLong(configIdIndex);
                                    // The module type is the only column read with a null check. A
                                    // NULL value becomes a null String instead of going through
                                    // getString.
                                    if (cursor.isNull(moduleTypeIndex)) {
                                        break l4;
                                    }
                                    moduleType = cursor.getString(moduleTypeIndex);
                                    break l3;
                                }
                                daoImpl.database.setTransactionSuccessful();
                            } catch (Throwable e2) {
                                e = e2;
                                break;
                            }
                            // The close comes after the success mark. If close throws, the
                            // transaction still ends with the mark set, and the caller sees the
                            // close error.
                            try {
                                cursor.close();
                            } catch (Throwable e2) {
                                e1 = e2;
                                daoImpl.database.endTransaction();
                                throw e1;
                            }
                            daoImpl.database.endTransaction();
                            return list;
                        }
                        callParity = (callCounter + 9) % 128;
                        moduleType = null;
                    }
                    // Both the null and the non-null module type paths arrive here, with
                    // moduleType already set.
                    try {
                        long moduleId = cursor.getLong(moduleIdIndex);
                        int position = cursor.getInt(positionIndex);
                        // Arguments follow the entity constructor order: row id, config id, module
                        // type, module id, position.
                        list.add(new FlowModulesEntity(id, configId, moduleType, moduleId, position));
                    } catch (Throwable e2) {
                        e = e2;
                        break;
                    }
                }
            }
            // The throw e is caught by the catch right below it, so e1 normally holds the original
            // row error. If close throws first, its exception replaces that error. In both cases
            // endTransaction runs before the rethrow.
            try {
                cursor.close();
                throw e;
            } catch (Throwable e2) {
                e1 = e2;
            }
            daoImpl.database.endTransaction();
            throw e1;
        } catch (Throwable thrown) {
            // rethrow lets checked exceptions from Room or the cursor leave this method without a
            // throws clause.
            throw rethrow(thrown);
        }
    }

    // Decodes an obfuscated column name into os[0] with a keyed stream cipher.
    private static void decodeString(String s, String s1, char c, String s2, int i, Object[] os) {
        try {
            cipherParity = (cipherCounter + 71) % 128;
            char[] cs = (char[]) (s2 != null ? s2.toCharArray() : s2);
            char[] cs1 = (char[]) (s1 != null ? s1.toCharArray() : s1);
            Object o;
            if (s != null) {
                int i1 = cipherCounter + 49;
                cipherParity = i1 % 128;
                if (i1 % 2 == 0) {
                    s.toCharArray();
                    throw null;
                }
                o = s.toCharArray();
            } else {
                o = s;
            }
            char[] cs2 = (char[]) o;
            // One state object is shared by all four helper calls for this string. Its index is
            // the current output position, and its output field carries the newest keystream char.
            StreamCipherState state = new StreamCipherState();
            int length = cs2.length;
            char[] cs3 = new char[length];
            int length1 = cs.length;
            char[] cs4 = new char[length1];
            System.arraycopy(cs2, 0, cs3, 0, length);
            System.arraycopy(cs, 0, cs4, 0, length1);
            cs3[0] ^= c;
            cs4[2] += (char) i;
            int length2 = cs1.length;
            char[] cs5 = new char[length2];
            state.index = 0;
            // The loop ends only when state.index reaches the length of s1.
            while (state.index < length2) {
                Throwable e;
                l2: {
                    Map methodCache;
                    int intValue;
                    int intValue1;
                    try {
                        Object[] os1 = {state};
                        methodCache = MethodRegistry.methodCache;
                        // Each helper is resolved once per process. On a cache miss the class is
                        // loaded through MethodRegistry.loadClass and the method name is built
                        // with decodeName. The Method is then stored under a fixed integer key in
                        // the shared methodCache, so later calls skip the lookup.
                        Object o1 = methodCache.get(-1061146696);
                        if (o1 == null) {
                            char c1 = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            Class cipherClass = (Class) MethodRegistry.loadClass(c1,
                                    45 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                                    (ViewConfiguration.getLongPressTimeout() >> 16) + 2072);
                            byte b = (byte) 0;
                            byte b1 = (byte) (b + 2);
                            Object[] os2 = new Object[1];
                            decodeName(b, b1, (byte) (b1 - 2), os2);
                            o1 = cipherClass.getMethod((String) os2[0], Object.class);
                            methodCache.put(-1061146696, o1);
                        }
                        // The returned int indexes cs4, so the helper must return a value within
                        // the length of s2.
                        intValue = (Integer) ((Method) o1).invoke(null, os1);
                        Object[] os2 = {state};
                        Object o2 = methodCache.get(-245091717);
                        if (o2 == null) {
                            char c1 = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
                            int i1 = 38 - TextUtils.indexOf("", '0', 0, 0);
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            Class cipherClass = (Class) MethodRegistry.loadClass(c1,
                                    i1, 2534 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
                            byte b = (byte) 0;
                            byte b1 = (byte) (b + 1);
                            Object[] os3 = new Object[1];
                            decodeName(b, b1, (byte) (b1 - 1), os3);
                            o2 = cipherClass.getMethod((String) os3[0], Object.class);
                            methodCache.put(-245091717, o2);
                        }
                        intValue1 = (Integer) ((Method) o2).invoke(null, os2);
                    } catch (Throwable e1) {
                        e = e1;
                        break l2;
                    }
                    // index % 4 cycles through the first four chars of cs3; output position 6, for
                    // example, uses cs3[2]. The product is passed to the helper that updates the
                    // state.
                    int i1 = cs3[state.index % 4] * 32718;
                    char c1 = cs4[intValue];
                    try {
                        Object[] os1 = new Object[3];
                        os1[2] = (int) c1;
                        os1[1] = i1;
                        os1[0] = state;
                        Object o1 = methodCache.get(-1807552047);
                        if (o1 == null) {
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            Class cipherClass = (Class) MethodRegistry.loadClass((char) ((complexToFraction
                                    > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 20213),
                                    ExpandableListView.getPackedPositionChild(0L) + 75,
                                    193 - (ViewConfiguration.getEdgeSlop() >> 16));
                            Class[] cs6 = new Class[3];
                            cs6[0] = Object.class;
                            cs6[2] = cs6[1] = int.class;
                            o1 = cipherClass.getMethod("", cs6);
                            methodCache.put(-1807552047, o1);
                        }
                        ((Method) o1).invoke(null, os1);
                    } catch (Throwable e1) {
                        e = e1;
                        break l2;
                    }
                    // The second keystream input comes from the cs3 slot chosen by the other
                    // helper's index.
                    int i2 = cs3[intValue1] * 32718;
                    char c2 = cs4[intValue];
                    char charValue;
                    try {
                        Object[] os1 = new Object[2];
                        os1[1] = (int) c2;
                        os1[0] = i2;
                        Object o1 = methodCache.get(1613469844);
                        if (o1 == null) {
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            Class cipherClass = (Class) MethodRegistry.loadClass((char) (42106
                                    - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)), 52 - Color.alpha(0),
                                    (ViewConfiguration.getTouchSlop() >> 8) + 2845);
                            byte b = (byte) 0;
                            byte b1 = (byte) b;
                            Object[] os2 = new Object[1];
                            decodeName(b, b1, (byte) b1, os2);
                            String s3 = (String) os2[0];
                            Class[] cs6 = new Class[2];
                            cs6[1] = cs6[0] = int.class;
                            o1 = cipherClass.getMethod(s3, cs6);
                            methodCache.put(1613469844, o1);
                        }
                        charValue = (Character) ((Method) o1).invoke(null, os1);
                    } catch (Throwable e1) {
                        e = e1;
                        break l2;
                    }
                    // These two stores write new values into both working arrays, and the next
                    // output position reads them. Each output char therefore depends on every step
                    // before it.
                    cs4[intValue1] = charValue;
                    char c3 = cs3[intValue1] = state.output;
                    int position = state.index;
                    // The new keystream char, the input char and the three adjusted masks are
                    // XORed together, and the char cast keeps the low 16 bits.
                    cs5[position] = (char) (int) (c3 ^ cs1[position] ^ (maskLong ^ 0x40e4b3fc606ed26aL)
                            ^ (int) (maskInt ^ 0x40e4b3fc606ed26aL)
                            ^ (char) (int) (maskChar ^ 0x40e4b3fc606ed26aL));
                    state.index = position + 1;
                    continue;
                }
                // Method.invoke wraps a helper's exception in InvocationTargetException.
                // Rethrowing the cause surfaces the helper's own exception; otherwise the
                // reflection error itself is thrown.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            os[0] = new String(cs5);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Builds a method name from the decode table into os[0].
    private static void decodeName(short s, short s1, short s2, Object[] os) {
        int i = 104 - s1;
        int i1 = s2 * 2;
        int i2 = s * 3 + 4;
        byte[] bs = decodeTable;
        byte[] bs1 = new byte[1 - i1];
        int i3 = 0 - i1;
        int i4 = -1;
        // A null table shifts the start value by -2*s2 and skips one table entry.
        if (bs == null) {
            i = i3 + i;
            i2++;
        }
        while (true) {
            i4++;
            bs1[i4] = (byte) i;
            if (i4 == i3) {
                os[0] = new String(bs1, 0);
                return;
            }
            i += bs[i2];
            i2++;
        }
    }

    /**
     * Public so the static initialiser can call it. It also resets decodeSeed, which this class
     * does not read anywhere else.
     */
    public static void initDecodeTable() {
        decodeTable = new byte[]{};
        decodeSeed = 200;
    }

    /**
     * Runs the query again on every invocation. MaybeFromCallable invokes it on subscription and
     * emits the list, even an empty one, as its value.
     */
    @Override
    public Object call() {
        callCounter = (callParity + 59) % 128;
        List<FlowModulesEntity> list = loadEntities();
        callCounter = (callParity + 113) % 128;
        return list;
    }

    /**
     * Returns the bound query to Room's shared pool once the garbage collector finalises this
     * callable. Until then the query stays bound to its config id.
     */
    @Override
    public void finalize() {
        callCounter = (callParity + 47) % 128;
        statement.release();
        int i = callCounter + 67;
        callParity = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    /**
     * Casting to the inferred type parameter makes the compiler treat any Throwable as unchecked.
     * The method never returns; its RuntimeException return type only lets callers write throw
     * rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
