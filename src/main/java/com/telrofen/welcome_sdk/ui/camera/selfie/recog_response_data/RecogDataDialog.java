/*
 * Shows a dialog with three selfie scores: spoof confidence, blurriness and brightness.
 * newInstance stores the scores in the fragment arguments, onCreate reads them back into fields,
 * and onCreateView formats each one into a resource string and wires the close button. onAttach
 * requires the host Context to implement the listener, which is notified from onDismiss and
 * cleared in onDetach. The bundle keys, the number pattern and the attach error message are built
 * at run time by decodeString from static key tables. decodeString finds its helper methods by
 * reflection and caches them in ReflectHelper.methodCache.
 */
package com.telrofen.welcome_sdk.ui.camera.selfie.recog_response_data;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.fragment.app.DialogFragment;

import app.resources.StringResources;

import com.telrofen.welcome_sdk.DecodeState;
import com.telrofen.welcome_sdk.ReflectHelper;
import com.telrofen.welcome_sdk.databinding.OnboardSdkDialogRecogDataBinding;

import java.lang.reflect.Method;
import java.util.Locale;
import java.util.Map;

/**
 * Модальное окно с данными по селфи.
 */
public class RecogDataDialog extends DialogFragment {

    /**
     * Callback the hosting Context must implement; onAttach throws otherwise, and onDismiss
     * reports through it.
     */
    public interface RecogDataDialogListener {

        /**
         * Called from onDismiss whenever the dialog is dismissed while a listener is still held.
         */
        void onRecogDataDialogDismissed();
    }

    /**
     * Score values read from the arguments in onCreate and shown by onCreateView; they stay 0.0
     * when no arguments are set.
     */
    private double spoofConfidence;

    private double blurriness;

    private double brightness;

    /**
     * Host set in onAttach and cleared in onDetach, so a dismissal after detaching notifies no
     * one.
     */
    private RecogDataDialogListener listener;

    static {
        // Static initialization runs before newInstance or any lifecycle method, so byteData and
        // then byteKey and the key ints are assigned before any decodeString call from this class.
        RecogDataDialog.initKeys();
        RecogDataDialog.initStaticFields();
    }

