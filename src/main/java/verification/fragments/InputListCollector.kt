/*
 * Collects values into the view model's input list, and the mode decides how each value updates
 * it: mode 0 replaces one entry, and any other mode replaces the whole list.
 */
package verification.fragments

import com.bravirex.sdk_components.common.models.clean.input.Input
import com.bravirex.sdk_components.featue_common.ui.verification.VerificationVm as VerificationState
import kotlinx.coroutines.flow.FlowCollector
import verification.VerificationInputs

internal class InputListCollector(
    private val viewModel: VerificationState,
    private val mode: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                val input = value as Input

                // Entries are matched by id, so with [a, b] and an updated b, only b is swapped
                // and the order is kept; an unknown id changes nothing. A mismatched value type
                // fails the cast.
                viewModel.getInputsFlow().value = viewModel.getInputsFlow().value.map {
                    if (it.id == input.id) input
                    else it
                }
            }
            else -> {
                val inputs = value as VerificationInputs

                viewModel.getInputsFlow().value = inputs.inputs
            }
        }
    }
}
