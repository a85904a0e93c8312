/*
 * Collects the verification inputs emitted by a flow, hands each field to the view model's data
 * holder, and then marks the prefetch step completed. emit only forwards each value to
 * storePrefetchData.
 */
package com.bravirex.sdk_components.feature.prefetch

import verification.VerificationInputs

import states.StepState

import kotlinx.coroutines.flow.FlowCollector

internal class PrefetchDataCollector(
    val viewModel: DataPrefetchViewModel
) : FlowCollector<VerificationInputs> {
    override suspend fun emit(value: VerificationInputs) {
        this.storePrefetchData(value)
    }

    // Holds the loaded data, prefetches web step images and persists everything before completing
    suspend fun storePrefetchData(value: VerificationInputs) {
        viewModel.prefetchDataHolder.verificationFlow = value.verificationFlow
        viewModel.prefetchDataHolder.inputs = value.inputs
        viewModel.prefetchDataHolder.webContainerConfig = value.webContainerConfig
        // Must run after verificationFlow is assigned above, because it reads that field with a
        // non-null assertion.
        viewModel.fetchAndHoldWebContainerImages()
        // A null sdkConfig leaves any earlier value in the holder unchanged.
        value.sdkConfig?.let { viewModel.prefetchDataHolder.sdkConfig = it }
        viewModel.prefetchDataHolder.consentDetails = value.consentDetails
        viewModel.prefetchDataSaveStateHandler.syncToSavedState(
            viewModel.prefetchDataHolder,
            viewModel.savedStateHandle
        )

        // Set only after the holder has been synced to the saved state, so Completed is reported
        // once the data is persisted.
        viewModel.stateFlow.value = StepState.Completed
    }
}
