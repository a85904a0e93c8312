/*
 * Serializable wrapper for one optional country string; a missing country decodes as null.
 */
package app.joinroom

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.bravirex.sdk_components.common.models.socket.response.join_room.AllowedRegionsCountryResponse")
data class AllowedRegionsCountryResponse(
    val country: String? = null
)
