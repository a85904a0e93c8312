/*
 * Builds TutorialBackPresenter instances from a provider of the IncodeWelcomeRepository and a
 * provider of the TutorialContract.View. Every get call asks both providers again and passes the
 * results to newInstance, which can also be called directly with ready values, skipping the
 * providers.
 */
package com.telrofen.welcome_sdk.ui.tutorial;

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

public final class TutorialBackPresenter_Factory implements javax.inject.Provider {
    private final javax.inject.Provider mIncodeWelcomeRepositoryProvider;
    private final javax.inject.Provider viewProvider;

    public TutorialBackPresenter_Factory(javax.inject.Provider provider, javax.inject.Provider provider2) {
        this.mIncodeWelcomeRepositoryProvider = provider;
        this.viewProvider = provider2;
    }

    public static TutorialBackPresenter_Factory create(javax.inject.Provider provider, javax.inject.Provider provider2) {
        return new TutorialBackPresenter_Factory(provider, provider2);
    }

    public static TutorialBackPresenter newInstance(IncodeWelcomeRepository incodeWelcomeRepository, TutorialContract.View view) {
        return new TutorialBackPresenter(incodeWelcomeRepository, view);
    }

    @Override // javax.inject.Provider
    public final TutorialBackPresenter get() {
        // Repository first, view second; the raw providers are cast here, so a provider of the
        // wrong type fails with ClassCastException at this call rather than at construction.
        return newInstance((IncodeWelcomeRepository) this.mIncodeWelcomeRepositoryProvider.get(), (TutorialContract.View) this.viewProvider.get());
    }
}
