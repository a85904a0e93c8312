/*
 * Serializable hardware record whose fields are all nullable and default to null, so any key
 * missing from the input decodes as null.
 */
package app.signals

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Three properties use other serialized names: bootTime as boottime, numberOfProcessors as
 * processorNumber and isLowPowerModeEnabled as lowPowermodeEnabled; systemName is set by the
 * secondary constructor.
 */
@Serializable
data class HardwareData(
  val systemVersion: String? = null,
  @SerialName("boottime") val bootTime: Int? = null,
  @SerialName("processorNumber") val numberOfProcessors: String? = null,
  val systemName: String? = null,
  @SerialName("lowPowermodeEnabled") val isLowPowerModeEnabled: Boolean? = null,
  val physicalMemory: String? = null
) {
  // Values built in code always report "Android" as the system name.
  constructor(
    systemVersion: String?,
    bootTime: Int?,
    numberOfProcessors: String?,
    isLowPowerModeEnabled: Boolean?,
    physicalMemory: String?
  ) : this(systemVersion, bootTime, numberOfProcessors, "Android", isLowPowerModeEnabled, physicalMemory)
}
