/*
 * Creates a SelfieRepo from the network manager and the selfie upload API. The API module creates
 * that API lazily on the first .value read.
 */
package com.bravirex.sdk_components.di

import com.bravirex.sdk_components.feature_data.selfie.data.repo.SelfieRepo

internal class SelfieRepoFactory(private val module: RepoModule) : () -> SelfieRepo {
    override fun invoke(): SelfieRepo {
        return SelfieRepo(
            netManager = module.appModule.getNetManager(),
            selfieUploadApi = module.apiModule.selfieUploadApi.value,
        )
    }
}
