/*
 * Constructs a CoroutineDispatcherProvider on each call; because it is an object, it needs no
 * module reference.
 */
package com.bravirex.sdk_components.di

import dispatchers.CoroutineDispatcherProvider

internal object CoroutineDispatcherFactory : () -> CoroutineDispatcherProvider {
    override fun invoke(): CoroutineDispatcherProvider = CoroutineDispatcherProvider()
}
