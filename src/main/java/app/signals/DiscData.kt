/*
 * Serializable disk-space record holding used, free and total space as nullable strings.
 */
package app.signals

import kotlinx.serialization.Serializable

@Serializable
data class DiscData(
  val usedSpace: String? = null,
  val freeSpace: String? = null,
  val totalSpace: String? = null,
)
