/*
 * Returns the registry app module's reuse manager on each call; a null app module makes the call
 * throw.
 */
package com.bravirex.sdk_components.featue_common.navigation

import app.metamap.registry.MetamapRegistry
import reusage.ReUsageManager

internal object ReUsageManagerProvider : () -> ReUsageManager {
  override operator fun invoke(): ReUsageManager = MetamapRegistry.appModule!!.reUsageManager
}
