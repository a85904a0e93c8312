package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsCountrySelectorUiState

internal class OptionItemContent(
    private val state: FormsCountrySelectorUiState.CountryUiState,
    private val onSelect: (FormsCountrySelectorUiState.CountryUiState) -> Unit,
    private val changedFlags: Int,
) : Function2<Composer?, Int, Unit> {

    /**
    * Recomposes the option item for [state] with [onSelect] and the stored [changedFlags].
    *
    * @param composer The composer used for UI rendering.
    * @param changed Not used; the stored [changedFlags] are passed on instead.
    * */

    override fun invoke(composer: Composer?, changed: Int) {
        val changedFlags = updateChangedFlags(this.changedFlags or 1)
        OptionItem(state, onSelect, composer, changedFlags)
    }
}
