/*
 * Singleton function object whose invocation does nothing, usable wherever an action is required.
 */
package com.telrofen.welcome_sdk.ui.composables.incode_ui

private object PreviewIncodeSnackbarAction : () -> Unit {
    override fun invoke() {
        invokeNothing()
    }

    private fun invokeNothing() {
    }
}
