/*
 * Passes a form state to the onEvent callback only when its action event is SUBMIT, and does
 * nothing otherwise.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import kotlinx.coroutines.CoroutineScope
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.ActionEvent
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsPhoneInputUiState

internal class FormsPhoneInputEventHandler(
    private val state: FormsPhoneInputUiState,
    private val onEvent: (FormsPhoneInputUiState) -> Unit,
) {
    /**
     * The scope argument is unused, and the state is fixed at construction, so repeated calls test
     * the same snapshot.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        if (state.actionEvent != ActionEvent.SUBMIT) {
            return
        }
        onEvent(state)
    }
}
