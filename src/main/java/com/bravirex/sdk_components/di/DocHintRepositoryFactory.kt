/*
 * Creates a DocHintRepository from the network manager and the shared skip API. It does not use
 * either of the document upload APIs.
 */
package com.bravirex.sdk_components.di

import com.bravirex.sdk_components.feature_data.document.data.repo.DocHintRepository

internal class DocHintRepositoryFactory(private val module: RepoModule) : () -> DocHintRepository {
    override fun invoke(): DocHintRepository {
        return DocHintRepository(
            netManager = module.appModule.getNetManager(),
            skipApi = module.apiModule.skipApi.value,
        )
    }
}
