/*
 * Result data for processed input. Every field is nullable, including the list of
 * InputProcessedError entries.
 */
package com.bravirex.sdk_components.common.models.socket.response.join_room

import kotlinx.serialization.Serializable

@Serializable
data class InputProcessedData(
    val verificationId: String?,
    val verificationIsMandatory: Boolean?,
    val inputProcessorErrors: List<InputProcessedError>?
)
