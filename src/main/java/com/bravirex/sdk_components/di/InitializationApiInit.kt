/*
 * Builds an InitializationApi from the apiModule's getClient() result and the toolsModule parser,
 * which it receives under the parameter name jsonBuilder.
 */
package com.bravirex.sdk_components.di

import com.bravirex.sdk_components.feature_data.prefetch.data.remote.InitializationApi

internal class InitializationApiInit(private val apiModule: ApiModuleImpl) : Function0<InitializationApi> {
    override fun invoke(): InitializationApi =
        with(apiModule) {
            InitializationApi(
                httpClient = getClient(),
                jsonBuilder = toolsModule.parser
            )
        }
}
