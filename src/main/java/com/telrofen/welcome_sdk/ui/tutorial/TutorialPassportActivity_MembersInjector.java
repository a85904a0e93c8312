/*
 * Stores a presenter from a provider into the mPresenter field of a TutorialPassportActivity. The
 * presenter type used is TutorialFrontPresenter, the same type TutorialFrontActivity receives;
 * each injectMembers call takes one value from the provider.
 */
package com.telrofen.welcome_sdk.ui.tutorial;

public final class TutorialPassportActivity_MembersInjector implements dagger.MembersInjector {
    private final javax.inject.Provider mPresenterProvider;

    public TutorialPassportActivity_MembersInjector(javax.inject.Provider provider) {
        this.mPresenterProvider = provider;
    }

    public static dagger.MembersInjector create(javax.inject.Provider provider) {
        return new TutorialPassportActivity_MembersInjector(provider);
    }

    public static void injectMPresenter(TutorialPassportActivity tutorialPassportActivity, TutorialFrontPresenter tutorialFrontPresenter) {
        // Plain field assignment with no null check, so a null from the provider is stored as is.
        tutorialPassportActivity.mPresenter = tutorialFrontPresenter;
    }

    public final void injectMembers(TutorialPassportActivity tutorialPassportActivity) {
        injectMPresenter(tutorialPassportActivity, (TutorialFrontPresenter) this.mPresenterProvider.get());
    }

    @Override // dagger.MembersInjector
    public final void injectMembers(Object obj) {
        injectMembers((TutorialPassportActivity) obj);
    }
}
