/*
 * Dagger members injector for BiometricConsentActivity. It holds a provider for the presenter; on
 * injection it fetches a BiometricConsentPresenter from that provider and assigns it to the
 * activity's presenter field. The untyped injectMembers overload casts its argument and delegates
 * to the typed one, and create builds an injector around a provider. Two static counters are
 * rewritten on the calls using modulo-128 sums.
 */
package com.telrofen.welcome_sdk.ui.bio_consent;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BiometricConsentActivity_MembersInjector implements MembersInjector {
    // Bookkeeping counters updated on every call
    private static int counter = 1;
    private static int sequence ;
    private final Provider presenterProvider;
    /**
     * presenterProvider.get() is called once per injection, so whether activities share a
     * presenter depends on that provider.
     */
    public final void injectMembers(BiometricConsentActivity biometricConsentActivity) {
        // Both operands are non-negative and small, so the result stays in 0..127. For example,
        // sequence 0 gives counter 7.
        counter = (sequence + 7) % 128;
        injectPresenter(biometricConsentActivity, (BiometricConsentPresenter) this.presenterProvider.get());
        sequence = (counter + 41) % 128;
    }

    public BiometricConsentActivity_MembersInjector(Provider provider) {
        this.presenterProvider = provider;
    }

    /**
     * The cast throws ClassCastException for any object that is not a BiometricConsentActivity.
     */
    public final void injectMembers(Object obj) {
        sequence = (counter + 83) % 128;
        injectMembers((BiometricConsentActivity) obj);
        int i3 = counter + 61;
        sequence = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
    }

    public static MembersInjector create(Provider provider) {
        BiometricConsentActivity_MembersInjector biometricConsentActivity_MembersInjector = new BiometricConsentActivity_MembersInjector(provider);
        int i3 = sequence + 109;
        counter = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
        return biometricConsentActivity_MembersInjector;
    }

    /**
     * Writes the presenter directly into the activity's field, so that field must stay accessible
     * from this package.
     */
    public static void injectPresenter(BiometricConsentActivity biometricConsentActivity, BiometricConsentPresenter biometricConsentPresenter) {
        int i3 = counter + 41;
        sequence = i3 % 128;
        if (i3 % 2 != 0) {
            biometricConsentActivity.presenter = biometricConsentPresenter;
            throw null;
        }
        biometricConsentActivity.presenter = biometricConsentPresenter;
    }
}
