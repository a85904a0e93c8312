/*
 * Passes emitted values on as ScreenName to a delegate, skipping them while the activity's
 * screenName is UNUSED.
 */
package com.telrofen.welcome_sdk.ui.id_capture

import com.telrofen.welcome_sdk.ScreenName
import kotlinx.coroutines.flow.FlowCollector

class IdCaptureFilterCollector<T>(
    private val delegate: FlowCollector<ScreenName>,
    private val activity: IdCaptureActivity
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // A value that is not a ScreenName throws ClassCastException here.
        value as ScreenName
        if (activity.screenName != ScreenName.UNUSED) {
            delegate.emit(value)
        }
    }
}
