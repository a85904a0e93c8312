package com.telrofen.welcome_sdk.databinding;

import D2.a_2;

import android.view.View;
import android.widget.LinearLayout;

/**
 * Its root field is never assigned in this class, so getRoot returns null unless it is set
 * elsewhere.
 */
public final class OnboardSdkSpinnerDropDownViewBinding implements a_2 {
    private LinearLayout rootLayout;

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
