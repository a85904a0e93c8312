package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit

/** The countdown before the auto capture takes the photo. */
@Composable
internal fun ShooterCounter(count: Int, size: TextUnit) {
    Text(count.toString(), fontSize = size, fontWeight = FontWeight.Bold, color = Color.White)
}
