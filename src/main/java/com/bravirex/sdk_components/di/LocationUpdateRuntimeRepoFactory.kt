package com.bravirex.sdk_components.di

import location.LocationUpdateRuntimeRepo

/**
 * Stateless object; each invoke creates a new instance.
 */
internal object LocationUpdateRuntimeRepoFactory : () -> LocationUpdateRuntimeRepo {
    override fun invoke(): LocationUpdateRuntimeRepo {
        return LocationUpdateRuntimeRepo()
    }
}
