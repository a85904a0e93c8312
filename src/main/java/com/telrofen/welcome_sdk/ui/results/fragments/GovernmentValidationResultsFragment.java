/*
 * Shows the outcome of a government identity validation inside a fragment. newInstance stores the
 * captured image file and the result bean; onCreateView inflates the view binding and reads a
 * numeric status code from the bean's status pair. Codes 2 through 9 go to showError, which shows
 * an error icon and a matching message; any other code goes to bindResults, which fills in the
 * overall score, the face-match text, the photo, the confidence view and one row per OCR field.
 * The OCR row labels use prefixes produced by decodeString, a reflective block-cipher routine over
 * static key arrays that relies on decodeBytes for method names, and static counters shared by
 * every instance are rewritten along the way.
 */
package com.telrofen.welcome_sdk.ui.results.fragments;

import android.content.Context;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import app.resources.DrawableIds;
import app.resources.StringResources;

import com.bumptech.glide.Glide;
import com.telrofen.welcome_sdk.BlockCipher;
import com.telrofen.welcome_sdk.ReflectionCache;
import com.telrofen.welcome_sdk.commons.utils.ResourceUtils;
import com.telrofen.welcome_sdk.data.remote.beans.GovernmentValidationResults;
import com.telrofen.welcome_sdk.data.remote.beans.ResultsStatus;
import com.telrofen.welcome_sdk.databinding.OnboardSdkResultsFragmentGovernmentValidationBinding;
import com.telrofen.welcome_sdk.ui.results.common.PropertyViewIcon;

import java.io.File;
import java.lang.reflect.Method;
import java.util.Locale;
import java.util.Map;

public class GovernmentValidationResultsFragment extends Fragment {

    /**
     * Result bean set by newInstance; when it is null, onCreateView returns the bare inflated view
     * and binds nothing.
     */
    private GovernmentValidationResults results;
    /**
     * Image file that bindResults loads into photoView through Glide.
     */
    private File imageFile;
    /**
     * Assigned in onCreateView before showError or bindResults run, both of which dereference it
     * without a check.
     */
    private OnboardSdkResultsFragmentGovernmentValidationBinding binding;

    private static int constantB;
    /**
     * Byte table read by decodeBytes; assigned in initStatics.
     */
    private static byte[] encodedBytes;
    /**
     * Key words read by decodeString, which passes each one through a reflected int-to-int method
     * before use.
     */
    private static int[] keyData;
    /**
     * Counter rewritten throughout decodeString and always reduced modulo 128, so it stays in
     * 0..127.
     */
    private static int cursorA;
    private static int cursorB;
    /**
     * Counters rewritten by the fragment's methods, each kept in 0..127 by the modulo.
     */
    private static int stateIndex;
    private static int stateStep;

    static {
        // Runs first so encodedBytes and constantB are set before the counters and keyData are
        // given their starting values.
        initStatics();
        cursorA = 0;
        cursorB = 1;
        stateIndex = 0;
        stateStep = 1;
        keyData = new int[]{};
    }

