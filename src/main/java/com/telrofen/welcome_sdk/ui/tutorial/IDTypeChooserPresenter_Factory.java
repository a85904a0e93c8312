/*
 * Builds IDTypeChooserPresenter instances from two providers, one for the IncodeWelcomeRepository
 * and one for the IDTypeChooserContract.View. Each get call pulls fresh values from both providers
 * and hands them to newInstance, so any sharing or caching depends on the providers passed to
 * create.
 */
package com.telrofen.welcome_sdk.ui.tutorial;

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

public final class IDTypeChooserPresenter_Factory implements javax.inject.Provider {
    private final javax.inject.Provider mIncodeWelcomeRepositoryProvider;
    private final javax.inject.Provider viewProvider;

    public IDTypeChooserPresenter_Factory(javax.inject.Provider provider, javax.inject.Provider provider2) {
        this.mIncodeWelcomeRepositoryProvider = provider;
        this.viewProvider = provider2;
    }

    public static IDTypeChooserPresenter_Factory create(javax.inject.Provider provider, javax.inject.Provider provider2) {
        return new IDTypeChooserPresenter_Factory(provider, provider2);
    }

    public static IDTypeChooserPresenter newInstance(IncodeWelcomeRepository incodeWelcomeRepository, IDTypeChooserContract.View view) {
        return new IDTypeChooserPresenter(incodeWelcomeRepository, view);
    }

    @Override // javax.inject.Provider
    public final IDTypeChooserPresenter get() {
        // The providers are raw, so the casts fail with ClassCastException if a provider yields
        // another type; the repository provider is called before the view provider.
        return newInstance((IncodeWelcomeRepository) this.mIncodeWelcomeRepositoryProvider.get(), (IDTypeChooserContract.View) this.viewProvider.get());
    }
}
