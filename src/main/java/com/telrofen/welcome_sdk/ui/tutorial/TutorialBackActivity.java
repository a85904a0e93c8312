/*
 * Shows the tutorial for the back of an ID, then either starts the next capture activity or
 * submits a cancelled result. safeOnCreate reads the screen's settings from the launching intent,
 * sets up the title and the slide-up animation, and shows the continue button either at once or
 * when the tutorial animation ends. launchNext later sends those same settings on to the next
 * activity. Every intent key is built at run time by decodePaired or decodeBlock, which look up
 * static helper methods by reflection, cache them in ReflectiveLoader.methodCache and get their
 * names from decodeBytes. The static counters are shared by every instance and are rewritten on
 * most calls.
 */
package com.telrofen.welcome_sdk.ui.tutorial;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ExpandableListView;

import util.IntMath;

import com.telrofen.welcome_sdk.BlockCipherState;
import com.telrofen.welcome_sdk.IdCategory;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.PairCipherState;
import com.telrofen.welcome_sdk.ReflectiveLoader;
import com.telrofen.welcome_sdk.ScreenName;
import com.telrofen.welcome_sdk.commons.utils.EventUtils;
import com.telrofen.welcome_sdk.databinding.OnboardSdkActivityTutorialBackBinding;
import com.telrofen.welcome_sdk.modules.IdScan;
import com.telrofen.welcome_sdk.modules.Modules;
import com.telrofen.welcome_sdk.ui.BaseActivity;
import com.telrofen.welcome_sdk.ui.camera.id_validation.ValidationActivity;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.BaseValidationActivity;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.ValidationPhase;
import com.telrofen.welcome_sdk.ui.ml_consent.ConsentClickDispatcher;


import app.resources.AnimRes;
import app.resources.ColorRes;
import app.resources.StringResources;

import java.lang.reflect.Method;
import java.util.Map;

import androidx.core.content.ContextCompat;

public class TutorialBackActivity extends BaseActivity implements TutorialContract.View {
    /**
     * Source bytes for decodeBytes. After the first output byte, each byte is the running value
     * minus the next table entry. initByteTable sets it from the static initializer.
     */
    private static byte[] byteTable = null;
    private static int byteTableSeed = 0;
    /**
     * decodeCounterA and decodeCounterB are static ints kept in 0..127 by the modulo 128 updates
     * inside the decoders. They are shared by all instances and threads without any locking.
     */
    private static int decodeCounterA;
    private static int decodeCounterB;
    /**
     * flowCounterA and flowCounterB follow the same modulo 128 scheme for the UI methods. Several
     * methods choose a branch by the parity of one counter plus a constant, so the path taken
     * depends on earlier calls.
     */
    private static int flowCounterA;
    private static int flowCounterB;
    /**
     * Each char goes through a reflective per-char transform before decodePaired uses it. Lookups
     * then index the result as row * width + column.
     */
    private static char[] pairAlphabet;
    /**
     * Goes through the same reflective transform as the alphabet to give the grid width used for
     * every row and column calculation in decodePaired.
     */
    private static char pairAlphabetWidth;
    /**
     * decodeBlock transforms this by reflection to build its round keys. The round loop and the
     * final whitening read entries 0 through 17, so at least 18 entries are expected.
     */
    private static int[] blockKey;
    /**
     * Assigned in safeOnCreate before any view is touched. Every method that uses continueButton,
     * titleText or tutorialAnimation relies on it already being set.
     */
    private OnboardSdkActivityTutorialBackBinding binding;
    /**
     * Loaded in safeOnCreate before showContinueButton can first run, because that method starts
     * this animation on the button.
     */
    private Animation slideUpAnimation;
    /**
     * Read as a boolean extra with default false and sent on unchanged by launchNext. It is not
     * used on this screen itself.
     */
    private boolean autoAdvance;
    /**
     * Filled in by the Dagger component built in safeOnCreate. Only the cancel path in launchNext
     * calls it.
     */
    TutorialBackPresenter presenter;
    /**
     * Defaults to false when the intent lacks the extra. It is sent on to the next activity.
     */
    private boolean fromDelayedOnboarding;
    /**
     * Defaults to 25 when the launching intent does not carry it. It is forwarded unchanged by
     * launchNext.
     */
    private int retryCount;
    /**
     * Defaults to 3 when absent from the intent. It is forwarded unchanged.
     */
    private int maxAttempts;
    private boolean isReplay;
    /**
     * Target of the continue action. safeOnCreate falls back to ValidationActivity when the extra
     * is missing, so launchNext never builds an intent with a null class.
     */
    private Class<? extends BaseValidationActivity> nextActivityClass;
    /**
     * May stay null. launchNext adds it to the outgoing intent only when present.
     */
    private ValidationPhase validationPhase;
    private IdScan.ScanStep scanStep;
    /**
     * Defaults to 60 when absent. It is forwarded unchanged.
     */
    private int timeoutSeconds;
    private IdScan.AutocaptureUXMode uxMode;
    /**
     * Picks the screen name: FIRST gives the back-capture name, and any other value, null
     * included, gives the second-ID name.
     */
    private IdCategory idCategory;
    /**
     * Keeps the TalkBack text to a single announcement per instance, even though onStart runs
     * again each time the activity returns to the foreground.
     */
    private boolean voiceOverAnnounced = false;

    static {
        // Must run before any decode call, because decodeBytes chooses its starting value by
        // whether byteTable is null.
        initByteTable();
        decodeCounterA = 0;
        decodeCounterB = 1;
        flowCounterA = 0;
        flowCounterB = 1;
        pairAlphabet = new char[]{};
        pairAlphabetWidth = '\uec62';
        blockKey = new int[]{};
    }

