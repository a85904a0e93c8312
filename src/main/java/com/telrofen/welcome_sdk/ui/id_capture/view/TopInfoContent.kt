/*
 * Re-invokes TopInfo with the title, subtitle and nullable badge when Compose recomposes this
 * group, passing the stored flags through updateChangedFlags. Its companion counters are shared by
 * every instance.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

// Recomposition body of TopInfo.
internal class TopInfoContent(
    private val title: String,
    private val subtitle: String,
    private val badge: Int?,
    private val flags: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // Each call adds 118 to counterA modulo 128, keeping it even from its start at 0. On the
        // first call outer is 29 (odd), and next is 92 and after is 118 (both even). So flags
        // always gets bit 1, and neither throw runs.
        val outer = counterA + 29
        counterB = outer % 128
        val outerParity = outer % 2
        val next = counterB + 63
        counterA = next % 128
        val updatedFlags = if (next % 2 != 0) flags else flags or 1
        @Suppress("UNCHECKED_CAST")
        ((@Composable { TopInfo(title, subtitle, badge) }) as (Composer, Int) -> Unit)(composer, updateChangedFlags(updatedFlags))
        if (outerParity == 0) {
            throw ArithmeticException("/ by zero")
        }
        val after = counterB + 89
        counterA = after % 128
        if (after % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
    }

    companion object {
        private var counterA: Int = 0
        private var counterB: Int = 1
    }
}
