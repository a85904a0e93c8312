package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import androidx.compose.ui.focus.c_2

import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsCountrySelectorUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel.FormsCountrySelectorViewModel

import focus.FocusHandle

import kotlin.jvm.internal.Lambda

internal class CountrySelectedAction(private val viewModel: FormsCountrySelectorViewModel,
                                     private val focusOwner: FocusHandle):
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
        (focusOwner as c_2).a(true, true)
        val check = stepIndex + 33
        tokenIndex = check % 128
        if (check % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
    }

    companion object {
        private var stepIndex: Int = 1
        private var tokenIndex: Int = 0
    }
}
