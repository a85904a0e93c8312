/*
 * Builds the ID capture engine from a model file kept in app storage, and exposes it both directly
 * and as an Observable that resolves a lazily held instance on the IO scheduler and delivers it on
 * the main thread. A string saved in SharedPreferences decides whether the model file is extracted
 * again. Only after the engine loads does onIdCaptureModelUpdated delete the file tied to the old
 * value and store the new one. Log messages, file names and preference keys are produced at run
 * time by decryptWithMask and decryptWithTable, which write into a one-element out array and cache
 * each reflectively found helper Method in ReflectionCache.cache under a fixed integer key. The
 * static initializer must fill the byte table and alphabets before the first decode, because both
 * decoders read those static fields.
 */
package com.telrofen.welcome_sdk.commons.modules;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.Observable;

import dagger.internal.DoubleCheck;

import dagger.Lazy;

import io.reactivex.android.schedulers.AndroidSchedulers;
import timber.log.Timber;

import android.app.Application;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import app.resources.MediaIds;

import com.telrofen.recogkitandroid.IdCaptureKitAndroid;
import com.telrofen.recogkitandroid.RecogKitInitException;
import com.telrofen.welcome_sdk.DecodeState;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.IndexHolder;
import com.telrofen.welcome_sdk.ReflectionCache;
import com.telrofen.welcome_sdk.commons.scopes.ApplicationScope;
import com.telrofen.welcome_sdk.commons.utils.FileUtils;

import java.io.File;
import java.lang.reflect.Method;
import java.util.Map;

public class IdDetectorModule {
	/**
	 * Table of deltas walked by decryptMethodName; filled by initMethodNameBytes.
	 */
	private static byte[] methodNameBytes = null;
	private static int methodNameSeed = 0;
	private static int tableKey;
	/**
	 * useByteInput selects the byte source in decryptWithTable; useCharInput is read only when
	 * useByteInput is false, and then picks the char source over the int index array.
	 */
	private static boolean useCharInput;
	private static boolean useByteInput;
	/**
	 * Source alphabets for the two decoders; each call converts a local copy char by char and
	 * never writes the converted array back here, so the conversion is repeated on every call.
	 */
	private static char[] maskAlphabet;
	private static char[] tableAlphabet;
	/**
	 * Shared counters rewritten by each decoder as (other counter + constant) % 128, so they stay
	 * in 0..127; the parity of the unreduced sum picks between branches inside the loops.
	 */
	private static int decodeCounter;
	private static int decodeParity;
	/**
	 * Same counter scheme for the provider methods; unwrapIdCaptureKit reads flowCounter to
	 * compute its own step.
	 */
	private static int flowCounter;
	private static int flowParity;
	private static final String ID_CAPTURE_MODEL_FILENAME;

	static {
		// Order matters: the decode on the line after initTables reads maskAlphabet and copies a
		// slice out of it, so initTables must run first; an unset alphabet would make that copy
		// throw a NullPointerException.
		initMethodNameBytes();
		decodeCounter = 0;
		decodeParity = 1;
		flowCounter = 0;
		flowParity = 1;
		initTables();
		int[] params = {};
		Object[] out = new Object[1];
		decryptWithMask("", true, params, out);
		ID_CAPTURE_MODEL_FILENAME = ((String) out[0]).intern();
		flowCounter = (flowParity + 59) % 128;
	}

