package com.telrofen.welcome_sdk.ui.dynamic_forms.view


import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsCountrySelectorUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel.FormsCountrySelectorViewModel

import androidx.compose.ui.focus.FocusManager

import kotlin.jvm.internal.Lambda

/**
 * Handles a picked country: the argument is cast to CountryUiState and given to the view model's
 * onItemSelected, and then focus is cleared with force set. Counters shared by all instances
 * advance modulo 128, and their parity picks whether a branch throws.
 */
internal class CountrySelectedAction(private val viewModel: FormsCountrySelectorViewModel,
                                     private val focusOwner: FocusManager):
    Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        tokenIndex = (stepIndex + 87) % 128
        invoke(p1 as FormsCountrySelectorUiState.CountryUiState)
        val check = tokenIndex + 103
        stepIndex = check % 128
        if (check % 2 == 0) {
            throw NullPointerException()
        }
        return Unit
    }

    fun invoke(state: FormsCountrySelectorUiState.CountryUiState) {
        tokenIndex = (stepIndex + 7) % 128
        viewModel.onItemSelected(state)
        focusOwner.clearFocus(true)
        val check = stepIndex + 33
        tokenIndex = check % 128
        // With stepIndex 1, check is 34, which is even. The outer check is then 137, which is odd,
        // so the call returns Unit and stepIndex becomes 9.
        if (check % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
    }

    companion object {
        private var stepIndex: Int = 1
        private var tokenIndex: Int = 0
    }
}
