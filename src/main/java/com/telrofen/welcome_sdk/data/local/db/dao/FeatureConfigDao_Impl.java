/*
 * Room-style data access for FeatureConfig rows, built on a RoomDatabase. insert and deleteAll
 * wrap a transaction in an RxJava callable, and getAll reads every row from a cursor into
 * FeatureConfig objects. The SQL text and the column names are not stored as literals; they are
 * rebuilt at runtime by char-array transforms (decodeString, decodeQuery, decodeText,
 * decodeColumn). Those transforms call helper methods found through ReflectionHelper.loadClass and
 * getMethod and kept in the shared ReflectionHelper.methodCache under integer keys. Static counter
 * and parity fields are rewritten modulo 128 on most calls, and their even or odd value picks
 * between branches.
 */
package com.telrofen.welcome_sdk.data.local.db.dao;

import io.reactivex.Completable;
import io.reactivex.Single;
import androidx.room.util.DBUtil;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomSQLiteQuery;
import numeric.IntMath;

import com.telrofen.welcome_sdk.ByteIndex;
import com.telrofen.welcome_sdk.DecodeIndex;
import com.telrofen.welcome_sdk.DecodeState;
import com.telrofen.welcome_sdk.ReflectionHelper;
import com.telrofen.welcome_sdk.data.local.FeatureConfig;

import androidx.room.util.CursorUtil;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import io.reactivex.internal.operators.completable.CompletableFromCallable;
import io.reactivex.internal.operators.single.SingleFromCallable;
import androidx.sqlite.db.SupportSQLiteStatement;
/**
 * Implements FeatureConfigDao over a single RoomDatabase. The static fields below are shared by
 * every instance and serve the top-level decode helpers and the branch counters in the public
 * methods.
 */
public final class FeatureConfigDao_Impl implements FeatureConfigDao {
  /**
   * Byte table read by decodeBytes when it builds reflected method names. It is assigned in
   * initKeys, which the static initializer runs before any decode call can happen.
   */
  private static byte[] keyBytes = null;
  private static int keySeed = 0;
  /**
   * Counter pair advanced by decodeString as it walks characters; each update is taken modulo 128
   * and does not feed the decoded text.
   */
  private static int decodeCounter;
  private static int decodeParity;
  /**
   * Counter pair read and rewritten by getRequiredConverters, deleteAll, getAll and insert; the
   * parity of the sum taken from it chooses which branch each of those methods follows.
   */
  private static int callCounter;
  private static int callParity;
  /**
   * Passed as the second int argument, together with each shifted character, to the reflected
   * converter inside decodeString.
   */
  private static int decodeKey;
  /**
   * Shared with every anonymous callable and statement created below, which open transactions and
   * run queries on it.
   */
  final RoomDatabase database;

  /**
   * Used by the insert callable; its createQuery supplies the SQL and its bind fills the three
   * parameters from a FeatureConfig.
   */
  final EntityInsertionAdapter insertionAdapter;

  /**
   * Acquired and released by the deleteAll callable; its SQL comes from its own createQuery.
   */
  final SharedSQLiteStatement deleteStatement;

  static {
    // Runs first so keyBytes is set before any later decode call reads it.
    initKeys();
    decodeCounter = 0;
    decodeParity = 1;
    callCounter = 0;
    callParity = 1;
    decodeKey = -1981027822;
  }

