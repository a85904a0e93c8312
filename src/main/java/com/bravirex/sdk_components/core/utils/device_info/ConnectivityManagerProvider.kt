/*
 * Provides the ConnectivityManager for an Application that it is given directly rather than
 * through an owner object; ContextCompat may return null, and the result is returned as is.
 */
package com.bravirex.sdk_components.core.utils.device_info

import android.app.Application
import android.net.ConnectivityManager
import androidx.core.content.ContextCompat

internal class ConnectivityManagerProvider(private val application: Application) :
    Function0<ConnectivityManager?> {
    public override fun invoke(): ConnectivityManager? {
        return  ContextCompat.getSystemService(this.application,ConnectivityManager::class.java)
    }
}
