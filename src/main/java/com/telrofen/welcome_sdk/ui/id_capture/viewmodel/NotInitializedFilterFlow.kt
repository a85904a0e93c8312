/*
 * Wraps a source flow, dropping IncodeCameraState.NotInitialized values before collectors see
 * them.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NotInitializedFilterFlow(
  private val source: Flow<Any?>,
) : Flow<Any?> {
  override suspend fun collect(collector: FlowCollector<Any?>) {
    // Each collect call re-collects the source through its own filtering wrapper.
    source.collect(NotInitializedFilterCollector(collector))
  }
}
