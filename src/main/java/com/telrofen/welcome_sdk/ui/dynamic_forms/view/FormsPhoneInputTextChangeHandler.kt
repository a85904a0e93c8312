/*
 * Turns edits from a text field into view-model updates by sending only the plain text of each
 * TextFieldValue.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import androidx.compose.ui.text.input.TextFieldValue
import com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel.FormsPhoneInputViewModel
import kotlin.jvm.internal.Lambda

internal class FormsPhoneInputTextChangeHandler(
    private val viewModel: FormsPhoneInputViewModel,
) : Lambda<Unit>(1), Function1<TextFieldValue, Unit> {
    override fun invoke(value: TextFieldValue) {
        // Selection and composition data in the value are dropped, so onTextChanged receives only
        // the string.
        viewModel.onTextChanged(value.text)
    }
}
