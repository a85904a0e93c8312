/*
 * Holds either result data or an error from one verification step.
 */
package model.verification

import com.bravirex.sdk_components.common.models.clean.verification.VerificationError

internal data class StepVerificationResult(
    val data: Any? = null,
    val error: VerificationError?
)
