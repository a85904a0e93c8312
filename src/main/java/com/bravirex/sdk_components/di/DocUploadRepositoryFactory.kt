/*
 * Gathers three APIs for a DocUploadRepository: standard document upload, custom document upload,
 * and uploadIxveNiaApi, passed as docConsentAPI. Each .value read creates its API once and reuses
 * it afterwards.
 */
package com.bravirex.sdk_components.di

import com.bravirex.sdk_components.feature_data.document.data.repo.DocUploadRepository

internal class DocUploadRepositoryFactory(private val module: RepoModule) :
    () -> DocUploadRepository {
    override fun invoke(): DocUploadRepository {
        return DocUploadRepository(
            netManager = module.appModule.getNetManager(),
            documentUploadApi = module.apiModule.documentUploadApi.value,
            customDocUploadApi = module.apiModule.customDocUploadApi.value,
            docConsentAPI = module.apiModule.uploadIxveNiaApi.value
        )
    }
}
