/*
 * Hint image for a custom document: its url, whether it is required, and hint text.
 */
package com.bravirex.sdk_components.common.models.socket.response.join_room

import kotlinx.serialization.Serializable

@Serializable
data class CustomDocumentHintImage(
    val url: String,
    val required: Boolean,
    val hint: String
)
