/*
 * Builds a BlueToothInfo from the module's application, and the module can invoke this provider
 * like a plain function.
 */
package com.bravirex.sdk_components.di

import com.bravirex.sdk_components.core.utils.device_info.BlueToothInfo

internal class BlueToothInfoProvider(private val module: AppModule) : () -> BlueToothInfo {
    override fun invoke(): BlueToothInfo = BlueToothInfo(module.application)
}
