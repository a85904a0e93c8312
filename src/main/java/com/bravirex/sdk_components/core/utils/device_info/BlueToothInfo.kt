package com.bravirex.sdk_components.core.utils.device_info

import android.app.Application
import android.bluetooth.BluetoothManager

/**
 * The Bluetooth service, looked up on first use; null where the device has none.
 */
class BlueToothInfo(val application: Application) {
    val bluetoothManager: BluetoothManager? by lazy(BluetoothManagerProvider(this))
}
