/*
 * Returns the registry store's country repository on each call; a null store makes the call throw.
 */
package com.bravirex.sdk_components.featue_common.navigation

import app.metamap.registry.MetamapRegistry
import country.selection.CountryRepository

internal object CountriesRepoInitializer : () -> CountryRepository {
  override operator fun invoke(): CountryRepository = MetamapRegistry.store!!.countriesRepo
}
