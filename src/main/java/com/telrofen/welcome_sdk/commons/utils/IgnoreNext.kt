/*
 * onNext consumer that discards each Long it gets; only the side effects upstream matter.
 */
package com.telrofen.welcome_sdk.commons.utils

internal object IgnoreNext : (Long) -> Unit {

    override fun invoke(next: Long) {
        // Nothing
    }
}
