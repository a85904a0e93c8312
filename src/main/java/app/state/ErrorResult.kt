/*
 * Wraps a VerificationError as a DocumentFlowResult; toString prints it as Error(error=...).
 */
package app.state

import com.bravirex.sdk_components.common.models.clean.verification.VerificationError

internal data class ErrorResult(val error: VerificationError) : DocumentFlowResult() {
    override fun toString(): String = "Error(error=$error)"
}
