/*
 * Provider that obtains the validation view from a BaseValidationPresenterModule on every get call
 * and rejects a null result.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation.base;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class BaseValidationPresenterModule_ProvideBaseValidationViewFactory implements Provider {
    private final BaseValidationPresenterModule module;

    public BaseValidationPresenterModule_ProvideBaseValidationViewFactory(BaseValidationPresenterModule module) {
        this.module = module;
    }

    public static BaseValidationPresenterModule_ProvideBaseValidationViewFactory create(
            BaseValidationPresenterModule module) {
        return new BaseValidationPresenterModule_ProvideBaseValidationViewFactory(module);
    }

    public static BaseValidationContract.View provideBaseValidationView(
            BaseValidationPresenterModule instance) {
        // The module returns whatever it was built with, so a module constructed with null fails
        // here, where checkNotNullFromProvides throws NullPointerException.
        BaseValidationContract.View view = instance.provideBaseValidationView();
        Preconditions.checkNotNullFromProvides(view);
        return view;
    }

    @Override
    public final Object get() {
        // Yields the same instance on every call, since the module holds a single view.
        return getView();
    }

    public final BaseValidationContract.View getView() {
        return provideBaseValidationView(module);
    }
}
