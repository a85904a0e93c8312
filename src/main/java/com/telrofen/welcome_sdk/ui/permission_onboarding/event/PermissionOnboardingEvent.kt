/*
 * The sealed hierarchy lets a `when` over these events be exhaustive, and the click events are
 * stateless singletons.
 */
package com.telrofen.welcome_sdk.ui.permission_onboarding.event

sealed interface PermissionOnboardingEvent {

    object OnAllowMockPermissionClicked : PermissionOnboardingEvent
    object OnDenyMockPermissionClicked : PermissionOnboardingEvent
    object OnAcceptRationaleClicked : PermissionOnboardingEvent
    object OnOpenSystemSettingsClicked : PermissionOnboardingEvent
    object OnQuitClicked : PermissionOnboardingEvent
    /**
     * This is the only event with data, and equality compares the granted flag.
     */
    data class OnPermissionResult(val granted: Boolean) : PermissionOnboardingEvent
}
