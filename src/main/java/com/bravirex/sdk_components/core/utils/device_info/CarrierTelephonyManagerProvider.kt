/*
 * Fetches the telephony service from the owner's application by its string name and casts it, so
 * callers get a non-null TelephonyManager.
 */
package com.bravirex.sdk_components.core.utils.device_info

import android.telephony.TelephonyManager

internal class CarrierTelephonyManagerProvider(private val owner: CarrierInfo) :
    Function0<TelephonyManager> {
    public override fun invoke(): TelephonyManager {
        val systemService = this.owner.application.getSystemService("phone")
        // The hard cast throws if the lookup yields null or an object of another type.
        return systemService as TelephonyManager
    }
}
