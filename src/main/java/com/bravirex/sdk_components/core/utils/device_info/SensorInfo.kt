package com.bravirex.sdk_components.core.utils.device_info

import android.app.Application
import android.hardware.SensorManager

/**
 * The sensor service the sensor signals are read from.
 */
class SensorInfo(val application: Application) {
    val sensorManager: SensorManager by lazy(SensorManagerProvider(this))
}
