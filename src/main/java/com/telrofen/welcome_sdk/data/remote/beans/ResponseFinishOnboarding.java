/*
 * Parses a JSON response body into an object holding one string, read under a key that decode
 * builds at runtime, and renders it back in toString between a decoded prefix and a closing brace.
 * Decode sends each pair of input chars through sixteen rounds of reflective calls. Their Method
 * handles are resolved once and kept in ReflectionCache.methodCache under fixed int keys, and
 * buildString supplies the method names from the static byte table. The static initializers must
 * set table, seed, the counters and the key chars before decode runs.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import okhttp3.ResponseBody;

import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.Cursor;
import com.telrofen.welcome_sdk.ReflectionCache;

import java.lang.reflect.Method;


import org.json.JSONObject;

public class ResponseFinishOnboarding {
  private String value;

  public static void initStatics() {
    table = new byte[]{};
    seed = 95;
  }

  public static ResponseFinishOnboarding parse(ResponseBody responseBody) {
    try {
      // The body is consumed by string(), so parse reads it exactly once. Any read or JSON failure
      // is rethrown unchecked through sneakyThrow.
      String string = responseBody.string();
      JSONObject jSONObject = new JSONObject(string);
      Object[] objArr = new Object[1];
      decode("", 14 - Color.red(0), objArr);
      // The decoded key has 14 chars, since Color.red(0) is 0. Under org.json, optString yields an
      // empty string when the key is absent, so a missing field gives an empty value rather than
      // an error.
      String str = jSONObject.optString(((String) objArr[0]).intern());
      ResponseFinishOnboarding customField = new ResponseFinishOnboarding(str);
      tickD = (tickC + 27) % 128;
      return customField;
    } catch (Throwable th) {
      throw sneakyThrow(th);
    }
  }

  private ResponseFinishOnboarding(String str) {
    this.value = str;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    Object[] objArr = new Object[1];
    // The prefix is the first 40 decoded chars, because Color.red(0) adds 0.
    decode("", Color.red(0) + 40, objArr);
    sb.append(((String) objArr[0]).intern());
    sb.append(this.value);
    sb.append('}');
    String string = sb.toString();
    int i = tickC + 13;
    tickD = i % 128;
    if (i % 2 == 0) {
      throw null;
    }
    return string;
  }

  private static byte[] table;

  private static int seed;

  // Decodes str pair by pair (16 rounds each, via cached reflective calls) and stores the first i chars in objArr[0].
  private static void decode(String str, int i, Object[] objArr) {
    try {
      char[] toCharArray = str != null ? str.toCharArray() : null;
      Cursor cursor = new Cursor();
      // Each pass reads index and index+1, so the input is taken in pairs. Nothing in this loop
      // advances cursor.index except the cached method invoked at its end with the cursor.
      char[] cArr = new char[toCharArray.length];
      cursor.index = 0;
      char[] cArr2 = new char[2];
      while (cursor.index < toCharArray.length) {
        cArr2[0] = toCharArray[cursor.index];
        cArr2[1] = toCharArray[cursor.index + 1];
        tickA = (tickB + 61) % 128;
        // The round constant starts at 58224 and drops by 40503 per round, so after the first
        // round it is 17721.
        int i2 = 58224;
        int i3 = 0;
        while (i3 < 16) {
          tickA = (tickB + 87) % 128;
          char c0 = cArr2[0];
          // Each round first replaces the second char using the first, then replaces the first
          // using the new second. Together these two steps make one round.
          Object[] roundArgs = {(int) cArr2[1], (c0 + i2) ^ ((c0 << 4) + (char) (int) (keyA ^ 0x2C3D7AE1AD7749DL)), c0 >>> 5, (int) keyD};
          Object obj = ReflectionCache.methodCache.get(1571858007);
          // On a cache miss the method is resolved and stored, so later rounds and pairs reuse the
          // same handle.
          if (obj == null) {
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            Class lookupClass = (Class) ReflectionCache.lookupClass((char) (1 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)), 37 - Color.red(0), 3422 - (ViewConfiguration.getFadingEdgeLength() >> 16));
            Object[] nameHolder = new Object[1];
            buildString((byte) 0, (byte) 0, (byte) 0, nameHolder);
            obj = lookupClass.getMethod((String) nameHolder[0], int.class, int.class, int.class, int.class);
            ReflectionCache.methodCache.put(1571858007, obj);
          }
          char c = (Character) ((Method) obj).invoke(null, roundArgs);
          cArr2[1] = c;
          Object[] roundArgs2 = {(int) cArr2[0], (c + i2) ^ ((c << 4) + (char) (int) (keyB ^ 0x2C3D7AE1AD7749DL)), c >>> 5, (int) keyC};
          obj = ReflectionCache.methodCache.get(1571858007);
          if (obj == null) {
            Class lookupClass = (Class) ReflectionCache.lookupClass((char) (ViewConfiguration.getKeyRepeatDelay() >> 16), ExpandableListView.getPackedPositionType(0L) + 37, (ViewConfiguration.getTapTimeout() >> 16) + 3422);
            Object[] nameHolder = new Object[1];
            buildString((byte) 0, (byte) 0, (byte) 0, nameHolder);
            obj = lookupClass.getMethod((String) nameHolder[0], int.class, int.class, int.class, int.class);
            ReflectionCache.methodCache.put(1571858007, obj);
          }
          char c2 = (Character) ((Method) obj).invoke(null, roundArgs2);
          cArr2[0] = c2;
          i2 -= 40503;
          i3++;
        }
        cArr[cursor.index] = cArr2[0];
        cArr[cursor.index + 1] = cArr2[1];
        Object[] objArr2 = {cursor, cursor};
        Object obj = ReflectionCache.methodCache.get(-1973798904);
        if (obj == null) {
          Class lookupClass = (Class) ReflectionCache.lookupClass((char) View.getDefaultSize(0, 0), 46 - KeyEvent.normalizeMetaState(0), 2072 - (android.os.Process.myPid() >> 22));
          // Because seed is 95 after initStatics, b is 95 & 1 = 1 and b2 is 0.
          byte b = (byte) (seed & 1);
          byte b2 = (byte) (b - 1);
          Object[] nameHolder = new Object[1];
          buildString(b, b2, b2, nameHolder);
          obj = lookupClass.getMethod((String) nameHolder[0], Object.class, Object.class);
          ReflectionCache.methodCache.put(-1973798904, obj);
        }
        ((Method) obj).invoke(null, objArr2);
      }
      // Only the first i decoded chars are kept, so i must not exceed the input length or the
      // String constructor throws.
      objArr[0] = new String(cArr, 0, i);
    } catch (Throwable th) {
      // Method.invoke wraps failures, so the cause is unwrapped to surface the underlying
      // throwable.
      Throwable cause = th.getCause();
      if (cause != null) {
        throw sneakyThrow(cause);
      }
      throw sneakyThrow(th);
    }
  }

  // Builds a reflective member name from the byte table into objArr[0].
  private static void buildString(byte b, short s, short s2, Object[] objArr) {
    byte[] bArr = table;
    // The name has 1 + 3*s2 bytes. Its first byte is 66 + 4*b, and each later byte adds the next
    // table entry, starting from offset 4 + 4*s. For example, s2 = 0 gives a single byte of 66
    // when b is 0, or 70 when b is 1.
    int i5 = 1 + (s2 * 3);
    int i6 = (b * 4) + 66;
    int i7 = (s * 4) + 4;
    byte[] bArr2 = new byte[i5];
    int i8 = 0;
    if (bArr == null) {
      i7++;
      i6 += i5;
    }
    while (true) {
      int i9 = i8 + 1;
      bArr2[i8] = (byte) i6;
      if (i9 == i5) {
        // The high-byte String constructor with 0 maps each byte to a char in 0–255.
        objArr[0] = new String(bArr2, 0);
        return;
      }
      i6 += bArr[i7];
      i7++;
      i8 = i9;
    }
  }

  static {
    // initStatics runs after this reset, leaving seed at 95 and table empty.
    seed = 0;
    initStatics();
  }

  private static int tickA;
  private static int tickB;
  private static int tickC;
  private static int tickD;
  private static char keyA;
  private static char keyB;
  private static char keyC;
  private static char keyD;

  static {
    tickA = 0;
    tickB = 1;
    tickC = 0;
    tickD = 1;
    keyB = '\ub7c4';
    keyC = '\u6779';
    keyA = '\u47e0';
    keyD = '\u3648';
  }

  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The unchecked cast is erased, so checked throwables pass through undeclared. The return type
    // lets callers write throw.
    throw (T) thrown;
  }
}
