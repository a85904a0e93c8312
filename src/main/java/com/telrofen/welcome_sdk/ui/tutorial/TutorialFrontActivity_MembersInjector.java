/*
 * Fills the mPresenter field of a TutorialFrontActivity with a TutorialFrontPresenter taken from a
 * provider. Each injectMembers call fetches one value and writes it through the static
 * injectMPresenter, which can also be used alone to set a presenter without a provider.
 */
package com.telrofen.welcome_sdk.ui.tutorial;

public final class TutorialFrontActivity_MembersInjector implements dagger.MembersInjector {
    private final javax.inject.Provider mPresenterProvider;

    public TutorialFrontActivity_MembersInjector(javax.inject.Provider provider) {
        this.mPresenterProvider = provider;
    }

    public static dagger.MembersInjector create(javax.inject.Provider provider) {
        return new TutorialFrontActivity_MembersInjector(provider);
    }

    public static void injectMPresenter(TutorialFrontActivity tutorialFrontActivity, TutorialFrontPresenter tutorialFrontPresenter) {
        tutorialFrontActivity.mPresenter = tutorialFrontPresenter;
    }

    public final void injectMembers(TutorialFrontActivity tutorialFrontActivity) {
        injectMPresenter(tutorialFrontActivity, (TutorialFrontPresenter) this.mPresenterProvider.get());
    }

    @Override // dagger.MembersInjector
    public final void injectMembers(Object obj) {
        // Entry point for the untyped MembersInjector interface; a target of any other class
        // throws ClassCastException.
        injectMembers((TutorialFrontActivity) obj);
    }
}
