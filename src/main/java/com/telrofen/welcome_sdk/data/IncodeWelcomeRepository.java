/*
 * Sits between the SDK's screens and its two data sources. Session values such as the token,
 * interview id, OCR fields and flags are read and written through LocalDataSource, and backend
 * requests go through RemoteDataSource with the token that getToken() reads from the local store.
 * In delayed mode most request methods first call resumeOnboarding() and then send their request
 * from a flatMap, using mapper objects and the static access, bridge and dispatch methods to reach
 * a private member of this class. Several private members are reached only through the static
 * dispatch(...) switch, which picks its case from the sum of two integer codes. In capture-only
 * mode many methods return a ready-made empty response instead of calling the backend. Keys, file
 * names and log messages are built at run time by two reflective string decoders.
 */
package com.telrofen.welcome_sdk.data;

import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import timber.log.Timber;

import androidx.core.util.Pair;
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
import android.annotation.SuppressLint;
import com.telrofen.welcome_sdk.data.remote.UploadProgressRequestBody;
import com.telrofen.welcome_sdk.data.remote.beans.CaptureType;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddFace;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseApproveCustomer;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFinished;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGeolocation;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseIdScan;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOCRData;
import com.telrofen.welcome_sdk.data.remote.beans.UploadIdScanRequest;
import com.telrofen.welcome_sdk.ui.ekyb.EKYBForm;
import com.telrofen.welcome_sdk.ui.id_info.IdInfoModel;
import java.io.File;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import android.media.AudioTrack;
import android.widget.ExpandableListView;
import com.telrofen.welcome_sdk.commons.utils.SecurityUtils;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseConsent;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFeatureConfig;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGovernmentValidation;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseIdSummary;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseResults;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseVerifyFace;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType;
import io.reactivex.Observable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;
import org.json.JSONObject;
import parcel.creators.ApiErrorException;
import retrofit2.HttpException;
import com.telrofen.welcome_sdk.ScreenName;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAntifraud;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseEKYC;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFinishOnboarding;
import com.telrofen.welcome_sdk.modules.Modules;
import com.telrofen.welcome_sdk.ui.ekyc.EKYCForm;
import com.telrofen.welcome_sdk.IdCategory;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddCurp;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddCurpV2;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddToQueue;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAttachFlow;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseCreateSession;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseDecryptedData;
import com.telrofen.welcome_sdk.results.NfcScanResult;
import com.telrofen.welcome_sdk.ui.global_watchlist.GlobalWatchlistModel;
import android.view.Gravity;
import com.telrofen.welcome_sdk.data.remote.beans.Flow;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFetchAllFlows;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFlowConfiguration;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFlowIndexes;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGenerateInterviewCode;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGenerateSessionRecordingUrl;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGenerateVideoSelfieUrl;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseRegions;
import com.telrofen.welcome_sdk.data.remote.beans.Workflow;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseEventReport;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseExternalScreenGenerateUploadUrl;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFaceTemplate;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGetCustomerQueuePosition;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSignature;
import com.telrofen.welcome_sdk.modules.IdScan;
import com.telrofen.welcome_sdk.results.IdScanResult;
import android.graphics.Color;
import android.util.TypedValue;
import com.telrofen.welcome_sdk.CommonConfig;
import com.telrofen.welcome_sdk.SessionConfig;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGetInterviewerInfo;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseVideoSelfieQuestions;
import android.text.AndroidCharacter;
import com.telrofen.welcome_sdk.analytics.data.InterviewEventKt;
import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFaceLogin;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseInitFaceAuth;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseWorkflowNode;
import com.telrofen.welcome_sdk.modules.SelfieScan;
import com.telrofen.welcome_sdk.results.EventResult;
import android.graphics.Bitmap;
import android.util.Base64;
import com.telrofen.welcome_sdk.commons.utils.BitmapUtils;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseDeviceFingerprint;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseEKYB;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseInterviewEventsSingle;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseMedicalDoc;
import io.reactivex.Single;
import io.reactivex.Maybe;
import app.welcome.callbacks.ArgumentFunction;
import io.reactivex.schedulers.Schedulers;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseCompareId;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseValidateRfc;
import okhttp3.ResponseBody;

@ApplicationScope
public class IncodeWelcomeRepository {

    /**
     * Byte table that buildEncodedName reads with offsets to build the names of reflectively
     * looked-up helper methods.
     */
    private static final byte[] keyBytes = null;
    /**
     * Masked against 6 in decodeStringReflectively to seed one of its method-name builds.
     */
    private static final int CIPHER_SEED_LENGTH = 0;
    /**
     * Dispatch seeds that both string decoders update on entry and exit; each value is reduced
     * modulo 128, so it stays in 0..127.
     */
    private static int dispatchSeedA;
    private static int dispatchSeedB;
    private static int flowCounter;
    private static int flowState;
    /**
     * Mixed with a fixed constant before CharDecoder.decode runs, and passed unmixed as the third
     * argument of the per-character helper in decodeStringReflectively.
     */
    private static long charCipherKey;
    /**
     * Used only by decodeLongsReflectively, where it is combined with a fixed mask before being
     * XORed into each decoded value.
     */
    private static long longCipherKey;
    private int pendingCount;
    private boolean configured;
    private int stepIndex;
    private boolean resumed;
    private boolean finished;
    private boolean cancelled;
    private int attemptCount;
    /**
     * Local store for tokens, ids, OCR fields and persisted configs; set once in the constructor
     * and never reassigned.
     */
    private final LocalDataSource localDataSource;
    /**
     * Backend client used by every request method; final, so the same instance serves all calls
     * made on this repository.
     */
    private final RemoteDataSource remoteDataSource;

    // Decodes an encoded string; the helper methods used per character are resolved reflectively and cached.
    // Calls made while an onboarding is in progress in delayed mode are chained after
    // resumeOnboarding().
    private boolean isResumeRequired() {
        // Read on every call rather than cached, so a change of delayed mode on the IncodeWelcome
        // singleton takes effect on the next request.
        return IncodeWelcome.getInstance().isDelayedMode();
    }

