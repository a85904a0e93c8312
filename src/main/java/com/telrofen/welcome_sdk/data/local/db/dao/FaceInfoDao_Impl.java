/*
 * Implements FaceInfoDao on a Room database, storing FaceInfo rows with four columns: a long id, a
 * template id, a face template and a customer UUID. The constructor builds three helpers on the
 * shared RoomDatabase: an insertion adapter that binds a FaceInfo into a compiled statement, and
 * two shared statements, one that removes by a single bound argument and one with no arguments.
 * Each public DAO method wraps its work in a Callable and returns an RxJava
 * CompletableFromCallable or MaybeFromCallable, so the database is touched only when the returned
 * source is subscribed. SQL text and column names are produced at run time by per-class
 * decodeString routines, which look up helper methods by reflection and cache them in
 * ReflectionCache.methods under fixed integer keys. Static flowState and flowStateNext counters in
 * each class are advanced modulo 128 as calls proceed, and several methods branch on their parity.
 */
package com.telrofen.welcome_sdk.data.local.db.dao;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.internal.operators.completable.CompletableFromCallable;
import io.reactivex.internal.operators.maybe.MaybeFromCallable;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;
import numeric.IntMath;

import android.database.Cursor;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomSQLiteQuery;
import com.telrofen.welcome_sdk.BlockDecodeState;
import com.telrofen.welcome_sdk.GridDecodeState;
import com.telrofen.welcome_sdk.IndexDecodeState;
import com.telrofen.welcome_sdk.KeyedDecodeState;
import com.telrofen.welcome_sdk.ReflectionCache;
import com.telrofen.welcome_sdk.XorDecodeState;
import com.telrofen.welcome_sdk.data.local.FaceInfo;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;
/**
 * The generic cast (T) thrown in sneakyThrow is an unchecked cast, and this annotation keeps it
 * from producing a warning.
 */
@SuppressWarnings("unchecked")
public final class FaceInfoDao_Impl implements FaceInfoDao {
  /**
   * Byte table read by decodeName to step from one output byte to the next; it starts null and the
   * static initializer replaces it through initDecodeTable before any method of the class can run.
   */
  private static byte[] decodeTable = null;
  private static int decodeSeed = 0;
  /**
   * Counter pair updated modulo 128 inside decodeString, so each value stays in the range 0 to
   * 127.
   */
  private static int decodeState;
  private static int decodeStateNext;
  /**
   * Counter pair updated modulo 128 by getRequiredConverters, createDeleteFaceInfos, addFaceInfo,
   * removeFaceInfo and setFaceInfos; several of them branch on the parity of the new value.
   */
  private static int flowState;
  private static int flowStateNext;
  /**
   * Key used by the outer decodeString: XORed with a constant before KeyedDecodeState.prepare, and
   * passed unchanged as the third argument of the per-character reflective call.
   */
  private static long stringKey;
  final RoomDatabase database;
  final EntityInsertionAdapter insertionAdapter;
  final SharedSQLiteStatement removeStatement;
  final SharedSQLiteStatement deleteAllStatement;

  static {
    // Runs first so decodeTable already holds an array when the counters and key are assigned, and
    // decodeName takes its non-null path on every later call.
    initDecodeTable();
    decodeState = 0;
    decodeStateNext = 1;
    flowState = 0;
    flowStateNext = 1;
    stringKey = -6203791152600192599L;
  }

