/*
 * A LinearLayout row that shows a formatted index, a name and a status icon, inflated in
 * initFromAttributes, which every constructor reaches. The index label comes from a US-locale
 * pattern produced by decryptString. decryptString reads its input two chars at a time and runs 16
 * rounds per pair through a four-int helper method found by reflection. It then passes the shared
 * CipherState to a second reflected helper before it reads state.index again. Both helpers are
 * looked up once and kept in ReflectionHelper.methodCache under fixed integer keys, with their
 * names built by buildDecodedKey from encodedBytes. setValue keeps only the status from a Pair,
 * and updateIcon shows that status's icon.
 */
package com.telrofen.welcome_sdk.ui.results.common;

import androidx.core.util.Pair;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telrofen.welcome_sdk.CipherState;
import com.telrofen.welcome_sdk.ReflectionHelper;
import com.telrofen.welcome_sdk.data.remote.beans.ResultsStatus;
import com.telrofen.welcome_sdk.databinding.OnboardSdkResultsPropertyViewIconBinding;

import app.resources.LayoutIds;
import app.resources.SdkStyleableAttributes;

import java.lang.reflect.Method;
import java.util.Locale;
import java.util.Map;

/**
 * Property view with a name and icon. See onboard_sdk_results_property_view_icon.xml
 */
public class PropertyViewIcon extends LinearLayout {
    /**
     * Source bytes read by buildDecodedKey; filled by initEncodedBytes during class
     * initialization.
     */
    private static byte[] encodedBytes;
    private static int encodedSeed;
    /**
     * Stepped only inside decryptString; neither feeds into the decoded result.
     */
    private static int decodeCounter;
    private static int decodeState;
    // Counters stepped along the code paths; their parity selects the branches below.
    private static int pathCounter;
    private static int pathState;
    /**
     * firstLeftKey and secondLeftKey are mixed into each half-round's mixed term, while
     * firstRightKey and secondRightKey go to the reflected helper as its last argument.
     */
    private static char secondLeftKey;
    private static char secondRightKey;
    private static char firstLeftKey;
    private static char firstRightKey;
    private ResultsStatus status;
    private OnboardSdkResultsPropertyViewIconBinding binding;

    static {
        // Runs first, so encodedBytes is ready before any instance can call decryptString.
        initEncodedBytes();
        decodeCounter = 0;
        decodeState = 1;
        pathCounter = 0;
        pathState = 1;
        secondLeftKey = '\u4bec';
        secondRightKey = '\ub5a3';
        firstLeftKey = '\u4c04';
        firstRightKey = '\u1ff2';
    }

    public PropertyViewIcon(Context context) {
        this(context, null);
    }

