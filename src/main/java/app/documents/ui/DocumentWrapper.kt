/*
 * Pairs a document with a mutable selection flag that click handling flips in place.
 */
package app.documents.ui

import com.bravirex.sdk_components.common.models.clean.Document

data class DocumentWrapper(val document: Document, var isSelected: Boolean = false)
