package com.telrofen.welcome_sdk.data.remote.beans;

import okhttp3.ResponseBody;

import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.annotation.Keep;

import com.telrofen.welcome_sdk.ReflectionHelper;
import com.telrofen.welcome_sdk.IndexCounter;

import java.lang.reflect.Method;
import java.util.Map;


import org.json.JSONObject;

@Keep
public class ResponseSuccess {
    private boolean success;

    public ResponseSuccess(boolean success) {
        this.success = success;
    }
    public boolean isSuccess() {
        int i = accessStep = (accessState + 109) % 128;
        boolean z = this.success;
        int i2 = i + 125;
        accessState = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 36 / 0;
        }
        return z;
    }
    public void setSuccess(boolean z) {
        int i = accessState + 5;
        accessStep = i % 128;
        if (i % 2 == 0) {
            this.success = z;
            throw null;
        }
        this.success = z;
    }
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        int[] iArr = {};
        Object[] objArr = new Object[1];
        decode("", true, iArr, objArr);
        String result = sb.append(((String) objArr[0]).intern()).append(this.success).append('}').toString();
        accessState = (accessStep + 73) % 128;
        return result;
    }
    public static ResponseSuccess parse(ResponseBody responseBody) {
        try {
            JSONObject jSONObject = new JSONObject(responseBody.string());
            Object[] objArr = new Object[1];
            decode("", false, new int[]{}, objArr);
            boolean z = jSONObject.getBoolean(((String) objArr[0]).intern());
            ResponseSuccess responseSuccess = new ResponseSuccess(z);
            int i = accessState + 73;
            accessStep = i % 128;
            if (i % 2 == 0) {
                int i2 = 69 / 0;
            }
            return responseSuccess;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    static {
        initTables();
        decodeState = 0;
        decodeStep = 1;
        accessState = 0;
        accessStep = 1;
        encodedChars = new char[]{};
    }
    // Byte table used to build reflective method names.
    private static byte[] nameBytes;
    private static int nameSeed;
    // Obfuscation state counters.
    private static int decodeState;
    private static int decodeStep;
    private static int accessState;
    private static int accessStep;
    // Encoded character table that decode() reads from.
    private static char[] encodedChars;

    public static void initTables() {
        nameBytes = new byte[]{};
        nameSeed = 38;
    }

    /**
     * Decodes a string from the encoded character table into objArr[0].
     * iArr holds the start offset, length, shift and rotation.
     */
    private static void decode(String str, boolean z, int[] iArr, Object[] objArr) {
        try {
            byte[] bytes = str != null ? str.getBytes("") : null;
            IndexCounter indexCounter = new IndexCounter();
            int i2 = iArr[0];
            int i3 = iArr[1];
            int i4 = iArr[2];
            int i5 = iArr[3];
            char[] cArr2 = encodedChars;
            if (cArr2 != null) {
                int step = decodeState + 73;
                decodeStep = step % 128;
                char[] cArr3 = new char[cArr2.length];
                int i6;
                if (step % 2 == 0) {
                    i6 = 1;
                } else {
                    i6 = 0;
                }
                for (; i6 < cArr2.length; i6++) {
                    try {
                        Map methodCache = ReflectionHelper.methodCache;
                        Object method = methodCache.get(551259601);
                        if (method == null) {
                            method = ((Class) ReflectionHelper.resolveClass((char) View.MeasureSpec.getMode(0),
                                    71 - ImageFormat.getBitsPerPixel(0), TextUtils.indexOf("", '0', 0, 0) + 122))
                                    .getMethod("", int.class);
                            methodCache.put(551259601, method);
                        }
                        cArr3[i6] = (Character) ((Method) method).invoke(null, new Object[]{(int) cArr2[i6]});
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause == null) {
                            throw th;
                        }
                        throw cause;
                    }
                }
                decodeState = (decodeStep + 7) % 128;
                cArr2 = cArr3;
            }
            char[] cArr4 = new char[i3];
            System.arraycopy(cArr2, i2, cArr4, 0, i3);
            if (bytes != null) {
                int step = decodeState + 59;
                decodeStep = step % 128;
                char[] cArr5 = new char[i3];
                char c;
                if (step % 2 == 0) {
                    indexCounter.index = 1;
                    c = '\u0001';
                } else {
                    indexCounter.index = 0;
                    c = '\0';
                }
                while (indexCounter.index < i3) {
                    int i6 = indexCounter.index;
                    if (bytes[i6] == 1) {
                        decodeStep = (decodeState + 113) % 128;
                        try {
                            Map methodCache = ReflectionHelper.methodCache;
                            Object method = methodCache.get(-630908367);
                            if (method == null) {
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                char classKey = (char) ((elapsedRealtimeNanos < 0L ? -1
                                        : elapsedRealtimeNanos == 0L ? 0 : 1) - 1);
                                int classOffset = 75 - View.combineMeasuredStates(0, 0);
                                long uptimeMillis = SystemClock.uptimeMillis();
                                Class targetClass = (Class) ReflectionHelper.resolveClass(classKey,
                                        classOffset, (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 266);
                                method = targetClass.getMethod("", int.class, int.class);
                                methodCache.put(-630908367, method);
                            }
                            cArr5[i6] = (Character) ((Method) method).invoke(null, new Object[]{(int) cArr4[i6], (int) c});
                        } catch (Throwable th) {
                            Throwable cause = th.getCause();
                            if (cause == null) {
                                throw th;
                            }
                            throw cause;
                        }
                    } else {
                        try {
                            Map methodCache = ReflectionHelper.methodCache;
                            Object method = methodCache.get(-1193249630);
                            if (method == null) {
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                Class targetClass = (Class) ReflectionHelper.resolveClass((char) (packedPositionForGroup
                                        < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                                        (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 89,
                                        1608 - (ViewConfiguration.getLongPressTimeout() >> 16));
                                Object[] nameOut = new Object[1];
                                decodeName((byte) 0, (byte) 0, (byte) 0, nameOut);
                                method = targetClass.getMethod((String) nameOut[0], int.class, int.class);
                                methodCache.put(-1193249630, method);
                            }
                            cArr5[i6] = (Character) ((Method) method).invoke(null, new Object[]{(int) cArr4[i6], (int) c});
                        } catch (Throwable th) {
                            Throwable cause = th.getCause();
                            if (cause == null) {
                                throw th;
                            }
                            throw cause;
                        }
                    }
                    c = cArr5[indexCounter.index];
                    Object[] objArr2 = {indexCounter, indexCounter};
                    try {
                        Map methodCache = ReflectionHelper.methodCache;
                        Object method = methodCache.get(61910177);
                        if (method == null) {
                            char classKey = (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 7808);
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            Class targetClass = (Class) ReflectionHelper.resolveClass(classKey,
                                    85 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                                    1086 - (ViewConfiguration.getLongPressTimeout() >> 16));
                            Object[] nameOut = new Object[1];
                            decodeName((byte) 0, (byte) 0, (byte) 1, nameOut);
                            method = targetClass.getMethod((String) nameOut[0], Object.class, Object.class);
                            methodCache.put(61910177, method);
                        }
                        ((Method) method).invoke(null, objArr2);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause == null) {
                            throw th;
                        }
                        throw cause;
                    }
                }
                cArr4 = cArr5;
            }
            if (i5 > 0) {
                char[] cArr6 = new char[i3];
                System.arraycopy(cArr4, 0, cArr6, 0, i3);
                System.arraycopy(cArr6, 0, cArr4, i3 - i5, i5);
                System.arraycopy(cArr6, i5, cArr4, 0, i3 - i5);
            }
            if (z) {
                char[] cArr7 = new char[i3];
                indexCounter.index = 0;
                while (indexCounter.index < i3) {
                    cArr7[indexCounter.index] = cArr4[(i3 - indexCounter.index) - 1];
                    indexCounter.index++;
                }
                cArr4 = cArr7;
            }
            if (i4 > 0) {
                for (indexCounter.index = 0; indexCounter.index < i3; indexCounter.index++) {
                    cArr4[indexCounter.index] = (char) (cArr4[indexCounter.index] - iArr[2]);
                }
            }
            objArr[0] = new String(cArr4);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Builds a reflective method name from the name byte table into objArr[0].
    private static void decodeName(byte b, byte b2, short s, Object[] objArr) {
        int i = 3 - (b2 * 4);
        byte[] bArr = nameBytes;
        int i2 = b * 3;
        int i3 = s + 67;
        byte[] bArr2 = new byte[1 - i2];
        int i4 = 0 - i2;
        int i5 = 0;
        if (bArr == null) {
            i3 = (-i3) + i4;
        }
        while (true) {
            int i6 = i + 1;
            bArr2[i5] = (byte) i3;
            int i7 = i5 + 1;
            if (i5 != i4) {
                i = i6;
                i5 = i7;
                i3 += -bArr[i6];
            } else {
                objArr[0] = new String(bArr2, 0);
                return;
            }
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