    /**
     * Throws any Throwable without declaring it: the cast to T is erased at run time, so a checked
     * exception leaves a method whose signature declares none. Callers write "throw
     * rethrowUnchecked(t)" only so the compiler sees that the method does not return.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Writes the decoded text into out[0]. CharDecoder.decode first produces a working array; then
     * each character from index 4 on is XORed with one of the first four, passed with its position
     * and charCipherKey to a reflectively found helper, and stored back. The first four characters
     * serve only as XOR keys and are left out of the result. Callers pass a fresh one-element
     * array and read out[0] afterwards.
     */
    private static void decodeStringReflectively(String encoded, int offset, Object[] out) {
        try {
            int seed = dispatchSeedB + 43;
            dispatchSeedA = seed % 128;
            if (seed % 2 != 0) {
                throw null;
            }
            // A null input is passed on as a null array; CharDecoder.decode decides what happens
            // then.
            char[] chars = encoded != null ? encoded.toCharArray() : null;
            CharDecoder decoder = new CharDecoder();
            // The key handed to CharDecoder.decode is charCipherKey mixed with a constant, while
            // the per-character helper below receives charCipherKey unmixed.
            char[] decoded = CharDecoder.decode(charCipherKey ^ 0xdaaf585690f7c644L, chars, offset);
            // The loop starts at index 4 because indexes 0 to 3 are the XOR keys, read through
            // index % 4.
            decoder.index = 4;
            while (true) {
                int index = decoder.index;
                if (index >= decoded.length) {
                    break;
                }
                // position is the index within the result, which begins four places later; for
                // index 4 the position is 0, for index 9 it is 5.
                int position = decoder.position = index - 4;
                // Each character is XORed with the key character at index % 4, so index 6 uses
                // decoded[2] and index 7 uses decoded[3].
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
                        // ReflectionCache.methods maps an integer key to a Method, so the class
                        // load and getMethod lookup below happen only on the first call for that
                        // key and later calls reuse the cached Method.
                        cache = ReflectionCache.methods;
                        Object method = cache.get(972293972);
                        if (method == null) {
                            Class target = (Class) ReflectionCache.loadClass((char) ((ViewConfiguration.getKeyRepeatTimeout()
                                    >> 16) + 47054), TextUtils.lastIndexOf("", '0') + 79,
                                    (ViewConfiguration.getPressedStateDuration() >> 16) + 723);
                            byte zero = (byte) 0;
                            byte length = zero;
                            Object[] nameOut = new Object[1];
                            buildEncodedName(zero, length, (byte) (length - 1), nameOut);
                            String name = (String) nameOut[0];
                            // The helper takes three long values and returns a Character, which
                            // the invoke result is unboxed to below.
                            method = target.getMethod(name, long.class, long.class, long.class);
                            cache.put(972293972, method);
                        }
                        // Invoked as a static method (null receiver) with the value, position and
                        // key in that order.
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break failure;
                    }
                    // Writing back in place does not affect later XORs, because only indexes 0 to
                    // 3 act as keys and the loop never writes them.
                    decoded[index] = charValue;
                    try {
                        Object[] args = new Object[2];
                        // The second helper receives the decoder twice and must advance
                        // decoder.index; the loop rereads that field at the top, so this call is
                        // what moves decoding forward.
                        args[1] = decoder;
                        args[0] = decoder;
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
                        // On success the loop goes back to the top; only a failed invoke falls
                        // through to the rethrow below.
                        continue;
                    } catch (Throwable e) {
                        error = e;
                    }
                }
                // Method.invoke wraps the helper's own exception in InvocationTargetException, so
                // the cause is thrown when present and the caller sees the original failure.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            // Builds the result from index 4 onward, leaving out the four key characters; a
            // working array of length n gives a string of length n - 4.
            String result = new String(decoded, 4, decoded.length - 4);
            dispatchSeedB = (dispatchSeedA + 119) % 128;
            out[0] = result;
        } catch (Throwable t) {
            // Any failure, including checked exceptions from reflection, leaves through
            // rethrowUnchecked, so the method needs no throws clause.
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
            // The input must not be null here: chars.length is read directly, unlike in
            // decodeStringReflectively.
            int length = chars.length;
            long[] decodedValues = new long[length];
            decoder.index = 0;
            Throwable error;
            while (true) {
                int index = decoder.index;
                if (index >= chars.length) {
                    // Second pass: once every character has a long value, the index is reset and
                    // the values are copied into chars one by one.
                    char[] result = new char[length];
                    decoder.index = 0;
                    while (true) {
                        int resultIndex = decoder.index;
                        if (resultIndex >= chars.length) {
                            out[0] = new String(result);
                            return;
                        }
                        // The cast to char keeps only the low 16 bits of each decoded long.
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
                // The parity of this seed chooses between two mixes of longCipherKey for the
                // current character, so neighbouring characters can use different masks.
                int branch = dispatchSeedA + 85;
                dispatchSeedB = branch % 128;
                if (branch % 2 == 0) {
                    char current = chars[index];
                    Map cache;
                    long longValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = decoder;
                        args[1] = decoder;
                        // The character is passed as its int code, with the decoder in both
                        // remaining argument slots.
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
                        // The helper returns a boxed Long, which is unboxed for the XOR below.
                        longValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break;
                    }
                    // Java binds & tighter than ^, so this is value ^ (longCipherKey & mask),
                    // unlike the other branch, which XORs with longCipherKey ^ mask.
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
                    // This branch XORs with (longCipherKey ^ mask); the other branch uses
                    // longCipherKey & mask.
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
            // Reached only after a failed invoke; the cause of InvocationTargetException is thrown
            // so the caller sees the helper's own exception.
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
        int last = count * 4;
        int keyIndex = start + 4;
        int c = base + 112;
        byte[] ba = new byte[last + 1];
        int n = 0;
        if (arr == null) c += last;
        while (true) {
            // Bytes are written before the end check, so count 0 still yields one byte.
            ba[n] = (byte) c;
            keyIndex++;
            if (n == last) {
                // String(byte[], int hibyte) sets each character to (hibyte << 8) | (byte & 0xff);
                // with hibyte 0 every byte becomes a character from 0 to 255.
                out[0] = new String(ba, 0);
                return;
            }
            n++;
            c += arr[keyIndex];
        }
    }

    /**
     * Runs after a resumed onboarding start; the NOM151 archive request itself, with its token, is
     * built by addNOM151Archive.
     */
    private ObservableSource archiveNom151(final ResponseOnboardingStart start) {
        flowCounter = (flowState + 21) % 128;
        // addNOM151Archive checks isResumeRequired() again and chains through resumeOnboarding()
        // while delayed mode is still on.
        Observable<ResponseAddNOM151Archive> archive = addNOM151Archive();
        flowCounter = (flowState + 63) % 128;
        return archive;
    }

    /**
     * Post-start step for the payment-proof request; processPaymentProof supplies the token and
     * decides whether to resume.
     */
    private ObservableSource paymentProof(final ResponseOnboardingStart start) {
        flowCounter = (flowState + 115) % 128;
        Observable<ResponseSuccess> m = processPaymentProof();
        flowCounter = (flowState + 41) % 128;
        return m;
    }

    /**
     * The dispatch selector reduces to x + y: 686603050 + (-686603045) = 5, which is the
     * verifyInterviewCode case with param1 as the code.
     */
    private ObservableSource dispatchBuild(final String param1, final ResponseOnboardingStart param2) {
        ObservableSource ret = (ObservableSource) dispatch(new Object[] { this, param1, param2 }, 686603050, -686603045, System.identityHashCode(this));
        return ret;
    }

    /**
     * Saves the face record only in the local store; nothing is sent to the backend.
     */
    public void addFace(final FaceInfo face) {
        flowCounter = (flowState + 115) % 128;
        this.localDataSource.saveFace(face);
        int mm1 = flowState + 73;
        flowCounter = mm1 % 128;
        if (mm1 % 2 != 0) {
            int fault = 22 / 0;
        }
    }

    /**
     * Face-match request. In delayed mode it resumes as a Single and hands the start response to a
     * StartMatchMapper holding the type and flag; otherwise it calls the backend directly with the
     * stored token.
     */
    public Single<ResponseProcessFace> processFace(final FaceMatch.MatchType type, final boolean check) {
        flowCounter = (flowState + 89) % 128;
        if (this.isResumeRequired()) {
            // resumeOnboardingSingle runs its own success hook on the start response before the
            // flatMap below sees it.
            final Single<ResponseOnboardingStart> single = this.resumeOnboardingSingle();
            final StartMatchMapper startMatchMapper = new StartMatchMapper(this, type, check, 0);
            final Single chained = single.flatMap(startMatchMapper);
            flowState = (flowCounter + 59) % 128;
            return chained;
        }
        final RemoteDataSource remoteDataSource = this.remoteDataSource;
        final String token = this.getToken();
        final Single<ResponseProcessFace> processFace = remoteDataSource.processFace(token, type, check);
        return processFace;
    }

    /**
     * Chosen after a successful step. In capture-only mode it emits a SUCCESS result with empty
     * OCR data and a null summary and sends nothing; otherwise it continues with
     * fetchSession(flag), which fetches OCR data.
     */
    private ObservableSource onSuccessFlag(final boolean flag, final ResponseSuccess success) {
        int mm1 = flowState + 69;
        flowCounter = mm1 % 128;
        if (mm1 % 2 != 0) {
            hasSession();
            throw null;
        }

        // hasSession() returns the capture-only flag, so this branch skips the OCR request
        // entirely.
        if (hasSession()) {
            return Observable.just(new Pair(new IdProcessResult(ResultCode.SUCCESS, IncodeWelcome.OCRData.createEmpty()), null));
        }
        Observable<Pair> session = this.fetchSession(flag);
        flowState = (flowCounter + 113) % 128;
        return session;
    }

    /**
     * Dispatch case 13, reached through dispatchVoid: clears both stored ID scan results by
     * persisting null for the front and the back.
     */
    private static Object dispatchPersist(Object[] a) {
        final IncodeWelcomeRepository inst = (IncodeWelcomeRepository) a[0];
        int mm1 = flowCounter + 57;
        flowState = mm1 % 128;
        if (mm1 % 2 == 0) {
            inst.persistIdFrontResult(null);
            inst.persistIdBackResult(null);
            throw null;
        }
        inst.persistIdFrontResult(null);
        inst.persistIdBackResult(null);
        mm1 = flowCounter + 25;
        flowState = mm1 % 128;
        if (mm1 % 2 == 0) {
            int fault = 43 / 0;
        }

        return null;
    }

    /**
     * Resets the pending counter; successObservable and saveStartResponse both call this before
     * going on.
     */
    private void resetBuildState() {
        flowState = (flowCounter + 31) % 128;
        pendingCount = 0;
    }

    /**
     * Dispatch case 6 (-787123172 + 787123178), which calls getPaymentProofInfo; the start
     * response travels in args but that case does not read it.
     */
    private ObservableSource dispatchStart(final ResponseOnboardingStart start) {
        Object r = dispatch(new Object[] { this, start }, -787123172, 787123178, System.identityHashCode(this));
        return (ObservableSource) r;
    }

    /**
     * Dispatch case 13 (208689414 - 208689401), which clears the stored front and back ID results.
     */
    private void dispatchVoid() {
        dispatch(new Object[] { this }, 208689414, -208689401, System.identityHashCode(this));
    }

    /**
     * Dispatch case 4 (-811090195 + 811090199), which sends param1 through addName.
     */
    private ObservableSource dispatchString(final String param1, final ResponseOnboardingStart param2) {
        Object ret = dispatch(new Object[] { this, param1, param2 }, -811090195, 811090199, System.identityHashCode(this));
        return (ObservableSource) ret;
    }

    /**
     * Sends a batch of interview events with the caller's token rather than the stored one.
     */
    public Observable<ResponseSuccess> sendEvents(final String token, final List<InterviewEvent> interviewEvents) {
        int mm1 = flowCounter + 33;
        flowState = mm1 % 128;
        if (mm1 % 2 == 0) {
            valueFlag();
            throw null;
        }

        // valueFlag() is the capture-only flag; in that mode the caller gets
        // ResponseSuccess(false) and no request is made.
        if (this.valueFlag()) {
            final Observable<ResponseSuccess> just = Observable.just(new ResponseSuccess(false));
            mm1 = flowCounter + 99;
            flowState = mm1 % 128;
            if (mm1 % 2 == 0) {
                int fault = 81 / 0;
            }
            return just;
        }
        return this.remoteDataSource.sendEvents(token, interviewEvents);
    }

    /**
     * Dispatch case 12, reached through sendOtpAfterStart: args hold the repository, the OTP code,
     * the channel and the start response, and the code and channel go to compareOtp.
     */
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

        ret = inst.compareOtp(s, otpCommunicationChannel);
        flowState = (flowCounter + 115) % 128;

        return ret;
    }

    /**
     * Dispatch case 6: fetches payment-proof info for the start response in args[1], through
     * getPaymentProofInfo, which decides whether to resume.
     */
    private static Object dispatchPaymentProof(Object[] a) {
        final IncodeWelcomeRepository inst = (IncodeWelcomeRepository) a[0];
        final ResponseOnboardingStart start = (ResponseOnboardingStart) a[1];

        flowCounter = (flowState + 103) % 128;
        Observable<ResponsePaymentProofInfo> ret;
        ret = inst.getPaymentProofInfo();

        int mm1 = flowState + 5;
        flowCounter = mm1 % 128;
        if (mm1 % 2 != 0) {
            throw null;
        }
        return ret;
    }

    /**
     * Fetches the requested image types. In capture-only mode it emits an empty ResponseGetImages
     * without a request; otherwise it sends the stored token with complete set to false and maps
     * the response through ImageTypesMapper with the same types.
     */
    public Observable<ResponseGetImages> getImages(final ImageType[] array) {
        flowCounter = (flowState + 49) % 128;
        if (hasSession()) {
            return Observable.just(new ResponseGetImages());
        }
        final RemoteDataSource remoteDataSource = this.remoteDataSource;
        final String token = this.getToken();
        final ImageTypesMapper imageTypesMapper = new ImageTypesMapper(this, array, 0);
        final Observable observable = remoteDataSource.getImages(token, array, false).map(imageTypesMapper);
        final int mm1 = flowState + 37;
        flowCounter = mm1 % 128;
        if (mm1 % 2 != 0) {
            throw null;
        }
        return observable;
    }

    // Branch counters stepped on every call; their parity picks the branch taken.
    private static int stateIndex;
    private static int nextStateIndex;
    private int stage;
    private boolean commonFlag;
    private int maskThreshold;
    private boolean recognitionEnabled;
    private int value;

    /**
     * Dispatch case 8: sends the labor-history text after a resumed start; processLaborHistory
     * checks delayed mode again on its own.
     */
    private ObservableSource laborHistoryObservable(String channelId, ResponseOnboardingStart response) {
        int step = stateIndex + 21;
        nextStateIndex = step % 128;
        if (step % 2 == 0) {
            processLaborHistory(channelId);
            throw null;
        }
        Observable<ResponseSuccess> result = processLaborHistory(channelId);
        int nextStep = nextStateIndex + 15;
        stateIndex = nextStep % 128;
        if (nextStep % 2 != 0) {
            throw null;
        }
        return result;
    }

    /**
     * Dispatch case 11: passes the local data source as the only argument to LocalDataSource's own
     * dispatcher.
     */
    private void invokeLocalDataSource() {
        int step = nextStateIndex + 85;
        stateIndex = step % 128;
        if (step % 2 != 0) {
            Object[] args = new Object[1];
            LocalDataSource.dispatch(args, 813095201, -813095191, System.identityHashCode(args[0] = localDataSource));
            throw null;
        }
        Object[] args = new Object[1];
        LocalDataSource.dispatch(args, 813095201, -813095191, System.identityHashCode(args[0] = localDataSource));
        int nextStep = nextStateIndex + 85;
        stateIndex = nextStep % 128;
        if (nextStep % 2 != 0) {
            int unused = 80 / 0;
        }
    }

    /**
     * Pairs an ID process result with its ID summary. The summary is fetched only when no front ID
     * result is stored and delayed mode is off; otherwise the pair carries a null summary.
     */
    private ObservableSource resolveIdResult(IdProcessResult safeCallbacks) {
        if (getIdFrontResult() == null) {
            nextStateIndex = (stateIndex + 45) % 128;
            // In delayed mode the summary is skipped here, although fetchIdSummary could resume
            // first.
            if (!IncodeWelcome.getInstance().isDelayedMode()) {
                stateIndex = (nextStateIndex + 69) % 128;
                Observable<Pair> idSummary = fetchIdSummary(safeCallbacks);
                int step = nextStateIndex + 55;
                stateIndex = step % 128;
                if (step % 2 != 0) {
                    int unused = 27 / 0;
                }
                return idSummary;
            }
        }
        // Example: with a stored front result, or with delayed mode on, the caller gets
        // Pair(result, null) at once.
        return Observable.just(new Pair(safeCallbacks, null));
    }

    /**
     * Reads the submit-only flag from the IncodeWelcome singleton on each call; publishOcrData
     * uses it to decide whether to fetch OCR data at all.
     */
    private static boolean isSubmitOnlyMode() {
        int step = nextStateIndex + 109;
        stateIndex = step % 128;
        if (step % 2 != 0) {
            IncodeWelcome.getInstance().isSubmitOnlyMode();
            throw null;
        }
        boolean submitOnlyMode = IncodeWelcome.getInstance().isSubmitOnlyMode();
        int nextStep = stateIndex + 59;
        nextStateIndex = nextStep % 128;
        if (nextStep % 2 == 0) {
            int unused = 79 / 0;
        }
        return submitOnlyMode;
    }

    /**
     * Dispatch case 11 (-430440268 + 430440279), which runs invokeLocalDataSource.
     */
    private void triggerDispatch() {
        dispatch(new Object[]{this}, -430440268, 430440279, System.identityHashCode(this));
    }

    /**
     * Dispatch case 8 (-1644739458 + 1644739466), which calls laborHistoryObservable with the
     * value and start.
     */
    private ObservableSource dispatchLaborHistory(String value, ResponseOnboardingStart start) {
        return (ObservableSource) dispatch(new Object[]{this, value, start}, -1644739458, 1644739466,
                System.identityHashCode(this));
    }

    /**
     * Sends an eKYB form; the String argument goes in the first slot of sendEkybForm, with the
     * form second.
     */
    private Observable submitEkyb(EKYBForm form, String postUrl) {
        int step = stateIndex + 107;
        nextStateIndex = step % 128;
        int parity = step % 2;
        RemoteDataSource source = remoteDataSource;
        if (parity == 0) {
            source.sendEkybForm(postUrl, form);
            throw null;
        }
        return source.sendEkybForm(postUrl, form);
    }

    /**
     * Post-start step that forwards all eleven location values to sendGeolocation unchanged and in
     * the same order.
     */
    private ObservableSource sendGeolocationObservable(double latitude, double longitude, String field1, String field2,
            String field3, String field4, String field5, String field6, String field7, String field8, String field9,
            ResponseOnboardingStart start) {
        stateIndex = (nextStateIndex + 23) % 128;
        Observable<ResponseGeolocation> result = sendGeolocation(latitude, longitude, field1, field2, field3, field4, field5,
                field6, field7, field8, field9);
        int step = nextStateIndex + 57;
        stateIndex = step % 128;
        if (step % 2 != 0) {
            int unused = 12 / 0;
        }
        return result;
    }

    /**
     * Logs the throwable through Timber with a decoded message and re-emits the same throwable, so
     * subscribers see the original error rather than a wrapper.
     */
    private static ObservableSource logAndError(Throwable throwable) {
        stateIndex = (nextStateIndex + 7) % 128;
        int length = (ViewConfiguration.getLongPressTimeout() >> 16) + 1;
        Object[] decoded = new Object[1];
        decodeStringReflectively("",
                length, decoded);
        String message = ((String) decoded[0]).intern();
        Object[] formatArgs = new Object[0];
        Timber.Forest.e(throwable, message, formatArgs);
        Observable result = Observable.error(throwable);
        int step = stateIndex + 35;
        nextStateIndex = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return result;
    }

    /**
     * Publishes OCR data onto the SDK's OCR bus. In submit-only mode it pushes empty OCR data;
     * otherwise it fetches OCR data with the stored token and leaves delivery to the subscriber
     * callbacks.
     */
    @SuppressLint("CheckResult")
    private void publishOcrData() {
        int step = nextStateIndex + 105;
        stateIndex = step % 128;
        if (step % 2 != 0) {
            isSubmitOnlyMode();
            throw null;
        }
        if (isSubmitOnlyMode()) {
            int nextStep = stateIndex + 39;
            nextStateIndex = nextStep % 128;
            if (nextStep % 2 == 0) {
                IncodeWelcome.getInstance().getOcrDataBus().onNext(IncodeWelcome.OCRData.createEmpty());
                int unused = 8 / 0;
                return;
            }
            IncodeWelcome.getInstance().getOcrDataBus().onNext(IncodeWelcome.OCRData.createEmpty());
            return;
        }
        // The subscription's Disposable is not kept, which is why CheckResult is suppressed;
        // success and error go to RepositoryCallbacks case 1 and ErrorConsumer case 21.
        remoteDataSource.fetchOcrData(getToken(), false).subscribe(new RepositoryCallbacks(this, 1),
                new com.google.gson.internal.ErrorConsumer(21));
        nextStateIndex = (stateIndex + 107) % 128;
    }

    /**
     * Post-start step for the signature upload; the file and progress listener are handed on
     * unchanged to sendSignature.
     */
    private ObservableSource uploadSignature(File sigFile, UploadProgressRequestBody.UploadProgressListener progressListener,
            ResponseOnboardingStart startInfo) {
        stateIndex = (nextStateIndex + 55) % 128;
        Observable<ResponseSuccess> result = sendSignature(sigFile, progressListener);
        nextStateIndex = (stateIndex + 69) % 128;
        return result;
    }

    /**
     * Accepts a finished response when its flag is set or, failing that, when stage equals 7.
     * Example: flag false with stage 3 gives false; flag false with stage 7 gives true.
     */
    private boolean isFinishedValid(ResponseFinished stepResultInfo) {
        int step = stateIndex + 95;
        nextStateIndex = step % 128;
        if (step % 2 == 0) {
            stepResultInfo.getFlag();
            throw null;
        }
        if (!stepResultInfo.getFlag()) {
            nextStateIndex = (stateIndex + 107) % 128;
            if (stage != 7) {
                return false;
            }
        }
        return true;
    }

    /**
     * Dispatch case 1, reached through verifyValueAfterStart: opens an OpenTok session for the
     * value in args[1].
     */
    private static Object dispatchCreateOpenTokSession(Object[] args) {
        IncodeWelcomeRepository repository = (IncodeWelcomeRepository) args[0];
        String value = (String) args[1];
        ResponseOnboardingStart start = (ResponseOnboardingStart) args[2];
        int step = nextStateIndex + 43;
        stateIndex = step % 128;
        if (step % 2 != 0) {
            repository.createOpenTokSession(value);
            throw null;
        }
        return repository.createOpenTokSession(value);
    }

    /**
     * Follows an approval: the approval's extra value, which storeCustomer also saves as the
     * customer token, is passed as the argument of fetchOCRData.
     */
    private ObservableSource fetchOcrFor(ResponseApproveCustomer item) {
        nextStateIndex = (stateIndex + 125) % 128;
        Observable<ResponseOCRData> result = fetchOCRData(item.getExtra());
        stateIndex = (nextStateIndex + 107) % 128;
        return result;
    }

    /**
     * Post-start step that starts stream recording with the three values unchanged.
     */
    private SingleSource startStreamRecording(String eventName, String pid, String extra, ResponseOnboardingStart response) {
        int step = stateIndex + 3;
        nextStateIndex = step % 128;
        if (step % 2 == 0) {
            startOpenTokStreamRecording(eventName, pid, extra);
            throw null;
        }
        return startOpenTokStreamRecording(eventName, pid, extra);
    }

    /**
     * Post-start step for stopping a recording: sends the stored token and the id, and runs
     * onSuccess through CallbackConsumer case 0 once the stop succeeds.
     */
    private SingleSource createApiRequest(String documentId, Function0 onSuccess, ResponseOnboardingStart status) {
        stateIndex = (nextStateIndex + 75) % 128;
        Single<ResponseSuccess> request = remoteDataSource.stopOpenTokStreamRecording(getToken(), documentId);
        CallbackConsumer callback = new CallbackConsumer(onSuccess, 0);
        Single mapped = request.doOnSuccess(callback);
        int step = stateIndex + 27;
        nextStateIndex = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return mapped;
    }

    /**
     * Dispatch case 2: copies five name fields from the OCR response (full, first, last, given
     * MRZ, last MRZ) into the repository's setters, which write them to the local store.
     */
    private static Object applyOcrData(Object[] args) {
        IncodeWelcomeRepository repository = (IncodeWelcomeRepository) args[0];
        ResponseOCRData data = (ResponseOCRData) args[1];
        int step = stateIndex + 31;
        nextStateIndex = step % 128;
        if (step % 2 == 0) {
            repository.setFullName(data.getFullName());
            repository.setFirstName(data.getFirstName());
            repository.setLastName(data.getLastName());
            repository.setGivenNameMrz(data.getGivenNameMrz());
            repository.setLastNameMrz(data.getLastNameMrz());
            int unused = 52 / 0;
        } else {
            repository.setFullName(data.getFullName());
            repository.setFirstName(data.getFirstName());
            repository.setLastName(data.getLastName());
            repository.setGivenNameMrz(data.getGivenNameMrz());
            repository.setLastNameMrz(data.getLastNameMrz());
        }
        stateIndex = (nextStateIndex + 39) % 128;
        return null;
    }

    /**
     * Runs the callback; the Disposable parameter is not read here.
     */
    private static void invokeAsync(Function0 f0, Disposable value) {
        int step = stateIndex + 97;
        nextStateIndex = step % 128;
        int parity = step % 2;
        f0.invoke();
        if (parity == 0) {
            throw null;
        }
    }

    /**
     * Fetches OCR data with the stored token and the flag, then continues through BooleanArgMapper
     * case 4 and RepositoryDispatchMapper case 10 to produce the result pair.
     */
    private Observable<Pair> fetchFlow(boolean someFlag) {
        int step = nextStateIndex + 23;
        stateIndex = step % 128;
        if (step % 2 != 0) {
            remoteDataSource.fetchOcrData(getToken(), someFlag).flatMap(new BooleanArgMapper(this, someFlag, 4))
                    .flatMap(new RepositoryDispatchMapper(this, 10));
            throw null;
        }
        Observable result = remoteDataSource.fetchOcrData(getToken(), someFlag)
                .flatMap(new BooleanArgMapper(this, someFlag, 4)).flatMap(new RepositoryDispatchMapper(this, 10));
        int nextStep = nextStateIndex + 25;
        stateIndex = nextStep % 128;
        if (nextStep % 2 != 0) {
            throw null;
        }
        return result;
    }

    // Dispatches to the member picked by the selector arithmetic on x, y and z; z never changes
    // the result.
    public static Object dispatch(Object[] args, int x, int y, int z) {
        int notY = ~y;
        int notZ = ~z;
        // For each bit, the three masked terms add up to x - y whatever z is, so the selector
        // equals 406 * (x - y) + 407 * y - 405 * x = x + y. Example: handleProcessResult passes
        // -501325886 and 501325889, which sum to 3.
        switch ((~(~x | z) | ~(y | notZ)) * 406
                + (~(notY | notZ | x) * -406 + ((~(notY | z) | ~(notZ | x | y)) * -406 + (y * 407 + x * -405)))) {
            case 0:
                // Case 0: runs a Function0 held in args[0]; invokeOnDispose reaches it with codes
                // that sum to zero.
                return invokeDispatched(args);
            case 1:
                return dispatchCreateOpenTokSession(args);
            case 2:
                return applyOcrData(args);
            case 3:
                // handleProcessResult: processId hands the pair (process result, ID summary) on to its presenter.
                return args[1];
            case 4:
                return dispatchAddName(args);
            case 5:
                return ((IncodeWelcomeRepository) args[0]).verifyInterviewCode((String) args[1]);
            case 6:
                return dispatchPaymentProof(args);
            case 7:
                return ((IncodeWelcomeRepository) args[0]).getImages((ImageType[]) args[1]);
            case 8:
                return ((IncodeWelcomeRepository) args[0]).laborHistoryObservable((String) args[1], (ResponseOnboardingStart) args[2]);
            case 9:
                return ((IncodeWelcomeRepository) args[0]).addCurp((String) args[1]);
            case 10:
                return applyWithToken(args);
            case 11:
                ((IncodeWelcomeRepository) args[0]).invokeLocalDataSource();
                return null;
            case 12:
                return dispatchOtp(args);
            case 13:
                return dispatchPersist(args);
            case 14:
                return processEkycFormImpl(args);
            case 15:
                return ((IncodeWelcomeRepository) args[0]).filterImages((ImageType[]) args[1], (ResponseGetImages) args[2]);
            case 16:
                return ((IncodeWelcomeRepository) args[0]).addQrCodeText((String) args[1]);
            // Any sum other than 0 to 16 ends in IllegalArgumentException.
            default:
                throw new IllegalArgumentException();
        }
    }

    // The request that withToken deferred, run with the token of the resumed onboarding.
    private static Object applyWithToken(Object[] args) {
        IncodeWelcomeRepository repository = (IncodeWelcomeRepository) args[0];
        try {
            // Function.apply declares Exception, so a failing request builder becomes an error
            // Observable instead of escaping the stream.
            return ((Function) args[1]).apply(repository.getToken());
        } catch (Exception e) {
            return Observable.error(e);
        }
    }

    /**
     * Dispatch case 0: args[0] is the callback to run, and args[1], the response it followed, is
     * not read; the case returns null.
     */
    private static Object invokeDispatched(Object[] args) {
        Function0 function = (Function0) args[0];
        Object value = args[1];
        stateIndex = (nextStateIndex + 99) % 128;
        function.invoke();
        int step = nextStateIndex + 25;
        stateIndex = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return null;
    }

    /**
     * Post-start step for adding a phone number; the two flags reach addPhone in the same order.
     */
    private ObservableSource addPhoneObservable(String imagePath, boolean imagePathEncrypted, boolean skipOtp,
            ResponseOnboardingStart response) {
        stateIndex = (nextStateIndex + 67) % 128;
        Observable<ResponseSuccess> result = addPhone(imagePath, imagePathEncrypted, skipOtp);
        int step = stateIndex + 13;
        nextStateIndex = step % 128;
        if (step % 2 == 0) {
            int unused = 98 / 0;
        }
        return result;
    }

    /**
     * Post-start step that sends the OTP on the given channel through sendOtp.
     */
    private ObservableSource sendOtpObservable(OtpCommunicationChannel channel, ResponseOnboardingStart response) {
        int step = stateIndex + 45;
        nextStateIndex = step % 128;
        int parity = step % 2;
        Observable<ResponseSuccess> result = sendOtp(channel);
        if (parity == 0) {
            int unused = 92 / 0;
        }
        nextStateIndex = (stateIndex + 37) % 128;
        return result;
    }

    /**
     * Post-start step that adds the email through addEmail with the confirmation flag.
     */
    private ObservableSource addEmailObservable(String optionalEmail, boolean force, ResponseOnboardingStart response) {
        int step = nextStateIndex + 77;
        stateIndex = step % 128;
        if (step % 2 != 0) {
            addEmail(optionalEmail, force);
            throw null;
        }
        return addEmail(optionalEmail, force);
    }

    /**
     * Error path for OCR fetches: pushes empty OCR data onto the bus first, so listeners waiting
     * for a value still get one, and then logs the throwable.
     */
    private static void handleOcrError(Throwable throwable) {
        nextStateIndex = (stateIndex + 71) % 128;
        IncodeWelcome.getInstance().getOcrDataBus().onNext(IncodeWelcome.OCRData.createEmpty());
        Timber.Forest.e(throwable);
        int step = nextStateIndex + 47;
        stateIndex = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }

    /**
     * Post-start step for the back-side ID upload through sendBackIdScan.
     */
    private ObservableSource sendBackIdScanObservable(UploadIdScanRequest requestData, ResponseOnboardingStart startData) {
        int step = stateIndex + 85;
        nextStateIndex = step % 128;
        if (step % 2 == 0) {
            sendBackIdScan(requestData);
            throw null;
        }
        Observable<ResponseIdScan> result = sendBackIdScan(requestData);
        stateIndex = (nextStateIndex + 61) % 128;
        return result;
    }

    /**
     * Dispatch case 4, reached through dispatchString: args[1] is the name sent through addName;
     * the start response in args[2] is not passed on.
     */
    private static Object dispatchAddName(Object[] args) {
        IncodeWelcomeRepository repository = (IncodeWelcomeRepository) args[0];
        String name = (String) args[1];
        ResponseOnboardingStart start = (ResponseOnboardingStart) args[2];
        stateIndex = (nextStateIndex + 73) % 128;
        Observable<ResponseSuccess> result = repository.addName(name);
        int step = stateIndex + 75;
        nextStateIndex = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return result;
    }

    /**
     * Sends ID info; the String goes in the first slot of sendIdInfo, followed by the model and
     * the flag.
     */
    private Observable decryptIdInfo(IdInfoModel modelData, boolean useDecrypt, String apiVersion) {
        int step = nextStateIndex + 1;
        stateIndex = step % 128;
        int parity = step % 2;
        Observable<ResponseSuccess> result = remoteDataSource.sendIdInfo(apiVersion, modelData, useDecrypt);
        if (parity != 0) {
            int unused = 19 / 0;
        }
        return result;
    }

    /**
     * Uploads an ID scan through RemoteDataSource's dispatcher with args (source, endpoint,
     * request); errors are remapped by ErrorResumeFunction case 8 before they reach the
     * subscriber.
     */
    private Observable uploadIdScanRequest(UploadIdScanRequest request, String endpoint) {
        nextStateIndex = (stateIndex + 63) % 128;
        Object[] args = new Object[3];
        RemoteDataSource source = (RemoteDataSource) (args[0] = remoteDataSource);
        args[1] = endpoint;
        args[2] = request;
        Observable result = ((Observable) RemoteDataSource.dispatch(args, 1514278142, -1514278135, System.identityHashCode(source)))
                .onErrorResumeNext(new errors.ErrorResumeFunction(8));
        nextStateIndex = (stateIndex + 121) % 128;
        return result;
    }

    /**
     * Uploads a field map through RemoteDataSource's dispatcher with args (source, token,
     * endpoint, map, flag); the boolean is boxed into the array.
     */
    private Observable uploadWithFields(Map map, boolean flag, String token, String endpoint) {
        int step = stateIndex + 49;
        nextStateIndex = step % 128;
        int parity = step % 2;
        Object[] args = new Object[5];
        RemoteDataSource source = (RemoteDataSource) (args[0] = remoteDataSource);
        args[1] = token;
        args[2] = endpoint;
        args[3] = map;
        args[4] = flag;
        int identityHashCode = System.identityHashCode(source);
        if (parity == 0) {
            Observable result = (Observable) RemoteDataSource.dispatch(args, -1207441406, 1207441409, identityHashCode);
            throw null;
        }
        Observable result = (Observable) RemoteDataSource.dispatch(args, -1207441406, 1207441409, identityHashCode);
        nextStateIndex = (stateIndex + 91) % 128;
        return result;
    }

    /** Uploads the selfie with its face scores once the onboarding session has started. */
    public Observable<ResponseAddFace> addFace(String image, Map<String, Float> faceAttributes, CaptureType captureType) {
        return addFace(image, (Function2<Object, Object, Object>) (value, token) ->
                accessUploadCapture(this, faceAttributes, captureType, (String) token, (String) value));
    }

    /**
     * Defers the upload until a token is available: afterOnboardingStart resumes when delayed mode
     * requires it and then passes the token to an ArgumentFunction holding the image and the
     * request builder.
     */
    private Observable<ResponseAddFace> addFace(String image, Function2 result) {
        stateIndex = (nextStateIndex + 97) % 128;
        Observable response = afterOnboardingStart(new ArgumentFunction(2, image, result));
        int step = nextStateIndex + 115;
        stateIndex = step % 128;
        if (step % 2 != 0) {
            int unused = 65 / 0;
        }
        return response;
    }

    /**
     * Sends the face upload with its scores and capture type; errors pass through
     * ErrorResumeFunction case 9.
     */
    private Observable matchFace(Map imageMap, CaptureType mode, String instructions, String messageLike) {
        stateIndex = (nextStateIndex + 119) % 128;
        Observable<ResponseAddFace> face = remoteDataSource.addFace(instructions, messageLike, imageMap, mode)
                .onErrorResumeNext(new errors.ErrorResumeFunction(9));
        nextStateIndex = (stateIndex + 13) % 128;
        return face;
    }

    /**
     * Post-start face-match request, reached through accessFaceMatchAfterStart, using the token
     * stored after the resumed start.
     */
    private SingleSource processFace(FaceMatch.MatchType matchType, boolean someFlag, ResponseOnboardingStart responseData) {
        stateIndex = (nextStateIndex + 15) % 128;
        Single<ResponseProcessFace> source = remoteDataSource.processFace(getToken(), matchType, someFlag);
        int step = stateIndex + 19;
        nextStateIndex = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return source;
    }

    /**
     * Post-start step for the video-selfie face processing through processFaceVideoSelfie.
     */
    private ObservableSource processFaceObservable(boolean boolArg, ResponseOnboardingStart extra) {
        int step = nextStateIndex + 75;
        stateIndex = step % 128;
        if (step % 2 != 0) {
            processFaceVideoSelfie(boolArg);
            throw null;
        }
        return processFaceVideoSelfie(boolArg);
    }

    /**
     * Stores OCR data and emits a SUCCESS result wrapping it. With the flag false it saves the
     * primary-ID fields and the proof-of-address fields and publishes on the OCR bus; with the
     * flag true it saves the fields under the second-ID setters instead.
     */
    private ObservableSource emitOcrResult(boolean someFlag, ResponseOCRData data) {
        int step = nextStateIndex + 27;
        stateIndex = step % 128;
        if (step % 2 != 0) {
            int unused = 44 / 0;
            if (!someFlag) {
                handleOcrData(data);
                stateIndex = (nextStateIndex + 37) % 128;
            } else {
                handleFlaggedOcrData(data);
            }
        } else if (!someFlag) {
            handleOcrData(data);
            stateIndex = (nextStateIndex + 37) % 128;
        } else {
            handleFlaggedOcrData(data);
        }
        // The OCR data is wrapped in IncodeWelcome.OCRData for the result; the data already saved
        // above is not reread.
        return Observable.just(new IdProcessResult(ResultCode.SUCCESS, new IncodeWelcome.OCRData(data)));
    }

    // Shared branch counters; the parity of their sums decides which path each method takes.
    private static int flowSeed;

    private int state;
    private int pending;

    /**
     * Converts a request error into an error Observable. An HTTP error whose status passes the
     * branch check (400 on the even branch) has its JSON body read, and a decoded field equal to
     * 4019 yields ApiErrorException(2). In every other case the error's cause is emitted when
     * present, else the error itself.
     */
    private static ObservableSource errorObservable(Throwable throwable) {
        check: {
            if (throwable instanceof HttpException) {
                int branch = flowSeed + 77;
                flowState = branch % 128;
                HttpException httpException;
                if (branch % 2 != 0) {
                    httpException = (HttpException) throwable;
                    if (httpException.code() != 29079) {
                        break check;
                    }
                } else {
                    httpException = (HttpException) throwable;
                    if (httpException.code() != 400) {
                        break check;
                    }
                }
                try {
                    // errorBody().string() consumes the OkHttp body, so it can be read only once;
                    // a missing body or invalid JSON ends in the catch below.
                    JSONObject responseErrorJSON = new JSONObject(httpException.response().errorBody().string());
                    float maxVolume = AudioTrack.getMaxVolume();
                    int volumeSign = maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1;
                    Object[] decodedKey = new Object[1];
                    decodeStringReflectively("", volumeSign, decodedKey);
                    if (responseErrorJSON.optInt(((String) decodedKey[0]).intern()) == 4019) {
                        // Example: a 400 response whose decoded field holds 4019 yields
                        // ApiErrorException(2); any other value falls through to the cause check.
                        return Observable.error(new ApiErrorException(2));
                    }
                } catch (Exception e) {
                    int key = ExpandableListView.getPackedPositionGroup(0L) + 56681;
                    Object[] decodedMessage = new Object[1];
                    decodeLongsReflectively("", key, decodedMessage);
                    String message = ((String) decodedMessage[0]).intern();
                    Timber.Forest.e(e, message, new Object[0]);
                }
            }
        }

        Throwable cause = throwable.getCause();

        // Prefers the cause, so a wrapped failure reaches subscribers as its underlying exception.
        if (cause != null) {
            flowState = (flowSeed + 65) % 128;
            return Observable.error(cause);
        }

        return Observable.error(throwable);
    }

    /**
     * Post-start step that verifies a face image through verifyFace.
     */
    private ObservableSource verifyFaceObservable(String token, ResponseOnboardingStart onboardingStart) {
        int branch = flowSeed + 93;
        flowState = branch % 128;
        if (branch % 2 != 0) {
            verifyFace(token);
            throw null;
        }
        Observable<ResponseVerifyFace> verification = verifyFace(token);
        int exitBranch = flowSeed + 103;
        flowState = exitBranch % 128;
        if (exitBranch % 2 != 0) {
            throw null;
        }
        return verification;
    }

    /**
     * Post-start step that polls whether manual correction has finished.
     */
    private ObservableSource manualCorrectionObservable(ResponseOnboardingStart onboardingStart) {
        flowSeed = (flowState + 21) % 128;
        Observable<ResponseFinished> manualCorrectionFinished = isManualCorrectionFinished();
        flowState = (flowSeed + 3) % 128;
        return manualCorrectionFinished;
    }

    /**
     * Calls the request builder with the endpoint and the token encrypted under a key derived from
     * the token and a fresh seed. A failure in key derivation, encryption or the builder is logged
     * and returned as an error Observable.
     */
    private static Observable invokeRequest(String token, Function2 call, String endpoint) {
        int branch = flowState + 93;
        flowSeed = branch % 128;
        Observable observable;
        try {
            observable = (Observable) call.invoke(endpoint,
                    SecurityUtils.encrypt(token, SecurityUtils.deriveKey(token, SecurityUtils.generateSeed())));
            if (branch % 2 == 0) {
                throw null;
            }
        } catch (Exception e) {
            int key = ExpandableListView.getPackedPositionGroup(0L) + 9311;
            Object[] decodedMessage = new Object[1];
            decodeLongsReflectively("", key, decodedMessage);
            String message = ((String) decodedMessage[0]).intern();
            Timber.Forest.e(e, message, new Object[0]);
            return Observable.error(e);
        }
        flowSeed = (flowState + 17) % 128;
        return observable;
    }

    /**
     * Turns the feature-config list into a map from feature name to enabled flag. An empty list
     * gives an empty map; a feature listed twice keeps its last value because HashMap.put
     * overwrites.
     */
    private static Map featureConfigMap(List featureConfigs) {
        Map featureConfigMap = new HashMap();
        Iterator it = featureConfigs.iterator();
        while (it.hasNext()) {
            flowSeed = (flowState + 63) % 128;
            ResponseFeatureConfig featureConfig = (ResponseFeatureConfig) it.next();
            featureConfigMap.put(featureConfig.getFeature(), featureConfig.getEnabled());
            flowState = (flowSeed + 107) % 128;
        }
        return featureConfigMap;
    }

    /**
     * Writes an OCR response into the local store. Names, gender, address and MRZ names go to the
     * primary fields, while birth date, document number and expiry use the second-ID setters. The
     * address fields object is read without a null check.
     */
    private void applyOcrData(ResponseOCRData ocrData) {
        flowSeed = (flowState + 125) % 128;
        localDataSource.setFullName(ocrData.getFullName());
        localDataSource.setFirstName(ocrData.getFirstName());
        // The middle name, last MRZ name and CURP go through LocalDataSource's dispatcher rather
        // than named setters.
        LocalDataSource.dispatch(new Object[]{localDataSource, ocrData.getMiddleName()}, 1045773949, -1045773945, System.identityHashCode(localDataSource));
        localDataSource.setLastName(ocrData.getLastName());
        localDataSource.setGender(ocrData.getGender());
        localDataSource.setAddress(ocrData.getAddress());
        localDataSource.setGivenNameMrz(ocrData.getGivenNameMrz());
        LocalDataSource.dispatch(new Object[]{localDataSource, ocrData.getLastNameMrz()}, -259009192, 259009219, System.identityHashCode(localDataSource));
        ResponseOCRData.ResponseAddressFields address = ocrData.getAddressFields();
        localDataSource.setAddressState(address.getState());
        localDataSource.setAddressCity(address.getCity());
        localDataSource.setAddressStreet(address.getStreet());
        localDataSource.setAddressPostalCode(address.getPostalCode());
        setBirthDateSecondId(ocrData.getBirthDate());
        localDataSource.setIssuingCountry(ocrData.getIssuingCountry());
        LocalDataSource.dispatch(new Object[]{localDataSource, ocrData.getCurp()}, 360743636, -360743620, System.identityHashCode(localDataSource));
        localDataSource.setCic(ocrData.getCic());
        Map<String, Object> extendedData = ocrData.getExtendedOcrJsonData();
        int documentNumberKey = 38543 - View.combineMeasuredStates(0, 0);
        Object[] decodedDocumentNumberKey = new Object[1];
        decodeLongsReflectively("", documentNumberKey, decodedDocumentNumberKey);
        Object obj = extendedData.get(((String) decodedDocumentNumberKey[0]).intern());
        // No document number in the extended OCR data: the CIC is used instead, or an empty string
        // when the CIC is empty. Example: CIC "A12" gives "A12"; CIC "" gives "".
        if (obj == null) {
            int branch = flowSeed + 51;
            flowState = branch % 128;
            String cic;
            fallback: {
                if (branch % 2 != 0) {
                    cic = ocrData.getCic();
                    boolean empty = TextUtils.isEmpty(cic);
                    int trap = 76 / 0;
                    if (!empty) {
                        break fallback;
                    }
                } else {
                    cic = ocrData.getCic();
                    if (!TextUtils.isEmpty(cic)) {
                        break fallback;
                    }
                }
                int emptyBranch = flowState + 45;
                flowSeed = emptyBranch % 128;
                if (emptyBranch % 2 == 0) {
                    throw null;
                }
                cic = "";
            }
            setDocumentNumberSecondId(cic);
        } else {
            setDocumentNumberSecondId(obj.toString());
        }
        int expireAtKey = 1 - TextUtils.indexOf("", "", 0, 0);
        Object[] decodedExpireAtKey = new Object[1];
        decodeStringReflectively("", expireAtKey, decodedExpireAtKey);
        Object obj2 = extendedData.get(((String) decodedExpireAtKey[0]).intern());
        // A missing expiry key stores an empty string, so a value left from an earlier scan is
        // overwritten.
        if (obj2 == null) {
            setExpireAtSecondId("");
            int branch = flowSeed + 23;
            flowState = branch % 128;
            if (branch % 2 != 0) {
                throw null;
            }
            return;
        }
        setExpireAtSecondId(obj2.toString());
    }

    /**
     * Copies the statement's address fields into the proof-of-address store when they are present,
     * then publishes the OCR response on the OCR bus.
     */
    private void applyPoaData(ResponseOCRData ocrData) {
        int branch = flowState + 59;
        flowSeed = branch % 128;
        if (branch % 2 == 0) {
            ocrData.getAddressFieldsFromStatement();
            throw null;
        }
        // The statement fields are optional; without them the POA values already stored are left
        // as they are.
        if (ocrData.getAddressFieldsFromStatement() != null) {
            setPoaState(ocrData.getAddressFieldsFromStatement().getState());
            setPoaCity(ocrData.getAddressFieldsFromStatement().getCity());
            setPoaPostalCode(ocrData.getAddressFieldsFromStatement().getPostalCode());
            setPoaStreet(ocrData.getAddressFieldsFromStatement().getStreet());
            flowSeed = (flowState + 81) % 128;
        }
        IncodeWelcome.getInstance().getOcrDataBus().onNext(new IncodeWelcome.OCRData(ocrData));
    }

    /**
     * Dispatch case 15 (-1833949260 + 1833949275), which keeps only the requested image types
     * through filterImages.
     */
    private ResponseGetImages dispatchGetImages(ImageType[] imageTypes, ResponseGetImages response) {
        return (ResponseGetImages) dispatch(new Object[]{this, imageTypes, response}, -1833949260, 1833949275, System.identityHashCode(this));
    }

    /**
     * Post-start step that fetches images with the complete flag through getImages(types,
     * complete).
     */
    private ObservableSource imagesObservable(ImageType[] imageTypes, boolean complete, ResponseOnboardingStart onboardingStart) {
        int branch = flowState + 81;
        flowSeed = branch % 128;
        int parity = branch % 2;
        Observable<ResponseGetImages> images = getImages(imageTypes, complete);
        if (parity == 0) {
            int trap = 75 / 0;
        }
        int exitBranch = flowState + 115;
        flowSeed = exitBranch % 128;
        if (exitBranch % 2 == 0) {
            int trap = 52 / 0;
        }
        return images;
    }

    /**
     * Post-start step that pairs the process result with an ID summary through fetchIdSummary.
     */
    private ObservableSource idSummaryObservable(IdProcessResult result, ResponseOnboardingStart onboardingStart) {
        flowSeed = (flowState + 19) % 128;
        Observable<Pair> summary = fetchIdSummary(result);
        flowState = (flowSeed + 111) % 128;
        return summary;
    }

    /**
     * Post-start step for a document scan upload through sendDocumentScan.
     */
    private ObservableSource documentScanObservable(DocumentType type, File file, String deletion, UploadProgressRequestBody.UploadProgressListener listener, int interval, ResponseOnboardingStart onboardingStart) {
        int branch = flowState + 45;
        flowSeed = branch % 128;
        int parity = branch % 2;
        Observable<ResponseSuccess> scan = sendDocumentScan(type, file, deletion, listener, interval);
        if (parity == 0) {
            int trap = 35 / 0;
        }
        return scan;
    }

    /**
     * Shifts every emission of the given Observable by three seconds; RxJava's delay(long,
     * TimeUnit) does not hold back error notifications.
     */
    private static ObservableSource delayedObservable(Observable observable) {
        int branch = flowState + 83;
        flowSeed = branch % 128;
        if (branch % 2 == 0) {
            observable.delay(3L, TimeUnit.SECONDS);
            throw null;
        }
        Observable delayed = observable.delay(3L, TimeUnit.SECONDS);
        flowSeed = (flowState + 37) % 128;
        return delayed;
    }

    /**
     * Resets the pending counter and then passes the success response on unchanged.
     */
    private ObservableSource successObservable(ResponseSuccess success) {
        flowState = (flowSeed + 53) % 128;
        resetBuildState();
        Observable just = Observable.just(success);
        flowState = (flowSeed + 67) % 128;
        return just;
    }

    /**
     * Requests the onboarding results with the stored token once a finished response arrives; the
     * boolean is not passed on.
     */
    private ObservableSource resultsObservable(boolean orderRawImages, ResponseFinished responseFinished) {
        flowState = (flowSeed + 79) % 128;
        Observable<ResponseResults> results = remoteDataSource.requestResults(getToken());
        flowSeed = (flowState + 35) % 128;
        return results;
    }

    /**
     * Post-start step that reports an unsafe environment through sendUnsafeEnvironment.
     */
    private ObservableSource unsafeEnvironmentObservable(ResponseOnboardingStart onboardingStart) {
        flowSeed = (flowState + 75) % 128;
        Observable<ResponseSuccess> unsafeEnvironment = sendUnsafeEnvironment();
        flowState = (flowSeed + 55) % 128;
        return unsafeEnvironment;
    }

    /**
     * Post-start step for customer approval through approve.
     */
    private ObservableSource approveObservable(String asyncNumber, ResponseOnboardingStart onboardingStart) {
        flowSeed = (flowState + 91) % 128;
        Observable<ResponseApproveCustomer> approval = approve(asyncNumber);
        int branch = flowState + 105;
        flowSeed = branch % 128;
        if (branch % 2 == 0) {
            throw null;
        }
        return approval;
    }

    /**
     * Post-start step that compares the video selfie with the front ID OCR through
     * videoSelfieCompareFrontIdOcr.
     */
    private ObservableSource faceObservable(String token, ResponseOnboardingStart onboardingStart) {
        flowSeed = (flowState + 119) % 128;
        Observable<ResponseSuccess> comparison = videoSelfieCompareFrontIdOcr(token);
        int branch = flowSeed + 119;
        flowState = branch % 128;
        if (branch % 2 != 0) {
            throw null;
        }
        return comparison;
    }

    /**
     * Result selector for the approval chain: applies the OCR names through dispatch case 2 and
     * returns the customer it was given, so the stream keeps the approval as its value.
     */
    private ResponseApproveCustomer withOcrData(ResponseApproveCustomer customer, ResponseOCRData data) {
        int branch = flowState + 65;
        flowSeed = branch % 128;
        if (branch % 2 == 0) {
            dispatch(new Object[]{this, data}, -1272979177, 1272979179, System.identityHashCode(this));
            throw null;
        }
        dispatch(new Object[]{this, data}, -1272979177, 1272979179, System.identityHashCode(this));
        return customer;
    }

    /**
     * Post-start step that sends the crop and full-frame values through sendZoomedFrame.
     */
    private ObservableSource zoomedFrameObservable(String token, String image, ResponseOnboardingStart onboardingStart) {
        flowSeed = (flowState + 33) % 128;
        Observable<ResponseSuccess> zoomedFrame = sendZoomedFrame(token, image);
        flowState = (flowSeed + 123) % 128;
        return zoomedFrame;
    }

    /**
     * Pairs the process result with its ID summary, in that order; dispatchIdSummary exposes this
     * to the summary mapping.
     */
    private static Pair newIdSummaryResult(IdProcessResult result, ResponseIdSummary idSummary) {
        Pair summaryResult = new Pair(result, idSummary);
        int branch = flowState + 121;
        flowSeed = branch % 128;
        if (branch % 2 == 0) {
            throw null;
        }
        return summaryResult;
    }

    /**
     * Post-start step for government validation through processGovernmentValidation.
     */
    private ObservableSource governmentObservable(ResponseOnboardingStart onboardingStart) {
        flowSeed = (flowState + 79) % 128;
        Observable<ResponseGovernmentValidation> validation = processGovernmentValidation();
        flowSeed = (flowState + 7) % 128;
        return validation;
    }

    /**
     * Stores the approved customer: the extra value becomes the customer token and the text value
     * becomes the customer UUID.
     */
    private void storeCustomer(ResponseApproveCustomer customer) {
        flowState = (flowSeed + 29) % 128;
        setCustomerToken(customer.getExtra());
        setCustomerUUID(customer.getText());
        int branch = flowSeed + 45;
        flowState = branch % 128;
        if (branch % 2 != 0) {
            throw null;
        }
    }

    /**
     * True in capture-only mode, read from the IncodeWelcome singleton.
     */
    private static boolean isCaptureOnly() {
        flowSeed = (flowState + 109) % 128;
        if (IncodeWelcome.getInstance().isCaptureOnlyMode()) {
            flowState = (flowSeed + 117) % 128;
            return true;
        }
        return false;
    }

    /**
     * Post-start step for the user consent; the three values reach addUserConsent in the same
     * order.
     */
    private ObservableSource consentObservable(String pose, String consentId, boolean validation, ResponseOnboardingStart onboardingStart) {
        flowSeed = (flowState + 79) % 128;
        Observable<ResponseSuccess> consent = addUserConsent(pose, consentId, validation);
        int branch = flowSeed + 61;
        flowState = branch % 128;
        if (branch % 2 != 0) {
            throw null;
        }
        return consent;
    }

    /**
     * Post-start step that requests results through getResults, polling when the flag is set.
     */
    private ObservableSource getResultsObservable(boolean orderRawImages, ResponseOnboardingStart onboardingStart) {
        int branch = flowState + 115;
        flowSeed = branch % 128;
        int parity = branch % 2;
        Observable<ResponseResults> results = getResults(orderRawImages);
        if (parity == 0) {
            int trap = 73 / 0;
        }
        return results;
    }

    /**
     * Post-start step that fetches a consent with the type, language and version.
     */
    private ObservableSource consentFetchObservable(String customToken, String deprecation, String token, ResponseOnboardingStart onboardingStart) {
        flowState = (flowSeed + 23) % 128;
        Observable<ResponseConsent> consent = fetchConsent(customToken, deprecation, token);
        int branch = flowState + 93;
        flowSeed = branch % 128;
        if (branch % 2 == 0) {
            throw null;
        }
        return consent;
    }

    /**
     * Polling check: every call increments state first, and the result is true when the response
     * flag is set or this is exactly the seventh call. Example: after six calls with the flag
     * false, the seventh returns true; an eighth call with the flag false returns false again,
     * because state is then 8.
     */
    private boolean isFinished(ResponseFinished response) {
        int branch = flowSeed + 51;
        flowState = branch % 128;
        if (branch % 2 != 0) {
            state++;
            if (response.getFlag()) {
                return true;
            }
        } else {
            state++;
            if (response.getFlag()) {
                return true;
            }
        }
        flowSeed = (flowState + 117) % 128;
        return state == 7;
    }

    // Data used when decoding the class's encoded strings.
    private static byte[] decryptionBytes = null;
    /**
     * Set together with decryptionBytes by initDecryptionData.
     */
    private static int decryptionSeed;
    // Counters that drive the control-flow branches.
    private static int controlCounter;
    private static int controlIndex;
    private boolean initialized;
    private ScreenName screenName;
    private int moduleIndex;
    private boolean sessionResumed;
    private boolean sessionStarted;
    private Modules currentModule;
    private boolean onboardingFinished;
    private final boolean delayedOnboarding;
    private int mode;
    private boolean localizationLoaded;

    /**
     * Post-start step for the consent request through addConsent.
     */
    private ObservableSource addConsentAfterStart(boolean z, String s, ResponseOnboardingStart start) {
        controlCounter = (controlIndex + 1) % 128;
        Observable<ResponseSuccess> m1 = addConsent(z, s);
        int i = controlCounter + 57;
        controlIndex = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return m1;
    }

    /**
     * Stores an OCR response under the primary-ID fields through the repository's setters.
     * Document number and expiry are looked up in the extended OCR data under decoded keys; the
     * address fields object is read without a null check.
     */
    private void saveOcrData(ResponseOCRData data) {
        setFullName(data.getFullName());
        setFirstName(data.getFirstName());
        setMiddleName(data.getMiddleName());
        setLastName(data.getLastName());
        setGender(data.getGender());
        setAddress(data.getAddress());
        setGivenNameMrz(data.getGivenNameMrz());
        setLastNameMrz(data.getLastNameMrz());
        ResponseOCRData.ResponseAddressFields addressFields = data.getAddressFields();
        setState(addressFields.getState());
        setCity(addressFields.getCity());
        setStreet(addressFields.getStreet());
        setPostalCode(addressFields.getPostalCode());
        setBirthDate(data.getBirthDate());
        setIssuingCountry(data.getIssuingCountry());
        setCurp(data.getCurp());
        setIdCic(data.getCic());
        Map<String, Object> extendedOcrJsonData = data.getExtendedOcrJsonData();
        int i = 38543 - (ViewConfiguration.getEdgeSlop() >> 16);
        Object[] os = new Object[1];
        decodeStringReflectively("", i, os);
        Object o = extendedOcrJsonData.get(((String) os[0]).intern());
        // Without an extended document number the CIC is used instead.
        if (o == null) {
            String cic = data.getCic();
            setDocumentNumber(TextUtils.isEmpty(cic) ? "" : cic);
            // Example: without an extended document number and with CIC "X9" the stored number is
            // "X9"; with an empty CIC it is "".
            controlCounter = (controlIndex + 9) % 128;
        } else {
            setDocumentNumber(o.toString());
            controlIndex = (controlCounter + 57) % 128;
        }
        int i1 = View.getDefaultSize(0, 0) + 1;
        Object[] os1 = new Object[1];
        decodeStringReflectively("", i1, os1);
        Object o1 = extendedOcrJsonData.get(((String) os1[0]).intern());
        // A missing expiry value stores an empty string rather than keeping an older value.
        if (o1 == null) {
            setExpireAt("");
            return;
        }
        setExpireAt(o1.toString());
    }

    /**
     * Post-start step for the antifraud check through processAntifraud.
     */
    private ObservableSource processAntifraudAfterStart(ResponseOnboardingStart start) {
        int i = controlCounter + 1;
        controlIndex = i % 128;
        int i1 = i % 2;
        Observable<ResponseAntifraud> m1 = processAntifraud();
        if (i1 == 0) {
            int i2 = 25 / 0;
        }
        return m1;
    }

    /**
     * Post-start step for the voice-consent face request, as a Single.
     */
    private SingleSource addVoiceConsentFaceAfterStart(String s, float f, float f1, ResponseOnboardingStart start) {
        int i = controlIndex + 115;
        controlCounter = i % 128;
        int i1 = i % 2;
        Single<ResponseSuccess> x_ = addVoiceConsentFace(s, f, f1);
        if (i1 != 0) {
            int i2 = 43 / 0;
        }
        controlIndex = (controlCounter + 15) % 128;
        return x_;
    }

    /**
     * Dispatch case 10 (-1230238814 + 1230238824): applies the deferred request builder to the
     * stored token, turning a thrown exception into an error Observable.
     */
    private ObservableSource applyWithStart(Function n_, ResponseOnboardingStart start) {
        return (ObservableSource) dispatch(new Object[]{this, n_, start}, -1230238814, 1230238824,
                System.identityHashCode(this));
    }

    /**
     * Dispatch case 2: copies five name fields from the OCR response into the local store.
     */
    private void updateOcrData(ResponseOCRData data) {
        dispatch(new Object[]{this, data}, -1272979177, 1272979179, System.identityHashCode(this));
    }

    /**
     * Dispatch case 3 returns args[1], so the pair comes back unchanged.
     */
    private Pair handleProcessResult(Pair b_) {
        return (Pair) dispatch(new Object[]{this, b_}, -501325886, 501325889, System.identityHashCode(this));
    }

    /**
     * Dispatch case 16 (1824050436 - 1824050420), which sends the text through addQrCodeText.
     */
    private ObservableSource submitTextAfterStart(String s, ResponseOnboardingStart start) {
        return (ObservableSource) dispatch(new Object[]{this, s, start}, 1824050436, -1824050420,
                System.identityHashCode(this));
    }

    /**
     * Dispatch case 7 (-1880993071 + 1880993078), which fetches images through getImages(types).
     */
    private ObservableSource fetchImagesAfterStart(ImageType[] types, ResponseOnboardingStart start) {
        return (ObservableSource) dispatch(new Object[]{this, types, start}, -1880993071, 1880993078,
                System.identityHashCode(this));
    }

    /**
     * Post-start step that finishes the onboarding through finishOnboarding.
     */
    private ObservableSource finishOnboardingAfterStart(ResponseOnboardingStart start) {
        controlCounter = (controlIndex + 45) % 128;
        Observable<ResponseFinishOnboarding> m1 = finishOnboarding();
        int i = controlCounter + 59;
        controlIndex = i % 128;
        if (i % 2 == 0) {
            int i1 = 74 / 0;
        }
        return m1;
    }

    // Runs the request with the session token, resuming the onboarding first when needed.
    private <T> Observable<T> withToken(Function n_) {
        if (isResumeRequired()) {
            int i = controlCounter + 19;
            controlIndex = i % 128;
            if (i % 2 == 0) {
                resumeOnboarding().flatMap(new ArgumentFunction(1, this, n_));
                throw null;
            }
            // The request builder is held by ArgumentFunction case 1 together with this repository
            // and runs once the resumed start has been emitted.
            Observable m1 = resumeOnboarding().flatMap(new ArgumentFunction(1, this, n_));
            int i1 = controlIndex + 11;
            controlCounter = i1 % 128;
            if (i1 % 2 != 0) {
                throw null;
            }
            return m1;
        }
        try {
            // Outside delayed mode the builder runs at once with the stored token; a thrown
            // exception is logged with a decoded message and returned as an error Observable.
            return (Observable) n_.apply(getToken());
        } catch (Exception e) {
            int i = 56597 - (ViewConfiguration.getTapTimeout() >> 16);
            Object[] os = new Object[1];
            decodeStringReflectively("",
                    i, os);
            String s = ((String) os[0]).intern();
            Object[] os1 = new Object[0];
            Timber.Forest.e(e, s, os1);
            return Observable.error(e);
        }
    }

    /**
     * Dispatch case 14 (-1952246813 + 1952246827), which sends the eKYC form with the String
     * through processEkycFormImpl.
     */
    private Observable processEkycForm(EKYCForm form, String s) {
        return (Observable) dispatch(new Object[]{this, form, s}, -1952246813, 1952246827, System.identityHashCode(this));
    }

    /**
     * Dispatch case 9 (1231105482 - 1231105473), which sends the value through addCurp.
     */
    private ObservableSource sendValueAfterStart(String s, ResponseOnboardingStart start) {
        return (ObservableSource) dispatch(new Object[]{this, s, start}, 1231105482, -1231105473,
                System.identityHashCode(this));
    }

    private static void invokeOnDispose(Function0 function, ResponseSuccess b_) {
        // Dispatch case 0 (-2087948434 + 2087948434); the current time fills z, which does not
        // affect the selector.
        dispatch(new Object[]{function, b_}, -2087948434, 2087948434, (int) System.currentTimeMillis());
    }

    /**
     * Dispatch case 12 (-2004684351 + 2004684363), which checks the OTP code against the channel
     * through compareOtp.
     */
    private ObservableSource sendOtpAfterStart(String s, OtpCommunicationChannel channel, ResponseOnboardingStart start) {
        return (ObservableSource) dispatch(new Object[]{this, s, channel, start}, -2004684351, 2004684363,
                System.identityHashCode(this));
    }

    /**
     * Both data sources are required; the initial values of the flag and mode fields are set here.
     */
    public IncodeWelcomeRepository(LocalDataSource localDataSource, RemoteDataSource source) {
        delayedOnboarding = false;
        mode = 1;
        localizationLoaded = false;
        this.localDataSource = localDataSource;
        remoteDataSource = source;
    }

    /**
     * Static entry points from here on let mapper and callback objects reach private members; each
     * one only forwards its arguments.
     */
    public static ObservableSource accessFinishOnboardingAfterStart(IncodeWelcomeRepository repository,
            ResponseOnboardingStart start) {
        return repository.finishOnboardingAfterStart(start);
    }

    public static ObservableSource accessProcessIdResult(IncodeWelcomeRepository repository, IdProcessResult result) {
        return repository.resolveIdResult(result);
    }

    public static boolean accessIsFinished(IncodeWelcomeRepository repository, ResponseFinished finished) {
        return repository.isFinished(finished);
    }

    public static ObservableSource accessUploadDocumentAfterStart(IncodeWelcomeRepository repository, DocumentType type,
            File file, String s, UploadProgressRequestBody.UploadProgressListener listener, int i,
            ResponseOnboardingStart start) {
        return repository.uploadDocumentAfterStart(type, file, s, listener, i, start);
    }

    public static ResponseApproveCustomer accessMergeApproveCustomer(IncodeWelcomeRepository repository,
            ResponseApproveCustomer customer, ResponseOCRData data) {
        return repository.withOcrData(customer, data);
    }

    /**
     * Returns the pair unchanged, through dispatch case 3.
     */
    public static Pair accessHandleProcessResult(IncodeWelcomeRepository repository, Pair b_) {
        return repository.handleProcessResult(b_);
    }

    /**
     * Forwards to dispatchBuild, which resolves to case 5 and verifies the interview code.
     */
    public static ObservableSource accessSendCodeAfterStart(IncodeWelcomeRepository repository, String s,
            ResponseOnboardingStart start) {
        return repository.dispatchBuild(s, start);
    }

    public static ObservableSource accessUploadIdScanAfterStart(IncodeWelcomeRepository repository,
            UploadIdScanRequest request, ResponseOnboardingStart start) {
        return repository.uploadIdScanAfterStart(request, start);
    }

    public static ObservableSource accessAddGeolocationAfterStart(IncodeWelcomeRepository repository, double d,
            double d1, String s, String s1, String s2, String s3, String s4, String s5, String s6, String s7, String s8,
            ResponseOnboardingStart start) {
        return repository.sendGeolocationObservable(d, d1, s, s1, s2, s3, s4, s5, s6, s7, s8, start);
    }

    /**
     * Saves token, interview id, interview code and opt-in values from a start response;
     * accessStoreStart and accessApplyOnboardingStart do the same.
     */
    public static void accessSaveStartResponse(IncodeWelcomeRepository repository, ResponseOnboardingStart start) {
        repository.saveStartResponse(start);
    }

    public static ObservableSource accessFetchResultAfterStart(IncodeWelcomeRepository repository,
            ResponseOnboardingStart start) {
        return repository.governmentObservable(start);
    }

    public static ObservableSource accessValidateValueAfterStart(IncodeWelcomeRepository repository, String s,
            ResponseOnboardingStart start) {
        return repository.faceObservable(s, start);
    }

    public static ObservableSource accessContinueAfterFinished(IncodeWelcomeRepository repository, boolean z,
            ResponseFinished finished) {
        return repository.resultsObservable(z, finished);
    }

    public static Observable accessUploadCapture(IncodeWelcomeRepository repository, Map map, CaptureType type, String s,
            String s1) {
        return repository.matchFace(map, type, s, s1);
    }

    public static ObservableSource accessFetchStatusAfterStart(IncodeWelcomeRepository repository,
            ResponseOnboardingStart start) {
        return repository.manualCorrectionObservable(start);
    }

    public static ObservableSource accessSendValuesAfterStart(IncodeWelcomeRepository repository, String s, String s1,
            String s2, ResponseOnboardingStart start) {
        return repository.consentFetchObservable(s, s1, s2, start);
    }

    public static void accessSaveApproveCustomer(IncodeWelcomeRepository repository, ResponseApproveCustomer customer) {
        repository.storeCustomer(customer);
    }

    public static ObservableSource accessCheckValueAfterStart(IncodeWelcomeRepository repository, String s,
            ResponseOnboardingStart start) {
        return repository.verifyFaceObservable(s, start);
    }

    public static ObservableSource accessSendOtpAfterStart(IncodeWelcomeRepository repository, String s,
            OtpCommunicationChannel channel, ResponseOnboardingStart start) {
        return repository.sendOtpAfterStart(s, channel, start);
    }

    public static ObservableSource accessFetchDataAfterStart(IncodeWelcomeRepository repository,
            ResponseOnboardingStart start) {
        return repository.paymentProof(start);
    }

    public static ObservableSource accessFetchSummaryAfterStart(IncodeWelcomeRepository repository,
            ResponseOnboardingStart start) {
        return repository.archiveNom151(start);
    }

    public static ObservableSource accessRequestAfterStart(IncodeWelcomeRepository repository,
            ResponseOnboardingStart start) {
        return repository.unsafeEnvironmentObservable(start);
    }

    /**
     * Same mapping as accessErrorSource: HTTP 400 bodies carrying the field value 4019 become
     * ApiErrorException(2), and other errors are unwrapped to their cause.
     */
    public static ObservableSource accessHandleError(Throwable e) {
        return errorObservable(e);
    }

    public static ObservableSource accessOnSuccess(IncodeWelcomeRepository repository, ResponseSuccess success) {
        return repository.successObservable(success);
    }

    public static Pair dispatchIdSummary(IdProcessResult result, ResponseIdSummary summary) {
        return newIdSummaryResult(result, summary);
    }

    public static ObservableSource accessSendTextAfterStart(IncodeWelcomeRepository repository, String s,
            ResponseOnboardingStart start) {
        return repository.laborHistoryObservable(s, start);
    }

    public static ObservableSource dispatchAction(IncodeWelcomeRepository repository, Function n_,
            ResponseOnboardingStart start) {
        return repository.applyWithStart(n_, start);
    }

    /**
     * Calls the function with the value and the token, in that order.
     */
    public static Observable dispatchStaticConfig(String s, Function2 function, String s1) {
        return applyFunction(s, function, s1);
    }

    public static ObservableSource dispatchChannelStart(IncodeWelcomeRepository repository,
            OtpCommunicationChannel channel, ResponseOnboardingStart start) {
        return repository.sendOtpObservable(channel, start);
    }

    public static ObservableSource accessSendInputAfterStart(IncodeWelcomeRepository repository, String s,
            ResponseOnboardingStart start) {
        return repository.dispatchLaborHistory(s, start);
    }

    public static void accessApplyOcrData(IncodeWelcomeRepository repository, ResponseOCRData data) {
        repository.applyOcrData(data);
    }

    public static ObservableSource accessToggleAfterStart(IncodeWelcomeRepository repository, boolean z,
            ResponseOnboardingStart start) {
        return repository.processFaceObservable(z, start);
    }

    public static ObservableSource accessSubmitCodeAfterStart(IncodeWelcomeRepository repository, String s,
            ResponseOnboardingStart start) {
        return repository.approveObservable(s, start);
    }

    public static SingleSource accessFaceMatchAfterStart(IncodeWelcomeRepository repository, FaceMatch.MatchType type, boolean z,
            ResponseOnboardingStart start) {
        return repository.processFace(type, z, start);
    }

    public static Observable dispatchEkybForm(IncodeWelcomeRepository repository, EKYBForm form, String s) {
        return repository.submitEkyb(form, s);
    }

    public static ObservableSource accessSendValueAfterStart(IncodeWelcomeRepository repository, String s,
            ResponseOnboardingStart start) {
        return repository.sendValueAfterStart(s, start);
    }

    /**
     * Forwards to dispatchStart, which resolves to case 6 and fetches payment-proof info.
     */
    public static ObservableSource accessContinueAfterStart(IncodeWelcomeRepository repository,
            ResponseOnboardingStart start) {
        return repository.dispatchStart(start);
    }

    /**
     * Dispatch case 1 (700488543 - 700488542), which opens an OpenTok session with the value.
     */
    private SingleSource verifyValueAfterStart(String s, ResponseOnboardingStart start) {
        return (SingleSource) dispatch(new Object[]{this, s, start}, 700488543, -700488542, System.identityHashCode(this));
    }

    /**
     * Dispatch case 14: args hold the repository, the eKYC form and a String, and the String goes
     * first to processEkyc.
     */
    private static Object processEkycFormImpl(Object[] os) {
        IncodeWelcomeRepository repository = (IncodeWelcomeRepository) os[0];
        EKYCForm form = (EKYCForm) os[1];
        String s = (String) os[2];
        controlIndex = (controlCounter + 35) % 128;
        Observable<ResponseEKYC> m1 = repository.remoteDataSource.processEkyc(s, form);
        int i = controlIndex + 49;
        controlCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return m1;
    }

    public static Observable accessUploadIdScan(IncodeWelcomeRepository repository, UploadIdScanRequest request, String s) {
        return repository.uploadIdScanRequest(request, s);
    }

    public static ObservableSource accessSendFlaggedValueAfterStart(IncodeWelcomeRepository repository,
            ResponseOnboardingStart start, String s, boolean z) {
        return repository.addEmailObservable(s, z, start);
    }

    /**
     * Delays the given stream by three seconds.
     */
    public static ObservableSource accessAsSource(Observable m1) {
        return delayedObservable(m1);
    }

    public static Observable accessUploadData(IncodeWelcomeRepository repository, Map map, boolean z, String s, String s1) {
        return repository.uploadWithFields(map, z, s, s1);
    }

    /**
     * Sets decryptionBytes to an empty array and decryptionSeed to a fixed start value.
     */
    public static void initDecryptionData() {
        decryptionBytes = new byte[]{};
        decryptionSeed = 187;
    }

    /**
     * Stores the start response: pending counter reset, then the token, which every later request
     * reads through getToken(). Interview id and code are read through ResponseOnboardingStart's
     * dispatcher, followed by the opt-in flag and company name.
     */
    private void saveStartResponse(ResponseOnboardingStart start) {
        controlCounter = (controlIndex + 37) % 128;
        resetBuildState();
        // The token must be saved before any chained request calls getToken(), or that request
        // would go out with the previous token.
        setToken(start.getToken());
        setInterviewId((String) ResponseOnboardingStart.invoke(new Object[]{start}, -1473093850, 1473093850,
                System.identityHashCode(start)));
        setInterviewCode((String) ResponseOnboardingStart.invoke(new Object[]{start}, 1421056182, -1421056180,
                System.identityHashCode(start)));
        setOptInEnabled(start.getOptinEnabled());
        setOptInCompanyName(start.getOptinCompanyName());
        int i = controlCounter + 99;
        controlIndex = i % 128;
        if (i % 2 == 0) {
            int i1 = 57 / 0;
        }
    }

    public static Observable accessSubmitIdInfo(IncodeWelcomeRepository repository, IdInfoModel model, boolean z, String s) {
        return repository.decryptIdInfo(model, z, s);
    }

    public static ObservableSource accessFetchImagesFlaggedAfterStart(IncodeWelcomeRepository repository,
            ImageType[] types, boolean z, ResponseOnboardingStart start) {
        return repository.imagesObservable(types, z, start);
    }

    public static Observable dispatchEkycForm(IncodeWelcomeRepository repository, EKYCForm form, String s) {
        return repository.processEkycForm(form, s);
    }

    public static ObservableSource accessSubmitTextAfterStart(IncodeWelcomeRepository repository, String s,
            ResponseOnboardingStart start) {
        return repository.submitTextAfterStart(s, start);
    }

    public static ObservableSource accessSwitchAfterStart(IncodeWelcomeRepository repository, boolean z,
            ResponseOnboardingStart start) {
        return repository.getResultsObservable(z, start);
    }

    /**
     * Forwards to dispatchString, which resolves to case 4 and sends the name.
     */
    public static ObservableSource accessSaveValueAfterStart(IncodeWelcomeRepository repository, String s,
            ResponseOnboardingStart start) {
        return repository.dispatchString(s, start);
    }

    public static void accessInvokeOnDispose(Function0 function, ResponseSuccess b_) {
        invokeOnDispose(function, b_);
    }

    /**
     * Converts a feature-config list into a name-to-flag map; the last entry wins for a repeated
     * feature.
     */
    public static Map accessToMap(List list) {
        return featureConfigMap(list);
    }

    /**
     * Runs the callback through invokeDispatched; the response is carried in args but not read.
     */
    public static void accessInvokeWithDisposable(Function0 function, ResponseSuccess b_) {
        invokeDispatched(new Object[]{function, b_});
    }

    public static ObservableSource accessUploadFileAfterStart(IncodeWelcomeRepository repository, File file,
            UploadProgressRequestBody.UploadProgressListener listener, ResponseOnboardingStart start) {
        return repository.uploadSignature(file, listener, start);
    }

    /**
     * Clears stored local data and the customer token.
     */
    public static void accessClearData(IncodeWelcomeRepository repository) {
        repository.clearLocalData();
    }

    public static ResponseGetImages accessFilterImages(IncodeWelcomeRepository repository, ImageType[] types,
            ResponseGetImages images) {
        return repository.filterImages(types, images);
    }

    public static ObservableSource accessSendOptionsAfterStart(IncodeWelcomeRepository repository, String s, boolean z,
            boolean z1, ResponseOnboardingStart start) {
        return repository.addPhoneObservable(s, z, z1, start);
    }

    public static ObservableSource accessSendPairAfterStart(IncodeWelcomeRepository repository, String s, String s1,
            ResponseOnboardingStart start) {
        return repository.zoomedFrameObservable(s, s1, start);
    }

    public static ObservableSource accessContinueAfterApprove(IncodeWelcomeRepository repository,
            ResponseApproveCustomer customer) {
        return repository.fetchOcrFor(customer);
    }

    public static void accessStoreStart(IncodeWelcomeRepository repository, ResponseOnboardingStart start) {
        repository.saveStartResponse(start);
    }

    public static ObservableSource accessProcessOcrData(IncodeWelcomeRepository repository, boolean z,
            ResponseOCRData data) {
        return repository.emitOcrResult(z, data);
    }

    public static ObservableSource accessProcessAntifraudAfterStart(IncodeWelcomeRepository repository,
            ResponseOnboardingStart start) {
        return repository.processAntifraudAfterStart(start);
    }

    public static ObservableSource accessContinueAfterSuccessFlag(IncodeWelcomeRepository repository, boolean z,
            ResponseSuccess success) {
        return repository.onSuccessFlag(z, success);
    }

    public static ObservableSource accessSendPairFlaggedAfterStart(IncodeWelcomeRepository repository, String s,
            String s1, boolean z, ResponseOnboardingStart start) {
        return repository.consentObservable(s, s1, z, start);
    }

    // Shared counters stepped on every call; their parity selects the branch taken.
    private static int stateCounter;
    private static int accessCounter;
    private int counter;
    private boolean commonConfigLoaded;
    private ScreenName currentScreen;
    private int ocrViewsCount;
    private boolean stateFlag;
    private int nfcScanAttempts;

    /**
     * Resolves to dispatch case 1, which opens an OpenTok session for the value.
     */
    public static SingleSource accessStringRequest(IncodeWelcomeRepository repository, String value,
            ResponseOnboardingStart start) {
        return repository.verifyValueAfterStart(value, start);
    }

    public static ObservableSource accessErrorSource(Throwable error) {
        return errorObservable(error);
    }

    public static SingleSource accessVoiceConsentFaceRequest(IncodeWelcomeRepository repository, String interviewMode,
            float positiveConfidence, float negativeConfidence, ResponseOnboardingStart start) {
        return repository.voiceConsentFaceRequest(interviewMode, positiveConfidence, negativeConfidence, start);
    }

    public static ObservableSource accessStringSource(IncodeWelcomeRepository repository, String value,
            ResponseOnboardingStart start) {
        return repository.sendValueAfterStart(value, start);
    }

    /**
     * Starts the stream recording with the stored token and the three values.
     */
    public static SingleSource accessStringsRequest(IncodeWelcomeRepository repository, String first, String second,
            String third, ResponseOnboardingStart start) {
        return bridgeValuesWithStrings(repository, first, second, third, start);
    }

    public static ObservableSource accessImageTypesSource(IncodeWelcomeRepository repository, ImageType[] types,
            ResponseOnboardingStart start) {
        return repository.imageTypesSource(types, start);
    }

    public static ObservableSource bridgeProcessIdResult(IncodeWelcomeRepository repository,
            IdProcessResult result, ResponseOnboardingStart start) {
        return repository.idProcessResultSource(result, start);
    }

    public static void accessApplyOnboardingStart(IncodeWelcomeRepository repository,
            ResponseOnboardingStart start) {
        repository.saveStartResponse(start);
    }

    /**
     * Sends the consent. In delayed mode it resumes first and passes both values to
     * StartFlagMapper; otherwise the backend gets the stored token, then the boolean, then the id
     * type.
     */
    public Observable<ResponseSuccess> addConsent(
            final boolean substituteIdType,
            String idType
    ) {
        int step = stateCounter + 39;
        accessCounter = step % 128;
        if (step % 2 == 0) {
            isResumeRequired();
            throw null;
        }
        if (isResumeRequired()) {
            Observable resumed = resumeOnboarding().flatMap(
                    new StartFlagMapper(this, substituteIdType, idType));
            int nextStep = accessCounter + 41;
            stateCounter = nextStep % 128;
            if (nextStep % 2 != 0) {
                int trap = 61 / 0;
            }
            return resumed;
        }
        return remoteDataSource.addConsent(getToken(), substituteIdType, idType);
    }

    /**
     * Sends the CURP with the stored token directly; unlike most request methods it does not check
     * for delayed mode.
     */
    public Observable<ResponseAddCurp> addCurp(String curp) {
        stateCounter = (accessCounter + 123) % 128;
        Observable<ResponseAddCurp> add = remoteDataSource.addCurp(getToken(), curp);
        stateCounter = (accessCounter + 109) % 128;
        return add;
    }

    /**
     * Sends the six CURP values with the stored token, in the order given.
     */
    public Observable<ResponseAddCurpV2> addCurpV2(String first, String second, String third, String fourth, String fifth, String sixth) {
        int step = stateCounter + 89;
        accessCounter = step % 128;
        int parity = step % 2;
        RemoteDataSource source = remoteDataSource;
        String token = getToken();
        if (parity == 0) {
            source.addCurpV2(token, first, second, third, fourth, fifth, sixth);
            throw null;
        }
        Observable<ResponseAddCurpV2> add = source.addCurpV2(token, first, second, third, fourth, fifth, sixth);
        int nextStep = accessCounter + 17;
        stateCounter = nextStep % 128;
        if (nextStep % 2 != 0) {
            throw null;
        }
        return add;
    }

    /**
     * Adds the customer to the interview queue through RemoteDataSource's dispatcher with args
     * (source, token, mode).
     */
    public Observable<ResponseAddToQueue> addCustomerToInterviewQueue(String interviewMode) {
        int step = stateCounter + 43;
        accessCounter = step % 128;
        if (step % 2 != 0) {
            // Arguments are passed as an array to the data source's indirect dispatcher.
            Object[] args = new Object[3];
            RemoteDataSource source = (RemoteDataSource) (args[0] = remoteDataSource);
            args[1] = getToken();
            args[2] = interviewMode;
            return (Observable) RemoteDataSource.dispatch(args, 338827009, -338826994, System.identityHashCode(source));
        }
        Object[] args = new Object[3];
        RemoteDataSource source = (RemoteDataSource) (args[0] = remoteDataSource);
        args[1] = getToken();
        args[2] = interviewMode;
        Observable queued = (Observable) RemoteDataSource.dispatch(args, 338827009, -338826994, System.identityHashCode(source));
        throw null;
    }

    /**
     * Sends a document id; in delayed mode it resumes first and carries the id in
     * StartDispatchMapper case 8.
     */
    public Observable<ResponseSuccess> addDocumentId(String documentId) {
        accessCounter = (stateCounter + 75) % 128;
        if (!isResumeRequired()) {
            return remoteDataSource.addDocumentId(getToken(), documentId);
        }
        Observable resumed = resumeOnboarding().flatMap(
                new StartDispatchMapper(this, documentId, 8));
        stateCounter = (accessCounter + 117) % 128;
        return resumed;
    }

    /**
     * Sends the email with its exit-confirmation flag; in delayed mode StartFlagMapper carries
     * both values past the resume.
     */
    public Observable<ResponseSuccess> addEmail(String email, boolean isShowExitConfirmation) {
        int step = accessCounter + 95;
        stateCounter = step % 128;
        if (step % 2 != 0) {
            boolean resume = isResumeRequired();
            int trap = 66 / 0;
            if (!resume) {
                return remoteDataSource.addEmail(getToken(), email, isShowExitConfirmation);
            }
        } else if (!isResumeRequired()) {
            return remoteDataSource.addEmail(getToken(), email, isShowExitConfirmation);
        }
        Observable resumed = resumeOnboarding().flatMap(new StartFlagMapper(this, email,
                isShowExitConfirmation));
        stateCounter = (accessCounter + 3) % 128;
        return resumed;
    }

    /**
     * Uploads face expressions for the video selfie. The token is obtained first, resuming when
     * needed, and faceVideoSelfieRequest receives it with the String parameter as the second
     * value.
     */
    public Observable<ResponseAddFace> addFaceVideoSelfie(
            final String interviewMode,
            final Map<String, Float> faceExpressions,
            final boolean shouldProcessFace
    ) {
        int step = stateCounter + 69;
        accessCounter = step % 128;
        if (step % 2 == 0) {
            requestWithIds(interviewMode, (first, second) -> faceVideoSelfieRequest(this,
                    faceExpressions, shouldProcessFace, (String) first, (String) second));
            throw null;
        }
        return requestWithIds(interviewMode, (first, second) -> faceVideoSelfieRequest(this,
                faceExpressions, shouldProcessFace, (String) first, (String) second));
    }

    /**
     * Sends global watchlist data with the stored token and returns the raw response body.
     */
    public Single<ResponseBody> addGlobalWatchlistData(GlobalWatchlistModel globalWatchlistData) {
        accessCounter = (stateCounter + 101) % 128;
        Single<ResponseBody> values = remoteDataSource.addGlobalWatchlistData(getToken(), globalWatchlistData);
        int step = accessCounter + 21;
        stateCounter = step % 128;
        if (step % 2 != 0) {
            int trap = 47 / 0;
        }
        return values;
    }

    /**
     * Requests the NOM151 archive; in delayed mode RepositoryDispatchMapper case 1 sends it after
     * the resumed start.
     */
    public Observable<ResponseAddNOM151Archive> addNOM151Archive() {
        int step = accessCounter + 31;
        stateCounter = step % 128;
        Observable<ResponseAddNOM151Archive> archive;
        if (step % 2 != 0) {
            boolean resume = isResumeRequired();
            int trap = 48 / 0;
            if (!resume) {
                archive = remoteDataSource.addNOM151Archive(getToken());
                stateCounter = (accessCounter + 109) % 128;
                return archive;
            }
        } else if (!isResumeRequired()) {
            archive = remoteDataSource.addNOM151Archive(getToken());
            stateCounter = (accessCounter + 109) % 128;
            return archive;
        }
        return resumeOnboarding().flatMap(
                new RepositoryDispatchMapper(this, 1));
    }

    /**
     * Sends the name; in delayed mode StartDispatchMapper case 9 carries it past the resume.
     */
    public Observable<ResponseSuccess> addName(String name) {
        stateCounter = (accessCounter + 71) % 128;
        if (isResumeRequired()) {
            accessCounter = (stateCounter + 85) % 128;
            return resumeOnboarding().flatMap(
                    new StartDispatchMapper(this, name, 9));
        }
        return remoteDataSource.addName(getToken(), name);
    }

    /**
     * Sends NFC scan data with the approval flag and the stored token, without a delayed-mode
     * check.
     */
    public Observable<ResponseSuccess> addNfcData(boolean approveIneData, NfcScanResult nfcScanResult) {
        stateCounter = (accessCounter + 109) % 128;
        Observable<ResponseSuccess> values = remoteDataSource.addNfcData(getToken(),
                approveIneData, nfcScanResult);
        int step = stateCounter + 9;
        accessCounter = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return values;
    }

    /**
     * Sends edited OCR data after resuming the onboarding. resumeOnboardingWith resumes whether or
     * not delayed mode is on, and then hands the stored token to StartMatchMapper case 2.
     */
    public Observable<ResponseSuccess> addOcrData(IdInfoModel idInfoModel, boolean needsCurp) {
        stateCounter = (accessCounter + 7) % 128;
        Observable resumeOnboardingWith = resumeOnboardingWith(
                new StartMatchMapper(this, idInfoModel, needsCurp, 2));
        int step = accessCounter + 85;
        stateCounter = step % 128;
        if (step % 2 != 0) {
            int trap = 61 / 0;
        }
        return resumeOnboardingWith;
    }

    /**
     * Sends the phone number; in delayed mode StartSelfieMapper carries the number and both flags
     * past the resume.
     */
    public Observable<ResponseSuccess> addPhone(String phoneNumber, boolean primaryFlag, boolean secondaryFlag) {
        int step = stateCounter + 23;
        accessCounter = step % 128;
        if (step % 2 == 0) {
            isResumeRequired();
            throw null;
        }
        if (isResumeRequired()) {
            return resumeOnboarding().flatMap(
                    new StartSelfieMapper(this, phoneNumber, primaryFlag, secondaryFlag));
        }
        Observable<ResponseSuccess> added = remoteDataSource.addPhone(getToken(), phoneNumber, primaryFlag, secondaryFlag);
        stateCounter = (accessCounter + 79) % 128;
        return added;
    }

    /**
     * Sends QR code text; in delayed mode StartDispatchMapper case 4 carries it past the resume.
     */
    public Observable<ResponseSuccess> addQrCodeText(String qrCodeText) {
        int step = stateCounter + 101;
        accessCounter = step % 128;
        direct: {
            if (step % 2 == 0) {
                boolean resume = isResumeRequired();
                int trap = 57 / 0;
                if (!resume) {
                    break direct;
                }
            } else if (!isResumeRequired()) {
                break direct;
            }
            return resumeOnboarding().flatMap(
                    new StartDispatchMapper(this, qrCodeText, 4));
        }
        Observable<ResponseSuccess> qrCode = remoteDataSource.addQrCodeText(getToken(), qrCodeText);
        int nextStep = stateCounter + 33;
        accessCounter = nextStep % 128;
        if (nextStep % 2 == 0) {
            throw null;
        }
        return qrCode;
    }

    /**
     * Uploads a speech file with the stored token, without a delayed-mode check.
     */
    public Observable<ResponseSuccess> addSpeech(File speechFile) {
        stateCounter = (accessCounter + 79) % 128;
        Observable<ResponseSuccess> values = remoteDataSource.addSpeech(getToken(), speechFile);
        int step = stateCounter + 61;
        accessCounter = step % 128;
        if (step % 2 == 0) {
            int trap = 72 / 0;
        }
        return values;
    }

    /**
     * Sends the user consent. In delayed mode the lambda forwards all three values through
     * accessSendPairFlaggedAfterStart once the resumed start arrives.
     */
    public Observable<ResponseSuccess> addUserConsent(String onboardingConfigId, String validationId, boolean isFullyAuthenticated) {
        stateCounter = (accessCounter + 65) % 128;
        if (!(!isResumeRequired())) {
            int step = accessCounter + 53;
            stateCounter = step % 128;
            Observable resumed;
            if (step % 2 != 0) {
                resumed = resumeOnboarding().flatMap((ResponseOnboardingStart onboardingStart) ->
                        accessSendPairFlaggedAfterStart(this, onboardingConfigId, validationId, isFullyAuthenticated,
                                onboardingStart));
                int trap = 86 / 0;
            } else {
                resumed = resumeOnboarding().flatMap((ResponseOnboardingStart onboardingStart) ->
                        accessSendPairFlaggedAfterStart(this, onboardingConfigId, validationId, isFullyAuthenticated,
                                onboardingStart));
            }
            return resumed;
        }
        return remoteDataSource.addUserConsent(getToken(), onboardingConfigId,
                validationId, isFullyAuthenticated);
    }

    /**
     * Sends the voice-consent face scores. In delayed mode the resume is turned into a Single with
     * singleOrError, which fails if the resume completes empty or emits more than one value.
     */
    public Single<ResponseSuccess> addVoiceConsentFace(
            final String interviewMode,
            final float positiveConfidence,
            final float negativeConfidence) {
        int step = stateCounter + 59;
        accessCounter = step % 128;
        if (step % 2 == 0) {
            isResumeRequired();
            throw null;
        }
        if (isResumeRequired()) {
            Single<ResponseOnboardingStart> singleOrError = resumeOnboarding().singleOrError();
            Function selfie = onboardingStart -> accessVoiceConsentFaceRequest(this, interviewMode,
                    positiveConfidence, negativeConfidence, (ResponseOnboardingStart) onboardingStart);
            Single flatMap = singleOrError.flatMap(selfie);
            accessCounter = (stateCounter + 95) % 128;
            return flatMap;
        }
        return remoteDataSource.addVoiceConsentFace(getToken(),
                interviewMode, positiveConfidence, negativeConfidence);
    }

    /**
     * Approves the customer. On the direct path the OCR fetch in RepositoryDispatchMapper case 9
     * is combined with the approval by RepositoryCallbacks case 4, and case 5 runs for each
     * emitted value.
     */
    public Observable<ResponseApproveCustomer> approve(String interviewMode) {
        accessCounter = (stateCounter + 123) % 128;
        if (isResumeRequired()) {
            stateCounter = (accessCounter + 35) % 128;
            return resumeOnboarding().flatMap(
                    new StartDispatchMapper(this, interviewMode, 10));
        }
        return remoteDataSource.approve(getToken(), interviewMode).flatMap(
                new RepositoryDispatchMapper(this, 9),
                new RepositoryCallbacks(this, 4)).doOnNext(
                new RepositoryCallbacks(this, 5));
    }

    /**
     * Attaches the flow ids with the flag and the stored token.
     */
    public Observable<ResponseAttachFlow> attachFlow(List<String> flowIds, boolean flag) {
        int step = stateCounter + 73;
        accessCounter = step % 128;
        if (step % 2 == 0) {
            remoteDataSource.attachFlow(getToken(), flowIds, flag);
            throw null;
        }
        Observable<ResponseAttachFlow> request = remoteDataSource.attachFlow(getToken(), flowIds, flag);
        accessCounter = (stateCounter + 113) % 128;
        return request;
    }

    /**
     * Sends bank login values through RemoteDataSource's dispatcher with args (source, token,
     * username, password, securityCode).
     */
    public Observable<ResponseSuccess> bankAccountLogin(String username, String password, String securityCode) {
        accessCounter = (stateCounter + 35) % 128;
        // Arguments are passed as an array to the data source's indirect dispatcher.
        Object[] args = new Object[5];
        RemoteDataSource source = (RemoteDataSource) (args[0] = remoteDataSource);
        args[1] = getToken();
        args[2] = username;
        args[3] = password;
        args[4] = securityCode;
        Observable login = (Observable) RemoteDataSource.dispatch(args, -244944207, 244944219, System.identityHashCode(source));
        int step = stateCounter + 115;
        accessCounter = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return login;
    }

    /**
     * Allows another NFC scan while the attempt count is within the limit of the branch taken, 5
     * or 3. Example: after clearNfcScanAttemptCount sets the count to 1 and four increments
     * follow, the count is 5, which passes only the limit of 5.
     */
    public boolean canRetryNfcScan() {
        int counter = IncodeWelcomeRepository.accessCounter;
        int step = counter + 9;
        stateCounter = step % 128;
        int parity = step % 2;
        int attempts = this.nfcScanAttempts;
        if (parity != 0 ? attempts <= 3 : attempts <= 5) {
            stateCounter = (counter + 3) % 128;
            counter += 107;
            stateCounter = counter % 128;
            return true;
        }
        return false;
    }

    /**
     * Resets the OCR edit-view count read by getEditOcrViewsCount.
     */
    public void clearEditOcrViewsCount() {
        int step = accessCounter + 69;
        stateCounter = step % 128;
        int parity = step % 2;
        ocrViewsCount = 0;
    }

    /**
     * Clears the stored ID type for both the first and the second ID category.
     */
    public void clearIdType() {
        stateCounter = (accessCounter + 91) % 128;
        persistIdType(null, IdCategory.FIRST);
        persistIdType(null, IdCategory.SECOND);
        accessCounter = (stateCounter + 107) % 128;
    }

    /**
     * Clears stored local data through LocalDataSource's dispatcher, then nulls the customer token
     * separately.
     */
    public void clearLocalData() {
        stateCounter = (accessCounter + 23) % 128;
        clearStoredData();
        setCustomerToken(null);
        int step = accessCounter + 5;
        stateCounter = step % 128;
        if (step % 2 != 0) {
            int trap = 55 / 0;
        }
    }

    /**
     * The count restarts at 1, not 0, so canRetryNfcScan already counts the scan about to be made.
     */
    public void clearNfcScanAttemptCount() {
        int step = stateCounter + 97;
        accessCounter = step % 128;
        int parity = step % 2;
        nfcScanAttempts = 1;
    }

    /**
     * Clears the stored customer UUID; loginFaceOneToOne then has no fallback UUID for a null
     * argument.
     */
    public void clearUUID() {
        stateCounter = (accessCounter + 115) % 128;
        setCustomerUUID(null);
        int step = accessCounter + 21;
        stateCounter = step % 128;
        if (step % 2 != 0) {
            int trap = 71 / 0;
        }
    }

    /**
     * Checks the OTP code. In delayed mode StartActionMapper case 2 carries the code and channel
     * past the resume.
     */
    public Observable<ResponseSuccess> compareOtp(String otpCode, OtpCommunicationChannel communicationChannel) {
        int step = stateCounter + 109;
        accessCounter = step % 128;
        if (step % 2 == 0) {
            boolean resume = isResumeRequired();
            int trap = 75 / 0;
            if (!resume) {
                return remoteDataSource.compareOtp(getToken(), otpCode, communicationChannel);
            }
        } else if (!isResumeRequired()) {
            return remoteDataSource.compareOtp(getToken(), otpCode, communicationChannel);
        }
        int nextStep = stateCounter + 47;
        accessCounter = nextStep % 128;
        if (nextStep % 2 == 0) {
            resumeOnboarding().flatMap(
                    new StartActionMapper(this, otpCode, communicationChannel, 2));
            throw null;
        }
        return resumeOnboarding().flatMap(
                new StartActionMapper(this, otpCode, communicationChannel, 2));
    }

    /**
     * Opens an OpenTok session. In delayed mode the resume is turned into a Single and
     * StartDispatchMapper case 0 carries the mode.
     */
    public Single<ResponseCreateSession> createOpenTokSession(String interviewMode) {
        accessCounter = (stateCounter + 61) % 128;
        if (!isResumeRequired()) {
            Single<ResponseCreateSession> session = remoteDataSource.createOpenTokSession(getToken(), interviewMode);
            accessCounter = (stateCounter + 119) % 128;
            return session;
        }
        Single<ResponseOnboardingStart> singleOrError = resumeOnboarding().singleOrError();
        StartDispatchMapper dispatch = new StartDispatchMapper(this, interviewMode, 0);
        Single flatMap = singleOrError.flatMap(dispatch);
        stateCounter = (accessCounter + 21) % 128;
        return flatMap;
    }

    /**
     * Asks the backend to decrypt the data with the stored token.
     */
    public Observable<ResponseDecryptedData> decrypt(String encryptedData) {
        stateCounter = (accessCounter + 5) % 128;
        Observable<ResponseDecryptedData> decrypted = remoteDataSource.decrypt(getToken(), encryptedData);
        int step = stateCounter + 17;
        accessCounter = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return decrypted;
    }

    /**
     * Deletes the customer: the stored token goes first and the argument second.
     */
    public Observable<ResponseSuccess> deleteCustomer(String token) {
        stateCounter = (accessCounter + 93) % 128;
        Observable<ResponseSuccess> deleted = remoteDataSource.deleteCustomer(getToken(), token);
        stateCounter = (accessCounter + 121) % 128;
        return deleted;
    }

    /**
     * Coordinates the remote and local data sources. Calls made while an onboarding is in
     * progress are chained after {@code resumeOnboarding()}.
     */


  // Counters stepped on every call; their parity picks the branch taken.
  private static int branchCounter;
  private static int branchState;


  /**
   * Deletes the user with the stored token and the id.
   */
  public Observable<ResponseSuccess> deleteUser(String flowId) {
    branchState = (branchCounter + 93) % 128;
    Observable<ResponseSuccess> deleted = remoteDataSource.deleteUser(getToken(), flowId);
    branchCounter = (branchState + 53) % 128;
    return deleted;
  }

  /**
   * Fetches all flows through RemoteDataSource's dispatcher with the version only, without a
   * token.
   */
  @Deprecated
  public Observable<ResponseFetchAllFlows> fetchAllFlows(String version) {
    branchCounter = (branchState + 29) % 128;
    Object[] args = new Object[2];
    RemoteDataSource source = (RemoteDataSource) (args[0] = remoteDataSource);
    args[1] = version;
    Observable flows = (Observable) RemoteDataSource.dispatch(args, -1774192780, 1774192789,
      System.identityHashCode(source));
    branchState = (branchCounter + 109) % 128;
    return flows;
  }

  /**
   * Fetches a biometric consent: the language and version strings are decoded here, and the
   * request goes through fetchConsent with the template id.
   */
  public Observable<ResponseConsent> fetchBiometricConsent(String templateId) {
    int step = branchState + 107;
    branchCounter = step % 128;
    String language;
    Object consentVersion;
    if (step % 2 != 0) {
      int languageKey = 0 % (ViewConfiguration.getEdgeSlop() << 61);
      Object[] languageOut = new Object[1];
      decodeStringReflectively("", languageKey, languageOut);
      language = ((String) languageOut[0]).intern();
      int versionKey = 23068 << TextUtils.getOffsetAfter("", 0);
      Object[] versionOut = new Object[1];
      decodeStringReflectively("", versionKey, versionOut);
      consentVersion = versionOut[0];
    } else {
      int languageKey = 1 - (ViewConfiguration.getEdgeSlop() >> 16);
      Object[] languageOut = new Object[1];
      decodeStringReflectively("", languageKey, languageOut);
      language = ((String) languageOut[0]).intern();
      int versionKey = 17863 - TextUtils.getOffsetAfter("", 0);
      Object[] versionOut = new Object[1];
      decodeStringReflectively("", versionKey, versionOut);
      consentVersion = versionOut[0];
    }
    Observable<ResponseConsent> consent = fetchConsent(templateId, language,
      ((String) consentVersion).intern());
    branchCounter = (branchState + 3) % 128;
    return consent;
  }

  /**
   * Fetches a consent through RemoteDataSource's dispatcher with args (source, token, type,
   * language, version). In delayed mode the arguments are rebuilt inside the lambda, so getToken()
   * is read after the resumed start has been handled.
   */
  public Observable<ResponseConsent> fetchConsent(String consentType,
                                            String language,
                                            String consentVersion) {
    int step = branchCounter + 95;
    branchState = step % 128;
    onboarding: {
      if (step % 2 == 0) {
        boolean inProgress = isResumeRequired();
        int trap = 14 / 0;
        if (inProgress) {
          break onboarding;
        }
      } else if (isResumeRequired()) {
        break onboarding;
      }
      Object[] args = new Object[5];
      RemoteDataSource source = (RemoteDataSource) (args[0] = remoteDataSource);
      args[1] = getToken();
      args[2] = consentType;
      args[3] = language;
      args[4] = consentVersion;
      return (Observable) RemoteDataSource.dispatch(args, -2124504116, 2124504126,
        System.identityHashCode(source));
    }
    int next = branchState + 9;
    branchCounter = next % 128;
    if (next % 2 != 0) {
      resumeOnboarding().flatMap(start -> (Observable<ResponseConsent>) RemoteDataSource.dispatch(
        new Object[]{remoteDataSource, getToken(), consentType, language, consentVersion},
        -2124504116, 2124504126, System.identityHashCode(remoteDataSource)));
      throw null;
    }
    return resumeOnboarding().flatMap(start -> (Observable<ResponseConsent>) RemoteDataSource.dispatch(
      new Object[]{remoteDataSource, getToken(), consentType, language, consentVersion},
      -2124504116, 2124504126, System.identityHashCode(remoteDataSource)));
  }

  /**
   * Gets all optional features of the project.
   *
   * @return Observable that fetches feature configuration from API
   */
  public Observable<Map<String, Boolean>> fetchFeatureConfig() {
    branchCounter = (branchState + 63) % 128;
    RemoteDataSource source = remoteDataSource;
    Observable featureConfig = wrapRemoteCall(source::getFeatureConfig)
      .map(IncodeWelcomeRepository::featureConfigMap);
    int step = branchState + 13;
    branchCounter = step % 128;
    if (step % 2 != 0) {
      throw null;
    }
    return featureConfig;
  }

  /**
   * Fetches one flow by id and version without a token.
   */
  @Deprecated
  public Observable<Flow> fetchFlow(String flowId, String version) {
    int step = branchCounter + 13;
    branchState = step % 128;
    int parity = step % 2;
    RemoteDataSource source = remoteDataSource;
    if (parity == 0) {
      source.fetchFlow(flowId, version);
      throw null;
    }
    Observable<Flow> flow = source.fetchFlow(flowId, version);
    branchState = (branchCounter + 93) % 128;
    return flow;
  }

  /**
   * Fetches the flow configuration through RemoteDataSource's dispatcher with args (source,
   * token).
   */
  public Observable<ResponseFlowConfiguration> fetchFlowConfiguration() {
    int step = branchCounter + 31;
    branchState = step % 128;
    if (step % 2 != 0) {
      Object[] args = new Object[2];
      RemoteDataSource source = (RemoteDataSource) (args[0] = remoteDataSource);
      args[1] = getToken();
      Observable configuration = (Observable) RemoteDataSource.dispatch(args, -967564087, 967564087,
        System.identityHashCode(source));
      branchCounter = (branchState + 121) % 128;
      return configuration;
    }
    Object[] args = new Object[2];
    RemoteDataSource source = (RemoteDataSource) (args[0] = remoteDataSource);
    args[1] = getToken();
    Observable configuration = (Observable) RemoteDataSource.dispatch(args, -967564087, 967564087,
      System.identityHashCode(source));
    throw null;
  }

  /**
   * Fetches the flow indexes with the stored token.
   */
  public Observable<ResponseFlowIndexes> fetchFlowIndexes() {
    branchCounter = (branchState + 55) % 128;
    Observable<ResponseFlowIndexes> indexes = remoteDataSource.fetchFlowIndexes(getToken());
    int step = branchCounter + 33;
    branchState = step % 128;
    if (step % 2 == 0) {
      int trap = 55 / 0;
    }
    return indexes;
  }

  /**
   * Fetches the ID summary and pairs it with the process result given, result first. In delayed
   * mode the summary request runs after the resumed start, through requestIdSummary.
   */
  public Observable<Pair> fetchIdSummary(IdProcessResult idProcessResult) {
    branchCounter = (branchState + 25) % 128;
    if (!isResumeRequired()) {
      return remoteDataSource.fetchIdSummary(getToken())
        .map(summary -> new Pair(idProcessResult, summary));
    }
    Observable summary = resumeOnboarding().flatMap(start -> requestIdSummary(idProcessResult));
    int step = branchCounter + 59;
    branchState = step % 128;
    if (step % 2 == 0) {
      throw null;
    }
    return summary;
  }

  /**
   * Fetches OCR data for the argument, which goes where other callers pass the token. In
   * capture-only mode it returns an IllegalStateException with a decoded message instead of
   * sending a request.
   */
  public Observable<ResponseOCRData> fetchOCRData(String subscriptionType) {
    branchState = (branchCounter + 125) % 128;
    if (hasError()) {
      int messageKey = 1 - Gravity.getAbsoluteGravity(0, 0);
      Object[] messageOut = new Object[1];
      decodeStringReflectively("",
              messageKey, messageOut);
      String message = ((String) messageOut[0]).intern();
      Observable<ResponseOCRData> failure = Observable.error(new IllegalStateException(message));
      int next = branchCounter + 71;
      branchState = next % 128;
      if (next % 2 == 0) {
        int trap = 2 / 0;
      }
      return failure;
    }
    return remoteDataSource.fetchOcrData(subscriptionType, false);
  }

  /**
   * Fetches regions without a token or a delayed-mode check.
   */
  public Observable<ResponseRegions> fetchRegions() {
    int step = branchCounter + 31;
    branchState = step % 128;
    int parity = step % 2;
    Observable<ResponseRegions> regions = remoteDataSource.fetchRegions();
    if (parity == 0) {
      int trap = 42 / 0;
    }
    return regions;
  }

  /**
   * Fetches workflows with status, paging and date filters through RemoteDataSource's dispatcher;
   * top and skip are boxed into the args array.
   */
  public Observable<List<Workflow>> fetchWorkflows(String status, int top,
                                             int skip, String createdAt) {
    branchState = (branchCounter + 119) % 128;
    Observable workflows = (Observable) RemoteDataSource.dispatch(new Object[]{remoteDataSource, status,
      Integer.valueOf(top), Integer.valueOf(skip), createdAt}, -549787330, 549787341, top);
    int step = branchState + 123;
    branchCounter = step % 128;
    if (step % 2 != 0) {
      throw null;
    }
    return workflows;
  }

  /**
   * Finishes the onboarding; in delayed mode the token is read inside the flatMap, after the
   * resumed start.
   */
  public Observable<ResponseFinishOnboarding> finishOnboarding() {
    if (isResumeRequired()) {
      branchCounter = (branchState + 121) % 128;
      Observable finished = resumeOnboarding().flatMap(
        start -> remoteDataSource.finishOnboarding(getToken()));
      int step = branchCounter + 115;
      branchState = step % 128;
      if (step % 2 == 0) {
        throw null;
      }
      return finished;
    }
    return remoteDataSource.finishOnboarding(getToken());
  }

  /**
   * Resolve interview code from API.
   *
   * @return Observable for Interview Code
   */
  public Observable<ResponseGenerateInterviewCode> generateInterviewCode() {
    int step = branchState + 9;
    branchCounter = step % 128;
    Observable<ResponseGenerateInterviewCode> interviewCode;
    if (step % 2 != 0) {
      interviewCode = remoteDataSource.generateInterviewCode(getToken());
      int trap = 43 / 0;
    } else {
      interviewCode = remoteDataSource.generateInterviewCode(getToken());
    }
    int next = branchCounter + 45;
    branchState = next % 128;
    if (next % 2 == 0) {
      throw null;
    }
    return interviewCode;
  }

  /**
   * Requests an upload URL for a session recording without a token.
   */
  public Single<ResponseGenerateSessionRecordingUrl> generateSessionRecordingUploadUrl(
      String indexKey,
      String captureTag) {
    branchState = (branchCounter + 123) % 128;
    Single<ResponseGenerateSessionRecordingUrl> uploadUrl =
      remoteDataSource.generateSessionRecordingUploadUrl(indexKey, captureTag);
    branchCounter = (branchState + 51) % 128;
    return uploadUrl;
  }

  /**
   * Requests an upload URL for the video selfie with the stored token.
   */
  public Observable<ResponseGenerateVideoSelfieUrl> generateVideoSelfieUrl() {
    int step = branchCounter + 55;
    branchState = step % 128;
    Observable<ResponseGenerateVideoSelfieUrl> selfieUrl;
    if (step % 2 == 0) {
      selfieUrl = remoteDataSource.generateVideoSelfieUrl(getToken());
      int trap = 28 / 0;
    } else {
      selfieUrl = remoteDataSource.generateVideoSelfieUrl(getToken());
    }
    int next = branchState + 17;
    branchCounter = next % 128;
    if (next % 2 != 0) {
      throw null;
    }
    return selfieUrl;
  }

  /**
   * Reads the address through LocalDataSource's dispatcher, with the local source as the only
   * argument.
   */
  public String getAddress() {
    int step = branchCounter + 25;
    branchState = step % 128;
    int parity = step % 2;
    LocalDataSource local = this.localDataSource;
    String address;
    if (parity == 0) {
      address = (String) LocalDataSource.dispatch(new Object[]{local}, -56145029, 56145048,
        System.identityHashCode(local));
      int trap = 5 / 0;
    } else {
      address = (String) LocalDataSource.dispatch(new Object[]{local}, -56145029, 56145048,
        System.identityHashCode(local));
    }
    return address;
  }

  public List<TemplateModel> getAllTemplates() {
    int step = branchCounter + 123;
    branchState = step % 128;
    int parity = step % 2;
    LocalDataSource local = this.localDataSource;
    if (parity == 0) {
      local.getAllTemplates();
      throw null;
    }
    List<TemplateModel> templates = local.getAllTemplates();
    branchCounter = (branchState + 43) % 128;
    return templates;
  }

  /**
   * Fetches images through getImages(types), after resuming in delayed mode; this method writes
   * nothing to the local store itself.
   */
  public Observable<ResponseGetImages> getAndSaveImages(ImageType[] types) {
    branchState = (branchCounter + 103) % 128;
    if (!isResumeRequired()) {
      return getImages(types);
    }
    branchCounter = (branchState + 47) % 128;
    return resumeOnboarding().flatMap(start -> getImages(types));
  }

  public String getBirthDate() {
    int step = branchState + 77;
    branchCounter = step % 128;
    int parity = step % 2;
    LocalDataSource local = this.localDataSource;
    if (parity != 0) {
      local.getBirthDate();
      throw null;
    }
    String birthDate = local.getBirthDate();
    int next = branchState + 85;
    branchCounter = next % 128;
    if (next % 2 != 0) {
      int trap = 53 / 0;
    }
    return birthDate;
  }

  public String getBirthDateSecondId() {
    int step = branchCounter + 67;
    branchState = step % 128;
    int parity = step % 2;
    String birthDate = localDataSource.getBirthDateSecondId();
    if (parity == 0) {
      int trap = 98 / 0;
    }
    return birthDate;
  }

  /**
   * Fetches blocklist templates with a key from SecurityUtils rather than the session token.
   */
  public Observable<ResponseBody> getBlocklistTemplates() {
    branchState = (branchCounter + 31) % 128;
    Observable<ResponseBody> templates = remoteDataSource.fetchBlocklistTemplates(SecurityUtils.getBlocklistKey());
    int step = branchCounter + 113;
    branchState = step % 128;
    if (step % 2 == 0) {
      throw null;
    }
    return templates;
  }

  public String getCity() {
    int step = branchCounter + 29;
    branchState = step % 128;
    int parity = step % 2;
    String city = localDataSource.getCity();
    if (parity == 0) {
      int trap = 26 / 0;
    }
    branchState = (branchCounter + 77) % 128;
    return city;
  }

  /**
   * Builds the path from the images directory and two decoded segments; StringBuilder.append(File)
   * uses the File's toString(), which is its path.
   */
  public String getCroppedSelfiePath() {
    StringBuilder builder = new StringBuilder().append(getImagesDirectory());
    int separatorKey = 1 - View.resolveSizeAndState(0, 0, 0);
    Object[] separatorOut = new Object[1];
    decodeStringReflectively("", separatorKey, separatorOut);
    StringBuilder withSeparator = builder.append(((String) separatorOut[0]).intern());
    float minVolume = AudioTrack.getMinVolume();
    int nameKey = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 1;
    Object[] nameOut = new Object[1];
    decodeStringReflectively("", nameKey, nameOut);
    String path = withSeparator.append((String) nameOut[0]).toString();
    branchCounter = (branchState + 13) % 128;
    return path;
  }

  public String getCurp() {
    int step = branchState + 111;
    branchCounter = step % 128;
    int parity = step % 2;
    LocalDataSource local = this.localDataSource;
    if (parity != 0) {
      local.getCurp();
      throw null;
    }
    return local.getCurp();
  }

  public String getCurrentLocation() {
    int step = branchState + 57;
    branchCounter = step % 128;
    int parity = step % 2;
    LocalDataSource local = this.localDataSource;
    if (parity != 0) {
      local.getCurrentLocation();
      throw null;
    }
    String location = local.getCurrentLocation();
    branchState = (branchCounter + 45) % 128;
    return location;
  }

  public Modules getCurrentModule() {
    int state = branchState;
    Modules module = this.currentModule;
    branchCounter = (state + 53) % 128;
    return module;
  }

  public ScreenName getCurrentScreenName() {
    int step = branchState + 81;
    int counter = step % 128;
    branchCounter = counter;
    if (step % 2 != 0) {
      throw null;
    }
    ScreenName current = this.screenName;
    counter += 113;
    branchState = counter % 128;
    return current;
  }

  /**
   * Fetches the custom config map through RemoteDataSource's dispatcher with args (source, token).
   */
  public Single<Map<String, Object>> getCustomConfig() {
    branchCounter = (branchState + 9) % 128;
    Object[] args = new Object[2];
    RemoteDataSource source = (RemoteDataSource) (args[0] = remoteDataSource);
    args[1] = getToken();
    Single customConfig = (Single) RemoteDataSource.dispatch(args, -2073732880, 2073732881,
      System.identityHashCode(source));
    int step = branchCounter + 45;
    branchState = step % 128;
    if (step % 2 == 0) {
      int trap = 79 / 0;
    }
    return customConfig;
  }

    // Counters whose parity picks branches; some of those branches throw.
    private boolean signatureCached;
    private static int stateIndexAlt;

    /**
     * Fetches the customer's position in the interview queue for the interview id.
     */
    public Observable<ResponseGetCustomerQueuePosition> getCustomerInterviewPosition(String interviewId) {
        stateIndex = (stateIndexAlt + 99) % 128;
        if (stateIndex % 2 != 0) {
            remoteDataSource.fetchQueuePosition(getToken(), interviewId);
            throw null;
        }
        Observable<ResponseGetCustomerQueuePosition> position = remoteDataSource.fetchQueuePosition(getToken(),
                interviewId);
        stateIndexAlt = (stateIndex + 37) % 128;
        if (stateIndexAlt % 2 == 0) {
            int trap = 75 / 0;
        }
        return position;
    }

    @Deprecated public String getCustomerToken() {
        int next = stateIndex + 93;
        stateIndexAlt = next % 128;
        String str = localDataSource.isShowCloseButton();
        if (next % 2 == 0) {
            int trap = 69 / 0;
        }
        stateIndexAlt = (stateIndex + 75) % 128;
        return str;
    }

    /**
     * Reads the customer UUID through LocalDataSource.ApiManager; loginFaceOneToOne uses it when
     * no UUID is passed.
     */
    public String getCustomerUUID() {
        stateIndex = (stateIndexAlt + 85) % 128;
        // Indirect lookup through LocalDataSource's dispatcher.
        Object[] args = new Object[1];
        String str = (String) LocalDataSource.ApiManager(args, -281181436, 281181442,
                System.identityHashCode(args[0] = localDataSource));
        stateIndexAlt = (stateIndex + 81) % 128;
        return str;
    }

    public String getDocumentNumber() {
        stateIndexAlt = (stateIndex + 123) % 128;
        String str = localDataSource.getLocalizationLanguageonboard_recogKitFullRelease();
        stateIndexAlt = (stateIndex + 89) % 128;
        if (stateIndexAlt % 2 == 0) {
            throw null;
        }
        return str;
    }

    public String getDocumentNumberSecondId() {
        int next = stateIndex + 1;
        stateIndexAlt = next % 128;
        String str = localDataSource.getShowDelayedOnboardingIntroScreenonboard_recogKitFullRelease();
        if (next % 2 == 0) {
            int trap = 10 / 0;
        }
        stateIndex = (stateIndexAlt + 35) % 128;
        return str;
    }

    public File getDownloadsDirectory() {
        int next = stateIndexAlt + 77;
        stateIndex = next % 128;
        File directory = localDataSource.values();
        if (next % 2 != 0) {
            int trap = 98 / 0;
        }
        return directory;
    }

    /**
     * Returns the count that incEditOcrViewsCount raises and clearEditOcrViewsCount resets.
     */
    public int getEditOcrViewsCount() {
        stateIndex = (stateIndexAlt + 101) % 128;
        if (stateIndex % 2 != 0) {
            throw null;
        }
        return ocrViewsCount;
    }

    /**
     * Reports an event with the stored token, the report text and the images file.
     */
    public Observable<ResponseEventReport> getEventReport(String reportString, File images) {
        stateIndexAlt = (stateIndex + 67) % 128;
        if (stateIndexAlt % 2 == 0) {
            remoteDataSource.reportEvent(getToken(), reportString, images);
            throw null;
        }
        return remoteDataSource.reportEvent(getToken(), reportString, images);
    }

    /**
     * Fetches the event signature. In capture-only mode it emits a plain Object instead, which is
     * why the return type is a wildcard.
     */
    public Observable<?> getEventsSignature() {
        stateIndex = (stateIndexAlt + 41) % 128;
        Observable<ResponseSignature> signature;
        if (stateIndex % 2 != 0) {
            boolean required = isSignatureRequired();
            int trap = 3 / 0;
            if (!required) {
                signature = remoteDataSource.fetchEventsSignature(getToken());
                stateIndexAlt = (stateIndex + 73) % 128;
                return signature;
            }
        } else if (!isSignatureRequired()) {
            signature = remoteDataSource.fetchEventsSignature(getToken());
            stateIndexAlt = (stateIndex + 73) % 128;
            return signature;
        }
        Observable placeholder = Observable.just(new Object());
        stateIndex = (stateIndexAlt + 87) % 128;
        if (stateIndex % 2 != 0) {
            throw null;
        }
        return placeholder;
    }

    public String getExpireAt() {
        stateIndexAlt = (stateIndex + 43) % 128;
        String str = localDataSource.getThemeConfigurationonboard_recogKitFullRelease();
        stateIndex = (stateIndexAlt + 15) % 128;
        if (stateIndex % 2 != 0) {
            throw null;
        }
        return str;
    }

    public String getExpireAtSecondId() {
        int next = stateIndexAlt + 23;
        stateIndex = next % 128;
        String str = localDataSource.setLocalizationLanguageonboard_recogKitFullRelease();
        if (next % 2 != 0) {
            int trap = 93 / 0;
        }
        stateIndexAlt = (stateIndex + 75) % 128;
        return str;
    }

    public String getExternalCustomerId() {
        stateIndex = (stateIndexAlt + 61) % 128;
        String str = localDataSource.getIdBlurThreshold();
        stateIndexAlt = (stateIndex + 35) % 128;
        return str;
    }

    public String getExternalId() {
        stateIndexAlt = (stateIndex + 117) % 128;
        Object[] args = new Object[1];
        String str = (String) LocalDataSource.ApiManager(args, 367300878, -367300877,
                System.identityHashCode(args[0] = localDataSource));
        stateIndex = (stateIndexAlt + 45) % 128;
        return str;
    }

    /**
     * Requests an upload URL for an external screenshot; in capture-only mode it emits a response
     * with an empty URL.
     */
    public Observable<ResponseExternalScreenGenerateUploadUrl> getExternalScreenshotUploadUrl(String externalScreenId) {
        stateIndexAlt = (stateIndex + 49) % 128;
        if (stateIndexAlt % 2 == 0) {
            isUploadSkipped();
            throw null;
        }
        if (isUploadSkipped()) {
            return Observable.just(new ResponseExternalScreenGenerateUploadUrl(""));
        }
        Observable<ResponseExternalScreenGenerateUploadUrl> uploadUrl = remoteDataSource.generateExternalScreenUploadUrl(getToken(), externalScreenId);
        stateIndex = (stateIndexAlt + 33) % 128;
        if (stateIndex % 2 != 0) {
            int trap = 8 / 0;
        }
        return uploadUrl;
    }

    /**
     * Requests a face template for the three face images and the last String, without a token.
     */
    public Observable<ResponseFaceTemplate> getFaceTemplate(String faceImageFront, String faceImageLeft, String faceImageRight, String where) {
        stateIndexAlt = (stateIndex + 105) % 128;
        if (stateIndexAlt % 2 == 0) {
            remoteDataSource.getFaceTemplate(faceImageFront, faceImageLeft, faceImageRight, where);
            throw null;
        }
        Observable<ResponseFaceTemplate> template = remoteDataSource.getFaceTemplate(faceImageFront, faceImageLeft, faceImageRight, where);
        stateIndex = (stateIndexAlt + 57) % 128;
        if (stateIndex % 2 != 0) {
            throw null;
        }
        return template;
    }

    /**
     * Returns a Maybe of stored faces, built by the local data source.
     */
    public Maybe getFaces() {
        stateIndexAlt = (stateIndex + 105) % 128;
        if (stateIndexAlt % 2 == 0) {
            localDataSource.getSpoofThreshold();
            throw null;
        }
        return localDataSource.getSpoofThreshold();
    }

    /**
     * Returns a Maybe of stored faces for one customer id.
     */
    public Maybe getFacesByCustomerId(String customerId) {
        stateIndexAlt = (stateIndex + 31) % 128;
        Maybe faces = localDataSource.getCameraFacing(customerId);
        stateIndexAlt = (stateIndex + 63) % 128;
        return faces;
    }

    public String getFirstName() {
        stateIndex = (stateIndexAlt + 107) % 128;
        if (stateIndex % 2 != 0) {
            localDataSource.isShowDelayedOnboardingIntroScreen();
            throw null;
        }
        return localDataSource.isShowDelayedOnboardingIntroScreen();
    }

    /**
     * Path of the front-ID face crop: the images directory followed by two decoded segments.
     */
    public String getFrontIdFaceCropPath() {
        StringBuilder builder = new StringBuilder().append(getImagesDirectory());
        int code = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 1;
        Object[] decoded = new Object[1];
        decodeStringReflectively("", code, decoded);
        StringBuilder withName = builder.append(((String) decoded[0]).intern());
        int suffixCode = 1 - View.MeasureSpec.getSize(0);
        Object[] decodedSuffix = new Object[1];
        decodeStringReflectively("",
                suffixCode, decodedSuffix);
        String str = withName.append((String) decodedSuffix[0]).toString();
        stateIndexAlt = (stateIndex + 83) % 128;
        if (stateIndexAlt % 2 == 0) {
            int trap = 79 / 0;
        }
        return str;
    }

    /**
     * Path of the second ID's front face crop: the images directory followed by two decoded
     * segments.
     */
    public String getFrontSecondIdFaceCropPath() {
        StringBuilder builder = new StringBuilder().append(getImagesDirectory());
        float maxVolume = AudioTrack.getMaxVolume();
        int code = maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1;
        Object[] decoded = new Object[1];
        decodeStringReflectively("", code, decoded);
        StringBuilder withName = builder.append(((String) decoded[0]).intern());
        int suffixCode = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 1;
        Object[] decodedSuffix = new Object[1];
        decodeStringReflectively("",
                suffixCode, decodedSuffix);
        String str = withName.append((String) decodedSuffix[0]).toString();
        stateIndexAlt = (stateIndex + 47) % 128;
        if (stateIndexAlt % 2 == 0) {
            throw null;
        }
        return str;
    }

    /**
     * Path of the full-frame selfie: the images directory followed by two decoded segments.
     */
    public String getFullFrameSelfiePath() {
        StringBuilder builder = new StringBuilder().append(getImagesDirectory());
        int code = 1 - (ViewConfiguration.getScrollBarSize() >> 8);
        Object[] decoded = new Object[1];
        decodeStringReflectively("", code, decoded);
        StringBuilder withName = builder.append(((String) decoded[0]).intern());
        int suffixCode = (android.os.Process.myTid() >> 22) + 1;
        Object[] decodedSuffix = new Object[1];
        decodeStringReflectively("",
                suffixCode, decodedSuffix);
        String str = withName.append((String) decodedSuffix[0]).toString();
        stateIndex = (stateIndexAlt + 29) % 128;
        return str;
    }

    public String getFullName() {
        stateIndex = (stateIndexAlt + 119) % 128;
        if (stateIndex % 2 != 0) {
            localDataSource.accessgetRecognitionThresholdp();
            throw null;
        }
        return localDataSource.accessgetRecognitionThresholdp();
    }

    public String getFullNameSecondId() {
        stateIndexAlt = (stateIndex + 23) % 128;
        if (stateIndexAlt % 2 == 0) {
            localDataSource.accessgetSpoofThresholdp();
            throw null;
        }
        String str = localDataSource.accessgetSpoofThresholdp();
        stateIndexAlt = (stateIndex + 109) % 128;
        return str;
    }

    public String getGender() {
        stateIndex = (stateIndexAlt + 105) % 128;
        String str = localDataSource.getRecognitionThresholdonboard_recogKitFullRelease();
        stateIndexAlt = (stateIndex + 49) % 128;
        if (stateIndexAlt % 2 == 0) {
            int trap = 52 / 0;
        }
        return str;
    }

    public String getGivenNameMrz() {
        int next = stateIndexAlt + 57;
        stateIndex = next % 128;
        String str = localDataSource.accessgetThemeConfigurationp();
        if (next % 2 != 0) {
            int trap = 42 / 0;
        }
        stateIndex = (stateIndexAlt + 93) % 128;
        return str;
    }

    public String getHouseNumber() {
        stateIndex = (stateIndexAlt + 65) % 128;
        Object[] args = new Object[1];
        String str = (String) LocalDataSource.ApiManager(args, 1106241041, -1106241026,
                System.identityHashCode(args[0] = localDataSource));
        stateIndexAlt = (stateIndex + 9) % 128;
        if (stateIndexAlt % 2 == 0) {
            int trap = 61 / 0;
        }
        return str;
    }

    public IdScanResult getIdBackResult() {
        stateIndexAlt = (stateIndex + 109) % 128;
        IdScanResult result = localDataSource.setSpoofThreshold();
        stateIndex = (stateIndexAlt + 109) % 128;
        return result;
    }

    public String getIdCic() {
        stateIndex = (stateIndexAlt + 39) % 128;
        if (stateIndex % 2 != 0) {
            String cic = (String) LocalDataSource.ApiManager(new Object[]{localDataSource}, -167125066, 167125084,
                    System.identityHashCode(localDataSource));
            throw null;
        }
        return (String) LocalDataSource.ApiManager(new Object[]{localDataSource}, -167125066, 167125084,
                System.identityHashCode(localDataSource));
    }

    /**
     * Front ID scan result from the local store; resolveIdResult fetches a summary only while this
     * is null.
     */
    public IdScanResult getIdFrontResult() {
        stateIndexAlt = (stateIndex + 39) % 128;
        if (stateIndexAlt % 2 == 0) {
            localDataSource.setRecognitionThreshold();
            throw null;
        }
        IdScanResult result = localDataSource.setRecognitionThreshold();
        stateIndexAlt = (stateIndex + 113) % 128;
        if (stateIndexAlt % 2 == 0) {
            throw null;
        }
        return result;
    }

    /**
     * Reads the stored ID type for the category through LocalDataSource.ApiManager with args
     * (source, category).
     */
    public IdScan.IdType getIdType(IdCategory idCategory) {
        stateIndex = (stateIndexAlt + 119) % 128;
        Object[] args = new Object[2];
        args[0] = localDataSource;
        args[1] = idCategory;
        IdScan.IdType type = (IdScan.IdType) LocalDataSource.ApiManager(args, -1710509571, 1710509599,
                System.identityHashCode(localDataSource));
        stateIndex = (stateIndexAlt + 37) % 128;
        return type;
    }

    /**
     * Base directory for the image path builders in this class and for saveFaceCrop.
     */
    public File getImagesDirectory() {
        stateIndex = (stateIndexAlt + 109) % 128;
        File directory = localDataSource.BuildConfig();
        stateIndexAlt = (stateIndex + 121) % 128;
        return directory;
    }

    public File getInternalImagesDirectory() {
        stateIndexAlt = (stateIndex + 63) % 128;
        if (stateIndexAlt % 2 == 0) {
            localDataSource.getCameraFacing();
            throw null;
        }
        return localDataSource.getCameraFacing();
    }

    public String getInterviewCode() {
        stateIndexAlt = (stateIndex + 43) % 128;
        if (stateIndexAlt % 2 == 0) {
            String code = (String) LocalDataSource.ApiManager(new Object[]{localDataSource}, -1228139979, 1228139988,
                    System.identityHashCode(localDataSource));
            throw null;
        }
        String str = (String) LocalDataSource.ApiManager(new Object[]{localDataSource}, -1228139979, 1228139988,
                System.identityHashCode(localDataSource));
        stateIndexAlt = (stateIndex + 35) % 128;
        return str;
    }

    /**
     * Interview id from the local store; resumeOnboarding sends it together with the two external
     * ids.
     */
    public String getInterviewId() {
        stateIndex = (stateIndexAlt + 117) % 128;
        if (stateIndex % 2 != 0) {
            localDataSource.valueOf();
            throw null;
        }
        String str = localDataSource.valueOf();
        stateIndex = (stateIndexAlt + 17) % 128;
        if (stateIndex % 2 != 0) {
            throw null;
        }
        return str;
    }

    public String getInterviewSessionId() {
        stateIndexAlt = (stateIndex + 65) % 128;
        if (stateIndexAlt % 2 == 0) {
            String sessionId = (String) LocalDataSource.ApiManager(new Object[]{localDataSource}, 1418645643, -1418645618,
                    System.identityHashCode(localDataSource));
            throw null;
        }
        String str = (String) LocalDataSource.ApiManager(new Object[]{localDataSource}, 1418645643, -1418645618,
                System.identityHashCode(localDataSource));
        stateIndexAlt = (stateIndex + 39) % 128;
        return str;
    }

    // Counters advanced on every call; they only steer which branch is taken.

    private boolean commonConfigFlag;
    private String optInCompanyName;

    /**
     * Reads the interview token from the local store.
     */
    public String getInterviewToken() {
        int i = branchCounter + 69;
        branchState = i % 128;
        int i1 = i % 2;
        LocalDataSource localDataSource = this.localDataSource;
        if (i1 == 0) {
            localDataSource.getInterviewToken();
            throw null;
        }
        return localDataSource.getInterviewToken();
    }

    /**
     * Fetches interviewer info with the stored token.
     */
    public Observable<ResponseGetInterviewerInfo> getInterviewerInfo() {
        branchCounter = (branchState + 35) % 128;
        Observable<ResponseGetInterviewerInfo> interviewerInfo = remoteDataSource.getInterviewerInfo(getToken());
        int i = branchCounter + 51;
        branchState = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return interviewerInfo;
    }

    public String getIssuingCountry() {
        int i = branchState + 105;
        branchCounter = i % 128;
        int i1 = i % 2;
        LocalDataSource localDataSource = this.localDataSource;
        if (i1 != 0) {
            localDataSource.getIssuingCountry();
            throw null;
        }
        return localDataSource.getIssuingCountry();
    }

    public String getLastName() {
        branchCounter = (branchState + 35) % 128;
        String lastName = localDataSource.getLastName();
        int i = branchCounter + 119;
        branchState = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return lastName;
    }

    public String getLastNameMrz() {
        int i = branchCounter + 101;
        branchState = i % 128;
        int i1 = i % 2;
        LocalDataSource localDataSource = this.localDataSource;
        if (i1 == 0) {
            localDataSource.getLastNameMrz();
            throw null;
        }
        String s = localDataSource.getLastNameMrz();
        int i2 = branchState + 37;
        branchCounter = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return s;
    }

    public String getMiddleName() {
        int i = branchCounter + 95;
        branchState = i % 128;
        int i1 = i % 2;
        LocalDataSource localDataSource = this.localDataSource;
        if (i1 == 0) {
            localDataSource.getMiddleName();
            throw null;
        }
        return localDataSource.getMiddleName();
    }

    /**
     * Reads the model and libraries path through LocalDataSource's dispatcher, with the local
     * source as the only argument.
     */
    public String getModelAndLibsPath() {
        int i = branchState + 29;
        branchCounter = i % 128;
        int i1 = i % 2;
        LocalDataSource localDataSource = this.localDataSource;
        // Indirect call through the data source's dispatcher
        if (i1 != 0) {
            String s = (String) LocalDataSource.dispatch(new Object[]{localDataSource}, 2044113041, -2044113038,
                    System.identityHashCode(localDataSource));
            throw null;
        }
        String s = (String) LocalDataSource.dispatch(new Object[]{localDataSource}, 2044113041, -2044113038,
                System.identityHashCode(localDataSource));
        int i2 = branchState + 31;
        branchCounter = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 86 / 0;
        }
        return s;
    }

    /**
     * Reads the stored NFC ID type through LocalDataSource's dispatcher.
     */
    public IdScan.IdType getNfcIdType() {
        int i = branchCounter + 119;
        branchState = i % 128;
        int i1 = i % 2;
        LocalDataSource localDataSource = this.localDataSource;
        if (i1 == 0) {
            IdScan.IdType type = (IdScan.IdType) LocalDataSource.dispatch(new Object[]{localDataSource}, 456626807,
                    -456626799, System.identityHashCode(localDataSource));
            throw null;
        }
        return (IdScan.IdType) LocalDataSource.dispatch(new Object[]{localDataSource}, 456626807, -456626799,
                System.identityHashCode(localDataSource));
    }

    /**
     * Returns the count that canRetryNfcScan compares against its limit.
     */
    public int getNfcScanAttemptCount() {
        int branchState = IncodeWelcomeRepository.branchState;
        int nfcScanAttempts = this.nfcScanAttempts;
        branchCounter = (branchState + 69) % 128;
        return nfcScanAttempts;
    }

    /**
     * Path of the NFC selfie: the images directory followed by two decoded segments.
     */
    public String getNfcSelfiePath() {
        // Images directory followed by two decoded path segments
        StringBuilder builder = new StringBuilder().append(getImagesDirectory());
        float complexToFloat = TypedValue.complexToFloat(0);
        int i = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 1;
        Object[] os = new Object[1];
        decodeStringReflectively("", i, os);
        StringBuilder builder1 = builder.append(((String) os[0]).intern());
        int i1 = 8971 - View.resolveSizeAndState(0, 0, 0);
        Object[] os1 = new Object[1];
        decodeStringReflectively("", i1, os1);
        String s = builder1.append((String) os1[0]).toString();
        int i2 = branchState + 115;
        branchCounter = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 36 / 0;
        }
        return s;
    }

