/*
 * Holds one full set of arguments for IncodeTextField and replays them when invoked. A call built
 * elsewhere can therefore be stored as an object and run later inside a composable scope.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.foundation.text.KeyboardOptions

internal class IncodeTextFieldLambda2(
    private val text: String,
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
        // Arguments are passed by position, so their order must track IncodeTextField's parameter
        // list. label and placeholder share a type, so swapping them would still compile but would
        // put each one into the other's slot.
        IncodeTextField(
            text, 
            onValueChange,
            modifier,
            enabled,
            visualTransformation,
            keyboard,
            this.label,
            this.placeholder
        )
    }
}
