/*
 * Serializable optional flag whose property isAvailable is encoded under the key "available".
 */
package app.signals

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BlueToothData(
    @SerialName("available")
    val isAvailable: Boolean? = null
)
