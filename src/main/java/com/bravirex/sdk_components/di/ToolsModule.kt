/*
 * Holds shared helpers built from the application and a PrefetchDataHolder, each made once on
 * first read by ToolsModuleImpl.
 */
package com.bravirex.sdk_components.di

import android.app.Application

import app.endpoints.UrlsProvider
import app.device.CommonDeviceInfo
import app.prefetch.PrefetchDataHolder

import country.selection.CountryRepository

internal class ToolsModule(internal val application: Application, internal val prefetchDataHolder: PrefetchDataHolder) {
    internal val parser by lazy { ToolsModuleImpl.parser }

    /**
     * JvmName keeps this private getter from clashing with getUrlManager() below, which returns
     * the same cached UrlsProvider.
     */
    @get:JvmName("urlManagerLazy")
    private val urlManager: UrlsProvider by lazy { ToolsModuleImpl.urlManager(this) }

    internal val commonInfo: CommonDeviceInfo by lazy { ToolsModuleImpl.commonInfo(this) }

    internal val countriesRepo: CountryRepository by lazy {
        ToolsModuleImpl.countriesRepo(this)
    }

    fun getCountriesRepo(): CountryRepository {
        return countriesRepo
    }

    fun getUrlManager(): UrlsProvider {
        return urlManager
    }
}
