package com.telrofen.welcome_sdk.ui.geolocation

import Pb.b_2
import Qb.a_2
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.commons.exceptions.GeolocationUnavailableException
import com.telrofen.welcome_sdk.commons.extensions.isNoConnectivityException
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.results.GeolocationResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.BaseModulePresenter
import jc.e_2
import m6.d_2

internal class GeolocationPresenter(
    private val mIncodeWelcomeRepository: IncodeWelcomeRepository,
    private val view: GeolocationContract.View
) : BaseModulePresenter(view),
    GeolocationContract.Presenter {

    private val disposables = a_2(0)
    private val geolocationManager: GeolocationManager =
        IncodeWelcome.getInstance().incodeWelcomeRepositoryComponent.geolocationManager
    private var locationFetcher: LocationFetcher? = null
    private lateinit var lastResult: GeolocationResult
    private var fetchingState = OnDeviceGeolocationResult.FetchingState.WAITING

    override fun getUserLocation() {
        geolocationManager.getUserLocation()
    }

    override fun onContinue() {
        when (fetchingState) {
            OnDeviceGeolocationResult.FetchingState.WAITING ->
                if (view.checkLocationPermissions())
                    onPermissionsGranted()
                else
                    view.requestPermissions()
            OnDeviceGeolocationResult.FetchingState.SUCCESS ->
                publishResult(lastResult)
            // A missing location is still reported with a SUCCESS code, so the flow continues and
            // carries the exception as a note rather than failing.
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
        // With no fetcher the state is fixed at UNAVAILABLE before subscribing, and onStart then
        // skips the permission check.
        if (locationFetcher == null) {
            fetchingState = OnDeviceGeolocationResult.FetchingState.UNAVAILABLE
            view.showLocationUnavailable()
        }
        // The bus result is handed off to the b_2.a() scheduler before handleResult touches the
        // view; the subscription is held in disposables so onDestroy can release it.
        disposables.a(
            IncodeWelcome.getInstance().onDeviceGeolocationResultBus
                .subscribeOn(e_2.c)
                .observeOn(b_2.a())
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
        // Location updates are stopped before the subscriptions are cleared, so no update outlives
        // the screen.
        locationFetcher?.stopAllLocationUpdates()
        disposables.d()
    }

    override fun onPermissionsGranted() {
        getUserLocation()
    }

    override fun onStart() {
        if (locationFetcher != null) {
            if (view.checkLocationPermissions())
                onPermissionsGranted()
            else
                view.showLocationDisabled()
        }
    }

    override fun publishResult(result: GeolocationResult) {
        IncodeWelcome.getInstance().geolocationBus.publishResult(result)
    }

    private fun handleResult(result: OnDeviceGeolocationResult) {
        // The state is stored before branching so a later onContinue acts on the latest result.
        fetchingState = result.state
        when (fetchingState) {
            OnDeviceGeolocationResult.FetchingState.WAITING -> view.showWaitingForLocation()
            OnDeviceGeolocationResult.FetchingState.SUCCESS -> {
                lastResult = GeolocationResult(
                    resultCode = ResultCode.SUCCESS,
                    addressString = result.address,
                    token = result.token,
                    latitude = result.latitude
                )
                // The location text is saved in the repository as well as shown, and only when the
                // result carries one.
                result.currentLocation?.let {
                    setCurrentLocation(it)
                    view.showCurrentLocation(it)
                }
                // In capture-only mode the location is kept locally instead of being uploaded
                if (IncodeWelcome.getInstance().isCaptureOnlyMode) {
                    if (d_2.a(result.currentLocation))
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

    private fun uploadCurrentLocation(result: OnDeviceGeolocationResult) {
        // The upload is added to the same disposables, so onDestroy also cancels a request still
        // in flight.
        disposables.a(
            mIncodeWelcomeRepository.sendGeolocation(
                result.token,
                result.latitude, result.longitude, result.accuracy, result.altitude, result.speed,
                result.bearing, result.timestamp, result.verticalAccuracy, result.speedAccuracy, result.bearingAccuracy
            )
                .map { geolocationResponse -> geolocationResponse.location }
                .subscribeOn(e_2.c)
                .observeOn(b_2.a())
                .subscribe(
                    { location ->
                        view.onServerResponse(location)
                    },
                    { error ->
                        jf.e_2.a.e(error)
                    }
                )
        )
    }

}
