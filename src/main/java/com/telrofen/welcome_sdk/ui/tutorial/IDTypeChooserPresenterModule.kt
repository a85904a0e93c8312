/*
 * Dagger module that supplies the chooser view passed to its constructor for injection.
 */
package com.telrofen.welcome_sdk.ui.tutorial

import dagger.Module
import dagger.Provides

@Module
class IDTypeChooserPresenterModule(val mView: IDTypeChooserContract.View) {
    @Provides
    fun provideIDTypeChooserView() = mView
}
