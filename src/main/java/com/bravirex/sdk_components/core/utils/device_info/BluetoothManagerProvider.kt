/*
 * Looks up the BluetoothManager from the owning BlueToothInfo's application on every invocation
 * and passes the nullable ContextCompat result on unchanged.
 */
package com.bravirex.sdk_components.core.utils.device_info

import android.bluetooth.BluetoothManager
import androidx.core.content.ContextCompat

internal class BluetoothManagerProvider(private val owner: BlueToothInfo) :
    Function0<BluetoothManager?> {
    public override fun invoke(): BluetoothManager? {
        return ContextCompat.getSystemService(this.owner.application,BluetoothManager::class.java)
    }
}
