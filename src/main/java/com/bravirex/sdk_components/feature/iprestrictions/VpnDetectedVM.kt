/*
 * Drives the VPN-detected screen, whose state starts as a VPN-detected connection error. tryAgain
 * shows loading and reruns the connection check through the network manager, while skip clears the
 * error. A result state holding a null error means the check passed or was skipped.
 */
package com.bravirex.sdk_components.feature.iprestrictions

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bravirex.sdk_components.common.managers.network.NetworkManager
import com.bravirex.sdk_components.common.models.clean.MediaVerificationError
import com.bravirex.sdk_components.common.models.clean.verification.ErrorDetails
import com.bravirex.sdk_components.common.models.clean.verification.VerificationError
import com.bravirex.sdk_components.common.models.clean.verification.VerificationType
import com.bravirex.sdk_components.feature_data.iprestrictions.data.remote.ConnectionApi
import app.mapping.ProcessResultMapper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.prefetch.PrefetchDataHolder
import restriction.VerificationResultState

internal class VpnDetectedVM(
    private val netManager: NetworkManager,
    private val connectionApi: ConnectionApi,
    private val prefetchDataHolder: PrefetchDataHolder,
) : ViewModel() {

    val state = MutableStateFlow(
        VerificationResultState(
            VerificationError(
                MediaVerificationError.CONNECTION_DATA_VPN_DETECTED,
                ErrorDetails.RestrictionErrorDetails()
            )
        )
    )

    fun tryAgain() {
        // Set before launching so the screen switches to loading at once, before the request has
        // started.
        state.value = VerificationResultState.Loading

        viewModelScope.launch {
            val result = netManager.processVerification(VerificationType.CONNECTION_DATA, ProcessResultMapper(2), request = {
                connectionApi
                    .connect(prefetchDataHolder.prefetchedData!!.verificationId)
            })

            val error = result.error

            // An error of type OTHER is reported as no error
            state.value =
                if (error?.type == MediaVerificationError.OTHER) VerificationResultState(null) else VerificationResultState(
                    error
                )
        }
    }

    /**
     * The user goes on despite the VPN: the check counts as over.
     */
    fun skip() {
        state.value = VerificationResultState(null)
    }
}
