/*
 * Maps a scan result to a boolean: WAIT fires the optional listener and gives false, while DONE,
 * RETRY and FAILED give true.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.scan_steps

import com.telrofen.welcome_sdk.ui.camera.video_selfie.ScanResult

internal class PassportScanResultHandler(private val listener: Runnable?) : (ScanResult) -> Boolean {
    override fun invoke(scanResult: ScanResult): Boolean {
        if (scanResult == ScanResult.WAIT) {
            listener?.run()
        }
        return when (scanResult) {
            ScanResult.DONE, ScanResult.RETRY -> true
            ScanResult.FAILED -> true
            else -> false
        }
    }
}
