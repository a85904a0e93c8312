package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.face_match

import com.telrofen.welcome_sdk.modules.FaceMatch

/**
 * One offline face match step; isSynced is set once its result has been saved.
 */
data class FaceMatchEntity(
    val id: Long = 0,
    val matchType: FaceMatch.MatchType? = null,
    var isCompleted: Boolean = false,
    val isSynced: Boolean = false,
) {
    fun markCompleted() {
        isCompleted = true
    }

    companion object {
        @JvmStatic
        fun withResultSaved(entity: FaceMatchEntity): FaceMatchEntity = entity.copy(isSynced = true)
    }
}
