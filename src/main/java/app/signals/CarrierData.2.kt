/*
 * Serializable carrier record whose fields are all nullable and default to null.
 */
package app.signals

import kotlinx.serialization.Serializable

@Serializable
data class CarrierData(
  val isVoip: Boolean? = null,
  val name: String? = null,
  val isoCountryCode: String? = null,
)
