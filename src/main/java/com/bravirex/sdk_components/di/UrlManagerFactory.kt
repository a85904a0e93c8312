/*
 * Builds a UrlsProvider bound to the tools module's prefetchDataHolder, the same holder that the
 * e-sign and location repositories receive.
 */
package com.bravirex.sdk_components.di

import app.endpoints.UrlsProvider

internal class UrlManagerFactory(private val toolsModule: ToolsModule) : () -> UrlsProvider  {

    override fun invoke(): UrlsProvider {
        return UrlsProvider(prefetchDataHolder = toolsModule.prefetchDataHolder)
    }
}
