/*
 * Serves as a restart function for the help screen: invoking it with a Composer re-enters
 * HelpScreen with the three stored callbacks, using flags built from the stored changed value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

/**
 * Re-runs the help screen with the captured callbacks when it is recomposed.
 */
internal class HelpScreenContent(
    private val onClose: () -> Unit,
    private val onScan: () -> Unit,
    private val onManualScan: () -> Unit,
    private val changed: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, flags: Int) {
        // Or-ing 1 sets the lowest bit of changed before updateChangedFlags adjusts it.
        @Suppress("UNCHECKED_CAST")
        ((@Composable { HelpScreen(
            onClose,
            onScan,
            onManualScan,
        ) }) as (Composer, Int) -> Unit)(
            composer,
            updateChangedFlags(changed or 1),
        )
    }
}
