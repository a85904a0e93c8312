/*
 * Returns the owning LocaleInfo's TelephonyManager through ContextCompat on each call, so the
 * nullable result reflects the service lookup every time.
 */
package com.bravirex.sdk_components.core.utils.device_info

import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat

internal class LocaleTelephonyManagerProvider(private val owner: LocaleInfo) :
    Function0<TelephonyManager?> {
    public override fun invoke(): TelephonyManager? {
        return ContextCompat.getSystemService(this.owner.application,TelephonyManager::class.java)
    }
}
