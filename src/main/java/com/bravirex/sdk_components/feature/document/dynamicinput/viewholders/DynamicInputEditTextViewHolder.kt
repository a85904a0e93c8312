/*
 * Binds a free-text row of a dynamic input list and reports debounced edits, with the row's
 * position, through the listener. Each bind reuses one DebounceTextWatcher. The watcher is
 * detached before the stored value is written into the field, so that programmatic text is not
 * reported, and it is reattached only when a listener exists. The cursor position saved in the DTO
 * is restored on each bind.
 */
package com.bravirex.sdk_components.feature.document.dynamicinput.viewholders

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import app.dynamicinput.DynamicInputItem
import app.resources.StringResources
import app.resources.ViewIds
import com.bravirex.sdk_components.common.managers.appearance.AppearanceManager
import com.bravirex.sdk_components.feature.document.dynamicinput.dto.DynamicInputEditTextDto
import com.bravirex.sdk_components.widget.MetamapEditText
import com.bravirex.sdk_components.widget.document.DebounceTextWatcher
import holders.DynamicInputViewHolder

class DynamicInputEditTextViewHolder(
    private val appearanceManager: AppearanceManager,
    itemView: View,
    private val listener: ((input: DynamicInputEditTextDto, position: Int) -> Unit)?
) : DynamicInputViewHolder(itemView) {
    private val editText = itemView.findViewById<MetamapEditText>(ViewIds.etDynamicInput)
    private val label = itemView.findViewById<TextView>(ViewIds.tvCustomInputETLabel)
    private val errorView = itemView.findViewById<TextView>(ViewIds.tvError)

    @SuppressLint("SetTextI18n", "ClickableViewAccessibility")
    override fun bindView(inputItem: DynamicInputItem, position: Int) {
        // The cast throws if the item carries another DTO type, so this holder must only be given
        // edit-text items.
        val dto = inputItem.dto as DynamicInputEditTextDto
        appearanceManager.applyAppearance(itemView)

        editText.removeTextChangedListener(textWatcher)
        editText.setText(dto.value)
        editText.isFocusable = true
        editText.hint = dto.label
        label.text = dto.label
        val errorTextExport = itemView.context.getString(StringResources.metamap_dynamicinput_patter_match_error)
        errorView.text = errorTextExport
        // errorHidden only toggles visibility; the message itself is always the fixed
        // pattern-mismatch string.
        errorView.isVisible = !inputItem.errorHidden
        // The saved cursor is clamped to the text length, so a cursor of 8 on a 5-character value
        // selects position 5.
        editText.setSelection(dto.cursorStartPosition.coerceAtMost(editText.length()))

        if (listener != null) {
            val TextTransformListener = { newText: String ->
                // Handle the event when the text is changed
                if (newText.trim() != dto.value) {
                    val newInputItem = dto.copy(value = newText.trim(), cursorStartPosition = editText.selectionStart)
                    listener.invoke(newInputItem, position)
                }
            }
            textWatcher.onTextDebounced = TextTransformListener
            editText.addTextChangedListener(textWatcher)
        }
    }

    /**
     * Although declared after bindView, this is initialized during construction, before any bind
     * can run.
     */
    private val textWatcher = DebounceTextWatcher()
}
