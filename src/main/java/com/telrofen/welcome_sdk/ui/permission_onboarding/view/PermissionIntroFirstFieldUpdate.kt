/*
 * Stores the layout coordinates it is given in the first field of a shared
 * MockDialogLayoutDirections state by assigning a copy, so the other fields keep their values.
 */
package com.telrofen.welcome_sdk.ui.permission_onboarding.view

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.runtime.MutableState

internal class PermissionIntroFirstFieldUpdate(
    private val state: MutableState<MockDialogLayoutDirections>,
): (LayoutCoordinates) -> Unit {

    override fun invoke(value: LayoutCoordinates) {
        state.value = state.value.copy(first = value)
    }
}
