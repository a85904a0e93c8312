/*
 * Constructs a CpuInfo with no arguments, so no module reference is needed.
 */
package com.bravirex.sdk_components.di

import device.CpuInfo

internal object CpuInfoProvider : () -> CpuInfo {
    override fun invoke(): CpuInfo = CpuInfo()
}
