/*
 * Opens a date picker for one date row of a dynamic input list and reports the chosen date back.
 * On click it shows the row's text field and parses the stored value as yyyy-MM-dd, falling back
 * to today. It then shows a DatePickerDialog. When the user confirms, the date is formatted the
 * same way, sent with the row position to the holder's listener as a copied DTO, and written into
 * the text field.
 */
package com.bravirex.sdk_components.feature.document.dynamicinput.viewholders

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.view.View
import com.bravirex.sdk_components.feature.document.dynamicinput.dto.DynamicInputDateDTO
import holders.DynamicInputDateListViewHolder
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import motion.toVisible

internal class DynamicInputDatePickerClickListener(
    private val position: Int,
    private val holder: DynamicInputDateListViewHolder,
    private val inputItem: DynamicInputDateDTO
) : View.OnClickListener {
    override fun onClick(v: View) {
        holder.editTextValue.toVisible()
        val context = v.context
        // If the holder has no listener, only the text field changes.
        val onDateSelected = { dateString: String ->
            val newInputItem = inputItem.copy(value = dateString)
            holder.listener?.invoke(newInputItem, position)
            holder.editTextValue.setText(dateString)
        }
        @SuppressLint("SimpleDateFormat") val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        val calendar = Calendar.getInstance()
        // A null value, or one that parse cannot read (it returns null with a ParsePosition
        // instead of throwing), leaves the calendar at today.
        inputItem.value?.let {
            dateFormat.parse(it, ParsePosition(0))?.let {
                calendar.time = it
            }
        }
        val year = calendar.get(Calendar.YEAR)
        // Calendar.MONTH is zero-based, as DatePickerDialog expects, so March arrives as 2 with no
        // adjustment.
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        val dateSetListener = DatePickerDialog.OnDateSetListener { _, selectedYear, selectedMonth, selectedDay ->
            // The picked date is written in the same format the stored value is parsed with
            val picked = Calendar.getInstance()
            // The picked calendar keeps the current time of day, but the date-only pattern drops
            // it when formatting.
            picked.set(selectedYear, selectedMonth, selectedDay)
            onDateSelected(dateFormat.format(picked.time))
        }
        val dpd = DatePickerDialog(context, dateSetListener, year, month, day)
        dpd.show()
    }
}
