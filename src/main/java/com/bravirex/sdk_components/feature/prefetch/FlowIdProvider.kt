/*
 * Returns the flow id stored under "ARG_FLOW_ID" in the view model's saved state, or null.
 */
package com.bravirex.sdk_components.feature.prefetch

internal class FlowIdProvider(private val viewModel: DataPrefetchViewModel) :
    () -> String? {
    override fun invoke(): String? {
        return viewModel.savedStateHandle.get<String>("ARG_FLOW_ID")
    }
}