    /**
     * Returns the company name saved by saveStartResponse through setOptInCompanyName; it is held
     * in memory, not in the local store.
     */
    public String getOptInCompanyName() {
        int i = branchState + 37;
        int i1 = i % 128;
        branchCounter = i1;
        int i2 = i % 2;
        String optInCompanyName = this.optInCompanyName;
        if (i2 != 0) {
            int i3 = 7 / 0;
        }
        i1 += 123;
        branchState = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
        return optInCompanyName;
    }

    /**
     * Fetches payment-proof info through RemoteDataSource's dispatcher with args (source, token).
     * In delayed mode RepositoryDispatchMapper case 5 sends it after the resumed start.
     */
    public Observable<ResponsePaymentProofInfo> getPaymentProofInfo() {
        if (!isResumeRequired()) {
            Object[] os = new Object[2];
            RemoteDataSource source = (RemoteDataSource) (os[0] = remoteDataSource);
            os[1] = getToken();
            Observable m1 = (Observable) RemoteDataSource.dispatch(os, -1932409833, 1932409852, System.identityHashCode(source));
            branchCounter = (branchState + 39) % 128;
            return m1;
        }
        branchCounter = (branchState + 109) % 128;
        Observable m1 = resumeOnboarding().flatMap(new RepositoryDispatchMapper(this, 5));
        branchState = (branchCounter + 91) % 128;
        return m1;
    }

