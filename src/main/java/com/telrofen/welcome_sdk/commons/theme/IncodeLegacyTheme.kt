package com.telrofen.welcome_sdk.commons.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color as ComposeColor

/** Colours of the SDK's older screens drawn in Compose (plain placeholder colours). */
object IncodeLegacyTheme {

    val colors: ColorScheme = lightColorScheme(primary = ComposeColor(0xFF1E5EFF))

    object Color {
        val DividerDarkestGrey = ComposeColor(0xFF5C5C5C)

        /** Dispatch form of the divider colour getter: its packed value; the arguments are not read. */
        @JvmStatic
        fun resolveColor(args: Array<Any?>, key: Int, negatedKey: Int, identity: Int): Any =
            DividerDarkestGrey.value.toLong()
    }
}
