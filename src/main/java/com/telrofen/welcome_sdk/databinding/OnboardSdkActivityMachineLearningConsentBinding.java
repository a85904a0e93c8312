/*
 * Inflates the machine-learning consent layout and binds its ConstraintLayout root with seven
 * children: a button, a CheckBox, two plain divider views, a ScrollView and two IncodeTextView
 * texts. The static inflate method finds the children by ID in a fixed order and passes them to
 * the private constructor. If any child is absent, it throws with the name of the first missing
 * ID. Several public fields have names that differ from their layout IDs.
 */
package com.telrofen.welcome_sdk.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeTextView;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class OnboardSdkActivityMachineLearningConsentBinding implements ViewBinding {
    private final ConstraintLayout rootLayout;

    /**
     * Bound from the view with layout ID btnContinue.
     */
    public final IncodeButton submitButton;

    /**
     * Bound from the view with layout ID checkBoxSign.
     */
    public final CheckBox consentCheckbox;

    private View divider;

    private View dividerBottom;

    private ScrollView scrollContent;

    /**
     * consentText and titleText are bound from the layout IDs textViewConsent and textViewTitle
     * respectively.
     */
    public final IncodeTextView consentText;

    public final IncodeTextView titleText;

    private OnboardSdkActivityMachineLearningConsentBinding(ConstraintLayout rootLayout,
            IncodeButton btnContinue,
            CheckBox checkBoxSign, View divider,
            View dividerBottom, ScrollView scrollContent,
            IncodeTextView textViewConsent,
            IncodeTextView textViewTitle) {
        this.rootLayout = rootLayout;
        this.submitButton = btnContinue;
        this.consentCheckbox = checkBoxSign;
        this.divider = divider;
        this.dividerBottom = dividerBottom;
        this.scrollContent = scrollContent;
        this.consentText = textViewConsent;
        this.titleText = textViewTitle;
    }

    public final ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }

    public static OnboardSdkActivityMachineLearningConsentBinding inflate(LayoutInflater inflater) {
        // With no parent and attachToRoot false, the root comes back detached for the caller to
        // attach.
        View view = inflater.inflate(LayoutIds.onboard_sdk_activity_machine_learning_consent, null, false);
        int id;
        // A failed lookup breaks out here with id naming the missing view, so the throw below
        // reports it; for example, if scrollContent is absent, the two text views are never looked
        // up.
        missingId: {
        id = ViewIds.btnContinue;
        IncodeButton btnContinue = (IncodeButton) ViewBindings.findChildViewById(view, id);
        if (btnContinue == null) break missingId;

        id = ViewIds.checkBoxSign;
        CheckBox checkBoxSign = (CheckBox) ViewBindings.findChildViewById(view, id);
        if (checkBoxSign == null) break missingId;

        id = ViewIds.divider;
        // Dividers are taken as plain View with no cast, so a view of any class with this ID is
        // accepted; only its absence causes a failure.
        View divider = ViewBindings.findChildViewById(view, id);
        if (divider == null) break missingId;

        id = ViewIds.dividerBottom;
        View dividerBottom = ViewBindings.findChildViewById(view, id);
        if (dividerBottom == null) break missingId;

        id = ViewIds.scrollContent;
        ScrollView scrollContent = (ScrollView) ViewBindings.findChildViewById(view, id);
        if (scrollContent == null) break missingId;

        id = ViewIds.textViewConsent;
        IncodeTextView textViewConsent = (IncodeTextView) ViewBindings.findChildViewById(view, id);
        if (textViewConsent == null) break missingId;

        id = ViewIds.textViewTitle;
        IncodeTextView textViewTitle = (IncodeTextView) ViewBindings.findChildViewById(view, id);
        if (textViewTitle == null) break missingId;

        return new OnboardSdkActivityMachineLearningConsentBinding((ConstraintLayout) view, btnContinue, checkBoxSign, divider, dividerBottom, scrollContent, textViewConsent, textViewTitle);
        }

        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

}
