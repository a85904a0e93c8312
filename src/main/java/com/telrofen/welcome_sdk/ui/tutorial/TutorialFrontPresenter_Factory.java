/*
 * Creates TutorialFrontPresenter objects from two providers, one for the IncodeWelcomeRepository
 * and one for the TutorialContract.View. Each get call draws fresh values from both and passes
 * them to newInstance, so whether presenters share a repository or view is decided by the
 * providers handed to create.
 */
package com.telrofen.welcome_sdk.ui.tutorial;

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

public final class TutorialFrontPresenter_Factory implements javax.inject.Provider {
    private final javax.inject.Provider mIncodeWelcomeRepositoryProvider;
    private final javax.inject.Provider viewProvider;

    public TutorialFrontPresenter_Factory(javax.inject.Provider provider, javax.inject.Provider provider2) {
        this.mIncodeWelcomeRepositoryProvider = provider;
        this.viewProvider = provider2;
    }

    public static TutorialFrontPresenter_Factory create(javax.inject.Provider provider, javax.inject.Provider provider2) {
        return new TutorialFrontPresenter_Factory(provider, provider2);
    }

    public static TutorialFrontPresenter newInstance(IncodeWelcomeRepository incodeWelcomeRepository, TutorialContract.View view) {
        return new TutorialFrontPresenter(incodeWelcomeRepository, view);
    }

    @Override // javax.inject.Provider
    public final TutorialFrontPresenter get() {
        // The raw providers are cast here; a provider yielding another type throws
        // ClassCastException only when get runs, not at construction.
        return newInstance((IncodeWelcomeRepository) this.mIncodeWelcomeRepositoryProvider.get(), (TutorialContract.View) this.viewProvider.get());
    }
}
