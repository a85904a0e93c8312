package com.telrofen.recogkitandroid;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import util.IntMath;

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

public class IdFaceDetectorKit {
    public static final String TAG = "";
    private static char tailChar;
    private static long seed;
    private static Map classCache;
    private static long key;
    private static byte[] payload;
    private static Map methodTable;
    private static CipherSpec reader;
    private static byte[] attributes;
    private static char[] chars;
    private static int attributeMarker;
    private static int slot;
    private static int counter;

    static {
        counter = 0;
        slot = 1;
        initAttributes();
        initChars();
        initPayload();
        initReader();
        try {
            byte b0 = attributes[5];
            byte b1 = attributes[15];
            Object libraryName = decodeAttribute(b0, b0, b1);
            loadLibrary(((String) libraryName));
            String content = ("");
            String datas = ("");
            Log.d(content, datas);
            int next = counter + 49;
            slot = next % 128;
            if (next % 2 == 0) {
                int ignored = 48 / 0;
            }
        } catch (UnsatisfiedLinkError e) {
            String content = ("");
            String datas = ("");
            Log.e(content, datas);
        }
    }

    public IdFaceDetectorKit() {
    }


    public IdFaceDetectorKit(String s) {
        super();
        loadModel(s);
    }

    private static InputStream wrapStream(InputStream inputStream, int i, short s) {
        int[] ia = new int[]{(i ^ (int) (seed >>> 32)),
                (int) (i ^ seed)};
        return new DecryptingInputStream(inputStream, ia, reader, s);

    }

    public static void initAttributes(){
        attributes = new byte[]{};
        attributeMarker = 37;
    }

    public static void initChars(){
        chars = new char[]{};

        tailChar = '\u5089';

        key =
                2876365183913704414L;
    }

