package app.error

import app.joinroom.VerificationErrorResponse
import com.bravirex.sdk_components.common.models.clean.MediaVerificationError
import com.bravirex.sdk_components.common.models.clean.verification.ErrorDetails
import com.bravirex.sdk_components.common.models.clean.verification.VerificationError

/**
 * Turns the error of a processed-input response into a VerificationError; null when the response
 * carries no error code.
 */
internal object ErrorFactory {
    fun toErrorOrNull(response: VerificationErrorResponse, details: ErrorDetails?): VerificationError? =
        response.error?.code?.let { VerificationError(MediaVerificationError.fromCode(it), details) }
}
