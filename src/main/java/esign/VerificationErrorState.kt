/*
 * Verification-failure state carrying a VerificationError, printed as Error(error=...).
 */
package esign

import com.bravirex.sdk_components.common.models.clean.verification.VerificationError

internal data class VerificationErrorState(
    val error: VerificationError
) : VerificationState() {
    override fun toString(): String = "Error(error=$error)"
}
