/*
 * Builds a PhoneVerificationRepo from the network manager, the tools module's countries
 * repository, and the phone input and skip APIs. The skip API is shared with the email and
 * document-hint factories.
 */
package com.bravirex.sdk_components.di

import com.bravirex.sdk_components.feature_data.phonevalidation.data.repo.PhoneVerificationRepo

internal class PhoneVerificationRepoFactory(private val module: RepoModule) :
    () -> PhoneVerificationRepo {
    override fun invoke(): PhoneVerificationRepo {
        return PhoneVerificationRepo(
            netManager = module.appModule.getNetManager(),
            countriesRepo = module.toolsModule.getCountriesRepo(),
            phoneInputApi = module.apiModule.phoneInputApi.value,
            skipApi = module.apiModule.skipApi.value
        )
    }
}
