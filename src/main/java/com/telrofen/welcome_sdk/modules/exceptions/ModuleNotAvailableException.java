/*
 * Builds the messages for an exception raised when a module is unavailable, assembling the text
 * from character tables at construction time. Each constructor calls a static helper that runs
 * decryptString. That method copies a slice of the shared character table and maps each character
 * through methods found by reflection and cached in MethodCache.methods. It can then combine each
 * character with the previous output before rotating, reversing and shifting the slice. The static
 * initializer fills the key bytes and character table that decryptString and buildString read, and
 * failures from the reflective calls leave unchecked through sneakyThrow.
 */
package com.telrofen.welcome_sdk.modules.exceptions;

import android.graphics.Color;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import kotlin.jvm.internal.Intrinsics;

import com.telrofen.welcome_sdk.DecodeCursor;
import com.telrofen.welcome_sdk.MethodCache;
import com.telrofen.welcome_sdk.modules.Modules;

import java.lang.reflect.Method;
import java.util.Map;

public class ModuleNotAvailableException extends ModuleConfigurationException {
	/**
	 * The message ends with the module's enum constant name, so callers that log it see which
	 * module was meant.
	 */
	public ModuleNotAvailableException(Modules module) {
		super(getMessage(module));
	}

	public ModuleNotAvailableException() {
		super(buildMessage());
	}

	/**
	 * The result is suffix, then prefix, then module.name(): the prefix is decoded unreversed and
	 * appended before the name, and stringPlus puts the reversed-mode suffix in front of that
	 * text.
	 */
	private static String getMessage(Modules module) {
		StringBuilder builder = new StringBuilder();
		int[] prefixKeys = {};
		Object[] prefix = new Object[1];
		decryptString("", false, prefixKeys, prefix);
		// module.name() throws NullPointerException for a null module before any suffix work
		// happens.
		StringBuilder message = builder.append(((String) prefix[0]).intern()).append(module.name());
		int[] suffixKeys = {};
		Object[] suffix = new Object[1];
		decryptString("",
				true, suffixKeys, suffix);
		return Intrinsics.stringPlus((String) suffix[0], message);
	}

	/**
	 * Decodes one text in reversed mode and returns its interned, pooled form for the no-argument
	 * constructor.
	 */
	private static String buildMessage() {
		int[] keys = {};
		Object[] message = new Object[1];
		decryptString("",
				true, keys, message);
		return ((String) message[0]).intern();
	}

	private static byte[] keyBytes;
	private static int keyOffset;
	/**
	 * Shared source table; each decode maps it into a fresh array and slices that copy, so the
	 * table itself is not written.
	 */
	private static char[] encodedChars;
	/**
	 * The parity of stateA plus a constant picks which lookup branch handles a character; stateB
	 * receives each step's counter value.
	 */
	private static int stateA;
	private static int stateB;

	/**
	 * Resets keyBytes and keyOffset; the static block calls it before setting the counters and
	 * character table.
	 */
	public static void initKeyBytes() {
		keyBytes = new byte[]{};
		keyOffset = 159;
	}

	static {
		initKeyBytes();
		stateA = 0;
		stateB = 1;
		encodedChars = new char[]{};
	}

