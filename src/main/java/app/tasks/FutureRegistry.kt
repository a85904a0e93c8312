package app.tasks

import com.bravirex.sdk_components.common.models.clean.Country

/**
 * What a document event says about the document and page it concerns.
 */
internal class FutureRegistry(
    val documentType: String,
    val documentName: String?,
    val pages: Int,
    val documentSubtype: String?,
    val region: String?,
    val isFront: Boolean,
    val country: Country?,
)
