package com.telrofen.welcome_sdk.ui.permission_onboarding.view

import N0.j_2
import m0.G_2

internal class PermissionIntroFirstFieldUpdate(
    private val state: G_2<MockDialogLayoutDirections>,
): (j_2) -> Unit {

    override fun invoke(value: j_2) {
        // Replaces the whole state value so observers of the state see the change; second is kept.
        state.value = state.value.copy(first = value)
    }
}
