/*
 * Function that vibrates the wrapped Vibrator for 10 ms, using the duration-only call, each time
 * it is invoked.
 */
package com.telrofen.welcome_sdk.commons.utils

import android.os.Vibrator

private class VibrateDefault(private val vibrator: Vibrator) : () -> Unit {

    override fun invoke() {
        vibrator.vibrate(10)
    }
}
