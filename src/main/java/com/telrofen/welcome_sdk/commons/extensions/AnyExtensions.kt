package com.telrofen.welcome_sdk.commons.extensions

/** Runs [block] with the value only when it is not null. */
internal inline fun <T : Any> T?.letNonNull(block: (T) -> Unit) {
    if (this != null) block(this)
}
