/*
 * Serializable token details made up of scope, token string and tags.
 */
package verification.response

import kotlinx.serialization.Serializable

@Serializable
internal data class IdTokenResponse(
    val scope: String?,
    val token: String?,
    val tags: List<String>?
)
