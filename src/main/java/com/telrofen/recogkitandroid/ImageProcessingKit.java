/*
 * Loads the native library behind three bitmap checks: a boolean check over a rectangle given by
 * four floats, and two float measures. The static initializer fills the key, table and engine
 * fields, then calls loadLibrary. Method names, paths and the library name are built at run time
 * by decodeBytes from nameData, or by decodeXor and decodeBlocks, which call helper methods found
 * through ClassProvider and cached in ClassProvider.cache. loadLibrary finds the library's path
 * through the class loader and opens that file or an archive entry. It passes the stream through
 * wrapStream, then loads either the original path or a written copy. Any failure other than
 * UnsatisfiedLinkError reaches the caller through rethrow.
 */
package com.telrofen.recogkitandroid;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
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
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipFile;

public class ImageProcessingKit {
    /**
     * Serialized bytes that initEngine reads through ObjectReader; set by initMaps, so initMaps
     * has to run before initEngine.
     */
    private static byte[] engineData;
    /**
     * Passed as the fourth int argument to the first helper call in every decodeBlocks round; set
     * by initKeys.
     */
    private static char keyPart2;
    /**
     * Maps the integer 0 to CipherSpec.class and is handed to ObjectReader together with
     * instanceMap when the engine is read.
     */
    private static Map classMap;
    /**
     * XORed with a fixed 64-bit constant and cut to a char, then added into the left-half mix of
     * each decodeBlocks round.
     */
    private static char keyPart1;
    /**
     * 64-bit seed that wrapStream splits into two 32-bit halves; set by initEngine.
     */
    private static long streamKey;
    /**
     * Table read by decodeBytes; its bytes at index 0 and 2 seed every name decoding, so it needs
     * at least three entries.
     */
    private static byte[] nameData;
    private static int nameDataLength;
    public static final String TAG = "";
    /**
     * Cipher description deserialized once by initEngine and passed to every DecryptingInputStream
     * that wrapStream creates.
     */
    private static CipherSpec engine;
    /**
     * XORed with a fixed constant in decodeXor to form the mask applied to every decoded character
     * value.
     */
    private static long charKey;
    /**
     * Right-half counterpart of keyPart1 in decodeBlocks, cut to a char the same way.
     */
    private static char keyPart3;
    /**
     * Empty map passed to ObjectReader next to classMap.
     */
    private static Map instanceMap;
    /**
     * Fourth argument of the second helper call in each decodeBlocks round, alongside the new
     * right half.
     */
    private static char keyPart4;
    /**
     * Reset to 0 before loading and set to 80 only when the library loads without an
     * UnsatisfiedLinkError.
     */
    private static int stateIndex;
    private static int stateStep;

    // Prepares the key material and the engine, then loads the native library.
    static {
        // nameData has to exist before decodeBytes reads it a few lines below.
        initData();
        stateIndex = 0;
        stateStep = 1;
        // The key fields must be set before loadLibrary, because decodeXor and decodeBlocks read
        // them on every call.
        initKeys();
        initMaps();
        // Reads engineData, classMap and instanceMap, so it must follow initMaps; wrapStream later
        // hands its result to each decrypting stream.
        initEngine();
        // The labeled block lets the catch skip the stateIndex update when loading fails.
        loading: {
            try {
                byte[] data = nameData;
                // Byte 2 of the table serves as both the offset seed and the length seed, and byte
                // 0 as the value seed; loadLibrary repeats this call to get the same name.
                byte first = (byte) data[2];
                byte second = (byte) data[0];
                Object[] out = new Object[1];
                // With a seed of 0 for offset and length, decodeBytes starts reading deltas at
                // index 19 and yields an 11-character name.
                decodeBytes(first, (byte) first, second, out);
                loadLibrary((String) out[0]);
                Log.d("", "");
            } catch (UnsatisfiedLinkError e) {
                Log.e("", "");
                break loading;
            }
            // With stateStep set to 1 just above, this gives (1 + 79) % 128 = 80.
            stateIndex = (stateStep + 79) % 128;
        }
    }

    /**
     * Assigns fixed constants; every decodeXor and decodeBlocks call depends on these values, so
     * they must be set before any decoding runs.
     */
    public static void initKeys() {
        charKey = -6727885355983443500L;
        keyPart3 = '\ucedb';
        keyPart4 = '\ua3de';
        keyPart1 = '\u0536';
        keyPart2 = '\uc53e';
    }

    /**
     * Derives a two-int key from streamKey and i and always returns a new DecryptingInputStream
     * over the given stream with the engine and s.
     */
    private static InputStream wrapStream(InputStream stream, int i, short s) {
        int[] key = new int[2];
        long l = streamKey;
        // High 32 bits XOR i; for example, streamKey 0x0000000100000002 with i = 0 gives key[0] =
        // 1 and key[1] = 2.
        key[0] = (int) (l >>> 32) ^ i;
        key[1] = i ^ (int) l;
        return new DecryptingInputStream(stream, key, engine, s);
    }

