/*
 * Makes SDK components resolve dependencies from IncodeKoin's application and fail fast if start
 * was never called.
 */
package com.telrofen.welcome_sdk.di

import org.koin.core.Koin
import org.koin.core.component.KoinComponent

internal interface IncodeKoinComponent : KoinComponent {
    override fun getKoin(): Koin = IncodeKoin.koinApplication?.koin
        ?: throw IllegalArgumentException("Koin not initialized.")
}
