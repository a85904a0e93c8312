/*
 * Handles a tap on one document row. It clears the first row that was selected before, then marks
 * this row, updates its marker and reports the row's document through onDocumentClick.
 */
package app.documents.ui

import android.content.Context
import android.view.View
import android.widget.RadioButton
import androidx.core.content.ContextCompat
import app.resources.ColorRes
import com.google.android.material.card.MaterialCardView

class DocumentClickListener(
    private val adapter: DocumentAdapter,
    private val position: Int,
    private val item: DocumentWrapper,
    private val radioButton: RadioButton,
    private val hasNationalId: Boolean,
    private val cardView: MaterialCardView,
    private val context: Context
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val prevIndex = adapter.currentList.indexOfFirst { it.isSelected }
        // Tapping the row that is already selected does nothing, so a selection cannot be cleared
        // by tapping it again.
        if (prevIndex == position) return

        if (prevIndex >= 0) {
            adapter.currentList[prevIndex].isSelected = false
            adapter.notifyItemChanged(prevIndex)
        }
        // Example: with row 1 selected, tapping row 2 clears and rebinds row 1, then marks row 2
        // as selected and reports row 2's document.
        item.isSelected = !item.isSelected
        radioButton.isChecked = item.isSelected

        if (!hasNationalId) {
            cardView.strokeColor = if (item.isSelected) {
                adapter.appearanceManager.getAppearanceData().accentColor
            } else {
                ContextCompat.getColor(context, ColorRes.metamap_divider_color)
            }
        }
        adapter.notifyItemChanged(position)
        adapter.onDocumentClick(adapter.currentList[position].document)
    }

}
