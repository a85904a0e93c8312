/*
 * Country record with an id and full and short names, all required non-null strings.
 */
package com.bravirex.sdk_components.common.models.socket.response.countries

import kotlinx.serialization.Serializable

@Serializable
data class CountryResponse(
    val id: String,
    val fullName: String,
    val shortName: String,
)
