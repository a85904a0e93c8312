/*
 * Checks EditText content: it must be non-empty and, for email, fully match Android's
 * EMAIL_ADDRESS pattern.
 */
package com.telrofen.welcome_sdk.commons.extensions

import android.util.Patterns
import android.widget.EditText

internal fun EditText.isValidEmailText() = text.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(text).matches()

internal fun EditText.hasText() = text.isNotEmpty()
