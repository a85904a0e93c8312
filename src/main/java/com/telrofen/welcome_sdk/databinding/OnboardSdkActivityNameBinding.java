/*
 * Inflates the name-entry layout and binds its ConstraintLayout root, the btnContinue button, the
 * IncodeEditText etName, a separator view and a title. inflate looks up each child by ID in order
 * and either builds the binding or throws naming the first ID it could not find.
 */
package com.telrofen.welcome_sdk.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeEditText;
import com.telrofen.welcome_sdk.views.IncodeTextView;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class OnboardSdkActivityNameBinding implements ViewBinding {
    private final ConstraintLayout rootLayout;

    public final IncodeButton btnContinue;

    public final IncodeEditText etName;

    private View separator;

    private IncodeTextView tvTitle;

    private OnboardSdkActivityNameBinding(ConstraintLayout rootLayout,
                                          IncodeButton btnContinue,
                                          IncodeEditText etName,
                                          View separator,
                                          IncodeTextView tvTitle) {
        this.rootLayout = rootLayout;
        this.btnContinue = btnContinue;
        this.etName = etName;
        this.separator = separator;
        this.tvTitle = tvTitle;
    }

    /**
     * Returns the same object as getRoot, typed so that callers can use ConstraintLayout methods
     * without casting.
     */
    public final ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }

    public static OnboardSdkActivityNameBinding inflate(LayoutInflater inflater) {
        // The inflation is detached, with no parent and not attached, so layout parameters from a
        // parent are not applied and the caller must attach the root.
        View view = inflater.inflate(LayoutIds.onboard_sdk_activity_name, null, false);
        int id;
        // A null lookup breaks out with id still holding that ID; for example, a missing etName
        // skips the separator and tvTitle lookups, and the exception names etName's resource.
        missingId: {
        id = ViewIds.btnContinue;
        IncodeButton btnContinue = (IncodeButton) ViewBindings.findChildViewById(view, id);
        if (btnContinue == null) break missingId;

        id = ViewIds.etName;
        IncodeEditText etName = (IncodeEditText) ViewBindings.findChildViewById(view, id);
        if (etName == null) break missingId;

        id = ViewIds.separator;
        // The separator is kept as a plain View, so this lookup cannot throw a ClassCastException.
        View separator = ViewBindings.findChildViewById(view, id);
        if (separator == null) break missingId;

        id = ViewIds.tvTitle;
        IncodeTextView tvTitle = (IncodeTextView) ViewBindings.findChildViewById(view, id);
        if (tvTitle == null) break missingId;

        return new OnboardSdkActivityNameBinding((ConstraintLayout) view, btnContinue, etName, separator, tvTitle);
        }

        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

}
