/*
 * Assembles an ESignRepo from the application, the e-sign and media download APIs, the network
 * manager and the tools module's prefetchDataHolder. The location upload factory and the URL
 * provider factory are given that same holder.
 */
package com.bravirex.sdk_components.di

import com.bravirex.sdk_components.feature_data.esign.data.repo.ESignRepo

internal class ESignRepoFactory(private val module: RepoModule) : () -> ESignRepo {
    override fun invoke(): ESignRepo {
        return ESignRepo(
            application = module.application,
            eSignApi = module.apiModule.eSignApi.value,
            netManager = module.appModule.getNetManager(),
            mediaDownloadApi = module.apiModule.mediaDownloadApi.value,
            prefetchDataHolder = module.toolsModule.prefetchDataHolder,
        )
    }
}
