/*
 * Shows a numbered list of document rows whose only model is a count, and reports a tapped row's
 * position back through onViewDocumentClicked.
 */
package com.telrofen.welcome_sdk.ui.aes

import android.annotation.SuppressLint
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.resources.StringResources
import com.telrofen.welcome_sdk.databinding.OnboardSdkAesDocsRvItemBinding

class DocumentsAdapter(
    private var numberOfDocs: Int = 0,
    private val onViewDocumentClicked: (Int) -> Unit
) : RecyclerView.Adapter<DocumentsAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        OnboardSdkAesDocsRvItemBinding.inflate(LayoutInflater.from(parent.context), parent),
        onViewDocumentClicked
    )

    override fun getItemCount(): Int {
        return numberOfDocs
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updatedNumberOfDocs(number: Int) {
        if (numberOfDocs != number) {
            numberOfDocs = number
            notifyDataSetChanged()
        }
    }

    class ViewHolder(
        private val itemBinding: OnboardSdkAesDocsRvItemBinding,
        private val onViewDocumentClicked: (Int) -> Unit
    ) : RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(position: Int) {
            val context = itemBinding.root.context
            // Titles use position + 1, so the first row shows 1.
            itemBinding.tvContractName.text = context.getString(
                StringResources.onboard_sdk_aes_documents_list_item_title,
                position + 1
            )
            val attrViewText = context.getString(StringResources.onboard_sdk_aes_documents_list_item_view_doc)
            val spanAttr = SpannableString(attrViewText)
                .apply { setSpan(UnderlineSpan(), 0, length, 0) }
            itemBinding.tvViewDoc.text = spanAttr
            // The listener captures the position at bind time; rebinding the holder replaces it
            // with the new position.
            itemBinding.tvViewDoc.setOnClickListener { onViewDocumentClicked(position) }
        }
    }
}
