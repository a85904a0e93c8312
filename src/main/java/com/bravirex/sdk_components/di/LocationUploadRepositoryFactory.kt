/*
 * Builds a LocationUploadRepository from the location upload API, which is passed under the
 * parameter name locationUploadRepository. It also receives the shared prefetchDataHolder and the
 * network manager.
 */
package com.bravirex.sdk_components.di

import com.bravirex.sdk_components.feature_data.location.domain.repo.LocationUploadRepository

internal class LocationUploadRepositoryFactory(private val module: RepoModule) :
    () -> LocationUploadRepository {
    override fun invoke(): LocationUploadRepository {
        return LocationUploadRepository(
            locationUploadRepository = module.apiModule.locationUploadApi.value,
            prefetchDataHolder = module.toolsModule.prefetchDataHolder,
            netManager = module.appModule.getNetManager(),
        )
    }
}
