/*
 * A transition listener for ValidationActivity: when a transition ends outside the SCAN_DOCUMENT
 * phase, it subscribes to the activity's ideal-capture-environment test on the IO scheduler and
 * registers the observer in the activity's CompositeDisposable. The result is handled by an
 * IdValidationConsumer that holds this listener, and dispatchCaptureEnvironmentResult is the
 * static route into onCaptureEnvironmentResult. A result other than -1 enables frame streaming
 * before notifying the activity's capture callback, while -1 logs a warning, whose text
 * decodeString builds, and still notifies it. Helper methods for decoding are resolved by
 * reflection and cached in ReflectionRegistry.methodCache under fixed integer keys. Every callback
 * updates the shared static counters modulo 128.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation;

import android.transition.Transition;
import android.transition.Transition.TransitionListener;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import logging.LoggerHolder;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.google.gson.internal.ErrorConsumer;
import com.telrofen.welcome_sdk.ReflectionRegistry;
import com.telrofen.welcome_sdk.DecodeCursor;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.ValidationPhase;

import io.reactivex.internal.observers.ConsumerSingleObserver;

import java.lang.reflect.Method;
import java.util.Map;

class ValidationActivity$1 implements TransitionListener {
    /**
     * Byte source for decodeBytes, assigned by initEncoded from the static initializer.
     */
    private static byte[] encodedBytes = null;
    private static int byteSeed = 0;
    /**
     * decodeCounter and decodeParity are advanced modulo 128 inside decodeString, and the parity
     * of decodeCounter + 21 picks one of two branches, which store the same char and make the same
     * cursor call.
     */
    private static int decodeCounter = 0;
    private static int decodeParity = 1;
    /**
     * Static, so all instances and all callbacks share these two values, and the % 128 updates
     * keep them in 0..127 from their non-negative starts.
     */
    private static int callbackParity = 0;
    private static int callbackCounter = 1;
    /**
     * Encoded characters that decodeString reads starting at the caller's offset.
     */
    private static char[] encodedChars = new char[]{};
    /**
     * Passed to the per-character helper as its third argument, the same for every character.
     */
    private static long decodeKey = 8572282111665132102L;
    /**
     * Owning activity that supplies the phase, capture tester, disposables and capture callback,
     * so it must be non-null before any callback fires.
     */
    private ValidationActivity activity;

    static {
        // Runs once when the class loads, so encodedBytes is assigned before any decodeBytes call.
        initEncoded();
    }

    /**
     * Lets code outside this class reach the private onCaptureEnvironmentResult, and a null
     * listener fails with a NullPointerException here.
     */
    public static void dispatchCaptureEnvironmentResult(ValidationActivity$1 listener, Integer result) {
        listener.onCaptureEnvironmentResult(result);
    }

    // Decodes a string of the given length from encodedChars, using helper methods looked up by reflection.
    private static void decodeString(char key, int length, int offset, Object[] result) {
        try {
            // The cursor is the only argument given to the 1597948195 helper, and both loops end
            // only once cursor.position reaches length, which nothing else in this method changes
            // after the reset.
            DecodeCursor cursor = new DecodeCursor();
            // First pass: each encoded char is turned into a long by two reflective helpers and
            // stored in decoded, and the second pass then narrows each long to a char.
            long[] decoded = new long[length];
            cursor.position = 0;
            Throwable failure;
            while (true) {
                int index = cursor.position;
                if (index >= length) {
                    char[] chars = new char[length];
                    cursor.position = 0;
                    while (true) {
                        int charIndex = cursor.position;
                        if (charIndex >= length) {
                            String text = new String(chars);
                            decodeCounter = (decodeParity + 37) % 128;
                            result[0] = text;
                            return;
                        }
                        int step = decodeCounter + 21;
                        decodeParity = step % 128;
                        if (step % 2 == 0) {
                            chars[charIndex] = (char) (int) decoded[charIndex];
                            try {
                                Object[] args = new Object[2];
                                args[1] = cursor;
                                args[0] = cursor;
                                Map cache = ReflectionRegistry.methodCache;
                                // Each helper is resolved with loadClass and getMethod only on a
                                // cache miss, then stored under the same key, so later calls skip
                                // the lookup.
                                Object method = cache.get(1597948195);
                                if (method == null) {
                                    Class helperClass = (Class) ReflectionRegistry.loadClass((char) (ViewConfiguration.getTapTimeout()
                                            >> 16), (ViewConfiguration.getKeyRepeatDelay() >> 16) + 46,
                                            2072 - KeyEvent.keyCodeFromString(""));
                                    byte zero = (byte) 0;
                                    byte nameSeed = (byte) zero;
                                    Object[] name = new Object[1];
                                    // The helper's method name is itself produced by decodeBytes.
                                    decodeBytes(zero, nameSeed, (byte) (nameSeed + 1), name);
                                    method = helperClass.getMethod((String) name[0], Object.class, Object.class);
                                    cache.put(1597948195, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable error) {
                                failure = error;
                                break;
                            }
                            int trap = 6 / 0;
                            continue;
                        }
                        chars[charIndex] = (char) (int) decoded[charIndex];
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            Map cache = ReflectionRegistry.methodCache;
                            Object method = cache.get(1597948195);
                            if (method == null) {
                                Class helperClass = (Class) ReflectionRegistry.loadClass((char) Color.argb(0,
                                        0, 0, 0), 46 - Color.blue(0), AndroidCharacter.getMirror('0') + 2024);
                                byte zero = (byte) 0;
                                byte nameSeed = (byte) zero;
                                Object[] name = new Object[1];
                                decodeBytes(zero, nameSeed, (byte) (nameSeed + 1), name);
                                method = helperClass.getMethod((String) name[0], Object.class, Object.class);
                                cache.put(1597948195, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable error) {
                            failure = error;
                            break;
                        }
                    }
                    break;
                }
                // Requires offset + length to be at most encodedChars.length, and an out-of-range
                // index is caught by the outer catch and rethrown unchanged.
                char encodedChar = encodedChars[offset + index];
                Map cache;
                Long charCode;
                try {
                    Object[] args = {(int) encodedChar};
                    cache = ReflectionRegistry.methodCache;
                    Object method = cache.get(1694590816);
                    if (method == null) {
                        method = ((Class) ReflectionRegistry.loadClass((char) Drawable.resolveOpacity(0,
                                0), TextUtils.indexOf("", '0', 0) + 84, 3754 - Color.argb(0, 0, 0, 0)))
                                .getMethod("", int.class);
                        cache.put(1694590816, method);
                    }
                    // The reflective result is cast to Long, and a null return would fail on the
                    // unboxing that follows.
                    charCode = (Long) ((Method) method).invoke(null, args);
                    charCode.longValue();
                } catch (Throwable error) {
                    failure = error;
                    break;
                }
                long position = cursor.position;
                long keyValue = decodeKey;
                long decodedValue;
                try {
                    Object[] args = new Object[4];
                    // Arguments in order are the char code, the cursor position, decodeKey and the
                    // caller's key, matching the long, long, long, int parameter list looked up
                    // below.
                    args[3] = (int) key;
                    args[2] = keyValue;
                    args[1] = position;
                    args[0] = charCode;
                    Object method = cache.get(1489347031);
                    if (method == null) {
                        Class helperClass = (Class) ReflectionRegistry.loadClass((char) (52701
                                - KeyEvent.keyCodeFromString("")), TextUtils.indexOf("", "", 0, 0) + 84,
                                1002 - TextUtils.indexOf("", "", 0));
                        byte zero = (byte) 0;
                        byte nameSeed = (byte) zero;
                        Object[] name = new Object[1];
                        decodeBytes(zero, nameSeed, (byte) nameSeed, name);
                        String methodName = (String) name[0];
                        Class[] parameterTypes = new Class[4];
                        Class<Long> longType = long.class;
                        parameterTypes[0] = longType;
                        parameterTypes[1] = longType;
                        parameterTypes[2] = longType;
                        parameterTypes[3] = int.class;
                        method = helperClass.getMethod(methodName, parameterTypes);
                        cache.put(1489347031, method);
                    }
                    decodedValue = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable error) {
                    failure = error;
                    break;
                }
                decoded[index] = decodedValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = cursor;
                    args[0] = cursor;
                    Object method = cache.get(1597948195);
                    if (method == null) {
                        char loaderKey = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                        float complexToFloat = TypedValue.complexToFloat(0);
                        Class helperClass = (Class) ReflectionRegistry.loadClass(loaderKey,
                                46 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                Color.argb(0, 0, 0, 0) + 2072);
                        byte zero = (byte) 0;
                        byte nameSeed = (byte) zero;
                        Object[] name = new Object[1];
                        decodeBytes(zero, nameSeed, (byte) (nameSeed + 1), name);
                        method = helperClass.getMethod((String) name[0], Object.class, Object.class);
                        cache.put(1597948195, method);
                    }
                    ((Method) method).invoke(null, args);
                    continue;
                } catch (Throwable error) {
                    failure = error;
                }
                break;
            }
            // Method.invoke wraps a helper's exception in InvocationTargetException, so the cause
            // is thrown when present to surface the helper's own exception.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // sneakyThrow lets any Throwable, checked or not, leave this method without a throws
            // clause.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Every callback dereferences the stored activity.
     */
    public ValidationActivity$1(ValidationActivity activity) {
        this.activity = activity;
    }

    // Decodes a byte string from encodedBytes into result[0].
    private static void decodeBytes(int length, byte start, int seed, Object[] result) {
        // value starts at 99 - 2 * seed and sourceIndex at 3 - 2 * start, and each later byte
        // subtracts the next source byte from the running value.
        int value = 99 - seed * 2;
        byte[] source = encodedBytes;
        int sourceIndex = 3 - start * 2;
        // The output has length * 4 + 1 bytes, so length 0 yields one byte and reads no source
        // byte, while length 1 with start 0 yields five bytes and reads source indices 4 to 7.
        int lastIndex = length * 4;
        byte[] bytes = new byte[lastIndex + 1];
        int index;
        if (source == null) {
            index = 0;
            value = sourceIndex + -value;
        } else {
            index = 0;
        }
        while (true) {
            bytes[index] = (byte) value;
            if (index == lastIndex) {
                // This deprecated String constructor uses 0 as the high byte, so each char is the
                // byte's unsigned value.
                result[0] = new String(bytes, 0);
                return;
            }
            sourceIndex++;
            index++;
            value += -source[sourceIndex];
        }
    }

    private void onCaptureEnvironmentResult(Integer result) {
        int step = callbackCounter + 25;
        callbackParity = step % 128;
        // The parity of callbackCounter + 25 picks the branch, and a null result fails on intValue
        // in either branch.
        if (step % 2 != 0) {
            int resultValue = result.intValue();
            int trap = 47 / 0;
            if (resultValue != -1) {
                this.activity.setFrameStreamingAllowed(true);
                callbackCounter = (callbackParity + 99) % 128;
                ValidationActivity.getCaptureCallback(this.activity).onIdealCaptureEnvironmentFound();
                return;
            }
        } else if (result.intValue() != -1) {
            // Streaming is allowed before the callback is told, so frames can flow as soon as it
            // reacts.
            this.activity.setFrameStreamingAllowed(true);
            callbackCounter = (callbackParity + 99) % 128;
            ValidationActivity.getCaptureCallback(this.activity).onIdealCaptureEnvironmentFound();
            return;
        }
        // A result of -1 logs a warning and still reports the capture environment as found
        char key = (char) (17600 - (android.os.Process.myPid() >> 22));
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int length = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 56;
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        int offset = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1;
        Object[] decoded = new Object[1];
        decodeString(key, length, offset, decoded);
        // Interning returns the canonical String instance for the decoded text.
        String message = ((String) decoded[0]).intern();
        Object[] formatArgs = new Object[0];
        LoggerHolder.logger.w(message, formatArgs);
        // Unlike the other branch, frame streaming is not enabled here before the callback runs.
        ValidationActivity.getCaptureCallback(this.activity).onIdealCaptureEnvironmentFound();
    }

    public static void initEncoded() {
        // Public, so a later call assigns these two fields again.
        encodedBytes = new byte[]{};
        byteSeed = 126;
    }

    @Override
    public void onTransitionCancel(Transition transition) {
        int step = callbackCounter + 91;
        callbackParity = step % 128;
        if (step % 2 != 0) {
            int trap = 75 / 0;
        }
    }

    @Override
    public void onTransitionEnd(Transition transition) {
        // When the activity is already in SCAN_DOCUMENT, no new environment test is started.
        if (ValidationPhase.SCAN_DOCUMENT != this.activity.getValidationPhase()) {
            callbackParity = (callbackCounter + 3) % 128;
            Single<Integer> idealCaptureEnvironmentTestSingle = ValidationActivity.getCaptureTester(this.activity)
                    .getIdealCaptureEnvironmentTestSingle();
            CompositeDisposable disposables = this.activity.disposables;
            // The test runs on the IO scheduler, and with no observeOn in this chain the consumer
            // is not moved to the main thread here.
            Single scheduled = idealCaptureEnvironmentTestSingle.subscribeOn(Schedulers.io());
            // The consumer holds this listener, which is how the test result can reach
            // onCaptureEnvironmentResult through the static dispatcher.
            IdValidationConsumer onResult = new IdValidationConsumer(5, this);
            ErrorConsumer onError = new ErrorConsumer(10);
            ConsumerSingleObserver observer = new ConsumerSingleObserver<>(onResult, onError);
            scheduled.subscribe(observer);
            // Adding the observer to the activity's disposables lets the activity cancel a pending
            // test, for example when it is torn down.
            disposables.add(observer);
        }
        // Runs whether or not a test was started.
        callbackCounter = (callbackParity + 79) % 128;
    }

    @Override
    public void onTransitionPause(Transition transition) {
        int step = callbackCounter + 93;
        callbackParity = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }

    @Override
    public void onTransitionResume(Transition transition) {
        // Unlike the other callbacks, this one reads callbackParity and writes callbackCounter.
        int step = callbackParity + 19;
        callbackCounter = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    @Override
    public void onTransitionStart(Transition transition) {
        int step = callbackCounter + 45;
        callbackParity = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }

    /**
     * The cast to the erased T is unchecked, so the Throwable is rethrown as is, and the method
     * never returns normally; its RuntimeException return type lets callers write throw
     * sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
