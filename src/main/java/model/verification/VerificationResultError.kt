/*
 * Holds a verification error code, an optional flag and optional details.
 */
package model.verification

data class VerificationResultError(
    val code: String,
    val optional: Boolean,
    val details: VerificationErrorDetail?
)
