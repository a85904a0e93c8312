package com.telrofen.welcome_sdk.ui.id_capture.di

import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureFrameLogger
import org.koin.core.definition.Definition

/**
 * Provides the IdCaptureFrameLogger that is injected into IdCaptureViewModel.
 */
internal val IdCaptureFrameLoggerFactory: Definition<IdCaptureFrameLogger> = {
    IdCaptureFrameLogger(get(), get(), get())
}
