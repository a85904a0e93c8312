/*
 * Holds every argument of one MockedPermissionDialog call so that the call can be replayed later
 * as a (Composer, Int) function.
 */
package com.telrofen.welcome_sdk.ui.permission_onboarding.view

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.telrofen.welcome_sdk.ui.permission_onboarding.event.PermissionOnboardingEvent
import m0.o_2

// Re-runs the dialog with its original arguments when its scope is recomposed.
internal class MockedPermissionDialogComposable(
    private val modifier: Modifier,
    private val onValueChange: (LayoutCoordinates) -> Unit,
    private val onAllow: (PermissionOnboardingEvent) -> Unit,
    private val onDeny: (PermissionOnboardingEvent) -> Unit,
    private val changed: Int,
    private val defaults: Int,
): (Composer, Int) -> Unit {

    /**
     * The composer received here is passed on, but the flags argument is not read; the stored
     * changed value is used instead.
     */
    override fun invoke(composer: Composer, flags: Int) {
        // changed or 1 sets the lowest bit before o_2.z receives it, so 6 becomes 7 and 7 stays 7;
        // defaults is passed through unchanged.
        MockedPermissionDialog(
            modifier,
            onValueChange,
            onAllow,
            onDeny,
            composer,
            o_2.z(changed or 1),
            defaults,
        )
    }
}
