/*
 * Builds a CarrierInfo bound to the module's application each time it is invoked.
 */
package com.bravirex.sdk_components.di

import com.bravirex.sdk_components.core.utils.device_info.CarrierInfo

internal class CarrierInfoProvider(private val module: AppModule) : () -> CarrierInfo {
    override fun invoke(): CarrierInfo = CarrierInfo(module.application)
}
