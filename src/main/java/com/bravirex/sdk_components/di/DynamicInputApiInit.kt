package com.bravirex.sdk_components.di

import com.bravirex.sdk_components.feature.document.dynamicinput.DynamicInputApi

/**
 * Builds the dynamic input API on the HTTP client returned by getClient.
 */
internal class DynamicInputApiInit(private val apiModule: ApiModuleImpl) : Function0<DynamicInputApi> {
    override fun invoke(): DynamicInputApi =
        with(apiModule) {
            DynamicInputApi(
                httpClient = getClient()
            )
        }
}
