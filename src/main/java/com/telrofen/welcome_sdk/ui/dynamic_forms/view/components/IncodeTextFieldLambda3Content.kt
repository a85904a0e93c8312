/*
 * Supplies the border container for IncodeTextFieldLambda3, with the same appearance as
 * IncodeTextFieldLambda1Content so that both field variants look alike.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view.components

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import com.telrofen.welcome_sdk.commons.theme.IncodeLegacyTheme

internal class IncodeTextFieldLambda3Content(
    private val source: MutableInteractionSource,
    private val shape: Shape
) {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke() {
        // Focused and unfocused borders share one colour and a 2.dp width, so focus does not
        // change how the border looks. The interaction source is still passed so the box receives
        // the same state as the field.
        OutlinedTextFieldDefaults.ContainerBox(
            enabled = true,
            isError = false,
            interactionSource = source,
            colors = OutlinedTextFieldDefaults.colors(
                focusedBorderColor = IncodeLegacyTheme.Color.DividerDarkestGrey,
                unfocusedBorderColor = IncodeLegacyTheme.Color.DividerDarkestGrey
            ),
            shape = shape,
            unfocusedBorderThickness = 2.dp,
            focusedBorderThickness = 2.dp
        )
    }
}
