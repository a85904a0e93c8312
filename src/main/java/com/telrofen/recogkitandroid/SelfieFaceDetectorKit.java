/*
 * Binds four native methods (face detection on a Bitmap, model loading, native object release and
 * thread settings) to a native library that the static initializer loads once, when the class is
 * initialized. The init methods fill static tables in a fixed order, and decodeBytes, decodeChars
 * and decodeLongs turn those tables into the strings that name the library and every method
 * reached by reflection. loadLibrary asks the class loader for the library path and loads by name
 * when it gets none; otherwise it opens the file or its zip entry, routes it through wrapStream,
 * then either loads the original path or copies the wrapped bytes to a private file, loads that
 * copy and deletes it. Failures surface unchecked through sneakyThrow, after unwrapping reflective
 * causes.
 */
package com.telrofen.recogkitandroid;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipFile;

public class SelfieFaceDetectorKit {

    /**
     * Serialized input that initDetector reads through ObjectReader to build streamKey, so it must
     * be set by initTables first.
     */
    private static byte[] configBytes;
    /**
     * Selects the char-array branch of decodeChars, which is reached only when useByteKey is
     * false.
     */
    private static boolean useCharKey;
    /**
     * Cipher description handed to every DecryptingInputStream that wrapStream creates.
     */
    private static CipherSpec streamKey;
    /**
     * When true, decodeChars runs its byte branch, and that branch either returns a string or
     * rethrows, so later branches are not reached.
     */
    private static boolean useByteKey;
    /**
     * Passed to ObjectReader together with classTable when streamKey is deserialized.
     */
    private static Map constantsMap;
    private static int faceRectSize;
    /**
     * Used as both the log tag and the log message in the static initializer.
     */
    public static final String TAG = "";
    /**
     * Table that decodeBytes walks; its entries at index 15 and 5 also seed the library key and
     * the class-loader lookup name.
     */
    private static byte[] keyBytes;
    /**
     * Split into high and low 32-bit halves by wrapStream, each half XORed with the caller's code
     * to form the stream keys.
     */
    private static long modelKey;
    /**
     * Argument to a reflectively resolved method whose int result is the shift subtracted from
     * every char that decodeChars produces.
     */
    private static int readCode;
    /**
     * Source chars for decodeLongs, read from a caller-given start offset for a caller-given
     * length.
     */
    private static char[] keyChars;
    /**
     * Maps the type code 0 to CipherSpec so ObjectReader can rebuild streamKey from configBytes.
     */
    private static Map classTable;
    /**
     * Lookup table for decodeChars; each call converts a local copy of it, so the field itself
     * keeps its initial contents.
     */
    private static char[] decodedChars;
    /**
     * Fixed long passed to the four-argument transform that decodeLongs applies to each char.
     */
    private static long longKey;
    /**
     * Written by the parity step at the end of the static initializer.
     */
    private static int branchCounter;
    /**
     * Step added to 19 in the static initializer's parity check.
     */
    private static int branchStep;

    // Loads the native library that implements detection.
    static {
        // Order matters: keyBytes must exist before decodeBytes runs below, decodedChars and
        // readCode before loadLibrary calls decodeChars, and initTables must fill configBytes,
        // classTable and constantsMap before initDetector reads them.
        initKeyBytes();
        branchCounter = 0;
        branchStep = 1;
        initChars();
        initTables();
        initDetector();
        // Labeled block so a link failure can skip the parity step that follows a successful load.
        init: {
            try {
                // The same key byte serves as seed, start offset and length code, so all three
                // decodeBytes inputs derive from one table entry.
                byte seed = (byte) keyBytes[15];
                byte start = (byte) seed;
                Object[] result = new Object[1];
                decodeBytes(seed, start, (byte) start, result);
                // Any failure inside loadLibrary reaches this call as a thrown Throwable; only
                // UnsatisfiedLinkError is caught, logged and tolerated, after which calls to the
                // native methods fail at call time with UnsatisfiedLinkError.
                loadLibrary((String) result[0]);
                Log.d(TAG, TAG);
            } catch (UnsatisfiedLinkError e) {
                Log.e(TAG, TAG);
                break init;
            }
            // With branchStep at 1, next is 20, branchCounter becomes 20, and 20 is even, so the
            // throw below is not reached.
            int next = branchStep + 19;
            branchCounter = next % 128;
            if (next % 2 != 0) {
                throw null;
            }
        }
    }

    /**
     * Loads no model; only the String constructor calls loadModel for the caller.
     */
    public SelfieFaceDetectorKit() {}

    /**
     * Creates a detector and loads the model received as a parameter.
     *
     * @param fileName String with the path to the desired model required to create a detector.
     */
    public SelfieFaceDetectorKit(String fileName) {
        // Needs the static initializer to have linked the native library; if it did not, this call
        // throws UnsatisfiedLinkError from the constructor.
        loadModel(fileName);
    }

    /**
     * Prepares the inputs of initDetector: the serialized bytes, the class table keyed by type
     * code, and an empty constants map.
     */
    public static void initTables() {
        configBytes = new byte[]{};
        HashMap map = new HashMap<>();
        map.put(0, CipherSpec.class);
        classTable = map;
        constantsMap = new HashMap<>();
    }

    /**
     * Sets the byte table used by decodeBytes and a fixed face rectangle size of 192.
     */
    public static void initKeyBytes() {
        keyBytes = new byte[]{};
        faceRectSize = 192;
    }

