package states

import com.bravirex.sdk_components.common.models.clean.verification.VerificationError

/**
 * State of a document page upload; Success carries the processed-input response, if any.
 */
internal sealed class DocUploadState {
    object Loading : DocUploadState()

    data class Success(val response: Any?) : DocUploadState()

    data class Error(val error: VerificationError) : DocUploadState()

    val isLoading: Boolean get() = this is Loading
}
