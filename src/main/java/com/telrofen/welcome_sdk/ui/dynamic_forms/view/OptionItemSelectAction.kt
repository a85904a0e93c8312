package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsCountrySelectorUiState

internal class OptionItemSelectAction(
    /**
     * Action that handles the selection of a specific country from the dropdown list.
     * It triggers the provided [onSelect] callback  with the selected [state].
     *
     * @param onSelect Callback invoked when the user selects a country.
     * @param state The state of the country item that was selected.
     */

    private val onSelect: (FormsCountrySelectorUiState.CountryUiState) -> Unit,
    private val state: FormsCountrySelectorUiState.CountryUiState,

    ) : Function0<Unit> {
    override fun invoke() {
        onSelect(state)
    }
}
