/*
 * A LinearLayout that inflates a name and value row, takes the name from a string resource given
 * in XML, and shows a value string whose text color can follow a ResultsStatus. Every constructor
 * ends in initFromAttributes, which binds the inflated layout before any setter runs. Both
 * setValue overloads store their input in fields and then call updateText, which applies the color
 * first and then the text. The static pathCounter and pathState are shared by all instances.
 */
package com.telrofen.welcome_sdk.ui.results.common;

import androidx.core.util.Pair;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.telrofen.welcome_sdk.data.remote.beans.ResultsStatus;
import com.telrofen.welcome_sdk.databinding.OnboardSdkResultsPropertyViewBoldBinding;

import app.resources.LayoutIds;
import app.resources.SdkStyleableAttributes;

import androidx.core.content.ContextCompat;

/**
 * Property view with a bold value. See onboard_sdk_results_property_view_bold.xml
 */
public class PropertyViewBold extends LinearLayout {
    // Counters stepped along the code paths; their parity selects the branches below.
    private static int pathCounter = 0;
    private static int pathState = 1;
    private OnboardSdkResultsPropertyViewBoldBinding binding;
    /**
     * Null until the Pair overload of setValue supplies one; while it is null, updateText leaves
     * the value color as it was.
     */
    private ResultsStatus status;
    /**
     * Last value shown; the String overload ignores null, so an earlier value stays.
     */
    private String text;

    public PropertyViewBold(Context context) {
        // Null attributes make initFromAttributes only inflate and bind, with no styled-attribute
        // lookup.
        this(context, null);
    }

    public PropertyViewBold(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PropertyViewBold(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initFromAttributes(attrs);
    }

    public PropertyViewBold(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initFromAttributes(attrs);
    }

    private void initFromAttributes(AttributeSet attrs) {
        // Inflating with this as root attaches the row's views to this view; binding must exist
        // before any setter, since updateText writes through it.
        binding = OnboardSdkResultsPropertyViewBoldBinding.bind(inflate(getContext(), LayoutIds.onboard_sdk_results_property_view_bold, this));

        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, SdkStyleableAttributes.onboard_sdk_PropertyViewBold, 0, 0);

            // getResourceId returns 0 when the name attribute is absent or is not a resource
            // reference, and then the layout's own name text stays.
            int value = a.getResourceId(SdkStyleableAttributes.onboard_sdk_PropertyViewBold_onboard_sdk_name, 0);
            if (value != 0) {
                pathCounter = (pathState + 125) % 128;
                binding.nameText.setText(value);
                pathState = (pathCounter + 5) % 128;
            }

            // The TypedArray is released once read and is not touched again.
            a.recycle();
        }
    }

    public void setValue(String str) {
        pathState = (pathCounter + 15) % 128;
        // A null value is ignored, so the earlier text and color remain on screen.
        if (str == null) {
            return;
        }
        this.text = str;
        updateText();
        pathCounter = (pathState + 41) % 128;
    }

    /**
     * Expects first to be the String to show and second a ResultsStatus; other types fail at the
     * casts below.
     */
    public void setValue(Pair res) {
        int next = pathCounter + 49;
        int wrapped = next % 128;
        pathState = wrapped;
        if (next % 2 == 0) {
            int trap = 18 / 0;
            if (res == null) {
                wrapped += 25;
                pathCounter = wrapped % 128;
                return;
            }
        } else if (res == null) {
            wrapped += 25;
            pathCounter = wrapped % 128;
            return;
        }
        this.text = (String) res.first;
        this.status = (ResultsStatus) res.second;
        updateText();
    }

    private void updateText() {
        int next = pathState + 15;
        pathCounter = next % 128;
        if (next % 2 != 0) {
            int trap = 97 / 0;
        }
        // Color is set before text; a null status keeps whatever color the value had, including
        // one from an earlier status.
        if (status != null) {
            binding.valueText.setTextColor(ContextCompat.getColor(getContext(), status.getColorResId()));
            pathState = (pathCounter + 13) % 128;
        }
        binding.valueText.setText(text);
        pathCounter = (pathState + 75) % 128;
    }
}
