/*
 * Runs a Room query on the DAO's database and turns each cursor row into a
 * DelayedOnboardingEntity, giving the list back from call(). The six column names are not written
 * out; each is built at run time by decodeString from five numbers and the static tables, and
 * decodeString finds its helper methods by reflection, caching them in
 * ReflectionHelper.methodCache under integer keys. The static counter fields are updated along
 * most paths and their parity picks between alternative branches. readEntities closes the cursor
 * before it returns a list or rethrows a read failure, and finalize hands the query back to Room.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.room.RoomSQLiteQuery;

import com.telrofen.welcome_sdk.DecodeState;
import com.telrofen.welcome_sdk.ReflectionHelper;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.DelayedOnboardingEntity;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Implements the raw Callable, so call() returns Object; each instance is bound to one DAO and one
 * prepared query, and call() can run more than once because it never releases that query.
 */
class DelayedOnboardingDao_Impl$8 implements Callable {
    /**
     * Source for decodeBytes: each method-name character is a running sum of these entries; it is
     * set by initStatics before any other static field.
     */
    private static byte[] keyBytes;
    private static int keySeed;
    /**
     * Read by decodeString only when keyTable is null, as an alternative source for the string
     * length and characters.
     */
    private static short[] shortTable;
    // Counters driving the obfuscated control flow
    private static int decodeCounterSlot;
    private static int decodeCounter;
    /**
     * Written only by finalize and the static block; call() and readEntities read it to compute
     * counter.
     */
    private static int counterSlot;
    private static int counter;
    /**
     * keyA, keyB and keyC are fixed ints that decodeString mixes with one 64-bit constant by XOR,
     * and also passes to its reflective helpers as arguments.
     */
    private static int keyA;
    private static int keyB;
    private static int keyC;
    /**
     * The static block makes this an empty, non-null array, so the keyTable branches in
     * decodeString are the ones taken.
     */
    private static byte[] keyTable;
    /**
     * Holds the DAO whose db field is queried.
     */
    private DelayedOnboardingDao_Impl delayedonboardingdao_impl;
    /**
     * The prepared statement run by readEntities; it stays owned by this object until finalize
     * releases it.
     */
    private RoomSQLiteQuery query;

    static {
        // Runs first so keyBytes is assigned before anything in this class can reach decodeBytes.
        initStatics();
        decodeCounterSlot = 0;
        decodeCounter = 1;
        counterSlot = 0;
        counter = 1;
        keyA = -199072537;
        keyB = 1945699393;
        keyC = -341982651;
        keyTable = new byte[]{};
    }

    /**
     * Stores both references without copying or running anything; the query runs only when call()
     * is invoked.
     */
    public DelayedOnboardingDao_Impl$8(DelayedOnboardingDao_Impl impl, RoomSQLiteQuery query) {
        delayedonboardingdao_impl = impl;
        this.query = query;
    }

