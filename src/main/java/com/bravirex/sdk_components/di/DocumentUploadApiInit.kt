/*
 * Builds a DocumentUploadApi from the apiModule's getClient() result and its toolsModule URL
 * manager, once per invoke call.
 */
package com.bravirex.sdk_components.di

import documentupload.DocumentUploadApi

internal class DocumentUploadApiInit(private val apiModule: ApiModuleImpl) : Function0<DocumentUploadApi> {
    override fun invoke(): DocumentUploadApi =
        with(apiModule) {
            DocumentUploadApi(
                client = getClient(),
                urlManager = toolsModule.getUrlManager()
            )
        }
}
