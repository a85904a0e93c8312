/*
 * Redraws one answer option by calling AnswerOption with the stored label, selection state and
 * click handler, along with the stored change flags after ORing in 1 and passing them through
 * updateChangedFlags.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

private class AnswerOptionContent(private val label: String, private val selected: Boolean, private val onClick: () -> Unit, private val changed: Int) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, i: Int) {
        AnswerOption(label, selected, onClick, composer, updateChangedFlags(changed or 1))
    }
}
