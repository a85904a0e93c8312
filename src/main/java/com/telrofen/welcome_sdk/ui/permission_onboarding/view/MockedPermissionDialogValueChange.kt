package com.telrofen.welcome_sdk.ui.permission_onboarding.view

import N0.j_2

/**
 * Forwards each toggle value to the callback; a null callback drops it silently.
 */
internal class MockedPermissionDialogValueChange(
    private val callback: ((j_2) -> Unit)?,
): (j_2) -> Unit {

    override fun invoke(toggle: j_2) {
        // A null callback turns the toggle into a no-op, never an error.
        callback?.invoke(toggle)
    }
}
