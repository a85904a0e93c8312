package com.telrofen.welcome_sdk.data.remote.beans;

import okhttp3.ResponseBody;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.telrofen.welcome_sdk.DecodeState;
import com.telrofen.welcome_sdk.ReflectionCache;

import java.lang.reflect.Method;


import org.json.JSONObject;

public class ResponseFinished {
  private boolean flag;

  public static void initStatics() {
    table = new byte[]{};
    seed = 228;
  }
  public static ResponseFinished parse(ResponseBody responseBody) {
    try {
      String string = responseBody.string();
      JSONObject jSONObject = new JSONObject(string);
      double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
      Object[] objArr = new Object[1];
      decode("", "", (char) (-1 - TextUtils.lastIndexOf("", '0', 0)), "\u0000\u0000\u0000\u0000", convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1, objArr);
      boolean z = jSONObject.optBoolean(((String) objArr[0]).intern());
      ResponseFinished customField = new ResponseFinished(z);
      int i = tickD + 111;
      tickC = i % 128;
      if (i % 2 != 0) {
        ResponseFinished pair = customField;
        int i2 = 51 / 0;
        return pair;
      }
      return customField;
    } catch (Throwable th) {
      throw sneakyThrow(th);
    }
  }

  private ResponseFinished(boolean z) {
    this.flag = z;
  }

  public final boolean getFlag() {
    int i = tickD + 5;
    int i1 = i % 128;
    tickC = i1;
    boolean z = this.flag;
    if (i % 2 != 0) {
      int i3 = 3 / 0;
    }
    i1 += 67;
    tickD = i1 % 128;
    if (i1 % 2 == 0) {
      int i3 = 28 / 0;
    }
    return z;
  }

