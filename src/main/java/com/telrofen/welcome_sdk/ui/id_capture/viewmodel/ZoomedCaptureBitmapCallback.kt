package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import android.graphics.Bitmap

import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.SendChannel

/**
 * Hands the captured bitmap to the pending result and then closes it.
 */
internal class ZoomedCaptureBitmapCallback(
  private val pendingResult: ProducerScope<Bitmap>,
) : Lambda<Unit>(1), (Bitmap) -> Unit {
  override fun invoke(bitmap: Bitmap) {
    (pendingResult as SendChannel<Bitmap>).trySend(bitmap)
    (pendingResult as SendChannel<Bitmap>).close(null)
  }
}
