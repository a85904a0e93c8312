/*
 * Serializable holder for a version string, which defaults to the fixed literal below when
 * omitted.
 */
package app.signals

import kotlinx.serialization.Serializable

@Serializable
data class ApplicationData(
    val version: String = "3.42.9"
)
