/*
 * Builds an ErrorMessageRepoImpl around the error API alone. Unlike most repository factories
 * here, it takes no network manager.
 */
package com.bravirex.sdk_components.di

import com.bravirex.sdk_components.common.repo.ErrorMessageRepoImpl

internal class ErrorMessageRepoFactory(private val module: RepoModule) : () -> ErrorMessageRepoImpl {
    override fun invoke(): ErrorMessageRepoImpl {
        return ErrorMessageRepoImpl(
            api = module.apiModule.errorApi.value
        )
    }
}
