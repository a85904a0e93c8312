package com.bravirex.sdk_components.featue_common.navigation

import registry.ServiceRegistry

internal object ReUsageManagerProvider : () -> Any {
  /**
   * Throws if the registry factory has not been set up yet.
   */
  override operator fun invoke(): Any = ServiceRegistry.factory!!.reUsageManager
}
