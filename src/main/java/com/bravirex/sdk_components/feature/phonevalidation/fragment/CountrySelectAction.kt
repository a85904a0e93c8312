/*
 * Row click action: it marks the bound country's code as selected, then posts the invoked country
 * to searchState.
 */
package com.bravirex.sdk_components.feature.phonevalidation.fragment

import com.bravirex.sdk_components.common.models.clean.Country

class CountrySelectAction(val adapter: SelectPhoneCodeAdapter, val country: Country) : (Country) -> Unit {
    override fun invoke(it: Country) {
        adapter.selectedLanguageId = country.code
        adapter.searchState.postValue(it)
    }
}
