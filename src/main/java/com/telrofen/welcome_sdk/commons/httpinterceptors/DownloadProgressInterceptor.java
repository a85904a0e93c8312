/*
 * Wraps each HTTP response so download progress reaches a listener, tagging it with an integer id
 * taken from a request header. intercept reads that header, parses it, removes it from the
 * request, proceeds down the chain and replaces the response body with a
 * DownloadProgressResponseBody. The header name comes from decryptString, which turns chars into a
 * string through two static methods looked up by reflection and cached in MethodCache.methods;
 * decodeBytes builds those method names. The static fields are shared by every instance, and
 * initTables and initKey must run before any decoding, which the static block ensures.
 */
package com.telrofen.welcome_sdk.commons.httpinterceptors;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.DecoderState;
import com.telrofen.welcome_sdk.MethodCache;
import com.telrofen.welcome_sdk.data.remote.DownloadProgressResponseBody;

import java.lang.reflect.Method;
import java.util.Map;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import okhttp3.internal.http.RealInterceptorChain;

public class DownloadProgressInterceptor implements Interceptor {

    /**
     * Set only by initKey and mixed into every value that decryptString decodes.
     */
    private static long decodeKey;
    /**
     * cursor and nextCursor are private counters kept modulo 128; nextCursor is written only in
     * the static block, so it stays 1.
     */
    private static int cursor;
    private static int keySeed;
    private static byte[] keyBytes;
    private static int nextCursor;
    /**
     * stepA and stepB are another private counter pair kept modulo 128; intercept uses their
     * parity to choose between two ways of getting the header.
     */
    private static int stepA;
    private static int stepB;
    private DownloadProgressResponseBody.DownloadProgressListener listener;

    static {
        initTables();
        cursor = 0;
        nextCursor = 1;
        stepA = 0;
        stepB = 1;
        initKey();
        ViewConfiguration.getWindowTouchSlop();
        // Traced from the values just set: stepA becomes (1 + 9) % 128 = 10, so the first
        // intercept computes 10 + 113 = 123.
        stepA = (stepB + 9) % 128;
    }

    /**
     * The same listener is handed to every DownloadProgressResponseBody this interceptor creates.
     */
    public DownloadProgressInterceptor(DownloadProgressResponseBody.DownloadProgressListener listener) {
        this.listener = listener;
    }

    public static void initKey() {
        decodeKey = 2233666289508746043L;
    }