    /**
     * Static form of the reveal step: the activity comes in args[0], and the three int parameters
     * are never read. If the button is not yet visible it starts the slide-up animation and
     * changes the visibility. If the button is already visible, nothing happens, so calls from
     * both the animation-end listener and onCreate cannot replay the animation.
     */
    public static Object showContinueButton(Object[] args, int i, int i1, int i2) {
        TutorialBackActivity activity = (TutorialBackActivity) args[0];
        // Zero is View.VISIBLE. Only a button that is not visible is animated.
        if ((activity.binding.continueButton.getVisibility() == 0 ? 1 : 0) != 1) {
            int i3 = flowCounterB + 65;
            flowCounterA = i3 % 128;
            if (i3 % 2 != 0) {
                activity.binding.continueButton.startAnimation(activity.slideUpAnimation);
                activity.binding.continueButton.setVisibility(1);
            } else {
                activity.binding.continueButton.startAnimation(activity.slideUpAnimation);
                activity.binding.continueButton.setVisibility(0);
            }
        }
        flowCounterA = (flowCounterB + 101) % 128;
        return null;
    }

    /**
     * Starts the next screen, then reports the continue event. finish() inside launchNext only
     * marks the activity as finishing, so the event call still runs on this instance.
     */
    private void onContinue() {
        flowCounterB = (flowCounterA + 25) % 128;
        launchNext(true);
        EventUtils.sendContinueEvent(getRepo(), this);
        flowCounterA = (flowCounterB + 69) % 128;
    }

    /**
     * With proceed false, it disables the button and asks the presenter to submit a cancelled
     * result without starting anything. With proceed true, it copies every setting read in
     * safeOnCreate into an explicit intent for nextActivityClass, then starts that activity and
     * finishes this one. Each key is built with the same length and shift arguments as the
     * matching read in safeOnCreate, so a change to either side alone breaks the match.
     */
    private void launchNext(boolean proceed) {
        int i = flowCounterA + 107;
        flowCounterB = i % 128;
        if (i % 2 == 0) {
            disableContinueButton();
            int i1 = 1 / 0;
            if (!proceed) {
                presenter.submitCancelledResult();
                return;
            }
        } else {
            disableContinueButton();
            if (!proceed) {
                presenter.submitCancelledResult();
                return;
            }
        }
        // nextActivityClass is non-null here because safeOnCreate replaces a missing class with
        // ValidationActivity.
        Intent intent = new Intent(this, nextActivityClass);
        // Skipped when null, so the next activity sees no phase extra rather than a null value.
        if (validationPhase != null) {
            int[] phaseKey = {};
            // ImageFormat.getBitsPerPixel returns -1 for format 0 (UNKNOWN), so the length is 22.
            // That equals the read in safeOnCreate, (myTid >> 22) + 22, for any thread id below
            // 2^22.
            int phaseKeyLength = ImageFormat.getBitsPerPixel(0) + 23;
            Object[] phaseKeyOut = new Object[1];
            decodeBlock(phaseKey, phaseKeyLength, phaseKeyOut);
            intent.putExtra(((String) phaseKeyOut[0]).intern(), validationPhase);
        }
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        // The expression subtracts the sign of the timeout. For a positive timeout the length is
        // 16 - 1 = 15, which matches 14 + sign(scroll friction) in safeOnCreate when the friction
        // is positive.
        int categoryKeyLength = 16 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
        long zoomControlsTimeout1 = ViewConfiguration.getZoomControlsTimeout();
        // A positive timeout gives 63 - 1 = 62. safeOnCreate reaches 62 as 62 minus the sign of
        // complexToFraction(0, 0, 0), which is 0.
        byte categoryKeyShift = (byte) (63 - (zoomControlsTimeout1 < 0L ? -1 : zoomControlsTimeout1 == 0L ? 0 : 1));
        Object[] categoryKeyOut = new Object[1];
        decodePaired(categoryKeyLength, categoryKeyShift, "", categoryKeyOut);
        intent.putExtra(((String) categoryKeyOut[0]).intern(), idCategory);
        int[] replayKey = {};
        // getOffsetBefore on an empty string at offset 0 gives 0, so the length is 32, the same as
        // 32 - Color.blue(0) on the reading side.
        int replayKeyLength = TextUtils.getOffsetBefore("", 0) + 32;
        Object[] replayKeyOut = new Object[1];
        decodeBlock(replayKey, replayKeyLength, replayKeyOut);
        intent.putExtra(((String) replayKeyOut[0]).intern(), isReplay);
        int[] autoAdvanceKey = {};
        float maxVolume = AudioTrack.getMaxVolume();
        // AudioTrack.getMaxVolume returns a positive value, so the length is 33 - 1 = 32. This
        // matches 32 - Color.argb(0, 0, 0, 0) in safeOnCreate.
        int autoAdvanceKeyLength = 33 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
        Object[] autoAdvanceKeyOut = new Object[1];
        decodeBlock(autoAdvanceKey, autoAdvanceKeyLength, autoAdvanceKeyOut);
        intent.putExtra(((String) autoAdvanceKeyOut[0]).intern(), autoAdvance);
        float pointLength = PointF.length(0.0F, 0.0F);
        // The length of the zero vector is 0, so its sign adds nothing and the length is 22.
        int uxModeKeyLength = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 22;
        // getDeadChar(0, 0) yields 0, so the shift is 71. The reading side also gets 71 as long as
        // the default scroll delay is below 2^16.
        byte uxModeKeyShift = (byte) (71 - KeyEvent.getDeadChar(0, 0));
        Object[] uxModeKeyOut = new Object[1];
        decodePaired(uxModeKeyLength, uxModeKeyShift,
                "",
                uxModeKeyOut);
        intent.putExtra(((String) uxModeKeyOut[0]).intern(), uxMode);
        // The alpha of color 0 is 0, giving 13. For a key-repeat timeout below 2^16 the next shift
        // is 24, as on the reading side.
        int scanStepKeyLength = Color.alpha(0) + 13;
        byte scanStepKeyShift = (byte) (24 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
        Object[] scanStepKeyOut = new Object[1];
        decodePaired(scanStepKeyLength, scanStepKeyShift, "", scanStepKeyOut);
        intent.putExtra(((String) scanStepKeyOut[0]).intern(), scanStep);
        int[] retryKey = {};
        // normalizeMetaState(0) is 0, giving 23. The reading side adds myPid() >> 22 to 23, which
        // is also 23 for process ids below 2^22.
        int retryKeyLength = KeyEvent.normalizeMetaState(0) + 23;
        Object[] retryKeyOut = new Object[1];
        decodeBlock(retryKey, retryKeyLength, retryKeyOut);
        intent.putExtra(((String) retryKeyOut[0]).intern(), retryCount);
        int[] timeoutKey = {};
        // axisFromString returns -1 for an unknown name such as the empty string, so the length is
        // 27.
        int timeoutKeyLength = MotionEvent.axisFromString("") + 28;
        Object[] timeoutKeyOut = new Object[1];
        decodeBlock(timeoutKey, timeoutKeyLength, timeoutKeyOut);
        intent.putExtra(((String) timeoutKeyOut[0]).intern(), timeoutSeconds);
        // For thread ids below 2^22 the shift term is 0 and the length is 20.
        int attemptsKeyLength = (android.os.Process.myTid() >> 22) + 20;
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        // A packed child position always has its top bit set, so the value is negative and the
        // shift is -1 + 116 = 115, equal to Color.red(0) + 115 on the reading side.
        byte attemptsKeyShift = (byte) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 116);
        Object[] attemptsKeyOut = new Object[1];
        decodePaired(attemptsKeyLength, attemptsKeyShift,
                "",
                attemptsKeyOut);
        intent.putExtra(((String) attemptsKeyOut[0]).intern(), maxAttempts);
        int[] delayedKey = {};
        long uptimeMillis = SystemClock.uptimeMillis();
        // Uptime is positive once the device is running, so the length is 1 + 22 = 23.
        int delayedKeyLength = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 22;
        Object[] delayedKeyOut = new Object[1];
        decodeBlock(delayedKey, delayedKeyLength, delayedKeyOut);
        intent.putExtra(((String) delayedKeyOut[0]).intern(), fromDelayedOnboarding);
        // finish() right after the start removes the tutorial from the back stack, so going back
        // from the next screen does not return here.
        startActivity(intent);
        finish();
        flowCounterA = (flowCounterB + 77) % 128;
    }

