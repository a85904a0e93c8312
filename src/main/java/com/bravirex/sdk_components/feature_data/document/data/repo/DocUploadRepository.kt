/*
 * Routes the feature's three uploads through NetworkManager.processVerification: a consent, a
 * custom document page and a standard document page. Each call uses its own verification type and
 * result mapper number, and runs the actual API call inside the lambda. The two page uploads pass
 * the step's group as operationId, while the consent call passes null and false positionally.
 */
package com.bravirex.sdk_components.feature_data.document.data.repo

import com.bravirex.sdk_components.common.api.MediaUploadApi
import com.bravirex.sdk_components.common.managers.network.NetworkManager
import com.bravirex.sdk_components.common.models.api.request.MediaType
import com.bravirex.sdk_components.common.models.clean.Document
import com.bravirex.sdk_components.common.models.clean.prefetch.ConsentData
import com.bravirex.sdk_components.common.models.clean.verification.VerificationType
import com.bravirex.sdk_components.feature_data.document.data.remote.CustomDocUploadApi
import com.bravirex.sdk_components.feature_data.document.data.remote.UploadIxveNiaApi
import com.bravirex.sdk_components.feature_data.document.domain.model.DocPageStep
import documentupload.DocumentUploadApi
import app.mapping.ProcessResultMapper

internal class DocUploadRepository(
    private val netManager: NetworkManager,
    private val documentUploadApi: DocumentUploadApi,
    private val customDocUploadApi: CustomDocUploadApi,
    private val docConsentAPI: UploadIxveNiaApi
) {

    /**
     * The documents whose upload screen got an answer in this flow, in that order.
     */
    val uploaded: MutableList<Document> = mutableListOf()

    suspend fun uploadConsent(
        verificationId: String,
        consentData: ConsentData,
        documentId: String
    ) =
        netManager.processVerification(VerificationType.ADDITIONAL_CONSENT, ProcessResultMapper(2), null, false) {
            // UploadIxveNiaApi already catches its own failures and returns an ApiResult, so
            // errors reach the manager as values rather than as exceptions.
            docConsentAPI.uploadIxveNia(verificationId, consentData, documentId)
        }

    suspend fun uploadCustomDoc(verificationId: String, requestData: DocPageStep<*>) =
        netManager.processVerification(
            VerificationType.CUSTOM_DOCUMENT,
            resultMapper = ProcessResultMapper(6),
            operationId = requestData.group,
        ) {
            // Custom pages differ from standard ones in their type (CUSTOM_DOCUMENT), their mapper
            // (6) and their endpoint, which receives the file path and page directly.
            customDocUploadApi.uploadCustomDoc(verificationId, requestData.filePath, requestData.docPage)
        }

    suspend fun uploadDoc(verificationId: String, requestData: DocPageStep<*>) =
        netManager.processVerification(
            VerificationType.DOCUMENT,
            resultMapper = ProcessResultMapper(5),
            operationId = requestData.group,
        ) {
            // Standard pages go through the shared MediaUploadApi helper tagged as
            // MediaType.DOCUMENT, and use mapper 5.
            MediaUploadApi.upload(
                documentUploadApi,
                verificationId,
                MediaType.DOCUMENT,
                requestData.filePath,
                requestData.docPage
            )
        }
}
