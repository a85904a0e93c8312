/*
 * Builds a TranslationsApi from the apiModule's getClient() result and its toolsModule URL
 * manager, creating a new instance per invoke.
 */
package com.bravirex.sdk_components.di

import com.bravirex.sdk_components.common.api.TranslationsApi

internal class TranslationsApiInit(private val apiModule: ApiModuleImpl) : Function0<TranslationsApi> {
    override fun invoke(): TranslationsApi =
        with(apiModule) {
            TranslationsApi(
                client = getClient(),
                urlManager = toolsModule.getUrlManager()
            )
        }
}
