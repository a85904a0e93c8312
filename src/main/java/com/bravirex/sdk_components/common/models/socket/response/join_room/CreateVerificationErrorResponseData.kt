/*
 * Envelope pairing an optional input flow id with an optional Error, whose data field carries the
 * CreateVerificationErrorResponse details.
 */
package com.bravirex.sdk_components.common.models.socket.response.join_room

import kotlinx.serialization.Serializable

@Serializable
data class CreateVerificationErrorResponseData(
    val inputFlowId: String?,
    val error: Error?
){
    @Serializable
    data class Error(val data: CreateVerificationErrorResponse)
}
