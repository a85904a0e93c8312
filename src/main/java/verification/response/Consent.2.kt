/*
 * Serializable consent entry naming a country, its documents and a step id.
 */
package verification.response

import kotlinx.serialization.Serializable

@Serializable
internal data class Consent(
    val country: String?,
    val documents: List<String>?,
    val stepId: String?
)
