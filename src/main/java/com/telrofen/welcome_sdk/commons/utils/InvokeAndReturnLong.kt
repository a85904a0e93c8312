/*
 * Map step used in the pulse chain: it runs the action, then passes the tick on unchanged.
 */
package com.telrofen.welcome_sdk.commons.utils

internal class InvokeAndReturnLong(private val function: () -> Unit) : (Long) -> Long {

    override fun invoke(next: Long): Long {
        function()
        return next
    }
}
