/*
 * Serializable set of optional sensor availability flags, one Boolean per sensor kind, each
 * defaulting to null when not reported.
 */
package app.signals

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.bravirex.sdk_components.common.models.api.request.signals.SensorsData")
data class SensorsData(
    val isAccelerometerAvailable: Boolean? = null,
    val isGyroAvailable: Boolean? = null,
    val isMagnetometerAvailable: Boolean? = null,
    val isDeviceMotionAvailable: Boolean? = null,
)
