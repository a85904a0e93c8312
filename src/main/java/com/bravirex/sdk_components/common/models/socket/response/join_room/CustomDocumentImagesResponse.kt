/*
 * Groups hint images by document side; front and back are non-null lists that may be empty.
 */
package com.bravirex.sdk_components.common.models.socket.response.join_room

import kotlinx.serialization.Serializable

@Serializable
data class CustomDocumentImagesResponse(
    val front: List<CustomDocumentHintImage>,
    val back: List<CustomDocumentHintImage>
)
