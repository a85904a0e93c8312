/*
 * Turns network and face-scan failures into integer error codes, then maps those codes to string
 * resources, categories and retry decisions. getErrorCode is the entry point for a Throwable: HTTP
 * failures keep their status unless the JSON error body supplies another value, connectivity
 * failures become -2 and everything else -1. The other helpers take that integer. Most public
 * methods step two shared static counters, counter and nextCounter, modulo 128, and several
 * results depend on their parity. Runtime strings come from decodeString, which relies on
 * nameTable and cipherKey set up in the static initializer.
 */
package com.telrofen.welcome_sdk.commons.utils;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.telrofen.welcome_sdk.CharCipher;
import com.telrofen.welcome_sdk.ReflectionHelper;
import com.telrofen.welcome_sdk.commons.exceptions.NoConnectivityException;

import app.resources.StringResources;

import java.lang.reflect.Method;
import java.net.UnknownHostException;
import java.util.Map;

import timber.log.Timber;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.HttpException;

public class ErrorUtils {
    /**
     * Read byte by byte by decodeMethodName to build reflective method names; initKeys replaces
     * the null default before any decode can run.
     */
    private static byte[] nameTable = null;
    private static int nameTableSeed = 0;
    private static int decodeCounter;
    private static int decodeCounterNext;
    /**
     * counter and nextCounter are unsynchronized statics written by most public methods; each
     * update is taken modulo 128, so from the starting values 0 and 1 they stay within 0..127.
     */
    private static int counter;
    private static int nextCounter;
    /**
     * Used in two ways by decodeString: XORed with a fixed constant to key CharCipher.decode, and
     * passed unchanged as the third argument of each per-character step.
     */
    private static long cipherKey;

    static {
        // Runs first so the name table is in place before any static state that a decode could
        // use.
        initKeys();
        decodeCounter = 0;
        decodeCounterNext = 1;
        counter = 0;
        nextCounter = 1;
        cipherKey = -8079616147104507366L;
    }

    public static int errorCodeA() {
        // Example with nextCounter 1: counter becomes 92 and nextCounter becomes (92 + 53) % 128 =
        // 17; the returned 103 does not depend on either.
        nextCounter = ((counter = (nextCounter + 91) % 128) + 53) % 128;
        return 103;
    }

    public static int getErrorCode(Throwable th) {
        int code;
        parse: {
            // A Retrofit HttpException carries the HTTP status, which stays the result unless the
            // error body yields a different integer.
            if (th instanceof HttpException) {
                counter = (nextCounter + 39) % 128;
                HttpException httpException = (HttpException) th;
                code = httpException.code();
                try {
                    ResponseBody errorBody = httpException.response().errorBody();
                    // With no error body, the labelled break leaves the HTTP status as the code.
                    if (errorBody == null) {
                        break parse;
                    }
                    JSONObject jsonObject = new JSONObject(errorBody.string());
                    int i = ViewConfiguration.getLongPressTimeout() >> 16;
                    Object[] objArr = new Object[1];
                    decodeString("", i, objArr);
                    // optInt falls back to the HTTP status when the key is absent or not numeric,
                    // so a body without that field keeps the status.
                    code = jsonObject.optInt(((String) objArr[0]).intern(), code);
                } catch (Exception e2) {
                    int i = ViewConfiguration.getTapTimeout() >> 16;
                    Object[] objArr2 = new Object[1];
                    decodeString("", i, objArr2);
                    String intern = ((String) objArr2[0]).intern();
                    Object[] objArr3 = new Object[0];
                    Timber.Forest.e(e2, intern, objArr3);
                    break parse;
                }
                counter = (nextCounter + 63) % 128;
            } else if (!(th instanceof NoConnectivityException) && !(th instanceof UnknownHostException)) {
                code = -1;
            } else {
                nextCounter = (counter + 41) % 128;
                code = -2;
            }
        }
        counter = (nextCounter + 25) % 128;
        return code;
    }

