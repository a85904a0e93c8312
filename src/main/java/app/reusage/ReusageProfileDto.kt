package app.reusage

import app.joinroom.InputProcessedResponse
import kotlinx.serialization.Serializable

/**
 * Payload of the "verification.reusage.profile" socket event: whether an earlier verification was
 * found, its inputs, the phone numbers on file and the profile id. Every field may be absent.
 */
@Serializable
internal data class ReusageProfileDto(
    val found: Boolean? = null,
    val flowInputs: List<InputProcessedResponse>? = null,
    val phones: List<String>? = null,
    val profile: String? = null,
)
