package com.telrofen.welcome_sdk.ui.geolocation

import com.telrofen.welcome_sdk.commons.scopes.ActivityScope

@ActivityScope
internal interface GeolocationComponent {

    /**
     * Field injection entry point; the activity's dependencies are filled only when it calls this.
     */
    fun inject(activity: GeolocationActivity)

}
