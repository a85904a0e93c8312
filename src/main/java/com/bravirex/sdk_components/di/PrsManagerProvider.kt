/*
 * Builds a VerificationStepFactory around the value read from the api module's apiRequestManager
 * at call time.
 */
package com.bravirex.sdk_components.di

import verification.steps.VerificationStepFactory

internal class PrsManagerProvider(private val module: AppModule) : () -> VerificationStepFactory {
    override fun invoke(): VerificationStepFactory =
        VerificationStepFactory(module.apiModule.apiRequestManager.value)
}
