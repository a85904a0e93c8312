/*
 * onNext consumer that runs the given action for each item and ignores the Long value.
 */
package com.telrofen.welcome_sdk.commons.utils

internal class InvokeOnNext(private val function: () -> Unit) : (Long) -> Unit {

    override fun invoke(next: Long) {
        function()
    }
}
