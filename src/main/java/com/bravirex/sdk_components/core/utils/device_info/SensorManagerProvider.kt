/*
 * Obtains the SensorManager from the owner's application by service name and casts it, so a failed
 * lookup throws instead of returning null.
 */
package com.bravirex.sdk_components.core.utils.device_info

import android.hardware.SensorManager

internal class SensorManagerProvider(private val owner: SensorInfo) :
    Function0<SensorManager> {
    public override fun invoke(): SensorManager {
        val systemService = this.owner.application.getSystemService("sensor")
        return systemService as SensorManager
    }
}
