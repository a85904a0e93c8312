/*
 * Custom document definition. Its country reuses CountryResponse, and images groups hint images by
 * side. Boolean flags choose which sides to capture and whether to detect them simultaneously.
 */
package com.bravirex.sdk_components.common.models.socket.response.join_room

import com.bravirex.sdk_components.common.models.socket.response.countries.CountryResponse
import kotlinx.serialization.Serializable

@Serializable
data class CustomDocumentResponse(
    val id: String,
    val name: String,
    val country: CountryResponse,
    val simultaneousCaptureId: String,
    val captureFrontSide: Boolean,
    val captureBackSide: Boolean,
    val images: CustomDocumentImagesResponse,
    val description: String,
    val detectSimultaneously: Boolean
)