    /**
     * Создание нового окна.
     * @param spoofConfidence показатель на спуфинг атаку.
     * @param blurriness показатель на размытость
     * @param brightness показатель на яркость
     * @return окно с данными по селфи.
     */
    public static RecogDataDialog newInstance(double spoofConfidence, double blurriness, double brightness) {

        // Use this factory rather than the constructor: only it stores the three scores in the
        // arguments bundle that onCreate reads back.
        RecogDataDialog fragment = new RecogDataDialog();
        Bundle args = new Bundle();
        // Each key argument below is a constant moved by the sign of a platform value (-1, 0 or 1)
        // or by a platform value shifted right; the five results go to decodeString, and its
        // interned output is the bundle key.
        long threadTime = SystemClock.currentThreadTimeMillis();
        int spoofLengthSeed = -56 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
        long packedChild = ExpandableListView.getPackedPositionForChild(0, 0);
        int spoofOffset = (packedChild < 0L ? -1 : packedChild == 0L ? 0 : 1) + 1225624468;
        float complexValue = TypedValue.complexToFloat(0);
        short spoofShift = (short) (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1);
        int spoofCharSeed = 1481531288 + TextUtils.getTrimmedLength("");
        float maxVolume = AudioTrack.getMaxVolume();
        byte spoofMask = (byte) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
        // putSerializable stores the autoboxed Double, and Bundle.getDouble in onCreate can read
        // it back because the stored object is a Double.
        args.putSerializable(decodeString(spoofLengthSeed, spoofOffset, spoofShift, spoofCharSeed, spoofMask).intern(), spoofConfidence);
        int blurLengthSeed = -62 - ExpandableListView.getPackedPositionType(0L);
        int blurOffset = 1225624484 - (ViewConfiguration.getScrollBarSize() >> 8);
        short blurShift = (short) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        long uptime = SystemClock.uptimeMillis();
        int blurCharSeed = 1481531289 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1);
        byte blurMask = (byte) (ViewConfiguration.getKeyRepeatDelay() >> 16);
        args.putSerializable(decodeString(blurLengthSeed, blurOffset, blurShift, blurCharSeed, blurMask).intern(), blurriness);
        int brightLengthSeed = -62 - Color.blue(0);
        int brightOffset = 1225624496 - TextUtils.getOffsetBefore("", 0);
        short brightShift = (short) ExpandableListView.getPackedPositionGroup(0L);
        long elapsed = SystemClock.elapsedRealtime();
        int brightCharSeed = 1481531289 - (elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1);
        byte brightMask = (byte) (TextUtils.lastIndexOf("", '0') + 1);
        args.putSerializable(decodeString(brightLengthSeed, brightOffset, brightShift, brightCharSeed, brightMask).intern(), brightness);
        // Fragment arguments survive re-creation of the fragment, so onCreate restores the scores
        // after a configuration change.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Only the Context itself is checked for the listener interface; a listener-implementing
        // parent fragment is not considered.
        if (context instanceof RecogDataDialogListener) {
            listener = (RecogDataDialogListener) context;
        } else {
            // The host is not a listener: the exception message is built by decodeString from the
            // values below, and throwing here stops the attach.
            int lengthSeed = View.MeasureSpec.getSize(0) - 28;
            int offset = 1225624508 + (ViewConfiguration.getWindowTouchSlop() >> 8);
            float minVolume = AudioTrack.getMinVolume();
            short shift = (short) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
            int firstCharSeed = 1481531268 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
            byte mask = (byte) (ViewConfiguration.getLongPressTimeout() >> 16);
            throw new RuntimeException(decodeString(lengthSeed, offset, shift, firstCharSeed, mask).intern());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, as when the fragment is constructed directly, all three fields keep
        // their default 0.0.
        if (getArguments() != null) {
            BaseBundle arguments = getArguments();
            float maxVolume = AudioTrack.getMaxVolume();
            int spoofLengthSeed = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 58;
            long elapsed = SystemClock.elapsedRealtime();
            int spoofOffset = 1225624466 + (elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1);
            short spoofShift = (short) Color.argb(0, 0, 0, 0);
            int spoofCharSeed = 1481531287 - TextUtils.indexOf("", '0', 0, 0);
            byte spoofMask = (byte) (android.os.Process.myPid() >> 22);
            // getDouble returns 0.0 if the key from decodeString is absent, so it must match the
            // key used in newInstance for the score to come through.
            spoofConfidence = arguments.getDouble(decodeString(spoofLengthSeed, spoofOffset, spoofShift, spoofCharSeed, spoofMask).intern());
            BaseBundle blurArguments = getArguments();
            int blurLengthSeed = ExpandableListView.getPackedPositionType(0L) - 62;
            long elapsedAgain = SystemClock.elapsedRealtime();
            int blurOffset = (elapsedAgain < 0L ? -1 : elapsedAgain == 0L ? 0 : 1) + 1225624483;
            short blurShift = (short) TextUtils.getTrimmedLength("");
            float scrollFriction = ViewConfiguration.getScrollFriction();
            int blurCharSeed = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 1481531287;
            byte blurMask = (byte) ExpandableListView.getPackedPositionGroup(0L);
            blurriness = blurArguments.getDouble(decodeString(blurLengthSeed, blurOffset, blurShift, blurCharSeed, blurMask).intern());
            BaseBundle brightArguments = getArguments();
            long packedChild = ExpandableListView.getPackedPositionForChild(0, 0);
            int brightLengthSeed = -63 - (packedChild < 0L ? -1 : packedChild == 0L ? 0 : 1);
            int brightOffset = 1225624496 - TextUtils.indexOf("", "");
            short brightShift = (short) (KeyEvent.getMaxKeyCode() >> 16);
            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            int brightCharSeed = 1481531288 + (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
            byte brightMask = (byte) (ViewConfiguration.getLongPressTimeout() >> 16);
            brightness = brightArguments.getDouble(decodeString(brightLengthSeed, brightOffset, brightShift, brightCharSeed, brightMask).intern());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflates with container as the parent. The three labels read the fields set in onCreate,
        // which the fragment lifecycle runs before this method.
        OnboardSdkDialogRecogDataBinding binding = OnboardSdkDialogRecogDataBinding.inflate(inflater, container);
        binding.spoofConfidenceText.setText(formatLabel(StringResources.onboard_sdk_spoof_confidence, spoofConfidence));
        binding.blurrinessText.setText(formatLabel(StringResources.onboard_sdk_blurriness, blurriness));
        binding.brightnessText.setText(formatLabel(StringResources.onboard_sdk_brightness, brightness));
        // Close only dismisses; the listener callback then comes from onDismiss.
        binding.closeButton.setOnClickListener(v -> onCloseClicked(v));

        return binding.getRootLinearLayout();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the reference stops callbacks after detach and avoids holding on to the
        // detached host.
        listener = null;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        // Runs for every dismissal path, including the close button, but only notifies while a
        // listener is attached.
        if (listener != null) listener.onRecogDataDialogDismissed();
    }

    private void onCloseClicked(View v) {
        // Triggers onDismiss, which notifies the listener.
        dismiss();
    }

    private String formatLabel(int resId, double value) {
        // The default locale controls how the pattern below formats value, for example which
        // decimal separator it uses.
        Locale locale = Locale.getDefault();
        long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        int lengthSeed = (keyTimeout < 0L ? -1 : keyTimeout == 0L ? 0 : 1) - 72;
        int offset = 1225624554 - (ViewConfiguration.getWindowTouchSlop() >> 8);
        short shift = (short) ((byte) KeyEvent.getModifierMetaStateMask() + 1);
        int firstCharSeed = 1498308444 + Color.rgb(0, 0, 0);
        byte mask = (byte) TextUtils.indexOf("", "", 0);
        // The pattern from decodeString formats value into a string. That string is passed as the
        // single format argument of the resource string resId.
        return getString(resId, String.format(locale, decodeString(lengthSeed, offset, shift, firstCharSeed, mask).intern(), value));
    }

    /**
     * Key ints used by decodeString. cameraKey, XORed with a long constant, offsets positions into
     * the key tables. spoofKey goes to the length helper and into the length sum. recogKey goes to
     * the first-character helper.
     */
    private static int cameraKey;
    private static int spoofKey;
    private static int recogKey;
    /**
     * Byte table read backwards by decodeString; whether it is non-null chooses the byte path over
     * shortKeys.
     */
    private static byte[] byteKey;
    /**
     * Short table that decodeString reads whenever byteKey is null.
     */
    private static short[] shortKeys;
    /**
     * Source bytes for decodeChunk; its length also feeds the name of the length helper.
     */
    private static byte[] byteData;

    /**
     * Called from the static initializer after initKeys; it sets the key ints and byteKey to these
     * values.
     */
    public static void initStaticFields() {
        cameraKey = -989106160;
        spoofKey = 1945699382;
        recogKey = -733436748;
        byteKey = new byte[]{};
    }

    /**
     * Декодирует зашифрованную строку; вспомогательные методы находятся через рефлексию и кэшируются.
     */
    private static String decodeString(int lengthSeed, int offset, short shift, int firstCharSeed, byte mask) {
        try {
            // state carries position, count and the current and previous characters between this
            // method and the first-character helper; builder collects the output.
            DecodeState state = new DecodeState();
            StringBuilder builder = new StringBuilder();
            int spoofKeyValue = spoofKey;
            Throwable error;
            // Any failure inside the block stores the throwable in error and breaks out past the
            // return, so the code after the block runs only on failure.
            decode: {
                int length;
                try {
                    Object[] lengthArgs = new Object[2];
                    lengthArgs[1] = spoofKeyValue;
                    lengthArgs[0] = lengthSeed;
                    Map methodCache = ReflectHelper.methodCache;
                    // Helper methods are cached by integer id in the shared
                    // ReflectHelper.methodCache. On the first call the class comes from
                    // ReflectHelper.lookupClass and the method name from decodeChunk, and the
                    // Method is then cached, so later calls skip the lookup.
                    Object method = methodCache.get(518462785);
                    if (method == null) {
                        char classSeed = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
                        long packedChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        Class helperClass = (Class) ReflectHelper.lookupClass(classSeed,
                                44 - (packedChild < 0L ? -1 : packedChild == 0L ? 0 : 1),
                                TextUtils.lastIndexOf("", '0') + 1871);
                        byte zero = (byte) 0;
                        byte nameLength = (byte) byteData.length;
                        String methodName = decodeChunk(zero, (byte) zero, nameLength);
                        Class[] parameterTypes = new Class[2];
                        parameterTypes[1] = parameterTypes[0] = int.class;
                        method = helperClass.getMethod(methodName, parameterTypes);
                        methodCache.put(518462785, method);
                    }
                    // Static invoke with (lengthSeed, spoofKey); the Integer result is either the
                    // output length or -1, which selects the table path below.
                    length = (Integer) ((Method) method).invoke(null, lengthArgs);
                } catch (Throwable e) {
                    error = e;
                    break decode;
                }
                int tableFlag;
                // tableFlag is also added to state.position later, so in the -1 case reading
                // starts one slot further on.
                if (length == -1) {
                    tableFlag = 1;
                } else {
                    tableFlag = 0;
                }
                if (tableFlag != 0) {
                    // Each byteKey entry is passed through a second cached helper and the mapped
                    // copy replaces the local table; a null byteKey leads to the shortKeys branch
                    // instead.
                    byte[] table = byteKey;
                    if (table != null) {
                        int tableLength = table.length;
                        byte[] decoded = new byte[tableLength];
                        // For the empty byteKey set by initStaticFields the loop body never runs
                        // and decoded has length zero.
                        for (int j = 0; j < tableLength; j++) {
                            byte raw = table[j];
                            byte value;
                            try {
                                Object[] byteArgs = {(int) raw};
                                Map methodCache = ReflectHelper.methodCache;
                                Object method = methodCache.get(-532552691);
                                if (method == null) {
                                    Class helperClass = (Class) ReflectHelper.lookupClass((char) (6323
                                            - View.MeasureSpec.makeMeasureSpec(0, 0)),
                                            76 - TextUtils.indexOf("", '0', 0, 0), 1531 - Color.red(0));
                                    byte zero = (byte) 0;
                                    byte zeroByte = (byte) zero;
                                    String methodName = decodeChunk(zero, zeroByte, (byte) (zeroByte + 3));
                                    method = helperClass.getMethod(methodName, int.class);
                                    methodCache.put(-532552691, method);
                                }
                                value = (Byte) ((Method) method).invoke(null, byteArgs);
                            } catch (Throwable e) {
                                error = e;
                                break decode;
                            }
                            decoded[j] = value;
                        }
                        table = decoded;
                    }
                    if (table != null) {
                        byte[] keyTable = byteKey;
                        int cameraKeyValue = cameraKey;
                        int index;
                        try {
                            Object[] indexArgs = new Object[2];
                            indexArgs[1] = cameraKeyValue;
                            indexArgs[0] = offset;
                            Map methodCache = ReflectHelper.methodCache;
                            // Uses the same cache id as the length helper, so a Method cached
                            // there is reused here with (offset, cameraKey) to get an index into
                            // byteKey.
                            Object method = methodCache.get(518462785);
                            if (method == null) {
                                Class helperClass = (Class) ReflectHelper.lookupClass((char) Gravity.getAbsoluteGravity(0,
                                        0), Color.green(0) + 45, Color.red(0) + 1870);
                                byte zero = (byte) 0;
                                byte nameLength = (byte) byteData.length;
                                String methodName = decodeChunk(zero, (byte) zero, nameLength);
                                Class[] parameterTypes = new Class[2];
                                parameterTypes[1] = parameterTypes[0] = int.class;
                                method = helperClass.getMethod(methodName, parameterTypes);
                                methodCache.put(518462785, method);
                            }
                            index = (Integer) ((Method) method).invoke(null, indexArgs);
                        } catch (Throwable e) {
                            error = e;
                            break decode;
                        }
                        // The length is rebuilt from one key byte plus the spoofKey term, both
                        // XORed with the long constant. The outer byte cast limits the sum to
                        // -128..127, and a result of 0 or below skips the character loop.
                        length = (byte) ((byte) (int) (keyTable[index] ^ 0xce405ea273f9047dL)
                                + (int) (spoofKey ^ 0xce405ea273f9047dL));
                    } else {
                        // Without byteKey the length comes from shortKeys at offset plus the
                        // cameraKey term, added to the spoofKey term and cut to a short.
                        length = (short) ((short) (int) (shortKeys[offset + (int) (cameraKey ^ 0xce405ea273f9047dL)]
                                ^ 0xce405ea273f9047dL) + (int) (spoofKey ^ 0xce405ea273f9047dL));
                    }
                }
                // A length of 0 or less leaves builder empty, so an empty string is returned.
                if (length > 0) {
                    // Start position for the backwards read. For example, with length 5, tableFlag
                    // 0 and a cameraKey term T it is offset + 3 + T.
                    state.position = offset + length - 2 + (int) (cameraKey ^ 0xce405ea273f9047dL) + tableFlag;
                    int recogKeyValue = recogKey;
                    Object result;
                    try {
                        Object[] firstCharArgs = new Object[4];
                        firstCharArgs[3] = builder;
                        firstCharArgs[2] = recogKeyValue;
                        firstCharArgs[1] = firstCharSeed;
                        firstCharArgs[0] = state;
                        Map methodCache = ReflectHelper.methodCache;
                        Object method = methodCache.get(-566690819);
                        if (method == null) {
                            char classSeed = (char) (44413 - android.os.Process.getGidForName(""));
                            int classOffset = 47 - (ViewConfiguration.getLongPressTimeout() >> 16);
                            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            Class helperClass = (Class) ReflectHelper.lookupClass(classSeed,
                                    classOffset,
                                    1789 - (degrees > 0.0 ? 1
                                    : degrees == 0.0 ? 0 : -1));
                            byte zero = (byte) 0;
                            byte zeroByte = (byte) zero;
                            String methodName = decodeChunk(zero, zeroByte, (byte) zeroByte);
                            Class[] parameterTypes = new Class[4];
                            parameterTypes[0] = Object.class;
                            parameterTypes[2] = parameterTypes[1] = int.class;
                            parameterTypes[3] = Object.class;
                            method = helperClass.getMethod(methodName, parameterTypes);
                            methodCache.put(-566690819, method);
                        }
                        // The first-character helper gets (state, firstCharSeed, recogKey,
                        // builder). Its result is used as a StringBuilder, and state.currentChar
                        // as it stands after the call is appended as the first character.
                        result = ((Method) method).invoke(null, firstCharArgs);
                    } catch (Throwable e) {
                        error = e;
                        break decode;
                    }
                    ((StringBuilder) result).append(state.currentChar);
                    state.previousChar = state.currentChar;
                    byte[] table = byteKey;
                    if (table != null) {
                        int tableLength = table.length;
                        byte[] decoded = new byte[tableLength];
                        for (int j = 0; j < tableLength; j++) {
                            decoded[j] = (byte) (int) (table[j] ^ 0xce405ea273f9047dL);
                        }
                        table = decoded;
                    }
                    // useTable depends only on byteKey being non-null; the loop reads byteKey
                    // itself and XORs each entry as it goes.
                    int useTable = table != null ? 1 : 0;
                    state.count = 1;
                    // count starts at 1 because the first character is already in builder, so the
                    // loop adds length - 1 more.
                    while (state.count < length) {
                        if (useTable != 0) {
                            // Each step moves position down by one and builds the next character
                            // from the previous one as previous + ((raw + shift) ^ mask). For
                            // example, previous 100, raw 3, shift 0 and mask 0 give 103.
                            byte raw = (byte) (int) (byteKey[state.position--] ^ 0xce405ea273f9047dL);
                            state.currentChar = (char) (state.previousChar + ((byte) (raw + shift) ^ mask));
                        } else {
                            short raw = (short) (int) (shortKeys[state.position--] ^ 0xce405ea273f9047dL);
                            state.currentChar = (char) (state.previousChar + ((short) (raw + shift) ^ mask));
                        }
                        builder.append(state.currentChar);
                        state.previousChar = state.currentChar;
                        state.count++;
                    }
                }
                // Reached only when every reflective call in the block succeeded.
                return builder.toString();
            }
            // A reflective invoke wraps the helper's own exception, so the cause is thrown when
            // present and the wrapper otherwise.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            // rethrow passes any throwable out unchanged without a throws clause; the throw
            // keyword here only satisfies the compiler, since rethrow never returns.
            throw rethrow(undeclared);
        }
    }

    /**
     * Runs first in the static initializer, before initStaticFields.
     */
    public static void initKeys() {
        byteData = new byte[]{};
    }

    /**
     * Декодирует имя вспомогательного метода из byteData.
     */
    private static String decodeChunk(short start, int lengthSeed, short valueSeed) {
        // position starts past the first four bytes, advanced two per unit of start; value starts
        // at 106 - 2 * valueSeed.
        int position = start * 2 + 4;
        byte[] data = byteData;
        int value = 106 - valueSeed * 2;
        int scaled = lengthSeed * 3;
        // The output has 1 - 3 * lengthSeed slots, so lengthSeed must be 0 or negative. With
        // lengthSeed 0 there is one slot and last is 0, so the loop stores value and returns at
        // once without reading data.
        byte[] chars = new byte[1 - scaled];
        int last = 0 - scaled;
        int index;
        // When byteData is null, the start value is negated and last is added to it, and position
        // skips one slot.
        if (data == null) {
            value = -value + last;
            position++;
            index = 0;
        } else {
            index = 0;
        }
        // Each pass stores value, returns once the last slot is filled, and otherwise subtracts
        // the next data byte from value.
        while (true) {
            chars[index] = (byte) value;
            if (index == last) {
                // The String(byte[], int hibyte) constructor puts 0 in each character's high byte,
                // so each char is its byte value taken unsigned.
                return new String(chars, 0);
            }
            index++;
            value = -data[position] + value;
            position++;
        }
    }

    /**
     * T is inferred as an unchecked type at the call site, so any Throwable leaves unchanged,
     * checked or not; the RuntimeException return type lets callers write throw rethrow(x).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
