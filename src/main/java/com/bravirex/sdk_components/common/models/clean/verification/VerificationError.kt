/*
 * Parcelable pair of a MediaVerificationError type and ErrorDetails, where the details may be
 * null.
 */
package com.bravirex.sdk_components.common.models.clean.verification

import android.os.Parcelable
import com.bravirex.sdk_components.common.models.clean.MediaVerificationError
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class VerificationError(
    val type: MediaVerificationError,
    val details: ErrorDetails?
) : Parcelable
