/*
 * Serializable video-consent settings; the JSON key script decodes into videoConsentText, and the
 * other keys keep their names.
 */
package app.joinroom

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class VideoAgreementData(
	@SerialName("script")
    val videoConsentText: String,
	val textMatching: Float,
	val language: String
)
