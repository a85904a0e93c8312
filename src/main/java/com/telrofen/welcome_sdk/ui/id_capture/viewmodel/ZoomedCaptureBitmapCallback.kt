package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import result.PendingResult
import result.ResultSink

import android.graphics.Bitmap

import kotlin.jvm.internal.Lambda

/**
 * Hands the captured bitmap to the pending result and then closes it.
 */
internal class ZoomedCaptureBitmapCallback(
  private val pendingResult: PendingResult,
) : Lambda<Unit>(1), (Bitmap) -> Unit {
  override fun invoke(bitmap: Bitmap) {
    (pendingResult as ResultSink).deliver(bitmap)
    (pendingResult as ResultSink).close(null)
  }
}