    // Loads the native library through Runtime; a decoded copy is written to disk first when the source needs it.
    private static void loadLibrary(String libraryName) {
        // Every throwable raised in the body reaches the outer catch and leaves through rethrow
        // without being wrapped.
        try {
            // The decoded name is reused by every later reflective lookup of the static,
            // no-argument Runtime method whose result serves as the receiver for the load calls.
            int getterKey = 6469 - (ViewConfiguration.getLongPressTimeout() >> 16);
            Object[] getterOut = new Object[1];
            decodeXor("", getterKey, getterOut);
            String runtimeGetterName = (String) getterOut[0];
            int dirKey = Color.alpha(0) + 30133;
            Object[] dirOut = new Object[1];
            decodeXor("",
                    dirKey, dirOut);
            String dirPath = (String) dirOut[0];
            Throwable failure;
            // failed collects a throwable in failure and ends at the cause unwrapping at the
            // bottom; dirChosen is left with dir set to an accepted directory.
            failed: {
                Object dir;
                dirChosen: {
                    try {
                        Object[] ctorArgs = {dirPath};
                        Class[] ctorTypes = {String.class};
                        // The candidate directory is built reflectively from the first decoded
                        // path, then a decoded no-argument File method returning Boolean decides
                        // whether it is accepted.
                        dir = File.class.getDeclaredConstructor(ctorTypes).newInstance(ctorArgs);
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        // The signum of elapsedRealtimeNanos plus 7 gives the decode length; a
                        // positive clock value yields 8.
                        int checkKey = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 7;
                        Object[] checkOut = new Object[1];
                        decodeBlocks("", checkKey, checkOut);
                        if ((Boolean) File.class.getMethod((String) checkOut[0], null).invoke(dir, null)) {
                            break dirChosen;
                        }
                    } catch (Throwable t) {
                        failure = t;
                        break failed;
                    }
                    // Second candidate: a system property whose name is decoded, with that same
                    // name as the default when the property is unset.
                    int propertyKey = 14 - (KeyEvent.getMaxKeyCode() >> 16);
                    Object[] propertyOut = new Object[1];
                    decodeBlocks("", propertyKey, propertyOut);
                    String propertyName = (String) propertyOut[0];
                    String property = System.getProperty(propertyName, propertyName);
                    try {
                        Object[] ctorArgs = {property};
                        Class[] ctorTypes = {String.class};
                        dir = File.class.getDeclaredConstructor(ctorTypes).newInstance(ctorArgs);
                        int checkKey = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 8;
                        Object[] checkOut = new Object[1];
                        decodeBlocks("", checkKey, checkOut);
                        if ((Boolean) File.class.getMethod((String) checkOut[0], null).invoke(dir, null)) {
                            break dirChosen;
                        }
                    } catch (Throwable t) {
                        failure = t;
                        break failed;
                    }
                    // Reached when neither candidate passes the check; the static initializer
                    // catches this error and only logs it.
                    throw new UnsatisfiedLinkError("no private directory for the native library");
                }
                // The library name is decoded again with the same seeds the static initializer
                // used.
                ClassLoader classLoader = ImageProcessingKit.class.getClassLoader();
                byte[] data = nameData;
                byte first = (byte) data[2];
                byte second = (byte) data[0];
                Object[] nameOut = new Object[1];
                decodeBytes(first, (byte) first, second, nameOut);
                String nativeName = (String) nameOut[0];
                String libraryPath;
                try {
                    Object[] findArgs = {nativeName};
                    // The seeds are swapped here: byte 0 serves as offset and length seed and byte
                    // 2 as value seed, which gives a different string from the same table.
                    byte methodFirst = (byte) data[0];
                    byte methodSecond = (byte) data[2];
                    Object[] methodOut = new Object[1];
                    decodeBytes(methodFirst, (byte) methodFirst, methodSecond, methodOut);
                    String findMethodName = (String) methodOut[0];
                    Class[] findTypes = {String.class};
                    // A declared ClassLoader method taking a String is made accessible and invoked
                    // on this class's loader with the library name; it returns a path or null.
                    Method declaredMethod = ClassLoader.class.getDeclaredMethod(findMethodName, findTypes);
                    declaredMethod.setAccessible(true);
                    libraryPath = (String) declaredMethod.invoke(classLoader, findArgs);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                Object targetFile;
                InputStream stream;
                sourceOpened: {
                    Class<Integer> intType;
                    try {
                        // With no path from the loader, a decoded Runtime method is called with
                        // the plain library name and the method returns at once.
                        if (libraryPath == null) {
                            Object runtime = Runtime.class.getMethod(runtimeGetterName, null).invoke(null, null);
                            Object[] loadArgs = {libraryName};
                            int loadKey = View.resolveSizeAndState(0, 0, 0) + 17957;
                            Object[] loadOut = new Object[1];
                            decodeXor("", loadKey, loadOut);
                            String loadMethodName = (String) loadOut[0];
                            Class[] loadTypes = {String.class};
                            Runtime.class.getMethod(loadMethodName, loadTypes).invoke(runtime, loadArgs);
                            return;
                        }
                        Object[] tailArgs = new Object[1];
                        // The int 47 is passed to a decoded one-int String method on libraryPath;
                        // the result plus one becomes the argument of the next call.
                        Object[] indexArgs = {47};
                        int indexKey = 11 - (ViewConfiguration.getPressedStateDuration() >> 16);
                        Object[] indexOut = new Object[1];
                        decodeBlocks("", indexKey, indexOut);
                        String indexMethodName = (String) indexOut[0];
                        Class[] indexTypes = new Class[1];
                        intType = int.class;
                        indexTypes[0] = intType;
                        tailArgs[0] = ((Integer) String.class.getMethod(indexMethodName, indexTypes).invoke(libraryPath, indexArgs)).intValue() + 1;
                        float complexToFloat = TypedValue.complexToFloat(0);
                        int tailKey = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 31583;
                        Object[] tailOut = new Object[1];
                        decodeXor("", tailKey, tailOut);
                        String tailMethodName = (String) tailOut[0];
                        Class[] tailTypes = {intType};
                        // The string produced from that index becomes the file name of the copy
                        // written below.
                        Object fileName = String.class.getMethod(tailMethodName, tailTypes).invoke(libraryPath, tailArgs);
                        Object[] fileArgs = new Object[2];
                        fileArgs[1] = fileName;
                        fileArgs[0] = dir;
                        Class[] fileTypes = {File.class, String.class};
                        // targetFile is new File(dir, fileName); it only receives data when the
                        // source stream was wrapped.
                        targetFile = File.class.getDeclaredConstructor(fileTypes).newInstance(fileArgs);
                        Object[] matchArgs = {""};
                        int matchKey = 16603 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                        Object[] matchOut = new Object[1];
                        decodeXor("", matchKey, matchOut);
                        String matchMethodName = (String) matchOut[0];
                        Class[] matchTypes = {CharSequence.class};
                        // A decoded Boolean String method taking a CharSequence is tested on
                        // libraryPath; false opens the path as a plain file, and true takes the
                        // archive route.
                        if (!(Boolean) String.class.getMethod(matchMethodName, matchTypes).invoke(libraryPath, matchArgs)) {
                            Object[] inputArgs = {libraryPath};
                            Class[] inputTypes = {String.class};
                            stream = (InputStream) FileInputStream.class.getDeclaredConstructor(inputTypes).newInstance(inputArgs);
                            break sourceOpened;
                        }
                    } catch (Throwable t) {
                        failure = t;
                        break failed;
                    }
                    // The library sits inside an archive: open its entry directly.
                    StringBuilder builder = new StringBuilder();
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    // The decode length is 10 minus the signum of elapsedRealtime, so a positive
                    // uptime gives 9.
                    int prefixKey = 10 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                    Object[] prefixOut = new Object[1];
                    decodeBlocks("", prefixKey, prefixOut);
                    // The decoded prefix plus libraryPath is parsed as a URL, and only its path
                    // component is kept.
                    String url = builder.append((String) prefixOut[0]).append(libraryPath).toString();
                    String path = new URL(url).getPath();
                    String archivePath;
                    try {
                        Object[] separatorArgs = {""};
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        int separatorKey = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 11;
                        Object[] separatorOut = new Object[1];
                        decodeBlocks("", separatorKey, separatorOut);
                        String separatorMethodName = (String) separatorOut[0];
                        Class[] separatorTypes = {String.class};
                        // An index found in the URL path and the start value 5 are passed to a
                        // decoded two-int String method, which yields the archive path opened as a
                        // ZipFile.
                        int separatorIndex = ((Integer) String.class.getMethod(separatorMethodName, separatorTypes).invoke(path, separatorArgs)).intValue();
                        Object[] rangeArgs = new Object[2];
                        rangeArgs[1] = separatorIndex;
                        rangeArgs[0] = 5;
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        int rangeKey = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 31582;
                        Object[] rangeOut = new Object[1];
                        decodeXor("", rangeKey, rangeOut);
                        String rangeMethodName = (String) rangeOut[0];
                        Class[] rangeTypes = {intType, intType};
                        archivePath = (String) String.class.getMethod(rangeMethodName, rangeTypes).invoke(path, rangeArgs);
                    } catch (Throwable t) {
                        failure = t;
                        break failed;
                    }
                    ZipFile file = new ZipFile(archivePath);
                    String entryName;
                    try {
                        Object[] entryStartArgs = new Object[1];
                        Object[] markerArgs = {""};
                        int markerKey = 11 - TextUtils.getOffsetAfter("", 0);
                        Object[] markerOut = new Object[1];
                        decodeBlocks("", markerKey, markerOut);
                        String markerMethodName = (String) markerOut[0];
                        Class[] markerTypes = {String.class};
                        // The entry name is taken from libraryPath by three decoded String calls:
                        // an index lookup, a one-int call from that index, and a one-int call with
                        // 2.
                        entryStartArgs[0] = ((Integer) String.class.getMethod(markerMethodName, markerTypes).invoke(libraryPath, markerArgs)).intValue();
                        int entryKey = TextUtils.lastIndexOf("", '0', 0) + 31584;
                        Object[] entryOut = new Object[1];
                        decodeXor("", entryKey, entryOut);
                        String entryMethodName = (String) entryOut[0];
                        Class[] entryTypes = {intType};
                        Object entryPart = String.class.getMethod(entryMethodName, entryTypes).invoke(libraryPath, entryStartArgs);
                        Object[] skipArgs = {2};
                        int skipKey = 31583 - TextUtils.indexOf("", "", 0, 0);
                        Object[] skipOut = new Object[1];
                        decodeXor("", skipKey, skipOut);
                        String skipMethodName = (String) skipOut[0];
                        Class[] skipTypes = {intType};
                        entryName = (String) String.class.getMethod(skipMethodName, skipTypes).invoke(entryPart, skipArgs);
                    } catch (Throwable t) {
                        failure = t;
                        break failed;
                    }
                    // Reads the library bytes straight from the archive entry; the stream then
                    // follows the same path as a plain file.
                    stream = file.getInputStream(file.getEntry(entryName));
                }
                // The buffered source is kept in its own variable so the identity checks below can
                // tell whether wrapStream replaced it.
                BufferedInputStream bufferedSource = new BufferedInputStream(stream);
                InputStream decoded = wrapStream(bufferedSource, -866121897 - (byte) KeyEvent.getModifierMetaStateMask(),
                        (short) (-1106 - (byte) KeyEvent.getModifierMetaStateMask()));
                // When a different stream comes back, it is wrapped once more by a class loaded by
                // decoded name through a one-parameter constructor of a decoded type, then
                // buffered again.
                if (bufferedSource != decoded) {
                    float maxVolume = AudioTrack.getMaxVolume();
                    int wrapperKey = 34 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                    Object[] wrapperOut = new Object[1];
                    decodeBlocks("",
                            wrapperKey, wrapperOut);
                    Class<?> wrapperClass = Class.forName((String) wrapperOut[0]);
                    int paramKey = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 27103;
                    Class[] wrapperTypes = new Class[1];
                    Object[] paramOut = new Object[1];
                    decodeXor("",
                            paramKey, paramOut);
                    wrapperTypes[0] = Class.forName((String) paramOut[0]);
                    InputStream wrapped = (InputStream) wrapperClass.getConstructor(wrapperTypes).newInstance(decoded);
                    decoded = new BufferedInputStream(wrapped);
                }
                // Applies only when decoded is still the very same buffered source: the stream is
                // closed and libraryPath is loaded in place, without a copy.
                if (bufferedSource == decoded) {
                    // No decoding needed: load the library from its original path.
                    decoded.close();
                    loadFailed: {
                        Object runtime;
                        Exception error;
                        try {
                            // First attempt: any Exception while getting the runtime or loading
                            // jumps to loadFailed; Errors are not caught and propagate.
                            runtime = Runtime.class.getMethod(runtimeGetterName, null).invoke(null, null);
                        } catch (Throwable t) {
                            try {
                                Throwable cause = t.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw t;
                            } catch (Exception ex) {
                                error = ex;
                                break loadFailed;
                            }
                        }
                        try {
                            ClassLoader loader = ImageProcessingKit.class.getClassLoader();
                            try {
                                Object[] loadArgs = new Object[2];
                                loadArgs[1] = loader;
                                loadArgs[0] = libraryPath;
                                int loadKey = (ViewConfiguration.getLongPressTimeout() >> 16) + 4;
                                Object[] loadOut = new Object[1];
                                decodeBlocks("", loadKey, loadOut);
                                String loadMethodName = (String) loadOut[0];
                                Class[] loadTypes = {String.class, ClassLoader.class};
                                Method declaredMethod = Runtime.class.getDeclaredMethod(loadMethodName, loadTypes);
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
                            error = ex;
                        }
                    }
                    // Second attempt under a lock on the runtime object: the decoded two-argument
                    // Runtime method returns a String, and a non-null value becomes the
                    // UnsatisfiedLinkError message.
                    Object runtime;
                    try {
                        runtime = Runtime.class.getMethod(runtimeGetterName, null).invoke(null, null);
                    } catch (Throwable t) {
                        failure = t;
                        break failed;
                    }
                    ClassLoader loader = ImageProcessingKit.class.getClassLoader();
                    synchronized (runtime) {
                        String loadError;
                        try {
                            Object[] loadArgs = new Object[2];
                            loadArgs[1] = loader;
                            loadArgs[0] = libraryPath;
                            int loadKey = 8087 - View.resolveSizeAndState(0, 0, 0);
                            Object[] loadOut = new Object[1];
                            decodeXor("", loadKey, loadOut);
                            String loadMethodName = (String) loadOut[0];
                            Class[] loadTypes = {String.class, ClassLoader.class};
                            Method declaredMethod = Runtime.class.getDeclaredMethod(loadMethodName, loadTypes);
                            declaredMethod.setAccessible(true);
                            loadError = (String) declaredMethod.invoke(runtime, loadArgs);
                        } catch (Throwable t) {
                            Throwable cause = t.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw t;
                        }
                        if (loadError != null) {
                            throw new UnsatisfiedLinkError(loadError);
                        }
                    }
                    return;
                }
                // Write the decoded library to the target file and load it from there.
                OutputStream fileOut;
                try {
                    Object[] outputArgs = {targetFile};
                    Class[] outputTypes = {File.class};
                    // Opens targetFile for writing; the decoded bytes are written to this file,
                    // not to libraryPath.
                    fileOut = (OutputStream) FileOutputStream.class.getDeclaredConstructor(outputTypes).newInstance(outputArgs);
                } catch (Throwable t) {
                    failure = t;
                    break failed;
                }
                OutputStream bufferedOut = new BufferedOutputStream(fileOut);
                // Copies in 1024-byte chunks until read returns a negative count; a count of 0
                // writes nothing and reads again.
                byte[] buffer = new byte[1024];
                while (true) {
                    int count = decoded.read(buffer);
                    if (count >= 0) {
                        bufferedOut.write(buffer, 0, count);
                        continue;
                    }
                    // Flushing first moves the buffered bytes into fileOut before its descriptor
                    // is fetched and a decoded no-argument FileDescriptor method is called on it.
                    bufferedOut.flush();
                    try {
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        int descriptorKey = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 4;
                        Object[] descriptorOut = new Object[1];
                        decodeBlocks("", descriptorKey, descriptorOut);
                        Object descriptor = FileOutputStream.class.getMethod((String) descriptorOut[0], null).invoke(fileOut, null);
                        int syncKey = Color.alpha(0) + 63211;
                        Object[] syncOut = new Object[1];
                        decodeXor("", syncKey, syncOut);
                        FileDescriptor.class.getMethod((String) syncOut[0], null).invoke(descriptor, null);
                    } catch (Throwable t) {
                        failure = t;
                        // Leaves the copy loop with failure set, so control falls through to the
                        // cause unwrapping after the failed block.
                        break;
                    }
                    // Both streams are closed before loading, so the file is complete when it is
                    // opened by path.
                    bufferedOut.close();
                    decoded.close();
                    // Same two-stage load as the in-place branch, but using the path string that a
                    // decoded File method returns for targetFile.
                    loaded: {
                        loadFailed: {
                            Object runtime;
                            Exception error;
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
                                    error = ex;
                                    break loadFailed;
                                }
                            }
                            Object targetPath;
                            try {
                                float minVolume = AudioTrack.getMinVolume();
                                int pathKey = 9199 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                                Object[] pathOut = new Object[1];
                                decodeXor("",
                                        pathKey, pathOut);
                                targetPath = File.class.getMethod((String) pathOut[0], null).invoke(targetFile, null);
                            } catch (Throwable t) {
                                try {
                                    Throwable cause = t.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw t;
                                } catch (Exception ex) {
                                    error = ex;
                                    break loadFailed;
                                }
                            }
                            try {
                                ClassLoader loader = ImageProcessingKit.class.getClassLoader();
                                try {
                                    Object[] loadArgs = new Object[2];
                                    loadArgs[1] = loader;
                                    loadArgs[0] = targetPath;
                                    // getPackedPositionGroup of 0L is 0 by its bit layout, so this
                                    // key is 4, the same decode length as the in-place branch.
                                    int loadKey = 4 - ExpandableListView.getPackedPositionGroup(0L);
                                    Object[] loadOut = new Object[1];
                                    decodeBlocks("", loadKey, loadOut);
                                    String loadMethodName = (String) loadOut[0];
                                    Class[] loadTypes = {String.class, ClassLoader.class};
                                    Method declaredMethod = Runtime.class.getDeclaredMethod(loadMethodName, loadTypes);
                                    declaredMethod.setAccessible(true);
                                    declaredMethod.invoke(runtime, loadArgs);
                                    break loaded;
                                } catch (Throwable t) {
                                    Throwable cause = t.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw t;
                                }
                            } catch (Exception ex) {
                                error = ex;
                            }
                        }
                        // Fallback after any Exception from the first attempt, using the same lock
                        // and the same non-null-error rule as in the in-place branch.
                        Object runtime;
                        Object targetPath;
                        try {
                            runtime = Runtime.class.getMethod(runtimeGetterName, null).invoke(null, null);
                            int pathKey = TextUtils.getTrimmedLength("") + 9199;
                            Object[] pathOut = new Object[1];
                            decodeXor("",
                                    pathKey, pathOut);
                            targetPath = File.class.getMethod((String) pathOut[0], null).invoke(targetFile, null);
                        } catch (Throwable t) {
                            failure = t;
                            break;
                        }
                        ClassLoader loader = ImageProcessingKit.class.getClassLoader();
                        synchronized (runtime) {
                            String loadError;
                            try {
                                Object[] loadArgs = new Object[2];
                                loadArgs[1] = loader;
                                loadArgs[0] = targetPath;
                                int loadKey = 8087 - (ViewConfiguration.getScrollBarSize() >> 8);
                                Object[] loadOut = new Object[1];
                                decodeXor("", loadKey, loadOut);
                                String loadMethodName = (String) loadOut[0];
                                Class[] loadTypes = {String.class, ClassLoader.class};
                                Method declaredMethod = Runtime.class.getDeclaredMethod(loadMethodName, loadTypes);
                                declaredMethod.setAccessible(true);
                                loadError = (String) declaredMethod.invoke(runtime, loadArgs);
                            } catch (Throwable t) {
                                Throwable cause = t.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw t;
                            }
                            if (loadError != null) {
                                throw new UnsatisfiedLinkError(loadError);
                            }
                        }
                    }
                    try {
                        // After a successful load, a decoded no-argument File method is called on
                        // targetFile; its Boolean result is ignored.
                        int cleanupKey = MotionEvent.axisFromString("") + 20328;
                        Object[] cleanupOut = new Object[1];
                        decodeXor("", cleanupKey, cleanupOut);
                        Boolean cleanupResult = (Boolean) File.class.getMethod((String) cleanupOut[0], null).invoke(targetFile, null);
                        return;
                    } catch (Throwable t) {
                        try {
                            Throwable cause = t.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw t;
                        } catch (Exception ex) {
                            // Exceptions from this last call are swallowed, so a successful load
                            // is never turned into a failure here.
                            return;
                        }
                    }
                }
            }
            // The cause of a reflective failure is preferred; a direct failure is rethrown as is.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // rethrow always throws, so this throw statement only satisfies the compiler's flow
            // analysis.
            throw rethrow(thrown);
        }
    }

