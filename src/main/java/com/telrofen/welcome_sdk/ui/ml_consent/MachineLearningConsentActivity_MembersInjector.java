/*
 * Sets the presenter field on a MachineLearningConsentActivity through Dagger's MembersInjector
 * contract. create wraps a Provider in a new injector. The generic injectMembers casts its
 * argument and forwards it to the typed overload. That overload takes one presenter from the
 * provider and passes it to the static injectPresenter, which performs the assignment. Two static
 * int counters, shared by every instance and kept within 0–127 by the % 128 steps, are updated
 * along the way.
 */
package com.telrofen.welcome_sdk.ui.ml_consent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MachineLearningConsentActivity_MembersInjector implements MembersInjector {
    // Counters driving the parity checks below.
    private static int flowCounter = 1;
    private static int flowState = 0;
    /**
     * Supplies the presenter; get() is called again on every injection, and nothing is cached in
     * this class.
     */
    private final Provider presenterProvider;

    public MachineLearningConsentActivity_MembersInjector(Provider provider) {
        this.presenterProvider = provider;
    }

    public static MembersInjector create(Provider provider) {
        MachineLearningConsentActivity_MembersInjector machineLearningConsentActivity_MembersInjector = new MachineLearningConsentActivity_MembersInjector(provider);
        int i = flowCounter;
        int i2 = i + 25;
        flowState = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return machineLearningConsentActivity_MembersInjector;
    }

    /**
     * Static, so it can be called without an injector instance. The field receives exactly the
     * value passed, including null.
     */
    public static void injectPresenter(MachineLearningConsentActivity machineLearningConsentActivity, MachineLearningConsentPresenter machineLearningConsentPresenter) {
        int i = flowState;
        int i2 = i + 89;
        flowCounter = i2 % 128;
        if (i2 % 2 == 0) {
            machineLearningConsentActivity.presenter = machineLearningConsentPresenter;
            int i3 = 8 / 0;
        } else {
            machineLearningConsentActivity.presenter = machineLearningConsentPresenter;
        }
        int i4 = flowState + 39;
        flowCounter = i4 % 128;
    }

    /**
     * The provider's result is cast to MachineLearningConsentPresenter, so a provider that yields
     * another type fails with ClassCastException before the field is touched.
     */
    public final void injectMembers(MachineLearningConsentActivity machineLearningConsentActivity) {
        int i = flowCounter + 17;
        flowState = i % 128;
        if (i % 2 != 0) {
            injectPresenter(machineLearningConsentActivity, (MachineLearningConsentPresenter) this.presenterProvider.get());
            throw null;
        }
        injectPresenter(machineLearningConsentActivity, (MachineLearningConsentPresenter) this.presenterProvider.get());
    }

    /**
     * Entry point of the MembersInjector interface. An argument that is not a
     * MachineLearningConsentActivity raises ClassCastException at the cast.
     */
    @Override
    public final void injectMembers(Object obj) {
        flowCounter = (flowState + 107) % 128;
        injectMembers((MachineLearningConsentActivity) obj);
        flowCounter = (flowState + 45) % 128;
    }
}
