package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telrofen.camera.IncodeCamera
import com.telrofen.camera.analysis.FrameAnalyzerWrapper
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import com.telrofen.welcome_sdk.commons.ActivityActionsHandler
import com.telrofen.welcome_sdk.commons.OpenTokBinder
import com.telrofen.welcome_sdk.commons.ScreenRecordingInitializer
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType
import com.telrofen.welcome_sdk.ui.id_capture.AudioPermissionHandler
import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureAnalytics
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureFrameLogger
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureRepository
import com.telrofen.welcome_sdk.ui.id_capture.event.IdCaptureUiEvent
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Drives the ID capture screen: waits for the recording and the camera, turns the document
 * analyzer's events into hints and an auto capture, switches to manual capture when auto capture
 * takes too long, and uploads the image taken for each side.
 */
class IdCaptureViewModel(
    val idCaptureRepository: IdCaptureRepository,
    val incodeCamera: IncodeCamera<DocumentAnalysisEvent>,
    private val screenRecordingInitializer: ScreenRecordingInitializer,
    val selectedIdType: IdScan.IdType,
    private val idScan: IdScan,
    val activityActionsHandler: ActivityActionsHandler,
    private val audioPermissionHandler: AudioPermissionHandler,
    val analytics: IdCaptureAnalytics,
    val openTokBinder: OpenTokBinder,
    val frameLogger: IdCaptureFrameLogger,
) : ViewModel() {

    var documentType: DocumentType = when {
        selectedIdType == IdScan.IdType.PASSPORT -> DocumentType.PASSPORT
        idScan.scanStep == IdScan.ScanStep.BACK -> DocumentType.BACK_ID
        else -> DocumentType.FRONT_ID
    }
        private set

    private val mutableUiState = MutableStateFlow(CaptureUiState.initial(documentType))
    val uiState: StateFlow<CaptureUiState> = mutableUiState.asStateFlow()

    val captureResultHolder = CaptureResultHolder()

    val frameAnalyzerWrapper: FrameAnalyzerWrapper
        get() = incodeCamera.frameAnalyzerWrapper

    /** The analyzer's events while the screen accepts them. */
    val documentAnalyzerEvents: Flow<DocumentAnalysisEvent> =
        DocumentAnalyzerEventsFilter(incodeCamera.analysisEvents, this)

    var isManualCaptureMode = false
        private set

    var shouldUseCondenseLayout = false
        private set

    private var isUploading = false
    private var analysisJob: Job? = null
    private val exceptionHandler = IdCaptureViewModelExceptionHandler(CoroutineExceptionHandler, this)

    init {
        analytics.setScreen(documentType)
        viewModelScope.launch(exceptionHandler) {
            setupRecordingAndStreaming()
            NotInitializedFilterFlow(incodeCamera.state).first()
            startAnalysis()
        }
    }

    private suspend fun setupRecordingAndStreaming() {
        if (screenRecordingInitializer.state.value == ScreenRecordingInitializer.ScreenRecordingInitState.INITIALIZING) {
            audioPermissionHandler.requestPermission()
            SetupRecordingAndStreamingFilter(audioPermissionHandler.state).first()
            val initialized = RecordingInitStateLambda()
            screenRecordingInitializer.state.first { initialized(it) }
        }
        if (idScan.isStreamFramesEnabled) {
            openTokBinder.startSession()
            coroutineScope { OpenTokStatusLambda(this@IdCaptureViewModel)(this) }
        }
        updateUiState(SetupRecordingAndStreamingLambda(this))
    }

    private fun startAnalysis() {
        analysisJob?.cancel()
        frameLogger.reset()
        analysisJob = viewModelScope.launch(exceptionHandler) {
            val firstNoDocument = Ref.BooleanRef().apply { element = true }
            launch(block = ProcessAnalyzerErrors1(this@IdCaptureViewModel, firstNoDocument))
            launch { EventFilterFlow(documentAnalyzerEvents).collect(AnalyzerCaptureCollector(this@IdCaptureViewModel)) }
            launch {
                @Suppress("UNCHECKED_CAST")
                (FirstClassificationFilter(documentAnalyzerEvents) as Flow<DocumentAnalysisEvent.BoundsDetected>)
                    .collect(BoundsDetectedCollector(this@IdCaptureViewModel, this))
            }
            if (!isManualCaptureMode) {
                launch {
                    @Suppress("UNCHECKED_CAST")
                    IdCaptureViewModelAutoCaptureFilter(documentAnalyzerEvents)
                        .collect(AutoCaptureExpirationCollector(this, this@IdCaptureViewModel) as FlowCollector<Any?>)
                }
            }
        }
    }

    fun updateUiState(function: (CaptureUiState) -> CaptureUiState) {
        mutableUiState.update(function)
    }

    fun shouldProcessAnalyzerEvents(): Boolean {
        val state = uiState.value
        return !isUploading && !state.isHelpScreenShown && state.error == null &&
            captureResultHolder.autoCaptureCandidate == null
    }

    fun switchOrientationIfNeeded(vertical: Boolean) {
        updateUiState { state ->
            if (state.captureFrameSpec.vertical == vertical) {
                state
            } else {
                state.copy(captureFrameSpec = CaptureUiState.CaptureFrameSpec.from(state.captureFrameSpec.documentType, vertical))
            }
        }
    }

    /** Takes the first capture candidate: counts down while better candidates may replace it, then uploads. */
    fun handleAutoCaptureObtained(candidate: DocumentAnalysisEvent.CaptureCandidate) {
        if (isUploading || captureResultHolder.autoCaptureCandidate != null) return
        captureResultHolder.updateAutoCapture(candidate)
        frameLogger.addFrameLogAndSendConditionally(documentType, candidate.captureInfo, candidate)
        viewModelScope.launch(exceptionHandler) {
            val betterCapture = launch(block = BetterCaptureJob(this@IdCaptureViewModel, candidate))
            for (count in SHOOTER_COUNT downTo 1) {
                updateUiState(TakingPhotoLambda(count))
                delay(SHOOTER_STEP_MS)
            }
            updateUiState(TakingPhotoFlashLambda)
            betterCapture.cancel()
            startDocumentUpload()
        }
    }

    /** Waits the auto capture timeout, then offers manual capture. */
    suspend fun onAutoCaptureExpired() {
        coroutineScope {
            suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                AutoCaptureExpirationEmit(this@IdCaptureViewModel, null).invoke(this, continuation)
            }
        }
    }

    fun switchToManualCapture() {
        if (isManualCaptureMode) return
        isManualCaptureMode = true
        analytics.sendSwitchToManualCapture(documentType)
        updateUiState(ManualCaptureUiStateUpdate)
    }

    private fun handleManualCaptureClick() {
        updateUiState(IdCaptureViewModelHandleManualCaptureClick1)
        viewModelScope.launch(exceptionHandler) {
            callbackFlow { IdCaptureViewModelHandleManualCaptureClick2_1(this) }
                .collect(ManualCaptureCollector(this@IdCaptureViewModel))
        }
    }

    /** Checks the device, then stores and uploads the image taken for the current side. */
    fun startDocumentUpload() {
        val bitmap = captureResultHolder.bitmap ?: return
        isUploading = true
        analysisJob?.cancel()
        updateUiState { CaptureUiState.AnalyzingDocument(it) }
        viewModelScope.launch(exceptionHandler) {
            DocumentUploadResult(this@IdCaptureViewModel, bitmap).invoke(this)
            isUploading = false
            updateUiState { CaptureUiState.Processed(it) }
        }
    }

    suspend fun performInjectionDetection(scope: CoroutineScope) {
        idCaptureRepository.checkDeviceEnvironment()
    }

    fun showError(throwable: Throwable) {
        isUploading = false
        analysisJob?.cancel()
        captureResultHolder.clear()
        updateUiState(IdCaptureErrorStateUpdate(throwable, this))
    }

    internal fun onEvent(event: IdCaptureUiEvent) {
        when (event) {
            IdCaptureUiEvent.SmallScreenDeviceDetected -> shouldUseCondenseLayout = true
            IdCaptureUiEvent.RetakeScanClicked, IdCaptureUiEvent.RetryClicked -> restart()
            IdCaptureUiEvent.ContinueClicked -> onContinue()
            IdCaptureUiEvent.ManualCaptureClicked -> handleManualCaptureClick()
            IdCaptureUiEvent.ScanTheFrontClicked -> scanSide(DocumentType.FRONT_ID)
            IdCaptureUiEvent.ScanTheBackClicked -> scanSide(DocumentType.BACK_ID)
            IdCaptureUiEvent.HelpClicked -> updateUiState(HandleHelpClickLambda)
            IdCaptureUiEvent.HelpCloseClicked -> updateUiState(HandleCloseClickLambda(this))
            IdCaptureUiEvent.HelpScanClicked -> updateUiState(HandleHelpLetsScanClickLambda)
            IdCaptureUiEvent.HelpManualScanClicked -> {
                updateUiState(HandleCloseClickLambda(this))
                switchToManualCapture()
            }
        }
    }

    private fun restart() {
        captureResultHolder.clear()
        isUploading = false
        updateUiState(RetakeScanStateMapper)
        if (isManualCaptureMode) updateUiState(ManualCaptureUiStateUpdate)
        startAnalysis()
    }

    private fun scanSide(type: DocumentType) {
        documentType = type
        analytics.setScreen(type)
        captureResultHolder.clear()
        isManualCaptureMode = false
        updateUiState(SetupRecordingAndStreamingLambda(this))
        startAnalysis()
    }

    /** After a processed side: the back of the ID when both sides are asked for, else the results. */
    private fun onContinue() {
        if (documentType == DocumentType.FRONT_ID && idScan.scanStep == IdScan.ScanStep.BOTH) {
            updateUiState(ScanIdBackStateMapper)
            return
        }
        idCaptureRepository.publishResults()
        activityActionsHandler.closeScreenAction()
    }

    private companion object {
        const val SHOOTER_COUNT = 3
        const val SHOOTER_STEP_MS = 1000L
    }
}
