package payloads

import kotlinx.serialization.Serializable

/**
 * Body of the user-consent input: the consent under "data".
 */
@Serializable
data class ConsentRequestBody(val data: ConsentPayload)
