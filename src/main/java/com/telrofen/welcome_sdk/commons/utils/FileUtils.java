/*
 * Collects static helpers for files on local storage: recursive deletion, writing and reading
 * whole byte arrays, copying an Android raw resource into a file, checking the external storage
 * state and building a time-based token. Fixed texts such as the expected storage state, the
 * token's prefix and suffix and a log message are built at run time by decodeString. decodeString
 * maps each character through a method it looks up by reflection and caches in
 * ReflectionCache.methodCache, and decodeBytes supplies that method's name from nameBytes.
 * resolveFile serves two public methods, and its integer arguments choose between clearing a
 * directory and resolving a child path. Static counters are updated as calls proceed, and their
 * parity chooses between alternate branches in several methods.
 */
package com.telrofen.welcome_sdk.commons.utils;

import android.app.Application;
import android.content.Context;
import android.graphics.PointF;
import android.os.Environment;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.DecodeState;
import com.telrofen.welcome_sdk.ReflectionCache;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.util.Date;
import java.util.Map;

import timber.log.Timber;
import util.IntMath;

public class FileUtils {
    /**
     * Compares the external storage state with the decoded expected state.
     */
    public static boolean isExternalStorageAvailable() {
        // The parity of counterA + 125 picks one of two parameter sets for decodeString. Either
        // way the method returns true only when the current storage state equals the decoded text
        // exactly.
        int i = counterA + 125;
        counterB = i % 128;
        if (i % 2 == 0) {
            String externalStorageState = Environment.getExternalStorageState();
            Object[] objArr = new Object[1];
            decodeString(25221 - AndroidCharacter.getMirror('j'), "", ViewConfiguration.getScrollBarFadeDuration() * 110 + 118, false,
                    ViewConfiguration.getMaximumDrawingCacheSize() % 90 + 39, objArr);
            if (!((String) objArr[0]).intern().equals(externalStorageState)) {
                return false;
            }
        } else {
            String externalStorageState = Environment.getExternalStorageState();
            Object[] objArr = new Object[1];
            decodeString(AndroidCharacter.getMirror('0') + 129, "", (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 7, true,
                    (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 7, objArr);
            if (!((String) objArr[0]).intern().equals(externalStorageState)) {
                return false;
            }
        }
        counterB = (counterA + 77) % 128;
        return true;
    }

    /**
     * Empties directory but keeps the directory itself. The selectors 1673906301 and -1673906301
     * sum to 0, which is not 1, so resolveFile takes its deletion branch; the time passed as flag
     * has no effect on that choice.
     */
    public static void clearDirectory(File directory) {
        resolveFile(new Object[]{directory}, 1673906301, -1673906301, (int) System.currentTimeMillis());
    }

    /**
     * build a token from the current time expressed in ten-second units
     */
    public static String buildTimestampToken() {
        StringBuilder builder = new StringBuilder();
        Object[] objArr = new Object[1];
        decodeString(MotionEvent.axisFromString("") + 146, "", 5 - TextUtils.getTrimmedLength(""), true,
                -TextUtils.lastIndexOf("", '0', 0, 0), objArr);
        // The number in the token is epoch milliseconds divided by 10000 with integer division, so
        // 123456 ms gives 12 and the value changes once every ten seconds. IntMath.appendToString
        // then combines the builder with the decoded second piece.
        StringBuilder prefixed = builder.append(((String) objArr[0]).intern()).append(new Date().getTime() / 10000L);
        Object[] objArr2 = new Object[1];
        decodeString(160 - ExpandableListView.getPackedPositionChild(0L), "", TextUtils.lastIndexOf("", '0', 0, 0) + 6, true,
                1 - TextUtils.indexOf("", "", 0, 0), objArr2);
        String token = IntMath.appendToString((String) objArr2[0], prefixed);
        counterA = (counterB + 23) % 128;
        return token;
    }

    /**
     * delete recursively all files in a folder
     */
    public static void deleteRecursive(final File resource) {
        // A directory is emptied depth-first before its own delete call, because File.delete fails
        // on a non-empty directory. A plain file goes straight to the final delete.
        if (resource.isDirectory()) {
            int i = counterB + 69;
            counterA = i % 128;
            File[] files = resource.listFiles();
            // listFiles returns null when the path can't be listed or an I/O error occurs, and
            // then only the final delete is attempted.
            if (files != null) {
                int length = files.length;
                int index = 0;
                while (index < length) {
                    int i2 = counterA + 69;
                    counterB = i2 % 128;
                    if (i2 % 2 == 0) {
                        deleteRecursive(files[index]);
                        index += 21;
                        continue;
                    }
                    deleteRecursive(files[index]);
                    index++;
                }
            }
        }
        // The boolean result of delete is ignored, so a failed deletion is silent.
        resource.delete();
    }

    /*
     * Returns the child with the given name inside the given parent
     */
    public static File childFile(final File parent, final String child) {
        // The selectors -1553261797 and 1553261798 sum to 1, so resolveFile returns new
        // File(parent, child) without touching the disk.
        return (File) resolveFile(new Object[]{parent, child}, -1553261797, 1553261798,
                (int) System.currentTimeMillis());
    }

    /**
     * Replaces file with the bytes of data and returns the same File object whatever happened.
     * Errors are logged at priority 6, Android's error level, instead of being thrown.
     */
    public static File writeBytes(final byte[] data, final File file) {
        counterA = (counterB + 61) % 128;
        // The existing file is deleted before opening, so if the open then fails the path no
        // longer holds the old contents.
        if (file.exists()) {
            file.delete();
        }
        try {
            final OutputStream os = new FileOutputStream(file.getPath());
            os.write(data);
            os.close();
        } catch (FileNotFoundException e) {
            // FileNotFoundException is caught ahead of its superclass IOException, so a file that
            // can't be opened is only logged, with nothing to remove.
            Timber.Forest.log(6, e);
        } catch (IOException e) {
            Timber.Forest.log(6, e);
            // A partly written file is removed rather than returned as complete.
            file.delete();
        }
        int i = counterA + 85;
        counterB = i % 128;
        if (i % 2 == 0) {
            int i1 = 55 / 0;
        }
        return file;
    }

    public interface ProgressListener {
        void onBytesDownloaded(long bytesDownloaded);
    }

    /**
     * Delta table that decodeBytes reads; initTables fills it from the static initializer.
     */
    private static byte[] nameBytes;
    private static int nameSeed;
    /**
     * indexA and indexB are stepped inside decodeString, and counterA and counterB in the other
     * methods, always modulo 128. cipherKey is passed with every character to the reflected
     * mapping method in decodeString.
     */
    private static int indexA, indexB, counterA, counterB, cipherKey;

    /**
     * Deletes the entry keyFile inside revFile. It returns false when the entry doesn't exist, and
     * otherwise the result of File.delete, which is also false for a non-empty directory.
     */
    public static boolean deleteFile(File revFile, String keyFile) {
        File child = new File(revFile, keyFile);
        if (!child.exists()) {
            int i = counterB + 67;
            counterA = i % 128;
            if (i % 2 != 0) {
                int i1 = 82 / 0;
            }
            return false;
        }
        counterB = (counterA + 25) % 128;
        return child.delete();
    }

    /**
     * Drains the stream into memory in 1024-byte chunks until read returns -1, and returns the
     * collected bytes; a null stream gives null. The stream is not closed here, so the caller
     * still owns it.
     */
    public static byte[] readAllBytes(InputStream is) {
        try {
            if (is == null) {
                counterB = (counterA + 1) % 128;
                return null;
            }
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] data = new byte[1024];
            int nRead;
            while ((nRead = is.read(data)) != -1) {
                buffer.write(data, 0, nRead);
            }
            byte[] bytes = buffer.toByteArray();
            int i = counterA + 23;
            counterB = i % 128;
            if (i % 2 == 0) {
                throw null;
            }
            return bytes;
        } catch (Throwable thrown) {
            // An IOException from read leaves unchanged through sneakyThrow, even though the
            // signature declares no checked exception.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Depending on the selector arguments, either deletes the contents of the directory in args[0]
     * and returns null, or returns the child args[1] of args[0].
     */
    public static Object resolveFile(Object[] args, int idx, int t, int flag) {
        int notT = ~t;
        int mask = ~(t | (~flag | idx));
        int start = 0;
        File file;
        // The selector always equals idx + t, whatever flag is. Checked bit by bit over all eight
        // combinations of idx, t and flag, 470*A - 470*B - 470*(idx|t) + 471*t + 471*idx gives
        // exactly the idx bit plus the t bit. A sum of 1 therefore resolves a child, and any other
        // sum clears args[0].
        if ((~(idx | notT | flag) | mask) * 470
                + ((~(~idx | notT) | ~(notT | flag) | mask) * -470 + ((idx | t) * -470 + (t * 471 + idx * 471))) != 1) {
            // Only the entries of args[0] are passed to deleteRecursive; the directory itself
            // stays. A null listing, for a non-directory or an unreadable path, deletes nothing.
            File[] currentFileFrames = ((File) args[0]).listFiles();
            if (currentFileFrames != null) {
                int i = counterB + 73;
                counterA = i % 128;
                int length;
                if (i % 2 != 0) {
                    length = currentFileFrames.length;
                    start = 1;
                } else {
                    length = currentFileFrames.length;
                }
                for (; start < length; start++) {
                    counterB = (counterA + 7) % 128;
                    deleteRecursive(currentFileFrames[start]);
                }
            }
            // The deletion branch always returns null.
            file = null;
        } else {
            // args[1] must be a String here. The child File is only built, not created or checked
            // on disk.
            File directory = (File) args[0];
            String relativeName = (String) args[1];
            file = new File(directory, relativeName);
            counterB = (counterA + 79) % 128;
        }
        return file;
    }

    /**
     * Copies raw resource resId, in 1024-byte chunks, into the file whose path is given as folder.
     */
    private static void copyRawResource(Context context, int resId, String folder) {
        InputStream in = context.getResources().openRawResource(resId);
        OutputStream out = null;
        try {
            out = new FileOutputStream(folder);

            byte[] buff = new byte[1024];
            int read;

            // The loop ends on any read result of 0 or less; for a non-empty buffer InputStream
            // returns that only as -1 at end of stream.
            while ((read = in.read(buff)) > 0) {
                counterA = (counterB + 65) % 128;
                out.write(buff, 0, read);
            }

            counterB = (counterA + 111) % 128;
            try {
                in.close();
                out.close();
            } catch (IOException e) {
                Timber.e(e);
            }
        } catch (Exception e) {
            Timber.e(e);
            try {
                if (in != null)
                    in.close();

                if (out != null)
                    out.close();
            } catch (IOException e2) {
                Timber.e(e2);
            }
            // A partial copy is removed, so callers checking exists() see the failure.
            if (out != null) {
                new File(folder).delete();
            }
        } catch (Throwable th) {
            // Errors that are not Exceptions still close both streams, then are rethrown unchanged
            // through sneakyThrow, whether or not closing succeeds.
            try {
                if (in != null)
                    in.close();

                if (out != null) {
                    counterB = (counterA + 77) % 128;
                    out.close();
                }
            } catch (IOException e2) {
                Timber.e(e2);
                throw sneakyThrow(th);
            }
            counterA = (counterB + 105) % 128;
            throw sneakyThrow(th);
        }
    }

    /**
     * Decodes an obfuscated string and stores it in out[0].
     */
    private static void decodeString(int offset, String source, int length, boolean reverse, int rotation, Object[] out) {
        // Builds length characters. Each one is offset plus the matching source char, passed with
        // cipherKey to a static (int, int) method found by reflection, and the returned char is
        // kept. A second reflected method then receives state twice, and the loop relies on it to
        // move state.index forward. Both methods are looked up once and cached under fixed int
        // keys.
        try {
            char[] sourceChars = source != null ? source.toCharArray() : null;
            DecodeState state = new DecodeState();
            char[] decoded = new char[length];
            state.index = 0;
            while (true) {
                int i = state.index;
                if (i >= length) {
                    break;
                }
                indexB = (indexA + 25) % 128;
                char current = decoded[i] = (char) (offset + (state.current = sourceChars[i]));
                Map methodCache;
                char charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = cipherKey;
                    args[0] = (int) current;
                    methodCache = ReflectionCache.methodCache;
                    Object method = methodCache.get(680585460);
                    if (method == null) {
                        char loaderKey = (char) View.resolveSize(0, 0);
                        float pointLength = PointF.length(0.0F, 0.0F);
                        Class helper = (Class) ReflectionCache.loadClass(loaderKey,
                                (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 81,
                                2681 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
                        byte first = (byte) 0;
                        byte second = (byte) (first + 1);
                        Object[] nameOut = new Object[1];
                        decodeBytes(first, second, (byte) (second - 1), nameOut);
                        method = helper.getMethod((String) nameOut[0], int.class, int.class);
                        methodCache.put(680585460, method);
                    }
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    // Method.invoke wraps the target's exception in InvocationTargetException, so
                    // the cause is rethrown and callers see the original error. Reflection errors
                    // that have no cause pass through as they are.
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                decoded[i] = charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object method = methodCache.get(836327731);
                    if (method == null) {
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        Class helper = (Class) ReflectionCache.loadClass((char) (packedPositionForGroup
                                        < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1), 39 - TextUtils.indexOf("", '0', 0),
                                TextUtils.getTrimmedLength("") + 1987);
                        byte first = (byte) 0;
                        byte second = first;
                        Object[] nameOut = new Object[1];
                        decodeBytes(first, second, second, nameOut);
                        method = helper.getMethod((String) nameOut[0], Object.class, Object.class);
                        methodCache.put(836327731, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
            }
            // A positive rotation rotates the characters left. With length 5 and rotation 2,
            // copy[0..1] moves to positions 3..4 and copy[2..4] to 0..2, so abcde becomes cdeab.
            // rotation must not exceed length, or arraycopy throws.
            if (rotation > 0) {
                state.shift = rotation;
                char[] copy = new char[length];
                System.arraycopy(decoded, 0, copy, 0, length);
                int shift = state.shift;
                System.arraycopy(copy, 0, decoded, length - shift, shift);
                int shift2 = state.shift;
                System.arraycopy(copy, shift2, decoded, 0, length - shift2);
                indexB = (indexA + 81) % 128;
            }
            // Reversal runs after rotation, so cdeab from the example above ends as baedc.
            if (reverse) {
                indexA = (indexB + 23) % 128;
                char[] reversed = new char[length];
                state.index = 0;
                while (true) {
                    int i = state.index;
                    if (i >= length) {
                        decoded = reversed;
                        break;
                    }
                    // reversed[i] takes decoded[length - i - 1], and the reflected state method
                    // again moves state.index forward.
                    reversed[i] = decoded[length - i - 1];
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Map methodCache = ReflectionCache.methodCache;
                        Object method = methodCache.get(836327731);
                        if (method == null) {
                            Class helper = (Class) ReflectionCache.loadClass((char) View.resolveSizeAndState(0, 0, 0),
                                    TextUtils.getCapsMode("", 0, 0) + 40,
                                    1987 - KeyEvent.keyCodeFromString(""));
                            byte first = (byte) 0;
                            byte second = first;
                            Object[] nameOut = new Object[1];
                            decodeBytes(first, second, second, nameOut);
                            method = helper.getMethod((String) nameOut[0], Object.class, Object.class);
                            methodCache.put(836327731, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                }
            }
            out[0] = new String(decoded);
        } catch (Throwable thrown) {
            // Any failure, including those unwrapped from reflection, is rethrown unchecked.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds a string from the name byte table and stores it in out[0].
     */
    private static void decodeBytes(short lengthSeed, short valueSeed, byte positionSeed, Object[] out) {
        // Produces lengthSeed*2 + 1 bytes. The first is 116 - valueSeed*3, and each later one is
        // the previous value minus the next nameBytes entry, read from index 4 - positionSeed*2
        // onward. With lengthSeed 0 the loop stores one byte and returns before reading the table.
        int position = 4 - positionSeed * 2;
        int lastIndex = lengthSeed * 2;
        byte[] bytes = nameBytes;
        int value = 116 - valueSeed * 3;
        byte[] result = new byte[lastIndex + 1];
        if (bytes == null) {
            value = lastIndex - position;
            position++;
        }
        int index = 0;
        while (true) {
            result[index] = (byte) value;
            int next = index + 1;
            if (index == lastIndex) {
                // String(byte[], int hibyte) with hibyte 0 turns each byte into a char with a zero
                // high byte, so negative bytes become chars 128 to 255.
                out[0] = new String(result, 0);
                return;
            }
            byte delta = bytes[position];
            position++;
            value += -delta;
            index = next;
        }
    }

    /**
     * Returns fileName inside folder and fills it from raw resource rawResId when it is missing or
     * overwrite is true. An existing file with overwrite false is returned untouched.
     */
    public static File prepareCachedFile(Application application, File folder, String fileName, int rawResId, boolean overwrite) {
        File file = new File(folder, fileName);
        String path = file.getPath();
        if (file.exists()) {
            int i = counterA + 39;
            counterB = i % 128;
            if (i % 2 == 0) {
                int i2 = 24 / 0;
                if (!overwrite) {
                    return file;
                }
            } else if (!overwrite) {
                return file;
            }
        }
        Object[] objArr = new Object[1];
        decodeString(160 - (ViewConfiguration.getScrollBarFadeDuration() >> 16), "",
                android.os.Process.getGidForName("") + 31, false, 29 - Gravity.getAbsoluteGravity(0, 0), objArr);
        String message = ((String) objArr[0]).intern();
        Object[] objArr2 = new Object[1];
        objArr2[0] = fileName;
        // Logs a debug line, formatted with the decoded text and fileName as its only argument,
        // before the copy starts.
        Timber.Forest.d(message, objArr2);
        // Copy failures are only logged and the partial file removed, so the returned File may not
        // exist and callers should check exists().
        copyRawResource(application, rawResId, path);
        counterA = (counterB + 83) % 128;
        return file;
    }

    /**
     * Sets nameBytes to an empty table and nameSeed to 144. It runs from the static initializer,
     * before any method can reach decodeBytes.
     */
    public static void initTables() {
        nameBytes = new byte[]{};
        nameSeed = 144;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // The tables are set first, then the index and counter fields and the key that
        // decodeString uses.
        initTables();
        indexA = 0;
        indexB = 1;
        counterA = 0;
        counterB = 1;
        cipherKey = -1981027778;
    }

}
