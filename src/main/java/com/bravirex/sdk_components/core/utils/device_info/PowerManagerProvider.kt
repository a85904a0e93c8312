/*
 * Looks up the PowerManager from the owner's application through ContextCompat each time it is
 * invoked; the result may be null.
 */
package com.bravirex.sdk_components.core.utils.device_info

import android.os.PowerManager
import androidx.core.content.ContextCompat

internal class PowerManagerProvider(private val owner: SystemInfo) :
    Function0<PowerManager?> {
    public override fun invoke(): PowerManager? {
        return ContextCompat.getSystemService(this.owner.application, PowerManager::class.java)
    }
}
