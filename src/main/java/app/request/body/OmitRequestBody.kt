/*
 * Serializable request body in which verificationName is written under the JSON key "skip".
 */
package app.request.body

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OmitRequestBody(
    @SerialName("skip")
    val verificationName: String,
    val group: Int,
    val documentType: String
)