    /**
     * Click entry point for the continue button. The view argument plays no part in the result.
     */
    private void onContinueClick(View view) {
        flowCounterA = (flowCounterB + 115) % 128;
        onContinue();
        flowCounterB = (flowCounterA + 83) % 128;
    }

    /**
     * Disables the button before any navigation or cancel result, so a second tap during the
     * transition cannot start a second launch.
     */
    private void disableContinueButton() {
        flowCounterA = (flowCounterB + 59) % 128;
        binding.continueButton.setEnabled(false);
        int i = flowCounterA + 79;
        flowCounterB = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    /**
     * Instance wrapper around the static reveal method. Only the activity reference in the array
     * matters there, while the other three ints are passed for the signature.
     */
    private void revealContinueButton() {
        showContinueButton(new Object[]{this}, 1607861813, -1607861813, System.identityHashCode(this));
    }

    // Decodes a string that was encoded in character pairs against a lookup alphabet.
    private static void decodePaired(int length, byte shift, String encoded, Object[] out) {
        // Any Throwable from the body, checked or not, goes through sneakyThrow, so callers need
        // no throws clause.
        try {
            Object chars;
            // A null encoded string leaves input null instead of failing here.
            if (encoded != null) {
                decodeCounterA = (decodeCounterB + 121) % 128;
                chars = encoded.toCharArray();
            } else {
                chars = encoded;
            }
            char[] input = (char[]) chars;
            PairCipherState state = new PairCipherState();
            char[] alphabet = TutorialBackActivity.pairAlphabet;
            Throwable error;
            decoding: {
                // Builds a transformed copy of the alphabet one char at a time. The static field
                // keeps its stored form, so every call repeats the transform.
                if (alphabet != null) {
                    int alphabetLength = alphabet.length;
                    char[] decodedAlphabet = new char[alphabetLength];
                    for (int i1 = 0; i1 < alphabetLength; i1++) {
                        char c = alphabet[i1];
                        char charValue;
                        try {
                            Object[] args = {(int) c};
                            Map cache = ReflectiveLoader.methodCache;
                            // The reflective helper is cached under this int key. The alphabet
                            // loop and the width step share the same key, so the class load and
                            // the method lookup happen once per process.
                            Object method = cache.get(1371610146);
                            if (method == null) {
                                float complexToFloat = TypedValue.complexToFloat(0);
                                char c1 = (char) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 31181);
                                int i2 = (ViewConfiguration.getTouchSlop() >> 8) + 44;
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                Class decoderClass = (Class) ReflectiveLoader.loadClass(c1,
                                        i2, (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 2117);
                                byte b1 = (byte) 0;
                                Object[] nameOut = new Object[1];
                                decodeBytes((byte) 13, b1, (byte) b1, nameOut);
                                // The method name comes from decodeBytes, and the method is taken
                                // to be static with a single int parameter because it is invoked
                                // with a null receiver.
                                method = decoderClass.getMethod((String) nameOut[0], int.class);
                                cache.put(1371610146, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable caught) {
                            error = caught;
                            // Any reflective failure jumps out of the labeled block to the
                            // unwrapping code at the end.
                            break decoding;
                        }
                        decodedAlphabet[i1] = charValue;
                    }
                    alphabet = decodedAlphabet;
                }
                char widthSeed = TutorialBackActivity.pairAlphabetWidth;
                char width;
                try {
                    Object[] args = {(int) widthSeed};
                    Map cache = ReflectiveLoader.methodCache;
                    Object method = cache.get(1371610146);
                    if (method == null) {
                        char c = (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 31181);
                        int i1 = 43 - MotionEvent.axisFromString("");
                        float complexToFloat = TypedValue.complexToFloat(0);
                        Class decoderClass = (Class) ReflectiveLoader.loadClass(c, i1,
                                2118 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
                        byte b1 = (byte) 0;
                        Object[] nameOut = new Object[1];
                        decodeBytes((byte) 13, b1, (byte) b1, nameOut);
                        method = decoderClass.getMethod((String) nameOut[0], int.class);
                        cache.put(1371610146, method);
                    }
                    width = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable caught) {
                    error = caught;
                    break decoding;
                }
                // Sized by the length argument, not by the input, so only the first length input
                // chars are read.
                char[] decoded = new char[length];
                int pairedLength;
                // An odd length leaves one char without a pair, and that char only has the shift
                // removed. Example: length 15 gives pairedLength 14, decoded[14] = input[14] -
                // shift, and pairs cover indices 0 to 13.
                if (length % 2 != 0) {
                    pairedLength = length - 1;
                    decoded[pairedLength] = (char) (input[pairedLength] - shift);
                } else {
                    pairedLength = length;
                }
                if (pairedLength > 1) {
                    int i2 = decodeCounterB + 47;
                    decodeCounterA = i2 % 128;
                    int i3 = i2 % 2;
                    state.index = 0;
                    while (true) {
                        int i4 = state.index;
                        if (i4 >= pairedLength) {
                            break;
                        }
                        char c = input[i4];
                        state.firstChar = c;
                        char c1 = input[i4 + 1];
                        state.secondChar = c1;
                        // Two identical chars are never looked up in the grid. Both only have the
                        // shift subtracted.
                        if (c == c1) {
                            decoded[i4] = (char) (c - shift);
                            i4++;
                            decoded[i4] = (char) (c1 - shift);
                        } else {
                            Map cache;
                            int intValue;
                            try {
                                // The helper gets the shared state object and the width in the
                                // parameter layout its lookup declares. Its int result is compared
                                // with state.secondColumn to choose how the pair is mapped.
                                Object[] args = new Object[13];
                                args[12] = state;
                                args[11] = (int) width;
                                args[10] = state;
                                args[9] = state;
                                args[8] = (int) width;
                                args[7] = state;
                                args[6] = state;
                                args[5] = (int) width;
                                args[4] = state;
                                args[3] = state;
                                args[2] = (int) width;
                                args[1] = state;
                                args[0] = state;
                                cache = ReflectiveLoader.methodCache;
                                Object method = cache.get(473933083);
                                if (method == null) {
                                    Class decoderClass = (Class) ReflectiveLoader.loadClass((char) ((ViewConfiguration.getMinimumFlingVelocity()
                                            >> 16) + 42136), Color.green(0) + 33, View.MeasureSpec.getMode(0) + 1954);
                                    byte b1 = (byte) 0;
                                    Object[] nameOut = new Object[1];
                                    decodeBytes((byte) 12, b1, (byte) b1, nameOut);
                                    String methodName = (String) nameOut[0];
                                    Class[] parameterTypes = new Class[13];
                                    parameterTypes[0] = Object.class;
                                    parameterTypes[1] = Object.class;
                                    Class<Integer> intType = int.class;
                                    parameterTypes[2] = intType;
                                    parameterTypes[3] = Object.class;
                                    parameterTypes[4] = Object.class;
                                    parameterTypes[5] = intType;
                                    parameterTypes[6] = Object.class;
                                    parameterTypes[7] = Object.class;
                                    parameterTypes[8] = intType;
                                    parameterTypes[9] = Object.class;
                                    parameterTypes[10] = Object.class;
                                    parameterTypes[11] = intType;
                                    parameterTypes[12] = Object.class;
                                    method = decoderClass.getMethod(methodName, parameterTypes);
                                    cache.put(473933083, method);
                                }
                                intValue = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable caught) {
                                error = caught;
                                break decoding;
                            }
                            int secondColumn = state.secondColumn;
                            // In this case a second helper gives the alphabet index of the first
                            // char directly. The second char comes from its own row and column.
                            if (intValue == secondColumn) {
                                int intValue1;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = state;
                                    args[9] = (int) width;
                                    args[8] = state;
                                    args[7] = (int) width;
                                    args[6] = (int) width;
                                    args[5] = state;
                                    args[4] = state;
                                    args[3] = (int) width;
                                    args[2] = (int) width;
                                    args[1] = state;
                                    args[0] = state;
                                    Object method = cache.get(1379583643);
                                    if (method == null) {
                                        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                        Class decoderClass = (Class) ReflectiveLoader.loadClass((char) (convertQuartSecToDecDegrees
                                                > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1),
                                                36 - TextUtils.lastIndexOf("", '0', 0),
                                                3422 - (ViewConfiguration.getScrollBarSize() >> 8));
                                        byte b1 = (byte) 0;
                                        Object[] nameOut = new Object[1];
                                        decodeBytes((byte) 9, b1, (byte) b1, nameOut);
                                        String methodName = (String) nameOut[0];
                                        Class[] parameterTypes = new Class[11];
                                        parameterTypes[0] = Object.class;
                                        parameterTypes[1] = Object.class;
                                        Class<Integer> intType = int.class;
                                        parameterTypes[2] = intType;
                                        parameterTypes[3] = intType;
                                        parameterTypes[4] = Object.class;
                                        parameterTypes[5] = Object.class;
                                        parameterTypes[6] = intType;
                                        parameterTypes[7] = intType;
                                        parameterTypes[8] = Object.class;
                                        parameterTypes[9] = intType;
                                        parameterTypes[10] = Object.class;
                                        method = decoderClass.getMethod(methodName, parameterTypes);
                                        cache.put(1379583643, method);
                                    }
                                    intValue1 = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable caught) {
                                    error = caught;
                                    break decoding;
                                }
                                int i5 = state.secondRow * width + state.secondColumn;
                                int i6 = state.index;
                                decoded[i6] = alphabet[intValue1];
                                decoded[i6 + 1] = alphabet[i5];
                            } else {
                                int firstRow = state.firstRow;
                                int secondRow = state.secondRow;
                                // Both chars are in the same row, so each column is moved by
                                // IntMath.addModulo with the width as modulus and written back
                                // into state. Example with width 5: row 2 and a new column 3 read
                                // alphabet[13].
                                if (firstRow == secondRow) {
                                    int i6 = decodeCounterB;
                                    decodeCounterA = (i6 + 67) % 128;
                                    int i7 = state.firstColumn = IntMath.addModulo(state.firstColumn, width,
                                            1, width);
                                    int i8 = state.secondColumn = IntMath.addModulo(secondColumn, width, 1, width);
                                    int i9 = state.index;
                                    decoded[i9] = alphabet[firstRow * width + i7];
                                    decoded[i9 + 1] = alphabet[secondRow * width + i8];
                                    decodeCounterA = (i6 + 63) % 128;
                                } else {
                                    // Rows and columns both differ, so the columns are swapped.
                                    // Example with width 5: positions (1, 0) and (3, 4) give
                                    // alphabet[1 * 5 + 4] = alphabet[9] for the first char and
                                    // alphabet[3 * 5 + 0] = alphabet[15] for the second.
                                    int i6 = secondRow * width + state.firstColumn;
                                    int i7 = state.index;
                                    decoded[i7] = alphabet[firstRow * width + secondColumn];
                                    decoded[i7 + 1] = alphabet[i6];
                                    decodeCounterA = (decodeCounterB + 9) % 128;
                                }
                            }
                        }
                        // Moves to the next pair. Because pairedLength is even, the index never
                        // lands on the odd trailing char handled earlier.
                        state.index += 2;
                    }
                }
                int i2 = 0;
                // The XOR runs over all length chars after the pair mapping, the odd trailing char
                // included, so the order of the two stages matters.
                while (i2 < length) {
                    int i3 = decodeCounterB = (decodeCounterA + 15) % 128;
                    decoded[i2] ^= 0x359a;
                    i2++;
                    decodeCounterA = (i3 + 15) % 128;
                }
                out[0] = new String(decoded);
                return;
            }
            // Method.invoke wraps exceptions from the helper in InvocationTargetException.
            // Rethrowing the cause lets callers see the helper's own exception.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Decodes a string stored as 32-bit blocks with a 16-round Feistel cipher.
    private static void decodeBlock(int[] encoded, int length, Object[] out) {
        try {
            // One state object carries the two 32-bit halves and the block index through the
            // rounds and through the reflective helpers.
            BlockCipherState state = new BlockCipherState();
            char[] block = new char[4];
            // Two output chars per input int, since each int splits into a high and a low 16-bit
            // char.
            char[] decoded = new char[encoded.length * 2];
            int[] key = TutorialBackActivity.blockKey;
            Throwable error;
            decoding: {
                // The key array is copied through a reflective int transform, cached under its own
                // key, before use. The static field stays in its stored form.
                if (key != null) {
                    decodeCounterA = (decodeCounterB + 99) % 128;
                    int keyLength = key.length;
                    int[] decodedKey = new int[keyLength];
                    for (int i1 = 0; i1 < keyLength; i1++) {
                        int i2 = key[i1];
                        int intValue;
                        try {
                            Object[] args = {i2};
                            Map cache = ReflectiveLoader.methodCache;
                            Object method = cache.get(-2048914987);
                            if (method == null) {
                                Class decoderClass = (Class) ReflectiveLoader.loadClass((char) (ViewConfiguration.getTapTimeout()
                                        >> 16), (ViewConfiguration.getTapTimeout() >> 16) + 46,
                                        TextUtils.lastIndexOf("", '0', 0, 0) + 2073);
                                byte b = (byte) 2;
                                byte b1 = (byte) (b - 2);
                                Object[] nameOut = new Object[1];
                                decodeBytes(b, b1, (byte) b1, nameOut);
                                method = decoderClass.getMethod((String) nameOut[0], int.class);
                                cache.put(-2048914987, method);
                            }
                            intValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable caught) {
                            error = caught;
                            break decoding;
                        }
                        decodedKey[i1] = intValue;
                    }
                    key = decodedKey;
                }
                // roundKey takes its size from the transformed key, and then the entries are
                // copied from a second transformed copy of blockKey.
                int keyLength = key.length;
                int[] roundKey = new int[keyLength];
                int[] sourceKey = TutorialBackActivity.blockKey;
                if (sourceKey != null) {
                    int sourceLength = sourceKey.length;
                    int[] decodedSource = new int[sourceLength];
                    int i1 = 0;
                    while (i1 < sourceLength) {
                        int i2 = decodeCounterA + 7;
                        decodeCounterB = i2 % 128;
                        if (i2 % 2 == 0) {
                            int i3 = sourceKey[i1];
                            int intValue;
                            try {
                                Object[] args = {i3};
                                Map cache = ReflectiveLoader.methodCache;
                                Object method = cache.get(-2048914987);
                                if (method == null) {
                                    Class decoderClass = (Class) ReflectiveLoader.loadClass((char) (ViewConfiguration.getPressedStateDuration()
                                            >> 16), 46 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                                            2071 - (byte) KeyEvent.getModifierMetaStateMask());
                                    byte b = (byte) 2;
                                    byte b1 = (byte) (b - 2);
                                    Object[] nameOut = new Object[1];
                                    decodeBytes(b, b1, (byte) b1, nameOut);
                                    method = decoderClass.getMethod((String) nameOut[0], int.class);
                                    cache.put(-2048914987, method);
                                }
                                intValue = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable caught) {
                                error = caught;
                                break decoding;
                            }
                            decodedSource[i1] = intValue;
                        } else {
                            int i3 = sourceKey[i1];
                            int intValue;
                            try {
                                Object[] args = {i3};
                                Map cache = ReflectiveLoader.methodCache;
                                Object method = cache.get(-2048914987);
                                if (method == null) {
                                    char c = (char) (TextUtils.indexOf("", '0', 0) + 1);
                                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    Class decoderClass = (Class) ReflectiveLoader.loadClass(c,
                                            (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 45,
                                            (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 2071);
                                    byte b = (byte) 2;
                                    byte b1 = (byte) (b - 2);
                                    Object[] nameOut = new Object[1];
                                    decodeBytes(b, b1, (byte) b1, nameOut);
                                    method = decoderClass.getMethod((String) nameOut[0], int.class);
                                    cache.put(-2048914987, method);
                                }
                                intValue = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable caught) {
                                error = caught;
                                break decoding;
                            }
                            decodedSource[i1] = intValue;
                            i1++;
                        }
                    }
                    decodeCounterB = (decodeCounterA + 17) % 128;
                    sourceKey = decodedSource;
                }
                // Fills roundKey from the decoded source, up to the length of the transformed key.
                System.arraycopy(sourceKey, 0, roundKey, 0, keyLength);
                state.index = 0;
                decodeCounterA = (decodeCounterB + 115) % 128;
                blocks: while (true) {
                    int index = state.index;
                    // Each block uses encoded[index] and encoded[index + 1]. The high and low
                    // halves of the first int become block[0] and block[1], and those of the
                    // second int become block[2] and block[3].
                    if (index < encoded.length) {
                        int i1 = encoded[index];
                        char c = block[0] = (char) (i1 >> 16);
                        char c1 = block[1] = (char) i1;
                        char c2 = block[2] = (char) (encoded[index + 1] >> 16);
                        index++;
                        char c3 = block[3] = (char) encoded[index];
                        // Rebuilds the 32-bit halves from their 16-bit chars. Example: chars
                        // 0x0001 and 0x0002 give 0x00010002.
                        state.left = (c << 16) + c1;
                        state.right = (c2 << 16) + c3;
                        // reverseKey is called once before this block's rounds and once after it,
                        // so each block starts from the same key arrangement.
                        BlockCipherState.reverseKey(roundKey);
                        for (int i2 = 0; i2 < 16; i2++) {
                            decodeCounterA = (decodeCounterB + 61) % 128;
                            // Each round mixes the left half with roundKey[i2], passes it through
                            // roundFunction, and then a helper, cached under its own key, produces
                            // the next right half while the old right half becomes the left.
                            int mixed = BlockCipherState.roundFunction(state.left ^= roundKey[i2]);
                            int intValue;
                            try {
                                Object[] args = new Object[4];
                                args[3] = state;
                                args[2] = state;
                                args[1] = mixed;
                                args[0] = state;
                                Map cache = ReflectiveLoader.methodCache;
                                Object method = cache.get(-488173847);
                                if (method == null) {
                                    Class decoderClass = (Class) ReflectiveLoader.loadClass((char) (60168
                                            - KeyEvent.keyCodeFromString("")), 51 - KeyEvent.getDeadChar(0, 0),
                                            Drawable.resolveOpacity(0, 0) + 801);
                                    byte b = (byte) 3;
                                    byte b1 = (byte) (b - 3);
                                    Object[] nameOut = new Object[1];
                                    decodeBytes(b, b1, (byte) b1, nameOut);
                                    method = decoderClass.getMethod((String) nameOut[0], Object.class, int.class, Object.class,
                                            Object.class);
                                    cache.put(-488173847, method);
                                }
                                intValue = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable caught) {
                                error = caught;
                                break blocks;
                            }
                            state.left = state.right;
                            state.right = intValue;
                        }
                        // Undoes the swap left by the last round, then XORs the right half with
                        // roundKey[16] and the left half with roundKey[17].
                        int left = state.left;
                        int i2 = state.left = state.right;
                        state.right = left;
                        int i3 = left ^ roundKey[16];
                        state.right = i3;
                        int i4 = i2 ^ roundKey[17];
                        state.left = i4;
                        // The unsigned shift keeps sign bits out of the high char.
                        block[0] = (char) (i4 >>> 16);
                        block[1] = (char) i4;
                        block[2] = (char) (i3 >>> 16);
                        block[3] = (char) i3;
                        BlockCipherState.reverseKey(roundKey);
                        int blockIndex = state.index;
                        // Output goes to index * 2 through index * 2 + 3, the slot matching the
                        // two ints just consumed.
                        decoded[blockIndex * 2] = block[0];
                        decoded[blockIndex * 2 + 1] = block[1];
                        decoded[blockIndex * 2 + 2] = block[2];
                        decoded[blockIndex * 2 + 3] = block[3];
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Map cache = ReflectiveLoader.methodCache;
                            // A helper with no result, cached under its own key, is called with
                            // the state after each block before the loop goes on.
                            Object method = cache.get(819596022);
                            if (method == null) {
                                Class decoderClass = (Class) ReflectiveLoader.loadClass((char) ((KeyEvent.getMaxKeyCode()
                                        >> 16) + 31181), 44 - (ViewConfiguration.getLongPressTimeout() >> 16),
                                        2118 - (android.os.Process.myPid() >> 22));
                                byte b = (byte) 0;
                                byte b1 = (byte) b;
                                Object[] nameOut = new Object[1];
                                decodeBytes(b, b1, (byte) b1, nameOut);
                                method = decoderClass.getMethod((String) nameOut[0], Object.class, Object.class);
                                cache.put(819596022, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable caught) {
                            error = caught;
                            break;
                        }
                    }
                    // Only the first length chars become the result, which drops any padding in
                    // the last block.
                    out[0] = new String(decoded, 0, length);
                    return;
                }
            }
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rebuilds a short name from the byte table.
    private static void decodeBytes(short s, int i, int i1, Object[] out) {
        // The output holds i * 3 + 1 bytes. With i = 0, as every caller here passes, the loop
        // writes one byte and returns a one-character string.
        int i2 = i * 3;
        int i3 = 3 - i1 * 3;
        byte[] table = byteTable;
        // The first byte comes from s + 108. When byteTable is null the start value is negated and
        // offset instead, which is why the static initializer sets the table first.
        int i4 = s + 108;
        byte[] bytes = new byte[i2 + 1];
        int i5;
        if (table == null) {
            i4 = -i4 + i3;
            i5 = 0;
        } else {
            i5 = 0;
        }
        while (true) {
            bytes[i5] = (byte) i4;
            if (i5 == i2) {
                // The deprecated String(byte[], int) constructor builds each char as the high byte
                // (0 here) times 256 plus the unsigned byte.
                out[0] = new String(bytes, 0);
                return;
            }
            i3++;
            i5++;
            // Every next byte subtracts the table entry at the advancing offset, which starts at 4
            // - i1 * 3.
            i4 = -table[i3] + i4;
        }
    }

    /**
     * The exit dialog confirmed the exit, so it takes the cancel path of launchNext. No next
     * activity is started, and the presenter submits a cancelled result.
     */
    private void onExitConfirmed(DialogInterface dialog, int which) {
        flowCounterB = (flowCounterA + 3) % 128;
        launchNext(false);
        int i1 = flowCounterB + 57;
        flowCounterA = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }
    }

    /**
     * Called from the static initializer before any decode. byteTable is read only by decodeBytes.
     */
    public static void initByteTable() {
        byteTable = new byte[]{};
        byteTableSeed = 208;
    }

    /**
     * Static bridge that calls the private reveal step for an activity, for example when an
     * animation ends.
     */
    public static void handleAnimationEnd(TutorialBackActivity activity) {
        activity.revealContinueButton();
    }

    /**
     * Static bridge used by the exit dialog listener in onBackPressed, passing the dialog and the
     * button index through.
     */
    public static void handleExitDialogClick(TutorialBackActivity activity, DialogInterface dialog, int which) {
        activity.onExitConfirmed(dialog, which);
    }

    /**
     * Static bridge to the private click handler, so the continue flow can run without a direct
     * reference to the private method.
     */
    public static void runContinueClick(TutorialBackActivity activity, View view) {
        activity.onContinueClick(view);
    }

    /**
     * The normal path returns Modules.ID. The counter update before it is part of the shared flow
     * counters.
     */
    @Override
    public Modules getModule() {
        int i = flowCounterA + 79;
        flowCounterB = i % 128;
        if (i % 2 == 0) {
            Modules modules = Modules.AE_SIGNATURE;
            throw null;
        }
        return Modules.ID;
    }

    /**
     * The screen name depends on idCategory: FIRST maps to the back-capture tutorial, and every
     * other value, null included, maps to the second-ID tutorial.
     */
    @Override
    public ScreenName getScreenName() {
        int i = flowCounterB + 75;
        flowCounterA = i % 128;
        if (i % 2 != 0) {
            IdCategory category = IdCategory.FIRST;
            throw null;
        }
        if (idCategory == IdCategory.FIRST) {
            return ScreenName.BACK_ID_CAPTURE_TUTORIAL;
        }
        ScreenName name = ScreenName.TUTORIAL_BACK_SECOND_ID;
        int i1 = flowCounterA + 21;
        flowCounterB = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
        return name;
    }

    /**
     * Returns true on every path, so this screen always allows delayed onboarding.
     */
    @Override
    public boolean isDelayedOnboardingSupported() {
        int counter = TutorialBackActivity.flowCounterB;
        flowCounterA = (counter + 21) % 128;
        flowCounterA = (counter + 107) % 128;
        return true;
    }

    /**
     * Back does not close the screen directly. handleExit gets a listener that sends a confirmed
     * exit through handleExitDialogClick into onExitConfirmed.
     */
    @Override
    public void onBackPressed() {
        int i = flowCounterB + 51;
        flowCounterA = i % 128;
        if (i % 2 != 0) {
            handleExit((dialog, which) -> handleExitDialogClick(this, dialog, which));
            throw null;
        }
        handleExit((dialog, which) -> handleExitDialogClick(this, dialog, which));
        int i1 = flowCounterB + 85;
        flowCounterA = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }
    }

    /**
     * The accessibility text is announced only on the first start of this instance. A recreated
     * activity starts with the flag false and announces again.
     */
    @Override
    public void onStart() {
        flowCounterB = (flowCounterA + 21) % 128;
        super.onStart();
        if (!voiceOverAnnounced) {
            voiceOverAnnounced = true;
            talkBackAccessibilityText(StringResources.onboard_sdk_tutorial_back_voice_over);
        }
        int i = flowCounterA + 11;
        flowCounterB = i % 128;
        if (i % 2 == 0) {
            int i1 = 79 / 0;
        }
    }

    /**
     * The order of steps matters. The binding and injection come first, then the intent extras are
     * read, then the shown event is sent with the idCategory just read. The animation is loaded
     * before any call that can reveal the button, and the click listener is attached last.
     */
    @Override
    @SuppressLint("CheckResult")
    public void safeOnCreate(Bundle bundle) {
        super.safeOnCreate(bundle);
        setContentView((binding = OnboardSdkActivityTutorialBackBinding.inflate(getLayoutInflater())).getRoot());
        // The presenter field is injected here. The component takes the SDK's repository component
        // and a module built around this activity as the view.
        DaggerTutorialBackComponent.builder()
                .incodeWelcomeRepositoryComponent(IncodeWelcome.getInstance().getIncodeWelcomeRepositoryComponent())
                .tutorialPresenterModule(new TutorialPresenterModule(this)).build().inject(this);
        Intent intent = getIntent();
        float scrollFriction = ViewConfiguration.getScrollFriction();
        // Its sign is 1 for positive scroll friction, giving 15, which matches the write in
        // launchNext.
        int categoryKeyLength = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 14;
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        byte categoryKeyShift = (byte) (62 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1));
        Object[] categoryKeyOut = new Object[1];
        decodePaired(categoryKeyLength, categoryKeyShift, "", categoryKeyOut);
        // A missing or differently named extra leaves idCategory null, and getScreenName then
        // reports the second-ID name.
        idCategory = (IdCategory) intent.getSerializableExtra(((String) categoryKeyOut[0]).intern());
        Intent intent1 = getIntent();
        int[] replayKey = {};
        int replayKeyLength = 32 - Color.blue(0);
        Object[] replayKeyOut = new Object[1];
        decodeBlock(replayKey, replayKeyLength, replayKeyOut);
        isReplay = intent1.getBooleanExtra(((String) replayKeyOut[0]).intern(), false);
        Intent intent2 = getIntent();
        int[] autoAdvanceKey = {};
        int autoAdvanceKeyLength = 32 - Color.argb(0, 0, 0, 0);
        Object[] autoAdvanceKeyOut = new Object[1];
        decodeBlock(autoAdvanceKey, autoAdvanceKeyLength, autoAdvanceKeyOut);
        autoAdvance = intent2.getBooleanExtra(((String) autoAdvanceKeyOut[0]).intern(), false);
        Intent intent3 = getIntent();
        int[] nextActivityKey = {};
        // lastIndexOf on an empty string returns -1, so the length is 20. This key is only read,
        // never forwarded.
        int nextActivityKeyLength = 19 - TextUtils.lastIndexOf("", '0', 0);
        Object[] nextActivityKeyOut = new Object[1];
        decodeBlock(nextActivityKey, nextActivityKeyLength, nextActivityKeyOut);
        nextActivityClass = (Class) intent3.getSerializableExtra(((String) nextActivityKeyOut[0]).intern());
        Intent intent4 = getIntent();
        int uxModeKeyLength = 22 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        byte uxModeKeyShift = (byte) (71 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
        Object[] uxModeKeyOut = new Object[1];
        decodePaired(uxModeKeyLength, uxModeKeyShift,
                "",
                uxModeKeyOut);
        uxMode = (IdScan.AutocaptureUXMode) intent4.getParcelableExtra(((String) uxModeKeyOut[0]).intern());
        Intent intent5 = getIntent();
        int scanStepKeyLength = (KeyEvent.getMaxKeyCode() >> 16) + 13;
        byte scanStepKeyShift = (byte) (Color.alpha(0) + 24);
        Object[] scanStepKeyOut = new Object[1];
        decodePaired(scanStepKeyLength, scanStepKeyShift, "", scanStepKeyOut);
        scanStep = (IdScan.ScanStep) intent5.getSerializableExtra(((String) scanStepKeyOut[0]).intern());
        Intent intent6 = getIntent();
        int[] retryKey = {};
        int retryKeyLength = (android.os.Process.myPid() >> 22) + 23;
        Object[] retryKeyOut = new Object[1];
        decodeBlock(retryKey, retryKeyLength, retryKeyOut);
        // Defaults to 25 when the extra is absent.
        retryCount = intent6.getIntExtra(((String) retryKeyOut[0]).intern(), 25);
        Intent intent7 = getIntent();
        int[] timeoutKey = {};
        int timeoutKeyLength = (ViewConfiguration.getJumpTapTimeout() >> 16) + 27;
        Object[] timeoutKeyOut = new Object[1];
        decodeBlock(timeoutKey, timeoutKeyLength, timeoutKeyOut);
        // Defaults to 60 when the extra is absent.
        timeoutSeconds = intent7.getIntExtra(((String) timeoutKeyOut[0]).intern(), 60);
        Intent intent8 = getIntent();
        int attemptsKeyLength = 20 - TextUtils.indexOf("", "", 0, 0);
        byte attemptsKeyShift = (byte) (Color.red(0) + 115);
        Object[] attemptsKeyOut = new Object[1];
        decodePaired(attemptsKeyLength, attemptsKeyShift,
                "",
                attemptsKeyOut);
        // Defaults to 3 when the extra is absent.
        maxAttempts = intent8.getIntExtra(((String) attemptsKeyOut[0]).intern(), 3);
        Intent intent9 = getIntent();
        int[] delayedKey = {};
        int delayedKeyLength = TextUtils.getTrimmedLength("") + 23;
        Object[] delayedKeyOut = new Object[1];
        decodeBlock(delayedKey, delayedKeyLength, delayedKeyOut);
        fromDelayedOnboarding = intent9.getBooleanExtra(((String) delayedKeyOut[0]).intern(), false);
        // Must come before any launch, since launchNext builds its explicit intent from this
        // class.
        if (nextActivityClass == null) {
            nextActivityClass = ValidationActivity.class;
        }
        Intent intent10 = getIntent();
        int[] phaseKey = {};
        int phaseKeyLength = (android.os.Process.myTid() >> 22) + 22;
        Object[] phaseKeyOut = new Object[1];
        decodeBlock(phaseKey, phaseKeyLength, phaseKeyOut);
        validationPhase = (ValidationPhase) intent10.getSerializableExtra(((String) phaseKeyOut[0]).intern());
        EventUtils.sendTutorialShownEvent(getRepo(), this, idCategory);
        String highlighted = getString(StringResources.onboard_sdk_tutorial_back_title_highlighted_part);
        String title = getString(StringResources.onboard_sdk_tutorial_back_title);
        // Colors only the first occurrence of the highlighted part. Example: title "Scan the back"
        // with highlight "back" gives indexOf 9 and a span from 9 to 13. If the part is missing,
        // the title is shown without color.
        int indexOf = title.indexOf(highlighted);
        int length = highlighted.length();
        SpannableString styledTitle = new SpannableString(title);
        if (indexOf != -1) {
            // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge is not
            // colored.
            styledTitle.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, ColorRes.onboard_sdk_colorPrimary)), indexOf,
                    length + indexOf, 33);
        }
        binding.titleText.setText(styledTitle);
        slideUpAnimation = AnimationUtils.loadAnimation(getApplicationContext(), AnimRes.onboard_sdk_slide_up);
        // Without the wait-for-tutorials setting, the button is revealed at once. With it, the
        // button appears only when the animation-end listener fires.
        if (!IncodeWelcome.getInstance().getInternalConfig().isWaitForIdTutorials()) {
            showContinueButton(new Object[]{this}, 1607861813, -1607861813, System.identityHashCode(this));
            flowCounterB = (flowCounterA + 91) % 128;
        } else {
            flowCounterB = (flowCounterA + 47) % 128;
            binding.tutorialAnimation.setOnLottieAnimationEndListener(() -> showContinueButton(new Object[]{this},
                    1607861813, -1607861813, System.identityHashCode(this)));
        }
        // The dispatcher is built around this activity with the int 3, and it receives every
        // continue tap.
        binding.continueButton.setOnClickListener(new ConsentClickDispatcher(this, 3));
    }

    /**
     * The unchecked cast to T lets any Throwable escape without a throws clause or a wrapper. The
     * declared RuntimeException return only lets callers write throw sneakyThrow(x).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
