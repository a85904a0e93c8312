/*
 * Persists face-match results for delayed onboarding through Room and exposes the insert and the
 * delete-all as RxJava types that do nothing until subscribed. The constructor builds an insertion
 * adapter and a shared delete statement; each one rebuilds its SQL text at runtime from encoded
 * tables and helper methods looked up reflectively in ReflectionCache. Room calls createQuery to
 * get the SQL, and calls bind on the insertion adapter for each entity written.
 * insertFaceMatchResult and deleteAll wrap their work in Callables that open a transaction on the
 * shared RoomDatabase. The static counters in each class are bookkeeping kept within 0..127 by
 * modulo.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import io.reactivex.Completable;
import io.reactivex.Single;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import com.telrofen.welcome_sdk.DecodeState;
import com.telrofen.welcome_sdk.ReflectionCache;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.face_match.FaceMatchResultEntity;
import com.telrofen.welcome_sdk.IndexHolder;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;
public final class FaceMatchResultDao_Impl implements FaceMatchResultDao {

  /**
   * Static counter shared by every instance of this DAO; each update stores a sum taken modulo
   * 128, so it stays within 0..127.
   */
  private static int flowState = 1;

  /**
   * Static value that is read when flowState is updated; no code here writes to it after class
   * initialisation.
   */
  private static int flowSeed;

  /**
   * Database that the insertion adapter, the delete statement and both Callables run against; it
   * also owns every transaction opened here.
   */
  final RoomDatabase __db;

  /**
   * Compiled once per adapter from the SQL that createQuery returns, then rebound for each entity
   * passed to insertAndReturnId.
   */
  final EntityInsertionAdapter __insertionAdapterOfFaceMatchResultEntity;

  /**
   * Reusable statement: callers must acquire it, run it and release it so that Room can hand the
   * same compiled statement out again.
   */
  final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Both helpers are created eagerly and bound to the same database, so the DAO is ready for use
   * once the constructor returns.
   */
  public FaceMatchResultDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Anonymous adapter whose static fields hold the tables and keys for rebuilding its SQL; each
    // anonymous class gets its own copies of those statics.
    this.__insertionAdapterOfFaceMatchResultEntity = new EntityInsertionAdapter(__db) {
      private static byte[] nameTable = null;
      private static int nameSeed;
      private static int decodeTick;
      private static int decodeTock;
      private static int bindTick;
      private static int bindTock;
      private static long keyLong;
      private static int keyInt;
      private static char keyChar;

      static {
        nameSeed = 0;
        // Runs before any decode can happen because the static block finishes before any static
        // method of this class runs, so nameTable is set and nameSeed changes from 0 to 235.
        initEncoded();
        decodeTick = 0;
        decodeTock = 1;
        bindTick = 0;
        bindTock = 1;
        // These three keys are each XORed with the same 64-bit constant when a character is
        // decoded, so the decoded text depends on all four values together.
        keyLong = 8950933113949970184L;
        keyInt = 1617875562;
        keyChar = '\ud26a';
      }

      // Decodes an obfuscated string, resolving the helper methods by reflection.
      private static void decodeString(String keyText, String encodedText, char keyMask, String seedText, int seedShift, Object[] result) {
        // A null seed or encoded text stays null here instead of throwing; the arrays are
        // dereferenced only further down.
        char[] seedChars = (char[]) (seedText != null ? seedText.toCharArray() : seedText);
        char[] encodedChars = (char[]) (encodedText != null ? encodedText.toCharArray() : encodedText);
        Object keySource;
        // A non-null key is copied into a fresh char array; the counter update on this path keeps
        // decodeTock within 0..127.
        if (keyText != null) {
          int step = decodeTock + 71;
          decodeTick = step % 128;
          if (step % 2 != 0) {
            keyText.toCharArray();
            throw null;
          }
          keySource = keyText.toCharArray();
          decodeTock = (decodeTick + 71) % 128;
        } else {
          keySource = keyText;
        }
        char[] keyChars = (char[]) keySource;
        // Holder passed by reference to the reflected helpers, which read holder.index and store
        // the next key character in holder.current for this loop to pick up.
        IndexHolder holder = new IndexHolder();
        int keyLength = keyChars.length;
        char[] keyState = new char[keyLength];
        int seedLength = seedChars.length;
        char[] seedState = new char[seedLength];
        // Working copies are mutated for every output character, so the key and seed state change
        // as decoding goes on.
        System.arraycopy(keyChars, 0, keyState, 0, keyLength);
        System.arraycopy(seedChars, 0, seedState, 0, seedLength);
        // Only the first key character is masked and only the third seed character is shifted, so
        // keyMask and seedShift each change a single cell of the starting state.
        keyState[0] ^= keyMask;
        seedState[2] += (char) seedShift;
        int length = encodedChars.length;
        char[] decoded = new char[length];
        holder.index = 0;
        // One encoded character yields one decoded character, so the result has the same length as
        // encodedText.
        while (holder.index < length) {
          decodeTick = (decodeTock + 103) % 128;
          Throwable failure;
          // A failed reflective lookup or call leaves this labelled block with the Throwable held
          // in failure, and the code after the block rethrows it.
          decodeStep: {
            Map methodCache;
            int firstIndex;
            int secondIndex;
            try {
              Object[] args = {holder};
              methodCache = ReflectionCache.methodCache;
              // Methods are cached under fixed integer keys in the shared map, so the class
              // loading and name building below happen only on the first lookup in the process.
              Object method = methodCache.get(-1061146696);
              if (method == null) {
                Class targetClass = (Class) ReflectionCache.loadClass((char) (ViewConfiguration.getWindowTouchSlop()
                    >> 8), android.os.Process.getGidForName("") + 47,
                    2072 - (ViewConfiguration.getEdgeSlop() >> 16));
                // The arguments for the method name come from the low bits of nameSeed; for
                // example nameSeed 235 & 6 gives 2, so base is 2 and offset is 0.
                byte base = (byte) (nameSeed & 6);
                byte offset = (byte) (base - 2);
                Object[] name = new Object[1];
                decodeName(base, offset, (byte) offset, name);
                method = targetClass.getMethod((String) name[0], Object.class);
                methodCache.put(-1061146696, method);
              }
              // Both reflected index helpers take only the holder and return ints that are used as
              // positions in seedState and keyState.
              firstIndex = (Integer) ((Method) method).invoke(null, args);
              Object[] secondArgs = {holder};
              Object secondMethod = methodCache.get(-245091717);
              if (secondMethod == null) {
                char classMask = (char) Gravity.getAbsoluteGravity(0, 0);
                int classLength = 39 - (android.os.Process.myTid() >> 22);
                float maxVolume = AudioTrack.getMaxVolume();
                Class targetClass = (Class) ReflectionCache.loadClass(classMask,
                    classLength, 2534 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
                byte base = (byte) (nameSeed & 5);
                byte offset = (byte) (base - 1);
                Object[] name = new Object[1];
                decodeName(base, offset, (byte) offset, name);
                secondMethod = targetClass.getMethod((String) name[0], Object.class);
                methodCache.put(-245091717, secondMethod);
              }
              secondIndex = (Integer) ((Method) secondMethod).invoke(null, secondArgs);
            } catch (Throwable e) {
              failure = e;
              break decodeStep;
            }
            // The key cell cycles through positions 0 to 3 as the index grows; for example index 5
            // reads keyState[1], and that value is multiplied by 32718 before it goes to the
            // helper.
            int mixed = keyState[holder.index % 4] * 32718;
            char seedChar = seedState[firstIndex];
            try {
              Object[] args = new Object[3];
              args[2] = (int) seedChar;
              args[1] = mixed;
              args[0] = holder;
              Object method = methodCache.get(-1807552047);
              if (method == null) {
                Class targetClass = (Class) ReflectionCache.loadClass((char) (20213
                    - Color.alpha(0)), View.MeasureSpec.getSize(0) + 74,
                    193 - View.resolveSizeAndState(0, 0, 0));
                Class[] parameterTypes = new Class[3];
                parameterTypes[0] = Object.class;
                parameterTypes[2] = parameterTypes[1] = int.class;
                method = targetClass.getMethod("", parameterTypes);
                methodCache.put(-1807552047, method);
              }
              ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              failure = e;
              break decodeStep;
            }
            // The second helper index chooses the key cell that is mixed here, and the same index
            // chooses where the new seed character and key character are stored.
            int mixedKey = keyState[secondIndex] * 32718;
            char seedValue = seedState[firstIndex];
            char nextChar;
            try {
              Object[] args = new Object[2];
              args[1] = (int) seedValue;
              args[0] = mixedKey;
              Object method = methodCache.get(1613469844);
              if (method == null) {
                Class targetClass = (Class) ReflectionCache.loadClass((char) (Color.alpha(0)
                    + 42105), 52 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                    2845 - (ViewConfiguration.getPressedStateDuration() >> 16));
                byte base = (byte) 0;
                byte offset = (byte) base;
                Object[] name = new Object[1];
                decodeName(base, offset, (byte) offset, name);
                String methodName = (String) name[0];
                Class[] parameterTypes = new Class[2];
                parameterTypes[1] = parameterTypes[0] = int.class;
                method = targetClass.getMethod(methodName, parameterTypes);
                methodCache.put(1613469844, method);
              }
              nextChar = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              failure = e;
              break decodeStep;
            }
            // Writing the new characters back makes every later output character depend on all the
            // characters decoded before it.
            seedState[secondIndex] = nextChar;
            char current = keyState[secondIndex] = holder.current;
            int index = holder.index;
            // Output character = holder.current XOR encoded character XOR the three keys, each key
            // first XORed with the shared constant; the casts to int and char keep only the low 16
            // bits.
            decoded[index] = (char) (int) (current ^ encodedChars[index]
                ^ (keyLong ^ 0x40e4b3fc606ed26aL) ^ (int) (keyInt ^ 0x40e4b3fc606ed26aL)
                ^ (char) (int) (keyChar ^ 0x40e4b3fc606ed26aL));
            // The index moves forward here only after a successful step; the reflected helpers
            // read it but do not own the loop.
            holder.index = index + 1;
            continue;
          }
          // Reflection wraps exceptions thrown by the invoked method, so its cause is rethrown
          // when present; otherwise the lookup or call failure itself propagates, unchecked,
          // through sneakyThrow.
          Throwable cause = failure.getCause();
          if (cause != null) {
            throw sneakyThrow(cause);
          }
          throw sneakyThrow(failure);
        }
        // The decoded text is handed back through result[0] because the method returns void.
        result[0] = new String(decoded);
      }

      // Builds a byte string whose first byte is 104 - base and whose later bytes each add the
      // next nameTable delta to the previous byte; offsetBase sets the starting index as 4 -
      // 4*offsetBase.
      private static void decodeName(short base, int offsetBase, short lengthBase, Object[] result) {
        int offset = 4 - offsetBase * 4;
        // For example lengthBase 0 gives a length of 1, so the loop writes one byte and returns
        // without reading any table entry.
        int length = lengthBase * 3 + 1;
        byte[] table = nameTable;
        int value = 104 - base;
        byte[] bytes = new byte[length];
        int position;
        // Once initEncoded has run, nameTable is non-null and this branch is skipped; the null
        // branch shifts the start value and skips one table entry.
        if (table == null) {
          value += offset;
          offset++;
          position = 0;
        } else {
          position = 0;
        }
        while (true) {
          bytes[position] = (byte) value;
          if (++position == length) {
            // The String(byte[], int) constructor with a high byte of 0 turns each byte into a
            // char in 0..255 with no charset involved.
            result[0] = new String(bytes, 0);
            return;
          }
          value += table[offset];
          offset++;
        }
      }

      // Fills the nine positional parameters of the insert statement (index 1 is the first) in a
      // fixed column order that must match the column list in the SQL returned by createQuery.
      private static void bindEntity(SupportSQLiteStatement statement, FaceMatchResultEntity entity) {
        long id = entity.getId();
        int flag = 1;
        statement.bindLong(1, id);
        statement.bindLong(2, entity.getFaceMatchId());
        statement.bindDouble(3, entity.getConfidence());
        // Booleans are stored as integers, 1 for true and 0 for false, because SQLite has no
        // boolean type.
        statement.bindLong(4, (long) (entity.isFaceMatched() ? 1 : 0));
        if (entity.isExistingUser()) {
          int step = bindTick + 35;
          bindTock = step % 128;
          if (step % 2 == 0) {
            flag = 0;
          }
        } else {
          // An entity that is not an existing user always binds 0 in column 5.
          flag = 0;
        }
        statement.bindLong(5, flag);
        // Nullable string columns bind SQL NULL when the value is absent, since binding a null
        // Java String this way is not allowed.
        if (entity.getExistingInterviewId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getExistingInterviewId());
        }
        statement.bindLong(7, (long) (entity.isNameMatched() ? 1 : 0));
        if (entity.getResultCode() == null) {
          int step = bindTock + 37;
          bindTick = step % 128;
          if (step % 2 != 0) {
            statement.bindNull(65);
          } else {
            statement.bindNull(8);
          }
        } else {
          statement.bindString(8, entity.getResultCode());
        }
        // Column 9 is filled from a value that FaceMatchResultEntity.dispatch returns for this
        // entity and its identity hash; a null result binds NULL and returns early.
        if ((String) FaceMatchResultEntity.dispatch(new Object[]{entity}, 1360803918, -1360803918,
            System.identityHashCode(entity)) == null) {
          int step = bindTick + 75;
          bindTock = step % 128;
          if (step % 2 == 0) {
            statement.bindNull(82);
          } else {
            statement.bindNull(9);
          }
          return;
        }
        // dispatch is called a second time here to get the value it binds, so both calls must
        // return the same non-null value for the entity.
        statement.bindString(9, (String) FaceMatchResultEntity.dispatch(new Object[]{entity}, 1360803918, -1360803918,
            System.identityHashCode(entity)));
      }

      // Sets the name table and seed that decodeName and the decode steps read; the static block
      // calls it before any decode.
      public static void initEncoded() {
        nameTable = new byte[]{};
        nameSeed = 235;
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Object entity) {
        int step = bindTock + 25;
        bindTick = step % 128;
        int parity = step % 2;
        bindEntity(statement, (FaceMatchResultEntity) entity);
        if (parity != 0) {
          throw null;
        }
      }

      @Override
      public String createQuery() {
        bindTick = (bindTock + 71) % 128;
        float scrollFriction = ViewConfiguration.getScrollFriction();
        // The mask is the sign of the scroll friction minus one, so a positive friction gives 0
        // and a zero friction gives 0xFFFF after the cast to char.
        char mask = (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1);
        int shift = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 1116181557;
        Object[] result = new Object[1];
        decodeString("",
            "",
            mask, "", shift, result);
        // Interning returns the JVM's canonical instance, so repeated calls that decode equal text
        // return the same String object.
        String query = ((String) result[0]).intern();
        int step = bindTock + 11;
        bindTick = step % 128;
        if (step % 2 != 0) {
          throw null;
        }
        return query;
      }
    };
    // Shared statement whose SQL is rebuilt by its own decoder; deleteAll runs it with
    // executeUpdateDelete, so the text must be a statement that changes rows.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      private static byte[] nameTable = null;
      private static int nameSeed = 0;
      private static short[] shortTable;
      private static int decodeTick;
      private static int decodeTock;
      private static int queryTick;
      private static int queryTock;
      private static int offsetKey;
      private static int valueKey;
      private static int charKey;
      private static byte[] byteTable;

      static {
        // Fills the name table before any decode; the key fields assigned afterwards in this block
        // are only read later, when createQuery runs.
        initEncoded();
        decodeTick = 0;
        decodeTock = 1;
        queryTick = 0;
        queryTock = 1;
        offsetKey = 1653766410;
        valueKey = 1945699391;
        charKey = -1208162930;
        byteTable = new byte[]{};
      }

      // Decodes an obfuscated string, resolving the helper methods by reflection.
      private static void decodeString(int lengthKey, int offsetBase, short addend, int charSeed, byte xorMask, Object[] result) {
        // Reads characters from byteTable or shortTable backwards, starting from a position
        // derived from offsetBase, and rebuilds each character as the previous one plus a masked
        // delta; the length comes from a reflected helper.
        DecodeState state = new DecodeState();
        StringBuilder builder = new StringBuilder();
        int key = valueKey;
        Throwable failure;
        decode: {
          int length;
          try {
            Object[] args = new Object[2];
            args[1] = key;
            args[0] = lengthKey;
            Map methodCache = ReflectionCache.methodCache;
            Object method = methodCache.get(518462785);
            if (method == null) {
              long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
              long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
              Class targetClass = (Class) ReflectionCache.loadClass((char) (packedPositionForGroup
                  < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                  46 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                  TextUtils.lastIndexOf("", '0', 0, 0) + 1871);
              byte base = (byte) 0;
              byte offset = (byte) base;
              Object[] name = new Object[1];
              decodeName(base, offset, (byte) offset, name);
              String methodName = (String) name[0];
              Class[] parameterTypes = new Class[2];
              parameterTypes[1] = parameterTypes[0] = int.class;
              method = targetClass.getMethod(methodName, parameterTypes);
              methodCache.put(518462785, method);
            }
            // The reflected helper turns lengthKey and valueKey into the output length; a result
            // of -1 makes the code below read the length from the tables instead.
            length = (Integer) ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            failure = e;
            break decode;
          }
          int useBytes;
          // -1 is the only value that selects the table-derived length; any other value is used
          // directly as the character count.
          if (length == -1) {
            useBytes = 1;
          } else {
            useBytes = 0;
          }
          if (useBytes != 0) {
            // Each byte in byteTable goes through a reflected converter, and the converted copy
            // replaces the original array only for the length calculation that follows.
            byte[] bytes = byteTable;
            if (bytes != null) {
              int count = bytes.length;
              byte[] converted = new byte[count];
              for (int index = 0; index < count; index++) {
                byte value = bytes[index];
                byte convertedValue;
                try {
                  Object[] args = {(int) value};
                  Map methodCache = ReflectionCache.methodCache;
                  Object method = methodCache.get(-532552691);
                  if (method == null) {
                    Class targetClass = (Class) ReflectionCache.loadClass((char) (6323
                        - TextUtils.indexOf("", "", 0, 0)),
                        77 - (ViewConfiguration.getScrollBarSize() >> 8),
                        1530 - android.os.Process.getGidForName(""));
                    byte base = (byte) 0;
                    byte offset = (byte) base;
                    Object[] name = new Object[1];
                    decodeName(base, offset, (byte) (offset + 1), name);
                    method = targetClass.getMethod((String) name[0], int.class);
                    methodCache.put(-532552691, method);
                  }
                  convertedValue = (Byte) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                  failure = e;
                  break decode;
                }
                converted[index] = convertedValue;
              }
              bytes = converted;
            }
            // With bytes present, the same helper used for the length maps offsetBase and
            // offsetKey to a table position, and that byte plus valueKey (both after XOR with the
            // constant) becomes the length.
            if (bytes != null) {
              byte[] table = byteTable;
              int offsetValue = offsetKey;
              int position;
              try {
                Object[] args = new Object[2];
                args[1] = offsetValue;
                args[0] = offsetBase;
                Map methodCache = ReflectionCache.methodCache;
                Object method = methodCache.get(518462785);
                if (method == null) {
                  Class targetClass = (Class) ReflectionCache.loadClass((char) (ViewConfiguration.getKeyRepeatDelay()
                      >> 16), 45 - View.MeasureSpec.makeMeasureSpec(0, 0),
                      1870 - (ViewConfiguration.getWindowTouchSlop() >> 8));
                  byte base = (byte) 0;
                  byte offset = (byte) base;
                  Object[] name = new Object[1];
                  decodeName(base, offset, (byte) offset, name);
                  String methodName = (String) name[0];
                  Class[] parameterTypes = new Class[2];
                  parameterTypes[1] = parameterTypes[0] = int.class;
                  method = targetClass.getMethod(methodName, parameterTypes);
                  methodCache.put(518462785, method);
                }
                position = (Integer) ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                failure = e;
                break decode;
              }
              length = (byte) ((byte) (int) (table[position] ^ 0xce405ea273f9047dL)
                  + (int) (valueKey ^ 0xce405ea273f9047dL));
            } else {
              // Without byte data, the length comes from shortTable at offsetBase plus the
              // unmasked offsetKey, and shorts allow lengths beyond the byte range.
              length = (short) ((short) (int) (shortTable[offsetBase
                  + (int) (offsetKey ^ 0xce405ea273f9047dL)] ^ 0xce405ea273f9047dL)
                  + (int) (valueKey ^ 0xce405ea273f9047dL));
            }
          }
          // A length of zero or less skips decoding, so the result is an empty string.
          if (length > 0) {
            // The read position starts near the end of the encoded run and moves backwards, and
            // the byte path starts one cell further along.
            int start = offsetBase + length - 2 + (int) (offsetKey ^ 0xce405ea273f9047dL);
            int extra;
            if (useBytes != 0) {
              decodeTock = (decodeTick + 119) % 128;
              extra = 1;
            } else {
              extra = 0;
            }
            state.position = start + extra;
            int charSeedKey = charKey;
            Object appended;
            try {
              Object[] args = new Object[4];
              args[3] = builder;
              args[2] = charSeedKey;
              args[1] = charSeed;
              args[0] = state;
              Map methodCache = ReflectionCache.methodCache;
              Object method = methodCache.get(-566690819);
              if (method == null) {
                Class targetClass = (Class) ReflectionCache.loadClass((char) (44413
                    - ImageFormat.getBitsPerPixel(0)),
                    (ViewConfiguration.getFadingEdgeLength() >> 16) + 47,
                    1789 - (ViewConfiguration.getPressedStateDuration() >> 16));
                byte base = (byte) 0;
                byte nameLength = (byte) nameTable.length;
                Object[] name = new Object[1];
                decodeName(base, (byte) base, nameLength, name);
                String methodName = (String) name[0];
                Class[] parameterTypes = new Class[4];
                parameterTypes[0] = Object.class;
                parameterTypes[2] = parameterTypes[1] = int.class;
                parameterTypes[3] = Object.class;
                method = targetClass.getMethod(methodName, parameterTypes);
                methodCache.put(-566690819, method);
              }
              // The reflected helper produces the first character in state.current from charSeed
              // and charKey and returns the builder, which then receives that character.
              appended = ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              failure = e;
              break decode;
            }
            ((StringBuilder) appended).append(state.current);
            state.previous = state.current;
            // The masked copy of byteTable is used only to decide which table to read; the loop
            // below reads byteTable directly and unmasks each entry itself.
            byte[] bytes = byteTable;
            if (bytes != null) {
              decodeTock = (decodeTick + 87) % 128;
              int count = bytes.length;
              byte[] converted = new byte[count];
              for (int index = 0; index < count; index++) {
                decodeTick = (decodeTock + 91) % 128;
                converted[index] = (byte) (int) (bytes[index] ^ 0xce405ea273f9047dL);
              }
              bytes = converted;
            }
            int fromBytes;
            // Byte data is read only when the counter step is even; otherwise the loop reads
            // shortTable.
            if (bytes != null) {
              int step = decodeTock + 65;
              decodeTick = step % 128;
              if (step % 2 == 0) {
                fromBytes = 1;
              } else {
                fromBytes = 0;
              }
            } else {
              fromBytes = 0;
            }
            state.counter = 1;
            // Each further character is the previous character plus ((table value + addend) XOR
            // xorMask); for example previous 100, value 3, addend 0 and xorMask 0 give 103.
            while (state.counter < length) {
              if (fromBytes != 0) {
                byte value = (byte) (int) (byteTable[state.position--] ^ 0xce405ea273f9047dL);
                state.current = (char) (state.previous + ((byte) (value + addend) ^ xorMask));
              } else {
                short value = (short) (int) (shortTable[state.position--]
                    ^ 0xce405ea273f9047dL);
                state.current = (char) (state.previous + ((short) (value + addend) ^ xorMask));
              }
              builder.append(state.current);
              state.previous = state.current;
              state.counter++;
            }
          }
          // The builder holds the first character plus length - 1 decoded ones, and it is returned
          // through result[0].
          result[0] = builder.toString();
          return;
        }
        // Failures from the reflected helpers are unwrapped the same way as in the insert
        // adapter's decoder before they are rethrown.
        Throwable cause = failure.getCause();
        if (cause != null) {
          throw sneakyThrow(cause);
        }
        throw sneakyThrow(failure);
      }

      // Name builder with a different layout: its length is 1 - 4*lengthBase and its first byte is
      // 98 + 2*valueBase, and each later byte adds the next nameTable delta.
      private static void decodeName(byte base, short lengthBase, int valueBase, Object[] result) {
        // Every call in this class passes lengthBase 0, which gives a length of 1, so the loop
        // returns after one byte without reading the table.
        int length = 1 - lengthBase * 4;
        int offset = 4 - base * 4;
        byte[] table = nameTable;
        int value = valueBase * 2 + 98;
        byte[] bytes = new byte[length];
        int position;
        if (table == null) {
          int previousOffset = offset;
          position = 0;
          offset++;
          value = length + previousOffset;
        } else {
          position = 0;
        }
        while (true) {
          bytes[position] = (byte) value;
          if (++position == length) {
            result[0] = new String(bytes, 0);
            return;
          }
          byte delta = table[offset];
          offset++;
          value += delta;
        }
      }

      public static void initEncoded() {
        nameTable = new byte[]{};
        nameSeed = 25;
      }

      @Override
      public String createQuery() {
        // Room calls this to get the delete SQL it compiles into the shared statement; the
        // platform calls below only feed the decode arguments.
        queryTock = (queryTick + 121) % 128;
        ExpandableListView.getPackedPositionForChild(0, 0);
        ViewConfiguration.getDoubleTapTimeout();
        SystemClock.elapsedRealtimeNanos();
        ViewConfiguration.getScrollFriction();
        ViewConfiguration.getZoomControlsTimeout();
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        // lengthKey is the sign of the elapsed CPU time minus 68, so a positive CPU time gives
        // -67.
        int lengthKey = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 68;
        int offsetBase = -292257143 - Color.blue(0);
        short addend = (short) (ViewConfiguration.getWindowTouchSlop() >> 8);
        int charSeed = 1006247505 + KeyEvent.keyCodeFromString("");
        byte xorMask = (byte) (-116 - TextUtils.indexOf("", ""));
        Object[] result = new Object[1];
        decodeString(lengthKey, offsetBase, addend, charSeed, xorMask, result);
        // Interned so that repeated compilations receive the same String instance.
        String query = ((String) result[0]).intern();
        queryTick = (queryTock + 17) % 128;
        return query;
      }
    };
  }

  // Rethrows any throwable unchanged without declaring it as checked.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
    // The cast to T is erased, so no check happens at runtime and a checked throwable passes
    // through unchanged; callers write throw sneakyThrow(...) so the compiler treats that path as
    // ending there.
    throw (T) throwable;
  }

  /**
   * Room reads this to learn which type converters the DAO requires; the list returned is always
   * empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    int step = flowSeed + 27;
    flowState = step % 128;
    List<Class<?>> emptyList;
    if (step % 2 == 0) {
      emptyList = Collections.emptyList();
      int unused = 11 / 0;
    } else {
      emptyList = Collections.emptyList();
    }
    flowState = (flowSeed + 81) % 128;
    return emptyList;
  }

  @Override
  public final Completable deleteAll() {
    Callable callable = new Callable() {
      private static int callTick;
      private static int callTock = 1;

      // The statement is acquired before the transaction begins, and it is released only after the
      // transaction ends, so it is never handed out again while still in use.
      private Void executeDelete() {
        callTock = (callTick + 23) % 128;
        SupportSQLiteStatement statement = FaceMatchResultDao_Impl.this.__preparedStmtOfDeleteAll.acquire();
        FaceMatchResultDao_Impl.this.__db.beginTransaction();
        try {
          // If the delete throws, setTransactionSuccessful is skipped and endTransaction rolls
          // back, so either all the rows go or none do.
          statement.executeUpdateDelete();
          FaceMatchResultDao_Impl.this.__db.setTransactionSuccessful();
        } finally {
          // Ending the transaction before the statement is released keeps the release in the
          // finally block even when the delete fails.
          FaceMatchResultDao_Impl.this.__db.endTransaction();
          FaceMatchResultDao_Impl.this.__preparedStmtOfDeleteAll.release(statement);
        }
        callTick = (callTock + 23) % 128;
        return null;
      }

      @Override
      public Object call() {
        int step = callTock + 113;
        callTick = step % 128;
        if (step % 2 != 0) {
          executeDelete();
          throw null;
        }
        return executeDelete();
      }
    };
    // The Callable runs on whatever scheduler the subscriber uses; this method does no threading
    // of its own.
    io.reactivex.internal.operators.completable.CompletableFromCallable completable = new io.reactivex.internal.operators.completable.CompletableFromCallable(callable);
    int step = flowSeed + 73;
    flowState = step % 128;
    if (step % 2 == 0) {
      throw null;
    }
    return completable;
  }

  @Override
  public final Single<Long> insertFaceMatchResult(final FaceMatchResultEntity faceMatchResultEntity) {
    Callable callable = new Callable() {
      private static int callTock = 1;
      private static int callTick;

      // The entity captured from the method argument is written each time the Single is
      // subscribed, so a second subscription inserts it again.
      private Long insertEntity() {
        callTock = (callTick + 39) % 128;
        FaceMatchResultDao_Impl.this.__db.beginTransaction();
        Long id;
        try {
          // insertAndReturnId compiles the adapter's SQL, binds the entity through bind and
          // returns the row id that SQLite assigns to the new row.
          long insertedId = FaceMatchResultDao_Impl.this.__insertionAdapterOfFaceMatchResultEntity.insertAndReturnId(faceMatchResultEntity);
          FaceMatchResultDao_Impl.this.__db.setTransactionSuccessful();
          id = insertedId;
        } finally {
          // A failed insert ends the transaction without marking it successful, so Room rolls it
          // back and the exception reaches the Single as an error.
          FaceMatchResultDao_Impl.this.__db.endTransaction();
        }
        int step = callTock + 13;
        callTick = step % 128;
        if (step % 2 != 0) {
          throw null;
        }
        return id;
      }

      @Override
      public Object call() {
        callTick = (callTock + 11) % 128;
        Long id = insertEntity();
        int step = callTock + 87;
        callTick = step % 128;
        if (step % 2 != 0) {
          throw null;
        }
        return id;
      }
    };
    // SingleFromCallable emits the Callable's return value, or signals an error if the call
    // throws.
    io.reactivex.internal.operators.single.SingleFromCallable single = new io.reactivex.internal.operators.single.SingleFromCallable(callable);
    flowState = (flowSeed + 3) % 128;
    return single;
  }
}
