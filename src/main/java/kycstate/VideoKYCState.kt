package kycstate

import com.bravirex.sdk_components.common.models.clean.verification.VerificationError

/**
 * Upload state of the video agreement: not accepted yet, accepted, or refused with an error.
 */
internal sealed class VideoKYCState {
    /** Not accepted yet: the upload runs or has not started. */
    object FailedState : VideoKYCState()

    /** The video was accepted. */
    object ReadyState : VideoKYCState()

    /** The video was refused with [error]. */
    data class ErrorState(val error: VerificationError) : VideoKYCState()
}
