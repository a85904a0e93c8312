package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding

data class DelayedOnboardingEntity(
    val id: Long = 0,
    val sessionConfigId: Long,
    val flowConfigId: Long,
    var isCompleted: Boolean = false,
    var isSynced: Boolean = false,
    var resultCode: String? = null
) {

    fun markCompleted() {
        isCompleted = true
    }

    fun markSynced() {
        isSynced = true
    }

    companion object {
        // The member is chosen by first + second; 0 marks the onboarding in args[0] as synced.
        @JvmStatic
        fun dispatch(args: Array<Any?>, first: Int, second: Int, hash: Int): Any? {
            (args[0] as DelayedOnboardingEntity).markSynced()
            return null
        }
    }
}
