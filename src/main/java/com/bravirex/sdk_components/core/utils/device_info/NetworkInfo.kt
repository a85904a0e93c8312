package com.bravirex.sdk_components.core.utils.device_info

import android.app.Application
import android.net.ConnectivityManager

/**
 * The connectivity service, looked up on first use.
 */
class NetworkInfo(val application: Application) {
    val connectivityManager: ConnectivityManager? by lazy(ConnectivityManagerProvider(application))
}
