/*
 * Holds the state of a text form field. Typing stores the answer and clears shouldValidate. A
 * button click checks the answer according to textInputType, then either flags validation or emits
 * a submit event.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel

import com.telrofen.welcome_sdk.commons.utils.ValidationUtils
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.ActionEvent
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsTextInputUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.TextInputType

internal class FormsTextInputViewModel(
    uiState: FormsTextInputUiState
) : BaseFormsViewModel<FormsTextInputUiState>(uiState) {
    private fun isAnswerValid(): Boolean {
        return with(state.value) {
            // USERNAME answers go through ValidationUtils.isUsername. VALIDATED answers go through
            // ValidationUtils.dispatch with the answer wrapped in an array, and the result is cast
            // to Boolean. Every other type passes.
            when (_state.value.textInputType) {
                TextInputType.USERNAME -> ValidationUtils.isUsername(answer)
                TextInputType.VALIDATED -> ValidationUtils.dispatch(
                    arrayOf<Any?>(answer), -806859780, 806859781, System.currentTimeMillis().toInt()
                ) as Boolean
                else -> true
            }
        }
    }

    /**
     * A failed check sets shouldValidate and returns without touching actionEvent. A passing one
     * sets actionEvent to SUBMIT.
     */
    fun onButtonClicked() {
        if (!isAnswerValid()) {
            with(_state) {
                value.copy(
                    shouldValidate = true
                ).let { value = it }
            }
            return
        }
        with(_state) {
            value.copy(
                actionEvent = ActionEvent.SUBMIT
            ).let { value = it }
        }
    }

    fun onTextChanged(newText: String) {
        with(_state) {
            value.copy(
                answer = newText,
                shouldValidate = false
            ).let { value = it }
        }
    }
}
