/*
 * Builds a new BiometricRuntimeRepo with no arguments on every invoke call.
 */
package com.bravirex.sdk_components.di

import repos.BiometricRuntimeRepo

internal object BiometricRuntimeRepoFactory : () -> BiometricRuntimeRepo {
    override fun invoke(): BiometricRuntimeRepo {
        return BiometricRuntimeRepo()
    }
}
