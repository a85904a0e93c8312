/*
 * Filters the adapter's full country list by a search query and posts the result to the LiveData.
 * A null or blank query posts the whole list unchanged. Otherwise the list keeps, in original
 * order, every country whose code, sortOrder or name contains the query, ignoring case.
 */
package com.bravirex.sdk_components.feature.phonevalidation.fragment

import androidx.lifecycle.MutableLiveData
import com.bravirex.sdk_components.common.models.clean.Country
import java.util.Locale

class SelectPhoneCodeAdapterFilter(
    private val liveData: MutableLiveData<List<Country>>,
    private val adapter: SelectPhoneCodeAdapter
) : (String?) -> Unit {
    override fun invoke(p1: String?) {
        var countries: List<Country> = adapter.countries
        val searchedText: String? = p1
        if (!searchedText.isNullOrBlank()) {
            val filteredList: ArrayList<Country> = ArrayList()
            for (country: Country in countries) {
                // sortOrder is matched as text. For example, the query "5" matches sortOrder 5 and
                // 15, and "ar" matches code "AR".
                if (searchedText.lowercase(
                        Locale.getDefault()
                    ) in country.code.lowercase(Locale.getDefault()) || searchedText.lowercase(
                        Locale.getDefault()
                    ) in country.sortOrder.toString()
                        .lowercase(Locale.getDefault()) || searchedText.lowercase(
                        Locale.getDefault()
                    ) in country.name.lowercase(Locale.getDefault())
                ) {
                    filteredList.add(country)
                }
            }
            countries = filteredList
        }

        // postValue hands off to the main thread. If several posts arrive before it runs, only the
        // last list is delivered.
        liveData.postValue(countries)
    }
}
