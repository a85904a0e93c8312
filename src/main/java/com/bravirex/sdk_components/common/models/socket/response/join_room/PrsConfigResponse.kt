/*
 * Optional step timeout, top-level settings and a product list, where each product may carry its
 * own PrsSettingsResponse.
 */
package com.bravirex.sdk_components.common.models.socket.response.join_room

import kotlinx.serialization.Serializable

@Serializable
data class PrsConfigResponse(
    val stepTimeout: Int?,
    val settings: PrsSettingsResponse?,
    val products: List<PrsProductResponse>?
)
