/*
 * Reduces each emitted set of verification inputs to the single input for one verification type
 * and step, and forwards it to the downstream collector, or forwards null when nothing matches.
 */
package metamap.verification.input

import com.bravirex.sdk_components.common.managers.network.NetworkManager
import com.bravirex.sdk_components.common.models.clean.input.Input
import com.bravirex.sdk_components.common.models.clean.verification.VerificationType
import kotlinx.coroutines.flow.FlowCollector
import verification.VerificationInputs

internal class VerificationInputFilter(
    val delegate: FlowCollector<Input?>,
    val netManager: NetworkManager,
    val verificationType: VerificationType,
    val stepId: Int?
) : FlowCollector<VerificationInputs> {

    override suspend fun emit(value: VerificationInputs) {
        // A match needs id equal to verificationType.value and group equal to stepId; a null
        // stepId never matches an input with a non-null group.
        val input = value.inputs.firstOrNull {
            it.id == verificationType.value && stepId == it.group
        }

        delegate.emit(input)
    }
}
