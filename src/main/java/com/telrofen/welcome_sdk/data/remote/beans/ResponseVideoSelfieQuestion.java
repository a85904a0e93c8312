/*
 * Holds three string values read from a JSON object and returns them through getters. fromJson
 * gets each JSON key from decodeString, which rebuilds a string from the static char table using
 * helper methods found by reflection through DecoderRegistry and kept in its methodCache;
 * decodeName supplies some of those method names from a static byte table. The static initializer
 * fills both tables before any decode runs, and static counters shared by all instances are
 * advanced by the getters and the decode code. Instances come only from fromJson, since the
 * constructor is private.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.DecodeCursor;
import com.telrofen.welcome_sdk.DecoderRegistry;

import java.lang.reflect.Method;

import org.json.JSONObject;

public class ResponseVideoSelfieQuestion {
    /**
     * Set once by the constructor from the first optString result, which is an empty string when
     * the key is absent from the JSON.
     */
    private String firstValue;
    private String secondValue;
    private String thirdValue;
    // Rolling counters; their parity selects the branches taken below.
    private static int decodeSeed = 0;
    /**
     * Shared by every instance; each update reduces the new value modulo 128, so it stays in
     * 0..127 as long as the inputs are non-negative.
     */
    private static int decodeStep = 1;
    private static int accessSeed = 0;
    private static int accessStep = 1;
    /**
     * Source table for decodeString, which copies a window of it; assigned by initEncodedChars
     * during static initialization.
     */
    private static char[] encodedChars = null;
    /**
     * Read by decodeName; a null table makes decodeName start from a different index and value.
     */
    private static byte[] nameTable = null;
    /**
     * initNameTable resets this to the same starting value it is declared with.
     */
    private static int nameSeed = 61;

    static {
        // Both tables must be assigned here, before fromJson can reach decodeString or decodeName.
        initNameTable();
        initEncodedChars();
        int i = accessStep + 57;
        accessSeed = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    /**
     * Returns the field unchanged and advances accessStep from accessSeed; for example, accessSeed
     * 0 gives 73 and stores accessStep 73.
     */
    public final String getFirstValue() {
        int i = accessSeed;
        String str = this.firstValue;
        int i2 = i + 73;
        accessStep = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        return str;
    }

    /**
     * With accessStep 1, i is 28, accessSeed becomes 28 and i2 is 0, then the stored value is
     * returned.
     */
    public final String getSecondValue() {
        int i = accessStep + 27;
        accessSeed = i % 128;
        int i2 = i % 2;
        String str = this.secondValue;
        if (i2 != 0) {
            int i3 = 4 / 0;
        }
        return str;
    }

    /**
     * Uses the current accessSeed, so accessSeed 28 stores accessStep 77; this runs no parity
     * check.
     */
    public final String getThirdValue() {
        int i = accessSeed;
        String str = this.thirdValue;
        accessStep = (i + 49) % 128;
        return str;
    }

    public static ResponseVideoSelfieQuestion fromJson(JSONObject jSONObject) {
        Object[] objArr = new Object[1];
        // Each key is returned through a one-element array; the second call passes true, which
        // also reverses the decoded characters.
        decodeString("", false, new int[0], objArr);
        String optString = jSONObject.optString(((String) objArr[0]).intern());
        Object[] objArr2 = new Object[1];
        decodeString("", true, new int[0], objArr2);
        String optString2 = jSONObject.optString(((String) objArr2[0]).intern());
        Object[] objArr3 = new Object[1];
        decodeString("", false, new int[0], objArr3);
        String optString3 = jSONObject.optString(((String) objArr3[0]).intern());
        // The three optString results are stored in order, unchanged.
        ResponseVideoSelfieQuestion responseVideoSelfieQuestion = new ResponseVideoSelfieQuestion(optString, optString2, optString3);
        int i = accessSeed + 71;
        accessStep = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return responseVideoSelfieQuestion;
    }

    private ResponseVideoSelfieQuestion(String str, String str2, String str3) {
        this.firstValue = str;
        this.secondValue = str2;
        this.thirdValue = str3;
    }

    /**
     * Public and callable again; a new assignment replaces the table used by every later decode.
     */
    public static void initEncodedChars() {
        encodedChars = new char[]{};
    }

    // Decodes a string from the encoded char table and stores it in objArr[0].
    private static void decodeString(String str, boolean z, int[] iArr, Object[] objArr) {
        // iArr holds the window offset, window length, a subtracted shift and a rotation count, in
        // that order; str, when not null, gives one flag byte per output position.
        try {
            byte[] bytes = str != null ? str.getBytes("") : null;
            // The chaining loop below never advances cursor.position itself; it relies on the
            // reflective call that receives the cursor to move it.
            DecodeCursor cursor = new DecodeCursor();
            int i = iArr[0];
            int i2 = iArr[1];
            int i3 = iArr[2];
            int i4 = iArr[3];
            char[] cArr = encodedChars;
            Throwable failure;
            decoding:
            {
                // Each table char is mapped through a cached one-int method into a new array, so
                // the static table itself is left as it was.
                if (cArr != null) {
                    char[] cArr2 = new char[cArr.length];
                    for (int i6 = 0; i6 < cArr2.length; i6++) {
                        try {
                            Object[] objArr2 = new Object[1];
                            objArr2[0] = Integer.valueOf(cArr[i6]);
                            // A cache hit skips resolveClass and getMethod; on a miss the method
                            // is resolved once and stored under the same integer key.
                            Object obj = DecoderRegistry.methodCache.get(551259601);
                            if (obj == null) {
                                obj = ((Class) DecoderRegistry.resolveClass((char) View.MeasureSpec.getSize(0), 72 + (ViewConfiguration.getScrollBarSize() >> 8), 121 + (ViewConfiguration.getDoubleTapTimeout() >> 16))).getMethod("", Integer.TYPE);
                                DecoderRegistry.methodCache.put(551259601, obj);
                            }
                            cArr2[i6] = ((Character) ((Method) obj).invoke(null, objArr2)).charValue();
                        } catch (Throwable th) {
                            failure = th;
                            break decoding;
                        }
                    }
                    cArr = cArr2;
                }
                // Copies i2 chars starting at offset i; for example, i = 3 and i2 = 4 take cArr[3]
                // through cArr[6].
                char[] cArr3 = new char[i2];
                System.arraycopy(cArr, i, cArr3, 0, i2);
                char[] cArr4 = cArr3;
                if (bytes != null) {
                    cArr4 = new char[i2];
                    cursor.position = 0;
                    // c carries the previous output char, starting at 0, so each char is decoded
                    // together with the one before it.
                    char c = 0;
                    while (true) {
                        int i8 = cursor.position;
                        if (i8 >= i2) {
                            break;
                        }
                        // A flag byte of 1 selects the method cached under -630908367; any other
                        // byte selects the one under -1193249630, whose name comes from
                        // decodeName.
                        if (bytes[i8] == 1) {
                            int i9 = decodeSeed + 105;
                            decodeStep = i9 % 128;
                            if (i9 % 2 == 0) {
                                try {
                                    Object[] objArr3 = {Integer.valueOf(cArr3[i8]), Integer.valueOf(c)};
                                    Object obj2 = DecoderRegistry.methodCache.get(-630908367);
                                    if (obj2 == null) {
                                        Class decoderClass = (Class) DecoderRegistry.resolveClass((char) KeyEvent.keyCodeFromString(""), 75 + (ViewConfiguration.getMaximumFlingVelocity() >> 16), 266 - Long.signum(ExpandableListView.getPackedPositionForChild(0, 0)));
                                        Class[] clsArr = new Class[2];
                                        clsArr[0] = Integer.TYPE;
                                        clsArr[1] = Integer.TYPE;
                                        obj2 = decoderClass.getMethod("", clsArr);
                                        DecoderRegistry.methodCache.put(-630908367, obj2);
                                    }
                                    cArr4[i8] = ((Character) ((Method) obj2).invoke(null, objArr3)).charValue();
                                } catch (Throwable th) {
                                    failure = th;
                                    break decoding;
                                }
                                int i10 = 56 / 0;
                            } else {
                                try {
                                    Object[] objArr4 = {Integer.valueOf(cArr3[i8]), Integer.valueOf(c)};
                                    Object obj3 = DecoderRegistry.methodCache.get(-630908367);
                                    if (obj3 == null) {
                                        float complexToFloat = TypedValue.complexToFloat(0);
                                        Class decoderClass2 = (Class) DecoderRegistry.resolveClass((char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1), 76 + ImageFormat.getBitsPerPixel(0), 267 - View.combineMeasuredStates(0, 0));
                                        Class[] clsArr2 = new Class[2];
                                        clsArr2[0] = Integer.TYPE;
                                        clsArr2[1] = Integer.TYPE;
                                        obj3 = decoderClass2.getMethod("", clsArr2);
                                        DecoderRegistry.methodCache.put(-630908367, obj3);
                                    }
                                    cArr4[i8] = ((Character) ((Method) obj3).invoke(null, objArr4)).charValue();
                                } catch (Throwable th) {
                                    failure = th;
                                    break decoding;
                                }
                            }
                        } else {
                            try {
                                Object[] objArr5 = {Integer.valueOf(cArr3[i8]), Integer.valueOf(c)};
                                Object obj4 = DecoderRegistry.methodCache.get(-1193249630);
                                if (obj4 == null) {
                                    Class decoderClass3 = (Class) DecoderRegistry.resolveClass((char) ExpandableListView.getPackedPositionGroup(0L), 90 - (ViewConfiguration.getScrollDefaultDelay() >> 16), 1608 + (ViewConfiguration.getTapTimeout() >> 16));
                                    Object[] objArr7 = new Object[1];
                                    decodeName((byte) 0, (byte) 0, (byte) 0, objArr7);
                                    String methodName = (String) objArr7[0];
                                    Class[] clsArr3 = new Class[2];
                                    clsArr3[0] = Integer.TYPE;
                                    clsArr3[1] = Integer.TYPE;
                                    obj4 = decoderClass3.getMethod(methodName, clsArr3);
                                    DecoderRegistry.methodCache.put(-1193249630, obj4);
                                }
                                cArr4[i8] = ((Character) ((Method) obj4).invoke(null, objArr5)).charValue();
                            } catch (Throwable th) {
                                failure = th;
                                break decoding;
                            }
                        }
                        // The char just written becomes the second argument for the next position.
                        c = cArr4[cursor.position];
                        try {
                            Object[] objArr6 = {cursor, cursor};
                            Object obj5 = DecoderRegistry.methodCache.get(61910177);
                            if (obj5 == null) {
                                Class decoderClass4 = (Class) DecoderRegistry.resolveClass((char) (7808 - TextUtils.getOffsetAfter("", 0)), 85 + Long.signum(ExpandableListView.getPackedPositionForChild(0, 0)), 1086 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                                Object[] objArr8 = new Object[1];
                                decodeName((byte) 0, (byte) 1, (byte) 0, objArr8);
                                String methodName2 = (String) objArr8[0];
                                Class[] clsArr4 = new Class[2];
                                clsArr4[0] = Object.class;
                                clsArr4[1] = Object.class;
                                obj5 = decoderClass4.getMethod(methodName2, clsArr4);
                                DecoderRegistry.methodCache.put(61910177, obj5);
                            }
                            ((Method) obj5).invoke(null, objArr6);
                        } catch (Throwable th) {
                            failure = th;
                            break decoding;
                        }
                    }
                }
                // Rotates the window left by i4: with i2 = 5, i4 = 2 and "abcde", "ab" moves to
                // positions 3 and 4 and "cde" to 0 through 2, giving "cdeab".
                if (i4 > 0) {
                    char[] cArr5 = new char[i2];
                    System.arraycopy(cArr4, 0, cArr5, 0, i2);
                    int i11 = i2 - i4;
                    System.arraycopy(cArr5, 0, cArr4, i11, i4);
                    System.arraycopy(cArr5, i4, cArr4, 0, i11);
                }
                if (z) {
                    // Advances decodeStep and decodeSeed before the reversal loop; the loop reads
                    // decodeStep again to choose its branch at every position.
                    int i15 = decodeStep = (decodeSeed + 83) % 128;
                    char[] cArr6 = new char[i2];
                    cursor.position = 0;
                    decodeSeed = (i15 + 47) % 128;
                    while (true) {
                        int i12 = cursor.position;
                        if (i12 >= i2) {
                            break;
                        }
                        int i13 = decodeStep + 21;
                        decodeSeed = i13 % 128;
                        if (i13 % 2 != 0) {
                            cArr6[i12] = cArr4[i2 >>> i12];
                            cursor.position = i12 >>> 1;
                        } else {
                            // Writes from the end: with i2 = 3, out[0] = in[2], out[1] = in[1] and
                            // out[2] = in[0], then moves to the next position.
                            cArr6[i12] = cArr4[(i2 - i12) - 1];
                            cursor.position = i12 + 1;
                        }
                    }
                    cArr4 = cArr6;
                }
                // Subtracts iArr[2], which equals i3, from every char; with i3 = 4, 'e' (101)
                // becomes 'a' (97).
                if (i3 > 0) {
                    for (int i14 = 0; i14 < i2; i14++) {
                        decodeStep = (decodeSeed + 33) % 128;
                        cursor.position = i14;
                        cArr4[i14] = (char) (cArr4[i14] - iArr[2]);
                    }
                }
                // The result is handed back through objArr because the method returns void.
                objArr[0] = new String(cArr4);
                return;
            }
            // A reflective call wraps the thrown exception, so its cause is rethrown when present;
            // otherwise the caught throwable itself is rethrown.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable th) {
            // Lets checked throwables leave the method without a throws clause.
            throw sneakyThrow(th);
        }
    }

    // Builds a reflective method name from the name table and stores it in objArr[0].
    private static void decodeName(short s, short s2, int i, Object[] objArr) {
        // The result is i * 4 + 1 bytes long; with i = 0 the loop writes one byte taken from s2 +
        // 67 and returns before reading the table.
        int i2 = 4 - (s * 3);
        int i3 = (i * 4) + 1;
        int i4 = s2 + 67;
        byte[] bArr = nameTable;
        byte[] bArr2 = new byte[i3];
        int i5 = 0;
        // With no table, the start value becomes i2 minus that value and the read index moves one
        // step ahead.
        if (bArr == null) {
            i4 = i2 - i4;
            i2++;
        }
        while (true) {
            int i6 = i5 + 1;
            bArr2[i5] = (byte) i4;
            if (i6 == i3) {
                // Each byte becomes one char with its upper eight bits set to zero.
                objArr[0] = new String(bArr2, 0);
                return;
            }
            // Each later byte is the previous value minus the next table entry, read in order from
            // index i2.
            byte b = bArr[i2];
            i2++;
            i4 += -b;
            i5 = i6;
        }
    }

    /**
     * Called from the static initializer before initEncodedChars; calling it again replaces the
     * table and resets nameSeed.
     */
    public static void initNameTable() {
        nameTable = new byte[]{};
        nameSeed = 61;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so the original throwable is thrown as it is rather than
        // wrapped; the declared return type only lets callers write throw.
        throw (T) thrown;
    }
}
