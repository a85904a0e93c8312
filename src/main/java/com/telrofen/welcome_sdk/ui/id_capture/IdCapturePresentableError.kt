/*
 * Turns any failure from the ID capture flow into a Throwable that carries the string resources
 * and button the screen needs, and keeps the original failure as its cause. Upload rejections are
 * checked first, then connectivity failures, then everything else. Only the connectivity case
 * changes the action button, and no case changes the title. The wrapper's own message is null
 * because it calls the no-argument Throwable constructor, so any text shown must come from the
 * resource IDs.
 */
package com.telrofen.welcome_sdk.ui.id_capture

import androidx.annotation.StringRes
import com.telrofen.welcome_sdk.commons.extensions.isNoConnectivityException
import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState.BottomButton
import app.resources.StringResources

/**
 * Error shown on the ID capture screen: the title and subtitle string resources and the
 * action button to offer. [from] maps a throwable to the matching message.
 */
class IdCapturePresentableError(
    override val cause: Throwable?,
    @StringRes val title: Int = StringResources.onboard_sdk_id_capture_error_title,
    @StringRes val subtitle: Int,
    val actionButton: BottomButton = BottomButton.DEFAULT,
) : Throwable() {

    companion object {
        /**
         * Never returns null and never throws; every input falls into one of three branches.
         */
        fun from(throwable: Throwable): IdCapturePresentableError {
            // Upload rejections are matched before the connectivity check, so their specific
            // message takes precedence for any IdCaptureUploadError.
            if (throwable is IdCaptureUploadError) {
                // The when is an expression with no else, so it must cover every
                // IdCaptureUploadError subtype; adding a subtype will not compile until it gets a
                // string here. RetryCountLimit has no dedicated text and reuses the generic
                // server-error message. Title and button keep their defaults.
                return IdCapturePresentableError(
                    cause = throwable,
                    subtitle = when (throwable) {
                        is IdCaptureUploadError.Glare ->
                            StringResources.onboard_sdk_id_capture_error_glare
                        is IdCaptureUploadError.Blur ->
                            StringResources.onboard_sdk_id_capture_error_blur
                        is IdCaptureUploadError.NoDocumentDetected ->
                            StringResources.onboard_sdk_id_capture_error_missing_document
                        is IdCaptureUploadError.WrongSide ->
                            StringResources.onboard_sdk_id_capture_error_side
                        is IdCaptureUploadError.UnacceptableId ->
                            StringResources.onboard_sdk_id_capture_error_unacceptable
                        is IdCaptureUploadError.Shadow ->
                            StringResources.onboard_sdk_id_capture_error_shadow
                        is IdCaptureUploadError.Readability ->
                            StringResources.onboard_sdk_id_capture_error_readability
                        is IdCaptureUploadError.RetryCountLimit ->
                            StringResources.onboard_sdk_unknown_server_error
                    },
                )
            }
            // Connectivity failures get their own message and action button.
            return if (throwable.isNoConnectivityException()) {
                IdCapturePresentableError(
                    cause = throwable,
                    subtitle = StringResources.onboard_sdk_no_internet_connection,
                    actionButton = BottomButton.NO_CONNECTION,
                )
            } else {
                // Fallback for every other throwable: the generic server-error subtitle with the
                // default title and the DEFAULT button.
                IdCapturePresentableError(
                    cause = throwable,
                    subtitle = StringResources.onboard_sdk_unknown_server_error,
                )
            }
        }
    }
}
