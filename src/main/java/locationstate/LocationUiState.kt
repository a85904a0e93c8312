package locationstate

import com.bravirex.sdk_components.common.models.clean.MediaVerificationError

/**
 * State of the location upload shown by the location step.
 */
sealed interface LocationUiState

/**
 * No upload running; the initial value.
 */
object Idle : LocationUiState

/**
 * The location is being uploaded.
 */
object LocationUiLoading : LocationUiState

/**
 * The location was uploaded; the flow moves on.
 */
object Success : LocationUiState

/**
 * The upload failed with the given error.
 */
data class Error(val data: MediaVerificationError) : LocationUiState
