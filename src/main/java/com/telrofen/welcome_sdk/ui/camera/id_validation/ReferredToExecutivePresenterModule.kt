/*
 * Dagger module that supplies the view passed to its constructor wherever
 * ReferredToExecutiveContract.View is injected.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation

import dagger.Module
import dagger.Provides

@Module
class ReferredToExecutivePresenterModule(val mView: ReferredToExecutiveContract.View) {
    @Provides
    fun provideReferredToExecutiveView(): ReferredToExecutiveContract.View {
        return mView
    }
}
