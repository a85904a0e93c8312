package stateprovince

import app.picker.StateProvincePickEvent

/**
 * The user picked this state or province in the picker.
 */
internal data class ProvinceQuery(val item: Any?) : StateProvincePickEvent
