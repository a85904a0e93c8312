/*
 * When invoked, sets the hosting Activity's status bar to the Compose theme's primary color and
 * requests light status bar icons.
 */
package com.telrofen.welcome_sdk.commons.theme

import android.app.Activity
import android.view.View
import androidx.compose.ui.graphics.toArgb
import androidx.core.view.WindowCompat

internal class IncodeComposeThemeAction(
    private val view: View,
) : (() -> Unit) {

    override fun invoke() {
        // The view's context must itself be an Activity, because a wrapped context fails this
        // cast.
        val window = (view.context as Activity).window
        window.statusBarColor =
            IncodeTheme.colors.primary
                .toArgb()

        WindowCompat.getInsetsController(window, view).isAppearanceLightStatusBars = false
    }
}