    /**
     * Reads the common config saved by persistCommonConfig.
     */
    public CommonConfig getPersistedCommonConfig() {
        branchState = (branchCounter + 25) % 128;
        CommonConfig config = localDataSource.getCommonConfig();
        int i = branchState + 45;
        branchCounter = i % 128;
        if (i % 2 != 0) {
            int i1 = 78 / 0;
        }
        return config;
    }

    /**
     * Reads the feature-config map saved by persistFeatureConfig, as a Single.
     */
    public Single<Map<String, Boolean>> getPersistedFeatureConfig() {
        branchCounter = (branchState + 81) % 128;
        Single<Map<String, Boolean>> featureConfig = localDataSource.getFeatureConfig();
        int i = branchState + 125;
        branchCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return featureConfig;
    }

    /**
     * Reads the server config saved by persistServerConfig.
     */
    public ResponseOnboardingStart getPersistedServerConfig() {
        int i = branchCounter + 69;
        branchState = i % 128;
        int i1 = i % 2;
        ResponseOnboardingStart start = localDataSource.getServerConfig();
        if (i1 == 0) {
            int i2 = 9 / 0;
        }
        branchState = (branchCounter + 85) % 128;
        return start;
    }

    public SessionConfig getPersistedSessionConfig() {
        int i = branchState + 37;
        branchCounter = i % 128;
        int i1 = i % 2;
        SessionConfig config = localDataSource.getSessionConfig();
        if (i1 != 0) {
            int i2 = 57 / 0;
        }
        branchState = (branchCounter + 3) % 128;
        return config;
    }

