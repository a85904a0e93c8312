/*
 * Builds a SkipApi on the apiModule's getClient() result, creating a new instance per invoke.
 */
package com.bravirex.sdk_components.di

import com.bravirex.sdk_components.common.api.SkipApi

internal class SkipApiInit(private val apiModule: ApiModuleImpl) : Function0<SkipApi> {
    override fun invoke(): SkipApi =
        with(apiModule) {
            SkipApi(
                client = getClient()
            )
        }
}
