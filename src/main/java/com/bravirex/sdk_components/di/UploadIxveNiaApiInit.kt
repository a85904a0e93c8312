package com.bravirex.sdk_components.di

import com.bravirex.sdk_components.feature_data.document.data.remote.IxveNiaApi

/**
 * Builds the document consent API on the HTTP client returned by getClient from this module.
 */
internal class UploadIxveNiaApiInit(private val apiModule: ApiModuleImpl) : Function0<IxveNiaApi> {
    override fun invoke(): IxveNiaApi =
        with(apiModule) {
            IxveNiaApi(
                httpClient = getClient()
            )
        }
}
