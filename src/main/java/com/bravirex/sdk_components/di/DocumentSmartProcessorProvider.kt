/*
 * Builds a DocumentSmartProcessor from the application and whatever smartCaptureManager the module
 * exposes at the moment it is invoked.
 */
package com.bravirex.sdk_components.di

import com.bravirex.sdk_components.featue_common.ui.camera.smart_capture.DocumentSmartProcessor

internal class DocumentSmartProcessorProvider(private val module: AppModule) :
    () -> DocumentSmartProcessor {
    override fun invoke(): DocumentSmartProcessor =
        DocumentSmartProcessor(module.application, module.smartCaptureManager)
}
