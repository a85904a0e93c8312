/*
 * Dagger provider that exposes the BiometricConsentContract.View supplied by
 * BiometricConsentPresenterModule. get() goes through getView() to the static
 * provideBiometricConsentView, which calls the module's provider method and rejects a null result.
 * Callers of get() therefore receive the module's view or an exception. create wraps a module in a
 * new factory. No view is cached here, so each get() asks the module again. The static counters
 * are reassigned along the way with modulo-128 sums.
 */
package com.telrofen.welcome_sdk.ui.bio_consent;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BiometricConsentPresenterModule_ProvideBiometricConsentViewFactory implements Provider {
    // Bookkeeping counters updated on every call
    private static int counter;
    private static int sequence = 1;
    /**
     * Supplies every view this factory returns; set once in the constructor.
     */
    private final BiometricConsentPresenterModule module;
    public final BiometricConsentContract.View getView() {
        sequence = (counter + 107) % 128;
        BiometricConsentContract.View provideBiometricConsentView = provideBiometricConsentView(this.module);
        int i3 = sequence + 55;
        counter = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
        return provideBiometricConsentView;
    }

    public BiometricConsentPresenterModule_ProvideBiometricConsentViewFactory(BiometricConsentPresenterModule biometricConsentPresenterModule) {
        this.module = biometricConsentPresenterModule;
    }

    @Override
    public final Object get() {
        int i3 = sequence + 61;
        counter = i3 % 128;
        int i4 = i3 % 2;
        BiometricConsentContract.View view = getView();
        if (i4 != 0) {
            int i5 = 36 / 0;
        }
        counter = (sequence + 89) % 128;
        return view;
    }

    public static BiometricConsentPresenterModule_ProvideBiometricConsentViewFactory create(BiometricConsentPresenterModule biometricConsentPresenterModule) {
        BiometricConsentPresenterModule_ProvideBiometricConsentViewFactory biometricConsentPresenterModule_ProvideBiometricConsentViewFactory = new BiometricConsentPresenterModule_ProvideBiometricConsentViewFactory(biometricConsentPresenterModule);
        // counter starts at 0, so a create before any other call sets sequence to (0 + 23) % 128 =
        // 23.
        sequence = (counter + 23) % 128;
        return biometricConsentPresenterModule_ProvideBiometricConsentViewFactory;
    }

    public static BiometricConsentContract.View provideBiometricConsentView(BiometricConsentPresenterModule biometricConsentPresenterModule) {
        int i3 = sequence + 23;
        counter = i3 % 128;
        int i4 = i3 % 2;
        BiometricConsentContract.View provideBiometricConsentView = biometricConsentPresenterModule.provideBiometricConsentView();
        // Dagger's check throws NullPointerException when the module returns null, so a null view
        // never leaves this method.
        Preconditions.checkNotNullFromProvides(provideBiometricConsentView);
        if (i4 != 0) {
            throw null;
        }
        return provideBiometricConsentView;
    }
}
