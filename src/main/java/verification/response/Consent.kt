/*
 * Consent record for kotlinx.serialization; every field is nullable and stays null when absent
 * from input.
 */
package verification.response

import kotlinx.serialization.Serializable

@Serializable
data class Consent(
    val country: String? = null,
    val documents: List<String>? = null,
    val isConsentSigned: Boolean? = null,
    val stepId: String? = null,
    val signedAt: String? = null
)
