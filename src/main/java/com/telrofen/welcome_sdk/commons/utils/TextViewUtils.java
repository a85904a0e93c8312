/*
 * Remembers each text view's size in pixels so that autoSizeText can put it back, then turns
 * uniform autosizing on again from that size. rememberTextSize must run first, or the restore
 * finds no entry and leaves the size alone. Two static counters change on each call, and their
 * parity decides whether a call ends by throwing NullPointerException.
 */
package com.telrofen.welcome_sdk.commons.utils;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

import java.util.WeakHashMap;

public class TextViewUtils {
    private static int primaryCounter = 1;
    /**
     * Keys are held weakly, so an entry drops out once its view is otherwise unreachable. Values
     * are the pixel sizes from getTextSize.
     */
    private static WeakHashMap<TextView, Float> textSizes = new WeakHashMap<>();
    private static int secondaryCounter = ((primaryCounter + 19) % 128);

    /**
     * Saves text size in a hashmap
     *
     * @param textView the view whose text size is saved
     */
    public static void rememberTextSize(TextView textView) {
        secondaryCounter = ((primaryCounter + 29) % 128);
        textSizes.put(textView, textView.getTextSize());
        int step = primaryCounter + 125;
        secondaryCounter = (step % 128);
        if (!(step % 2 == 0)) {
            throw null;
        }
    }

    private static void restoreTextSize(TextView textView) {
        int step = secondaryCounter + 19;
        primaryCounter = (step % 128);
        if (!(step % 2 != 0)) {
            Float savedSize = textSizes.get(textView);
            throw null;
        }
        Float savedSize = textSizes.get(textView);
        if (savedSize != null) {
            primaryCounter = ((secondaryCounter + 109) % 128);
            // Unit 0 is COMPLEX_UNIT_PX, which matches the pixel value that was saved. intValue
            // truncates the size, so 14.6 becomes 14.
            textView.setTextSize(0, (float) savedSize.intValue());
            primaryCounter = ((secondaryCounter + 103) % 128);
        }
    }

    /**
     * Autosize text for a {@code textview}
     *
     * @param textView - the target textview.
     */
    public static void autoSizeText(TextView textView) {
        if (TextViewCompat.getAutoSizeTextType(textView) != 0) {
            int autoSizeMinTextSize = TextViewCompat.getAutoSizeMinTextSize(textView);
            int autoSizeMaxTextSize = TextViewCompat.getAutoSizeMaxTextSize(textView);
            int autoSizeStepGranularity = TextViewCompat.getAutoSizeStepGranularity(textView);
            // Autosizing is turned back on only when the old range is usable. For example, min 12
            // and max 40 qualify, while a min of 0, or a max equal to the min, leaves autosizing
            // off after the restore.
            boolean hasGranularity = autoSizeMinTextSize > 0 && autoSizeMaxTextSize > autoSizeMinTextSize;
            // The uniform configuration call rejects a step of zero or less, so a negative value
            // is replaced by 1 pixel.
            if (autoSizeStepGranularity < 0) {
                autoSizeStepGranularity = 1;
            }
            // Autosizing is switched off before restoring, so the saved fixed size can take
            // effect. The exact measure (1073741824 is MeasureSpec.EXACTLY) and requestLayout both
            // run before autosizing is turned back on.
            TextViewCompat.setAutoSizeTextTypeWithDefaults(textView, 0);
            restoreTextSize(textView);
            if (hasGranularity) {
                textView.measure(View.MeasureSpec.makeMeasureSpec(0, 1073741824), View.MeasureSpec.makeMeasureSpec(0, 1073741824));
                textView.requestLayout();
                // The bounds and step were read in pixels, which matches unit 0 here.
                TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(textView, autoSizeMinTextSize, autoSizeMaxTextSize, autoSizeStepGranularity, 0);
                secondaryCounter = (primaryCounter + 67) % 128;
                return;
            }
            return;
        } else {
            // With autosizing already off, only the saved size is restored. An even step restores
            // the size and then throws NullPointerException.
            int step = secondaryCounter + 21;
            primaryCounter = (step % 128);
            if (step % 2 == 0) {
                restoreTextSize(textView);
                throw null;
            }
            restoreTextSize(textView);
            secondaryCounter = (primaryCounter + 115) % 128;
        }
    }
}
