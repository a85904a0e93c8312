package app.documents

import com.bravirex.sdk_components.common.models.clean.CustomDoc
import com.bravirex.sdk_components.common.models.clean.Document

/**
 * Rules about documents that the upload screen applies.
 */
object DocumentRules {
    /**
     * Only a custom document can be skipped, and only when the flow marks it skippable.
     */
    fun isSkippable(document: Document): Boolean = document is CustomDoc && document.skippable
}
