/*
 * Sealed parcelable family of extra error data, where each subclass is marked @Parcelize itself
 * and every field has a default, so either subclass can be built with no arguments.
 */
package com.bravirex.sdk_components.common.models.clean.verification

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

internal sealed class ErrorDetails() : Parcelable {

    @Parcelize
    data class VoiceLivenessErrorDetails(
        val text: String? = null
    ) : ErrorDetails()

    @Parcelize
    data class RestrictionErrorDetails(
        val optional: Boolean = false,
        val triesCount: Int = 0
    ) : ErrorDetails()
}
