/*
 * Optional message and remaining attempt count attached to an input error.
 */
package com.bravirex.sdk_components.common.models.clean.input

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class InputErrorDetail(
    val text: String?,
    val attemptsLeft: Int?,
) : Parcelable