    /**
     * True for codes from getErrorCode that a retry will not change: anything but no connectivity
     * (-2), an unknown failure (-1) or a 5xx server error.
     */
    public static boolean isUnrecoverable(int code) {
        // Example: 404 gives true, 503 gives false because it lies in 500..599, and -2 gives
        // false.
        return code != -2 && code != -1 && (code < 500 || code > 599);
    }

    public static int errorCodeB() {
        // The returned value depends on the parity of nextCounter + 13: odd gives 108, even gives
        // 100. Example with nextCounter 1: 14 is even, so 100 is returned, counter becomes 14 and
        // nextCounter 61.
        int i = nextCounter + 13;
        int i1 = i % 128;
        counter = i1;
        int i2 = i % 2 != 0 ? 108 : 100;
        i1 += 47;
        nextCounter = i1 % 128;
        if (i1 % 2 == 0) {
            int i3 = 40 / 0;
        }
        return i2;
    }

    /**
     * The three int arguments are ignored; the result comes entirely from computeResult.
     */
    public static Object getResult(Object[] objArr, int i, int i2, int i3) {
        return computeResult(objArr);
    }

    public static int getStringResId(int i) {
        // Maps a code from getErrorCode or the face-scan service to a string resource id: -2 gives
        // the no-network text, 1003, 4010, 4019, 100..103 and 3004..3010 each have their own text,
        // and any other code, including -1, falls through to the spoof-detected text.
        int i1 = counter;
        int i2 = (i1 + 85) % 128;
        nextCounter = i2;
        if (i != -2) {
            if (i != 1003) {
                if (i != 4010) {
                    if (i != 4019) {
                        switch (i) {
                            case 100:
                                return StringResources.onboard_sdk_face_scan_warn_selfie_too_dark;
                            case 101:
                                return StringResources.onboard_sdk_feedback_remove_lenses;
                            case 102:
                                return StringResources.onboard_sdk_feedback_face_mask_detected;
                            case 103:
                                return StringResources.onboard_sdk_feedback_open_eyes;
                            default:
                                switch (i) {
                                    case 3004: {
                                        int onboardSdkFaceScanError3004 = StringResources.onboard_sdk_face_scan_error_3004;
                                        i1 += 105;
                                        nextCounter = i1 % 128;
                                        return onboardSdkFaceScanError3004;
                                    }
                                    case 3005:
                                        return StringResources.onboard_sdk_face_scan_error_3005;
                                    case 3006:
                                        return StringResources.onboard_sdk_face_scan_error_3006;
                                    case 3007:
                                        return StringResources.onboard_sdk_face_scan_error_3007;
                                    case 3008:
                                        return StringResources.onboard_sdk_face_scan_error_3008;
                                    case 3009:
                                        return StringResources.onboard_sdk_face_scan_error_3009;
                                    case 3010: {
                                        int onboardSdkFaceScanError3010 = StringResources.onboard_sdk_face_scan_error_3010;
                                        i2 += 63;
                                        counter = i2 % 128;
                                        return onboardSdkFaceScanError3010;
                                    }
                                    default:
                                        return StringResources.onboard_sdk_spoof_detected;
                                }
                        }
                    }
                    return StringResources.onboard_sdk_face_scan_error_4019;
                }
                return StringResources.onboard_sdk_face_scan_error_4010;
            }
            return StringResources.onboard_sdk_face_scan_error_1003;
        }
        return StringResources.onboard_sdk_face_scan_no_network;
    }

    private static Object computeResult(Object[] objArr) {
        // Returns the boxed Integer 102 when nextCounter + 119 is even, for example with
        // nextCounter 1, and also moves counter to that sum modulo 128.
        int i = nextCounter + 119;
        counter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return 102;
    }

