/*
 * Provides one shared callback that does nothing, for any place that needs a
 * (FormsPhoneInputUiState) -> Unit but should not react to state.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsPhoneInputUiState
import kotlin.jvm.internal.Lambda

internal object PreviewFormsPhoneInputScreenStateHandler : Lambda<Unit>(1), Function1<FormsPhoneInputUiState, Unit> {
    override fun invoke(formsPhoneInputUiState: FormsPhoneInputUiState) {
        // The preview ignores state callbacks.
    }
}
