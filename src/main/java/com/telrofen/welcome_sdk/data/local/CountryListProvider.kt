package com.telrofen.welcome_sdk.data.local

import android.content.Context
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import java.util.Locale

/** The countries the dynamic forms offer, built from the device's ISO country list. */
object CountryListProvider {

    fun getCountries(context: Context): List<CountryIso2> {
        val phoneNumberUtil = PhoneNumberUtil.createInstance(context)
        return Locale.getISOCountries().map { iso2 ->
            val locale = Locale("", iso2)
            CountryIso2(
                code = locale.isO3Country,
                name = locale.displayCountry,
                flag = flagOf(iso2),
                iso2 = iso2,
                countryCode = phoneNumberUtil.getCountryCodeForRegion(iso2).toString(),
            )
        }.sortedBy { it.name }
    }

    // The flag emoji: each letter of the alpha-2 code as a regional indicator symbol.
    private fun flagOf(iso2: String): String {
        val first = Character.codePointAt(iso2, 0) - 'A'.code + 0x1F1E6
        val second = Character.codePointAt(iso2, 1) - 'A'.code + 0x1F1E6
        return String(Character.toChars(first)) + String(Character.toChars(second))
    }
}
