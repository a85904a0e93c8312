/*
 * The shared shape of the sealed document kinds, where identity, page layout and metadata are
 * read-only but country and region can be set later.
 */
package com.bravirex.sdk_components.common.models.clean

import android.os.Parcelable

sealed interface Document : Parcelable {

    val id: String
    val type: String
    val additionalInfo: String?
    val hasTwoPages: Boolean
    fun getMetadata(): Map<String, String>?
    var country: Country?
    var region: String?

}
