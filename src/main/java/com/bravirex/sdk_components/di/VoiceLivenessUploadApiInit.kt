/*
 * Builds a VoiceLivenessUploadApi from the apiModule's getClient() result and the URL manager of
 * its toolsModule, once per invoke call.
 */
package com.bravirex.sdk_components.di

import voicelivenessupload.VoiceLivenessUploadApi

internal class VoiceLivenessUploadApiInit(private val apiModule: ApiModuleImpl) : Function0<VoiceLivenessUploadApi> {
    override fun invoke(): VoiceLivenessUploadApi =
        with(apiModule) {
            VoiceLivenessUploadApi(
                client = getClient(),
                urlManager = toolsModule.getUrlManager()
            )
        }
}
