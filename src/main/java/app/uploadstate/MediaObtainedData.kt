package app.uploadstate

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Describes data of media obtained upload state.
 * @param source source of the obtained media
 */
@Serializable
@SerialName("com.bravirex.sdk_components.analytics.events.uploadState.MediaObtainedData")
internal class MediaObtainedData(@SerialName("name") val type: String, val source: String) {
    /**
     * Fixes the serialized "name" field to "mediaObtained", so callers only supply the source
     * string.
     */
    constructor(source: String) : this("mediaObtained", source)
}
