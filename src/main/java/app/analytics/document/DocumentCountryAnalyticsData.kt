/*
 * Serializable country record for document analytics, written under the fully qualified serial
 * name below.
 */
package app.analytics.document

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.bravirex.sdk_components.analytics.events.document.DocumentCountryAnalyticsData")
class DocumentCountryAnalyticsData(
    val code: String,
    val name: String,
    val dialingCode: Int,
    val unSupported: Boolean
)
