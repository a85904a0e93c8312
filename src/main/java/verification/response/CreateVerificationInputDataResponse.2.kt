/*
 * Serializable data payload of one verification input, covering text, contact, document, identity
 * and address fields. It also carries an OCR confidence value and a list of consents.
 */
package verification.response

import kotlinx.serialization.Serializable

/**
 * fetchedAt has no default, so decoding fails when the key is absent. Every other property
 * defaults to null and may be omitted from the JSON.
 */
@Serializable
internal data class CreateVerificationInputDataResponse(
    val fetchedAt: String,
    val text: String? = null,
    val email: String? = null,
    val phoneNumber: String? = null,
    val gender: String? = null,
    val raw: String? = null,
    val txId: String? = null,
    val nationalId: String? = null,
    val consents: List<Consent>? = null,
    val documentType: String? = null,
    val documentNumber: String? = null,
    val country: String? = null,
    val dateOfBirth: String? = null,
    val expirationDate: String? = null,
    val firstName: String? = null,
    val middleName: String? = null,
    val lastName: String? = null,
    val fullName: String? = null,
    val extraTaxId: String? = null,
    val taxIdentificationNumber: String? = null,
    val nationalityCountry: String? = null,
    val placeOfBirth: String? = null,
    val issuingEntity: String? = null,
    val originCountry: String? = null,
    val ocrConfidence: Double? = null,
    val originAddress: String? = null,
    val userType: String? = null,
)
