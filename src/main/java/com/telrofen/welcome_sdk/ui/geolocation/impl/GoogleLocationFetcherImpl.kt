package com.telrofen.welcome_sdk.ui.geolocation.impl

import android.annotation.SuppressLint
import android.app.Application
import android.location.Location
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.CancellationTokenSource
import com.telrofen.welcome_sdk.ui.email_address.ActionConsumer
import com.telrofen.welcome_sdk.ui.geolocation.LocationFetcher

/** Reads the location through Google Play services' fused location provider. */
class GoogleLocationFetcherImpl(application: Application) : LocationFetcher {

    private val client = LocationServices.getFusedLocationProviderClient(application)
    private var cancellation = CancellationTokenSource()

    @SuppressLint("MissingPermission")
    override fun requestLocation(onResult: (Location?) -> Unit) {
        cancellation = CancellationTokenSource()
        client.getCurrentLocation(Priority.PRIORITY_HIGH_ACCURACY, cancellation.token)
            .addOnSuccessListener(ActionConsumer({ location: Any? -> onResult(location as Location?) }, 0))
            .addOnFailureListener { onResult(null) }
    }

    override fun stopAllLocationUpdates() {
        cancellation.cancel()
    }

    companion object {
        @JvmStatic
        fun invokeBlock(block: Function1<Any?, Any?>, obj: Any?) {
            block.invoke(obj)
        }
    }
}
