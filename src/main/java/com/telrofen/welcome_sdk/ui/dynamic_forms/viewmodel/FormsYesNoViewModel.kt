/*
 * Holds a yes/no field's state: selecting an answer copies the current state with the new Boolean
 * and writes it back, with no validation or submit step.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel

import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsYesNoUiState

internal class FormsYesNoViewModel(
    uiState: FormsYesNoUiState
) : BaseFormsViewModel<FormsYesNoUiState>(uiState) {
    fun onAnswerSelected(newValue: Boolean) {
        with(_state) {
            value.copy(
                answer = newValue
            ).let { value = it }
        }
    }
}
