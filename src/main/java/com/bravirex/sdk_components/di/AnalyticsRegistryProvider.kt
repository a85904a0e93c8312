/*
 * Builds an AnalyticsRegistry from the module's shared preference manager and the tools module's
 * prefetch data holder.
 */
package com.bravirex.sdk_components.di

import registry.AnalyticsRegistry

internal class AnalyticsRegistryProvider(private val module: AppModule) : () -> AnalyticsRegistry {
    override fun invoke(): AnalyticsRegistry = AnalyticsRegistry(
        module.sharedPreferenceManager,
        module.toolsModule.prefetchDataHolder
    )
}
