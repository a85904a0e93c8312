/*
 * Serializable screen signals; width, height and brightness are strings, and every field defaults
 * to null when unknown.
 */
package app.signals

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.bravirex.sdk_components.common.models.api.request.signals.ScreenData")
data class ScreenData(
    val width: String? = null, // eg. 2400
    val height: String? = null, // eg.1080
    val brightness: String? = null,
)
