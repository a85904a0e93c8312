/*
 * Builds a VideoLivenessRepo from the network manager and the video liveness upload API. This is a
 * separate lazy instance from the one the video KYC factory uses.
 */
package com.bravirex.sdk_components.di

import com.bravirex.sdk_components.feature_data.video_liveness.data.repo.VideoLivenessRepo

internal class VideoLivenessRepoFactory(private val module: RepoModule) : () -> VideoLivenessRepo {
    override fun invoke(): VideoLivenessRepo {
        return VideoLivenessRepo(
            netManager = module.appModule.getNetManager(),
            videoLivenessUploadApi = module.apiModule.videoLivenessUploadApi.value,
        )
    }
}
