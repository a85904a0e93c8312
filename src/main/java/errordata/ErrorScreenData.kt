package errordata

import com.bravirex.metamap_sdk.R
import com.bravirex.sdk_components.common.models.clean.MediaVerificationError
import com.bravirex.sdk_components.featue_common.ui.error.ErrorScreenAnalyticsData
import com.bravirex.sdk_components.featue_common.ui.error.ErrorScreenInputData

/**
 * Error screen for a failure that has no MediaVerificationError of its own, such as a camera
 * that cannot be opened: the given texts with the generic error image and a retry button.
 */
internal fun createErrorScreenInputData(
    heading: String,
    subheading: String? = null,
    confirmBtnText: String,
): ErrorScreenInputData = ErrorScreenInputData(
    drawableResource = R.drawable.metamap_ic_error_other,
    heading = heading,
    subHeading = subheading,
    primaryButtonName = confirmBtnText,
    analytics = ErrorScreenAnalyticsData(
        primaryButtonName = "tryAgainButton",
        errorScreenName = "hardwareError",
    ),
    verificationError = MediaVerificationError.OTHER,
)
