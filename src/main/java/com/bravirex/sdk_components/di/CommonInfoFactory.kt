/*
 * Creates a new CommonDeviceInfo on each call, built from the application object that the tools
 * module holds.
 */
package com.bravirex.sdk_components.di

import app.device.CommonDeviceInfo

internal class CommonInfoFactory(private val toolsModule: ToolsModule): () -> CommonDeviceInfo {

    override fun invoke(): CommonDeviceInfo {
        return CommonDeviceInfo(
            application = toolsModule.application,
        )
    }
}
