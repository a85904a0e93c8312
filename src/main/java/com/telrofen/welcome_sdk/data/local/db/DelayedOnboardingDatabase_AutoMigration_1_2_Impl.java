/*
 * Room migration from schema version 1 to 2 that builds its SQL text at runtime with decode and
 * runs it through execSQL. decode passes each input char to a reflectively found static method,
 * XORs the long it returns with a mask derived from decodeKey, and calls a second reflective
 * method that takes the shared DecodeState after each step. It then narrows every value back to a
 * char. Both Method objects are kept in ReflectionCache.methodCache under fixed int keys, so
 * getMethod runs only on a cache miss. Their names come from decodeName, which reads nameBytes, so
 * the static initializer must call initNameBytes before decode can run.
 */
package com.telrofen.welcome_sdk.data.local.db;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.DecodeState;
import com.telrofen.welcome_sdk.ReflectionCache;

import java.lang.reflect.Method;
import java.util.Map;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
class DelayedOnboardingDatabase_AutoMigration_1_2_Impl extends Migration {

	/**
	 * Source of the deltas that decodeName adds after the first byte; it stays null until
	 * initNameBytes replaces it.
	 */
	private static byte[] nameBytes = null;

	private static int nameSeed = 0;

	/**
	 * The counter and toggle pairs are only rewritten as (other + constant) % 128; migrate reads
	 * migrateToggle to choose between its two key expressions.
	 */
	private static int decodeCounter;

	private static int decodeToggle;

	private static int migrateCounter;

	private static int migrateToggle;

	/**
	 * Read only at the XOR step in decode, where it is combined with a constant mask before each
	 * per-char value is stored.
	 */
	private static long decodeKey;

	static {
		initNameBytes();
		decodeCounter = 0;
		decodeToggle = 1;
		migrateCounter = 0;
		migrateToggle = 1;
		decodeKey = 8537885457889928427L;
	}

	public DelayedOnboardingDatabase_AutoMigration_1_2_Impl() {
		// Tells Room this migration takes the database from version 1 to version 2.
		super(1, 2);
	}

