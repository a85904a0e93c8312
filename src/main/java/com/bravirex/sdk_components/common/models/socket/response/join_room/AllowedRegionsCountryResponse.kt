/*
 * Same shape as CountryResponse, with an id, full name and short name, but it is a separate type.
 */
package com.bravirex.sdk_components.common.models.socket.response.join_room

import kotlinx.serialization.Serializable

@Serializable
data class AllowedRegionsCountryResponse(
    val id: String,
    val fullName: String,
    val shortName: String
)
