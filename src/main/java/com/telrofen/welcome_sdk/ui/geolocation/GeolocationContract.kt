package com.telrofen.welcome_sdk.ui.geolocation

import com.telrofen.welcome_sdk.results.GeolocationResult
import com.telrofen.welcome_sdk.ui.BaseView

interface GeolocationContract {
    interface View : BaseView {
        fun checkLocationPermissions(): Boolean
        fun requestPermissions()
        fun showWaitingForLocation()
        fun showCurrentLocation(currentLocation: String)
        fun showLocationUnavailable()
        fun showLocationDisabled()
        fun onServerResponse(location: String?)
    }

    interface Presenter {
        fun onCreate()
        fun onStart()
        fun onDestroy()
        fun getUserLocation()
        fun onPermissionsGranted()
        fun onContinue()
        fun publishResult(result: GeolocationResult)
    }
}
