package com.bravirex.sdk_components.featue_common.ui.error

import android.os.Parcelable
import com.bravirex.sdk_components.common.models.clean.MediaVerificationError
import kotlinx.parcelize.Parcelize

/**
 * Passed to BaseErrorFragment under InputBundleArgumentKey; every field must stay parcelable.
 */
@Parcelize
internal data class ErrorScreenInputData(
    val drawableResource: Int,
    val heading: String,
    val subHeading: String?,
    val primaryButtonName: String,
    val analytics: ErrorScreenAnalyticsData,
    val mediaVerificationId: String,
    val verificationError: MediaVerificationError
) : Parcelable {
    /**
     * Leaves mediaVerificationId empty, so the close check in BaseErrorFragment resolves it
     * through MediaVerificationError.fromId("").
     */
    constructor(
        drawableResource: Int,
        heading: String,
        subHeading: String?,
        primaryButtonName: String,
        analytics: ErrorScreenAnalyticsData,
        verificationError: MediaVerificationError
    ) : this(drawableResource, heading, subHeading, primaryButtonName, analytics, "", verificationError)
}
