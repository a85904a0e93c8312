/*
 * Assembles IdCaptureViewModel from the repository, three more container dependencies and six
 * values that the caller passes as injection parameters, including the camera and the ID type.
 */
package com.telrofen.welcome_sdk.ui.id_capture.di

import com.telrofen.welcome_sdk.ui.id_capture.viewmodel.IdCaptureViewModel
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureRepository
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.commons.ActivityActionsHandler
import com.telrofen.welcome_sdk.commons.ScreenRecordingInitializer
import com.telrofen.welcome_sdk.ui.id_capture.AudioPermissionHandler
import com.telrofen.camera.IncodeCamera
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import org.koin.core.definition.Definition

/**
 * Each params.get() takes a caller-supplied parameter by its type. Requesting this view model
 * fails unless IdScan, ScreenRecordingInitializer, the camera, IdScan.IdType,
 * ActivityActionsHandler and AudioPermissionHandler are all passed. The frame logger comes from
 * IdCaptureFrameLoggerFactory.
 */
internal val IdCaptureViewModelFactory: Definition<IdCaptureViewModel> = { params ->
    val repository: IdCaptureRepository = get()
    val idScan: IdScan = params.get()
    val screenRecordingInitializer: ScreenRecordingInitializer = params.get()
    val camera: IncodeCamera<DocumentAnalysisEvent> = params.get()
    val idType: IdScan.IdType = params.get()
    val activityActionsHandler: ActivityActionsHandler = params.get()
    val audioPermissionHandler: AudioPermissionHandler = params.get()
    IdCaptureViewModel(
        repository,
        camera,
        screenRecordingInitializer,
        idType,
        idScan,
        activityActionsHandler,
        audioPermissionHandler,
        get(),
        openTokBinder = get(),
        frameLogger = get(),
    )
}
