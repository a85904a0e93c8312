/*
 * Dagger module that supplies the view given at construction wherever SelfieContract.View is
 * injected.
 */
package com.telrofen.welcome_sdk.ui.camera.selfie

import dagger.Module
import dagger.Provides

@Module
class SelfiePresenterModule(private val mView: SelfieContract.View) {

    @Provides
    fun provideSelfieView(): SelfieContract.View {
        return this.mView
    }

}
