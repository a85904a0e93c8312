/*
 * Product entry naming a clazz string, with its own optional PrsSettingsResponse.
 */
package com.bravirex.sdk_components.common.models.socket.response.join_room

import kotlinx.serialization.Serializable

@Serializable
data class PrsProductResponse(
    val clazz: String,
    val settings: PrsSettingsResponse?
)
