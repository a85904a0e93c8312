/*
 * Turns a step's outcome into a StepVerificationResult, with the integer variant given at
 * construction choosing the mapping. mapErrorResponse always attaches an error built by
 * ErrorFactory, and only variants 5 and 6 also attach the response's input data. mapInput reports
 * either success or a generic OTHER error, and the success test it uses depends on the variant.
 */
package app.mapping

import app.error.ErrorFactory
import app.joinroom.InputProcessedData
import app.joinroom.VerificationErrorResponse
import com.bravirex.sdk_components.common.models.clean.MediaVerificationError
import com.bravirex.sdk_components.common.models.clean.input.Input
import com.bravirex.sdk_components.common.models.clean.verification.VerificationError
import mapper.ResultMapper
import model.verification.StepVerificationResult

// One mapper serves several steps; the variant selects how inputs and error responses are mapped.
internal class ProcessResultMapper(val variant: Int) : ResultMapper() {

    /**
     * Every branch derives the error the same way; the branches differ only in whether data is
     * attached and in what form.
     */
    override fun mapErrorResponse(verificationErrorResponse: VerificationErrorResponse): StepVerificationResult {
        return when (variant) {
            // Rebuilds InputProcessedData field by field from the response's inputData, but takes
            // documentType from the response itself rather than from inputData.
            5 -> {
                val error = ErrorFactory.toErrorOrNull(verificationErrorResponse, null)
                val processedData = verificationErrorResponse.inputData
                if (processedData != null) {
                    StepVerificationResult(
                        data = InputProcessedData(
                            inputId = processedData.inputId,
                            documentType = verificationErrorResponse.documentType,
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
                        error = error,
                    )
                } else {
                    // Without inputData the result carries only the error, so callers get no data
                    // for variant 5 or 6 in that case.
                    StepVerificationResult(error = error)
                }
            }
            6 -> {
                val error = ErrorFactory.toErrorOrNull(verificationErrorResponse, null)
                val processedData = verificationErrorResponse.inputData
                if (processedData != null) {
                    // Variant 6 passes inputData through unchanged, so its documentType is
                    // whatever inputData already holds.
                    StepVerificationResult(
                        data = processedData,
                        error = error,
                    )
                } else {
                    StepVerificationResult(error = error)
                }
            }
            else -> {
                // All variants other than 5 and 6 drop any inputData present on the response.
                val error = ErrorFactory.toErrorOrNull(verificationErrorResponse, null)
                StepVerificationResult(error = error)
            }
        }
    }

    override fun mapInput(input: Input): StepVerificationResult {
        // Other variants, such as 5, require a status code of exactly 200, so a null status or
        // code 201 yields the OTHER error even when inputData is set; either failure uses OTHER
        // with null details.
        return when (variant) {
            // These variants count an input as successful when inputData is present, whatever its
            // status; for example, variant 0 with statusCode 500 and inputData set yields no
            // error.
            0, 1, 6, 7, 8, 10, 11 -> StepVerificationResult(
                error = if (input.inputData != null) { null } else VerificationError(
                    type = MediaVerificationError.OTHER,
                    details = null,
                ),
            )
            else -> StepVerificationResult(
                error = if (input.status?.statusCode == 200) { null } else VerificationError(
                    type = MediaVerificationError.OTHER,
                    details = null,
                ),
            )
        }
    }
}
