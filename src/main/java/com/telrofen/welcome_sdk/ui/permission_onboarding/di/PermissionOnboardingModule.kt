/*
 * Each call wraps the shared definition lambda in a fresh Koin module.
 */
package com.telrofen.welcome_sdk.ui.permission_onboarding.di

import org.koin.core.module.Module
import org.koin.dsl.module

fun permissionOnboardingModule(): Module =
    module(moduleDeclaration = PermissionOnboardingModuleDefinition)
