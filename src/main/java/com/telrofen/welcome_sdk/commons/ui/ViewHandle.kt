package com.telrofen.welcome_sdk.commons.ui

/**
 * A screen the presenters hand errors to.
 */
interface ViewHandle {
    fun onError(error: Throwable)
}
