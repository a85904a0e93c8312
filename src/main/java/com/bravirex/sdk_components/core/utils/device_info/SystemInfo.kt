package com.bravirex.sdk_components.core.utils.device_info

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.media.AudioManager
import android.os.PowerManager

/**
 * System services read for the device signals; each is looked up on first use and may be null.
 */
class SystemInfo(val application: Application) {
    val context: Context get() = application
    val activityManager: ActivityManager? by lazy(ActivityManagerProvider(this))
    val audioManager: AudioManager? by lazy(AudioManagerProvider(this))
    val powerManager: PowerManager? by lazy(PowerManagerProvider(this))
}
