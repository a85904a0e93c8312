package com.telrofen.welcome_sdk.ui.dynamic_forms.state

import com.telrofen.welcome_sdk.modules.DynamicForms

/**
 * One question of a dynamic form; T is the type of its answer.
 */
sealed class FormsScreenUiState<T> {
    abstract val id: String
    abstract val questionText: String
    abstract val formInputType: DynamicForms.InputType
    abstract val answer: T?
}
