/*
 * Builds a TranslationsRepo whose only dependency is the translations API, which the API module
 * creates lazily.
 */
package com.bravirex.sdk_components.di

import com.bravirex.sdk_components.featue_common.translations.TranslationsRepo

internal class TranslationsRepoFactory(private val module: RepoModule) : () -> TranslationsRepo {
    override fun invoke(): TranslationsRepo {
        return TranslationsRepo(
            translationsApi = module.apiModule.translationsApi.value,
        )
    }
}
