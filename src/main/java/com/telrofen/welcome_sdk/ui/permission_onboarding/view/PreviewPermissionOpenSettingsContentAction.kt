/*
 * Implements the event callback as a singleton that ignores every event, for use in previews.
 */
package com.telrofen.welcome_sdk.ui.permission_onboarding.view

import com.telrofen.welcome_sdk.ui.permission_onboarding.event.PermissionOnboardingEvent

internal object PreviewPermissionOpenSettingsContentAction : (PermissionOnboardingEvent) -> Unit {
    override fun invoke(event: PermissionOnboardingEvent) = Unit
}
