package app.joinroom

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One step of the flow: the input it fills and the settings of that step. Only the fields of the
 * step's own kind are present; the others decode as their defaults.
 */
@Serializable
@SerialName("com.bravirex.sdk_components.common.models.socket.response.join_room.VerificationStepResponse")
internal data class VerificationStepResponse(
    val id: String,
    val inputId: String? = null,
    val group: Int = 0,
    val omittable: Boolean = false,
    val documents: List<String> = emptyList(),
    val attemptCount: Int? = null,
    val attemptTimer: Int? = null,
    val skipOTPSMS: Boolean = false,
    val locationAccuracyParams: LocationAccuracyParams? = null,
    val videoAgreement: VideoAgreementData? = null,
    val electronicSignature: ElectronicSignatureResponse? = null,
    val electronicSignatureDocuments: List<ElectronicSignatureDocumentListResponse> = emptyList(),
)
