/*
 * Supplies one named qualifier for the global coroutine scope definition.
 */
package com.telrofen.welcome_sdk.di

import org.koin.core.qualifier.StringQualifier

object CoreModuleQualifer {
    
    private val scopeQualifier = StringQualifier("globalScope")

    /**
     * Returns the same instance on every call, so the definition and its lookups match.
     */
    internal fun coroutineScopeQualifier(): StringQualifier = scopeQualifier
}
