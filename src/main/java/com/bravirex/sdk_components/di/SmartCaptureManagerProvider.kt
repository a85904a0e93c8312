/*
 * Hands out the SmartCaptureManager object itself; nothing is constructed per call.
 */
package com.bravirex.sdk_components.di

import capture.SmartCaptureManager

internal object SmartCaptureManagerProvider : () -> SmartCaptureManager {
    override fun invoke(): SmartCaptureManager = SmartCaptureManager
}
