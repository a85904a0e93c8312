/*
 * Builds an ESignApi on the apiModule's getClient() result, creating a new instance each time
 * invoke is called.
 */
package com.bravirex.sdk_components.di

import com.bravirex.sdk_components.feature_data.esign.data.remote.ESignApi

internal class ESignApiInit(private val apiModule: ApiModuleImpl) : Function0<ESignApi> {
    override fun invoke(): ESignApi =
        with(apiModule) {
            ESignApi(
                client = getClient()
            )
        }
}
