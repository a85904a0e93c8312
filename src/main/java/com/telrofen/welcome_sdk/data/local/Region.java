/*
 * Holds one region entry made of a label, a code and an emoji, and finds a region by its code in a
 * list. toString() joins the three fields with text pieces from decodeText(). decodeText() slices
 * a static character table and passes each char through helper methods that it finds by reflection
 * and caches in ReflectionHelper.methodCache. It can then rotate, reverse and shift the result.
 * decodeName() builds the method names for some of those reflective lookups. The accessors, the
 * lookups and toString() all step the shared static counters flagA and flagB modulo 128.
 */
package com.telrofen.welcome_sdk.data.local;

import android.graphics.ImageFormat;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.Keep;

import com.telrofen.welcome_sdk.ReflectionHelper;
import com.telrofen.welcome_sdk.IndexHolder;

import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

@Keep
public class Region {

    /**
     * All three fields are final and set only by the constructor, so a Region never changes after
     * creation. Null arguments are stored as given.
     */
    private final String label;
    private final String code;
    private final String emoji;

    public Region(String label, String code, String emoji) {
        this.label = label;
        this.code = code;
        this.emoji = emoji;
    }

    /**
     * Returns the stored code. The counter updates around the read do not affect the value
     * returned.
     */
    public String getCode() {
        flagB = (flagA + 63) % 128;
        String str = this.code;
        int i = flagB;
        flagA = (i + 29) % 128;
        return str;
    }

    public String getEmoji() {
        int i = flagB + 101;
        flagA = (i) % 128;
        int i1 = i % 2;
        String str = this.emoji;
        if (i1 != 0) {
            int length = 50 / 0;
        }
        int i2 = flagB;
        flagA = (i2 + 41) % 128;
        return str;
    }

    public String getLabel() {
        int i = flagB + 109;
        flagA = (i) % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return label;
    }

    /**
     * Scans the list linearly and returns the first region whose code equals iso, or null when
     * none match; with duplicate codes, the earliest entry wins. iso must be non-null because
     * equals is called on it, while a region with a null code simply fails to match.
     */
    public static Region findByIsoCode(List<Region> list, String iso) {
        int i = flagA + 27;
        flagB = (i) % 128;
        Iterator<Region> it;
        if (i % 2 == 0) {
            it = list.iterator();
            int zero = 77 / 0;
        } else {
            it = list.iterator();
        }
        while (it.hasNext()) {
            Region next = it.next();
            if (iso.equals(next.code)) {
                int i3 = flagA + 95;
                flagB = (i3) % 128;
                if (i3 % 2 == 0) {
                    throw null;
                }
                return next;
            }
        }
        return null;
    }

    /**
     * Uses the same first-match scan as the two-argument form, but returns defaultRegion instead
     * of null when nothing matches. For example, searching for a code absent from the list hands
     * back the caller's fallback object unchanged.
     */
    public static Region findByIsoCode(List<Region> list, String iso, Region defaultRegion) {
        int i = flagB + 77;
        flagA = (i) % 128;
        if (i % 2 != 0) {
            list.iterator();
            throw null;
        }
        Iterator<Region> it = list.iterator();
        while (it.hasNext()) {
            flagB = (flagA + 19) % 128;
            Region next = it.next();
            if (iso.equals(next.code)) {
                flagA = (flagB + 117) % 128;
                return next;
            }
        }
        return defaultRegion;
    }

    /**
     * This is the character table that decodeText() slices from; params[0] and params[1] choose
     * the start and length of the slice.
     */
    private static char[] sourceChars = new char[]{};
    private static int sequenceIndex;
    private static int sequenceStep;
    // Counters stepped on every call; some parities deliberately throw.
    private static int flagA;
    private static int flagB;
    private static int seedByte;
    /**
     * These are the key bytes that decodeName() subtracts one by one while building a name. They
     * are set by initTables().
     */
    private static byte[] encodedBytes;

