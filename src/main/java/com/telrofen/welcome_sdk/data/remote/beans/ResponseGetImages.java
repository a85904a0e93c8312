/*
 * Holds a map from ImageType to the string found under that type's name in a JSON response body,
 * filled by parse and read back through getImage and getImages. Static counters, shared by every
 * instance, are stepped modulo 128 on most calls, and their parity picks between twin branches.
 * decodeString builds the text that toString puts before the map. It resolves its helper methods
 * by reflection, caching each Method in ReflectionCache.methodCache under an integer id. buildName
 * supplies the names of those helper methods from keyBytes. Checked exceptions leave every method
 * unchanged through rethrow.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import okhttp3.ResponseBody;

import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.annotation.Keep;

import com.telrofen.welcome_sdk.CipherState;
import com.telrofen.welcome_sdk.ReflectionCache;
import com.telrofen.welcome_sdk.data.ImageType;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;


import org.json.JSONObject;

@Keep
public class ResponseGetImages {
   /**
    * Table that buildName steps through, one byte per output byte after the first; initKeys
    * assigns it.
    */
   private static byte[] keyBytes;
   private static int keyBase;
   private static short[] encodedChars;
   /**
    * Cipher counters are stepped modulo 128 inside decodeString, so they always stay in 0..127
    * after the first update.
    */
   private static int cipherCounter;
   private static int cipherCounterNext;
   /**
    * Branch counters are updated by parse, getImage, getImages and toString; each sum's parity
    * selects the branch taken.
    */
   private static int branchCounter;
   private static int branchCounterNext;
   private static int indexSeed;
   private static int lengthSeed;
   private static int charSeed;
   private static byte[] encodedBytes;
   /**
    * Stays null after the no-argument constructor, in which case getImage returns null.
    */
   private Map<ImageType, String> images;

   static {
      // Must run before any buildName call, since buildName reads keyBytes.
      initKeys();
      cipherCounter = 0;
      cipherCounterNext = 1;
      branchCounter = 0;
      branchCounterNext = 1;
      indexSeed = 1007394784;
      lengthSeed = 1945699366;
      charSeed = -827775446;
      encodedBytes = new byte[]{};
   }

   public ResponseGetImages() {
   }

   public ResponseGetImages(Map<ImageType, String> map) {
      // Keeps the caller's map reference, so later changes to that map show through getImage and
      // getImages.
      this.images = map;
   }

   // Decodes an obfuscated string from the encoded tables into result[0].
   private static void decodeString(int lengthArg, int indexArg, short step, int charArg, byte mask, Object[] result) {
      // Gets a length from lengthArg via a reflective helper, picks a start index into a table,
      // and has a second helper append the first char to sb. It then reads the table backwards,
      // making each further char relative to the previous one, until length chars exist. Any
      // failure lands in error, and the labelled block is left early.
      try {
         CipherState state = new CipherState();
         StringBuilder sb = new StringBuilder();
         int lengthSeedValue = lengthSeed;
         Throwable error;
         failed: {
            int length;
            try {
               Object[] args = new Object[2];
               args[1] = lengthSeedValue;
               args[0] = lengthArg;
               Map cache = ReflectionCache.methodCache;
               // Only the first lookup loads the class and method; later calls reuse the cached
               // Method. The same id is filled at two sites, so whichever runs first fills the
               // cache for both.
               Object method = cache.get(518462785);
               if (method == null) {
                  Class cls = (Class) ReflectionCache.loadClass((char) (android.os.Process.getGidForName("")
                        + 1), 45 - View.MeasureSpec.getSize(0), TextUtils.indexOf("", "", 0) + 1870);
                  byte zero = (byte) 0;
                  byte minusOne = (byte) (zero - 1);
                  Object[] name = new Object[1];
                  buildName(zero, minusOne, (byte) (minusOne + 1), name);
                  String methodName = (String) name[0];
                  Class[] types = new Class[2];
                  types[1] = types[0] = int.class;
                  method = cls.getMethod(methodName, types);
                  cache.put(518462785, method);
               }
               length = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable th) {
               error = th;
               break failed;
            }
            int missing;
            // A helper result of -1 marks the length as not yet known; missing then also adds 1 to
            // the start index further down.
            if (length == -1) {
               missing = 1;
            } else {
               missing = 0;
            }
            // True only when missing is 1: length -1 gives 1 ^ 1 = 0, which differs from 1, so the
            // length is re-read from the tables; length 5 gives 0 ^ 1 = 1 and is kept.
            if ((missing ^ 1) != 1) {
               byte[] bytes = ResponseGetImages.encodedBytes;
               if (bytes != null) {
                  int count = bytes.length;
                  byte[] decoded = new byte[count];
                  int pos = 0;
                  while (pos < count) {
                     int counter = cipherCounterNext + 21;
                     cipherCounter = counter % 128;
                     if (counter % 2 != 0) {
                        byte raw = bytes[pos];
                        byte converted;
                        try {
                           Object[] args = {(int) raw};
                           Map cache = ReflectionCache.methodCache;
                           Object method = cache.get(-532552691);
                           if (method == null) {
                              char classChar = (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 6323);
                              int classLength = 77 - (KeyEvent.getMaxKeyCode() >> 16);
                              long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                              Class cls = (Class) ReflectionCache.loadClass(classChar,
                                    classLength,
                                    (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)
                                    + 1530);
                              byte zero = (byte) 0;
                              byte minusOne = (byte) (zero - 1);
                              Object[] name = new Object[1];
                              buildName(zero, minusOne, (byte) -minusOne, name);
                              method = cls.getMethod((String) name[0], int.class);
                              cache.put(-532552691, method);
                           }
                           converted = (Byte) ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                           error = th;
                           break failed;
                        }
                        decoded[pos] = converted;
                        pos %= 0;
                     } else {
                        byte raw = bytes[pos];
                        byte converted;
                        try {
                           Object[] args = {(int) raw};
                           Map cache = ReflectionCache.methodCache;
                           Object method = cache.get(-532552691);
                           if (method == null) {
                              Class cls = (Class) ReflectionCache.loadClass((char) (View.MeasureSpec.makeMeasureSpec(0,
                                    0) + 6323), 77 - View.MeasureSpec.getSize(0),
                                    1531 - (ViewConfiguration.getWindowTouchSlop() >> 8));
                              byte zero = (byte) 0;
                              byte minusOne = (byte) (zero - 1);
                              Object[] name = new Object[1];
                              buildName(zero, minusOne, (byte) -minusOne, name);
                              method = cls.getMethod((String) name[0], int.class);
                              cache.put(-532552691, method);
                           }
                           converted = (Byte) ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                           error = th;
                           break failed;
                        }
                        decoded[pos] = converted;
                        pos++;
                     }
                  }
                  bytes = decoded;
               }
               // With a byte table the length comes from encodedBytes at an index resolved by the
               // helper; otherwise it is read from encodedChars, offset by indexSeed.
               if (bytes != null) {
                  cipherCounterNext = (cipherCounter + 95) % 128;
                  byte[] source = ResponseGetImages.encodedBytes;
                  int indexSeedValue = indexSeed;
                  int index;
                  try {
                     Object[] args = new Object[2];
                     args[1] = indexSeedValue;
                     args[0] = indexArg;
                     Map cache = ReflectionCache.methodCache;
                     Object method = cache.get(518462785);
                     if (method == null) {
                        Class cls = (Class) ReflectionCache.loadClass((char) TextUtils.getOffsetBefore("",
                              0), 45 - (KeyEvent.getMaxKeyCode() >> 16),
                              1870 - View.resolveSizeAndState(0, 0, 0));
                        byte zero = (byte) 0;
                        byte minusOne = (byte) (zero - 1);
                        Object[] name = new Object[1];
                        buildName(zero, minusOne, (byte) (minusOne + 1), name);
                        String methodName = (String) name[0];
                        Class[] types = new Class[2];
                        types[1] = types[0] = int.class;
                        method = cls.getMethod(methodName, types);
                        cache.put(518462785, method);
                     }
                     index = (Integer) ((Method) method).invoke(null, args);
                  } catch (Throwable th) {
                     error = th;
                     break failed;
                  }
                  length = (byte) ((byte) (int) (source[index] ^ 0xce405ea273f9047dL)
                        + (int) (lengthSeed ^ 0xce405ea273f9047dL));
               } else {
                  length = (short) ((short) (int) (encodedChars[indexArg + (int) (indexSeed ^ 0xce405ea273f9047dL)]
                        ^ 0xce405ea273f9047dL) + (int) (lengthSeed ^ 0xce405ea273f9047dL));
               }
            }
            // A length of zero or below skips decoding, so result[0] becomes an empty string.
            if (length > 0) {
               int counter = cipherCounter + 117;
               cipherCounterNext = counter % 128;
               int start;
               int adjust;
               // Both branches derive the start from indexArg and length; the odd branch adds
               // them, minus 2, plus the indexSeed term.
               if (counter % 2 == 0) {
                  start = (indexArg >> length) - 2 >>> (int) (indexSeed & 0xce405ea273f9047dL);
                  if (missing == 0) {
                     adjust = 0;
                  } else {
                     adjust = 1;
                  }
               } else {
                  start = indexArg + length - 2 + (int) (indexSeed ^ 0xce405ea273f9047dL);
                  if (missing == 0) {
                     adjust = 0;
                  } else {
                     adjust = 1;
                  }
               }
               // The index is shared through state with the reflective helper, which reads from
               // it.
               state.index = start + adjust;
               int charSeedValue = charSeed;
               Object appended;
               try {
                  Object[] args = new Object[4];
                  args[3] = sb;
                  args[2] = charSeedValue;
                  args[1] = charArg;
                  args[0] = state;
                  Map cache = ReflectionCache.methodCache;
                  Object method = cache.get(-566690819);
                  if (method == null) {
                     long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                     long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                     Class cls = (Class) ReflectionCache.loadClass((char) (44415
                           - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)),
                           47 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                           1789 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
                     byte zero = (byte) 0;
                     byte minusOne = (byte) (zero - 1);
                     Object[] name = new Object[1];
                     buildName(zero, minusOne, (byte) (minusOne + 5), name);
                     String methodName = (String) name[0];
                     Class[] types = new Class[4];
                     types[0] = Object.class;
                     types[2] = types[1] = int.class;
                     types[3] = Object.class;
                     method = cls.getMethod(methodName, types);
                     cache.put(-566690819, method);
                  }
                  // The helper is given state, charArg, charSeed and sb, and returns the builder
                  // that receives state.current.
                  appended = ((Method) method).invoke(null, args);
               } catch (Throwable th) {
                  error = th;
                  break failed;
               }
               ((StringBuilder) appended).append(state.current);
               // Later chars are offsets from previous, so it must hold the char just appended.
               state.previous = state.current;
               byte[] bytes = ResponseGetImages.encodedBytes;
               if (bytes != null) {
                  int count = bytes.length;
                  byte[] decoded = new byte[count];
                  for (int pos = 0; pos < count; pos++) {
                     decoded[pos] = (byte) (int) (bytes[pos] ^ 0xce405ea273f9047dL);
                  }
                  cipherCounter = (cipherCounterNext + 121) % 128;
                  bytes = decoded;
               }
               int position;
               int useBytes;
               if (bytes != null) {
                  cipherCounterNext = (cipherCounter + 23) % 128;
                  position = 1;
                  useBytes = 1;
               } else {
                  position = 1;
                  useBytes = 0;
               }
               // Position starts at 1 because one char is already appended; for length 3 positions
               // 1 and 2 add two chars, and position 3 ends the loop with 3 chars in all.
               while (true) {
                  state.position = position;
                  if (state.position >= length) {
                     break;
                  }
                  if (useBytes != 0) {
                     int loopCounter = cipherCounter + 107;
                     cipherCounterNext = loopCounter % 128;
                     int next;
                     if (loopCounter % 2 == 0) {
                        byte raw = (byte) (int) (ResponseGetImages.encodedBytes[state.index = state.index]
                              % -3584761251563502467L);
                        next = state.previous - ((byte) (raw / step) ^ mask);
                     } else {
                        byte raw = (byte) (int) (ResponseGetImages.encodedBytes[state.index--]
                              ^ 0xce405ea273f9047dL);
                        next = state.previous + ((byte) (raw + step) ^ mask);
                     }
                     state.current = (char) next;
                  } else {
                     // The index is post-decremented, so the table is read from the start index
                     // downward.
                     short raw = (short) (int) (encodedChars[state.index--] ^ 0xce405ea273f9047dL);
                     // Each char is the previous char plus ((raw + step) ^ mask) in short
                     // arithmetic; if the previous char is 97 and that term is 1, the new char is
                     // 98.
                     state.current = (char) (state.previous + ((short) (raw + step) ^ mask));
                  }
                  sb.append(state.current);
                  state.previous = state.current;
                  position = state.position + 1;
               }
            }
            result[0] = sb.toString();
            return;
         }
         // Method.invoke wraps a helper's own exception in InvocationTargetException, so the cause
         // is thrown when present to surface the original error.
         Throwable cause = error.getCause();
         if (cause != null) {
            throw cause;
         }
         throw error;
      } catch (Throwable th) {
         // Returning through rethrow lets this method declare no checked exceptions while the
         // caught throwable still leaves as it is.
         throw rethrow(th);
      }
   }

   // Builds a reflective method name from keyBytes into result[0].
   private static void buildName(short s, short s2, short s3, Object[] result) {
      // The first output byte is s3 * 2 + 98, the length is 1 - 2s and the key is read from index
      // s2 + 4 onward; s = 0 gives a one-byte name and s = -1 a three-byte one.
      int value = s3 * 2 + 98;
      int length = 1 - s * 2;
      byte[] key = keyBytes;
      int offset = s2 + 3;
      byte[] out = new byte[length];
      int pos;
      if (key == null) {
         pos = 0;
         // With no key table the first byte is instead length - offset.
         value = -offset + length;
      } else {
         pos = 0;
      }
      while (true) {
         int next = pos + 1;
         out[pos] = (byte) value;
         if (next == length) {
            // The hibyte constructor widens each byte into a char with a zero high byte, so one
            // output byte becomes one char.
            result[0] = new String(out, 0);
            return;
         }
         offset++;
         byte delta = key[offset];
         pos = next;
         // Each following byte is the previous value minus the next key byte.
         value = -delta + value;
      }
   }

   /**
    * Public, so a later call replaces the keyBytes that buildName reads for every subsequent name.
    */
   public static void initKeys() {
      keyBytes = new byte[]{};
      keyBase = 96;
   }

   /**
    * Reads the whole body as a string and parses one JSON object, then looks up each ImageType
    * under its toString() name. optString with a null fallback leaves absent keys out of the map
    * rather than storing them. A read or JSON failure leaves through rethrow without being
    * declared.
    */
   public static ResponseGetImages parse(ResponseBody responseBody) {
      try {
         HashMap<ImageType, String> hashMap = new HashMap<>();
         String body = responseBody.string();
         JSONObject jSONObject = new JSONObject(body);
         ImageType[] imageTypes = ImageType.values();
         int length = imageTypes.length;
         int i = 0;
         while (i < length) {
            int counter = branchCounter + 27;
            branchCounterNext = counter % 128;
            ImageType imageType;
            String jSONString;
            if (counter % 2 == 0) {
               imageType = imageTypes[i];
               jSONString = jSONObject.optString(imageType.toString(), null);
               int trap = 80 / 0;
               if (jSONString != null) {
                  hashMap.put(imageType, jSONString);
               }
            } else {
               imageType = imageTypes[i];
               jSONString = jSONObject.optString(imageType.toString(), null);
               if (jSONString != null) {
                  hashMap.put(imageType, jSONString);
               }
            }
            i++;
            // Advanced once per ImageType, so the parity used for the next entry depends on how
            // many entries came before.
            branchCounter = (branchCounterNext + 7) % 128;
         }
         return new ResponseGetImages(hashMap);
      } catch (Throwable th) {
         throw rethrow(th);
      }
   }

   /**
    * Returns null both when no map was set and when the type has no entry.
    */
   public String getImage(ImageType imageType) {
      Map<ImageType, String> map = this.images;
      if (map != null) {
         int counter = branchCounter + 59;
         branchCounterNext = counter % 128;
         if (counter % 2 == 0) {
            String image = map.get(imageType);
            throw null;
         }
         String image = map.get(imageType);
         branchCounterNext = (branchCounter + 15) % 128;
         return image;
      }
      return null;
   }

   /**
    * Returns the held map itself, so callers that change it change this object's state.
    */
   public Map<ImageType, String> getImages() {
      int counter = branchCounterNext + 53;
      int next = counter % 128;
      branchCounter = next;
      if (counter % 2 != 0) {
         throw null;
      }
      Map<ImageType, String> map = this.images;
      next += 113;
      branchCounterNext = next % 128;
      if (next % 2 == 0) {
         throw null;
      }
      return map;
   }

   @Override
   public String toString() {
      // The result is decoded text, then the map's own toString(), then a closing brace.
      StringBuilder sb = new StringBuilder();
      int lengthArg = -92 - (ViewConfiguration.getFadingEdgeLength() >> 16);
      int indexArg = -1341299613 - TextUtils.getOffsetAfter("", 0);
      float maxVolume = AudioTrack.getMaxVolume();
      // step is 1 minus the sign of AudioTrack.getMaxVolume(), so it is 0 for a positive volume, 1
      // for zero and 2 for a negative one.
      short step = (short) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
      int charArg = 1118821883 - TextUtils.indexOf("", "", 0);
      byte mask = (byte) KeyEvent.getDeadChar(0, 0);
      Object[] decoded = new Object[1];
      decodeString(lengthArg, indexArg, step, charArg, mask, decoded);
      // intern() returns the pooled copy of the decoded text before it is appended.
      String text = sb.append(((String) decoded[0]).intern()).append(images).append('}').toString();
      branchCounterNext = (branchCounter + 121) % 128;
      return text;
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to T is unchecked and erased, so the original throwable is thrown as it is and
      // the declared RuntimeException is never returned.
      throw (T) thrown;
   }
}
