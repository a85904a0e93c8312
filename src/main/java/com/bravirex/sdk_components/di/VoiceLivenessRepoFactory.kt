/*
 * Creates a VoiceLivenessRepo from the network manager and the voice liveness upload API. The API
 * object is created on the first .value read and reused after that.
 */
package com.bravirex.sdk_components.di

import com.bravirex.sdk_components.feature_data.voice_liveness.data.repo.VoiceLivenessRepo

internal class VoiceLivenessRepoFactory(private val module: RepoModule) : () -> VoiceLivenessRepo {
    override fun invoke(): VoiceLivenessRepo {
        return VoiceLivenessRepo(
            netManager = module.appModule.getNetManager(),
            voiceLivenessUploadApi = module.apiModule.voiceLivenessUploadApi.value,
        )
    }
}
