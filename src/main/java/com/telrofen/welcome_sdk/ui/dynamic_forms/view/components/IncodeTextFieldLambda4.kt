/*
 * Captures the arguments for the TextFieldValue form of the text field and forwards them to
 * IncodeTextField when invoked. This lets the call be kept as an object and composed later.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.foundation.text.KeyboardOptions

internal class IncodeTextFieldLambda4(
    private val value: TextFieldValue,
    private val onValueChange: (String) -> Unit,
    private val modifier: Modifier,
    private val enabled: Boolean,
    private val visualTransformation: VisualTransformation,
    private val keyboard: KeyboardOptions,
    private val label: @Composable (() -> Unit)?,
    private val placeholder: @Composable (() -> Unit)?
) {
    @Composable
    operator fun invoke() {
        // The arguments are positional and must line up with IncodeTextField's parameters. The
        // first one is the whole TextFieldValue, not just its text. label and placeholder have the
        // same type, so a swap would compile without error.
        IncodeTextField(
            this.value, 
            onValueChange,
            modifier,
            enabled,
            visualTransformation,
            keyboard,
            label,
            placeholder
        )
    }
}
