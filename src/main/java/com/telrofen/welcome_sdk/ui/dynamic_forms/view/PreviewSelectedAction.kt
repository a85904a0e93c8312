/*
 * Accepts a FormsCountrySelectorUiState and discards it, so a preview can supply a callback that
 * never changes state.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsCountrySelectorUiState

internal object PreviewSelectedAction : Function1<FormsCountrySelectorUiState, Unit> {
    override fun invoke(uiState: FormsCountrySelectorUiState) {
        // The preview ignores state changes.
    }
}