  /**
   * Creates the insertion adapter and the shared statement against the same database. Room asks
   * each of them for its SQL through createQuery when it prepares the statement, so the decoding
   * below runs at that point rather than here.
   */
  public FeatureConfigDao_Impl(RoomDatabase database) {
    this.database = database;
    // Insertion adapter whose bind writes id, value and enabled flag into parameters 1 to 3, and
    // whose createQuery rebuilds the insert SQL through decodeQuery.
    this.insertionAdapter = new EntityInsertionAdapter(database) {
      private static byte[] adapterKeyBytes = null;
      private static int adapterKeySeed = 0;
      private static int adapterDecodeCounter;
      private static int adapterDecodeParity;
      private static int adapterCallCounter;
      private static int adapterCallParity;
      // Char table that decodeQuery maps through a reflected converter, and then reads by row and
      // column index.
      private static char[] adapterCipherChars;
      // Passed through the same reflected converter as the table; the result is the row width used
      // in every row * key + column index.
      private static char adapterCipherKey;

      static {
        // Runs first so the adapter's key bytes exist before decodeQueryBytes can read them.
        initAdapterKeys();
        adapterDecodeCounter = 0;
        adapterDecodeParity = 1;
        adapterCallCounter = 0;
        adapterCallParity = 1;
        adapterCipherChars = new char[]{};
        adapterCipherKey = '\uec61';
      }

      // Fills the statement for one entity: parameter 1 gets getId(), parameter 2 gets the String
      // returned by FeatureConfig.dispatch for this entity (or NULL), and parameter 3 gets
      // isEnabled() as 1 or 0. The two parity branches bind exactly the same values; they differ
      // only in nothing visible to SQL.
      private static void bindValues(SupportSQLiteStatement statement, FeatureConfig entity) {
        int step = adapterCallCounter + 115;
        adapterCallParity = step % 128;
        int parity = step % 2;
        // Defaults to 1 and is set to 0 for a disabled entity. SQLite has no boolean type, so
        // getAll turns this back into a boolean with getInt(...) != 0.
        int enabled = 1;
        if (parity == 0) {
          statement.bindLong(1, entity.getId());
          // The value for parameter 2 is fetched through FeatureConfig.dispatch with the entity as
          // its only argument. It is fetched twice, once for the null test and once for binding,
          // so both calls must return the same thing.
          if ((String) FeatureConfig.dispatch(new Object[]{entity}, 614827331, -614827331,
              System.identityHashCode(entity)) != null) {
            statement.bindString(2, (String) FeatureConfig.dispatch(new Object[]{entity}, 614827331, -614827331,
                System.identityHashCode(entity)));
            adapterCallParity = (adapterCallCounter + 71) % 128;
          }
          else {
            // A null value is written as SQL NULL instead of leaving the slot unbound, so every
            // insert sets all three parameters.
            statement.bindNull(2);
          }
        }
        else {
          statement.bindLong(1, entity.getId());
          if ((String) FeatureConfig.dispatch(new Object[]{entity}, 614827331, -614827331,
              System.identityHashCode(entity)) != null) {
            statement.bindString(2, (String) FeatureConfig.dispatch(new Object[]{entity}, 614827331, -614827331,
                System.identityHashCode(entity)));
            adapterCallParity = (adapterCallCounter + 71) % 128;
          }
          else {
            statement.bindNull(2);
          }
        }
        // An enabled entity keeps the value 1 and only advances the counter; a disabled one
        // switches the bound value to 0.
        if (entity.isEnabled()) {
          adapterCallCounter = (adapterCallParity + 33) % 128;
        }
        else {
          enabled = 0;
        }
        statement.bindLong(3, enabled);
      }

      // Decodes the obfuscated insert statement into out[0].
      private static void decodeQuery(int length, byte offset, String encoded, Object[] out) {
        try {
          // A null input stays null here. The pair loop and the odd-length tail still index into
          // it, so a non-null string of at least length characters is required.
          char[] input = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
          DecodeState state = new DecodeState();
          char[] table = adapterCipherChars;
          Throwable failure;
          decode: {
            // When the cipher table exists, every char is replaced by the result of a one-int
            // reflected call, and the mapped copy then stands in for the table in all lookups
            // below.
            if (table != null) {
              int step = adapterDecodeCounter + 65;
              adapterDecodeParity = step % 128;
              int tableLength;
              char[] mapped;
              if (step % 2 == 0) {
                tableLength = table.length;
                mapped = new char[tableLength];
              }
              else {
                tableLength = table.length;
                mapped = new char[tableLength];
              }
              for (int index = 0; index < tableLength; index++) {
                char current = table[index];
                char converted;
                try {
                  Object[] args = {(int) current};
                  Map methodCache = ReflectionHelper.methodCache;
                  // The first call resolves the helper through loadClass and getMethod and stores
                  // it under this key; later calls, including the key conversion below that uses
                  // the same key, reuse the cached Method.
                  Object method = methodCache.get(1371610146);
                  if (method == null) {
                    Class helperClass = (Class) ReflectionHelper.loadClass((char) ((ViewConfiguration.getLongPressTimeout()
                        >> 16) + 31181), 44 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                        (ViewConfiguration.getKeyRepeatDelay() >> 16) + 2118);
                    byte nameStart = (byte) 0;
                    byte nameSeed = (byte) nameStart;
                    Object[] name = new Object[1];
                    decodeQueryBytes(nameStart, nameSeed, (byte) nameSeed, name);
                    method = helperClass.getMethod((String) name[0], int.class);
                    methodCache.put(1371610146, method);
                  }
                  converted = (Character) ((Method) method).invoke(null, args);
                }
                catch (Throwable e) {
                  // Labelled break leaves the whole decode block, so a failed reflective call
                  // skips all remaining work and goes to the rethrow at the end.
                  failure = e;
                  break decode;
                }
                mapped[index] = converted;
              }
              table = mapped;
            }
            // The stored cipher key goes through the same reflected converter as the table chars.
            // The result is the row width of the table grid.
            char cipherKey = adapterCipherKey;
            char key;
            try {
              Object[] args = {(int) cipherKey};
              Map methodCache = ReflectionHelper.methodCache;
              Object method = methodCache.get(1371610146);
              if (method == null) {
                char classKey = (char) (31181 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                int classSize = 44 - Color.green(0);
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                Class helperClass = (Class) ReflectionHelper.loadClass(classKey,
                    classSize, 2119 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1));
                byte nameStart = (byte) 0;
                byte nameSeed = (byte) nameStart;
                Object[] name = new Object[1];
                decodeQueryBytes(nameStart, nameSeed, (byte) nameSeed, name);
                method = helperClass.getMethod((String) name[0], int.class);
                methodCache.put(1371610146, method);
              }
              key = (Character) ((Method) method).invoke(null, args);
            }
            catch (Throwable e) {
              failure = e;
              break decode;
            }
            // An odd length leaves one character without a partner. It is decoded alone by
            // subtracting offset, and pairEnd stops the pair loop before it. Example: length 5
            // gives pairEnd 4, result[4] = input[4] - offset, and pairs (0,1) and (2,3).
            char[] result = new char[length];
            int pairEnd;
            if (length % 2 != 0) {
              pairEnd = length - 1;
              result[pairEnd] = (char) (input[pairEnd] - offset);
            }
            else {
              pairEnd = length;
            }
            // Characters are decoded two at a time. state carries the current pair and the row and
            // column values that the reflected calls work with, and state.pairIndex is the loop
            // cursor.
            if (pairEnd > 1) {
              state.pairIndex = 0;
              while (true) {
                int position = state.pairIndex;
                if (position >= pairEnd) {
                  break;
                }
                char first = input[position];
                state.first = first;
                char second = input[position + 1];
                state.second = second;
                // Two equal characters skip the table altogether: each one simply has offset
                // subtracted. Only the local position is bumped here; state.pairIndex still
                // advances by 2 at the end of the pass.
                if (first == second) {
                  result[position] = (char) (first - offset);
                  position++;
                  result[position] = (char) (second - offset);
                }
                else {
                  Map methodCache;
                  int lookupResult;
                  try {
                    // The 13-argument reflected call gets state and key in a fixed pattern that
                    // must match the Class[] signature built below. Its int result, compared with
                    // state.secondColumn, chooses among three table lookups.
                    Object[] args = new Object[13];
                    args[12] = state;
                    args[11] = (int) key;
                    args[10] = state;
                    args[9] = state;
                    args[8] = (int) key;
                    args[7] = state;
                    args[6] = state;
                    args[5] = (int) key;
                    args[4] = state;
                    args[3] = state;
                    args[2] = (int) key;
                    args[1] = state;
                    args[0] = state;
                    // This reference is reused for the next reflected lookup, so the map is
                    // fetched only once for each unequal pair.
                    methodCache = ReflectionHelper.methodCache;
                    Object method = methodCache.get(473933083);
                    if (method == null) {
                      char classKey = (char) (42136 - TextUtils.getTrimmedLength(""));
                      float minVolume = AudioTrack.getMinVolume();
                      Class helperClass = (Class) ReflectionHelper.loadClass(classKey,
                          33 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                          1954 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
                      byte nameStart = (byte) 0;
                      byte nameSeed = (byte) (nameStart + 1);
                      Object[] name = new Object[1];
                      decodeQueryBytes(nameStart, nameSeed, (byte) (nameSeed - 1), name);
                      String methodName = (String) name[0];
                      // The parameter types must match the argument array position by position
                      // (Object, Object, int, repeated four times, then Object), or getMethod will
                      // not find the helper.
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
                      method = helperClass.getMethod(methodName, parameterTypes);
                      methodCache.put(473933083, method);
                    }
                    lookupResult = (Integer) ((Method) method).invoke(null, args);
                  }
                  catch (Throwable e) {
                    failure = e;
                    break decode;
                  }
                  int secondColumn = state.secondColumn;
                  // Matching result: the first output char comes from an index returned by a
                  // second reflected call, and the second from secondRow * key + secondColumn.
                  // Example: key 5, secondRow 2, secondColumn 3 gives table[13].
                  if (lookupResult == secondColumn) {
                    int firstIndex;
                    try {
                      Object[] args = new Object[11];
                      args[10] = state;
                      args[9] = (int) key;
                      args[8] = state;
                      args[7] = (int) key;
                      args[6] = (int) key;
                      args[5] = state;
                      args[4] = state;
                      args[3] = (int) key;
                      args[2] = (int) key;
                      args[1] = state;
                      args[0] = state;
                      Object method = methodCache.get(1379583643);
                      if (method == null) {
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        Class helperClass = (Class) ReflectionHelper.loadClass((char) ((elapsedRealtime
                            < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1),
                            37 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                            3470 - AndroidCharacter.getMirror('0'));
                        // The name length for this lookup is derived from the adapter key bytes'
                        // length. That makes the name depend on the table that initAdapterKeys
                        // installs.
                        byte nameSeed = (byte) adapterKeyBytes.length;
                        Object[] name = new Object[1];
                        decodeQueryBytes((byte) 0, nameSeed, (byte) (nameSeed - 4), name);
                        String methodName = (String) name[0];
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
                        method = helperClass.getMethod(methodName, parameterTypes);
                        methodCache.put(1379583643, method);
                      }
                      firstIndex = (Integer) ((Method) method).invoke(null, args);
                    }
                    catch (Throwable e) {
                      failure = e;
                      break decode;
                    }
                    // Computed with int arithmetic on the converted key, so the index must stay
                    // within the mapped table.
                    int secondIndex = state.secondRow * key + state.secondColumn;
                    int target = state.pairIndex;
                    result[target] = table[firstIndex];
                    result[target + 1] = table[secondIndex];
                  }
                  else {
                    int firstRow = state.firstRow;
                    int secondRow = state.secondRow;
                    // Same row: both columns are moved with IntMath.wrapIndex, using key as the
                    // bound, and written back into state before the two table reads.
                    if (firstRow == secondRow) {
                      int counter = adapterDecodeCounter;
                      adapterDecodeParity = (counter + 91) % 128;
                      int firstColumn = state.firstColumn = IntMath.wrapIndex(state.firstColumn,
                          key, 1, key);
                      int nextSecondColumn = state.secondColumn = IntMath.wrapIndex(secondColumn, key, 1, key);
                      int target = state.pairIndex;
                      result[target] = table[firstRow * key + firstColumn];
                      result[target + 1] = table[secondRow * key + nextSecondColumn];
                      adapterDecodeParity = (counter + 85) % 128;
                    }
                    else {
                      int secondIndex = secondRow * key + state.firstColumn;
                      int target = state.pairIndex;
                      result[target] = table[firstRow * key + secondColumn];
                      result[target + 1] = table[secondIndex];
                    }
                  }
                }
                // Advances past the pair in every branch, including the equal-pair shortcut, so
                // the loop ends once pairIndex reaches pairEnd.
                state.pairIndex += 2;
                adapterDecodeCounter = (adapterDecodeParity + 17) % 128;
              }
            }
            // Every output char, including the odd tail, is XORed with the same constant as the
            // last step before the string is built.
            for (int index = 0; index < length; index++) {
              result[index] ^= 0x359a;
            }
            out[0] = new String(result);
            return;
          }
          // Method.invoke wraps an exception thrown by the target in InvocationTargetException.
          // Throwing the cause therefore gives callers the helper's own exception, and the wrapper
          // is thrown only when there is no cause.
          Throwable cause = failure.getCause();
          if (cause != null) {
            throw cause;
          }
          throw failure;
        }
        catch (Throwable undeclared) {
          // Passes any throwable, checked ones included, out of a method that declares none.
          throw sneakyThrow(undeclared);
        }
      }

      // Builds a reflected method name from the key bytes into out[0].
      private static void decodeQueryBytes(int start, short seed, byte count, Object[] out) {
        int size = 1 - count * 2;
        int position = start * 2 + 4;
        byte[] source = adapterKeyBytes;
        int value = 121 - seed;
        byte[] bytes = new byte[size];
        int written;
        // With no key bytes the start value and position are adjusted. The loop can still finish
        // only when size is 1, because any further byte would read source.
        if (source == null) {
          value = -value + size;
          position++;
          written = 0;
        }
        else {
          written = 0;
        }
        while (true) {
          int next = written + 1;
          bytes[written] = (byte) value;
          if (next == size) {
            // Uses the String(byte[], int hibyte) constructor with high byte 0, so each char takes
            // the byte's low eight bits.
            out[0] = new String(bytes, 0);
            return;
          }
          value = -source[position] + value;
          position++;
          written = next;
        }
      }

      public static void initAdapterKeys() {
        adapterKeyBytes = new byte[]{};
        adapterKeySeed = 211;
      }

      // Room calls this for each entity during insertAndReturnId, after acquiring the statement
      // built from createQuery.
      @Override
      public void bind(SupportSQLiteStatement statement, Object entity) {
        adapterCallParity = (adapterCallCounter + 27) % 128;
        bindValues(statement, (FeatureConfig) entity);
        adapterCallCounter = (adapterCallParity + 39) % 128;
      }

      @Override
      public String createQuery() {
        int step = adapterCallCounter + 17;
        adapterCallParity = step % 128;
        Object decoded;
        if (step % 2 == 0) {
          int length = 117 >>> TextUtils.getTrimmedLength("");
          byte offset = (byte) (82 >> ExpandableListView.getPackedPositionGroup(0L));
          Object[] out = new Object[1];
          decodeQuery(length, offset, "",
              out);
          decoded = out[0];
        }
        else {
          int length = TextUtils.getTrimmedLength("") + 92;
          byte offset = (byte) (ExpandableListView.getPackedPositionGroup(0L) + 70);
          Object[] out = new Object[1];
          decodeQuery(length, offset, "",
              out);
          decoded = out[0];
        }
        String featureConfig = ((String) decoded).intern();
        int next = adapterCallParity + 63;
        adapterCallCounter = next % 128;
        if (next % 2 != 0) {
          int unused = 34 / 0;
        }
        return featureConfig;
      }
    };
    // Shared statement whose SQL is produced by decodeText; the deleteAll callable acquires it,
    // executes it and releases it.
    this.deleteStatement = new SharedSQLiteStatement(database) {
      private static byte[] statementKeyBytes = null;
      private static int statementKeySeed = 0;
      private static int statementDecodeCounter;
      private static int statementDecodeParity;
      private static int statementCallParity;
      private static int statementCallCounter;
      // Char table that decodeText maps through a reflected converter, then slices with keys[0]
      // and keys[1].
      private static char[] statementCipherChars;

      static {
        // Runs first so statementKeyBytes is set before decodeTextBytes reads it.
        initStatementKeys();
        statementDecodeCounter = 0;
        statementDecodeParity = 1;
        statementCallParity = 0;
        statementCallCounter = 1;
        statementCipherChars = new char[]{};
      }

      // Decodes the obfuscated delete statement into out[0].
      private static void decodeText(String text, boolean reverse, int[] keys, Object[] out) {
        try {
          Object source = text;
          int step = statementDecodeCounter + 61;
          statementDecodeParity = step % 128;
          if (step % 2 == 0) {
            int unused = 42 / 0;
            if (text != null) {
              source = text.getBytes("");
            }
          }
          else if (text != null) {
            source = text.getBytes("");
          }
          // One byte per output position. A value of 1 selects one reflected converter, and any
          // other value selects the second.
          byte[] flags = (byte[]) source;
          ByteIndex byteIndex = new ByteIndex();
          int start = keys[0];
          int count = keys[1];
          int shiftValue = keys[2];
          int rotation = keys[3];
          char[] table = statementCipherChars;
          Throwable failure;
          decode: {
            // As in decodeQuery, the table is mapped char by char through a cached one-int
            // reflected method, and a failure leaves the block through the labelled break.
            if (table != null) {
              int tableStep = statementDecodeParity + 61;
              statementDecodeCounter = tableStep % 128;
              char[] mapped;
              int tableLength;
              int index;
              if (tableStep % 2 != 0) {
                tableLength = table.length;
                mapped = new char[tableLength];
                index = 1;
              }
              else {
                tableLength = table.length;
                mapped = new char[tableLength];
                index = 0;
              }
              for (; index < tableLength; index++) {
                char current = table[index];
                char converted;
                try {
                  Object[] args = {(int) current};
                  Map methodCache = ReflectionHelper.methodCache;
                  Object method = methodCache.get(551259601);
                  if (method == null) {
                    char classKey = (char) KeyEvent.keyCodeFromString("");
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    float zeroLength = PointF.length(0.0F, 0.0F);
                    method = ((Class) ReflectionHelper.loadClass(classKey,
                        (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 71,
                        121 - (zeroLength > 0.0F ? 1 : zeroLength == 0.0F ? 0 : -1)))
                        .getMethod("", int.class);
                    methodCache.put(551259601, method);
                  }
                  converted = (Character) ((Method) method).invoke(null, args);
                }
                catch (Throwable e) {
                  failure = e;
                  break decode;
                }
                mapped[index] = converted;
              }
              table = mapped;
            }
            char[] chars = new char[count];
            // Takes a window of count chars from the mapped table starting at keys[0]. That window
            // must lie inside the table, or arraycopy throws.
            System.arraycopy(table, start, chars, 0, count);
            if (flags != null) {
              char[] decoded = new char[count];
              byteIndex.index = 0;
              statementDecodeCounter = (statementDecodeParity + 103) % 128;
              char previous = '\0';
              while (true) {
                int position = byteIndex.index;
                if (position >= count) {
                  chars = decoded;
                  break;
                }
                // Both converters receive the current char and the previously decoded char, so
                // each output depends on the one before it. Reordering positions would change
                // every later character.
                if (flags[position] == 1) {
                  char current = chars[position];
                  char converted;
                  try {
                    Object[] args = new Object[2];
                    args[1] = (int) previous;
                    args[0] = (int) current;
                    Map methodCache = ReflectionHelper.methodCache;
                    Object method = methodCache.get(-630908367);
                    if (method == null) {
                      char classKey = (char) Gravity.getAbsoluteGravity(0, 0);
                      long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                      Class helperClass = (Class) ReflectionHelper.loadClass(classKey,
                          75 - (packedPositionForGroup < 0L ? -1
                          : packedPositionForGroup == 0L ? 0 : 1),
                          267 - TextUtils.getTrimmedLength(""));
                      Class[] parameterTypes = new Class[2];
                      parameterTypes[1] = parameterTypes[0] = int.class;
                      method = helperClass.getMethod("", parameterTypes);
                      methodCache.put(-630908367, method);
                    }
                    converted = (Character) ((Method) method).invoke(null, args);
                  }
                  catch (Throwable e) {
                    failure = e;
                    break decode;
                  }
                  decoded[position] = converted;
                }
                else {
                  char current = chars[position];
                  char converted;
                  try {
                    Object[] args = new Object[2];
                    args[1] = (int) previous;
                    args[0] = (int) current;
                    Map methodCache = ReflectionHelper.methodCache;
                    Object method = methodCache.get(-1193249630);
                    if (method == null) {
                      Class helperClass = (Class) ReflectionHelper.loadClass((char) (ViewConfiguration.getJumpTapTimeout()
                          >> 16), (ViewConfiguration.getScrollBarSize() >> 8) + 90,
                          (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1608);
                      byte nameStart = (byte) 0;
                      byte nameSeed = (byte) (nameStart + 1);
                      Object[] name = new Object[1];
                      decodeTextBytes(nameStart, nameSeed, (byte) (nameSeed - 1), name);
                      String methodName = (String) name[0];
                      Class[] parameterTypes = new Class[2];
                      parameterTypes[1] = parameterTypes[0] = int.class;
                      method = helperClass.getMethod(methodName, parameterTypes);
                      methodCache.put(-1193249630, method);
                    }
                    converted = (Character) ((Method) method).invoke(null, args);
                  }
                  catch (Throwable e) {
                    failure = e;
                    break decode;
                  }
                  decoded[position] = converted;
                }
                // Feeds this position's output into the next position's conversion. The first
                // position sees '\0'.
                previous = decoded[byteIndex.index];
                // The loop has no local increment; byteIndex.index moves only through this
                // reflected call on byteIndex.
                try {
                  Object[] args = new Object[2];
                  args[1] = byteIndex;
                  args[0] = byteIndex;
                  Map methodCache = ReflectionHelper.methodCache;
                  Object method = methodCache.get(61910177);
                  if (method == null) {
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    Class helperClass = (Class) ReflectionHelper.loadClass((char) (7808
                        - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)),
                        Drawable.resolveOpacity(0, 0) + 84,
                        (android.os.Process.myPid() >> 22) + 1086);
                    byte nameStart = (byte) 0;
                    byte nameSeed = (byte) nameStart;
                    Object[] name = new Object[1];
                    decodeTextBytes(nameStart, nameSeed, (byte) nameSeed, name);
                    method = helperClass.getMethod((String) name[0], Object.class, Object.class);
                    methodCache.put(61910177, method);
                  }
                  ((Method) method).invoke(null, args);
                }
                catch (Throwable e) {
                  failure = e;
                  break decode;
                }
              }
            }
            int index;
            // Rotates left by rotation: the chars from rotation onward come first, followed by the
            // leading ones. Example: count 5, rotation 2 turns abcde into cdeab.
            if (rotation > 0) {
              char[] copy = new char[count];
              index = 0;
              System.arraycopy(chars, 0, copy, 0, count);
              int split = count - rotation;
              System.arraycopy(copy, 0, chars, split, rotation);
              System.arraycopy(copy, rotation, chars, 0, split);
            }
            else {
              index = 0;
            }
            // Reverses the chars into a new array, with position i taking chars[count - i - 1].
            if (reverse) {
              char[] reversed = new char[count];
              while (true) {
                byteIndex.index = index;
                index = byteIndex.index;
                if (index >= count) {
                  break;
                }
                int reverseStep = statementDecodeParity + 13;
                statementDecodeCounter = reverseStep % 128;
                if (reverseStep % 2 != 0) {
                  reversed[index] = chars[count << index];
                  continue;
                }
                reversed[index] = chars[count - index - 1];
                index++;
              }
              chars = reversed;
            }
            // A positive keys[2] is subtracted from every char. This is the last transform,
            // applied after rotation and reversal.
            if (shiftValue > 0) {
              int position = 0;
              while (true) {
                byteIndex.index = position;
                position = byteIndex.index;
                if (position >= count) {
                  break;
                }
                chars[position] -= keys[2];
                position++;
              }
            }
            out[0] = new String(chars);
            return;
          }
          Throwable cause = failure.getCause();
          if (cause != null) {
            throw cause;
          }
          throw failure;
        }
        catch (Throwable undeclared) {
          throw sneakyThrow(undeclared);
        }
      }

      // Builds a reflected method name from the key bytes into out[0].
      private static void decodeTextBytes(short start, short seed, int count, Object[] out) {
        int position = start * 4 + 4;
        byte[] source = statementKeyBytes;
        int size = count * 3 + 1;
        int value = 68 - seed;
        byte[] bytes = new byte[size];
        int written;
        if (source == null) {
          int nextPosition = position;
          nextPosition++;
          written = 0;
          value = position + size;
          position = nextPosition;
        }
        else {
          written = 0;
        }
        while (true) {
          int next = written + 1;
          bytes[written] = (byte) value;
          if (next == size) {
            out[0] = new String(bytes, 0);
            return;
          }
          byte delta = source[position];
          position++;
          written = next;
          value = delta + value;
        }
      }

      public static void initStatementKeys() {
        statementKeyBytes = new byte[]{};
        statementKeySeed = 19;
      }

      @Override
      public String createQuery() {
        int step = statementCallCounter + 35;
        statementCallParity = step % 128;
        Object decoded;
        if (step % 2 != 0) {
          int[] keys = {};
          Object[] out = new Object[1];
          decodeText("",
              true, keys, out);
          decoded = out[0];
        }
        else {
          int[] keys = {};
          Object[] out = new Object[1];
          decodeText("",
              true, keys, out);
          decoded = out[0];
        }
        String config = ((String) decoded).intern();
        statementCallCounter = (statementCallParity + 3) % 128;
        return config;
      }
    };
  }

  /**
   * Tells Room which type converter classes this DAO needs. The normal branch returns an empty
   * list, meaning none.
   */
  public static List<Class<?>> getRequiredConverters() {
    int step = callCounter + 79;
    callParity = step % 128;
    if (step % 2 == 0) {
      Collections.emptyList();
      throw null;
    }
    return Collections.emptyList();
  }

  // Decodes the obfuscated select statement into out[0].
  private static void decodeString(int offset, String encoded, int length, boolean reverse, int rotation, Object[] out) {
    try {
      Object source;
      if (encoded != null) {
        decodeParity = (decodeCounter + 23) % 128;
        source = encoded.toCharArray();
      }
      else {
        source = encoded;
      }
      char[] input = (char[]) source;
      DecodeIndex progress = new DecodeIndex();
      char[] result = new char[length];
      progress.position = 0;
      Throwable failure;
      decode: while (true) {
        int position = progress.position;
        if (position >= length) {
          // Left rotation by rotation places. Example: length 4, rotation 1 turns abcd into bcda.
          if (rotation > 0) {
            decodeCounter = (decodeParity + 75) % 128;
            progress.shift = rotation;
            char[] copy = new char[length];
            System.arraycopy(result, 0, copy, 0, length);
            int shift = progress.shift;
            System.arraycopy(copy, 0, result, length - shift, shift);
            int remaining = progress.shift;
            System.arraycopy(copy, remaining, result, 0, length - remaining);
          }
          if (reverse) {
            char[] reversed = new char[length];
            progress.position = 0;
            while (true) {
              int index = progress.position;
              if (index >= length) {
                result = reversed;
                break;
              }
              reversed[index] = result[length - index - 1];
              try {
                Object[] args = new Object[2];
                args[1] = progress;
                args[0] = progress;
                Map methodCache = ReflectionHelper.methodCache;
                // This cache key is shared with decodeColumn in getAll's callable. Whichever
                // method resolves the helper first stores it in ReflectionHelper.methodCache, and
                // both then use the same Method.
                Object method = methodCache.get(836327731);
                if (method == null) {
                  Class helperClass = (Class) ReflectionHelper.loadClass((char) KeyEvent.normalizeMetaState(0),
                      40 - (android.os.Process.myPid() >> 22),
                      (ViewConfiguration.getDoubleTapTimeout() >> 16) + 1987);
                  byte nameSeed = (byte) 1;
                  byte nameCount = (byte) (nameSeed - 1);
                  Object[] name = new Object[1];
                  decodeBytes(nameSeed, nameCount, (byte) nameCount, name);
                  method = helperClass.getMethod((String) name[0], Object.class, Object.class);
                  methodCache.put(836327731, method);
                }
                ((Method) method).invoke(null, args);
              }
              catch (Throwable e) {
                failure = e;
                break decode;
              }
            }
          }
          out[0] = new String(result);
          return;
        }
        decodeCounter = (decodeParity + 33) % 128;
        // Stores the raw input char in progress.current and writes offset plus that char, cast to
        // char so the sum wraps at 16 bits, before the converter replaces it.
        char shifted = result[position] = (char) (offset + (progress.current = input[position]));
        int key = decodeKey;
        Map methodCache;
        char converted;
        try {
          Object[] args = new Object[2];
          args[1] = key;
          args[0] = (int) shifted;
          methodCache = ReflectionHelper.methodCache;
          // This cache key is also used by decodeColumn; the two methods call the same converter
          // with different keys (decodeKey here, queryDecodeKey there).
          Object method = methodCache.get(680585460);
          if (method == null) {
            char classKey = (char) View.combineMeasuredStates(0, 0);
            int classSize = 81 - Gravity.getAbsoluteGravity(0, 0);
            float zeroLength = PointF.length(0.0F, 0.0F);
            Class helperClass = (Class) ReflectionHelper.loadClass(classKey, classSize,
                2681 - (zeroLength > 0.0F ? 1 : zeroLength == 0.0F ? 0 : -1));
            byte nameSeed = (byte) 0;
            byte nameCount = (byte) nameSeed;
            Object[] name = new Object[1];
            decodeBytes(nameSeed, nameCount, (byte) nameCount, name);
            String methodName = (String) name[0];
            Class[] parameterTypes = new Class[2];
            parameterTypes[1] = parameterTypes[0] = int.class;
            method = helperClass.getMethod(methodName, parameterTypes);
            methodCache.put(680585460, method);
          }
          converted = (Character) ((Method) method).invoke(null, args);
        }
        catch (Throwable e) {
          failure = e;
          // A converter failure ends the loop with failure set, and the code after the loop
          // rethrows it.
          break;
        }
        result[position] = converted;
        try {
          Object[] args = new Object[2];
          args[1] = progress;
          args[0] = progress;
          Object method = methodCache.get(836327731);
          if (method == null) {
            Class helperClass = (Class) ReflectionHelper.loadClass((char) (48
                - AndroidCharacter.getMirror('0')), 40 - TextUtils.getOffsetBefore("", 0),
                (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 1987);
            byte nameSeed = (byte) 1;
            byte nameCount = (byte) (nameSeed - 1);
            Object[] name = new Object[1];
            decodeBytes(nameSeed, nameCount, (byte) nameCount, name);
            method = helperClass.getMethod((String) name[0], Object.class, Object.class);
            methodCache.put(836327731, method);
          }
          ((Method) method).invoke(null, args);
          continue;
        }
        catch (Throwable e) {
          failure = e;
        }
        break;
      }
      // A throwable with a cause (such as an InvocationTargetException) is unwrapped, so the
      // caller sees the helper's own exception.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    }
    catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  // Builds a reflected method name from the key bytes into out[0].
  private static void decodeBytes(byte seed, byte count, int start, Object[] out) {
    int value = seed * 3 + 113;
    int size = count * 2 + 1;
    byte[] source = keyBytes;
    int position = 3 - start * 4;
    byte[] bytes = new byte[size];
    int written;
    if (source == null) {
      value += -position;
      written = 0;
    }
    else {
      written = 0;
    }
    while (true) {
      int next = written + 1;
      bytes[written] = (byte) value;
      if (next == size) {
        out[0] = new String(bytes, 0);
        return;
      }
      position++;
      value += -source[position];
      written = next;
    }
  }

  public static void initKeys() {
    keyBytes = new byte[]{};
    keySeed = 82;
  }

  @Override
  public final Completable deleteAll() {
    Callable task = new Callable() {
      private static int deleteCallParity;
      private static int deleteCallCounter = 1;

      // Runs the shared statement inside a transaction. The statement is always released and the
      // transaction always ended, even when execute throws.
      private Void clearTable() {
        deleteCallParity = (deleteCallCounter + 93) % 128;
        // Room hands out one cached statement while it is not in use, so the release in the
        // finally block is needed for later acquire calls to reuse it.
        SupportSQLiteStatement statement = deleteStatement.acquire();
        database.beginTransaction();
        try {
          statement.execute();
          // Reached only when execute succeeds. Otherwise endTransaction runs without the success
          // mark and the change is rolled back.
          database.setTransactionSuccessful();
        }
        finally {
          database.endTransaction();
          deleteStatement.release(statement);
        }
        int step = deleteCallParity + 31;
        deleteCallCounter = step % 128;
        if (step % 2 == 0) {
          int unused = 78 / 0;
        }
        return null;
      }

      @Override
      public Object call() {
        deleteCallCounter = (deleteCallParity + 73) % 128;
        Void result = clearTable();
        deleteCallCounter = (deleteCallParity + 5) % 128;
        return result;
      }
    };
    CompletableFromCallable completable = new CompletableFromCallable(task);
    int step = callParity + 49;
    callCounter = step % 128;
    if (step % 2 != 0) {
      throw null;
    }
    return completable;
  }

  @Override
  public final Single<List<FeatureConfig>> getAll() {
    View.MeasureSpec.getMode(0);
    TextUtils.getOffsetBefore("", 0);
    View.MeasureSpec.getSize(0);
    // These derived values are the offset, length and rotation passed to decodeString for the
    // select SQL.
    int offset = 187 - ExpandableListView.getPackedPositionChild(0L);
    int length = 28 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
    int rotation = 24 - View.combineMeasuredStates(0, 0);
    Object[] out = new Object[1];
    decodeString(offset, "",
        length, false, rotation, out);
    // Zero bind arguments: the query takes no parameters. Room keeps RoomSQLiteQuery objects in a
    // pool, and this one goes back to it in the callable's finalize.
    RoomSQLiteQuery query = RoomSQLiteQuery.acquire(((String) out[0]).intern(), 0);
    Single single = Single.fromCallable(new Callable() {
      private static byte[] queryKeyBytes = null;
      private static int queryKeySeed = 0;
      private static int queryDecodeCounter;
      private static int queryDecodeParity;
      private static int queryCallCounter;
      private static int queryCallParity;
      private static int queryDecodeKey;

      static {
        initQueryKeys();
        queryDecodeCounter = 0;
        queryDecodeParity = 1;
        queryCallCounter = 0;
        queryCallParity = 1;
        // Key passed to the reflected converter in decodeColumn, in the same way decodeKey is used
        // by decodeString.
        queryDecodeKey = -1981027621;
      }

      // Runs the query and turns each row into a FeatureConfig(id, value, flag). The three column
      // indices are found by decoded names before any row is read, and the cursor is closed on
      // success and on every failure path.
      private List<FeatureConfig> queryFeatures() {
        try {
          // The last argument, false, asks DBUtil not to copy the cursor into memory first; rows
          // are read straight from the database cursor.
          Cursor cursor = DBUtil.query(database, query, false);
          int idColumn;
          int valueColumn;
          int flagColumn;
          ArrayList<FeatureConfig> list;
          Throwable failure;
          try {
            int idOffset = 263 - Color.green(0);
            int idLength = 2 - Color.red(0);
            int idRotation = 1 - (android.os.Process.myTid() >> 22);
            Object[] idName = new Object[1];
            decodeColumn(idOffset, "", idLength, false, idRotation, idName);
            // getColumnIndexOrThrow throws IllegalArgumentException when the decoded name is not
            // in the result set. The catch below then closes the cursor and rethrows.
            idColumn = CursorUtil.getColumnIndexOrThrow(cursor, ((String) idName[0]).intern());
            int valueOffset = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 267;
            int valueLength = 7 - TextUtils.getCapsMode("", 0, 0);
            float minVolume = AudioTrack.getMinVolume();
            int valueRotation = 6 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
            Object[] valueName = new Object[1];
            decodeColumn(valueOffset, "", valueLength, false, valueRotation, valueName);
            valueColumn = CursorUtil.getColumnIndexOrThrow(cursor, ((String) valueName[0]).intern());
            int flagOffset = View.resolveSizeAndState(0, 0, 0) + 263;
            float maxVolume = AudioTrack.getMaxVolume();
            int flagLength = 8 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
            int flagRotation = TextUtils.getTrimmedLength("") + 1;
            Object[] flagName = new Object[1];
            // Only the flag column name is decoded with reversal turned on; the id and value names
            // are rotated but not reversed.
            decodeColumn(flagOffset, "", flagLength, true, flagRotation, flagName);
            flagColumn = CursorUtil.getColumnIndexOrThrow(cursor, ((String) flagName[0]).intern());
            // Sized from the cursor's row count, so adding rows does not grow the list.
            list = new ArrayList<>(cursor.getCount());
          }
          catch (Throwable e) {
            failure = e;
            cursor.close();
            throw failure;
          }
          while (true) {
            boolean hasNext;
            try {
              // A failure while moving the cursor ends the loop with failure set, so the cursor is
              // closed and the exception rethrown below.
              hasNext = cursor.moveToNext();
            }
            catch (Throwable e) {
              failure = e;
              break;
            }
            // Normal exit: when no rows remain, the cursor is closed and the filled list returned,
            // which is empty if the query matched nothing.
            if (!hasNext) {
              cursor.close();
              return list;
            }
            int step = queryCallCounter + 37;
            queryCallParity = step % 128;
            int parity = step % 2;
            long id;
            String value;
            // The id is read in every case. A non-null value column leaves the block with its
            // string, and a null column falls through to value = null.
            read: {
              try {
                if (parity == 0) {
                  id = cursor.getLong(idColumn);
                  boolean isNull = cursor.isNull(valueColumn);
                  int unused = 16 / 0;
                  if (!isNull) {
                    value = cursor.getString(valueColumn);
                    break read;
                  }
                }
                else {
                  id = cursor.getLong(idColumn);
                  if (!cursor.isNull(valueColumn)) {
                    value = cursor.getString(valueColumn);
                    break read;
                  }
                }
              }
              catch (Throwable e) {
                failure = e;
                break;
              }
              queryCallParity = (queryCallCounter + 25) % 128;
              value = null;
            }
            try {
              // Any non-zero int becomes true, matching the 1 and 0 that bindValues stores for
              // isEnabled.
              boolean flag = cursor.getInt(flagColumn) != 0;
              list.add(new FeatureConfig(id, value, flag));
            }
            catch (Throwable e) {
              failure = e;
              break;
            }
          }
          // Reached only after a break from the row loop. The cursor is closed before the stored
          // throwable is rethrown.
          cursor.close();
          throw failure;
        }
        catch (Throwable undeclared) {
          // Hands any throwable from the read, checked ones included, to RxJava, which delivers it
          // as the Single's error.
          throw rethrowUnchecked(undeclared);
        }
      }

      // Decodes an obfuscated column name into out[0].
      private static void decodeColumn(int offset, String encoded, int length, boolean reverse, int rotation, Object[] out) {
        try {
          char[] input = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
          DecodeIndex progress = new DecodeIndex();
          char[] result = new char[length];
          progress.position = 0;
          Throwable failure;
          decode: while (true) {
            int position = progress.position;
            if (position >= length) {
              // Example: length 7 with rotation 6 moves the last char to the front, because a left
              // rotation by length - 1 is a right rotation by 1.
              if (rotation > 0) {
                progress.shift = rotation;
                char[] copy = new char[length];
                System.arraycopy(result, 0, copy, 0, length);
                int shift = progress.shift;
                System.arraycopy(copy, 0, result, length - shift, shift);
                int remaining = progress.shift;
                System.arraycopy(copy, remaining, result, 0, length - remaining);
              }
              if (reverse) {
                char[] reversed = new char[length];
                progress.position = 0;
                queryDecodeCounter = (queryDecodeParity + 111) % 128;
                while (true) {
                  int index = progress.position;
                  if (index >= length) {
                    result = reversed;
                    break;
                  }
                  reversed[index] = result[length - index - 1];
                  try {
                    Object[] args = new Object[2];
                    args[1] = progress;
                    args[0] = progress;
                    Map methodCache = ReflectionHelper.methodCache;
                    Object method = methodCache.get(836327731);
                    if (method == null) {
                      Class helperClass = (Class) ReflectionHelper.loadClass((char) (ViewConfiguration.getFadingEdgeLength()
                          >> 16), (KeyEvent.getMaxKeyCode() >> 16) + 40,
                          1986 - TextUtils.indexOf("", '0', 0));
                      byte nameCount = (byte) 0;
                      byte nameStart = (byte) (nameCount - 1);
                      Object[] name = new Object[1];
                      // decodeColumnBytes takes its arguments in the order count, start, seed.
                      // Here count is 0, so the name has a single byte.
                      decodeColumnBytes(nameCount, nameStart, (byte) (nameStart + 1), name);
                      method = helperClass.getMethod((String) name[0], Object.class, Object.class);
                      methodCache.put(836327731, method);
                    }
                    ((Method) method).invoke(null, args);
                  }
                  catch (Throwable e) {
                    failure = e;
                    break decode;
                  }
                }
              }
              out[0] = new String(result);
              return;
            }
            queryDecodeCounter = (queryDecodeParity + 79) % 128;
            // Keeps the raw char in progress.current and stores offset plus that char, wrapped to
            // 16 bits, before conversion.
            char shifted = result[position] = (char) (offset + (progress.current = input[position]));
            int key = queryDecodeKey;
            Map methodCache;
            char converted;
            try {
              Object[] args = new Object[2];
              args[1] = key;
              args[0] = (int) shifted;
              methodCache = ReflectionHelper.methodCache;
              Object method = methodCache.get(680585460);
              if (method == null) {
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                float complexToFloat = TypedValue.complexToFloat(0);
                Class helperClass = (Class) ReflectionHelper.loadClass((char) ((elapsedCpuTime
                    < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1),
                    81 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                    (android.os.Process.myPid() >> 22) + 2681);
                byte nameCount = (byte) 0;
                byte nameStart = (byte) (nameCount - 1);
                Object[] name = new Object[1];
                decodeColumnBytes(nameCount, nameStart, (byte) -nameStart, name);
                String methodName = (String) name[0];
                Class[] parameterTypes = new Class[2];
                parameterTypes[1] = parameterTypes[0] = int.class;
                method = helperClass.getMethod(methodName, parameterTypes);
                methodCache.put(680585460, method);
              }
              converted = (Character) ((Method) method).invoke(null, args);
            }
            catch (Throwable e) {
              failure = e;
              break;
            }
            result[position] = converted;
            try {
              Object[] args = new Object[2];
              args[1] = progress;
              args[0] = progress;
              Object method = methodCache.get(836327731);
              if (method == null) {
                char classKey = (char) (TextUtils.indexOf("", '0') + 1);
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                Class helperClass = (Class) ReflectionHelper.loadClass(classKey,
                    (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 41,
                    1987 - TextUtils.getTrimmedLength(""));
                byte nameCount = (byte) 0;
                byte nameStart = (byte) (nameCount - 1);
                Object[] name = new Object[1];
                decodeColumnBytes(nameCount, nameStart, (byte) (nameStart + 1), name);
                method = helperClass.getMethod((String) name[0], Object.class, Object.class);
                methodCache.put(836327731, method);
              }
              ((Method) method).invoke(null, args);
              continue;
            }
            catch (Throwable e) {
              failure = e;
            }
            break;
          }
          // Unwraps the reflective wrapper when there is a cause, so queryFeatures sees the
          // helper's own exception.
          Throwable cause = failure.getCause();
          if (cause != null) {
            throw cause;
          }
          throw failure;
        }
        catch (Throwable undeclared) {
          throw sneakyThrow(undeclared);
        }
      }

      // Builds a reflected method name from the key bytes into out[0].
      private static void decodeColumnBytes(int count, int start, int seed, Object[] out) {
        int size = count * 4 + 1;
        byte[] source = queryKeyBytes;
        int position = start + 4;
        int value = 116 - seed * 3;
        byte[] bytes = new byte[size];
        int written;
        if (source == null) {
          written = 0;
          value = -position + value;
        }
        else {
          written = 0;
        }
        while (true) {
          position++;
          int next = written + 1;
          bytes[written] = (byte) value;
          if (next == size) {
            out[0] = new String(bytes, 0);
            return;
          }
          byte delta = source[position];
          written = next;
          value = -delta + value;
        }
      }

      // Called from the callable's static initializer, so queryKeyBytes is set before
      // decodeColumnBytes can run.
      public static void initQueryKeys() {
        queryKeyBytes = new byte[]{};
        queryKeySeed = 57;
      }

      @Override
      public Object call() {
        int step = queryCallParity + 5;
        queryCallCounter = step % 128;
        if (step % 2 != 0) {
          queryFeatures();
          throw null;
        }
        return queryFeatures();
      }

      @Override
      public void finalize() {
        int step = queryCallParity + 51;
        queryCallCounter = step % 128;
        if (step % 2 != 0) {
          query.release();
          throw null;
        }
        query.release();
        int next = queryCallCounter + 5;
        queryCallParity = next % 128;
        if (next % 2 == 0) {
          throw null;
        }
      }

      // The unchecked generic cast is erased at runtime, so the original throwable passes through
      // unchanged while the method declares nothing.
      private <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
      }
    });
    int step = callCounter + 21;
    callParity = step % 128;
    if (step % 2 == 0) {
      throw null;
    }
    return single;
  }

  @Override
  public final Single<Long> insert(FeatureConfig config) {
    Callable task = new Callable() {
      private static int insertCallParity;
      private static int insertCallCounter = 1;

      // Opens a transaction, lets the insertion adapter bind config through bind and run the
      // insert, marks the transaction successful, and always ends it in finally.
      private Long insertConfig() {
        insertCallCounter = (insertCallParity + 69) % 128;
        database.beginTransaction();
        Long id;
        try {
          // config is the insert method's parameter, captured by this callable. The same entity is
          // inserted again on every subscription.
          long insertedId = insertionAdapter.insertAndReturnId(config);
          database.setTransactionSuccessful();
          id = insertedId;
        }
        finally {
          database.endTransaction();
        }
        int step = insertCallCounter + 115;
        insertCallParity = step % 128;
        if (step % 2 != 0) {
          throw null;
        }
        return id;
      }

      @Override
      public Object call() {
        int step = insertCallParity + 111;
        insertCallCounter = step % 128;
        if (step % 2 == 0) {
          insertConfig();
          throw null;
        }
        Long id = insertConfig();
        int next = insertCallParity + 27;
        insertCallCounter = next % 128;
        if (next % 2 == 0) {
          throw null;
        }
        return id;
      }
    };
    SingleFromCallable single = new SingleFromCallable(task);
    int step = callParity + 121;
    FeatureConfigDao_Impl.callCounter = step % 128;
    if (step % 2 != 0) {
      throw null;
    }
    return single;
  }

  /**
   * Lets a checked throwable leave a method with no throws clause. Because it returns
   * RuntimeException, callers can write throw sneakyThrow(e), and the compiler then treats that
   * line as the end of the path.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
