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

    fun setCountry(country: Country?) {
        state.value = StatesLoaded(country?.documentSubtypes.orEmpty().map { ItemWrapper(it, null) })
    }
}
