/*
 * Holds the view supplied at construction and hands that same instance back whenever the
 * validation view is requested.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation.base;

public class BaseValidationPresenterModule {

    private final BaseValidationContract.View mView;

    public BaseValidationPresenterModule(BaseValidationContract.View view) {
        mView = view;
    }

    public BaseValidationContract.View provideBaseValidationView() {
        return mView;
    }
}