	@ApplicationScope
	public IdCaptureKitAndroid providesIdCaptureKit(Application application, SharedPreferences sharedPreferences) {
		flowCounter = (flowParity + 29) % 128;
		Object[] logArgs = new Object[1];
		// Leaves four cores for other work but never drops below two threads: 8 cores give 4, 6
		// cores give 2, and 4 cores give 0, which is raised to 2.
		int numberOfCores = Math.max(Runtime.getRuntime().availableProcessors() - 4, 2);
		int[] tagParams = {};
		Object[] tagOut = new Object[1];
		decryptWithMask("", false, tagParams, tagOut);
		String tagNumThreads = ((String) tagOut[0]).intern();
		logArgs[0] = numberOfCores;
		Timber.Tree logger = Timber.Forest;
		// Timber formats the decoded tag as a message with the thread count as its only argument.
		logger.d(tagNumThreads, logArgs);
		File filesDir;
		// The directory chosen here is both where the model is cached and where the later
		// deletions look, so the two must stay in step.
		if (FileUtils.isExternalStorageAvailable()) {
			flowCounter = (flowParity + 59) % 128;
			filesDir = application.getExternalFilesDir(null);
		} else {
			filesDir = application.getFilesDir();
		}

		// Computed before preparing the file because prepareCachedFile takes it as its last
		// argument, and reused below to decide whether to record the update.
		boolean needUpdate = isIdCaptureModelUpdateNeeded(sharedPreferences);

		int[] fileNameParams = {};
		Object[] fileNameOut = new Object[1];
		decryptWithMask("", true, fileNameParams, fileNameOut);
		final String MODEL_ID_CAPTURE_FILE_NAME = ((String) fileNameOut[0]).intern();
		File file = FileUtils.prepareCachedFile(application, filesDir, MODEL_ID_CAPTURE_FILE_NAME, MediaIds.id_segmentation_v1_0_2_f16, needUpdate);
		IdCaptureKitAndroid idCaptureKitAndroid = null;
		// When the file is absent no engine is built and the method returns null, the same result
		// as a failed initialization below.
		if (file.exists()) {
			try {
				idCaptureKitAndroid = new IdCaptureKitAndroid(file.getPath());
				idCaptureKitAndroid.setNumThreads(numberOfCores, 0);
				// The update is recorded only after the constructor succeeds. A failed load
				// therefore leaves the stored preference unchanged, so
				// isIdCaptureModelUpdateNeeded keeps reporting an update on the next run.
				if (needUpdate) {
					onIdCaptureModelUpdated(sharedPreferences, filesDir);
					flowParity = (flowCounter + 9) % 128;
				}
				// With install size optimization enabled, a decoded file name is removed from the
				// same directory once the engine has loaded, and the boolean result of the
				// deletion is logged.
				if (IncodeWelcome.getInstance().isEnabledInstallSizeOptimization()) {
					flowCounter = (flowParity + 81) % 128;
					int[] removeParams = {};
					Object[] removedArgs = new Object[1];
					Object[] removeOut = new Object[1];
					decryptWithMask("", true, removeParams, removeOut);
					boolean mediaRemoved = FileUtils.deleteFile(filesDir, ((String) removeOut[0]).intern());
					int[] messageParams = {};
					Object[] messageOut = new Object[1];
					decryptWithMask("", true, messageParams, messageOut);
					String removedMessage = ((String) messageOut[0]).intern();
					removedArgs[0] = mediaRemoved;
					logger.d(removedMessage, removedArgs);
					flowCounter = (flowParity + 43) % 128;
				}
			} catch (RecogKitInitException e) {
				// A failed initialization is logged with its exception and swallowed, leaving
				// idCaptureKitAndroid null for the return below.
				int messageOffset = 127 - Gravity.getAbsoluteGravity(0, 0);
				Object[] messageOut = new Object[1];
				decryptWithTable("", null, null, messageOffset, messageOut);
				String errorMessage = ((String) messageOut[0]).intern();
				Object[] errorArgs = new Object[0];
				Timber.Forest.e(e, errorMessage, errorArgs);
			}
		}
		return idCaptureKitAndroid;
	}

