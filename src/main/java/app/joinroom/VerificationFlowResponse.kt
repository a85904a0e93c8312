package app.joinroom

import com.bravirex.sdk_components.common.models.socket.response.join_room.appearance.AppearanceResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The flow of a join-room answer: its steps in order, the countries offered and the flow's
 * checks and appearance.
 */
@Serializable
@SerialName("com.bravirex.sdk_components.common.models.socket.response.join_room.VerificationFlowResponse")
internal data class VerificationFlowResponse(
    @SerialName("_id") val id: String,
    val name: String,
    val verificationSteps: List<VerificationStepResponse> = emptyList(),
    val denyUploadsFromMobileGallery: Boolean = false,
    val pinnedCountries: List<String>? = null,
    val supportedCountries: List<String> = emptyList(),
    val logoUrl: String? = null,
    val ipValidation: IpValidationResponse? = null,
    val verificationPatterns: VerificationPatternsResponse,
    val appearance: AppearanceResponse? = null,
)
