/*
 * Inflates the ID-type chooser layout and binds its ConstraintLayout root, two IncodeButton views
 * (btnID and btnPassport) and a title. The static inflate method finds the three children by ID in
 * order. It returns a new binding when all of them exist and otherwise throws a
 * NullPointerException naming the first missing ID.
 */
package com.telrofen.welcome_sdk.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeTextView;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class OnboardSdkActivityIdtypeChooserBinding implements ViewBinding {
    private final ConstraintLayout rootLayout;

    public final IncodeButton btnID;

    public final IncodeButton btnPassport;

    private IncodeTextView tvTitle;

    private OnboardSdkActivityIdtypeChooserBinding(ConstraintLayout rootLayout,
                                                   IncodeButton btnID,
                                                   IncodeButton btnPassport,
                                                   IncodeTextView tvTitle) {
        this.rootLayout = rootLayout;
        this.btnID = btnID;
        this.btnPassport = btnPassport;
        this.tvTitle = tvTitle;
    }

    public final ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }

    public static OnboardSdkActivityIdtypeChooserBinding inflate(LayoutInflater inflater) {
        // The root is inflated detached, with a null parent and not attached, so callers must add
        // it to a window or parent themselves.
        View view = inflater.inflate(LayoutIds.onboard_sdk_activity_idtype_chooser, null, false);
        int id;
        // A break jumps past the return to the throw, carrying in id the ID whose lookup failed;
        // for example, a missing btnPassport leaves tvTitle unsearched.
        missingId: {
        id = ViewIds.btnID;
        IncodeButton btnID = (IncodeButton) ViewBindings.findChildViewById(view, id);
        if (btnID == null) break missingId;

        id = ViewIds.btnPassport;
        IncodeButton btnPassport = (IncodeButton) ViewBindings.findChildViewById(view, id);
        if (btnPassport == null) break missingId;

        id = ViewIds.tvTitle;
        IncodeTextView tvTitle = (IncodeTextView) ViewBindings.findChildViewById(view, id);
        if (tvTitle == null) break missingId;

        // btnID and btnPassport share a type, so their order here must match the constructor's
        // parameters or the two buttons get swapped silently.
        return new OnboardSdkActivityIdtypeChooserBinding((ConstraintLayout) view, btnID, btnPassport, tvTitle);
        }

        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

}
