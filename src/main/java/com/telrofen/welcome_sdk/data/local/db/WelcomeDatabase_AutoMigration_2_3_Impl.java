/*
 * Room migration from schema version 2 to 3 that produces its SQL text with decode and passes it
 * to execSQL. For each position, decode adds charOffset to the source char and records the sum in
 * ShiftState.current. It passes the sum and charKey to a reflective (int, int) method that returns
 * the final Character, then calls a second reflective method that takes the state. After the loop
 * the buffer can be rotated left by shift and reversed. Resolved methods live in
 * ReflectionCache.methodCache under fixed keys. decodeName builds their names from nameBytes and
 * seeds taken from nameSeed, so initNameBytes must run in the static block before any decode call.
 */
package com.telrofen.welcome_sdk.data.local.db;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.ReflectionCache;
import com.telrofen.welcome_sdk.ShiftState;

import java.lang.reflect.Method;
import java.util.Map;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
class WelcomeDatabase_AutoMigration_2_3_Impl extends Migration {

	private static byte[] nameBytes = null;

	/**
	 * Masked with 5 to give decodeName its seeds; after initNameBytes sets 147, 147 & 5 = 1, so
	 * first is 1 and second is 0.
	 */
	private static int nameSeed;

	private static int decodeCounter;

	private static int decodeToggle;

	private static int migrateCounter;

	private static int migrateToggle;

	/**
	 * Sent as the second int argument for every char.
	 */
	private static int charKey;

	static {
		nameSeed = 0;
		// Runs after nameSeed = 0, so the 147 it sets is the value decode sees.
		initNameBytes();
		decodeCounter = 0;
		decodeToggle = 1;
		migrateCounter = 0;
		migrateToggle = 1;
		charKey = -1981027803;
	}

	public WelcomeDatabase_AutoMigration_2_3_Impl() {
		// Declares the version 2 to version 3 step to Room.
		super(2, 3);
	}

