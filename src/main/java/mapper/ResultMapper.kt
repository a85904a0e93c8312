package mapper

import app.joinroom.VerificationErrorResponse
import com.bravirex.sdk_components.common.models.clean.input.Input
import model.verification.StepVerificationResult

/**
 * Maps what the socket reports for a step (a processed-input response or an input) to the step's
 * result; a value of any other kind maps to null and is skipped.
 */
internal abstract class ResultMapper {
    abstract fun mapErrorResponse(verificationErrorResponse: VerificationErrorResponse): StepVerificationResult

    abstract fun mapInput(input: Input): StepVerificationResult

    fun map(value: Any?): StepVerificationResult? = when (value) {
        is StepVerificationResult -> value
        is VerificationErrorResponse -> mapErrorResponse(value)
        is Input -> mapInput(value)
        else -> null
    }
}
