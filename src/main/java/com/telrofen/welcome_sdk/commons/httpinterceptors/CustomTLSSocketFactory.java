/*
 * Wraps another SSLSocketFactory. Every createSocket overload and both cipher-suite queries are
 * forwarded to the delegate field, and each socket that comes back as an SSLSocket has its enabled
 * protocols set to the static protocols array. That array is built once in the static initializer
 * by decodeString. decodeString turns characters into a String through helper methods that are
 * looked up by reflection via ReflectionRegistry and cached in its methodCache under integer keys,
 * and decodeName supplies those method names from stringBytes. The static initializer must call
 * initStringData and initDecodeKey before decodeString, because decodeName reads stringBytes and
 * decodeString reads decodeKey.
 */
package com.telrofen.welcome_sdk.commons.httpinterceptors;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewConfiguration;

import com.telrofen.welcome_sdk.CharDecodeState;
import com.telrofen.welcome_sdk.ReflectionRegistry;

import java.io.IOException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.Socket;
import java.util.Map;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public class CustomTLSSocketFactory extends SSLSocketFactory {
    private static byte[] stringBytes = null;
    private static int stringSeed = 0;
    /**
     * Passed as the second int argument to the per-character helper in decodeString; it is set by
     * initDecodeKey.
     */
    private static int decodeKey;
    private static int decodeCounter;
    private static int decodeState;
    /**
     * The flow and decode counters are always recomputed as a sum modulo 128, so they stay within
     * 0 to 127.
     */
    private static int flowCounter;
    private static int flowState;
    /**
     * Holds the single interned protocol name that enableProtocols applies; it is assigned only
     * once, at the end of the static initializer's decoding step.
     */
    private static final String[] protocols;
    SSLSocketFactory delegate;

    static {
        // Must precede decodeString, since decodeName indexes stringBytes.
        initStringData();
        decodeCounter = 0;
        decodeState = 1;
        flowCounter = 0;
        flowState = 1;
        initDecodeKey();
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        // complexToFraction with data 0 yields 0, so the sign term is 0 and offset is 208.
        int offset = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 208;
        // Color.argb with all-zero components is 0, so length is 7.
        int length = 7 - Color.argb(0, 0, 0, 0);
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        // Thread CPU time is never below -1, so the comparison gives 1 and rotation is 2.
        int rotation = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 1;
        String[] decoded = new String[1];
        Object[] result;
        Object[] resultRef = result = new Object[1];
        decodeString(offset, "", length, false, rotation, result);
        // decodeString only writes out[0], so the cast reads that result before it is interned.
        decoded[0] = ((String) resultRef[0]).intern();
        protocols = decoded;
        int next = flowCounter + 103;
        flowState = next % 128;
        if (next % 2 == 0) {
            int unused = 63 / 0;
        }
    }

    // Restricts SSL sockets to the configured protocol list.
    private static Socket enableProtocols(Socket socket) {
        int next = flowCounter + 47;
        flowState = next % 128;
        if (next % 2 == 0) {
            boolean isSsl = socket instanceof SSLSocket;
            throw null;
        }
        // Plain non-SSL sockets pass through unchanged.
        if (socket instanceof SSLSocket) {
            ((SSLSocket) socket).setEnabledProtocols(protocols);
        }
        flowState = (flowCounter + 107) % 128;
        return socket;
    }

    @Override
    public Socket createSocket(Socket socket, String host, int port, boolean autoClose) {
        try {
            flowState = (flowCounter + 87) % 128;
            Socket wrapped = enableProtocols(delegate.createSocket(socket, host, port, autoClose));
            int next = flowCounter + 107;
            flowState = next % 128;
            if (next % 2 == 0) {
                throw null;
            }
            return wrapped;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        flowState = (flowCounter + 45) % 128;
        Socket socket = enableProtocols(delegate.createSocket(host, port));
        flowState = (flowCounter + 109) % 128;
        return socket;
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localAddress, int localPort) throws IOException {
        flowState = (flowCounter + 125) % 128;
        Socket socket = enableProtocols(delegate.createSocket(host, port, localAddress, localPort));
        flowCounter = (flowState + 21) % 128;
        return socket;
    }

    @Override
    public Socket createSocket(InetAddress address, int port) throws IOException {
        flowState = (flowCounter + 69) % 128;
        Socket socket = enableProtocols(delegate.createSocket(address, port));
        flowState = (flowCounter + 65) % 128;
        return socket;
    }

    public static void initDecodeKey() {
        decodeKey = -1981027598;
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) {
        try {
            flowState = (flowCounter + 101) % 128;
            Socket socket = enableProtocols(delegate.createSocket(address, port, localAddress, localPort));
            int next = flowCounter + 97;
            flowState = next % 128;
            if (next % 2 == 0) {
                throw null;
            }
            return socket;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Decodes an obfuscated string through reflectively resolved helpers and stores it in out[0].
    private static void decodeString(int offset, String encoded, int length, boolean reverse, int rotation, Object[] out) {
        try {
            int next = decodeCounter + 87;
            decodeState = next % 128;
            Object sourceChars;
            if (next % 2 == 0) {
                int unused = 56 / 0;
                if (encoded == null) {
                    sourceChars = encoded;
                } else {
                    sourceChars = encoded.toCharArray();
                }
            } else if (encoded == null) {
                sourceChars = encoded;
            } else {
                sourceChars = encoded.toCharArray();
            }
            // Each position read from source at a given index requires source to be at least
            // length characters long.
            char[] source = (char[]) sourceChars;
            CharDecodeState state = new CharDecodeState();
            char[] chars = new char[length];
            state.index = 0;
            Throwable failure;
            decoding: while (true) {
                int index = state.index;
                // This branch is reached once every position has been filled. It post-processes
                // the array and then returns the result.
                if (index >= length) {
                    // This rotates left by rotation places. The first rotation characters move to
                    // the end and the rest shift to the front, so with length 7 and rotation 2,
                    // abcdefg becomes cdefgab.
                    if (rotation > 0) {
                        state.rotation = rotation;
                        char[] copy = new char[length];
                        System.arraycopy(chars, 0, copy, 0, length);
                        int tailShift = state.rotation;
                        System.arraycopy(copy, 0, chars, length - tailShift, tailShift);
                        int headShift = state.rotation;
                        System.arraycopy(copy, headShift, chars, 0, length - headShift);
                    }
                    if (reverse) {
                        char[] reversed = new char[length];
                        state.index = 0;
                        decodeState = (decodeCounter + 111) % 128;
                        // This loop ends only when state.index reaches length. The loop itself
                        // never advances the index, so progress depends on the reflected helper
                        // called with state changing state.index.
                        while (true) {
                            int pos = state.index;
                            if (pos >= length) {
                                chars = reversed;
                                break;
                            }
                            reversed[pos] = chars[length - pos - 1];
                            try {
                                Object[] args = new Object[2];
                                args[1] = state;
                                args[0] = state;
                                Map methodCache = ReflectionRegistry.methodCache;
                                // Key 836327731 is shared with the call at the end of the main
                                // loop, so this helper is resolved and cached only once per
                                // process.
                                Object method = methodCache.get(836327731);
                                if (method == null) {
                                    Class helperClass = (Class) ReflectionRegistry.loadClass((char) (android.os.Process.myPid()
                                            >> 22), (ViewConfiguration.getPressedStateDuration() >> 16) + 40,
                                            1987 - (android.os.Process.myTid() >> 22));
                                    byte first = (byte) 0;
                                    byte second = (byte) first;
                                    Object[] names = new Object[1];
                                    decodeName(first, second, (byte) second, names);
                                    method = helperClass.getMethod((String) names[0], Object.class, Object.class);
                                    methodCache.put(836327731, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable caught) {
                                failure = caught;
                                break decoding;
                            }
                        }
                    }
                    out[0] = new String(chars);
                    return;
                }
                // Each character is first shifted by offset, and the raw source character is kept
                // in state.current for the helpers.
                char shifted = chars[index] = (char) (offset + (state.current = source[index]));
                int key = decodeKey;
                Map methodCache;
                char charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = (int) shifted;
                    methodCache = ReflectionRegistry.methodCache;
                    // Key 680585460 caches the per-character helper, which takes two ints and
                    // returns a Character that replaces chars[index].
                    Object method = methodCache.get(680585460);
                    if (method == null) {
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        Class helperClass = (Class) ReflectionRegistry.loadClass((char) (1
                                - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)),
                                (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 81,
                                (ViewConfiguration.getLongPressTimeout() >> 16) + 2681);
                        byte first = (byte) 0;
                        byte second = (byte) first;
                        Object[] names = new Object[1];
                        decodeName(first, second, (byte) (second + 1), names);
                        String methodName = (String) names[0];
                        Class[] paramTypes = new Class[2];
                        paramTypes[1] = paramTypes[0] = int.class;
                        method = helperClass.getMethod(methodName, paramTypes);
                        methodCache.put(680585460, method);
                    }
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable caught) {
                    failure = caught;
                    break;
                }
                chars[index] = charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object method = methodCache.get(836327731);
                    if (method == null) {
                        Class helperClass = (Class) ReflectionRegistry.loadClass((char) TextUtils.getCapsMode("",
                                0, 0), 40 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                                (ViewConfiguration.getEdgeSlop() >> 16) + 1987);
                        byte first = (byte) 0;
                        byte second = (byte) first;
                        Object[] names = new Object[1];
                        decodeName(first, second, (byte) second, names);
                        method = helperClass.getMethod((String) names[0], Object.class, Object.class);
                        methodCache.put(836327731, method);
                    }
                    ((Method) method).invoke(null, args);
                    // Only a successful helper call loops again; any exception falls to the break
                    // and ends decoding.
                    continue;
                } catch (Throwable caught) {
                    failure = caught;
                }
                break;
            }
            // Reflection wraps exceptions thrown by an invoked method, so the underlying cause is
            // rethrown when there is one, and otherwise the failure itself.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Builds a short method name from the string byte table and stores it in out[0].
    private static void decodeName(int offsetSeed, byte lengthSeed, short valueSeed, Object[] out) {
        // Output length is 1 - lengthSeed*3. With lengthSeed 0, as at every call site shown, bytes
        // holds one element, the loop stops on its first pass, and data is never indexed.
        int span = lengthSeed * 3;
        byte[] data = stringBytes;
        int pos = 3 - offsetSeed * 3;
        int value = 116 - valueSeed * 3;
        byte[] bytes = new byte[1 - span];
        int last = 0 - span;
        int written;
        // When stringBytes is null, the starting value is replaced by pos + last.
        if (data == null) {
            written = 0;
            value = pos + last;
        } else {
            written = 0;
        }
        // Each pass writes the running value as one byte and then adds the next table byte to it,
        // so each character is its predecessor plus a delta.
        while (true) {
            pos++;
            bytes[written] = (byte) value;
            int following = written + 1;
            if (written == last) {
                // The hibyte constructor maps each byte to a char by taking its unsigned value,
                // with the high byte set to zero.
                out[0] = new String(bytes, 0);
                return;
            }
            byte delta = data[pos];
            written = following;
            value = delta + value;
        }
    }

    public static void initStringData() {
        // Must run before any decodeName call, which the static initializer guarantees by calling
        // this first.
        stringBytes = new byte[]{};
        stringSeed = 212;
    }

    @Override
    public String[] getDefaultCipherSuites() {
        flowCounter = (flowState + 113) % 128;
        // The delegate's list is returned as is; the protocols restriction does not touch cipher
        // suites.
        String[] defaultCipherSuites = delegate.getDefaultCipherSuites();
        flowCounter = (flowState + 117) % 128;
        return defaultCipherSuites;
    }

    @Override
    public String[] getSupportedCipherSuites() {
        int next = flowState + 113;
        flowCounter = next % 128;
        int parity = next % 2;
        SSLSocketFactory delegate = this.delegate;
        if (parity != 0) {
            delegate.getSupportedCipherSuites();
            throw null;
        }
        String[] supportedCipherSuites = delegate.getSupportedCipherSuites();
        flowCounter = (flowState + 39) % 128;
        return supportedCipherSuites;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