  /**
   * Builds the three Room helpers against the same database that is kept in the field, so the
   * statements they compile and the transactions opened through database apply to one store.
   */
  public FaceInfoDao_Impl(RoomDatabase database) {
    this.database = database;
    // Room's EntityInsertionAdapter compiles the text from createQuery once and calls bind for
    // each entity handed to insert, so both methods below run on the thread that performs the
    // insert.
    insertionAdapter = new EntityInsertionAdapter(database) {
      private static byte[] decodeTable = null;
      private static int decodeSeed = 0;
      private static int decodeState;
      private static int decodeStateNext;
      private static int flowState;
      private static int flowStateNext;
      // Characters that decodeString reads one per output position, indexed by offset and
      // position; the static initializer assigns it.
      private static char[] cipherTable;
      // Passed as the third long argument of the reflective step in decodeString, together with
      // the seed, the index and the key.
      private static long cipherKey;

      static {
        initDecodeTable();
        decodeState = 0;
        decodeStateNext = 1;
        flowState = 0;
        flowStateNext = 1;
        cipherTable = new char[]{};
        cipherKey = 2672519394426120300L;
      }

      // Binds a FaceInfo into the four statement parameters, which SQLite numbers from 1:
      // parameter 1 is the id as a long, then template id, face template and customer UUID as
      // strings. Null string fields go through bindNull instead of bindString.
      private static void bindFaceInfo(SupportSQLiteStatement statement, FaceInfo info) {
        // The id is a primitive long and is bound with no null check, so parameter 1 is set for
        // every entity.
        statement.bindLong(1, info.getFaceInfoId());
        if (info.getTemplateId() == null) {
          int step = flowState + 5;
          flowStateNext = step % 128;
          if (step % 2 == 0) {
            statement.bindNull(3);
          } else {
            statement.bindNull(2);
          }
        } else {
          statement.bindString(2, info.getTemplateId());
        }
        // A null face template binds null to parameter 3, and a present one binds its text; only
        // the counter update differs in the two branches.
        if (info.getFaceTemplate() == null) {
          statement.bindNull(3);
          flowStateNext = (flowState + 79) % 128;
        } else {
          statement.bindString(3, info.getFaceTemplate());
          flowState = (flowStateNext + 51) % 128;
        }
        // For a null customer UUID the method binds null to parameter 4 and returns right away, so
        // the bindString below runs only when the value is present.
        if (info.getCustomerUUID() == null) {
          flowStateNext = (flowState + 91) % 128;
          statement.bindNull(4);
          return;
        }
        statement.bindString(4, info.getCustomerUUID());
      }

      // Builds a String of length characters in two passes over a local long array. The first pass
      // takes one char from cipherTable for each position, turns it into a Long seed with one
      // reflective call, and combines seed, current index, cipherKey and key in a second
      // reflective call whose long result is stored for that position. The second pass narrows
      // each long to a char. A failed reflective call ends both passes and is rethrown unchecked.
      private static void decodeString(char key, int length, int offset, Object[] result) {
        IndexDecodeState state = new IndexDecodeState();
        long[] decoded = new long[length];
        // state.index is assigned here only to 0, both here and before the second pass; moving to
        // the next position depends on the reflective call that receives state, since nothing in
        // this method increments it.
        state.index = 0;
        decodeStateNext = (decodeState + 117) % 128;
        Throwable failure;
        while (true) {
          int position = state.index;
          // Once the first pass has filled every position, the same IndexDecodeState is reset and
          // reused to walk the array a second time.
          if (position >= length) {
            char[] chars = new char[length];
            state.index = 0;
            decodeStateNext = (decodeState + 73) % 128;
            while (true) {
              int current = state.index;
              if (current >= length) {
                // result is an out-parameter array of size one; callers read result[0] after the
                // call returns.
                result[0] = new String(chars);
                return;
              }
              // The cast keeps only the low 16 bits of the stored long, so higher bits produced by
              // the reflective step do not reach the output.
              chars[current] = (char) (int) decoded[current];
              try {
                Object[] args = new Object[2];
                args[1] = state;
                args[0] = state;
                Map methods = ReflectionCache.methods;
                // The resolved Method is cached under this key on first use, so loadClass,
                // decodeName and getMethod run only while the cache has no entry for it.
                Object method = methods.get(1597948195);
                if (method == null) {
                  long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                  char classKey = (char) (packedPositionForGroup < 0L ? -1
                      : packedPositionForGroup == 0L ? 0 : 1);
                  int classLength = 46 - TextUtils.getTrimmedLength("");
                  long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                  // The class to search is found through ReflectionCache.loadClass, with its three
                  // arguments built from platform query results combined with constants.
                  Class target = (Class) ReflectionCache.loadClass(classKey,
                      classLength,
                      2071
                      - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1));
                  byte first = (byte) -1;
                  byte second = (byte) (first + 1);
                  Object[] name = new Object[1];
                  decodeName(first, second, (byte) second, name);
                  // Looks up a public method taking two Object parameters; it is invoked
                  // statically, with null as the receiver, and is given the same state object
                  // twice.
                  method = target.getMethod((String) name[0], Object.class, Object.class);
                  methods.put(1597948195, method);
                }
                ((Method) method).invoke(null, args);
              } catch (Throwable thrown) {
                failure = thrown;
                break;
              }
            }
            break;
          }
          // The parity of the new counter value picks between two copies of the step that differ
          // only in how the cipherTable index is formed and how the class arguments are computed.
          int step = decodeStateNext + 31;
          decodeState = step % 128;
          if (step % 2 != 0) {
            // In this branch the table index is offset times position, so offset 2 and position 3
            // read entry 6, while the other branch adds them and reads entry 5.
            char tableChar = cipherTable[offset * position];
            Map methods;
            Long seed;
            try {
              Object[] args = {(int) tableChar};
              methods = ReflectionCache.methods;
              Object method = methods.get(1694590816);
              if (method == null) {
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                method = ((Class) ReflectionCache.loadClass((char) ((currentThreadTimeMillis
                    < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) - 1),
                    83 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), Color.blue(0) + 3754))
                    .getMethod("", int.class);
                methods.put(1694590816, method);
              }
              seed = (Long) ((Method) method).invoke(null, args);
              // Unboxing the returned Long here raises NullPointerException if the invoked method
              // returned null, before the value is passed on below.
              seed.longValue();
            } catch (Throwable thrown) {
              failure = thrown;
              break;
            }
            long index = state.index;
            long cipher = cipherKey;
            long longValue;
            try {
              // The four arguments line up with the parameter types long, long, long and int
              // resolved below; reflection unboxes the Long and Integer wrappers to match.
              Object[] args = new Object[4];
              args[3] = (int) key;
              args[2] = cipher;
              args[1] = index;
              args[0] = seed;
              Object method = methods.get(1489347031);
              if (method == null) {
                char classKey = (char) (52701 - (ViewConfiguration.getFadingEdgeLength() >> 16));
                int classLength = 84 - KeyEvent.keyCodeFromString("");
                float complexToFloat = TypedValue.complexToFloat(0);
                Class target = (Class) ReflectionCache.loadClass(classKey,
                    classLength, 1002 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
                byte first = (byte) -1;
                byte second = (byte) (first + 1);
                Object[] name = new Object[1];
                decodeName(first, second, (byte) (second + 1), name);
                String methodName = (String) name[0];
                Class[] parameterTypes = new Class[4];
                Class<Long> longType = long.class;
                parameterTypes[0] = longType;
                parameterTypes[1] = longType;
                parameterTypes[2] = longType;
                parameterTypes[3] = int.class;
                method = target.getMethod(methodName, parameterTypes);
                methods.put(1489347031, method);
              }
              longValue = (Long) ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
              failure = thrown;
              break;
            }
            // Each position of the long array is written exactly once by this pass, which is what
            // the second pass reads back.
            decoded[position] = longValue;
            try {
              Object[] args = new Object[2];
              args[1] = state;
              args[0] = state;
              Object method = methods.get(1597948195);
              if (method == null) {
                char classKey = (char) (-1 - TextUtils.lastIndexOf("", '0', 0));
                long uptimeMillis = SystemClock.uptimeMillis();
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                Class target = (Class) ReflectionCache.loadClass(classKey,
                    47 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                    2073 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1));
                byte first = (byte) -1;
                byte second = (byte) (first + 1);
                Object[] name = new Object[1];
                decodeName(first, second, (byte) second, name);
                method = target.getMethod((String) name[0], Object.class, Object.class);
                methods.put(1597948195, method);
              }
              ((Method) method).invoke(null, args);
              // On success control goes to the next outer iteration; any failure falls through to
              // the break below and on to the unwrap-and-rethrow step.
              continue;
            } catch (Throwable thrown) {
              failure = thrown;
            }
          } else {
            char tableChar = cipherTable[offset + position];
            Map methods;
            Long seed;
            try {
              Object[] args = {(int) tableChar};
              methods = ReflectionCache.methods;
              Object method = methods.get(1694590816);
              if (method == null) {
                method = ((Class) ReflectionCache.loadClass((char) (android.os.Process.myTid()
                    >> 22), KeyEvent.getDeadChar(0, 0) + 83, TextUtils.indexOf("", '0', 0) + 3755))
                    .getMethod("", int.class);
                methods.put(1694590816, method);
              }
              seed = (Long) ((Method) method).invoke(null, args);
              seed.longValue();
            } catch (Throwable thrown) {
              failure = thrown;
              break;
            }
            long index = state.index;
            long cipher = cipherKey;
            long longValue;
            try {
              Object[] args = new Object[4];
              args[3] = (int) key;
              args[2] = cipher;
              args[1] = index;
              args[0] = seed;
              Object method = methods.get(1489347031);
              if (method == null) {
                char classKey = (char) (TextUtils.getOffsetAfter("", 0) + 52701);
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                Class target = (Class) ReflectionCache.loadClass(classKey,
                    85 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                    1002 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                byte first = (byte) -1;
                byte second = (byte) (first + 1);
                Object[] name = new Object[1];
                decodeName(first, second, (byte) (second + 1), name);
                String methodName = (String) name[0];
                Class[] parameterTypes = new Class[4];
                Class<Long> longType = long.class;
                parameterTypes[0] = longType;
                parameterTypes[1] = longType;
                parameterTypes[2] = longType;
                parameterTypes[3] = int.class;
                method = target.getMethod(methodName, parameterTypes);
                methods.put(1489347031, method);
              }
              longValue = (Long) ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
              failure = thrown;
              break;
            }
            decoded[position] = longValue;
            try {
              Object[] args = new Object[2];
              args[1] = state;
              args[0] = state;
              Object method = methods.get(1597948195);
              if (method == null) {
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                Class target = (Class) ReflectionCache.loadClass((char) ((zoomControlsTimeout
                    < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1),
                    KeyEvent.getDeadChar(0, 0) + 46, 2071 - TextUtils.indexOf("", '0', 0));
                byte first = (byte) -1;
                byte second = (byte) (first + 1);
                Object[] name = new Object[1];
                decodeName(first, second, (byte) second, name);
                method = target.getMethod((String) name[0], Object.class, Object.class);
                methods.put(1597948195, method);
              }
              ((Method) method).invoke(null, args);
              continue;
            } catch (Throwable thrown) {
              failure = thrown;
            }
          }
          break;
        }
        // Method.invoke wraps an exception thrown by the target in InvocationTargetException, so
        // the cause is rethrown when present, and otherwise the reflection failure itself.
        Throwable cause = failure.getCause();
        if (cause != null) {
          throw FaceInfoDao_Impl.sneakyThrow(cause);
        }
        throw FaceInfoDao_Impl.sneakyThrow(failure);
      }

      // Produces a short String one byte at a time: length is 1 - count * 3, the first byte is
      // value, and each later byte adds the next entry of decodeTable to the running total. With
      // count 0 the length is 1 and the loop returns after writing one byte, without reading the
      // table; with count -1 the length is 4.
      private static void decodeName(byte start, byte count, byte base, Object[] result) {
        int index = start + 4;
        byte[] table = decodeTable;
        int value = base * 2 + 97;
        int length = 1 - count * 3;
        byte[] bytes = new byte[length];
        int position;
        if (table == null) {
          // With a null table the start value comes from index and length instead of base; the
          // static initializer sets the table before any call, so the else branch is the one
          // taken.
          value = index + length;
          position = 0;
        } else {
          position = 0;
        }
        while (true) {
          int next = position + 1;
          bytes[position] = (byte) value;
          if (next == length) {
            // String(bytes, 0) is the constructor that uses each byte as the low eight bits of a
            // char with a zero high byte, so every output char falls in 0 to 255.
            result[0] = new String(bytes, 0);
            return;
          }
          index++;
          value += table[index];
          position = next;
        }
      }

      // Replaces the table and seed of this class; called only from its static initializer in the
      // code shown.
      public static void initDecodeTable() {
        decodeTable = new byte[]{};
        decodeSeed = 235;
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Object entity) {
        int step = flowState + 95;
        flowStateNext = step % 128;
        int parity = step % 2;
        bindFaceInfo(statement, (FaceInfo) entity);
        if (parity == 0) {
          throw null;
        }
        flowState = (flowStateNext + 5) % 128;
      }

      @Override
      public String createQuery() {
        flowState = (flowStateNext + 67) % 128;
        // The key, length and offset for decodeString are each a constant adjusted by the result
        // of a platform call.
        char key = (char) (6445 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
        int length = TextUtils.indexOf("", '0', 0, 0) + 132;
        int offset = View.resolveSize(0, 0);
        Object[] result = new Object[1];
        decodeString(key, length, offset, result);
        String query = ((String) result[0]).intern();
        flowStateNext = (flowState + 37) % 128;
        return query;
      }
    };
    // Shared statement used by removeFaceInfo: SharedSQLiteStatement hands out one compiled
    // statement through acquire and takes it back through release, and callers bind its single
    // parameter at index 1.
    removeStatement = new SharedSQLiteStatement(database) {
      private static byte[] decodeTable = null;
      private static int decodeSeed = 0;
      private static int decodeState;
      private static int decodeStateNext;
      private static int flowState;
      private static int flowStateNext;
      private static long cipherKey;

      static {
        initDecodeTable();
        decodeState = 0;
        decodeStateNext = 1;
        flowState = 0;
        flowStateNext = 1;
        cipherKey = 723991037905563674L;
      }

      // Converts encoded to chars and runs each char through a reflective three-argument method
      // together with the XorDecodeState, whose key field is set from key. Each long result is
      // XORed with a mask derived from cipherKey and stored; a second pass narrows the stored
      // longs to chars and builds the String. A null encoded leaves chars null, so the call then
      // fails with NullPointerException at chars.length.
      private static void decodeString(String encoded, int key, Object[] result) {
        Object source;
        if (encoded != null) {
          decodeState = (decodeStateNext + 1) % 128;
          source = encoded.toCharArray();
        } else {
          source = encoded;
        }
        char[] chars = (char[]) source;
        XorDecodeState state = new XorDecodeState();
        state.key = key;
        int length = chars.length;
        long[] decoded = new long[length];
        state.index = 0;
        Throwable failure;
        while (true) {
          int position = state.index;
          // The first pass ends once state.index reaches the input length; the second pass resets
          // the index and reuses the same state object.
          if (position >= chars.length) {
            char[] output = new char[length];
            state.index = 0;
            while (true) {
              int current = state.index;
              if (current >= chars.length) {
                result[0] = new String(output);
                return;
              }
              int step = decodeState + 119;
              decodeStateNext = step % 128;
              if (step % 2 == 0) {
                output[current] = (char) (int) decoded[current];
                try {
                  Object[] args = new Object[2];
                  args[1] = state;
                  args[0] = state;
                  Map methods = ReflectionCache.methods;
                  Object method = methods.get(-1274062438);
                  if (method == null) {
                    char classKey = (char) (59077 - TextUtils.getCapsMode("", 0, 0));
                    int classLength = View.MeasureSpec.makeMeasureSpec(0, 0) + 79;
                    float complexToFloat = TypedValue.complexToFloat(0);
                    Class target = (Class) ReflectionCache.loadClass(classKey,
                        classLength,
                        (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 1356);
                    byte first = (byte) 0;
                    byte second = (byte) first;
                    Object[] name = new Object[1];
                    decodeName(first, second, (byte) second, name);
                    method = target.getMethod((String) name[0], Object.class, Object.class);
                    methods.put(-1274062438, method);
                  }
                  ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                  failure = thrown;
                  break;
                }
                throw null;
              }
              // The cast to char keeps the low 16 bits of each stored long.
              output[current] = (char) (int) decoded[current];
              try {
                Object[] args = new Object[2];
                args[1] = state;
                args[0] = state;
                Map methods = ReflectionCache.methods;
                Object method = methods.get(-1274062438);
                if (method == null) {
                  Class target = (Class) ReflectionCache.loadClass((char) (Color.alpha(0)
                      + 59077), 79 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                      AndroidCharacter.getMirror('0') + 1308);
                  byte first = (byte) 0;
                  byte second = (byte) first;
                  Object[] name = new Object[1];
                  decodeName(first, second, (byte) second, name);
                  method = target.getMethod((String) name[0], Object.class, Object.class);
                  methods.put(-1274062438, method);
                }
                ((Method) method).invoke(null, args);
              } catch (Throwable thrown) {
                failure = thrown;
                break;
              }
            }
            break;
          }
          char current = chars[position];
          Map methods;
          long longValue;
          try {
            Object[] args = new Object[3];
            args[2] = state;
            args[1] = state;
            // The char is passed as an int and the state object fills the other two slots,
            // matching the int, Object, Object parameter list resolved below.
            args[0] = (int) current;
            methods = ReflectionCache.methods;
            Object method = methods.get(-1904888598);
            if (method == null) {
              Class target = (Class) ReflectionCache.loadClass((char) (Drawable.resolveOpacity(0,
                  0) + 17617), TextUtils.indexOf("", '0', 0, 0) + 34,
                  TextUtils.getOffsetBefore("", 0) + 3459);
              byte first = (byte) 0;
              byte second = (byte) first;
              Object[] name = new Object[1];
              decodeName(first, second, (byte) (second + 1), name);
              method = target.getMethod((String) name[0], int.class, Object.class, Object.class);
              methods.put(-1904888598, method);
            }
            longValue = (Long) ((Method) method).invoke(null, args);
          } catch (Throwable thrown) {
            failure = thrown;
            break;
          }
          // The mask is the stored key XORed with a fixed constant, so only their combination
          // matters; after the later cast to char only its low 16 bits affect the output.
          decoded[position] = longValue ^ (cipherKey ^ 0x6ba7f17f6f12e72aL);
          try {
            Object[] args = new Object[2];
            args[1] = state;
            args[0] = state;
            Object method = methods.get(-1274062438);
            if (method == null) {
              Class target = (Class) ReflectionCache.loadClass((char) ((android.os.Process.myPid()
                  >> 22) + 59077), 79 - Color.green(0),
                  (ViewConfiguration.getEdgeSlop() >> 16) + 1356);
              byte first = (byte) 0;
              byte second = (byte) first;
              Object[] name = new Object[1];
              decodeName(first, second, (byte) second, name);
              method = target.getMethod((String) name[0], Object.class, Object.class);
              methods.put(-1274062438, method);
            }
            ((Method) method).invoke(null, args);
            // Success moves on to the next character; a failure drops to the break below and then
            // to the unwrap-and-rethrow step.
            continue;
          } catch (Throwable thrown) {
            failure = thrown;
          }
          break;
        }
        // The underlying exception of an InvocationTargetException is rethrown in preference to
        // the wrapper.
        Throwable cause = failure.getCause();
        if (cause != null) {
          throw FaceInfoDao_Impl.sneakyThrow(cause);
        }
        throw FaceInfoDao_Impl.sneakyThrow(failure);
      }

      // Builds a String of count * 3 + 1 bytes: the first byte is 119 - base, and each later byte
      // adds the next decodeTable entry, starting at index start * 3 + 4. For start 0 and count 0
      // one byte is written and the table is not read; for count 1 four bytes are written, using
      // entries 4, 5 and 6.
      private static void decodeName(short start, int count, int base, Object[] result) {
        int length = count * 3 + 1;
        int value = 119 - base;
        byte[] table = decodeTable;
        int index = start * 3 + 4;
        byte[] bytes = new byte[length];
        int position;
        if (table == null) {
          index++;
          value += length;
          position = 0;
        } else {
          position = 0;
        }
        while (true) {
          int next = position + 1;
          bytes[position] = (byte) value;
          if (next == length) {
            result[0] = new String(bytes, 0);
            return;
          }
          byte delta = table[index];
          index++;
          value += delta;
          position = next;
        }
      }

      // Replaces this class's table and seed; the static initializer calls it before the counters
      // and key are set.
      public static void initDecodeTable() {
        decodeTable = new byte[]{};
        decodeSeed = 104;
      }

      @Override
      public String createQuery() {
        int step = flowStateNext + 7;
        flowState = step % 128;
        Object decoded;
        if (step % 2 != 0) {
          View.combineMeasuredStates(1, 0);
          long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
          int key = (zoomControlsTimeout < 1L ? -1 : zoomControlsTimeout == 1L ? 0 : 1) * 43718;
          Object[] result = new Object[1];
          decodeString("",
              key, result);
          decoded = result[0];
        } else {
          View.combineMeasuredStates(0, 0);
          long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
          int key = 43718 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
          Object[] result = new Object[1];
          decodeString("",
              key, result);
          decoded = result[0];
        }
        // The decoded text is interned, so equal query strings share one instance.
        String query = ((String) decoded).intern();
        int next = flowStateNext + 35;
        flowState = next % 128;
        if (next % 2 != 0) {
          throw null;
        }
        return query;
      }
    };
    // Shared statement used by createDeleteFaceInfos; it binds no parameters and is run as
    // acquired.
    deleteAllStatement = new SharedSQLiteStatement(database) {
      private static byte[] decodeTable = null;
      private static int decodeSeed = 0;
      private static int decodeState;
      private static int decodeStateNext;
      private static int flowState;
      private static int flowStateNext;
      // Four 16-bit keys for the pair rounds in decodeString: the shift keys are XORed with a long
      // constant and added to the shifted half, and the mix keys are passed straight to the
      // reflective call.
      private static char secondShiftKey;
      private static char secondMixKey;
      private static char firstShiftKey;
      private static char firstMixKey;

      static {
        initDecodeTable();
        decodeState = 0;
        decodeStateNext = 1;
        flowState = 0;
        flowStateNext = 1;
        secondShiftKey = '\u1c98';
        secondMixKey = '\ub3ca';
        firstShiftKey = '\uf5b6';
        firstMixKey = '\u3865';
      }

      // Decodes encoded two chars at a time. Each pair goes through 16 rounds, and each round
      // updates the second char and then the first through a four-int reflective call, mixing in a
      // running sum and the four key chars. Decoded pairs are written back at the same positions,
      // and the result keeps the first length chars. Input is expected to have an even number of
      // chars, because each block reads position and position + 1.
      private static void decodeString(String encoded, int length, Object[] result) {
        int step = decodeStateNext + 97;
        decodeState = step % 128;
        if (step % 2 != 0) {
          throw null;
        }
        Object source;
        if (encoded != null) {
          source = encoded.toCharArray();
          decodeStateNext = (decodeState + 39) % 128;
        } else {
          source = encoded;
        }
        char[] chars = (char[]) source;
        BlockDecodeState state = new BlockDecodeState();
        char[] output = new char[chars.length];
        state.index = 0;
        char[] pair = new char[2];
        // The label lets a finished block continue with the next pair directly from inside the
        // inner round loop.
        blocks: while (true) {
          int position = state.index;
          if (position >= chars.length) {
            break;
          }
          pair[0] = chars[position];
          position++;
          pair[1] = chars[position];
          // The running sum starts at 58224 for every block and drops by 40503 per round, in int
          // arithmetic: after one round it is 17721, after two it is -22782.
          int sum = 58224;
          int round = 0;
          Throwable failure;
          while (true) {
            if (round < 16) {
              char second = pair[1];
              char first = pair[0];
              // Since + binds tighter than ^, this is (first + sum) XOR ((first << 4) + k), where
              // k is the low 16 bits of the shift key XORed with the long constant.
              int mixed = first + sum ^ (first << 4) + (char) (int) (firstShiftKey ^ 0x2c3d7ae1ad7749dL);
              // first is a char promoted to a non-negative int, so the unsigned shift gives the
              // same value as a signed one would.
              int shifted = first >>> 5;
              char mixKey = firstMixKey;
              Map methods;
              char updatedSecond;
              try {
                Object[] args = new Object[4];
                args[3] = (int) mixKey;
                args[2] = shifted;
                args[1] = mixed;
                args[0] = (int) second;
                methods = ReflectionCache.methods;
                Object method = methods.get(1571858007);
                if (method == null) {
                  Class target = (Class) ReflectionCache.loadClass((char) View.resolveSize(0,
                      0), 37 - (ViewConfiguration.getTapTimeout() >> 16),
                      3422 - (ViewConfiguration.getTapTimeout() >> 16));
                  byte nameFirst = (byte) 0;
                  byte nameSecond = (byte) nameFirst;
                  Object[] name = new Object[1];
                  decodeName(nameFirst, nameSecond, (byte) (nameSecond - 1), name);
                  String methodName = (String) name[0];
                  Class[] parameterTypes = new Class[4];
                  Class<Integer> intType = int.class;
                  parameterTypes[0] = intType;
                  parameterTypes[1] = intType;
                  parameterTypes[2] = intType;
                  parameterTypes[3] = intType;
                  method = target.getMethod(methodName, parameterTypes);
                  methods.put(1571858007, method);
                }
                // The reflective method returns a boxed Character, which is unboxed here and
                // becomes the new second half of the pair.
                updatedSecond = (Character) ((Method) method).invoke(null, args);
              } catch (Throwable thrown) {
                failure = thrown;
                break;
              }
              pair[1] = updatedSecond;
              char currentFirst = pair[0];
              // The second update repeats the first with the halves swapped: the freshly updated
              // second char is mixed with the same sum and the second key pair, and the result
              // replaces the first char.
              int mixedSecond = updatedSecond + sum ^ (updatedSecond << 4)
                  + (char) (int) (secondShiftKey ^ 0x2c3d7ae1ad7749dL);
              int shiftedSecond = updatedSecond >>> 5;
              char mixKeySecond = secondMixKey;
              char updatedFirst;
              try {
                Object[] args = new Object[4];
                args[3] = (int) mixKeySecond;
                args[2] = shiftedSecond;
                args[1] = mixedSecond;
                args[0] = (int) currentFirst;
                Object method = methods.get(1571858007);
                if (method == null) {
                  Class target = (Class) ReflectionCache.loadClass((char) (ViewConfiguration.getKeyRepeatDelay()
                      >> 16), 36 - android.os.Process.getGidForName(""),
                      3422 - TextUtils.getOffsetBefore("", 0));
                  byte nameFirst = (byte) 0;
                  byte nameSecond = (byte) nameFirst;
                  Object[] name = new Object[1];
                  decodeName(nameFirst, nameSecond, (byte) (nameSecond - 1), name);
                  String methodName = (String) name[0];
                  Class[] parameterTypes = new Class[4];
                  Class<Integer> intType = int.class;
                  parameterTypes[0] = intType;
                  parameterTypes[1] = intType;
                  parameterTypes[2] = intType;
                  parameterTypes[3] = intType;
                  method = target.getMethod(methodName, parameterTypes);
                  methods.put(1571858007, method);
                }
                updatedFirst = (Character) ((Method) method).invoke(null, args);
              } catch (Throwable thrown) {
                failure = thrown;
                break;
              }
              pair[0] = updatedFirst;
              // Lowering the sum only after both halves are updated means both updates in a round
              // see the same sum value.
              sum -= 40503;
              round++;
              continue;
            }
            // After 16 rounds both halves are stored at the block's own two positions, so output
            // keeps the same length and layout as the input.
            int blockStart = state.index;
            output[blockStart] = pair[0];
            output[blockStart + 1] = pair[1];
            try {
              Object[] args = new Object[2];
              args[1] = state;
              args[0] = state;
              Map methods = ReflectionCache.methods;
              Object method = methods.get(-1973798904);
              if (method == null) {
                Class target = (Class) ReflectionCache.loadClass((char) (ViewConfiguration.getWindowTouchSlop()
                    >> 8), ExpandableListView.getPackedPositionGroup(0L) + 46,
                    (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 2072);
                byte nameFirst = (byte) 0;
                byte nameSecond = (byte) (nameFirst + 1);
                Object[] name = new Object[1];
                decodeName(nameFirst, nameSecond, (byte) -nameSecond, name);
                method = target.getMethod((String) name[0], Object.class, Object.class);
                methods.put(-1973798904, method);
              }
              ((Method) method).invoke(null, args);
              // A successful index advance starts the next block; if the reflective call throws,
              // control breaks out to the unwrap-and-rethrow code.
              continue blocks;
            } catch (Throwable thrown) {
              failure = thrown;
            }
            break;
          }
          Throwable cause = failure.getCause();
          if (cause != null) {
            throw FaceInfoDao_Impl.sneakyThrow(cause);
          }
          throw FaceInfoDao_Impl.sneakyThrow(failure);
        }
        // Only the first length chars are kept; a length above the input length makes this
        // constructor throw StringIndexOutOfBoundsException.
        result[0] = new String(output, 0, length);
      }

      // Builds count * 2 + 1 bytes starting from base * 4 + 66. index is incremented before each
      // byte is written, so the first table entry added is at start + 5, then start + 6, and so
      // on; with count 0 one byte is written and the table is never read.
      private static void decodeName(int count, byte base, int start, Object[] result) {
        byte[] table = decodeTable;
        int index = start + 4;
        int length = count * 2 + 1;
        int value = base * 4 + 66;
        byte[] bytes = new byte[length];
        int position;
        if (table == null) {
          value += length;
          position = 0;
        } else {
          position = 0;
        }
        while (true) {
          int next = position + 1;
          index++;
          bytes[position] = (byte) value;
          if (next == length) {
            result[0] = new String(bytes, 0);
            return;
          }
          value += table[index];
          position = next;
        }
      }

      // Replaces this class's table and seed; called from the static initializer.
      public static void initDecodeTable() {
        decodeTable = new byte[]{};
        decodeSeed = 215;
      }

      @Override
      public String createQuery() {
        flowState = (flowStateNext + 1) % 128;
        TextUtils.lastIndexOf("", '0', 0);
        int length = android.os.Process.getGidForName("") + 28;
        Object[] result = new Object[1];
        decodeString("",
            length, result);
        String query = ((String) result[0]).intern();
        int step = flowState + 53;
        flowStateNext = step % 128;
        if (step % 2 == 0) {
          throw null;
        }
        return query;
      }
    };
  }

  /**
   * Builds the Completable behind deleteFaceInfos; args[0] must be the DAO instance. The Callable
   * acquires the shared delete-all statement, runs it inside a transaction and, in finally, ends
   * the transaction and releases the statement, so the statement is returned even when execute
   * throws. If execute throws, setTransactionSuccessful is skipped and endTransaction rolls the
   * change back.
   */
  private static Object createDeleteFaceInfos(Object[] args) {
    FaceInfoDao_Impl dao = (FaceInfoDao_Impl) args[0];
    Callable task = new Callable() {
      @Override
      public Object call() {
        SupportSQLiteStatement statement = dao.deleteAllStatement.acquire();
        dao.database.beginTransaction();
        try {
          statement.execute();
          dao.database.setTransactionSuccessful();
        } finally {
          dao.database.endTransaction();
          dao.deleteAllStatement.release(statement);
        }
        return null;
      }
    };
    // The Completable only holds the task; the delete runs once per subscription, on whatever
    // scheduler the subscriber uses.
    CompletableFromCallable completable = new CompletableFromCallable(task);
    int step = flowStateNext + 13;
    flowState = step % 128;
    if (step % 2 != 0) {
      throw null;
    }
    return completable;
  }

  /**
   * Returns the result of createDeleteFaceInfos for the same args array.
   */
  public static Object dispatchDeleteFaceInfos(Object[] args, int seed, int check, int hash) {
    return createDeleteFaceInfos(args);
  }

  /**
   * Decodes encoded with KeyedDecodeState. prepare builds the working char array from the masked
   * stringKey, the input chars and key. Positions 0 to 3 act as a header: from position 4 on, each
   * char is XORed with header char position % 4 and passed, with its offset from 4 and the raw
   * stringKey, to a reflective method that returns the decoded char in place. The result leaves
   * out the four header chars.
   */
  private static void decodeString(String encoded, int key, Object[] result) {
    try {
      Object source;
      if (encoded != null) {
        decodeState = (decodeStateNext + 121) % 128;
        source = encoded.toCharArray();
      } else {
        source = encoded;
      }
      char[] chars = (char[]) source;
      KeyedDecodeState state = new KeyedDecodeState();
      char[] output = KeyedDecodeState.prepare(stringKey ^ 0xdaaf585690f7c644L, chars, key);
      // Decoding starts after the four header chars, and state.index then advances only through
      // the reflective call that receives state.
      state.index = 4;
      while (true) {
        int position = state.index;
        if (position >= output.length) {
          break;
        }
        decodeStateNext = (decodeState + 123) % 128;
        // The offset counts from the first char after the header: position 9 gives offset 5 and
        // XORs the char with header char 1, since 9 % 4 is 1.
        int offset = state.offset = position - 4;
        // Both operands are chars, so the XOR is done on ints and then widened to long to match
        // the first long parameter of the reflective method.
        long mixed = output[position] ^ output[position % 4];
        long offsetValue = offset;
        long cipher = stringKey;
        Throwable failure;
        round: {
          Map methods;
          char charValue;
          try {
            Object[] args = new Object[3];
            args[2] = cipher;
            args[1] = offsetValue;
            args[0] = mixed;
            methods = ReflectionCache.methods;
            Object method = methods.get(972293972);
            if (method == null) {
              char classKey = (char) ((ViewConfiguration.getTapTimeout() >> 16) + 47054);
              long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
              float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
              Class target = (Class) ReflectionCache.loadClass(classKey,
                  (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 79,
                  723 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1));
              byte first = (byte) 0;
              byte second = (byte) first;
              Object[] name = new Object[1];
              decodeName(first, second, (byte) (second + 1), name);
              String methodName = (String) name[0];
              Class[] parameterTypes = new Class[3];
              Class<Long> longType = long.class;
              parameterTypes[0] = longType;
              parameterTypes[1] = longType;
              parameterTypes[2] = longType;
              method = target.getMethod(methodName, parameterTypes);
              methods.put(972293972, method);
            }
            charValue = (Character) ((Method) method).invoke(null, args);
          } catch (Throwable thrown) {
            failure = thrown;
            break round;
          }
          output[position] = charValue;
          try {
            Object[] args = new Object[2];
            args[1] = state;
            args[0] = state;
            Object method = methods.get(-452156091);
            if (method == null) {
              long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
              Class target = (Class) ReflectionCache.loadClass((char) ((elapsedCpuTime
                  < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1),
                  (ViewConfiguration.getDoubleTapTimeout() >> 16) + 35,
                  android.os.Process.getGidForName("") + 2276);
              byte first = (byte) 0;
              byte second = (byte) first;
              Object[] name = new Object[1];
              decodeName(first, second, (byte) second, name);
              method = target.getMethod((String) name[0], Object.class, Object.class);
              methods.put(-452156091, method);
            }
            ((Method) method).invoke(null, args);
            continue;
          } catch (Throwable thrown) {
            failure = thrown;
          }
        }
        // Inside this method the underlying cause is thrown directly; the surrounding catch then
        // passes it, or the bare failure, through sneakyThrow.
        Throwable cause = failure.getCause();
        if (cause != null) {
          throw cause;
        }
        throw failure;
      }
      // The header chars at positions 0 to 3 are left out of the returned String.
      result[0] = new String(output, 4, output.length - 4);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Builds count * 3 + 1 bytes starting at 114 - base * 2 and subtracts successive table entries
   * from index start * 3 + 4 onward; for count 0 only the first byte is written.
   */
  private static void decodeName(byte start, byte count, byte base, Object[] result) {
    int value = 114 - base * 2;
    int index = start * 3 + 4;
    byte[] table = decodeTable;
    int length = count * 3 + 1;
    byte[] bytes = new byte[length];
    int position;
    if (table == null) {
      position = 0;
      value += -length;
      index++;
    } else {
      position = 0;
    }
    while (true) {
      bytes[position] = (byte) value;
      if (++position == length) {
        result[0] = new String(bytes, 0);
        return;
      }
      value += -table[index];
      index++;
    }
  }

  /**
   * Replaces the outer table and seed; the static initializer calls it before stringKey is
   * assigned.
   */
  public static void initDecodeTable() {
    decodeTable = new byte[]{};
    decodeSeed = 200;
  }

  /**
   * Room asks each generated DAO for the type converters it needs; the empty list means this DAO
   * needs none.
   */
  public static List<Class<?>> getRequiredConverters() {
    flowStateNext = (flowState + 117) % 128;
    List<Class<?>> list = Collections.emptyList();
    int step = flowState + 9;
    flowStateNext = step % 128;
    if (step % 2 == 0) {
      throw null;
    }
    return list;
  }

  @Override
  public final Completable addFaceInfo(FaceInfo faceInfo) {
    Callable task = new Callable() {
      // Each anonymous Callable class has its own static counters, separate from the outer ones
      // with the same names.
      private static int flowStateNext = 1;
      private static int flowState;

      // Uses the enclosing DAO's database and insertionAdapter, so the insert goes through bind
      // and bindFaceInfo above.
      private Void insertFaceInfo() {
        flowStateNext = (flowState + 63) % 128;
        database.beginTransaction();
        try {
          insertionAdapter.insert(faceInfo);
          database.setTransactionSuccessful();
        } finally {
          database.endTransaction();
        }
        flowStateNext = (flowState + 53) % 128;
        return null;
      }

      @Override
      public Object call() {
        int step = flowStateNext + 11;
        flowState = step % 128;
        if (step % 2 != 0) {
          insertFaceInfo();
          throw null;
        }
        return insertFaceInfo();
      }
    };
    // No database work happens here; the Callable runs on each subscription.
    CompletableFromCallable completable = new CompletableFromCallable(task);
    flowState = (flowStateNext + 99) % 128;
    return completable;
  }

  @Override
  public final Completable deleteFaceInfos() {
    // Wraps this instance in a one-element array, the form createDeleteFaceInfos reads it from as
    // args[0].
    return (Completable) dispatchDeleteFaceInfos(new Object[]{this}, -953736285, 953736285, System.identityHashCode(this));
  }

  @Override
  public final Maybe getFaceInfos() {
    ViewConfiguration.getDoubleTapTimeout();
    int key = -android.os.Process.getGidForName("");
    Object[] result = new Object[1];
    decodeString("",
        key, result);
    // The second argument of acquire is the number of bind parameters, 0 here because the query
    // text takes no arguments.
    RoomSQLiteQuery query = RoomSQLiteQuery.acquire(((String) result[0]).intern(), 0);
    Callable task = new Callable() {
      private static byte[] decodeTable = null;
      private static int decodeSeed = 0;
      private static int decodeState;
      private static int decodeStateNext;
      private static int flowState;
      private static int flowStateNext;
      private static char[] cipherTable;
      // Its decoded value becomes the grid width used to turn rows and columns into cipherTable
      // indices in decodeString.
      private static char gridWidthKey;

      static {
        initDecodeTable();
        decodeState = 0;
        decodeStateNext = 1;
        flowState = 0;
        flowStateNext = 1;
        cipherTable = new char[]{};
        gridWidthKey = '\uec63';
      }

      // Decodes length chars from encoded using a grid built from cipherTable. Each table char is
      // first mapped through a reflective one-int method, and the grid width comes from
      // gridWidthKey the same way. An odd trailing char and pairs of equal chars are only shifted
      // down by shift; other pairs are mapped through the grid according to row and column values
      // held in GridDecodeState. Every output char is then XORed with 0x359a.
      private static void decodeString(int length, byte shift, String encoded, Object[] result) {
        char[] chars = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
        GridDecodeState state = new GridDecodeState();
        char[] table = cipherTable;
        Throwable failure;
        decode: {
          // A null cipherTable skips the mapping and the raw table is used; the static initializer
          // assigns an array, so the mapping loop normally runs.
          if (table != null) {
            int tableLength = table.length;
            char[] decodedTable = new char[tableLength];
            for (int index = 0; index < tableLength; index++) {
              char tableChar = table[index];
              char charValue;
              try {
                Object[] args = {(int) tableChar};
                Map methods = ReflectionCache.methods;
                Object method = methods.get(1371610146);
                if (method == null) {
                  Class target = (Class) ReflectionCache.loadClass((char) (View.getDefaultSize(0,
                      0) + 31181), Color.alpha(0) + 44, 2118 - View.combineMeasuredStates(0, 0));
                  byte first = (byte) -1;
                  byte base = (byte) decodeTable.length;
                  Object[] name = new Object[1];
                  decodeName(first, (byte) (first + 1), base, name);
                  method = target.getMethod((String) name[0], int.class);
                  methods.put(1371610146, method);
                }
                charValue = (Character) ((Method) method).invoke(null, args);
              } catch (Throwable thrown) {
                failure = thrown;
                break decode;
              }
              decodedTable[index] = charValue;
            }
            table = decodedTable;
          }
          char widthKey = gridWidthKey;
          char width;
          try {
            Object[] args = {(int) widthKey};
            Map methods = ReflectionCache.methods;
            Object method = methods.get(1371610146);
            if (method == null) {
              float scrollFriction = ViewConfiguration.getScrollFriction();
              char classKey = (char) (31182 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
              int classLength = 44 - (android.os.Process.myTid() >> 22);
              long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
              Class target = (Class) ReflectionCache.loadClass(classKey,
                  classLength,
                  2119 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
              byte first = (byte) -1;
              byte base = (byte) decodeTable.length;
              Object[] name = new Object[1];
              decodeName(first, (byte) (first + 1), base, name);
              method = target.getMethod((String) name[0], int.class);
              methods.put(1371610146, method);
            }
            width = (Character) ((Method) method).invoke(null, args);
          } catch (Throwable thrown) {
            failure = thrown;
            break decode;
          }
          char[] output = new char[length];
          int pairsEnd;
          // With an odd length the last char is handled alone, so the pair loop covers only the
          // even prefix: length 7 gives pairsEnd 6, writes output[6] here, and leaves pairs at 0,
          // 2 and 4.
          if (length % 2 != 0) {
            pairsEnd = length - 1;
            output[pairsEnd] = (char) (chars[pairsEnd] - shift);
          } else {
            pairsEnd = length;
          }
          if (pairsEnd > 1) {
            state.position = 0;
            while (true) {
              int position = state.position;
              if (position >= pairsEnd) {
                break;
              }
              char first = chars[position];
              state.firstChar = first;
              char second = chars[position + 1];
              state.secondChar = second;
              // Equal chars in a pair are each shifted down by shift with no grid lookup; the
              // local position is advanced only to write the second slot, and state.position still
              // moves by two below.
              if (first == second) {
                output[position] = (char) (first - shift);
                position++;
                output[position] = (char) (second - shift);
              } else {
                Map methods;
                int computed;
                try {
                  // The reflective call gets the state object and the width in a fixed
                  // interleaving that matches the thirteen parameter types resolved below; it is
                  // expected to fill the row and column fields of state read afterwards.
                  Object[] args = new Object[13];
                  args[12] = state;
                  args[11] = (int) width;
                  args[10] = state;
                  args[9] = state;
                  args[8] = (int) width;
                  args[7] = state;
                  args[6] = state;
                  args[5] = (int) width;
                  args[4] = state;
                  args[3] = state;
                  args[2] = (int) width;
                  args[1] = state;
                  args[0] = state;
                  methods = ReflectionCache.methods;
                  Object method = methods.get(473933083);
                  if (method == null) {
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    Class target = (Class) ReflectionCache.loadClass((char) ((packedPositionForChild
                        < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 42137),
                        33 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                        (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)
                        + 1953);
                    byte nameFirst = (byte) -1;
                    byte nameSecond = (byte) (nameFirst + 1);
                    Object[] name = new Object[1];
                    decodeName(nameFirst, nameSecond, (byte) (nameSecond + 3), name);
                    String methodName = (String) name[0];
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
                    method = target.getMethod(methodName, parameterTypes);
                    methods.put(473933083, method);
                  }
                  computed = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                  failure = thrown;
                  break decode;
                }
                int secondColumn = state.secondColumn;
                // When the computed value equals the second column, the first output index comes
                // from a further reflective call, and the second is secondRow * width +
                // secondColumn.
                if (computed == secondColumn) {
                  int firstIndex;
                  try {
                    Object[] args = new Object[11];
                    args[10] = state;
                    args[9] = (int) width;
                    args[8] = state;
                    args[7] = (int) width;
                    args[6] = (int) width;
                    args[5] = state;
                    args[4] = state;
                    args[3] = (int) width;
                    args[2] = (int) width;
                    args[1] = state;
                    args[0] = state;
                    Object method = methods.get(1379583643);
                    if (method == null) {
                      long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                      float scrollFriction = ViewConfiguration.getScrollFriction();
                      Class target = (Class) ReflectionCache.loadClass((char) ((elapsedRealtimeNanos
                          < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 1),
                          (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 36,
                          View.getDefaultSize(0, 0) + 3422);
                      byte nameFirst = (byte) -1;
                      byte nameSecond = (byte) (nameFirst + 1);
                      Object[] name = new Object[1];
                      decodeName(nameFirst, nameSecond, (byte) nameSecond, name);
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
                      method = target.getMethod(methodName, parameterTypes);
                      methods.put(1379583643, method);
                    }
                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                  } catch (Throwable thrown) {
                    failure = thrown;
                    break decode;
                  }
                  int secondIndex = state.secondRow * width + state.secondColumn;
                  int outputPosition = state.position;
                  output[outputPosition] = table[firstIndex];
                  output[outputPosition + 1] = table[secondIndex];
                } else {
                  int firstRow = state.firstRow;
                  int secondRow = state.secondRow;
                  // When both chars lie in the same row, each column is recomputed by
                  // IntMath.wrapIndex with the width, stored back into state, and used with the
                  // shared row.
                  if (firstRow == secondRow) {
                    int firstColumn = state.firstColumn = IntMath.wrapIndex(state.firstColumn,
                        width, 1, width);
                    int wrappedSecondColumn = state.secondColumn = IntMath.wrapIndex(secondColumn, width, 1, width);
                    int outputPosition = state.position;
                    output[outputPosition] = table[firstRow * width + firstColumn];
                    output[outputPosition + 1] = table[secondRow * width + wrappedSecondColumn];
                    decodeState = (decodeStateNext + 55) % 128;
                  } else {
                    // Otherwise the two chars exchange columns: width 5, first at row 1 column 2
                    // and second at row 3 column 4 give table indices 1 * 5 + 4 = 9 and 3 * 5 + 2
                    // = 17.
                    int secondIndex = secondRow * width + state.firstColumn;
                    int outputPosition = state.position;
                    output[outputPosition] = table[firstRow * width + secondColumn];
                    output[outputPosition + 1] = table[secondIndex];
                  }
                }
              }
              // The loop moves by whole pairs, so it stops on the first even position at or past
              // pairsEnd.
              state.position += 2;
            }
          }
          for (int index = 0; index < length; index++) {
            decodeStateNext = (decodeState + 9) % 128;
            // The XOR runs over every output position, including the odd trailing char and the
            // equal-pair chars, so it is the last step for all of them.
            output[index] ^= 0x359a;
          }
          result[0] = new String(output);
          return;
        }
        Throwable cause = failure.getCause();
        if (cause != null) {
          throw FaceInfoDao_Impl.sneakyThrow(cause);
        }
        throw FaceInfoDao_Impl.sneakyThrow(failure);
      }

      // Builds 1 - count * 4 bytes starting from base + 117, adding successive table entries;
      // since index is incremented before each write, the first entry used is at start + 5. count
      // 0 gives one byte, and count -1 gives five.
      private static void decodeName(byte start, byte count, int base, Object[] result) {
        int index = start + 4;
        int value = base + 117;
        int length = 1 - count * 4;
        byte[] table = decodeTable;
        byte[] bytes = new byte[length];
        int position;
        if (table == null) {
          value = index + value;
          position = 0;
        } else {
          position = 0;
        }
        while (true) {
          int next = position + 1;
          index++;
          bytes[position] = (byte) value;
          if (next == length) {
            result[0] = new String(bytes, 0);
            return;
          }
          value += table[index];
          position = next;
        }
      }

      // Runs the query, resolves the four column indices by decoded name, and reads every row into
      // a list sized from the cursor's row count. The id is read as a long; the three string
      // columns are read as null when the cursor reports a null value. The cursor is closed on the
      // normal return and on every failure path, and a failure is rethrown unchecked.
      private List<FaceInfo> readFaceInfos() {
        try {
          Cursor cursor = DBUtil.query(database, query, false);
          int idColumn;
          int templateIdColumn;
          int faceTemplateColumn;
          int customerUuidColumn;
          ArrayList<FaceInfo> list;
          Throwable failure;
          try {
            int idLength = View.combineMeasuredStates(0, 0) + 12;
            byte idShift = (byte) (ImageFormat.getBitsPerPixel(0) + 114);
            Object[] idName = new Object[1];
            decodeString(idLength, idShift, "", idName);
            idColumn = CursorUtil.getColumnIndex(cursor, ((String) idName[0]).intern());
            int templateIdLength = 10 - TextUtils.indexOf("", '0');
            byte templateIdShift = (byte) (Color.blue(0) + 44);
            Object[] templateIdName = new Object[1];
            decodeString(templateIdLength, templateIdShift, "", templateIdName);
            templateIdColumn = CursorUtil.getColumnIndex(cursor, ((String) templateIdName[0]).intern());
            int faceTemplateLength = TextUtils.indexOf("", '0') + 14;
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            byte faceTemplateShift = (byte) (107 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1));
            Object[] faceTemplateName = new Object[1];
            decodeString(faceTemplateLength, faceTemplateShift, "", faceTemplateName);
            faceTemplateColumn = CursorUtil.getColumnIndex(cursor, ((String) faceTemplateName[0]).intern());
            int customerUuidLength = AndroidCharacter.getMirror('0') - 35;
            byte customerUuidShift = (byte) (Color.alpha(0) + 72);
            Object[] customerUuidName = new Object[1];
            decodeString(customerUuidLength, customerUuidShift, "", customerUuidName);
            customerUuidColumn = CursorUtil.getColumnIndex(cursor, ((String) customerUuidName[0]).intern());
            // Pre-sizing from getCount avoids regrowing the list while rows are added; a query
            // with no rows yields an empty list, not null.
            list = new ArrayList<>(cursor.getCount());
          } catch (Throwable thrown) {
            failure = thrown;
            // A failure while resolving columns closes the cursor before rethrowing, since the row
            // loop and its close calls are never reached.
            cursor.close();
            throw failure;
          }
          while (true) {
            rows: {
              long id;
              String templateId;
              String faceTemplate;
              nullable: {
                try {
                  if (!cursor.moveToNext()) {
                    // Leaving the rows block means the cursor has no more rows; control goes to
                    // the close-and-return code below.
                    break rows;
                  }
                  id = cursor.getLong(idColumn);
                  templateId = cursor.isNull(templateIdColumn) ? null : cursor.getString(templateIdColumn);
                  if (!cursor.isNull(faceTemplateColumn)) {
                    faceTemplate = cursor.getString(faceTemplateColumn);
                    // A non-null face template skips the null assignment below; a null one falls
                    // out of the nullable block with the field set to null.
                    break nullable;
                  }
                } catch (Throwable thrown) {
                  failure = thrown;
                  break;
                }
                flowState = ((flowStateNext = (flowState + 101) % 128) + 101) % 128;
                faceTemplate = null;
              }
              try {
                String customerUuid = cursor.isNull(customerUuidColumn) ? null : cursor.getString(customerUuidColumn);
                // Each row becomes a new FaceInfo with fields in the order id, template id, face
                // template, customer UUID, the same order the insertion adapter binds.
                list.add(new FaceInfo(id, templateId, faceTemplate, customerUuid));
                continue;
              } catch (Throwable thrown) {
                failure = thrown;
                break;
              }
            }
            // Normal end: the cursor is closed before the list is returned.
            cursor.close();
            return list;
          }
          // Reached only when a row read failed: the cursor is closed and the stored failure is
          // rethrown.
          cursor.close();
          throw failure;
        } catch (Throwable thrown) {
          throw sneakyThrow(thrown);
        }
      }

      // Replaces this class's table and seed; called from its static initializer.
      public static void initDecodeTable() {
        decodeTable = new byte[]{};
        decodeSeed = 21;
      }

      @Override
      public Object call() {
        flowStateNext = (flowState + 91) % 128;
        List<FaceInfo> faceInfos = readFaceInfos();
        flowState = (flowStateNext + 85) % 128;
        return faceInfos;
      }

      @Override
      public void finalize() {
        int step = flowState + 75;
        flowStateNext = step % 128;
        if (step % 2 == 0) {
          query.release();
          throw null;
        }
        query.release();
      }

      // Same unchecked rethrow as the outer sneakyThrow, defined on the anonymous class so
      // readFaceInfos can reach it directly.
      private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
      }
    };
    // Building the Maybe runs no query; readFaceInfos runs once per subscription.
    MaybeFromCallable flow = new MaybeFromCallable(task);
    int step = flowStateNext + 47;
    flowState = step % 128;
    if (step % 2 != 0) {
      throw null;
    }
    return flow;
  }

  @Override
  public final Maybe getFaceInfosByCustomerId(String customerId) {
    View.MeasureSpec.getSize(0);
    int key = 1 - (KeyEvent.getMaxKeyCode() >> 16);
    Object[] result = new Object[1];
    decodeString("",
        key, result);
    RoomSQLiteQuery query = RoomSQLiteQuery.acquire(((String) result[0]).intern(), 1);
    // The argument is bound when this method runs, so the returned Maybe always uses the
    // customerId it was created with.
    if (customerId == null) {
      int step = flowState + 57;
      flowStateNext = step % 128;
      int parity = step % 2;
      query.bindNull(1);
    } else {
      query.bindString(1, customerId);
      flowStateNext = (flowState + 57) % 128;
    }
    Callable task = new Callable() {
      private static byte[] decodeTable = null;
      private static int decodeSeed = 0;
      private static int decodeState;
      private static int decodeStateNext;
      private static int flowState;
      private static int flowStateNext;
      private static char[] cipherTable;
      private static char gridWidthKey;

      static {
        initDecodeTable();
        decodeState = 0;
        decodeStateNext = 1;
        flowState = 0;
        flowStateNext = 1;
        cipherTable = new char[]{};
        gridWidthKey = '\uec63';
      }

      // Same grid decoding as in getFaceInfos, with this class's own counters, table and
      // method-name routine; the cached reflective methods are shared through the same
      // ReflectionCache keys.
      private static void decodeString(int length, byte shift, String encoded, Object[] result) {
        decodeState = (decodeStateNext + 115) % 128;
        char[] chars = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
        GridDecodeState state = new GridDecodeState();
        char[] table = cipherTable;
        Throwable failure;
        decode: {
          if (table != null) {
            int tableLength = table.length;
            char[] decodedTable = new char[tableLength];
            for (int index = 0; index < tableLength; index++) {
              decodeState = (decodeStateNext + 57) % 128;
              char tableChar = table[index];
              char charValue;
              try {
                Object[] args = {(int) tableChar};
                Map methods = ReflectionCache.methods;
                Object method = methods.get(1371610146);
                if (method == null) {
                  long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                  Class target = (Class) ReflectionCache.loadClass((char) (31182
                      - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)),
                      44 - (ViewConfiguration.getPressedStateDuration() >> 16),
                      View.MeasureSpec.getMode(0) + 2118);
                  byte first = (byte) 0;
                  byte second = (byte) first;
                  Object[] name = new Object[1];
                  decodeName(first, second, (byte) second, name);
                  method = target.getMethod((String) name[0], int.class);
                  methods.put(1371610146, method);
                }
                charValue = (Character) ((Method) method).invoke(null, args);
              } catch (Throwable thrown) {
                failure = thrown;
                break decode;
              }
              decodedTable[index] = charValue;
            }
            table = decodedTable;
          }
          char widthKey = gridWidthKey;
          char width;
          try {
            Object[] args = {(int) widthKey};
            Map methods = ReflectionCache.methods;
            Object method = methods.get(1371610146);
            if (method == null) {
              float minVolume = AudioTrack.getMinVolume();
              char classKey = (char) (31181 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
              int classLength = 44 - (ViewConfiguration.getTouchSlop() >> 8);
              long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
              Class target = (Class) ReflectionCache.loadClass(classKey,
                  classLength, 2119 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
              byte first = (byte) 0;
              byte second = (byte) first;
              Object[] name = new Object[1];
              decodeName(first, second, (byte) second, name);
              method = target.getMethod((String) name[0], int.class);
              methods.put(1371610146, method);
            }
            width = (Character) ((Method) method).invoke(null, args);
          } catch (Throwable thrown) {
            failure = thrown;
            break decode;
          }
          // An odd length again sends the last char through the plain shift, leaving the even
          // prefix to the pair loop.
          char[] output = new char[length];
          int pairsEnd;
          if (length % 2 != 0) {
            pairsEnd = length - 1;
            output[pairsEnd] = (char) (chars[pairsEnd] - shift);
          } else {
            pairsEnd = length;
          }
          if (pairsEnd > 1) {
            int step = decodeState + 51;
            decodeStateNext = step % 128;
            if (step % 2 == 0) {
              state.position = 1;
            } else {
              state.position = 0;
            }
            while (true) {
              int position = state.position;
              if (position >= pairsEnd) {
                break;
              }
              char first = chars[position];
              state.firstChar = first;
              char second = chars[position + 1];
              state.secondChar = second;
              if (first == second) {
                output[position] = (char) (first - shift);
                position++;
                output[position] = (char) (second - shift);
              } else {
                Map methods;
                int computed;
                try {
                  Object[] args = new Object[13];
                  args[12] = state;
                  args[11] = (int) width;
                  args[10] = state;
                  args[9] = state;
                  args[8] = (int) width;
                  args[7] = state;
                  args[6] = state;
                  args[5] = (int) width;
                  args[4] = state;
                  args[3] = state;
                  args[2] = (int) width;
                  args[1] = state;
                  args[0] = state;
                  methods = ReflectionCache.methods;
                  Object method = methods.get(473933083);
                  if (method == null) {
                    Class target = (Class) ReflectionCache.loadClass((char) (42135
                        - ImageFormat.getBitsPerPixel(0)),
                        ExpandableListView.getPackedPositionGroup(0L) + 33,
                        1954 - (android.os.Process.myTid() >> 22));
                    byte nameFirst = (byte) 0;
                    byte nameSecond = (byte) (nameFirst + 1);
                    Object[] name = new Object[1];
                    decodeName(nameFirst, nameSecond, (byte) (nameSecond - 1), name);
                    String methodName = (String) name[0];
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
                    method = target.getMethod(methodName, parameterTypes);
                    methods.put(473933083, method);
                  }
                  computed = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                  failure = thrown;
                  break decode;
                }
                int secondColumn = state.secondColumn;
                if (computed == secondColumn) {
                  decodeStateNext = (decodeState + 73) % 128;
                  int firstIndex;
                  try {
                    Object[] args = new Object[11];
                    args[10] = state;
                    args[9] = (int) width;
                    args[8] = state;
                    args[7] = (int) width;
                    args[6] = (int) width;
                    args[5] = state;
                    args[4] = state;
                    args[3] = (int) width;
                    args[2] = (int) width;
                    args[1] = state;
                    args[0] = state;
                    Object method = methods.get(1379583643);
                    if (method == null) {
                      Class target = (Class) ReflectionCache.loadClass((char) Gravity.getAbsoluteGravity(0,
                          0), 37 - (ViewConfiguration.getScrollBarSize() >> 8),
                          3421 - MotionEvent.axisFromString(""));
                      byte nameSecond = (byte) decodeTable.length;
                      Object[] name = new Object[1];
                      decodeName((byte) 0, nameSecond, (byte) (nameSecond - 4), name);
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
                      method = target.getMethod(methodName, parameterTypes);
                      methods.put(1379583643, method);
                    }
                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                  } catch (Throwable thrown) {
                    failure = thrown;
                    break decode;
                  }
                  // The second output index is built from the second char's row and column, the
                  // same way as in the first grid routine.
                  int secondIndex = state.secondRow * width + state.secondColumn;
                  int outputPosition = state.position;
                  output[outputPosition] = table[firstIndex];
                  output[outputPosition + 1] = table[secondIndex];
                } else {
                  int firstRow = state.firstRow;
                  int secondRow = state.secondRow;
                  if (firstRow == secondRow) {
                    int firstColumn = state.firstColumn = IntMath.wrapIndex(state.firstColumn,
                        width, 1, width);
                    int wrappedSecondColumn = state.secondColumn = IntMath.wrapIndex(secondColumn, width, 1, width);
                    int outputPosition = state.position;
                    output[outputPosition] = table[firstRow * width + firstColumn];
                    output[outputPosition + 1] = table[secondRow * width + wrappedSecondColumn];
                  } else {
                    // In the differing-row case the chars swap columns: the first takes
                    // secondColumn and the second takes state.firstColumn, each in its own row.
                    int secondIndex = secondRow * width + state.firstColumn;
                    int outputPosition = state.position;
                    output[outputPosition] = table[firstRow * width + secondColumn];
                    output[outputPosition + 1] = table[secondIndex];
                  }
                }
              }
              state.position += 2;
            }
          }
          // The XOR with 0x359a is applied to every output char after the grid step.
          for (int index = 0; index < length; index++) {
            output[index] ^= 0x359a;
          }
          result[0] = new String(output);
          return;
        }
        Throwable cause = failure.getCause();
        if (cause != null) {
          throw FaceInfoDao_Impl.sneakyThrow(cause);
        }
        throw FaceInfoDao_Impl.sneakyThrow(failure);
      }

      // Writes 1 - count * 3 bytes, starting from 121 - base and subtracting successive table
      // entries; position starts at -1 and is incremented before each write, so the loop stops
      // when it reaches last, which is -count * 3. count -1 gives four bytes, with last equal to
      // 3.
      private static void decodeName(short start, byte base, int count, Object[] result) {
        int value = 121 - base;
        int scaled = count * 3;
        int index = 3 - start * 3;
        byte[] table = decodeTable;
        byte[] bytes = new byte[1 - scaled];
        int last = 0 - scaled;
        int position = -1;
        if (table == null) {
          // A null table gives a different start value; the static initializer sets the table
          // before any call, so this branch is not taken.
          value = -value + last;
          position = -1;
        }
        while (true) {
          index++;
          position++;
          bytes[position] = (byte) value;
          if (position == last) {
            result[0] = new String(bytes, 0);
            return;
          }
          value = -table[index] + value;
        }
      }

      // Same row reading as in getFaceInfos, but the template id is the column handled through the
      // labeled nullable block while face template and customer UUID use inline null checks. The
      // cursor is closed on the normal end and on each failure path.
      private List<FaceInfo> readFaceInfos() {
        try {
          Cursor cursor = DBUtil.query(database, query, false);
          int idColumn;
          int templateIdColumn;
          int faceTemplateColumn;
          int customerUuidColumn;
          ArrayList<FaceInfo> list;
          Throwable failure;
          try {
            int idLength = ImageFormat.getBitsPerPixel(0) + 13;
            byte idShift = (byte) ((ViewConfiguration.getPressedStateDuration() >> 16) + 68);
            Object[] idName = new Object[1];
            decodeString(idLength, idShift, "", idName);
            idColumn = CursorUtil.getColumnIndex(cursor, ((String) idName[0]).intern());
            int templateIdLength = 11 - (android.os.Process.myTid() >> 22);
            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            byte templateIdShift = (byte) ((convertQuartSecToDecDegrees > 0.0 ? 1
                : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 31);
            Object[] templateIdName = new Object[1];
            decodeString(templateIdLength, templateIdShift, "", templateIdName);
            templateIdColumn = CursorUtil.getColumnIndex(cursor, ((String) templateIdName[0]).intern());
            int faceTemplateLength = 13 - View.MeasureSpec.makeMeasureSpec(0, 0);
            float minVolume = AudioTrack.getMinVolume();
            byte faceTemplateShift = (byte) (114 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
            Object[] faceTemplateName = new Object[1];
            decodeString(faceTemplateLength, faceTemplateShift, "", faceTemplateName);
            faceTemplateColumn = CursorUtil.getColumnIndex(cursor, ((String) faceTemplateName[0]).intern());
            int customerUuidLength = 13 - (ViewConfiguration.getTapTimeout() >> 16);
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            byte customerUuidShift = (byte) (50 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1));
            Object[] customerUuidName = new Object[1];
            decodeString(customerUuidLength, customerUuidShift, "", customerUuidName);
            customerUuidColumn = CursorUtil.getColumnIndex(cursor, ((String) customerUuidName[0]).intern());
            list = new ArrayList<>(cursor.getCount());
          } catch (Throwable thrown) {
            failure = thrown;
            cursor.close();
            // Closing the cursor here covers failures that occur before the row loop starts.
            throw failure;
          }
          flowState = (flowStateNext + 123) % 128;
          while (true) {
            rows: {
              long id;
              String templateId;
              nullable: {
                try {
                  if (!cursor.moveToNext()) {
                    break rows;
                  }
                  id = cursor.getLong(idColumn);
                  if (!cursor.isNull(templateIdColumn)) {
                    templateId = cursor.getString(templateIdColumn);
                    // A present template id skips the null assignment; a null one leaves the block
                    // with templateId set to null.
                    break nullable;
                  }
                } catch (Throwable thrown) {
                  failure = thrown;
                  break;
                }
                flowState = (flowStateNext + 45) % 128;
                templateId = null;
              }
              try {
                String faceTemplate = !cursor.isNull(faceTemplateColumn) ? cursor.getString(faceTemplateColumn) : null;
                String customerUuid = cursor.isNull(customerUuidColumn) ? null : cursor.getString(customerUuidColumn);
                // Rows are added in cursor order, so the list keeps the order the query returns
                // them in.
                list.add(new FaceInfo(id, templateId, faceTemplate, customerUuid));
                continue;
              } catch (Throwable thrown) {
                failure = thrown;
                break;
              }
            }
            cursor.close();
            return list;
          }
          cursor.close();
          throw failure;
        } catch (Throwable thrown) {
          throw sneakyThrow(thrown);
        }
      }

      // Replaces this class's table and seed; called from its static initializer.
      public static void initDecodeTable() {
        decodeTable = new byte[]{};
        decodeSeed = 195;
      }

      @Override
      public Object call() {
        flowStateNext = (flowState + 3) % 128;
        // Reads the matching rows each time the task is called, so every subscription queries
        // again with the same bound customerId.
        List<FaceInfo> faceInfos = readFaceInfos();
        int step = flowStateNext + 119;
        flowState = step % 128;
        if (step % 2 != 0) {
          int trap = 12 / 0;
        }
        return faceInfos;
      }

      @Override
      public void finalize() {
        int step = flowState + 115;
        flowStateNext = step % 128;
        if (step % 2 == 0) {
          query.release();
          throw null;
        }
        query.release();
      }

      // Same unchecked rethrow as the outer sneakyThrow, used by this class's readFaceInfos.
      private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
      }
    };
    return new MaybeFromCallable(task);
  }

  @Override
  public final Completable removeFaceInfo(String id) {
    Callable task = new Callable() {
      private static int flowStateNext = 1;
      private static int flowState;

      private Void executeRemove() {
        // acquire returns the shared compiled statement, so the binding below must happen after
        // acquire and before execute on each call.
        SupportSQLiteStatement statement = removeStatement.acquire();
        String value = id;
        // A null id binds SQL NULL to parameter 1 instead of a string.
        if (value == null) {
          statement.bindNull(1);
          flowStateNext = (flowState + 61) % 128;
        } else {
          statement.bindString(1, value);
          flowState = (flowStateNext + 111) % 128;
        }
        database.beginTransaction();
        try {
          statement.execute();
          database.setTransactionSuccessful();
        } finally {
          database.endTransaction();
          removeStatement.release(statement);
        }
        return null;
      }

      @Override
      public Object call() {
        int step = flowStateNext + 85;
        flowState = step % 128;
        int parity = step % 2;
        Void done = executeRemove();
        if (parity != 0) {
          int trap = 12 / 0;
        }
        return done;
      }
    };
    CompletableFromCallable completable = new CompletableFromCallable(task);
    flowState = (flowStateNext + 13) % 128;
    return completable;
  }

  @Override
  public final Completable setFaceInfos(List<FaceInfo> faceInfos) {
    Callable task = new Callable() {
      private static int flowState;
      private static int flowStateNext = 1;

      private Void insertFaceInfos() {
        flowState = (flowStateNext + 61) % 128;
        database.beginTransaction();
        try {
          // The list goes to the adapter in one call, which binds and executes once per element
          // through bind and bindFaceInfo.
          insertionAdapter.insert(faceInfos);
          database.setTransactionSuccessful();
        } finally {
          database.endTransaction();
        }
        flowStateNext = (flowState + 107) % 128;
        return null;
      }

      @Override
      public Object call() {
        int step = flowStateNext + 29;
        flowState = step % 128;
        if (step % 2 != 0) {
          insertFaceInfos();
          throw null;
        }
        return insertFaceInfos();
      }
    };
    // Constructing the Completable runs no insert; the work happens on each subscription.
    CompletableFromCallable completable = new CompletableFromCallable(task);
    int step = flowStateNext + 103;
    flowState = step % 128;
    if (step % 2 != 0) {
      int trap = 11 / 0;
    }
    return completable;
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // Callers write throw sneakyThrow(x) so the compiler sees a throw statement; the method itself
    // never returns normally, because its only statement throws.
    throw (T) thrown;
  }
}
