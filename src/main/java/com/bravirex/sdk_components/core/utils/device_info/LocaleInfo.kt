package com.bravirex.sdk_components.core.utils.device_info

import android.app.Application
import android.telephony.TelephonyManager
import java.util.Locale

/**
 * Where the device is: the country of the SIM, else of the network, else of the device locale.
 */
class LocaleInfo(val application: Application) {
    val telephonyManager: TelephonyManager? by lazy(LocaleTelephonyManagerProvider(this))

    /**
     * Two-letter country code in upper case, or null when no source gives one.
     */
    fun getCountryCode(): String? {
        val manager = telephonyManager
        val country = manager?.simCountryIso?.takeIf { it.length == 2 }
            ?: manager?.networkCountryIso?.takeIf { it.length == 2 }
            ?: Locale.getDefault().country.takeIf { it.isNotEmpty() }
        return country?.uppercase(Locale.US)
    }
}