    /**
     * Fields are assigned directly on the new instance rather than through an arguments Bundle.
     */
    public static GovernmentValidationResultsFragment newInstance(File imageFile, GovernmentValidationResults results) {
        GovernmentValidationResultsFragment fragment = new GovernmentValidationResultsFragment();
        fragment.imageFile = imageFile;
        fragment.results = results;
        // A retained instance is kept across configuration changes, so imageFile and results,
        // which are saved nowhere else, survive recreation.
        fragment.setRetainInstance(true);
        stateIndex = (stateStep + 101) % 128;
        if (stateIndex % 2 != 0) {
            constantB = 69 / 0;
        }
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = OnboardSdkResultsFragmentGovernmentValidationBinding.inflate(inflater, container);
        View root = binding.getRoot();

        if (results != null) {

            // Stays 0 when the status, its second element or that element's string is null or
            // empty, and 0 falls through to bindResults. The status is a Pair whose second element
            // is another Pair whose first element is the code as text; for example "7" parses to 7
            // and leads to the user-not-found message. Non-numeric text makes Integer.parseInt
            // throw NumberFormatException, which nothing here catches.
            int statusCode = 0;
            if (results.getStatus() != null) {
                stateIndex = (stateStep + 11) % 128;
                if (stateIndex % 2 != 0) {
                    Object statusValue = results.getStatus().second;
                    constantB = 46 / 0;
                    if (statusValue != null) {
                        if (!TextUtils.isEmpty((CharSequence) ((Pair) results.getStatus().second).first)) {
                            stateIndex = (stateStep + 83) % 128;
                            if (stateIndex % 2 != 0) {
                                Integer.parseInt((String) ((Pair) results.getStatus().second).first);
                                throw null;
                            }
                            statusCode = Integer.parseInt((String) ((Pair) results.getStatus().second).first);
                        }
                    }
                } else if (results.getStatus().second != null) {
                    if (!TextUtils.isEmpty((CharSequence) ((Pair) results.getStatus().second).first)) {
                        stateIndex = (stateStep + 83) % 128;
                        if (stateIndex % 2 != 0) {
                            Integer.parseInt((String) ((Pair) results.getStatus().second).first);
                            throw null;
                        }
                        statusCode = Integer.parseInt((String) ((Pair) results.getStatus().second).first);
                    }
                }
            }

            // Codes 2 to 9 each have their own message; 0, 1, negatives and anything above 9 show
            // the full results instead.
            switch (statusCode) {
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                case 9:
                    showError(statusCode);
                    stateStep = (stateIndex + 17) % 128;
                    break;
                default:
                    bindResults(root.getContext());
            }
        }

        return root;
    }

    /**
     * Swaps in the small error icon and reveals statusText; the default case would cover codes
     * outside 2 to 9, although onCreateView only passes codes in that range.
     */
    private void showError(int statusCode) {
        stateIndex = (stateStep + 119) % 128;
        binding.statusIcon.setImageResource(DrawableIds.onboard_sdk_ine_error_small);
        binding.statusText.setVisibility(View.VISIBLE);

        int resId;
        switch (statusCode) {
            case 2:
                resId = StringResources.onboard_sdk_ine_validation_connection_error;
                break;
            case 3:
                resId = StringResources.onboard_sdk_ine_validation_ine_infrastructure_error;
                break;
            case 4:
                resId = StringResources.onboard_sdk_ine_validation_module_not_supported_error;
                break;
            case 5:
                stateIndex = (stateStep + 81) % 128;
                resId = StringResources.onboard_sdk_ine_validation_missing_document_identifier_error;
                break;
            case 6:
                stateIndex = (stateStep + 11) % 128;
                resId = StringResources.onboard_sdk_ine_validation_missing_selfie_error;
                break;
            case 7:
                resId = StringResources.onboard_sdk_ine_validation_user_not_found_error;
                break;
            case 8:
                resId = StringResources.onboard_sdk_ine_validation_user_not_in_database;
                break;
            case 9:
                resId = StringResources.onboard_sdk_ine_validation_insufficient_lookup_data;
                break;
            default:
                resId = StringResources.onboard_sdk_ine_validation_failure;
        }
        // resId is a string resource id, so the text is resolved from the app's resources in the
        // current locale.
        binding.statusText.setText(resId);
    }

