/*
 * Returns the metadata proxy stored under "ARG_METADATA" in the view model's saved state, or null.
 */
package com.bravirex.sdk_components.feature.prefetch

import com.bravirex.sdk_components.common.models.clean.MetadataProxy

internal class MetadataProxyProvider(private val viewModel: DataPrefetchViewModel) :
    () -> MetadataProxy? {
    override fun invoke(): MetadataProxy? {
        return viewModel.savedStateHandle.get<MetadataProxy>("ARG_METADATA")
    }
}
