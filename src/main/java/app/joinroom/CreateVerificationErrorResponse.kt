package app.joinroom

import kotlinx.serialization.Serializable

/**
 * Body of a 409 answer, read from the text of the response exception; data.mode tells a custom
 * block ("block-custom") from the others.
 */
@Serializable
data class CreateVerificationErrorResponse(
	val data: CreateVerificationErrorResponseData? = null,
)
