/*
 * Image input holding two nullable image URIs, with a fixed id and change detection comparing both
 * URIs.
 */
package com.bravirex.sdk_components.feature.document.dynamicinput.dto

import kotlinx.parcelize.Parcelize

@Parcelize
data class DynamicInputImageDto(
    val frontImageUri: String?,
    val lastImageUri: String?
) : BaseDynamicInputDto() {
    /**
     * Declared in the body, not the constructor, so it is left out of equals, copy and the parcel,
     * and every instance gets "image" again.
     */
    override val id: String = "image"

    /**
     * Both URIs must match, and a null matches only null.
     */
    override fun hasSameValue(newItem: BaseDynamicInputDto): Boolean {
        return if (newItem is DynamicInputImageDto) {
            frontImageUri == newItem.frontImageUri && lastImageUri == newItem.lastImageUri
        } else false
    }

    override fun copy(): BaseDynamicInputDto  {
        return DynamicInputImageDto(
            frontImageUri = frontImageUri,
            lastImageUri = lastImageUri
        )
    }
}
