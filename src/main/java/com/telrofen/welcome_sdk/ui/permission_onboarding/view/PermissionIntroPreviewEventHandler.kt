/*
 * Shared event handler that ignores every event, for places that need an onEvent callback with no
 * effect.
 */
package com.telrofen.welcome_sdk.ui.permission_onboarding.view

import com.telrofen.welcome_sdk.ui.permission_onboarding.event.PermissionOnboardingEvent

internal object PermissionIntroPreviewEventHandler: (PermissionOnboardingEvent) -> Unit {

    override fun invoke(event: PermissionOnboardingEvent) = Unit
}
