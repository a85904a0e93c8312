/*
 * Feeds the activity's screen names through a filtering flow into a collector that keeps the last
 * screen name in a shared mutable reference.
 */
package com.telrofen.welcome_sdk.ui.id_capture

import com.telrofen.welcome_sdk.ScreenName
import kotlin.jvm.internal.Ref.ObjectRef

internal class ScreenChangeHandler(activity: IdCaptureActivity) {
    private val activity = activity;

    suspend fun collectScreenNames() {
        // Shared with the collector across emissions
        val lastScreenName = ObjectRef<ScreenName?>()

        // Suspends until the upstream flow ends; the filter collector decides which names reach
        // IdCaptureScreenCollector.
        ScreenNameFilteredFlow(activity.screenNameHolder.screenNameFlow, activity)
            .collect(IdCaptureScreenCollector(lastScreenName, activity))
    }
}
