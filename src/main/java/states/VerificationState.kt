package states

import com.bravirex.sdk_components.common.models.clean.verification.VerificationError

/**
 * State of a video upload: not started, uploaded, or failed with an error.
 */
internal sealed class VerificationState {
    object Initial : VerificationState()

    object Success : VerificationState()

    data class Error(val error: VerificationError) : VerificationState()
}
