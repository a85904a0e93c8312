/*
 * Forwards checkbox state changes to a static handler in one of two activities. target and
 * callback are kept as loosely typed references and cast only when a change arrives. Their real
 * types must therefore match kind: an OnboardSdkActivityAesBinding and an AESActivity for kind 0,
 * otherwise a BiometricConsentActivity and a CheckBox.
 */
package com.telrofen.welcome_sdk.ui.aes;

import android.view.KeyEvent;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.telrofen.welcome_sdk.databinding.OnboardSdkActivityAesBinding;
import com.telrofen.welcome_sdk.ui.bio_consent.BiometricConsentActivity;

public final class AESCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    // 0 routes to AESActivity, anything else to BiometricConsentActivity
    public final int kind;
    public final Object target;
    /**
     * Typed as KeyEvent.Callback, which both an Activity and a View such as CheckBox implement, so
     * this one field can hold either.
     */
    public final KeyEvent.Callback callback;

    public AESCheckedChangeListener(Object target, KeyEvent.Callback callback, int kind) {
        this.kind = kind;
        this.target = target;
        this.callback = callback;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (kind) {
            case 0:
                // If the stored types don't match the kind, this fails with ClassCastException
                // when the box is toggled, not when the listener is built.
                AESActivity.handleCheckedChange((OnboardSdkActivityAesBinding) target, (AESActivity) callback,
                        compoundButton, isChecked);
                return;
            default:
                BiometricConsentActivity.handleCheckedChange((BiometricConsentActivity) target, (CheckBox) callback,
                        compoundButton, isChecked);
                return;
        }
    }

}
