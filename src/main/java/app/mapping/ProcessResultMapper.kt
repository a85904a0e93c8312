package app.mapping

import app.error.ErrorFactory
import app.joinroom.InputProcessedData
import app.joinroom.VerificationErrorResponse
import app.result.ResultMapper
import com.bravirex.sdk_components.common.models.clean.MediaVerificationError
import com.bravirex.sdk_components.common.models.clean.input.Input
import com.bravirex.sdk_components.common.models.clean.verification.VerificationError
import model.verification.StepVerificationResult

// One mapper serves several steps; the variant selects how inputs and error responses are mapped.
class ProcessResultMapper(val variant: Int) : ResultMapper() {

    /**
     * Every variant builds the error the same way; variants 5 and 6 also keep the input's
     * processed data when the response has it.
     */
    override fun mapErrorResponse(verificationErrorResponse: VerificationErrorResponse): StepVerificationResult {
        return when (variant) {
            5 -> {
                val error = ErrorFactory.toErrorOrNull(verificationErrorResponse, null)
                val processedData = verificationErrorResponse.inputProcessedData
                if (processedData != null) {
                    // Variant 5 copies the processed data but takes the step identifier from the
                    // response's document type rather than from the processed data.
                    StepVerificationResult(
                        inputProcessedData = InputProcessedData(
                            inputId = processedData.inputId,
                            inputStepIdentifier = verificationErrorResponse.documentType,
                            isBackPageOptional = processedData.isBackPageOptional,
                            isCompleted = processedData.isCompleted,
                            revisionDocumentType = processedData.revisionDocumentType,
                            revisionCountry = processedData.revisionCountry,
                            revisionDocumentSubType = processedData.revisionDocumentSubType,
                            inputDataPages = processedData.inputDataPages,
                            countryCode = processedData.countryCode,
                            isDynamicInputRequired = processedData.isDynamicInputRequired,
                            documentFields = processedData.documentFields,
                            imagesDynamicInputExtract = processedData.imagesDynamicInputExtract,
                        ),
                        verificationError = error,
                    )
                } else {
                    // Without processed data, variant 5 falls back to an error-only result.
                    StepVerificationResult(verificationError = error)
                }
            }
            6 -> {
                val error = ErrorFactory.toErrorOrNull(verificationErrorResponse, null)
                val processedData = verificationErrorResponse.inputProcessedData
                if (processedData != null) {
                    // Variant 6 passes the processed data through unchanged.
                    StepVerificationResult(
                        inputProcessedData = processedData,
                        verificationError = error,
                    )
                } else {
                    StepVerificationResult(verificationError = error)
                }
            }
            else -> {
                val error = ErrorFactory.toErrorOrNull(verificationErrorResponse, null)
                StepVerificationResult(verificationError = error)
            }
        }
    }

    /**
     * Listed variants succeed when the input has data; all others succeed only when the input
     * status code is exactly 200, and a null status counts as failure. Either failure is reported
     * as an OTHER media error with no nested error.
     */
    override fun mapInput(input: Input): StepVerificationResult {
        return when (variant) {
            0, 1, 6, 7, 8, 10, 11 -> StepVerificationResult(
                verificationError = if (input.inputData != null) { null } else VerificationError(
                    mediaErrorType = MediaVerificationError.OTHER,
                    error = null,
                ),
            )
            else -> StepVerificationResult(
                verificationError = if (input.status?.code == 200) { null } else VerificationError(
                    mediaErrorType = MediaVerificationError.OTHER,
                    error = null,
                ),
            )
        }
    }
}
