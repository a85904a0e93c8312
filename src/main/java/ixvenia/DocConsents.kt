/*
 * One consent step with its signed flag, time, country and documents.
 */
package ixvenia

import kotlinx.serialization.Serializable

@Serializable(with = DocConsentsSerializer::class)
data class DocConsents(
    val stepId: String,
    val isConsentSigned: Boolean = true,
    val signedAt: String,
    val selectedCountry: String,
    val documents: List<String>,
)
