package app.joinroom

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Payload of the "verification.input.processed" socket event: the input, its group, the
 * processed data and the error, if any. Every field may be absent.
 */
@Serializable
data class VerificationErrorResponse(
    val id: String? = null,
    @SerialName("group") val groupIdx: Int? = null,
    val optional: Boolean? = null,
    @SerialName("data") val inputData: InputProcessedData? = null,
    val error: InputProcessedError? = null,
    val documentType: String? = null,
)
