package app.liveness

import com.bravirex.sdk_components.common.models.clean.verification.VerificationError
import states.LivenessUploadState

/**
 * The liveness video upload failed; title and subtitle are the localized texts for the error,
 * null when none was found.
 */
internal data class VideoUploadError(
    val error: VerificationError,
    val title: String?,
    val subtitle: String?,
) : LivenessUploadState()
