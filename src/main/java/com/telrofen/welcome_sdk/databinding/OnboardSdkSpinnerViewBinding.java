package com.telrofen.welcome_sdk.databinding;

import D2.a_2;

import android.view.View;

import com.telrofen.welcome_sdk.views.IncodeTextView;

/**
 * The layout's single text view is its own root, so getRoot returns that view directly; the field
 * is never assigned in this class.
 */
public final class OnboardSdkSpinnerViewBinding implements a_2 {
    private IncodeTextView text;

    @Override
    public final View getRoot() {
        return this.text;
    }
}
