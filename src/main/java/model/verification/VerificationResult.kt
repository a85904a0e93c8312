/*
 * Describes one verification item, its group, input and optional error.
 */
package model.verification

data class VerificationResult(
    val id: String?,
    val groupIdx: Int?,
    val text: String?,
    val optional: Boolean?,
    val inputId: String?,
    val error: VerificationResultError?
)
