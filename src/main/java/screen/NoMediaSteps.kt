package screen

import state.VerificationStatus

/**
 * The flow has no document or selfie step.
 */
internal object NoMediaSteps : VerificationStatus()
