/*
 * Binds the tutorial-back layout to typed views, requiring six children found by id under a
 * parentless inflated root before any binding exists. Three public fields have names unlike their
 * ids: continueButton comes from ViewIds.btnContinue, tutorialAnimation from
 * ViewIds.lottieAnimationView and titleText from ViewIds.tvTitle. Renaming a field therefore
 * changes nothing about which view it receives.
 */
package com.telrofen.welcome_sdk.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.telrofen.welcome_sdk.commons.ui.IncodeLottieAnimationView;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeTextView;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class OnboardSdkActivityTutorialBackBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final IncodeButton continueButton;

    /**
     * ivLogoTop and both subtitles are private, yet inflate still throws if any of them is absent
     * from the layout.
     */
    private ImageView ivLogoTop;

    public final IncodeLottieAnimationView tutorialAnimation;

    private IncodeTextView tvSubtitle1;

    private IncodeTextView tvSubtitle2;

    public final IncodeTextView titleText;

    /**
     * The three trailing text views share a type and are positional, so their order in the call
     * from inflate alone decides which becomes tvSubtitle1, tvSubtitle2 and titleText.
     */
    private OnboardSdkActivityTutorialBackBinding(ConstraintLayout paramConstraintLayout, IncodeButton paramIncodeButton, ImageView paramImageView, IncodeLottieAnimationView paramIncodeLottieAnimationView, IncodeTextView paramIncodeTextView1, IncodeTextView paramIncodeTextView2, IncodeTextView paramIncodeTextView3) {
        this.rootView = paramConstraintLayout;
        this.continueButton = paramIncodeButton;
        this.ivLogoTop = paramImageView;
        this.tutorialAnimation = paramIncodeLottieAnimationView;
        this.tvSubtitle1 = paramIncodeTextView1;
        this.tvSubtitle2 = paramIncodeTextView2;
        this.titleText = paramIncodeTextView3;
    }

    public static OnboardSdkActivityTutorialBackBinding inflate(LayoutInflater paramLayoutInflater) {
        View view = paramLayoutInflater.inflate(LayoutIds.onboard_sdk_activity_tutorial_back, null, false);
        // Lookups run in the order btnContinue, ivLogoTop, lottieAnimationView, tvSubtitle1,
        // tvSubtitle2, tvTitle. The first null ends the chain with id left at that view's id.
        int id = ViewIds.btnContinue;
        IncodeButton btnContinue = (IncodeButton) ViewBindings.findChildViewById(view, id);
        if (btnContinue != null) {
            id = ViewIds.ivLogoTop;
            ImageView ivLogoTop = (ImageView) ViewBindings.findChildViewById(view, id);
            if (ivLogoTop != null) {
                id = ViewIds.lottieAnimationView;
                IncodeLottieAnimationView lottieAnimationView = (IncodeLottieAnimationView) ViewBindings.findChildViewById(view, id);
                if (lottieAnimationView != null) {
                    id = ViewIds.tvSubtitle1;
                    IncodeTextView tvSubtitle1 = (IncodeTextView) ViewBindings.findChildViewById(view, id);
                    if (tvSubtitle1 != null) {
                        id = ViewIds.tvSubtitle2;
                        IncodeTextView tvSubtitle2 = (IncodeTextView) ViewBindings.findChildViewById(view, id);
                        if (tvSubtitle2 != null) {
                            id = ViewIds.tvTitle;
                            IncodeTextView tvTitle = (IncodeTextView) ViewBindings.findChildViewById(view, id);
                            if (tvTitle != null) {
                                // Local names follow the ids, and the constructor maps them onto
                                // the differently named fields. The root is cast to
                                // ConstraintLayout only here.
                                return new OnboardSdkActivityTutorialBackBinding((ConstraintLayout) view, btnContinue, ivLogoTop, lottieAnimationView, tvSubtitle1, tvSubtitle2, tvTitle);
                            }
                        }
                    }
                }
            }
        }
        // Example: a layout without lottieAnimationView passes two checks, and the message then
        // names ViewIds.lottieAnimationView.
        String str = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }

    public final ConstraintLayout getRootLayout() {
        return this.rootView;
    }

    public final View getRoot() {
        return (View)this.rootView;
    }
}
