/*
 * Holds a label and value string pair; both are required when decoding.
 */
package app.joinroom

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.bravirex.sdk_components.common.models.socket.response.join_room.Options")
data class Options(
    val label: String,
    val value: String,
)
