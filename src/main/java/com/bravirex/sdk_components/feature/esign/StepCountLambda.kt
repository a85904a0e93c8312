package com.bravirex.sdk_components.feature.esign

/**
 * A [Function0] that returns the number of docs to sign.
 *
 * @property vm The [ESignVM] instance.
 * @return The number of docs to sign.
 */
internal class StepCountLambda(private val vm: ESignVM) : Function0<Int> {
    override fun invoke(): Int {
        // Counted on every call; this is zero when there are no documents to sign.
        return vm.verificationStep.docsToSign.size
    }
}