	@ApplicationScope
	public Observable<IdCaptureKitAndroid> providesIdCaptureKitObservable(Lazy idCaptureKitHolder) {
		flowParity = (flowCounter + 61) % 128;
		// fromCallable defers resolving the Lazy until subscription, and subscribeOn moves that
		// work, including the first construction of the engine, onto the IO scheduler. A null
		// engine reaches subscribers as an error, because RxJava 2 rejects a null callable result.
		Observable<IdCaptureKitAndroid> observable = Observable.fromCallable(() -> unwrapIdCaptureKit(idCaptureKitHolder))
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread());
		flowParity = (flowCounter + 97) % 128;
		return observable;
	}

	static IdCaptureKitAndroid unwrapIdCaptureKit(Lazy idCaptureKitHolder) {
		int step = flowCounter + 119;
		flowParity = step % 128;
		int parity = step % 2;
		// The holder must be a Dagger DoubleCheck or the cast throws ClassCastException;
		// DoubleCheck computes the value once and returns the cached instance afterwards, so every
		// subscription shares one engine.
		IdCaptureKitAndroid idCaptureKitAndroid = (IdCaptureKitAndroid) ((DoubleCheck) idCaptureKitHolder).get();
		if (parity == 0) {
			int trap = 23 / 0;
		}
		return idCaptureKitAndroid;
	}

	/**
	 * Returns true when the stored string differs from the decoded expected value, compared
	 * ignoring case.
	 */
	private boolean isIdCaptureModelUpdateNeeded(SharedPreferences preferences) {
		int[] expectedParams = {};
		Object[] expectedOut = new Object[1];
		decryptWithMask("", true, expectedParams, expectedOut);
		String expectedValue = ((String) expectedOut[0]).intern();
		int[] keyParams = {};
		Object[] keyOut = new Object[1];
		decryptWithMask("", false, keyParams, keyOut);
		String preferenceKey = ((String) keyOut[0]).intern();
		int defaultOffset = (byte) KeyEvent.getModifierMetaStateMask() + 128;
		Object[] defaultOut = new Object[1];
		decryptWithTable("", null, null, defaultOffset, defaultOut);
		// When the key is missing, getString returns the decoded default, which is then compared
		// in the same way.
		if (!expectedValue.equalsIgnoreCase(preferences.getString(preferenceKey, ((String) defaultOut[0]).intern()))) {
			flowCounter = (flowParity + 105) % 128;
			return true;
		}
		flowCounter = (flowParity + 93) % 128;
		return false;
	}

	/**
	 * Maps the previously stored value to 0, 1 or 2, or to -1 when it matches none of the decoded
	 * candidates. It then deletes the file tied to that index from the given directory and finally
	 * stores the new decoded value under the key.
	 */
	private void onIdCaptureModelUpdated(SharedPreferences preferences, File file) {
		flowParity = (flowCounter + 103) % 128;
		int[] keyParams = {};
		Object[] keyOut = new Object[1];
		decryptWithMask("", false, keyParams, keyOut);
		String preferenceKey = ((String) keyOut[0]).intern();
		int defaultOffset = TextUtils.indexOf("", "", 0, 0) + 127;
		Object[] defaultOut = new Object[1];
		decryptWithTable("", null, null, defaultOffset, defaultOut);
		String storedValue = preferences.getString(preferenceKey, ((String) defaultOut[0]).intern());
		int hashCode = storedValue.hashCode();
		int storedIndex;
		// The hash code only narrows the candidates; each branch still calls equals on a decoded
		// string because different strings can share a hash code, so a hash match alone never
		// selects an index.
		if (hashCode != -869133439) {
			if (hashCode != 3707) {
				if (hashCode == 3708) {
					int[] candidateParams = {};
					Object[] candidateOut = new Object[1];
					decryptWithMask("", false, candidateParams, candidateOut);
					if (storedValue.equals(((String) candidateOut[0]).intern())) {
						flowCounter = (flowParity + 71) % 128;
						storedIndex = 1;
					} else {
						storedIndex = -1;
					}
				} else {
					storedIndex = -1;
				}
			} else {
				int candidateOffset = ImageFormat.getBitsPerPixel(0) + 128;
				Object[] candidateOut = new Object[1];
				decryptWithTable("", null, null, candidateOffset, candidateOut);
				if (storedValue.equals(((String) candidateOut[0]).intern())) {
					flowCounter = (flowParity + 21) % 128;
					storedIndex = 0;
				} else {
					storedIndex = -1;
				}
			}
		} else {
			int[] candidateParams = {};
			Object[] candidateOut = new Object[1];
			decryptWithMask("", true, candidateParams, candidateOut);
			if (storedValue.equals(((String) candidateOut[0]).intern())) {
				storedIndex = 2;
			} else {
				storedIndex = -1;
			}
		}
		// Remove the model file that belongs to the previously stored value
		if (storedIndex != 0) {
			// An index of -1 fails every test and deletes nothing, so an unrecognized stored value
			// is only overwritten below.
			if (storedIndex != 1) {
				if (storedIndex == 2) {
					int[] fileParams = {};
					Object[] fileOut = new Object[1];
					decryptWithMask("", true, fileParams, fileOut);
					FileUtils.deleteFile(file, ((String) fileOut[0]).intern());
				}
			} else {
				int fileOffset = 126 - TextUtils.lastIndexOf("", '0', 0);
				Object[] fileOut = new Object[1];
				decryptWithTable("", null, null, fileOffset, fileOut);
				FileUtils.deleteFile(file, ((String) fileOut[0]).intern());
			}
		} else {
			int fileOffset = 126 - TextUtils.indexOf("", '0', 0, 0);
			Object[] fileOut = new Object[1];
			decryptWithTable("", null, null, fileOffset, fileOut);
			FileUtils.deleteFile(file, ((String) fileOut[0]).intern());
		}
		// apply() updates the in-memory preferences at once and writes to disk in the background,
		// so a later isIdCaptureModelUpdateNeeded in the same process already sees the new value.
		SharedPreferences.Editor editor = preferences.edit();
		int[] newKeyParams = {};
		Object[] newKeyOut = new Object[1];
		decryptWithMask("", false, newKeyParams, newKeyOut);
		String newKey = ((String) newKeyOut[0]).intern();
		int[] newValueParams = {};
		Object[] newValueOut = new Object[1];
		decryptWithMask("", true, newValueParams, newValueOut);
		editor.putString(newKey, ((String) newValueOut[0]).intern()).apply();
	}

	/**
	 * Only this method writes these fields, and with useByteInput set to true decryptWithTable
	 * takes its byte path.
	 */
	public static void initTables() {
		maskAlphabet = new char[]{};
		tableAlphabet = new char[]{};
		tableKey = -1450187924;
		useCharInput = true;
		useByteInput = true;
	}

	public static void initMethodNameBytes() {
		methodNameBytes = new byte[]{};
		methodNameSeed = 153;
	}

	// Decodes an obfuscated string from the mask alphabet; the result is stored in out[0]
	private static void decryptWithMask(String maskSource, boolean reverse, int[] params, Object[] out) {
		try {
			Object maskFallback = maskSource;
			int branch = decodeParity + 1;
			decodeCounter = branch % 128;
			if (branch % 2 != 0) {
				throw null;
			}
			byte[] mask = (byte[]) (maskSource != null ? maskSource.getBytes("") : maskFallback);
			IndexHolder position = new IndexHolder();
			int offset = params[0];
			int length = params[1];
			int shift = params[2];
			int rotation = params[3];
			char[] alphabet = maskAlphabet;
			Throwable error;
			decode: {
				if (alphabet != null) {
					int alphabetLength = alphabet.length;
					char[] decoded = new char[alphabetLength];
					int index = 0;
					while (index < alphabetLength) {
						int step = decodeParity + 65;
						decodeCounter = step % 128;
						if (step % 2 != 0) {
							char current = alphabet[index];
							char converted;
							try {
								Object[] args = {(int) current};
								Map cache = ReflectionCache.cache;
								// Both loop branches share cache key 551259601, so whichever
								// branch runs first resolves the method and the other reuses it.
								Object method = cache.get(551259601);
								if (method == null) {
									method = ((Class) ReflectionCache.resolveClass((char) (ViewConfiguration.getJumpTapTimeout()
											>> 16), 72 - ExpandableListView.getPackedPositionType(0L),
											121 - KeyEvent.getDeadChar(0, 0))).getMethod("", int.class);
									cache.put(551259601, method);
								}
								converted = (Character) ((Method) method).invoke(null, args);
							} catch (Throwable e1) {
								error = e1;
								break decode;
							}
							decoded[index] = converted;
							index--;
						} else {
							char current = alphabet[index];
							char converted;
							try {
								Object[] args = {(int) current};
								Map cache = ReflectionCache.cache;
								Object method = cache.get(551259601);
								if (method == null) {
									method = ((Class) ReflectionCache.resolveClass((char) ExpandableListView.getPackedPositionGroup(0L),
											(KeyEvent.getMaxKeyCode() >> 16) + 72,
											121 - (ViewConfiguration.getLongPressTimeout() >> 16)))
											.getMethod("", int.class);
									cache.put(551259601, method);
								}
								converted = (Character) ((Method) method).invoke(null, args);
							} catch (Throwable e1) {
								error = e1;
								break decode;
							}
							decoded[index] = converted;
							index++;
						}
					}
					alphabet = decoded;
				}
				char[] chars = new char[length];
				// offset + length must not exceed the alphabet length, otherwise arraycopy throws
				// IndexOutOfBoundsException.
				System.arraycopy(alphabet, offset, chars, 0, length);
				// A null mask skips the masking pass and keeps the plain slice.
				if (mask != null) {
					char[] masked = new char[length];
					position.index = 0;
					char previous = '\0';
					while (true) {
						int index = position.index;
						if (index >= length) {
							chars = masked;
							break;
						}
						int step = decodeCounter + 93;
						decodeParity = step % 128;
						// Both sides of the ternary test the same thing. A mask byte of 1 sends
						// the char through the method cached under -630908367, and any other byte
						// through the one cached under -1193249630; each method gets the current
						// char and the previous output char.
						if (step % 2 == 0 ? mask[index] == 1 : mask[index] == 1) {
							char current = chars[index];
							char converted;
							try {
								Object[] args = new Object[2];
								args[1] = (int) previous;
								args[0] = (int) current;
								Map cache = ReflectionCache.cache;
								Object method = cache.get(-630908367);
								if (method == null) {
									Class target = (Class) ReflectionCache.resolveClass((char) TextUtils.getOffsetBefore("",
											0), Color.blue(0) + 75,
											(ViewConfiguration.getScrollBarFadeDuration() >> 16) + 267);
									Class[] parameterTypes = new Class[2];
									parameterTypes[1] = parameterTypes[0] = int.class;
									method = target.getMethod("", parameterTypes);
									cache.put(-630908367, method);
								}
								converted = (Character) ((Method) method).invoke(null, args);
							} catch (Throwable e1) {
								error = e1;
								break decode;
							}
							masked[index] = converted;
						} else {
							char current = chars[index];
							char converted;
							try {
								Object[] args = new Object[2];
								args[1] = (int) previous;
								args[0] = (int) current;
								Map cache = ReflectionCache.cache;
								Object method = cache.get(-1193249630);
								if (method == null) {
									char flag = (char) (ViewConfiguration.getScrollDefaultDelay() >> 16);
									long uptimeMillis = SystemClock.uptimeMillis();
									long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
									Class target = (Class) ReflectionCache.resolveClass(flag,
											91 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
											1609 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
									byte zero = (byte) 0;
									byte zeroCopy = (byte) zero;
									Object[] nameOut = new Object[1];
									decryptMethodName(zero, zeroCopy, (byte) (zeroCopy | 0x30), nameOut);
									String methodName = (String) nameOut[0];
									Class[] parameterTypes = new Class[2];
									parameterTypes[1] = parameterTypes[0] = int.class;
									method = target.getMethod(methodName, parameterTypes);
									cache.put(-1193249630, method);
								}
								converted = (Character) ((Method) method).invoke(null, args);
							} catch (Throwable e1) {
								error = e1;
								break decode;
							}
							masked[index] = converted;
						}
						// Feeding the just-produced char back as previous chains each output to
						// the one before it; previous starts as '\0' for index 0.
						previous = masked[position.index];
						// The loop rereads position.index on every pass and exits only once it
						// reaches length, so it relies on this reflective call to move position
						// forward.
						try {
							Object[] args = new Object[2];
							args[1] = position;
							args[0] = position;
							Map cache = ReflectionCache.cache;
							Object method = cache.get(61910177);
							if (method == null) {
								long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
								Class target = (Class) ReflectionCache.resolveClass((char) (7809
										- (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)),
										android.os.Process.getGidForName("") + 85,
										1086 - (ViewConfiguration.getEdgeSlop() >> 16));
								byte zero = (byte) 0;
								byte zeroCopy = (byte) zero;
								Object[] nameOut = new Object[1];
								decryptMethodName(zero, zeroCopy, (byte) (zeroCopy | 0x2f), nameOut);
								method = target.getMethod((String) nameOut[0], Object.class, Object.class);
								cache.put(61910177, method);
							}
							((Method) method).invoke(null, args);
						} catch (Throwable e1) {
							error = e1;
							break decode;
						}
					}
				}
				int index;
				// Rotates left by rotation: for "abcde" with rotation 2, copy[0..2) "ab" lands at
				// chars[3..5) and copy[2..5) "cde" at chars[0..3), giving "cdeab"; rotation must
				// not exceed length.
				if (rotation > 0) {
					char[] copy = new char[length];
					index = 0;
					System.arraycopy(chars, 0, copy, 0, length);
					int split = length - rotation;
					System.arraycopy(copy, 0, chars, split, rotation);
					System.arraycopy(copy, rotation, chars, 0, split);
				} else {
					index = 0;
				}
				// Writes chars in reverse order, so "cdeab" becomes "baedc".
				if (reverse) {
					char[] reversed = new char[length];
					while (true) {
						position.index = index;
						index = position.index;
						if (index >= length) {
							break;
						}
						decodeParity = (decodeCounter + 111) % 128;
						reversed[index] = chars[length - index - 1];
						index++;
					}
					chars = reversed;
				}
				// Subtracts params[2] from each char. The compound assignment narrows the result
				// back to char, so it wraps modulo 65536, and 'e' (101) with shift 3 becomes 'b'
				// (98).
				if (shift > 0) {
					int shiftIndex = 0;
					while (true) {
						position.index = shiftIndex;
						shiftIndex = position.index;
						if (shiftIndex >= length) {
							break;
						}
						chars[shiftIndex] -= params[2];
						shiftIndex++;
					}
				}
				out[0] = new String(chars);
				return;
			}
			// Method.invoke wraps a target's exception in InvocationTargetException, so the cause
			// is rethrown when present to surface the target's own exception.
			Throwable cause = error.getCause();
			if (cause != null) {
				throw cause;
			}
			throw error;
		} catch (Throwable thrown) {
			// Routing through rethrow lets checked Throwables leave this method without a throws
			// clause.
			throw rethrow(thrown);
		}
	}

	// Decodes an obfuscated string through the lookup alphabet; the result is stored in out[0]
	private static void decryptWithTable(String byteSource, int[] indices, String charSource, int offset, Object[] out) {
		try {
			Object byteFallback = byteSource;
			int branch = decodeParity + 121;
			decodeCounter = branch % 128;
			if (branch % 2 != 0) {
				throw null;
			}
			char[] chars = (char[]) (charSource != null ? charSource.toCharArray() : charSource);
			byte[] bytes = (byte[]) (byteSource != null ? byteSource.getBytes("") : byteFallback);
			DecodeState state = new DecodeState();
			char[] alphabet = tableAlphabet;
			Throwable error;
			decode: {
				if (alphabet != null) {
					int alphabetLength = alphabet.length;
					char[] decoded = new char[alphabetLength];
					for (int index = 0; index < alphabetLength; index++) {
						char current = alphabet[index];
						char converted;
						try {
							Object[] args = {(int) current};
							Map cache = ReflectionCache.cache;
							Object method = cache.get(-985690610);
							if (method == null) {
								Class target = (Class) ReflectionCache.resolveClass((char) (View.MeasureSpec.getSize(0)
										+ 42105), KeyEvent.normalizeMetaState(0) + 52,
										ExpandableListView.getPackedPositionGroup(0L) + 2845);
								byte zero = (byte) 0;
								byte zeroCopy = (byte) zero;
								Object[] nameOut = new Object[1];
								decryptMethodName(zero, zeroCopy, (byte) (zeroCopy | 8), nameOut);
								method = target.getMethod((String) nameOut[0], int.class);
								cache.put(-985690610, method);
							}
							converted = (Character) ((Method) method).invoke(null, args);
						} catch (Throwable e1) {
							error = e1;
							break decode;
						}
						decoded[index] = converted;
					}
					alphabet = decoded;
				}
				int key = tableKey;
				int keyValue;
				try {
					Object[] args = {key};
					Map cache = ReflectionCache.cache;
					Object method = cache.get(-353107609);
					if (method == null) {
						long elapsedRealtime = SystemClock.elapsedRealtime();
						char flag = (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1);
						int classIndex = 30 - MotionEvent.axisFromString("");
						long elapsedRealtimeAgain = SystemClock.elapsedRealtime();
						Class target = (Class) ReflectionCache.resolveClass(flag, classIndex,
								(elapsedRealtimeAgain < 0L ? -1 : elapsedRealtimeAgain == 0L ? 0 : 1) + 2243);
						byte zero = (byte) 0;
						byte zeroCopy = (byte) zero;
						Object[] nameOut = new Object[1];
						decryptMethodName(zero, zeroCopy, (byte) (zeroCopy | 6), nameOut);
						method = target.getMethod((String) nameOut[0], int.class);
						cache.put(-353107609, method);
					}
					// keyValue is obtained once per call and applied to every output char.
					keyValue = (Integer) ((Method) method).invoke(null, args);
				} catch (Throwable e1) {
					error = e1;
					break decode;
				}
				if (useByteInput) {
					int step = decodeParity + 11;
					decodeCounter = step % 128;
					char[] result;
					if (step % 2 != 0) {
						// state holds both the length and the loop position, so the reflective
						// helper invoked with state below can advance the loop.
						result = new char[state.length = bytes.length];
					} else {
						result = new char[state.length = bytes.length];
					}
					state.index = 0;
					while (true) {
						int index = state.index;
						int count = state.length;
						if (index >= count) {
							out[0] = new String(result);
							return;
						}
						int innerStep = decodeParity + 89;
						decodeCounter = innerStep % 128;
						if (innerStep % 2 != 0) {
							result[index] = (char) (alphabet[bytes[(count << 1) * index] >>> offset] << keyValue);
							try {
								Object[] args = new Object[2];
								args[1] = state;
								args[0] = state;
								Map cache = ReflectionCache.cache;
								Object method = cache.get(1051675494);
								if (method == null) {
									Class target = (Class) ReflectionCache.resolveClass((char) ExpandableListView.getPackedPositionType(0L),
											(android.os.Process.myPid() >> 22) + 34,
											1836 - (ViewConfiguration.getTapTimeout() >> 16));
									byte zero = (byte) 0;
									byte zeroCopy = (byte) zero;
									Object[] nameOut = new Object[1];
									decryptMethodName(zero, zeroCopy, (byte) zeroCopy, nameOut);
									method = target.getMethod((String) nameOut[0], Object.class, Object.class);
									cache.put(1051675494, method);
								}
								((Method) method).invoke(null, args);
							} catch (Throwable e1) {
								error = e1;
								// A plain break leaves only the loop, but nothing else follows
								// inside the decode block, so control reaches the same
								// cause-unwrapping rethrow as break decode.
								break;
							}
						} else {
							count--;
							// Input is read back to front: with three bytes, index 0 reads
							// bytes[2] and index 2 reads bytes[0]. The byte value plus offset
							// indexes the alphabet, and keyValue is subtracted from the char found
							// there.
							result[index] = (char) (alphabet[bytes[count - index] + offset] - keyValue);
							try {
								Object[] args = new Object[2];
								args[1] = state;
								args[0] = state;
								Map cache = ReflectionCache.cache;
								Object method = cache.get(1051675494);
								if (method == null) {
									char flag = (char) (Color.rgb(0, 0, 0) + 16777216);
									long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
									Class target = (Class) ReflectionCache.resolveClass(flag,
											35
											- (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
											1835 - TextUtils.indexOf("", '0'));
									byte zero = (byte) 0;
									byte zeroCopy = (byte) zero;
									Object[] nameOut = new Object[1];
									decryptMethodName(zero, zeroCopy, (byte) zeroCopy, nameOut);
									method = target.getMethod((String) nameOut[0], Object.class, Object.class);
									cache.put(1051675494, method);
								}
								((Method) method).invoke(null, args);
							} catch (Throwable e1) {
								error = e1;
								break;
							}
						}
					}
				} else {
					// Unlike the other two paths, the index path advances its counter locally and
					// needs no reflective helper, and it subtracts offset from each element before
					// the lookup.
					if (!useCharInput) {
						int index = 0;
						char[] result = new char[state.length = indices.length];
						while (true) {
							state.index = index;
							index = state.index;
							int count = state.length;
							if (index >= count) {
								break;
							}
							count--;
							result[index] = (char) (alphabet[indices[count - index] - offset] - keyValue);
							index++;
						}
						out[0] = new String(result);
						return;
					}
					int step = decodeParity + 17;
					decodeCounter = step % 128;
					char[] result;
					if (step % 2 != 0) {
						result = new char[state.length = chars.length];
					} else {
						result = new char[state.length = chars.length];
					}
					state.index = 0;
					while (true) {
						int index = state.index;
						int count = state.length;
						if (index >= count) {
							out[0] = new String(result);
							return;
						}
						int innerStep = decodeParity + 11;
						decodeCounter = innerStep % 128;
						if (innerStep % 2 != 0) {
							result[index] = (char) (alphabet[chars[count >> index] - offset] + keyValue);
							try {
								Object[] args = new Object[2];
								args[1] = state;
								args[0] = state;
								Map cache = ReflectionCache.cache;
								Object method = cache.get(1051675494);
								if (method == null) {
									Class target = (Class) ReflectionCache.resolveClass((char) View.getDefaultSize(0,
											0), 34 - Color.red(0), View.MeasureSpec.makeMeasureSpec(0, 0) + 1836);
									byte zero = (byte) 0;
									byte zeroCopy = (byte) zero;
									Object[] nameOut = new Object[1];
									decryptMethodName(zero, zeroCopy, (byte) zeroCopy, nameOut);
									method = target.getMethod((String) nameOut[0], Object.class, Object.class);
									cache.put(1051675494, method);
								}
								((Method) method).invoke(null, args);
							} catch (Throwable e1) {
								error = e1;
								break;
							}
						} else {
							count--;
							// Same back-to-front read as the byte path, except that offset is
							// subtracted from the char before indexing the alphabet.
							result[index] = (char) (alphabet[chars[count - index] - offset] - keyValue);
							try {
								Object[] args = new Object[2];
								args[1] = state;
								args[0] = state;
								Map cache = ReflectionCache.cache;
								Object method = cache.get(1051675494);
								if (method == null) {
									char flag = (char) View.MeasureSpec.getMode(0);
									long uptimeMillis = SystemClock.uptimeMillis();
									Class target = (Class) ReflectionCache.resolveClass(flag,
											35 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
											1835 - ExpandableListView.getPackedPositionChild(0L));
									byte zero = (byte) 0;
									byte zeroCopy = (byte) zero;
									Object[] nameOut = new Object[1];
									decryptMethodName(zero, zeroCopy, (byte) zeroCopy, nameOut);
									method = target.getMethod((String) nameOut[0], Object.class, Object.class);
									cache.put(1051675494, method);
								}
								((Method) method).invoke(null, args);
							} catch (Throwable e1) {
								error = e1;
								break;
							}
						}
					}
				}
			}
			Throwable cause = error.getCause();
			if (cause != null) {
				throw cause;
			}
			throw error;
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	// Builds a reflective method name from the byte table; the result is stored in out[0]
	private static void decryptMethodName(byte lengthSeed, byte offsetSeed, short start, Object[] out) {
		int position = 4 - offsetSeed * 2;
		byte[] data = methodNameBytes;
		int value = 115 - start;
		int length = lengthSeed * 4 + 1;
		byte[] result = new byte[length];
		int written;
		if (data == null) {
			int next = position;
			next++;
			written = 0;
			value = -position + value;
			position = next;
		} else {
			written = 0;
		}
		while (true) {
			int nextWritten = written + 1;
			result[written] = (byte) value;
			if (nextWritten == length) {
				// The String(byte[], int hibyte) constructor with hibyte 0 maps each byte to the
				// char with the same unsigned value.
				out[0] = new String(result, 0);
				return;
			}
			byte delta = data[position];
			position++;
			written = nextWritten;
			value = -delta + value;
		}
	}

	/**
	 * The unchecked cast to T lets any Throwable escape without being declared. The
	 * RuntimeException return type only lets callers write throw rethrow(x), so the call site
	 * counts as terminating.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
