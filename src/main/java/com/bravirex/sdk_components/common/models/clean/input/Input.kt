/*
 * Bundles an input id with nullable status, group, data and error, parcelable as one value.
 */
package com.bravirex.sdk_components.common.models.clean.input

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Input(
    val id: String,
    val status: InputStatus?,
    val group: Int?,
    val inputData: InputData?,
    val error: InputError?,
) : Parcelable
