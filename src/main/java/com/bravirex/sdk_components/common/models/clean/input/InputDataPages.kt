/*
 * Records only whether the front page succeeded, as a parcelable value.
 */
package com.bravirex.sdk_components.common.models.clean.input

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class InputDataPages(
    val frontSuccessful: Boolean,
) : Parcelable
