/*
 * Span that forces its stored Typeface onto the paint in both the draw and the measure pass. When
 * the paint's previous style asks for bold or italic that the new typeface lacks, applyTypeface
 * fakes them. The family passed to TypefaceSpan is null, and both overridden update methods ignore
 * it. Static counters shared by all instances pick branches by parity, and some branches throw.
 */
package com.telrofen.welcome_sdk.commons.ui;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

public class CustomTypefaceSpan extends TypefaceSpan {
    // Branch counters; their parity picks a path, and some paths fail on purpose.
    private static int stateCounter = 1;
    private static int stateToggle;
    private Typeface typeface;

    private static void applyTypeface(Paint paint, Typeface newTypeface) {
        Typeface oldTypeface = paint.getTypeface();
        int style;
        // With no typeface on the paint, the old style comes from counter parity. From the
        // starting stateToggle of 0, 0+7 is 7, which is odd, so the style is 0 (normal).
        if (oldTypeface == null) {
            int i = stateToggle + 7;
            stateCounter = i % 128;
            style = i % 2 == 0 ? 1 : 0;
        } else {
            style = oldTypeface.getStyle();
        }
        // Keeps the style bits the old style had and the new typeface lacks. For example, an old
        // BOLD_ITALIC (3) with a new BOLD (1) gives 3 & ~1 = 2, so only italic is faked.
        int fakeStyle = style & (newTypeface.getStyle() ^ -1);
        if ((fakeStyle & 1) > 0) {
            paint.setFakeBoldText(true);
        }
        if ((fakeStyle & 2) > 0) {
            // A negative skew slants the glyphs to the right to imitate italic.
            paint.setTextSkewX(-0.25f);
            stateToggle = (stateCounter + 43) % 128;
        }
        paint.setTypeface(newTypeface);
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        int i = stateToggle + 7;
        stateCounter = i % 128;
        // On even parity the typeface is applied and then throw null raises a
        // NullPointerException.
        if (i % 2 == 0) {
            applyTypeface(textPaint, this.typeface);
            throw null;
        }
        applyTypeface(textPaint, this.typeface);
        int next = stateCounter + 27;
        stateToggle = next % 128;
        if (next % 2 != 0) {
            int trap = 82 / 0;
        }
    }

    @Override
    public void updateMeasureState(TextPaint textPaint) {
        int i = stateToggle + 35;
        stateCounter = i % 128;
        if (i % 2 == 0) {
            applyTypeface(textPaint, this.typeface);
            // On this even-parity path the measure pass applies the typeface before the division
            // by zero throws.
            int trap = 75 / 0;
        } else {
            applyTypeface(textPaint, this.typeface);
        }
    }

    public CustomTypefaceSpan(Typeface typeface) {
        super((String) null);
        this.typeface = typeface;
    }
}
