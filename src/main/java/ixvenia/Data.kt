/*
 * Wraps the list of consent entries sent in one request.
 */
package ixvenia

import kotlinx.serialization.Serializable

@Serializable(with = DataSerializer::class)
data class Data(
    val consents: List<DocConsents>
)
