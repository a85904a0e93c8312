package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.resources.StringResources
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType
import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState
import com.telrofen.welcome_sdk.ui.id_capture.event.IdCaptureUiEvent
import com.telrofen.welcome_sdk.ui.id_capture.event.InitIdCaptureUiEvent
import com.telrofen.welcome_sdk.ui.id_capture.viewmodel.InitIdCaptureViewModel
import kotlinx.coroutines.launch

/** The capture screen: the camera frame with the hints, the countdown and the action button. */
@Composable
internal fun IdCaptureScreen(state: CaptureUiState, onEvent: (IdCaptureUiEvent) -> Unit) {
    val screenHeight = LocalConfiguration.current.screenHeightDp
    LaunchedEffect(screenHeight) {
        if (screenHeight < SMALL_SCREEN_HEIGHT_DP) onEvent(IdCaptureUiEvent.SmallScreenDeviceDetected)
    }
    Box(Modifier.fillMaxSize().background(Color.Black)) {
        CameraCaptureFrame(state.captureFrameSpec)
        Column(Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
            Box(Modifier.fillMaxWidth()) {
                AnimatedContent(
                    targetState = state.error?.let { it.title to it.subtitle } ?: state.infoModel?.let { it.title to it.subtitle },
                    transitionSpec = { CaptureScreenContentTransition(this) },
                    label = "topInfo",
                ) { texts ->
                    if (texts != null) TopInfo(stringResource(texts.first), stringResource(texts.second), null)
                }
                IconButton(onClick = { onEvent(IdCaptureUiEvent.HelpClicked) }, modifier = Modifier.align(Alignment.TopEnd)) {
                    Icon(Icons.Filled.Info, contentDescription = null, tint = Color.White)
                }
            }
            Spacer(Modifier.weight(1f))
            state.suggestionBox?.let { box ->
                CaptureHintBoxWrapper(box.animationName, stringResource(box.title), box.hashCode())
            }
            state.shooterCount?.let { ShooterCounter(it, 64.sp) }
            state.analyzingDocument?.let { analyzing ->
                CircularProgressIndicator(color = Color.White)
                Text(stringResource(analyzing.titleResId), color = Color.White, textAlign = TextAlign.Center)
            }
            Spacer(Modifier.weight(1f))
            BottomButton(state, onEvent)
            Spacer(Modifier.height(32.dp))
        }
        if (state.isFlashShown) Box(Modifier.fillMaxSize().background(Color.White.copy(alpha = 0.6f)))
        if (state.isHelpScreenShown) {
            HelpScreen(
                CaptureScreenHelpCloseAction(onEvent),
                CaptureScreenHelpScanAction(onEvent),
                CaptureScreenHelpManualScanAction(onEvent),
            )
        }
    }
}

@Composable
private fun BottomButton(state: CaptureUiState, onEvent: (IdCaptureUiEvent) -> Unit) {
    val (text, event) = when (state.bottomButton ?: return) {
        CaptureUiState.BottomButton.MANUAL_CAPTURE -> {
            ManualCaptureButton(Modifier, onEvent, !state.isTakingPhoto)
            return
        }
        CaptureUiState.BottomButton.DEFAULT, CaptureUiState.BottomButton.NO_CONNECTION ->
            StringResources.onboard_sdk_id_capture_retake_scan to IdCaptureUiEvent.RetryClicked
        CaptureUiState.BottomButton.RETAKE_SCAN ->
            StringResources.onboard_sdk_id_capture_retake_scan to IdCaptureUiEvent.RetakeScanClicked
        CaptureUiState.BottomButton.CONTINUE ->
            StringResources.onboard_sdk_btn_continue to IdCaptureUiEvent.ContinueClicked
        CaptureUiState.BottomButton.SCAN_THE_FRONT ->
            StringResources.onboard_sdk_id_capture_scan_the_front to IdCaptureUiEvent.ScanTheFrontClicked
        CaptureUiState.BottomButton.SCAN_THE_BACK ->
            StringResources.onboard_sdk_id_capture_scan_the_back to IdCaptureUiEvent.ScanTheBackClicked
    }
    Button(onClick = { onEvent(event) }, modifier = Modifier.padding(horizontal = 24.dp).fillMaxWidth()) {
        Text(stringResource(text))
    }
}

