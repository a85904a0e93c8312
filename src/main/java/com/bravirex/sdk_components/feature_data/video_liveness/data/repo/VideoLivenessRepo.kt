/*
 * Uploads a recorded liveness video for the LIVENESS verification step and fulfils DetailsLoader's
 * upload contract. The upload call is handed as a block to NetworkManager.processVerification,
 * along with this step's mapper and timeout.
 */
package com.bravirex.sdk_components.feature_data.video_liveness.data.repo

import com.bravirex.sdk_components.common.api.uploadMedia
import com.bravirex.sdk_components.common.managers.network.NetworkManager
import com.bravirex.sdk_components.common.models.api.request.MediaType
import com.bravirex.sdk_components.common.models.clean.verification.VerificationType
import app.mapping.ProcessResultMapper
import country.selection.DetailsLoader
import videolivenessupload.VideoLivenessUploadApi

internal class VideoLivenessRepo(
    private val netManager: NetworkManager,
    private val videoLivenessUploadApi: VideoLivenessUploadApi
) : DetailsLoader {

    /**
     * The 120_000L timeout is two minutes. Only this upload enables allowTokenUpdateWorkaround;
     * the selfie, video agreement and voice uploads leave it at processVerification's default.
     */
    override suspend fun upload(token: String, videoPath: String) =
        netManager.processVerification(
            verificationType = VerificationType.LIVENESS,
            resultMapper = ProcessResultMapper(2),
            timeoutMillis = 120_000L,
            allowTokenUpdateWorkaround = true
        ) {
            videoLivenessUploadApi.uploadMedia(
                bio = token,
                type = MediaType.VIDEO_LIVENESS,
                file = videoPath,
                null
            )
        }
}
