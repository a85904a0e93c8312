/*
 * Binds a list of DocumentWrapper rows into cards that show a document label, a selection marker
 * and, in icon mode, a document icon, styled through AppearanceManager. Rows are compared by
 * DocumentDiffCallback with its default kind. Each bind installs a DocumentClickListener that
 * flips the wrapper's isSelected flag, asks the adapter to rebind the changed rows and passes the
 * chosen document to onDocumentClick. Selection state therefore lives in the wrappers, not in the
 * views.
 */
package app.documents.ui

import android.content.res.ColorStateList
import android.graphics.Color.TRANSPARENT
import android.view.LayoutInflater
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.core.content.ContextCompat
import app.images.loadIcon
import app.resources.ColorRes
import app.resources.LayoutIds
import app.resources.ViewIds
import app.util2.SqlHelper
import com.google.android.material.card.MaterialCardView
import com.bravirex.sdk_components.common.managers.appearance.AppearanceManager
import com.bravirex.sdk_components.common.models.clean.Document
import com.bravirex.sdk_components.common.models.clean.NationalId

class DocumentAdapter(
    val appearanceManager: AppearanceManager,
    val onDocumentClick: (Document?) -> Unit
) : ListAdapter<DocumentWrapper, DocumentItemViewHolder>(DocumentDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DocumentItemViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(LayoutIds.metamap_item_document, parent, false)
        return DocumentItemViewHolder(view)
    }

    /**
     * Views are looked up again on every bind, and each one must exist in the inflated layout,
     * otherwise the !! calls throw.
     */
    override fun onBindViewHolder(holder: DocumentItemViewHolder, position: Int) {
        val item = currentList[position]
        val context = holder.itemView.context

        val textViewTitle = holder.itemView.findViewById<TextView>(ViewIds.tvTitle)!!
        textViewTitle.text = SqlHelper.getDocLabel(context, item.document)
        textViewTitle.setTextColor(appearanceManager.getAppearanceData().titleTextColor)
        appearanceManager.applyTypeface(textViewTitle)

        val cardView = holder.itemView.findViewById<MaterialCardView>(
            ViewIds.clItemDocumentParentLayout
        )!!
        val radioButton = holder.itemView.findViewById<RadioButton>(ViewIds.rbItem)!!
        val imageViewIcon = holder.itemView.findViewById<ImageView>(ViewIds.ivIcon)!!

        // The mode depends on the whole list, not just this row. If any row is a NationalId with a
        // subtype title, every row shows a radio button instead of an icon. For example, one such
        // ID in a list of three switches all three rows to radio mode. This scan runs on every
        // bind.
        val hasNationalId = currentList.any {
            it.document is NationalId && it.document.documentSubtypeTitle != null
        }

        cardView.setCardBackgroundColor(TRANSPARENT)
        if (hasNationalId) {
            radioButton.visibility = VISIBLE
            radioButton.isChecked = item.isSelected
            radioButton.buttonTintList = ColorStateList.valueOf(
                appearanceManager.getAppearanceData().accentColor
            )
            imageViewIcon.visibility = INVISIBLE
            cardView.strokeColor = TRANSPARENT
        } else {
            radioButton.visibility = INVISIBLE
            imageViewIcon.visibility = VISIBLE
            cardView.strokeColor = if (item.isSelected) {
                appearanceManager.getAppearanceData().accentColor
            } else {
                ContextCompat.getColor(context, ColorRes.metamap_divider_color)
            }
            imageViewIcon.loadIcon(SqlHelper.getDocIconRes(item.document))
        }

        holder.itemView.setOnClickListener(
            DocumentClickListener(
                this@DocumentAdapter,
                position,
                item,
                radioButton,
                hasNationalId,
                cardView,
                context
            )
        )
    }

}
