/*
 * Handles uncaught coroutine exceptions for the ID capture view model by first logging each
 * exception and then routing it by type. A retry-limit error or a device environment failure is
 * reported to the repository as terminal, and the screen is closed. Any other exception is passed
 * to the view model's error display.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.welcome_sdk.commons.exceptions.DeviceEnvironmentException
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureUploadError

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

import timber.log.Timber

class IdCaptureViewModelExceptionHandler(
    key: CoroutineContext.Key<*>,
    private val model: IdCaptureViewModel
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Timber.e(exception)

        when (exception) {
            // The retry limit closes the screen without showing an error
            is IdCaptureUploadError.RetryCountLimit -> {
                model.idCaptureRepository.reportTerminalError(exception)
                model.activityActionsHandler.closeScreenAction.invoke()
            }
            is DeviceEnvironmentException -> {
                model.idCaptureRepository.reportTerminalError(exception)
                model.activityActionsHandler.closeScreenAction.invoke()
            }
            else -> {
                // This branch catches anything not matched above, including upload errors other
                // than the retry limit, and shows it on screen instead of closing.
                model.showError(exception)
            }
        }
    }
}
