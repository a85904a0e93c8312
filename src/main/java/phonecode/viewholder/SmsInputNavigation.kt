/*
 * Builds the navigation action to SMS input, carrying the phone digits and selected country in a
 * bundle under fixed keys.
 */
package phonecode.viewholder

import android.os.Bundle
import app.resources.ViewIds
import com.bravirex.sdk_components.common.models.clean.Country
import navigation.DynamicInputFragment2

fun smsInputAction(selectedCountry: Country, phoneDigits: String): DynamicInputFragment2 {
    val toSmsInput = ViewIds.toSmsInput
    val bundle = Bundle()
    bundle.putString("ARG_PHONE_DIGITS", phoneDigits)
    bundle.putParcelable("ARG_COUNTRY", selectedCountry)
    return DynamicInputFragment2(toSmsInput, bundle)
}
