/*
 * Forwards layout coordinates to an optional callback, letting a nullable callback serve where a
 * non-null (LayoutCoordinates) -> Unit is needed.
 */
package com.telrofen.welcome_sdk.ui.permission_onboarding.view

import androidx.compose.ui.layout.LayoutCoordinates

internal class MockedPermissionDialogValueChange(
    private val callback: ((LayoutCoordinates) -> Unit)?,
): (LayoutCoordinates) -> Unit {

    override fun invoke(toggle: LayoutCoordinates) {
        callback?.invoke(toggle)
    }
}