	// Decodes an obfuscated string; the per-character transforms are resolved reflectively and cached.
	private static void decode(String encoded, int key, Object[] out) {
		try {
			decodeToggle = (decodeCounter + 91) % 128;
			// A null input leaves chars null, so chars.length throws a NullPointerException; the
			// outer catch rethrows it unchanged.
			char[] chars = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
			DecodeState state = new DecodeState();
			state.key = key;
			int length = chars.length;
			// Holds one wide value per input char until the second loop narrows them.
			long[] decoded = new long[length];
			state.index = 0;
			Throwable error;
			while (true) {
				int index = state.index;
				// No line here increments state.index, so the loop depends on the reflective call
				// that takes state to move the cursor forward; the same holds for the second loop.
				if (index >= chars.length) {
					char[] result = new char[length];
					state.index = 0;
					while (true) {
						int resultIndex = state.index;
						if (resultIndex >= chars.length) {
							String text = new String(result);
							decodeToggle = (decodeCounter + 35) % 128;
							out[0] = text;
							return;
						}
						// The cast keeps only the low 16 bits of each stored long.
						result[resultIndex] = (char) (int) decoded[resultIndex];
						try {
							Object[] args = new Object[2];
							args[1] = state;
							args[0] = state;
							Map methodCache = ReflectionCache.methodCache;
							// On a miss the owner class is loaded from three values built from
							// framework calls and constants; the Method is then cached under the
							// same key used by the first loop.
							Object method = methodCache.get(-1274062438);
							if (method == null) {
								Class owner = (Class) ReflectionCache.loadClass((char) (59076
										- ExpandableListView.getPackedPositionChild(0L)),
										KeyEvent.keyCodeFromString("") + 79, 1356 - Color.blue(0));
								byte zero = (byte) 0;
								byte one = (byte) (zero + 1);
								Object[] name = new Object[1];
								decodeName(zero, one, (byte) -one, name);
								method = owner.getMethod((String) name[0], Object.class, Object.class);
								methodCache.put(-1274062438, method);
							}
							((Method) method).invoke(null, args);
						} catch (Throwable t) {
							error = t;
							break;
						}
					}
					break;
				}
				char current = chars[index];
				Map methodCache;
				long longValue;
				try {
					Object[] args = new Object[3];
					args[2] = state;
					args[1] = state;
					// The char is boxed as an Integer so it matches the int.class parameter
					// requested below.
					args[0] = (int) current;
					methodCache = ReflectionCache.methodCache;
					Object method = methodCache.get(-1904888598);
					if (method == null) {
						Class owner = (Class) ReflectionCache.loadClass((char) (17617
								- TextUtils.getOffsetBefore("", 0)), KeyEvent.getDeadChar(0, 0) + 33,
								ImageFormat.getBitsPerPixel(0) + 3460);
						byte zero = (byte) 0;
						byte zeroCopy = (byte) zero;
						Object[] name = new Object[1];
						decodeName(zero, zeroCopy, (byte) (zeroCopy - 1), name);
						method = owner.getMethod((String) name[0], int.class, Object.class, Object.class);
						methodCache.put(-1904888598, method);
					}
					// A return value that is not a Long throws ClassCastException inside the try,
					// which ends the loop through the error path.
					longValue = (Long) ((Method) method).invoke(null, args);
				} catch (Throwable t) {
					error = t;
					break;
				}
				decoded[index] = longValue ^ (decodeKey ^ 0x6ba7f17f6f12e72aL);
				try {
					Object[] args = new Object[2];
					args[1] = state;
					args[0] = state;
					Object method = methodCache.get(-1274062438);
					if (method == null) {
						long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
						Class owner = (Class) ReflectionCache.loadClass((char) (59078
								- (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)),
								79 - (android.os.Process.myPid() >> 22), (ViewConfiguration.getTouchSlop() >> 8) + 1356);
						byte zero = (byte) 0;
						byte one = (byte) (zero + 1);
						Object[] name = new Object[1];
						decodeName(zero, one, (byte) -one, name);
						method = owner.getMethod((String) name[0], Object.class, Object.class);
						methodCache.put(-1274062438, method);
					}
					((Method) method).invoke(null, args);
					// Only a successful advance continues the loop; any reflective failure drops
					// to the unwrap logic below.
					continue;
				} catch (Throwable t) {
					error = t;
				}
				break;
			}
			// Method.invoke wraps exceptions from the target in InvocationTargetException;
			// throwing the cause surfaces the target's own exception.
			Throwable cause = error.getCause();
			if (cause != null) {
				throw cause;
			}
			throw error;
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	// Builds a method name from the seed bytes.
	private static void decodeName(byte lengthSeed, int valueSeed, int offsetSeed, Object[] out) {
		// The array length is 1 - 3 * lengthSeed. With lengthSeed 0, as in both callers, bytes has
		// one slot and lastIndex is 0, so the loop writes value once and returns before it reads
		// source.
		int scaled = lengthSeed * 3;
		int offset = offsetSeed + 4;
		int value = valueSeed + 118;
		byte[] source = nameBytes;
		byte[] bytes = new byte[1 - scaled];
		int lastIndex = 0 - scaled;
		int position;
		if (source == null) {
			position = 0;
			value += lastIndex;
		} else {
			position = 0;
		}
		while (true) {
			offset++;
			bytes[position] = (byte) value;
			if (position == lastIndex) {
				// The hibyte constructor with 0 turns each byte into a char whose high byte is
				// zero.
				out[0] = new String(bytes, 0);
				return;
			}
			position++;
			value += source[offset];
		}
	}

	public static void initNameBytes() {
		nameBytes = new byte[]{};
		nameSeed = 47;
	}

	// Executes the migration statement, which is decoded at runtime.
	@Override
	public void migrate(SupportSQLiteDatabase database) {
		// The parity of step picks which of the two key expressions feeds decode.
		int step = migrateToggle + 49;
		migrateCounter = step % 128;
		Object statement;
		if (step % 2 != 0) {
			int key = (ViewConfiguration.getEdgeSlop() << 118) + 50527;
			Object[] out = new Object[1];
			decode("",
					key, out);
			statement = out[0];
		} else {
			int key = (ViewConfiguration.getEdgeSlop() >> 16) + 50527;
			Object[] out = new Object[1];
			decode("",
					key, out);
			statement = out[0];
		}
		// execSQL runs one statement; intern returns the pooled copy of the decoded text.
		database.execSQL(((String) statement).intern());
	}

	/**
	 * The type parameter is erased, so the unchecked cast lets any Throwable, checked ones
	 * included, escape without being declared; the RuntimeException return type lets callers write
	 * throw rethrow(...).
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
