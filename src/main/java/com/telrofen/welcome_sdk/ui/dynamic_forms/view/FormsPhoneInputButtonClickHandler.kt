/*
 * Wraps the view model's button click in a no-argument function that holds no state of its own.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel.FormsPhoneInputViewModel
import kotlin.jvm.internal.Lambda

internal class FormsPhoneInputButtonClickHandler(
    private val viewModel: FormsPhoneInputViewModel,
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        // Each invocation calls onButtonClicked once and returns nothing.
        viewModel.onButtonClicked()
    }
}
