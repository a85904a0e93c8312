/*
 * Drives a searchable country picker by replacing its immutable UI state with copies. Typing
 * filters the full country list into options, and picking a country writes it as the answer and
 * fills the query with its name. Clearing resets the answer, the query and options. Focus changes
 * are applied after a short coroutine delay in viewModelScope.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel

import androidx.lifecycle.viewModelScope
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsCountrySelectorUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsCountrySelectorUiState.CountryUiState
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FormsCountrySelectorViewModel(uiState: FormsCountrySelectorUiState) : BaseFormsViewModel<FormsCountrySelectorUiState>(uiState) {

    fun onTextChanged(newText: String) {
        val allValues: List<CountryUiState> = _state.value.countries;
        val filterList: MutableList<CountryUiState> = ArrayList();
        for (i: CountryUiState in allValues) {
            // Case-insensitive substring match over the full countries list, not the current
            // options, so deleting characters widens results again; "ger" keeps Germany, Algeria
            // and Nigeria, and an empty query keeps every country.
            if (i.name.lowercase(Locale.ROOT).contains(other = newText.lowercase(Locale.ROOT))) {
                filterList.add(element = i);
            }
        };
        _state.value = _state.value.copy(query = newText, options = filterList)
    }

    fun onTextFieldFocusChanged(isFocused: Boolean) {
        viewModelScope.launch {
            // Short pause before the focus state is applied
            delay(timeMillis = 300)
            // The state is read again after the delay, so edits made during the pause are kept and
            // only isFocused changes.
            _state.value = _state.value.copy(isFocused = isFocused)
        }
    }

    fun onItemSelected(selectedCountry: CountryUiState) {
        val currentState: FormsCountrySelectorUiState = _state.value;
        val newCountry: CountryUiState = selectedCountry;
        // The query takes the country name so the field shows the selection, and focus is dropped.
        _state.value = currentState.copy(answer = newCountry, query = newCountry.name, isFocused = false);
    }

    fun onClearButtonClicked() {
        // Options go back to the full countries list, matching what an empty query would filter
        // to.
        _state.value = _state.value.copy(answer = null, query = "", isFocused = false, options = _state.value.countries);
    }
}
