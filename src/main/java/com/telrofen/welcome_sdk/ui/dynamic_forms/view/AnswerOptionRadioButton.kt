/*
 * Renders a Material 3 radio button from a stored selection flag and a stored click callback.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.RadioButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

private class AnswerOptionRadioButton(private val selected: Boolean, private val onClick: () -> Unit, private val changed: Int) {

    @Composable
    operator fun invoke() {
        // Adds 4dp of padding above and below the button. The selected look comes only from the
        // stored flag, so a click changes it only if onClick leads to a new flag.
        RadioButton(
            selected = selected,
            onClick = onClick,
            modifier = Modifier.padding(vertical = 4.dp)
        )
    }
}
