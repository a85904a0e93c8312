/*
 * Inflates the intro screen layout and binds its ConstraintLayout root, a continue button, a
 * DataProtectedView, a RecyclerView and a title. inflate looks up the four children by ID, in
 * order, and builds the binding only when all of them exist; otherwise it throws naming the first
 * missing ID. Two public fields are named differently from their layout IDs, which matters when
 * matching this code to the layout.
 */
package com.telrofen.welcome_sdk.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.telrofen.welcome_sdk.commons.ui.DataProtectedView;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeTextView;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class OnboardSdkActivityIntroBinding implements ViewBinding {
    private final ConstraintLayout rootLayout;

    /**
     * Holds the view whose layout ID is btnContinue.
     */
    public final IncodeButton continueButton;

    private DataProtectedView dataProtectedView;

    /**
     * Holds the RecyclerView whose layout ID is rvIntroModulesItems.
     */
    public final RecyclerView introChecksList;

    private IncodeTextView tvTitle;

    private OnboardSdkActivityIntroBinding(ConstraintLayout rootLayout,
                                           IncodeButton btnContinue,
                                           DataProtectedView dataProtectedView,
                                           RecyclerView rvIntroModulesItems,
                                           IncodeTextView tvTitle) {
        this.rootLayout = rootLayout;
        this.continueButton = btnContinue;
        this.dataProtectedView = dataProtectedView;
        this.introChecksList = rvIntroModulesItems;
        this.tvTitle = tvTitle;
    }

    public final ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }

    public static OnboardSdkActivityIntroBinding inflate(LayoutInflater inflater) {
        // The layout is inflated with no parent and not attached, so the root view stands alone
        // until the caller attaches it.
        View view = inflater.inflate(LayoutIds.onboard_sdk_activity_intro, null, false);
        int id;
        // On any null lookup, break leaves id at the failed ID and control falls through to the
        // throw; for example, a missing dataProtectedView stops the method before
        // rvIntroModulesItems and tvTitle are looked up.
        missingId: {
        id = ViewIds.btnContinue;
        IncodeButton btnContinue = (IncodeButton) ViewBindings.findChildViewById(view, id);
        if (btnContinue == null) break missingId;

        id = ViewIds.dataProtectedView;
        DataProtectedView dataProtectedView = (DataProtectedView) ViewBindings.findChildViewById(view, id);
        if (dataProtectedView == null) break missingId;

        id = ViewIds.rvIntroModulesItems;
        RecyclerView rvIntroModulesItems = (RecyclerView) ViewBindings.findChildViewById(view, id);
        if (rvIntroModulesItems == null) break missingId;

        id = ViewIds.tvTitle;
        IncodeTextView tvTitle = (IncodeTextView) ViewBindings.findChildViewById(view, id);
        if (tvTitle == null) break missingId;

        return new OnboardSdkActivityIntroBinding((ConstraintLayout) view, btnContinue, dataProtectedView, rvIntroModulesItems, tvTitle);
        }

        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

}
