package com.telrofen.welcome_sdk.ui.camera;

import android.content.Context;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.DecodeState;
import com.telrofen.welcome_sdk.ReflectionHelper;

import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;

public class MovementDetector implements SensorEventListener {
    private static byte[] decodeTable = null;
    private static int decodeBase = 0;
    // Control-flow state used while decoding strings.
    private static int decodeBranchState;
    private static int decodeBranchSeed;
    // Control-flow state used by the public methods.
    private static int branchState;
    private static int branchSeed;
    private static long longKey;
    private static int intKey;
    private static char charKey;
    private SensorManager sensorManager;
    private Sensor accelerometer;
    private LimitedQueue<Float> magnitudes;

    static {
        initDecodeTable();
        decodeBranchState = 0;
        decodeBranchSeed = 1;
        branchState = 0;
        branchSeed = 1;
        longKey = 4676060209648423530L;
        intKey = 1617875562;
        charKey = '\u1386';
    }

    public MovementDetector(Context context) {
        char seed = (char) (11712 - (KeyEvent.getMaxKeyCode() >> 16));
        int offset = Color.rgb(0, 0, 0) + 16777216;
        Object[] decoded = new Object[1];
        decodeString("", "", seed, "\u0000\u0000\u0000\u0000", offset, decoded);
        sensorManager = (SensorManager) context.getSystemService(((String) decoded[0]).intern());

        if (sensorManager != null) {
            accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_LINEAR_ACCELERATION);
        }

