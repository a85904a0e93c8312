/*
 * Serializable carrier fields, all optional and null by default; isoCountryCode is encoded under
 * the key "isocc".
 */
package app.signals

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CarrierData(
    val isVoip: Boolean? = null,
    val name: String? = null,
    @SerialName("isocc")
    val isoCountryCode: String? = null
)
