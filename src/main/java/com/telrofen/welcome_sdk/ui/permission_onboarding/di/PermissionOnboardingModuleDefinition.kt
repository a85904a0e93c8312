package com.telrofen.welcome_sdk.ui.permission_onboarding.di

import com.telrofen.welcome_sdk.ui.permission_onboarding.viewmodel.PermissionViewModel
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.Module

// Factory definition resolving IntentLauncher, IdCaptureAnalytics, ScreenNameHolder and ActivityActionsHandler
internal val PermissionOnboardingModuleDefinition: Module.() -> Unit = {
    viewModelOf(::PermissionViewModel)
}
