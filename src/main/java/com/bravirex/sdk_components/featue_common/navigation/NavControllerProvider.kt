/*
 * Finds the NavController of the nav host fragment inside the activity held by the given
 * navigation object, looked up again on every invocation.
 */
package com.bravirex.sdk_components.featue_common.navigation

import androidx.navigation.NavController
import androidx.navigation.Navigation
import app.resources.ViewIds

internal class NavControllerProvider(
    private val navigation: MetamapNavigation,
) : () -> NavController {
    override operator fun invoke(): NavController {
        val activity = navigation.activity
        return Navigation.findNavController(activity, ViewIds.nav_host_fragment)
    }
}
