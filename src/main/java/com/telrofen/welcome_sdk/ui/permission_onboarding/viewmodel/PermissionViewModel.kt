/*
 * Runs a permission onboarding flow: each UI event goes to onEvent, is reported to analytics
 * first, and then moves the single step held in a StateFlow that the UI observes. The flow starts
 * at Intro. A mock allow or an accepted rationale moves to AskForRealPermission, a mock deny moves
 * to Rationale, and a denied real result moves to OpenSettingsFallback. Both decline steps also
 * record a screen name. Quitting and opening settings go to the injected handlers without changing
 * the step.
 */
package com.telrofen.welcome_sdk.ui.permission_onboarding.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.commons.ActivityActionsHandler
import com.telrofen.welcome_sdk.commons.IntentLauncher
import com.telrofen.welcome_sdk.commons.ScreenNameHolder
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureAnalytics
import com.telrofen.welcome_sdk.ui.permission_onboarding.event.PermissionOnboardingEvent
import java.io.Serializable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class PermissionViewModel(
    private val intentLauncher: IntentLauncher,
    private val idCaptureAnalytics: IdCaptureAnalytics,
    private val screenNameHolder: ScreenNameHolder,
    private val actionsHandler: ActivityActionsHandler,
) : ViewModel() {

    private val _state = MutableStateFlow(State(PermissionOnboardingStep.Intro))
    val state: StateFlow<State> = _state.asStateFlow()

    fun onEvent(event: PermissionOnboardingEvent) {
        // Each event gets its own coroutine, so analytics runs before the step changes and pending
        // work stops when the ViewModel is cleared.
        viewModelScope.launch {
            idCaptureAnalytics.handlePermissionOnboardingEvent(event)
            when (event) {
                PermissionOnboardingEvent.OnAllowMockPermissionClicked,
                PermissionOnboardingEvent.OnAcceptRationaleClicked,
                    -> handleFakePermissionAllowance()
                PermissionOnboardingEvent.OnDenyMockPermissionClicked -> handleFakePermissionDenialClicked()
                PermissionOnboardingEvent.OnOpenSystemSettingsClicked -> handleOpenSystemSettingsClicked()
                is PermissionOnboardingEvent.OnPermissionResult -> handleRealPermissionResult(event)
                PermissionOnboardingEvent.OnQuitClicked -> actionsHandler.moduleQuitAttempt()
            }
        }
    }

    private fun handleRealPermissionResult(event: PermissionOnboardingEvent.OnPermissionResult) {
        // A granted result leaves the step as it is; only a denial leads to the settings fallback.
        if (event.granted) return
        // The step is changed before the screen name is set, so both describe the decline screen.
        _state.update { it.copy(permissionStep = PermissionOnboardingStep.OpenSettingsFallback) }
        screenNameHolder.setScreenName(ScreenName.REAL_PERMISSION_DECLINE)
    }

    private fun handleFakePermissionAllowance() {
        _state.update { it.copy(permissionStep = PermissionOnboardingStep.AskForRealPermission) }
    }

    private fun handleOpenSystemSettingsClicked() {
        intentLauncher.openSettings()
    }

    private fun handleFakePermissionDenialClicked() {
        _state.update { it.copy(permissionStep = PermissionOnboardingStep.Rationale) }
        screenNameHolder.setScreenName(ScreenName.FAKE_PERMISSION_DECLINE)
    }

    /**
     * Serializable, so anything added here must also be serializable.
     */
    internal data class State(
        val permissionStep: PermissionOnboardingStep,
    ) : Serializable
}
