/*
 * Describes a verification creation error; only type is non-null, while flow, module, step and
 * message may be null.
 */
package com.bravirex.sdk_components.common.models.socket.response.join_room

import kotlinx.serialization.Serializable

@Serializable
data class CreateVerificationErrorResponse(
    val inputFlowId: String?,
    val moduleId: String?,
    val type: String,
    val step: String?,
    val message: String?,

)
