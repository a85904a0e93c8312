/*
 * Inflates one progress item made of two image views under a ConstraintLayout root and binds them
 * by ID. inflate looks up ivVsProgressBar and then ivVsProgressItemIcon, throwing a
 * NullPointerException with the missing ID if either is absent. The container needs no lookup: the
 * root itself fills both rootLayout and progressItemContainer.
 */
package com.telrofen.welcome_sdk.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.telrofen.welcome_sdk.views.IncodeImageView;

import app.resources.ViewIds;
import app.resources.LayoutIds;

public final class OnboardSdkVideoSelfieProgressItemBinding implements ViewBinding {
    private final ConstraintLayout rootLayout;
    public final IncodeImageView ivVsProgressBar;
    public final IncodeImageView ivVsProgressItemIcon;
    /**
     * Always the same object as rootLayout, since inflate passes the root for both.
     */
    private ConstraintLayout progressItemContainer;

    public final ConstraintLayout getRootLayout() {
        return this.rootLayout;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

    private OnboardSdkVideoSelfieProgressItemBinding(ConstraintLayout rootLayout, IncodeImageView ivVsProgressBar, IncodeImageView ivVsProgressItemIcon, ConstraintLayout progressItemContainer) {
        this.rootLayout = rootLayout;
        this.ivVsProgressBar = ivVsProgressBar;
        this.ivVsProgressItemIcon = ivVsProgressItemIcon;
        this.progressItemContainer = progressItemContainer;
    }

    public static OnboardSdkVideoSelfieProgressItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // viewGroup supplies layout parameters only; attachToRoot false keeps the item out of that
        // parent.
        View root = layoutInflater.inflate(LayoutIds.onboard_sdk_video_selfie_progress_item, viewGroup, false);
        int id = ViewIds.ivVsProgressBar;
        IncodeImageView ivVsProgressBar = (IncodeImageView) ViewBindings.findChildViewById(root, id);
        if (ivVsProgressBar != null) {
            id = ViewIds.ivVsProgressItemIcon;
            IncodeImageView ivVsProgressItemIcon = (IncodeImageView) ViewBindings.findChildViewById(root, id);
            if (ivVsProgressItemIcon != null) {
                // If the root is not a ConstraintLayout, the first cast throws ClassCastException
                // rather than the missing-view exception.
                return new OnboardSdkVideoSelfieProgressItemBinding((ConstraintLayout) root, ivVsProgressBar, ivVsProgressItemIcon, (ConstraintLayout) root);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
