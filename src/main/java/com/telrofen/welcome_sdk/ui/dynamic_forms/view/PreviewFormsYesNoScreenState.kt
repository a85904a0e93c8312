/*
 * A single shared instance that can be passed wherever the yes/no screen needs a FormsYesNoUiState
 * callback.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsYesNoUiState

private object PreviewFormsYesNoScreenState : (FormsYesNoUiState) -> Unit {

    override fun invoke(it: FormsYesNoUiState) {
        // The preview ignores state changes.
    }
}
