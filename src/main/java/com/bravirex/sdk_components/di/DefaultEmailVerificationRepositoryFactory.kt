package com.bravirex.sdk_components.di

import com.bravirex.sdk_components.feature_data.email.data.repo.EmailVerificationRepository

/**
 * Preferences are fetched by calling the module each time, while both APIs come from lazy holders
 * shared across the module.
 */
internal class DefaultEmailVerificationRepositoryFactory(private val module: RepoModule) :
    () -> EmailVerificationRepository {
    override fun invoke(): EmailVerificationRepository {
        return EmailVerificationRepository(
            preferences = module.appModule.preferences(),
            emailApi = module.apiModule.emailProcessApi.value,
            skipApi = module.apiModule.skipApi.value
        )
    }
}
