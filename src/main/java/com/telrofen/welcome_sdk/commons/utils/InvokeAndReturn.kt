/*
 * Map function that runs the given action, then returns its input Long unchanged.
 */
package com.telrofen.welcome_sdk.commons.utils

private class InvokeAndReturn(private val function: () -> Unit) : (Long) -> Long {

    override fun invoke(next: Long): Long {
        function()
        return next
    }
}
