package states

import com.bravirex.sdk_components.common.models.clean.verification.VerificationError

/**
 * State of the additional-consents upload.
 */
internal sealed class ConsentUploadState {
    object Initial : ConsentUploadState()

    object Loading : ConsentUploadState()

    object Success : ConsentUploadState()

    data class Error(val error: VerificationError) : ConsentUploadState()
}
