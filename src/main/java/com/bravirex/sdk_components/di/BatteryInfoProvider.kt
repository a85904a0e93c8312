/*
 * Builds a BatteryInfo bound to the module's application when invoked.
 */
package com.bravirex.sdk_components.di

import device.BatteryInfo

internal class BatteryInfoProvider(private val module: AppModule) : () -> BatteryInfo {
    override fun invoke(): BatteryInfo = BatteryInfo(module.application)
}
