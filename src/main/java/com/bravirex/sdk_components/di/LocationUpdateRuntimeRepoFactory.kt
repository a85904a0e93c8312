/*
 * Creates a new LocationRuntimeRepository with no arguments on every invoke call. The factory
 * object itself keeps no state.
 */
package com.bravirex.sdk_components.di

import locationruntime.LocationRuntimeRepository

internal object LocationUpdateRuntimeRepoFactory : () -> LocationRuntimeRepository {
    override fun invoke(): LocationRuntimeRepository {
        return LocationRuntimeRepository()
    }
}
