/*
 * Passes its image name, text and reset key unchanged to the CaptureHintBox composable.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.runtime.Composable

@Composable
internal fun CaptureHintBoxWrapper(
    imageName: String,
    text: String,
    resetKey: Int,
) {
    CaptureHintBox(imageName, text, resetKey)
}