    /**
     * Sets the char tables and the numeric keys used by decodeChars and decodeLongs; both flags
     * are set true, which routes decodeChars through its byte branch.
     */
    public static void initChars() {
        decodedChars = new char[]{};
        readCode = -122195235;
        useCharKey = true;
        useByteKey = true;
        keyChars = new char[]{};
        longKey = -3376151581471552474L;
    }

    /**
     * Deserializes streamKey from configBytes with classTable and constantsMap, so it must run
     * after initTables; modelKey set here is read later by wrapStream.
     */
    public static void initDetector() {
        modelKey = -1219279996085637648L;
        streamKey = (CipherSpec) new ObjectReader(new ByteArrayInputStream(configBytes), classTable,
                constantsMap).readObject();
    }

    // Finds the native library, copies it out of the APK if needed and loads it through the runtime.
    private static void loadLibrary(String fileName) {
        // The whole body sits in one try so that any Throwable, checked or not, leaves through
        // sneakyThrow without a throws clause.
        try {
            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            // The sign of the converted value plus 127; for input 0 the conversion gives 0.0, so
            // runtimeCode is 127.
            int runtimeCode = (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 127;
            Object[] runtimeResult = new Object[1];
            // The decoded name is later used as a public static no-argument method of Runtime
            // whose result is the object that the load methods are invoked on.
            decodeChars(runtimeCode, null, null, "", runtimeResult);
            String runtimeGetterName = (String) runtimeResult[0];
            // Color.rgb(0, 0, 0) is 0xFF000000, that is -16777216, so dirCode is -16777089 +
            // 16777216 = 127.
            int dirCode = -16777089 - Color.rgb(0, 0, 0);
            Object[] dirResult = new Object[1];
            decodeChars(dirCode, null, null,
                    "",
                    dirResult);
            // First candidate directory for the copied library, built with the File(String)
            // constructor below.
            String dirPath = (String) dirResult[0];
            Throwable e;
            // Every Throwable caught with break failed is stored in e and rethrown at the end
            // after unwrapping; directoryFound is left early once a candidate directory passes its
            // check.
            failed: {
                Object directory;
                directoryFound: {
                    try {
                        Object[] dirArgs = {dirPath};
                        Class[] dirTypes = {String.class};
                        directory = File.class.getDeclaredConstructor(dirTypes).newInstance(dirArgs);
                        int checkLength = 7 - android.os.Process.getGidForName("");
                        // TextUtils.indexOf on an empty string finds nothing and returns -1, so
                        // checkStart is 0.
                        int checkStart = TextUtils.indexOf("", '0') + 1;
                        // The long-press timeout is far below 65536, so the shift yields 0 and
                        // checkKey is 24662.
                        char checkKey = (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 24662);
                        Object[] checkResult = new Object[1];
                        decodeLongs(checkLength, checkStart, checkKey, checkResult);
                        // Calls a no-argument File method named by the decoded string; a true
                        // result accepts this directory, anything else falls through to the second
                        // candidate.
                        if ((Boolean) File.class.getMethod((String) checkResult[0], null).invoke(directory, null)) {
                            break directoryFound;
                        }
                    } catch (Throwable t) {
                        e = t;
                        break failed;
                    }
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    // The sign of the elapsed CPU time is subtracted from 128, so a positive time
                    // gives 127.
                    int propertyCode = 128 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                    Object[] propertyResult = new Object[1];
                    decodeChars(propertyCode, null, null,
                            "", propertyResult);
                    String propertyName = (String) propertyResult[0];
                    // The decoded name is also the default, so when the property is unset its own
                    // name becomes the candidate path.
                    String property = System.getProperty(propertyName, propertyName);
                    try {
                        Object[] propertyArgs = {property};
                        Class[] propertyTypes = {String.class};
                        directory = File.class.getDeclaredConstructor(propertyTypes).newInstance(propertyArgs);
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        int checkLength = 8 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                        int packedPositionGroup = ExpandableListView.getPackedPositionGroup(0L);
                        char checkKey = (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 24662);
                        Object[] checkResult = new Object[1];
                        decodeLongs(checkLength, packedPositionGroup, checkKey, checkResult);
                        // Same check as for the first candidate, but with the name decoded from a
                        // different table slice.
                        if ((Boolean) File.class.getMethod((String) checkResult[0], null).invoke(directory, null)) {
                            break directoryFound;
                        }
                    } catch (Throwable t) {
                        e = t;
                        break failed;
                    }
                    // Reached only when both candidates fail the check; the outer catch rethrows
                    // this error unchanged, and the static initializer logs it.
                    throw new UnsatisfiedLinkError("no private directory for the native library");
                }
                ClassLoader classLoader = SelfieFaceDetectorKit.class.getClassLoader();
                // Local copy that shadows the field for the two key-byte seeds used below.
                byte[] keyBytes = SelfieFaceDetectorKit.keyBytes;
                byte seed = (byte) keyBytes[15];
                byte start = (byte) seed;
                Object[] keyResult = new Object[1];
                decodeBytes(seed, start, (byte) start, keyResult);
                // Key handed to the class-loader lookup; it is decoded from the same inputs as the
                // name passed to loadLibrary by the static initializer.
                String libraryKey = (String) keyResult[0];
                String libraryPath;
                try {
                    Object[] lookupArgs = {libraryKey};
                    // The lookup name is seeded from the negated key byte at index 5.
                    byte lookupSeed = (byte) -keyBytes[5];
                    byte lookupStart = (byte) lookupSeed;
                    Object[] lookupResult = new Object[1];
                    decodeBytes(lookupSeed, lookupStart, (byte) lookupStart, lookupResult);
                    String lookupName = (String) lookupResult[0];
                    Class[] lookupTypes = {String.class};
                    // A declared, possibly non-public ClassLoader method taking one String;
                    // setAccessible is required before it can be invoked on this class's loader.
                    Method declaredMethod = ClassLoader.class.getDeclaredMethod(lookupName, lookupTypes);
                    declaredMethod.setAccessible(true);
                    // Returns the library's path as a String, or null when the loader has none.
                    libraryPath = (String) declaredMethod.invoke(classLoader, lookupArgs);
                } catch (Throwable t) {
                    // Reflection wraps the target's exception, so its cause is rethrown when
                    // present; otherwise the reflective failure itself is.
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                Object outputFile;
                InputStream input;
                sourceOpened: {
                    Class<Integer> intType;
                    try {
                        // With no path from the loader, the library is loaded by the fileName
                        // argument through a Runtime method taking one String, and no copy is
                        // made.
                        if (libraryPath == null) {
                            Object runtime = Runtime.class.getMethod(runtimeGetterName, null).invoke(null, null);
                            Object[] loadArgs = {fileName};
                            // The pressed-state duration is far below 65536, so the shift yields 0
                            // and loadCode is 127.
                            int loadCode = (ViewConfiguration.getPressedStateDuration() >> 16) + 127;
                            Object[] loadResult = new Object[1];
                            decodeChars(loadCode, null, null, "", loadResult);
                            String loadName = (String) loadResult[0];
                            Class[] loadTypes = {String.class};
                            Runtime.class.getMethod(loadName, loadTypes).invoke(runtime, loadArgs);
                            return;
                        }
                        Object[] nameStartArgs = new Object[1];
                        Object[] separatorArgs = {47};
                        int indexCode = 127 - View.MeasureSpec.getSize(0);
                        Object[] indexResult = new Object[1];
                        decodeChars(indexCode, null, null, "", indexResult);
                        String indexMethodName = (String) indexResult[0];
                        Class[] indexTypes = new Class[1];
                        intType = int.class;
                        indexTypes[0] = intType;
                        // The int 47 goes to a String method taking an int, and one is added to
                        // the returned index; a result of 9, for example, makes the next substring
                        // start at 10.
                        nameStartArgs[0] = ((Integer) String.class.getMethod(indexMethodName, indexTypes).invoke(libraryPath, separatorArgs)).intValue() + 1;
                        int substringCode = KeyEvent.normalizeMetaState(0) + 127;
                        Object[] substringResult = new Object[1];
                        decodeChars(substringCode, null, null, "", substringResult);
                        String substringMethodName = (String) substringResult[0];
                        Class[] substringTypes = {intType};
                        // The tail of libraryPath from that start becomes the file name of the
                        // local copy.
                        Object outputName = String.class.getMethod(substringMethodName, substringTypes).invoke(libraryPath, nameStartArgs);
                        Object[] fileArgs = new Object[2];
                        fileArgs[1] = outputName;
                        fileArgs[0] = directory;
                        Class[] fileTypes = {File.class, String.class};
                        // File(directory, name) fixes where a wrapped library will be written;
                        // nothing is written yet.
                        outputFile = File.class.getDeclaredConstructor(fileTypes).newInstance(fileArgs);
                        Object[] containsArgs = {""};
                        int containsCode = 126 - ExpandableListView.getPackedPositionChild(0L);
                        Object[] containsResult = new Object[1];
                        decodeChars(containsCode, null, null, "", containsResult);
                        String containsMethodName = (String) containsResult[0];
                        Class[] containsTypes = {CharSequence.class};
                        // A String method taking a CharSequence decides the source: a false result
                        // opens libraryPath directly as a file and skips the archive handling
                        // below.
                        if (!(Boolean) String.class.getMethod(containsMethodName, containsTypes).invoke(libraryPath, containsArgs)) {
                            Object[] inputArgs = {libraryPath};
                            Class[] inputTypes = {String.class};
                            input = (InputStream) FileInputStream.class.getDeclaredConstructor(inputTypes).newInstance(inputArgs);
                            break sourceOpened;
                        }
                    } catch (Throwable t) {
                        e = t;
                        break failed;
                    }
                    // The library sits inside an archive: read it from its zip entry.
                    StringBuilder builder = new StringBuilder();
                    // The decoded prefix is prepended to libraryPath so that URL can parse the
                    // whole and getPath can return its path part.
                    int prefixCode = 127 - View.resolveSizeAndState(0, 0, 0);
                    Object[] prefixResult = new Object[1];
                    decodeChars(prefixCode, null, null, "", prefixResult);
                    String url = builder.append((String) prefixResult[0]).append(libraryPath).toString();
                    String path = new URL(url).getPath();
                    String archivePath;
                    try {
                        Object[] markerArgs = {""};
                        int markerCode = 126 - android.os.Process.getGidForName("");
                        Object[] markerResult = new Object[1];
                        decodeChars(markerCode, null, null, "", markerResult);
                        String markerMethodName = (String) markerResult[0];
                        Class[] markerTypes = {String.class};
                        // Index found by a String method taking a String on the URL path; it ends
                        // the archive path taken next.
                        int markerIndex = ((Integer) String.class.getMethod(markerMethodName, markerTypes).invoke(path, markerArgs)).intValue();
                        Object[] rangeArgs = new Object[2];
                        rangeArgs[1] = markerIndex;
                        // The range runs from index 5 to markerIndex; with markerIndex 40, for
                        // example, the characters at 5 through 39 are taken.
                        rangeArgs[0] = 5;
                        int rangeCode = TextUtils.indexOf("", '0', 0) + 128;
                        Object[] rangeResult = new Object[1];
                        decodeChars(rangeCode, null, null, "", rangeResult);
                        String rangeMethodName = (String) rangeResult[0];
                        Class[] rangeTypes = {intType, intType};
                        archivePath = (String) String.class.getMethod(rangeMethodName, rangeTypes).invoke(path, rangeArgs);
                    } catch (Throwable t) {
                        e = t;
                        break failed;
                    }
                    // Opens the archive named by the range just taken, so an entry inside it can
                    // be read.
                    ZipFile file = new ZipFile(archivePath);
                    String entryName;
                    try {
                        Object[] entryStartArgs = new Object[1];
                        Object[] entryMarkerArgs = {""};
                        int entryMarkerCode = (ViewConfiguration.getJumpTapTimeout() >> 16) + 127;
                        Object[] entryMarkerResult = new Object[1];
                        decodeChars(entryMarkerCode, null, null, "", entryMarkerResult);
                        String entryMarkerMethodName = (String) entryMarkerResult[0];
                        Class[] entryMarkerTypes = {String.class};
                        // Start of the entry part inside libraryPath, found by a String method
                        // taking a String.
                        entryStartArgs[0] = ((Integer) String.class.getMethod(entryMarkerMethodName, entryMarkerTypes).invoke(libraryPath, entryMarkerArgs)).intValue();
                        int entrySubstringCode = 127 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                        Object[] entrySubstringResult = new Object[1];
                        decodeChars(entrySubstringCode, null, null, "", entrySubstringResult);
                        String entrySubstringMethodName = (String) entrySubstringResult[0];
                        Class[] entrySubstringTypes = {intType};
                        Object entryPath = String.class.getMethod(entrySubstringMethodName, entrySubstringTypes).invoke(libraryPath, entryStartArgs);
                        // The third substring drops the first two characters of the entry part,
                        // giving the name looked up in the archive.
                        Object[] entryTrimArgs = {2};
                        int entryTrimCode = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 127;
                        Object[] entryTrimResult = new Object[1];
                        decodeChars(entryTrimCode, null, null, "", entryTrimResult);
                        String entryTrimMethodName = (String) entryTrimResult[0];
                        Class[] entryTrimTypes = {intType};
                        entryName = (String) String.class.getMethod(entryTrimMethodName, entryTrimTypes).invoke(entryPath, entryTrimArgs);
                    } catch (Throwable t) {
                        e = t;
                        break failed;
                    }
                    // Stream over the zip entry's bytes; it feeds the same wrapping step as a
                    // plain file does.
                    input = file.getInputStream(file.getEntry(entryName));
                }
                BufferedInputStream buffered = new BufferedInputStream(input);
                // Color.rgb(0, 0, 0) is -16777216, so the int code is -866121896;
                // View.getDefaultSize(0, 0) returns 0 for an unspecified spec, so the short is
                // -1105.
                InputStream source = wrapStream(buffered, -882899112 - Color.rgb(0, 0, 0),
                        (short) (-1105 - View.getDefaultSize(0, 0)));
                // wrapStream returns a new DecryptingInputStream, so this test compares that
                // object with the buffered source.
                if (buffered != source) {
                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                    int streamClassLength = 34 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                    int streamClassStart = 8 - TextUtils.indexOf("", "");
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    char streamClassKey = (char) (1 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
                    Object[] streamClassResult = new Object[1];
                    decodeLongs(streamClassLength, streamClassStart, streamClassKey, streamClassResult);
                    // Class chosen by a decoded name; its constructor taking one parameter of a
                    // second decoded class type receives the wrapped stream.
                    Class<?> streamClass = Class.forName((String) streamClassResult[0]);
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    int paramClassLength = 20 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
                    int paramClassStart = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 41;
                    char paramClassKey = (char) View.resolveSize(0, 0);
                    Class[] paramTypes = new Class[1];
                    Object[] paramClassResult = new Object[1];
                    decodeLongs(paramClassLength, paramClassStart, paramClassKey, paramClassResult);
                    paramTypes[0] = Class.forName((String) paramClassResult[0]);
                    InputStream wrapped = (InputStream) streamClass.getConstructor(paramTypes).newInstance(source);
                    // The result is buffered again and becomes the source for the copy loop below.
                    source = new BufferedInputStream(wrapped);
                }
                // Unchanged stream: it is closed and the library is loaded straight from
                // libraryPath with no copy.
                if (buffered == source) {
                    source.close();
                    // First attempt: a declared Runtime method taking (String, ClassLoader) is
                    // invoked and the method returns; any Exception sends control to the second
                    // attempt below it.
                    directLoad: {
                        Object runtime;
                        Exception failure;
                        try {
                            runtime = Runtime.class.getMethod(runtimeGetterName, null).invoke(null, null);
                        } catch (Throwable t) {
                            try {
                                Throwable cause = t.getCause();
                                if (cause != null) {
                                    // Only Exception is caught around this rethrow, so an Error
                                    // cause escapes directLoad and reaches the outer handler.
                                    throw cause;
                                }
                                throw t;
                            } catch (Exception ex) {
                                failure = ex;
                                break directLoad;
                            }
                        }
                        try {
                            ClassLoader loader = SelfieFaceDetectorKit.class.getClassLoader();
                            try {
                                Object[] loadArgs = new Object[2];
                                loadArgs[1] = loader;
                                loadArgs[0] = libraryPath;
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                int loadCode = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 126;
                                Object[] loadResult = new Object[1];
                                decodeChars(loadCode, null, null, "", loadResult);
                                String loadName = (String) loadResult[0];
                                Class[] loadTypes = {String.class, ClassLoader.class};
                                Method declaredMethod = Runtime.class.getDeclaredMethod(loadName, loadTypes);
                                declaredMethod.setAccessible(true);
                                declaredMethod.invoke(runtime, loadArgs);
                                return;
                            } catch (Throwable t) {
                                Throwable cause = t.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw t;
                            }
                        } catch (Exception ex) {
                            failure = ex;
                        }
                    }
                    // Second attempt with a differently decoded method name; it runs only when the
                    // first attempt raised an Exception.
                    Object runtime;
                    try {
                        runtime = Runtime.class.getMethod(runtimeGetterName, null).invoke(null, null);
                    } catch (Throwable t) {
                        e = t;
                        break failed;
                    }
                    ClassLoader loader = SelfieFaceDetectorKit.class.getClassLoader();
                    // Locks on the object returned by the Runtime getter so that this load is
                    // serialized with other code that locks on the same object.
                    synchronized (runtime) {
                        String error;
                        try {
                            Object[] loadArgs = new Object[2];
                            loadArgs[1] = loader;
                            loadArgs[0] = libraryPath;
                            int loadLength = View.MeasureSpec.makeMeasureSpec(0, 0) + 10;
                            int loadStart = 66 - (ViewConfiguration.getPressedStateDuration() >> 16);
                            char loadKey = (char) (15548 - View.getDefaultSize(0, 0));
                            Object[] loadResult = new Object[1];
                            decodeLongs(loadLength, loadStart, loadKey, loadResult);
                            String loadName = (String) loadResult[0];
                            Class[] loadTypes = {String.class, ClassLoader.class};
                            Method declaredMethod = Runtime.class.getDeclaredMethod(loadName, loadTypes);
                            declaredMethod.setAccessible(true);
                            error = (String) declaredMethod.invoke(runtime, loadArgs);
                        } catch (Throwable t) {
                            Throwable cause = t.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw t;
                        }
                        if (error != null) {
                            // The reflected method reports failure as a non-null String, which
                            // becomes the message of this UnsatisfiedLinkError.
                            throw new UnsatisfiedLinkError(error);
                        }
                    }
                    return;
                }
                OutputStream fileOutput;
                try {
                    Object[] outputArgs = {outputFile};
                    Class[] outputTypes = {File.class};
                    // Creating the stream creates or truncates outputFile inside the chosen
                    // directory.
                    fileOutput = (OutputStream) FileOutputStream.class.getDeclaredConstructor(outputTypes).newInstance(outputArgs);
                } catch (Throwable t) {
                    e = t;
                    break failed;
                }
                OutputStream output = new BufferedOutputStream(fileOutput);
                // Copies in 1 KB chunks until read returns -1; a read of 0 bytes writes nothing
                // and loops again.
                byte[] buffer = new byte[1024];
                while (true) {
                    int count = source.read(buffer);
                    if (count >= 0) {
                        output.write(buffer, 0, count);
                        continue;
                    }
                    // Flushes the buffer, then calls a no-argument FileOutputStream method and a
                    // no-argument FileDescriptor method on its result before the streams are
                    // closed.
                    output.flush();
                    try {
                        int descriptorLength = 4 - TextUtils.lastIndexOf("", '0', 0, 0);
                        int descriptorStart = android.os.Process.getGidForName("") + 77;
                        char descriptorKey = (char) (11764 - TextUtils.lastIndexOf("", '0'));
                        Object[] descriptorResult = new Object[1];
                        decodeLongs(descriptorLength, descriptorStart, descriptorKey, descriptorResult);
                        Object descriptor = FileOutputStream.class.getMethod((String) descriptorResult[0], null).invoke(fileOutput, null);
                        int syncLength = 4 - Gravity.getAbsoluteGravity(0, 0);
                        int syncStart = 81 - TextUtils.getOffsetBefore("", 0);
                        char syncKey = (char) (3494 - ExpandableListView.getPackedPositionType(0L));
                        Object[] syncResult = new Object[1];
                        decodeLongs(syncLength, syncStart, syncKey, syncResult);
                        FileDescriptor.class.getMethod((String) syncResult[0], null).invoke(descriptor, null);
                    } catch (Throwable t) {
                        e = t;
                        // Leaves the copy loop with e set, which lands on the rethrow after the
                        // failed block.
                        break;
                    }
                    output.close();
                    source.close();
                    // Same two-attempt pattern as the direct load, but on the absolute path of the
                    // copied file; success jumps past the second attempt straight to deletion.
                    loaded: {
                        fileLoad: {
                            Object runtime;
                            Exception failure;
                            try {
                                runtime = Runtime.class.getMethod(runtimeGetterName, null).invoke(null, null);
                            } catch (Throwable t) {
                                try {
                                    Throwable cause = t.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw t;
                                } catch (Exception ex) {
                                    failure = ex;
                                    break fileLoad;
                                }
                            }
                            Object absolutePath;
                            try {
                                int pathLength = KeyEvent.normalizeMetaState(0) + 15;
                                int pathStart = 84 - TextUtils.lastIndexOf("", '0', 0, 0);
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                char pathKey = (char) (616
                                        - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1));
                                Object[] pathResult = new Object[1];
                                decodeLongs(pathLength, pathStart, pathKey, pathResult);
                                // Path text of the copy, from a no-argument File method named by a
                                // decoded string.
                                absolutePath = File.class.getMethod((String) pathResult[0], null).invoke(outputFile, null);
                            } catch (Throwable t) {
                                try {
                                    Throwable cause = t.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw t;
                                } catch (Exception ex) {
                                    failure = ex;
                                    break fileLoad;
                                }
                            }
                            try {
                                ClassLoader loader = SelfieFaceDetectorKit.class.getClassLoader();
                                try {
                                    Object[] loadArgs = new Object[2];
                                    loadArgs[1] = loader;
                                    loadArgs[0] = absolutePath;
                                    int loadCode = 127 - Color.green(0);
                                    Object[] loadResult = new Object[1];
                                    decodeChars(loadCode, null, null, "", loadResult);
                                    String loadName = (String) loadResult[0];
                                    Class[] loadTypes = {String.class, ClassLoader.class};
                                    Method declaredMethod = Runtime.class.getDeclaredMethod(loadName, loadTypes);
                                    declaredMethod.setAccessible(true);
                                    declaredMethod.invoke(runtime, loadArgs);
                                    // Loaded on the first attempt, so the fallback below is
                                    // skipped.
                                    break loaded;
                                } catch (Throwable t) {
                                    Throwable cause = t.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw t;
                                }
                            } catch (Exception ex) {
                                failure = ex;
                            }
                        }
                        // Fallback after any Exception in the first attempt; it repeats the path
                        // lookup and loads under a lock on the runtime object.
                        Object runtime;
                        Object absolutePath;
                        try {
                            runtime = Runtime.class.getMethod(runtimeGetterName, null).invoke(null, null);
                            int pathLength = 15 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                            float maxVolume = AudioTrack.getMaxVolume();
                            int pathStart = 86 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                            char pathKey = (char) (Color.blue(0) + 615);
                            Object[] pathResult = new Object[1];
                            decodeLongs(pathLength, pathStart, pathKey, pathResult);
                            absolutePath = File.class.getMethod((String) pathResult[0], null).invoke(outputFile, null);
                        } catch (Throwable t) {
                            e = t;
                            // Leaves the copy loop so that e is unwrapped and rethrown.
                            break;
                        }
                        ClassLoader loader = SelfieFaceDetectorKit.class.getClassLoader();
                        synchronized (runtime) {
                            String error;
                            try {
                                Object[] loadArgs = new Object[2];
                                loadArgs[1] = loader;
                                loadArgs[0] = absolutePath;
                                long uptimeMillis = SystemClock.uptimeMillis();
                                int loadLength = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 9;
                                int loadStart = 66 - View.combineMeasuredStates(0, 0);
                                char loadKey = (char) (ExpandableListView.getPackedPositionType(0L) + 15548);
                                Object[] loadResult = new Object[1];
                                decodeLongs(loadLength, loadStart, loadKey, loadResult);
                                String loadName = (String) loadResult[0];
                                Class[] loadTypes = {String.class, ClassLoader.class};
                                Method declaredMethod = Runtime.class.getDeclaredMethod(loadName, loadTypes);
                                declaredMethod.setAccessible(true);
                                error = (String) declaredMethod.invoke(runtime, loadArgs);
                            } catch (Throwable t) {
                                Throwable cause = t.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw t;
                            }
                            // As in the direct path, a non-null String result from the load call
                            // means failure.
                            if (error != null) {
                                throw new UnsatisfiedLinkError(error);
                            }
                        }
                    }
                    try {
                        // Once loaded, the copy is removed through a no-argument File method; its
                        // Boolean result is not checked.
                        int deleteCode = 175 - AndroidCharacter.getMirror('0');
                        Object[] deleteResult = new Object[1];
                        decodeChars(deleteCode, null, null, "", deleteResult);
                        Boolean deleted = (Boolean) File.class.getMethod((String) deleteResult[0], null).invoke(outputFile, null);
                        return;
                    } catch (Throwable t) {
                        try {
                            Throwable cause = t.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw t;
                        } catch (Exception ex) {
                            // An Exception here still ends the method normally because the library
                            // is already loaded; an Error cause propagates.
                            return;
                        }
                    }
                }
            }
            // Reached only through break failed or the loop breaks, with e set; a reflective
            // wrapper is replaced by its cause.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable thrown) {
            // Rethrows unchanged, which lets the static initializer catch an UnsatisfiedLinkError
            // by its own type.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Implemented in the native library; confidenceLevel is passed through unchanged and the
     * native code builds the returned list.
     */
    public native ArrayList<Face> detect(Bitmap bitmap, float confidenceLevel);

    /**
     * Also called by the String constructor; like the other native methods it links only if the
     * static initializer loaded the library.
     */
    public native void loadModel(String modelFilePath);

    /**
     * Native method taking no arguments; calling it before the library is linked throws
     * UnsatisfiedLinkError.
     */
    public native void removeCPPObject();

    /**
     * Both values pass unchanged to the native side.
     */
    public native void setNumThreads(int numThreads, int mode);

    /**
     * keys[0] is the high 32 bits of modelKey XOR varcode and keys[1] the low 32 bits XOR varcode;
     * with modelKey 0x0000000100000002 and varcode 3, the keys are 2 and 1. The result is always a
     * new DecryptingInputStream, never the stream passed in.
     */
    private static InputStream wrapStream(InputStream stream, int varcode, short varname) {
        int[] keys = new int[2];
        long modelKey = SelfieFaceDetectorKit.modelKey;
        keys[0] = (int) (modelKey >>> 32) ^ varcode;
        keys[1] = varcode ^ (int) modelKey;
        return new DecryptingInputStream(stream, keys, streamKey, varname);
    }

    // Decodes a string from a slice of the key bytes.
    private static void decodeBytes(int seed, int start, short lengthCode, Object[] result) {
        // Table reads start at start * 14 + 4, so start 1 begins at index 18, and the first output
        // byte is seed * 20 + 82, so seed 0 gives 82.
        int position = start * 14 + 4;
        byte[] keyBytes = SelfieFaceDetectorKit.keyBytes;
        int value = seed * 20 + 82;
        // The output holds 15 - 4 * lengthCode bytes: lengthCode 1 gives 11 bytes and lengthCode
        // -1 gives 19; a lengthCode above 3 makes the size negative and the allocation throws.
        int lengthOffset = lengthCode * 4;
        byte[] bytes = new byte[15 - lengthOffset];
        int last = 14 - lengthOffset;
        fill: {
            int delta;
            int index;
            if (keyBytes == null) {
                delta = last;
                index = 0;
            } else {
                index = 0;
                // The first byte is the seed value itself; each later byte subtracts the next
                // table byte plus 3 from the previous value.
                bytes[index] = (byte) value;
                if (index == last) {
                    break fill;
                }
                index++;
                delta = keyBytes[position];
            }
            while (true) {
                position++;
                // With a previous value of 82 and a table byte of 10, the next value is 82 - 10 -
                // 3 = 69; narrowing keeps only its low 8 bits.
                value = value + -delta - 3;
                bytes[index] = (byte) value;
                if (index == last) {
                    break;
                }
                index++;
                delta = keyBytes[position];
            }
        }
        // The String(byte[], int) constructor with high byte 0 maps each byte to the char of its
        // unsigned value, so byte -1 becomes char 255.
        result[0] = new String(bytes, 0);
    }

    // Decodes a string by mapping the given bytes, chars or codes through the decoded char table.
    private static void decodeChars(int offset, String chars, int[] codes, String mask, Object[] result) {
        try {
            // The mask becomes bytes and chars becomes a char array; a null argument stays null,
            // and the branch that needs it fails on access.
            byte[] bytes = (byte[]) (mask != null ? mask.getBytes("") : mask);
            char[] charArray = (char[]) (chars != null ? chars.toCharArray() : chars);
            CharDecodeState state = new CharDecodeState();
            char[] decodedChars = SelfieFaceDetectorKit.decodedChars;
            Throwable e;
            failed: {
                // Each table char is passed through a static int-to-char method, resolved once and
                // cached in MethodResolver.cache under a fixed key, so later calls skip
                // resolution.
                if (decodedChars != null) {
                    int length = decodedChars.length;
                    char[] converted = new char[length];
                    for (int i = 0; i < length; i++) {
                        char c = decodedChars[i];
                        char charValue;
                        try {
                            Object[] args = {(int) c};
                            Map cache = MethodResolver.cache;
                            Object o = cache.get(1053793230);
                            if (o == null) {
                                int classCode = 43 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                                float complexToFloat = TypedValue.complexToFloat(0);
                                o = ((Class) MethodResolver.resolveClass(classCode,
                                        complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1,
                                        (char) (android.os.Process.myTid() >> 22))).getMethod("", int.class);
                                cache.put(1053793230, o);
                            }
                            charValue = (Character) ((Method) o).invoke(null, args);
                        } catch (Throwable t) {
                            e = t;
                            break failed;
                        }
                        converted[i] = charValue;
                    }
                    decodedChars = converted;
                }
                // The shift comes from readCode through another cached static method and is
                // subtracted from every output char.
                int readCode = SelfieFaceDetectorKit.readCode;
                int shift;
                try {
                    Object[] args = {readCode};
                    Map cache = MethodResolver.cache;
                    Object o = cache.get(1053763439);
                    if (o == null) {
                        o = ((Class) MethodResolver.resolveClass(43 - View.resolveSize(0, 0),
                                Color.green(0), (char) TextUtils.indexOf("", ""))).getMethod("", int.class);
                        cache.put(1053763439, o);
                    }
                    shift = (Integer) ((Method) o).invoke(null, args);
                } catch (Throwable t) {
                    e = t;
                    break failed;
                }
                if (useByteKey) {
                    // Output is built in reverse: index 0 reads the last mask byte, so for 3 bytes
                    // the first char comes from bytes[2], indexed by that byte plus offset into
                    // the converted table.
                    char[] out = new char[state.length = bytes.length];
                    state.index = 0;
                    while (true) {
                        int index = state.index;
                        int last = state.length;
                        if (index >= last) {
                            result[0] = new String(out);
                            return;
                        }
                        last--;
                        out[index] = (char) (decodedChars[bytes[last - index] + offset] - shift);
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Map cache = MethodResolver.cache;
                            Object o = cache.get(1164028371);
                            if (o == null) {
                                o = ((Class) MethodResolver.resolveClass(43
                                        - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                                        (byte) KeyEvent.getModifierMetaStateMask() + 1,
                                        (char) (-1 - TextUtils.indexOf("", '0', 0))))
                                        .getMethod("", Object.class, Object.class);
                                cache.put(1164028371, o);
                            }
                            ((Method) o).invoke(null, args);
                        } catch (Throwable t) {
                            e = t;
                            break failed;
                        }
                    }
                }
                if (useCharKey) {
                    // Same reversed mapping over the chars argument, but offset is subtracted from
                    // each char before the table lookup.
                    char[] out = new char[state.length = charArray.length];
                    state.index = 0;
                    while (true) {
                        int index = state.index;
                        int last = state.length;
                        if (index >= last) {
                            result[0] = new String(out);
                            return;
                        }
                        last--;
                        out[index] = (char) (decodedChars[charArray[last - index] - offset] - shift);
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Map cache = MethodResolver.cache;
                            Object o = cache.get(1164028371);
                            if (o == null) {
                                o = ((Class) MethodResolver.resolveClass(View.MeasureSpec.getMode(0) + 43,
                                        TextUtils.indexOf("", "", 0, 0), (char) View.getDefaultSize(0, 0)))
                                        .getMethod("", Object.class, Object.class);
                                cache.put(1164028371, o);
                            }
                            ((Method) o).invoke(null, args);
                        } catch (Throwable t) {
                            e = t;
                            break failed;
                        }
                    }
                }
                // Reached when both flags are false; it maps the codes array the same way and
                // advances state.index directly.
                char[] out = new char[state.length = codes.length];
                state.index = 0;
                while (true) {
                    int index = state.index;
                    int last = state.length;
                    if (index >= last) {
                        break;
                    }
                    last--;
                    out[index] = (char) (decodedChars[codes[last - index] - offset] - shift);
                    index++;
                    state.index = index;
                }
                result[0] = new String(out);
                return;
            }
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Decodes a string from a slice of the key chars through a long-valued transform.
    private static void decodeLongs(int length, int start, char key, Object[] result) {
        try {
            // The first loop fills values from keyChars[start] through keyChars[start + length -
            // 1]; start 8 and length 33, for example, read indices 8 through 40.
            LongDecodeState state = new LongDecodeState();
            long[] values = new long[length];
            state.index = 0;
            Throwable e;
            while (true) {
                int index = state.index;
                if (index >= length) {
                    char[] chars = new char[length];
                    state.index = 0;
                    while (true) {
                        int charIndex = state.index;
                        if (charIndex >= length) {
                            result[0] = new String(chars);
                            return;
                        }
                        // Narrowing through int keeps only the low 16 bits of each long, so
                        // 0x12345 becomes char 0x2345.
                        chars[charIndex] = (char) (int) values[charIndex];
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Map cache = MethodResolver.cache;
                            Object o = cache.get(-895705163);
                            if (o == null) {
                                o = ((Class) MethodResolver.resolveClass(43 - KeyEvent.getDeadChar(0, 0),
                                        TextUtils.lastIndexOf("", '0', 0, 0) + 1, (char) View.getDefaultSize(0, 0)))
                                        .getMethod("", Object.class, Object.class);
                                cache.put(-895705163, o);
                            }
                            ((Method) o).invoke(null, args);
                        } catch (Throwable t) {
                            e = t;
                            break;
                        }
                    }
                    break;
                }
                char encoded = keyChars[start + index];
                Map cache;
                Long value;
                try {
                    Object[] args = {(int) encoded};
                    cache = MethodResolver.cache;
                    Object o = cache.get(1054269886);
                    if (o == null) {
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        o = ((Class) MethodResolver.resolveClass((elapsedRealtime < 0L ? -1
                                : elapsedRealtime == 0L ? 0 : 1) + 42, Color.green(0), (char) Color.blue(0)))
                                .getMethod("", int.class);
                        cache.put(1054269886, o);
                    }
                    // Each table char is first mapped to a Long by a cached static method taking
                    // an int.
                    value = (Long) ((Method) o).invoke(null, args);
                    value.longValue();
                } catch (Throwable t) {
                    e = t;
                    break;
                }
                long position = state.index;
                long longKey = SelfieFaceDetectorKit.longKey;
                long longValue;
                try {
                    Object[] args = new Object[4];
                    args[3] = (int) key;
                    args[2] = longKey;
                    args[1] = position;
                    args[0] = value;
                    Object o = cache.get(-1876250903);
                    if (o == null) {
                        int classCode = 43 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        Class resolved = (Class) MethodResolver.resolveClass(classCode,
                                packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1,
                                (char) (48 - AndroidCharacter.getMirror('0')));
                        Class[] types = new Class[4];
                        Class<Long> longType = long.class;
                        types[0] = longType;
                        types[1] = longType;
                        types[2] = longType;
                        types[3] = int.class;
                        o = resolved.getMethod("", types);
                        cache.put(-1876250903, o);
                    }
                    // The four-argument transform receives that Long, the current position,
                    // longKey and the key char, and its result is stored at the same index.
                    longValue = (Long) ((Method) o).invoke(null, args);
                } catch (Throwable t) {
                    e = t;
                    break;
                }
                values[index] = longValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object o = cache.get(-895705163);
                    if (o == null) {
                        o = ((Class) MethodResolver.resolveClass(43
                                - (ViewConfiguration.getKeyRepeatTimeout() >> 16), TextUtils.getTrimmedLength(""),
                                (char) TextUtils.getTrimmedLength(""))).getMethod("", Object.class, Object.class);
                        cache.put(-895705163, o);
                    }
                    ((Method) o).invoke(null, args);
                    continue;
                } catch (Throwable t) {
                    e = t;
                }
                // Reached only after a failure, with e set, which is unwrapped below.
                break;
            }
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at run time, so the original Throwable is thrown as is, checked or
        // not; the declared return type lets callers write throw sneakyThrow(t) to end a path.
        throw (T) thrown;
    }
}
