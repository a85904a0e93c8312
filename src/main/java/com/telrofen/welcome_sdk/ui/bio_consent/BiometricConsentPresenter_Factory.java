/*
 * Dagger factory that builds BiometricConsentPresenter from two providers, one for
 * IncodeWelcomeRepository and one for the contract view. get() delegates to createPresenter, which
 * pulls one value from each provider and hands both to newInstance. newInstance calls the
 * presenter constructor directly, so each successful get() yields a new presenter rather than a
 * shared one. create is a static shorthand for the constructor. The static counters are reassigned
 * with modulo-128 sums.
 */
package com.telrofen.welcome_sdk.ui.bio_consent;

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

import javax.inject.Provider;

public final class BiometricConsentPresenter_Factory implements Provider {
    // Bookkeeping counters updated on every call
    private static int counter;
    private static int sequence = 1;
    /**
     * Read on every createPresenter call, so this provider's own scoping decides whether
     * presenters share a repository.
     */
    private final Provider incodeWelcomeRepositoryProvider;
    private final Provider viewProvider;

    public final BiometricConsentPresenter createPresenter() {
        int i3 = sequence + 101;
        counter = i3 % 128;
        if (i3 % 2 != 0) {
            newInstance((IncodeWelcomeRepository) this.incodeWelcomeRepositoryProvider.get(),
                    (BiometricConsentContract.View) this.viewProvider.get());
            throw null;
        }
        // Java evaluates arguments left to right, so the repository provider is called before the
        // view provider. A provider returning the wrong type fails here with ClassCastException.
        BiometricConsentPresenter biometricConsentPresenter = newInstance((IncodeWelcomeRepository) this.incodeWelcomeRepositoryProvider.get(),
                (BiometricConsentContract.View) this.viewProvider.get());
        int i4 = sequence + 69;
        counter = i4 % 128;
        if (i4 % 2 != 0) {
            int i5 = 49 / 0;
        }
        return biometricConsentPresenter;
    }

    public BiometricConsentPresenter_Factory(Provider provider, Provider provider2) {
        this.incodeWelcomeRepositoryProvider = provider;
        this.viewProvider = provider2;
    }

    @Override
    public final Object get() {
        int i3 = sequence + 103;
        counter = i3 % 128;
        int i4 = i3 % 2;
        BiometricConsentPresenter createPresenter = createPresenter();
        if (i4 != 0) {
            int i5 = 13 / 0;
        }
        int i6 = counter + 51;
        sequence = i6 % 128;
        if (i6 % 2 == 0) {
            int i7 = 60 / 0;
        }
        return createPresenter;
    }

    public static BiometricConsentPresenter_Factory create(Provider provider, Provider provider2) {
        BiometricConsentPresenter_Factory biometricConsentPresenter_Factory = new BiometricConsentPresenter_Factory(provider, provider2);
        // counter starts at 0, so a create before any other call sets sequence to (0 + 105) % 128
        // = 105.
        sequence = (counter + 105) % 128;
        return biometricConsentPresenter_Factory;
    }

    /**
     * Can be used without a factory instance by code that already holds both dependencies. It
     * passes both arguments to the constructor as given.
     */
    public static BiometricConsentPresenter newInstance(IncodeWelcomeRepository incodeWelcomeRepository, BiometricConsentContract.View view) {
        BiometricConsentPresenter biometricConsentPresenter = new BiometricConsentPresenter(incodeWelcomeRepository, view);
        sequence = (counter + 55) % 128;
        return biometricConsentPresenter;
    }
}
