/*
 * Sets the presenter field of a TutorialBackActivity from a provider. injectMembers reads one
 * value from the provider per call and stores it through injectMPresenter, so each injection may
 * get a new presenter unless the provider reuses one.
 */
package com.telrofen.welcome_sdk.ui.tutorial;

public final class TutorialBackActivity_MembersInjector implements dagger.MembersInjector {
    private final javax.inject.Provider mPresenterProvider;

    public TutorialBackActivity_MembersInjector(javax.inject.Provider provider) {
        this.mPresenterProvider = provider;
    }

    public static dagger.MembersInjector create(javax.inject.Provider provider) {
        return new TutorialBackActivity_MembersInjector(provider);
    }

    public static void injectMPresenter(TutorialBackActivity tutorialBackActivity, TutorialBackPresenter tutorialBackPresenter) {
        tutorialBackActivity.presenter = tutorialBackPresenter;
    }

    public final void injectMembers(TutorialBackActivity tutorialBackActivity) {
        injectMPresenter(tutorialBackActivity, (TutorialBackPresenter) this.mPresenterProvider.get());
    }

    @Override // dagger.MembersInjector
    public final void injectMembers(Object obj) {
        // Casts the untyped target, so passing anything but a TutorialBackActivity throws
        // ClassCastException.
        injectMembers((TutorialBackActivity) obj);
    }
}
