/*
 * Holds the optional text detail attached to a verification error.
 */
package model.verification

data class VerificationErrorDetail(
    val text: String?
)
