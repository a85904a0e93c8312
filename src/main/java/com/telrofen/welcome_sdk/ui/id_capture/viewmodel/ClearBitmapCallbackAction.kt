/*
 * Zero-argument callback that detaches the bitmap callback by passing null to the view model's
 * frame analyzer wrapper.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import kotlin.jvm.internal.Lambda

internal class ClearBitmapCallbackAction(private val viewModel: IdCaptureViewModel): Lambda<Unit>(0), () -> Unit {
  override fun invoke() {
    clearCallback()
  }

  private fun clearCallback() = viewModel
    .frameAnalyzerWrapper
    .setOnBitmapCallback(null)
}
