/*
 * Runs the geolocation step by keeping a fetching state, reacting to location updates from a
 * shared bus, and choosing what Continue publishes. onCreate looks up a location fetcher, marking
 * the step UNAVAILABLE if there is none, and subscribes to the on-device result bus. onStart and
 * onContinue check permissions before asking the geolocation manager for the user's location. Each
 * bus update goes through handleResult, which sets fetchingState, updates the view and, on
 * SUCCESS, builds lastResult and either uploads the coordinates or keeps them local. One
 * CompositeDisposable holds every subscription until onDestroy.
 */
package com.telrofen.welcome_sdk.ui.geolocation

import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.commons.exceptions.GeolocationUnavailableException
import com.telrofen.welcome_sdk.commons.extensions.isNoConnectivityException
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.results.GeolocationResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.BaseModulePresenter
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber

internal class GeolocationPresenter(
    private val mIncodeWelcomeRepository: IncodeWelcomeRepository,
    private val view: GeolocationContract.View
) : BaseModulePresenter(view),
    GeolocationContract.Presenter {

    /**
     * Holds the bus subscription and each upload call; once disposed in onDestroy, anything added
     * later is disposed at once.
     */
    private val disposables = CompositeDisposable()
    private val geolocationManager: GeolocationManager =
        IncodeWelcome.getInstance().incodeWelcomeRepositoryComponent.geolocationManager
    /**
     * Stays null when the component provides no fetcher, and onCreate and onStart both treat that
     * as location being unavailable.
     */
    private var locationFetcher: LocationFetcher? = null
    /**
     * Assigned only in the SUCCESS branch of handleResult, which sets fetchingState to SUCCESS in
     * the same step, so onContinue reads it only after it is set.
     */
    private lateinit var lastResult: GeolocationResult
    /**
     * Starts as WAITING so the first Continue goes through the permission check instead of
     * publishing.
     */
    private var fetchingState = OnDeviceGeolocationResult.FetchingState.WAITING

    override fun getUserLocation() {
        geolocationManager.getUserLocation()
    }

    override fun onContinue() {
        // Example: WAITING with permission granted starts a fetch and publishes nothing, and
        // NO_NETWORK falls into the empty branch and does nothing.
        when (fetchingState) {
            OnDeviceGeolocationResult.FetchingState.WAITING ->
                if (view.checkLocationPermissions())
                    onPermissionsGranted()
                else
                    view.requestPermissions()
            OnDeviceGeolocationResult.FetchingState.SUCCESS ->
                publishResult(lastResult)
            // An unavailable location is still published with ResultCode.SUCCESS, and the
            // exception on the result carries the reason.
            OnDeviceGeolocationResult.FetchingState.UNAVAILABLE ->
                publishResult(
                    GeolocationResult(
                        resultCode = ResultCode.SUCCESS,
                        exception = GeolocationUnavailableException()
                    )
                )
            else -> {
            }
        }
    }

    override fun onCreate() {
        locationFetcher = IncodeWelcome.getInstance().incodeWelcomeRepositoryComponent.iLocationFetcher
        // Setting UNAVAILABLE here makes onStart skip permissions and lets Continue publish the
        // unavailable result.
        if (locationFetcher == null) {
            fetchingState = OnDeviceGeolocationResult.FetchingState.UNAVAILABLE
            view.showLocationUnavailable()
        }
        // The bus result is handed off to the AndroidSchedulers.mainThread() scheduler before handleResult touches the
        // view; the subscription is held in disposables so onDestroy can release it.
        disposables.add(
            IncodeWelcome.getInstance().onDeviceGeolocationResultBus
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { result ->
                        handleResult(result)
                    },
                    { error ->
                        if (error.isNoConnectivityException())
                            view.showNoNetworkMessage()
                    }
                )
        )
    }

    override fun onDestroy() {
        locationFetcher?.stopAllLocationUpdates()
        disposables.dispose()
    }

    override fun onPermissionsGranted() {
        getUserLocation()
    }

    override fun onStart() {
        // With no fetcher, onStart does nothing, so the unavailable message shown by onCreate
        // stays on screen.
        if (locationFetcher != null) {
            if (view.checkLocationPermissions())
                onPermissionsGranted()
            else
                view.showLocationDisabled()
        }
    }

    override fun publishResult(result: GeolocationResult) {
        // Passes the result to the base presenter's publishResult together with the SDK's
        // geolocation bus.
        publishResult(IncodeWelcome.getInstance().geolocationBus, result)
    }

    private fun handleResult(result: OnDeviceGeolocationResult) {
        // The state is stored before branching, so a later Continue acts on the latest update.
        fetchingState = result.state
        when (fetchingState) {
            OnDeviceGeolocationResult.FetchingState.WAITING -> view.showWaitingForLocation()
            OnDeviceGeolocationResult.FetchingState.SUCCESS -> {
                lastResult = GeolocationResult(
                    resultCode = ResultCode.SUCCESS,
                    addressString = result.address,
                    token = result.token,
                    latitude = result.latitude,
                    longitude = result.longitude
                )
                // The address string is saved in the repository and shown only when the update
                // carries one.
                result.currentLocation?.let {
                    setCurrentLocation(it)
                    view.showCurrentLocation(it)
                }
                // In capture-only mode the location is kept locally instead of being uploaded
                if (IncodeWelcome.getInstance().isCaptureOnlyMode) {
                    // A SUCCESS update with no address string shows the unavailable message, but
                    // fetchingState stays SUCCESS, so Continue still publishes lastResult.
                    if (result.currentLocation.isNullOrEmpty())
                        view.showLocationUnavailable()
                } else
                    uploadCurrentLocation(result)
            }
            OnDeviceGeolocationResult.FetchingState.UNAVAILABLE -> view.showLocationUnavailable()
            OnDeviceGeolocationResult.FetchingState.NO_NETWORK -> view.showNoNetworkMessage()
        }
    }

    private fun setCurrentLocation(currentLocation: String) {
        mIncodeWelcomeRepository.setCurrentLocation(currentLocation)
    }

    /**
     * Latitude and longitude go through !!, so both are expected on a SUCCESS update; each
     * optional reading is sent as its toString() or as null. The response value goes to the view,
     * and errors are only logged.
     */
    private fun uploadCurrentLocation(result: OnDeviceGeolocationResult) {
        disposables.add(
            mIncodeWelcomeRepository.sendGeolocation(
                result.latitude!!, result.longitude!!,
                result.token, result.accuracy?.toString(), result.altitude?.toString(), result.speed?.toString(),
                result.bearing?.toString(), result.timestamp?.toString(), result.verticalAccuracy?.toString(),
                result.speedAccuracy?.toString(), result.bearingAccuracy?.toString()
            )
                .map { geolocationResponse -> geolocationResponse.value }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { location ->
                        view.onServerResponse(location)
                    },
                    { error ->
                        Timber.Forest.e(error)
                    }
                )
        )
    }


    /**
     * Each of the four helpers calls the given function with obj and discards its return value;
     * they all behave the same way.
     */
    companion object {
        @JvmStatic
        fun callTracked(function: Function1<Any?, Any?>, obj: Any?) {
            function.invoke(obj)
        }

        @JvmStatic
        fun callSafely(function: Function1<Any?, Any?>, obj: Any?) {
            function.invoke(obj)
        }

        @JvmStatic
        fun callChecked(function: Function1<Any?, Any?>, obj: Any?) {
            function.invoke(obj)
        }

        @JvmStatic
        fun callGuarded(function: Function1<Any?, Any?>, obj: Any?) {
            function.invoke(obj)
        }
    }
}