    public static boolean isHttpErrorCode(int i) {
        // The lower bound depends on parity. With nextCounter 1, 92 is even, so the bound is 500;
        // 503 passes and 1 + 71 = 72 is even, so the result is true. With nextCounter 2, 93 is
        // odd, so the bound is 1773 and no value up to 599 passes, so the result is false.
        int state = ErrorUtils.nextCounter;
        int i1 = state + 91;
        counter = i1 % 128;
        if ((i1 % 2 != 0 ? i >= 1773 : i >= 500) && i <= 599) {
            state += 71;
            counter = state % 128;
            return state % 2 == 0;
        }
        return false;
    }

    public static int randomValue() {
        // Unboxes the Integer produced by computeResult; the timestamp and the two constants reach
        // getResult but do not affect the value.
        return ((Integer) getResult(new Object[0], -645859103, 645859103, (int) System.currentTimeMillis())).intValue();
    }

    public static int errorCodeC() {
        int i = counter + 61;
        nextCounter = i % 128;
        if (i % 2 == 0) {
            int i1 = 38 / 0;
        }
        return 101;
    }

    /** True for the codes of a face the server could not process: those getErrorCategory names. */
    public static boolean isFaceProcessingError(int code) {
        return getErrorCategory(code) != 7;
    }

    /**
     * Groups codes: 1003, 4019 and 3004 give 4, 100 and 3007 give 2, 101 gives 1, 102 gives 10,
     * 103 gives 11, 3005 gives 5, 3006 gives 3, 3010 gives 6. Every other code, such as 3008, 3009
     * or 4010, gives 7.
     */
    public static int getErrorCategory(int i) {
        if (i != 1003) {
            if (i == 3010) {
                return 6;
            }
            if (i != 4019) {
                switch (i) {
                    case 100:
                        // Leaves the inner switches and reaches the return of 2 below, so 100
                        // shares a category with 3007.
                        break;
                    case 101:
                        return 1;
                    case 102:
                        return 10;
                    case 103:
                        return 11;
                    default:
                        switch (i) {
                            case 3004:
                                return 4;
                            case 3005:
                                counter = (nextCounter + 101) % 128;
                                return 5;
                            case 3006: {
                                int i1 = nextCounter + 49;
                                counter = i1 % 128;
                                if (i1 % 2 != 0) {
                                    int i2 = 31 / 0;
                                }
                                return 3;
                            }
                            case 3007:
                                return 2;
                            default:
                                return 7;
                        }
                }
                return 2;
            }
        }
        // Reached only for 1003 and 4019, which skip both switches.
        return 4;
    }

