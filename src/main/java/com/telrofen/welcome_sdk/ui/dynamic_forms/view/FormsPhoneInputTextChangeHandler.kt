package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import androidx.compose.ui.text.input.e_2
import com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel.FormsPhoneInputViewModel
import kotlin.jvm.internal.Lambda

internal class FormsPhoneInputTextChangeHandler(
    private val viewModel: FormsPhoneInputViewModel,
) : Lambda<Unit>(1), Function1<e_2, Unit> {
    override fun invoke(value: e_2) {
        viewModel.onTextChanged(value.a.a)
    }
}
