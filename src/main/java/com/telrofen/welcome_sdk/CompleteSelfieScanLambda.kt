/*
 * Turns a selfie image file into the CompletableSource that completes the selfie scan step. invoke
 * passes the file to scan, which takes the repository and onboarding id from the handler. It then
 * calls completeSelfieScan with the file's absolute path and the stored scores. _selfieResult and
 * scanCounter live in the companion, so all instances share them, and each call updates them mod
 * 128.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.selfie_scan.SelfieScanModuleRepository
import java.io.File
import kotlin.jvm.internal.Lambda
import io.reactivex.CompletableSource

/**
 * handler supplies the repository and onboarding id, and scores are forwarded as given.
 */
internal class CompleteSelfieScanLambda(
    private val handler: DelayedOnboardingHandler,
    private val scores: Map<String, Float>
) : Lambda<CompletableSource>(1), Function1<File, CompletableSource> {

    override fun invoke(p1: File): CompletableSource {
        _selfieResult = (scanCounter + 39) % 128
        val result = scan(p1)
        val step = scanCounter + 33
        _selfieResult = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        return result
    }

    /**
     * The parity of _selfieResult + 93 chooses the path. On a first call, invoke has set
     * _selfieResult to 39, so the step is 132. That is even, so the repository's CompletableSource
     * is returned.
     */
    private fun scan(file: File): CompletableSource {
        val step = _selfieResult + 93
        scanCounter = step % 128
        if (step % 2 == 0) {
            val repository: SelfieScanModuleRepository = DelayedOnboardingHandler.getSelfieScanRepository(handler)
            val onboardingId = DelayedOnboardingHandler.getOnboardingId(handler)
            val absolutePath = file.absolutePath
            val result = repository.completeSelfieScan(onboardingId, absolutePath, scores)
            _selfieResult = (scanCounter + 113) % 128
            return result
        }
        val repository: SelfieScanModuleRepository = DelayedOnboardingHandler.getSelfieScanRepository(handler)
        val onboardingId = DelayedOnboardingHandler.getOnboardingId(handler)
        val absolutePath = file.absolutePath
        repository.completeSelfieScan(onboardingId, absolutePath, scores)
        throw NullPointerException()
    }

    companion object {
        private var _selfieResult = 1
        private var scanCounter = 0
    }
}
