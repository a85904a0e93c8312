/*
 * Serializable holder for an optional output volume, kept as a string and null by default.
 */
package app.signals

import kotlinx.serialization.Serializable

@Serializable
data class AudioData(
    val currentAudioOutputVolume: String? = null
)
