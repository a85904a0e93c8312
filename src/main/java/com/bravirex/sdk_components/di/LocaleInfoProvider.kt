/*
 * Builds a LocaleInfo bound to the module's application each time it is invoked.
 */
package com.bravirex.sdk_components.di

import com.bravirex.sdk_components.core.utils.device_info.LocaleInfo

internal class LocaleInfoProvider(private val module: AppModule) : () -> LocaleInfo {
    override fun invoke(): LocaleInfo = LocaleInfo(module.application)
}
