/*
 * Parcelable holder for a found flag, a list of Input values, an optional list of phone numbers
 * and an optional profile id.
 */
package com.bravirex.sdk_components.common.models.clean.reusage

import android.os.Parcelable
import com.bravirex.sdk_components.common.models.clean.input.Input
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class ReusageData(
    val found: Boolean,
    val inputs: List<Input>,
    val phoneNumber: List<String>?,
    val profileId: String?
) : Parcelable