    /**
     * Sets up the three inputs initEngine passes to ObjectReader; it must run before initEngine.
     */
    public static void initMaps() {
        engineData = new byte[]{};
        HashMap map = new HashMap<>();
        map.put(0, CipherSpec.class);
        classMap = map;
        instanceMap = new HashMap<>();
    }

    // Builds a string from the encoded name table.
    private static void decodeBytes(byte offsetSeed, byte lengthSeed, int valueSeed, Object[] out) {
        // The read position is 18 - 14 * offsetSeed, the first byte is 20 * valueSeed + 82, and
        // the length is 4 * lengthSeed + 11.
        int sourceIndex = 18 - offsetSeed * 14;
        int value = valueSeed * 20 + 82;
        byte[] source = nameData;
        int extra = lengthSeed * 4;
        byte[] result = new byte[extra + 11];
        int lastIndex = extra + 10;
        int index;
        if (source == null) {
            index = 0;
            value = lastIndex + value - 3;
        } else {
            index = 0;
        }
        // The index is incremented before each write, so the first delta comes from the slot after
        // the start; with all seeds 0, byte 0 is 82 and deltas come from slots 19 to 28.
        while (true) {
            sourceIndex++;
            result[index] = (byte) value;
            if (index == lastIndex) {
                // This deprecated constructor with high byte 0 maps each byte to a char from 0 to
                // 255, with no charset applied.
                out[0] = new String(result, 0);
                return;
            }
            byte delta = source[sourceIndex];
            index++;
            // Each next byte is the previous value plus the table delta minus 3, cut to a byte
            // when stored.
            value = value + delta - 3;
        }
    }

