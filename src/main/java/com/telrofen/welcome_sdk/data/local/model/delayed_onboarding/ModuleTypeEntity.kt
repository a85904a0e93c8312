package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding

data class ModuleTypeEntity(
    val moduleType: String?,
)
