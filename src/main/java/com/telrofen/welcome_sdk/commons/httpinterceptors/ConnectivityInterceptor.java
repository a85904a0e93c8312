/*
 * An OkHttp interceptor that checks for an active connected network before passing each request
 * down the chain, and throws NoConnectivityException when there is none or when the chain times
 * out. isConnected obtains ConnectivityManager by a service name that decryptStrings decodes, so
 * every check runs that decode first. decryptStrings treats pairs of input ints as 64-bit blocks,
 * runs each through a 16-round Feistel structure, and calls helper methods found reflectively
 * through MethodCache, whose names decodeName builds from keyBytes. The static initializer runs
 * initKeys so keyBytes is set before any decode.
 */
package com.telrofen.welcome_sdk.commons.httpinterceptors;

import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.BlockCipherState;
import com.telrofen.welcome_sdk.MethodCache;
import com.telrofen.welcome_sdk.commons.exceptions.NoConnectivityException;

import java.lang.reflect.Method;
import java.net.SocketTimeoutException;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import okhttp3.internal.http.RealInterceptorChain;

public class ConnectivityInterceptor implements Interceptor {

    private static int nextState = 0;
    private static int lastState = 1;

    private static int cursorB = 1;
    private static int cursorA = 0;
    /**
     * Read by decodeName when building helper method names; set by initKeys during class
     * initialization.
     */
    private static byte[] keyBytes = null;
    private static int keySalt = 0;
    /**
     * Key table that decryptStrings passes element by element through a reflective int transform
     * to build its round keys.
     */
    private static int[] tokens = {};
    /**
     * Context used for every connectivity check; held for the interceptor's whole lifetime.
     */
    private Application application;

    static {
        initKeys();
    }

    public ConnectivityInterceptor(Application application) {
        this.application = application;
    }

