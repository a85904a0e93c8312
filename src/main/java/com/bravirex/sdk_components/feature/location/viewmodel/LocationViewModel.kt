/*
 * Manages location verification state. A fetched location sample from the LocationService callback
 * is stored and uploaded through the upload repository on the IO dispatcher. Loading and then
 * Success are published on screenStateFlow. A failed fetch is sent as a GpsDisabled event over a
 * one-slot channel. validationStateFlow holds a separate status that callers set, and a timer
 * holder can be attached and later cancelled.
 */
package com.bravirex.sdk_components.feature.location.viewmodel

import android.annotation.SuppressLint
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bravirex.sdk_components.common.models.clean.verification.LocationIntelligenceFlowData
import com.bravirex.sdk_components.feature_data.location.domain.repo.LocationUploadRepository
import dispatchers.CoroutineDispatcherProvider
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import locationdata.LocationPayload
import locationdata.LocationSample
import locationdata.LocationUploadBody
import locationruntime.LocationRuntimeRepository
import locationservice.LocationService
import locationservice.LocationServiceCallback
import locationstate.Idle
import locationstate.LocationEvent
import locationstate.LocationStatus
import locationstate.LocationStatusIdle
import locationstate.LocationUiLoading
import locationstate.LocationUiState
import locationstate.Success
import timer.LocationTimer

@SuppressLint("StaticFieldLeak")
internal class LocationViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val locationUploadRepository: LocationUploadRepository,
    private val dispatcher: CoroutineDispatcherProvider,
    private val locationRuntimeRepo: LocationRuntimeRepository,
    internal val locationService: LocationService
) : ViewModel() {

    val validationStateFlow = MutableStateFlow<LocationStatus>(LocationStatusIdle)
    /**
     * Capacity 1 holds one pending event, so a second send suspends until the first has been
     * received.
     */
    private val eventChannel = Channel<LocationEvent>(1)
    /**
     * This is the same channel instance, not a copy, so readers here drain the buffer the callback
     * fills.
     */
    val eventChannelCopy = eventChannel

    val screenStateFlow = MutableStateFlow<LocationUiState>(Idle)

    /**
     * Read from the saved arguments only on first access. When the argument is absent, the
     * fallback uses false and MIN_VALUE values; Float.MIN_VALUE is the smallest positive float,
     * not a negative number.
     */
    val locationIntelligenceFlowMetadata = lazy {
        savedStateHandle.get<LocationIntelligenceFlowData>("argLocationIntelligenceKey")
            ?: LocationIntelligenceFlowData(
                false,
                Float.MIN_VALUE,
                Int.MIN_VALUE
            )
    }

    /**
     * Overwritten by every fetched sample, before that sample's upload starts.
     */
    var lastLocationData: LocationSample? = null
    internal val locationServiceCallback = object : LocationServiceCallback {
        override fun onLocationFetched(location: LocationSample) {
            lastLocationData = location
            // Uploads triggered by the callback always pass isForceRetry = false.
            uploadLocation(location, false)
        }

        override fun onLocationFetchException() {
            // send is a suspending call, so it runs inside a coroutine rather than directly on the
            // callback's thread.
            viewModelScope.launch {
                eventChannel.send(LocationEvent.GpsDisabled)
            }
        }
    }

    var countDownTimerHolder: LocationTimer? = null

    /**
     * Does nothing when no holder is set. Otherwise it cancels the inner timer and clears both
     * references.
     */
    fun cancelTimer() {
        countDownTimerHolder?.let { timerHolder ->
            timerHolder.countDownTimer?.cancel()
            timerHolder.countDownTimer = null
        }
        countDownTimerHolder = null
    }

    fun stopLocationUpdates() {
        locationService.stopLocationUpdates()
    }

    fun uploadLocation(locationData: LocationSample, isForceRetry: Boolean) {
        // Set before the coroutine starts, so observers see Loading even before the IO work
        // begins.
        setUiState(LocationUiLoading)
        viewModelScope.launch(dispatcher.ioDispatcher) {
            // Latitude and longitude are narrowed to Float, and nulls stay null. The timestamp
            // records upload time, not when the sample was taken.
            val body = LocationPayload(
                locationData.accuracy,
                locationData.latitude?.toFloat(),
                locationData.longitude?.toFloat(),
                locationData.provider,
                locationData.address,
                System.currentTimeMillis()
            ).let { LocationUploadBody(it) }
            locationUploadRepository.uploadLocation(
                body,
                isForceRetry
            )
            // Reached only if uploadLocation returns normally. A thrown exception skips this flag
            // and Success, so the state stays at Loading.
            locationRuntimeRepo.isLocationUploaded = true
            setUiState(Success)
        }
    }

    internal fun setUiState(state: LocationUiState) {
        if (screenStateFlow.value != state) screenStateFlow.value = state
    }

    fun setStatus(status: LocationStatus) {
        if (validationStateFlow.value != status) {
            validationStateFlow.value = status
        }
    }
}
