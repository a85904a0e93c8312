/*
 * Error consumer used by executeHapticFeedback; it drops any Throwable, so timer chains end
 * quietly.
 */
package com.telrofen.welcome_sdk.commons.utils

internal object SwallowError : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        // Nothing
    }
}
