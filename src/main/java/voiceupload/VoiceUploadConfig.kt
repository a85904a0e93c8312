package voiceupload

import app.error.ErrorFactory
import app.joinroom.VerificationErrorResponse
import com.bravirex.sdk_components.common.models.clean.MediaVerificationError
import com.bravirex.sdk_components.common.models.clean.input.Input
import com.bravirex.sdk_components.common.models.clean.verification.ErrorDetails
import com.bravirex.sdk_components.common.models.clean.verification.VerificationError
import mapper.ResultMapper
import model.verification.StepVerificationResult

/**
 * Maps the voice liveness upload's result; an error keeps the backend's text as voice liveness
 * details, so the next screen can show it.
 */
internal class VoiceUploadConfig : ResultMapper() {
    override fun mapErrorResponse(verificationErrorResponse: VerificationErrorResponse): StepVerificationResult =
        StepVerificationResult(
            error = ErrorFactory.toErrorOrNull(
                verificationErrorResponse,
                ErrorDetails.VoiceLivenessErrorDetails(verificationErrorResponse.error?.details?.text)
            )
        )

    // Succeeds only when the input's status code is 200, as for the other liveness uploads.
    override fun mapInput(input: Input): StepVerificationResult = StepVerificationResult(
        error = if (input.status?.statusCode == 200) null else VerificationError(
            type = MediaVerificationError.OTHER,
            details = null,
        ),
    )
}
