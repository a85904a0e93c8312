/*
 * Builds a MediaDownloadApi from the apiModule's getClient() result and the URL manager of its
 * toolsModule, creating a new instance on each invoke.
 */
package com.bravirex.sdk_components.di

import com.bravirex.sdk_components.common.api.MediaDownloadApi

internal class MediaDownloadApiInit(private val apiModule: ApiModuleImpl) : Function0<MediaDownloadApi> {
    override fun invoke(): MediaDownloadApi =
        with(apiModule) {
            MediaDownloadApi(
                client = getClient(),
                urlManager = toolsModule.getUrlManager()
            )
        }
}