    /**
     * The connectivity check comes first; when it fails, control breaks out of the checked block
     * straight to the NoConnectivityException, so the chain is never called while offline.
     */
    @Override
    public Response intercept(Interceptor.Chain chain) {
        try {
            int next = lastState + 53;
            nextState = next % 128;
            checked: {
                if (next % 2 != 0) {
                    boolean connected = isConnected(application);
                    int trap = 5 / 0;
                    if (!connected) {
                        break checked;
                    }
                } else if (!isConnected(application)) {
                    break checked;
                }
                // The chain is cast to OkHttp's RealInterceptorChain, so a different Chain
                // implementation fails with ClassCastException; the request is rebuilt through
                // newBuilder without changes before proceeding.
                Request.Builder builder = ((RealInterceptorChain) chain).request().newBuilder();
                Response response;
                try {
                    if (false) {
                        throw (SocketTimeoutException) null;
                    }
                    Request request = builder.build();
                    response = ((RealInterceptorChain) chain).proceed(request);
                } catch (SocketTimeoutException e) {
                    throw new NoConnectivityException();
                }
                int after = lastState + 123;
                nextState = after % 128;
                if (after % 2 != 0) {
                    int trap = 66 / 0;
                }
                return response;
            }
            throw new NoConnectivityException();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns true only when there is an active network and it reports itself connected.
     */
    public static boolean isConnected(Context context) {
        int[] encoded = {};
        // TextUtils.indexOf finds nothing in an empty string and returns -1, so length is 12, the
        // number of chars kept from the decoded buffer.
        int length = 11 - TextUtils.indexOf("", '0', 0);
        Object[] decoded = new Object[1];
        decryptStrings(encoded, length, decoded);
        // The decoded name is interned and passed to getSystemService, and the result is cast to
        // ConnectivityManager, so the name must identify that service.
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService(((String) decoded[0]).intern()))
                .getActiveNetworkInfo();
        if (activeNetworkInfo != null) {
            int next = nextState + 101;
            lastState = next % 128;
            int parity = next % 2;
            boolean connected = activeNetworkInfo.isConnected();
            if (parity == 0) {
                int trap = 69 / 0;
                if (connected) {
                    lastState = (nextState + 57) % 128;
                    return true;
                }
            } else if (connected) {
                lastState = (nextState + 57) % 128;
                return true;
            }
        }
        // Reached for a null active network or one that is not connected.
        lastState = (nextState + 11) % 128;
        return false;
    }

    // Decrypts an encoded string; helper methods are resolved reflectively and cached by id.
    private static void decryptStrings(int[] tokenPositions, int length, Object[] output) {
        try {
            BlockCipherState state = new BlockCipherState();
            char[] block = new char[4];
            // Each input int yields two 16-bit chars, so the buffer holds twice as many chars as
            // there are ints; only the first length chars become the output.
            char[] chars = new char[tokenPositions.length * 2];
            int[] keys = ConnectivityInterceptor.tokens;
            Throwable error;
            decrypt: {
                // The result of this first transform pass is used only for its length, which sizes
                // roundKeys; the table is transformed again below for the actual key values.
                if (keys != null) {
                    int cursor = cursorB;
                    cursorA = (cursor + 27) % 128;
                    int keyCount = keys.length;
                    int[] decodedKeys = new int[keyCount];
                    cursorA = (cursor + 87) % 128;
                    for (int k = 0; k < keyCount; k++) {
                        cursorA = (cursorB + 47) % 128;
                        int key = keys[k];
                        int intValue;
                        try {
                            Object[] args = {key};
                            Map methods = MethodCache.methods;
                            // Helpers are cached in MethodCache.methods under a fixed int id; on a
                            // miss the owner class is loaded, the method is looked up by a name
                            // from decodeName, and the Method is stored so later calls skip the
                            // lookup.
                            Object method = methods.get(-2048914987);
                            if (method == null) {
                                Class owner = (Class) MethodCache.loadClass((char) TextUtils.indexOf("",
                                        ""), 46 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                                        2072 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                                byte zero = (byte) 0;
                                byte offset = (byte) zero;
                                Object[] name = new Object[1];
                                decodeName(zero, offset, (byte) (offset + 2), name);
                                method = owner.getMethod((String) name[0], int.class);
                                methods.put(-2048914987, method);
                            }
                            intValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break decrypt;
                        }
                        decodedKeys[k] = intValue;
                    }
                    keys = decodedKeys;
                }
                int keyCount = keys.length;
                int[] roundKeys = new int[keyCount];
                int[] sourceKeys = ConnectivityInterceptor.tokens;
                if (sourceKeys != null) {
                    int sourceCount = sourceKeys.length;
                    int[] decodedKeys = new int[sourceCount];
                    for (int k = 0; k < sourceCount; k++) {
                        cursorA = (cursorB + 3) % 128;
                        int key = sourceKeys[k];
                        int intValue;
                        try {
                            Object[] args = {key};
                            Map methods = MethodCache.methods;
                            Object method = methods.get(-2048914987);
                            if (method == null) {
                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                Class owner = (Class) MethodCache.loadClass((char) ((currentThreadTimeMillis
                                        < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) - 1), 46 - Color.green(0),
                                        2072 - Color.argb(0, 0, 0, 0));
                                byte zero = (byte) 0;
                                byte offset = (byte) zero;
                                Object[] name = new Object[1];
                                decodeName(zero, offset, (byte) (offset + 2), name);
                                method = owner.getMethod((String) name[0], int.class);
                                methods.put(-2048914987, method);
                            }
                            intValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break decrypt;
                        }
                        decodedKeys[k] = intValue;
                    }
                    sourceKeys = decodedKeys;
                }
                System.arraycopy(sourceKeys, 0, roundKeys, 0, keyCount);
                state.index = 0;
                // Each pass reads two ints as one 64-bit block; for example first = 0x00410042
                // splits into chars 0x0041 and 0x0042, which recombine to left = 0x00410042, so
                // left and right equal the two input ints.
                rounds: while (true) {
                    int index = state.index;
                    if (index < tokenPositions.length) {
                        cursorA = (cursorB + 31) % 128;
                        int first = tokenPositions[index];
                        char c0 = block[0] = (char) (first >> 16);
                        char c1 = block[1] = (char) first;
                        char c2 = block[2] = (char) (tokenPositions[index + 1] >> 16);
                        // state.index is zeroed above and not advanced in this method; the local
                        // increment only selects the second int, so moving to the next block
                        // relies on the helper called at the block's end.
                        index++;
                        char c3 = block[3] = (char) tokenPositions[index];
                        state.left = (c0 << 16) + c1;
                        state.right = (c2 << 16) + c3;
                        BlockCipherState.reverseKeys(roundKeys);
                        // Sixteen Feistel rounds: left is XORed with that round's key and mixed by
                        // roundFunction, a reflective helper combines the result with state, then
                        // the old right becomes left and the helper's result becomes right.
                        for (int round = 0; round < 16; round++) {
                            int mixed = BlockCipherState.roundFunction(state.left ^= roundKeys[round]);
                            int intValue;
                            try {
                                Object[] args = new Object[4];
                                args[3] = state;
                                args[2] = state;
                                args[1] = mixed;
                                args[0] = state;
                                Map methods = MethodCache.methods;
                                Object method = methods.get(-488173847);
                                if (method == null) {
                                    Class owner = (Class) MethodCache.loadClass((char) (TextUtils.lastIndexOf("",
                                            '0', 0) + 60169), (android.os.Process.getThreadPriority(0) + 20 >> 6) + 51,
                                            Color.blue(0) + 801);
                                    byte zero = (byte) 0;
                                    byte offset = (byte) zero;
                                    Object[] name = new Object[1];
                                    decodeName(zero, offset, (byte) (offset + 3), name);
                                    method = owner.getMethod((String) name[0], Object.class, int.class, Object.class,
                                            Object.class);
                                    methods.put(-488173847, method);
                                }
                                intValue = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                // A failing round helper exits the rounds loop, skipping the
                                // output and going to the error rethrow.
                                break rounds;
                            }
                            state.left = state.right;
                            state.right = intValue;
                        }
                        // Undoes the last round's swap, then XORs with roundKeys[16] and
                        // roundKeys[17], so roundKeys must hold at least 18 entries.
                        int left = state.left;
                        int right = state.left = state.right;
                        state.right = left;
                        int outRight = left ^ roundKeys[16];
                        state.right = outRight;
                        int outLeft = right ^ roundKeys[17];
                        state.left = outLeft;
                        block[0] = (char) (outLeft >>> 16);
                        block[1] = (char) outLeft;
                        block[2] = (char) (outRight >>> 16);
                        block[3] = (char) outRight;
                        BlockCipherState.reverseKeys(roundKeys);
                        // A block at cursor i writes chars 2i through 2i+3; for i = 2 that is
                        // chars 4 to 7.
                        int position = state.index;
                        chars[position * 2] = block[0];
                        chars[position * 2 + 1] = block[1];
                        chars[position * 2 + 2] = block[2];
                        chars[position * 2 + 3] = block[3];
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Map methods = MethodCache.methods;
                            Object method = methods.get(819596022);
                            if (method == null) {
                                Class owner = (Class) MethodCache.loadClass((char) ((ViewConfiguration.getScrollBarSize()
                                        >> 8) + 31181), ExpandableListView.getPackedPositionGroup(0L) + 44,
                                        2118 - (ViewConfiguration.getFadingEdgeLength() >> 16));
                                byte zero = (byte) 0;
                                byte offset = (byte) zero;
                                Object[] name = new Object[1];
                                decodeName(zero, offset, (byte) offset, name);
                                method = owner.getMethod((String) name[0], Object.class, Object.class);
                                methods.put(819596022, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable e) {
                            error = e;
                            break;
                        }
                    }
                    output[0] = new String(chars, 0, length);
                    return;
                }
            }
            // Method.invoke wraps a helper's exception in InvocationTargetException, so the cause
            // is rethrown when present to surface the helper's own exception.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Derives a method name from the key bytes.
    private static void decodeName(byte lengthFactor, byte offsetFactor, short base, Object[] output) {
        // Every caller here passes lengthFactor 0, so lastIndex is 0 and the loop writes one byte,
        // base + 108, and returns before reading key; for base 2 that byte is 110.
        byte[] key = keyBytes;
        int keyIndex = 4 - offsetFactor * 3;
        int value = base + 108;
        int lastIndex = lengthFactor * 4;
        byte[] bytes = new byte[lastIndex + 1];
        int position;
        // Without key bytes the first value is negated and offset by lastIndex, and reading starts
        // one key byte later.
        if (key == null) {
            value = -value + lastIndex;
            keyIndex++;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            bytes[position] = (byte) value;
            int nextPosition = position + 1;
            if (position == lastIndex) {
                // The String(byte[], int hibyte) constructor maps each byte b to the char (hibyte
                // << 8) | (b & 0xff); with hibyte 0 that is one char per byte.
                output[0] = new String(bytes, 0);
                return;
            }
            // Each following byte is the previous value minus the next key byte, so a name of
            // lastIndex + 1 bytes reads lastIndex key bytes starting at 4 - 3 * offsetFactor.
            value = -key[keyIndex] + value;
            keyIndex++;
            position = nextPosition;
        }
    }

    public static void initKeys() {
        keyBytes = new byte[]{};
        keySalt = 142;
    }

    /**
     * The cast to T is unchecked and erased at runtime, so any Throwable is thrown as is without
     * being declared; the RuntimeException return type lets callers write throw sneakyThrow(...)
     * so the compiler treats the path as ending.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
