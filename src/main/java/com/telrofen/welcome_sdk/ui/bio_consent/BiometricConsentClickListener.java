/*
 * Routes clicks on the biometric consent screen to BiometricConsentActivity's static accept or
 * decline handler. Both the view binding and the activity are passed along, so the handler can
 * read or change the bound views. Kind 0 selects accept and any other value selects decline.
 */
package com.telrofen.welcome_sdk.ui.bio_consent;

import android.view.View;

import com.telrofen.welcome_sdk.databinding.OnboardSdkActivityBiometricConsentBinding;

public final class BiometricConsentClickListener implements View.OnClickListener {

    // Selects which BiometricConsentActivity click handler is called
    public final int kind;
    /**
     * The same binding instance goes to both handlers, so they act on one set of views.
     */
    public final OnboardSdkActivityBiometricConsentBinding binding;
    public final BiometricConsentActivity biometricConsentActivity;

    public BiometricConsentClickListener(OnboardSdkActivityBiometricConsentBinding binding, BiometricConsentActivity biometricConsentActivity, int kind) {
        this.kind = kind;
        this.binding = binding;
        this.biometricConsentActivity = biometricConsentActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                BiometricConsentActivity.onAcceptClick(binding, biometricConsentActivity, view);
                return;
            default:
                BiometricConsentActivity.onDeclineClick(binding, biometricConsentActivity, view);
                return;
        }
    }
}
