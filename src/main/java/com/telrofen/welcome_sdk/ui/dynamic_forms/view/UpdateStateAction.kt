/*
 * Click callback that passes the one FormsYesNoUiState fixed at construction to onStateChange
 * every time it is invoked.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsYesNoUiState

private class UpdateStateAction(private val onStateChange: (FormsYesNoUiState) -> Unit, private val state: FormsYesNoUiState) : () -> Unit {

    override fun invoke() {
        selectState()
    }

    private fun selectState() {
        onStateChange(state)
    }
}
