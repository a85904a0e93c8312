/*
 * Defines the app's Room database, which hands out three DAOs and carries two schema migrations:
 * one from version 3 to 4 and one from 2 to 4. Each migration builds its SQL statements at run
 * time with its own decodeString routine and runs them in a fixed order through execSQL. Both
 * routines call static helper methods found by reflection through ReflectionBridge and keep them
 * in a shared map under fixed integer keys, so each helper is looked up once and reused. Any
 * failure from a helper is unwrapped to its cause and thrown on through rethrow.
 */
package com.telrofen.welcome_sdk.data.local.db;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.telrofen.welcome_sdk.CharDecoder;
import com.telrofen.welcome_sdk.ExitState;
import com.telrofen.welcome_sdk.ReflectionBridge;
import com.telrofen.welcome_sdk.data.local.db.dao.FaceInfoDao;
import com.telrofen.welcome_sdk.data.local.db.dao.FeatureConfigDao;
import com.telrofen.welcome_sdk.data.local.db.dao.TemplateModelDao;

import java.lang.reflect.Method;
import java.util.Map;

/**
 * Abstract so that Room generates the concrete class and the bodies of the three DAO accessors
 * declared at the bottom.
 */
public abstract class WelcomeDatabase extends RoomDatabase {
    /**
     * Upgrades a version 3 schema to version 4 by running two statements built by its
     * decodeString.
     */
    public static Migration MIGRATION_3_4 = new Migration(3, 4) {
        // Table that decodeName reads after the first byte; initTables sets it from the static
        // block.
        private static byte[] nameBytes = null;
        private static int nameSeed = 0;
        private static int stateA;
        private static int stateB;
        // These counters are rewritten as a sum taken modulo 128, so they stay in 0..127.
        private static int counter;
        private static int sequence;
        // Decode key; decodeString XORs it with a fixed constant before passing it to
        // CharDecoder.values, and passes it unchanged to the per-character helper.
        private static long xorKey;

        static {
            // Runs first in the static block, so nameBytes is set before any decodeName call can
            // read it.
            initTables();
            stateA = 0;
            stateB = 1;
            counter = 0;
            sequence = 1;
            xorKey = -8056191782707401390L;
        }

        // Decodes an encoded SQL statement through reflectively resolved helpers.
        private static void decodeString(String encoded, int seed, Object[] out) {
            // Builds the statement in three steps: CharDecoder.values makes a char array, each
            // char from index 4 on is rewritten by a helper, and the first four chars are dropped.
            stateA = (stateB + 7) % 128;
            char[] chars = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
            CharDecoder decoder = new CharDecoder();
            char[] decoded = CharDecoder.values(xorKey ^ 0xdaaf585690f7c644L, chars, seed);
            // The loop reads its position from this field and starts at 4, since indexes 0 to 3
            // act only as mixing keys and are cut from the result.
            decoder.getCameraFacing = 4;
            while (true) {
                int position = decoder.getCameraFacing;
                // The loop ends only when the position reaches the array length, so it depends on
                // the second helper below to move the position forward; nothing else in the loop
                // changes it.
                if (position >= decoded.length) {
                    break;
                }
                stateA = (stateB + 5) % 128;
                // The helper gets the position counted from the start of the output, so position 5
                // gives index 1.
                int index = decoder.CameraFacing = position - 4;
                // XORs the char with one of the four key chars, picked by position modulo 4; for
                // example, position 5 uses decoded[1] and position 8 uses decoded[0].
                long mixed = decoded[position] ^ decoded[position % 4];
                long indexValue = index;
                long key = xorKey;
                Throwable error;
                failure: {
                    Map methodCache;
                    char decodedChar;
                    try {
                        Object[] args = new Object[3];
                        args[2] = key;
                        args[1] = indexValue;
                        args[0] = mixed;
                        // The map is shared with the other migration and any other users of
                        // ReflectionBridge, so its keys must stay distinct.
                        methodCache = ReflectionBridge.accessgetShowExitConfirmationp;
                        Object method = methodCache.get(972293972);
                        if (method == null) {
                            // The arguments are computed from constants and platform values and
                            // passed to ReflectionBridge.getCameraFacing; its result is used as
                            // the class that holds the helper.
                            Class helperClass = (Class) ReflectionBridge.getCameraFacing((char) (-16730162
                                    - Color.rgb(0, 0, 0)), TextUtils.getOffsetAfter("", 0) + 78,
                                    723 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                            byte zero = (byte) 0;
                            byte sameZero = (byte) zero;
                            Object[] nameOut = new Object[1];
                            decodeName(zero, sameZero, (byte) sameZero, nameOut);
                            String methodName = (String) nameOut[0];
                            Class[] parameterTypes = new Class[3];
                            Class<Long> longType = long.class;
                            parameterTypes[0] = longType;
                            parameterTypes[1] = longType;
                            parameterTypes[2] = longType;
                            // The three long parameters receive the boxed mixed value, index and
                            // key, in that order; invoke unboxes them.
                            method = helperClass.getMethod(methodName, parameterTypes);
                            methodCache.put(972293972, method);
                        }
                        // A null target means the method is static, and the boxed Character result
                        // is unboxed into the char stored next.
                        decodedChar = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        // Any Throwable, including the InvocationTargetException that invoke
                        // throws, leaves the labelled block and goes to the rethrow code below.
                        error = t;
                        break failure;
                    }
                    decoded[position] = decodedChar;
                    try {
                        Object[] args = new Object[2];
                        args[1] = decoder;
                        args[0] = decoder;
                        // This helper receives the decoder as both arguments.
                        Object method = methodCache.get(-452156091);
                        if (method == null) {
                            Class helperClass = (Class) ReflectionBridge.getCameraFacing((char) (-1
                                    - ImageFormat.getBitsPerPixel(0)), 35 - (ViewConfiguration.getTouchSlop() >> 8),
                                    ImageFormat.getBitsPerPixel(0) + 2276);
                            byte zero = (byte) 0;
                            byte one = (byte) (zero + 1);
                            Object[] nameOut = new Object[1];
                            // The middle argument is 1 here but 0 in the lookup above, so the two
                            // lookups produce different method names.
                            decodeName(zero, one, (byte) (one - 1), nameOut);
                            method = helperClass.getMethod((String) nameOut[0], Object.class, Object.class);
                            methodCache.put(-452156091, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        error = t;
                        break failure;
                    }
                    stateA = (stateB + 19) % 128;
                    continue;
                }
                // Method.invoke wraps the helper's own exception, so the cause is thrown when
                // there is one; otherwise the reflection error itself is thrown.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw rethrow(cause);
                }
                throw rethrow(error);
            }
            // Drops the four key chars, so a decoded array of 10 chars gives a 6-char statement.
            out[0] = new String(decoded, 4, decoded.length - 4);
        }

        // Builds a method name from the name byte table.
        private static void decodeName(int start, short base, short length, Object[] out) {
            byte[] table = nameBytes;
            int position = length * 4 + 4;
            int value = base * 2 + 112;
            int scaledStart = start * 4;
            byte[] result = new byte[1 - scaledStart];
            int last = 0 - scaledStart;
            int index = -1;
            // The nameBytes field is set by initTables, so this branch only matters if decodeName
            // runs before the static block has finished.
            if (table == null) {
                value = last + position;
                position++;
                index = -1;
            }
            while (true) {
                index++;
                result[index] = (byte) value;
                if (index == last) {
                    // The constructor with a high byte of 0 maps each byte to one char in 0..255;
                    // negative bytes become 128..255.
                    out[0] = new String(result, 0);
                    return;
                }
                value += table[position];
                position++;
            }
        }

        public static void initTables() {
            nameBytes = new byte[]{};
            nameSeed = 47;
        }

        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // The two statements are built and run in this order, the first using a seed from the
            // normalized meta state and the second one from the shifted touch slop.
            sequence = (counter + 111) % 128;
            int metaState = KeyEvent.normalizeMetaState(0);
            Object[] out = new Object[1];
            decodeString("",
                    metaState, out);
            // The decoded statement goes to SupportSQLiteDatabase.execSQL, so any SQL error there
            // stops the migration.
            database.execSQL(((String) out[0]).intern());
            int seed = ViewConfiguration.getTouchSlop() >> 8;
            Object[] secondOut = new Object[1];
            decodeString("",
                    seed, secondOut);
            database.execSQL(((String) secondOut[0]).intern());
            int next = counter + 5;
            sequence = next % 128;
            if (next % 2 == 0) {
                throw null;
            }
        }
    };
    /**
     * Upgrades a version 2 schema straight to version 4 by running three statements decoded from
     * slices of one shared char table.
     */
    public static Migration MIGRATION_2_4 = new Migration(2, 4) {
        private static byte[] nameBytes = null;
        private static int nameSeed = 0;
        private static int stateA;
        private static int stateB;
        private static int counter;
        private static int sequence;
        // Holds the encoded chars for every statement; each call to decodeString reads its own
        // offset and length within this table.
        private static char[] encodedChars;
        // Key passed to the second helper for every char, together with the caller's per-statement
        // key.
        private static long charKey;

        static {
            initTables();
            stateA = 0;
            stateB = 1;
            counter = 0;
            sequence = 1;
            // Filled in the static block after initTables, so it is ready before migrate can run.
            encodedChars = new char[]{};
            charKey = 7030115237884135506L;
        }

        // Decodes length chars of the encoded table starting at offset through reflectively resolved helpers.
        private static void decodeString(char key, int length, int offset, Object[] out) {
            ExitState state = new ExitState();
            long[] decoded = new long[length];
            state.ApiManager = 0;
            Throwable error;
            while (true) {
                // The index comes from the ExitState field, so the loop relies on the helper
                // called with the state to advance it.
                int index = state.ApiManager;
                if (index < length) {
                    char encoded = encodedChars[offset + index];
                    Map methodCache;
                    Long mixed;
                    try {
                        Object[] args = {(int) encoded};
                        methodCache = ReflectionBridge.accessgetShowExitConfirmationp;
                        Object method = methodCache.get(1694590816);
                        if (method == null) {
                            method = ((Class) ReflectionBridge.getCameraFacing((char) ExpandableListView.getPackedPositionGroup(0L),
                                    83 - (ViewConfiguration.getWindowTouchSlop() >> 8),
                                    View.MeasureSpec.makeMeasureSpec(0, 0) + 3754)).getMethod("", int.class);
                            methodCache.put(1694590816, method);
                        }
                        // The first helper turns the encoded char, widened to int, into a boxed
                        // long that feeds the second helper.
                        mixed = (Long) ((Method) method).invoke(null, args);
                        mixed.longValue();
                    } catch (Throwable t) {
                        error = t;
                        // Leaves the outer loop and goes straight to the unwrap-and-rethrow code
                        // at its end.
                        break;
                    }
                    long position = state.ApiManager;
                    long tableKey = charKey;
                    long decodedValue;
                    try {
                        Object[] args = new Object[4];
                        // The arguments are in the order of the parameter types below: three
                        // longs, then the caller's key widened to int.
                        args[3] = (int) key;
                        args[2] = tableKey;
                        args[1] = position;
                        args[0] = mixed;
                        Object method = methodCache.get(1489347031);
                        if (method == null) {
                            char classKey = (char) (52701 - (ViewConfiguration.getLongPressTimeout() >> 16));
                            int classLength = 84 - View.getDefaultSize(0, 0);
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            Class helperClass = (Class) ReflectionBridge.getCameraFacing(classKey,
                                    classLength, 1003 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
                            byte zero = (byte) 0;
                            byte sameZero = (byte) zero;
                            Object[] nameOut = new Object[1];
                            decodeName(zero, sameZero, (byte) sameZero, nameOut);
                            String methodName = (String) nameOut[0];
                            Class[] parameterTypes = new Class[4];
                            Class<Long> longType = long.class;
                            parameterTypes[0] = longType;
                            parameterTypes[1] = longType;
                            parameterTypes[2] = longType;
                            parameterTypes[3] = int.class;
                            method = helperClass.getMethod(methodName, parameterTypes);
                            methodCache.put(1489347031, method);
                        }
                        decodedValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        error = t;
                        break;
                    }
                    // Stored as a long and narrowed only in the second pass.
                    decoded[index] = decodedValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        // The key matches the one used in the second pass, so whichever pass
                        // resolves the method first caches it for the other.
                        Object method = methodCache.get(1597948195);
                        if (method == null) {
                            Class helperClass = (Class) ReflectionBridge.getCameraFacing((char) (ViewConfiguration.getMaximumDrawingCacheSize()
                                    >> 24), 46 - (ViewConfiguration.getTouchSlop() >> 8),
                                    (ViewConfiguration.getEdgeSlop() >> 16) + 2072);
                            byte zero = (byte) 0;
                            byte one = (byte) (zero + 1);
                            Object[] nameOut = new Object[1];
                            decodeName(zero, one, (byte) (one - 1), nameOut);
                            method = helperClass.getMethod((String) nameOut[0], Object.class, Object.class);
                            methodCache.put(1597948195, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        error = t;
                        break;
                    }
                    stateA = (stateB + 41) % 128;
                    continue;
                }
                char[] chars = new char[length];
                // Reset so the second pass walks the same positions from 0, again moved forward by
                // the helper.
                state.ApiManager = 0;
                while (true) {
                    int charIndex = state.ApiManager;
                    if (charIndex >= length) {
                        String result = new String(chars);
                        stateA = (stateB + 1) % 128;
                        out[0] = result;
                        return;
                    }
                    // The cast keeps only the low 16 bits of each decoded long.
                    chars[charIndex] = (char) (int) decoded[charIndex];
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Map methodCache = ReflectionBridge.accessgetShowExitConfirmationp;
                        Object method = methodCache.get(1597948195);
                        if (method == null) {
                            float minVolume = AudioTrack.getMinVolume();
                            Class helperClass = (Class) ReflectionBridge.getCameraFacing((char) (minVolume
                                    > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), (android.os.Process.myTid() >> 22) + 46,
                                    2071 - (byte) KeyEvent.getModifierMetaStateMask());
                            byte zero = (byte) 0;
                            byte one = (byte) (zero + 1);
                            Object[] nameOut = new Object[1];
                            decodeName(zero, one, (byte) (one - 1), nameOut);
                            method = helperClass.getMethod((String) nameOut[0], Object.class, Object.class);
                            methodCache.put(1597948195, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        error = t;
                        break;
                    }
                }
                // Reached only when the inner loop broke on an exception; the normal exit returns
                // from inside that loop.
                break;
            }
            Throwable cause = error.getCause();
            if (cause != null) {
                throw rethrow(cause);
            }
            throw rethrow(error);
        }

        // Builds a method name from the name byte table.
        private static void decodeName(int start, short base, short length, Object[] out) {
            // Same scheme as the other migration's decodeName but with a step of 3 and a start of
            // 99 - 2*base, so base 1 begins two lower than base 0. With length 0 the array holds
            // one byte and the table is not read.
            int position = start * 3 + 4;
            int scaledLength = length * 3;
            int value = 99 - base * 2;
            byte[] table = nameBytes;
            byte[] result = new byte[1 - scaledLength];
            int last = 0 - scaledLength;
            int index = -1;
            if (table == null) {
                value = position++ + value;
            }
            while (true) {
                index++;
                result[index] = (byte) value;
                if (index == last) {
                    out[0] = new String(result, 0);
                    return;
                }
                byte step = table[position];
                position++;
                value += step;
            }
        }

        public static void initTables() {
            nameBytes = new byte[]{};
            nameSeed = 252;
        }

        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Three statements are run in order, each from its own slice of encodedChars. When the
            // shifted platform values and the sign tests all give 0, the slices are 0..145,
            // 146..277 and 278..383, laid end to end.
            sequence = (counter + 43) % 128;
            char key = (char) (TextUtils.indexOf("", '0', 0) + 60567);
            int length = 146 - (ViewConfiguration.getJumpTapTimeout() >> 16);
            long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
            int offset = groupPosition < 0L ? -1 : groupPosition == 0L ? 0 : 1;
            Object[] out = new Object[1];
            decodeString(key, length, offset, out);
            // Each statement is run before the next is decoded, so a failure in decoding or SQL
            // stops the migration partway through.
            database.execSQL(((String) out[0]).intern());
            char secondKey = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
            int secondLength = (ViewConfiguration.getWindowTouchSlop() >> 8) + 132;
            int secondOffset = Color.red(0) + 146;
            Object[] secondOut = new Object[1];
            decodeString(secondKey, secondLength, secondOffset, secondOut);
            database.execSQL(((String) secondOut[0]).intern());
            char thirdKey = (char) Color.blue(0);
            long thirdGroupPosition = ExpandableListView.getPackedPositionForGroup(0);
            int thirdLength = 106 - (thirdGroupPosition < 0L ? -1 : thirdGroupPosition == 0L ? 0 : 1);
            int thirdOffset = (ViewConfiguration.getWindowTouchSlop() >> 8) + 278;
            Object[] thirdOut = new Object[1];
            decodeString(thirdKey, thirdLength, thirdOffset, thirdOut);
            database.execSQL(((String) thirdOut[0]).intern());
            int next = sequence + 7;
            counter = next % 128;
            if (next % 2 != 0) {
                throw null;
            }
        }
    };
    private static int counter = 1;
    /**
     * Computed from the field above when the class loads, giving (1 + 5) % 128 = 6.
     */
    private static int sequence = (WelcomeDatabase.counter + 5) % 128;

    // Rethrows the given throwable unchanged, checked or not.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    /**
     * Room supplies the implementation for this DAO accessor and the next two.
     */
    public abstract FaceInfoDao faceInfoDao();

    public abstract TemplateModelDao templateModelDao();

    public abstract FeatureConfigDao featureConfigDao();
}
