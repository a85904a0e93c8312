/*
 * Error code with an optional flag and nullable detail.
 */
package com.bravirex.sdk_components.common.models.clean.input

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class InputError(
    val code: String,
    val optional: Boolean,
    val inputErrorDetail: InputErrorDetail?
) : Parcelable {
    /**
     * Computed at construction, so it is always the opposite of optional.
     */
    val required = !optional
}
