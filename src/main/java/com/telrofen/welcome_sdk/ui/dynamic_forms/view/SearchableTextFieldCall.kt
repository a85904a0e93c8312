/*
 * Calls SearchableTextField again with the country selector view model captured at construction
 * and with the composer that the caller supplies.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import androidx.compose.runtime.Composer
import com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel.FormsCountrySelectorViewModel
import kotlin.jvm.internal.Lambda
import m0.o_2

internal class SearchableTextFieldCall(
    private val viewModel: FormsCountrySelectorViewModel,
    private val changed: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, n: Int) {
        // The Int argument is ignored, and changed is passed with its lowest bit set through
        // o_2.z, so 0 becomes 1.
        SearchableTextField(viewModel, composer, o_2.z(changed or 1))
    }
}
