package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import androidx.compose.ui.focus.FocusState

import com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel.FormsCountrySelectorViewModel

internal class SearchableFocusAction(private val model: FormsCountrySelectorViewModel) : Function1<FocusState, Unit> {

    /**
     * Action that handles the focus state change for the search text field.
     * It delegates the focus state handling to the [model]'s [onTextFieldFocusChanged] method.
     *
     * @param model Instance of [FormsCountrySelectorViewModel] used to handle the search field focus changes.
     */

    override fun invoke(focusState: FocusState) {
        model.onTextFieldFocusChanged(focusState.isFocused)
    }
}
