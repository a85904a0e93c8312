package model.verification

import com.bravirex.sdk_components.common.models.clean.verification.VerificationError

/**
 * Outcome of one verification step: a data payload, an error, or both absent.
 */
data class StepVerificationResult(
    val data: Any?,
    val error: VerificationError?
)
