package holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.dynamicinput.DynamicInputItem

/**
 * A row of the dynamic-input list; each kind of row binds its own field.
 */
abstract class DynamicInputViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    abstract fun bindView(inputItem: DynamicInputItem, position: Int)

    fun bind(inputItem: DynamicInputItem, position: Int) {
        bindView(inputItem, position)
    }
}
