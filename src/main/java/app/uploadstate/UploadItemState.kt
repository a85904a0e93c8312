package app.uploadstate

import com.bravirex.sdk_components.analytics.events.uploadState.UploadState
import upload.MediaUploadItem
import utils.ClassUtils

/**
 * Describes state of an upload action
 * @param item source of the obtained media or the new upload item, depending on [kind]
 * @param kind 0 for obtained media, 1 for an upload item
 */
internal class UploadItemState(val item: String, val kind: Int) : UploadState(when(kind) {
    /**
     * Any kind other than 1 renders as MediaObtainedData, matching the data getter below where
     * only 0 gives MediaObtainedData.
     */
    1 -> ClassUtils.render(MediaUploadItem::class)
    else -> ClassUtils.render(MediaObtainedData::class)
}) {

    override val data: Any
        get() {
            // Kind 0 yields MediaObtainedData and every other value yields MediaUploadItem, so a
            // kind such as 2 renders as MediaObtainedData but carries MediaUploadItem data.
            return when(kind) {
                0 -> MediaObtainedData(item)
                else -> MediaUploadItem(item)
            }
        }
}
