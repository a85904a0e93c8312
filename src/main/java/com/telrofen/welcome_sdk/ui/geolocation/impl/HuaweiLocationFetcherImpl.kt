package com.telrofen.welcome_sdk.ui.geolocation.impl

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import com.telrofen.welcome_sdk.ui.geolocation.LocationFetcher

/**
 * Reads the location on devices with Huawei Mobile Services and no Google Play services. The HMS
 * location kit is not available here, so the fix comes from the platform's network provider.
 */
class HuaweiLocationFetcherImpl(application: Application) : LocationFetcher {

    private val locationManager = application.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    private val listeners = mutableListOf<LocationListener>()

    @SuppressLint("MissingPermission")
    override fun requestLocation(onResult: (Location?) -> Unit) {
        if (!locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            onResult(null)
            return
        }
        val listener = object : LocationListener {
            override fun onLocationChanged(location: Location) {
                locationManager.removeUpdates(this)
                listeners.remove(this)
                onResult(location)
            }
        }
        listeners.add(listener)
        locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0L, 0f, listener, Looper.getMainLooper())
    }

    override fun stopAllLocationUpdates() {
        listeners.forEach { locationManager.removeUpdates(it) }
        listeners.clear()
    }
}
