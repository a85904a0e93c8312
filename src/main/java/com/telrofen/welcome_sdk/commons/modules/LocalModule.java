/*
 * Builds the barcode detector, the two Room databases and the SharedPreferences file that the
 * factories below hand out. The database and preference file names are not literals. Each provider
 * computes a key, a length and an offset, and decodeString turns that slice of the static chars
 * table into a String. It does so through methods it finds by reflection and caches in
 * ClassResolver.methodCache, and decodeName supplies their names. The providers and decodeString
 * also update static counters modulo 128, so their values are shared across calls and instances.
 */
package com.telrofen.welcome_sdk.commons.modules;

import com.google.android.gms.vision.barcode.BarcodeDetector;

import android.app.Application;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.telrofen.welcome_sdk.ClassResolver;
import com.telrofen.welcome_sdk.IndexHolder;
import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase;
import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabaseCallback;
import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase_Impl;
import com.telrofen.welcome_sdk.data.local.db.WelcomeDatabase;

import java.lang.reflect.Method;
import java.util.Map;

public class LocalModule {
    /**
     * Uses the builder with no options set, so the detector gets the builder's default formats,
     * and each call builds a new detector object.
     */
    public BarcodeDetector createBarcodeDetector(Application application) {
        BarcodeDetector detector = new BarcodeDetector.Builder(application).build();
        // This counter update keeps the value in 0..127 through the modulo, and nothing in this
        // method reads it.
        flagB = (flagA + 83) % 128;
        return detector;
    }

    /**
     * Each call creates a new builder and a new database object. The name passed to Room is
     * whatever decodeString yields for the computed slice.
     */
    public DelayedOnboardingDatabase providesDelayedOnboardingDatabase(Application application) {
        // resolveSize with size 0 and a zero measure spec (mode UNSPECIFIED) returns 0, and
        // combineMeasuredStates(0, 0) and Color.alpha(0) are 0 as well. The call is therefore
        // decodeString(29000 as a char, 21, 48, decoded), which reads 21 characters from index 48.
        char key = (char) (View.resolveSize(0, 0) + 29000);
        int length = View.combineMeasuredStates(0, 0) + 21;
        int offset = 48 - Color.alpha(0);
        // decodeString hands back its String through this one-element array, so element 0 must be
        // read only after the call returns.
        Object[] decoded = new Object[1];
        decodeString(key, length, offset, decoded);
        // intern() returns the canonical String, so every call passes the same String object to
        // Room for the same text.
        RoomDatabase.Builder<DelayedOnboardingDatabase> databaseBuilder = Room.databaseBuilder(application, DelayedOnboardingDatabase.class,
                ((String) decoded[0]).intern());
        // The callback must exist before build so it can be registered with addCallback. It learns
        // which database it belongs to only through setDatabase after build.
        DelayedOnboardingDatabaseCallback callback = new DelayedOnboardingDatabaseCallback();
        databaseBuilder.addCallback(callback);
        // build() returns Room's generated DelayedOnboardingDatabase_Impl, which is what lets the
        // cast below succeed. Building does not yet open the file.
        DelayedOnboardingDatabase database = databaseBuilder.build();
        // Room calls the callback only once the database is opened, which is after this.
        callback.setDatabase((DelayedOnboardingDatabase_Impl) database);
        flagA = (flagB + 17) % 128;
        return database;
    }

