/*
 * Holds an error-state binding; if the root view is not a ConstraintLayout, construction throws.
 */
package app.documents.ui

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ErrorStateBinding

class DocumentViewHolder(val binding: ErrorStateBinding) :
    RecyclerView.ViewHolder(binding.rootView as ConstraintLayout)
