/*
 * Supplies the IDTypeChooserContract.View held by an IDTypeChooserPresenterModule as a
 * javax.inject.Provider. Each get call asks the module again through the static helper, which can
 * also be called without building a factory.
 */
package com.telrofen.welcome_sdk.ui.tutorial;

public final class IDTypeChooserPresenterModule_ProvideIDTypeChooserViewFactory implements javax.inject.Provider {
    private final IDTypeChooserPresenterModule module;

    public IDTypeChooserPresenterModule_ProvideIDTypeChooserViewFactory(IDTypeChooserPresenterModule iDTypeChooserPresenterModule) {
        this.module = iDTypeChooserPresenterModule;
    }

    public static IDTypeChooserPresenterModule_ProvideIDTypeChooserViewFactory create(IDTypeChooserPresenterModule iDTypeChooserPresenterModule) {
        return new IDTypeChooserPresenterModule_ProvideIDTypeChooserViewFactory(iDTypeChooserPresenterModule);
    }

    public static IDTypeChooserContract.View provideIDTypeChooserView(IDTypeChooserPresenterModule iDTypeChooserPresenterModule) {
        IDTypeChooserContract.View view = iDTypeChooserPresenterModule.provideIDTypeChooserView();
        // Throws NullPointerException when the module returns null, so a null view stops the
        // wiring at this point instead of being passed on to whatever requested it.
        dagger.internal.Preconditions.checkNotNullFromProvides(view);
        return view;
    }

    @Override // javax.inject.Provider
    public final IDTypeChooserContract.View get() {
        return provideIDTypeChooserView(this.module);
    }
}
