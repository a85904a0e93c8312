package com.bravirex.sdk_components.featue_common.navigation

import registry.ServiceRegistry

internal object CountriesRepoInitializer : () -> Any {
  /**
   * Throws if the store has not been set up in the registry yet, so this must only run after
   * registry initialization.
   */
  override operator fun invoke(): Any = ServiceRegistry.store!!.countriesRepo
}
