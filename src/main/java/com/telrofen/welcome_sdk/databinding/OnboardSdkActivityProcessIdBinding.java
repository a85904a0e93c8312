package com.telrofen.welcome_sdk.databinding;

import D2.a_2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The root is never assigned in this class, so getRoot returns null.
 */
public final class OnboardSdkActivityProcessIdBinding implements a_2 {
    private ConstraintLayout rootLayout;

    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
