package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import Rd.x_2

import com.telrofen.welcome_sdk.commons.exceptions.DeviceEnvironmentException
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureUploadError

import jf.e_2

import kotlinx.coroutines.CoroutineExceptionHandler

import qc.a_2
import qc.h_2

class IdCaptureViewModelExceptionHandler(
    key: x_2,
    private val model: IdCaptureViewModel
) : a_2(key), CoroutineExceptionHandler {

    override fun handleException(context: h_2, exception: Throwable) {
        e_2.a.e(exception)

        when (exception) {
            // The retry limit closes the screen without showing an error
            is IdCaptureUploadError.RetryCountLimit -> {
                model.activityActionsHandler.closeScreenAction.invoke()
            }
            is DeviceEnvironmentException -> {
                model.idCaptureRepository.reportTerminalError(exception)
                model.activityActionsHandler.closeScreenAction.invoke()
            }
            else -> {
                model.showError(exception)
            }
        }
    }
}
