package com.telrofen.welcome_sdk.commons.utils

import android.content.Context
import com.telrofen.welcome_sdk.commons.Constants

/**
 * Refuses a device environment the capture must not run in: a rooted device ends the step with
 * the DeviceEnvironmentException that Constants holds.
 */
class DeviceEnvironmentChecker(private val context: Context) {

    fun check() {
        if (DeviceUtils.isDeviceRooted(context)) throw Constants.getRecognitionThreshold
    }
}
