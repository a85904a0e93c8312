package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.RadioButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

private class AnswerOptionRadioButton(private val selected: Boolean, private val onClick: () -> Unit, private val changed: Int) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, i: Int) {
        RadioButton(
            selected = selected,
            onClick = onClick,
            modifier = Modifier.padding(vertical = 4.dp)
        )
    }
}