    // Decodes an obfuscated string through reflectively loaded helpers; the result is stored in result[0].
    private static void decryptString(String encrypted, int keySeedValue, Object[] result) {
        char[] encryptedChars;

        // A null input leaves encryptedChars null, so allocating decoded below throws
        // NullPointerException.
        if (encrypted != null) {
            // With nextCursor fixed at 1, next is 80, which is even, so the else branch is taken.
            int next = nextCursor + 79;
            cursor = next % 128;
            if (next % 2 != 0) {
                encryptedChars = encrypted.toCharArray();
                throw null;
            } else {
                encryptedChars = encrypted.toCharArray();
            }
        } else {
            encryptedChars = null;
        }

        // config carries the key and the current index. It is passed to both reflective helpers,
        // which read and update it.
        DecoderState config = new DecoderState();
        config.key = keySeedValue;

        long[] decoded = new long[encryptedChars.length];
        config.index = 0;

        // This loop never increments config.index itself, so it ends only because the method
        // cached under -1274062438 advances that index.
        while (true) {
            int idx = config.index;
            if (idx >= encryptedChars.length) break;

            // Traced: 1 + 105 = 106 is even, so each character goes through the else branch.
            int next = nextCursor + 105;
            cursor = next % 128;
            if (next % 2 != 0) {
                char c = encryptedChars[idx];
                Map<Integer, Object> cache;
                try {
                    // A Method is looked up once per cache key and stored in MethodCache.methods,
                    // so later characters and later calls reuse it. The loadClass arguments
                    // combine constants with results of platform calls.
                    cache = MethodCache.methods;
                    Object methodObj = cache.get(-1904888598);
                    if (methodObj == null) {
                        Class<?> cls = (Class<?>) MethodCache.loadClass(
                            (char) (17617 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)),
                            33 + TextUtils.indexOf("", "", 0, 0),
                            3459 - Color.red(0)
                        );
                        Object[] nameHolder = new Object[1];
                        decodeBytes((byte) 0, (byte) 0, (byte) (0 - 1), nameHolder);
                        methodObj = cls.getMethod((String) nameHolder[0], int.class, Object.class, Object.class);
                        cache.put(-1904888598, methodObj);
                    }
                    long val = (Long) ((Method) methodObj).invoke(null, (int) c, config, config);
                    decoded[idx] = decodeKey % 7757434412795619114L * val;
                } catch (Throwable t) {
                    // Reflection wraps failures in InvocationTargetException, so the cause is
                    // rethrown when present and the wrapper otherwise.
                    throw sneakyThrow(t.getCause() != null ? t.getCause() : t);
                }
                try {
                    Object methodObj = cache.get(-1274062438);
                    if (methodObj == null) {
                        Class<?> cls = (Class<?>) MethodCache.loadClass(
                            (char) (59077 - TextUtils.getOffsetBefore("", 0)),
                            (ViewConfiguration.getJumpTapTimeout() >> 16) + 79,
                            (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1356
                        );
                        Object[] nameHolder2 = new Object[1];
                        decodeBytes((byte) 0, (byte) 1, (byte) -1, nameHolder2);
                        methodObj = cls.getMethod((String) nameHolder2[0], Object.class, Object.class);
                        cache.put(-1274062438, methodObj);
                    }
                    ((Method) methodObj).invoke(null, config, config);
                } catch (Throwable t) {
                    throw sneakyThrow(t.getCause() != null ? t.getCause() : t);
                }
            } else {
                char c = encryptedChars[idx];
                Map<Integer, Object> cache;
                try {
                    cache = MethodCache.methods;
                    Object methodObj = cache.get(-1904888598);
                    if (methodObj == null) {
                        Class<?> cls = (Class<?>) MethodCache.loadClass(
                            (char) (17617 - View.MeasureSpec.makeMeasureSpec(0, 0)),
                            33 - Drawable.resolveOpacity(0, 0),
                            3459 + View.resolveSizeAndState(0, 0, 0)
                        );
                        Object[] nameHolder = new Object[1];
                        decodeBytes((byte) 0, (byte) 0, (byte) (0 - 1), nameHolder);
                        methodObj = cls.getMethod((String) nameHolder[0], int.class, Object.class, Object.class);
                        cache.put(-1904888598, methodObj);
                    }
                    long val = (Long) ((Method) methodObj).invoke(null, (int) c, config, config);
                    // Each helper result is XORed with a mask derived from decodeKey before it is
                    // stored.
                    decoded[idx] = val ^ (decodeKey ^ 0x6ba7f17f6f12e72aL);
                } catch (Throwable t) {
                    throw sneakyThrow(t.getCause() != null ? t.getCause() : t);
                }
                try {
                    Object methodObj = cache.get(-1274062438);
                    if (methodObj == null) {
                        char classKey = (char) (ExpandableListView.getPackedPositionChild(0L) + 59078);
                        long uptime = SystemClock.uptimeMillis();
                        Class<?> cls = (Class<?>) MethodCache.loadClass(
                            classKey,
                            80 - (uptime < 0 ? -1 : (uptime == 0 ? 0 : 1)),
                            1355 - android.os.Process.getGidForName("")
                        );
                        Object[] nameHolder3 = new Object[1];
                        decodeBytes((byte) 0, (byte) 1, (byte) -1, nameHolder3);
                        methodObj = cls.getMethod((String) nameHolder3[0], Object.class, Object.class);
                        cache.put(-1274062438, methodObj);
                    }
                    ((Method) methodObj).invoke(null, config, config);
                } catch (Throwable t) {
                    throw sneakyThrow(t.getCause() != null ? t.getCause() : t);
                }
            }
        }

        // Convert decoded array to String
        char[] decodedChars = new char[encryptedChars.length];
        // The second pass resets the index and narrows each stored long to a char. It again relies
        // on the cached helper to move the index forward.
        config.index = 0;
        while (true) {
            int idx = config.index;
            if (idx >= encryptedChars.length) break;
            decodedChars[idx] = (char) decoded[idx];
            try {
                Map<Integer, Object> cache = MethodCache.methods;
                Object methodObj = cache.get(-1274062438);
                if (methodObj == null) {
                    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    Class<?> cls = (Class<?>) MethodCache.loadClass(
                        (char) (59077 - TextUtils.indexOf("", "")),
                        79 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                        1356 - (degrees > 0.0 ? 1 : (degrees == 0.0 ? 0 : -1))
                    );
                    Object[] nameHolder = new Object[1];
                    decodeBytes((byte) 0, (byte) 1, (byte) -1, nameHolder);
                    methodObj = cls.getMethod((String) nameHolder[0], Object.class, Object.class);
                    cache.put(-1274062438, methodObj);
                }
                ((Method) methodObj).invoke(null, config, config);
            } catch (Throwable t) {
                throw sneakyThrow(t.getCause() != null ? t.getCause() : t);
            }
        }
        // Callers receive the string in result[0] rather than as a return value.
        result[0] = new String(decodedChars);
    }

