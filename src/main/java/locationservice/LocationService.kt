package locationservice

import android.app.Application
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import locationdata.LocationSample
import java.lang.ref.WeakReference

/**
 * Turns the location manager's updates into [LocationSample]s for the registered callback, which
 * is held weakly so a finished screen is not kept alive.
 */
internal class LocationService(val application: Application) {

    var locationManager: LocationManager? = null

    var callbackReference: WeakReference<LocationServiceCallback>? = null

    val locationListener = LocationListener { location: Location ->
        callbackReference?.get()?.onLocationFetched(
            LocationSample(
                accuracy = location.accuracy,
                latitude = location.latitude,
                longitude = location.longitude,
                provider = location.provider,
                address = null,
            )
        )
    }

    fun updateCallback(callback: LocationServiceCallback) {
        callbackReference = WeakReference(callback)
    }

    fun stopLocationUpdates() {
        locationManager?.removeUpdates(locationListener)
    }
}
