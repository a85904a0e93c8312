/*
 * Top-level request body whose data may be absent or null.
 */
package ixvenia

import kotlinx.serialization.Serializable

@Serializable(with = DocConsentRequestBodySerializer::class)
data class DocConsentRequestBody(
    var data: Data? = null
)