    /**
     * Produces a string of 1 - 2 * len bytes. The first byte is arg1 + 118, or pos + last when
     * keyBytes is null, and each later byte adds the next keyBytes entry. With len 0, last is 0,
     * so the loop stores one byte and stops before reading the table. The two-argument String
     * constructor with a high byte of 0 maps each byte to a char.
     */
    private static void decodeBytes(byte len, short arg1, byte arg2, Object[] out) {
        byte[] table = keyBytes;
        byte[] arr = new byte[1 - (len * 2)];
        int last = 0 - (len * 2);
        int i = arg1 + 118;
        int pos = arg2 + 4;
        if (table == null) {
            i = pos + last;
        }
        int idx = 0;
        while (true) {
            arr[idx] = (byte) i;
            int j = idx + 1;
            if (idx == last) break;
            pos++;
            byte b = table[pos];
            idx = j;
            i += b;
        }
        out[0] = new String(arr, 0);
    }

    /**
     * Called from the static block, so keyBytes is non-null before decodeBytes runs.
     */
    public static void initTables() {
        keyBytes = new byte[] {};
        keySeed = 236;
    }

    /**
     * From the static start, stepA is 10 and next is 123, which is odd, so the else branch runs.
     * The two branches differ only in the sign applied to keyCodeFromString when deriving the key.
     */
    @Override public Response intercept(Interceptor.Chain chain) throws IOException {
        int next = stepA + 113;
        stepB = next % 128;
        String downloadIdStr;

        if (next % 2 == 0) {
            Request request = ((RealInterceptorChain) chain).request();
            Object[] strOut = new Object[1];
            decryptString("", 63347 - KeyEvent.keyCodeFromString(""), strOut);
            downloadIdStr = request.header(((String) strOut[0]).intern());
        } else {
            Request request = ((RealInterceptorChain) chain).request();
            Object[] strOut = new Object[1];
            decryptString("", 63347 + KeyEvent.keyCodeFromString(""), strOut);
            downloadIdStr = request.header(((String) strOut[0]).intern());
        }

        // A missing header, or one that is not a number, leaves the id at 0. A
        // NumberFormatException is printed and not rethrown.
        int downloadId = 0;
        if (downloadIdStr != null) {
            // The counter moves only when the header is present. For example, (123 + 43) % 128 =
            // 38, and the next call computes 38 + 113 = 151.
            stepA = (stepB + 43) % 128;
            try {
                downloadId = Integer.parseInt(downloadIdStr);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

        // The cast requires an OkHttp RealInterceptorChain; any other Chain type throws
        // ClassCastException.
        RealInterceptorChain realInterceptorChain = (RealInterceptorChain) chain;
        Request.Builder builder = realInterceptorChain.request().newBuilder();
        Object[] strOut = new Object[1];
        decryptString("", 63347 - Drawable.resolveOpacity(0, 0), strOut);
        // The id header is removed before the request is sent, so it stays local to this client.
        builder.removeHeader(((String) strOut[0]).intern());
        Response originalResponse = realInterceptorChain.proceed(builder.build());
        // Wraps the response body so that download progress is reported to the listener.
        Response.Builder responseBuilder = originalResponse.newBuilder();
        // The original body, the parsed id and the listener go into the wrapper, which reports
        // progress while the caller reads the body.
        responseBuilder.body(new DownloadProgressResponseBody(originalResponse.body(), downloadId, listener));
        return responseBuilder.build();
    }

    /**
     * Generic erasure makes the cast unchecked, so checked exceptions pass through undeclared; the
     * RuntimeException return type lets callers write throw sneakyThrow(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
