/*
 * Exposes the TutorialContract.View held by a TutorialPresenterModule as a javax.inject.Provider.
 * Every get call asks the module again through provideTutorialPresenterView, which can also be
 * called statically without building a factory.
 */
package com.telrofen.welcome_sdk.ui.tutorial;

public final class TutorialPresenterModule_ProvideTutorialPresenterViewFactory implements javax.inject.Provider {
    private final TutorialPresenterModule module;

    public TutorialPresenterModule_ProvideTutorialPresenterViewFactory(TutorialPresenterModule tutorialPresenterModule) {
        this.module = tutorialPresenterModule;
    }

    public static TutorialPresenterModule_ProvideTutorialPresenterViewFactory create(TutorialPresenterModule tutorialPresenterModule) {
        return new TutorialPresenterModule_ProvideTutorialPresenterViewFactory(tutorialPresenterModule);
    }

    public static TutorialContract.View provideTutorialPresenterView(TutorialPresenterModule tutorialPresenterModule) {
        TutorialContract.View view = tutorialPresenterModule.provideTutorialPresenterView();
        // A null view from the module throws NullPointerException here, so a null is never handed
        // to the code that requested the view.
        dagger.internal.Preconditions.checkNotNullFromProvides(view);
        return view;
    }

    @Override // javax.inject.Provider
    public final TutorialContract.View get() {
        return provideTutorialPresenterView(this.module);
    }
}