/** The darkened camera preview with the document frame cut out, sized for the document type. */
@Composable
private fun CameraCaptureFrame(spec: CaptureUiState.CaptureFrameSpec) {
    val frameWidth = remember { mutableStateOf(0f) }
    val frameHeight = remember { mutableStateOf(0f) }
    val widthAnimatable = remember { Animatable(0f) }
    val heightAnimatable = remember { Animatable(0f) }
    val density = LocalDensity.current
    BoxWithConstraints(Modifier.fillMaxSize()) {
        val ratio = if (spec.documentType == DocumentType.PASSPORT) PASSPORT_RATIO else ID_CARD_RATIO
        val width = constraints.maxWidth * FRAME_WIDTH_FRACTION * spec.multiplier
        val target = if (spec.vertical) Size(width, width * ratio) else Size(width, width / ratio)
        val widthAnimation = cameraCaptureFrameAnimation(widthAnimatable, target, tween(FRAME_ANIMATION_MS), frameWidth)
        LaunchedEffect(target) {
            launch(block = widthAnimation)
            cameraCaptureFrameAnimation(heightAnimatable, target, tween(FRAME_ANIMATION_MS), frameHeight)
        }
        val radius = with(density) { 16.dp.toPx() }
        Canvas(Modifier.fillMaxSize().graphicsLayer(compositingStrategy = CompositingStrategy.Offscreen)) {
            val frame = Size(frameWidth.value, frameHeight.value)
            val topLeft = Offset((size.width - frame.width) / 2, (size.height - frame.height) / 2)
            CameraCaptureFrameDrawLambda(Color.Black.copy(alpha = 0.6f), radius, topLeft, frame)(this)
        }
    }
}

/** The steps before the capture: tutorial, document choice and the camera permission request. */
@Composable
internal fun IdCaptureInitScreen(
    state: InitIdCaptureViewModel.InitState,
    onEvent: (InitIdCaptureUiEvent) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxSize().background(Color.White).padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        when (state) {
            InitIdCaptureViewModel.InitState.Tutorial -> {
                Text(stringResource(StringResources.onboard_sdk_id_capture_tutorial_title), style = MaterialTheme.typography.headlineSmall)
                Text(stringResource(StringResources.onboard_sdk_id_capture_tutorial_subtitle), textAlign = TextAlign.Center)
                Button(onClick = { onEvent(InitIdCaptureUiEvent.ContinueFromTutorial) }) {
                    Text(stringResource(StringResources.onboard_sdk_btn_continue))
                }
            }
            InitIdCaptureViewModel.InitState.DocumentSelection -> {
                Text(stringResource(StringResources.onboard_sdk_id_type_chooser_title), style = MaterialTheme.typography.headlineSmall)
                Button(onClick = { onEvent(InitIdCaptureUiEvent.DocumentSelectionUiEventInit.IdentityCardSelected) }) {
                    Text(stringResource(StringResources.onboard_sdk_id_document_selection_identity_card))
                }
                Button(onClick = { onEvent(InitIdCaptureUiEvent.DocumentSelectionUiEventInit.PassportSelected) }) {
                    Text(stringResource(StringResources.onboard_sdk_id_document_selection_passport))
                }
            }
            InitIdCaptureViewModel.InitState.PermissionRequest -> {
                Text(stringResource(StringResources.onboard_sdk_dialog_camera_permissions_mandatory_title), style = MaterialTheme.typography.headlineSmall)
                Text(stringResource(StringResources.onboard_sdk_dialog_camera_permissions_mandatory_subtitle), textAlign = TextAlign.Center)
                Button(onClick = { onEvent(InitIdCaptureUiEvent.PermissionGranted) }) {
                    Text(stringResource(StringResources.onboard_sdk_btn_continue))
                }
            }
            is InitIdCaptureViewModel.InitState.Ready -> {}
        }
    }
}

private const val SMALL_SCREEN_HEIGHT_DP = 640
private const val FRAME_WIDTH_FRACTION = 0.9f
private const val ID_CARD_RATIO = 85.6f / 54f
private const val PASSPORT_RATIO = 125f / 88f
private const val FRAME_ANIMATION_MS = 300
