package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.telrofen.welcome_sdk.ui.id_capture.event.IdCaptureUiEvent

/** The shutter button of manual capture. */
@Composable
internal fun ManualCaptureButton(modifier: Modifier, onEvent: (IdCaptureUiEvent) -> Unit, enabled: Boolean) {
    Box(modifier.size(72.dp).border(4.dp, Color.White, CircleShape)) {
        Surface(
            onClick = ManualCaptureAction(enabled, onEvent),
            enabled = enabled,
            shape = CircleShape,
            color = if (enabled) Color.White else Color.Gray,
            modifier = Modifier.padding(8.dp).size(56.dp),
        ) {}
    }
}