    // Decodes a string character by character with the given key.
    private static void decodeXor(String encoded, int key, Object[] out) {
        try {
            // A null input leaves chars null, and the chars.length read that follows throws
            // NullPointerException, which leaves through rethrow.
            char[] chars = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
            // XorState carries the key and the current index; the helpers receive it and are the
            // only code that advances the index, so both loops depend on them to end.
            XorState state = new XorState();
            state.key = key;
            int length = chars.length;
            long[] values = new long[length];
            state.index = 0;
            Throwable failure;
            while (true) {
                int index = state.index;
                // Second pass: entered once the first pass has moved the index past the input; it
                // resets the index and turns each stored long into a char.
                if (index >= chars.length) {
                    char[] decoded = new char[length];
                    state.index = 0;
                    while (true) {
                        int position = state.index;
                        if (position >= chars.length) {
                            out[0] = new String(decoded);
                            return;
                        }
                        // The cast keeps only the low 16 bits of each stored value.
                        decoded[position] = (char) (int) values[position];
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Map cache = ClassProvider.cache;
                            // Helpers are looked up once per fixed int key and then taken from
                            // ClassProvider.cache, skipping resolve and getMethod on later calls.
                            Object method = cache.get(1529175017);
                            if (method == null) {
                                method = ((Class) ClassProvider.resolve((ViewConfiguration.getWindowTouchSlop()
                                        >> 8) + 43, ViewConfiguration.getTouchSlop() >> 8, (char) Color.alpha(0)))
                                        .getMethod("", Object.class, Object.class);
                                cache.put(1529175017, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break;
                        }
                    }
                    break;
                }
                char c = chars[index];
                Map cache;
                long longValue;
                try {
                    Object[] args = new Object[3];
                    args[2] = state;
                    args[1] = state;
                    args[0] = (int) c;
                    cache = ClassProvider.cache;
                    Object method = cache.get(1068062907);
                    if (method == null) {
                        method = ((Class) ClassProvider.resolve(43
                                - (ViewConfiguration.getPressedStateDuration() >> 16), android.os.Process.myTid() >> 22,
                                (char) (ViewConfiguration.getDoubleTapTimeout() >> 16)))
                                .getMethod("", int.class, Object.class, Object.class);
                        cache.put(1068062907, method);
                    }
                    // First pass: the helper maps the char code, with the state, to a Long.
                    longValue = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    failure = t;
                    break;
                }
                // The mask is charKey XOR a fixed constant, so changing charKey changes every
                // decoded character.
                values[index] = longValue ^ (charKey ^ 0x73486dcc71c85808L);
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object method = cache.get(1529175017);
                    if (method == null) {
                        method = ((Class) ClassProvider.resolve(43
                                - (ViewConfiguration.getWindowTouchSlop() >> 8),
                                ViewConfiguration.getTapTimeout() >> 16,
                                (char) (ViewConfiguration.getDoubleTapTimeout() >> 16)))
                                .getMethod("", Object.class, Object.class);
                        cache.put(1529175017, method);
                    }
                    ((Method) method).invoke(null, args);
                    // Moves on to the next character only after the helper call succeeds; a
                    // failure breaks out with failure set.
                    continue;
                } catch (Throwable t) {
                    failure = t;
                }
                break;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Decodes a string two characters at a time over 16 rounds.
    private static void decodeBlocks(String encoded, int length, Object[] out) {
        try {
            // Same null behaviour as decodeXor: a null input fails on chars.length.
            char[] chars = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
            BlockState state = new BlockState();
            // Input is consumed in pairs, so an odd-length input throws
            // ArrayIndexOutOfBoundsException when the second char of the last pair is read.
            char[] decoded = new char[chars.length];
            state.index = 0;
            char[] block = new char[2];
            blocks: while (true) {
                int index = state.index;
                if (index >= chars.length) {
                    break;
                }
                block[0] = chars[index];
                index++;
                block[1] = chars[index];
                // The round sum starts at 58224 and drops by 40503 per round, for example 17721
                // after one round and -22782 after two; it is an int, so it goes negative.
                int sum = 58224;
                int round = 0;
                Throwable failure;
                while (true) {
                    if (round < 16) {
                        char right = block[1];
                        char left = block[0];
                        // + binds tighter than ^, so this is (left + sum) XOR ((left << 4) + key),
                        // computed in int before being passed on.
                        int mixedLeft = left + sum ^ (left << 4) + (char) (int) (keyPart1 ^ 0x9c026a60eebed8bdL);
                        int shiftedLeft = left >>> 5;
                        char leftKey = keyPart2;
                        Map cache;
                        char newRight;
                        try {
                            Object[] args = new Object[4];
                            args[3] = (int) leftKey;
                            args[2] = shiftedLeft;
                            args[1] = mixedLeft;
                            args[0] = (int) right;
                            cache = ClassProvider.cache;
                            Object method = cache.get(-543343563);
                            if (method == null) {
                                int classKey = (KeyEvent.getMaxKeyCode() >> 16) + 43;
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                Class owner = (Class) ClassProvider.resolve(classKey,
                                        complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1,
                                        (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask()));
                                Class[] types = new Class[4];
                                Class<Integer> intType = int.class;
                                types[0] = intType;
                                types[1] = intType;
                                types[2] = intType;
                                types[3] = intType;
                                method = owner.getMethod("", types);
                                cache.put(-543343563, method);
                            }
                            // The helper takes the right half, the two mixes and the key part, and
                            // returns the new right half as a Character.
                            newRight = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break;
                        }
                        block[1] = newRight;
                        char currentLeft = block[0];
                        // The second step of the round uses the freshly updated right half, so the
                        // order of the two helper calls matters.
                        int mixedRight = newRight + sum ^ (newRight << 4) + (char) (int) (keyPart3 ^ 0x9c026a60eebed8bdL);
                        int shiftedRight = newRight >>> 5;
                        char rightKey = ImageProcessingKit.keyPart4;
                        char newLeft;
                        try {
                            Object[] args = new Object[4];
                            args[3] = (int) rightKey;
                            args[2] = shiftedRight;
                            args[1] = mixedRight;
                            args[0] = (int) currentLeft;
                            Object method = cache.get(-543343563);
                            if (method == null) {
                                int classKey = 42 - TextUtils.indexOf("", '0', 0);
                                int classSeed = ViewConfiguration.getEdgeSlop() >> 16;
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                Class owner = (Class) ClassProvider.resolve(classKey, classSeed,
                                        (char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)
                                        - 1));
                                Class[] types = new Class[4];
                                Class<Integer> intType = int.class;
                                types[0] = intType;
                                types[1] = intType;
                                types[2] = intType;
                                types[3] = intType;
                                method = owner.getMethod("", types);
                                cache.put(-543343563, method);
                            }
                            newLeft = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break;
                        }
                        block[0] = newLeft;
                        sum -= 40503;
                        round++;
                        continue;
                    }
                    // After 16 rounds the pair is stored at the current index, and a third helper,
                    // given the state, moves to the next pair.
                    int position = state.index;
                    decoded[position] = block[0];
                    decoded[position + 1] = block[1];
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Map cache = ClassProvider.cache;
                        Object method = cache.get(-771631916);
                        if (method == null) {
                            int classKey = (android.os.Process.myTid() >> 22) + 43;
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            long uptimeMillis = SystemClock.uptimeMillis();
                            method = ((Class) ClassProvider.resolve(classKey,
                                    packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1,
                                    (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1)))
                                    .getMethod("", Object.class, Object.class);
                            cache.put(-771631916, method);
                        }
                        ((Method) method).invoke(null, args);
                        continue blocks;
                    } catch (Throwable t) {
                        failure = t;
                    }
                    break;
                }
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // Only the first length chars are kept; for example, 8 decoded chars with length 7
            // give a 7-character string, and a length above the decoded size throws
            // StringIndexOutOfBoundsException.
            out[0] = new String(decoded, 0, length);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Implemented in the loaded library; takes a bitmap and four float bounds and returns a
     * boolean.
     */
    public static native boolean detectLenses(Bitmap bitmap, float left, float top, float right, float bottom);

    /**
     * Native single-float measure of a bitmap.
     */
    public static native float getBlurrinessLevel(Bitmap bitmap);

    /**
     * Native single-float measure of a bitmap.
     */
    public static native float getCenterBrightnessLevel(Bitmap bitmap);

    /**
     * Sets streamKey and deserializes the engine; wrapStream uses both, so this has to run before
     * loadLibrary.
     */
    public static void initEngine() {
        streamKey = -1219279996085637648L;
        // ObjectReader resolves classes through classMap; the cast fails with ClassCastException
        // if the object it reads is not a CipherSpec.
        engine = (CipherSpec) new ObjectReader(new ByteArrayInputStream(engineData), classMap,
                instanceMap).readObject();
    }

    /**
     * Fills the table that decodeBytes reads; the static initializer calls this before anything
     * else.
     */
    public static void initData() {
        nameData = new byte[]{};
        nameDataLength = 11;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown unchanged and
        // checked exceptions need no throws clause.
        throw (T) thrown;
    }
}
