package events

import app.error.ErrorFactory
import app.joinroom.VerificationErrorResponse
import app.prefetch.PrefetchDataHolder
import com.bravirex.sdk_components.common.models.clean.MediaVerificationError
import com.bravirex.sdk_components.common.models.clean.input.Input
import com.bravirex.sdk_components.common.models.clean.input.InputStatus
import com.bravirex.sdk_components.common.models.clean.verification.ErrorDetails
import com.bravirex.sdk_components.common.models.clean.verification.VerificationError
import com.bravirex.sdk_components.common.models.clean.verification.VerificationType
import model.verification.StepVerificationResult

/**
 * The error a processed-input event carries; null when it carries none.
 */
internal fun VerificationErrorResponse.toVerificationError(details: ErrorDetails?): VerificationError? =
    ErrorFactory.toErrorOrNull(this, details)

/**
 * The result of the step waiting for [verificationType] once the backend reports its input as
 * done or failed; null for another input, another group ([operationId], when given) or an input
 * still in progress. The holder is kept up to date with the reported input.
 */
internal fun Input.toStepVerificationResult(
    prefetchDataHolder: PrefetchDataHolder,
    verificationType: VerificationType,
    operationId: Int?,
): StepVerificationResult? {
    if (id != verificationType.value) return null
    if (operationId != null && group != null && group != operationId) return null
    val finished = status == InputStatus.SUCCESS || status == InputStatus.ERROR || error != null
    if (!finished) return null
    synchronized(prefetchDataHolder) {
        prefetchDataHolder.inputs = (prefetchDataHolder.inputs.orEmpty())
            .map { if (it is Input && it.id == id && it.group == group) this else it }
    }
    return StepVerificationResult(
        data = inputData,
        error = error?.let { VerificationError(MediaVerificationError.fromCode(it.code), null) },
    )
}
