package esign

/**
 * State of the touch-signature upload: empty, uploading, done or failed.
 */
abstract class VerificationState
