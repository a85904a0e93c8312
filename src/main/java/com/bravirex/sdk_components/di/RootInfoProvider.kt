/*
 * Wraps the tools module's commonInfo in a CommonInfoHolder each time it is invoked.
 */
package com.bravirex.sdk_components.di

import app.device.CommonInfoHolder

internal class RootInfoProvider(private val module: AppModule) : () -> CommonInfoHolder {
    override fun invoke(): CommonInfoHolder = CommonInfoHolder(module.toolsModule.commonInfo)
}
