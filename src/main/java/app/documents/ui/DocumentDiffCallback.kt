/*
 * Decides row identity by casting both items to the type that kind names, so items of any other
 * type throw ClassCastException.
 */
package app.documents.ui

import androidx.recyclerview.widget.DiffUtil
import app.dynamicinput.DynamicInputItem
import app.ui.clicks.ItemWrapper
import com.bravirex.sdk_components.common.models.clean.NationalId

/**
 * kind picks the list: 0 documents, 1 picker rows (ItemWrapper), 2 dynamic-input rows.
 */
class DocumentDiffCallback<T : Any>(val kind: Int = 0) : DiffUtil.ItemCallback<T>() {
    override fun areItemsTheSame(
        old: T,
        new: T
    ): Boolean {
        when (kind) {
            1 -> return (old as ItemWrapper).wrappedItem == (new as ItemWrapper).wrappedItem &&
                    old.title == new.title
            2 -> return (old as DynamicInputItem).dto.id == (new as DynamicInputItem).dto.id
        }
        // Any kind other than 1 or 2 is treated as a document row. Two NationalId rows must also
        // have equal subtype ids; if either side is not a NationalId, only the document ids are
        // compared.
        val oldItem = old as DocumentWrapper
        val newItem = new as DocumentWrapper
        val nationalIdIsSame =
            if (oldItem.document is NationalId && newItem.document is NationalId) {
                oldItem.document.documentSubtypeId == newItem.document.documentSubtypeId
            } else true

        return oldItem.document.id == newItem.document.id && nationalIdIsSame
    }

    override fun areContentsTheSame(
        oldItem: T,
        newItem: T
    ): Boolean {
        // Document rows always report changed contents, so every matched document row is rebound
        // and shows in-place isSelected changes.
        if (kind != 0) return oldItem == newItem
        return false
    }
}
