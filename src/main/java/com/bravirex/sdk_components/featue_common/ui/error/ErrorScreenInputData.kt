/*
 * Holds what an error screen shows and reports, as a Parcelable so BaseErrorFragment can receive
 * it through its arguments. The primary constructor takes an explicit mediaVerificationId and the
 * secondary one leaves it empty. create fills it from the error id and takes the icon and
 * analytics names from the error type.
 */
package com.bravirex.sdk_components.featue_common.ui.error

import android.os.Parcelable
import com.bravirex.sdk_components.common.models.clean.MediaVerificationError
import com.bravirex.sdk_components.common.models.clean.VerificationErrorAction
import kotlinx.parcelize.Parcelize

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
     * Passes an empty mediaVerificationId, which the fragment's close check then looks up.
     */
    constructor(
        drawableResource: Int,
        heading: String,
        subHeading: String?,
        primaryButtonName: String,
        analytics: ErrorScreenAnalyticsData,
        verificationError: MediaVerificationError
    ) : this(drawableResource, heading, subHeading, primaryButtonName, analytics, "", verificationError)

    /**
     * In create, a CLOSE action gives the analytics button name closeButton and any other action
     * tryAgainButton; the screen name is always verificationError.
     */
    companion object {
        /**
         * An error screen with the given texts for [contentType], keyed by [errorId] so the close
         * check finds the error's action.
         */
        fun create(
            errorId: String,
            errorTitle: String,
            errorMessage: String?,
            userButtonText: String,
            contentType: MediaVerificationError
        ): ErrorScreenInputData = ErrorScreenInputData(
            drawableResource = contentType.iconRes,
            heading = errorTitle,
            subHeading = errorMessage,
            primaryButtonName = userButtonText,
            analytics = ErrorScreenAnalyticsData(
                primaryButtonName = if (contentType.action == VerificationErrorAction.CLOSE) "closeButton" else "tryAgainButton",
                errorScreenName = "verificationError",
            ),
            mediaVerificationId = errorId,
            verificationError = contentType,
        )
    }
}