        int capacity = 4;
        magnitudes = new LimitedQueue<>(capacity);
    }

    // Decodes an obfuscated string; the result is stored in out[0].
    private static void decodeString(String keyString, String input, char seed, String tableString, int offset,
                                     Object[] out) {
        try {
            int branch = (decodeBranchSeed + 27) % 128;
            decodeBranchState = branch;
            Object tableObject;
            if (tableString != null) {
                branch += 31;
                decodeBranchSeed = branch % 128;
                tableObject = tableString.toCharArray();
                decodeBranchSeed = (decodeBranchState + 41) % 128;
            } else {
                tableObject = tableString;
            }
            char[] tableChars = (char[]) tableObject;
            char[] inputChars = (char[]) (input != null ? input.toCharArray() : input);
            char[] keyChars = (char[]) (keyString != null ? keyString.toCharArray() : keyString);
            DecodeState state = new DecodeState();
            int keyLength = keyChars.length;
            char[] keyCopy = new char[keyLength];
            int tableLength = tableChars.length;
            char[] tableCopy = new char[tableLength];
            System.arraycopy(keyChars, 0, keyCopy, 0, keyLength);
            System.arraycopy(tableChars, 0, tableCopy, 0, tableLength);
            keyCopy[0] ^= seed;
            tableCopy[2] += (char) offset;
            int inputLength = inputChars.length;
            char[] result = new char[inputLength];
            state.index = 0;
            while (state.index < inputLength) {
                decodeBranchSeed = (decodeBranchState + 89) % 128;
                Throwable error;
                round: {
                    Map cache;
                    int firstIndex;
                    int secondIndex;
                    try {
                        Object[] args = {state};
                        cache = ReflectionHelper.methodCache;
                        Object method = cache.get(-1061146696);
                        if (method == null) {
                            char classSeed = (char) View.resolveSizeAndState(0, 0, 0);
                            int classLength = View.MeasureSpec.getSize(0) + 46;
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            Class owner = (Class) ReflectionHelper.resolveClass(classSeed,
                                    classLength,
                                    (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 2072);
                            byte start = (byte) 0;
                            byte length = (byte) start;
                            Object[] name = new Object[1];
                            decodeName(start, length, (byte) length, name);
                            method = owner.getMethod((String) name[0], Object.class);
                            cache.put(-1061146696, method);
                        }
                        firstIndex = (Integer) ((Method) method).invoke(null, args);
                        Object[] secondArgs = {state};
                        Object secondMethod = cache.get(-245091717);
                        if (secondMethod == null) {
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            Class owner = (Class) ReflectionHelper.resolveClass((char) ((globalActionKeyTimeout
                                    < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1),
                                    View.MeasureSpec.getMode(0) + 39,
                                    (ViewConfiguration.getFadingEdgeLength() >> 16) + 2533);
                            byte start = (byte) 0;
                            byte length = (byte) start;
                            Object[] name = new Object[1];
                            decodeName(start, length, (byte) (length + 1), name);
                            secondMethod = owner.getMethod((String) name[0], Object.class);
                            cache.put(-245091717, secondMethod);
                        }
                        secondIndex = (Integer) ((Method) secondMethod).invoke(null, secondArgs);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break round;
                    }
                    int product = keyCopy[state.index % 4] * 32718;
                    char tableChar = tableCopy[firstIndex];
                    try {
                        Object[] args = new Object[3];
                        args[2] = (int) tableChar;
                        args[1] = product;
                        args[0] = state;
                        Object method = cache.get(-1807552047);
                        if (method == null) {
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            Class owner = (Class) ReflectionHelper.resolveClass((char) (20214
                                    - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)),
                                    75 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                                    KeyEvent.getDeadChar(0, 0) + 193);
                            Class[] paramTypes = new Class[3];
                            paramTypes[0] = Object.class;
                            paramTypes[2] = paramTypes[1] = int.class;
                            method = owner.getMethod("", paramTypes);
                            cache.put(-1807552047, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break round;
                    }
                    int keyProduct = keyCopy[secondIndex] * 32718;
                    char tableValue = tableCopy[firstIndex];
                    char charValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = (int) tableValue;
                        args[0] = keyProduct;
                        Object method = cache.get(1613469844);
                        if (method == null) {
                            Class owner = (Class) ReflectionHelper.resolveClass((char) (42105
                                    - View.combineMeasuredStates(0, 0)),
                                    (ViewConfiguration.getScrollDefaultDelay() >> 16) + 52,
                                    2844 - TextUtils.indexOf("", '0'));
                            byte start = (byte) 0;
                            byte length = (byte) start;
                            Object[] name = new Object[1];
                            decodeName(start, length, (byte) (length + 2), name);
                            String methodName = (String) name[0];
                            Class[] paramTypes = new Class[2];
                            paramTypes[1] = paramTypes[0] = int.class;
                            method = owner.getMethod(methodName, paramTypes);
                            cache.put(1613469844, method);
                        }
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break round;
                    }
                    tableCopy[secondIndex] = charValue;
                    char keyChar = keyCopy[secondIndex] = state.current;
                    int index = state.index;
                    result[index] = (char) (int) (keyChar ^ inputChars[index] ^ (longKey ^ 0x40e4b3fc606ed26aL)
                            ^ (int) (intKey ^ 0x40e4b3fc606ed26aL)
                            ^ (char) (int) (charKey ^ 0x40e4b3fc606ed26aL));
                    state.index = index + 1;
                    continue;
                }
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            out[0] = new String(result);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Decodes a method name from the byte table into out[0].
    private static void decodeName(int start, int length, byte base, Object[] out) {
        int value = base + 102;
        int index = 3 - start * 4;
        int last = length * 2;
        byte[] table = decodeTable;
        byte[] bytes = new byte[last + 1];
        int position;
        if (table == null) {
            position = 0;
            value = index + -last;
        } else {
            position = 0;
        }
        while (true) {
            index++;
            bytes[position] = (byte) value;
            if (position == last) {
                out[0] = new String(bytes, 0);
                return;
            }
            position++;
            value += -table[index];
        }
    }

    public static void initDecodeTable() {
        decodeTable = new byte[]{};
        decodeBase = 9;
    }

    // Stable unless a reading rose by more than 0.1 over the one before it.
    public boolean isDeviceStable() {
        Iterator<Float> iterator = magnitudes.iterator();
        branchState = (branchSeed + 89) % 128;
        Number previous = null;
        while (iterator.hasNext()) {
            branchSeed = (branchState + 27) % 128;
            Number current = iterator.next();
            if (previous != null && current.floatValue() > previous.floatValue()) {
                branchSeed = (branchState + 103) % 128;
                if (current.floatValue() - previous.floatValue() > 0.1) {
                    return false;
                }
            }
            previous = current;
        }
        return true;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        branchSeed = (branchState + 63) % 128;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        int state = branchSeed + 39;
        branchState = state % 128;
        if (state % 2 != 0 ? event.sensor.getType() == 126
                : event.sensor.getType() == Sensor.TYPE_LINEAR_ACCELERATION) {
            branchSeed = (branchState + 73) % 128;
            float x = event.values[0], y = event.values[1], z = event.values[2];
            float magnitude = (float) Math.sqrt((x * x) + (y * y) + (z * z));

            magnitudes.add(magnitude);
        }
    }

    public void start() {
        if (sensorManager != null) {
            if (accelerometer != null) {
                branchSeed = (branchState + 29) % 128;
                sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_NORMAL);
            }
        }
        int state = branchSeed + 11;
        branchState = state % 128;
        if (state % 2 != 0) {
            throw null;
        }
    }

    public void stop() {
        if (sensorManager != null) {
            int state = (branchState + 69) % 128;
            branchSeed = state;
            if (accelerometer != null) {
                state += 79;
                branchState = state % 128;
                if (state % 2 != 0) {
                    sensorManager.unregisterListener(this);
                    throw null;
                }
                sensorManager.unregisterListener(this);
            }
        }
        int next = branchState + 47;
        branchSeed = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // Keeps only the newest entries, dropping the oldest once the limit is exceeded.
    public class LimitedQueue<E> extends LinkedList<E> {
        private static int addState;
        private static int addSeed = 1;
        private int limit;

        public LimitedQueue(int limit) {
            this.limit = limit;
        }

        @Override
        public boolean add(E element) {
            int state = addState + 95;
            addSeed = state % 128;
            if (state % 2 == 0) {
                super.add(element);
                throw null;
            }
            boolean added = super.add(element);
            while (added && size() > limit) {
                int step = addState + 109;
                addSeed = step % 128;
                if (step % 2 == 0) {
                    super.remove();
                    int trap = 47 / 0;
                } else {
                    super.remove();
                }
                addSeed = (addState + 65) % 128;
            }
            int next = addSeed + 25;
            addState = next % 128;
            if (next % 2 != 0) {
                int trap = 12 / 0;
            }
            return added;
        }

        public int getLimit() {
            int seed = addSeed;
            int limit = this.limit;
            addState = (seed + 111) % 128;
            return limit;
        }
    }
}