	// Decodes an obfuscated string; the per-character transforms are looked up reflectively and cached.
	private static void decryptString(String param0tpl, boolean param0reversed, int[] param0keys, Object[] output) {
		// Everything, including an unwrapped cause, leaves through sneakyThrow, so checked
		// exceptions need no throws clause.
		try {
			Object template = param0tpl;
			// A null template leaves templateBytes null, which skips the combining pass below.
			if (param0tpl != null) {
				template = param0tpl.getBytes("");
				stateA = (stateB + 51) % 128;
			}
			byte[] templateBytes = (byte[]) template;
			DecodeCursor cursor = new DecodeCursor();
			// The keys array needs at least four ints: slice start, slice length, amount
			// subtracted from each char, and rotation; fewer throws
			// ArrayIndexOutOfBoundsException.
			int start = param0keys[0];
			int count = param0keys[1];
			int subtract = param0keys[2];
			int rotation = param0keys[3];
			char[] chars = encodedChars;
			Throwable failure;
			decode: {
				if (chars != null) {
					int length = chars.length;
					char[] mapped = new char[length];
					int index = 0;
					while (index < length) {
						int state = stateA + 73;
						stateB = state % 128;
						if (state % 2 == 0) {
							char original = chars[index];
							char charValue;
							try {
								Object[] args = {(int) original};
								Map methods = MethodCache.methods;
								// The Method is resolved once under this int key and reused from
								// the cache afterwards, so later characters and later decodes skip
								// reflection.
								Object method = methods.get(551259601);
								if (method == null) {
									char classKey = (char) Color.green(0);
									double quartSecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
									method = ((Class) MethodCache.getCameraFacing(classKey,
											72 - (quartSecDegrees > 0.0 ? 1
											: quartSecDegrees == 0.0 ? 0 : -1),
											TextUtils.getOffsetBefore("", 0) + 121)).getMethod("", int.class);
									methods.put(551259601, method);
								}
								charValue = (Character) ((Method) method).invoke(null, args);
							} catch (Throwable thrown) {
								failure = thrown;
								break decode;
							}
							mapped[index] = charValue;
						} else {
							char original = chars[index];
							char charValue;
							try {
								Object[] args = {(int) original};
								Map methods = MethodCache.methods;
								Object method = methods.get(551259601);
								if (method == null) {
									char classKey = (char) (ViewConfiguration.getTouchSlop() >> 8);
									int classOffset = (android.os.Process.myTid() >> 22) + 72;
									long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
									method = ((Class) MethodCache.getCameraFacing(classKey, classOffset,
											122
											- (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)))
											.getMethod("", int.class);
									methods.put(551259601, method);
								}
								charValue = (Character) ((Method) method).invoke(null, args);
							} catch (Throwable thrown) {
								failure = thrown;
								break decode;
							}
							mapped[index] = charValue;
							index++;
						}
					}
					chars = mapped;
				}
				char[] result = new char[count];
				// Takes count characters from position start; start plus count past the table
				// length makes arraycopy throw.
				System.arraycopy(chars, start, result, 0, count);
				// Each output character comes from the current slice character and the previous
				// output character, through one of two cached two-int methods chosen per position.
				if (templateBytes != null) {
					char[] decoded = new char[count];
					cursor.index = 0;
					char previous = '\0';
					while (true) {
						int position = cursor.index;
						if (position >= count) {
							result = decoded;
							break;
						}
						int state = stateA + 41;
						stateB = state % 128;
						// With an even counter a template byte of 0 picks the first method; with
						// an odd counter a byte of 1 picks it.
						if (state % 2 == 0 ? templateBytes[position] == 0 : templateBytes[position] == 1) {
							char current = result[position];
							char charValue;
							try {
								Object[] args = new Object[2];
								args[1] = (int) previous;
								args[0] = (int) current;
								Map methods = MethodCache.methods;
								Object method = methods.get(-630908367);
								if (method == null) {
									long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
									Class owner = (Class) MethodCache.getCameraFacing((char) ((globalActionKeyTimeout
											< 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1),
											(ViewConfiguration.getDoubleTapTimeout() >> 16) + 75,
											267 - TextUtils.getTrimmedLength(""));
									Class[] parameterTypes = new Class[2];
									parameterTypes[1] = parameterTypes[0] = int.class;
									method = owner.getMethod("", parameterTypes);
									methods.put(-630908367, method);
								}
								charValue = (Character) ((Method) method).invoke(null, args);
							} catch (Throwable thrown) {
								failure = thrown;
								break decode;
							}
							decoded[position] = charValue;
						} else {
							char current = result[position];
							char charValue;
							try {
								Object[] args = new Object[2];
								args[1] = (int) previous;
								args[0] = (int) current;
								Map methods = MethodCache.methods;
								Object method = methods.get(-1193249630);
								if (method == null) {
									long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
									Class owner = (Class) MethodCache.getCameraFacing((char) (packedPositionForGroup
											< 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
											90 - Color.argb(0, 0, 0, 0), View.MeasureSpec.getSize(0) + 1608);
									byte first = (byte) 0;
									byte second = (byte) (first + 1);
									Object[] name = new Object[1];
									buildString(first, second, (byte) (second - 1), name);
									String methodName = (String) name[0];
									Class[] parameterTypes = new Class[2];
									parameterTypes[1] = parameterTypes[0] = int.class;
									method = owner.getMethod(methodName, parameterTypes);
									methods.put(-1193249630, method);
								}
								charValue = (Character) ((Method) method).invoke(null, args);
							} catch (Throwable thrown) {
								failure = thrown;
								break decode;
							}
							decoded[position] = charValue;
						}
						// The new output becomes the previous value for the next position; nothing
						// else in this loop changes cursor.index, so the loop ends only through
						// the method invoked with the cursor.
						previous = decoded[cursor.index];
						try {
							Object[] args = new Object[2];
							args[1] = cursor;
							args[0] = cursor;
							Map methods = MethodCache.methods;
							Object method = methods.get(61910177);
							if (method == null) {
								Class owner = (Class) MethodCache.getCameraFacing((char) (7808
										- (ViewConfiguration.getWindowTouchSlop() >> 8)),
										84 - ExpandableListView.getPackedPositionGroup(0L),
										1086 - (ViewConfiguration.getLongPressTimeout() >> 16));
								byte first = (byte) 0;
								byte second = (byte) first;
								Object[] name = new Object[1];
								buildString(first, second, (byte) second, name);
								method = owner.getMethod((String) name[0], Object.class, Object.class);
								methods.put(61910177, method);
							}
							((Method) method).invoke(null, args);
						} catch (Throwable thrown) {
							failure = thrown;
							break decode;
						}
					}
				}
				int index;
				// Rotates left: count 5, rotation 2 turns abcde into cdeab, since copy[0..2) lands
				// at result[3..5) and copy[2..5) at result[0..3).
				if (rotation > 0) {
					char[] copy = new char[count];
					index = 0;
					System.arraycopy(result, 0, copy, 0, count);
					int split = count - rotation;
					System.arraycopy(copy, 0, result, split, rotation);
					System.arraycopy(copy, rotation, result, 0, split);
				} else {
					index = 0;
				}
				// Mirrors the slice so result[i] takes the value at count - 1 - i.
				if (param0reversed) {
					char[] reversed = new char[count];
					while (true) {
						cursor.index = index;
						index = cursor.index;
						if (index >= count) {
							break;
						}
						reversed[index] = result[count - index - 1];
						index++;
					}
					result = reversed;
				}
				// Compound subtraction on a char wraps modulo 65536, so a character smaller than
				// the shift wraps to a high value.
				if (subtract > 0) {
					int position = 0;
					while (true) {
						cursor.index = position;
						position = cursor.index;
						if (position >= count) {
							break;
						}
						result[position] -= param0keys[2];
						position++;
					}
				}
				output[0] = new String(result);
				return;
			}
			// Method.invoke wraps errors in InvocationTargetException; rethrowing the cause
			// surfaces the invoked method's own exception.
			Throwable cause = failure.getCause();
			if (cause != null) {
				throw cause;
			}
			throw failure;
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Writes 1 - 4*count bytes: the first is 68 - base, and each later one subtracts the next
	 * keyBytes entry, read from 4 - 4*start onward, from the previous byte.
	 */
	private static void buildString(short start, short base, byte count, Object[] output) {
		byte[] key = keyBytes;
		int scaledCount = count * 4;
		int value = 68 - base;
		int keyIndex = 3 - start * 4;
		byte[] result = new byte[1 - scaledCount];
		// With count 0 the loop stores one byte and returns before reading keyBytes.
		int lastIndex = 0 - scaledCount;
		int position = -1;
		if (key == null) {
			value = -value + lastIndex;
			position = -1;
		}
		while (true) {
			position++;
			result[position] = (byte) value;
			keyIndex++;
			if (position == lastIndex) {
				// The hibyte constructor with 0 maps each byte to the char with the same unsigned
				// value.
				output[0] = new String(result, 0);
				return;
			}
			value = -key[keyIndex] + value;
		}
	}

	/**
	 * The unchecked cast to T lets a checked Throwable escape without a throws clause; the
	 * RuntimeException return type only lets callers write throw sneakyThrow(...).
	 */
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
