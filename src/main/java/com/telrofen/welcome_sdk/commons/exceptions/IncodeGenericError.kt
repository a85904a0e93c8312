package com.telrofen.welcome_sdk.commons.exceptions

import androidx.annotation.Keep

/** An error with no more specific type, described only by its message. */
@Keep
class IncodeGenericError(message: String) : Exception(message)
