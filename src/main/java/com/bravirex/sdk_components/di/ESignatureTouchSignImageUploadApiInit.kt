/*
 * Builds an ESignatureTouchSignImageUploadApi from the apiModule's getClient() result and the URL
 * manager of its toolsModule, creating a new instance on each invoke.
 */
package com.bravirex.sdk_components.di

import signatureupload.ESignatureTouchSignImageUploadApi

internal class ESignatureTouchSignImageUploadApiInit(private val apiModule: ApiModuleImpl) : Function0<ESignatureTouchSignImageUploadApi> {
    override fun invoke(): ESignatureTouchSignImageUploadApi =
        with(apiModule) {
            ESignatureTouchSignImageUploadApi(
                client = getClient(),
                urlManager = toolsModule.getUrlManager()
            )
        }
}
