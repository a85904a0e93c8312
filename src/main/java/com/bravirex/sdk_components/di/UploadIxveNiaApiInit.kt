/*
 * Builds an UploadIxveNiaApi on the apiModule's getClient() result, as a no-argument function the
 * module can call to create it.
 */
package com.bravirex.sdk_components.di

import com.bravirex.sdk_components.feature_data.document.data.remote.UploadIxveNiaApi

internal class UploadIxveNiaApiInit(private val apiModule: ApiModuleImpl) : Function0<UploadIxveNiaApi> {
    override fun invoke(): UploadIxveNiaApi =
        with(apiModule) {
            UploadIxveNiaApi(
                client = getClient()
            )
        }
}
