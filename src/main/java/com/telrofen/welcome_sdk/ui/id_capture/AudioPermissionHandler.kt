/*
 * Exposes audio permission state as a StateFlow plus a request call; isGranted reads only the
 * current value.
 */
package com.telrofen.welcome_sdk.ui.id_capture

import com.telrofen.welcome_sdk.ui.id_capture.event.AudioPermissionState
import kotlinx.coroutines.flow.StateFlow

interface AudioPermissionHandler {

    fun requestPermission()

    val state: StateFlow<AudioPermissionState>

    /**
     * Every state other than GRANTED yields false.
     */
    fun isGranted(): Boolean {
        if (state.value != AudioPermissionState.GRANTED) {
            return false
        }
        return true
    }

}
