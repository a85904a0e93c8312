/*
 * Builds a DataPrefetchRepo from the initialization API and the tools module's shared Json parser.
 * Reading .value creates that API on first use.
 */
package com.bravirex.sdk_components.di

import com.bravirex.sdk_components.feature_data.prefetch.data.repo.DataPrefetchRepo

internal class DataPrefetchRepoFactory(private val module: RepoModule) : () -> DataPrefetchRepo {
    override fun invoke(): DataPrefetchRepo {
        return DataPrefetchRepo(
            initializationApi = module.apiModule.initializationApi.value,
            json = module.toolsModule.parser
        )
    }
}
