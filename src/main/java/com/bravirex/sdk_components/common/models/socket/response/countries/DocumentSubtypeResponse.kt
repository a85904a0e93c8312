/*
 * Document subtype with three names, marked both Serializable for decoding and Parcelable, so a
 * decoded instance can be passed through Android bundles.
 */
package com.bravirex.sdk_components.common.models.socket.response.countries

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class DocumentSubtypeResponse(
    val name: String,
    val shortName: String,
    val visualizationName: String,
) : Parcelable
