package upload

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Describes data of an upload item state.
 * @param item the item being uploaded
 */
@Serializable
@SerialName("com.bravirex.sdk_components.analytics.events.uploadState.MediaUploadItem")
internal class MediaUploadItem(@SerialName("name") val type: String, val item: String) {
    /**
     * Fixes the serialized "name" field to "uploadItem", so callers only supply the item.
     */
    constructor(item: String) : this("uploadItem", item)
}
