package documents

import com.bravirex.sdk_components.common.models.clean.Document

/**
 * One row of the required-documents list: the step's [number], whether it is the first of the
 * step's alternatives, and the document.
 */
data class DocumentItem(val number: Int, val isFirst: Boolean, val document: Document)
