/*
 * Serializable failed-upload payload whose type field is written under the key name.
 */
package app.uploadstate

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.bravirex.sdk_components.analytics.events.uploadState.FailedData")
internal class FailedData(@SerialName("name") val type: String, val errorCode: String, val retryCount: Int, val errorMessage: String?) {
    /**
     * Sets type to failed, so callers pass only the error details.
     */
    constructor(errorCode: String, retryCount: Int, errorMessage: String?) : this("failed", errorCode, retryCount, errorMessage)
}
