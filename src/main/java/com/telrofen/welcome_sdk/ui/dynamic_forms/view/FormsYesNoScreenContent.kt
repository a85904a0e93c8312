/*
 * Redraws the whole yes/no screen by calling FormsYesNoScreen with the stored view model, enabled
 * and readOnly flags and result callback. It passes the stored change flags after ORing in 1 and
 * running them through updateChangedFlags.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsYesNoUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel.FormsYesNoViewModel

private class FormsYesNoScreenContent(private val viewModel: FormsYesNoViewModel, private val enabled: Boolean, private val readOnly: Boolean, private val onResult: (FormsYesNoUiState) -> Unit, private val changed: Int) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, i: Int) {
        FormsYesNoScreen(viewModel, enabled, readOnly, onResult, composer, updateChangedFlags(changed or 1))
    }
}
