/*
 * Serializable pair of optional battery level and state strings, each null by default.
 */
package app.signals

import kotlinx.serialization.Serializable

@Serializable
data class BatteryData(
    val level: String? =null,
    val state: String? =null
)
