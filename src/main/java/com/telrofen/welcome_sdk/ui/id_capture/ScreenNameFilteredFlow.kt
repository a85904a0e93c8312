package com.telrofen.welcome_sdk.ui.id_capture

import com.telrofen.welcome_sdk.ScreenName
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes the upstream screen names through [IdCaptureFilterCollector], which decides
 * what reaches [collector].
 */
class ScreenNameFilteredFlow(
    private val flow: Flow<ScreenName>,
    private val activity: IdCaptureActivity
) : Flow<ScreenName> {

    override suspend fun collect(collector: FlowCollector<ScreenName>) {
        flow.collect(IdCaptureFilterCollector(collector, activity))
    }
}
