package com.telrofen.welcome_sdk.ui.geolocation

/** A location fix read on the device, with the address it resolves to, or the state of the fetch. */
data class OnDeviceGeolocationResult(
    val state: FetchingState,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val accuracy: Float? = null,
    val altitude: Double? = null,
    val speed: Float? = null,
    val bearing: Float? = null,
    val timestamp: Long? = null,
    val verticalAccuracy: Float? = null,
    val speedAccuracy: Float? = null,
    val bearingAccuracy: Float? = null,
    val address: String? = null,
    val currentLocation: String? = null,
    val token: String? = null
) {
    enum class FetchingState {
        WAITING,
        SUCCESS,
        UNAVAILABLE,
        NO_NETWORK
    }
}
