/*
 * Builds a SensorInfo bound to the module's application each time it is invoked.
 */
package com.bravirex.sdk_components.di

import com.bravirex.sdk_components.core.utils.device_info.SensorInfo

internal class SensorInfoProvider(private val module: AppModule) : () -> SensorInfo {
    override fun invoke(): SensorInfo = SensorInfo(module.application)
}
