package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import android.Manifest
import androidx.lifecycle.ViewModel
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.commons.PermissionManager
import com.telrofen.welcome_sdk.commons.ScreenNameHolder
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureAnalytics
import com.telrofen.welcome_sdk.ui.id_capture.event.InitIdCaptureUiEvent
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The steps before the capture: the tutorial where the module asks for it, the choice between
 * ID card and passport where the module leaves it open, and the camera permission.
 */
class InitIdCaptureViewModel(
    private val idScan: IdScan,
    private val permissionManager: PermissionManager,
    private val screenNameHolder: ScreenNameHolder,
    private val analytics: IdCaptureAnalytics,
) : ViewModel() {

    sealed interface InitState {
        object Tutorial : InitState
        object DocumentSelection : InitState
        object PermissionRequest : InitState
        data class Ready(val idType: IdScan.IdType) : InitState
    }

    private var idType: IdScan.IdType? = idScan.idType

    private val mutableState = MutableStateFlow(if (idScan.isShowIdTutorials) InitState.Tutorial else nextStep())
    val state: StateFlow<InitState> = mutableState.asStateFlow()

    init {
        if (mutableState.value == InitState.Tutorial) {
            screenNameHolder.setScreenName(
                if (idScan.scanStep == IdScan.ScanStep.BACK) ScreenName.BACK_ID_CAPTURE_TUTORIAL else ScreenName.DOCUMENT_CAPTURE_TUTORIAL
            )
        }
    }

    private fun nextStep(): InitState {
        val type = idType ?: return InitState.DocumentSelection
        analytics.setScreen(if (type == IdScan.IdType.PASSPORT) DocumentType.PASSPORT else DocumentType.FRONT_ID)
        return if (permissionManager.isGranted(Manifest.permission.CAMERA)) {
            InitState.Ready(type)
        } else {
            InitState.PermissionRequest
        }
    }

    internal fun onEvent(event: InitIdCaptureUiEvent) {
        when (event) {
            InitIdCaptureUiEvent.ContinueFromTutorial -> mutableState.value = nextStep()
            InitIdCaptureUiEvent.PermissionGranted -> idType?.let { mutableState.value = InitState.Ready(it) }
            InitIdCaptureUiEvent.DocumentSelectionUiEventInit.PassportSelected -> {
                idType = IdScan.IdType.PASSPORT
                mutableState.value = nextStep()
            }
            InitIdCaptureUiEvent.DocumentSelectionUiEventInit.IdentityCardSelected -> {
                idType = IdScan.IdType.ID
                mutableState.value = nextStep()
            }
        }
    }
}
