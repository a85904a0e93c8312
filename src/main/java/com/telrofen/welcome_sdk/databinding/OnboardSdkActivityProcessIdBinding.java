/*
 * Implements ViewBinding with one ConstraintLayout root field returned by getRoot, and unlike the
 * other bindings declares no inflate factory.
 */
package com.telrofen.welcome_sdk.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class OnboardSdkActivityProcessIdBinding implements ViewBinding {
    private ConstraintLayout rootLayout;

    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
