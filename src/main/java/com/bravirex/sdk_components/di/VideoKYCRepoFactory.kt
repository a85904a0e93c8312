/*
 * Builds a VideoKYCRepo from the network manager and the video KYC upload API. That API is passed
 * under the parameter name videoLivenessUploadApi.
 */
package com.bravirex.sdk_components.di

import com.bravirex.sdk_components.feature_data.videokyc.repo.VideoKYCRepo

internal class VideoKYCRepoFactory(private val module: RepoModule) : () -> VideoKYCRepo {
    override fun invoke(): VideoKYCRepo {
        return VideoKYCRepo(
            netManager = module.appModule.getNetManager(),
            videoLivenessUploadApi = module.apiModule.videoKYCUploadApi.value
        )
    }
}
