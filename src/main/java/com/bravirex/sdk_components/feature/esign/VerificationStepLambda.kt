package com.bravirex.sdk_components.feature.esign

import com.bravirex.sdk_components.common.models.clean.verification.ESignVerificationStep

// Picks the first e-sign step of the verification flow.
internal class VerificationStepLambda(private val vm: ESignVM) : Function0<ESignVerificationStep> {
    override fun invoke(): ESignVerificationStep {
        // Throws if the flow is null or holds no e-sign step; later e-sign steps are ignored.
        return vm.prefetchDataHolder.verificationFlow!!.verificationSteps.filterIsInstance<ESignVerificationStep>().first()
    }
}
