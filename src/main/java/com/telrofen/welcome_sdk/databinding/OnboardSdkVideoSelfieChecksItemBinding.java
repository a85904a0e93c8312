/*
 * Inflates one row holding an icon, a text label and a divider view, for use in the checks list.
 * inflate uses the given parent only to build layout parameters and leaves the row unattached. It
 * then looks up the three children by ID and throws a NullPointerException naming the first one
 * that is missing. The public fields carry names that differ from the IDs: icon, label and
 * divider.
 */
package com.telrofen.welcome_sdk.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.telrofen.welcome_sdk.views.IncodeImageView;
import com.telrofen.welcome_sdk.views.IncodeTextView;

import app.resources.ViewIds;
import app.resources.LayoutIds;

public final class OnboardSdkVideoSelfieChecksItemBinding implements ViewBinding {
    public final IncodeImageView icon;
    private final ConstraintLayout rootLayout;
    public final IncodeTextView label;
    public final View divider;

    public final ConstraintLayout getRootLayout() {
        return this.rootLayout;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

    private OnboardSdkVideoSelfieChecksItemBinding(ConstraintLayout rootLayout, IncodeImageView ivVsChecksIcon, IncodeTextView tvVsChecksItemTitle, View viewConnectorBottom) {
        this.rootLayout = rootLayout;
        this.icon = ivVsChecksIcon;
        this.label = tvVsChecksItemTitle;
        this.divider = viewConnectorBottom;
    }

    public static OnboardSdkVideoSelfieChecksItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Passing viewGroup with attachToRoot false builds the root's XML layout parameters for
        // that parent without adding the row to it; the returned root is the row itself.
        View root = layoutInflater.inflate(LayoutIds.onboard_sdk_video_selfie_checks_item, viewGroup, false);
        // Lookups run icon, title, connector, and id keeps the current one for the throw; for
        // example, when only the divider is absent the message names ViewIds.viewConnectorBottom.
        int id = ViewIds.ivVsChecksIcon;
        IncodeImageView ivVsChecksIcon = (IncodeImageView) ViewBindings.findChildViewById(root, id);
        if (ivVsChecksIcon != null) {
            id = ViewIds.tvVsChecksItemTitle;
            IncodeTextView tvVsChecksItemTitle = (IncodeTextView) ViewBindings.findChildViewById(root, id);
            if (tvVsChecksItemTitle != null) {
                id = ViewIds.viewConnectorBottom;
                View viewConnectorBottom = ViewBindings.findChildViewById(root, id);
                if (viewConnectorBottom != null) {
                    return new OnboardSdkVideoSelfieChecksItemBinding((ConstraintLayout) root, ivVsChecksIcon, tvVsChecksItemTitle, viewConnectorBottom);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
