/*
 * Wraps a SeparatorLabelBinding as a RecyclerView row rooted at its rootLayout.
 */
package app.ui.clicks

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SeparatorLabelBinding

class BindingViewHolder(
    val binding: SeparatorLabelBinding
) : RecyclerView.ViewHolder(binding.rootLayout)
