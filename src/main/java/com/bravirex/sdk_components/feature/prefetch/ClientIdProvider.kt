/*
 * Returns the client id stored under "ARG_CLIENT_ID" in the view model's saved state, or null.
 */
package com.bravirex.sdk_components.feature.prefetch

internal class ClientIdProvider(private val viewModel: DataPrefetchViewModel) : () -> String? {
    override fun invoke(): String? {
        return viewModel.savedStateHandle.get<String>("ARG_CLIENT_ID")
    }
}
