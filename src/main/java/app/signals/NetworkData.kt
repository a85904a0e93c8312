/*
 * Serializable holder for connection-type flags and a carrier string, each optional and null when
 * not set.
 */
package app.signals

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.bravirex.sdk_components.common.models.api.request.signals.NetworkData")
data class NetworkData(
    val isConnectedViaCellular: Boolean? = null,
    val isConnectedViaWiFi: Boolean? = null,
    val isocc: String? = null, // carrier data
)
