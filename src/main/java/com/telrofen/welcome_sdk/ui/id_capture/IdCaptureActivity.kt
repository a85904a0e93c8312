package com.telrofen.welcome_sdk.ui.id_capture

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.telrofen.camera.IncodeCamera
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import com.telrofen.camera.analysis.document.DocumentAnalyzer
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.commons.ActivityActionsHandler
import com.telrofen.welcome_sdk.commons.ScreenNameHolder
import com.telrofen.welcome_sdk.commons.ScreenRecordingInitializer
import com.telrofen.welcome_sdk.commons.utils.EventUtils
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.di.IncodeKoin
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.results.IdScanResult
import com.telrofen.welcome_sdk.ui.id_capture.event.AudioPermissionState
import com.telrofen.welcome_sdk.ui.id_capture.event.InitIdCaptureUiEvent
import com.telrofen.welcome_sdk.ui.id_capture.view.IdCaptureInitScreen
import com.telrofen.welcome_sdk.ui.id_capture.view.IdCaptureScreen
import com.telrofen.welcome_sdk.ui.id_capture.viewmodel.IdCaptureViewModel
import com.telrofen.welcome_sdk.ui.id_capture.viewmodel.InitIdCaptureViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.parametersOf

/**
 * The ID capture screen of the ID scan module: the steps before the capture, then the camera
 * with the capture of each side the module asks for.
 */
class IdCaptureActivity : ComponentActivity(), KoinComponent, ActivityActionsHandler {

    override fun getKoin(): Koin = IncodeKoin.koinApplication?.koin
        ?: throw IllegalArgumentException("Koin not initialized.")

    val screenNameHolder: ScreenNameHolder by lazy(IdCaptureActivitySpecialInjectDefault1(this, null, null))

    private val idScan: IdScan = requireNotNull(pendingIdScan)

    private val initViewModel: InitIdCaptureViewModel by lazy(
        IdCaptureActivitySpecialInjectDefault2(this, null) { parametersOf(idScan) }
    )

    private val repository: IncodeWelcomeRepository by lazy { getKoin().get<IncodeWelcomeRepository>() }

    private val screenRecordingInitializer = ScreenRecordingInitializer(false)
    private val analyzerConfig = DocumentAnalyzer.Config()
    private val audioPermissionHandler = ActivityAudioPermissionHandler()

    private val cameraPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) {
                initViewModel.onEvent(InitIdCaptureUiEvent.PermissionGranted)
            } else {
                moduleQuitAttempt()
            }
        }

    private val audioPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            audioPermissionHandler.mutableState.value =
                if (granted) AudioPermissionState.GRANTED else AudioPermissionState.DENIED
        }

    val screenName: ScreenName
        get() = screenNameHolder.screenNameFlow.value

    override val closeScreenAction: () -> Unit = { finish() }

    /** The user leaves the module: the flow gets the cancelled result. */
    override val moduleQuitAttempt: () -> Unit = {
        val cancelled = IdScanResult(resultCode = ID_SCAN_CANCELLED, type = idScan.idType)
        val welcome = IncodeWelcome.getInstance()
        if (idScan.scanStep == IdScan.ScanStep.BACK) {
            welcome.backIdScanBus.onNext(cancelled)
        } else {
            welcome.frontIdScanBus.onNext(cancelled)
        }
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch { handleScreenChanges() }
        setContent {
            val initState by initViewModel.state.collectAsState()
            when (val state = initState) {
                is InitIdCaptureViewModel.InitState.Ready -> {
                    val viewModel = captureViewModel(state.idType)
                    val uiState by viewModel.uiState.collectAsState()
                    IdCaptureScreen(uiState, viewModel::onEvent)
                }
                InitIdCaptureViewModel.InitState.PermissionRequest -> {
                    IdCaptureInitScreen(state) { cameraPermissionLauncher.launch(Manifest.permission.CAMERA) }
                }
                else -> IdCaptureInitScreen(state) { initViewModel.onEvent(it) }
            }
        }
    }

    override fun onBackPressed() {
        moduleQuitAttempt()
    }

    /** The capture's view model, kept across configuration changes. */
    private fun captureViewModel(idType: IdScan.IdType): IdCaptureViewModel =
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                val analyzer = getKoin().get<DocumentAnalyzer>(DocumentAnalyzer::class, null) { parametersOf(analyzerConfig) }
                val camera = getKoin().get<IncodeCamera<DocumentAnalysisEvent>>(IncodeCamera::class, null) {
                    parametersOf(analyzer)
                }
                camera.start()
                return getKoin().get<IdCaptureViewModel>(IdCaptureViewModel::class, null) {
                    parametersOf(
                        idScan, screenRecordingInitializer, camera, idType, this@IdCaptureActivity,
                        audioPermissionHandler, analyzerConfig,
                    )
                } as T
            }
        })[IdCaptureViewModel::class.java]

    fun sendScreenOpenedEvent(screenName: ScreenName) {
        EventUtils.sendScreenOpened(repository, screenName, Modules.ID)
    }

    fun sendScreenClosedEvent(screenName: ScreenName) {
        EventUtils.sendScreenClosed(repository, screenName, Modules.ID)
    }

    /** Asks for the microphone when the screen recording needs audio. */
    private inner class ActivityAudioPermissionHandler : AudioPermissionHandler {
        val mutableState = MutableStateFlow(AudioPermissionState.NOT_REQUESTED)

        override val state: StateFlow<AudioPermissionState> = mutableState

        override fun requestPermission() {
            audioPermissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
        }
    }

    companion object {
        private const val ID_SCAN_CANCELLED = -2

        /** The module is not parcelable, so the screen takes it from here when it is created. */
        private var pendingIdScan: IdScan? = null

        @JvmStatic
        fun start(context: Context, idScan: IdScan) {
            pendingIdScan = idScan
            context.startActivity(Intent(context, IdCaptureActivity::class.java))
        }
    }
}