	// Decodes an obfuscated string, then optionally rotates and reverses it.
	private static void decode(int charOffset, String encoded, int length, boolean reverse, int shift, Object[] out) {
		try {
			Object source;
			if (encoded != null) {
				int step = decodeToggle + 29;
				decodeCounter = step % 128;
				if (step % 2 != 0) {
					encoded.toCharArray();
					throw null;
				}
				source = encoded.toCharArray();
			} else {
				source = encoded;
			}
			char[] chars = (char[]) source;
			ShiftState state = new ShiftState();
			// The loop is bounded by length, not chars.length, so encoded must hold at least
			// length chars.
			char[] result = new char[length];
			state.index = 0;
			decodeToggle = (decodeCounter + 37) % 128;
			Throwable error;
			decodeLoop: while (true) {
				int index = state.index;
				if (index >= length) {
					// Left rotation by state.shift. Example with length 5 and shift 2: copy[0..1]
					// goes to result[3..4] and copy[2..4] goes to result[0..2], so abcde becomes
					// cdeab. A shift larger than length makes arraycopy throw.
					if (shift > 0) {
						state.shift = shift;
						char[] copy = new char[length];
						System.arraycopy(result, 0, copy, 0, length);
						int tailLength = state.shift;
						System.arraycopy(copy, 0, result, length - tailLength, tailLength);
						int headStart = state.shift;
						System.arraycopy(copy, headStart, result, 0, length - headStart);
					}
					if (reverse) {
						int step = decodeCounter + 101;
						decodeToggle = step % 128;
						char[] reversed;
						if (step % 2 == 0) {
							reversed = new char[length];
						} else {
							reversed = new char[length];
						}
						// state.index is reset to serve as the reverse cursor and is moved forward
						// by the reflective call that takes state.
						state.index = 0;
						while (true) {
							int position = state.index;
							if (position >= length) {
								result = reversed;
								break;
							}
							int branch = decodeCounter + 95;
							decodeToggle = branch % 128;
							if (branch % 2 == 0) {
								reversed[position] = result[length % position];
								try {
									Object[] args = new Object[2];
									args[1] = state;
									args[0] = state;
									Map methodCache = ReflectionCache.methodCache;
									Object method = methodCache.get(836327731);
									if (method == null) {
										long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
										Class owner = (Class) ReflectionCache.loadClass((char) ((elapsedRealtimeNanos
												< 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 1),
												40 - TextUtils.indexOf("", "", 0), 1987 - View.resolveSize(0, 0));
										byte first = (byte) (nameSeed & 5);
										byte second = (byte) (first - 1);
										Object[] name = new Object[1];
										decodeName(first, second, (byte) second, name);
										method = owner.getMethod((String) name[0], Object.class, Object.class);
										methodCache.put(836327731, method);
									}
									((Method) method).invoke(null, args);
								} catch (Throwable t) {
									error = t;
									break decodeLoop;
								}
							} else {
								// Mirrors the position. With length 4, position 0 reads result[3]
								// and position 3 reads result[0].
								reversed[position] = result[length - position - 1];
								try {
									Object[] args = new Object[2];
									args[1] = state;
									args[0] = state;
									Map methodCache = ReflectionCache.methodCache;
									Object method = methodCache.get(836327731);
									if (method == null) {
										Class owner = (Class) ReflectionCache.loadClass((char) Color.alpha(0),
												40 - ExpandableListView.getPackedPositionType(0L),
												1987 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
										byte first = (byte) (nameSeed & 5);
										byte second = (byte) (first - 1);
										Object[] name = new Object[1];
										decodeName(first, second, (byte) second, name);
										method = owner.getMethod((String) name[0], Object.class, Object.class);
										methodCache.put(836327731, method);
									}
									((Method) method).invoke(null, args);
								} catch (Throwable t) {
									error = t;
									break decodeLoop;
								}
							}
						}
					}
					out[0] = new String(result);
					return;
				}
				decodeToggle = (decodeCounter + 99) % 128;
				// The cast to char wraps the sum modulo 65536; the same source char is also kept
				// in state.current for the reflective calls.
				char shifted = result[index] = (char) (charOffset + (state.current = chars[index]));
				int key = charKey;
				Map methodCache;
				char charValue;
				try {
					Object[] args = new Object[2];
					// The shifted value goes first and charKey second, matching the two int.class
					// parameter types set below.
					args[1] = key;
					args[0] = (int) shifted;
					methodCache = ReflectionCache.methodCache;
					Object method = methodCache.get(680585460);
					if (method == null) {
						char charSeed = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
						float maxVolume = AudioTrack.getMaxVolume();
						Class owner = (Class) ReflectionCache.loadClass(charSeed,
								82 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
								(ViewConfiguration.getScrollDefaultDelay() >> 16) + 2681);
						byte zero = (byte) 0;
						byte zeroCopy = (byte) zero;
						Object[] name = new Object[1];
						decodeName(zero, zeroCopy, (byte) zeroCopy, name);
						String methodName = (String) name[0];
						Class[] parameterTypes = new Class[2];
						parameterTypes[1] = parameterTypes[0] = int.class;
						method = owner.getMethod(methodName, parameterTypes);
						methodCache.put(680585460, method);
					}
					charValue = (Character) ((Method) method).invoke(null, args);
				} catch (Throwable t) {
					error = t;
					break;
				}
				// The Character from the reflective call replaces the provisional offset sum.
				result[index] = charValue;
				try {
					Object[] args = new Object[2];
					args[1] = state;
					args[0] = state;
					// Key 836327731 is shared with both reverse branches, so one resolution serves
					// all three call sites.
					Object method = methodCache.get(836327731);
					if (method == null) {
						char charSeed = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
						int lengthSeed = TextUtils.indexOf("", "", 0, 0) + 40;
						float minVolume = AudioTrack.getMinVolume();
						Class owner = (Class) ReflectionCache.loadClass(charSeed, lengthSeed,
								1987 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
						byte first = (byte) (nameSeed & 5);
						byte second = (byte) (first - 1);
						Object[] name = new Object[1];
						decodeName(first, second, (byte) second, name);
						method = owner.getMethod((String) name[0], Object.class, Object.class);
						methodCache.put(836327731, method);
					}
					((Method) method).invoke(null, args);
					continue;
				} catch (Throwable t) {
					error = t;
				}
				break;
			}
			// Unwraps InvocationTargetException so the target method's own exception propagates.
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
	private static void decodeName(short valueSeed, short lengthSeed, short offsetSeed, Object[] out) {
		byte[] source = nameBytes;
		// With seeds (0, 0, 0), value is 113 and lastIndex is 0; with (1, 0, 0), value is 116 and
		// lastIndex is 0. Either way only one byte is written and source is never read. Longer
		// names subtract source[offset] for each later byte.
		int value = valueSeed * 3 + 113;
		int offset = 3 - offsetSeed * 4;
		int lastIndex = lengthSeed * 2;
		byte[] bytes = new byte[lastIndex + 1];
		int position;
		if (source == null) {
			value += -offset;
			position = 0;
		} else {
			position = 0;
		}
		while (true) {
			bytes[position] = (byte) value;
			offset++;
			if (position == lastIndex) {
				// The hibyte of 0 maps each byte to a char in the 0-255 range.
				out[0] = new String(bytes, 0);
				return;
			}
			position++;
			value += -source[offset];
		}
	}

	public static void initNameBytes() {
		nameBytes = new byte[]{};
		nameSeed = 147;
	}

	// Executes the migration statement, which is decoded at runtime.
	@Override
	public void migrate(SupportSQLiteDatabase database) {
		migrateToggle = (migrateCounter + 85) % 128;
		// charOffset and length are built from framework calls on empty strings plus constants and
		// are passed straight to decode.
		int charOffset = 171 - TextUtils.getOffsetAfter("", 0);
		int length = 145 - TextUtils.lastIndexOf("", '0', 0, 0);
		long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
		// The shift is the sign of the timeout (-1, 0 or 1); decode rotates only when it is
		// positive, so a rotation by one happens only for a positive timeout.
		int shift = globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1;
		Object[] out;
		Object[] result = out = new Object[1];
		// reverse is false, so at most the rotation step is applied to the decoded text.
		decode(charOffset, "",
				length, false, shift, out);
		// Runs the decoded statement, interned, as a single SQL command.
		database.execSQL(((String) result[0]).intern());
		migrateCounter = (migrateToggle + 105) % 128;
	}

	/**
	 * Erased cast: any Throwable is rethrown without a throws clause, and the RuntimeException
	 * return type lets callers use throw.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
