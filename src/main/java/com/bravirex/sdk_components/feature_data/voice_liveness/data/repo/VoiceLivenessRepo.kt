/*
 * Uploads a voice liveness recording for the VOICE_LIVENESS verification step through
 * NetworkManager.processVerification. It implements DetailsLoader's upload with the same token and
 * file path arguments as the other uploads.
 */
package com.bravirex.sdk_components.feature_data.voice_liveness.data.repo

import com.bravirex.sdk_components.common.api.uploadMedia
import com.bravirex.sdk_components.common.managers.network.NetworkManager
import com.bravirex.sdk_components.common.models.api.request.MediaType
import com.bravirex.sdk_components.common.models.clean.verification.VerificationType
import country.selection.DetailsLoader
import voicelivenessupload.VoiceLivenessUploadApi
import voiceupload.VoiceUploadConfig

internal class VoiceLivenessRepo(
    private val netManager: NetworkManager,
    private val voiceLivenessUploadApi: VoiceLivenessUploadApi
) : DetailsLoader {

    /**
     * Unlike the other uploads, the result mapper here is a VoiceUploadConfig instance rather than
     * a ProcessResultMapper, and the timeout is 120_000 ms, or two minutes.
     */
    override suspend fun upload(token: String, videoPath: String) =
        netManager.processVerification(
            verificationType = VerificationType.VOICE_LIVENESS,
            resultMapper = VoiceUploadConfig(),
            timeoutMillis = 120_000L,
        ) {
            voiceLivenessUploadApi.uploadMedia(
                bio = token,
                type = MediaType.VOICE_LIVENESS,
                file = videoPath,
                null
            )
        }
}
