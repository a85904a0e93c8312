/*
 * Supplies the prefetch config. Any config on the metadata proxy is first copied into the shared
 * data holder while holding the holder's lock, which is the same lock the loading step takes, and
 * then the holder's config is returned.
 */
package com.bravirex.sdk_components.feature.prefetch

import com.bravirex.sdk_components.common.models.clean.prefetch.Config

internal class ConfigProvider(private val viewModel: DataPrefetchViewModel) :
    () -> Config {
    override fun invoke(): Config {
        viewModel.prefetchDataHolder.run {
            viewModel.metadataProxy?.config?.also {
                synchronized(this) {
                    config = it
                }
            }
        }
        // Throws when no config has ever been stored in the holder.
        return viewModel.prefetchDataHolder.config!!
    }
}
