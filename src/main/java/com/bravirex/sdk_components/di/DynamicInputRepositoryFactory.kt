/*
 * Builds a new DynamicInputRepository on each call from the dynamic input API and the network
 * manager supplied by the app module.
 */
package com.bravirex.sdk_components.di

import app.dynamicinput.DynamicInputRepository

internal class DynamicInputRepositoryFactory(private val module: RepoModule) :
    () -> DynamicInputRepository {
    override fun invoke(): DynamicInputRepository {
        return DynamicInputRepository(
            dynamicInputAPI = module.apiModule.dynamicInputApi.value,
            netManager = module.appModule.getNetManager()
        )
    }
}
