/*
 * Inflates the ID-information form layout and binds its root ConstraintLayout plus twenty child
 * views: IncodeEditText fields address, documentNumber and fullName, IncodeTextView fields
 * dateOfBirth and expiryDate, their labels, the rgSex radio group with rbFemale and rbMale, the
 * idPhoto image, btnContinue, and their containers. Only inflate creates instances; it looks up
 * every child by ID in the same order as the constructor parameters and hands them to the private
 * constructor, or throws naming the first missing ID. Public fields expose the views callers
 * interact with, and labels and containers sit in private fields.
 */
package com.telrofen.welcome_sdk.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.telrofen.welcome_sdk.commons.ui.RoundedCornersFixedWidthSquareImage;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeEditText;
import com.telrofen.welcome_sdk.views.IncodeTextView;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class OnboardSdkActivityIdInfoBinding implements ViewBinding {
    private final ConstraintLayout rootLayout;

    public final IncodeEditText address;

    private TextView addressLabel;

    public final IncodeButton btnContinue;

    private ConstraintLayout buttonContainer;

    public final IncodeTextView dateOfBirth;

    private TextView dateOfBirthLabel;

    public final IncodeEditText documentNumber;

    private TextView documentNumberLabel;

    public final IncodeTextView expiryDate;

    private TextView expiryDateLabel;

    private LinearLayout formContainer;

    public final IncodeEditText fullName;

    private TextView fullNameLabel;

    /**
     * The layout's idPhoto element must be a RoundedCornersFixedWidthSquareImage or a subclass of
     * it, or the cast in inflate fails.
     */
    public final RoundedCornersFixedWidthSquareImage idPhoto;

    private NestedScrollView onboardSdkNestedScrollView;

    public final RadioButton rbFemale;

    public final RadioButton rbMale;

    public final RadioGroup rgSex;

    private TextView sexLabel;

    private IncodeTextView tvTitle;

    /**
     * Arguments are assigned strictly by position, and several share a type: six TextView labels,
     * three IncodeEditText fields and three IncodeTextView fields. Swapping two of them in the
     * inflate call still compiles but binds the wrong view to a field.
     */
    private OnboardSdkActivityIdInfoBinding(ConstraintLayout rootLayout,
            IncodeEditText address,
            TextView addressLabel, IncodeButton btnContinue,
            ConstraintLayout buttonContainer, IncodeTextView dateOfBirth,
            TextView dateOfBirthLabel, IncodeEditText documentNumber,
            TextView documentNumberLabel, IncodeTextView expiryDate,
            TextView expiryDateLabel, LinearLayout formContainer,
            IncodeEditText fullName, TextView fullNameLabel,
            RoundedCornersFixedWidthSquareImage idPhoto,
            NestedScrollView onboardSdkNestedScrollView, RadioButton rbFemale,
            RadioButton rbMale, RadioGroup rgSex, TextView sexLabel,
            IncodeTextView tvTitle) {
        this.rootLayout = rootLayout;
        this.address = address;
        this.addressLabel = addressLabel;
        this.btnContinue = btnContinue;
        this.buttonContainer = buttonContainer;
        this.dateOfBirth = dateOfBirth;
        this.dateOfBirthLabel = dateOfBirthLabel;
        this.documentNumber = documentNumber;
        this.documentNumberLabel = documentNumberLabel;
        this.expiryDate = expiryDate;
        this.expiryDateLabel = expiryDateLabel;
        this.formContainer = formContainer;
        this.fullName = fullName;
        this.fullNameLabel = fullNameLabel;
        this.idPhoto = idPhoto;
        this.onboardSdkNestedScrollView = onboardSdkNestedScrollView;
        this.rbFemale = rbFemale;
        this.rbMale = rbMale;
        this.rgSex = rgSex;
        this.sexLabel = sexLabel;
        this.tvTitle = tvTitle;
    }

    /**
     * Returns the same object as getRoot, typed as ConstraintLayout so callers can use it without
     * casting.
     */
    public final ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }

    public static OnboardSdkActivityIdInfoBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the inflated root comes back detached, and
        // the caller is responsible for attaching it.
        View view = inflater.inflate(LayoutIds.onboard_sdk_activity_id_info, null, false);
        int id;
        // Any null lookup breaks out of this block with id still holding the ID being searched, so
        // the throw names the first missing view; for example, if dateOfBirth is missing, id is
        // ViewIds.dateOfBirth at the break and the remaining fifteen lookups are skipped.
        missingId: {
        id = ViewIds.address;
        IncodeEditText address = (IncodeEditText) ViewBindings.findChildViewById(view, id);
        if (address == null) break missingId;

        id = ViewIds.addressLabel;
        TextView addressLabel = (TextView) ViewBindings.findChildViewById(view, id);
        if (addressLabel == null) break missingId;

        id = ViewIds.btnContinue;
        IncodeButton btnContinue = (IncodeButton) ViewBindings.findChildViewById(view, id);
        if (btnContinue == null) break missingId;

        id = ViewIds.buttonContainer;
        ConstraintLayout buttonContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (buttonContainer == null) break missingId;

        id = ViewIds.dateOfBirth;
        IncodeTextView dateOfBirth = (IncodeTextView) ViewBindings.findChildViewById(view, id);
        if (dateOfBirth == null) break missingId;

        id = ViewIds.dateOfBirthLabel;
        TextView dateOfBirthLabel = (TextView) ViewBindings.findChildViewById(view, id);
        if (dateOfBirthLabel == null) break missingId;

        id = ViewIds.documentNumber;
        IncodeEditText documentNumber = (IncodeEditText) ViewBindings.findChildViewById(view, id);
        if (documentNumber == null) break missingId;

        id = ViewIds.documentNumberLabel;
        TextView documentNumberLabel = (TextView) ViewBindings.findChildViewById(view, id);
        if (documentNumberLabel == null) break missingId;

        id = ViewIds.expiryDate;
        IncodeTextView expiryDate = (IncodeTextView) ViewBindings.findChildViewById(view, id);
        if (expiryDate == null) break missingId;

        id = ViewIds.expiryDateLabel;
        TextView expiryDateLabel = (TextView) ViewBindings.findChildViewById(view, id);
        if (expiryDateLabel == null) break missingId;

        id = ViewIds.formContainer;
        LinearLayout formContainer = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (formContainer == null) break missingId;

        id = ViewIds.fullName;
        IncodeEditText fullName = (IncodeEditText) ViewBindings.findChildViewById(view, id);
        if (fullName == null) break missingId;

        id = ViewIds.fullNameLabel;
        TextView fullNameLabel = (TextView) ViewBindings.findChildViewById(view, id);
        if (fullNameLabel == null) break missingId;

        id = ViewIds.idPhoto;
        // If a view with this ID exists but is of another class, the cast throws
        // ClassCastException instead of the missing-view NullPointerException; the same holds for
        // every cast in this method.
        RoundedCornersFixedWidthSquareImage idPhoto = (RoundedCornersFixedWidthSquareImage) ViewBindings.findChildViewById(view, id);
        if (idPhoto == null) break missingId;

        // The layout ID onboard_sdk_nestedscrollview is spelled differently from the field name,
        // so search the layout by this ID rather than by the field name.
        id = ViewIds.onboard_sdk_nestedscrollview;
        NestedScrollView onboardSdkNestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(view, id);
        if (onboardSdkNestedScrollView == null) break missingId;

        id = ViewIds.rbFemale;
        RadioButton rbFemale = (RadioButton) ViewBindings.findChildViewById(view, id);
        if (rbFemale == null) break missingId;

        id = ViewIds.rbMale;
        RadioButton rbMale = (RadioButton) ViewBindings.findChildViewById(view, id);
        if (rbMale == null) break missingId;

        id = ViewIds.rgSex;
        RadioGroup rgSex = (RadioGroup) ViewBindings.findChildViewById(view, id);
        if (rgSex == null) break missingId;

        id = ViewIds.sexLabel;
        TextView sexLabel = (TextView) ViewBindings.findChildViewById(view, id);
        if (sexLabel == null) break missingId;

        id = ViewIds.tvTitle;
        IncodeTextView tvTitle = (IncodeTextView) ViewBindings.findChildViewById(view, id);
        if (tvTitle == null) break missingId;

        // The root is cast to ConstraintLayout only after all twenty children are found, so a
        // missing child is reported before a wrong root type would be.
        return new OnboardSdkActivityIdInfoBinding((ConstraintLayout) view, address, addressLabel, btnContinue, buttonContainer, dateOfBirth, dateOfBirthLabel, documentNumber, documentNumberLabel, expiryDate, expiryDateLabel, formContainer, fullName, fullNameLabel, idPhoto, onboardSdkNestedScrollView, rbFemale, rbMale, rgSex, sexLabel, tvTitle);
        }

        // getResourceName gives the full package:type/entry name of the ID whose lookup failed at
        // the break.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
