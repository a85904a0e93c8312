/*
 * Inflates the government-validation screen layout and holds typed references to its root
 * ConstraintLayout and four child views. The static inflate method is the only way to build an
 * instance. It inflates the layout, looks up each required child by ID in a fixed order, and then
 * either passes them all to the private constructor or throws an exception naming the first ID it
 * could not find. Callers reach the views through the public fields, and the root through
 * getRootLayout or getRoot.
 */
package com.telrofen.welcome_sdk.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.telrofen.welcome_sdk.views.IncodeTextView;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class OnboardSdkActivityGovernmentValidationBinding implements ViewBinding {
    private final ConstraintLayout rootLayout;

    public final ImageView ivGovtIncode;

    public final ImageView ivIcon;

    private ImageView ivLogoTop;

    public final IncodeTextView tvTitle;

    private OnboardSdkActivityGovernmentValidationBinding(ConstraintLayout rootLayout,
                                                          ImageView ivGovtIncode,
                                                          ImageView ivIcon,
                                                          ImageView ivLogoTop,
                                                          IncodeTextView tvTitle) {
        this.rootLayout = rootLayout;
        this.ivGovtIncode = ivGovtIncode;
        this.ivIcon = ivIcon;
        this.ivLogoTop = ivLogoTop;
        this.tvTitle = tvTitle;
    }

    /**
     * Returns the same object as getRoot, but typed as ConstraintLayout so callers need no cast.
     */
    public final ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }

    public static OnboardSdkActivityGovernmentValidationBinding inflate(LayoutInflater inflater) {
        // The layout is inflated with no parent and attachToRoot false, so the returned view is
        // the layout's own root, still detached, and the caller must attach it.
        View view = inflater.inflate(LayoutIds.onboard_sdk_activity_government_validation, null, false);
        int id;
        // Each failed lookup breaks out of this labeled block with id still set to the ID being
        // looked up, so the exception below names the first missing view; for example, if ivIcon
        // is absent, ivLogoTop and tvTitle are never searched.
        missingId: {
        id = ViewIds.ivGovtIncode;
        ImageView ivGovtIncode = (ImageView) ViewBindings.findChildViewById(view, id);
        if (ivGovtIncode == null) break missingId;

        id = ViewIds.ivIcon;
        ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(view, id);
        if (ivIcon == null) break missingId;

        id = ViewIds.ivLogoTop;
        ImageView ivLogoTop = (ImageView) ViewBindings.findChildViewById(view, id);
        if (ivLogoTop == null) break missingId;

        id = ViewIds.tvTitle;
        IncodeTextView tvTitle = (IncodeTextView) ViewBindings.findChildViewById(view, id);
        if (tvTitle == null) break missingId;

        return new OnboardSdkActivityGovernmentValidationBinding((ConstraintLayout) view, ivGovtIncode, ivIcon, ivLogoTop, tvTitle);
        }

        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
