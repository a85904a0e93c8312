/*
 * Builds a NetworkInfo bound to the module's application each time it is invoked.
 */
package com.bravirex.sdk_components.di

import com.bravirex.sdk_components.core.utils.device_info.NetworkInfo

internal class NetworkInfoProvider(private val module: AppModule) : () -> NetworkInfo {
    override fun invoke(): NetworkInfo = NetworkInfo(module.application)
}
