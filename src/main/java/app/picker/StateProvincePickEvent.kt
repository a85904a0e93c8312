package app.picker

import app.ui.clicks.ItemWrapper

/**
 * What the state or province picker shows or reports.
 */
internal interface StateProvincePickEvent

/**
 * The states or provinces of the chosen country, ready for the picker's list.
 */
internal data class StatesLoaded(val states: List<ItemWrapper>) : StateProvincePickEvent
