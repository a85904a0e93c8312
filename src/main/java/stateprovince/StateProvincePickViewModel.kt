package stateprovince

import androidx.lifecycle.ViewModel
import app.picker.StateProvincePickEvent
import app.picker.StatesLoaded
import app.ui.clicks.ItemWrapper
import com.bravirex.sdk_components.common.models.clean.Country
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterIsInstance

/**
 * Shared by the document country screen and the state or province picker: the picker lists the
 * country's subdivisions (its document subtypes) and reports the one picked.
 */
internal class StateProvincePickViewModel : ViewModel() {

    val state = MutableStateFlow<StateProvincePickEvent?>(null)

    /**
     * Every pick made in the picker.
     */
    val regions: Flow<ProvinceQuery> = state.filterIsInstance()

    private var states: List<ItemWrapper> = emptyList()

    fun setCountry(country: Country?) {
        states = country?.documentSubtypes.orEmpty().map { ItemWrapper(it, null) }
        state.value = StatesLoaded(states)
    }

    /**
     * Lists the country's subdivisions whose name contains the query, ignoring case.
     */
    fun searchIn(query: String) {
        state.value = StatesLoaded(states.filter { it.wrappedItem.toString().contains(query, ignoreCase = true) })
    }
}
