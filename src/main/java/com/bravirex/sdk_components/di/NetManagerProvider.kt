/*
 * Builds a NetworkManager from the module's socketManager and the tools module's prefetch data
 * holder when invoked.
 */
package com.bravirex.sdk_components.di

import com.bravirex.sdk_components.common.managers.network.NetworkManager

internal class NetManagerProvider(private val module: AppModule) : () -> NetworkManager {
    override fun invoke(): NetworkManager =
        NetworkManager(module.socketManager, module.toolsModule.prefetchDataHolder)
}
