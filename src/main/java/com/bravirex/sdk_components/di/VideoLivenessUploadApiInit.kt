/*
 * Builds a VideoLivenessUploadApi from the apiModule's getClient() result and the URL manager of
 * its toolsModule, once per invoke call.
 */
package com.bravirex.sdk_components.di

import videolivenessupload.VideoLivenessUploadApi

internal class VideoLivenessUploadApiInit(private val apiModule: ApiModuleImpl) : Function0<VideoLivenessUploadApi> {
    override fun invoke(): VideoLivenessUploadApi =
        with(apiModule) {
            VideoLivenessUploadApi(
                client = getClient(),
                urlManager = toolsModule.getUrlManager()
            )
        }
}
