/*
 * Builds a ConnectionApi on the apiModule's getClient() result, as a no-argument function the
 * module can call to create it.
 */
package com.bravirex.sdk_components.di

import com.bravirex.sdk_components.feature_data.iprestrictions.data.remote.ConnectionApi

internal class ConnectionApiInit(private val apiModule: ApiModuleImpl) : Function0<ConnectionApi> {
    override fun invoke(): ConnectionApi =
        with(apiModule) {
            ConnectionApi(
                client = getClient()
            )
        }
}
