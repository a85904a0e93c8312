package com.bravirex.sdk_components.feature.esign

/**
 * A class that represents a lambda function.
 *
 * This class implements the `Function0<Boolean>` interface, which means that it is a function that takes no arguments and returns a boolean value.
 *
 * The lambda function returned by this class returns the value of the `verificationStep.mandatory` property.
 */
internal class TouchSignRequiredLambda(private val vm: ESignVM) : Function0<Boolean> {
    override fun invoke(): Boolean {
        // The flag is read on each call, so it always reflects the step currently held by the VM.
        return vm.verificationStep.mandatory
    }
}
