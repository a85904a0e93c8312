package payloads

import kotlinx.serialization.Serializable

/**
 * One consent the user gave: the consent's key and the answer.
 */
@Serializable
data class ConsentPayload(val key: String, val value: String)
