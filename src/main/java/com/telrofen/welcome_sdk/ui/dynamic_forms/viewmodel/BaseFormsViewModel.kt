/*
 * Base for form view models that keep one UI state object in a state flow.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

abstract class BaseFormsViewModel<T>(uiState: T) : ViewModel() {
    val _state: MutableStateFlow<T> = MutableStateFlow(value = uiState)

    /**
     * The same flow is exposed read-only, so collectors see every assignment subclasses make to
     * _state.
     */
    val state: StateFlow<T> = _state
}
