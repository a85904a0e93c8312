package stateprovince

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.picker.StateProvincePickEvent
import app.picker.StatesLoaded
import app.ui.clicks.ItemWrapper
import com.bravirex.metamap_sdk.R
import com.bravirex.sdk_components.common.models.clean.Country
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterIsInstance

/**
 * Shared by the document country screen and the state or province picker: the picker lists the
 * states of the US or the provinces and territories of Canada, by name, and reports the one picked.
 */
internal class StateProvincePickViewModel(application: Application) : AndroidViewModel(application) {

    val state = MutableStateFlow<StateProvincePickEvent?>(null)

    /**
     * Every pick made in the picker.
     */
    val regions: Flow<ProvinceQuery> = state.filterIsInstance()

    private var states: List<ItemWrapper> = emptyList()

    fun setCountry(country: Country?) {
        val names = when (country?.code) {
            "US" -> R.array.metamap_us_states
            "CA" -> R.array.metamap_ca_provinces
            else -> null
        }
        states = names?.let { getApplication<Application>().resources.getStringArray(it) }.orEmpty().map { ItemWrapper(it, null) }
        state.value = StatesLoaded(states)
    }

    /**
     * Lists the country's subdivisions whose name contains the query, ignoring case.
     */
    fun searchIn(query: String) {
        state.value = StatesLoaded(states.filter { it.wrappedItem.toString().contains(query, ignoreCase = true) })
    }
}