    /**
     * Expects results to be non-null, which onCreateView checks before calling.
     */
    private void bindResults(Context context) {
        binding.statusLayout.setVisibility(View.VISIBLE);
        binding.statusIcon.setImageResource(results.getOverallStatusIconResId());

        // The bean supplies a color resource id, which ContextCompat resolves to a color int for
        // the view's context.
        binding.overallScoreView.setTextColor(ContextCompat.getColor(context, results.getOverallStatusColorResId()));
        binding.overallScoreView.setText(results.getOverallScore());

        // The match text is only set when the confidence pair exists; otherwise it keeps whatever
        // the layout defines.
        if (results.getRecognitionConfidence() != null) {
            stateIndex = (stateStep + 13) % 128;
            if (stateIndex % 2 != 0) {
                Object confidenceValue = results.getRecognitionConfidence().second;
                throw null;
            }

            // Ends up true only when the confidence value is present and reports positive, so a
            // null value shows the mismatch text.
            boolean match = false;
            if (results.getRecognitionConfidence().second != null) {
                if (results.getRecognitionConfidence().second.isPositive()) {
                    stateIndex = (stateStep + 31) % 128;
                    if (stateIndex % 2 != 0) {
                        constantB = 79 / 0;
                    }
                    match = true;
                }
            }

            binding.matchText.setText(match ? StringResources.onboard_sdk_government_face_match : StringResources.onboard_sdk_government_face_mismatch);
        }

        // Glide.with(this) ties the request to the fragment's lifecycle; the placeholder shows
        // until the file is decoded, dontAnimate skips the fade, and DiskCacheStrategy.ALL caches
        // both the source and the transformed image.
        Glide.with(this)
                .load(imageFile)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(DrawableIds.onboard_sdk_placeholder_face)
                .into(binding.photoView);

        // Gets the whole confidence pair, even when it is null, because this call sits outside the
        // null check above.
        binding.confidenceView.setValue(results.getRecognitionConfidence());
        // Counts keys, not added views: it is incremented for every key before the null check, so
        // a key with a null pair still uses up a number. It is therefore zero only when the map
        // has no keys at all.
        int index = 0;

        // Creates one row per key in the map's iteration order; getOcrValidationMap must not
        // return null, or the loop throws.
        for (String key : results.getOcrValidationMap().keySet()) {
            PropertyViewIcon valueView = new PropertyViewIcon(getContext());
            valueView.setIndex(++index);

            Context nameContext = getContext();
            int[] nameParts = {};
            int offset = 21 - TextUtils.indexOf("", "", 0);
            Object[] nameOut = new Object[1];
            decodeString(nameParts, offset, nameOut);
            String formattedName = (String) nameOut[0];
            // The translated name comes from a decoded prefix string and the raw key. intern
            // returns the canonical String instance for that text.
            valueView.setName(ResourceUtils.getTranslatedString(nameContext, formattedName.intern(), key));

            Pair result = results.getOcrValidationMap().get(key);
            // Rows whose pair or first value is null are skipped, yet they still advanced index
            // above.
            if (result != null && result.first != null) {
                Context valueContext = getContext();
                int[] valueParts = {};
                float volume = AudioTrack.getMaxVolume();
                // Takes the sign of AudioTrack.getMaxVolume: a positive value gives 27, zero gives
                // 28 and a negative value gives 29. decodeString uses this number as the length of
                // the string it returns.
                int valueOffset = 28 - (volume > 0.0F ? 1 : (volume == 0.0F ? 0 : -1));
                Object[] valueOut = new Object[1];
                decodeString(valueParts, valueOffset, valueOut);
                String formattedValue = (String) valueOut[0];

                String translatedValue = ResourceUtils.getTranslatedString(valueContext, formattedValue.intern(), ((String) result.first).toLowerCase(Locale.US));
                // The cast throws ClassCastException if the pair's second element is anything
                // other than a ResultsStatus.
                ResultsStatus status = (ResultsStatus) result.second;
                valueView.setValue(new Pair<>(translatedValue, status));

                // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
                binding.ocrContainer.addView(valueView, -1, -2);
            }
        }

        if (index == 0) {
            stateIndex = (stateStep + 83) % 128;
            if (stateIndex % 2 != 0) {
                binding.ocrTitle.setVisibility(46);
                binding.ocrContainer.setVisibility(120);
            } else {
                // 8 is View.GONE, so the OCR title and container take up no space when there are
                // no keys.
                binding.ocrTitle.setVisibility(8);
                binding.ocrContainer.setVisibility(8);
            }
        }

        stateIndex = (stateStep + 5) % 128;
    }

