/*
 * Re-invokes ShooterCounter with the stored count and text size when Compose recomposes this
 * group, passing the stored flags through updateChangedFlags. The counters in its companion are
 * shared by all instances.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.unit.TextUnit

// Recomposition body of ShooterCounter.
internal class ShooterCounterContent(
    private val count: Int,
    private val size: TextUnit,
    private val flags: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // counterB starts at 0 and every call leaves it even. On the first call counterA is 9,
        // next is 94 and after is 70, leaving counterB at 56. So flags always gets bit 1, and the
        // NullPointerException branch is never taken.
        counterA = (counterB + 9) % 128
        val next = counterA + 85
        counterB = next % 128
        val updatedFlags = if (next % 2 != 0) flags else flags or 1
        @Suppress("UNCHECKED_CAST")
        ((@Composable { ShooterCounter(count, size) }) as (Composer, Int) -> Unit)(composer, updateChangedFlags(updatedFlags))
        val after = counterA + 61
        counterB = after % 128
        if (after % 2 != 0) {
            throw NullPointerException()
        }
        counterB = (counterA + 47) % 128
    }

    companion object {
        private var counterA: Int = 1
        private var counterB: Int = 0
    }
}
