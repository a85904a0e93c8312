package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.IncodeCameraState

import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards every emitted camera state to [collector] except [IncodeCameraState.NotInitialized].
 */
class NotInitializedFilterCollector<T>(
  private val collector: FlowCollector<T>,
) : FlowCollector<T> {

  override suspend fun emit(value: T) {
    if (value !is IncodeCameraState.NotInitialized) {
      collector.emit(value)
    }
  }
}
