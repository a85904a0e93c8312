package com.bravirex.sdk_components.core.utils.device_info

import android.app.Application
import android.telephony.TelephonyManager

/**
 * The telephony service the carrier signals are read from.
 */
class CarrierInfo(val application: Application) {
    val telephonyManager: TelephonyManager by lazy(CarrierTelephonyManagerProvider(this))
}