    static {
        // Runs once when the class loads, filling the byte table and seed before any static method
        // can read them.
        initTables();
        sequenceIndex = 0;
        sequenceStep = 1;
        flagA = 0;
        flagB = 1;
    }
    /**
     * Writes a single String into output[0]. params holds, in order, the slice start, the slice
     * length, a key subtracted from every char, and a rotation amount. The bytes of text give one
     * flag per position that picks which of two mixing helpers handles that char, and reverseOrder
     * flips the final chars.
     */
    private static void decodeText(String text, boolean reverseOrder, int[] params, Object[] output) {
      try {
        byte[] mapBytes = (byte[]) (text != null ? text.getBytes("") : text);

        IndexHolder indexHolder = new IndexHolder();
        int dataStart = params[0];
        int dataLength = params[1];
        int dependencyKey = params[2];
        int shift = params[3];

        char[] src = sourceChars;
        Throwable failure;
        // This is a labelled block. Any reflective failure breaks out with its Throwable stored in
        // failure, skips every later stage, and is rethrown after the block.
        decode: {
          // Decode the character table
          if (src != null) {
            int srcLength = src.length;
            char[] decoded = new char[srcLength];
            int i = 0;
            while (i < srcLength) {
              int step = sequenceStep + 69;
              sequenceIndex = step % 128;
              if (step % 2 != 0) {
                char current = src[i];
                char charValue;
                try {
                  Object[] args = {(int) current};
                  Map methodCache = ReflectionHelper.methodCache;
                  // Each helper method is looked up once and stored in
                  // ReflectionHelper.methodCache under a fixed int key. Later calls therefore skip
                  // both class loading and getMethod.
                  Object method = methodCache.get(551259601);
                  if (method == null) {
                    method = ((Class) ReflectionHelper.loadClass((char) TextUtils.getTrimmedLength(""),
                        TextUtils.indexOf("", '0', 0, 0) + 73,
                        121 - (ViewConfiguration.getDoubleTapTimeout() >> 16)))
                        .getMethod("", int.class);
                    methodCache.put(551259601, method);
                  }
                  // The helper takes the char as an int and returns a Character, which is
                  // auto-unboxed into the decoded table.
                  charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                  failure = e;
                  break decode;
                }
                decoded[i] = charValue;
                i <<= 1;
              } else {
                char current = src[i];
                char charValue;
                try {
                  Object[] args = {(int) current};
                  Map methodCache = ReflectionHelper.methodCache;
                  Object method = methodCache.get(551259601);
                  if (method == null) {
                    float complexToFloat = TypedValue.complexToFloat(0);
                    method = ((Class) ReflectionHelper.loadClass((char) (complexToFloat
                        > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                        72 - (ViewConfiguration.getWindowTouchSlop() >> 8),
                        121 - Gravity.getAbsoluteGravity(0, 0))).getMethod("", int.class);
                    methodCache.put(551259601, method);
                  }
                  charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                  failure = e;
                  break decode;
                }
                decoded[i] = charValue;
                i++;
              }
            }
            // The decoded copy replaces the table only for this call; the static sourceChars array
            // itself is never written.
            src = decoded;
          }

          // Copy the selected slice of the table
          char[] sliced = new char[dataLength];
          // Copies dataLength chars starting at dataStart; for example, start 4 and length 3 copy
          // table entries 4, 5 and 6. It throws if the slice runs past the end of the table.
          System.arraycopy(src, dataStart, sliced, 0, dataLength);
          char[] printfBuffer = sliced;

          // Mix each char with the previously produced one
          if (mapBytes != null) {
            char[] processed = new char[dataLength];
            indexHolder.index = 0;
            char previous = '\0';
            while (true) {
              int index = indexHolder.index;
              if (index >= dataLength) {
                printfBuffer = processed;
                break;
              }
              // A flag byte of 1 sends the char to the first helper, and any other value sends it
              // to the second. Both helpers receive the current char as the first argument and the
              // previously produced char as the second.
              if (mapBytes[index] == 1) {
                char currentChar = printfBuffer[index];
                char result;
                try {
                  Object[] args = new Object[2];
                  args[1] = (int) previous;
                  args[0] = (int) currentChar;
                  Map methodCache = ReflectionHelper.methodCache;
                  Object method = methodCache.get(-630908367);
                  if (method == null) {
                    Class helperClass = (Class) ReflectionHelper.loadClass((char) View.MeasureSpec.getMode(0),
                        ImageFormat.getBitsPerPixel(0) + 76, 315 - AndroidCharacter.getMirror('0'));
                    Class[] types = new Class[2];
                    types[1] = types[0] = int.class;
                    method = helperClass.getMethod("", types);
                    methodCache.put(-630908367, method);
                  }
                  result = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                  failure = e;
                  break decode;
                }
                processed[index] = result;
              } else {
                char currentChar = printfBuffer[index];
                char result;
                try {
                  Object[] args = new Object[2];
                  args[1] = (int) previous;
                  args[0] = (int) currentChar;
                  Map methodCache = ReflectionHelper.methodCache;
                  Object method = methodCache.get(-1193249630);
                  if (method == null) {
                    Class helperClass = (Class) ReflectionHelper.loadClass((char) (ViewConfiguration.getMaximumDrawingCacheSize()
                        >> 24), 90 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                        TextUtils.indexOf("", '0', 0, 0) + 1609);
                    byte zero = (byte) 0;
                    byte zeroCopy = (byte) zero;
                    Object[] nameOut = new Object[1];
                    decodeName(zero, zeroCopy, (byte) (zeroCopy + 1), nameOut);
                    String methodName = (String) nameOut[0];
                    Class[] types = new Class[2];
                    types[1] = types[0] = int.class;
                    method = helperClass.getMethod(methodName, types);
                    methodCache.put(-1193249630, method);
                  }
                  result = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                  failure = e;
                  break decode;
                }
                processed[index] = result;
              }
              // Each output char becomes previous for the next step, so position n depends on
              // every earlier result. The first char is paired with '\0'.
              previous = processed[indexHolder.index];
              // The loop has no other increment. It ends only because this reflective call, which
              // is given indexHolder as both arguments, advances indexHolder.index.
              try {
                Object[] args = new Object[2];
                args[1] = indexHolder;
                args[0] = indexHolder;
                Map methodCache = ReflectionHelper.methodCache;
                Object method = methodCache.get(61910177);
                if (method == null) {
                  Class helperClass = (Class) ReflectionHelper.loadClass((char) ((byte) KeyEvent.getModifierMetaStateMask()
                      + 7809), View.resolveSizeAndState(0, 0, 0) + 84,
                      1086 - (android.os.Process.myPid() >> 22));
                  byte zero = (byte) 0;
                  byte zeroCopy = (byte) zero;
                  Object[] nameOut = new Object[1];
                  decodeName(zero, zeroCopy, (byte) zeroCopy, nameOut);
                  method = helperClass.getMethod((String) nameOut[0], Object.class, Object.class);
                  methodCache.put(61910177, method);
                }
                ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                failure = e;
                break decode;
              }
            }
          }

          // Apply shift rotation
          if (shift > 0) {
            char[] temp = new char[dataLength];
            System.arraycopy(printfBuffer, 0, temp, 0, dataLength);
            int part1Length = dataLength - shift;
            System.arraycopy(temp, 0, printfBuffer, part1Length, shift);
            System.arraycopy(temp, shift, printfBuffer, 0, part1Length);
          }

          // Reverse if needed
          if (reverseOrder) {
            char[] reversed = new char[dataLength];
            for (indexHolder.index = 0; indexHolder.index < dataLength; indexHolder.index++) {
              reversed[indexHolder.index] = printfBuffer[dataLength - indexHolder.index - 1];
            }
            printfBuffer = reversed;
          }

          // Subtract the key from every char
          if (dependencyKey > 0) {
            int step = sequenceStep;
            sequenceIndex = (step + 105) % 128;
            indexHolder.index = 0;
            sequenceIndex = (step + 119) % 128;
            while (indexHolder.index < dataLength) {
              printfBuffer[indexHolder.index] -= params[2];
              indexHolder.index++;
            }
          }

          output[0] = new String(printfBuffer);
          return;
        }
        // Reflection wraps an exception thrown by a helper in an InvocationTargetException.
        // Throwing its cause surfaces the helper's own error, and the wrapper itself is thrown
        // only when it has no cause.
        Throwable cause = failure.getCause();
        if (cause != null) {
          throw cause;
        }
        throw failure;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }
    /**
     * Builds a String as a running difference. The first byte is 68 - offset, and each later byte
     * is the previous one minus the next byte of encodedBytes, read from index 4 - 2 *
     * segmentStartIndex onward. For example, if a byte is 68 and the next key byte is 3, the
     * following byte is 65. The number of bytes produced is 1 - 4 * segmentLength.
     */
    private static void decodeName(int segmentStartIndex, int segmentLength, byte offset, Object[] output) {

      int currentCipher = 68 - offset;
      byte[] keyBytes = encodedBytes;

      int charCount = 1 - (segmentLength * 4);
      int keyIndex = 4 - segmentStartIndex * 2;
      byte[] buffer = new byte[charCount];

      int charIndex;
      if (keyBytes == null) {
        int nextKeyIndex = keyIndex;
        nextKeyIndex++;
        charIndex = 0;
        currentCipher = -keyIndex + charCount;
        keyIndex = nextKeyIndex;
      } else {
        charIndex = 0;
      }

      while (true) {
        int nextCharIndex = charIndex + 1;
        buffer[charIndex] = (byte) currentCipher;
        if (nextCharIndex == charCount) {
          // The String(byte[], int) constructor turns each byte into a char whose high byte is 0.
          // Negative bytes therefore become chars 0x80 to 0xFF rather than negative values.
          output[0] = new String(buffer, 0);
          return;
        }
        byte keyByte = keyBytes[keyIndex];
        keyIndex++;
        charIndex = nextCharIndex;
        currentCipher = -keyByte + currentCipher;
      }
    }

    /**
     * This method is public and can be called again later, which resets the byte table and the
     * seed.
     */
    public static void initTables() {
        encodedBytes = new byte[]{};
        seedByte = 207;
    }

    /**
     * Appends each field after a decoded piece of text, closing the label and the code with a
     * single quote. The decoded pieces are interned, so repeated calls reuse the same String
     * instances for them.
     */
    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder();
      int[] ints1 = {};
      Object[] os1 = new Object[1];
      decodeText("", true, ints1, os1);
      StringBuilder withLabel = sb.append(((String) os1[0]).intern()).append(label).append('\'');

      int[] ints2 = {};
      Object[] os2 = new Object[1];
      decodeText("", false, ints2, os2);
      StringBuilder withCode = withLabel.append(((String) os2[0]).intern()).append(code).append('\'');

      int[] ints3 = {};
      Object[] os3 = new Object[1];
      decodeText("", false, ints3, os3);
      String text = withCode.append(((String) os3[0]).intern()).append(emoji).append("").toString();

      int i = flagB + 49;
      flagA = (i) % 128;
      if (i % 2 != 0) {
        throw null;
      }
      return text;
    }

    /**
     * A generic throw that lets decodeText() raise any Throwable, checked ones included, without
     * declaring it. The unchecked cast leaves the object unchanged, and the RuntimeException
     * return type lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
