/*
 * Counterpart of PermissionIntroFirstFieldUpdate: it writes the layout coordinates into the second
 * field of the shared state by assigning a copy, so the first field keeps its value.
 */
package com.telrofen.welcome_sdk.ui.permission_onboarding.view

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.runtime.MutableState

internal class PermissionIntroSecondFieldUpdate(
    private val state: MutableState<MockDialogLayoutDirections>,
): (LayoutCoordinates) -> Unit {

    override fun invoke(value: LayoutCoordinates) {
        state.value = state.value.copy(second = value)
    }
}
