package app.documents.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Holds one row of the document list; the adapter looks the row's views up on each bind.
 */
class DocumentItemViewHolder(view: View) : RecyclerView.ViewHolder(view)
