/*
 * Serializable error data whose mode and both timestamp strings default to null when absent.
 */
package app.joinroom

import kotlinx.serialization.Serializable

@Serializable
data class CreateVerificationErrorResponseData(
	val mode: String? = null,
	val expiredAt: String? = null,
	val createdAt: String? = null,
)