    /**
     * Returns the app-wide private preferences file named by decodeString. Because it uses the
     * Application context, every component of the app sees the same file.
     */
    public SharedPreferences providesUserSharedPreferences(Application application) {
        flagB = (flagA + 19) % 128;
        float minVolume = AudioTrack.getMinVolume();
        // getMinVolume() is 0.0, so the sign term is 0 and key is 33645. The fling velocity
        // shifted right by 16 is 0 for any value under 65536, so length is 38.
        char key = (char) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 33645);
        int length = 38 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        // getBitsPerPixel returns -1 for format 0 (UNKNOWN), so offset is 0 and the name starts at
        // the first character of the table.
        int offset = ImageFormat.getBitsPerPixel(0) + 1;
        Object[] decoded = new Object[1];
        decodeString(key, length, offset, decoded);
        // Mode 0 is Context.MODE_PRIVATE. Android caches SharedPreferences by name, so repeated
        // calls return the same object.
        SharedPreferences sharedPreferences = application.getSharedPreferences(((String) decoded[0]).intern(), 0);
        int step = flagA + 97;
        flagB = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return sharedPreferences;
    }

    /**
     * Builds a new Room database object per call, named by decodeString, with two schema
     * migrations registered.
     */
    public WelcomeDatabase providesWelcomeDatabase(Application application) {
        flagB = (flagA + 11) % 128;
        // The touch slop shifted right by 8 is 0 for any slop under 256, so key is 47692. The max
        // key code shifted right by 16 is 0 for codes under 65536, so length is 10.
        char key = (char) (47692 - (ViewConfiguration.getWindowTouchSlop() >> 8));
        int length = (KeyEvent.getMaxKeyCode() >> 16) + 10;
        float scrollFriction = ViewConfiguration.getScrollFriction();
        // Scroll friction is a positive float, so the sign term is 1 and offset is 38.
        int offset = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 37;
        Object[] decoded = new Object[1];
        decodeString(key, length, offset, decoded);
        RoomDatabase.Builder<WelcomeDatabase> databaseBuilder = Room.databaseBuilder(application, WelcomeDatabase.class,
                ((String) decoded[0]).intern());
        // Room picks the path from the installed schema version: version 3 uses MIGRATION_3_4, and
        // version 2 can go straight to 4 through MIGRATION_2_4. An installed version with no path
        // to the version WelcomeDatabase declares makes Room fail when the database is first
        // opened, not here.
        databaseBuilder.addMigrations(WelcomeDatabase.MIGRATION_3_4);
        databaseBuilder.addMigrations(WelcomeDatabase.MIGRATION_2_4);
        WelcomeDatabase database = databaseBuilder.build();
        int step = flagB + 61;
        flagA = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return database;
    }

    static {
        // Static initializers run in textual order, so this runs before the declarations below.
        // That is why keyTable and keySeed carry no initializers: one would overwrite what
        // initKeys set.
        initKeys();
    }

    private static byte[] keyTable;
    private static int keySeed;

    /**
     * Being public and static, calling it again replaces keyTable with a fresh empty array and
     * sets keySeed back to 80.
     */
    public static void initKeys() {
        keyTable = new byte[]{};
        keySeed = 80;
    }

    /**
     * Throws any Throwable without declaring it. The cast to T is erased to Throwable at runtime,
     * so checked exceptions pass through unchanged. The RuntimeException return type only lets
     * callers write throw rethrow(t) so the compiler sees the path end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }

    // Builds a short name from the key table into result[0].
    private static void decodeName(byte seedByte, int start, int count, Object[] result) {
        int tableIndex = start + 4;
        // The first output byte depends on seedByte alone, as 99 minus twice seedByte.
        int current = 99 - seedByte * 2;
        byte[] table = keyTable;
        // The output length is 1 - 3 * count, so count must be 0 or less; count 1 already gives a
        // negative array size. Every caller passes second + 1 with second = -1, so count is 0 and
        // one byte is produced.
        int size = 1 - count * 3;
        byte[] bytes = new byte[size];
        int written;
        // With a null table the start index is folded into the first byte. Otherwise the first
        // byte is kept as computed.
        if (table == null) {
            current = -current + tableIndex;
            written = 0;
        } else {
            written = 0;
        }
        while (true) {
            int next = written + 1;
            // After the first byte, each further byte subtracts the next table entry, starting at
            // start + 5, from the running value. A single-byte result therefore returns before the
            // table is read.
            bytes[written] = (byte) current;
            if (next == size) {
                // This is the hibyte constructor: each char has 0 as its high byte and the byte as
                // its low byte, so bytes map one-to-one to characters 0..255.
                result[0] = new String(bytes, 0);
                return;
            }
            tableIndex++;
            current = -table[tableIndex] + current;
            written = next;
        }
    }

    /**
     * decodeString takes its input characters from here, at offset + position, so offset + length
     * must not exceed the table length.
     */
    private static char[] chars = new char[]{};
    /**
     * Passed unchanged as the third argument of the per-character mixing call, and never modified
     * in this class.
     */
    private static long seed = -7925156125171658911L;
    private static int cursorA = 0;
    private static int cursorB = 1;
    /**
     * Updated modulo 128 by the provider methods and by decodeString. Because they are static,
     * their values carry over between calls.
     */
    private static int flagA = 0;
    private static int flagB = 1;

    // Decodes length characters of the character table, starting at offset, into result[0].
    private static void decodeString(char key, int length, int offset, Object[] result) {
        // Works in two passes. The first turns each input character into a long in decoded, and
        // the second narrows those longs to chars and builds the String. Any failure leaves both
        // loops and is rethrown.
        try {
            // holder.index is the position in both passes and is reset to 0 before each pass. No
            // statement here increments it, so the loops advance only through the method invoked
            // with the holder after each character.
            IndexHolder holder = new IndexHolder();
            long[] decoded = new long[length];
            holder.index = 0;
            cursorB = (cursorA + 121) % 128;
            Throwable error;
            while (true) {
                int position = holder.index;
                // The first pass ends when holder.index reaches length. For length 0 that is
                // immediately true, and result[0] becomes an empty String.
                if (position >= length) {
                    char[] output = new char[length];
                    holder.index = 0;
                    while (true) {
                        int outputPosition = holder.index;
                        if (outputPosition >= length) {
                            result[0] = new String(output);
                            return;
                        }
                        // With cursorA still 0 (it is never assigned in this class), step is 11,
                        // which is odd, so control continues at the narrowing below.
                        int step = cursorA + 11;
                        cursorB = step % 128;
                        if (step % 2 == 0) {
                            output[outputPosition] = (char) (int) decoded[outputPosition];
                            try {
                                Object[] arguments = new Object[2];
                                arguments[1] = holder;
                                arguments[0] = holder;
                                Map methodCache = ClassResolver.methodCache;
                                Object method = methodCache.get(1597948195);
                                if (method == null) {
                                    Class type = (Class) ClassResolver.resolveClass((char) View.MeasureSpec.makeMeasureSpec(0,
                                            0), 45 - TextUtils.indexOf("", '0'),
                                            TextUtils.getOffsetBefore("", 0) + 2072);
                                    byte first = (byte) 1;
                                    byte second = (byte) -first;
                                    Object[] name = new Object[1];
                                    decodeName(first, second, (byte) (second + 1), name);
                                    method = type.getMethod((String) name[0], Object.class, Object.class);
                                    methodCache.put(1597948195, method);
                                }
                                ((Method) method).invoke(null, arguments);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break;
                            }
                            throw null;
                        }
                        // The cast through int to char keeps only the low 16 bits of each long.
                        output[outputPosition] = (char) (int) decoded[outputPosition];
                        try {
                            Object[] arguments = new Object[2];
                            arguments[1] = holder;
                            arguments[0] = holder;
                            // Methods are cached by int key in the shared
                            // ClassResolver.methodCache. Class resolution and getMethod therefore
                            // normally happen once, and later calls from any provider reuse the
                            // cached Method.
                            Map methodCache = ClassResolver.methodCache;
                            Object method = methodCache.get(1597948195);
                            // On a cache miss the class comes from ClassResolver.resolveClass, and
                            // the method is found by the name decodeName builds and an (Object,
                            // Object) signature. It is invoked with a null receiver, so it must be
                            // static.
                            if (method == null) {
                                char classKey = (char) (android.os.Process.myTid() >> 22);
                                int classLength = 46 - TextUtils.getTrimmedLength("");
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                Class type = (Class) ClassResolver.resolveClass(classKey,
                                        classLength, 2072 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1));
                                byte first = (byte) 1;
                                byte second = (byte) -first;
                                Object[] name = new Object[1];
                                decodeName(first, second, (byte) (second + 1), name);
                                method = type.getMethod((String) name[0], Object.class, Object.class);
                                methodCache.put(1597948195, method);
                            }
                            ((Method) method).invoke(null, arguments);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break;
                        }
                    }
                    break;
                }
                // With cursorA at 0, step is 45, which is odd, so the else branch runs and reads
                // chars[offset + position].
                int step = cursorA + 45;
                cursorB = step % 128;
                if (step % 2 == 0) {
                    char encoded = chars[offset / position];
                    Map methodCache;
                    Long value;
                    try {
                        Object[] arguments = {(int) encoded};
                        methodCache = ClassResolver.methodCache;
                        Object method = methodCache.get(1694590816);
                        if (method == null) {
                            method = ((Class) ClassResolver.resolveClass((char) (android.os.Process.getGidForName("")
                                    + 1), KeyEvent.normalizeMetaState(0) + 83, TextUtils.indexOf("", "") + 3754))
                                    .getMethod("", int.class);
                            methodCache.put(1694590816, method);
                        }
                        value = (Long) ((Method) method).invoke(null, arguments);
                        value.longValue();
                    } catch (Throwable thrown) {
                        error = thrown;
                        break;
                    }
                    long index = holder.index;
                    long currentSeed = seed;
                    long mixed;
                    try {
                        Object[] arguments = new Object[4];
                        arguments[3] = (int) key;
                        arguments[2] = currentSeed;
                        arguments[1] = index;
                        arguments[0] = value;
                        Object method = methodCache.get(1489347031);
                        if (method == null) {
                            char classKey = (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 52701);
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            Class type = (Class) ClassResolver.resolveClass(classKey,
                                    (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 83,
                                    (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1002);
                            byte first = (byte) 0;
                            byte second = (byte) (first - 1);
                            Object[] name = new Object[1];
                            decodeName(first, second, (byte) (second + 1), name);
                            String methodName = (String) name[0];
                            Class[] parameterTypes = new Class[4];
                            Class<Long> longType = long.class;
                            parameterTypes[0] = longType;
                            parameterTypes[1] = longType;
                            parameterTypes[2] = longType;
                            parameterTypes[3] = int.class;
                            method = type.getMethod(methodName, parameterTypes);
                            methodCache.put(1489347031, method);
                        }
                        mixed = (Long) ((Method) method).invoke(null, arguments);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break;
                    }
                    decoded[position] = mixed;
                    try {
                        Object[] arguments = new Object[2];
                        arguments[1] = holder;
                        arguments[0] = holder;
                        Object method = methodCache.get(1597948195);
                        if (method == null) {
                            float distance = PointF.length(0.0F, 0.0F);
                            Class type = (Class) ClassResolver.resolveClass((char) (distance
                                    > 0.0F ? 1 : distance == 0.0F ? 0 : -1), 46 - Color.argb(0, 0, 0, 0),
                                    KeyEvent.keyCodeFromString("") + 2072);
                            byte first = (byte) 1;
                            byte second = (byte) -first;
                            Object[] name = new Object[1];
                            decodeName(first, second, (byte) (second + 1), name);
                            method = type.getMethod((String) name[0], Object.class, Object.class);
                            methodCache.put(1597948195, method);
                        }
                        ((Method) method).invoke(null, arguments);
                        continue;
                    } catch (Throwable thrown) {
                        error = thrown;
                    }
                } else {
                    // An index past the end of chars throws ArrayIndexOutOfBoundsException here.
                    // The outer catch passes it on to the caller through rethrow.
                    char encoded = chars[offset + position];
                    Map methodCache;
                    Long value;
                    try {
                        // The character is boxed as an int for the method cached under 1694590816,
                        // and that method's result is taken as a Long.
                        Object[] arguments = {(int) encoded};
                        methodCache = ClassResolver.methodCache;
                        Object method = methodCache.get(1694590816);
                        if (method == null) {
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            method = ((Class) ClassResolver.resolveClass((char) ((packedPositionForChild
                                    < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1),
                                    83 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                                    3754 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)))
                                    .getMethod("", int.class);
                            methodCache.put(1694590816, method);
                        }
                        value = (Long) ((Method) method).invoke(null, arguments);
                        value.longValue();
                    } catch (Throwable thrown) {
                        error = thrown;
                        break;
                    }
                    // The mixing call receives, in order, that Long, the current position, the
                    // seed and the key as an int. This order matches the (long, long, long, int)
                    // signature looked up below, with reflection unboxing the wrappers.
                    long index = holder.index;
                    long currentSeed = seed;
                    long mixed;
                    try {
                        Object[] arguments = new Object[4];
                        arguments[3] = (int) key;
                        arguments[2] = currentSeed;
                        arguments[1] = index;
                        arguments[0] = value;
                        Object method = methodCache.get(1489347031);
                        if (method == null) {
                            Class type = (Class) ClassResolver.resolveClass((char) (TextUtils.getCapsMode("",
                                    0, 0) + 52701), TextUtils.getOffsetAfter("", 0) + 84,
                                    1002 - ExpandableListView.getPackedPositionType(0L));
                            byte first = (byte) 0;
                            byte second = (byte) (first - 1);
                            Object[] name = new Object[1];
                            // Seed 0 gives decodeName a different first byte than the seed-1
                            // calls, so this lookup uses a different method name from the holder
                            // method.
                            decodeName(first, second, (byte) (second + 1), name);
                            String methodName = (String) name[0];
                            Class[] parameterTypes = new Class[4];
                            Class<Long> longType = long.class;
                            parameterTypes[0] = longType;
                            parameterTypes[1] = longType;
                            parameterTypes[2] = longType;
                            parameterTypes[3] = int.class;
                            method = type.getMethod(methodName, parameterTypes);
                            methodCache.put(1489347031, method);
                        }
                        mixed = (Long) ((Method) method).invoke(null, arguments);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break;
                    }
                    // Each result is stored at the current position, so the output order follows
                    // holder.index.
                    decoded[position] = mixed;
                    try {
                        Object[] arguments = new Object[2];
                        arguments[1] = holder;
                        arguments[0] = holder;
                        Object method = methodCache.get(1597948195);
                        if (method == null) {
                            Class type = (Class) ClassResolver.resolveClass((char) (-1
                                    - ExpandableListView.getPackedPositionChild(0L)),
                                    (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 46,
                                    TextUtils.getOffsetBefore("", 0) + 2072);
                            byte first = (byte) 1;
                            byte second = (byte) -first;
                            Object[] name = new Object[1];
                            decodeName(first, second, (byte) (second + 1), name);
                            method = type.getMethod((String) name[0], Object.class, Object.class);
                            methodCache.put(1597948195, method);
                        }
                        ((Method) method).invoke(null, arguments);
                        // continue moves on to the next character. Falling through to the break
                        // below means the holder call threw.
                        continue;
                    } catch (Throwable thrown) {
                        error = thrown;
                    }
                }
                break;
            }
            // Method.invoke wraps anything the target throws in InvocationTargetException, so the
            // cause is thrown when present to surface the real exception.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // Every Throwable, checked or not, goes through rethrow, so this method needs no
            // throws clause.
            throw rethrow(thrown);
        }
    }
}
