package esign

import kotlinx.serialization.Serializable

/**
 * Body of the electronic-signature input: the input under "data".
 */
@Serializable
internal data class ESignRequest(val data: ESignInput)

/**
 * The signer's typed full name as confirmed, the drawn or typed signature, and the document
 * fields the signer filled in, in the order they were added.
 */
@Serializable
internal data class ESignInput(
    val checkedEsignFullName: String,
    val signature: String,
    val eSignFields: List<ESignField>,
)

/**
 * One filled-in document field.
 */
@Serializable
internal data class ESignField(val key: String, val value: String)