  // Decodes str2 against a key stream derived from str and str3 (via cached reflective calls) into objArr[0].
  private static void decode(String str, String str2, char c, String str3, int i2, Object[] objArr) {
    try {
      int i3 = tickA + 109;
      tickB = i3 % 128;
      char[] charArray = str3 != null ? str3.toCharArray() : null;
      char[] charArray2;
      if (str2 != null) {
        tickB = (tickA + 59) % 128;
        charArray2 = str2.toCharArray();
      } else {
        charArray2 = null;
      }
      char[] charArray3;
      if (str != null) {
        int i4 = tickB + 73;
        tickA = i4 % 128;
        if (i4 % 2 != 0) {
          charArray3 = str.toCharArray();
          int i5 = 95 / 0;
        } else {
          charArray3 = str.toCharArray();
        }
      } else {
        charArray3 = null;
      }
      DecodeState decodeState = new DecodeState();
      char[] cArr = new char[charArray3.length];
      char[] cArr2 = new char[charArray.length];
      System.arraycopy(charArray3, 0, cArr, 0, cArr.length);
      System.arraycopy(charArray, 0, cArr2, 0, cArr2.length);
      cArr[0] = (char) (c ^ cArr[0]);
      cArr2[2] = (char) (i2 + cArr2[2]);
      char[] cArr3 = new char[charArray2.length];
      for (decodeState.index = 0; decodeState.index < charArray2.length; decodeState.index++) {
        Object[] objArr2 = {decodeState};
        Object obj = ReflectionCache.methodCache.get(-1061146696);
        if (obj == null) {
          float length = PointF.length(0.0F, 0.0F);
          Class lookupClass = (Class) ReflectionCache.lookupClass((char) Drawable.resolveOpacity(0, 0), (byte) KeyEvent.getModifierMetaStateMask() + 47, (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 2072);
          Object[] nameHolder = new Object[1];
          buildString((byte) 0, (byte) 0, 0, nameHolder);
          obj = lookupClass.getMethod((String) nameHolder[0], Object.class);
          ReflectionCache.methodCache.put(-1061146696, obj);
        }
        int intValue = (Integer) ((Method) obj).invoke(null, objArr2);
        Object[] objArr3 = {decodeState};
        obj = ReflectionCache.methodCache.get(-245091717);
        if (obj == null) {
          Class lookupClass = (Class) ReflectionCache.lookupClass((char) TextUtils.getOffsetBefore("", 0), TextUtils.indexOf("", "") + 39, (ViewConfiguration.getDoubleTapTimeout() >> 16) + 2533);
          Object[] nameHolder = new Object[1];
          buildString((byte) 0, (byte) 0, 1, nameHolder);
          obj = lookupClass.getMethod((String) nameHolder[0], Object.class);
          ReflectionCache.methodCache.put(-245091717, obj);
        }
        int intValue2 = (Integer) ((Method) obj).invoke(null, objArr3);
        Object[] objArr4 = {decodeState, cArr[decodeState.index % 4] * 32718, (int) cArr2[intValue]};
        obj = ReflectionCache.methodCache.get(-1807552047);
        if (obj == null) {
          Class lookupClass = (Class) ReflectionCache.lookupClass((char) (20213 - KeyEvent.normalizeMetaState(0)), TextUtils.indexOf("", '0') + 75, TextUtils.indexOf("", '0') + 194);
          obj = lookupClass.getMethod("", Object.class, int.class, int.class);
          ReflectionCache.methodCache.put(-1807552047, obj);
        }
        ((Method) obj).invoke(null, objArr4);
        Object[] objArr5 = {cArr[intValue2] * 32718, (int) cArr2[intValue]};
        obj = ReflectionCache.methodCache.get(1613469844);
        if (obj == null) {
          double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
          Class lookupClass = (Class) ReflectionCache.lookupClass((char) (42105 - Color.red(0)), 52 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), 2845 - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1));
          Object[] nameHolder = new Object[1];
          buildString((byte) 0, (byte) 0, 2, nameHolder);
          obj = lookupClass.getMethod((String) nameHolder[0], int.class, int.class);
          ReflectionCache.methodCache.put(1613469844, obj);
        }
        cArr2[intValue2] = (Character) ((Method) obj).invoke(null, objArr5);
        cArr[intValue2] = decodeState.value;
        cArr3[decodeState.index] = (char) (int) (cArr[intValue2] ^ charArray2[decodeState.index] ^ (keyLong ^ 0x40E4B3FC606ED26AL) ^ (int) (keyInt ^ 0x40E4B3FC606ED26AL) ^ (char) (int) (keyChar ^ 0x40E4B3FC606ED26AL));
      }
      objArr[0] = new String(cArr3);
    } catch (Throwable th) {
      Throwable cause = th.getCause();
      if (cause != null) {
        throw sneakyThrow(cause);
      }
      throw sneakyThrow(th);
    }
  }

  // Builds a reflective member name from the byte table into objArr[0].
  private static void buildString(short s, byte b, int i, Object[] objArr) {
    int i5 = i + 102;
    int i3 = 3 - (b * 4);
    byte[] bArr = table;
    int i4 = s * 3;
    byte[] bArr2 = new byte[1 - i4];
    int last = 0 - i4;
    int i6 = 0;
    if (bArr == null) {
      i5 = i3 + last;
    }
    while (true) {
      bArr2[i6] = (byte) i5;
      i3++;
      int i7 = i6 + 1;
      if (i6 == last) {
        objArr[0] = new String(bArr2, 0);
        return;
      }
      byte b1 = bArr[i3];
      i6 = i7;
      i5 = b1 + i5;
    }
  }

  static {
    seed = 0;
    initStatics();
    tickA = 0;
    tickB = 1;
    tickC = 0;
    tickD = 1;
    keyLong = 4676060209648423530L;
    keyInt = 1617875562;
    keyChar = '\u5f94';
  }

  private static byte[] table;
  private static int seed;
  private static int tickA;
  private static int tickB;
  private static int tickC;
  private static int tickD;
  private static long keyLong;
  private static int keyInt;
  private static char keyChar;

  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
