/*
 * Inflates the video-selfie checks screen and binds its start button, button container, image,
 * list and two text views by ID. inflate leaves the new tree detached from any parent, looks up
 * each child in turn and throws a NullPointerException naming the first missing ID. The button and
 * the RecyclerView are public under names that differ from their IDs, continueButton and
 * checksList; the root comes back from getRoot.
 */
package com.telrofen.welcome_sdk.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeImageView;
import com.telrofen.welcome_sdk.views.IncodeTextView;

import app.resources.ViewIds;
import app.resources.LayoutIds;

public final class OnboardSdkVideoSelfieChecksBinding implements ViewBinding {
    /**
     * Bound from ViewIds.btnStartVideoSelfie; the constructor parameter keeps the ID's name, while
     * the field does not.
     */
    public final IncodeButton continueButton;
    private ConstraintLayout buttonContainer;
    private IncodeImageView ivVsChecks;
    /**
     * Bound from ViewIds.rvVsChecks; inflate sets neither an adapter nor a layout manager, so the
     * caller must supply both.
     */
    public final RecyclerView checksList;
    private final ConstraintLayout rootLayout;
    private IncodeTextView tvVsCheckDescription;
    private IncodeTextView tvVsChecksTitle;

    public final ConstraintLayout getRootLayout() {
        return this.rootLayout;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

    /**
     * Private; only inflate calls it, after each child has passed its null check.
     */
    private OnboardSdkVideoSelfieChecksBinding(ConstraintLayout rootLayout, IncodeButton btnStartVideoSelfie, ConstraintLayout buttonContainer, IncodeImageView ivVsChecks, RecyclerView rvVsChecks, IncodeTextView tvVsCheckDescription, IncodeTextView tvVsChecksTitle) {
        this.rootLayout = rootLayout;
        this.continueButton = btnStartVideoSelfie;
        this.buttonContainer = buttonContainer;
        this.ivVsChecks = ivVsChecks;
        this.checksList = rvVsChecks;
        this.tvVsCheckDescription = tvVsCheckDescription;
        this.tvVsChecksTitle = tvVsChecksTitle;
    }

    public static OnboardSdkVideoSelfieChecksBinding inflate(LayoutInflater layoutInflater) {
        // With a null parent the root is returned unattached and its XML layout parameters are
        // dropped, so callers add getRoot() to a container themselves.
        View root = layoutInflater.inflate(LayoutIds.onboard_sdk_video_selfie_checks, null, false);
        // id follows each lookup so the final throw names the missing view; for example, a layout
        // without tvVsChecksTitle fails with that ID after five successful lookups.
        int id = ViewIds.btnStartVideoSelfie;
        IncodeButton btnStartVideoSelfie = (IncodeButton) ViewBindings.findChildViewById(root, id);
        if (btnStartVideoSelfie != null) {
            id = ViewIds.buttonContainer;
            ConstraintLayout buttonContainer = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
            if (buttonContainer != null) {
                id = ViewIds.ivVsChecks;
                IncodeImageView ivVsChecks = (IncodeImageView) ViewBindings.findChildViewById(root, id);
                if (ivVsChecks != null) {
                    id = ViewIds.rvVsChecks;
                    RecyclerView rvVsChecks = (RecyclerView) ViewBindings.findChildViewById(root, id);
                    if (rvVsChecks != null) {
                        id = ViewIds.tvVsCheckDescription;
                        IncodeTextView tvVsCheckDescription = (IncodeTextView) ViewBindings.findChildViewById(root, id);
                        if (tvVsCheckDescription != null) {
                            id = ViewIds.tvVsChecksTitle;
                            IncodeTextView tvVsChecksTitle = (IncodeTextView) ViewBindings.findChildViewById(root, id);
                            if (tvVsChecksTitle != null) {
                                // The root is cast, not looked up; a root other than
                                // ConstraintLayout throws ClassCastException instead.
                                return new OnboardSdkVideoSelfieChecksBinding((ConstraintLayout) root, btnStartVideoSelfie, buttonContainer, ivVsChecks, rvVsChecks, tvVsCheckDescription, tvVsChecksTitle);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
