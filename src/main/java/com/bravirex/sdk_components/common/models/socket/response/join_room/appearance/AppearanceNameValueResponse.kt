/*
 * Serializable name and value pair, both nullable, used inside appearance responses.
 */
package com.bravirex.sdk_components.common.models.socket.response.join_room.appearance

import kotlinx.serialization.Serializable

@Serializable
internal data class AppearanceNameValueResponse(
    val name: String?,
    val value: String?
)
