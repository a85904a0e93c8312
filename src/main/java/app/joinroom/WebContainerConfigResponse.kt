/*
 * Serializable web-container config that maps JSON keys such as inputId onto properties spelled
 * with capitalized ID and URI suffixes.
 */
package app.joinroom

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Under default settings the three nullable URI properties have no defaults, so their keys must
 * appear, and only order may be omitted.
 */
@Serializable
data class WebContainerConfigResponse(
	@SerialName("inputId")
	val inputID: String,
	@SerialName("iconUri")
	val iconURI: String?,
	@SerialName("retrievingUri")
	val retrievingURI: String?,
	@SerialName("translationUri")
	val translationURI: String?,
	val order: String? = null,
)
