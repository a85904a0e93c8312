package com.telrofen.welcome_sdk.commons.extensions

import com.hbisoft.hbrecorder.HBRecorderListener
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.modules.ScreenRecordModule
import timber.log.Timber

/** Follows the screen recorder of one module: the file lands in the module's output path. */
class IncodeHBRecorderListener(
    private val repository: IncodeWelcomeRepository,
    private val module: ScreenRecordModule
) : HBRecorderListener {

    override fun HBRecorderOnStart() {
        Timber.d("Recording %s started", module)
    }

    override fun HBRecorderOnComplete() {
        Timber.d("Recording %s saved in %s", module, ScreenRecordModule.getOutputPath(repository))
    }

    override fun HBRecorderOnError(errorCode: Int, reason: String?) {
        Timber.e("Recording %s failed (%d): %s", module, errorCode, reason)
    }
}
