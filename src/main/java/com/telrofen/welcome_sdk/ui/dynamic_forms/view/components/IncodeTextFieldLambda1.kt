/*
 * Decorates a plain-text field: invoke receives the inner text field from the caller and wraps it
 * in Material 3's outlined decoration box. The constructor captures the text, placeholder,
 * trailing icon, interaction source and shape ahead of time. The container slot builds an
 * IncodeTextFieldLambda1Content from the same source and shape, so the border reacts to the same
 * focus and press state as the field.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view.components

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.input.VisualTransformation

internal class IncodeTextFieldLambda1(
    private val text: String,
    private val enabled: Boolean,
    private val source: MutableInteractionSource,
    private val placeholder: (@Composable () -> Unit)?,
    private val trailingIcon: (@Composable () -> Unit)?,
    private val shape: Shape
) {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke(innerTextField: @Composable () -> Unit) {
        // The raw text goes in as value, and the visual transformation is None. Label, leading
        // icon, prefix, suffix and supporting text are explicitly null, so only the placeholder
        // and trailing icon slots can show content.
        OutlinedTextFieldDefaults.DecorationBox(
            value = text,
            innerTextField = innerTextField,
            enabled = true,
            singleLine = enabled,
            visualTransformation = VisualTransformation.None,
            interactionSource = source,
            isError = false,
            label = null,
            placeholder = this.placeholder,
            leadingIcon = null,
            trailingIcon = this.trailingIcon,
            prefix = null,
            suffix = null,
            supportingText = null,
            container = { IncodeTextFieldLambda1Content(source, shape)() }
        )
    }
}
