/*
 * Reads appearance data from the tools module's prefetch data holder on each call, and callers
 * must handle a null result.
 */
package com.bravirex.sdk_components.di

import com.bravirex.sdk_components.common.models.clean.appearance_data.AppearanceData

internal class AppearanceDataProvider(private val module: AppModule) : () -> AppearanceData? {
    override fun invoke(): AppearanceData? =
        module.toolsModule.prefetchDataHolder.getAppearanceData()
}
