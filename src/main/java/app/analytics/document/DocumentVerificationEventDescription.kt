/*
 * Serializable body of a document-upload analytics event, filled in by the upload branch of
 * AnalyticsEvent. Every field after group defaults to null, so only uploadState and group are
 * required.
 */
package app.analytics.document

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
@SerialName("com.bravirex.sdk_components.analytics.events.document.DocumentVerificationEventDescription")
class DocumentVerificationEventDescription(
    val uploadState: JsonElement,
    val group: Int,
    val documentType: String? = null,
    val documentName: String? = null,
    val pages: Int? = null,
    val country: String? = null,
    val region: String? = null,
    val pageId: String? = null,
    val documentSubtype: String? = null
)
