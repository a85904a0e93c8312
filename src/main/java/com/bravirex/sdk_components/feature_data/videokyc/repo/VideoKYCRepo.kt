/*
 * Uploads a recorded video for the VIDEO_AGREEMENT verification step by handing an upload block to
 * NetworkManager.processVerification. It follows the same pattern as the liveness upload but uses
 * its own mapper, media type and timeout.
 */
package com.bravirex.sdk_components.feature_data.videokyc.repo

import com.bravirex.sdk_components.common.api.uploadMedia
import com.bravirex.sdk_components.common.managers.network.NetworkManager
import com.bravirex.sdk_components.common.models.api.request.MediaType
import com.bravirex.sdk_components.common.models.clean.verification.VerificationType
import app.mapping.ProcessResultMapper
import country.selection.DetailsLoader
import videokycupload.VideoKycUploadApi

internal class VideoKYCRepo(
    private val netManager: NetworkManager,
    private val videoLivenessUploadApi: VideoKycUploadApi
) : DetailsLoader {

    /**
     * The 180_000L timeout is three minutes, longer than the two minutes given to the liveness and
     * voice uploads.
     */
    override suspend fun upload(token: String, videoPath: String) =
        netManager.processVerification(
            verificationType = VerificationType.VIDEO_AGREEMENT,
            resultMapper = ProcessResultMapper(3),
            timeoutMillis = 180_000L,
        ) {
            videoLivenessUploadApi.uploadMedia(
                bio = token,
                type = MediaType.VIDEO_AGREEMENT,
                file = videoPath,
                null
            )
        }
}
