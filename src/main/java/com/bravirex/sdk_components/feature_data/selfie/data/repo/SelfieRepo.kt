/*
 * Uploads a selfie image for the SELFIE verification step. It passes the upload call as a block to
 * NetworkManager.processVerification, together with the result mapper that processVerification
 * receives.
 */
package com.bravirex.sdk_components.feature_data.selfie.data.repo

import com.bravirex.sdk_components.common.api.uploadMedia
import com.bravirex.sdk_components.common.managers.network.NetworkManager
import com.bravirex.sdk_components.common.models.api.request.MediaType
import com.bravirex.sdk_components.common.models.clean.verification.VerificationType
import app.mapping.ProcessResultMapper
import selfieupload.SelfieUploadApi

internal class SelfieRepo(
    private val netManager: NetworkManager,
    private val selfieUploadApi: SelfieUploadApi
) {

    /**
     * No timeoutMillis is passed, so processVerification's own default applies, and the function
     * returns whatever processVerification returns.
     */
    suspend fun upload(token: String, imagePath: String) =
        netManager.processVerification(
            verificationType = VerificationType.SELFIE,
            resultMapper = ProcessResultMapper(0)
        ) {
            selfieUploadApi.uploadMedia(
                bio = token,
                type = MediaType.SELFIE,
                file = imagePath,
                null
            )
        }
}
