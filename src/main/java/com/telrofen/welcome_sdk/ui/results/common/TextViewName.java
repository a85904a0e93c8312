/*
 * A text view that holds a full and a short form of a name and shows one at a time. setName only
 * stores the pair; the text changes only when showFullName or showShortName is called, as
 * ScrollingNameScoreBehaviour does while the app bar expands or collapses.
 */
package com.telrofen.welcome_sdk.ui.results.common;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class TextViewName extends AppCompatTextView {

    private String fullName;
    private String shortName;

    public TextViewName(final Context context) {
        super(context, null);
    }

    public TextViewName(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public TextViewName(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setName(final String fullNameText, final String shortNameText) {
        fullName = fullNameText;
        shortName = shortNameText;
    }

    public void showFullName() {
        setText(fullName);
    }

    public void showShortName() {
        setText(shortName);
    }
}