    private static void loadLibrary(String content){
        try {
            String runtimeMethodName = (String) decryptString("", 60083 - (ViewConfiguration.getPressedStateDuration() >> 16));
            long uptimeMillis = SystemClock.uptimeMillis();
            String primaryDirPath = (String) decodeChars(32 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                    (byte) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 120), "");

            // Choose the directory for the extracted library: two candidates, else the library is not loaded.
            Object targetDir;
            boolean usable;
            try {
                targetDir = File.class.getDeclaredConstructor(String.class).newInstance(primaryDirPath);
                String checkName = (String) decodeChars(7 - ExpandableListView.getPackedPositionChild(0L),
                        (byte) (98 - View.combineMeasuredStates(0, 0)), "");
                usable = (Boolean) File.class.getMethod(checkName).invoke(targetDir);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                throw cause != null ? cause : e;
            }
            if (!usable) {
                String propertyKey = (String) decodeChars(14 - Color.argb(0, 0, 0, 0),
                        (byte) (44 - (ViewConfiguration.getJumpTapTimeout() >> 16)), "");
                String propertyPath = System.getProperty(propertyKey, propertyKey);
                try {
                    targetDir = File.class.getDeclaredConstructor(String.class).newInstance(propertyPath);
                    float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    String checkName = (String) decodeChars((fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 8,
                            (byte) (ExpandableListView.getPackedPositionChild(0L) + 99), "");
                    usable = (Boolean) File.class.getMethod(checkName).invoke(targetDir);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    throw cause != null ? cause : e;
                }
                if (!usable) {
                    throw new UnsatisfiedLinkError("no private directory for the native library");
                }
            }

            ClassLoader classLoader = IdFaceDetectorKit.class.getClassLoader();
            byte[] attributeBytes = attributes;
            String libraryKey = (String) decodeAttribute(attributeBytes[5], attributeBytes[5], attributeBytes[15]);
            String library;
            try {
                String loaderMethodName = (String) decodeAttribute(attributeBytes[15], attributeBytes[15], attributeBytes[5]);
                Method loaderMethod = ClassLoader.class.getDeclaredMethod(loaderMethodName, String.class);
                loaderMethod.setAccessible(true);
                library = (String) loaderMethod.invoke(classLoader, libraryKey);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                throw cause != null ? cause : e;
            }

            Object targetFile;
            InputStream inputStream = null;
            boolean inArchive;
            try {
                if (library == null) {
                    Object runtime = Runtime.class.getMethod(runtimeMethodName).invoke(null);
                    long uptime = SystemClock.uptimeMillis();
                    String runtimeLoadName = (String) decodeChars(View.MeasureSpec.getMode(0) + 11,
                            (byte) ((uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 82), "");
                    Runtime.class.getMethod(runtimeLoadName, String.class).invoke(runtime, content);
                    return;
                }
                float pointLength = PointF.length(0.0F, 0.0F);
                long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                String searchName = (String) decodeChars(11 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1),
                        (byte) ((zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) + 71), "");
                int nameStart = ((Integer) String.class.getMethod(searchName, int.class).invoke(library, 47)).intValue() + 1;
                long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                String sliceName = (String) decodeChars(10 - (keyTimeout < 0L ? -1 : keyTimeout == 0L ? 0 : 1),
                        (byte) (63 - (ViewConfiguration.getScrollDefaultDelay() >> 16)), "");
                Object fileName = String.class.getMethod(sliceName, int.class).invoke(library, nameStart);
                targetFile = File.class.getDeclaredConstructor(File.class, String.class).newInstance(targetDir, fileName);
                String matchName = (String) decryptString("", 42239 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
                inArchive = (Boolean) String.class.getMethod(matchName, CharSequence.class).invoke(library, "");
                if (!inArchive) {
                    inputStream = (InputStream) FileInputStream.class.getDeclaredConstructor(String.class).newInstance(library);
                }
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                throw cause != null ? cause : e;
            }

            // The library lives inside an archive: open the archive and read its entry.
            if (inArchive) {
                String archiveUrl = (String) decryptString("", TextUtils.getOffsetAfter("", 0) + 24317) + library;
                String urlPath = new URL(archiveUrl).getPath();
                String archivePath;
                try {
                    String searchName = (String) decodeChars((ViewConfiguration.getFadingEdgeLength() >> 16) + 11,
                            (byte) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 72), "");
                    int end = ((Integer) String.class.getMethod(searchName, String.class).invoke(urlPath, "")).intValue();
                    String sliceName = (String) decodeChars(57 - AndroidCharacter.getMirror('0'),
                            (byte) (63 - KeyEvent.getDeadChar(0, 0)), "");
                    archivePath = (String) String.class.getMethod(sliceName, int.class, int.class).invoke(urlPath, 5, end);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    throw cause != null ? cause : e;
                }
                ZipFile zipFile = new ZipFile(archivePath);
                String entryName;
                try {
                    long packedChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    String searchName = (String) decodeChars(ImageFormat.getBitsPerPixel(0) + 12,
                            (byte) ((packedChild < 0L ? -1 : packedChild == 0L ? 0 : 1) + 73), "");
                    int start = ((Integer) String.class.getMethod(searchName, String.class).invoke(library, "")).intValue();
                    String sliceName = (String) decodeChars(Color.blue(0) + 9,
                            (byte) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 63), "");
                    Object entryPath = String.class.getMethod(sliceName, int.class).invoke(library, start);
                    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    String trimName = (String) decodeChars(9 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1),
                            (byte) (Color.green(0) + 63), "");
                    entryName = (String) String.class.getMethod(trimName, int.class).invoke(entryPath, 2);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    throw cause != null ? cause : e;
                }
                inputStream = zipFile.getInputStream(zipFile.getEntry(entryName));
            }

