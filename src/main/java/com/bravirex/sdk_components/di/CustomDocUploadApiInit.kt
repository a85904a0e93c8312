/*
 * Builds a CustomDocUploadApi from the apiModule's getClient() result and the URL manager from its
 * toolsModule, creating a new instance on each invoke.
 */
package com.bravirex.sdk_components.di

import com.bravirex.sdk_components.feature_data.document.data.remote.CustomDocUploadApi

internal class CustomDocUploadApiInit(private val apiModule: ApiModuleImpl) : Function0<CustomDocUploadApi> {
    override fun invoke(): CustomDocUploadApi =
        with(apiModule) {
            CustomDocUploadApi(
                client = getClient(),
                urlManager = toolsModule.getUrlManager()
            )
        }
}
