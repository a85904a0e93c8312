/*
 * Binds the tutorial document-scan layout. inflate expands it without a parent, requires four
 * children found by id, and hands them with the root to the private constructor. The first missing
 * child raises a NullPointerException naming its id.
 */
package com.telrofen.welcome_sdk.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeTextView;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class OnboardSdkActivityTutorialDocumentScanBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Only continueButton is public. ivImage, ivLogoTop and tvTitle are private but still
     * required, so inflate fails if the layout drops any of them.
     */
    public final IncodeButton continueButton;

    private ImageView ivImage;

    private ImageView ivLogoTop;

    private IncodeTextView tvTitle;

    /**
     * ivImage and ivLogoTop share a type, so their order in the call from inflate alone decides
     * which field gets which view.
     */
    private OnboardSdkActivityTutorialDocumentScanBinding(ConstraintLayout paramConstraintLayout, IncodeButton paramIncodeButton, ImageView paramImageView1, ImageView paramImageView2, IncodeTextView paramIncodeTextView) {
        this.rootView = paramConstraintLayout;
        this.continueButton = paramIncodeButton;
        this.ivImage = paramImageView1;
        this.ivLogoTop = paramImageView2;
        this.tvTitle = paramIncodeTextView;
    }

    public static OnboardSdkActivityTutorialDocumentScanBinding inflate(LayoutInflater paramLayoutInflater) {
        View view = paramLayoutInflater.inflate(LayoutIds.onboard_sdk_activity_tutorial_document_scan, null, false);
        // The button field is named continueButton but is found by ViewIds.btnContinue. id is
        // reassigned before each lookup so the error path can name the one that failed.
        int id = ViewIds.btnContinue;
        IncodeButton btnContinue = (IncodeButton) ViewBindings.findChildViewById(view, id);
        if (btnContinue != null) {
            id = ViewIds.ivImage;
            ImageView ivImage = (ImageView) ViewBindings.findChildViewById(view, id);
            if (ivImage != null) {
                id = ViewIds.ivLogoTop;
                ImageView ivLogoTop = (ImageView) ViewBindings.findChildViewById(view, id);
                if (ivLogoTop != null) {
                    id = ViewIds.tvTitle;
                    IncodeTextView tvTitle = (IncodeTextView) ViewBindings.findChildViewById(view, id);
                    if (tvTitle != null) {
                        return new OnboardSdkActivityTutorialDocumentScanBinding((ConstraintLayout) view, btnContinue, ivImage, ivLogoTop, tvTitle);
                    }
                }
            }
        }
        // Example: if ivLogoTop is missing, btnContinue and ivImage have passed, id is
        // ViewIds.ivLogoTop, and tvTitle is never checked.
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
