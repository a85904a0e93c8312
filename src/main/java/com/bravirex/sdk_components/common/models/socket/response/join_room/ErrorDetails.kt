/*
 * Carries a retry number as Int; decoding rejects null or non-integer values.
 */
package com.bravirex.sdk_components.common.models.socket.response.join_room

import kotlinx.serialization.Serializable

@Serializable
data class ErrorDetails(
    val retryNumber: Int
)
