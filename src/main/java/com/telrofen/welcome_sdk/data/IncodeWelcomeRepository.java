package com.telrofen.welcome_sdk.data;

import rx.Observable;
import rx.SessionObservable;
import app.pool.CaptureResult;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.CharDecoder;
import com.telrofen.welcome_sdk.ReflectionCache;
import com.telrofen.welcome_sdk.analytics.data.InterviewEvent;
import com.telrofen.welcome_sdk.commons.scopes.ApplicationScope;
import com.telrofen.welcome_sdk.data.local.FaceInfo;
import com.telrofen.welcome_sdk.data.local.LocalDataSource;
import com.telrofen.welcome_sdk.data.remote.RemoteDataSource;
import com.telrofen.welcome_sdk.data.remote.beans.OtpCommunicationChannel;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddNOM151Archive;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGetImages;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOnboardingStart;
import com.telrofen.welcome_sdk.data.remote.beans.ResponsePaymentProofInfo;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseProcessFace;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.LongDecoder;
import com.telrofen.welcome_sdk.modules.FaceMatch;
import com.telrofen.welcome_sdk.results.IdProcessResult;
import com.telrofen.welcome_sdk.results.ResultCode;

import io.reactivex.ObservableSource;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

/**
 * Application-scoped repository that routes each call to the local or remote data source. The
 * static counters are stepped by fixed amounts on most paths and always reduced modulo 128, so
 * they stay in 0..127.
 */
@ApplicationScope
public class IncodeWelcomeRepository {
    private static final byte[] keyBytes = null;
    private static final int CIPHER_SEED_LENGTH;
    private static int dispatchSeedA;
    private static int dispatchSeedB;
    private static int flowCounter;
    private static int flowState;
    private static long charCipherKey;
    private static long longCipherKey;
    private int pendingCount;
    private boolean configured;
    private int stepIndex;
    private boolean resumed;
    private boolean finished;
    private boolean cancelled;
    private final boolean enabled;
    private int attemptCount;
    private final LocalDataSource localDataSource;
    private final RemoteDataSource remoteDataSource;

