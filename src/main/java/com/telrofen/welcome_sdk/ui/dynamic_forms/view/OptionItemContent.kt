package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import androidx.compose.runtime.Composable

import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsCountrySelectorUiState

internal class OptionItemContent(
    private val state: FormsCountrySelectorUiState.CountryUiState,
    private val onSelect: (FormsCountrySelectorUiState.CountryUiState) -> Unit,
    private val changedFlags: Int,
) {

    /**
    * Recomposes the option item for [state] with [onSelect] and the stored [changedFlags].
    *
    * @param composer The composer used for UI rendering.
    * @param changed Not used; the stored [changedFlags] are passed on instead.
    * */

    @Composable
    operator fun invoke() {
        OptionItem(state, onSelect)
    }
}
