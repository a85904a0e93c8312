/*
 * Logs each Throwable handed to it at error level through Timber.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.scan_steps

import timber.log.Timber

internal object PassportErrorLogger : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Timber.Forest.e(error)
    }
}
