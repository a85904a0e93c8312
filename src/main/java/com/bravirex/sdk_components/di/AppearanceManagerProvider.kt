/*
 * Builds an AppearanceManager from the module's application and the prefetch data holder, so the
 * module can create it on demand.
 */
package com.bravirex.sdk_components.di

import com.bravirex.sdk_components.common.managers.appearance.AppearanceManager

internal class AppearanceManagerProvider(private val module: AppModule) : () -> AppearanceManager {
    override fun invoke(): AppearanceManager =
        AppearanceManager(module.application, module.toolsModule.prefetchDataHolder)
}
