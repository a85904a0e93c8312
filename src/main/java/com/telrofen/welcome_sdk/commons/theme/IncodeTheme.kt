package com.telrofen.welcome_sdk.commons.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.compose.ui.graphics.Color as ComposeColor

/** Colours and text styles of the SDK's Compose screens (the colours are plain placeholders). */
object IncodeTheme {

    val colors: ColorScheme = lightColorScheme(primary = ComposeColor(0xFF1E5EFF))

    object Color {
        val spoofThreshold = ComposeColor(0xFF1E5EFF)

        @Composable
        fun backgroundColor(): ComposeColor = ComposeColor.White
    }

    object Typography {
        @Composable
        fun titleStyle(): TextStyle =
            TextStyle(fontFamily = getDefaultFontFamily(), fontWeight = FontWeight.Bold, fontSize = 22.sp, lineHeight = 28.sp)

        @Composable
        fun subtitleStyle(): TextStyle =
            TextStyle(fontFamily = getDefaultFontFamily(), fontWeight = FontWeight.Medium, fontSize = 16.sp, lineHeight = 24.sp)

        @Composable
        fun textStyle(): TextStyle =
            TextStyle(fontFamily = getDefaultFontFamily(), fontWeight = FontWeight.Medium, fontSize = 14.sp, lineHeight = 20.sp)
    }
}
