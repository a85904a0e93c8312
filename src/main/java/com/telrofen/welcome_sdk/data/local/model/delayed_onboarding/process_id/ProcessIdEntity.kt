package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.process_id

/**
 * One offline ID processing step, run after the ID scan it belongs to.
 */
data class ProcessIdEntity(
    val id: Long,
    val processId: Long,
    val isSynced: Boolean,
)
