package com.bravirex.sdk_components.di

import coroutines.CoroutineDispatcherProvider

/**
 * Stateless factory: every call returns a fresh CoroutineDispatcherProvider instance.
 */
internal object CoroutineDispatcherFactory : () -> CoroutineDispatcherProvider {
    override fun invoke(): CoroutineDispatcherProvider = CoroutineDispatcherProvider()
}
