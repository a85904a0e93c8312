/*
 * Implements FlowModulesDao over a RoomDatabase with one insert, one delete-all and two lookups.
 * Each operation is a Callable wrapped in an RxJava Completable or Maybe, so database work happens
 * only when the result is subscribed to. The SQL text for every statement is built at run time by
 * static decodeString variants, one per class. Their helper steps are Methods that MethodRegistry
 * loads and caches in its shared methodCache under fixed integer keys. Inserts go through
 * insertionAdapter and deletes through sqlStatement, both made in the constructor; the list query
 * goes to FlowModulesDao_Impl$5, which owns its query.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;

import io.reactivex.internal.operators.maybe.MaybeFromCallable;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.telrofen.welcome_sdk.BlockCipherState;
import com.telrofen.welcome_sdk.CharCipherState;
import com.telrofen.welcome_sdk.LongCipherState;
import com.telrofen.welcome_sdk.MethodRegistry;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowModulesEntity;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;
public final class FlowModulesDao_Impl implements FlowModulesDao {
    /**
     * Byte table walked by decodeName to build helper method names; initDecodeTable assigns it
     * during class initialisation.
     */
    private static byte[] decodeTable = null;
    private static int decodeSeed = 0;
    /**
     * These counters are kept in 0..127 by "% 128" and are not used to build SQL or query results.
     */
    private static int cipherCounter;
    private static int cipherParity;
    private static int queryCounter;
    private static int queryParity;
    /**
     * Substitution table for decodeString. Each entry is first passed through a reflective char
     * mapper, and output chars are then looked up in that mapped copy.
     */
    private static char[] alphabet;
    /**
     * Key passed through a reflective int helper; decodeString subtracts the helper's result from
     * every char it produces.
     */
    private static int cipherKey;
    /**
     * decodeString checks useByteInput first and useCharInput second. The static initialiser sets
     * both to true and this class assigns them nowhere else, so the byte-array source is the one
     * used.
     */
    private static boolean useCharInput;
    private static boolean useByteInput;
    /**
     * Package-private and final, so the anonymous callables and FlowModulesDao_Impl$5 all reach
     * the same database, adapter and statement.
     */
    final RoomDatabase database;
    final EntityInsertionAdapter insertionAdapter;
    final SharedSQLiteStatement sqlStatement;

    static {
        // initDecodeTable runs before the other static fields are assigned.
        initDecodeTable();
        cipherCounter = 0;
        cipherParity = 1;
        queryCounter = 0;
        queryParity = 1;
        alphabet = new char[]{};
        cipherKey = -1450187875;
        useCharInput = true;
        useByteInput = true;
    }

    /**
     * Both helpers are bound to roomDatabase here. Room compiles their SQL only when it first
     * needs it, by calling createQuery.
     */
    public FlowModulesDao_Impl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        insertionAdapter = new EntityInsertionAdapter(roomDatabase) {
            // Each anonymous class keeps its own table, seed, counters and cipher constant,
            // separate from the enclosing class's fields of the same names.
            private static byte[] decodeTable = null;
            private static int decodeSeed;
            private static int cipherCounter;
            private static int cipherParity;
            private static int callCounter;
            private static int callParity;
            private static long cipherMask;

            static {
                decodeSeed = 0;
                initDecodeTable();
                cipherCounter = 0;
                cipherParity = 1;
                callCounter = 0;
                callParity = 1;
                cipherMask = 8888663407617239270L;
            }

            // Copies one entity's fields onto the compiled insert statement. The placeholder
            // positions must match the SQL that createQuery returns.
            private static void bindEntity(SupportSQLiteStatement statement, FlowModulesEntity entity) {
                int i = callCounter + 19;
                callParity = i % 128;
                if (i % 2 == 0) {
                    statement.bindLong(0, entity.getId());
                    statement.bindLong(5, entity.getFlowConfigId());
                    if (entity.getModuleTypeName() != null) {
                        statement.bindString(3, entity.getModuleTypeName());
                        callCounter = (callParity + 7) % 128;
                    } else {
                        statement.bindNull(3);
                    }
                } else {
                    // Positions 1 to 5 take id, flow config id, module type name, module id and
                    // module index in that order.
                    statement.bindLong(1, entity.getId());
                    statement.bindLong(2, entity.getFlowConfigId());
                    // The module type name is the only nullable field, and a missing name is bound
                    // as SQL NULL.
                    if (entity.getModuleTypeName() != null) {
                        statement.bindString(3, entity.getModuleTypeName());
                        callCounter = (callParity + 7) % 128;
                    } else {
                        statement.bindNull(3);
                    }
                }
                // Module id and module index fill the last two placeholders on both branches.
                statement.bindLong(4, entity.getModuleId());
                statement.bindLong(5, entity.getModuleIndex());
            }

            // Decodes an obfuscated string into os[0] using reflectively loaded helpers.
            private static void decodeString(String s, int key, Object[] os) {
                char[] cs = (char[]) (s != null ? s.toCharArray() : s);
                LongCipherState state = new LongCipherState();
                state.key = key;
                int length = cs.length;
                long[] ls = new long[length];
                state.index = 0;
                Throwable e1;
                while (true) {
                    // This method never increments state.index itself, so the loop ends only
                    // because the helper called after each char moves the index forward.
                    int index = state.index;
                    if (index >= cs.length) {
                        char[] cs1 = new char[length];
                        state.index = 0;
                        while (true) {
                            int index1 = state.index;
                            if (index1 < cs.length) {
                                cipherCounter = (cipherParity + 25) % 128;
                                // Second pass: each stored long is cut to its low 16 bits.
                                cs1[index1] = (char) (int) ls[index1];
                                try {
                                    Object[] os1 = new Object[2];
                                    os1[1] = state;
                                    os1[0] = state;
                                    Map methodCache = MethodRegistry.methodCache;
                                    Object o = methodCache.get(-1274062438);
                                    if (o == null) {
                                        char c = (char) (59077 - (ViewConfiguration.getEdgeSlop() >> 16));
                                        float maxVolume = AudioTrack.getMaxVolume();
                                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                        Class cipherClass = (Class) MethodRegistry.loadClass(c,
                                                (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 78,
                                                (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 1355);
                                        byte b = (byte) 0;
                                        byte b1 = (byte) b;
                                        Object[] os2 = new Object[1];
                                        decodeName(b, b1, (byte) b1, os2);
                                        o = cipherClass.getMethod((String) os2[0], Object.class, Object.class);
                                        methodCache.put(-1274062438, o);
                                    }
                                    ((Method) o).invoke(null, os1);
                                } catch (Throwable e2) {
                                    e1 = e2;
                                    break;
                                }
                                cipherParity = (cipherCounter + 51) % 128;
                                continue;
                            }
                            // Both passes have finished, so cs1 holds one char for each input
                            // char.
                            String s1 = new String(cs1);
                            int i = cipherCounter + 105;
                            cipherParity = i % 128;
                            if (i % 2 == 0) {
                                throw null;
                            }
                            os[0] = s1;
                            return;
                        }
                        break;
                    }
                    int i = cipherParity + 1;
                    cipherCounter = i % 128;
                    if (i % 2 != 0) {
                        char c = cs[index];
                        Map methodCache;
                        long longValue;
                        try {
                            Object[] os1 = new Object[3];
                            os1[2] = state;
                            os1[1] = state;
                            os1[0] = (int) c;
                            methodCache = MethodRegistry.methodCache;
                            Object o = methodCache.get(-1904888598);
                            if (o == null) {
                                Class cipherClass = (Class) MethodRegistry.loadClass((char) (17617
                                        - Gravity.getAbsoluteGravity(0, 0)), TextUtils.getCapsMode("", 0, 0) + 33,
                                        MotionEvent.axisFromString("") + 3460);
                                // decodeSeed is 191 after initDecodeTable, so its low bit is 1: b
                                // becomes 1 and b1 becomes 0, and decodeName builds a one-byte
                                // name.
                                byte b = (byte) (decodeSeed & 1);
                                byte b1 = (byte) (b - 1);
                                Object[] os2 = new Object[1];
                                decodeName(b, b1, (byte) b1, os2);
                                o = cipherClass.getMethod((String) os2[0], int.class, Object.class, Object.class);
                                methodCache.put(-1904888598, o);
                            }
                            longValue = (Long) ((Method) o).invoke(null, os1);
                        } catch (Throwable e2) {
                            e1 = e2;
                            break;
                        }
                        // One branch divides the helper's long by a quotient of two constants, and
                        // the other XORs it with a mask. The stored value feeds the second pass.
                        ls[index] = longValue / (cipherMask / 7757434412795619114L);
                        try {
                            Object[] os1 = new Object[2];
                            os1[1] = state;
                            os1[0] = state;
                            Object o = methodCache.get(-1274062438);
                            if (o == null) {
                                Class cipherClass = (Class) MethodRegistry.loadClass((char) (59077
                                        - Color.red(0)), View.combineMeasuredStates(0, 0) + 79,
                                        1355 - android.os.Process.getGidForName(""));
                                byte b = (byte) 0;
                                byte b1 = (byte) b;
                                Object[] os2 = new Object[1];
                                decodeName(b, b1, (byte) b1, os2);
                                o = cipherClass.getMethod((String) os2[0], Object.class, Object.class);
                                methodCache.put(-1274062438, o);
                            }
                            ((Method) o).invoke(null, os1);
                            continue;
                        } catch (Throwable e2) {
                            e1 = e2;
                        }
                    } else {
                        char c = cs[index];
                        Map methodCache;
                        long longValue;
                        try {
                            Object[] os1 = new Object[3];
                            os1[2] = state;
                            os1[1] = state;
                            os1[0] = (int) c;
                            methodCache = MethodRegistry.methodCache;
                            Object o = methodCache.get(-1904888598);
                            if (o == null) {
                                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                Class cipherClass = (Class) MethodRegistry.loadClass((char) ((packedPositionForChild
                                        < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 17618),
                                        View.MeasureSpec.getMode(0) + 33, TextUtils.lastIndexOf("", '0') + 3460);
                                byte b = (byte) (decodeSeed & 1);
                                byte b1 = (byte) (b - 1);
                                Object[] os2 = new Object[1];
                                decodeName(b, b1, (byte) b1, os2);
                                o = cipherClass.getMethod((String) os2[0], int.class, Object.class, Object.class);
                                methodCache.put(-1904888598, o);
                            }
                            longValue = (Long) ((Method) o).invoke(null, os1);
                        } catch (Throwable e2) {
                            e1 = e2;
                            break;
                        }
                        ls[index] = longValue ^ (cipherMask ^ 0x6ba7f17f6f12e72aL);
                        try {
                            Object[] os1 = new Object[2];
                            os1[1] = state;
                            os1[0] = state;
                            Object o = methodCache.get(-1274062438);
                            if (o == null) {
                                char c1 = (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 59077);
                                int i1 = 78 - ExpandableListView.getPackedPositionChild(0L);
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                Class cipherClass = (Class) MethodRegistry.loadClass(c1,
                                        i1, 1357 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
                                byte b = (byte) 0;
                                byte b1 = (byte) b;
                                Object[] os2 = new Object[1];
                                decodeName(b, b1, (byte) b1, os2);
                                o = cipherClass.getMethod((String) os2[0], Object.class, Object.class);
                                methodCache.put(-1274062438, o);
                            }
                            ((Method) o).invoke(null, os1);
                            continue;
                        } catch (Throwable e2) {
                            e1 = e2;
                        }
                    }
                    break;
                }
                // A helper failure reaches here. Rethrowing the InvocationTargetException's cause
                // surfaces the helper's own exception.
                Throwable cause = e1.getCause();
                if (cause != null) {
                    throw rethrow(cause);
                }
                throw rethrow(e1);
            }

            // Builds a method name from the decode table into os[0].
            private static void decodeName(short s, short s1, int i, Object[] os) {
                int i1 = s1 * 4;
                int i2 = 119 - s;
                byte[] bs = decodeTable;
                int i3 = 3 - i * 4;
                byte[] bs1 = new byte[i1 + 1];
                int i4 = -1;
                if (bs == null) {
                    i2 += -i1;
                }
                while (true) {
                    i3++;
                    i4++;
                    bs1[i4] = (byte) i2;
                    if (i4 == i1) {
                        os[0] = new String(bs1, 0);
                        return;
                    }
                    i2 += -bs[i3];
                }
            }

            // Sets the table and the seed whose low bit decodeString uses.
            public static void initDecodeTable() {
                decodeTable = new byte[]{};
                decodeSeed = 191;
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object o) {
                callParity = (callCounter + 75) % 128;
                bindEntity(statement, (FlowModulesEntity) o);
                int i = callCounter + 39;
                callParity = i % 128;
                if (i % 2 == 0) {
                    throw null;
                }
            }

            @Override
            public String createQuery() {
                int i = callParity + 19;
                callCounter = i % 128;
                int i1 = i % 2;
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                Object o;
                if (i1 != 0) {
                    Object[] os = new Object[1];
                    decodeString("",
                            (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) * 29600, os);
                    o = os[0];
                } else {
                    Object[] os = new Object[1];
                    decodeString("",
                            30060 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1), os);
                    o = os[0];
                }
                String s = ((String) o).intern();
                callCounter = (callParity + 121) % 128;
                return s;
            }
        };
        sqlStatement = new SharedSQLiteStatement(roomDatabase) {
            private static byte[] decodeTable = null;
            private static int decodeSeed = 0;
            private static int cipherCounter;
            private static int cipherParity;
            private static int callCounter;
            private static int callParity;
            // Key schedule for the block decoder. The final step reads entries 16 and 17, so the
            // schedule needs at least 18 ints.
            private static int[] cipherKeys;

            static {
                initDecodeTable();
                cipherCounter = 0;
                cipherParity = 1;
                callCounter = 0;
                callParity = 1;
                cipherKeys = new int[]{};
            }

            // Decodes an obfuscated string into os[0] with a 16-round block cipher.
            private static void decodeString(int[] is, int i, Object[] os) {
                BlockCipherState state = new BlockCipherState();
                char[] cs = new char[4];
                char[] cs1 = new char[is.length * 2];
                int[] is1 = cipherKeys;
                Throwable e1;
                l1: {
                    // The first mapped copy only fixes the length of the working schedule. The
                    // second mapping is copied into is2, the array the rounds actually use.
                    if (is1 != null) {
                        int length = is1.length;
                        int[] is2 = new int[length];
                        for (int i1 = 0; i1 < length; i1++) {
                            int i2 = is1[i1];
                            int intValue;
                            try {
                                Object[] os1 = {i2};
                                Map methodCache = MethodRegistry.methodCache;
                                Object o = methodCache.get(-2048914987);
                                if (o == null) {
                                    Class cipherClass = (Class) MethodRegistry.loadClass((char) (android.os.Process.myTid()
                                            >> 22), 46 - (ViewConfiguration.getLongPressTimeout() >> 16),
                                            2071 - TextUtils.lastIndexOf("", '0', 0, 0));
                                    byte b = (byte) 0;
                                    byte b1 = (byte) (b - 1);
                                    Object[] os2 = new Object[1];
                                    decodeName(b, b1, (byte) -b1, os2);
                                    o = cipherClass.getMethod((String) os2[0], int.class);
                                    methodCache.put(-2048914987, o);
                                }
                                intValue = (Integer) ((Method) o).invoke(null, os1);
                            } catch (Throwable e2) {
                                e1 = e2;
                                break l1;
                            }
                            is2[i1] = intValue;
                        }
                        is1 = is2;
                    }
                    int length = is1.length;
                    int[] is2 = new int[length];
                    int[] is3 = cipherKeys;
                    if (is3 != null) {
                        int length1 = is3.length;
                        int[] is4 = new int[length1];
                        for (int i1 = 0; i1 < length1; i1++) {
                            int i2 = is3[i1];
                            int intValue;
                            try {
                                Object[] os1 = {i2};
                                Map methodCache = MethodRegistry.methodCache;
                                Object o = methodCache.get(-2048914987);
                                if (o == null) {
                                    char c = (char) (ViewConfiguration.getScrollDefaultDelay() >> 16);
                                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                    Class cipherClass = (Class) MethodRegistry.loadClass(c,
                                            (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)
                                            + 46, (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 2072);
                                    byte b = (byte) 0;
                                    byte b1 = (byte) (b - 1);
                                    Object[] os2 = new Object[1];
                                    decodeName(b, b1, (byte) -b1, os2);
                                    o = cipherClass.getMethod((String) os2[0], int.class);
                                    methodCache.put(-2048914987, o);
                                }
                                intValue = (Integer) ((Method) o).invoke(null, os1);
                            } catch (Throwable e2) {
                                e1 = e2;
                                break l1;
                            }
                            is4[i1] = intValue;
                        }
                        is3 = is4;
                    }
                    System.arraycopy(is3, 0, is2, 0, length);
                    state.index = 0;
                    l2: while (true) {
                        int index = state.index;
                        if (index >= is.length) {
                            os[0] = new String(cs1, 0, i);
                            return;
                        }
                        cipherParity = (cipherCounter + 79) % 128;
                        int i1 = is[index];
                        // The high and low 16 bits of each int become two chars. The two ints of a
                        // pair become the block's left and right halves.
                        char c = cs[0] = (char) (i1 >> 16);
                        char c1 = cs[1] = (char) i1;
                        char c2 = cs[2] = (char) (is[index + 1] >> 16);
                        index++;
                        char c3 = cs[3] = (char) is[index];
                        state.left = (c << 16) + c1;
                        state.right = (c2 << 16) + c3;
                        // The flip makes rounds 0..15 read the keys in reverse order; the matching
                        // flip after the block restores the order for the next block.
                        BlockCipherState.reverseKeys(is2);
                        int i2 = 0;
                        while (i2 < 16) {
                            int i3 = cipherCounter + 23;
                            cipherParity = i3 % 128;
                            if (i3 % 2 == 0) {
                                // The round key is XORed into left, the round function is applied,
                                // and a helper combines the result with the state. The old right
                                // half then becomes left and the helper's result becomes right.
                                int round = BlockCipherState.roundFunction(state.left ^= is2[i2]);
                                int intValue;
                                try {
                                    Object[] os1 = new Object[4];
                                    os1[3] = state;
                                    os1[2] = state;
                                    os1[1] = round;
                                    os1[0] = state;
                                    Map methodCache = MethodRegistry.methodCache;
                                    Object o = methodCache.get(-488173847);
                                    if (o == null) {
                                        Class cipherClass = (Class) MethodRegistry.loadClass((char) (Color.alpha(0)
                                                + 60168), 50 - TextUtils.indexOf("", '0'),
                                                801 - Gravity.getAbsoluteGravity(0, 0));
                                        byte b = (byte) 0;
                                        byte b1 = (byte) (b - 1);
                                        Object[] os2 = new Object[1];
                                        decodeName(b, b1, (byte) (b1 + 1), os2);
                                        o = cipherClass.getMethod((String) os2[0], Object.class, int.class,
                                                Object.class, Object.class);
                                        methodCache.put(-488173847, o);
                                    }
                                    intValue = (Integer) ((Method) o).invoke(null, os1);
                                } catch (Throwable e2) {
                                    e1 = e2;
                                    break l2;
                                }
                                state.left = state.right;
                                state.right = intValue;
                                i2 += 123;
                            } else {
                                int round = BlockCipherState.roundFunction(state.left ^= is2[i2]);
                                int intValue;
                                try {
                                    Object[] os1 = new Object[4];
                                    os1[3] = state;
                                    os1[2] = state;
                                    os1[1] = round;
                                    os1[0] = state;
                                    Map methodCache = MethodRegistry.methodCache;
                                    Object o = methodCache.get(-488173847);
                                    if (o == null) {
                                        char c4 = (char) (TextUtils.indexOf("", "", 0) + 60168);
                                        int i4 = 51 - (ViewConfiguration.getPressedStateDuration() >> 16);
                                        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                        Class cipherClass = (Class) MethodRegistry.loadClass(c4,
                                                i4,
                                                (convertQuartSecToDecDegrees > 0.0 ? 1
                                                : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 801);
                                        byte b = (byte) 0;
                                        byte b1 = (byte) (b - 1);
                                        Object[] os2 = new Object[1];
                                        decodeName(b, b1, (byte) (b1 + 1), os2);
                                        o = cipherClass.getMethod((String) os2[0], Object.class, int.class,
                                                Object.class, Object.class);
                                        methodCache.put(-488173847, o);
                                    }
                                    intValue = (Integer) ((Method) o).invoke(null, os1);
                                } catch (Throwable e2) {
                                    e1 = e2;
                                    break l2;
                                }
                                state.left = state.right;
                                state.right = intValue;
                                i2++;
                            }
                            cipherCounter = (cipherParity + 91) % 128;
                        }
                        // Undoes the last swap, then XORs the two halves with the final keys 16
                        // and 17.
                        int left = state.left;
                        int i3 = state.left = state.right;
                        state.right = left;
                        int i4 = left ^ is2[16];
                        state.right = i4;
                        int i5 = i3 ^ is2[17];
                        state.left = i5;
                        cs[0] = (char) (i5 >>> 16);
                        cs[1] = (char) i5;
                        cs[2] = (char) (i4 >>> 16);
                        cs[3] = (char) i4;
                        BlockCipherState.reverseKeys(is2);
                        // state.index counts ints, and each int holds two chars, so index*2 is
                        // this block's first char in cs1. The block at int index 2 fills cs1[4] to
                        // cs1[7].
                        int blockIndex = state.index;
                        cs1[blockIndex * 2] = cs[0];
                        cs1[blockIndex * 2 + 1] = cs[1];
                        cs1[blockIndex * 2 + 2] = cs[2];
                        cs1[blockIndex * 2 + 3] = cs[3];
                        // This helper must move state.index past the block, because the method
                        // never increments it itself.
                        try {
                            Object[] os1 = new Object[2];
                            os1[1] = state;
                            os1[0] = state;
                            Map methodCache = MethodRegistry.methodCache;
                            Object o = methodCache.get(819596022);
                            if (o == null) {
                                Class cipherClass = (Class) MethodRegistry.loadClass((char) (TextUtils.lastIndexOf("",
                                        '0', 0) + 31182), 44 - View.combineMeasuredStates(0, 0),
                                        2118 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
                                byte b = (byte) 0;
                                byte b1 = (byte) (b - 1);
                                Object[] os2 = new Object[1];
                                decodeName(b, b1, (byte) (b1 + 4), os2);
                                o = cipherClass.getMethod((String) os2[0], Object.class, Object.class);
                                methodCache.put(819596022, o);
                            }
                            ((Method) o).invoke(null, os1);
                        } catch (Throwable e2) {
                            e1 = e2;
                            break;
                        }
                        cipherParity = (cipherCounter + 103) % 128;
                    }
                }
                Throwable cause = e1.getCause();
                if (cause != null) {
                    throw rethrow(cause);
                }
                throw rethrow(e1);
            }

            // Builds a method name from the decode table into os[0].
            private static void decodeName(short s, byte b, int i, Object[] os) {
                int i1 = s * 2;
                int i2 = 111 - i;
                byte[] bs = decodeTable;
                int i3 = b + 4;
                byte[] bs1 = new byte[i1 + 1];
                int i4;
                if (bs == null) {
                    i2 = -i2 + i1;
                    i4 = 0;
                } else {
                    i4 = 0;
                }
                while (true) {
                    i3++;
                    bs1[i4] = (byte) i2;
                    int i5 = i4 + 1;
                    if (i4 == i1) {
                        os[0] = new String(bs1, 0);
                        return;
                    }
                    i2 = -bs[i3] + i2;
                    i4 = i5;
                }
            }

            // Sets the table and seed for this anonymous class only.
            public static void initDecodeTable() {
                decodeTable = new byte[]{};
                decodeSeed = 222;
            }

            @Override
            public String createQuery() {
                callCounter = (callParity + 119) % 128;
                TypedValue.complexToFloat(0);
                int[] is = {};
                int i = 24 - Color.red(0);
                Object[] os = new Object[1];
                decodeString(is, i, os);
                String s = ((String) os[0]).intern();
                int i1 = callParity + 45;
                callCounter = i1 % 128;
                if (i1 % 2 != 0) {
                    throw null;
                }
                return s;
            }
        };
    }

    /**
     * Room asks the DAO for its type converter classes; this DAO has none, so the list is empty.
     */
    public static List<Class<?>> getRequiredConverters() {
        int i = queryParity + 15;
        queryCounter = i % 128;
        List list;
        if (i % 2 != 0) {
            list = Collections.emptyList();
            int i1 = 21 / 0;
        } else {
            list = Collections.emptyList();
        }
        return list;
    }

    // Decodes an obfuscated string into os[0]; the source is chosen by the input flags.
    private static void decodeString(String s, String s1, int[] is, int i, Object[] os) {
        try {
            Object o = s1;
            int i1 = cipherParity + 73;
            cipherCounter = i1 % 128;
            if (i1 % 2 != 0) {
                throw null;
            }
            byte[] bs = (byte[]) (s1 != null ? s1.getBytes("") : o);
            char[] cs = (char[]) (s != null ? s.toCharArray() : s);
            CharCipherState state = new CharCipherState();
            // The alphabet is mapped into a fresh array, so the static field keeps its original
            // entries.
            char[] cs1 = alphabet;
            Throwable e1;
            l1: {
                if (cs1 != null) {
                    int length = cs1.length;
                    char[] cs2 = new char[length];
                    for (int i2 = 0; i2 < length; i2++) {
                        char c = cs1[i2];
                        char charValue;
                        try {
                            Object[] os1 = {(int) c};
                            Map methodCache = MethodRegistry.methodCache;
                            Object o1 = methodCache.get(-985690610);
                            if (o1 == null) {
                                Class cipherClass = (Class) MethodRegistry.loadClass((char) (KeyEvent.normalizeMetaState(0)
                                        + 42105), View.combineMeasuredStates(0, 0) + 52,
                                        (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 2845);
                                byte b = (byte) decodeTable.length;
                                byte b1 = (byte) (b - 4);
                                Object[] os2 = new Object[1];
                                decodeName(b, b1, (byte) b1, os2);
                                o1 = cipherClass.getMethod((String) os2[0], int.class);
                                methodCache.put(-985690610, o1);
                            }
                            charValue = (Character) ((Method) o1).invoke(null, os1);
                        } catch (Throwable e2) {
                            e1 = e2;
                            break l1;
                        }
                        cs2[i2] = charValue;
                    }
                    cs1 = cs2;
                }
                // The key helper runs once per string, and its result applies to every output
                // char.
                int i2 = cipherKey;
                int intValue;
                try {
                    Object[] os1 = {i2};
                    Map methodCache = MethodRegistry.methodCache;
                    Object o1 = methodCache.get(-353107609);
                    if (o1 == null) {
                        Class cipherClass = (Class) MethodRegistry.loadClass((char) (android.os.Process.getThreadPriority(0)
                                + 20 >> 6), (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 31,
                                Gravity.getAbsoluteGravity(0, 0) + 2244);
                        byte b = (byte) 3;
                        byte b1 = (byte) (b - 3);
                        Object[] os2 = new Object[1];
                        decodeName(b, b1, (byte) b1, os2);
                        o1 = cipherClass.getMethod((String) os2[0], int.class);
                        methodCache.put(-353107609, o1);
                    }
                    intValue = (Integer) ((Method) o1).invoke(null, os1);
                } catch (Throwable e2) {
                    e1 = e2;
                    break l1;
                }
                // The byte source takes priority. The char source is used only when useByteInput
                // is false, and the int-array source only when both flags are false.
                if (!useByteInput) {
                    if (useCharInput) {
                        char[] cs2 = new char[state.length = cs.length];
                        state.index = 0;
                        while (true) {
                            int i3 = state.index;
                            int i4 = state.length;
                            if (i3 >= i4) {
                                os[0] = new String(cs2);
                                return;
                            }
                            i4--;
                            // Position k reads input[length-1-k]; for length 3, position 0 reads
                            // cs[2] and position 2 reads cs[0]. The input char minus i selects an
                            // alphabet entry, and intValue is subtracted from it.
                            cs2[i3] = (char) (cs1[cs[i4 - i3] - i] - intValue);
                            try {
                                Object[] os1 = new Object[2];
                                os1[1] = state;
                                os1[0] = state;
                                Map methodCache = MethodRegistry.methodCache;
                                Object o1 = methodCache.get(1051675494);
                                if (o1 == null) {
                                    float minVolume = AudioTrack.getMinVolume();
                                    Class cipherClass = (Class) MethodRegistry.loadClass((char) (minVolume
                                            > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                            AndroidCharacter.getMirror('0') - 14,
                                            1836 - (android.os.Process.myTid() >> 22));
                                    byte b = (byte) 0;
                                    byte b1 = (byte) b;
                                    Object[] os2 = new Object[1];
                                    decodeName(b, b1, (byte) b1, os2);
                                    o1 = cipherClass.getMethod((String) os2[0], Object.class, Object.class);
                                    methodCache.put(1051675494, o1);
                                }
                                ((Method) o1).invoke(null, os1);
                            } catch (Throwable e2) {
                                e1 = e2;
                                break l1;
                            }
                        }
                    }
                    // The int-array source uses the same reversed lookup but calls no helper and
                    // advances its own index.
                    int i3 = 0;
                    char[] cs2 = new char[state.length = is.length];
                    while (true) {
                        state.index = i3;
                        i3 = state.index;
                        int i4 = state.length;
                        if (i3 >= i4) {
                            break;
                        }
                        i4--;
                        cs2[i3] = (char) (cs1[is[i4 - i3] - i] - intValue);
                        i3++;
                    }
                    os[0] = new String(cs2);
                    return;
                }
                // In the byte path the output length equals the byte count of s1.
                char[] cs2 = new char[state.length = bs.length];
                state.index = 0;
                while (true) {
                    int i3 = state.index;
                    int i4 = state.length;
                    if (i3 >= i4) {
                        os[0] = new String(cs2);
                        return;
                    }
                    int i5 = cipherCounter + 87;
                    cipherParity = i5 % 128;
                    if (i5 % 2 == 0) {
                        cs2[i3] = (char) (cs1[bs[(i4 >>> 1) % i3] - i] << intValue);
                        try {
                            Object[] os1 = new Object[2];
                            os1[1] = state;
                            os1[0] = state;
                            Map methodCache = MethodRegistry.methodCache;
                            Object o1 = methodCache.get(1051675494);
                            if (o1 == null) {
                                Class cipherClass = (Class) MethodRegistry.loadClass((char) (ViewConfiguration.getFadingEdgeLength()
                                        >> 16), TextUtils.lastIndexOf("", '0') + 35,
                                        1836 - TextUtils.getCapsMode("", 0, 0));
                                byte b = (byte) 0;
                                byte b1 = (byte) b;
                                Object[] os2 = new Object[1];
                                decodeName(b, b1, (byte) b1, os2);
                                o1 = cipherClass.getMethod((String) os2[0], Object.class, Object.class);
                                methodCache.put(1051675494, o1);
                            }
                            ((Method) o1).invoke(null, os1);
                        } catch (Throwable e2) {
                            e1 = e2;
                            break;
                        }
                    } else {
                        i4--;
                        // Here i is added to the byte rather than subtracted. Java bytes are
                        // signed, so values above 127 arrive as negatives.
                        cs2[i3] = (char) (cs1[bs[i4 - i3] + i] - intValue);
                        try {
                            Object[] os1 = new Object[2];
                            os1[1] = state;
                            os1[0] = state;
                            Map methodCache = MethodRegistry.methodCache;
                            Object o1 = methodCache.get(1051675494);
                            if (o1 == null) {
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                char c = (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                                int i6 = (ViewConfiguration.getJumpTapTimeout() >> 16) + 34;
                                float complexToFloat = TypedValue.complexToFloat(0);
                                Class cipherClass = (Class) MethodRegistry.loadClass(c,
                                        i6, (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 1836);
                                byte b = (byte) 0;
                                byte b1 = (byte) b;
                                Object[] os2 = new Object[1];
                                decodeName(b, b1, (byte) b1, os2);
                                o1 = cipherClass.getMethod((String) os2[0], Object.class, Object.class);
                                methodCache.put(1051675494, o1);
                            }
                            ((Method) o1).invoke(null, os1);
                        } catch (Throwable e2) {
                            e1 = e2;
                            break;
                        }
                    }
                }
            }
            // A helper failure reaches here. The wrapped cause is rethrown when present, otherwise
            // the reflection error itself.
            Throwable cause = e1.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e1;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Builds a method name from the decode table into os[0].
    private static void decodeName(int i, byte b, short s, Object[] os) {
        int i1 = 115 - i * 2;
        byte[] bs = decodeTable;
        int i2 = b * 3 + 4;
        int i3 = 1 - s * 4;
        byte[] bs1 = new byte[i3];
        int i4;
        if (bs == null) {
            i1 = i3 + i2;
            i2++;
            i4 = 0;
        } else {
            i4 = 0;
        }
        while (true) {
            int i5 = i4 + 1;
            bs1[i4] = (byte) i1;
            if (i5 == i3) {
                os[0] = new String(bs1, 0);
                return;
            }
            i1 += bs[i2];
            i2++;
            i4 = i5;
        }
    }

    // Entry point for getFlowModulesByConfigId; the int arguments are not used.
    public static Object queryFlowModules(Object[] os, int i, int i1, int i2) {
        return createFlowModulesFlow(os);
    }

    public static void initDecodeTable() {
        decodeTable = new byte[]{};
        decodeSeed = 234;
    }

    /**
     * Builds the list query lazily. The SQL is decoded, a RoomSQLiteQuery with one argument is
     * taken from Room's shared pool, and the config id is bound at 1-based position 1.
     */
    private static Object createFlowModulesFlow(Object[] os) {
        FlowModulesDao_Impl impl = (FlowModulesDao_Impl) os[0];
        // Accepting any Number lets the boxed Long from getFlowModulesByConfigId be read back
        // without a cast to Long.
        long longValue = ((Number) os[1]).longValue();
        ViewConfiguration.getScrollFriction();
        int i = Color.rgb(0, 0, 0) + 16777343;
        Object[] os1 = new Object[1];
        decodeString(null, "",
                null, i, os1);
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(((String) os1[0]).intern(), 1);
        query.bindLong(1, longValue);
        // Ownership of the query passes to the callable, which releases it in finalize. Releasing
        // it here would hand the pooled query to other callers while every subscription still
        // re-runs it.
        FlowModulesDao_Impl$5 callable = new FlowModulesDao_Impl$5(impl, query);
        // MaybeFromCallable calls the callable on each subscription and emits the returned list.
        MaybeFromCallable flow = new MaybeFromCallable(callable);
        int i1 = queryCounter + 91;
        queryParity = i1 % 128;
        if (i1 % 2 == 0) {
            int i2 = 88 / 0;
        }
        return flow;
    }

    @Override
    public final Completable deleteAll() {
        FlowModulesDao_Impl dao = this;
        Callable callable = new Callable() {
            private static int callParity = 1;
            private static int callCounter;

            // acquire hands out the shared compiled delete statement. The finally block ends the
            // transaction and releases the statement, so the next caller can reuse it even after a
            // failure. If executeUpdateDelete throws, the success mark is never set and the delete
            // is rolled back.
            private Void clearTable() {
                callCounter = (callParity + 117) % 128;
                SupportSQLiteStatement statement = dao.sqlStatement.acquire();
                dao.database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    dao.database.setTransactionSuccessful();
                } finally {
                    dao.database.endTransaction();
                    dao.sqlStatement.release(statement);
                }
                callCounter = (callParity + 83) % 128;
                return null;
            }

            @Override
            public Object call() {
                int i = callParity + 61;
                callCounter = i % 128;
                int i1 = i % 2;
                // clearTable returns null. CompletableFromCallable ignores the value and completes
                // normally.
                Void v = clearTable();
                if (i1 != 0) {
                    int i2 = 81 / 0;
                }
                callParity = (callCounter + 3) % 128;
                return v;
            }
        };
        io.reactivex.internal.operators.completable.CompletableFromCallable completable = new io.reactivex.internal.operators.completable.CompletableFromCallable(callable);
        int i = queryParity + 105;
        queryCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return completable;
    }

    @Override
    public final Maybe getFlowModulesByConfigId(long configId) {
        // The config id is boxed into a Long inside the argument array. The three ints are passed
        // but not read.
        return (Maybe) queryFlowModules(new Object[]{this, configId}, 1568250173, -1568250173, System.identityHashCode(this));
    }

    @Override
    public final Maybe getModuleIdByConfigId(long configId, String moduleType) {
        queryParity = (queryCounter + 27) % 128;
        ImageFormat.getBitsPerPixel(0);
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        int i = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 126;
        Object[] os = new Object[1];
        decodeString(null, "",
                null, i, os);
        // Two arguments are bound: the config id at position 1 and the module type at position 2.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(((String) os[0]).intern(), 2);
        query.bindLong(1, configId);
        // A null module type is bound as SQL NULL rather than as a string.
        if (moduleType == null) {
            queryCounter = (queryParity + 111) % 128;
            query.bindNull(2);
        } else {
            query.bindString(2, moduleType);
        }
        FlowModulesDao_Impl dao = this;
        Callable callable = new Callable() {
            private static int callParity = 1;
            private static int callCounter;

            // Reads column 0 of the first row. It returns null when there is no row or the value
            // is NULL. The cursor is closed on every path, and no transaction is opened, unlike
            // the list query.
            private Long queryModuleId() {
                try {
                    int i2 = callCounter + 79;
                    callParity = i2 % 128;
                    Cursor cursor;
                    Long moduleId;
                    l1: {
                        Throwable e1;
                        l2: {
                            // Both branches run the same query and the same moveToFirst check.
                            if (i2 % 2 == 0) {
                                cursor = DBUtil.query(dao.database, query, false);
                                try {
                                    if (!cursor.moveToFirst()) {
                                        break l2;
                                    }
                                } catch (Throwable e2) {
                                    e1 = e2;
                                    cursor.close();
                                    throw e1;
                                }
                            } else {
                                cursor = DBUtil.query(dao.database, query, false);
                                try {
                                    if (!cursor.moveToFirst()) {
                                        break l2;
                                    }
                                } catch (Throwable e2) {
                                    e1 = e2;
                                    cursor.close();
                                    throw e1;
                                }
                            }
                            try {
                                // A NULL value in column 0 takes the same path as an empty result.
                                if (cursor.isNull(0)) {
                                    break l2;
                                }
                            } catch (Throwable e2) {
                                e1 = e2;
                                cursor.close();
                                throw e1;
                            }
                            callParity = (callCounter + 9) % 128;
                            try {
                                moduleId = cursor.getLong(0);
                                break l1;
                            } catch (Throwable e2) {
                                e1 = e2;
                                cursor.close();
                                throw e1;
                            }
                        }
                        try {
                            moduleId = null;
                            break l1;
                        } catch (Throwable e2) {
                            e1 = e2;
                        }
                        cursor.close();
                        throw e1;
                    }
                    cursor.close();
                    // When moduleId is null, MaybeFromCallable completes without emitting instead
                    // of delivering a value.
                    return moduleId;
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            }

            @Override
            public Object call() {
                callParity = (callCounter + 67) % 128;
                Long moduleId = queryModuleId();
                callParity = (callCounter + 37) % 128;
                return moduleId;
            }

            // Returns the bound query to Room's pool only when the callable is garbage collected,
            // so re-subscribing reuses the same bound arguments.
            @Override
            public void finalize() {
                callParity = (callCounter + 43) % 128;
                query.release();
                callParity = (callCounter + 17) % 128;
            }

            private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        };
        MaybeFromCallable flow = new MaybeFromCallable(callable);
        int i1 = queryParity + 121;
        queryCounter = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }
        return flow;
    }

    @Override
    public final Completable setFlowModules(FlowModulesEntity entity) {
        FlowModulesDao_Impl dao = this;
        Callable callable = new Callable() {
            private static int callCounter;
            private static int callParity = 1;

            // Wraps the adapter's insert in a transaction. The transaction commits only when
            // setTransactionSuccessful was reached before endTransaction. On failure it ends
            // without that mark, so nothing is written, and the exception is rethrown through
            // rethrow.
            private Void insertEntity() {
                try {
                    int i = callCounter + 17;
                    callParity = i % 128;
                    Throwable e1;
                    if (i % 2 == 0) {
                        dao.database.beginTransaction();
                        try {
                            // insert compiles the SQL from createQuery on first use and binds this
                            // entity through bind.
                            dao.insertionAdapter.insert(entity);
                            dao.database.setTransactionSuccessful();
                        } catch (Throwable e2) {
                            e1 = e2;
                            dao.database.endTransaction();
                            throw e1;
                        }
                        dao.database.endTransaction();
                        int i1 = 68 / 0;
                        return null;
                    }
                    dao.database.beginTransaction();
                    try {
                        dao.insertionAdapter.insert(entity);
                        dao.database.setTransactionSuccessful();
                    } catch (Throwable e2) {
                        e1 = e2;
                        dao.database.endTransaction();
                        throw e1;
                    }
                    dao.database.endTransaction();
                    return null;
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            }

            @Override
            public Object call() {
                int i = callParity + 69;
                callCounter = i % 128;
                int i1 = i % 2;
                Void v = insertEntity();
                if (i1 != 0) {
                    int i2 = 58 / 0;
                }
                callParity = (callCounter + 7) % 128;
                return v;
            }

            private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        };
        // CompletableFromCallable runs insertEntity on subscription and completes once the
        // transaction has ended.
        io.reactivex.internal.operators.completable.CompletableFromCallable completable = new io.reactivex.internal.operators.completable.CompletableFromCallable(callable);
        queryCounter = (queryParity + 67) % 128;
        return completable;
    }

    /**
     * Casting to the inferred type parameter lets checked exceptions leave without a throws
     * clause. It never returns; callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