    public String getPoaCity() {
        int i = branchState + 99;
        branchCounter = i % 128;
        int i1 = i % 2;
        LocalDataSource localDataSource = this.localDataSource;
        if (i1 != 0) {
            localDataSource.getPoaCity();
            throw null;
        }
        String s = localDataSource.getPoaCity();
        int i2 = branchState + 73;
        branchCounter = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return s;
    }

    public String getPoaPostalCode() {
        int i = branchCounter + 117;
        branchState = i % 128;
        int i1 = i % 2;
        LocalDataSource localDataSource = this.localDataSource;
        if (i1 == 0) {
            localDataSource.getPoaPostalCode();
            throw null;
        }
        return localDataSource.getPoaPostalCode();
    }

    public String getPoaState() {
        int i = branchState + 61;
        branchCounter = i % 128;
        int i1 = i % 2;
        LocalDataSource localDataSource = this.localDataSource;
        if (i1 != 0) {
            localDataSource.getPoaState();
            throw null;
        }
        return localDataSource.getPoaState();
    }

    public String getPoaStreet() {
        branchState = (branchCounter + 41) % 128;
        String poaStreet = localDataSource.getPoaStreet();
        branchCounter = (branchState + 91) % 128;
        return poaStreet;
    }

    public String getPostalCode() {
        int i = branchCounter + 7;
        branchState = i % 128;
        int i1 = i % 2;
        LocalDataSource localDataSource = this.localDataSource;
        if (i1 == 0) {
            localDataSource.getPostalCode();
            throw null;
        }
        return localDataSource.getPostalCode();
    }

    public Single<ResponseBody> getPublicKeyE2EE() {
        int i = branchState + 13;
        branchCounter = i % 128;
        if (i % 2 != 0) {
            remoteDataSource.getPublicKeyE2EE(getToken());
            throw null;
        }
        Single<ResponseBody> publicKey = remoteDataSource.getPublicKeyE2EE(getToken());
        branchState = (branchCounter + 81) % 128;
        return publicKey;
    }

    /**
     * Fetches video-selfie questions with the stored token, the number and the flag.
     */
    public Observable<ResponseVideoSelfieQuestions> getQuestionAndAnswer(int i, boolean z) {
        branchState = (branchCounter + 65) % 128;
        Observable<ResponseVideoSelfieQuestions> questions = remoteDataSource.getQuestionAndAnswer(getToken(), i, z);
        branchState = (branchCounter + 65) % 128;
        return questions;
    }

    /**
     * Requests the onboarding results. In delayed mode BooleanArgMapper case 2 sends them after
     * the resumed start; without the flag a single request is made.
     */
    public Observable<ResponseResults> getResults(boolean z) {
        if (isResumeRequired()) {
            int i = branchCounter + 87;
            branchState = i % 128;
            if (i % 2 == 0) {
                resumeOnboarding().flatMap(new BooleanArgMapper(this, z, 2));
                throw null;
            }
            return resumeOnboarding().flatMap(new BooleanArgMapper(this, z, 2));
        }
        // Repeats the request until the results are ready
        if (z) {
            // Polling: the request runs on the io scheduler and is resubscribed as the repeatWhen
            // handler allows. takeUntil passes on the response that matches its predicate and then
            // completes, filter lets only matching responses reach the flatMap, and the
            // doOnTerminate action runs once the stream ends.
            return remoteDataSource.requestResults(getToken()).subscribeOn(Schedulers.io())
                    .repeatWhen(new T7.c_2(10)).takeUntil(new RepositoryCallbacks(this, 6))
                    .filter(new RepositoryCallbacks(this, 7))
                    .flatMap(new BooleanArgMapper(this, z, 3)).doOnTerminate(new UiActionRunnable(0, this));
        }
        Observable<ResponseResults> results = remoteDataSource.requestResults(getToken());
        branchState = (branchCounter + 67) % 128;
        return results;
    }

    public File getScreenRecordingsDirectory() {
        int i = branchState + 9;
        branchCounter = i % 128;
        int i1 = i % 2;
        LocalDataSource localDataSource = this.localDataSource;
        if (i1 != 0) {
            localDataSource.getScreenRecordingsDirectory();
            throw null;
        }
        File file = localDataSource.getScreenRecordingsDirectory();
        branchCounter = (branchState + 11) % 128;
        return file;
    }

    /**
     * Reads the stored address state.
     */
    public String getState() {
        branchState = (branchCounter + 99) % 128;
        String state = localDataSource.getState();
        branchState = (branchCounter + 39) % 128;
        return state;
    }

    public String getStreet() {
        branchState = (branchCounter + 73) % 128;
        String street = localDataSource.getStreet();
        branchState = (branchCounter + 39) % 128;
        return street;
    }

    /**
     * Reads the stored template.
     */
    public TemplateModel getTemplate() {
        branchCounter = (branchState + 23) % 128;
        TemplateModel template = localDataSource.getTemplate();
        branchState = (branchCounter + 55) % 128;
        return template;
    }

    /**
     * Reads the session token from the local store on every call, so each request picks up the
     * token saved by the last saveStartResponse or setToken.
     */
    public String getToken() {
        branchState = (branchCounter + 89) % 128;
        String token = localDataSource.getToken();
        int i = branchCounter + 123;
        branchState = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return token;
    }

    /**
     * Path of the video selfie: the images directory followed by two decoded segments.
     */
    public String getVideoSelfiePath() {
        StringBuilder builder = new StringBuilder().append(getImagesDirectory());
        int i = 1 - KeyEvent.getDeadChar(0, 0);
        Object[] os = new Object[1];
        decodeStringReflectively("", i, os);
        StringBuilder builder1 = builder.append(((String) os[0]).intern());
        int i1 = View.resolveSize(0, 0) + 1;
        Object[] os1 = new Object[1];
        decodeStringReflectively("", i1, os1);
        String s = builder1.append((String) os1[0]).toString();
        branchCounter = (branchState + 95) % 128;
        return s;
    }

    /**
     * Path of the temporary video selfie: the images directory followed by two decoded segments.
     */
    public String getVideoSelfieTempPath() {
        StringBuilder builder = new StringBuilder().append(getImagesDirectory());
        int i = (ViewConfiguration.getPressedStateDuration() >> 16) + 1;
        Object[] os = new Object[1];
        decodeStringReflectively("", i, os);
        StringBuilder builder1 = builder.append(((String) os[0]).intern());
        int i1 = 1 - (android.os.Process.myPid() >> 22);
        Object[] os1 = new Object[1];
        decodeStringReflectively("", i1, os1);
        String s = builder1.append((String) os1[0]).toString();
        int i2 = branchCounter + 105;
        branchState = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        return s;
    }

    /**
     * Path of the video-selfie audio: the images directory followed by two decoded segments.
     */
    public String getVsAudioPath() {
        StringBuilder builder = new StringBuilder().append(getImagesDirectory());
        int i = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 1;
        Object[] os = new Object[1];
        decodeStringReflectively("", i, os);
        StringBuilder builder1 = builder.append(((String) os[0]).intern());
        int i1 = TextUtils.getTrimmedLength("") + 1;
        Object[] os1 = new Object[1];
        decodeStringReflectively("", i1, os1);
        String s = builder1.append((String) os1[0]).toString();
        branchCounter = (branchState + 117) % 128;
        return s;
    }