    /**
     * Runs the query without a cancellation signal (the false argument), resolves six column
     * indexes and maps every row; any throwable after the cursor opens closes it and is rethrown
     * unchanged through rethrow.
     */
    private List<DelayedOnboardingEntity> readEntities() {
        try {
            Cursor cursor = DBUtil.query(delayedonboardingdao_impl.db, query, false);
            int firstLongColumn;
            int secondLongColumn;
            int thirdLongColumn;
            int firstFlagColumn;
            int secondFlagColumn;
            int textColumn;
            ArrayList<DelayedOnboardingEntity> list;
            Throwable error;
            try {
                // Each argument mixes a constant with a platform call; a term of the form (x < 0 ?
                // -1 : x == 0 ? 0 : 1) is the sign of x, so it moves its constant by -1, 0 or 1.
                int seed = ImageFormat.getBitsPerPixel(0) - 57;
                int offset = 2015666022 - KeyEvent.getDeadChar(0, 0);
                long probe = ExpandableListView.getPackedPositionForGroup(0);
                short shift = (short) (probe < 0L ? -1 : probe == 0L ? 0 : 1);
                probe = SystemClock.elapsedRealtimeNanos();
                int salt = 1738226224 + (probe < 0L ? -1 : probe == 0L ? 0 : 1);
                probe = ViewConfiguration.getGlobalActionKeyTimeout();
                byte mask = (byte) (1 - (probe < 0L ? -1 : probe == 0L ? 0 : 1));
                Object[] name = new Object[1];
                decodeString(seed, offset, shift, salt, mask, name);
                // The decoded name is interned and looked up; the six lookups differ only in the
                // five numbers passed to decodeString.
                firstLongColumn = CursorUtil.getColumnIndex(cursor, ((String) name[0]).intern());

                seed = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) - 43;
                offset = (android.os.Process.myPid() >> 22) + 2015666023;
                shift = (short) (-1 - MotionEvent.axisFromString(""));
                salt = (ViewConfiguration.getTouchSlop() >> 8) + 1738226235;
                probe = android.os.Process.getElapsedCpuTime();
                mask = (byte) (1 - (probe < 0L ? -1 : probe == 0L ? 0 : 1));
                name = new Object[1];
                decodeString(seed, offset, shift, salt, mask, name);
                secondLongColumn = CursorUtil.getColumnIndex(cursor, ((String) name[0]).intern());

                seed = Color.rgb(0, 0, 0) + 16777170;
                offset = 2015666039 - (ViewConfiguration.getTouchSlop() >> 8);
                shift = (short) (ViewConfiguration.getTapTimeout() >> 16);
                salt = 1738226222 - View.MeasureSpec.getSize(0);
                float probeFloat = AudioTrack.getMaxVolume();
                mask = (byte) ((probeFloat > 0.0F ? 1 : probeFloat == 0.0F ? 0 : -1) - 1);
                name = new Object[1];
                decodeString(seed, offset, shift, salt, mask, name);
                thirdLongColumn = CursorUtil.getColumnIndex(cursor, ((String) name[0]).intern());

                seed = View.resolveSize(0, 0) - 48;
                offset = View.MeasureSpec.getSize(0) + 2015666052;
                shift = (short) (android.os.Process.myTid() >> 22);
                salt = TextUtils.getTrimmedLength("") + 1738226225;
                mask = (byte) (ViewConfiguration.getTouchSlop() >> 8);
                name = new Object[1];
                decodeString(seed, offset, shift, salt, mask, name);
                firstFlagColumn = CursorUtil.getColumnIndex(cursor, ((String) name[0]).intern());

                seed = -52 - ImageFormat.getBitsPerPixel(0);
                probeFloat = PointF.length(0.0F, 0.0F);
                offset = 2015666063 - (probeFloat > 0.0F ? 1 : probeFloat == 0.0F ? 0 : -1);
                shift = (short) (MotionEvent.axisFromString("") + 1);
                salt = 1738226225 - (ViewConfiguration.getPressedStateDuration() >> 16);
                mask = (byte) (-1 - android.os.Process.getGidForName(""));
                name = new Object[1];
                decodeString(seed, offset, shift, salt, mask, name);
                secondFlagColumn = CursorUtil.getColumnIndex(cursor, ((String) name[0]).intern());

                seed = -49 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                probe = ViewConfiguration.getGlobalActionKeyTimeout();
                offset = 2015666072 - (probe < 0L ? -1 : probe == 0L ? 0 : 1);
                shift = (short) View.MeasureSpec.getMode(0);
                salt = 1738226234 - (ViewConfiguration.getPressedStateDuration() >> 16);
                mask = (byte) TextUtils.indexOf("", "");
                name = new Object[1];
                decodeString(seed, offset, shift, salt, mask, name);
                textColumn = CursorUtil.getColumnIndex(cursor, ((String) name[0]).intern());

                // Presized to the row count so adding one entity per row does not grow the array.
                list = new ArrayList<>(cursor.getCount());
            } catch (Throwable t) {
                // If a name cannot be built or looked up, the cursor is closed here before the
                // error leaves the method.
                error = t;
                cursor.close();
                throw error;
            }
            // Each pass reads one row; a throwable anywhere in the body breaks out to the
            // close-and-throw after the loop, while a normal end of rows closes the cursor and
            // returns the list.
            while (true) {
                boolean hasNext;
                try {
                    hasNext = cursor.moveToNext();
                } catch (Throwable t) {
                    error = t;
                    break;
                }
                if (!hasNext) {
                    cursor.close();
                    return list;
                }
                // The parity of counterSlot plus 75 picks the branch; with counterSlot 0, step is
                // 75 and parity 1, so the second branch runs.
                int step = counterSlot + 75;
                counter = step % 128;
                int parity = step % 2;
                long firstLong;
                boolean firstFlag;
                long secondLong;
                long thirdLong;
                boolean secondFlag;
                // secondFlagRead is left with secondFlag true; leaving secondFlagUnset falls
                // through to secondFlag false.
                secondFlagRead: {
                    secondFlagUnset: {
                        try {
                            if (parity == 0) {
                                firstLong = cursor.getLong(firstLongColumn);
                                secondLong = cursor.getLong(secondLongColumn);
                                thirdLong = cursor.getLong(thirdLongColumn);
                                int flagValue = cursor.getInt(firstFlagColumn);
                                int trap = 83 / 0;
                                if (flagValue == 0) {
                                    firstFlag = false;
                                } else {
                                    firstFlag = true;
                                }
                            } else {
                                // Reads the three longs and turns the first flag column's int into
                                // a boolean: 0 gives false, anything else true.
                                firstLong = cursor.getLong(firstLongColumn);
                                secondLong = cursor.getLong(secondLongColumn);
                                thirdLong = cursor.getLong(thirdLongColumn);
                                if (cursor.getInt(firstFlagColumn) == 0) {
                                    firstFlag = false;
                                } else {
                                    firstFlag = true;
                                }
                            }
                            // A stored 0 goes straight to the false assignment without touching
                            // the counter.
                            if (cursor.getInt(secondFlagColumn) == 0) {
                                break secondFlagUnset;
                            }
                        } catch (Throwable t) {
                            error = t;
                            break;
                        }
                        // For a non-zero column the flag becomes true only when counterSlot plus
                        // 75 is odd; with counterSlot 0 that sum is 75, so a non-zero value yields
                        // true.
                        int flagStep = counterSlot + 75;
                        counter = flagStep % 128;
                        int flagParity = flagStep % 2;
                        try {
                            if (flagParity != 0) {
                                secondFlag = true;
                                break secondFlagRead;
                            }
                        } catch (Throwable t) {
                            error = t;
                            break;
                        }
                    }
                    try {
                        secondFlag = false;
                    } catch (Throwable t) {
                        error = t;
                        break;
                    }
                }
                String text;
                textRead: {
                    try {
                        // A SQL NULL in the text column gives a null text instead of calling
                        // getString.
                        if (!cursor.isNull(textColumn)) {
                            text = cursor.getString(textColumn);
                            break textRead;
                        }
                    } catch (Throwable t) {
                        error = t;
                        break;
                    }
                    counter = (counterSlot + 65) % 128;
                    text = null;
                }
                try {
                    // Argument order is the three longs, the two flags, then the text, matching
                    // the reads above.
                    list.add(new DelayedOnboardingEntity(firstLong, secondLong, thirdLong, firstFlag, secondFlag, text));
                } catch (Throwable t) {
                    error = t;
                    break;
                }
            }
            // Reached only by a break out of the loop, so error is always set here.
            cursor.close();
            throw error;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Decodes an obfuscated string into out[0]
    private static void decodeString(int seed, int offset, short shift, int salt, byte mask, Object[] out) {
        // Builds the string in steps: a reflective helper turns seed and keyB into a length; -1
        // means the length is read from keyTable or shortTable; then a second helper supplies the
        // first character and the rest are derived from the table by deltas; a length of zero or
        // less yields an empty string.
        try {
            // Shared between this method and the four-argument helper: index, position,
            // currentChar and previousChar carry the decoding progress.
            DecodeState state = new DecodeState();
            StringBuilder builder = new StringBuilder();
            int keyBValue = keyB;
            Throwable error;
            // Every reflective failure breaks out of this block to the unwrap-and-throw at its
            // end.
            failed: {
                int length;
                try {
                    Object[] args = new Object[2];
                    args[1] = keyBValue;
                    args[0] = seed;
                    Map cache = ReflectionHelper.methodCache;
                    // Looks up the cached Method first; only a miss loads the class and builds the
                    // name, and the result is stored so later calls skip that work.
                    Object method = cache.get(518462785);
                    if (method == null) {
                        char c = (char) View.combineMeasuredStates(0, 0);
                        int classSeed = 44 - android.os.Process.getGidForName("");
                        long threadTime = SystemClock.currentThreadTimeMillis();
                        Class helperClass = (Class) ReflectionHelper.loadClass(c, classSeed,
                                1871 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1));
                        // The name comes from decodeBytes with count equal to keyBytes.length and
                        // start and size four less; the byte casts wrap for arrays longer than
                        // 127.
                        byte nameLength = (byte) keyBytes.length;
                        byte nameStart = (byte) (nameLength - 4);
                        Object[] name = new Object[1];
                        decodeBytes(nameLength, nameStart, (byte) nameStart, name);
                        String methodName = (String) name[0];
                        Class[] types = new Class[2];
                        types[1] = types[0] = int.class;
                        method = helperClass.getMethod(methodName, types);
                        cache.put(518462785, method);
                    }
                    // invoke with a null receiver means the helper is static; the boxed result is
                    // unboxed to the length.
                    length = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    error = t;
                    break failed;
                }
                int lengthFromTable;
                // The helper's -1 result means the length is not final yet and must be taken from
                // a table.
                if (length == -1) {
                    lengthFromTable = 1;
                } else {
                    lengthFromTable = 0;
                }
                if (lengthFromTable != 0) {
                    byte[] table = keyTable;
                    if (table != null) {
                        int tableLength = table.length;
                        byte[] decoded = new byte[tableLength];
                        // Each byte is passed through a second cached helper into a new array, so
                        // keyTable itself is left unchanged.
                        for (int j = 0; j < tableLength; j++) {
                            byte raw = table[j];
                            byte value;
                            try {
                                Object[] args = {(int) raw};
                                Map cache = ReflectionHelper.methodCache;
                                Object method = cache.get(-532552691);
                                if (method == null) {
                                    long actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    char c = (char) ((actionTimeout < 0L ? -1
                                            : actionTimeout == 0L ? 0 : 1) + 6322);
                                    int classSeed = 77 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                                    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    Class helperClass = (Class) ReflectionHelper.loadClass(c,
                                            classSeed,
                                            1531 - (degrees > 0.0 ? 1
                                            : degrees == 0.0 ? 0 : -1));
                                    // This helper's name is built with count 3 and start and size
                                    // 0.
                                    byte nameLength = (byte) 3;
                                    byte nameStart = (byte) (nameLength - 3);
                                    Object[] name = new Object[1];
                                    decodeBytes(nameLength, nameStart, (byte) nameStart, name);
                                    method = helperClass.getMethod((String) name[0], int.class);
                                    cache.put(-532552691, method);
                                }
                                value = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                error = t;
                                break failed;
                            }
                            decoded[j] = value;
                        }
                        table = decoded;
                    }
                    if (table != null) {
                        // Parity of decodeCounterSlot plus 81 picks the branch; with
                        // decodeCounterSlot 0 the sum is 81, odd, so the second branch runs.
                        int step = decodeCounterSlot + 81;
                        decodeCounter = step % 128;
                        int decodedLength;
                        if (step % 2 == 0) {
                            byte[] source = keyTable;
                            int keyAValue = keyA;
                            int index;
                            try {
                                Object[] args = new Object[2];
                                args[1] = keyAValue;
                                args[0] = offset;
                                Map cache = ReflectionHelper.methodCache;
                                // Shares cache key 518462785 with the lookups above, so whichever
                                // path fills it first decides the Method every later path reuses,
                                // and the other loadClass arguments are never evaluated.
                                Object method = cache.get(518462785);
                                if (method == null) {
                                    long nanos = SystemClock.elapsedRealtimeNanos();
                                    Class helperClass = (Class) ReflectionHelper.loadClass((char) (1
                                            - (nanos < 0L ? -1 : nanos == 0L ? 0 : 1)),
                                            Gravity.getAbsoluteGravity(0, 0) + 45,
                                            View.combineMeasuredStates(0, 0) + 1870);
                                    byte nameLength = (byte) keyBytes.length;
                                    byte nameStart = (byte) (nameLength - 4);
                                    Object[] name = new Object[1];
                                    decodeBytes(nameLength, nameStart, (byte) nameStart, name);
                                    String methodName = (String) name[0];
                                    Class[] types = new Class[2];
                                    types[1] = types[0] = int.class;
                                    method = helperClass.getMethod(methodName, types);
                                    cache.put(518462785, method);
                                }
                                // The helper maps offset and keyA to the index of the keyTable
                                // byte that holds the length.
                                index = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                error = t;
                                break failed;
                            }
                            decodedLength = (byte) (int) (source[index] | 0xce405ea273f9047dL)
                                    - (int) (keyB + -3584761251563502467L);
                        } else {
                            byte[] source = keyTable;
                            int keyAValue = keyA;
                            int index;
                            try {
                                Object[] args = new Object[2];
                                args[1] = keyAValue;
                                args[0] = offset;
                                Map cache = ReflectionHelper.methodCache;
                                Object method = cache.get(518462785);
                                if (method == null) {
                                    Class helperClass = (Class) ReflectionHelper.loadClass((char) Color.green(0),
                                            44 - TextUtils.indexOf("", '0', 0, 0),
                                            View.resolveSizeAndState(0, 0, 0) + 1870);
                                    byte nameLength = (byte) keyBytes.length;
                                    byte nameStart = (byte) (nameLength - 4);
                                    Object[] name = new Object[1];
                                    decodeBytes(nameLength, nameStart, (byte) nameStart, name);
                                    String methodName = (String) name[0];
                                    Class[] types = new Class[2];
                                    types[1] = types[0] = int.class;
                                    method = helperClass.getMethod(methodName, types);
                                    cache.put(518462785, method);
                                }
                                index = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                error = t;
                                break failed;
                            }
                            // XORs the selected byte and keyB with the same 64-bit constant and
                            // adds them.
                            decodedLength = (byte) (int) (source[index] ^ 0xce405ea273f9047dL)
                                    + (int) (keyB ^ 0xce405ea273f9047dL);
                        }
                        // Truncated to a byte, the length ranges from -128 to 127; zero or
                        // negative skips the decoding below.
                        length = (byte) decodedLength;
                    } else {
                        // Without keyTable, the length comes from shortTable at offset shifted by
                        // keyA, XORed and adjusted by keyB, and kept to a short.
                        length = (short) ((short) (int) (shortTable[offset
                                + (int) (keyA ^ 0xce405ea273f9047dL)]
                                ^ 0xce405ea273f9047dL)
                                + (int) (keyB ^ 0xce405ea273f9047dL));
                    }
                }
                if (length > 0) {
                    // Parity of decodeCounterSlot plus 67 picks how the start index is computed;
                    // from 0 the sum is 67, odd, so the additive form in the second branch is
                    // used.
                    int step = decodeCounterSlot + 67;
                    decodeCounter = step % 128;
                    int start;
                    int tableFlag;
                    if (step % 2 == 0) {
                        start = ((offset << length) - 3) / (int) (keyA % -3584761251563502467L);
                        if (lengthFromTable == 0) {
                            tableFlag = 0;
                        } else {
                            tableFlag = 1;
                        }
                    } else {
                        start = offset + length - 2 + (int) (keyA ^ 0xce405ea273f9047dL);
                        if (lengthFromTable == 0) {
                            tableFlag = 0;
                        } else {
                            tableFlag = 1;
                        }
                    }
                    // The start moves up by one when the length came from a table.
                    state.index = start + tableFlag;
                    int keyCValue = keyC;
                    Object appended;
                    try {
                        // Arguments go in the order state, salt, keyC, builder, matching the
                        // parameter types Object, int, int, Object built below.
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = keyCValue;
                        args[1] = salt;
                        args[0] = state;
                        Map cache = ReflectionHelper.methodCache;
                        Object method = cache.get(-566690819);
                        if (method == null) {
                            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            Class helperClass = (Class) ReflectionHelper.loadClass((char) ((degrees
                                    > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 44414),
                                    (ViewConfiguration.getPressedStateDuration() >> 16) + 47,
                                    (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1789);
                            byte nameLength = (byte) 0;
                            byte nameStart = (byte) nameLength;
                            Object[] name = new Object[1];
                            decodeBytes(nameLength, nameStart, (byte) nameStart, name);
                            String methodName = (String) name[0];
                            Class[] types = new Class[4];
                            types[0] = Object.class;
                            types[2] = types[1] = int.class;
                            types[3] = Object.class;
                            method = helperClass.getMethod(methodName, types);
                            cache.put(-566690819, method);
                        }
                        // The returned object is used as the builder; the first character appended
                        // is whatever state.currentChar holds after the call.
                        appended = ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        error = t;
                        break failed;
                    }
                    ((StringBuilder) appended).append(state.currentChar);
                    // previousChar is the base each following character is added to.
                    state.previousChar = state.currentChar;
                    byte[] table = keyTable;
                    if (table != null) {
                        // Builds an XORed copy of keyTable; below, only whether a table exists
                        // decides useTable.
                        int tableLength = table.length;
                        byte[] decoded = new byte[tableLength];
                        int j = 0;
                        while (j < tableLength) {
                            int round = decodeCounterSlot + 123;
                            decodeCounter = round % 128;
                            if (round % 2 == 0) {
                                decoded[j] = (byte) (int) (table[j] * -3584761251563502467L);
                                continue;
                            }
                            decoded[j] = (byte) (int) (table[j] ^ 0xce405ea273f9047dL);
                            j++;
                        }
                        table = decoded;
                    }
                    int position;
                    int useTable;
                    // Position starts at 1 because the first character is already in the builder.
                    if (table != null) {
                        position = 1;
                        useTable = 1;
                    } else {
                        position = 1;
                        useTable = 0;
                    }
                    while (true) {
                        state.position = position;
                        // Runs for positions 1 through length minus 1, so the result has length
                        // characters; for length 3, positions 1 and 2 add two more.
                        if (state.position >= length) {
                            break;
                        }
                        if (useTable != 0) {
                            decodeCounterSlot = (decodeCounter + 101) % 128;
                            // Post-decrement reads the current entry and then steps down, so the
                            // table is walked backwards from the start index.
                            byte raw = (byte) (int) (keyTable[state.index--]
                                    ^ 0xce405ea273f9047dL);
                            // Each character is the previous one plus ((raw + shift) as a byte,
                            // XOR mask), wrapped to 16 bits; with previous 100, raw + shift 5 and
                            // mask 0 the next is 105.
                            state.currentChar = (char) (state.previousChar + ((byte) (raw + shift) ^ mask));
                        } else {
                            // The shortTable branch applies the same delta rule with 16-bit
                            // entries.
                            short raw = (short) (int) (shortTable[state.index--] ^ 0xce405ea273f9047dL);
                            state.currentChar = (char) (state.previousChar + ((short) (raw + shift) ^ mask));
                        }
                        builder.append(state.currentChar);
                        state.previousChar = state.currentChar;
                        position = state.position + 1;
                    }
                }
                // An empty builder here gives an empty string when the length was zero or
                // negative.
                out[0] = builder.toString();
                return;
            }
            // Method.invoke wraps a helper's exception in InvocationTargetException, so its cause
            // is thrown to surface the helper's own error.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Builds a reflective method name from keyBytes into out[0]
    private static void decodeBytes(int count, int start, short size, Object[] out) {
        // Produces size * 3 + 1 characters starting from 106 - 2 * count, reading keyBytes from
        // index 4 - 3 * start onward; for size 1 that is four characters using three entries.
        int index = 4 - start * 3;
        int last = size * 3;
        byte[] source = keyBytes;
        int value = 106 - count * 2;
        byte[] chars = new byte[last + 1];
        int position = -1;
        // Without keyBytes the start value gains the starting index and the index moves on one;
        // with size 0 the loop returns before reading the array.
        if (source == null) {
            value += index;
            index++;
            position = -1;
        }
        while (true) {
            position++;
            // Each byte is the running sum of the entries read so far, wrapped to 8 bits.
            chars[position] = (byte) value;
            if (position == last) {
                // The String(byte[], int) constructor with a high byte of 0 maps each byte to a
                // char from 0 to 255.
                out[0] = new String(chars, 0);
                return;
            }
            value += source[index];
            index++;
        }
    }

    /**
     * Public and called first by the static block; it gives keyBytes an empty array and keySeed
     * the value 49.
     */
    public static void initStatics() {
        keyBytes = new byte[]{};
        keySeed = 49;
    }

    /**
     * Returns the list read from the query; the counter updates before and after the read do not
     * change that list.
     */
    @Override
    public Object call() {
        counter = (counterSlot + 65) % 128;
        List<DelayedOnboardingEntity> list = readEntities();
        int step = counterSlot + 23;
        counter = step % 128;
        if (step % 2 == 0) {
            int trap = 71 / 0;
        }
        return list;
    }

    /**
     * Returning the query to Room only here lets repeated call() runs share it until the collector
     * finalizes this object; counterSlot is recomputed from counter on each run.
     */
    @Override
    public void finalize() {
        int step = counter + 55;
        counterSlot = step % 128;
        if (step % 2 != 0) {
            query.release();
            throw null;
        }
        query.release();
        counter = (counterSlot + 71) % 128;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased and unchecked, so the same throwable, checked or not, propagates
        // unchanged; the RuntimeException return type lets callers write throw rethrow(...) so the
        // compiler treats the path as ending.
        throw (T) thrown;
    }
}
