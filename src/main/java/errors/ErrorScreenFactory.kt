package errors

import android.content.Context
import com.bravirex.sdk_components.common.models.clean.MediaVerificationError
import com.bravirex.sdk_components.common.models.clean.VerificationErrorAction
import com.bravirex.sdk_components.featue_common.ui.error.ErrorScreenAnalyticsData
import com.bravirex.sdk_components.featue_common.ui.error.ErrorScreenInputData

/**
 * Builds what the error screen shows for an error: its image, texts and button.
 */
internal object ErrorScreenFactory {

    fun forMediaVerificationError(error: MediaVerificationError, context: Context): ErrorScreenInputData =
        ErrorScreenInputData(
            drawableResource = error.iconRes,
            heading = context.getString(error.title),
            subHeading = context.getString(error.subtitle),
            primaryButtonName = context.getString(error.buttonTextRes),
            analytics = ErrorScreenAnalyticsData(
                primaryButtonName = if (error.action == VerificationErrorAction.CLOSE) "closeButton" else "tryAgainButton",
                errorScreenName = "verificationError",
            ),
            mediaVerificationId = error.id,
            verificationError = error,
        )
}
