/*
 * Optional page results and country code; both default to null when omitted.
 */
package com.bravirex.sdk_components.common.models.clean.input

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class InputData(
    val inputDataPages: InputDataPages? = null,
    val countryCode: String? = null
) : Parcelable
