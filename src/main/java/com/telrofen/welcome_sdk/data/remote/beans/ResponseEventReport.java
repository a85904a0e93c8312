/*
 * Saves an HTTP response body to a file and keeps a reference to that file. create combines a
 * decoded text with the given name through IntMath.appendAndBuild, writes the body into outputDir
 * under the resulting name with writeToFile, and keeps the File only if the write succeeded.
 * decodeText builds that text and the toString label: it changes each input character through a
 * reflectively resolved helper and then may rotate and reverse the result. decodeBytes supplies
 * the helper method names. Exceptions are rethrown unchecked by sneakyThrow.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import okhttp3.ResponseBody;


import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import util.IntMath;

import com.telrofen.welcome_sdk.ReflectionCache;
import com.telrofen.welcome_sdk.ShiftState;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;


public class ResponseEventReport {

	/**
	 * Null when create's write failed.
	 */
	private File file;

    private ResponseEventReport(final File inFile) {
        super();
        this.file = inFile;
    }

    /**
     * May return null, which means the download could not be written.
     */
    public final File getFile() {
        stateB = (stateA + 93) % 128;
		return this.file;
	}

    /**
     * Copies the body into outputFile in 4096-byte chunks. It returns true only after both streams
     * are closed on the normal path. An IOException during the copy closes whatever is open and
     * returns false, while any other throwable closes the streams and is rethrown.
     */
    private static boolean writeToFile(final ResponseBody responseBody, final File outputFile) {
		try {
			FileOutputStream outStream = null;
			InputStream inputStream = null;
			try {
				try {
					final byte[] buffer = new byte[4096];
					// Either stream stays null if opening it throws, which is why the catch blocks
					// check for null before closing.
					inputStream = responseBody.byteStream();
                    outStream = new FileOutputStream(outputFile);
                    while (true) {
					    final int bytesRead = inputStream.read(buffer);
                        // read returns -1 at the end of the body; the output is flushed before the
                        // loop exits.
                        if (bytesRead == -1) {
                            outStream.flush();
                            break;
                        }
                        final int i3 = (stateA + 85) % 128;
                        stateB = i3;
						if (i3 % 2 == 0) {
                            outStream.write(buffer, 1, bytesRead);
                        } else {
                            outStream.write(buffer, 0, bytesRead);
                        }
					}
				} catch (final IOException e) {
					if (inputStream != null) {
                        inputStream.close();
                    }
                    if (outStream != null) {
                        stateB = (stateA + 67) % 128;
                        outStream.close();
                    }
                    return false;
				} catch (final Throwable th) {
					if (inputStream != null) {
                        inputStream.close();
                    }
                    if (outStream != null) {
                        stateA = (stateB + 61) % 128;
                        outStream.close();
                    }
                    throw th;
				}
                // Normal path: input is closed first, then output; an IOException from either
                // close is handled by the outer catch and gives false.
                inputStream.close();
                outStream.close();
                return true;
			}
 catch (final IOException e) {
				return false;
			}
		} catch (final Throwable t) {
			throw sneakyThrow(t);
		}
	}

    /**
     * The returned report is always non-null; whether the body was saved is known only through
     * getFile.
     */
    public static ResponseEventReport create(final ResponseBody responseBody, final String rawFileName, final File outputDir) {
        final StringBuilder builder = new StringBuilder(rawFileName);
        final Object[] decoded = new Object[1];
        // The decoded text depends only on constants and a few platform values, not on
        // rawFileName.
        decodeText(144 - Color.red(0), "", 15 + (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), false, 4 - (ViewConfiguration.getPressedStateDuration() >> 16), decoded);
        final String finalFileName = IntMath.appendAndBuild((String) decoded[0], builder);
		final File targetFile = new File(outputDir, finalFileName);
        final boolean written = writeToFile(responseBody, targetFile);
        stateB = (stateA + 123) % 128;
        // A failed write leaves no file in the report, so callers see the failure.
        return new ResponseEventReport(written ? targetFile : null);
    }

    /**
     * If file is null, StringBuilder.append(Object) writes "null" after the label.
     */
    @Override // java.lang.Object
	public String toString() {
        final float complexToFloat = TypedValue.complexToFloat(0);
        final long elapsedRealtime = SystemClock.elapsedRealtime();
        final Object[] label = new Object[1];
        decodeText(146 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1), "", 33 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1), false, 15 - Color.argb(0, 0, 0, 0), label);
        final String text = new StringBuilder().append(((String) label[0]).intern()).append(this.file).append("").toString();
        stateB = (stateA + 65) % 128;
        return text;
	}

    private static int keyOffset;
    private static byte[] keyBytes;

    private static int index;
    private static int nextIndex;

    /**
     * Also runs from the static block, so calling it again resets keyOffset and keyBytes.
     */
    public static void initKeys() {
        keyOffset = 8;
        keyBytes = new byte[] {};
    }

    // Decodes an obfuscated string constant (optionally rotated and reversed); the result goes to result[0].
    private static void decodeText(final int keyAdjust, final String input, final int length, final boolean reverse, final int shift, final Object[] result) {
        try {
            if (input != null) {
                nextIndex = (index + 13) % 128;
            }
            // A null input gives a null array, and the first read of inputChars below throws
            // NullPointerException.
            final char[] inputChars = (input != null ? input.toCharArray() : (char[]) (Object) input);

            final ShiftState shiftState = new ShiftState();
            // The output is sized by the length argument, not by the input; an input shorter than
            // length causes ArrayIndexOutOfBoundsException.
            char[] output = new char[length];
            shiftState.index = 0;

            // shiftState.index is advanced only by the second helper, not by the loop.
            while (shiftState.index < length) {
                final int position = shiftState.index;
                // Stores the raw input character in shiftState.value and writes it into output
                // after adding keyAdjust.
                final char currentChar = output[position] = (char) (keyAdjust + (shiftState.value = inputChars[position]));

                try {
                    Object dispatchMethod = ReflectionCache.methods.get(680585460);
                    if (dispatchMethod == null) {
                        final Class owner = (Class) ReflectionCache.findClass(
                                (char) KeyEvent.getDeadChar(0, 0),
                                81 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                                (ViewConfiguration.getFadingEdgeLength() >> 16) + 2681);
                        final Object[] name = new Object[1];
                        decodeBytes(0, (short) 0, (short) 0, name);
                        dispatchMethod = owner.getMethod(
                                (String) name[0],
                                Integer.TYPE, Integer.TYPE);
                        ReflectionCache.methods.put(680585460, dispatchMethod);
                    }
                    // Replaces the character with the helper's result, which is computed from that
                    // character and the static key.
                    output[position] = (Character) ((Method) dispatchMethod).invoke(
                                    null, (int) currentChar, key
                            );
                } catch (Throwable err) {
                    // Unwraps InvocationTargetException so that the helper's own exception
                    // propagates.
                    throw err.getCause() != null ? err.getCause() : err;
                }

                try {
                    Object dispatchMethod2 = ReflectionCache.methods.get(836327731);
                    if (dispatchMethod2 == null) {
                        final long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        final Class owner = (Class) ReflectionCache.findClass(
                                (char) (1 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)),
                                40 - (ViewConfiguration.getScrollBarSize() >> 8),
                                1987 + (ViewConfiguration.getJumpTapTimeout() >> 16));
                        final Object[] name = new Object[1];
                        decodeBytes(0, (short) 1, (short) 0, name);
                        dispatchMethod2 = owner.getMethod(
                                (String) name[0],
                                Object.class, Object.class);
                        ReflectionCache.methods.put(836327731, dispatchMethod2);
                    }
                    ((Method) dispatchMethod2).invoke(
                                    null, shiftState, shiftState
                            );
                }
                catch (final Throwable err2) {
                    throw err2.getCause() != null ? err2.getCause() : err2;
                }
                nextIndex = (index + 99) % 128;
            }
                // Rotates left by shift. For example, length 5 and shift 2 turn a,b,c,d,e into
                // c,d,e,a,b: temp[0..2) goes to the tail and temp[2..5) to the front. A shift
                // larger than length produces a negative copy length and arraycopy throws.
                if (shift > 0) {
                    nextIndex = (index + 1) % 128;
                    shiftState.shift = shift;
                    final char[] temp = new char[length];
                    System.arraycopy(output, 0, temp, 0, length);
                    System.arraycopy(temp, 0, output, length - shiftState.shift, shiftState.shift);
                    System.arraycopy(temp, shiftState.shift, output, 0, length - shiftState.shift);
                }
                // Reversal happens after the rotation; as in the first loop, the cached helper
                // must advance shiftState.index.
                if (reverse) {
                    nextIndex = (index + 71) % 128;
                    final char[] reversed = new char[length];
                    shiftState.index = 0;
                    while (shiftState.index < length) {
                        reversed[shiftState.index] = output[length - shiftState.index - 1];
                        try {
                            Object reverseMethod = ReflectionCache.methods.get(836327731);
                            if (reverseMethod == null) {
                                final char classKey = (char) (1 + TextUtils.lastIndexOf("", '0'));
                                final long elapsedRealtime = SystemClock.elapsedRealtime();
                                final Class owner = (Class) ReflectionCache.findClass(
                                        classKey,
                                        39 + (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                                        1986 - ImageFormat.getBitsPerPixel(0));
                                final Object[] name = new Object[1];
                                decodeBytes(0, (short) 1, (short) 0, name);
                                reverseMethod = owner.getMethod(
                                        (String) name[0],
                                        Object.class, Object.class);
                                ReflectionCache.methods.put(836327731, reverseMethod);
                            }
                            ((Method) reverseMethod).invoke(
                                            null, shiftState, shiftState
                                    );
                    }
                    catch (final Throwable err3) {
                        throw err3.getCause() != null ? err3.getCause() : err3;
                        }
                    }
                    nextIndex = (index + 11) % 128;
                    output = reversed;
                }
                final String finalString = new String(output);
                // index changes here only once per call, so the next decodeText call starts from a
                // different counter value.
                index = (nextIndex + 5) % 128;
                result[0] = finalString;
        } catch(final Throwable err4) {
            throw sneakyThrow(err4);
        }
    }

    // Builds a short literal from the key bytes; the result goes to result[0].
    private static void decodeBytes(final int inputLen, final short skip, final short pad, final Object[] result) {
        // With inputLen 0, key reads would start at index 4; charCode starts at skip * 3 + 113.
        int baseIndex = 4 - inputLen * 3;
        int charCode = skip * 3 + 113;
        final byte[] encoded = keyBytes;
        final int length = pad * 3;
        // With pad 0 the array holds one byte; any positive pad makes the size negative and throws
        // NegativeArraySizeException.
        final byte[] decoded = new byte[1 - length];
        final int mirrored = 0 - length;
        int i = -1;
        if (encoded == null) {
            charCode = charCode + mirrored;
            baseIndex++;
        }
        while (true) {
            i++;
            decoded[i] = (byte) charCode;
            // With pad 0, mirrored is 0, so the loop stores the starting charCode once and stops
            // before reading keyBytes.
            if (i == mirrored) {
                break;
            }
            charCode = charCode + encoded[baseIndex];
            baseIndex++;
        }
        result[0] = new String(decoded, 0);
    }

    static {
        initKeys();
        index = 0;
        nextIndex = 1;
    }

    private static int stateA;
    private static int stateB;
    static {
        stateA = 0;
        stateB = 1;
    }

    /**
     * Passed with each character to the first helper in decodeText.
     */
    private static int key;
    static {
        key = -1981027754;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
