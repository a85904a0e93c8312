/*
 * Controls a date field's picker visibility and stores the picked date as the answer.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel

import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsDateInputUiState
import java.util.Date

class FormsDateInputViewModel(uiState: FormsDateInputUiState) : BaseFormsViewModel<FormsDateInputUiState>(uiState) {

    fun onDateTextClicked() {
        _state.value = _state.value.copy(isDatePickerVisible = true)
    }

    fun onDatePickerDismiss() {
        _state.value = _state.value.copy(isDatePickerVisible = false)
    }

    fun onDatePickerOkButtonClicked(selectedTimestamp: Long?) {
        // A null timestamp leaves the previous answer in place, but the picker still closes below.
        if (selectedTimestamp != null) {
            // The timestamp is read as epoch milliseconds.
            val dateObject = Date(selectedTimestamp);
            _state.value = _state.value.copy(answer = dateObject)
        }
        _state.value = _state.value.copy(isDatePickerVisible = false)
    }
}
