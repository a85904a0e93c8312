package app.email.submission

import com.bravirex.sdk_components.common.models.clean.verification.VerificationError

/**
 * Outcome of the email entry screen's calls: submitting the address or skipping the step.
 */
internal abstract class EmailSubmissionResult

/** The step was skipped. */
internal object EmailSubmissionDone : EmailSubmissionResult()

/** The call failed; error says why. */
internal data class EmailSubmissionError(val error: VerificationError) : EmailSubmissionResult()

/** The address was accepted and a code sent; data is the submitted address. */
internal data class EmailSubmissionSent(val data: Any) : EmailSubmissionResult()

/** The request could not be made. */
internal data class EmailSubmissionFailed(val error: VerificationError) : EmailSubmissionResult()

/** The address was submitted and the code screen opens for it. */
internal data class EmailSubmissionSucceeded(val email: String) : EmailSubmissionResult()

/** The step is finished and the flow moves on. */
internal object EmailSubmissionFinished : EmailSubmissionResult()
