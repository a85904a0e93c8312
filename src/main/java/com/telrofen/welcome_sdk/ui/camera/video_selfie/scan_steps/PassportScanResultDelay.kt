/*
 * Wraps each scan result in a one-item Observable, holding WAIT back for two seconds while every
 * other value is emitted at once.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.scan_steps

import io.reactivex.Observable

import com.telrofen.welcome_sdk.ui.camera.video_selfie.ScanResult

import io.reactivex.ObservableSource

import java.util.concurrent.TimeUnit

internal object PassportScanResultDelay : (ScanResult) -> ObservableSource<ScanResult> {
    override fun invoke(scanResult: ScanResult): ObservableSource<ScanResult> {
        return if (scanResult == ScanResult.WAIT) {
            // The delay runs on RxJava's computation scheduler by default, so the emission arrives
            // on another thread.
            Observable.just(scanResult).delay(2, TimeUnit.SECONDS)
        } else {
            Observable.just(scanResult)
        }
    }
}
