package com.telrofen.welcome_sdk.ui.dynamic_forms.state

import com.telrofen.welcome_sdk.modules.DynamicForms

data class FormsCountrySelectorUiState(
    override val id: String,
    override val questionText: String,
    override val answer: CountryUiState? = null,
    override val formInputType: DynamicForms.InputType = DynamicForms.InputType.COUNTRY,
    val query: String = "",
    val isFocused: Boolean = false,
    val countries: List<CountryUiState> = emptyList(),
    /** The countries whose name contains the query. */
    val options: List<CountryUiState> = countries
) : FormsScreenUiState<FormsCountrySelectorUiState.CountryUiState>() {

    data class CountryUiState(
        val code: String,
        val name: String,
        val flag: String
    )
}
