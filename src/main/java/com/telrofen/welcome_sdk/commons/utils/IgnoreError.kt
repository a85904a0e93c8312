/*
 * Error consumer that discards any Throwable it gets and does nothing else.
 */
package com.telrofen.welcome_sdk.commons.utils

private object IgnoreError : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        // Nothing
    }
}
