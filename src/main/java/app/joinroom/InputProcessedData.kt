/*
 * Serializable payload whose fields all default to null, except isDynamicInputRequired, which
 * defaults to false, so input with missing keys still decodes.
 */
package app.joinroom

import com.bravirex.sdk_components.common.models.socket.response.join_room.InputDataPagesResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serialized keys pages and images map to inputDataPages and imagesDynamicInputExtract, and
 * every other field uses its own property name.
 */
@Serializable
data class InputProcessedData(
    val inputId: String? = null,
    val documentType: String? = null,
    val isBackPageOptional: Boolean? = null,
    val isCompleted: Boolean? = null,
    val revisionDocumentType: String? = null,
    val revisionCountry: String? = null,
    val revisionDocumentSubType: String? = null,
    @SerialName("pages")
    val inputDataPages: List<InputDataPagesResponse>? = null,
    val countryCode: String? = null,
    val isDynamicInputRequired: Boolean? = false,
    val documentFields: List<DocumentFields>? = null,
    @SerialName("images")
    val imagesDynamicInputExtract: DynamicInputExtractImages? = null
)
