/*
 * Parses a verification response body into five optional result sections plus a map built from the
 * whole top-level JSON object, and answers queries on them. parse reads the body once and builds
 * each section's JSON key at run time through fillArray. It hands each object it finds to the
 * matching section parser, and the private constructor then stores the results. fillArray drives
 * its per-character loop through methods looked up by reflection and cached in ReflectionCache,
 * and init builds those method names from the static byte table. All instances share the static
 * counters counter3 and counter4, which many methods step on each call.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import android.content.Context;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.CipherState;
import com.telrofen.welcome_sdk.ReflectionCache;
import com.telrofen.welcome_sdk.commons.utils.JSONUtils;

import app.resources.StringResources;

import java.lang.reflect.Method;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONObject;

@SuppressWarnings("ALL")
public class ResponseResults {

    /**
     * Byte table that init walks to build reflective method names; it is assigned only in
     * initDataStatic.
     */
    private static byte[] data;
    /**
     * dataCounter and dataStep are stepped inside fillArray and kept in 0..127 by % 128; they
     * never feed the computed characters.
     */
    private static int dataCounter;
    private static int dataStep;

    static {
        // initDataStatic runs first so the table is set before any method can use it. The
        // declarations of l1, i1, c1, counter3, counter4 and cnt further down have no
        // initializers, so the values assigned in this block are not overwritten.
        initDataStatic();
        dataCounter = 0;
        dataStep = 1;
        counter4 = 0;
        counter3 = 1;
        l1 = 4676060209648423530L;
        i1 = 1742513310;
        c1 = '\ud26a';
    }

    /**
     * l1, i1 and c1 are each XORed with the same 64-bit constant inside fillArray and folded into
     * every output character.
     */
    private static long l1;
    private static int i1;
    private static char c1;
    /**
     * counter3 and counter4 are shared by all instances and updated without synchronization. Each
     * update takes a value in 0..127, adds a small positive constant and reduces it % 128, so both
     * stay in 0..127.
     */
    private static int counter3;
    private static int counter4;
    /**
     * Built from the entire top-level response object, not from a single section.
     */
    private Map<String, Object> commonConfig;
    /**
     * Each section stays null when parse found no JSON object under its key.
     */
    private CaptureResult captureResult;
    private IdVerificationResults idVerification;
    private LivenessCheckResults liveness;
    private FacialRecognitionResults facialRecognition;
    private GovernmentValidationResults governmentValidation;

    /**
     * Leaves every section and commonConfig null, so accessors that read them yield null on such
     * an instance.
     */
    public ResponseResults() {
    }

    /** The overall outcome section of the results: its status and message. */
    public static final class CaptureResult {
        public final ResultsStatus status;
        public final String message;

        public CaptureResult(ResultsStatus status, String message) {
            this.status = status;
            this.message = message;
        }
    }

    /**
     * Used only by parse; it stores the references as given, so the commonConfig map is the same
     * object parse built.
     */
    private ResponseResults(CaptureResult captureResult, IdVerificationResults idVerification, LivenessCheckResults liveness,
                            FacialRecognitionResults facialRecognition, GovernmentValidationResults governmentValidation,
                            Map<String, Object> commonConfig) {
        this.captureResult = captureResult;
        this.idVerification = idVerification;
        this.liveness = liveness;
        this.facialRecognition = facialRecognition;
        this.governmentValidation = governmentValidation;
        this.commonConfig = commonConfig;
    }

    public static ResponseResults parse(ResponseBody body) {
        try {
            // OkHttp's string() reads and consumes the whole body, so the caller must not have
            // read it already. An IOException here, or a JSONException on malformed text, is
            // rethrown unchecked by the catch below.
            String json = body.string();

            JSONObject jsonObject = new JSONObject(json);

            CaptureResult captureResult = null;

            // Each section key comes from fillArray, fed a char and an int salt computed from
            // platform calls. Here makeMeasureSpec(0, 0) gives 0, and the salt is the sign of the
            // elapsed CPU time (-1, 0 or 1) plus a fixed constant.
            char captureKeyChar = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            int captureSalt = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 1814978453;
            Object[] captureKey = new Object[1];
            fillArray("", "", captureKeyChar, "\0\0\0\0", captureSalt, captureKey);
            // optJSONObject returns null when the key is absent or maps to a non-object, so a
            // missing or malformed section is skipped rather than failing the whole parse.
            JSONObject captureResultJson = jsonObject.optJSONObject(((String) captureKey[0]).intern());
            if (captureResultJson != null) {
                counter3 = (counter4 + 93) % 128;
                captureResult = JSONUtils.parseCaptureResult(captureResultJson);
            }

            IdVerificationResults idVerification = null;
            char idKeyChar = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1);
            // The salt for this key is the sign (-1, 0 or 1) of AudioTrack's minimum volume.
            float minVolume = AudioTrack.getMinVolume();
            int idSalt = minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1;
            Object[] idKey = new Object[1];
            fillArray("", "", idKeyChar, "\0\0\0\0", idSalt, idKey);
            JSONObject idVerificationJson = jsonObject.optJSONObject(((String) idKey[0]).intern());
            if (idVerificationJson != null) {
                idVerification = IdVerificationResults.parse(idVerificationJson);
            }

            LivenessCheckResults livenessCheck = null;
            // Only the signs of convertQuartSecToDecDegrees(0) and getPackedPositionForGroup(0)
            // reach the key char and the salt.
            double decDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            char livenessKeyChar = (char) (decDegrees > 0.0 ? 1 : decDegrees == 0.0 ? 0 : -1);
            long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
            int livenessSalt = packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1;
            Object[] livenessKey = new Object[1];
            fillArray("", "", livenessKeyChar, "\0\0\0\0", livenessSalt, livenessKey);
            JSONObject livenessCheckJson = jsonObject.optJSONObject(((String) livenessKey[0]).intern());
            if (livenessCheckJson != null) {
                // Both parity branches parse the liveness object the same way; counter4 is stepped
                // whenever the section is present.
                int next = counter3 + 117;
                counter4 = next % 128;
                if (next % 2 != 0) {
                    livenessCheck = LivenessCheckResults.parse(livenessCheckJson);
                    int unused = 64 / 0;
                } else {
                    livenessCheck = LivenessCheckResults.parse(livenessCheckJson);
                }
            }

            FacialRecognitionResults facialRecognition = null;
            // getWindowTouchSlop() >> 8 is 0 for any slop under 256, which leaves the char at
            // 46571.
            char facialKeyChar = (char) (46571 - (ViewConfiguration.getWindowTouchSlop() >> 8));
            int facialSalt = 1858141837 - TextUtils.lastIndexOf("", '0', 0);
            Object[] facialKey = new Object[1];
            fillArray("", "", facialKeyChar, "\0\0\0\0", facialSalt, facialKey);
            JSONObject facialRecognitionJson = jsonObject.optJSONObject(((String) facialKey[0]).intern());
            if (facialRecognitionJson != null) {
                counter4 = (counter3 + 13) % 128;
                facialRecognition = FacialRecognitionResults.parse(facialRecognitionJson);
            }

            GovernmentValidationResults governmentValidation = null;
            // myPid() >> 22 is 0 for any pid below 2^22 (4194304), so the char is then 0; the salt
            // comes from KeyEvent.keyCodeFromString.
            char governmentKeyChar = (char) (android.os.Process.myPid() >> 22);
            int governmentSalt = KeyEvent.keyCodeFromString("");
            Object[] governmentKey = new Object[1];
            fillArray("", "", governmentKeyChar, "\0\0\0\0", governmentSalt, governmentKey);
            JSONObject governmentValidationJson = jsonObject.optJSONObject(((String) governmentKey[0]).intern());
            if (governmentValidationJson != null) {
                counter3 = (counter4 + 45) % 128;
                governmentValidation = GovernmentValidationResults.parse(governmentValidationJson);
            }

            // The map is built even when every section is absent, and it comes from the whole
            // response after the sections were read.
            Map<String, Object> commonConfig = JSONUtils.toMap(jsonObject);

            ResponseResults results = new ResponseResults(captureResult, idVerification, livenessCheck, facialRecognition, governmentValidation, commonConfig);
            counter4 = (counter3 + 23) % 128;
            return results;
        } catch (Throwable undeclared) {
            // sneakyThrow rethrows the original Throwable unchanged, so callers see IOException or
            // JSONException even though parse declares neither.
            throw sneakyThrow(undeclared);
        }
    }

    public final String getResultMessage(Context context) {
        // Without a capture section there is no message, and null is returned.
        if (captureResult != null) {
            counter4 = (counter3 + 27) % 128;
            // A MANUAL status returns the localized needs-review text and ignores the server's
            // message.
            if (captureResult.status == ResultsStatus.MANUAL) {
                counter4 = (counter3 + 99) % 128;
                return context.getString(StringResources.onboard_sdk_results_needs_review);
            }
            // The format pattern itself comes from fillArray. getMaxKeyCode() >> 16 is 0 for any
            // maximum key code under 65536, which leaves the char at 50038.
            char baseChar = (char) (50038 - (KeyEvent.getMaxKeyCode() >> 16));
            int salt = View.MeasureSpec.makeMeasureSpec(0, 0);
            Object[] format = new Object[1];
            fillArray("", "", baseChar, "\0\0\0\0", salt, format);
            // captureResult.message is the only format argument, so the pattern can consume at
            // most one value.
            String json = String.format(((String) format[0]).intern(), captureResult.message);

            int next = counter4 + 53;
            counter3 = next % 128;
            if (next % 2 == 0) {
                throw null;
            }
            return json;
        }
        return null;
    }

    public final ResultsStatus getResultsStatus() {
        int current = counter3;
        int i = current + 101;
        counter4 = i % 128;
        if (i % 2 != 0) {
            throw null;
        }

        // The status is read straight from the capture section; null when parse found none.
        if (captureResult != null) {
            ResultsStatus status = captureResult.status;
            current += 67;
            counter4 = current % 128;
            if (current % 2 != 0) {
                int unused = 68 / 0;
            }
            return status;
        }
        return null;
    }

    /**
     * Используется для получения общих настроек
     *
     * @return общие настройки
     */
    public final Map<String, Object> getCommonConfig() {
        // Like the other accessors, it steps the shared counters before returning.
        int current = counter3;
        int i = current + 123;
        counter4 = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        // The stored reference is returned as is, so changes a caller makes to the map are seen by
        // later calls.
        Map<String, Object> map = commonConfig;
        current += 41;
        counter4 = current % 128;
        if (current % 2 != 0) {
            throw null;
        }
        return map;
    }

    /**
     * Reads counter4 and writes counter3, then returns the stored section, which is null when
     * absent.
     */
    public final IdVerificationResults getIdVerificationResults() {
        int i = counter4 + 25;
        counter3 = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return idVerification;
    }

    public final LivenessCheckResults getLivenessCheckResults() {
        int i = counter4;
        LivenessCheckResults liveness = this.liveness;
        counter3 = (i + 1) % 128;
        return liveness;
    }

    public final FacialRecognitionResults getFacialRecognitionResults() {
        // Routed through dispatch with this as the only argument; the key, mask and identity hash
        // are passed along, but dispatch does not read them.
        return (FacialRecognitionResults) dispatch(new Object[]{this}, -938387358, 938387358,
                System.identityHashCode(this));
    }

    public final GovernmentValidationResults getGovernmentValidationResults() {
        int i = counter3 = (counter4 + 103) % 128;
        GovernmentValidationResults governmentValidation = this.governmentValidation;
        int next = i + 1;
        counter4 = next % 128;
        if (next % 2 != 0) {
            int unused = 37 / 0;
        }
        return governmentValidation;
    }

    /**
     * Each call, whatever key, mask or hash it gets, goes to facialRecognitionOf. args[0] must be
     * a ResponseResults, or the cast there throws ClassCastException.
     */
    public static Object dispatch(Object[] args, int key, int mask, int hash) {
        return facialRecognitionOf(args);
    }

    private static Object facialRecognitionOf(Object[] arr) {
        ResponseResults results = (ResponseResults) arr[0];
        int i = counter3 + 29;
        counter4 = i % 128;
        int parity = i % 2;
        FacialRecognitionResults facialRecognition = results.facialRecognition;
        if (parity != 0) {
            throw null;
        }
        return facialRecognition;
    }

    public static void initDataStatic() {
        // Assigned from the static block before any other code in the class runs.
        data = new byte[]{};
        cnt = 232;
    }

    // Расшифровывает строку в ret[0]
    private static void fillArray(String dataStr, String purposeStr, char baseChar, String dateStr, int salt, Object[] ret) {
        try {
            // Steps the shared counters on entry; they play no part in the characters produced
            // below.
            int step = dataStep + 73;
            dataCounter = step % 128;
            if (step % 2 != 0) {
                throw null;
            }
            // Each input string becomes its own char array; data and date are then copied again so
            // the tweaks below stay on the working copies.
            char[] cDate = (char[]) (dateStr != null ? dateStr.toCharArray() : dateStr);
            Object purposeChars;
            if (purposeStr != null) {
                dataStep = (dataCounter + 19) % 128;
                purposeChars = purposeStr.toCharArray();
            } else {
                purposeChars = purposeStr;
            }
            char[] cPurpose = (char[]) purposeChars;
            char[] cData = (char[]) (dataStr != null ? dataStr.toCharArray() : dataStr);

            // flags is passed to every reflected call; its index field drives the loop and its
            // value field is read after each pass.
            CipherState flags = new CipherState();

            int length2 = cData.length;
            char[] rcData = new char[length2];
            int length3 = cDate.length;
            char[] rcDate = new char[length3];
            System.arraycopy(cData, 0, rcData, 0, length2);
            System.arraycopy(cDate, 0, rcDate, 0, length3);
            // Only the first data char and the third date char are changed directly, by baseChar
            // and salt. Later characters depend on them through the state written back into rcData
            // and rcDate. The date needs at least three chars, and rcData[flags.index % 4] below
            // needs four data chars.
            rcData[0] = (char) (rcData[0] ^ baseChar);
            rcDate[2] = (char) (rcDate[2] + salt);
            // One output char is produced per purpose char, so the result is as long as the
            // purpose string.
            char[] decoded = new char[cPurpose.length];
            flags.index = 0;
            while (flags.index < decoded.length) {
                dataCounter = (dataStep + 119) % 128;
                Throwable error;
                decodeStep:
                {
                    Map cache;
                    int firstIndex;
                    int secondIndex;
                    try {
                        Object[] param = {flags};
                        // Methods are cached in ReflectionCache.methodCache under fixed int keys,
                        // so resolveClass and init run only on a key's first lookup. get and put
                        // are separate steps, so two threads may resolve the same method and the
                        // later put wins.
                        cache = ReflectionCache.methodCache;
                        Object method = cache.get(-1061146696);
                        if (method == null) {
                            // On a cache miss, resolveClass supplies the class from a char, a name
                            // length and a number, and init supplies the method name; the method
                            // takes a single Object.
                            char keyChar = (char) (-1 - TextUtils.lastIndexOf("", '0'));
                            int nameLength = TextUtils.indexOf("", "", 0) + 46;
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            Class cls = (Class) ReflectionCache.resolveClass(keyChar,
                                    nameLength, 2073 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
                            byte first = (byte) 0;
                            byte second = (byte) (first - 1);
                            Object[] name = new Object[1];
                            // With count 0, init yields a one-character name. The three lookups
                            // that call init differ only in base: 0 here, then 1, then 2.
                            init(first, second, (byte) (second + 1), name);
                            method = cls.getMethod((String) name[0], Object.class);
                            cache.put(-1061146696, method);
                        }
                        // firstIndex picks the date char mixed in below, and secondIndex picks the
                        // data and date slots overwritten at the end of the pass. Both must be
                        // valid indexes into those arrays.
                        firstIndex = (Integer) ((Method) method).invoke(null, param);
                        Object[] param2 = {flags};
                        Object method2 = cache.get(-245091717);
                        if (method2 == null) {
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            char keyChar = (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)
                                    - 1);
                            int nameLength = View.combineMeasuredStates(0, 0) + 39;
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            Class cls = (Class) ReflectionCache.resolveClass(keyChar,
                                    nameLength, (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 2533);
                            byte first = (byte) 0;
                            byte second = (byte) (first - 1);
                            Object[] name = new Object[1];
                            init(first, second, (byte) -second, name);
                            method2 = cls.getMethod((String) name[0], Object.class);
                            cache.put(-245091717, method2);
                        }
                        secondIndex = (Integer) ((Method) method2).invoke(null, param2);
                    } catch (Throwable throwable) {
                        error = throwable;
                        break decodeStep;
                    }

                    // The data char at index % 4 (cycling through positions 0..3) times 32718,
                    // plus the selected date char, go to a three-argument method together with
                    // flags.
                    int mixed = rcData[flags.index % 4] * 32718;
                    char dateChar = rcDate[firstIndex];
                    try {
                        Object[] args = new Object[3];
                        args[2] = (int) dateChar;
                        args[1] = mixed;
                        args[0] = flags;
                        Object method = cache.get(-1807552047);
                        if (method == null) {
                            char keyChar = (char) (20213 - Gravity.getAbsoluteGravity(0, 0));
                            int nameLength = (ViewConfiguration.getPressedStateDuration() >> 16) + 74;
                            long uptimeMillis = SystemClock.uptimeMillis();
                            Class cls = (Class) ReflectionCache.resolveClass(keyChar,
                                    nameLength, 194 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
                            Class[] types = new Class[3];
                            types[0] = Object.class;
                            types[2] = types[1] = int.class;
                            method = cls.getMethod("", types);
                            cache.put(-1807552047, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable throwable) {
                        error = throwable;
                        break decodeStep;
                    }

                    // A second product, from the data char at secondIndex, and the same date char
                    // feed a two-int method. Its Character result replaces the date char at
                    // secondIndex.
                    int mixed2 = rcData[secondIndex] * 32718;
                    char dateChar2 = rcDate[firstIndex];
                    char charValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = (int) dateChar2;
                        args[0] = mixed2;
                        Object method = cache.get(1613469844);
                        if (method == null) {
                            Class cls = (Class) ReflectionCache.resolveClass((char) (42105
                                            - TextUtils.getOffsetAfter("", 0)), View.getDefaultSize(0, 0) + 52,
                                    Gravity.getAbsoluteGravity(0, 0) + 2845);
                            byte first = (byte) 0;
                            byte second = (byte) (first - 1);
                            Object[] name = new Object[1];
                            init(first, second, (byte) (second + 3), name);
                            String methodName = (String) name[0];
                            Class[] types = new Class[2];
                            types[1] = types[0] = int.class;
                            method = cls.getMethod(methodName, types);
                            cache.put(1613469844, method);
                        }
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable throwable) {
                        error = throwable;
                        break decodeStep;
                    }

                    // Writing back into rcDate and rcData makes each pass depend on all earlier
                    // ones, so the characters must be produced strictly in order.
                    rcDate[secondIndex] = charValue;
                    char stateChar = rcData[secondIndex] = flags.value;
                    int index = flags.index;
                    // The output char is the state char XOR the purpose char XOR fixed values
                    // taken from l1, i1 and c1. Narrowing to char keeps the low 16 bits.
                    decoded[index] = (char) (int) (stateChar ^ cPurpose[index]
                            ^ (l1 ^ 0x40e4b3fc606ed26aL) ^ (int) (i1 ^ 0x40e4b3fc606ed26aL)
                            ^ (char) (int) (c1 ^ 0x40e4b3fc606ed26aL));
                    flags.index = index + 1;
                    continue;
                }
                // Reflective calls wrap failures in InvocationTargetException, so the underlying
                // cause is rethrown when there is one; otherwise the lookup or invoke error itself
                // is thrown.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }

            String result = new String(decoded);
            // The result goes out through ret[0] because the method returns void; callers cast it
            // to String.
            ret[0] = result;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Собирает имя метода из таблицы data в out[0]
    private static void init(short count, byte offset, short base, Object[] out) {
        // position starts at offset + 4 and is incremented before each table read; the first byte
        // is base + 102, and each next byte subtracts table[position]. Example: count 0 gives
        // length 1, so one byte, 102 + base, is written and the loop returns without reading the
        // table. Count 1 gives length 3 and reads two table bytes.
        int position = offset + 4;
        byte[] table = data;
        int current = base + 102;
        int length = count * 2 + 1;
        byte[] bytes = new byte[length];
        int written;
        if (table == null) {
            current = position + -length;
            written = 0;
        } else {
            written = 0;
        }
        while (true) {
            int nextWritten = written + 1;
            // (byte) keeps only the low eight bits, so current may run past the byte range without
            // affecting the stored value.
            bytes[written] = (byte) current;
            if (nextWritten == length) {
                // The hibyte constructor makes each char the unsigned byte value with a zero high
                // byte.
                out[0] = new String(bytes, 0);
                return;
            }
            position++;
            current += -table[position];
            written = nextWritten;
        }
    }

    private static int cnt;

    /**
     * Type erasure turns the cast to T into a no-op, so any Throwable, checked or not, escapes
     * without a throws clause. The RuntimeException return type lets callers write throw
     * sneakyThrow(e), which ends the path.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
