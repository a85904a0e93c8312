/*
 * Serializable auth token response; only accessToken is required, and the location and URL fields
 * default to null.
 */
package verification.response

import kotlinx.serialization.Serializable

@Serializable
internal data class NewAuthorizationTokenResponse(
    val accessToken: String,
    val externalUrl: String? = null,
    val locationRequired: Boolean? = null,
    val locationRequiredInfo: String? = null,
)
