package com.telrofen.welcome_sdk.ui.permission_onboarding.view

import androidx.compose.runtime.Composer
import com.telrofen.welcome_sdk.ui.permission_onboarding.event.PermissionOnboardingEvent
import m0.o_2

// Re-runs the screen with its original arguments when its scope is recomposed.
internal class PermissionIntroScreenContent(
    private val onEvent: (PermissionOnboardingEvent) -> Unit,
    private val changed: Int,
): (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, flags: Int) {
        // Setting the low bit of changed marks the call as a restart; the incoming flags are not
        // used.
        PermissionIntroScreen(onEvent, composer, o_2.z(changed or 1))
    }
}