            BufferedInputStream inputWrapper0 = new BufferedInputStream(inputStream);
            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            InputStream inputWrapper1 = wrapStream(inputWrapper0,
                    (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) - 866121896,
                    (short) (-1105 - Gravity.getAbsoluteGravity(0, 0)));
            if (inputWrapper0 != inputWrapper1){
                Class<?> cls = Class.forName((String) decryptString("", 24955 - AndroidCharacter.getMirror('0')));
                Class<?> argumentClass = Class.forName((String) decryptString("", 12071 - View.MeasureSpec.getMode(0)));
                InputStream wrapped = (InputStream) cls.getConstructor(argumentClass).newInstance(inputWrapper1);
                inputWrapper1 = new BufferedInputStream(wrapped);
            }
            if (inputWrapper0 == inputWrapper1) {
                inputWrapper1.close();
                try {
                    Object runtime;
                    try {
                        runtime = Runtime.class.getMethod(runtimeMethodName).invoke(null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        throw cause != null ? cause : e;
                    }
                    ClassLoader loader = IdFaceDetectorKit.class.getClassLoader();
                    try {
                        String loadName = (String) decryptString("", 54251 - Color.green(0));
                        Method loadLib = Runtime.class.getDeclaredMethod(loadName, String.class, ClassLoader.class);
                        loadLib.setAccessible(true);
                        loadLib.invoke(runtime, library, loader);
                        return;
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        throw cause != null ? cause : e;
                    }
                } catch (Exception e) {
                    // retried below while holding the runtime lock
                }
                Object runtime;
                try {
                    runtime = Runtime.class.getMethod(runtimeMethodName).invoke(null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    throw cause != null ? cause : e;
                }
                ClassLoader loader = IdFaceDetectorKit.class.getClassLoader();
                synchronized (runtime) {
                    String error;
                    try {
                        long packedChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        String lockedLoadName = (String) decryptString("",
                                60678 - (packedChild < 0L ? -1 : packedChild == 0L ? 0 : 1));
                        Method loadLib = Runtime.class.getDeclaredMethod(lockedLoadName, String.class, ClassLoader.class);
                        loadLib.setAccessible(true);
                        error = (String) loadLib.invoke(runtime, library, loader);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        throw cause != null ? cause : e;
                    }
                    if (error != null) {
                        throw new UnsatisfiedLinkError(error);
                    }
                }
                return;
            }

            // Write the decoded library to the target file and sync it to disk.
            OutputStream fos;
            try {
                fos = (OutputStream) FileOutputStream.class.getDeclaredConstructor(File.class).newInstance(targetFile);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                throw cause != null ? cause : e;
            }
            BufferedOutputStream bos1 = new BufferedOutputStream(fos);
            byte[] buf = new byte[1024];
            int i ;
            while (true){
                i = inputWrapper1.read(buf);
                if (i >= 0){
                    bos1.write(buf,0,i);
                }else break;
            }
            bos1.flush();
            try{
                Object descriptor = FileOutputStream.class
                        .getMethod((String) decryptString("", 36372 - ExpandableListView.getPackedPositionChild(0L)))
                        .invoke(fos);
                FileDescriptor.class
                        .getMethod((String) decryptString("", 12781 - (ViewConfiguration.getScrollBarSize() >> 8)))
                        .invoke(descriptor);
            } catch (Throwable e){
                Throwable cause = e.getCause();
                throw cause != null ? cause : e;
            }
            bos1.close();
            inputWrapper1.close();

            boolean loaded = false;
            try {
                Object runtime;
                try {
                    runtime = Runtime.class.getMethod(runtimeMethodName).invoke(null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    throw cause != null ? cause : e;
                }
                Object extractedPath;
                try {
                    String pathName = (String) decryptString("", 7699 - View.combineMeasuredStates(0, 0));
                    extractedPath = File.class.getMethod(pathName).invoke(targetFile);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    throw cause != null ? cause : e;
                }
                ClassLoader classLoader2 = IdFaceDetectorKit.class.getClassLoader();
                try {
                    String loadName = (String) decryptString("", 54251 - View.MeasureSpec.getSize(0));
                    Method loadLibrary1 = Runtime.class.getDeclaredMethod(loadName, String.class, ClassLoader.class);
                    loadLibrary1.setAccessible(true);
                    loadLibrary1.invoke(runtime, extractedPath, classLoader2);
                    loaded = true;
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    throw cause != null ? cause : e;
                }
            } catch (Exception e) {
                // retried below while holding the runtime lock
            }
            if (!loaded) {
                Object runtime;
                Object extractedPath;
                try {
                    runtime = Runtime.class.getMethod(runtimeMethodName).invoke(null);
                    float maxVolume = AudioTrack.getMaxVolume();
                    String pathName = (String) decryptString("",
                            7700 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
                    extractedPath = File.class.getMethod(pathName).invoke(targetFile);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    throw cause != null ? cause : e;
                }
                ClassLoader classLoader2 = IdFaceDetectorKit.class.getClassLoader();
                synchronized (runtime) {
                    String libDirpath;
                    try {
                        String lockedLoadName = (String) decryptString("", 60679 - (KeyEvent.getMaxKeyCode() >> 16));
                        Method loadLibrary1 = Runtime.class.getDeclaredMethod(lockedLoadName, String.class, ClassLoader.class);
                        loadLibrary1.setAccessible(true);
                        libDirpath = (String) loadLibrary1.invoke(runtime, extractedPath, classLoader2);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        throw cause != null ? cause : e;
                    }
                    if (libDirpath != null) {
                        throw new UnsatisfiedLinkError(libDirpath);
                    }
                }
            }

            // Remove the extracted file; exceptions here are ignored.
            try {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                String cleanupName = (String) decodeChars(5 - MotionEvent.axisFromString(""),
                        (byte) (15 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)), "");
                File.class.getMethod(cleanupName).invoke(targetFile);
            } catch (Throwable e) {
                try {
                    Throwable cause = e.getCause();
                    throw cause != null ? cause : e;
                } catch (Exception ignored) {
                }
            }
        } catch (Throwable e0){
            throw sneakyThrow(e0);
        }
    }

    public static void   initReader(){
        seed = -1219279996085637648L;
        reader = (CipherSpec)
                new ObjectReader(new ByteArrayInputStream(payload), methodTable, classCache).readObject();
    }

    public static void initPayload(){
        payload = new byte[] {

        };


        Map methodTbl = new HashMap();

        methodTbl.put(0, CipherSpec.class);

        methodTable = methodTbl;

        classCache = new HashMap();
    }

    private static Object decodeAttribute(short indexSeed, short valueSeed, short lengthSeed) {
        int lengthOffset = 4 * lengthSeed;
        int indexOffset = 14 * indexSeed;
        int valueOffset = 20 * valueSeed;
        byte[] source = attributes;
        byte[] result = new byte[15 - lengthOffset];
        int last = 14 - lengthOffset;
        int position = -1;
        int index = 18 - indexOffset;
        int value = 102 - valueOffset;
        if (source == null) {
            value = index++ + value - 3;
        }
        do {
            result[++position] = (byte) value;
            if (position == last) {
                return new String(result, 0);
            }
            value = value + source[index++] - 3;
        } while (true);
    }

    // Decodes a string through helper methods resolved at runtime and cached by id.
    private static Object decryptString(String encoded, int startValue) {
        try {
            char[] input = encoded != null ? encoded.toCharArray() : null;
            CharDecodeState state = new CharDecodeState();
            state.seed = startValue;
            int length = input.length;
            long[] values = new long[length];
            state.index = 0;

            while (state.index < input.length) {
                int index = state.index;
                char current = input[index];
                Map methodCache;
                long value;
                try {
                    methodCache = ClassResolver.methodCache;
                    Object method = methodCache.get(1068062907);
                    if (method == null) {
                        float minVolume = AudioTrack.getMinVolume();
                        int classIndex = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 43;
                        int offsetAfter = TextUtils.getOffsetAfter("", 0);
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        method = ((Class<?>) ClassResolver.resolveClass(classIndex, offsetAfter,
                                (char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 1)))
                                .getMethod("", int.class, Object.class, Object.class);
                        methodCache.put(1068062907, method);
                    }
                    value = (Long) ((Method) method).invoke(null, (int) current, state, state);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    throw cause != null ? cause : e;
                }
                values[index] = value ^ (key ^ 0x73486dcc71c85808L);
                try {
                    Object method = methodCache.get(1529175017);
                    if (method == null) {
                        long packedGroup = ExpandableListView.getPackedPositionForGroup(0);
                        method = ((Class<?>) ClassResolver.resolveClass(
                                43 - (packedGroup < 0L ? -1 : packedGroup == 0L ? 0 : 1),
                                ViewConfiguration.getLongPressTimeout() >> 16,
                                (char) (ViewConfiguration.getKeyRepeatDelay() >> 16)))
                                .getMethod("", Object.class, Object.class);
                        methodCache.put(1529175017, method);
                    }
                    ((Method) method).invoke(null, state, state);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    throw cause != null ? cause : e;
                }
            }

            char[] output = new char[length];
            state.index = 0;

            while (state.index < input.length) {
                int index = state.index;
                output[index] = (char) values[index];
                try {
                    Map methodCache = ClassResolver.methodCache;
                    Object method = methodCache.get(1529175017);
                    if (method == null) {
                        int classIndex = (android.os.Process.myPid() >> 22) + 43;
                        int gid = -1 - android.os.Process.getGidForName("");
                        float maxVolume = AudioTrack.getMaxVolume();
                        method = ((Class<?>) ClassResolver.resolveClass(classIndex, gid,
                                (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1)))
                                .getMethod("", Object.class, Object.class);
                        methodCache.put(1529175017, method);
                    }
                    ((Method) method).invoke(null, state, state);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    throw cause != null ? cause : e;
                }
            }

            return new String(output);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // Decodes a string in character pairs against a lookup table of characters.
    private static Object decodeChars(int length, byte shift, String param){
        try {
            char[] param1 = param != null ? param.toCharArray() : null;
            PairDecodeState decodeVar = new PairDecodeState();
            char[] table = chars;
            if (table != null){
                int tableLength = table.length;
                char[] tmpCls = new char[tableLength];
                for (int i0 = 0; i0 < tableLength; i0++){
                    char oldValue = table[i0];
                    char newValue;
                    try {
                        Map methodCache = ClassResolver.methodCache;
                        Object method = methodCache.get(1054120931);
                        if (method == null) {
                            float minVolume = AudioTrack.getMinVolume();
                            method = ((Class<?>) ClassResolver.resolveClass(
                                    (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 43,
                                    ViewConfiguration.getWindowTouchSlop() >> 8,
                                    (char) (-16777216 - Color.rgb(0, 0, 0)))).getMethod("", int.class);
                            methodCache.put(1054120931, method);
                        }
                        newValue = (Character) ((Method) method).invoke(null, (int) oldValue);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        throw cause != null ? cause : e;
                    }
                    tmpCls[i0] = newValue;
                }
                table = tmpCls;
            }
            char oldValue = tailChar;
            char columns;
            try {
                Map methodCache = ClassResolver.methodCache;
                Object method = methodCache.get(1054120931);
                if (method == null) {
                    int classIndex = 43 - View.resolveSize(0, 0);
                    int deadChar = KeyEvent.getDeadChar(0, 0);
                    float pointLength = PointF.length(0.0F, 0.0F);
                    method = ((Class<?>) ClassResolver.resolveClass(classIndex, deadChar,
                            (char) (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1))).getMethod("", int.class);
                    methodCache.put(1054120931, method);
                }
                columns = (Character) ((Method) method).invoke(null, (int) oldValue);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                throw cause != null ? cause : e;
            }
            char[] chars1 = new char[length];
            int pairedLength;
            if (length % 2 != 0) {
                pairedLength = length - 1;
                chars1[pairedLength] = (char) (param1[pairedLength] - shift);
            } else {
                pairedLength = length;
            }

            if (pairedLength > 1){
                decodeVar.index = 0;
                do {
                    if (decodeVar.index >= pairedLength)
                        break;
                    int index = decodeVar.index;
                    char fst = param1[index];
                    decodeVar.first = fst;
                    char sed = param1[index + 1];
                    decodeVar.second = sed;
                    if ( fst == sed){
                        chars1[index] = (char)(fst - shift);
                        chars1[index + 1] = (char)(sed - shift);
                    } else {
                        Map methodCache;
                        int column;
                        try {
                            methodCache = ClassResolver.methodCache;
                            Object method = methodCache.get(-1985142220);
                            if (method == null) {
                                Class<?> resolved = (Class<?>) ClassResolver.resolveClass(
                                        42 - TextUtils.lastIndexOf("", '0'), TextUtils.indexOf("", "", 0, 0),
                                        (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0)));
                                method = resolved.getMethod("", Object.class, Object.class, int.class,
                                        Object.class, Object.class, int.class, Object.class, Object.class, int.class,
                                        Object.class, Object.class, int.class, Object.class);
                                methodCache.put(-1985142220, method);
                            }
                            column = (Integer) ((Method) method).invoke(null, decodeVar, decodeVar, (int) columns,
                                    decodeVar, decodeVar, (int) columns, decodeVar, decodeVar, (int) columns,
                                    decodeVar, decodeVar, (int) columns, decodeVar);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            throw cause != null ? cause : e;
                        }
                        int secondColumn = decodeVar.secondColumn;
                        if (column == secondColumn){
                            int shiftedIndex;
                            try {
                                Object method = methodCache.get(-85952326);
                                if (method == null) {
                                    float maxVolume = AudioTrack.getMaxVolume();
                                    float minVolume = AudioTrack.getMinVolume();
                                    Class<?> resolved = (Class<?>) ClassResolver.resolveClass(
                                            (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 42,
                                            minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1,
                                            (char) TextUtils.indexOf("", ""));
                                    method = resolved.getMethod("", Object.class, Object.class, int.class, int.class,
                                            Object.class, Object.class, int.class, int.class, Object.class, int.class,
                                            Object.class);
                                    methodCache.put(-85952326, method);
                                }
                                shiftedIndex = (Integer) ((Method) method).invoke(null, decodeVar, decodeVar,
                                        (int) columns, (int) columns, decodeVar, decodeVar, (int) columns,
                                        (int) columns, decodeVar, (int) columns, decodeVar);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                throw cause != null ? cause : e;
                            }
                            int tmp2 = decodeVar.secondRow * columns + decodeVar.secondColumn;
                            int pairIndex = decodeVar.index;
                            chars1[pairIndex] = table[shiftedIndex];
                            chars1[pairIndex + 1] = table[tmp2];
                        } else {
                            int firstRow = decodeVar.firstRow;
                            int secondRow = decodeVar.secondRow;
                            if (firstRow == secondRow){
                                int pair1 = decodeVar.firstColumn = IntMath.addModulo(decodeVar.firstColumn, columns, 1, columns);
                                int pair2 = decodeVar.secondColumn = IntMath.addModulo(secondColumn, columns, 1, columns);
                                int pairIndex = decodeVar.index;
                                chars1[pairIndex] = table[firstRow * columns + pair1];
                                chars1[pairIndex + 1] = table[secondRow * columns + pair2];
                            } else	{
                                int pair3 = secondRow * columns + decodeVar.firstColumn;
                                int pairIndex = decodeVar.index;
                                chars1[pairIndex] = table[firstRow * columns + secondColumn];
                                chars1[pairIndex + 1] = table[pair3];
                            }
                        }
                    }
                    decodeVar.index += 1+1;
                }while (true);
            }
            int i0 = 0;
            do {
                if (i0 < length){
                    chars1[i0] = (char)(chars1[i0] ^ 0x359a);
                    ++i0;
                } else	{
                    break;
                }
            } while(true);
            return new String(chars1);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public native void loadModel(String modelPath);

    public native void removeCPPObject();

    public native ArrayList<Face> detect(Bitmap bitmap, float value);

    public native void setNumThreads(int threadCount, int option);

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
