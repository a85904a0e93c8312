/*
 * Records a "yes" answer by calling onAnswerSelected(true) on the stored FormsYesNoViewModel each
 * time it is invoked.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel.FormsYesNoViewModel

private class AnswerYesAction(private val model: FormsYesNoViewModel) : () -> Unit {

    override fun invoke() {
        selectYes()
    }

    private fun selectYes() {
        model.onAnswerSelected(true)
    }
}
