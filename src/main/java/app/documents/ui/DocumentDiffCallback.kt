package app.documents.ui

import androidx.recyclerview.widget.DiffUtil
import com.bravirex.sdk_components.common.models.clean.NationalId

class DocumentDiffCallback : DiffUtil.ItemCallback<DocumentWrapper>() {
    override fun areItemsTheSame(
        oldItem: DocumentWrapper,
        newItem: DocumentWrapper
    ): Boolean {
        // National IDs sharing an id are distinct items when their subtypes differ.
        val nationalIdIsSame =
            if (oldItem.document is NationalId && newItem.document is NationalId) {
                oldItem.document.documentSubtypeId == newItem.document.documentSubtypeId
            } else true

        return oldItem.document.id == newItem.document.id && nationalIdIsSame
    }

    override fun areContentsTheSame(
        oldItem: DocumentWrapper,
        newItem: DocumentWrapper
    ): Boolean {
        // Always false, so every matched item is rebound on each list update and the mutable
        // selection state is redrawn.
        return false
    }
}
