/*
 * Builds a MachineLearningConsentPresenter from two providers: one for IncodeWelcomeRepository and
 * one for the consent View. get() goes through createPresenter, which calls get() on both
 * providers, casts the results and hands them to newInstance, which runs the presenter
 * constructor. create and newInstance are static, so callers can build the factory or a presenter
 * directly. Shared static counters are stepped mod 128 as calls proceed.
 */
package com.telrofen.welcome_sdk.ui.ml_consent;

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

import javax.inject.Provider;

public final class MachineLearningConsentPresenter_Factory implements Provider {
    // Counters driving the parity checks below.
    private static int flowCounter = 1;
    private static int flowState = 0;
    /**
     * Queried once per presenter built. Its result must be an IncodeWelcomeRepository, or the cast
     * in createPresenter throws.
     */
    private final Provider incodeWelcomeRepositoryProvider;
    private final Provider viewProvider;

    public MachineLearningConsentPresenter_Factory(Provider provider, Provider provider2) {
        this.incodeWelcomeRepositoryProvider = provider;
        this.viewProvider = provider2;
    }

    public static MachineLearningConsentPresenter_Factory create(Provider provider, Provider provider2) {
        MachineLearningConsentPresenter_Factory machineLearningConsentPresenter_Factory = new MachineLearningConsentPresenter_Factory(provider, provider2);
        int i = flowState;
        int i2 = i + 19;
        flowCounter = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        return machineLearningConsentPresenter_Factory;
    }

    /**
     * Builds a new presenter on every call. Neither argument is checked here, so null values reach
     * the constructor unchanged.
     */
    public static MachineLearningConsentPresenter newInstance(IncodeWelcomeRepository incodeWelcomeRepository, MachineLearningConsentContract.View view) {
        MachineLearningConsentPresenter machineLearningConsentPresenter = new MachineLearningConsentPresenter(incodeWelcomeRepository, view);
        flowState = (flowCounter + 1) % 128;
        return machineLearningConsentPresenter;
    }

    @Override
    public final Object get() {
        int i = flowCounter + 123;
        flowState = i % 128;
        if (i % 2 != 0) {
            createPresenter();
            throw null;
        }
        return createPresenter();
    }

    /**
     * Java evaluates arguments left to right, so the repository provider is always queried before
     * the view provider. Each call yields a distinct presenter.
     */
    public final MachineLearningConsentPresenter createPresenter() {
        int i = flowCounter + 47;
        flowState = i % 128;
        if (i % 2 != 0) {
            newInstance((IncodeWelcomeRepository) this.incodeWelcomeRepositoryProvider.get(), (MachineLearningConsentContract.View) this.viewProvider.get());
            throw null;
        }
        return newInstance((IncodeWelcomeRepository) this.incodeWelcomeRepositoryProvider.get(), (MachineLearningConsentContract.View) this.viewProvider.get());
    }
}
