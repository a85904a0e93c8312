package app.uploadstate

import com.bravirex.sdk_components.analytics.events.uploadState.UploadState
import utils.ClassUtils

/**
 * Describes the state we send when some of uploads go wrong
 * @param retryCount - how many retries already occurred
 * @param errorCode - string id of the error
 * @param errorMessage - text message that describes error, optional
 */
internal class FailedUploadState(val retryCount: Int, val errorCode: String, val errorMessage: String?) : UploadState(ClassUtils.render(FailedData::class)) {
    /**
     * Builds a fresh FailedData on every read, so it always reflects the current constructor
     * values; a null errorMessage is passed through unchanged.
     */
    override val data: Any
        get() = FailedData(errorCode = errorCode, retryCount = retryCount, errorMessage = errorMessage)
}
