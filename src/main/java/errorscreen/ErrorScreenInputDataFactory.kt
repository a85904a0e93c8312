package errorscreen

import com.bravirex.metamap_sdk.R
import com.bravirex.sdk_components.common.models.clean.MediaVerificationError
import com.bravirex.sdk_components.featue_common.ui.error.ErrorScreenAnalyticsData
import com.bravirex.sdk_components.featue_common.ui.error.ErrorScreenInputData

/**
 * An error screen with the given texts for an error that has no entry of its own.
 */
internal fun createErrorScreenInputData(
    drawableResource: Int = R.drawable.metamap_ic_error_other,
    title: String,
    message: String?,
    actionText: String,
): ErrorScreenInputData = ErrorScreenInputData(
    drawableResource,
    title,
    message,
    actionText,
    ErrorScreenAnalyticsData(primaryButtonName = "tryAgainButton", errorScreenName = "verificationError"),
    MediaVerificationError.OTHER,
)
