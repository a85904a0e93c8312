/*
 * Runs a prepared Room query and turns each cursor row into a SelfieScanEntity, returning them as
 * a list when call() is invoked. The six column names are produced at runtime by decodeText, which
 * resolves helper methods by reflection, caches them in ReflectionCache.methods and builds their
 * names with decodeKey. buildList ties these together: it resolves every column index before
 * reading any row, converts the string and integer columns through the DAO's type converters, and
 * closes the cursor on exit. The query object is held until finalize releases it, and several
 * static counters are shared by every instance.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;
import android.database.Cursor;
import android.graphics.Color;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.room.RoomSQLiteQuery;
import com.telrofen.welcome_sdk.DecodeState;
import com.telrofen.welcome_sdk.ReflectionCache;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.selfie_scan.SelfieScanEntity;
import com.telrofen.welcome_sdk.data.remote.beans.CaptureType;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

class SelfieScanDao_Impl$8 implements Callable {
    /**
     * DAO that supplies the database and the two type converters used per row; it is only assigned
     * in the constructor.
     */
    private SelfieScanDao_Impl daoImpl;
    /**
     * Prepared query run by buildList and released in finalize, so it stays usable for every
     * call() made before this instance is collected.
     */
    private RoomSQLiteQuery query;

    private static byte[] keyBytes = null;
    private static int keySeed;

    /**
     * Sets the key table that decodeKey reads; the static initializer runs this first, so keyBytes
     * is non-null once the class is loaded.
     */
    public static void initKeys() {
        keyBytes = new byte[]{};
        keySeed = 179;
    }

    /**
     * Builds a string one byte per step: each byte is the running accumulator, which starts at
     * step + 102 and then has the key byte at pos subtracted, with pos starting at offset * 2 + 4.
     * The buffer holds 1 - 3 * count bytes, so count must be zero or negative; with count 0
     * exactly one byte is written and the loop stops before reading any key byte.
     */
    private static void decodeKey(short count, int offset, short step, Object[] out) {
        int pos = offset * 2 + 4;
        int acc = step + 102;
        int span = count * 3;
        byte[] keys = keyBytes;
        byte[] buf = new byte[1 - span];
        int end = 0 - span;
        int idx = -1;

        if (keys == null) {
            acc += -end;
            pos++;
        }

        while (true) {
            idx++;
            buf[idx] = (byte) acc;
            // end equals -span, the last index of buf, so every slot is written once and the loop
            // stops right after the final write.
            if (idx == end) break;
            acc += -keys[pos];
            pos++;
        }

        // The deprecated String(byte[], int) constructor uses the int as the high byte of every
        // char, so each output char is the byte with a zero high byte.
        out[0] = new String(buf, 0);
    }

    /**
     * Decodes an obfuscated string and stores the result in {@code out[0]}.
     */
    private static void decodeText(String base, String cipher, char seedChar, String prefix, int shift, Object[] out) {
        // The result is built one char per cipher char, so its length equals cipher's length; base
        // and prefix are copied first so the mixing below never changes the caller's strings.
        int i = opCounter + 27;
        opState = i % 128;
        if (i % 2 != 0) {
            char[] prefixChars = prefix != null ? prefix.toCharArray() : null;
            char[] cipherChars = cipher != null ? cipher.toCharArray() : null;
            char[] baseChars = base != null ? base.toCharArray() : null;

            DecodeState state = new DecodeState();
            int baseLen = baseChars.length;
            char[] baseCopy = new char[baseLen];

            int prefixLen = prefixChars.length;
            char[] prefixCopy = new char[prefixLen];

            System.arraycopy(baseChars, 0, baseCopy, 0, baseLen);
            System.arraycopy(prefixChars, 0, prefixCopy, 0, prefixLen);

            // Seed and shift perturb the copies before the loop: the first base char is XORed with
            // seedChar and the third prefix char is raised by shift, so prefix needs at least
            // three chars.
            baseCopy[0] = (char) (baseCopy[0] ^ seedChar);
            prefixCopy[2] = (char) (prefixCopy[2] + shift);

            int cipherLen = cipherChars.length;
            char[] outChars = new char[cipherLen];

            // state carries the loop index and the current mixed char between this method and the
            // reflected helpers, which read and update it.
            state.index = 0;
            while (state.index < cipherLen) {
                opCounter = (opState + 101) % 128;
                try {
                    Object[] firstArgs = new Object[]{state};

                    // Each helper is looked up once and cached under a fixed integer key, so later
                    // iterations and later calls skip resolveClass and getMethod entirely.
                    Object method = ReflectionCache.methods.get(-1061146696);
                    if (method == null) {
                        char nameChar = (char) (TextUtils.lastIndexOf("", '0', 0) + 1);
                        int nameOffset = ExpandableListView.getPackedPositionChild(0L) + 47;
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        Class cls = (Class) ReflectionCache.resolveClass(
                                nameChar,
                                nameOffset,
                                (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 2072
                        );

                        byte keyBits = 0;
                        byte mask = (byte) keyBits;
                        Object[] keyOut = new Object[1];
                        // The method name comes from decodeKey with count 0, so it is a one-char
                        // string set only by the step argument; the three decodeKey lookups pass
                        // steps 0, 1 and 2.
                        decodeKey(keyBits, mask, (byte) mask, keyOut);

                        method = cls.getMethod((String) keyOut[0], Object.class);
                        ReflectionCache.methods.put(-1061146696, method);
                    }

                    // firstIndex picks the prefix slot read below and secondIndex the base and
                    // prefix slot this iteration rewrites; both must fall inside the copied
                    // arrays.
                    int firstIndex = (Integer) ((Method) method).invoke(null, firstArgs);
                    Object[] argsB = new Object[]{state};

                    Object second = ReflectionCache.methods.get(-245091717);
                    if (second == null) {
                        char nameChar = (char) (android.os.Process.getGidForName("") + 1);
                        int nameOffset = 87 - AndroidCharacter.getMirror('0');
                        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        Class cls = (Class) ReflectionCache.resolveClass(
                                nameChar,
                                nameOffset,
                                2533 - (convertQuartSecToDecDegrees > 0.0 ? 1 : (convertQuartSecToDecDegrees == 0.0 ? 0 : -1))
                        );

                        byte keyBits = 0;
                        byte mask = (byte) keyBits;
                        Object[] keyOut = new Object[1];
                        decodeKey(keyBits, mask, (byte) (mask + 1), keyOut);

                        second = cls.getMethod((String) keyOut[0], Object.class);
                        ReflectionCache.methods.put(-245091717, second);
                    }

                    int secondIndex = (Integer) ((Method) second).invoke(null, argsB);
                    // The base char is chosen cyclically by index % 4, so base needs at least four
                    // chars once cipher is that long; for example index 5 reads baseCopy[1].
                    int scaledBase = baseCopy[state.index % 4] * 32718;
                    char prefixChar = prefixCopy[firstIndex];

                    Object[] setterArgs = new Object[3];
                    setterArgs[0] = state;
                    setterArgs[1] = scaledBase;
                    setterArgs[2] = (int) prefixChar;

                    Object setter = ReflectionCache.methods.get(-1807552047);
                    if (setter == null) {
                        char nameChar = (char) (20213 - TextUtils.indexOf("", ""));
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        Class cls = (Class) ReflectionCache.resolveClass(
                                nameChar,
                                73 + (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                                194 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)
                        );
                        // Unlike the other helpers this one is found by a literal name and takes
                        // the state plus two ints; its return value is ignored, so it acts only
                        // through state.
                        setter = cls.getMethod("", Object.class, int.class, int.class);
                        ReflectionCache.methods.put(-1807552047, setter);
                    }

                    ((Method) setter).invoke(null, setterArgs);

                    int scaledSecond = baseCopy[secondIndex] * 32718;
                    char nextPrefixChar = prefixCopy[firstIndex];
                    Object[] argsC = new Object[2];
                    argsC[0] = scaledSecond;
                    argsC[1] = (int) nextPrefixChar;

                    Object second2 = ReflectionCache.methods.get(1613469844);
                    if (second2 == null) {
                        char nameChar = (char) (42105 - TextUtils.getOffsetBefore("", 0));
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        Class cls = (Class) ReflectionCache.resolveClass(
                                nameChar,
                                53 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                                ExpandableListView.getPackedPositionChild(0L) + 2846
                        );

                        byte keyBits = 0;
                        byte mask = (byte) keyBits;
                        Object[] keyOut = new Object[1];
                        decodeKey(keyBits, mask, (byte) (mask + 2), keyOut);

                        second2 = cls.getMethod((String) keyOut[0], int.class, int.class);
                        ReflectionCache.methods.put(1613469844, second2);
                    }

                    // The helper's char result replaces the prefix slot and state.current replaces
                    // the base slot, so later iterations see the updated values.
                    prefixCopy[secondIndex] = ((Character) ((Method) second2).invoke(null, argsC)).charValue();
                    baseCopy[secondIndex] = state.current;

                    int position = state.index;
                    // Each output char is the updated base char XORed with the cipher char and
                    // with the three key fields, each first XORed with one shared constant; the
                    // final char cast keeps only the low 16 bits.
                    outChars[position] = (char) (int) (baseCopy[secondIndex] ^ cipherChars[position]
                            ^ (keyLong ^ 0x40e4b3fc606ed26aL)
                            ^ (int) (keyInt ^ 0x40e4b3fc606ed26aL)
                            ^ (char) (int) (keyChar ^ 0x40e4b3fc606ed26aL));

                    state.index = position + 1;
                } catch (Throwable th) {
                    // Reflection wraps a helper's exception in InvocationTargetException; the
                    // cause is unwrapped when present and rethrown unchecked so the original
                    // exception reaches the caller.
                    Throwable cause = th.getCause();
                    if (cause == null) {
                        throw rethrow(th);
                    }
                    throw rethrow(cause);
                }
            }

            out[0] = new String(outChars);
        } else {
            throw null;
        }
    }

    /**
     * Static counters read and written by decodeText, call, buildList and finalize; they are
     * shared by every instance and thread.
     */
    private static int opCounter;
    private static int opState;
    private static int stateA;
    private static int stateB;
    /**
     * Key material mixed into every output char in decodeText.
     */
    private static long keyLong;
    private static int keyInt;
    private static char keyChar;

    static {
        initKeys();
        opCounter = 0;
        opState = 1;
        stateA = 0;
        stateB = 1;
        keyLong = -4263930773310048824L;
        keyInt = 1617875562;
        keyChar = '\ud26a';
    }

    /**
     * Stores the DAO and query without running anything; the query executes only when call() is
     * invoked.
     */
    public SelfieScanDao_Impl$8(SelfieScanDao_Impl dao, RoomSQLiteQuery query) {
        this.daoImpl = dao;
        this.query = query;
    }

    @Override
    public Object call() {
        int i = stateA + 75;
        stateB = i % 128;
        if (i % 2 == 0) {
            buildList();
            throw null;
        }
        return buildList();
    }

    /**
     * Reads every row into a new list presized to the cursor's row count; an empty result gives an
     * empty list.
     */
    private List<SelfieScanEntity> buildList() {
        // Passing false runs the query on the DAO's database without a cancellation signal, and
        // the returned cursor must be closed here.
        Cursor cursor = DBUtil.query(daoImpl.database, query, false);
        try {
            // Each column name is decoded, interned and resolved to an index once before the row
            // loop; getColumnIndexOrThrow throws IllegalArgumentException if the result set lacks
            // that column, so a schema mismatch fails before any entity is built.
            char longSeed = (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 12498);
            float complexToFloat = TypedValue.complexToFloat(0);
            int longShift = complexToFloat > 0.0F ? 1 : (complexToFloat == 0.0F ? 0 : -1);
            Object[] longOut = new Object[1];
            decodeText("", "", longSeed, "", longShift, longOut);
            String longColumn = ((String) longOut[0]).intern();
            int longIdx = CursorUtil.getColumnIndexOrThrow(cursor, longColumn);

            char textSeed = (char) (android.os.Process.myTid() >> 22);
            int textShift = ViewConfiguration.getWindowTouchSlop() >> 8;
            Object[] textOut = new Object[1];
            decodeText("", "", textSeed, "", textShift, textOut);
            String textColumn = ((String) textOut[0]).intern();
            int textIdx = CursorUtil.getColumnIndexOrThrow(cursor, textColumn);

            char mapSeed = (char) (44686 - TextUtils.indexOf("", '0', 0));
            int mapShift = ViewConfiguration.getScrollBarSize() >> 8;
            Object[] mapOut = new Object[1];
            decodeText("", "", mapSeed, "", mapShift, mapOut);
            String mapColumn = ((String) mapOut[0]).intern();
            int mapIdx = CursorUtil.getColumnIndexOrThrow(cursor, mapColumn);

            float frac = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            char typeSeed = (char) (frac > 0.0F ? 1 : (frac == 0.0F ? 0 : -1));
            int typeShift = -1 - TextUtils.lastIndexOf("", '0', 0, 0);
            Object[] typeOut = new Object[1];
            decodeText("", "", typeSeed, "", typeShift, typeOut);
            String typeColumn = ((String) typeOut[0]).intern();
            int typeIdx = CursorUtil.getColumnIndexOrThrow(cursor, typeColumn);

            char firstFlagSeed = (char) View.MeasureSpec.getSize(0);
            long elapsedRealtime = SystemClock.elapsedRealtime();
            int firstFlagShift = 1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
            Object[] firstFlagOut = new Object[1];
            decodeText("", "", firstFlagSeed, "", firstFlagShift, firstFlagOut);
            String firstFlagColumn = ((String) firstFlagOut[0]).intern();
            int firstFlagIdx = CursorUtil.getColumnIndexOrThrow(cursor, firstFlagColumn);

            char secondFlagSeed = (char) Color.alpha(0);
            int secondFlagShift = 1864457003 - TextUtils.indexOf("", '0', 0, 0);
            Object[] secondFlagOut = new Object[1];
            decodeText("", "", secondFlagSeed, "", secondFlagShift, secondFlagOut);
            String secondFlagColumn = ((String) secondFlagOut[0]).intern();
            int secondFlagIdx = CursorUtil.getColumnIndexOrThrow(cursor, secondFlagColumn);

            ArrayList<SelfieScanEntity> entities = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                int i = stateB + 9;
                stateA = i % 128;
                if (i % 2 != 0) {
                    cursor.getLong(longIdx);
                    cursor.isNull(textIdx);
                    throw null;
                }
                long longVal = cursor.getLong(longIdx);
                String textVal = null;
                // The text field becomes null when the stored value is SQL NULL, which is kept
                // distinct from an empty string.
                if (!cursor.isNull(textIdx)) {
                    textVal = cursor.getString(textIdx);
                } else {
                    stateA = (stateB + 7) % 128;
                    stateB = (stateA + 75) % 128;
                }

                // The map string may stay null; the converter receives it as is and decides what a
                // null map string becomes.
                String mapVal = null;
                if (!cursor.isNull(mapIdx)) {
                    mapVal = cursor.getString(mapIdx);
                }

                Map<String, Float> floats = daoImpl.mapStringFloatTypeConverter.values(mapVal);
                // The capture type is stored as an integer and mapped back to a CaptureType by the
                // DAO's converter.
                CaptureType type = daoImpl.captureTypeConverter.fromIndex(cursor.getInt(typeIdx));

                boolean firstFlag = false;
                int firstFlagVal = cursor.getInt(firstFlagIdx);
                if (firstFlagVal != 0) {
                    int j = stateB + 79;
                    stateA = j % 128;
                    firstFlag = j % 2 == 0;
                }

                boolean secondFlag = false;
                int secondFlagVal = cursor.getInt(secondFlagIdx);
                // The second flag follows the SQLite convention for booleans: any non-zero integer
                // is true and zero is false.
                if (secondFlagVal != 0) {
                    stateB = (stateA + 107) % 128;
                    secondFlag = true;
                }

                // Constructor arguments follow the column order resolved above, so a new column
                // needs both a lookup and a matching argument.
                SelfieScanEntity entity = new SelfieScanEntity(longVal, textVal, floats, type, firstFlag, secondFlag);
                entities.add(entity);
            }

            return entities;
        } finally {
            // Closing in finally frees the cursor even when a column lookup or converter throws.
            cursor.close();
        }
    }

    /**
     * Returns the pooled query to Room once this callable is garbage collected, so the query must
     * not be used after that point.
     */
    @Override
    public void finalize() {
        stateB = (stateA + 21) % 128;
        query.release();

        int i = stateA + 75;
        stateB = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    /**
     * The unchecked generic cast lets any Throwable, checked or not, escape without a throws
     * clause; the RuntimeException return type only lets callers write throw rethrow(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
