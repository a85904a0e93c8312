/*
 * Turns an optional event callback into a no-argument action that sends
 * OnAllowMockPermissionClicked.
 */
package com.telrofen.welcome_sdk.ui.permission_onboarding.view

import com.telrofen.welcome_sdk.ui.permission_onboarding.event.PermissionOnboardingEvent

internal class MockedPermissionAllowClick(
    private val callback: ((PermissionOnboardingEvent) -> Unit)?,
): () -> Unit {

    override fun invoke() {
        // With a null callback, invoking does nothing.
        callback?.invoke(PermissionOnboardingEvent.OnAllowMockPermissionClicked)
    }
}
