/*
 * Wires an email verification repository to the network manager and to the email-process and skip
 * APIs. The skip API is the same lazy instance that the phone and document-hint factories also
 * receive.
 */
package com.bravirex.sdk_components.di

import com.bravirex.sdk_components.feature_data.email.data.repo.DefaultEmailVerificationRepository

internal class DefaultEmailVerificationRepositoryFactory(private val module: RepoModule) :
    () -> DefaultEmailVerificationRepository {
    override fun invoke(): DefaultEmailVerificationRepository {
        return DefaultEmailVerificationRepository(
            networkManager = module.appModule.getNetManager(),
            emailProcessApi = module.apiModule.emailProcessApi.value,
            skipApi = module.apiModule.skipApi.value
        )
    }
}
