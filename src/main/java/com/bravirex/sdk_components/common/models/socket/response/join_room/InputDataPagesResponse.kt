/*
 * Page entry with a name, key, type, optional flag and integer order.
 */
package com.bravirex.sdk_components.common.models.socket.response.join_room

import kotlinx.serialization.Serializable

@Serializable
data class InputDataPagesResponse(
    val name: String,
    val key: String,
    val type: Type,
    val isOptional: Boolean,
    val order: Int
) {
    /**
     * CAMERA is the only constant, so any other type string in the payload makes decoding fail.
     */
    enum class Type {
        CAMERA
    }
}
