package phonecode.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * One row of the dialing-code list; [textColor] is the colour its label is drawn in.
 */
class PhoneCodeViewHolder(itemView: View, val textColor: Int) : RecyclerView.ViewHolder(itemView)
