/*
 * The root of this binding is the text view itself, so getRoot returns that IncodeTextView, typed
 * as View.
 */
package com.telrofen.welcome_sdk.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.View;

import com.telrofen.welcome_sdk.views.IncodeTextView;

public final class OnboardSdkSpinnerViewBinding implements ViewBinding {
    private IncodeTextView text;

    @Override
    public final View getRoot() {
        return this.text;
    }
}
