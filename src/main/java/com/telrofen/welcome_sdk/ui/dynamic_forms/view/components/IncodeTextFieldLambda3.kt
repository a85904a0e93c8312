/*
 * Does the same decoration job as IncodeTextFieldLambda1 for a field backed by a TextFieldValue,
 * and it applies the caller's visual transformation instead of none. invoke wraps the inner text
 * field in the outlined decoration box. The container comes from IncodeTextFieldLambda3Content,
 * which is built from the shared interaction source and shape.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view.components

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.input.TextFieldValue

internal class IncodeTextFieldLambda3(
    private val value: TextFieldValue,
    private val enabled: Boolean,
    private val visualTransformation: VisualTransformation,
    private val source: MutableInteractionSource,
    private val placeholder: (@Composable () -> Unit)?,
    private val trailingIcon: (@Composable () -> Unit)?,
    private val shape: Shape
) {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke(innerTextField: @Composable () -> Unit) {
        // Only value.text is handed over, so the selection and composition in the TextFieldValue
        // play no part in decoration. The label, leading icon, prefix, suffix and supporting text
        // arguments are omitted, so they take the library defaults.
        OutlinedTextFieldDefaults.DecorationBox(
            value = value.text,
            innerTextField = innerTextField,
            enabled = true,
            singleLine = enabled,
            visualTransformation = visualTransformation,
            interactionSource = source,
            isError = false,
            placeholder = this.placeholder,
            trailingIcon = this.trailingIcon,
            container = { IncodeTextFieldLambda3Content(source, shape)() }
        )
    }
}
