/*
 * Builds a DiscInfo bound to the module's application each time it is invoked.
 */
package com.bravirex.sdk_components.di

import com.bravirex.sdk_components.core.utils.device_info.DiscInfo

internal class DiscInfoProvider(private val module: AppModule) : () -> DiscInfo {
    override fun invoke(): DiscInfo = DiscInfo(module.application)
}
