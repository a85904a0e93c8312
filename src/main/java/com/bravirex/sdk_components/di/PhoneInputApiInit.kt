/*
 * Builds a PhoneInputApi on the apiModule's getClient() result, as a no-argument function the
 * module can call to create it.
 */
package com.bravirex.sdk_components.di

import com.bravirex.sdk_components.feature_data.phonevalidation.data.remote.PhoneInputApi

internal class PhoneInputApiInit(private val apiModule: ApiModuleImpl) : Function0<PhoneInputApi> {
    override fun invoke(): PhoneInputApi =
        with(apiModule) {
            PhoneInputApi(
                client = getClient()
            )
        }
}
