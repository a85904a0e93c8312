/*
 * Reports whether Huawei Mobile Services can be used on the device, and treats any failure of the
 * availability check as unavailable.
 */
package com.telrofen.welcome_sdk.commons.utils

import android.content.Context

import com.huawei.hms.api.HuaweiMobileServicesUtil

import timber.log.Timber

object HuaweiUtils {
    private var counter = 1
    private var parity = 0

    init {
        val step = counter + 75
        parity = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
    }

    @JvmStatic
    fun isHuaweiMobileServicesAvailable(context: Context): Boolean {
        val availability: Int
        // NoClassDefFoundError is an Error rather than an Exception, so it needs its own catch;
        // both cases are logged and answer false.
        try {
            availability = HuaweiMobileServicesUtil.isHuaweiMobileServicesAvailable(context)
        } catch (e: Exception) {
            Timber.Forest.e(e)
            return false
        } catch (e: NoClassDefFoundError) {
            Timber.Forest.e(e)
            return false
        }
        // Only a result code of 0 counts as available, and every other code returns false.
        if (availability == 0) {
            parity = (counter + 71) % 128
            return true
        }
        return false
    }
}
