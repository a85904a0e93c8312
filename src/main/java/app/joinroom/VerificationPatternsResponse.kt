/*
 * Serializable verification settings whose Kotlin property names are mapped onto hyphenated JSON
 * keys through SerialName.
 */
package app.joinroom

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The first six properties have no defaults, so decoding fails if any of them is missing, while
 * the last three default to null when absent.
 */
@Serializable
data class VerificationPatternsResponse(
	@SerialName("electronic-signature-document-validation")
	val electronicSignatureDocumentValidation: Boolean,
	val biometrics: String,
	@SerialName("phone-ownership-validation")
	val phoneOwnershipValidation: String,
	@SerialName("email-ownership-validation")
	val emailOwnershipValidation: String,
	@SerialName("credit-brazilian-serasa-validation")
	val brazilCreditCheck: Boolean,
	@SerialName("credit-colombian-transunion-validation")
	val colombianCreditCheck: Boolean,
	@SerialName("ip-validation")
	val userLocationValidation: String? = null,
	@SerialName("high-accuracy")
	val isHighAccuracyLocationValidation: Boolean? = null,
	@SerialName("video-agreement-validation")
	val isVideoKYCPresent: Boolean? = null
)