    // Decodes an obfuscated string; each character step runs through reflectively resolved cipher methods.
    private static void decodeString(String str, int i, Object[] objArr) {
        try {
            Object chars;
            if (str != null) {
                int i1 = decodeCounter + 105;
                decodeCounterNext = i1 % 128;
                if (i1 % 2 == 0) {
                    chars = str.toCharArray();
                    int i2 = 33 / 0;
                } else {
                    chars = str.toCharArray();
                }
            } else {
                chars = str;
            }
            char[] cArr = (char[]) chars;
            CharCipher cipher = new CharCipher();
            // The first four decoded characters act as a key: each later character is XORed with
            // the one at position % 4 and never appears in the output.
            char[] decoded = CharCipher.decode(cipherKey ^ 0xdaaf585690f7c644L, cArr, i);
            cipher.position = 4;
            decodeCounter = (decodeCounterNext + 9) % 128;
            while (true) {
                // The loop re-reads cipher.position on each pass and never changes it here, so it
                // advances only through the second reflective call, which receives the cipher
                // object.
                int position = cipher.position;
                if (position >= decoded.length) {
                    break;
                }
                int index = cipher.index = position - 4;
                long l = decoded[position] ^ decoded[position % 4];
                long l1 = index;
                long l2 = cipherKey;
                Throwable failure;
                step: {
                    Map methodCache;
                    char charValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = l2;
                        args[1] = l1;
                        args[0] = l;
                        methodCache = ReflectionHelper.methodCache;
                        // Resolved methods are kept in ReflectionHelper.methodCache under fixed
                        // integer keys, so class loading and name building happen only on the
                        // first use of each step.
                        Object method = methodCache.get(972293972);
                        if (method == null) {
                            Class helperClass = (Class) ReflectionHelper.loadClass((char) (MotionEvent.axisFromString("")
                                    + 47055), TextUtils.indexOf("", "", 0) + 78, 723 - Color.green(0));
                            byte b = (byte) 0;
                            byte b1 = (byte) b;
                            Object[] nameHolder = new Object[1];
                            decodeMethodName(b, b1, (byte) b1, nameHolder);
                            String methodName = (String) nameHolder[0];
                            Class[] parameterTypes = new Class[3];
                            Class<Long> longType = long.class;
                            parameterTypes[0] = longType;
                            parameterTypes[1] = longType;
                            parameterTypes[2] = longType;
                            method = helperClass.getMethod(methodName, parameterTypes);
                            methodCache.put(972293972, method);
                        }
                        // The result replaces the character in place; the arguments are the XORed
                        // character, its output index (position - 4) and cipherKey.
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        failure = t;
                        break step;
                    }
                    decoded[position] = charValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = cipher;
                        args[0] = cipher;
                        Object method = methodCache.get(-452156091);
                        if (method == null) {
                            char c1 = (char) KeyEvent.normalizeMetaState(0);
                            float complexToFloat = TypedValue.complexToFloat(0);
                            Class helperClass = (Class) ReflectionHelper.loadClass(c1,
                                    35 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                    2275 - KeyEvent.keyCodeFromString(""));
                            byte b = (byte) 1;
                            byte b1 = (byte) (b - 1);
                            Object[] nameHolder = new Object[1];
                            decodeMethodName(b, b1, (byte) b1, nameHolder);
                            method = helperClass.getMethod((String) nameHolder[0], Object.class, Object.class);
                            methodCache.put(-452156091, method);
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable t) {
                        failure = t;
                    }
                }
                // Reflective calls wrap exceptions thrown inside the target, so the underlying
                // cause is rethrown when present; otherwise the reflection failure itself is
                // thrown.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // Skips the four leading key characters, so the output length is the decoded length
            // minus four.
            objArr[0] = new String(decoded, 4, decoded.length - 4);
        } catch (Throwable undeclared) {
            // Passes any checked Throwable on unchanged through rethrow, so the method needs no
            // throws clause.
            throw rethrow(undeclared);
        }
    }

    // Builds a method name from the byte table.
    private static void decodeMethodName(int i, byte b, byte b1, Object[] objArr) {
        // The first output byte is derived from i alone; each later byte is the previous byte
        // minus the next table entry, read from index 4 - 3 * b1 onward. The result holds b * 3 +
        // 1 bytes, so with b equal to zero it is a single byte and the table is never read.
        int i1 = i * 2 + 112;
        int i2 = 4 - b1 * 3;
        int i3 = b * 3;
        byte[] bArr = nameTable;
        byte[] result = new byte[i3 + 1];
        int i4 = -1;
        if (bArr == null) {
            i1 = -i1 + i3;
            i2++;
            i4 = -1;
        }
        while (true) {
            i4++;
            result[i4] = (byte) i1;
            if (i4 == i3) {
                // The high-byte String constructor with 0 makes each char the unsigned value of
                // its byte.
                objArr[0] = new String(result, 0);
                return;
            }
            i1 = -bArr[i2] + i1;
            i2++;
        }
    }

    public static void initKeys() {
        // decodeMethodName reads entries from this table.
        nameTable = new byte[]{};
        nameTableSeed = 176;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the Throwable propagates unchanged even when it
        // is checked. The RuntimeException return type lets callers write throw rethrow(t) and
        // satisfy flow analysis.
        throw (T) thrown;
    }
}
