/*
 * An integer input paired with a required list of Option that may be empty.
 */
package com.bravirex.sdk_components.common.models.socket.response.join_room

import kotlinx.serialization.Serializable

@Serializable
data class VerificationFlowResponse(
    val input: Int,
    val options: List<Option>
)
