package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding

internal data class DelayedOnboardingEntity(
    val id: Long,
    val sessionConfigId: Long,
    val flowConfigId: Long,
    var isCompleted: Boolean,
    var isSynced: Boolean,
    var resultCode: String?
) {

    fun markCompleted() {
        isCompleted = true
    }

    fun markSynced() {
        isSynced = true
    }
}
