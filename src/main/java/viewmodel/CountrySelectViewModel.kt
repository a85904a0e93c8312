package viewmodel

import androidx.lifecycle.ViewModel
import com.bravirex.sdk_components.common.models.clean.Country
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Keeps the country chosen for the document step while the user moves between its screens.
 */
internal class CountrySelectViewModel : ViewModel() {

    val selectedCountry = MutableStateFlow<Country?>(null)

    fun selectCountry(country: Country) {
        selectedCountry.value = country
    }
}
