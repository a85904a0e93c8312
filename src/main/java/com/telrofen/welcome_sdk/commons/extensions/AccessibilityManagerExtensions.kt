/*
 * Treats touch accessibility as active only when accessibility and touch exploration are both
 * enabled.
 */
package com.telrofen.welcome_sdk.commons.extensions

import android.view.accessibility.AccessibilityManager

internal fun AccessibilityManager.isTouchAccessibilityEnabled(): Boolean {
    return isEnabled && isTouchExplorationEnabled
}
