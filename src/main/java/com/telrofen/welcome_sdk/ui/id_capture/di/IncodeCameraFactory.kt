/*
 * Creates a document-analysis IncodeCamera through IncodeCameraProvider, using two container
 * dependencies and one caller-supplied parameter.
 */
package com.telrofen.welcome_sdk.ui.id_capture.di

import com.telrofen.camera.IncodeCamera
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import com.telrofen.welcome_sdk.ui.id_capture.IncodeCameraProvider
import org.koin.core.definition.Definition

/**
 * This is registered as a factory, so each resolution builds a new camera.
 */
internal val IncodeCameraFactory: Definition<IncodeCamera<DocumentAnalysisEvent>> = { params ->
    IncodeCameraProvider.generateIncodeCamera(
        get(),
        get(),
        params.get()
    )
}
