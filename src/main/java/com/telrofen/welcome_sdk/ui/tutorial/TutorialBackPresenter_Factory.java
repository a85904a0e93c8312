package com.telrofen.welcome_sdk.ui.tutorial;

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

public final class TutorialBackPresenter_Factory implements lc.a_2 {
    private final lc.a_2 mIncodeWelcomeRepositoryProvider;
    private final lc.a_2 viewProvider;

    public TutorialBackPresenter_Factory(lc.a_2 provider, lc.a_2 provider2) {
        this.mIncodeWelcomeRepositoryProvider = provider;
        this.viewProvider = provider2;
    }

    public static TutorialBackPresenter_Factory create(lc.a_2 provider, lc.a_2 provider2) {
        return new TutorialBackPresenter_Factory(provider, provider2);
    }

    /**
     * The view is typed as TutorialContract.View, the same contract the front presenter uses.
     */
    public static TutorialBackPresenter newInstance(IncodeWelcomeRepository incodeWelcomeRepository, TutorialContract.View view) {
        return new TutorialBackPresenter(incodeWelcomeRepository, view);
    }

    @Override // lc.a_2
    public final TutorialBackPresenter get() {
        // Repository is resolved before the view; every call builds a new presenter from both
        // providers.
        return newInstance((IncodeWelcomeRepository) this.mIncodeWelcomeRepositoryProvider.get(), (TutorialContract.View) this.viewProvider.get());
    }
}
