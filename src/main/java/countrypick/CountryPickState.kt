package countrypick

import app.ui.clicks.ItemWrapper
import com.bravirex.sdk_components.common.models.clean.Country

/**
 * State of the country picker: nothing yet, loading, the rows to show, or the country the user
 * picked (read by the screen that opened the picker).
 */
sealed class CountryPickState {
    object Initial : CountryPickState()
}

object Loading : CountryPickState()

data class ItemPickListData(val items: List<ItemWrapper>) : CountryPickState()

data class SelectCountry(val country: Country) : CountryPickState()
