/*
 * Dagger module that supplies the tutorial view passed to its constructor.
 */
package com.telrofen.welcome_sdk.ui.tutorial

import dagger.Module
import dagger.Provides

@Module
class TutorialPresenterModule(val mView: TutorialContract.View) {
    @Provides
    fun provideTutorialPresenterView() = mView
}
