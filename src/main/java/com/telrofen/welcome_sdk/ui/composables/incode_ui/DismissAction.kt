/*
 * Adapts a dismiss callback into a function object that simply forwards each call to it.
 */
package com.telrofen.welcome_sdk.ui.composables.incode_ui

private class DismissAction(private val onDismiss: () -> Unit) : () -> Unit {
    override fun invoke() {
        dismiss()
    }

    private fun dismiss() {
        onDismiss()
    }
}
