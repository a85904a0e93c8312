/*
 * Returns the configuration id stored under "ARG_CONFIGURATION_ID" in the view model's saved
 * state, or null.
 */
package com.bravirex.sdk_components.feature.prefetch

internal class ConfigurationIdProvider(private val viewModel: DataPrefetchViewModel) :
    () -> String? {
    override fun invoke(): String? {
        return viewModel.savedStateHandle.get<String>("ARG_CONFIGURATION_ID")
    }
}
