/*
 * Gathers the module's device sources (Bluetooth, common, network, locale, carrier, system,
 * sensor, disc, battery and CPU info) and the tools module's parser into one SignalsManager. The
 * arguments are positional, so their order must follow the constructor.
 */
package com.bravirex.sdk_components.di

import signals.SignalsManager

internal class SignalsManagerProvider(private val module: AppModule) : () -> SignalsManager {
    override fun invoke(): SignalsManager = SignalsManager(
        module.blueToothInfo,
        module.toolsModule.commonInfo,
        module.networkInfo,
        module.localeInfo,
        module.carrierInfo,
        module.systemInfo,
        module.sensorInfo,
        module.discInfo,
        module.batteryInfo,
        module.cpuInfo,
        module.toolsModule.parser
    )
}
