/*
 * Null-tolerant Boolean helpers: null counts as neither true nor false, and stringifies empty.
 */
package com.telrofen.welcome_sdk.commons.extensions

internal fun Boolean?.isTrue() = this == true

internal fun Boolean?.isFalse() = this == false

internal fun Boolean?.toStringValue() = this?.toString() ?: ""
