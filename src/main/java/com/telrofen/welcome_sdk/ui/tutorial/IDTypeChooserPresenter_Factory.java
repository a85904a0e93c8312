package com.telrofen.welcome_sdk.ui.tutorial;

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

public final class IDTypeChooserPresenter_Factory implements lc.a_2 {
    private final lc.a_2 mIncodeWelcomeRepositoryProvider;
    private final lc.a_2 viewProvider;

    public IDTypeChooserPresenter_Factory(lc.a_2 provider, lc.a_2 provider2) {
        this.mIncodeWelcomeRepositoryProvider = provider;
        this.viewProvider = provider2;
    }

    public static IDTypeChooserPresenter_Factory create(lc.a_2 provider, lc.a_2 provider2) {
        return new IDTypeChooserPresenter_Factory(provider, provider2);
    }

    /**
     * Builds a presenter directly from already resolved dependencies, bypassing the providers.
     */
    public static IDTypeChooserPresenter newInstance(IncodeWelcomeRepository incodeWelcomeRepository, IDTypeChooserContract.View view) {
        return new IDTypeChooserPresenter(incodeWelcomeRepository, view);
    }

    @Override // lc.a_2
    public final IDTypeChooserPresenter get() {
        // Both providers are queried on every call, so each get yields a new presenter; the casts
        // fail at runtime if a provider supplies another type.
        return newInstance((IncodeWelcomeRepository) this.mIncodeWelcomeRepositoryProvider.get(), (IDTypeChooserContract.View) this.viewProvider.get());
    }
}
