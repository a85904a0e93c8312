/*
 * Builds an ErrorApi on the apiModule's getClient() result, creating a new instance per invoke.
 */
package com.bravirex.sdk_components.di

import com.bravirex.sdk_components.common.repo.ErrorApi

internal class ErrorApiInit(private val apiModule: ApiModuleImpl) : Function0<ErrorApi> {
    override fun invoke(): ErrorApi =
        with(apiModule) {
            ErrorApi(
                client = getClient()
            )
        }
}
