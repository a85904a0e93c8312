/*
 * Calls PhoneTextField again with the state and callback captured at construction and with the
 * composer that the caller supplies.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import androidx.compose.runtime.Composer
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsPhoneInputUiState
import kotlin.jvm.internal.Lambda
import m0.o_2

internal class PhoneTextFieldContent(
    private val state: FormsPhoneInputUiState,
    private val onEvent: (FormsPhoneInputUiState) -> Unit,
    private val changed: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, n: Int) {
        // The Int argument is ignored, and changed is passed with its lowest bit set through
        // o_2.z, so 2 becomes 3.
        PhoneTextField(state, onEvent, composer, o_2.z(changed or 1))
    }
}
