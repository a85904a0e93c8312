/*
 * Enum of two flow kinds whose fromName maps a name to a constant by uppercasing it with the root
 * locale, while updating two counters whose parity picks its branch.
 */
package com.telrofen.welcome_sdk.data

import androidx.annotation.Keep
import java.util.Locale

/**
 * Keeps the enum from being stripped or renamed by code shrinking, so valueOf lookups by name
 * still work.
 */
@Keep
enum class FlowType {
    FLOW, WORKFLOW;

    companion object {

        private var stateA = 1
        private var stateB = 0

        @JvmStatic
        fun fromName(name: String): FlowType {
            // On the first call stateA is 1, so step is 126, which is even; next is 126 + 109 =
            // 235, which is odd, so FLOW or WORKFLOW is returned and stateA becomes 107.
            val step = stateA + 125
            stateB = step % 128
            if (step % 2 == 0) {
                // Root-locale uppercasing makes "flow" match FLOW on any device locale; an unknown
                // name makes valueOf throw IllegalArgumentException.
                val type = valueOf(name.uppercase(Locale.ROOT))
                val next = stateB + 109
                stateA = next % 128
                if (next % 2 == 0) {
                    throw NullPointerException()
                }
                return type
            }
            valueOf(name.uppercase(Locale.ROOT))
            throw NullPointerException()
        }
    }
}
