/*
 * Supplies the application's ActivityManager, looked up through ContextCompat from the owner's
 * application on each call; the result may be null.
 */
package com.bravirex.sdk_components.core.utils.device_info

import android.app.ActivityManager
import androidx.core.content.ContextCompat

internal class ActivityManagerProvider(private val owner: SystemInfo) :
    Function0<ActivityManager?> {
    public override fun invoke(): ActivityManager? {
    return ContextCompat.getSystemService(this.owner.application,ActivityManager::class.java)
    }
}
