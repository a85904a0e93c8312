/*
 * Treats a screen recording init state as settled, returning true for any state other than
 * INITIALIZING.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.welcome_sdk.commons.ScreenRecordingInitializer

internal class RecordingInitStateLambda {
    suspend operator fun invoke(state: ScreenRecordingInitializer.ScreenRecordingInitState): Boolean {
        return state != ScreenRecordingInitializer.ScreenRecordingInitState.INITIALIZING
    }
}
