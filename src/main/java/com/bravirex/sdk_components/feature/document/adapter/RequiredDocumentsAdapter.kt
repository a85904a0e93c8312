/*
 * Turns a list of verification steps into numbered rows of acceptable documents for a
 * RecyclerView. Each step gets one number. The first document of a step shows that number, and
 * every further document of the same step is an alternative row marked with a lowercase "or" label
 * instead. The row list is built lazily on first use, so later changes to items are not picked up.
 * Colors come from appearanceData, and each document's label and icon come from SqlHelper.
 */
package com.bravirex.sdk_components.feature.document.adapter

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ErrorStateBinding
import com.bravirex.sdk_components.common.models.clean.Document
import com.bravirex.sdk_components.common.models.clean.appearance_data.AppearanceData
import com.bravirex.sdk_components.common.models.clean.verification.DocumentVerificationStep
import app.util2.SqlHelper
import documents.DocumentItem
import app.documents.ui.DocumentViewHolder
import resources.R

internal class RequiredDocumentsAdapter(
    private val items: ArrayList<DocumentVerificationStep>,
    private val appearanceData: AppearanceData,
) : RecyclerView.Adapter<DocumentViewHolder>() {

    /**
     * Reassigned on every onCreateViewHolder, so it refers only to the most recently inflated row;
     * each holder keeps its own binding.
     */
    private lateinit var binding: ErrorStateBinding

    /**
     * Entries that are not Document are dropped, so a step with none adds no rows and uses no
     * number. Example: steps [d1, d2] and [d3] give (1, first, d1), (2, not first, d2), (2, first,
     * d3); d2's number is hidden, so the visible numbers are 1 and 2.
     */
    private val requiredDocumentsItems: List<DocumentItem> by lazy {
        val result = mutableListOf<DocumentItem>()
        var documentNumber = 1

        items.forEach { step ->
            step.acceptableDocuments.filterIsInstance<Document>().forEachIndexed { index, doc ->
                val isFirstInList = index == 0
                result += DocumentItem(documentNumber, isFirstInList, doc)
                if (isFirstInList) documentNumber++
            }
        }

        result
    }

    override fun getItemCount(): Int = requiredDocumentsItems.size

    override fun onBindViewHolder(holder: DocumentViewHolder, position: Int) {
        val currentItem = requiredDocumentsItems[position]
        val context = holder.itemView.context
        with(holder.binding) {

            val textColor = appearanceData.bodyTextColor
            errorMessage.setTextColor(textColor)
            errorTitle.setTextColor(textColor)
            errorMessage.text = SqlHelper.getDocLabel(context, currentItem.document)
            // The layout's actionButton must be an ImageView, or this cast throws.
            with(actionButton as ImageView) {
                setImageResource(SqlHelper.getDocIconRes(currentItem.document))
            }

            errorTitle.visibility = if (!currentItem.isFirst) View.VISIBLE else View.GONE
            errorTitle.text = context.getString(R.string.metamap_label_or).lowercase()

            with(errorImage as TextView) {
                // INVISIBLE rather than GONE keeps the number's space in alternative rows.
                visibility = if (!currentItem.isFirst) View.INVISIBLE else View.VISIBLE
                text = currentItem.number.toString()
                setTextColor(textColor)
                backgroundTintList =
                    ColorStateList.valueOf(appearanceData.backgroundAltColor)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DocumentViewHolder {
        val rootView = LayoutInflater.from(parent.context)
            .inflate(R.layout.metamap_item_required_documents, parent, false)
        binding = ErrorStateBinding.bind(rootView)
        return DocumentViewHolder(binding)
    }
}