    public PropertyViewIcon(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PropertyViewIcon(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initFromAttributes(attrs);
    }

    public PropertyViewIcon(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initFromAttributes(attrs);
    }

    /**
     * Called from initFromAttributes with the XML index, which defaults to 0, and may be called
     * again later to replace the label.
     */
    public void setIndex(int index) {
        pathState = (pathCounter + 43) % 128;
        TextView indexView = this.binding.indexText;
        Locale locale = Locale.US;
        // Color.green(0) evaluates to 0, so 2 is passed as the number of decoded chars to keep.
        int green = 2 + Color.green(0);
        Object[] decoded = new Object[1];
        decryptString("", green, decoded);
        // Locale.US keeps the formatted digits ASCII whatever the device locale is; intern returns
        // the canonical copy of the decoded pattern.
        indexView.setText(String.format(locale, ((String) decoded[0]).intern(), Integer.valueOf(index)));
        pathCounter = (pathState + 15) % 128;
    }

    public void setName(String name) {
        pathState = (pathCounter + 93) % 128;
        this.binding.nameText.setText(name);
        int next = pathCounter + 85;
        pathState = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    /**
     * resId must name a string resource, because TextView.setText(int) resolves it as one.
     */
    public void setName(int resId) {
        int next = pathState + 41;
        pathCounter = next % 128;
        if (next % 2 != 0) {
            this.binding.nameText.setText(resId);
            int trap = 40 / 0;
        } else {
            this.binding.nameText.setText(resId);
        }
        int after = pathState + 117;
        pathCounter = after % 128;
        if (after % 2 != 0) {
            int trap = 73 / 0;
        }
    }

    /**
     * Only res.second is used and the first element is ignored; a null Pair fails at the first
     * access.
     */
    public void setValue(Pair res) {
        int next = pathState + 99;
        pathCounter = next % 128;
        if (next % 2 != 0) {
            // status is stored before updateIcon reads it, and it must be a non-null
            // ResultsStatus, because updateIcon calls getIconResId on it.
            this.status = (ResultsStatus) res.second;
            updateIcon();
            int trap = 67 / 0;
        } else {
            this.status = (ResultsStatus) res.second;
            updateIcon();
        }
        int after = pathState + 5;
        pathCounter = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
    }

    private void updateIcon() {
        pathCounter = (pathState + 35) % 128;
        this.binding.iconImage.setImageResource(this.status.getIconResId());
        pathCounter = (pathState + 121) % 128;
    }

    private void initFromAttributes(AttributeSet attrs) {
        // The binding is created before the attributes are read, because setIndex writes through
        // it.
        this.binding = OnboardSdkResultsPropertyViewIconBinding.bind(inflate(getContext(), LayoutIds.onboard_sdk_results_property_view_icon, this));
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, SdkStyleableAttributes.onboard_sdk_PropertyView, 0, 0);
            // A missing index attribute yields 0, so whenever attributes are present the label is
            // always formatted.
            setIndex(a.getInteger(SdkStyleableAttributes.onboard_sdk_PropertyView_onboard_sdk_index, 0));
            // A value of 0 means no resource reference, and the layout's own name text is then
            // kept.
            int value = a.getResourceId(SdkStyleableAttributes.onboard_sdk_PropertyView_onboard_sdk_name, 0);
            if (value != 0) {
                int step = pathCounter + 105;
                pathState = step % 128;
                if (step % 2 == 0) {
                    this.binding.nameText.setText(value);
                    throw null;
                }
                this.binding.nameText.setText(value);
            }
            a.recycle();
        }
        int next = pathState + 21;
        pathCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    /**
     * Public and static, so any call resets encodedBytes and encodedSeed; the static initializer
     * calls it once.
     */
    public static void initEncodedBytes() {
        encodedBytes = new byte[]{};
        encodedSeed = 41;
    }

    /**
     * The generic cast erases to Throwable at runtime, so any throwable, checked or not, leaves
     * without a throws clause; callers write throw sneakyThrow(...) only to satisfy the compiler,
     * since it never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        throw (T) th;
    }

    /**
     * Builds the name of a reflectively called helper method from the encoded bytes.
     */
    private static void buildDecodedKey(byte base, int offset, byte shift, Object[] out) {
        // current is the first byte written; shift picks the start in encodedBytes as 4 - 4*shift.
        int current = offset * 4 + 66;
        int doubled = base * 2;
        int tableIndex = 4 - shift * 4;
        byte[] table = encodedBytes;
        // The output holds 1 - 2*base bytes, and last is the final index written.
        byte[] bytes = new byte[1 - doubled];
        int last = 0 - doubled;
        int position;
        if (table == null) {
            current = -current + last;
            tableIndex++;
            position = 0;
        } else {
            position = 0;
        }
        // Each pass stores current as a byte, stops once index last is written, and otherwise
        // subtracts the next table byte from current for the next position.
        while (true) {
            bytes[position] = (byte) current;
            if (position == last) {
                // The hibyte constructor turns each byte into a char with a high byte of 0, so no
                // charset is involved.
                out[0] = new String(bytes, 0);
                return;
            }
            byte delta = table[tableIndex];
            position++;
            current = -delta + current;
            tableIndex++;
        }
    }

    /**
     * Decodes an encrypted string with a 16-round block cipher whose round function is looked up by reflection.
     */
    private static void decryptString(String str, int length, Object[] destination) {
        // Any throwable, including an unwrapped cause rethrown below, leaves through sneakyThrow
        // with its type unchanged.
        try {
            Object source;
            if (str != null) {
                source = str.toCharArray();
                decodeState = (decodeCounter + 25) % 128;
            } else {
                source = str;
            }
            char[] chars = (char[]) source;
            // state.index is the read and write position shared with the reflected advance helper.
            CipherState state = new CipherState();
            char[] result = new char[chars.length];
            state.index = 0;
            // block[0] is the left half of the current pair and block[1] is the right half.
            char[] block = new char[2];
            blocks:
            while (true) {
                int position = state.index;
                if (position >= chars.length) {
                    break;
                }
                block[0] = chars[position];
                position++;
                block[1] = chars[position];
                // sum drops by 40503 after each round, so round 1 uses 58224 - 40503 = 17721 and
                // round 2 uses -22782.
                int sum = 58224;
                int round = 0;
                Throwable failure;
                while (true) {
                    // Sixteen rounds per pair; each round first updates the right half from the
                    // left, then updates the left half from the new right.
                    if (round < 16) {
                        decodeState = (decodeCounter + 41) % 128;
                        char right = block[1];
                        char left = block[0];
                        // Shifts and additions bind tighter than ^, so this is (left + sum) XOR
                        // ((left << 4) + the low 16 bits of the key XORed with the constant).
                        int mixed = left + sum ^ (left << 4) + (char) (int) (firstLeftKey ^ 0x2c3d7ae1ad7749dL);
                        int shifted = left >>> 5;
                        char rightKey = PropertyViewIcon.firstRightKey;
                        Map methodCache;
                        char decodedRight;
                        try {
                            // The arguments are the half being changed, the mixed term, the
                            // shifted term and the key; the helper's Character result replaces
                            // that half.
                            Object[] args = new Object[4];
                            args[3] = (int) rightKey;
                            args[2] = shifted;
                            args[1] = mixed;
                            args[0] = (int) right;
                            methodCache = ReflectionHelper.methodCache;
                            // Resolved on first use and then cached in the shared map under this
                            // fixed key, so later rounds and later calls skip the lookup.
                            Object method = methodCache.get(1571858007);
                            if (method == null) {
                                Class target = (Class) ReflectionHelper.resolveClass((char) (TextUtils.indexOf("",
                                        '0', 0, 0) + 1), (ViewConfiguration.getScrollBarSize() >> 8) + 37,
                                        3421 - TextUtils.lastIndexOf("", '0', 0));
                                byte zero = (byte) 0;
                                byte sameZero = (byte) zero;
                                Object[] name = new Object[1];
                                buildDecodedKey(zero, sameZero, (byte) sameZero, name);
                                String methodName = (String) name[0];
                                Class[] types = new Class[4];
                                Class<Integer> intType = int.class;
                                types[0] = intType;
                                types[1] = intType;
                                types[2] = intType;
                                types[3] = intType;
                                // getMethod finds only public methods, and invoke(null, ...) below
                                // needs the method to be static.
                                method = target.getMethod(methodName, types);
                                methodCache.put(1571858007, method);
                            }
                            decodedRight = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break;
                        }
                        block[1] = decodedRight;
                        char leftAgain = block[0];
                        int mixedAgain = decodedRight + sum ^ (decodedRight << 4) + (char) (int) (secondLeftKey ^ 0x2c3d7ae1ad7749dL);
                        int shiftedAgain = decodedRight >>> 5;
                        char secondKey = PropertyViewIcon.secondRightKey;
                        char decodedLeft;
                        try {
                            Object[] args = new Object[4];
                            args[3] = (int) secondKey;
                            args[2] = shiftedAgain;
                            args[1] = mixedAgain;
                            args[0] = (int) leftAgain;
                            // Uses the same cache key as the first half-round, so whichever lookup
                            // runs first fills the entry for both.
                            Object method = methodCache.get(1571858007);
                            if (method == null) {
                                Class target = (Class) ReflectionHelper.resolveClass((char) (-1
                                        - TextUtils.indexOf("", '0', 0, 0)), 37 - View.getDefaultSize(0, 0),
                                        3421 - TextUtils.lastIndexOf("", '0'));
                                byte zero = (byte) 0;
                                byte sameZero = (byte) zero;
                                Object[] name = new Object[1];
                                buildDecodedKey(zero, sameZero, (byte) sameZero, name);
                                String methodName = (String) name[0];
                                Class[] types = new Class[4];
                                Class<Integer> intType = int.class;
                                types[0] = intType;
                                types[1] = intType;
                                types[2] = intType;
                                types[3] = intType;
                                method = target.getMethod(methodName, types);
                                methodCache.put(1571858007, method);
                            }
                            decodedLeft = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break;
                        }
                        block[0] = decodedLeft;
                        sum -= 40503;
                        round++;
                        continue;
                    }
                    // After 16 rounds the pair is written to result at the same index it was read
                    // from.
                    int start = state.index;
                    result[start] = block[0];
                    result[start + 1] = block[1];
                    try {
                        Object[] args = new Object[2];
                        // The same CipherState is passed as both arguments; the outer loop ends
                        // only when state.index reaches the input length, so the helper has to
                        // move it forward.
                        args[1] = state;
                        args[0] = state;
                        Map methodCache = ReflectionHelper.methodCache;
                        Object method = methodCache.get(-1973798904);
                        if (method == null) {
                            Class target = (Class) ReflectionHelper.resolveClass((char) (-1
                                    - TextUtils.lastIndexOf("", '0', 0)),
                                    (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 46,
                                    (ViewConfiguration.getJumpTapTimeout() >> 16) + 2072);
                            byte zero = (byte) 0;
                            byte one = (byte) (zero + 1);
                            Object[] name = new Object[1];
                            buildDecodedKey(zero, one, (byte) (one - 1), name);
                            method = target.getMethod((String) name[0], Object.class, Object.class);
                            methodCache.put(-1973798904, method);
                        }
                        ((Method) method).invoke(null, args);
                        // On success the outer loop resumes with the next pair.
                        continue blocks;
                    } catch (Throwable e) {
                        failure = e;
                    }
                    break;
                }
                // Reflection wraps a helper's exception in InvocationTargetException, so the cause
                // is thrown when present to surface the helper's own error.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // Only the first length chars of result form the string, and a length greater than
            // result's size throws.
            destination[0] = new String(result, 0, length);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }
}
