/*
 * Builds a LocationUploadApi on the apiModule's getClient() result, as a no-argument function the
 * module can call to create it.
 */
package com.bravirex.sdk_components.di

import com.bravirex.sdk_components.feature_data.location.remote.LocationUploadApi

internal class LocationUploadApiInit(private val apiModule: ApiModuleImpl) : Function0<LocationUploadApi> {
    override fun invoke(): LocationUploadApi =
        with(apiModule) {
            LocationUploadApi(
                client = getClient()
            )
        }
}
