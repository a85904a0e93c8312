/*
 * Turns an optional event callback into a no-argument action that sends the same event as
 * MockedPermissionAllowClick.
 */
package com.telrofen.welcome_sdk.ui.permission_onboarding.view

import com.telrofen.welcome_sdk.ui.permission_onboarding.event.PermissionOnboardingEvent

internal class MockedPermissionAllowTap(
    private val callback: ((PermissionOnboardingEvent) -> Unit)?,
): () -> Unit {

    override fun invoke() {
        // Nothing happens when the callback is null.
        callback?.invoke(PermissionOnboardingEvent.OnAllowMockPermissionClicked)
    }
}
