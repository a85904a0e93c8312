/*
 * Holds one composable that draws the underlined decline text of the permission rationale screen
 * and hands it out through a single getter. The getter also advances modulo-128 counters kept in
 * the object, which only decide whether it throws.
 */
package com.telrofen.welcome_sdk.ui.permission_onboarding.view

import B0.H_2

import D.c_2

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.text.style.TextDecoration

import com.telrofen.welcome_sdk.commons.theme.IncodeTheme

import f0.w_2

import app.resources.Strings

object `ComposableSingletons$PermissionRationaleScreenKt` {

    private var accessCounter: Int = 0
    private var accessStep: Int = 1

    // Underlined decline label of the permission rationale screen
    private val lambda1: @Composable w_2.() -> Unit = {
        Text(
            text = c_2.u(currentComposer, Strings.onboard_sdk_permission_rationale_decline),
            color = H_2.o(),
            textDecoration = TextDecoration.c,
            style = IncodeTheme.Typography.textStyle()
        )
    }

    init {
        // With the counter still at zero, this sets the step to 51.
        accessStep = (accessCounter + 51) % 128
    }

    /**
     * Returns the same stored lambda on each call.
     */
    fun `getLambda_1$onboard_recogKitFullRelease`(): @Composable w_2.() -> Unit {
        val step = accessCounter + 85
        var next = step % 128
        accessStep = next
        // Counter-based flow check; the counter stays even, so this branch is not taken
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        val function = lambda1
        next += 119
        // First call: step 85, next 85, plus 119 gives 204, so the counter becomes 76.
        accessCounter = next % 128
        return function
    }
}
