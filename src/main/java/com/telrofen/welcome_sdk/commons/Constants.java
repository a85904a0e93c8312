/*
 * Holds SDK-wide static values: public string fields that other code assigns, a three-entry URL
 * list, a shared HoldStill autocapture mode and one prebuilt DeviceEnvironmentException. Class
 * initialization loads a packed char table and a 64-bit seed. It then produces each string
 * constant by calling decodeString with a key, a length and a table offset. decodeString runs
 * every table character through methods resolved by reflection, cached in
 * ReflectionCache.methodCache and named by decodeMethodName. The nested LoginType, Prefs and
 * Prefs' inner classes set up their own tables, seeds and parity counters the same way in their
 * static initializers.
 */
package com.telrofen.welcome_sdk.commons;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.ReflectionCache;
import com.telrofen.welcome_sdk.commons.exceptions.DeviceEnvironmentException;
import com.telrofen.welcome_sdk.DecodeState;
import com.telrofen.welcome_sdk.modules.IdScan;

import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class Constants {
    /**
     * Byte table read by decodeMethodName. initEncodedBytes sets it at the very start of class
     * initialization, so decodeMethodName never sees it null during the decodes below.
     */
    private static byte[] encodedBytes = null;
    /**
     * Set to 73 by initEncodedBytes alongside the byte table.
     */
    private static int seedValue = 0;
    public static String ApiManager;
    public static String CommonConfig;
    /**
     * Char table filled by BuildConfig(). decodeString reads each encoded string's characters from
     * it, starting at the caller's offset, so it must be loaded before the first decodeString
     * call.
     */
    private static char[] getMaskThreshold;
    /**
     * 64-bit seed set by BuildConfig(). decodeString passes it unchanged as the third argument of
     * the per-character reflective transform.
     */
    private static long isShowExitConfirmation;
    public static String values;
    /**
     * decodeCounter and decodeToggle update each other inside decodeString. Per input character,
     * decodeToggle = (decodeCounter + 37) % 128; per output character, decodeCounter =
     * (decodeToggle + 61) % 128; at the end, decodeToggle = (decodeCounter + 75) % 128. Starting
     * from 0, decodeCounter only ever takes even values; for example, 0 gives a toggle of 37 and
     * then a counter of 98.
     */
    private static int decodeCounter;
    private static int decodeToggle;
    /**
     * Read only in the initializer's last parity step, where it still holds 0.
     */
    private static int getLocalizationLanguage;
    private static int getIdGlareThreshold;
    public static String getCameraFacing;
    public static String CameraFacing;
    public static String BuildConfig;
    /**
     * Assigned from Arrays.asList over a three-element array, so the list is fixed-size: set
     * works, but add and remove throw UnsupportedOperationException.
     */
    public static List<String> stageUrls;
    /**
     * One HoldStill instance created during class initialization; being final, every reader gets
     * the same object.
     */
    public static final IdScan.AutocaptureUXMode valueOf;
    /**
     * Built once with a decoded message. Because it is final and shared, every throw of it throws
     * this same instance with the same stack trace.
     */
    public static final DeviceEnvironmentException getRecognitionThreshold;
    // Set from IncodeWelcome's Builder: the backend address and key, and the addresses derived from them.
    public static String apiUrl;
    public static String apiKey;
    public static String entryPoint;
    public static String BASE_URL;
    /**
     * Unlike the neighbouring string fields, which stay null until assigned, baseUrl starts as the
     * empty string.
     */
    public static String baseUrl = "";
    public static String defaultBaseUrl;
    public static String requestHeaderValue;
    public static String storedValue;

    static {
        // Must run first. decodeMethodName negates its starting value when encodedBytes is null,
        // which would produce a different method name.
        initEncodedBytes();
        // Initial counter values; the field comment on decodeCounter shows how decodeString
        // advances them.
        decodeCounter = 0;
        decodeToggle = 1;
        getLocalizationLanguage = 0;
        getIdGlareThreshold = 1;
        // Loads getMaskThreshold and isShowExitConfirmation. Every decodeString call below indexes
        // getMaskThreshold, which would still be null without this call.
        BuildConfig();
        // None of the return values in this run of static platform calls is stored. The constants
        // below are computed only after all of them have run.
        ViewConfiguration.getTouchSlop();
        KeyEvent.normalizeMetaState(0);
        TextUtils.indexOf("", '0', 0, 0);
        Color.blue(0);
        ImageFormat.getBitsPerPixel(0);
        ViewConfiguration.getGlobalActionKeyTimeout();
        TextUtils.indexOf("", "", 0, 0);
        TypedValue.complexToFloat(0);
        ViewConfiguration.getMaximumDrawingCacheSize();
        TypedValue.complexToFloat(0);
        ViewConfiguration.getPressedStateDuration();
        ViewConfiguration.getMaximumFlingVelocity();
        ViewConfiguration.getZoomControlsTimeout();
        KeyEvent.keyCodeFromString("");
        ViewConfiguration.getZoomControlsTimeout();
        View.combineMeasuredStates(0, 0);
        View.resolveSizeAndState(0, 0, 0);
        android.os.Process.getGidForName("");
        TextUtils.indexOf("", '0');
        View.MeasureSpec.makeMeasureSpec(0, 0);
        View.resolveSizeAndState(0, 0, 0);
        PointF.length(0.0F, 0.0F);
        ViewConfiguration.getMaximumFlingVelocity();
        ExpandableListView.getPackedPositionForGroup(0);
        ViewConfiguration.getPressedStateDuration();
        ViewConfiguration.getPressedStateDuration();
        SystemClock.elapsedRealtime();
        Color.rgb(0, 0, 0);
        android.os.Process.myPid();
        ExpandableListView.getPackedPositionType(0L);
        TextUtils.getTrimmedLength("");
        Color.green(0);
        ViewConfiguration.getTapTimeout();
        TextUtils.getCapsMode("", 0, 0);
        ExpandableListView.getPackedPositionForGroup(0);
        Color.argb(0, 0, 0, 0);
        View.MeasureSpec.makeMeasureSpec(0, 0);
        ViewConfiguration.getFadingEdgeLength();
        ViewConfiguration.getKeyRepeatDelay();
        TextUtils.indexOf("", "");
        KeyEvent.keyCodeFromString("");
        TextUtils.indexOf("", "", 0);
        ViewConfiguration.getPressedStateDuration();
        ExpandableListView.getPackedPositionForChild(0, 0);
        View.resolveSizeAndState(0, 0, 0);
        ViewConfiguration.getScrollBarFadeDuration();
        SystemClock.elapsedRealtimeNanos();
        AndroidCharacter.getMirror('0');
        Color.rgb(0, 0, 0);
        View.MeasureSpec.makeMeasureSpec(0, 0);
        TextUtils.getOffsetBefore("", 0);
        TextUtils.indexOf("", "", 0);
        ViewConfiguration.getJumpTapTimeout();
        ViewConfiguration.getMaximumDrawingCacheSize();
        ExpandableListView.getPackedPositionType(0L);
        SystemClock.currentThreadTimeMillis();
        Drawable.resolveOpacity(0, 0);
        ViewConfiguration.getMaximumFlingVelocity();
        Color.argb(0, 0, 0, 0);
        Gravity.getAbsoluteGravity(0, 0);
        android.os.Process.getGidForName("");
        TextUtils.indexOf("", "");
        SystemClock.uptimeMillis();
        TextUtils.indexOf("", "", 0, 0);
        ViewConfiguration.getGlobalActionKeyTimeout();
        ViewConfiguration.getMaximumFlingVelocity();
        Color.alpha(0);
        ViewConfiguration.getMinimumFlingVelocity();
        SystemClock.currentThreadTimeMillis();
        Color.argb(0, 0, 0, 0);
        View.resolveSize(0, 0);
        ExpandableListView.getPackedPositionForGroup(0);
        AndroidCharacter.getMirror('0');
        TextUtils.getTrimmedLength("");
        TypedValue.complexToFraction(0, 0.0F, 0.0F);
        KeyEvent.getModifierMetaStateMask();
        TextUtils.lastIndexOf("", '0', 0, 0);
        AudioTrack.getMinVolume();
        Color.green(0);
        ExpandableListView.getPackedPositionForChild(0, 0);
        ViewConfiguration.getPressedStateDuration();
        View.MeasureSpec.getSize(0);
        ViewConfiguration.getTouchSlop();
        TextUtils.getOffsetAfter("", 0);
        Color.rgb(0, 0, 0);
        SystemClock.currentThreadTimeMillis();
        ViewConfiguration.getScrollBarFadeDuration();
        ImageFormat.getBitsPerPixel(0);
        SystemClock.elapsedRealtime();
        PointF.length(0.0F, 0.0F);
        TextUtils.getTrimmedLength("");
        TextUtils.lastIndexOf("", '0', 0, 0);
        TextUtils.indexOf("", '0', 0);
        View.MeasureSpec.makeMeasureSpec(0, 0);
        TextUtils.lastIndexOf("", '0', 0);
        ViewConfiguration.getMaximumDrawingCacheSize();
        ViewConfiguration.getScrollBarSize();
        KeyEvent.getModifierMetaStateMask();
        Color.rgb(0, 0, 0);
        KeyEvent.getModifierMetaStateMask();
        Color.alpha(0);
        Color.red(0);
        AudioTrack.getMaxVolume();
        Gravity.getAbsoluteGravity(0, 0);
        Color.rgb(0, 0, 0);
        SystemClock.elapsedRealtime();
        ExpandableListView.getPackedPositionForChild(0, 0);
        ImageFormat.getBitsPerPixel(0);
        SystemClock.elapsedRealtimeNanos();
        ViewConfiguration.getScrollBarSize();
        SystemClock.elapsedRealtimeNanos();
        ExpandableListView.getPackedPositionForChild(0, 0);
        ViewConfiguration.getTapTimeout();
        android.os.Process.getThreadPriority(0);
        TextUtils.indexOf("", "", 0, 0);
        TextUtils.getTrimmedLength("");
        SystemClock.elapsedRealtimeNanos();
        android.os.Process.myTid();
        TextUtils.lastIndexOf("", '0', 0, 0);
        TextUtils.getCapsMode("", 0, 0);
        View.getDefaultSize(0, 0);
        Color.argb(0, 0, 0, 0);
        ViewConfiguration.getPressedStateDuration();
        View.MeasureSpec.getSize(0);
        ExpandableListView.getPackedPositionType(0L);
        android.os.Process.myTid();
        android.os.Process.getThreadPriority(0);
        android.os.Process.getGidForName("");
        TextUtils.indexOf("", "");
        ExpandableListView.getPackedPositionType(0L);
        ViewConfiguration.getPressedStateDuration();
        ViewConfiguration.getScrollDefaultDelay();
        AndroidCharacter.getMirror('0');
        ViewConfiguration.getMinimumFlingVelocity();
        ViewConfiguration.getMaximumFlingVelocity();
        ViewConfiguration.getDoubleTapTimeout();
        Color.argb(0, 0, 0, 0);
        ViewConfiguration.getJumpTapTimeout();
        TextUtils.getOffsetBefore("", 0);
        KeyEvent.normalizeMetaState(0);
        ViewConfiguration.getEdgeSlop();
        TextUtils.indexOf("", '0', 0);
        ViewConfiguration.getGlobalActionKeyTimeout();
        TextUtils.getOffsetBefore("", 0);
        AndroidCharacter.getMirror('0');
        Color.red(0);
        Color.alpha(0);
        Drawable.resolveOpacity(0, 0);
        ViewConfiguration.getDoubleTapTimeout();
        ViewConfiguration.getZoomControlsTimeout();
        ViewConfiguration.getKeyRepeatDelay();
        SystemClock.elapsedRealtime();
        ExpandableListView.getPackedPositionForGroup(0);
        ViewConfiguration.getMaximumFlingVelocity();
        Color.rgb(0, 0, 0);
        TypedValue.complexToFloat(0);
        TypedValue.complexToFraction(0, 0.0F, 0.0F);
        ViewConfiguration.getScrollBarFadeDuration();
        ViewConfiguration.getKeyRepeatTimeout();
        android.os.Process.getGidForName("");
        TextUtils.indexOf("", "", 0);
        Color.rgb(0, 0, 0);
        TextUtils.getOffsetBefore("", 0);
        TypedValue.complexToFloat(0);
        android.os.Process.myTid();
        ViewConfiguration.getScrollBarSize();
        ExpandableListView.getPackedPositionType(0L);
        Color.argb(0, 0, 0, 0);
        ViewConfiguration.getPressedStateDuration();
        Color.red(0);
        View.resolveSizeAndState(0, 0, 0);
        TextUtils.lastIndexOf("", '0', 0, 0);
        ExpandableListView.getPackedPositionForGroup(0);
        View.MeasureSpec.getMode(0);
        Color.alpha(0);
        TextUtils.getCapsMode("", 0, 0);
        ViewConfiguration.getKeyRepeatTimeout();
        android.os.Process.myPid();
        KeyEvent.normalizeMetaState(0);
        TextUtils.lastIndexOf("", '0');
        ViewConfiguration.getScrollDefaultDelay();
        ImageFormat.getBitsPerPixel(0);
        TextUtils.getOffsetBefore("", 0);
        TextUtils.indexOf("", "", 0);
        PointF.length(0.0F, 0.0F);
        SystemClock.currentThreadTimeMillis();
        TextUtils.indexOf("", "", 0);
        KeyEvent.keyCodeFromString("");
        KeyEvent.getMaxKeyCode();
        Color.blue(0);
        TextUtils.indexOf("", '0', 0, 0);
        ViewConfiguration.getTapTimeout();
        ViewConfiguration.getDoubleTapTimeout();
        ViewConfiguration.getZoomControlsTimeout();
        ViewConfiguration.getTapTimeout();
        ViewConfiguration.getScrollBarFadeDuration();
        AudioTrack.getMinVolume();
        AndroidCharacter.getMirror('0');
        // Each encoded constant follows the same recipe. Compute a key character, a length and a
        // table offset, each mixing a literal with a shifted or sign-compared platform value. Pass
        // a one-element Object array as decodeString's output slot, then intern the string it
        // returns.
        char cameraFacingKey = (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 27840);
        int cameraFacingLength = 3 - (ViewConfiguration.getTouchSlop() >> 8);
        int cameraFacingOffset = 1431 - TextUtils.indexOf("", '0', 0);
        Object[] cameraFacingOut = new Object[1];
        // decodeString writes only slot 0 of the array, which the next line casts and interns.
        decodeString(cameraFacingKey, cameraFacingLength, cameraFacingOffset, cameraFacingOut);
        getCameraFacing = ((String) cameraFacingOut[0]).intern();
        // Assigned a literal rather than decoded from the table.
        CameraFacing = "";
        char buildConfigKey = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1);
        int buildConfigLength = (KeyEvent.getMaxKeyCode() >> 16) + 18;
        int buildConfigOffset = 1435 - (ViewConfiguration.getTouchSlop() >> 8);
        Object[] buildConfigOut = new Object[1];
        decodeString(buildConfigKey, buildConfigLength, buildConfigOffset, buildConfigOut);
        BuildConfig = ((String) buildConfigOut[0]).intern();
        // Three-way sign compare: threadTime below -1 adds -1, exactly -1 adds 0 and anything else
        // adds 1, so the key is 27394, 27395 or 27396.
        long threadTime = SystemClock.currentThreadTimeMillis();
        char firstKey = (char) ((threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 27395);
        int firstLength = (ViewConfiguration.getFadingEdgeLength() >> 16) + 42;
        int firstOffset = 1453 - (ViewConfiguration.getScrollBarSize() >> 8);
        // Collects the three decoded entries that stageUrls later wraps.
        String[] spoofEntries = new String[3];
        Object[] firstOut = new Object[1];
        decodeString(firstKey, firstLength, firstOffset, firstOut);
        spoofEntries[0] = ((String) firstOut[0]).intern();
        char secondKey = (char) (43900 - Gravity.getAbsoluteGravity(0, 0));
        int secondLength = 47 - (ViewConfiguration.getScrollBarSize() >> 8);
        long packedGroup = ExpandableListView.getPackedPositionForGroup(0);
        // Same three-way compare on the packed position: negative gives 1494, zero gives 1495 and
        // positive gives 1496.
        int secondOffset = (packedGroup < 0L ? -1 : packedGroup == 0L ? 0 : 1) + 1495;
        Object[] secondOut = new Object[1];
        decodeString(secondKey, secondLength, secondOffset, secondOut);
        spoofEntries[1] = ((String) secondOut[0]).intern();
        char thirdKey = (char) TextUtils.indexOf("", "", 0);
        int thirdLength = TextUtils.lastIndexOf("", '0', 0) + 46;
        int thirdOffset = 1542 - Color.red(0);
        Object[] thirdOut = new Object[1];
        decodeString(thirdKey, thirdLength, thirdOffset, thirdOut);
        spoofEntries[2] = ((String) thirdOut[0]).intern();
        // Arrays.asList wraps spoofEntries without copying, so the array and stageUrls share
        // storage.
        stageUrls = Arrays.asList(spoofEntries);
        valueOf = new IdScan.AutocaptureUXMode.HoldStill();
        char messageKey = (char) (ViewConfiguration.getTapTimeout() >> 16);
        int messageLength = (ViewConfiguration.getWindowTouchSlop() >> 8) + 37;
        float scrollFriction = ViewConfiguration.getScrollFriction();
        // Sign of the scroll friction: positive gives 1587, zero 1588 and negative 1589.
        int messageOffset = 1588 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
        Object[] messageOut = new Object[1];
        decodeString(messageKey, messageLength, messageOffset, messageOut);
        String message = ((String) messageOut[0]).intern();
        // The decoded text becomes the message of the single shared exception instance.
        getRecognitionThreshold = new DeviceEnvironmentException(message);
        // getLocalizationLanguage is still 0 here, so parity is 97 and getIdGlareThreshold becomes
        // 97. Since 97 is odd, the throw branch is skipped.
        int parity = getLocalizationLanguage + 97;
        getIdGlareThreshold = parity % 128;
        if (parity % 2 == 0) {
            throw null;
        }
    }

    /**
     * Encodes the literal to ISO-8859-1 bytes and views them through ByteBuffer.asCharBuffer,
     * which is big-endian with two bytes per char. It copies 1624 chars into a fresh table, which
     * replaces getMaskThreshold; the seed is set in the same call. Any Throwable, including the
     * checked UnsupportedEncodingException from getBytes, passes through rethrow unchanged. The
     * method is public, so calling it again rebuilds both values.
     */
    public static void BuildConfig() {
        try {
            char[] table = new char[1624];
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(table, 0, 1624);
            getMaskThreshold = table;
            isShowExitConfirmation = 6271363192494099558L;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Decodes a string of the given length from the packed character table, using reflectively resolved helpers.
    private static void decodeString(char key, int length, int offset, Object[] result) {
        // Works in two passes. The first fills decoded[] one input character at a time: it reads a
        // char from getMaskThreshold, turns it into a Long through the cached one-int method, and
        // combines that Long with the position, isShowExitConfirmation and key through the cached
        // four-argument method. The second pass narrows each long to a char and builds the String
        // placed in result[0]. Both passes step forward through the cached two-argument method,
        // which receives counter in both slots.
        try {
            // counter.ApiManager is the index for both passes. This method only resets it to 0, so
            // a pass ends only if the reflective step call called with counter advances it.
            DecodeState counter = new DecodeState();
            // With length 0, both loops exit at once and result[0] becomes a zero-length string.
            long[] decoded = new long[length];
            counter.ApiManager = 0;
            // Holds the Throwable from whichever reflective step failed. Every break out of the
            // loops leaves it set and leads to the rethrow at the end.
            Throwable error;
            while (true) {
                int index = counter.ApiManager;
                if (index >= length) {
                    char[] chars = new char[length];
                    counter.ApiManager = 0;
                    while (true) {
                        int charIndex = counter.ApiManager;
                        if (charIndex >= length) {
                            String text = new String(chars);
                            // decodeCounter is even here, so parity is odd and the branch below is
                            // never entered. decodeToggle is refreshed for the next call.
                            int parity = decodeCounter + 75;
                            decodeToggle = parity % 128;
                            if (parity % 2 == 0) {
                                int ignored = 19 / 0;
                                result[0] = text;
                                return;
                            }
                            result[0] = text;
                            return;
                        }
                        // Recomputed before each output character. decodeToggle was made odd by
                        // the first pass, so the new value is even.
                        decodeCounter = (decodeToggle + 61) % 128;
                        // The cast keeps only the low 16 bits of each transformed long.
                        chars[charIndex] = (char) (int) decoded[charIndex];
                        try {
                            Object[] args = new Object[2];
                            args[1] = counter;
                            args[0] = counter;
                            // Lookups are keyed by int in the shared ReflectionCache.methodCache.
                            // On a miss, the class comes from ReflectionCache.getCameraFacing and
                            // the name from decodeMethodName. The Method is stored under the same
                            // key, so later characters and later calls skip the lookup.
                            Map methodCache = ReflectionCache.methodCache;
                            Object method = methodCache.get(1597948195);
                            if (method == null) {
                                Class resolvedClass = (Class) ReflectionCache.getCameraFacing((char) View.combineMeasuredStates(0,
                                        0), 94 - AndroidCharacter.getMirror('0'), TextUtils.indexOf("", '0', 0) + 2073);
                                byte seed = (byte) 0;
                                byte seedCopy = (byte) seed;
                                Object[] nameOut = new Object[1];
                                decodeMethodName(seed, seedCopy, (byte) (seedCopy + 1), nameOut);
                                method = resolvedClass.getMethod((String) nameOut[0], Object.class, Object.class);
                                methodCache.put(1597948195, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            // An exception from invoke ends the second pass here; its cause is
                            // unwrapped at the end.
                            error = thrown;
                            break;
                        }
                    }
                    break;
                }
                // Chooses how the table is indexed. Because decodeCounter stays even, parity is
                // odd and the else branch reads getMaskThreshold[offset + index]; for example,
                // offset 1431 and index 2 read element 1433.
                int parity = decodeCounter + 37;
                decodeToggle = parity % 128;
                if (parity % 2 == 0) {
                    // Reached only when decodeCounter is odd, which the counter updates in this
                    // class never produce.
                    char tableChar = getMaskThreshold[offset << index];
                    Map methodCache;
                    Long packed;
                    try {
                        Object[] args = {(int) tableChar};
                        methodCache = ReflectionCache.methodCache;
                        Object method = methodCache.get(1694590816);
                        if (method == null) {
                            // Each three-way sign test turns a platform value into -1, 0 or 1 and
                            // adds it to a literal base to form the arguments for
                            // ReflectionCache.getCameraFacing.
                            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            long uptimeMillis = SystemClock.uptimeMillis();
                            method = ((Class) ReflectionCache.getCameraFacing((char) (convertQuartSecToDecDegrees
                                    > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1),
                                    (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 84,
                                    3755 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)))
                                    .getMethod("", int.class);
                            methodCache.put(1694590816, method);
                        }
                        // The boxed result becomes the first argument of the four-argument
                        // transform below.
                        packed = (Long) ((Method) method).invoke(null, args);
                        // The unboxed value is discarded. The call's only effect is a
                        // NullPointerException if invoke returned null.
                        packed.longValue();
                    } catch (Throwable thrown) {
                        error = thrown;
                        break;
                    }
                    // The current index, widened to long, is passed as the position, so each
                    // character is transformed with its own index.
                    long position = counter.ApiManager;
                    long tableSeed = isShowExitConfirmation;
                    long longValue;
                    try {
                        // Argument order matches the parameter types registered on lookup: three
                        // longs (packed value, position, seed) and then the key as an int.
                        // Reflection unboxes the Long and Integer wrappers to match.
                        Object[] args = new Object[4];
                        args[3] = (int) key;
                        args[2] = tableSeed;
                        args[1] = position;
                        args[0] = packed;
                        Object method = methodCache.get(1489347031);
                        if (method == null) {
                            Class resolvedClass = (Class) ReflectionCache.getCameraFacing((char) (View.MeasureSpec.makeMeasureSpec(0,
                                    0) + 52701), ImageFormat.getBitsPerPixel(0) + 85, Color.rgb(0, 0, 0) + 16778218);
                            byte seed = (byte) 0;
                            byte seedCopy = (byte) seed;
                            Object[] nameOut = new Object[1];
                            decodeMethodName(seed, seedCopy, (byte) seedCopy, nameOut);
                            String methodName = (String) nameOut[0];
                            Class[] parameterTypes = new Class[4];
                            Class<Long> longType = long.class;
                            parameterTypes[0] = longType;
                            parameterTypes[1] = longType;
                            parameterTypes[2] = longType;
                            parameterTypes[3] = int.class;
                            method = resolvedClass.getMethod(methodName, parameterTypes);
                            methodCache.put(1489347031, method);
                        }
                        longValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break;
                    }
                    // Only the returned long is kept; the second pass narrows it to a char.
                    decoded[index] = longValue;
                    // Step call: a normal return continues with the next index, and an exception
                    // falls into the catch and then the break below.
                    try {
                        Object[] args = new Object[2];
                        args[1] = counter;
                        args[0] = counter;
                        Object method = methodCache.get(1597948195);
                        if (method == null) {
                            // The class key is the process id shifted right by 22 bits.
                            char classKey = (char) (android.os.Process.myPid() >> 22);
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            Class resolvedClass = (Class) ReflectionCache.getCameraFacing(classKey,
                                    45 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                                    2073 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
                            byte seed = (byte) 0;
                            byte seedCopy = (byte) seed;
                            Object[] nameOut = new Object[1];
                            decodeMethodName(seed, seedCopy, (byte) (seedCopy + 1), nameOut);
                            method = resolvedClass.getMethod((String) nameOut[0], Object.class, Object.class);
                            methodCache.put(1597948195, method);
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable thrown) {
                        error = thrown;
                    }
                } else {
                    // Reads characters consecutively from offset. An index past the 1624-entry
                    // table throws ArrayIndexOutOfBoundsException, which the outer catch rethrows
                    // unchanged.
                    char tableChar = getMaskThreshold[offset + index];
                    Map methodCache;
                    Long packed;
                    try {
                        Object[] args = {(int) tableChar};
                        methodCache = ReflectionCache.methodCache;
                        Object method = methodCache.get(1694590816);
                        if (method == null) {
                            char classKey = (char) TextUtils.indexOf("", "");
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            // Resolves the same cache key, 1694590816, as the other branch, so
                            // whichever branch misses first stores the Method that both then
                            // reuse.
                            method = ((Class) ReflectionCache.getCameraFacing(classKey,
                                    83 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                                    3754 - (ViewConfiguration.getKeyRepeatDelay() >> 16))).getMethod("", int.class);
                            methodCache.put(1694590816, method);
                        }
                        packed = (Long) ((Method) method).invoke(null, args);
                        packed.longValue();
                    } catch (Throwable thrown) {
                        error = thrown;
                        break;
                    }
                    long position = counter.ApiManager;
                    long tableSeed = isShowExitConfirmation;
                    long longValue;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) key;
                        args[2] = tableSeed;
                        args[1] = position;
                        args[0] = packed;
                        Object method = methodCache.get(1489347031);
                        if (method == null) {
                            // The class arguments here differ from those in the other branch, but
                            // both store under key 1489347031. The first lookup therefore fixes
                            // the transform used from then on.
                            Class resolvedClass = (Class) ReflectionCache.getCameraFacing((char) (52700
                                    - TextUtils.indexOf("", '0', 0)), (ViewConfiguration.getScrollBarSize() >> 8) + 84,
                                    1001 - TextUtils.lastIndexOf("", '0', 0));
                            byte seed = (byte) 0;
                            byte seedCopy = (byte) seed;
                            Object[] nameOut = new Object[1];
                            decodeMethodName(seed, seedCopy, (byte) seedCopy, nameOut);
                            String methodName = (String) nameOut[0];
                            Class[] parameterTypes = new Class[4];
                            Class<Long> longType = long.class;
                            parameterTypes[0] = longType;
                            parameterTypes[1] = longType;
                            parameterTypes[2] = longType;
                            parameterTypes[3] = int.class;
                            method = resolvedClass.getMethod(methodName, parameterTypes);
                            methodCache.put(1489347031, method);
                        }
                        longValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break;
                    }
                    decoded[index] = longValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = counter;
                        args[0] = counter;
                        Object method = methodCache.get(1597948195);
                        if (method == null) {
                            // Third site that fills key 1597948195. Once any of them has stored
                            // the step Method, the others reuse it.
                            Class resolvedClass = (Class) ReflectionCache.getCameraFacing((char) Color.blue(0),
                                    46 - KeyEvent.keyCodeFromString(""), 2072 - View.MeasureSpec.getSize(0));
                            byte seed = (byte) 0;
                            byte seedCopy = (byte) seed;
                            Object[] nameOut = new Object[1];
                            decodeMethodName(seed, seedCopy, (byte) (seedCopy + 1), nameOut);
                            method = resolvedClass.getMethod((String) nameOut[0], Object.class, Object.class);
                            methodCache.put(1597948195, method);
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable thrown) {
                        error = thrown;
                    }
                }
                // Reached only after the step call threw; it leaves the outer loop for the error
                // handling below.
                break;
            }
            // Method.invoke wraps exceptions thrown by the target in InvocationTargetException, so
            // the cause is rethrown when present. Errors without a cause, such as those raised by
            // getMethod, are rethrown as they are.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            // rethrow lets any Throwable, checked or not, leave without a throws clause.
            throw rethrow(undeclared);
        }
    }

    // Builds a reflective method name from the encoded byte table.
    private static void decodeMethodName(int lengthSeed, short offsetSeed, byte valueSeed, Object[] result) {
        // Produces 2 * lengthSeed + 1 bytes. The first byte is 99 - 2 * valueSeed, or the length
        // minus that when encodedBytes is null. Each later byte subtracts the next table byte,
        // starting at table index 4 - 3 * offsetSeed. Every call in this class passes lengthSeed
        // 0, so one byte is written and the loop returns before reading the table; valueSeed 1
        // gives 97 and valueSeed 0 gives 99.
        int value = 99 - valueSeed * 2;
        byte[] table = encodedBytes;
        int tableIndex = 3 - offsetSeed * 3;
        int length = lengthSeed * 2 + 1;
        byte[] bytes = new byte[length];
        int position;
        // Null-table case: the starting value is negated and the length added, so 99 with length 1
        // becomes -98 before the byte cast.
        if (table == null) {
            value = -value + length;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            // Incremented before use, so the first table byte consumed is at 4 - 3 * offsetSeed.
            tableIndex++;
            int next = position + 1;
            bytes[position] = (byte) value;
            if (next == length) {
                // Uses the String constructor that takes a high byte. With hibyte 0, each char is
                // the byte's unsigned value, 0 to 255, and no charset is involved.
                result[0] = new String(bytes, 0);
                return;
            }
            value = -table[tableIndex] + value;
            position = next;
        }
    }

    /**
     * Replaces encodedBytes with a new empty array and sets seedValue. An empty table supports
     * only lengthSeed 0 in decodeMethodName, where the table is never read.
     */
    public static void initEncodedBytes() {
        encodedBytes = new byte[]{};
        seedValue = 73;
    }

    /**
     * The unchecked cast to T is erased, so any Throwable, checked or not, propagates unchanged.
     * The RuntimeException return type lets callers write throw rethrow(x) so the compiler sees
     * the path end; the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Small holder whose initializer sets a 64-bit seed through BuildConfig() and then runs the
     * same parity step as the outer class.
     */
    public static class LoginType {
        private static long ApiManager;
        private static int BuildConfig;
        private static int CameraFacing;

        static {
            // The int field BuildConfig is still 0 here, because the static method of the same
            // name sets only ApiManager. Parity is therefore 95, CameraFacing becomes 95, and the
            // throw is skipped because 95 is odd.
            CameraFacing = 1;
            BuildConfig();
            KeyEvent.keyCodeFromString("");
            Drawable.resolveOpacity(0, 0);
            int parity = BuildConfig + 95;
            CameraFacing = parity % 128;
            if (parity % 2 == 0) {
                throw null;
            }
        }

        public static void BuildConfig() {
            // The only value this method sets.
            ApiManager = 3215632894339966114L;
        }
    }

    public static class Government {}

    /**
     * Follows the outer class's pattern with its own 1192-char table and seed loaded by
     * BuildConfig(). It also holds three nested holders, each with its own parity counters.
     */
    public static class Prefs {
        private static int ApiManager;
        private static char[] BuildConfig;
        private static long CameraFacing;
        private static int values;

        static {
            // Overwritten at the end of this initializer: ApiManager is still 0, so parity is 87
            // and values ends as 87, with no throw because 87 is odd.
            values = 1;
            // Loads this class's table and seed before the platform calls and the parity step.
            BuildConfig();
            TypedValue.complexToFraction(0, 0.0F, 0.0F);
            ViewConfiguration.getWindowTouchSlop();
            android.os.Process.myPid();
            ViewConfiguration.getZoomControlsTimeout();
            SystemClock.elapsedRealtime();
            TextUtils.indexOf("", "", 0);
            TextUtils.indexOf("", "");
            ViewConfiguration.getScrollFriction();
            Drawable.resolveOpacity(0, 0);
            SystemClock.uptimeMillis();
            KeyEvent.getDeadChar(0, 0);
            CdmaCellLocation.convertQuartSecToDecDegrees(0);
            ViewConfiguration.getTouchSlop();
            ViewConfiguration.getEdgeSlop();
            ViewConfiguration.getJumpTapTimeout();
            Color.green(0);
            View.MeasureSpec.getMode(0);
            Color.green(0);
            TextUtils.indexOf("", '0', 0);
            ViewConfiguration.getTapTimeout();
            View.resolveSizeAndState(0, 0, 0);
            TextUtils.lastIndexOf("", '0', 0);
            ExpandableListView.getPackedPositionGroup(0L);
            SystemClock.currentThreadTimeMillis();
            ViewConfiguration.getMaximumDrawingCacheSize();
            ViewConfiguration.getPressedStateDuration();
            AndroidCharacter.getMirror('0');
            ViewConfiguration.getKeyRepeatTimeout();
            ViewConfiguration.getZoomControlsTimeout();
            SystemClock.uptimeMillis();
            Color.red(0);
            Color.red(0);
            ViewConfiguration.getScrollFriction();
            ViewConfiguration.getTouchSlop();
            ViewConfiguration.getKeyRepeatDelay();
            ViewConfiguration.getScrollFriction();
            ViewConfiguration.getKeyRepeatTimeout();
            Color.alpha(0);
            PointF.length(0.0F, 0.0F);
            ViewConfiguration.getScrollDefaultDelay();
            ViewConfiguration.getMaximumDrawingCacheSize();
            ImageFormat.getBitsPerPixel(0);
            AudioTrack.getMinVolume();
            android.os.Process.getElapsedCpuTime();
            android.os.Process.getElapsedCpuTime();
            KeyEvent.getDeadChar(0, 0);
            android.os.Process.myTid();
            TextUtils.indexOf("", "", 0, 0);
            ViewConfiguration.getFadingEdgeLength();
            Color.rgb(0, 0, 0);
            ExpandableListView.getPackedPositionChild(0L);
            TextUtils.lastIndexOf("", '0', 0, 0);
            AudioTrack.getMaxVolume();
            View.resolveSize(0, 0);
            KeyEvent.getDeadChar(0, 0);
            KeyEvent.getMaxKeyCode();
            KeyEvent.getDeadChar(0, 0);
            ViewConfiguration.getPressedStateDuration();
            ViewConfiguration.getScrollDefaultDelay();
            ViewConfiguration.getKeyRepeatDelay();
            AndroidCharacter.getMirror('0');
            ViewConfiguration.getScrollDefaultDelay();
            Gravity.getAbsoluteGravity(0, 0);
            TextUtils.indexOf("", "", 0, 0);
            ViewConfiguration.getJumpTapTimeout();
            TextUtils.indexOf("", "");
            android.os.Process.getThreadPriority(0);
            ViewConfiguration.getScrollFriction();
            View.combineMeasuredStates(0, 0);
            TextUtils.getOffsetBefore("", 0);
            ViewConfiguration.getZoomControlsTimeout();
            ViewConfiguration.getFadingEdgeLength();
            Drawable.resolveOpacity(0, 0);
            Gravity.getAbsoluteGravity(0, 0);
            TypedValue.complexToFloat(0);
            android.os.Process.getGidForName("");
            KeyEvent.normalizeMetaState(0);
            CdmaCellLocation.convertQuartSecToDecDegrees(0);
            PointF.length(0.0F, 0.0F);
            android.os.Process.getGidForName("");
            ViewConfiguration.getTouchSlop();
            TypedValue.complexToFloat(0);
            Drawable.resolveOpacity(0, 0);
            TextUtils.getOffsetAfter("", 0);
            Drawable.resolveOpacity(0, 0);
            AudioTrack.getMaxVolume();
            PointF.length(0.0F, 0.0F);
            ViewConfiguration.getFadingEdgeLength();
            ViewConfiguration.getZoomControlsTimeout();
            ViewConfiguration.getFadingEdgeLength();
            KeyEvent.normalizeMetaState(0);
            SystemClock.uptimeMillis();
            ViewConfiguration.getLongPressTimeout();
            AudioTrack.getMaxVolume();
            Color.green(0);
            View.resolveSize(0, 0);
            ViewConfiguration.getJumpTapTimeout();
            ViewConfiguration.getWindowTouchSlop();
            KeyEvent.getModifierMetaStateMask();
            View.resolveSize(0, 0);
            ViewConfiguration.getTouchSlop();
            Color.argb(0, 0, 0, 0);
            Color.alpha(0);
            PointF.length(0.0F, 0.0F);
            android.os.Process.getElapsedCpuTime();
            android.os.Process.myPid();
            ExpandableListView.getPackedPositionForChild(0, 0);
            ViewConfiguration.getMaximumFlingVelocity();
            View.MeasureSpec.getSize(0);
            KeyEvent.getDeadChar(0, 0);
            PointF.length(0.0F, 0.0F);
            ViewConfiguration.getFadingEdgeLength();
            Gravity.getAbsoluteGravity(0, 0);
            TextUtils.lastIndexOf("", '0', 0);
            SystemClock.uptimeMillis();
            TypedValue.complexToFloat(0);
            TypedValue.complexToFraction(0, 0.0F, 0.0F);
            ViewConfiguration.getGlobalActionKeyTimeout();
            Drawable.resolveOpacity(0, 0);
            KeyEvent.keyCodeFromString("");
            AudioTrack.getMinVolume();
            AndroidCharacter.getMirror('0');
            ViewConfiguration.getKeyRepeatDelay();
            ViewConfiguration.getWindowTouchSlop();
            ViewConfiguration.getScrollDefaultDelay();
            ViewConfiguration.getKeyRepeatDelay();
            ViewConfiguration.getGlobalActionKeyTimeout();
            android.os.Process.getThreadPriority(0);
            TextUtils.indexOf("", "", 0, 0);
            TextUtils.indexOf("", '0', 0, 0);
            TextUtils.lastIndexOf("", '0', 0);
            ViewConfiguration.getPressedStateDuration();
            KeyEvent.keyCodeFromString("");
            ViewConfiguration.getMaximumDrawingCacheSize();
            ViewConfiguration.getTapTimeout();
            SystemClock.elapsedRealtime();
            ViewConfiguration.getMinimumFlingVelocity();
            View.MeasureSpec.getMode(0);
            ViewConfiguration.getZoomControlsTimeout();
            KeyEvent.normalizeMetaState(0);
            ViewConfiguration.getMaximumFlingVelocity();
            ViewConfiguration.getWindowTouchSlop();
            ViewConfiguration.getFadingEdgeLength();
            CdmaCellLocation.convertQuartSecToDecDegrees(0);
            KeyEvent.getMaxKeyCode();
            TextUtils.indexOf("", '0', 0);
            TextUtils.indexOf("", "", 0, 0);
            ViewConfiguration.getScrollBarFadeDuration();
            Color.red(0);
            ViewConfiguration.getZoomControlsTimeout();
            TextUtils.indexOf("", "", 0, 0);
            ViewConfiguration.getEdgeSlop();
            TextUtils.lastIndexOf("", '0', 0, 0);
            ViewConfiguration.getTouchSlop();
            KeyEvent.getModifierMetaStateMask();
            TextUtils.indexOf("", "", 0);
            TextUtils.getTrimmedLength("");
            TextUtils.indexOf("", '0', 0, 0);
            android.os.Process.myTid();
            android.os.Process.myPid();
            TextUtils.indexOf("", "");
            Color.argb(0, 0, 0, 0);
            View.MeasureSpec.getSize(0);
            AudioTrack.getMaxVolume();
            ViewConfiguration.getDoubleTapTimeout();
            ViewConfiguration.getTapTimeout();
            View.resolveSize(0, 0);
            SystemClock.elapsedRealtime();
            ViewConfiguration.getKeyRepeatDelay();
            AudioTrack.getMinVolume();
            TypedValue.complexToFloat(0);
            TextUtils.lastIndexOf("", '0', 0);
            Gravity.getAbsoluteGravity(0, 0);
            ExpandableListView.getPackedPositionForGroup(0);
            Color.rgb(0, 0, 0);
            TextUtils.indexOf("", "");
            TextUtils.indexOf("", "", 0, 0);
            KeyEvent.getDeadChar(0, 0);
            ViewConfiguration.getKeyRepeatTimeout();
            TextUtils.lastIndexOf("", '0');
            ExpandableListView.getPackedPositionChild(0L);
            ExpandableListView.getPackedPositionForChild(0, 0);
            SystemClock.currentThreadTimeMillis();
            ExpandableListView.getPackedPositionForChild(0, 0);
            Color.argb(0, 0, 0, 0);
            ViewConfiguration.getMaximumFlingVelocity();
            android.os.Process.getElapsedCpuTime();
            ViewConfiguration.getFadingEdgeLength();
            ViewConfiguration.getKeyRepeatDelay();
            ExpandableListView.getPackedPositionForChild(0, 0);
            View.MeasureSpec.getMode(0);
            SystemClock.uptimeMillis();
            View.resolveSize(0, 0);
            View.MeasureSpec.getSize(0);
            ViewConfiguration.getPressedStateDuration();
            ViewConfiguration.getDoubleTapTimeout();
            TextUtils.lastIndexOf("", '0');
            TextUtils.lastIndexOf("", '0', 0);
            int parity = ApiManager + 87;
            values = parity % 128;
            if (parity % 2 == 0) {
                throw null;
            }
        }

        /**
         * Same steps as the outer BuildConfig(): ISO-8859-1 bytes viewed as big-endian chars fill
         * a 1192-char table stored in the char[] field BuildConfig, and the seed goes to
         * CameraFacing. Failures pass through this class's rethrow.
         */
        public static void BuildConfig() {
            try {
                char[] table = new char[1192];
                ByteBuffer.wrap(""
                        .getBytes("ISO-8859-1")).asCharBuffer().get(table, 0, 1192);
                BuildConfig = table;
                CameraFacing = 8605669999635048378L;
            } catch (Throwable undeclared) {
                throw rethrow(undeclared);
            }
        }

        /**
         * Same rethrow helper as the outer class's private one. Checked Throwables leave without a
         * throws clause, and the method never returns.
         */
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        /**
         * Holder for an empty char table, a seed and a key character, all set by values(), plus
         * the parity pair values and CameraFacing.
         */
        public static class CommonConfig {
            private static char[] ApiManager;
            private static char BuildConfig;
            private static long getCameraFacing;
            private static int values;
            private static int CameraFacing;

            static {
                // Replaced below: the int values is still 0, so parity is 85 and CameraFacing
                // becomes 85, with no throw because 85 is odd.
                CameraFacing = 1;
                values();
                TextUtils.getCapsMode("", 0, 0);
                SystemClock.uptimeMillis();
                Color.rgb(0, 0, 0);
                ViewConfiguration.getKeyRepeatDelay();
                SystemClock.elapsedRealtimeNanos();
                ExpandableListView.getPackedPositionType(0L);
                Color.rgb(0, 0, 0);
                ViewConfiguration.getScrollFriction();
                ViewConfiguration.getLongPressTimeout();
                TypedValue.complexToFloat(0);
                TextUtils.indexOf("", '0', 0);
                ViewConfiguration.getTouchSlop();
                AudioTrack.getMaxVolume();
                SystemClock.elapsedRealtime();
                int parity = values + 85;
                CameraFacing = parity % 128;
                if (parity % 2 == 0) {
                    throw null;
                }
            }

            /**
             * The method shares its name with the int field values but does not touch it; it sets
             * only the seed, the table and the key character.
             */
            public static void values() {
                getCameraFacing = 1327159537365669760L;
                ApiManager = new char[]{};
                BuildConfig = '\uec62';
            }
        }

        /**
         * Holder with an empty char table and a counter derived from BuildConfig.
         */
        public static class SessionConfig {
            /**
             * Static field initializers run in textual order before the static block, so
             * BuildConfig is 1 when the block reads it.
             */
            private static int BuildConfig = 1;
            private static char[] values;
            private static int getCameraFacing;

            static {
                getCameraFacing();
                // BuildConfig is 1, so the counter becomes (1 + 31) % 128 = 32. The method call
                // above sets only the char table, so this assignment is the field's final value.
                getCameraFacing = (BuildConfig + 31) % 128;
            }

            public static void getCameraFacing() {
                values = new char[]{};
            }
        }

        /**
         * Same layout as SessionConfig, but with a parity check after the counter update.
         */
        public static class ServerConfig {
            private static int BuildConfig = 1;
            private static char[] values;
            private static int getCameraFacing;

            static {
                getCameraFacing();
                // BuildConfig is 1, so parity is 62 and getCameraFacing becomes 62. Because 62 is
                // even, the division branch is not entered.
                int parity = BuildConfig + 61;
                getCameraFacing = parity % 128;
                if (parity % 2 != 0) {
                    int ignored = 5 / 0;
                }
            }

            /**
             * Shares its name with the int field; it sets only the char table, and the initializer
             * then assigns the int afterwards.
             */
            public static void getCameraFacing() {
                values = new char[]{};
            }
        }
    }
}