    /**
     * Path of the video-selfie document: the images directory followed by two decoded segments.
     */
    public String getVsDocumentPath() {
        StringBuilder builder = new StringBuilder().append(getImagesDirectory());
        int i = Color.green(0) + 1;
        Object[] os = new Object[1];
        decodeStringReflectively("", i, os);
        StringBuilder builder1 = builder.append(((String) os[0]).intern());
        int i1 = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 29221;
        Object[] os1 = new Object[1];
        decodeStringReflectively("", i1, os1);
        String s = builder1.append((String) os1[0]).toString();
        int i2 = branchState + 55;
        branchCounter = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return s;
    }

    /**
     * Application data access
     */


    // Control-flow state shared by the branch checks
    private static int branchIndex;



    /**
     * Set by setEnoughRAMAvailableForStreaming; isVideoStreamingAvailable requires it together
     * with the streaming dependency flag.
     */
    private boolean enoughRamAvailable;
    private boolean dynamicLocalisationAvailable;
    private boolean dynamicStylingAvailable;
    private boolean videoStreamingAvailable;
    private boolean skipGlareBackId;
    /**
     * Set from the start response by saveStartResponse and read by isOptInEnabled; held only in
     * memory.
     */
    private boolean optInEnabled;


    /**
     * Notify listeners about successful event dispatch
     * @param event
     * @param args
     */
    @Deprecated
    public void onEvent(Event event, HashMap<String, Object> args) {
        // Wraps the event and its arguments in an EventResult for subscribers of the event bus.
        IncodeWelcome.getInstance().getEventResultBus()
                .onNext(new EventResult(event, args));
        branchState = (branchIndex + 67) % 128;
    }

    /**
     * Notify listeners about an interview event
     * @param event
     */
    public void onInterviewEvent(InterviewEvent event) {
        int next = branchState + 103;
        branchIndex = next % 128;
        if (next % 2 != 0) {
            // The event is converted with InterviewEventKt.toInterviewEventResult before it
            // reaches the interview-event bus.
            IncodeWelcome.getInstance().getInterviewEventResultBus().onNext(InterviewEventKt.toInterviewEventResult(event));
            throw null;
        }
        IncodeWelcome.getInstance().getInterviewEventResultBus().onNext(InterviewEventKt.toInterviewEventResult(event));
    }

    /**************************************************************************************
     * Features methods
     **************************************************************************************/

    /**
     * Check if dynamic localisation enabled
     * @return
     */
    public boolean isDynamicLocalisationAvailable() {
        int next = branchIndex + 103;
        int state = next % 128;
        branchState = state;
        int parity = next % 2;
        // Set through setDynamicLocalisationAvailable; held in memory only.
        boolean enabled = this.dynamicLocalisationAvailable;
        if (parity == 0) {
            int unreachable = 91 / 0;
        }
        state += 67;
        branchIndex = state % 128;
        if (state % 2 != 0) {
            throw null;
        }
        return enabled;
    }

    /**
     * Check if dynamic styling enabled
     * @return
     */
    public boolean isDynamicStylingAvailable() {
        int state = IncodeWelcomeRepository.branchState;
        boolean enabled = this.dynamicStylingAvailable;
        int next = state + 9;
        branchIndex = next % 128;
        if (next % 2 != 0) {
            int unreachable = 19 / 0;
        }
        return enabled;
    }

    /**
     * Check if video streaming is allowed
     * @return
     */
    public boolean isVideoStreamingAvailable() {
        // True only when both the streaming dependency flag and the RAM flag are set; either one
        // false gives false.
        int next = branchIndex + 29;
        int state = next % 128;
        branchState = state;
        if (next % 2 == 0) {
            boolean streamingEnabled = this.videoStreamingAvailable;
            int unreachable = 70 / 0;
            if (!streamingEnabled) {
                return false;
            }
        } else if (!this.videoStreamingAvailable) {
            return false;
        }
        if (enoughRamAvailable) {
            state += 39;
            branchIndex = state % 128;
            return true;
        }
        return false;
    }

    /**
     * Check is detected device has all video streaming dependencies
     * @return
     */
    public boolean isVideoStreamingDependencyAvailable() {
        // Returns the dependency flag alone, without the RAM check that isVideoStreamingAvailable
        // adds.
        int state = branchState = (branchIndex + 17) % 128;
        boolean streamingEnabled = this.videoStreamingAvailable;
        branchIndex = (state + 105) % 128;
        return streamingEnabled;
    }

    /**
     * Check if enough RAM for streaming available
     * @return
     */
    public boolean isEnoughRAMAvailableForStreaming() {
        int state = IncodeWelcomeRepository.branchState;
        int next = state + 107;
        branchIndex = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        // Set through setEnoughRAMAvailableForStreaming.
        boolean enoughRam = enoughRamAvailable;
        state += 95;
        branchIndex = state % 128;
        return enoughRam;
    }

    /**
     * Check if skip glare on back ID is enabled
     * @return
     */
    public boolean isSkipGlareBackId() {
        int next = branchState + 55;
        branchIndex = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        // Set through setSkipGlareBackId; held in memory only.
        return skipGlareBackId;
    }

    /**
     * Check if NFC symbol confirmation screen is shown
     * @return
     */
    public boolean isShowNfcSymbolConfirmationScreen() {
        int next = branchIndex + 73;
        branchState = next % 128;
        int parity = next % 2;
        LocalDataSource localDataSource = this.localDataSource;
        if (parity == 0) {
            localDataSource.isNfcSymbolConfirmationShown();
            throw null;
        }
        return localDataSource.isNfcSymbolConfirmationShown();
    }

    /**
     * Check if rotation is enabled on the retake screen
     * @return
     */
    public boolean isEnabledRotationOnRetakeScreen() {
        branchIndex = (branchState + 109) % 128;
        boolean rotationEnabled = localDataSource.isRotationOnRetakeEnabled();
        int next = branchState + 13;
        branchIndex = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return rotationEnabled;
    }

    /**
     * Check if retake screen is shown for manual capture
     * @return
     */
    public boolean isShowRetakeScreenForManualCapture() {
        branchIndex = (branchState + 107) % 128;
        boolean showRetake = localDataSource.isRetakeScreenForManualCapture();
        branchState = (branchIndex + 25) % 128;
        return showRetake;
    }

    /**
     * Check if retake screen is shown for auto capture
     * @return
     */
    public boolean isShowRetakeScreenForAutoCapture() {
        branchIndex = (branchState + 113) % 128;
        boolean showRetake = localDataSource.isRetakeScreenForAutoCapture();
        int next = branchIndex + 115;
        branchState = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return showRetake;
    }

    /**
     * Check if external token used for initialization
     * @return
     */
    public boolean isExternalTokenUsed() {
        // Reads the flag stored by persistExternalTokenUsage.
        branchIndex = (branchState + 69) % 128;
        boolean externalTokenUsed = localDataSource.isExternalTokenUsed();
        branchState = (branchIndex + 115) % 128;
        return externalTokenUsed;
    }

    /**
     * Check if opt-in confirmation flow enabled
     * @return
     */
    public boolean isOptInEnabled() {
        int state = branchState = (branchIndex + 101) % 128;
        boolean enabled = this.optInEnabled;
        int next = state + 125;
        branchIndex = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return enabled;
    }

    /**
     * Check if NFC reading enabled
     * @return
     */
    public boolean isProcessNfcData() {
        int next = branchIndex + 81;
        branchState = next % 128;
        int parity = next % 2;
        LocalDataSource localDataSource = this.localDataSource;
        if (parity == 0) {
            localDataSource.isNfcDataEnabled();
            throw null;
        }
        return localDataSource.isNfcDataEnabled();
    }

    /**
     * Get path to vsVoiceConsentSelfie image
     * @return
     */
    public String getVsVoiceConsentSelfiePath() {
        // Path of the voice-consent selfie: the images directory followed by two decoded segments.
        StringBuilder builder = new StringBuilder().append(getImagesDirectory());
        int separatorKey = -TextUtils.indexOf("", '0', 0, 0);
        Object[] separator = new Object[1];
        decodeStringReflectively("", separatorKey, separator);
        StringBuilder pathBuilder = builder.append(((String) separator[0]).intern());
        int nameKey = 5227 - (ViewConfiguration.getJumpTapTimeout() >> 16);
        Object[] fileName = new Object[1];
        decodeStringReflectively("",
                nameKey, fileName);
        String path = pathBuilder.append((String) fileName[0]).toString();
        branchState = (branchIndex + 27) % 128;
        return path;
    }

    /**
     * Get path to vsIdFront image
     * @return
     */
    public String getVsIdFrontPath() {
        // Path of the front ID image: the images directory followed by two decoded segments.
        StringBuilder builder = new StringBuilder().append(getImagesDirectory());
        int separatorKey = 1 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        Object[] separator = new Object[1];
        decodeStringReflectively("", separatorKey, separator);
        StringBuilder pathBuilder = builder.append(((String) separator[0]).intern());
        int nameKey = -MotionEvent.axisFromString("");
        Object[] fileName = new Object[1];
        decodeStringReflectively("", nameKey, fileName);
        String path = pathBuilder.append((String) fileName[0]).toString();
        int next = branchIndex + 87;
        branchState = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return path;
    }

    /**
     * Get path to vsIdBack image
     * @return
     */
    public String getVsIdBackPath() {
        // Path of the back ID image: the images directory followed by two decoded segments.
        StringBuilder builder = new StringBuilder().append(getImagesDirectory());
        int separatorKey = (ViewConfiguration.getEdgeSlop() >> 16) + 1;
        Object[] separator = new Object[1];
        decodeStringReflectively("", separatorKey, separator);
        StringBuilder pathBuilder = builder.append(((String) separator[0]).intern());
        int nameKey = 41039 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
        Object[] fileName = new Object[1];
        decodeStringReflectively("", nameKey, fileName);
        String path = pathBuilder.append((String) fileName[0]).toString();
        int next = branchIndex + 69;
        branchState = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return path;
    }

    /**
     * Get path to vsSelfie image
     * @return
     */
    public String getVsSelfiePath() {
        // Path of the selfie image: the images directory followed by two decoded segments.
        StringBuilder builder = new StringBuilder().append(getImagesDirectory());
        int separatorKey = 1 - TextUtils.getOffsetBefore("", 0);
        Object[] separator = new Object[1];
        decodeStringReflectively("", separatorKey, separator);
        StringBuilder pathBuilder = builder.append(((String) separator[0]).intern());
        int nameKey = AndroidCharacter.getMirror('0') + 9055;
        Object[] fileName = new Object[1];
        decodeStringReflectively("", nameKey, fileName);
        String path = pathBuilder.append((String) fileName[0]).toString();
        int next = branchState + 43;
        branchIndex = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return path;
    }

    /**
     * Get workflow root node
     * @return
     */
    public Observable<ResponseWorkflowNode> getWorkflowRootNode() {
        int next = branchState + 57;
        branchIndex = next % 128;
        Observable rootNode;
        if (next % 2 != 0) {
            Object[] args = new Object[2];
            RemoteDataSource source = (RemoteDataSource) (args[0] = remoteDataSource);
            args[1] = getToken();
            // Indirect call into the remote data source through its dispatcher
            rootNode = (Observable) RemoteDataSource.dispatch(args, -1311889701, 1311889722, System.identityHashCode(source));
            int unreachable = 18 / 0;
        } else {
            Object[] args = new Object[2];
            RemoteDataSource source = (RemoteDataSource) (args[0] = remoteDataSource);
            args[1] = getToken();
            rootNode = (Observable) RemoteDataSource.dispatch(args, -1311889701, 1311889722, System.identityHashCode(source));
        }
        branchState = (branchIndex + 113) % 128;
        return rootNode;
    }

    /**
     * Persist common configuration
     * @param commonConfig
     */
    public void persistCommonConfig(CommonConfig commonConfig) {
        // Saves the common config read back by getPersistedCommonConfig.
        branchIndex = (branchState + 49) % 128;
        localDataSource.saveCommonConfig(commonConfig);
        branchState = (branchIndex + 1) % 128;
    }

    /**
     * Persist feature configuration
     * @param featureConfig
     */
    public void persistFeatureConfig(Map<String, Boolean> featureConfig) {
        // Saves the map read back by getPersistedFeatureConfig.
        branchIndex = (branchState + 29) % 128;
        localDataSource.saveFeatureConfig(featureConfig);
        branchIndex = (branchState + 37) % 128;
    }

