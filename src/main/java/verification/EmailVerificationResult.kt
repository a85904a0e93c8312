package verification

import com.bravirex.sdk_components.common.models.clean.verification.VerificationError

/**
 * Outcome of the email code screen's calls: checking the code and sending a new one.
 */
internal abstract class EmailVerificationResult

/** The user typed a full code and it is being checked. */
internal object EmailVerificationCodeReady : EmailVerificationResult()

/** The code was accepted. */
internal object EmailVerificationDone : EmailVerificationResult()

/** The code was not accepted; error says why (a locked input included). */
internal data class EmailVerificationLocked(val error: VerificationError) : EmailVerificationResult()

/** A new code was sent. */
internal object EmailVerificationSucceeded : EmailVerificationResult()

/** Sending a new code failed with the given error. */
internal data class EmailVerificationError(val error: VerificationError) : EmailVerificationResult()
