/*
 * Wraps the module's dynamicInputRepo in a new GetLocalizedLabelsUseCase. Unlike the other
 * RepoModule factories here, it reads nothing from the API module.
 */
package com.bravirex.sdk_components.di

import com.bravirex.sdk_components.feature.document.dynamicinput.domain.usecase.GetLocalizedLabelsUseCase

internal class GetLocalizedLabelsUseCaseFactory(private val module: RepoModule) :
    () -> GetLocalizedLabelsUseCase {
    override fun invoke(): GetLocalizedLabelsUseCase {
        return GetLocalizedLabelsUseCase(
            repo = module.dynamicInputRepo,
        )
    }
}
