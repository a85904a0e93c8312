/*
 * Dagger module that supplies the view passed to its constructor wherever GeolocationContract.View
 * is injected.
 */
package com.telrofen.welcome_sdk.ui.geolocation

import dagger.Module
import dagger.Provides

@Module
internal class GeolocationPresenterModule(val mView: GeolocationContract.View) {

    @Provides
    fun provideGeolocationView(): GeolocationContract.View {
        return mView
    }

}
