package com.telrofen.welcome_sdk.ui.id_capture

import android.content.Context
import android.graphics.Bitmap
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.commons.ScreenNameHolder
import com.telrofen.welcome_sdk.commons.exceptions.NoConnectivityException
import com.telrofen.welcome_sdk.commons.utils.ConnectivityChecker
import com.telrofen.welcome_sdk.commons.utils.DeviceEnvironmentChecker
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.remote.beans.CaptureType
import com.telrofen.welcome_sdk.data.remote.beans.ResponseIdScan
import com.telrofen.welcome_sdk.data.remote.beans.UploadIdScanRequest
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.results.BackIdScanResult
import com.telrofen.welcome_sdk.results.BaseResult
import com.telrofen.welcome_sdk.results.FrontIdScanResult
import com.telrofen.welcome_sdk.results.IdScanResult
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Stores the captured ID images, uploads them and hands the results of the ID scan module to the
 * flow.
 */
class IdCaptureRepository(
    private val context: Context,
    private val incodeWelcome: IncodeWelcome,
    private val incodeWelcomeRepository: IncodeWelcomeRepository,
    private val idScan: IdScan,
    private val deviceEnvironmentChecker: DeviceEnvironmentChecker,
    private val connectivityChecker: ConnectivityChecker,
    private val screenNameHolder: ScreenNameHolder,
    private val analytics: IdCaptureAnalytics,
    private val scope: CoroutineScope,
) {
    private val attempts = HashMap<DocumentType, Int>()

    /** Results of the sides uploaded so far, in order. */
    private val results = ArrayList<BaseResult>()

    /** How long auto capture keeps trying after the first classified frame; 0 or less: no limit. */
    val autoCaptureTimeoutSinceFirstClassificationInMs: Long
        get() = idScan.autoCaptureTimeout * 1000L

    /** Throws where the device's environment does not allow the capture. */
    fun checkDeviceEnvironment() {
        deviceEnvironmentChecker.check()
    }

    /** Saves [bitmap] as the image of [documentType], uploads it and returns the scan result. */
    suspend fun storeAndUpload(
        idType: IdScan.IdType,
        documentType: DocumentType,
        captureType: CaptureType,
        bitmap: Bitmap,
    ): IdScanResult = withContext(Dispatchers.IO) {
        val file = File(context.filesDir, documentType.imageFilename)
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }
        val attempt = (attempts[documentType] ?: 0) + 1
        attempts[documentType] = attempt
        if (idScan.captureAttempts in 1 until attempt) throw IdCaptureUploadError.RetryCountLimit()
        val result = IdScanResult(type = idType, idImagePath = file.path, chosenIdType = idType)
        if (incodeWelcome.isCaptureOnlyMode) {
            return@withContext result.also { results.add(wrap(documentType, it)) }
        }
        if (!connectivityChecker.isNetworkConnected()) throw NoConnectivityException()
        val request = UploadIdScanRequest(idType, file, attempt, captureType, null, null)
        val response = if (documentType == DocumentType.BACK_ID) {
            IdCaptureRepositoryStoreAndUpload2(incodeWelcomeRepository, request)
        } else {
            IdCaptureRepositoryStoreAndUpload5(incodeWelcomeRepository, request)
        }
        checkResponse(response, documentType)
        results.add(wrap(documentType, result))
        result
    }

    private fun wrap(documentType: DocumentType, result: IdScanResult): BaseResult =
        if (documentType == DocumentType.BACK_ID) {
            IdCaptureRepositoryStoreAndUpload3(result)
        } else {
            IdCaptureRepositoryStoreAndUpload6(result)
        }

    private fun checkResponse(response: ResponseIdScan, documentType: DocumentType) {
        val skipGlare = documentType == DocumentType.BACK_ID && incodeWelcomeRepository.isSkipGlareBackId
        when {
            !response.isClassified -> throw IdCaptureUploadError.NoDocumentDetected()
            !skipGlare && response.glare < 20 -> throw IdCaptureUploadError.Glare()
            response.sharpness < 20 -> throw IdCaptureUploadError.Blur()
            response.shadow > 1.0 -> throw IdCaptureUploadError.Shadow()
            !response.isReadable -> throw IdCaptureUploadError.Readability()
        }
    }

    /** Publishes the results of the uploaded sides on the flow's bus for each side. */
    fun publishResults() {
        results.forEach { result ->
            when (result) {
                is BackIdScanResult -> incodeWelcome.backIdScanBus.onNext(result.idScanResult)
                is FrontIdScanResult -> incodeWelcome.frontIdScanBus.onNext(result.idScanResult)
            }
        }
    }

    /** Reports an error that ends the module, then lets the flow go on without this screen. */
    fun reportTerminalError(error: Throwable) {
        scope.launch {
            analytics.sendTerminalError(error, screenNameHolder.screenNameFlow.value)
        }
        val failed = IdScanResult(type = idScan.idType, error = error)
        if (idScan.scanStep == IdScan.ScanStep.BACK) {
            incodeWelcome.backIdScanBus.onNext(failed)
        } else {
            incodeWelcome.frontIdScanBus.onNext(failed)
        }
    }
}
