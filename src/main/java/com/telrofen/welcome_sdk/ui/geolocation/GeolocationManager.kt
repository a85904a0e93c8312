package com.telrofen.welcome_sdk.ui.geolocation

import android.app.Application
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.os.Build
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.ui.email_address.ActionConsumer
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * Fetches the device's location once, resolves it to an address and publishes each state of the
 * fetch on IncodeWelcome's on-device geolocation bus. A fetch that gives no fix in time is
 * reported as unavailable.
 */
class GeolocationManager(
    private val application: Application,
    private val locationFetcher: LocationFetcher?
) {

    private val timeout = CompositeDisposable()
    private val disposables = CompositeDisposable()

    fun getUserLocation() {
        val fetcher = locationFetcher
        if (fetcher == null) {
            publish(OnDeviceGeolocationResult(OnDeviceGeolocationResult.FetchingState.UNAVAILABLE))
            return
        }
        publish(OnDeviceGeolocationResult(OnDeviceGeolocationResult.FetchingState.WAITING))
        timeout.add(
            Observable.timer(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(GeolocationActionRunnable(this, 1))
                .subscribe(ActionConsumer({ _: Any? ->
                    publish(OnDeviceGeolocationResult(OnDeviceGeolocationResult.FetchingState.UNAVAILABLE))
                }, 1))
        )
        fetcher.requestLocation { location ->
            cancelTimeout(this)
            if (location == null) {
                publish(OnDeviceGeolocationResult(OnDeviceGeolocationResult.FetchingState.UNAVAILABLE))
            } else {
                resolveAddress(location)
            }
        }
    }

    private fun resolveAddress(location: Location) {
        disposables.add(
            Single.fromCallable { findAddress(location) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ActionConsumer({ address: Any? ->
                    publish(toResult(location, (address as List<*>).firstOrNull() as Address?))
                }, 2), ActionConsumer({ error: Any? ->
                    publish(
                        OnDeviceGeolocationResult(
                            if (error is IOException) OnDeviceGeolocationResult.FetchingState.NO_NETWORK
                            else OnDeviceGeolocationResult.FetchingState.UNAVAILABLE
                        )
                    )
                }, 1))
        )
    }

    @Suppress("DEPRECATION")
    private fun findAddress(location: Location): List<Address> =
        Geocoder(application).getFromLocation(location.latitude, location.longitude, 1).orEmpty()

    private fun toResult(location: Location, address: Address?): OnDeviceGeolocationResult {
        val line = address?.getAddressLine(0)
        val oreo = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
        return OnDeviceGeolocationResult(
            state = OnDeviceGeolocationResult.FetchingState.SUCCESS,
            latitude = location.latitude,
            longitude = location.longitude,
            accuracy = location.accuracy,
            altitude = location.altitude,
            speed = location.speed,
            bearing = location.bearing,
            timestamp = location.time,
            verticalAccuracy = if (oreo) location.verticalAccuracyMeters else null,
            speedAccuracy = if (oreo) location.speedAccuracyMetersPerSecond else null,
            bearingAccuracy = if (oreo) location.bearingAccuracyDegrees else null,
            address = line,
            currentLocation = line
        )
    }

    private fun publish(result: OnDeviceGeolocationResult) {
        IncodeWelcome.getInstance().onDeviceGeolocationResultBus.onNext(result)
    }

    companion object {
        private const val TIMEOUT_SECONDS = 30L

        /** Ends the wait for a fix: the fix came, or the screen is gone. */
        @JvmStatic
        fun cancelTimeout(manager: GeolocationManager) {
            manager.timeout.clear()
        }

        /** Stops the fetcher's updates once the wait for a fix has ended. */
        @JvmStatic
        fun stopLocationUpdatesFor(manager: GeolocationManager) {
            manager.locationFetcher?.stopAllLocationUpdates()
        }

        @JvmStatic
        fun invokeCallback(function: Function1<Any?, Any?>, obj: Any?) {
            function.invoke(obj)
        }

        @JvmStatic
        fun invokeAction(function: Function1<Any?, Any?>, obj: Any?) {
            function.invoke(obj)
        }
    }
}
