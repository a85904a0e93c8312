/*
 * Builds a DrawablePrefetchUtil from the module's application whenever the module invokes this
 * provider.
 */
package com.bravirex.sdk_components.di

import image.DrawablePrefetchUtil

internal class DrawablePrefetchUtilProvider(private val module: AppModule) : () -> DrawablePrefetchUtil {
    override fun invoke(): DrawablePrefetchUtil =
        DrawablePrefetchUtil(module.application)
}
