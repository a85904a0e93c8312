package verification.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * @property merchantId the merchant's identifier
 */
@Serializable
data class IdTokenResponse(
    @SerialName("_id")
    val merchantId: String,
    val businessName: String,
    val tags: List<String>? = null // Optional
)
