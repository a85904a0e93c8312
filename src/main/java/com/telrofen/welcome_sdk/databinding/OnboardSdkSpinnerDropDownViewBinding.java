/*
 * Keeps a LinearLayout as the root view and hands it back from getRoot to satisfy ViewBinding.
 */
package com.telrofen.welcome_sdk.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.LinearLayout;

public final class OnboardSdkSpinnerDropDownViewBinding implements ViewBinding {
    private LinearLayout rootLayout;

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
