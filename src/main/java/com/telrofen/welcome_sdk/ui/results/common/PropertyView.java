package com.telrofen.welcome_sdk.ui.results.common;

import androidx.core.util.Pair;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telrofen.welcome_sdk.MethodRegistry;
import com.telrofen.welcome_sdk.data.remote.beans.ResultsStatus;
import com.telrofen.welcome_sdk.databinding.OnboardSdkResultsPropertyViewBinding;
import com.telrofen.welcome_sdk.LoopCounter;

import app.resources.LayoutIds;
import app.resources.SdkStyleableAttributes;

import java.lang.reflect.Method;
import java.util.Locale;
import java.util.Map;

import androidx.core.content.ContextCompat;

/**
 * Represents property result view. It displays result status and description
 */

public class PropertyView extends LinearLayout {
    private OnboardSdkResultsPropertyViewBinding binding;
    private String label;
    private ResultsStatus status;

    public PropertyView(Context context) {
        this(context, null);
    }
    public PropertyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    public PropertyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initFromAttributes(attrs);
    }
    public PropertyView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initFromAttributes(attrs);
    }
    /**
     * Set the index text of the view.
     *
     * @param index index shown by the view
     */
    public void setIndex(int index) {
        flagA = (flagB + 65) % 128;
        TextView indexText = binding.indexText;
        Locale locale = Locale.US;
        int[] config = {};
        Object[] output = new Object[1];
        decode("\u0001\u0001", false, config, output);
        indexText.setText(String.format(locale, ((String) output[0]).intern(), Integer.valueOf(index)));
        int check = flagB + 99;
        flagA = check % 128;
        if (check % 2 != 0) {
            throw null;
        }
    }
    /**
     * Set item's custom name string.
     *
     * @param name name string
     */
    public void setName(String name) {
        flagA = (flagB + 33) % 128;
        binding.status.setText(name);
        flagB = (flagA + 15) % 128;
    }
    /**
     * Set name string.
     *
     * @param resId name string resource id
     */
    public void setName(int resId) {
        flagA = (flagB + 97) % 128;
        binding.status.setText(resId);
        flagB = (flagA + 63) % 128;
    }
    /**
     * Apply a label and its {@link ResultsStatus} to the view.
     *
     * @param pair pair of the label and its status
     */
    public void setValue(Pair pair) {
        flagA = (flagB + 123) % 128;
        label = (String) pair.first;
        status = (ResultsStatus) pair.second;
        applyStatus();
        flagB = (flagA + 17) % 128;
    }
    private void applyStatus() {
        flagB = (flagA + 13) % 128;
        binding.statusIcon.setImageResource(status.getIconResId());
        binding.valueText.setTextColor(ContextCompat.getColor(getContext(),
                status.getColorResId()));
        binding.valueText.setText(label);
        int check = flagA + 93;
        flagB = check % 128;
        if (check % 2 == 0) {
            int unused = 69 / 0;
        }
    }
    private void initFromAttributes(AttributeSet attributeSet) {
        flagB = (flagA + 107) % 128;
        binding = OnboardSdkResultsPropertyViewBinding.bind(View.inflate(getContext(),
                LayoutIds.onboard_sdk_results_property_view, this));
        if (attributeSet != null) {
            flagA = (flagB + 43) % 128;
            int status;
            TypedArray attributes =
                    getContext().obtainStyledAttributes(
                            attributeSet,
                            SdkStyleableAttributes.onboard_sdk_PropertyView,
                            0,
                            0);
            setIndex(attributes.getInteger(SdkStyleableAttributes.onboard_sdk_PropertyView_onboard_sdk_index, 0));
            status = attributes.getResourceId(SdkStyleableAttributes.onboard_sdk_PropertyView_onboard_sdk_name, 0);
            if (0 != status) {
                binding.status.setText(status);
            }
            attributes.recycle();
        }
    }

    private static byte[] keyBytes = null;
    private static int keyOffset;
    private static int stateA;
    private static int stateB;
    private static int flagA;
    private static int flagB;
    private static char[] charTable;

    static {
        initKeys();
        stateA = 0;
        stateB = 1;
        flagA = 0;
        flagB = 1;
        charTable = new char[]{'\uaa57', '\uaa01'};
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }

    // Builds a string from charTable, transforming its characters through reflectively resolved helpers
    private static void decode(String input, boolean shouldReverse, int[] config, Object[] outputContainer) {
        try {
            Object keySource = input;
            int check = (stateA + 83) % 128;
            stateB = check;
            if (input != null) {
                check += 117;
                stateA = check % 128;
                if (check % 2 != 0) {
                    input.getBytes("ISO-8859-1");
                    throw null;
                }
                keySource = input.getBytes("ISO-8859-1");
            }
            byte[] keyBytesSnapshot = (byte[]) keySource;
            final LoopCounter counter = new LoopCounter();
            final int start = config[0];
            final int length = config[1];
            final int shift = config[2];
            final int rotation = config[3];

            char[] currentChars = charTable;
            Throwable failure;
            decoding:
            {
                if (currentChars != null) {
                    int parity = stateB + 47;
                    stateA = parity % 128;
                    int tableLength;
                    char[] transformedChars;
                    int i;
                    if (parity % 2 != 0) {
                        tableLength = currentChars.length;
                        transformedChars = new char[tableLength];
                        i = 1;
                    } else {
                        tableLength = currentChars.length;
                        transformedChars = new char[tableLength];
                        i = 0;
                    }
                    for (; i < tableLength; i++) {
                        char current = currentChars[i];
                        char charValue;
                        try {
                            Object[] args = {(int) current};
                            Map methodCache = MethodRegistry.methods;
                            Object method = methodCache.get(551259601);
                            if (method == null) {
                                char classKey = (char) Color.alpha(0);
                                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                                method = ((Class) MethodRegistry.loadClass(classKey,
                                        (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 73,
                                        121 - TextUtils.indexOf("", "", 0, 0))).getMethod("", int.class);
                                methodCache.put(551259601, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break decoding;
                        }
                        transformedChars[i] = charValue;
                    }
                    currentChars = transformedChars;
                }

                char[] result = new char[length];
                System.arraycopy(currentChars, start, result, 0, length);
                if (keyBytesSnapshot != null) {
                    char[] keyedResult = new char[length];
                    char previousCharValue = '\u0000';

                    counter.position = 0;
                    while (true) {
                        int index = counter.position;
                        if (index >= length) {
                            result = keyedResult;
                            break;
                        }
                        if (keyBytesSnapshot[index] == 1) {
                            char current = result[index];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previousCharValue;
                                args[0] = (int) current;
                                Map methodCache = MethodRegistry.methods;
                                Object method = methodCache.get(-630908367);
                                if (method == null) {
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    Class decoderClass = (Class) MethodRegistry.loadClass((char) (1
                                            - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
                                            (ViewConfiguration.getWindowTouchSlop() >> 8) + 75,
                                            TextUtils.getOffsetBefore("", 0) + 267);
                                    Class[] parameterTypes = new Class[2];
                                    parameterTypes[1] = parameterTypes[0] = int.class;
                                    method = decoderClass.getMethod("", parameterTypes);
                                    methodCache.put(-630908367, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                failure = t;
                                break decoding;
                            }
                            keyedResult[index] = charValue;
                        } else {
                            char current = result[index];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previousCharValue;
                                args[0] = (int) current;
                                Map methodCache = MethodRegistry.methods;
                                Object method = methodCache.get(-1193249630);
                                if (method == null) {
                                    char classKey = (char) (-1 - TextUtils.indexOf("", '0', 0));
                                    int classOffset = (ViewConfiguration.getLongPressTimeout() >> 16) + 90;
                                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    Class decoderClass = (Class) MethodRegistry.loadClass(classKey,
                                            classOffset,
                                            (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 1608);
                                    byte seed = (byte) -1;
                                    byte offset = (byte) -seed;
                                    Object[] names = new Object[1];
                                    buildDecodedName(seed, offset, (byte) (offset - 1), names);
                                    String methodName = (String) names[0];
                                    Class[] parameterTypes = new Class[2];
                                    parameterTypes[1] = parameterTypes[0] = int.class;
                                    method = decoderClass.getMethod(methodName, parameterTypes);
                                    methodCache.put(-1193249630, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                failure = t;
                                break decoding;
                            }
                            keyedResult[index] = charValue;
                            stateB = (stateA + 15) % 128;
                        }
                        previousCharValue = keyedResult[counter.position];
                        // the resolved helper advances the counter
                        try {
                            Object[] args = new Object[2];
                            args[1] = counter;
                            args[0] = counter;
                            Map methodCache = MethodRegistry.methods;
                            Object method = methodCache.get(61910177);
                            if (method == null) {
                                float minVolume = AudioTrack.getMinVolume();
                                Class decoderClass = (Class) MethodRegistry.loadClass((char) ((minVolume
                                        > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 7808),
                                        84 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                                        View.MeasureSpec.getSize(0) + 1086);
                                byte seed = (byte) -1;
                                byte offset = (byte) (seed + 1);
                                Object[] names = new Object[1];
                                buildDecodedName(seed, offset, (byte) offset, names);
                                method = decoderClass.getMethod((String) names[0], Object.class, Object.class);
                                methodCache.put(61910177, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break decoding;
                        }
                    }
                }

                if (rotation > 0) {
                    char[] rotatedResult = new char[length];
                    System.arraycopy(result, 0, rotatedResult, 0, length);
                    char[] finalResult = new char[length];
                    System.arraycopy(rotatedResult, 0, finalResult, length - rotation, rotation);
                    System.arraycopy(rotatedResult, rotation, finalResult, 0, length - rotation);
                    result = finalResult;
                }

                if (shouldReverse) {
                    stateA = (stateB + 75) % 128;
                    char[] reversedResult = new char[length];
                    for (counter.position = 0; counter.position < length; counter.position++) {
                        stateB = (stateA + 95) % 128;
                        reversedResult[counter.position] = result[(length - counter.position) - 1];
                    }
                    result = reversedResult;
                }

                if (shift > 0) {
                    stateA = (stateB + 85) % 128;
                    for (counter.position = 0; counter.position < length; counter.position++) {
                        result[counter.position] = (char) (result[counter.position] - config[2]);
                    }
                }

                String resultString = new String(result);
                outputContainer[0] = resultString;
                return;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    private static void buildDecodedName(byte seed, int offset, int count, Object[] output) {
        int length = count * 4 + 1;
        byte[] key = keyBytes;
        int state = seed + 4;
        int value = 68 - offset;
        final byte[] resultBytes = new byte[length];
        int j;
        if (key == null) {
            j = 0;
            value += -length;
        } else {
            j = 0;
        }
        while (true) {
            state++;
            resultBytes[j] = (byte) value;
            if (++j == length) {
                output[0] = new String(resultBytes, 0);
                return;
            }
            value += -key[state];
        }
    }

    public static void initKeys() {
        keyBytes = new byte[]{};
        keyOffset = 242;
    }
}
