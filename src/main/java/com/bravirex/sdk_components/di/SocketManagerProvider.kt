/*
 * Builds a SocketManager from the prefetch data holder, merlinManager, prsManager, reUsageManager,
 * the parser and the application, all read from the module when the provider is invoked.
 */
package com.bravirex.sdk_components.di

import com.bravirex.sdk_components.common.managers.socket.SocketManager

internal class SocketManagerProvider(private val module: AppModule) : () -> SocketManager {
    override fun invoke(): SocketManager = SocketManager(
        module.toolsModule.prefetchDataHolder,
        module.merlinManager,
        module.prsManager,
        module.reUsageManager,
        module.toolsModule.parser,
        module.application,
    )

}
