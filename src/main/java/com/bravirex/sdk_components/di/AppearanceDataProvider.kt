package com.bravirex.sdk_components.di

/**
 * Result is null whenever the prefetch holder has no appearance data yet.
 */
internal class AppearanceDataProvider(private val module: AppModule) : () -> PrefetchAppearanceInfo? {
    override fun invoke(): PrefetchAppearanceInfo? =
        module.toolsModule.prefetchDataHolder.getAppearanceData()
}
