package app.dynamicinput

import app.document.dynamicinput.DynamicInputUpdateRequest
import app.mapping.ProcessResultMapper
import app.metamap.registry.MetamapRegistry
import com.bravirex.sdk_components.common.managers.network.NetworkManager
import com.bravirex.sdk_components.common.models.clean.verification.VerificationType
import com.bravirex.sdk_components.feature.document.dynamicinput.DynamicInputAPI

/**
 * Holds the API and network manager for dynamic input calls.
 */
internal class DynamicInputRepository(
    val dynamicInputAPI: DynamicInputAPI,
    val netManager: NetworkManager
){

    /**
     * Sends the answers for the current verification and waits for the input to be processed;
     * the result is DynamicInputCompleted, or DynamicInputFailed with the error.
     */
    suspend fun updateDynamicInput(request: DynamicInputUpdateRequest, progress: Int): Any {
        val verificationId = MetamapRegistry.config.prefetchedData!!.verificationId
        val result = netManager.processVerification(
            verificationType = VerificationType.DYNAMIC_USER_INPUT,
            resultMapper = ProcessResultMapper(0)
        ) {
            dynamicInputAPI.updateDynamicInput(verificationId, request, progress)
        }
        return result.error?.let { DynamicInputFailed(it) } ?: DynamicInputCompleted
    }
}
