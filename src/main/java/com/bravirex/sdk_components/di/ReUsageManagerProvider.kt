package com.bravirex.sdk_components.di

import reuse.ReUsageManager

/**
 * Each call builds a new manager over the shared prefetch data holder.
 */
internal class ReUsageManagerProvider(private val module: AppModuleImpl) : () -> ReUsageManager {
    override fun invoke(): ReUsageManager = ReUsageManager(module.toolsModule.prefetchDataHolder)
}
