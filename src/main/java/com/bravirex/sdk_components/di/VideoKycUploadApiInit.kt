/*
 * Builds a VideoKycUploadApi from the apiModule's getClient() result and its toolsModule URL
 * manager, creating a new instance per invoke.
 */
package com.bravirex.sdk_components.di

import videokycupload.VideoKycUploadApi

internal class VideoKycUploadApiInit(private val apiModule: ApiModuleImpl) : Function0<VideoKycUploadApi> {
    override fun invoke(): VideoKycUploadApi =
        with(apiModule) {
            VideoKycUploadApi(
                client = getClient(),
                urlManager = toolsModule.getUrlManager()
            )
        }
}
