/*
 * Checks text against a regular expression whose source is built when the class loads, not written
 * as a literal. The static initializer sets up a byte array and a character grid, then calls
 * decryptString to produce the pattern text, which it compiles once into curpPattern.
 * decryptString maps the grid and its width through static methods found by reflection. It names
 * those methods via unpackString and caches them in ReflectionCache.methodCache, then rebuilds the
 * text two characters at a time from the grid. matchesCurp only reads the compiled pattern, so
 * nothing can be matched until static initialization has finished.
 */
package com.telrofen.welcome_sdk.commons.utils;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import util.IntMath;

import com.telrofen.welcome_sdk.CipherState;
import com.telrofen.welcome_sdk.ReflectionCache;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.regex.Pattern;

public class CurpUtils {

    /**
     * Byte source for unpackString: each output byte after the first adds one entry of this array
     * to the running value.
     */
    private static byte[] encodedData = null;
    private static int seed;
    /**
     * Passed through the reflective char mapping in decryptString; the mapped value becomes the
     * grid's row width, charsLeft, used in every table index.
     */
    private static char encodeHelperFixedChar;
    /**
     * Grid read row by row, where the cell at row r and column c sits at index r * width + c.
     * decryptString replaces each entry with its mapped value before indexing.
     */
    private static char[] encodeHelperTable;
    private static int cipherCounterA;
    private static int cipherCounterB;
    private static int matchCounterA;
    private static int matchCounterB;
    /**
     * Compiled once in the static initializer and shared by all calls to matchesCurp.
     */
    private static Pattern curpPattern;

