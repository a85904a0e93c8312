package com.bravirex.sdk_components.feature.email.email_submission

import com.bravirex.sdk_components.common.models.clean.MediaVerificationError

/** The form waits for input. */
internal object IdleState

/** A request is running; the form is locked. */
internal object IncompleteCpfState

/** The typed address is not a valid email. */
internal object EmailDeniedState

/** The address was accepted and a code was sent to it. */
internal data class EmailSubmittedState(val email: String)

/** The request failed with [error]. */
internal data class EmailSubmissionFailedState(val error: MediaVerificationError)