    // Decodes an encoded string block by block; the cipher helpers are resolved reflectively and cached.
    private static void decodeString(int[] encodedArray, int length, Object[] outputHolder) {
        // Every Throwable raised inside, checked or not, is rethrown unchanged through
        // sneakyThrow.
        try {
            // Holds the two 32-bit halves of the current block and the block index that drives the
            // loop below.
            BlockCipher cipher = new BlockCipher();
            char[] block = new char[4];
            // Each int in the input yields two 16-bit chars, its high half and its low half, so
            // the buffer holds twice the input length.
            char[] output = new char[encodedArray.length * 2];

            // The key words are converted one by one through a static int-to-int method. It is
            // found by reflection once, then cached in ReflectionCache.methodCache under a fixed
            // integer key, so later calls skip the lookup.
            int[] key = keyData;
            Throwable failure;
            // Any failure in a reflective step stores the Throwable and breaks out of this block
            // to the unwrapping code after it; normal completion returns from inside it.
            decode: {
                if (key != null) {
                    int keyLength = key.length;
                    int[] convertedKey = new int[keyLength];
                    cursorA = (cursorB + 77) % 128;
                    for (int index = 0; index < keyLength; index++) {
                        int converted;
                        try {
                            Object[] args = {key[index]};
                            Map methodCache = ReflectionCache.methodCache;
                            Object method = methodCache.get(-2048914987);
                            if (method == null) {
                                Class target = (Class) ReflectionCache.lookupClass((char) KeyEvent.keyCodeFromString(""),
                                        46 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                                        (ViewConfiguration.getKeyRepeatDelay() >> 16) + 2072);
                                byte start = (byte) -1;
                                byte count = (byte) (start + 3);
                                Object[] methodName = new Object[1];
                                decodeBytes(start, count, (byte) (count - 2), methodName);
                                method = target.getMethod((String) methodName[0], int.class);
                                methodCache.put(-2048914987, method);
                            }
                            // invoke is called with a null receiver, so the method found must be
                            // static.
                            converted = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        convertedKey[index] = converted;
                    }
                    // Only the length of this converted array is used afterward, to size
                    // processedKey.
                    key = convertedKey;
                }

                int roundKeyLength = key.length;
                int[] processedKey = new int[roundKeyLength];
                // keyData is converted a second time into sourceKey, and that array supplies
                // processedKey's contents.
                int[] sourceKey = keyData;
                if (sourceKey != null) {
                    int step = cursorB + 79;
                    cursorA = step % 128;
                    int[] convertedKey;
                    int sourceLength;
                    if (step % 2 != 0) {
                        sourceLength = sourceKey.length;
                        convertedKey = new int[sourceLength];
                    } else {
                        sourceLength = sourceKey.length;
                        convertedKey = new int[sourceLength];
                    }
                    for (int index = 0; index < sourceLength; index++) {
                        cursorB = (cursorA + 109) % 128;
                        int converted;
                        try {
                            Object[] args = {sourceKey[index]};
                            Map methodCache = ReflectionCache.methodCache;
                            Object method = methodCache.get(-2048914987);
                            if (method == null) {
                                char lookupChar = (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0));
                                long uptime = SystemClock.uptimeMillis();
                                Class target = (Class) ReflectionCache.lookupClass(lookupChar,
                                        (uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 45,
                                        2072 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                                byte start = (byte) -1;
                                byte count = (byte) (start + 3);
                                Object[] methodName = new Object[1];
                                decodeBytes(start, count, (byte) (count - 2), methodName);
                                method = target.getMethod((String) methodName[0], int.class);
                                methodCache.put(-2048914987, method);
                            }
                            converted = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        convertedKey[index] = converted;
                    }
                    sourceKey = convertedKey;
                }
                // Copies roundKeyLength words; both arrays come from keyData, so their lengths
                // match.
                System.arraycopy(sourceKey, 0, processedKey, 0, roundKeyLength);
                cipher.blockIndex = 0;

                // Each pass reads two ints, at blockIndex and blockIndex + 1, and writes four
                // chars starting at blockIndex * 2; the reflected call at the end of the pass
                // advances blockIndex.
                while (cipher.blockIndex < encodedArray.length) {
                    cursorB = (cursorA + 5) % 128;
                    // Splitting into 16-bit chars and rebuilding restores the same bits:
                    // 0x00010002 gives chars 1 and 2, and (1 << 16) + 2 is 0x00010002 again.
                    block[0] = (char)(encodedArray[cipher.blockIndex] >> 16);
                    block[1] = (char)encodedArray[cipher.blockIndex];
                    block[2] = (char)(encodedArray[cipher.blockIndex + 1] >> 16);
                    block[3] = (char)encodedArray[cipher.blockIndex + 1];

                    cipher.left = (block[0] << 16) + block[1];
                    cipher.right = (block[2] << 16) + block[3];

                    // Called on processedKey before the rounds and again after the output chars
                    // are taken, so it runs twice per block.
                    BlockCipher.expandKey(processedKey);

                    int i = 0;
                    // Feistel-style rounds: the left half is XORed with the round key and
                    // transformed, a reflected four-argument method turns the result into the new
                    // right half, and the old right half becomes the new left. processedKey needs
                    // at least 18 words, since indexes 16 and 17 are read after the rounds.
                    while (i < 16) {
                        int step = cursorA + 115;
                        cursorB = step % 128;
                        int transformed;
                        int next;
                        if (step % 2 == 0) {
                            transformed = BlockCipher.transform(cipher.left ^= processedKey[i]);
                            try {
                                Object[] args = new Object[4];
                                args[3] = cipher;
                                args[2] = cipher;
                                args[1] = transformed;
                                args[0] = cipher;
                                Map methodCache = ReflectionCache.methodCache;
                                Object method = methodCache.get(-488173847);
                                if (method == null) {
                                    Class target = (Class) ReflectionCache.lookupClass((char) (60168 - KeyEvent.getDeadChar(0, 0)),
                                            KeyEvent.keyCodeFromString("") + 51,
                                            Color.alpha(0) + 801);
                                    byte start = (byte) -1;
                                    byte count = (byte) (start + 4);
                                    Object[] methodName = new Object[1];
                                    decodeBytes(start, count, (byte) (count - 3), methodName);
                                    method = target.getMethod((String) methodName[0], Object.class, int.class,
                                            Object.class, Object.class);
                                    methodCache.put(-488173847, method);
                                }
                                next = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            cipher.left = cipher.right;
                            cipher.right = next;
                            i += 62;
                        } else {
                            // Each round uses processedKey[i] and moves on by one, so the full
                            // loop in this branch runs sixteen rounds.
                            transformed = BlockCipher.transform(cipher.left ^= processedKey[i]);
                            try {
                                Object[] args = new Object[4];
                                args[3] = cipher;
                                args[2] = cipher;
                                args[1] = transformed;
                                args[0] = cipher;
                                Map methodCache = ReflectionCache.methodCache;
                                Object method = methodCache.get(-488173847);
                                if (method == null) {
                                    Class target = (Class) ReflectionCache.lookupClass((char) (60168 - KeyEvent.normalizeMetaState(0)),
                                            51 - Color.green(0),
                                            View.MeasureSpec.makeMeasureSpec(0, 0) + 801);
                                    byte start = (byte) -1;
                                    byte count = (byte) (start + 4);
                                    Object[] methodName = new Object[1];
                                    decodeBytes(start, count, (byte) (count - 3), methodName);
                                    method = target.getMethod((String) methodName[0], Object.class, int.class,
                                            Object.class, Object.class);
                                    methodCache.put(-488173847, method);
                                }
                                next = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            cipher.left = cipher.right;
                            cipher.right = next;
                            i++;
                        }
                    }

                    // Undoes the swap from the last round and then mixes in the final two key
                    // words.
                    int swapped = cipher.left;
                    cipher.left = cipher.right;
                    cipher.right = swapped;
                    cipher.right ^= processedKey[16];
                    cipher.left ^= processedKey[17];

                    // Splits both halves back into four 16-bit chars, high half first, matching
                    // the order in which they were read.
                    block[0] = (char)(cipher.left >>> 16);
                    block[1] = (char)cipher.left;
                    block[2] = (char)(cipher.right >>> 16);
                    block[3] = (char)cipher.right;

                    BlockCipher.expandKey(processedKey);
                    output[cipher.blockIndex * 2] = block[0];
                    output[cipher.blockIndex * 2 + 1] = block[1];
                    output[cipher.blockIndex * 2 + 2] = block[2];
                    output[cipher.blockIndex * 2 + 3] = block[3];

                    // Advances the cipher to the next block.
                    try {
                        // The advance method gets the cipher object in both argument positions.
                        Object[] args = new Object[2];
                        args[1] = cipher;
                        args[0] = cipher;
                        Map methodCache = ReflectionCache.methodCache;
                        Object method = methodCache.get(819596022);
                        if (method == null) {
                            Class target = (Class) ReflectionCache.lookupClass((char) (31181 - Color.blue(0)),
                                    44 - TextUtils.indexOf("", ""),
                                    AndroidCharacter.getMirror('0') + 2070);
                            byte start = (byte) -1;
                            byte count = (byte) (start + 1);
                            Object[] methodName = new Object[1];
                            decodeBytes(start, count, (byte) count, methodName);
                            method = target.getMethod((String) methodName[0], Object.class, Object.class);
                            methodCache.put(819596022, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break decode;
                    }
                }

                // Keeps only the first length chars; length must not exceed twice the input
                // length, or the String constructor throws StringIndexOutOfBoundsException.
                String result = new String(output, 0, length);
                cursorA = (cursorB + 19) % 128;
                outputHolder[0] = result;
                return;
            }

            // Method.invoke wraps exceptions from the target method in InvocationTargetException,
            // so the cause is rethrown when there is one, and the stored throwable otherwise.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // Lets checked throwables leave a method that declares none.
            throw sneakyThrow(undeclared);
        }
    }

    // Builds a method name from the encoded byte table.
    private static void decodeBytes(byte offset, short length, short salt, Object[] outputHolder) {
        // Builds 1 - salt * 4 bytes. The first byte is length + 108, plus offset + 4 when the
        // table is null, and each later byte adds the next table byte to the running value. A salt
        // of 0, as every caller passes, gives a single byte and returns before the table is read.
        int value = length + 108;
        int scaled = salt * 4;
        byte[] data = encodedBytes;
        int index = offset + 4;
        byte[] bytes = new byte[1 - scaled];
        int limit = 0 - scaled;
        int position;
        if (data == null) {
            position = 0;
            value = index + value;
        } else {
            position = 0;
        }
        while (true) {
            bytes[position] = (byte) value;
            index++;
            int next = position + 1;
            if (position == limit) {
                // The hibyte constructor makes each char (0 << 8) | (b & 0xff), so every byte maps
                // to a char from 0 to 255.
                outputHolder[0] = new String(bytes, 0);
                return;
            }
            byte current = data[index];
            position = next;
            value = current + value;
        }
    }

    /**
     * Called by the static initializer; calling it again resets encodedBytes and constantB for
     * every instance.
     */
    public static void initStatics() {
        encodedBytes = new byte[]{};
        constantB = 69;
    }

    /**
     * The cast to T is erased at runtime, so the original throwable is thrown unchanged. The
     * RuntimeException return type lets callers write throw sneakyThrow(e), so the compiler sees
     * that the path ends there.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
