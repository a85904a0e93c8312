/*
 * Closed set of permission onboarding steps as singletons, so a when over them can be exhaustive.
 */
package com.telrofen.welcome_sdk.ui.permission_onboarding.viewmodel

sealed class PermissionOnboardingStep {
    object Intro : PermissionOnboardingStep()
    object AskForRealPermission : PermissionOnboardingStep()
    object Rationale : PermissionOnboardingStep()
    object OpenSettingsFallback : PermissionOnboardingStep()
}
