package app.dynamicinput

import com.bravirex.sdk_components.common.models.clean.verification.VerificationError

/**
 * Sending the dynamic input answers failed with the given error.
 */
internal data class DynamicInputFailed(val error: VerificationError)
