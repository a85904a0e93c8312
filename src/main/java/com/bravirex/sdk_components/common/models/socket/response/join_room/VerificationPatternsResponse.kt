/*
 * Pattern entry with an index, type, required flag and data, all non-null; data is a plain string.
 */
package com.bravirex.sdk_components.common.models.socket.response.join_room

import kotlinx.serialization.Serializable

@Serializable
data class VerificationPatternsResponse(
    val index: Int,
    val type: String,
    val required: Boolean,
    val data: String
)
