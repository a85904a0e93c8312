/*
 * Builds a ReUsageManager from the tools module's prefetch data holder each time it is invoked.
 */
package com.bravirex.sdk_components.di

import reusage.ReUsageManager

internal class ReUsageManagerProvider(private val module: AppModule) : () -> ReUsageManager {
    override fun invoke(): ReUsageManager = ReUsageManager(module.toolsModule.prefetchDataHolder)
}
