package screen

import state.VerificationStatus

/**
 * The flow has a document or selfie step.
 */
internal object MediaStepsPresent : VerificationStatus()
