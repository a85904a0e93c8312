/*
 * Fills a lazy list with country selector rows: invoked on a LazyListScope, it emits one
 * OptionItem per entry in the state's options, and each row's callback is a CountrySelectedAction
 * built from the view model and focus manager.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsCountrySelectorUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel.FormsCountrySelectorViewModel
import androidx.compose.ui.focus.FocusManager

/**
 * Adds one lazy list item per filtered country option of the given state.
 */
internal class OptionsItemsBuilder(
    private val state: FormsCountrySelectorUiState,
    private val model: FormsCountrySelectorViewModel,
    private val holder: FocusManager
) : Function1<LazyListScope, Unit> {
    /**
     * Because this implements Function1<LazyListScope, Unit>, an instance can be passed wherever a
     * LazyListScope.() -> Unit content lambda is expected.
     */
    override fun invoke(lazyListScope: LazyListScope) {
        // No key is given, so rows are identified by position.
        lazyListScope.items(state.options) { value ->
            OptionItem(
                value,
                CountrySelectedAction(model, holder)::invoke
            )
        }
    }
}
