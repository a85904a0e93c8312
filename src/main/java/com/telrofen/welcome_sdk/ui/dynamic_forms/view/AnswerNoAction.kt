/*
 * Records a "no" answer by calling onAnswerSelected(false) on the stored FormsYesNoViewModel each
 * time it is invoked.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel.FormsYesNoViewModel

private class AnswerNoAction(private val model: FormsYesNoViewModel) : () -> Unit {

    override fun invoke() {
        selectNo()
    }

    private fun selectNo() {
        model.onAnswerSelected(false)
    }
}
