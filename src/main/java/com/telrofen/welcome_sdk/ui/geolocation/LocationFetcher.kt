package com.telrofen.welcome_sdk.ui.geolocation

import android.location.Location

/** Reads the device's location through the location services the device has. */
interface LocationFetcher {
    /** Asks for one current fix; [onResult] gets the location, or null when none is available. */
    fun requestLocation(onResult: (Location?) -> Unit)

    fun stopAllLocationUpdates()
}