    /**
     * Set enabled rotation for retake screen
     * @param enabled
     */
    public void persistEnableRotationOnRetakeScreen(boolean enabled) {
        branchState = (branchIndex + 1) % 128;
        localDataSource.saveRotationOnRetake(enabled);
        int next = branchState + 85;
        branchIndex = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    /**
     * Store information whether external token is used
     * @param enabled
     */
    public void persistExternalTokenUsage(boolean enabled) {
        // Stores the flag through LocalDataSource's dispatcher with args (source, flag);
        // isExternalTokenUsed reads it.
        branchIndex = (branchState + 51) % 128;
        Object[] args = new Object[2];
        LocalDataSource source = (LocalDataSource) (args[0] = localDataSource);
        args[1] = enabled;
        // Indirect call into the local data source through its dispatcher
        LocalDataSource.dispatch(args, 454810525, -454810504, System.identityHashCode(source));
        branchIndex = (branchState + 61) % 128;
    }

    /**
     * Persist id back page result
     *
     * @param result
     */
    public void persistIdBackResult(IdScanResult result) {
        // Saving null clears the back result, as dispatchPersist does for both sides.
        int next = branchState + 31;
        branchIndex = next % 128;
        if (next % 2 != 0) {
            localDataSource.saveIdBackResult(result);
            int unreachable = 59 / 0;
        } else {
            localDataSource.saveIdBackResult(result);
        }
        branchState = (branchIndex + 63) % 128;
    }

    /**
     * Increment OCR views counter
     */
    public void incEditOcrViewsCount() {
        int state = IncodeWelcomeRepository.branchState;
        // The count lives in memory only, so a new repository instance starts again at 0.
        ocrViewsCount++;
        int next = state + 75;
        branchIndex = next % 128;
        if (next % 2 != 0) {
            int unreachable = 51 / 0;
        }
    }

    /**
     * Increment NFC scans attempts counter
     */
    public void incNfcScanAttemptCount() {
        int state = IncodeWelcomeRepository.branchState;
        int next = state + 77;
        branchIndex = next % 128;
        if (next % 2 != 0) {
            nfcScanAttempts = 0;
        } else {
            nfcScanAttempts++;
        }
        state += 59;
        branchIndex = state % 128;
        if (state % 2 != 0) {
            int unreachable = 86 / 0;
        }
    }

    /**************************************************************************************
     * Public API methods
     **************************************************************************************/

    /**
     * Request Face Authentication init entry
     * @param token
     * @return
     */
    public Observable<ResponseInitFaceAuth> initFaceAuth(String token) {
        // Uses the token passed in, not the stored session token.
        int next = branchState + 33;
        branchIndex = next % 128;
        int parity = next % 2;
        Observable<ResponseInitFaceAuth> faceAuthInit = remoteDataSource.fetchFaceAuthInit(token);
        if (parity != 0) {
            int unreachable = 99 / 0;
        }
        return faceAuthInit;
    }

    /**
     * Submit liveness statistics
     * @param cvos
     * @param predY
     * @param predX
     * @param pitch
     * @param yaw
     * @param roll
     * @param detectionData
     * @param trainingId
     * @param imageB64
     * @param mode
     * @return
     */
    public Observable<ResponseSuccess> insertLivenessStat(
            float cvos,
            float predY,
            float predX,
            float pitch,
            float yaw,
            float roll,
            FaceProcessingUtils.DetectionData detectionData,
            String trainingId,
            String imageB64,
            SelfieScan.FaceAuthMode mode
    ) {
        // Sends liveness statistics keyed by SecurityUtils' session key instead of the session
        // token.
        int next = branchState + 89;
        branchIndex = next % 128;
        int parity = next % 2;
        RemoteDataSource source = remoteDataSource;
        Observable<ResponseSuccess> result;
        if (parity != 0) {
            result = source.submitLivenessStat(SecurityUtils.getSessionKey(), cvos, predY, predX, pitch, yaw, roll,
                    detectionData, trainingId, imageB64, mode);
            int unreachable = 0 / 0;
        } else {
            result = source.submitLivenessStat(SecurityUtils.getSessionKey(), cvos, predY, predX, pitch, yaw, roll,
                    detectionData, trainingId, imageB64, mode);
        }
        branchIndex = (branchState + 105) % 128;
        return result;
    }

    /**
     * Face Authentication Login 1:1
     * @param customerUUID - customer id, the current one when null
     * @param subscriptionId - app subscription id
     * @param faceCoordinates - face rectangle coordinates delivered by on-device face detection
     * @param base64Image - face image as base64 string
     * @param returnImageData - flag to enable image data return
     * @param flowId - optional flow id
     * @param clientDetectionTime - detection time
     * @return - same as
     * {@link RemoteDataSource#loginFaceOneToOneRequest(String, String, Map, String, boolean, String, long)}
     */
    public Single<ResponseFaceLogin> loginFaceOneToOne(
            String customerUUID,
            String subscriptionId,
            Map<String, Float> faceCoordinates,
            String base64Image,
            boolean returnImageData,
            String flowId,
            long clientDetectionTime
    ) {
        // Logs in with a 1:1 face match. A null customer UUID is replaced by the stored one, so
        // callers may omit it for the current customer.
        int next = branchState + 119;
        int state = branchIndex = next % 128;
        RemoteDataSource source;
        String resolvedCustomerUUID;
        if (next % 2 != 0) {
            source = remoteDataSource;
            int unreachable = 25 / 0;
            if (customerUUID == null) {
                resolvedCustomerUUID = getCustomerUUID();
            } else {
                branchState = (state + 25) % 128;
                resolvedCustomerUUID = customerUUID;
            }
        } else {
            source = remoteDataSource;
            if (customerUUID == null) {
                resolvedCustomerUUID = getCustomerUUID();
            } else {
                branchState = (state + 25) % 128;
                resolvedCustomerUUID = customerUUID;
            }
        }
        Single<ResponseFaceLogin> login = source.loginFaceOneToOneRequest(resolvedCustomerUUID, subscriptionId,
                faceCoordinates, base64Image, returnImageData, flowId, clientDetectionTime);
        branchState = (branchIndex + 79) % 128;
        return login;
    }

    /**
     * Face Authentication Login 1:N with local on-device liveness check
     * @param base64Image - face image as base64 string
     * @param matchGroupId - group id for further match
     * @return login result
     */
    public Single<ResponseFaceLogin> loginFaceOneToNLocalLiveness(
            String base64Image,
            String matchGroupId
    ) {
        // 1:N login with on-device liveness: the image is sent, the subscription id and
        // coordinates are null, image data is not returned, and the current time stands as the
        // detection time.
        branchState = (branchIndex + 7) % 128;
        Object[] args = new Object[7];
        RemoteDataSource source = remoteDataSource;
        long currentTimeMillis = System.currentTimeMillis();
        Boolean returnImageData = Boolean.FALSE;
        Long clientDetectionTime = currentTimeMillis;
        args[0] = source;
        args[1] = base64Image;
        args[2] = null;
        args[3] = null;
        args[4] = returnImageData;
        args[5] = matchGroupId;
        args[6] = clientDetectionTime;
        // The two 1:N logins share this dispatcher entry; they differ only in which arguments are
        // null.
        Single login = (Single) RemoteDataSource.dispatch(args, 616655307, -616655291, System.identityHashCode(source));
        int next = branchIndex + 47;
        branchState = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return login;
    }

    /**
     * Face Authentication Login 1:N with remote server liveness check
     * @param subscriptionId - app subscription id
     * @param faceCoordinates - face rectangle coordinates delivered by on-device face detection
     * @param returnImageData - flag to enable image data return
     * @param matchGroupId - group id for further match
     * @param clientDetectionTime - detection time
     * @return login result
     */
    public Single<ResponseFaceLogin> loginFaceOneToNServerLiveness(
            String subscriptionId,
            Map<String, Float> faceCoordinates,
            boolean returnImageData,
            String matchGroupId,
            long clientDetectionTime
    ) {
        // 1:N login with server liveness: the image slot is null and the subscription id,
        // coordinates and detection time come from the caller.
        branchIndex = (branchState + 93) % 128;
        Object[] args = new Object[7];
        RemoteDataSource source = remoteDataSource;
        Boolean returnImage = returnImageData;
        Long detectionTime = clientDetectionTime;
        args[0] = source;
        args[1] = null;
        args[2] = subscriptionId;
        args[3] = faceCoordinates;
        args[4] = returnImage;
        args[5] = matchGroupId;
        args[6] = detectionTime;
        Single login = (Single) RemoteDataSource.dispatch(args, 616655307, -616655291, System.identityHashCode(source));
        int next = branchIndex + 31;
        branchState = next % 128;
        if (next % 2 == 0) {
            int unreachable = 17 / 0;
        }
        return login;
    }

    /**
     * Check if manual correction finished
     * @return
     */
    public Observable<ResponseFinished> isManualCorrectionFinished() {
        int next = branchIndex + 85;
        branchState = next % 128;
        if (next % 2 == 0) {
            isResumeRequired();
            throw null;
        }
        if (!isResumeRequired()) {
            Observable<ResponseFinished> finished = remoteDataSource.fetchFinished(getToken());
            branchIndex = (branchState + 37) % 128;
            return finished;
        }
        branchState = (branchIndex + 91) % 128;
        return resumeOnboarding().flatMap(new RepositoryDispatchMapper(this, 2));
    }

    /**
     * Paired with stateCounter as branch counters for the persist and process methods below.
     */
    private static int savedStateCounter;
    private boolean configReady;
    private int pendingRetries;

    /**
     * Persists the front ID scan result.
     */
    public void persistIdFrontResult(IdScanResult idFrontResult) {
        // Null clears the stored front result, which lets resolveIdResult fetch a summary again.
        stateCounter = (savedStateCounter + 121) % 128;
        localDataSource.persistIdFrontResult(idFrontResult);
        int nextStateCount = savedStateCounter + 27;
        stateCounter = nextStateCount % 128;
        if (nextStateCount % 2 == 0) {
            int i = 83 / 0;
        }
    }

    /**
     * Persists idType and idCategory.
     */
    public void persistIdType(IdScan.IdType idType, IdCategory idCategory) {
        // A null type clears the stored type for that category, as clearIdType does for both
        // categories.
        int nextStateCount = stateCounter + 49;
        savedStateCounter = nextStateCount % 128;
        if (nextStateCount % 2 != 0) {
            localDataSource.persistIdType(idType, idCategory);
            int i = 24 / 0;
        } else {
            localDataSource.persistIdType(idType, idCategory);
        }
        stateCounter = (savedStateCounter + 31) % 128;
    }

    /**
     * Saves the NFC ID type read back by getNfcIdType.
     */
    public void persistNfcIdType(IdScan.IdType nfcIdType) {
        int nextStateCount = savedStateCounter + 85;
        stateCounter = nextStateCount % 128;
        if (nextStateCount % 2 == 0) {
            localDataSource.persistNfcIdType(nfcIdType);
            throw null;
        }
        localDataSource.persistNfcIdType(nfcIdType);
        stateCounter = (savedStateCounter + 81) % 128;
    }

    /**
     * Persists the sessionConfig.processNfcData flag.
     */
    public void persistProcessNfcData(boolean processNfcData) {
        stateCounter = (savedStateCounter + 69) % 128;
        localDataSource.persistProcessNfcData(processNfcData);
        int nextStateCount = savedStateCounter + 15;
        stateCounter = nextStateCount % 128;
        if (nextStateCount % 2 == 0) {
            throw null;
        }
    }

    /**
     * Persists the server configuration through the local data source's static dispatcher.
     */
    public void persistServerConfig(ResponseOnboardingStart serverConfig) {
        // Stores the server config through LocalDataSource's dispatcher with args (source,
        // config); getPersistedServerConfig reads it back.
        int nextStateCount = stateCounter + 5;
        savedStateCounter = nextStateCount % 128;
        if (nextStateCount % 2 != 0) {
            Object[] args = new Object[2];
            LocalDataSource source = (LocalDataSource) (args[0] = localDataSource);
            args[1] = serverConfig;
            LocalDataSource.dispatch(args, 1281216972, -1281216972, System.identityHashCode(source));
            int i = 71 / 0;
        } else {
            Object[] args = new Object[2];
            LocalDataSource source = (LocalDataSource) (args[0] = localDataSource);
            args[1] = serverConfig;
            LocalDataSource.dispatch(args, 1281216972, -1281216972, System.identityHashCode(source));
        }
    }

    /**
     * Saves the session config read back by getPersistedSessionConfig.
     */
    public void persistSessionConfig(SessionConfig sessionConfig) {
        int nextStateCount = savedStateCounter + 61;
        stateCounter = nextStateCount % 128;
        if (nextStateCount % 2 == 0) {
            localDataSource.persistSessionConfig(sessionConfig);
            throw null;
        }
        localDataSource.persistSessionConfig(sessionConfig);
        stateCounter = (savedStateCounter + 123) % 128;
    }

    /**
     * Persists whether the NFC symbol confirmation screen is shown.
     *
     * @param show true to show the screen
     */
    public void persistShowNfcSymbolConfirmationScreen(boolean show) {
        // Stores the flag through LocalDataSource's dispatcher with args (source, flag);
        // isShowNfcSymbolConfirmationScreen reads it.
        int nextStateCount = savedStateCounter + 87;
        stateCounter = nextStateCount % 128;
        if (nextStateCount % 2 != 0) {
            Object[] args = new Object[2];
            LocalDataSource source = (LocalDataSource) (args[0] = localDataSource);
            args[1] = show;
            LocalDataSource.dispatch(args, 589060831, -589060820, System.identityHashCode(source));
            int nextStateCount2 = savedStateCounter + 9;
            stateCounter = nextStateCount2 % 128;
            if (nextStateCount2 % 2 == 0) {
                int i = 93 / 0;
            }
            return;
        }
        Object[] args = new Object[2];
        LocalDataSource source = (LocalDataSource) (args[0] = localDataSource);
        args[1] = show;
        LocalDataSource.dispatch(args, 589060831, -589060820, System.identityHashCode(source));
        throw null;
    }

    /**
     * Persists whether the retake screen is shown for automatic capture.
     *
     * @param isTrue true to show the retake screen, false otherwise
     */
    public void persistShowRetakeScreenForAutoCapture(boolean isTrue) {
        stateCounter = (savedStateCounter + 7) % 128;
        localDataSource.persistShowRetakeScreenForAutoCapture(isTrue);
        int nextStateCount = savedStateCounter + 43;
        stateCounter = nextStateCount % 128;
        if (nextStateCount % 2 == 0) {
            int i = 87 / 0;
        }
    }

    /**
     * Saves the flag read back by isShowRetakeScreenForManualCapture.
     */
    public void persistShowRetakeScreenForManualCapture(boolean isTrue) {
        savedStateCounter = (stateCounter + 97) % 128;
        localDataSource.persistShowRetakeScreenForManualCapture(isTrue);
        savedStateCounter = (stateCounter + 19) % 128;
    }

    /**
     * Processes the address statement with the stored token, then continues through
     * RepositoryDispatchMapper case 11.
     */
    public Observable<ResponseSuccess> processAddressStatement() {
        stateCounter = (savedStateCounter + 61) % 128;
        Observable flatMap = remoteDataSource.processAddressStatement(getToken()).flatMap(new RepositoryDispatchMapper(this, 11));
        savedStateCounter = (stateCounter + 121) % 128;
        return flatMap;
    }

    /**
     * Runs the antifraud check; in delayed mode RepositoryDispatchMapper case 3 sends it after the
     * resumed start.
     */
    public Observable<ResponseAntifraud> processAntifraud() {
        int nextStateCount = savedStateCounter + 9;
        stateCounter = nextStateCount % 128;
        if (nextStateCount % 2 == 0) {
            isResumeRequired();
            throw null;
        }
        if (isResumeRequired()) {
            return resumeOnboarding().flatMap(new RepositoryDispatchMapper(this, 3));
        }
        Observable<ResponseAntifraud> antifraud = remoteDataSource.processAntifraud(getToken());
        int nextStateCount2 = savedStateCounter + 43;
        stateCounter = nextStateCount2 % 128;
        if (nextStateCount2 % 2 == 0) {
            int i = 99 / 0;
        }
        return antifraud;
    }

    /**
     * Runs the custom watchlist check for the current session.
     */
    public Observable<ResponseSuccess> processCustomWatchlist() {
        int nextStateCount = savedStateCounter + 99;
        stateCounter = nextStateCount % 128;
        if (nextStateCount % 2 == 0) {
            remoteDataSource.processCustomWatchlist(getToken());
            throw null;
        }
        return remoteDataSource.processCustomWatchlist(getToken());
    }

    /**
     * Sends the eKYB form once a token is available, through ArgumentFunction case 3 holding this
     * repository and the form.
     */
    public Observable<ResponseEKYB> processEKYBChecks(EKYBForm form) {
        int nextStateCount = stateCounter + 17;
        savedStateCounter = nextStateCount % 128;
        if (nextStateCount % 2 != 0) {
            withInterviewId(new ArgumentFunction(3, this, form));
            throw null;
        }
        return withInterviewId(new ArgumentFunction(3, this, form));
    }

    /**
     * Sends the eKYC form once a token is available, through ArgumentFunction case 6 holding this
     * repository and the form.
     */
    public Observable<ResponseEKYC> processEKYCChecks(EKYCForm form) {
        stateCounter = (savedStateCounter + 105) % 128;
        Observable checks = withInterviewId(new ArgumentFunction(6, this, form));
        int nextStateCount = stateCounter + 49;
        savedStateCounter = nextStateCount % 128;
        if (nextStateCount % 2 != 0) {
            throw null;
        }
        return checks;
    }

    /**
     * Processes the video-selfie face; in delayed mode BooleanArgMapper case 0 carries the flag
     * past the resume.
     */
    public Observable<ResponseProcessFace> processFaceVideoSelfie(boolean showInstructions) {
        stateCounter = (savedStateCounter + 95) % 128;
        if (!(!isResumeRequired())) {
            Observable flatMap = resumeOnboarding().flatMap(new BooleanArgMapper(this, showInstructions, 0));
            int nextStateCount = stateCounter + 49;
            savedStateCounter = nextStateCount % 128;
            if (nextStateCount % 2 != 0) {
                throw null;
            }
            return flatMap;
        }
        return remoteDataSource.processFaceVideoSelfie(getToken(), showInstructions);
    }

    /**
     * Runs government validation; in delayed mode RepositoryDispatchMapper case 4 sends it after
     * the resumed start.
     */
    public Observable<ResponseGovernmentValidation> processGovernmentValidation() {
        int nextStateCount = savedStateCounter + 47;
        stateCounter = nextStateCount % 128;
        if (nextStateCount % 2 == 0) {
            isResumeRequired();
            throw null;
        }
        if (!(!isResumeRequired())) {
            Observable flatMap = resumeOnboarding().flatMap(new RepositoryDispatchMapper(this, 4));
            stateCounter = (savedStateCounter + 115) % 128;
            return flatMap;
        }
        return remoteDataSource.processGovernmentValidation(getToken());
    }

    /**
     * Processes the ID with the queue name from the internal config, continues through
     * BooleanArgMapper case 1, and maps the outcome through RepositoryDispatchMapper case 8 into a
     * pair of process result and ID summary.
     */
    public Observable<Pair> processId(boolean enabled) {
        int nextStateCount = savedStateCounter + 113;
        stateCounter = nextStateCount % 128;
        if (nextStateCount % 2 == 0) {
            remoteDataSource.processId(getToken(), IncodeWelcome.getInstance().getInternalConfig().getQueueName(), enabled)
                    .flatMap(new BooleanArgMapper(this, enabled, 1)).map(new RepositoryDispatchMapper(this, 8));
            throw null;
        }
        Observable map = remoteDataSource.processId(getToken(), IncodeWelcome.getInstance().getInternalConfig().getQueueName(), enabled)
                .flatMap(new BooleanArgMapper(this, enabled, 1)).map(new RepositoryDispatchMapper(this, 8));
        stateCounter = (savedStateCounter + 111) % 128;
        return map;
    }

    /**
     * Sends the labor history; in delayed mode StartDispatchMapper case 3 carries it past the
     * resume.
     */
    public Observable<ResponseSuccess> processLaborHistory(String laborHistory) {
        if (isResumeRequired()) {
            stateCounter = (savedStateCounter + 41) % 128;
            return resumeOnboarding().flatMap(new StartDispatchMapper(this, laborHistory, 3));
        }
        Observable<ResponseSuccess> localizationLanguage = remoteDataSource.processLaborHistory(getToken(), laborHistory);
        savedStateCounter = (stateCounter + 83) % 128;
        return localizationLanguage;
    }

    /**
     * Processes the medical document through RemoteDataSource's dispatcher with args (source,
     * token). In capture-only mode it emits a ResponseMedicalDoc with all eight fields null.
     */
    public Observable<ResponseMedicalDoc> processMedicalDoc() {
        int nextStateCount = stateCounter + 55;
        savedStateCounter = nextStateCount % 128;
        remote: {
            if (nextStateCount % 2 != 0) {
                boolean skipped = isMedicalDocSkipped();
                int i = 67 / 0;
                if (!skipped) {
                    break remote;
                }
            } else if (!isMedicalDocSkipped()) {
                break remote;
            }
            return Observable.just(new ResponseMedicalDoc(null, null, null, null, null, null, null, null));
        }
        Object[] args = new Object[2];
        RemoteDataSource source = (RemoteDataSource) (args[0] = remoteDataSource);
        args[1] = getToken();
        Observable medicalDoc = (Observable) RemoteDataSource.dispatch(args, -125196606, 125196611, System.identityHashCode(source));
        int nextStateCount2 = savedStateCounter + 71;
        stateCounter = nextStateCount2 % 128;
        if (nextStateCount2 % 2 == 0) {
            throw null;
        }
        return medicalDoc;
    }

    /**
     * Processes the payment proof; in delayed mode RepositoryDispatchMapper case 0 sends it after
     * the resumed start.
     */
    public Observable<ResponseSuccess> processPaymentProof() {
        stateCounter = (savedStateCounter + 89) % 128;
        if (isResumeRequired()) {
            return resumeOnboarding().flatMap(new RepositoryDispatchMapper(this, 0));
        }
        Observable<ResponseSuccess> paymentProof = remoteDataSource.processPaymentProof(getToken());
        savedStateCounter = (stateCounter + 85) % 128;
        return paymentProof;
    }

    /**
     * Processes the current workflow node with the stored token.
     */
    public Observable<ResponseWorkflowNode> processWorkflowNode() {
        int nextStateCount = stateCounter + 73;
        savedStateCounter = nextStateCount % 128;
        Observable<ResponseWorkflowNode> spoofThreshold;
        if (nextStateCount % 2 != 0) {
            spoofThreshold = remoteDataSource.processWorkflowNode(getToken());
            int i = 98 / 0;
        } else {
            spoofThreshold = remoteDataSource.processWorkflowNode(getToken());
        }
        return spoofThreshold;
    }

    /**
     * Removes a stored face by id from the local store only.
     */
    public void removeFace(String faceId) {
        savedStateCounter = (stateCounter + 41) % 128;
        localDataSource.removeFace(faceId);
        savedStateCounter = (stateCounter + 109) % 128;
    }

    /**
     * Resumes the onboarding with the stored interview id, external id and external customer id.
     * The Single becomes an Observable, and RepositoryCallbacks case 0 runs on the start response
     * before any flatMap chained by callers receives it.
     */
    public Observable<ResponseOnboardingStart> resumeOnboarding() {
        int nextStateCount = savedStateCounter + 75;
        stateCounter = nextStateCount % 128;
        Observable doOnNext;
        if (nextStateCount % 2 == 0) {
            doOnNext = remoteDataSource.resumeOnboarding(getInterviewId(), getExternalId(), getExternalCustomerId()).toObservable()
                    .doOnNext(new RepositoryCallbacks(this, 0));
            int i = 37 / 0;
        } else {
            doOnNext = remoteDataSource.resumeOnboarding(getInterviewId(), getExternalId(), getExternalCustomerId()).toObservable()
                    .doOnNext(new RepositoryCallbacks(this, 0));
        }
        return doOnNext;
    }

    /**
     * Single form of resumeOnboarding for callers that chain Singles; here RepositoryCallbacks
     * case 2 runs on success.
     */
    public Single<ResponseOnboardingStart> resumeOnboardingSingle() {
        savedStateCounter = (stateCounter + 65) % 128;
        Single<ResponseOnboardingStart> single = remoteDataSource.resumeOnboarding(getInterviewId(), getExternalId(), getExternalCustomerId());
        RepositoryCallbacks callback = new RepositoryCallbacks(this, 2);
        Single withCallback = single.doOnSuccess(callback);
        int nextStateCount = savedStateCounter + 123;
        stateCounter = nextStateCount % 128;
        if (nextStateCount % 2 == 0) {
            throw null;
        }
        return withCallback;
    }

    /**
     * Decodes a Base64 face crop and saves it to the images directory.
     *
     * @return the absolute path of the saved file, or null for a null or empty input
     */
    public String saveFaceCrop(String base64String, boolean mirrorFace) {
        if (base64String != null && !base64String.isEmpty()) {
            Bitmap bitmap = BitmapUtils.decodeByteArray(Base64.decode(base64String, Base64.DEFAULT), 600, 600);
            File imagesDirectory = getImagesDirectory();
            String filename;
            int nextStateCount;
            if (mirrorFace) {
                int key = 1 - (ViewConfiguration.getLongPressTimeout() >> 16);
                Object[] decoded = new Object[1];
                decodeStringReflectively("",
                        key, decoded);
                filename = ((String) decoded[0]).intern();
                nextStateCount = savedStateCounter + 123;
            } else {
                int key = 1 - View.MeasureSpec.getSize(0);
                Object[] decoded = new Object[1];
                decodeStringReflectively("",
                        key, decoded);
                filename = ((String) decoded[0]).intern();
                nextStateCount = savedStateCounter + 21;
            }
            stateCounter = nextStateCount % 128;
            // The file is written into the images directory and its absolute path is returned, so
            // a second crop of the same kind reuses that file name.
            return BitmapUtils.saveBitmapToFile(bitmap, imagesDirectory, filename).getAbsolutePath();
        }
        stateCounter = (savedStateCounter + 107) % 128;
        return null;
    }

    /**
     * Uploads the back side of the ID; in delayed mode UploadScanMapper case 1 carries the request
     * past the resume.
     */
    public Observable<ResponseIdScan> sendBackIdScan(UploadIdScanRequest uploadIdScanRequest) {
        stateCounter = (savedStateCounter + 9) % 128;
        if (!isResumeRequired()) {
            return remoteDataSource.sendBackIdScan(getToken(), uploadIdScanRequest);
        }
        int nextStateCount = savedStateCounter + 13;
        stateCounter = nextStateCount % 128;
        if (nextStateCount % 2 == 0) {
            Observable flatMap = resumeOnboarding().flatMap(new UploadScanMapper(this, uploadIdScanRequest, 1));
            int i = 24 / 0;
            return flatMap;
        }
        return resumeOnboarding().flatMap(new UploadScanMapper(this, uploadIdScanRequest, 1));
    }

    /**
     * Sends device info through RemoteDataSource's dispatcher with args (source, token, type,
     * model, OS version, app version).
     */
    public Observable<ResponseDeviceFingerprint> sendDeviceInfo(String deviceType, String deviceModel, String osVersion, String appVersion) {
        int nextStateCount = stateCounter + 93;
        savedStateCounter = nextStateCount % 128;
        Observable fingerprint;
        if (nextStateCount % 2 != 0) {
            Object[] args = new Object[6];
            RemoteDataSource source = remoteDataSource;
            String token = getToken();
            args[0] = source;
            args[1] = token;
            args[2] = deviceType;
            args[3] = deviceModel;
            args[4] = osVersion;
            args[5] = appVersion;
            fingerprint = (Observable) RemoteDataSource.dispatch(args, 1568471852, -1568471834, System.identityHashCode(source));
            int i = 22 / 0;
        } else {
            Object[] args = new Object[6];
            RemoteDataSource source = remoteDataSource;
            String token = getToken();
            args[0] = source;
            args[1] = token;
            args[2] = deviceType;
            args[3] = deviceModel;
            args[4] = osVersion;
            args[5] = appVersion;
            fingerprint = (Observable) RemoteDataSource.dispatch(args, 1568471852, -1568471834, System.identityHashCode(source));
        }
        return fingerprint;
    }

    /**
     * Uploads a document scan. In delayed mode the lambda forwards every argument through
     * accessUploadDocumentAfterStart once the resumed start arrives; otherwise RemoteDataSource's
     * dispatcher gets the token and all values, with the index boxed.
     */
    public Observable<ResponseSuccess> sendDocumentScan(DocumentType type, File file, String selectedDocument,
            UploadProgressRequestBody.UploadProgressListener listener, int index) {
        stateCounter = (savedStateCounter + 109) % 128;
        if (isResumeRequired()) {
            Observable flatMap = resumeOnboarding()
                    .flatMap(onboardingStart -> accessUploadDocumentAfterStart(this, type, file, selectedDocument, listener, index,
                            (ResponseOnboardingStart) onboardingStart));
            int nextStateCount = stateCounter + 99;
            savedStateCounter = nextStateCount % 128;
            if (nextStateCount % 2 != 0) {
                throw null;
            }
            return flatMap;
        }
        Observable upload = (Observable) RemoteDataSource.dispatch(new Object[]{remoteDataSource, getToken(), type, file, selectedDocument,
                listener, Integer.valueOf(index)}, -1228419189, 1228419209, index);
        int nextStateCount = savedStateCounter + 17;
        stateCounter = nextStateCount % 128;
        if (nextStateCount % 2 == 0) {
            throw null;
        }
        return upload;
    }

    /**
     * Sends one interview event with the stored token; in capture-only mode it emits a response
     * with an empty string instead.
     */
    public Observable<ResponseInterviewEventsSingle> sendEvent(InterviewEvent interviewEvent) {
        int nextStateCount = stateCounter + 103;
        savedStateCounter = nextStateCount % 128;
        if (nextStateCount % 2 != 0) {
            isEventSendingDisabled();
            throw null;
        }
        if (isEventSendingDisabled()) {
            Observable just = Observable.just(new ResponseInterviewEventsSingle(""));
            stateCounter = (savedStateCounter + 125) % 128;
            return just;
        }
        return remoteDataSource.sendEvent(getToken(), interviewEvent);
    }

    /**
     * Uploads the front side of the ID once a token is available, through UploadScanMapper case 0.
     */
    public Observable<ResponseIdScan> sendFrontIdScan(UploadIdScanRequest uploadIdScanRequest) {
        stateCounter = (savedStateCounter + 51) % 128;
        Observable frontScan = withInterviewId(new UploadScanMapper(this, uploadIdScanRequest, 0));
        int nextStateCount = savedStateCounter + 33;
        stateCounter = nextStateCount % 128;
        if (nextStateCount % 2 == 0) {
            throw null;
        }
        return frontScan;
    }



    // Counters that drive the branch checks spread over the methods.
    private static int primaryCounter;
    /**
     * Paired with primaryCounter as branch counters for the geolocation, OTP and setter methods
     * below.
     */
    private static int secondaryCounter;
    /**
     * Used to know in any time which screen the user is
     */
    /**
     * Allows to set Dynamic Localization
     */
    /**
     * Used to know which module is being executed.
     */
    /**
     * Allows to set Dynamic Styles
     */

    public Observable<ResponseGeolocation> sendGeolocation(double latitude,
                                                     double longitude,
                                                     String token,
                                                     String locationId,
                                                     String country,
                                                     String city,
                                                     String postalCode,
                                                     String subLocality,
                                                     String administrativeArea,
                                                     String name,
                                                     String subAdministrativeArea) {
        // Outside delayed mode all eleven values go to the backend after the stored token; in
        // delayed mode StartInfoMapper holds them until the resumed start arrives.
        if (!isResumeRequired()) {
            Observable<ResponseGeolocation> result = remoteDataSource.sendGeolocation(getToken(), latitude, longitude, token, locationId, country, city, postalCode, subLocality, administrativeArea, name, subAdministrativeArea);
            secondaryCounter = (primaryCounter + 85) % 128;
            return result;
        }
        primaryCounter = (secondaryCounter + 55) % 128;
        return resumeOnboarding()
                .flatMap(new StartInfoMapper(this, latitude, longitude, token, locationId, country, city, postalCode, subLocality, administrativeArea, name, subAdministrativeArea));
    }

    /**
     * Sends an OTP on the channel; in delayed mode ArgumentFunction case 5 carries the channel
     * past the resume.
     */
    public Observable<ResponseSuccess> sendOtp(OtpCommunicationChannel communicationChannel) {
        int step = primaryCounter + 119;
        secondaryCounter = step % 128;
        if (step % 2 == 0) {
            boolean resumeRequired = isResumeRequired();
            int trap = 53 / 0;
            if (!resumeRequired) {
                return remoteDataSource.sendOtp(getToken(), communicationChannel);
            }
        } else if (!isResumeRequired()) {
            return remoteDataSource.sendOtp(getToken(), communicationChannel);
        }
        int nextStep = primaryCounter + 85;
        secondaryCounter = nextStep % 128;
        if (nextStep % 2 == 0) {
            resumeOnboarding().flatMap(new ArgumentFunction(5, this, communicationChannel));
            throw null;
        }
        return resumeOnboarding().flatMap(new ArgumentFunction(5, this, communicationChannel));
    }

    /**
     * Uploads the signature file with its progress listener. In delayed mode StartActionMapper
     * case 1 carries both past the resume; otherwise RemoteDataSource's dispatcher gets (source,
     * token, file, listener).
     */
    public Observable<ResponseSuccess> sendSignature(File filePath, UploadProgressRequestBody.UploadProgressListener listener) {
        primaryCounter = (secondaryCounter + 125) % 128;
        if (isResumeRequired()) {
            secondaryCounter = (primaryCounter + 111) % 128;
            Observable result = resumeOnboarding().flatMap(new StartActionMapper(this, filePath, listener, 1));
            int step = primaryCounter + 91;
            secondaryCounter = step % 128;
            if (step % 2 == 0) {
                throw null;
            }
            return result;
        }
        // Indirect call through the remote data source's dispatcher.
        Object[] args = new Object[4];
        RemoteDataSource target = (RemoteDataSource) (args[0] = remoteDataSource);
        args[1] = getToken();
        args[2] = filePath;
        args[3] = listener;
        return (Observable) RemoteDataSource.dispatch(args, 1471239614, -1471239606, System.identityHashCode(target));
    }

    /**
     * Reports an unsafe environment; in delayed mode RepositoryDispatchMapper case 7 sends it
     * after the resumed start.
     */
    public Observable<ResponseSuccess> sendUnsafeEnvironment() {
        int step = primaryCounter + 57;
        secondaryCounter = step % 128;
        if (step % 2 == 0) {
            isResumeRequired();
            throw null;
        }
        if (isResumeRequired()) {
            return resumeOnboarding().flatMap(new RepositoryDispatchMapper(this, 7));
        }
        Observable<ResponseSuccess> result = remoteDataSource.sendUnsafeEnvironment(getToken());
        int nextStep = primaryCounter + 97;
        secondaryCounter = nextStep % 128;
        if (nextStep % 2 == 0) {
            int trap = 9 / 0;
        }
        return result;
    }

    /**
     * Sends the crop and full-frame values. In delayed mode StartActionMapper case 0 carries them
     * past the resume; otherwise RemoteDataSource's dispatcher gets (source, token, crop, full
     * frame).
     */
    public Observable<ResponseSuccess> sendZoomedFrame(String cropScale, String fullFrameScale) {
        if (isResumeRequired()) {
            Observable result = resumeOnboarding().flatMap(new StartActionMapper(this, cropScale, fullFrameScale, 0));
            int step = secondaryCounter + 93;
            primaryCounter = step % 128;
            if (step % 2 != 0) {
                int trap = 68 / 0;
            }
            return result;
        }
        Object[] args = new Object[4];
        RemoteDataSource target = (RemoteDataSource) (args[0] = remoteDataSource);
        args[1] = getToken();
        args[2] = cropScale;
        args[3] = fullFrameScale;
        Observable result = (Observable) RemoteDataSource.dispatch(args, 159504957, -159504955, System.identityHashCode(target));
        int step = primaryCounter + 19;
        secondaryCounter = step % 128;
        if (step % 2 == 0) {
            int trap = 60 / 0;
        }
        return result;
    }

    public void setAddress(String address) {
        secondaryCounter = (primaryCounter + 67) % 128;
        localDataSource.setAddress(address);
        int step = secondaryCounter + 65;
        primaryCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }

    public void setBirthDate(String birthDate) {
        int step = primaryCounter + 91;
        secondaryCounter = step % 128;
        if (step % 2 == 0) {
            localDataSource.setBirthDate(birthDate);
            int trap = 59 / 0;
        } else {
            localDataSource.setBirthDate(birthDate);
        }
        primaryCounter = (secondaryCounter + 81) % 128;
    }

    /**
     * Second-ID birth date, written by applyOcrData.
     */
    public void setBirthDateSecondId(String docBirthDate) {
        secondaryCounter = (primaryCounter + 43) % 128;
        localDataSource.setBirthDateSecondId(docBirthDate);
        primaryCounter = (secondaryCounter + 71) % 128;
    }

    /**
     * Stores the city through LocalDataSource's dispatcher with args (source, city).
     */
    public void setCity(String city) {
        int step = secondaryCounter + 81;
        primaryCounter = step % 128;
        if (step % 2 == 0) {
            Object[] args = new Object[2];
            LocalDataSource target = (LocalDataSource) (args[0] = localDataSource);
            args[1] = city;
            LocalDataSource.dispatch(args, -242016796, 242016822, System.identityHashCode(target));
            int nextStep = secondaryCounter + 125;
            primaryCounter = nextStep % 128;
            if (nextStep % 2 != 0) {
                throw null;
            }
            return;
        }
        Object[] args = new Object[2];
        LocalDataSource target = (LocalDataSource) (args[0] = localDataSource);
        args[1] = city;
        LocalDataSource.dispatch(args, -242016796, 242016822, System.identityHashCode(target));
        throw null;
    }

    public void setCurp(String curp) {
        int step = primaryCounter + 31;
        secondaryCounter = step % 128;
        if (step % 2 == 0) {
            localDataSource.setCurp(curp);
            int trap = 62 / 0;
        } else {
            localDataSource.setCurp(curp);
        }
        primaryCounter = (secondaryCounter + 67) % 128;
    }

    public void setCurrentLocation(String currentLocation) {
        int step = secondaryCounter + 51;
        primaryCounter = step % 128;
        if (step % 2 != 0) {
            localDataSource.setCurrentLocation(currentLocation);
            throw null;
        }
        localDataSource.setCurrentLocation(currentLocation);
    }

    /**
     * Kept in memory and returned by getCurrentModule.
     */
    public void setCurrentModule(Modules module) {
        int counter = primaryCounter;
        int step = counter + 7;
        secondaryCounter = step % 128;
        if (step % 2 == 0) {
            this.currentModule = module;
            throw null;
        }
        this.currentModule = module;
        counter += 17;
        secondaryCounter = counter % 128;
    }

    /**
     * Kept in memory and returned by getCurrentScreenName.
     */
    public void setCurrentScreenName(ScreenName screenName) {
        int step = primaryCounter = (secondaryCounter + 67) % 128;
        this.screenName = screenName;
        int nextStep = step + 113;
        secondaryCounter = nextStep % 128;
        if (nextStep % 2 == 0) {
            throw null;
        }
    }

    @Deprecated
    public void setCustomerToken(String customerToken) {
        int step = primaryCounter + 35;
        secondaryCounter = step % 128;
        if (step % 2 == 0) {
            localDataSource.setCustomerToken(customerToken);
            int trap = 27 / 0;
        } else {
            localDataSource.setCustomerToken(customerToken);
        }
    }

    /**
     * Stores the UUID through LocalDataSource's dispatcher with args (source, UUID); storeCustomer
     * and clearUUID call this.
     */
    public void setCustomerUUID(String customerUUID) {
        primaryCounter = (secondaryCounter + 47) % 128;
        Object[] args = new Object[2];
        LocalDataSource target = (LocalDataSource) (args[0] = localDataSource);
        args[1] = customerUUID;
        LocalDataSource.dispatch(args, -1389740638, 1389740645, System.identityHashCode(target));
        int step = primaryCounter + 109;
        secondaryCounter = step % 128;
        if (step % 2 == 0) {
            int trap = 82 / 0;
        }
    }

    public void setDocumentNumber(String documentNumber) {
        primaryCounter = (secondaryCounter + 3) % 128;
        localDataSource.setDocumentNumber(documentNumber);
        primaryCounter = (secondaryCounter + 57) % 128;
    }

    public void setDocumentNumberSecondId(String documentNumber) {
        int step = secondaryCounter + 19;
        primaryCounter = step % 128;
        if (step % 2 != 0) {
            localDataSource.setDocumentNumberSecondId(documentNumber);
            int trap = 16 / 0;
        } else {
            localDataSource.setDocumentNumberSecondId(documentNumber);
        }
        int nextStep = primaryCounter + 3;
        secondaryCounter = nextStep % 128;
        if (nextStep % 2 == 0) {
            int trap = 30 / 0;
        }
    }

    /**
     * Read back by isDynamicLocalisationAvailable.
     */
    public void setDynamicLocalisationAvailable(boolean dynamicLocalisationAvailable) {
        int step = secondaryCounter = (primaryCounter + 57) % 128;
        this.dynamicLocalisationAvailable = dynamicLocalisationAvailable;
        primaryCounter = (step + 19) % 128;
    }

    public void setDynamicStylingAvailable(boolean dynamicStylingAvailable) {
        int counter = primaryCounter;
        this.dynamicStylingAvailable = dynamicStylingAvailable;
        int step = counter + 17;
        secondaryCounter = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    /**
     * One of the two flags isVideoStreamingAvailable requires.
     */
    public void setEnoughRAMAvailableForStreaming(boolean enoughRAMAvailableForStreaming) {
        int counter = primaryCounter;
        this.enoughRamAvailable = enoughRAMAvailableForStreaming;
        secondaryCounter = (counter + 119) % 128;
    }

    public void setExpireAt(String expired) {
        primaryCounter = (secondaryCounter + 89) % 128;
        localDataSource.setExpireAt(expired);
        secondaryCounter = (primaryCounter + 45) % 128;
    }

    /**
     * Stores the second-ID expiry through LocalDataSource's dispatcher with args (source, date).
     */
    public void setExpireAtSecondId(String expirationDate) {
        int step = primaryCounter + 65;
        secondaryCounter = step % 128;
        if (step % 2 != 0) {
            Object[] args = new Object[2];
            LocalDataSource target = (LocalDataSource) (args[0] = localDataSource);
            args[1] = expirationDate;
            LocalDataSource.dispatch(args, 756407424, -756407422, System.identityHashCode(target));
            primaryCounter = (secondaryCounter + 113) % 128;
            return;
        }
        Object[] args = new Object[2];
        LocalDataSource target = (LocalDataSource) (args[0] = localDataSource);
        args[1] = expirationDate;
        LocalDataSource.dispatch(args, 756407424, -756407422, System.identityHashCode(target));
        throw null;
    }

    public void setExternalCustomerId(String externalCustomerId) {
        secondaryCounter = (primaryCounter + 83) % 128;
        localDataSource.setExternalCustomerId(externalCustomerId);
        primaryCounter = (secondaryCounter + 23) % 128;
    }

    /**
     * Read by resumeOnboarding, which sends the external id together with the interview id.
     */
    public void setExternalId(String externalId) {
        secondaryCounter = (primaryCounter + 13) % 128;
        localDataSource.setExternalId(externalId);
        secondaryCounter = (primaryCounter + 65) % 128;
    }

    public void setFaces(List<FaceInfo> faceInfoList) {
        primaryCounter = (secondaryCounter + 51) % 128;
        localDataSource.setFaces(faceInfoList);
        int step = secondaryCounter + 3;
        primaryCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }

    public void setFirstName(String firstName) {
        int step = primaryCounter + 111;
        secondaryCounter = step % 128;
        if (step % 2 == 0) {
            localDataSource.setFirstName(firstName);
            throw null;
        }
        localDataSource.setFirstName(firstName);
        int nextStep = primaryCounter + 71;
        secondaryCounter = nextStep % 128;
        if (nextStep % 2 == 0) {
            int trap = 95 / 0;
        }
    }

    public void setFullName(String name) {
        secondaryCounter = (primaryCounter + 47) % 128;
        localDataSource.setFullName(name);
        int step = secondaryCounter + 59;
        primaryCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }

    public void setFullNameSecondId(String fullName) {
        secondaryCounter = (primaryCounter + 81) % 128;
        localDataSource.setFullNameSecondId(fullName);
        int step = primaryCounter + 35;
        secondaryCounter = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    public void setGender(String gender) {
        secondaryCounter = (primaryCounter + 89) % 128;
        localDataSource.setGender(gender);
        secondaryCounter = (primaryCounter + 99) % 128;
    }

    /**
     * Stores the given MRZ name through LocalDataSource's dispatcher with args (source, name).
     */
    public void setGivenNameMrz(String givenNameMrz) {
        int step = secondaryCounter + 61;
        primaryCounter = step % 128;
        if (step % 2 == 0) {
            Object[] args = new Object[2];
            LocalDataSource target = (LocalDataSource) (args[0] = localDataSource);
            args[1] = givenNameMrz;
            LocalDataSource.dispatch(args, -393378258, 393378263, System.identityHashCode(target));
            return;
        }
        Object[] args = new Object[2];
        LocalDataSource target = (LocalDataSource) (args[0] = localDataSource);
        args[1] = givenNameMrz;
        LocalDataSource.dispatch(args, -393378258, 393378263, System.identityHashCode(target));
        throw null;
    }

    public void setHouseNumber(String houseNumber) {
        int step = primaryCounter + 121;
        secondaryCounter = step % 128;
        if (step % 2 == 0) {
            localDataSource.setHouseNumber(houseNumber);
            int trap = 52 / 0;
        } else {
            localDataSource.setHouseNumber(houseNumber);
        }
        int nextStep = secondaryCounter + 89;
        primaryCounter = nextStep % 128;
        if (nextStep % 2 != 0) {
            throw null;
        }
    }

    public void setIdCic(String idCic) {
        int step = secondaryCounter + 117;
        primaryCounter = step % 128;
        if (step % 2 != 0) {
            localDataSource.setIdCic(idCic);
            throw null;
        }
        localDataSource.setIdCic(idCic);
        int nextStep = secondaryCounter + 83;
        primaryCounter = nextStep % 128;
        if (nextStep % 2 != 0) {
            throw null;
        }
    }

    public void setInterviewCode(String interviewCode) {
        secondaryCounter = (primaryCounter + 39) % 128;
        localDataSource.setInterviewCode(interviewCode);
        int step = secondaryCounter + 105;
        primaryCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }

    /**
     * Interview id sent by resumeOnboarding and by submitDynamicForm.
     */
    public void setInterviewId(String interviewId) {
        secondaryCounter = (primaryCounter + 33) % 128;
        localDataSource.setInterviewId(interviewId);
        secondaryCounter = (primaryCounter + 63) % 128;
    }

    public void setInterviewSessionId(String interviewSessionId) {
        secondaryCounter = (primaryCounter + 119) % 128;
        localDataSource.setInterviewSessionId(interviewSessionId);
        int step = secondaryCounter + 69;
        primaryCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }

    public void setInterviewToken(String interviewToken) {
        secondaryCounter = (primaryCounter + 121) % 128;
        localDataSource.setInterviewToken(interviewToken);
        int step = primaryCounter + 43;
        secondaryCounter = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    /**
     * Stores the issuing country through LocalDataSource's dispatcher with args (source, country).
     */
    public void setIssuingCountry(String issuingCountry) {
        secondaryCounter = (primaryCounter + 125) % 128;
        Object[] args = new Object[2];
        LocalDataSource target = (LocalDataSource) (args[0] = localDataSource);
        args[1] = issuingCountry;
        LocalDataSource.dispatch(args, -415864259, 415864276, System.identityHashCode(target));
        int step = secondaryCounter + 109;
        primaryCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }

    public void setLastName(String lastName) {
        int step = secondaryCounter + 37;
        primaryCounter = step % 128;
        if (step % 2 != 0) {
            localDataSource.setLastName(lastName);
            int trap = 22 / 0;
        } else {
            localDataSource.setLastName(lastName);
        }
        int nextStep = secondaryCounter + 119;
        primaryCounter = nextStep % 128;
        if (nextStep % 2 != 0) {
            throw null;
        }
    }

    public void setLastNameMrz(String lastNameMrz) {
        int step = primaryCounter + 111;
        secondaryCounter = step % 128;
        if (step % 2 == 0) {
            localDataSource.setLastNameMrz(lastNameMrz);
            throw null;
        }
        localDataSource.setLastNameMrz(lastNameMrz);
        primaryCounter = (secondaryCounter + 3) % 128;
    }



    private int retryCount;

    // Counters advanced on every call; their parity picks the branch taken
    private static int stateOffset;

    /**
     * Marks whether a manual ID check is needed, with the stored token and without a delayed-mode
     * check.
     */
    public Observable<ResponseSuccess> setManualIdCheckNeeded(boolean masked) {
        int i = stateOffset + 33;
        stateIndex = i % 128;
        if (i % 2 == 0) {
            remoteDataSource.setManualIdCheckNeeded(getToken(), masked);
            throw null;
        }
        Observable<ResponseSuccess> result = remoteDataSource.setManualIdCheckNeeded(getToken(), masked);
        stateIndex = (stateOffset + 25) % 128;
        return result;
    }

    /**
     * Marks whether a manual selfie check is needed, with the stored token.
     */
    public Observable<ResponseSuccess> setManualSelfieCheckNeeded(boolean manualSelfieCheckNeeded) {
        int i = stateIndex + 31;
        stateOffset = i % 128;
        Observable<ResponseSuccess> result;
        if (i % 2 != 0) {
            result = remoteDataSource.setManualSelfieCheckNeeded(getToken(), manualSelfieCheckNeeded);
            int i1 = 38 / 0;
        } else {
            result = remoteDataSource.setManualSelfieCheckNeeded(getToken(), manualSelfieCheckNeeded);
        }
        stateIndex = (stateOffset + 1) % 128;
        return result;
    }

    public void setMiddleName(String middleName) {
        stateIndex = (stateOffset + 111) % 128;
        localDataSource.setMiddleName(middleName);
        int i = stateOffset + 71;
        stateIndex = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    public void setModelAndLibsPath(String modelAndLibsPath) {
        stateOffset = (stateIndex + 29) % 128;
        localDataSource.setModelAndLibsPath(modelAndLibsPath);
        stateOffset = (stateIndex + 99) % 128;
    }

    /**
     * Kept in memory for getOptInCompanyName; saveStartResponse sets it from the start response.
     */
    public void setOptInCompanyName(String optInCompanyName) {
        int offset = stateOffset;
        this.optInCompanyName = optInCompanyName;
        int i = offset + 95;
        stateIndex = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    /**
     * Kept in memory for isOptInEnabled; saveStartResponse sets it from the start response.
     */
    public void setOptInEnabled(boolean optInEnabled) {
        int i = stateOffset + 119;
        stateIndex = i % 128;
        if (i % 2 == 0) {
            this.optInEnabled = optInEnabled;
            int i1 = 40 / 0;
        } else {
            this.optInEnabled = optInEnabled;
        }
    }

    public void setPoaCity(String city) {
        int i = stateIndex + 115;
        stateOffset = i % 128;
        if (i % 2 != 0) {
            localDataSource.setPoaCity(city);
            int i1 = 50 / 0;
        } else {
            localDataSource.setPoaCity(city);
        }
        int i1 = stateIndex + 73;
        stateOffset = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }
    }

    public void setPoaPostalCode(String poaPostalCode) {
        stateIndex = (stateOffset + 113) % 128;
        localDataSource.setPoaPostalCode(poaPostalCode);
        stateOffset = (stateIndex + 91) % 128;
    }

    public void setPoaState(String poaState) {
        stateIndex = (stateOffset + 43) % 128;
        localDataSource.setPoaState(poaState);
        int i = stateOffset + 5;
        stateIndex = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    public void setPoaStreet(String poaStreet) {
        stateIndex = (stateOffset + 7) % 128;
        localDataSource.setPoaStreet(poaStreet);
        stateOffset = (stateIndex + 41) % 128;
    }

    /**
     * Stores the postal code through LocalDataSource's dispatcher with args (source, code).
     */
    public void setPostalCode(String postalCode) {
        int i = stateOffset + 33;
        stateIndex = i % 128;
        if (i % 2 == 0) {
            Object[] args = new Object[2];
            LocalDataSource source = (LocalDataSource) (args[0] = localDataSource);
            args[1] = postalCode;
            LocalDataSource.dispatch(args, 625758212, -625758198, System.identityHashCode(source));
            int i1 = 85 / 0;
        } else {
            Object[] args = new Object[2];
            LocalDataSource source = (LocalDataSource) (args[0] = localDataSource);
            args[1] = postalCode;
            LocalDataSource.dispatch(args, 625758212, -625758198, System.identityHashCode(source));
        }
    }

    public void setSkipGlareBackId(boolean skipGlareBackId) {
        int offset = stateOffset;
        int i = offset + 21;
        stateIndex = i % 128;
        if (i % 2 == 0) {
            this.skipGlareBackId = skipGlareBackId;
            int i1 = 57 / 0;
        } else {
            this.skipGlareBackId = skipGlareBackId;
        }
        offset += 79;
        stateIndex = offset % 128;
        if (offset % 2 == 0) {
            throw null;
        }
    }

    public void setState(String state) {
        int i = stateOffset + 61;
        stateIndex = i % 128;
        if (i % 2 == 0) {
            localDataSource.setState(state);
            throw null;
        }
        localDataSource.setState(state);
    }

    public void setStreet(String street) {
        stateIndex = (stateOffset + 63) % 128;
        localDataSource.setStreet(street);
        stateIndex = (stateOffset + 109) % 128;
    }

    /**
     * Every later request reads this token through getToken(), so setting it changes the token of
     * all following calls.
     */
    public void setToken(String token) {
        stateIndex = (stateOffset + 45) % 128;
        localDataSource.setToken(token);
        int i = stateOffset + 45;
        stateIndex = i % 128;
        if (i % 2 == 0) {
            int i1 = 36 / 0;
        }
    }

    /**
     * Read by isVideoStreamingDependencyAvailable and, together with the RAM flag, by
     * isVideoStreamingAvailable.
     */
    public void setVideoStreamingDependencyAvailable(boolean videoStreamingDependencyAvailable) {
        int offset = stateOffset;
        int i = offset + 79;
        stateIndex = i % 128;
        if (i % 2 == 0) {
            this.videoStreamingAvailable = videoStreamingDependencyAvailable;
            throw null;
        }
        this.videoStreamingAvailable = videoStreamingDependencyAvailable;
        offset += 55;
        stateIndex = offset % 128;
        if (offset % 2 == 0) {
            throw null;
        }
    }

    /**
     * Starts the onboarding through RemoteDataSource's dispatcher with args (source, five values
     * in order). RepositoryCallbacks case 3 runs on each start response before subscribers receive
     * it.
     */
    public Observable<ResponseOnboardingStart> startOnboarding(String poaCity, String poaPostalCode, Map<String, String> onboardingCustomFields, String externalId,
                                                               String secondaryExternalId) {
        int i = stateIndex + 101;
        stateOffset = i % 128;
        if (i % 2 == 0) {
            Object[] args = new Object[6];
            RemoteDataSource source;
            RemoteDataSource sourceRef = source = remoteDataSource;
            args[0] = source;
            args[1] = poaCity;
            args[2] = poaPostalCode;
            args[3] = onboardingCustomFields;
            args[4] = externalId;
            args[5] = secondaryExternalId;
            Observable result = ((Observable) RemoteDataSource.dispatch(args, -1235261815, 1235261819,
                    System.identityHashCode(sourceRef))).doOnNext(new RepositoryCallbacks(this, 3));
            stateOffset = (stateIndex + 81) % 128;
            return result;
        }
        Object[] args = new Object[6];
        RemoteDataSource source;
        RemoteDataSource sourceRef = source = remoteDataSource;
        args[0] = source;
        args[1] = poaCity;
        args[2] = poaPostalCode;
        args[3] = onboardingCustomFields;
        args[4] = externalId;
        args[5] = secondaryExternalId;
        ((Observable) RemoteDataSource.dispatch(args, -1235261815, 1235261819, System.identityHashCode(sourceRef)))
                .doOnNext(new RepositoryCallbacks(this, 3));
        throw null;
    }

    /**
     * Starts stream recording. In delayed mode the resume becomes a Single and
     * OnboardingStartMapper case 1 carries the three values.
     */
    public Single<ResponseSuccess> startOpenTokStreamRecording(String interviewId, String qrContent, String requestedAction) {
        if (isResumeRequired()) {
            int i = stateOffset + 9;
            stateIndex = i % 128;
            if (i % 2 == 0) {
                resumeOnboarding().singleOrError();
                throw null;
            }
            Single<ResponseOnboardingStart> single = resumeOnboarding().singleOrError();
            OnboardingStartMapper mapper = new OnboardingStartMapper(this, interviewId, qrContent, requestedAction, 1);
            Single recording = single.flatMap(mapper);
            int i1 = stateIndex + 61;
            stateOffset = i1 % 128;
            if (i1 % 2 != 0) {
                int i2 = 12 / 0;
            }
            return recording;
        }
        return remoteDataSource.startOpenTokStreamRecording(getToken(), interviewId, qrContent, requestedAction);
    }

    /**
     * Stops stream recording and runs the action once the stop succeeds, through CallbackConsumer
     * case 1. In delayed mode StartActionMapper case 3 carries the id and action past the resume.
     */
    public Single<ResponseSuccess> stopOpenTokStreamRecording(String interviewId, Function0 action) {
        if (isResumeRequired()) {
            int i = stateOffset + 113;
            stateIndex = i % 128;
            if (i % 2 == 0) {
                resumeOnboarding().singleOrError();
                throw null;
            }
            Single<ResponseOnboardingStart> single = resumeOnboarding().singleOrError();
            StartActionMapper mapper = new StartActionMapper(this, interviewId, action, 3);
            Single recording = single.flatMap(mapper);
            int i1 = stateIndex + 5;
            stateOffset = i1 % 128;
            if (i1 % 2 != 0) {
                throw null;
            }
            return recording;
        }
        Single<ResponseSuccess> single = remoteDataSource.stopOpenTokStreamRecording(getToken(), interviewId);
        CallbackConsumer callback = new CallbackConsumer(action, 1);
        return single.doOnSuccess(callback);
    }

    /**
     * Submits a dynamic form step with the stored token and the interview id.
     */
    public Single<ResponseSuccess> submitDynamicForm(String step, String formData) {
        stateIndex = (stateOffset + 125) % 128;
        Single<ResponseSuccess> result = remoteDataSource.submitDynamicForm(getToken(), step, formData, getInterviewId());
        int i = stateIndex + 123;
        stateOffset = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return result;
    }

    /**
     * Updates liveness statistics keyed by SecurityUtils' security value instead of the session
     * token.
     */
    public Single<ResponseSuccess> updateLivenessStat(String videoUrl, float screenLux, float currentLux, float initialLux, float minLux,
                                                      FaceProcessingUtils.DetectionData detectionData, String enrollmentId, boolean optInChecked, float optInContentVersion, SelfieScan.FaceAuthMode faceAuthMode) {
        int i = stateOffset + 37;
        stateIndex = i % 128;
        if (i % 2 == 0) {
            remoteDataSource.updateLivenessStat(SecurityUtils.getSecurityValue(), videoUrl, screenLux, currentLux, initialLux, minLux, detectionData, enrollmentId, optInChecked, optInContentVersion, faceAuthMode);
            throw null;
        }
        return remoteDataSource.updateLivenessStat(SecurityUtils.getSecurityValue(), videoUrl, screenLux, currentLux, initialLux, minLux, detectionData, enrollmentId, optInChecked, optInContentVersion, faceAuthMode);
    }

    /**
     * Uploads an external screenshot without a token. In capture-only mode it emits an empty
     * ResponseBody with no media type instead.
     */
    public Observable<ResponseBody> uploadExternalScreenshot(String qrContent, File imageMetadata) {
        if (!shouldSkipUpload()) {
            Observable<ResponseBody> result = remoteDataSource.uploadExternalScreenshot(qrContent, imageMetadata);
            stateIndex = (stateOffset + 1) % 128;
            return result;
        }
        stateOffset = (stateIndex + 63) % 128;
        return Observable.just(ResponseBody.create(new byte[0], null));
    }

    /**
     * Uploads a video file by name, without a token.
     */
    public Single<ResponseBody> uploadVideo(String fileName, File videoData) {
        stateIndex = (stateOffset + 49) % 128;
        Single<ResponseBody> result = remoteDataSource.uploadVideo(fileName, videoData);
        int i = stateIndex + 109;
        stateOffset = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return result;
    }

    /**
     * Validates the RFC value with the stored token, without a delayed-mode check.
     */
    public Single<ResponseValidateRfc> validateRfc(String rfc) {
        stateOffset = (stateIndex + 9) % 128;
        Single<ResponseValidateRfc> result = remoteDataSource.validateRfc(getToken(), rfc);
        stateIndex = (stateOffset + 97) % 128;
        return result;
    }

    /**
     * Verifies the face image with the stored token and interview id. In delayed mode
     * StartDispatchMapper case 7 carries the image past the resume.
     */
    public Observable<ResponseVerifyFace> verifyFace(String faceImage) {
        int i = stateIndex + 51;
        stateOffset = i % 128;
        if (i % 2 != 0) {
            isResumeRequired();
            throw null;
        }
        if (isResumeRequired()) {
            Observable result = resumeOnboarding().flatMap(new StartDispatchMapper(this, faceImage, 7));
            int i1 = stateIndex + 1;
            stateOffset = i1 % 128;
            if (i1 % 2 != 0) {
                throw null;
            }
            return result;
        }
        Observable<ResponseVerifyFace> result;
        // An exception thrown while the request is built is logged with a decoded message and
        // returned as an error Observable instead of escaping to the caller.
        try {
            result = remoteDataSource.verifyFace(getToken(), faceImage, getInterviewId());
        } catch (Exception exception) {
            int i1 = 9311 - (ViewConfiguration.getFadingEdgeLength() >> 16);
            Object[] decoded = new Object[1];
            decodeStringReflectively("",
                    i1, decoded);
            String message = ((String) decoded[0]).intern();
            Object[] formatArgs = new Object[0];
            Timber.Forest.e(exception, message, formatArgs);
            return Observable.error(exception);
        }
        stateOffset = (stateIndex + 43) % 128;
        return result;
    }

    /**
     * Verifies the interview code with the stored token; dispatch case 5 also reaches this method.
     */
    public Observable<ResponseSuccess> verifyInterviewCode(String interviewCode) {
        stateIndex = (stateOffset + 69) % 128;
        Observable<ResponseSuccess> result = remoteDataSource.verifyInterviewCode(getToken(), interviewCode);
        stateOffset = (stateIndex + 119) % 128;
        return result;
    }

    /**
     * Compares the video selfie with the back ID; in delayed mode StartDispatchMapper case 1
     * carries the side past the resume.
     */
    public Observable<ResponseCompareId> videoSelfieCompareBackId(String side) {
        stateOffset = (stateIndex + 29) % 128;
        if (isResumeRequired()) {
            return resumeOnboarding().flatMap(new StartDispatchMapper(this, side, 1));
        }
        Observable<ResponseCompareId> result = remoteDataSource.videoSelfieCompareBackId(getToken(), side);
        int i = stateOffset + 13;
        stateIndex = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return result;
    }

    /**
     * Compares the video selfie with the back-ID OCR through RemoteDataSource's dispatcher; in
     * delayed mode StartDispatchMapper case 2 carries the id type.
     */
    public Observable<ResponseSuccess> videoSelfieCompareBackIdOcr(String idType) {
        int i = stateOffset + 69;
        stateIndex = i % 128;
        if (i % 2 == 0) {
            isResumeRequired();
            throw null;
        }
        if (isResumeRequired()) {
            return resumeOnboarding().flatMap(new StartDispatchMapper(this, idType, 2));
        }
        Object[] args = new Object[3];
        RemoteDataSource source = (RemoteDataSource) (args[0] = remoteDataSource);
        args[1] = getToken();
        args[2] = idType;
        Observable result = (Observable) RemoteDataSource.dispatch(args, -2004555107, 2004555113, System.identityHashCode(source));
        int i1 = stateIndex + 93;
        stateOffset = i1 % 128;
        if (i1 % 2 != 0) {
            int i2 = 25 / 0;
        }
        return result;
    }

    /**
     * Compares the video selfie with the front ID; in delayed mode StartDispatchMapper case 5
     * carries the value past the resume.
     */
    public Observable<ResponseCompareId> videoSelfieCompareFrontId(String frontId) {
        int i = stateOffset + 31;
        stateIndex = i % 128;
        remoteCall: {
            if (i % 2 == 0) {
                boolean resume = isResumeRequired();
                int i1 = 4 / 0;
                if (!resume) {
                    break remoteCall;
                }
            } else if (!isResumeRequired()) {
                break remoteCall;
            }
            return resumeOnboarding().flatMap(new StartDispatchMapper(this, frontId, 5));
        }
        Observable<ResponseCompareId> result = remoteDataSource.videoSelfieCompareFrontId(getToken(), frontId);
        int i1 = stateOffset + 61;
        stateIndex = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
        return result;
    }

    /**
     * Compares the video selfie with the front-ID OCR through RemoteDataSource's dispatcher; in
     * delayed mode StartDispatchMapper case 6 carries the id type.
     */
    public Observable<ResponseSuccess> videoSelfieCompareFrontIdOcr(String idType) {
        int i = stateIndex + 21;
        stateOffset = i % 128;
        remoteCall: {
            if (i % 2 != 0) {
                boolean resume = isResumeRequired();
                int i1 = 33 / 0;
                if (!resume) {
                    break remoteCall;
                }
            } else if (!isResumeRequired()) {
                break remoteCall;
            }
            stateOffset = (stateIndex + 87) % 128;
            Observable result = resumeOnboarding().flatMap(new StartDispatchMapper(this, idType, 6));
            int i1 = stateIndex + 49;
            stateOffset = i1 % 128;
            if (i1 % 2 != 0) {
                int i2 = 82 / 0;
            }
            return result;
        }
        Object[] args = new Object[3];
        RemoteDataSource source = (RemoteDataSource) (args[0] = remoteDataSource);
        args[1] = getToken();
        args[2] = idType;
        return (Observable) RemoteDataSource.dispatch(args, 1010508235, -1010508222, System.identityHashCode(source));
    }

    /** True in capture-only mode, where nothing is sent to the backend. */
    private static boolean hasSession() {
        return IncodeWelcome.getInstance().isCaptureOnlyMode();
    }

    /**
     * Each of the checks below returns the same capture-only flag, and each guards a different
     * request that is skipped in that mode.
     */
    private boolean valueFlag() {
        return hasSession();
    }

    private boolean isUploadSkipped() {
        return hasSession();
    }

    private boolean isSignatureRequired() {
        return hasSession();
    }

    private boolean isMedicalDocSkipped() {
        return hasSession();
    }

    private boolean isEventSendingDisabled() {
        return hasSession();
    }

    private boolean shouldSkipUpload() {
        return hasSession();
    }

    private boolean hasError() {
        return hasSession();
    }

    /**
     * Same as getImages(types) except that the complete flag reaches the backend; capture-only
     * mode emits an empty response.
     */
    public Observable<ResponseGetImages> getImages(ImageType[] array, boolean complete) {
        if (hasSession()) {
            return Observable.just(new ResponseGetImages());
        }
        return remoteDataSource.getImages(getToken(), array, complete).map(new ImageTypesMapper(this, array, 0));
    }

    /** Keeps the images of the requested types only. */
    private ResponseGetImages filterImages(ImageType[] types, ResponseGetImages images) {
        Map<ImageType, String> filtered = new HashMap<>();
        for (ImageType type : types) {
            String image = images.getImage(type);
            if (image != null) {
                filtered.put(type, image);
            }
        }
        return new ResponseGetImages(filtered);
    }

    /**
     * Continues a successful step by fetching OCR data through fetchFlow with the flag.
     */
    private Observable<Pair> fetchSession(boolean secondId) {
        return fetchFlow(secondId);
    }

    /**
     * Primary-ID save followed by the proof-of-address update; the second step also publishes the
     * OCR data on the bus.
     */
    private void handleOcrData(ResponseOCRData data) {
        saveOcrData(data);
        applyPoaData(data);
    }

    /**
     * Saves the OCR data under the second-ID fields, which is what the flagged branch of
     * emitOcrResult needs.
     */
    private void handleFlaggedOcrData(ResponseOCRData data) {
        applyOcrData(data);
    }

    /**
     * Clears the local store through LocalDataSource's dispatcher with codes 0 and 10.
     */
    private void clearStoredData() {
        LocalDataSource.dispatch(new Object[]{localDataSource}, 0, 10, System.identityHashCode(localDataSource));
    }

    /**
     * The value goes first and the token second, matching how addFace's lambda expects them.
     */
    private static Observable applyFunction(String value, Function2 function, String token) {
        return (Observable) function.invoke(value, token);
    }

    /** Runs the call with the session token, after resuming the onboarding where that is required. */
    private <T> Observable<T> wrapRemoteCall(Function<String, Observable<T>> call) {
        if (isResumeRequired()) {
            // getToken() is read inside the flatMap, so the request gets the token current after
            // the resumed start has been handled.
            return resumeOnboarding().flatMap(start -> call.apply(getToken()));
        }
        try {
            return call.apply(getToken());
        } catch (Exception e) {
            return Observable.error(e);
        }
    }

    private Observable withInterviewId(Function mapper) {
        // Wrapping the token in Observable.just lets the mapper run as a flatMap step and return
        // its own Observable.
        return wrapRemoteCall(token -> Observable.just(token).flatMap(mapper));
    }

    /**
     * Same as withInterviewId; addFace uses this name.
     */
    private Observable afterOnboardingStart(Function mapper) {
        return withInterviewId(mapper);
    }

    /** Resumes the onboarding whatever the mode, then hands the stored token to the mapper. */
    private Observable resumeOnboardingWith(Function mapper) {
        // map discards the start response and reads the stored token after the resume hook has
        // run.
        return resumeOnboarding().map(start -> getToken()).flatMap(mapper);
    }

    /**
     * The token goes first and the caller's value second, which faceVideoSelfieRequest receives as
     * token and image.
     */
    private Observable<ResponseAddFace> requestWithIds(String value,
            Function2<Object, Object, Observable<ResponseAddFace>> request) {
        return wrapRemoteCall(token -> request.invoke(token, value));
    }

    /**
     * Sends the face-expression upload through RemoteDataSource's dispatcher with args (source,
     * token, image, expressions, flag).
     */
    private static Observable<ResponseAddFace> faceVideoSelfieRequest(IncodeWelcomeRepository repository,
            Map<String, Float> faceExpressions, boolean processFace, String token, String image) {
        return (Observable<ResponseAddFace>) RemoteDataSource.dispatch(
                new Object[]{repository.remoteDataSource, token, image, faceExpressions, processFace}, 0, 3,
                System.identityHashCode(repository.remoteDataSource));
    }

    /**
     * Uploads the back ID with the stored token once the start has arrived; the start response is
     * not read.
     */
    public static Observable dispatchUploadIdScan(IncodeWelcomeRepository repository, UploadIdScanRequest request,
            ResponseOnboardingStart start) {
        return repository.remoteDataSource.sendBackIdScan(repository.getToken(), request);
    }

    /**
     * Exposes isFinishedValid: true for a set flag or when stage is 7.
     */
    public static boolean dispatchFinishedCheck(IncodeWelcomeRepository repository, ResponseFinished finished) {
        return repository.isFinishedValid(finished);
    }

    // Calls made once a resumed onboarding has started: each sends the request of the public
    // method that chained it, with the token the resumed start stored.

    public static SingleSource bridgeGetIdGlareThreshold(IncodeWelcomeRepository repository, String interviewMode,
            ResponseOnboardingStart start) {
        return repository.remoteDataSource.createOpenTokSession(repository.getToken(), interviewMode);
    }

    public static ObservableSource dispatchStringFlow(IncodeWelcomeRepository repository, String side,
            ResponseOnboardingStart start) {
        return repository.remoteDataSource.videoSelfieCompareBackId(repository.getToken(), side);
    }

    public static ObservableSource dispatchStringValues(IncodeWelcomeRepository repository, String idType,
            ResponseOnboardingStart start) {
        return (Observable) RemoteDataSource.dispatch(new Object[]{repository.remoteDataSource, repository.getToken(), idType},
                -2004555107, 2004555113, System.identityHashCode(repository.remoteDataSource));
    }

    public static ObservableSource dispatchCommonConfig(IncodeWelcomeRepository repository, String laborHistory,
            ResponseOnboardingStart start) {
        return repository.remoteDataSource.processLaborHistory(repository.getToken(), laborHistory);
    }

    public static ObservableSource dispatchRecognition(IncodeWelcomeRepository repository, String qrCodeText,
            ResponseOnboardingStart start) {
        return repository.remoteDataSource.addQrCodeText(repository.getToken(), qrCodeText);
    }

    public static ObservableSource bridgeGetSpoofThreshold(IncodeWelcomeRepository repository, String frontId,
            ResponseOnboardingStart start) {
        return repository.remoteDataSource.videoSelfieCompareFrontId(repository.getToken(), frontId);
    }

    public static ObservableSource dispatchFetchByName(IncodeWelcomeRepository repository, String idType,
            ResponseOnboardingStart start) {
        return (Observable) RemoteDataSource.dispatch(new Object[]{repository.remoteDataSource, repository.getToken(), idType},
                1010508235, -1010508222, System.identityHashCode(repository.remoteDataSource));
    }

    public static ObservableSource dispatchGetByString(IncodeWelcomeRepository repository, String faceImage,
            ResponseOnboardingStart start) {
        return repository.remoteDataSource.verifyFace(repository.getToken(), faceImage, repository.getInterviewId());
    }

    public static ObservableSource dispatchMaskThreshold(IncodeWelcomeRepository repository, String documentId,
            ResponseOnboardingStart start) {
        return repository.remoteDataSource.addDocumentId(repository.getToken(), documentId);
    }

    public static ObservableSource dispatchStringRequest(IncodeWelcomeRepository repository, String name,
            ResponseOnboardingStart start) {
        return repository.remoteDataSource.addName(repository.getToken(), name);
    }

    public static ObservableSource dispatchBuildString(IncodeWelcomeRepository repository, String interviewMode,
            ResponseOnboardingStart start) {
        // Same chain as the direct path of approve: OCR fetch, combine into the approval, then the
        // per-item callback.
        return repository.remoteDataSource.approve(repository.getToken(), interviewMode).flatMap(
                new RepositoryDispatchMapper(repository, 9),
                new RepositoryCallbacks(repository, 4)).doOnNext(
                new RepositoryCallbacks(repository, 5));
    }

    /**
     * Payment-proof processing with the stored token, without another resume.
     */
    public static ObservableSource dispatchSpoofCheck(IncodeWelcomeRepository repository, ResponseOnboardingStart start) {
        return repository.remoteDataSource.processPaymentProof(repository.getToken());
    }

    public static ObservableSource dispatchRecognitionCheck(IncodeWelcomeRepository repository, ResponseOnboardingStart start) {
        return repository.remoteDataSource.addNOM151Archive(repository.getToken());
    }

    public static ObservableSource dispatchLoadStart(IncodeWelcomeRepository repository, ResponseOnboardingStart start) {
        return repository.remoteDataSource.fetchFinished(repository.getToken());
    }

    public static ObservableSource dispatchProcessAntifraud(IncodeWelcomeRepository repository, ResponseOnboardingStart start) {
        return repository.remoteDataSource.processAntifraud(repository.getToken());
    }

    public static ObservableSource dispatchStartValues(IncodeWelcomeRepository repository, ResponseOnboardingStart start) {
        return repository.remoteDataSource.processGovernmentValidation(repository.getToken());
    }

    public static ObservableSource dispatchStartFlow(IncodeWelcomeRepository repository, ResponseOnboardingStart start) {
        return (Observable) RemoteDataSource.dispatch(new Object[]{repository.remoteDataSource, repository.getToken()},
                -1932409833, 1932409852, System.identityHashCode(repository.remoteDataSource));
    }

    public static ObservableSource dispatchApiStart(IncodeWelcomeRepository repository, ResponseOnboardingStart start) {
        return repository.remoteDataSource.sendUnsafeEnvironment(repository.getToken());
    }

    public static ObservableSource dispatchBoolStart(IncodeWelcomeRepository repository, boolean showInstructions,
            ResponseOnboardingStart start) {
        return repository.remoteDataSource.processFaceVideoSelfie(repository.getToken(), showInstructions);
    }

    public static ObservableSource dispatchBooleanStart(IncodeWelcomeRepository repository, boolean repeat,
            ResponseOnboardingStart start) {
        // Same polling chain as getResults: resubscribe, stop at the matching response, filter,
        // then map.
        if (repeat) {
            return repository.remoteDataSource.requestResults(repository.getToken()).subscribeOn(Schedulers.io())
                    .repeatWhen(new T7.c_2(10)).takeUntil(new RepositoryCallbacks(repository, 6))
                    .filter(new RepositoryCallbacks(repository, 7))
                    .flatMap(new BooleanArgMapper(repository, repeat, 3)).doOnTerminate(new UiActionRunnable(0, repository));
        }
        // Without the flag the results are requested once.
        return repository.remoteDataSource.requestResults(repository.getToken());
    }

    public static ObservableSource bridgeUploadImageTypes(IncodeWelcomeRepository repository, ImageType[] types,
            ResponseOnboardingStart start) {
        // Same request and mapping as getImages(types), but without the capture-only check.
        return repository.remoteDataSource.getImages(repository.getToken(), types, false)
                .map(new ImageTypesMapper(repository, types, 0));
    }

    public static ObservableSource dispatchFlagRequest(IncodeWelcomeRepository repository, ResponseOnboardingStart start,
            String email, boolean isShowExitConfirmation) {
        return repository.remoteDataSource.addEmail(repository.getToken(), email, isShowExitConfirmation);
    }

    public static ObservableSource buildObservable(IncodeWelcomeRepository repository, ResponseOnboardingStart start,
            String idType, boolean substituteIdType) {
        return repository.remoteDataSource.addConsent(repository.getToken(), substituteIdType, idType);
    }

    public static ObservableSource dispatchStringFlags(IncodeWelcomeRepository repository, String phoneNumber,
            boolean primaryFlag, boolean secondaryFlag, ResponseOnboardingStart start) {
        return repository.remoteDataSource.addPhone(repository.getToken(), phoneNumber, primaryFlag, secondaryFlag);
    }

    public static SingleSource bridgeValuesWithStrings(IncodeWelcomeRepository repository, String interviewId,
            String qrContent, String requestedAction, ResponseOnboardingStart start) {
        return repository.remoteDataSource.startOpenTokStreamRecording(repository.getToken(), interviewId, qrContent,
                requestedAction);
    }

    public static ObservableSource dispatchVoiceConsent(IncodeWelcomeRepository repository, String username,
            String password, String securityCode, ResponseOnboardingStart start) {
        return (Observable) RemoteDataSource.dispatch(
                new Object[]{repository.remoteDataSource, repository.getToken(), username, password, securityCode},
                -244944207, 244944219, System.identityHashCode(repository.remoteDataSource));
    }

    public static SingleSource createApiRequest(IncodeWelcomeRepository repository, String recordingId,
            Function0 onSuccess, ResponseOnboardingStart start) {
        // Forwards to the private createApiRequest, which stops the recording and runs onSuccess
        // after it succeeds.
        return repository.createApiRequest(recordingId, onSuccess, start);
    }

    /**
     * Sends the voice-consent face scores with the stored token once the start has arrived.
     */
    private SingleSource voiceConsentFaceRequest(String interviewMode, float positiveConfidence,
            float negativeConfidence, ResponseOnboardingStart start) {
        return remoteDataSource.addVoiceConsentFace(getToken(), interviewMode, positiveConfidence, negativeConfidence);
    }

    /**
     * Fetches the summary with the stored token and pairs it with the result, result first.
     */
    private Observable<Pair> requestIdSummary(IdProcessResult idProcessResult) {
        return remoteDataSource.fetchIdSummary(getToken()).map(summary -> new Pair(idProcessResult, summary));
    }

    /**
     * Post-start image fetch through getImages(types), which checks capture-only mode again.
     */
    private ObservableSource imageTypesSource(ImageType[] types, ResponseOnboardingStart start) {
        return getImages(types);
    }

    /**
     * Post-start ID summary request through requestIdSummary, which does not resume again.
     */
    private ObservableSource idProcessResultSource(IdProcessResult result, ResponseOnboardingStart start) {
        return requestIdSummary(result);
    }

    /**
     * Post-start document upload through remoteDataSource.uploadDocument rather than through the
     * dispatcher used by sendDocumentScan's direct path.
     */
    private ObservableSource uploadDocumentAfterStart(DocumentType type, File file, String documentFaceOut,
            UploadProgressRequestBody.UploadProgressListener listener, int uploadFor, ResponseOnboardingStart start) {
        return remoteDataSource.uploadDocument(getToken(), type, file, documentFaceOut, listener, uploadFor);
    }

    private ObservableSource uploadIdScanAfterStart(UploadIdScanRequest request, ResponseOnboardingStart start) {
        // The stored token fills the parameter that uploadIdScanRequest names endpoint, which
        // becomes the second argument of the dispatcher call.
        return uploadIdScanRequest(request, getToken());
    }
}
