/*
 * Serializable step with required iconUri and translationsUri strings and an optional params
 * string defaulting to null.
 */
package app.joinroom

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.bravirex.sdk_components.common.models.socket.response.join_room.PrsStepResponse")
data class PrsStepResponse(
    val iconUri: String,
    val translationsUri: String,
    val params: String? = null
)
