package com.bravirex.sdk_components.di

import app.dynamicinput.DynamicInputRepository

/**
 * Unlike other factories, preferences are passed under the name sharedPreferences, matching this
 * constructor's parameter.
 */
internal class DynamicInputRepositoryFactory(private val module: RepoModule) :
    () -> DynamicInputRepository {
    override fun invoke(): DynamicInputRepository {
        return DynamicInputRepository(
            dynamicInputApi = module.apiModule.dynamicInputApi.value,
            sharedPreferences = module.appModule.preferences()
        )
    }
}
