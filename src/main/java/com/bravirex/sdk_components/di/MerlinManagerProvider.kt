/*
 * Builds a VerificationStepBuilder around the value read from the api module's apiRequestManager
 * at call time.
 */
package com.bravirex.sdk_components.di

import app.verification.VerificationStepBuilder

internal class MerlinManagerProvider(private val module: AppModule) : () -> VerificationStepBuilder {
    override fun invoke(): VerificationStepBuilder =
        VerificationStepBuilder(module.apiModule.apiRequestManager.value)
}
