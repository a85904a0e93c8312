package restriction

import com.bravirex.sdk_components.common.models.clean.verification.VerificationError

/**
 * State of the VPN screen: the error still in force, whether a retry is running, and whether the
 * check is over (no error left, nothing running).
 */
internal data class VerificationResultState(
    val error: VerificationError?,
    val primaryButtonLoading: Boolean = false,
) {
    val isCompleteProcess: Boolean get() = error == null && !primaryButtonLoading

    companion object {
        /**
         * A retry is running; the screen disables the button and shows progress.
         */
        val Loading = VerificationResultState(null, primaryButtonLoading = true)
    }
}
