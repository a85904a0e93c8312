package esign

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.DualImageBinding

/**
 * Keeps one page's binding; its frontImage view serves as the item's root view.
 */
class PdfPageViewHolder(val binding: DualImageBinding) : RecyclerView.ViewHolder(binding.frontImage)
