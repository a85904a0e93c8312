/*
 * Uploads a signature image for a document through the shared MediaUploadApi helper.
 * NetworkManager runs it as an E_SIGN verification.
 */
package com.bravirex.sdk_components.feature_data.esign.data.repo

import com.bravirex.sdk_components.common.api.MediaUploadApi
import com.bravirex.sdk_components.common.managers.network.NetworkManager
import com.bravirex.sdk_components.common.models.api.request.MediaType
import com.bravirex.sdk_components.common.models.clean.verification.VerificationType
import app.mapping.ProcessResultMapper
import signatureupload.ESignatureTouchSignImageUploadApi

internal class ESignSignatureTouchSignUploadRepoImpl(
    private val netManager: NetworkManager,
    private val eSignatureTouchSignImageUploadAPI: ESignatureTouchSignImageUploadApi
) {
    /**
     * Takes a document id and a local image path. stepId is null, so the upload is tied to no
     * step.
     */
    suspend fun upload(documentId: String, imagePath: String) =
        netManager.processVerification(VerificationType.E_SIGN, ProcessResultMapper(3)) {
            MediaUploadApi.upload(
                api = eSignatureTouchSignImageUploadAPI,
                docId = documentId,
                mediaType = MediaType.ESIGNATURE_IMAGE,
                path = imagePath,
                stepId = null
            )
        }
}
