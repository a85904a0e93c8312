/*
 * Builds a SystemInfo bound to the module's application each time it is invoked.
 */
package com.bravirex.sdk_components.di

import com.bravirex.sdk_components.core.utils.device_info.SystemInfo

internal class SystemInfoProvider(private val module: AppModule) : () -> SystemInfo {
    override fun invoke(): SystemInfo = SystemInfo(module.application)

}
