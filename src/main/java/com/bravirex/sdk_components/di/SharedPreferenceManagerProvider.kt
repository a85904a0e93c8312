/*
 * Builds a SharedPreferenceManager bound to the module's application whenever the module invokes
 * this provider.
 */
package com.bravirex.sdk_components.di

import preferences.SharedPreferenceManager

internal class SharedPreferenceManagerProvider(private val module: AppModule) :
    () -> SharedPreferenceManager {
    override fun invoke(): SharedPreferenceManager =
        SharedPreferenceManager(module.application)
}
