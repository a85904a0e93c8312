/*
 * Parcelable label–value pair that a dropdown input holds in its options list.
 */
package com.bravirex.sdk_components.feature.document.dynamicinput.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RowListOptions(
    val label: String,
    val value: String
) : Parcelable
