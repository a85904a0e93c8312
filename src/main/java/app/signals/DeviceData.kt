/*
 * Serializable device record whose fields are all nullable and default to null.
 */
package app.signals

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The deviceId property is serialized under the name identifierForVendor rather than its own name.
 */
@Serializable
data class DeviceData(
  val name: String? = null,
  val model: String? = null,
  @SerialName("identifierForVendor") val deviceId: String? = null,
  val isSimulator: Boolean? = null,
  val orientation: String? = null,
)
