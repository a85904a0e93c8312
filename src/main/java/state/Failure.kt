package state

import com.bravirex.sdk_components.common.models.clean.verification.VerificationError

/**
 * The action failed with the given error.
 */
internal data class Failure(val error: VerificationError) : State
