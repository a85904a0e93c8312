/*
 * A document kind with a fixed id and type that always has two pages and carries no extra info or
 * metadata. Only country and region vary, and both default to null.
 */
package com.bravirex.sdk_components.common.models.clean

import kotlinx.parcelize.Parcelize

@Parcelize
data class DrivingLicense(
        override var country: Country? = null,
        override var region: String? = null
) : Document {

    override val id: String
        get() = "driving-license"

    override val type: String
        get() = "drivingLicense"

    override val additionalInfo: String?
        get() = null

    override val hasTwoPages: Boolean
        get() = true

    override fun getMetadata(): Map<String, String>? = null
}
