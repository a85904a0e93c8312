package com.telrofen.welcome_sdk.ui.id_capture

import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.commons.ScreenNameHolder
import com.telrofen.welcome_sdk.commons.utils.EventUtils
import com.telrofen.welcome_sdk.data.Event
import com.telrofen.welcome_sdk.data.EventValues
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType
import com.telrofen.welcome_sdk.ui.permission_onboarding.event.PermissionOnboardingEvent

/**
 * Events of the ID capture screens: screen names, the switch to manual capture with the last
 * reason the analyzer gave, frame logs and the permission onboarding answers.
 */
class IdCaptureAnalytics(
    private val repository: IncodeWelcomeRepository,
    private val screenNameHolder: ScreenNameHolder,
) {
    private var lastEventValue: String? = null

    /** Keeps the analyzer's last reason for rejecting a frame. */
    fun storeEventValue(value: String) {
        lastEventValue = value
    }

    fun setScreen(documentType: DocumentType) {
        screenNameHolder.setScreenName(toScreenName(documentType))
    }

    /** The first frame in which the document was found: its measurements go to the frame logs. */
    fun sendCaptureFrameDetected(event: DocumentAnalysisEvent.BoundsDetected) {
        EventUtils.sendFrameLogsEvent(repository, Modules.ID, event.captureInfo.toString())
    }

    fun sendSwitchToManualCapture(documentType: DocumentType) {
        val event = if (documentType == DocumentType.BACK_ID) {
            Event.SWITCH_TO_MANUAL_CAPTURE_BACK_ID
        } else {
            Event.SWITCH_TO_MANUAL_CAPTURE_FRONT_ID
        }
        EventUtils.sendSwitchToManualCaptureEvent(repository, event, Modules.ID, lastEventValue)
    }

    fun sendTerminalError(error: Throwable, screenName: ScreenName) {
        val data = HashMap<String, Any>()
        data[EventValues.ERROR_MESSAGE.value] = error.message ?: error.javaClass.name
        data[EventValues.SCREEN_NAME.value] = screenName.name
        EventUtils.sendEvent(repository, Event.EXIT_CONFIRMED, Modules.ID, data)
    }

    fun handlePermissionOnboardingEvent(event: PermissionOnboardingEvent) {
        when (event) {
            PermissionOnboardingEvent.OnAllowMockPermissionClicked,
            PermissionOnboardingEvent.OnAcceptRationaleClicked,
            -> EventUtils.sendEvent(repository, Event.CONTINUE, Modules.ID, screenNameHolder.screenNameFlow.value)
            PermissionOnboardingEvent.OnQuitClicked ->
                EventUtils.sendExitPromptEvent(repository, screenNameHolder.screenNameFlow.value.name, Modules.ID)
            else -> {}
        }
    }
}

/**
 * Screen name reported for the capture of [idCaptureType]; any other document type maps to
 * the validation screen.
 */
internal fun toScreenName(idCaptureType: DocumentType): ScreenName = when (idCaptureType) {
    // Only front, back and passport captures get a dedicated screen name; every other DocumentType
    // falls through to VALIDATION.
    DocumentType.FRONT_ID -> ScreenName.FRONT_ID_CAMERA_CAPTURE
    DocumentType.BACK_ID -> ScreenName.BACK_ID_CAMERA_CAPTURE
    DocumentType.PASSPORT -> ScreenName.PASSPORT_CAMERA_CAPTURE
    else -> ScreenName.VALIDATION
}

/**
 * Calls [dispatch] with [current] if it is non-null and differs from [previous].
 */
internal fun isShown(
    current: InfoModel?,
    previous: InfoModel?,
    dispatch: (InfoModel) -> Unit,
) {
    // Uses equals, so a new but equal model does not dispatch again; null never dispatches, and
    // going from a value back to null is silent.
    if (current != null && current != previous) dispatch(current)
}

/**
 * Calls [dispatch] with [current] if it is non-null and differs from [previous].
 */
internal fun isShown(
    current: SuggestionBoxModel?,
    previous: SuggestionBoxModel?,
    dispatch: (SuggestionBoxModel) -> Unit,
) {
    // Same rule as the InfoModel overload: dispatch only for a non-null model that is unequal to
    // the previous one.
    if (current != null && current != previous) dispatch(current)
}

/**
 * Calls [dispatch] if [isShown] is true and [previouslyShown] is false, i.e. only on the
 * false→true transition.
 */
internal fun isShown(
    isShown: Boolean,
    previouslyShown: Boolean,
    dispatch: () -> Unit,
) {
    // Fires once per show; staying shown or hiding never dispatches.
    if (isShown && !previouslyShown) dispatch()
}

/**
 * Calls [dispatch] with [current] whenever it differs from [previous].
 */
internal fun isChanged(
    current: Boolean,
    previous: Boolean,
    dispatch: (Boolean) -> Unit,
) {
    // Unlike the overloads above, both edges dispatch, so true→false is reported too.
    if (current != previous) dispatch(current)
}
