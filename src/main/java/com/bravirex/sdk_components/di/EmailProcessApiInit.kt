/*
 * Builds an EmailProcessApi on the apiModule's getClient() result, as a no-argument function the
 * module can call to create it.
 */
package com.bravirex.sdk_components.di

import com.bravirex.sdk_components.feature_data.email.data.remote.EmailProcessApi

internal class EmailProcessApiInit(private val apiModule: ApiModuleImpl) : Function0<EmailProcessApi> {
    override fun invoke(): EmailProcessApi =
        with(apiModule) {
            EmailProcessApi(
                client = getClient()
            )
        }
}
