/*
 * Builds a SelfieUploadApi from the apiModule's getClient() result and its toolsModule URL
 * manager, once per invoke call.
 */
package com.bravirex.sdk_components.di

import selfieupload.SelfieUploadApi

internal class SelfieUploadApiInit(private val apiModule: ApiModuleImpl) : Function0<SelfieUploadApi> {
    override fun invoke(): SelfieUploadApi =
        with(apiModule) {
            SelfieUploadApi(
                client = getClient(),
                urlManager = toolsModule.getUrlManager()
            )
        }
}
