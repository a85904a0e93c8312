/*
 * Creates a new CountryRepository on each call, built from the application object that the tools
 * module holds.
 */
package com.bravirex.sdk_components.di

import country.selection.CountryRepository

internal class CountriesRepoFactory(private val toolsModule: ToolsModule) :
    () -> CountryRepository {
    override fun invoke(): CountryRepository {
        return CountryRepository(
            application = toolsModule.application
        )
    }
}