    // Decodes an encoded string; the helper methods used per character are resolved reflectively and cached.
    private static void decodeStringReflectively(String encoded, int offset, Object[] out) {
        try {
            // The sum's parity picks the path. An odd sum ends the call with a
            // NullPointerException, which the outer catch hands to rethrowUnchecked.
            int seed = dispatchSeedB + 43;
            dispatchSeedA = seed % 128;
            if (seed % 2 != 0) {
                throw null;
            }
            // A null input gives a null array, which goes to CharDecoder.decode as is.
            char[] chars = encoded != null ? encoded.toCharArray() : null;
            CharDecoder decoder = new CharDecoder();
            // The first four decoded chars are a header. They are never emitted and serve only as
            // the XOR pad, so decoding starts at index 4.
            char[] decoded = CharDecoder.decode(charCipherKey ^ 0xdaaf585690f7c644L, chars, offset);
            decoder.index = 4;
            while (true) {
                int index = decoder.index;
                if (index >= decoded.length) {
                    break;
                }
                // The position is the index relative to the header, so index 4 has position 0.
                int position = decoder.position = index - 4;
                // Each payload char is XORed with one header char, chosen cyclically. For example,
                // index 6 uses decoded[2] and index 9 uses decoded[1].
                long value = decoded[index] ^ decoded[index % 4];
                long positionValue = position;
                long cipherKey = charCipherKey;
                Throwable error;
                failure: {
                    Map cache;
                    char charValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = cipherKey;
                        args[1] = positionValue;
                        args[0] = value;
                        cache = ReflectionCache.methods;
                        // Reflected methods are cached under fixed integer keys in a shared map.
                        // Each lookup and getMethod therefore runs only on the first call that
                        // misses.
                        Object method = cache.get(972293972);
                        if (method == null) {
                            Class target = (Class) ReflectionCache.loadClass((char) ((ViewConfiguration.getKeyRepeatTimeout()
                                    >> 16) + 47054), TextUtils.lastIndexOf("", '0') + 79,
                                    (ViewConfiguration.getPressedStateDuration() >> 16) + 723);
                            byte zero = (byte) 0;
                            byte length = zero;
                            Object[] nameOut = new Object[1];
                            // The name comes from the static key bytes, not from the input string.
                            buildEncodedName(zero, length, (byte) (length - 1), nameOut);
                            String name = (String) nameOut[0];
                            method = target.getMethod(name, long.class, long.class, long.class);
                            cache.put(972293972, method);
                        }
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break failure;
                    }
                    // The decoded char overwrites the input slot in place, so later header lookups
                    // still read the untouched first four chars.
                    decoded[index] = charValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = decoder;
                        args[0] = decoder;
                        // This helper takes the decoder twice. Nothing else in the loop changes
                        // decoder.index, so the loop ends only if this call moves the index
                        // forward.
                        Object method = cache.get(-452156091);
                        if (method == null) {
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            Class target = (Class) ReflectionCache.loadClass((char) (1
                                    - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)),
                                    36 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                                    2275 - View.combineMeasuredStates(0, 0));
                            byte nameSeed = (byte) (CIPHER_SEED_LENGTH & 6);
                            byte length = (byte) (nameSeed - 2);
                            Object[] nameOut = new Object[1];
                            buildEncodedName(nameSeed, length, (byte) (length - 1), nameOut);
                            method = target.getMethod((String) nameOut[0], Object.class, Object.class);
                            cache.put(-452156091, method);
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable e) {
                        error = e;
                    }
                }
                // Reflective calls wrap failures in an InvocationTargetException. The cause is
                // thrown when present so callers see the underlying error.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            // The result leaves out the four header chars. For example, 10 decoded chars give a
            // 6-char string.
            String result = new String(decoded, 4, decoded.length - 4);
            dispatchSeedB = (dispatchSeedA + 119) % 128;
            out[0] = result;
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    // Decodes an encoded string through per-character long values; helper methods are resolved reflectively.
    private static void decodeLongsReflectively(String encoded, int key, Object[] out) {
        try {
            int seed = dispatchSeedB + 47;
            dispatchSeedA = seed % 128;
            if (seed % 2 != 0) {
                throw null;
            }
            char[] chars = encoded != null ? encoded.toCharArray() : null;
            LongDecoder decoder = new LongDecoder();
            decoder.key = key;
            // Unlike the char variant, a null input fails here with a NullPointerException.
            int length = chars.length;
            long[] decodedValues = new long[length];
            decoder.index = 0;
            Throwable error;
            while (true) {
                int index = decoder.index;
                if (index >= chars.length) {
                    // The second pass narrows each long to a char, so only the low 16 bits of each
                    // decoded value are kept.
                    char[] result = new char[length];
                    decoder.index = 0;
                    while (true) {
                        int resultIndex = decoder.index;
                        if (resultIndex >= chars.length) {
                            out[0] = new String(result);
                            return;
                        }
                        // Each result char is written before the advance helper runs. That helper
                        // must move decoder.index forward or this inner loop does not end.
                        result[resultIndex] = (char) decodedValues[resultIndex];
                        try {
                            Object[] args = new Object[2];
                            args[1] = decoder;
                            args[0] = decoder;
                            Map cache = ReflectionCache.methods;
                            Object method = cache.get(-1274062438);
                            if (method == null) {
                                Class target = (Class) ReflectionCache.loadClass((char) (View.MeasureSpec.makeMeasureSpec(0,
                                        0) + 59077), 79 - View.getDefaultSize(0, 0), 1356 - View.MeasureSpec.getMode(0));
                                byte zero = (byte) 0;
                                Object[] nameOut = new Object[1];
                                buildEncodedName((byte) 7, zero, (byte) (zero - 1), nameOut);
                                method = target.getMethod((String) nameOut[0], Object.class, Object.class);
                                cache.put(-1274062438, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break;
                        }
                    }
                    break;
                }
                int branch = dispatchSeedA + 85;
                dispatchSeedB = branch % 128;
                // The parity of the shared counter picks one of two branches. They do the same
                // lookups and differ only in how the key is combined at the XOR step.
                if (branch % 2 == 0) {
                    char current = chars[index];
                    Map cache;
                    long longValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = decoder;
                        args[1] = decoder;
                        args[0] = (int) current;
                        cache = ReflectionCache.methods;
                        Object method = cache.get(-1904888598);
                        if (method == null) {
                            Class target = (Class) ReflectionCache.loadClass((char) (17617
                                    - TextUtils.getOffsetBefore("", 0)), TextUtils.lastIndexOf("", '0', 0, 0) + 34,
                                    3459 - View.MeasureSpec.makeMeasureSpec(0, 0));
                            byte zero = (byte) 0;
                            Object[] nameOut = new Object[1];
                            buildEncodedName((byte) 6, zero, (byte) (zero - 1), nameOut);
                            method = target.getMethod((String) nameOut[0], int.class, Object.class, Object.class);
                            cache.put(-1904888598, method);
                        }
                        longValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break;
                    }
                    // Here & binds tighter than ^, so the value is longValue ^ (longCipherKey &
                    // mask). This is not the same combination as the other branch.
                    decodedValues[index] = longValue ^ longCipherKey & 0x6ba7f17f6f12e72aL;
                    try {
                        Object[] args = new Object[2];
                        args[1] = decoder;
                        args[0] = decoder;
                        Object method = cache.get(-1274062438);
                        if (method == null) {
                            Class target = (Class) ReflectionCache.loadClass((char) (59077
                                    - TextUtils.indexOf("", "")), 78 - MotionEvent.axisFromString(""),
                                    1355 - MotionEvent.axisFromString(""));
                            byte zero = (byte) 0;
                            Object[] nameOut = new Object[1];
                            buildEncodedName((byte) 7, zero, (byte) (zero - 1), nameOut);
                            method = target.getMethod((String) nameOut[0], Object.class, Object.class);
                            cache.put(-1274062438, method);
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable e) {
                        error = e;
                    }
                } else {
                    char current = chars[index];
                    Map cache;
                    long longValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = decoder;
                        args[1] = decoder;
                        args[0] = (int) current;
                        cache = ReflectionCache.methods;
                        Object method = cache.get(-1904888598);
                        if (method == null) {
                            Class target = (Class) ReflectionCache.loadClass((char) ((ViewConfiguration.getScrollDefaultDelay()
                                    >> 16) + 17617), KeyEvent.keyCodeFromString("") + 33,
                                    3459 - (android.os.Process.myPid() >> 22));
                            byte zero = (byte) 0;
                            Object[] nameOut = new Object[1];
                            buildEncodedName((byte) 6, zero, (byte) (zero - 1), nameOut);
                            method = target.getMethod((String) nameOut[0], int.class, Object.class, Object.class);
                            cache.put(-1904888598, method);
                        }
                        longValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break;
                    }
                    // This branch XORs with longCipherKey ^ mask, not with the masked key used in
                    // the other branch.
                    decodedValues[index] = longValue ^ (longCipherKey ^ 0x6ba7f17f6f12e72aL);
                    try {
                        Object[] args = new Object[2];
                        args[1] = decoder;
                        args[0] = decoder;
                        Object method = cache.get(-1274062438);
                        if (method == null) {
                            char classKey = (char) (59076 - ImageFormat.getBitsPerPixel(0));
                            int classOffset = Drawable.resolveOpacity(0, 0) + 79;
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            Class target = (Class) ReflectionCache.loadClass(classKey,
                                    classOffset,
                                    (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 1355);
                            byte zero = (byte) 0;
                            Object[] nameOut = new Object[1];
                            buildEncodedName((byte) 7, zero, (byte) (zero - 1), nameOut);
                            method = target.getMethod((String) nameOut[0], Object.class, Object.class);
                            cache.put(-1274062438, method);
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable e) {
                        error = e;
                    }
                }
                break;
            }
            // This is reached only after a reflective call failed. The wrapped cause is preferred
            // over the reflection wrapper.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    // Builds a method name from the key bytes, starting at the given offset.
    private static void buildEncodedName(int base, short count, short start, Object[] out) {
        byte[] arr = keyBytes;
        // The output holds count * 4 + 1 bytes. Every caller here passes count 0, which gives a
        // one-byte name whose value depends only on base.
        int last = count * 4;
        int keyIndex = start + 4;
        int c = base + 112;
        byte[] ba = new byte[last + 1];
        int n = 0;
        // With no key bytes, the offset is folded into c up front. Reading arr later would then
        // throw, so this works only when last is 0 and the loop returns before any read.
        if (arr == null) c += last;
        while (true) {
            ba[n] = (byte) c;
            keyIndex++;
            if (n == last) {
                // The hibyte constructor maps each byte to a char with a zero high byte, without
                // any charset decoding.
                out[0] = new String(ba, 0);
                return;
            }
            n++;
            // Each next byte is the running sum of the key bytes, starting at start + 5.
            c += arr[keyIndex];
        }
    }

    private ObservableSource archiveNom151(final ResponseOnboardingStart start) {
        flowCounter = (flowState + 21) % 128;
        Observable<ResponseAddNOM151Archive> archive = addNOM151Archive();
        flowCounter = (flowState + 63) % 128;
        return archive;
    }

    private ObservableSource paymentProof(final ResponseOnboardingStart start) {
        flowCounter = (flowState + 115) % 128;
        Observable<ResponseSuccess> m = processPaymentProof();
        flowCounter = (flowState + 41) % 128;
        return m;
    }

    private ObservableSource dispatchBuild(final String param1, final ResponseOnboardingStart param2) {
        // Calls are routed through dispatchCall with the arguments packed as an array. The
        // instance always comes first, followed by a pair of integer selectors and the instance's
        // identity hash.
        ObservableSource ret = (ObservableSource) dispatchCall(new Object[] { this, param1, param2 }, 686603050, -686603045, System.identityHashCode(this));
        return ret;
    }

    public void addFace(final FaceInfo face) {
        flowCounter = (flowState + 115) % 128;
        this.localDataSource.saveFace(face);
        int mm1 = flowState + 73;
        flowCounter = mm1 % 128;
        if (mm1 % 2 != 0) {
            int fault = 22 / 0;
        }
    }

    public SessionObservable<ResponseProcessFace> processFace(final FaceMatch.MatchType type, final boolean check) {
        flowCounter = (flowState + 89) % 128;
        // In offline mode, face processing waits for the resumed onboarding session and then maps
        // it to a match, without going to the remote source directly.
        if (this.isOffline()) {
            final SessionObservable<ResponseOnboardingStart> single = this.resumeOnboardingSingle();
            final StartMatchMapper startMatchMapper = new StartMatchMapper(this, type, check, 0);
            final io.reactivex.internal.operators.single.c_2 chained = new io.reactivex.internal.operators.single.c_2(single, startMatchMapper, 0);
            flowState = (flowCounter + 59) % 128;
            return chained;
        }
        // In online mode, the call goes straight to the remote source with the current token.
        final RemoteDataSource remoteDataSource = this.remoteDataSource;
        final String token = this.getToken();
        final SessionObservable<ResponseProcessFace> processFace = remoteDataSource.processFace(token, type, check);
        return processFace;
    }

    private ObservableSource onSuccessFlag(final boolean flag, final ResponseSuccess success) {
        int mm1 = flowState + 69;
        flowCounter = mm1 % 128;
        if (mm1 % 2 != 0) {
            hasSession();
            throw null;
        }

        // When a session already exists, the result is a success with empty OCR data and no
        // session fetch is made.
        if (hasSession()) {
            return Observable.just(new CaptureResult(new IdProcessResult(ResultCode.SUCCESS, IncodeWelcome.OCRData.createEmpty()), null));
        }
        // A session is fetched only when none exists yet.
        Observable<CaptureResult> session = this.fetchSession(flag);
        flowState = (flowCounter + 113) % 128;
        return session;
    }

    private static Object dispatchPersist(Object[] a) {
        final IncodeWelcomeRepository inst = (IncodeWelcomeRepository) a[0];
        int mm1 = flowCounter + 57;
        flowState = mm1 % 128;
        if (mm1 % 2 == 0) {
            inst.persistIdFrontResult(null);
            inst.persistIdBackResult(null);
            throw null;
        }
        // The front and back ID results are cleared together, front first, so neither is kept
        // without the other.
        inst.persistIdFrontResult(null);
        inst.persistIdBackResult(null);
        mm1 = flowCounter + 25;
        flowState = mm1 % 128;
        if (mm1 % 2 == 0) {
            int fault = 43 / 0;
        }

        return null;
    }

    private void resetBuildState() {
        flowState = (flowCounter + 31) % 128;
        // Only the pending count is cleared; the other instance flags keep their values.
        pendingCount = 0;
    }

    private ObservableSource dispatchStart(final ResponseOnboardingStart start) {
        Object r = dispatchCall(new Object[] { this, start }, -787123172, 787123178, System.identityHashCode(this));
        return (ObservableSource) r;
    }

    private void dispatchVoid() {
        dispatchCall(new Object[] { this }, 208689414, -208689401, System.identityHashCode(this));
    }

    private ObservableSource dispatchString(final String param1, final ResponseOnboardingStart param2) {
        Object ret = dispatchCall(new Object[] { this, param1, param2 }, -811090195, 811090199, System.identityHashCode(this));
        return (ObservableSource) ret;
    }

    public Observable<ResponseSuccess> sendEvents(final String token, final List<InterviewEvent> interviewEvents) {
        int mm1 = flowCounter + 33;
        flowState = mm1 % 128;
        if (mm1 % 2 == 0) {
            valueFlag();
            throw null;
        }

        // When valueFlag is true, events are not sent. The caller gets a ResponseSuccess built
        // with false in place of a remote response.
        if (this.valueFlag()) {
            final Observable<ResponseSuccess> just = Observable.just(new ResponseSuccess(false));
            mm1 = flowCounter + 99;
            flowState = mm1 % 128;
            if (mm1 % 2 == 0) {
                int fault = 81 / 0;
            }
            return just;
        }
        // Events are sent with the caller's token, not with getToken().
        return this.remoteDataSource.sendEvents(token, interviewEvents);
    }

    private static Object dispatchOtp(Object[] a) {
        final IncodeWelcomeRepository inst = (IncodeWelcomeRepository) a[0];
        final String s = (String) a[1];
        final OtpCommunicationChannel otpCommunicationChannel = (OtpCommunicationChannel) a[2];
        final ResponseOnboardingStart responseOnboardingStart = (ResponseOnboardingStart) a[3];

        ObservableSource ret;

        int ooo = flowCounter + 7;
        flowState = ooo % 128;
        if (ooo % 2 == 0) {
            inst.compareOtp(s, otpCommunicationChannel);
            throw null;
        }

        // Both parity paths call compareOtp. Only the odd path returns its result.
        ret = inst.compareOtp(s, otpCommunicationChannel);
        flowState = (flowCounter + 115) % 128;

        return ret;
    }

    private static Object dispatchPaymentProof(Object[] a) {
        final IncodeWelcomeRepository inst = (IncodeWelcomeRepository) a[0];
        final ResponseOnboardingStart start = (ResponseOnboardingStart) a[1];

        flowCounter = (flowState + 103) % 128;
        Observable<ResponsePaymentProofInfo> ret;
        // The payment proof info is fetched without using the onboarding start response it was
        // given.
        ret = inst.getPaymentProofInfo();

        int mm1 = flowState + 5;
        flowCounter = mm1 % 128;
        if (mm1 % 2 != 0) {
            throw null;
        }
        return ret;
    }

    public Observable<ResponseGetImages> getImages(final ImageType[] array) {
        flowCounter = (flowState + 49) % 128;
        // With an existing session, the result is an empty ResponseGetImages and the remote source
        // is not called.
        if (hasSession()) {
            return Observable.just(new ResponseGetImages());
        }
        final RemoteDataSource remoteDataSource = this.remoteDataSource;
        final String token = this.getToken();
        final ImageTypesMapper imageTypesMapper = new ImageTypesMapper(this, array, 0);
        // Remote images are requested with the third flag false. Each response is passed through
        // the mapper, which gets the requested type array.
        final Observable observable = remoteDataSource.getImages(token, array, false).map(imageTypesMapper);
        final int mm1 = flowState + 37;
        flowCounter = mm1 % 128;
        if (mm1 % 2 != 0) {
            throw null;
        }
        return observable;
    }
}
