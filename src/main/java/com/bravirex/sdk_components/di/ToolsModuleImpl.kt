package com.bravirex.sdk_components.di

import app.device.CommonDeviceInfo
import app.endpoints.UrlsProvider
import country.selection.CountryRepository
import kotlinx.serialization.json.Json

/**
 * Builds the members of ToolsModule from their factories; the module calls these on first read.
 */
internal object ToolsModuleImpl {

    /**
     * One parser for the whole SDK, built on first use.
     */
    val parser: Json by lazy { ParserFactory() }

    fun urlManager(module: ToolsModule): UrlsProvider = UrlManagerFactory(module)()

    fun commonInfo(module: ToolsModule): CommonDeviceInfo = CommonInfoFactory(module)()

    fun countriesRepo(module: ToolsModule): CountryRepository = CountriesRepoFactory(module)()
}