    static {
        // Must run before decryptString below, which reads encodedData.length to build method
        // names and would throw while the array is still null.
        initEncoded();
        cipherCounterA = 0;
        cipherCounterB = 1;
        matchCounterA = 0;
        matchCounterB = 1;
        // Also has to come before decryptString, which copies and maps encodeHelperTable and
        // encodeHelperFixedChar.
        initTable();
        ViewConfiguration.getLongPressTimeout();
        Color.alpha(0);
        int patternLength = (byte) KeyEvent.getModifierMetaStateMask() + 193;
        float complexToFloat = TypedValue.complexToFloat(0);
        byte shift = (byte) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 2);
        Object[] objArr2 = new Object[1];
        // The first two arguments are computed from platform values at load time. The text comes
        // back through objArr2[0] because the method returns nothing.
        decryptString(patternLength, shift, "",
                objArr2);
        // Because this runs in the static initializer, a failure while building or compiling the
        // pattern surfaces as an error when the class loads, not inside matchesCurp.
        curpPattern = Pattern.compile(((String) objArr2[0]).intern());
        int counter = matchCounterA + 63;
        matchCounterB = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
    }

    /**
     * Returns true only when the whole text, upper-cased first, matches curpPattern, so lower-case
     * input passes whenever its upper-case form matches. An empty value returns false. A null
     * argument throws, because toString is called on it before any check.
     */
    public static boolean matchesCurp(CharSequence curp) {
        matchCounterB = (matchCounterA + 23) % 128;

        if (android.text.TextUtils.isEmpty(curp.toString()) || !curpPattern.matcher(curp.toString().toUpperCase()).matches()) {
            return false;
        }
        matchCounterA = (matchCounterB + 7) % 128;
        return true;
    }

    /**
     * With an empty grid, the mapping loop in decryptString runs zero times.
     */
    public static void initTable() {
        encodeHelperTable = new char[]{};
        encodeHelperFixedChar = '\uec60';
    }

    /**
     * Leaves encodedData empty, so every method-name build in this class reads its length as zero.
     */
    public static void initEncoded() {
        encodedData = new byte[]{};
        seed = 161;
    }

    // Builds a string from the encoded byte data; used for the names of reflectively looked-up methods.
    private static void unpackString(int len, byte xorSeed, short encodedArray, Object[] resultArray) {
        byte[] chars = encodedData;
        // The output holds len * 2 + 1 bytes, so len 0 yields a single byte and len 3 yields
        // seven.
        int resultLength = len * 2 + 1;
        // The first output byte is the third argument plus 117; each later byte is the previous
        // one plus the next entry of encodedData.
        int h = encodedArray + 117;
        // n is incremented before each store, so the first array read happens at index 4 - 2 *
        // xorSeed; with xorSeed 0 that is index 4.
        int n = 3 - xorSeed * 2;
        byte[] result = new byte[resultLength];
        int i = 0;
        // Without a byte source, the starting value becomes n plus the output length instead.
        if (chars == null) {
            h = n + resultLength;
        }
        while (true) {
            n++;
            int nextIndex = i + 1;
            result[i] = (byte) h;
            // Returning right after the last store means len 0 never reads the array at all.
            if (nextIndex == resultLength) {
                // The String(byte[], int) constructor with high byte 0 turns each byte into the
                // char of the same unsigned value, so byte -1 becomes char 255.
                resultArray[0] = new String(result, 0);
                return;
            }
            i = nextIndex;
            h = chars[n] + h;
        }
    }

    // Decodes an obfuscated string with a pair-substitution table; the result is stored in resultArray[0].
    private static void decryptString(int length, byte shift, String encrypted, Object[] resultArray) {
        try {
            int counter = cipherCounterA + 25;
            cipherCounterB = counter % 128;
            Object chars;
            if (counter % 2 == 0) {
                int unused = 71 / 0;
                if (encrypted == null) {
                    chars = encrypted;
                } else {
                    chars = encrypted.toCharArray();
                }
            } else if (encrypted == null) {
                chars = encrypted;
            } else {
                chars = encrypted.toCharArray();
            }
            char[] encryptedArray = (char[]) chars;
            // Passed to the reflective pair methods; after each call the code reads rowA,
            // multiplier, offsetA and offsetB back from it, and its position field drives the pair
            // loop.
            CipherState decipheringState = new CipherState();
            char[] table = encodeHelperTable;
            Throwable error;
            // Any Throwable from a reflective step leaves this block with error set, skipping the
            // rest of the decoding and reaching the rethrow below.
            decrypt: {
                if (table != null) {
                    int tableLength = table.length;
                    // Maps into a fresh array and swaps it in only after all entries succeed, so
                    // encodeHelperTable itself is never modified.
                    char[] tmp = new char[tableLength];
                    for (int index = 0; index < tableLength; index++) {
                        char entry = table[index];
                        char decoded;
                        try {
                            Object[] args = {(int) entry};
                            Map methodCache = ReflectionCache.methodCache;
                            // The Method is looked up once and kept in
                            // ReflectionCache.methodCache. The same key is used again for the
                            // fixed char below, so whichever path runs first fills it for both.
                            Object method = methodCache.get(1371610146);
                            if (method == null) {
                                char classKey = (char) (TextUtils.indexOf("", '0') + 31182);
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                Class cipherClass = (Class) ReflectionCache.loadClass(classKey,
                                        45 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                                        (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 2118);
                                byte zero = (byte) 0;
                                byte dataLength = (byte) encodedData.length;
                                Object[] methodName = new Object[1];
                                unpackString(zero, (byte) zero, dataLength, methodName);
                                // The name comes from unpackString. Since the method is invoked
                                // with a null receiver, it has to be public, static and take one
                                // int.
                                method = cipherClass.getMethod((String) methodName[0], int.class);
                                methodCache.put(1371610146, method);
                            }
                            // Unboxing the Character result throws if the call returns null; that
                            // is caught and rethrown like any other failure.
                            decoded = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            error = t;
                            break decrypt;
                        }
                        tmp[index] = decoded;
                    }
                    table = tmp;
                }
                char fixedChar = encodeHelperFixedChar;
                char charsLeft;
                try {
                    Object[] args = {(int) fixedChar};
                    Map methodCache = ReflectionCache.methodCache;
                    Object method = methodCache.get(1371610146);
                    if (method == null) {
                        Class cipherClass = (Class) ReflectionCache.loadClass((char) (31181
                                - (android.os.Process.myPid() >> 22)), 44 - Drawable.resolveOpacity(0, 0),
                                2118 - (ViewConfiguration.getEdgeSlop() >> 16));
                        byte zero = (byte) 0;
                        byte dataLength = (byte) encodedData.length;
                        Object[] methodName = new Object[1];
                        unpackString(zero, (byte) zero, dataLength, methodName);
                        method = cipherClass.getMethod((String) methodName[0], int.class);
                        methodCache.put(1371610146, method);
                    }
                    // charsLeft is the row width of the grid: every table index below is row *
                    // charsLeft + column.
                    charsLeft = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    error = t;
                    break decrypt;
                }
                // The output length is the length argument, not the length of the encrypted
                // string.
                char[] decipheredArray = new char[length];
                int pairLength;
                // An odd length leaves one unpaired last character, decoded alone by subtracting
                // shift. For example, length 5 with shift 2 turns encrypted[4] 'g' into 'e' before
                // the final XOR.
                if (length % 2 != 0) {
                    cipherCounterB = (cipherCounterA + 43) % 128;
                    pairLength = length - 1;
                    decipheredArray[pairLength] = (char) (encryptedArray[pairLength] - shift);
                } else {
                    pairLength = length;
                }
                // Pairs start at index 0 and step by two below pairLength, so a length of 1
                // decodes only the tail.
                if (pairLength > 1) {
                    decipheringState.position = 0;
                    while (true) {
                        int position = decipheringState.position;
                        if (position >= pairLength) {
                            break;
                        }
                        char firstChar = encryptedArray[position];
                        decipheringState.firstChar = firstChar;
                        char secondChar = encryptedArray[position + 1];
                        decipheringState.secondChar = secondChar;
                        // Two identical characters bypass the grid and are each shifted down, as
                        // the tail is. The local position++ only moves the second write; the loop
                        // itself advances through decipheringState.position.
                        if (firstChar == secondChar) {
                            decipheredArray[position] = (char) (firstChar - shift);
                            position++;
                            decipheredArray[position] = (char) (secondChar - shift);
                            cipherCounterB = (cipherCounterA + 99) % 128;
                        } else {
                            Map methodCache;
                            int row;
                            try {
                                // The slots follow the 13-entry parameter list built below: slots
                                // 2, 5, 8 and 11 are int and the rest are Object.
                                Object[] args = new Object[13];
                                args[12] = decipheringState;
                                args[11] = (int) charsLeft;
                                args[10] = decipheringState;
                                args[9] = decipheringState;
                                args[8] = (int) charsLeft;
                                args[7] = decipheringState;
                                args[6] = decipheringState;
                                args[5] = (int) charsLeft;
                                args[4] = decipheringState;
                                args[3] = decipheringState;
                                args[2] = (int) charsLeft;
                                args[1] = decipheringState;
                                args[0] = decipheringState;
                                methodCache = ReflectionCache.methodCache;
                                Object method = methodCache.get(473933083);
                                if (method == null) {
                                    char classKey = (char) (42136 - Color.argb(0, 0, 0, 0));
                                    int classSize = TextUtils.lastIndexOf("", '0', 0) + 34;
                                    long uptimeMillis = SystemClock.uptimeMillis();
                                    Class cipherClass = (Class) ReflectionCache.loadClass(classKey,
                                            classSize, 1955 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    Object[] methodName = new Object[1];
                                    unpackString(zero, zeroCopy, (byte) (zeroCopy + 3), methodName);
                                    String name = (String) methodName[0];
                                    Class[] parameterTypes = new Class[13];
                                    parameterTypes[0] = Object.class;
                                    parameterTypes[1] = Object.class;
                                    Class<Integer> intType = int.class;
                                    parameterTypes[2] = intType;
                                    parameterTypes[3] = Object.class;
                                    parameterTypes[4] = Object.class;
                                    parameterTypes[5] = intType;
                                    parameterTypes[6] = Object.class;
                                    parameterTypes[7] = Object.class;
                                    parameterTypes[8] = intType;
                                    parameterTypes[9] = Object.class;
                                    parameterTypes[10] = Object.class;
                                    parameterTypes[11] = intType;
                                    parameterTypes[12] = Object.class;
                                    method = cipherClass.getMethod(name, parameterTypes);
                                    methodCache.put(473933083, method);
                                }
                                row = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                error = t;
                                break decrypt;
                            }
                            int offsetB = decipheringState.offsetB;
                            // First case: the returned row equals offsetB, so a second reflective
                            // call supplies the first cell's index. The second cell is at row
                            // multiplier, column offsetB; for example, width 5, multiplier 2 and
                            // offsetB 3 read table[13].
                            if (row == offsetB) {
                                int column;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = decipheringState;
                                    args[9] = (int) charsLeft;
                                    args[8] = decipheringState;
                                    args[7] = (int) charsLeft;
                                    args[6] = (int) charsLeft;
                                    args[5] = decipheringState;
                                    args[4] = decipheringState;
                                    args[3] = (int) charsLeft;
                                    args[2] = (int) charsLeft;
                                    args[1] = decipheringState;
                                    args[0] = decipheringState;
                                    Object method = methodCache.get(1379583643);
                                    if (method == null) {
                                        char classKey = (char) View.MeasureSpec.getSize(0);
                                        int classSize = 37 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                                        float complexToFloat = TypedValue.complexToFloat(0);
                                        Class cipherClass = (Class) ReflectionCache.loadClass(classKey,
                                                classSize,
                                                (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 3422);
                                        byte zero = (byte) 0;
                                        byte zeroCopy = (byte) zero;
                                        Object[] methodName = new Object[1];
                                        unpackString(zero, zeroCopy, (byte) zeroCopy, methodName);
                                        String name = (String) methodName[0];
                                        Class[] parameterTypes = new Class[11];
                                        parameterTypes[0] = Object.class;
                                        parameterTypes[1] = Object.class;
                                        Class<Integer> intType = int.class;
                                        parameterTypes[2] = intType;
                                        parameterTypes[3] = intType;
                                        parameterTypes[4] = Object.class;
                                        parameterTypes[5] = Object.class;
                                        parameterTypes[6] = intType;
                                        parameterTypes[7] = intType;
                                        parameterTypes[8] = Object.class;
                                        parameterTypes[9] = intType;
                                        parameterTypes[10] = Object.class;
                                        method = cipherClass.getMethod(name, parameterTypes);
                                        methodCache.put(1379583643, method);
                                    }
                                    column = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable t) {
                                    error = t;
                                    break decrypt;
                                }
                                int secondIndex = decipheringState.multiplier * charsLeft + decipheringState.offsetB;
                                int current = decipheringState.position;
                                decipheredArray[current] = table[column];
                                decipheredArray[current + 1] = table[secondIndex];
                            } else {
                                int rowA = decipheringState.rowA;
                                int multiplier = decipheringState.multiplier;
                                // Second case: rowA equals multiplier. offsetA and offsetB are
                                // both replaced via IntMath.addModulo with charsLeft and 1, stored
                                // back into the state, and used as the columns within that shared
                                // row.
                                if (rowA == multiplier) {
                                    int offsetA = decipheringState.offsetA = IntMath.addModulo(decipheringState.offsetA, charsLeft,
                                            1, charsLeft);
                                    int newOffsetB = decipheringState.offsetB = IntMath.addModulo(offsetB, charsLeft, 1, charsLeft);
                                    int current = decipheringState.position;
                                    decipheredArray[current] = table[rowA * charsLeft + offsetA];
                                    decipheredArray[current + 1] = table[multiplier * charsLeft + newOffsetB];
                                } else {
                                    // Third case: the two cells swap columns, so row rowA takes
                                    // column offsetB and row multiplier takes column offsetA. For
                                    // example, width 5, rowA 1, multiplier 3, offsetA 0 and
                                    // offsetB 4 read table[9] then table[15].
                                    int secondIndex = multiplier * charsLeft + decipheringState.offsetA;
                                    int current = decipheringState.position;
                                    decipheredArray[current] = table[rowA * charsLeft + offsetB];
                                    decipheredArray[current + 1] = table[secondIndex];
                                }
                            }
                        }
                        // The loop index lives in the state field, which the reflective methods
                        // also receive, rather than in a local variable.
                        decipheringState.position += 2;
                    }
                }

                // Every output character, including the shifted pair and tail characters, is
                // finally XORed with 13722.
                for (int index = 0; index < length; index++) {
                    char aChar = decipheredArray[index];
                    cipherCounterA = (cipherCounterB + 57) % 128;
                    aChar ^= 13722;
                    decipheredArray[index] = aChar;
                }
                // new String copies the array, so decipheredArray is not shared with the result.
                resultArray[0] = new String(decipheredArray);
                return;
            }
            // Method.invoke wraps the callee's exception, so its cause is thrown instead of the
            // wrapper when there is one; a throwable with no cause is thrown as it is.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // sneakyThrow lets checked exceptions leave this method without a throws clause; its
            // RuntimeException return type only gives the throw statement an expression.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates unchanged and
        // unwrapped.
        throw (T) thrown;
    }

}
