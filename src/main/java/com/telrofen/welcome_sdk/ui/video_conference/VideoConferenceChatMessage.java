/*
 * Holds one video conference chat message (text, millisecond timestamp, author) and converts it to
 * and from a JSON string. fromMessage reads two string fields and toMessage writes the same two
 * fields; their key names are not literals but are built at run time by decodeString. decodeString
 * prepares a key table by passing each entry through a static int-to-int method found by
 * reflection and cached in MethodRegistry.cache. It then runs a 16-round block transform over
 * characters packed two per int. Static counters are updated mod 128 as side effects of these
 * calls.
 */
package com.telrofen.welcome_sdk.ui.video_conference;

import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.CipherBlockState;
import com.telrofen.welcome_sdk.MethodRegistry;

import java.lang.reflect.Method;
import java.util.Date;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoConferenceChatMessage {
  /**
   * Written to JSON by toMessage and read back by fromMessage under the same runtime-built key.
   */
  public String chatText;

  // time interval since January 1, 1970, 00:00:00 UTC in milliseconds
  public long timestamp;

  public VideoConferenceChatMessageAuthor author;

  public VideoConferenceChatMessage(String chatText, long timestamp, VideoConferenceChatMessageAuthor author) {
    this.chatText = chatText;
    this.timestamp = timestamp;
    this.author = author;
  }

  /**
   * Returns null on a JSONException, which covers malformed input and a missing key. Only
   * JSONException is caught, so anything thrown by decodeString or by the author's valueOf reaches
   * the caller.
   */
  public static VideoConferenceChatMessage fromMessage(String message) {
    String chatText;
    String author;
    try {
      JSONObject jsonObject = new JSONObject(message);
      int[] encodedTextKey = {};
      int textKeyLength = 7 - KeyEvent.getDeadChar(0, 0);
      Object[] textKey = new Object[1];
      decodeString(encodedTextKey, textKeyLength, textKey);
      // getString throws JSONException when the key is absent, which sends control to the catch
      // block and a null result.
      chatText = jsonObject.getString(((String) textKey[0]).intern());
      int[] encodedAuthorKey = {};
      int authorKeyLength = 6 - TextUtils.indexOf("", "");
      Object[] authorKey = new Object[1];
      decodeString(encodedAuthorKey, authorKeyLength, authorKey);
      author = jsonObject.getString(((String) authorKey[0]).intern());
    } catch (JSONException e) {
      e.printStackTrace();
      return null;
    }
    // Only changes static state; the returned message does not depend on it.
    stateA = (stateB + 5) % 128;
    // The timestamp is the time of parsing, not a value from the payload; toMessage never writes
    // the timestamp, so a round trip replaces the original time.
    return new VideoConferenceChatMessage(chatText, new Date().getTime(),
        VideoConferenceChatMessageAuthor.valueOf(author));
  }

  /**
   * A JSONException is printed and swallowed, so the result can be a partly filled or empty JSON
   * object instead of an error.
   */
  public String toMessage() {
    JSONObject jsonObject = new JSONObject();
    try {
      int[] encodedTextKey = {};
      float complexToFloat = TypedValue.complexToFloat(0);
      int textKeyLength = 7 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
      Object[] textKey = new Object[1];
      decodeString(encodedTextKey, textKeyLength, textKey);
      jsonObject.put(((String) textKey[0]).intern(), chatText);
      int[] encodedAuthorKey = {};
      long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
      int authorKeyLength = 6 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
      Object[] authorKey = new Object[1];
      decodeString(encodedAuthorKey, authorKeyLength, authorKey);
      // author is stored as an object and rendered by JSONObject's own string conversion;
      // fromMessage can rebuild it only if that text is the name valueOf accepts.
      jsonObject.put(((String) authorKey[0]).intern(), author);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    String result = jsonObject.toString();
    stateB = (stateA + 25) % 128;
    return result;
  }

  /**
   * Builds a decoded prefix, the chat text and a closing quote, then a decoded label with the raw
   * millisecond timestamp, then a decoded label with the author, and ends with a closing brace.
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    int[] encodedPrefix = {};
    long elapsedRealtime = SystemClock.elapsedRealtime();
    int prefixLength = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 35;
    Object[] prefix = new Object[1];
    decodeString(encodedPrefix, prefixLength, prefix);
    StringBuilder withText = builder.append(((String) prefix[0]).intern()).append(chatText).append('\'');
    int[] encodedTimestampLabel = {};
    int timestampLabelLength = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 12;
    Object[] timestampLabel = new Object[1];
    decodeString(encodedTimestampLabel, timestampLabelLength, timestampLabel);
    StringBuilder withTimestamp = withText.append(((String) timestampLabel[0]).intern()).append(timestamp);
    int[] encodedAuthorLabel = {};
    int authorLabelLength = 9 - View.combineMeasuredStates(0, 0);
    Object[] authorLabel = new Object[1];
    decodeString(encodedAuthorLabel, authorLabelLength, authorLabel);
    String result = withTimestamp.append(((String) authorLabel[0]).intern()).append(author).append('}').toString();
    int counter = stateB + 59;
    stateA = counter % 128;
    if (counter % 2 != 0) {
      int trap = 15 / 0;
    }
    return result;
  }

  /**
   * Round-key source for decodeString, which reads entries 0 through 17 of the copied table, so a
   * usable table needs at least 18 entries.
   */
  private static int[] keyTable = {};

  /**
   * Byte deltas read by buildDecodedString; assigned by initKeys during class initialisation.
   */
  private static byte[] keyBytes = null;

  private static int keyLength = 0;

  /**
   * counterA and counterB are rolling values kept in 0..127; in the second key pass the parity of
   * counterB + 119 picks which of two lookup paths maps an entry.
   */
  private static int counterA = 0;

  private static int counterB = 1;

  /**
   * Changed mod 128 by fromMessage, toMessage and toString; no returned value depends on them.
   */
  private static int stateA = 0;
  private static int stateB = 1;

  static {
    // Runs before any static method, so keyBytes is assigned before buildDecodedString first reads
    // it.
    initKeys();
  }

  // Decrypts the encoded blocks with a 16-round Feistel-style cipher and stores the first `length` chars in out[0].
  private static void decodeString(int[] encoded, int length, Object[] out) {
    try {
      CipherBlockState state = new CipherBlockState();
      char[] input = new char[4];
      char[] decodedKey = new char[encoded.length * 2];
      int[] keys = keyTable;
      Throwable failure;
      decode: {
        // First pass: maps each keyTable entry through the cached reflective method; any Throwable
        // stops decoding and goes to the rethrow path.
        if (keys != null) {
          counterA = (counterB + 61) % 128;
          int keyCount = keys.length;
          int[] mappedKeys = new int[keyCount];
          for (int index = 0; index < keyCount; index++) {
            int key = keys[index];
            int mapped;
            try {
              Object[] args = {key};
              Map cache = MethodRegistry.cache;
              // The method is resolved once, from a class given by MethodRegistry.resolveClass and
              // a name from buildDecodedString, then cached under this fixed key and reused on
              // later calls.
              Object method = cache.get(-2048914987);
              if (method == null) {
                float pointLength = PointF.length(0.0F, 0.0F);
                long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                Class target = (Class) MethodRegistry.resolveClass((char) (pointLength
                    > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1),
                    46 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1),
                    android.os.Process.getGidForName("") + 2073);
                byte seed = (byte) 0;
                byte nextSeed = (byte) (seed + 1);
                Object[] name = new Object[1];
                buildDecodedString(seed, nextSeed, (byte) (nextSeed - 1), name);
                method = target.getMethod((String) name[0], int.class);
                cache.put(-2048914987, method);
              }
              mapped = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
              // Reflection wraps exceptions thrown by the target, so the handler below rethrows
              // the cause when there is one.
              failure = thrown;
              break decode;
            }
            mappedKeys[index] = mapped;
          }
          keys = mappedKeys;
        }
        // keyCount comes from the first pass array, which has the same length as keyTable, and
        // sets how many keys are copied into tempKeys.
        int keyCount = keys.length;
        int[] tempKeys = new int[keyCount];
        int[] sourceKeys = keyTable;
        // Second pass maps keyTable again from its raw values; this result, not the first one, is
        // copied into tempKeys.
        if (sourceKeys != null) {
          counterB = (counterA + 1) % 128;
          int sourceCount = sourceKeys.length;
          int[] remappedKeys = new int[sourceCount];
          remap: while (true) {
            for (int index = 0; index < sourceCount; index++) {
              int counter = counterB + 119;
              counterA = counter % 128;
              if (counter % 2 != 0) {
                int key = sourceKeys[index];
                int mapped;
                try {
                  Object[] args = {key};
                  Map cache = MethodRegistry.cache;
                  Object method = cache.get(-2048914987);
                  if (method == null) {
                    char marker = (char) (TextUtils.indexOf("", '0') + 1);
                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                    Class target = (Class) MethodRegistry.resolveClass(marker,
                        (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)
                        + 45, MotionEvent.axisFromString("") + 2073);
                    byte seed = (byte) 0;
                    byte nextSeed = (byte) (seed + 1);
                    Object[] name = new Object[1];
                    buildDecodedString(seed, nextSeed, (byte) (nextSeed - 1), name);
                    method = target.getMethod((String) name[0], int.class);
                    cache.put(-2048914987, method);
                  }
                  mapped = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                  failure = thrown;
                  break decode;
                }
                remappedKeys[index] = mapped;
                continue remap;
              }
              int key = sourceKeys[index];
              int mapped;
              try {
                Object[] args = {key};
                Map cache = MethodRegistry.cache;
                Object method = cache.get(-2048914987);
                if (method == null) {
                  Class target = (Class) MethodRegistry.resolveClass((char) (ViewConfiguration.getScrollBarSize()
                      >> 8), View.MeasureSpec.getMode(0) + 46,
                      2072 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
                  byte seed = (byte) 0;
                  byte nextSeed = (byte) (seed + 1);
                  Object[] name = new Object[1];
                  buildDecodedString(seed, nextSeed, (byte) (nextSeed - 1), name);
                  method = target.getMethod((String) name[0], int.class);
                  cache.put(-2048914987, method);
                }
                mapped = (Integer) ((Method) method).invoke(null, args);
              } catch (Throwable thrown) {
                failure = thrown;
                break decode;
              }
              remappedKeys[index] = mapped;
            }
            // Replaces the source array with the mapped copy and leaves the loop after a full
            // pass.
            sourceKeys = remappedKeys;
            break;
          }
        }
        // Working copy, so the paired reordering calls around each block never touch keyTable.
        System.arraycopy(sourceKeys, 0, tempKeys, 0, keyCount);
        state.index = 0;
        blocks: while (true) {
          int position = state.index;
          if (position < encoded.length) {
            // Each block is two ints, and each int holds two chars in its high and low 16 bits;
            // for example 0x00410042 yields 0x0041 then 0x0042. Reading encoded[position + 1]
            // means encoded needs an even length.
            int first = encoded[position];
            char c0 = input[0] = (char) (first >> 16);
            char c1 = input[1] = (char) first;
            char c2 = input[2] = (char) (encoded[position + 1] >> 16);
            position++;
            char c3 = input[3] = (char) encoded[position];
            state.left = (c0 << 16) + c1;
            state.right = (c2 << 16) + c3;
            // Called once before and once after each block's rounds, so every block starts from
            // the same key order.
            CipherBlockState.reverseKeys(tempKeys);
            for (int roundKey = 0; roundKey < 16; roundKey++) {
              // Each round XORs the left half with the round key, mixes it with roundFunction,
              // combines the result with state through the reflective call, then moves right into
              // left and the result into right.
              int mixed = CipherBlockState.roundFunction(state.left ^= tempKeys[roundKey]);
              int roundResult;
              try {
                Object[] args = new Object[4];
                args[3] = state;
                args[2] = state;
                args[1] = mixed;
                args[0] = state;
                Map cache = MethodRegistry.cache;
                Object method = cache.get(-488173847);
                if (method == null) {
                  char marker = (char) (60168 - KeyEvent.getDeadChar(0, 0));
                  float minVolume = AudioTrack.getMinVolume();
                  Class target = (Class) MethodRegistry.resolveClass(marker,
                      51 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                      (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 801);
                  byte seed = (byte) 0;
                  byte nextSeed = (byte) seed;
                  Object[] name = new Object[1];
                  buildDecodedString(seed, nextSeed, (byte) nextSeed, name);
                  method = target.getMethod((String) name[0], Object.class, int.class, Object.class,
                      Object.class);
                  cache.put(-488173847, method);
                }
                roundResult = (Integer) ((Method) method).invoke(null, args);
              } catch (Throwable thrown) {
                failure = thrown;
                break blocks;
              }
              state.left = state.right;
              state.right = roundResult;
            }
            // Undoes the last round's swap, then XORs the halves with keys 16 and 17.
            int previousLeft = state.left;
            int swapped = state.left = state.right;
            state.right = previousLeft;
            int finalRight = previousLeft ^ tempKeys[16];
            state.right = finalRight;
            int finalLeft = swapped ^ tempKeys[17];
            state.left = finalLeft;
            // Splits the two 32-bit halves back into four chars in their original order.
            input[0] = (char) (finalLeft >>> 16);
            input[1] = (char) finalLeft;
            input[2] = (char) (finalRight >>> 16);
            input[3] = (char) finalRight;
            CipherBlockState.reverseKeys(tempKeys);
            int outIndex = state.index;
            // Four chars are written per block at twice the int position, which matches the size
            // of decodedKey: two chars per int.
            decodedKey[outIndex * 2] = input[0];
            decodedKey[outIndex * 2 + 1] = input[1];
            decodedKey[outIndex * 2 + 2] = input[2];
            decodedKey[outIndex * 2 + 3] = input[3];
            try {
              Object[] args = new Object[2];
              args[1] = state;
              args[0] = state;
              Map cache = MethodRegistry.cache;
              Object method = cache.get(819596022);
              if (method == null) {
                Class target = (Class) MethodRegistry.resolveClass((char) (31181
                    - TextUtils.getOffsetAfter("", 0)),
                    (ViewConfiguration.getTouchSlop() >> 8) + 44,
                    2118 - (ViewConfiguration.getTouchSlop() >> 8));
                byte seed = (byte) 0;
                byte nextSeed = (byte) (seed + 3);
                Object[] name = new Object[1];
                buildDecodedString(seed, nextSeed, (byte) (nextSeed - 3), name);
                method = target.getMethod((String) name[0], Object.class, Object.class);
                cache.put(819596022, method);
              }
              ((Method) method).invoke(null, args);
              continue;
            } catch (Throwable thrown) {
              failure = thrown;
              break;
            }
          }
          // Keeps only the first length chars; a length above decodedKey.length makes the String
          // constructor throw.
          out[0] = new String(decodedKey, 0, length);
          return;
        }
      }
      // Rethrows the wrapped cause when present, so callers see the underlying exception rather
      // than the reflection wrapper.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable undeclared) {
      // rethrow lets any Throwable, checked ones included, leave a method that declares none.
      throw rethrow(undeclared);
    }
  }

  /**
   * Builds a byte string by a running sum: the first byte is a start value and each later byte
   * adds the next delta from keyBytes. The array holds 1 - 2 * lengthSeed bytes, so lengthSeed 0
   * gives one byte and never reads the table, and lengthSeed -1 gives three bytes, which reads two
   * deltas.
   */
  private static void buildDecodedString(byte indexSeed, byte valueSeed, int lengthSeed, Object[] out) {
    int current = 111 - valueSeed;
    int doubled = lengthSeed * 2;
    int position = 4 - indexSeed * 3;
    byte[] table = keyBytes;
    byte[] bArray = new byte[1 - doubled];
    int lastIndex = 0 - doubled;
    int index;
    // With no table, the start value becomes position + lastIndex and the read position moves one
    // step ahead.
    if (table == null) {
      int next = position;
      next++;
      index = 0;
      current = position + lastIndex;
      position = next;
    } else {
      index = 0;
    }
    while (true) {
      bArray[index] = (byte) current;
      int next = index + 1;
      if (index == lastIndex) {
        // The high-byte String constructor with 0 turns each byte into the char of the same low 8
        // bits.
        out[0] = new String(bArray, 0);
        return;
      }
      byte delta = table[position];
      position++;
      index = next;
      current = delta + current;
    }
  }

  /**
   * Public, and each call replaces keyBytes, so it affects every later string built by
   * buildDecodedString.
   */
  public static void initKeys() {
    keyBytes = new byte[] {};
    keyLength = 78;
  }

  /**
   * The unchecked cast to T is erased, so the given Throwable is thrown unchanged and the
   * RuntimeException return type is never produced.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

}
