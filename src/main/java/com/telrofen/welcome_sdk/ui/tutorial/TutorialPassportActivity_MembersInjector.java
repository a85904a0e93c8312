package com.telrofen.welcome_sdk.ui.tutorial;

/**
 * The passport screen is injected with a TutorialFrontPresenter, not a passport-specific
 * presenter.
 */
public final class TutorialPassportActivity_MembersInjector implements ab.b_2 {
    private final lc.a_2 mPresenterProvider;

    public TutorialPassportActivity_MembersInjector(lc.a_2 provider) {
        this.mPresenterProvider = provider;
    }

    public static ab.b_2 create(lc.a_2 provider) {
        return new TutorialPassportActivity_MembersInjector(provider);
    }

    public static void injectMPresenter(TutorialPassportActivity tutorialPassportActivity, TutorialFrontPresenter tutorialFrontPresenter) {
        tutorialPassportActivity.mPresenter = tutorialFrontPresenter;
    }

    public final void injectMembers(TutorialPassportActivity tutorialPassportActivity) {
        // The provider must yield a TutorialFrontPresenter or the cast fails.
        injectMPresenter(tutorialPassportActivity, (TutorialFrontPresenter) this.mPresenterProvider.get());
    }

    @Override // ab.b_2
    public final void injectMembers(Object obj) {
        // Untyped entry point; any object other than a TutorialPassportActivity throws a
        // ClassCastException.
        injectMembers((TutorialPassportActivity) obj);
    }
}
