/*
 * Turns an optional event callback into a no-argument action that sends
 * OnDenyMockPermissionClicked.
 */
package com.telrofen.welcome_sdk.ui.permission_onboarding.view

import com.telrofen.welcome_sdk.ui.permission_onboarding.event.PermissionOnboardingEvent

internal class MockedPermissionDenyClick(
    private val callback: ((PermissionOnboardingEvent) -> Unit)?,
): () -> Unit {

    override fun invoke() {
        // A null callback makes the action a no-op.
        callback?.invoke(PermissionOnboardingEvent.OnDenyMockPermissionClicked)
    }
}
