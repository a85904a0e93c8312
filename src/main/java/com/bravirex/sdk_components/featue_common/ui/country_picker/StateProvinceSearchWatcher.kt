package com.bravirex.sdk_components.featue_common.ui.country_picker

import android.text.Editable
import android.text.TextWatcher
import stateprovince.StateProvincePickViewModel

/**
 * Searches the state or province list again with the full text after every edit.
 */
internal class StateProvinceSearchWatcher(
    private val viewModel: StateProvincePickViewModel,
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        viewModel.searchIn(s.toString())
    }
}
